/* Part of the stand-in API server (see ApiServer): the answers that a record names with "compute"
 * and that no record option computes. Each case computes its answer from the posted values, the
 * logged-in user and the records. */
package com.dorsarex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Computed {
    private Computed() {
    }

    static JsonElement answer(String name, JsonObject posted, JsonElement data, JsonObject user, ApiServer server) {
        switch (name) {
            case "group_menu":
                return chosenTabs(data);
            case "material":
                return "all".equals(text(posted, "type")) ? allMaterial(posted, server.record("v3_5111").getAsJsonObject("data")) : data;
            case "circle_event":
                return eventWithSignups(posted, data);
            default:
                throw new IllegalArgumentException("no computed answer " + name);
        }
    }

    /** A project's material of type "all" (v3_5111, as a building's page reads it): its videos and
     * images ("video") as video_data and its scripts ("text") as text_content, those of the posted
     * house_id (rows without one belong to every project). */
    private static JsonElement allMaterial(JsonObject posted, JsonObject byType) {
        JsonObject all = new JsonObject();
        all.add("video_data", ofHouse(posted, byType.getAsJsonArray("video")));
        all.add("text_content", ofHouse(posted, byType.getAsJsonArray("text")));
        return all;
    }

    private static JsonArray ofHouse(JsonObject posted, JsonArray rows) {
        JsonArray kept = new JsonArray();
        for (JsonElement row : rows) {
            String house = text(row.getAsJsonObject(), "house_id");
            if (house.isEmpty() || house.equals(text(posted, "house_id"))) kept.add(row);
        }
        return kept;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A circle event's detail (v3_3414, its event found by the posted activity_id): those signed up
     * for it ("signups" rows with that activity_id) become its member_list. */
    private static JsonElement eventWithSignups(JsonObject posted, JsonElement data) {
        JsonObject event = data.getAsJsonObject();
        JsonArray members = new JsonArray();
        String id = posted.has("activity_id") ? posted.get("activity_id").getAsString() : "";
        for (JsonElement row : event.getAsJsonArray("signups")) {
            if (id.equals(row.getAsJsonObject().get("activity_id").getAsString())) members.add(row);
        }
        event.remove("events");
        event.remove("signups");
        event.add("member_list", members);
        return event;
    }

    /** The circle navigation tabs (v3_3403): the fixed rows and the rows whose "chosen" is 1. */
    private static JsonElement chosenTabs(JsonElement data) {
        JsonArray kept = new JsonArray();
        for (JsonElement row : data.getAsJsonArray()) {
            JsonObject tab = row.getAsJsonObject();
            if (tab.has("fixed") || "1".equals(tab.get("chosen").getAsString())) kept.add(tab);
        }
        return kept;
    }
}
