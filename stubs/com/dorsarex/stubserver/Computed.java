/* Part of the stand-in API server (see ApiServer): the answers that a record names with "compute"
 * and that no record option computes. Each case computes its answer from the posted values, the
 * logged-in user and the records. */
package com.dorsarex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

final class Computed {
    private Computed() {
    }

    static JsonElement answer(String name, JsonObject posted, JsonElement data, JsonObject user, ApiServer server) {
        switch (name) {
            case "record_status":
                return recordStatus(posted, data, server);
            case "transfer":
                return transfer(server, "v4_4196", "", "counselor_id", text(posted.get("source_broker_uid")),
                        text(posted.get("goal_broker_uid")), posted.has("buyer_all") ? null : posted.get("customers"), "v4_4013", "customer_count");
            case "finance_transfer":
                return transfer(server, "v5_1119", "data", "counselor_id", text(posted.get("broker_uid")),
                        text(posted.get("counselor_id")), text(posted.get("customers_id")).isEmpty() ? null : posted.get("customers_id"), "v5_1117", "customers_count");
            default:
                throw new IllegalArgumentException("no computed answer " + name);
        }
    }

    /** A counselor's status change (4006): the customer's record (v4_4004) and home row (v4_4002)
     * take the posted status; its line marks that step, with the posted note, as the current one. */
    private static JsonElement recordStatus(JsonObject posted, JsonElement data, ApiServer server) {
        String id = text(posted.get("record_id"));
        String status = text(posted.get("status"));
        String format = null;
        JsonObject records = server.record("v4_4004");
        for (JsonElement r : records.getAsJsonObject("data").getAsJsonArray("records")) {
            JsonObject row = r.getAsJsonObject();
            if (!id.equals(text(row.get("id")))) continue;
            row.addProperty("customer_status", status);
            if (posted.has("level")) row.add("level", posted.get("level"));
            for (JsonElement l : row.getAsJsonArray("customer_status_line")) {
                JsonObject step = l.getAsJsonObject();
                boolean chosen = status.equals(text(step.get("buyer_status")));
                step.addProperty("flag", chosen ? 1 : 0);
                if (!chosen) continue;
                format = text(step.get("status_des"));
                step.addProperty("selected", true);
                step.addProperty("selectable", false);
                step.addProperty("note", text(posted.get("content")));
                step.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            }
            if (format != null) row.addProperty("customer_status_format", format);
        }
        if (format == null) throw new IllegalArgumentException("no such step of the customer");
        server.save("v4_4004", records);
        JsonObject home = server.record("v4_4002");
        for (JsonElement r : home.getAsJsonArray("data")) {
            if (!id.equals(text(r.getAsJsonObject().get("id")))) continue;
            r.getAsJsonObject().addProperty("customer_status", status);
            r.getAsJsonObject().addProperty("customer_status_format", format);
        }
        server.save("v4_4002", home);
        return data;
    }

    /** A transfer: the posted customers (none posted: all of the source's) of the list move to the
     * goal adviser (their owner field becomes the goal's id), whose count in the advisers' record
     * grows by as many; answers the source's customers left and the goal's new count (TransferBean). */
    private static JsonElement transfer(ApiServer server, String listKey, String at, String owner, String source, String goal,
                                        JsonElement customers, String advisersKey, String countField) {
        JsonObject list = server.record(listKey);
        JsonArray rows = at.isEmpty() ? list.getAsJsonArray("data") : list.getAsJsonObject("data").getAsJsonArray(at);
        int moved = 0;
        int left = 0;
        for (JsonElement r : rows) {
            JsonObject row = r.getAsJsonObject();
            if (row.has(owner) && !source.equals(text(row.get(owner)))) continue;
            if (customers == null || ids(customers).contains(text(row.get("uid")))) {
                row.addProperty(owner, goal);
                moved++;
            } else {
                left++;
            }
        }
        server.save(listKey, list);
        JsonObject advisers = server.record(advisersKey);
        int target = moved;
        for (JsonElement r : advisers.getAsJsonArray("data")) {
            JsonObject adviser = r.getAsJsonObject();
            if (!goal.equals(text(adviser.get("broker_uid")))) continue;
            target = adviser.get(countField).getAsInt() + moved;
            adviser.addProperty(countField, target);
        }
        server.save(advisersKey, advisers);
        JsonObject out = new JsonObject();
        out.addProperty("source_broker", left);
        out.addProperty("target_broker", target);
        return out;
    }

    private static java.util.List<String> ids(JsonElement posted) {
        java.util.List<String> out = new java.util.ArrayList<String>();
        if (posted.isJsonArray()) {
            for (JsonElement e : posted.getAsJsonArray()) out.add(text(e));
        } else {
            out.add(text(posted));
        }
        return out;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }
}
