/* Part of the stand-in API server (see ApiServer): the answers that a record names with "compute"
 * and that no record option computes. Each case computes its answer from the posted values, the
 * logged-in user and the records. */
package com.dorsarex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class Computed {
    private Computed() {
    }

    static JsonElement answer(String name, JsonObject posted, JsonElement data, JsonObject user, ApiServer server) {
        switch (name) {
            case "circles_and_friends": {
                // CIRCLE_AND_FRIEND 4078: my circles (3315) and my friends (3024) as they stand
                JsonObject out = new JsonObject();
                out.add("list_circles", server.record("v3_3315").get("data"));
                out.add("list_friends", server.record("v3_3024").getAsJsonObject("data").get("list"));
                return out;
            }
            case "send_packet": {
                // sendSingleRed 3335 / sendGroupRed 3345: the packet is kept, with the sender, in
                // the list its readers look it up in (my own packets 3336, group packets 3339); the
                // answer is its new bonus id
                boolean group = posted.has("bonus_count");
                String key = group ? "v3_3339" : "v3_3336";
                JsonObject record = server.record(key);
                JsonArray packets = record.getAsJsonObject("data").getAsJsonArray("packets");
                int id = group ? 800 : 700;
                for (JsonElement p : packets) id = Math.max(id, p.getAsJsonObject().get("bonus_id").getAsInt());
                id++;
                JsonObject info = new JsonObject();
                info.addProperty("bonus_id", id);
                info.addProperty("s_money", money(group && "common".equals(text(posted, "bonus_type"))
                        ? number(posted, "bonus_money") * number(posted, "bonus_count") : number(posted, "bonus_money")));
                info.addProperty("s_count", group ? (int) number(posted, "bonus_count") : 1);
                info.addProperty("leave_msg", text(posted, group ? "bonus_msg" : "leave_msg"));
                info.addProperty("broker_name", user == null ? "我" : text(user, "broker_name"));
                info.addProperty("favicon", user == null ? "" : text(user, "head_img"));
                info.addProperty("receive_count", 0);
                info.add("receive_broker_list", new JsonArray());
                JsonObject packet = new JsonObject();
                packet.addProperty("bonus_id", id);
                packet.addProperty(group ? "group_id" : "relator_mobile", text(posted, group ? "group_id" : "relator_mobile"));
                packet.addProperty("red_status", "1");
                packet.add("bonus_info", info);
                packets.add(packet);
                server.save(key, record);
                return new JsonPrimitive(String.valueOf(id));
            }
            case "grab_packet": {
                // qiangGroupRed 3348: a group (3339) or official (3340) packet: my share is what is
                // left split over the packets left; I join its receivers and it shows as grabbed
                for (String key : new String[]{"v3_3339", "v3_3340"}) {
                    JsonObject record = server.record(key);
                    for (JsonElement p : record.getAsJsonObject("data").getAsJsonArray("packets")) {
                        JsonObject packet = p.getAsJsonObject();
                        if (!text(packet, "bonus_id").equals(text(posted, "bonus_id"))) continue;
                        JsonObject info = packet.getAsJsonObject("bonus_info");
                        int count = info.has("s_count") ? info.get("s_count").getAsInt() : 1;
                        JsonArray receivers = info.has("receive_broker_list") ? info.getAsJsonArray("receive_broker_list") : new JsonArray();
                        double left = number(info, "s_money");
                        for (JsonElement r : receivers) left -= number(r.getAsJsonObject(), "receive_money");
                        if (!"1".equals(text(packet, "red_status")) || receivers.size() >= count) return new JsonPrimitive("");
                        double share = receivers.size() == count - 1 ? left : Math.floor(left / (count - receivers.size()) * 100) / 100;
                        JsonObject me = new JsonObject();
                        me.addProperty("broker_uid", user == null ? "" : text(user, "broker_uid"));
                        me.addProperty("broker_name", user == null ? "我" : text(user, "broker_name"));
                        me.addProperty("favicon", user == null ? "" : text(user, "head_img"));
                        me.addProperty("receive_money", money(share));
                        me.addProperty("r_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                        me.addProperty("is_best", 0);
                        receivers.add(me);
                        info.add("receive_broker_list", receivers);
                        info.addProperty("receive_count", receivers.size());
                        info.addProperty("receive_money", money(share));
                        packet.addProperty("red_status", "2");
                        server.save(key, record);
                        return new JsonPrimitive(money(share));
                    }
                }
                return new JsonPrimitive("");
            }
            case "pay_password_is": {
                // historyPassward 3350: "1" when the posted old_passwd is the pay password: the
                // one set last (3344/3343 keep it in 3350's list), else walletpassward's (3349)
                JsonArray set = server.record("v3_3350").getAsJsonObject("data").getAsJsonArray("passwords");
                String current = set.size() > 0 ? text(set.get(0).getAsJsonObject(), "pay_passwd") : text(server.record("v3_3349"), "pay_passwd");
                return new JsonPrimitive(current.equals(text(posted, "old_passwd")) ? "1" : "0");
            }
            case "search_friends": {
                // search friend 3307: my friends (3024) whose name or phone holds the posted text,
                // each with its broker as "friend"
                String want = text(posted, "search");
                JsonArray found = new JsonArray();
                for (JsonElement f : server.record("v3_3024").getAsJsonObject("data").getAsJsonArray("list")) {
                    JsonObject row = f.getAsJsonObject();
                    if (want.isEmpty() || !(text(row, "relator_name") + " " + text(row, "stage_name") + " " + text(row, "phone")).contains(want)) continue;
                    JsonObject out = row.deepCopy();
                    JsonObject friend = new JsonObject();
                    friend.addProperty("broker_uid", text(row, "relator_id"));
                    friend.addProperty("favicon", text(row, "favicon"));
                    friend.addProperty("stage_name", text(row, "stage_name"));
                    friend.addProperty("level", text(row, "level"));
                    friend.addProperty("broker_mobile", text(row, "phone"));
                    out.add("friend", friend);
                    found.add(out);
                }
                JsonObject out = new JsonObject();
                out.add("relation_list", found);
                return out;
            }
            case "friend_status": {
                // BROKER_DETIAL 3393 / 4104: the broker's status to me: 1 a friend (in 3024), else 2
                if (!data.isJsonObject() || !text(data.getAsJsonObject(), "bid").equals(text(posted, "id"))) return data;
                boolean friend = false;
                for (JsonElement f : server.record("v3_3024").getAsJsonObject("data").getAsJsonArray("list")) {
                    friend |= text(f.getAsJsonObject(), "relator_id").equals(text(posted, "id"));
                }
                data.getAsJsonObject().addProperty("status", friend ? 1 : 2);
                data.getAsJsonObject().addProperty("is_friend", friend);
                return data;
            }
            case "broker_number": {
                // SAY_HELLO 3503 (a paid greeting) / getPhone 3701: the number of the posted
                // broker_uid: a nearby broker's (3502), else a known broker's (4104)
                String uid = text(posted, "broker_uid"), number = "";
                for (JsonElement b : server.record("v3_3502").getAsJsonArray("data")) {
                    if (text(b.getAsJsonObject(), "broker_uid").equals(uid)) number = text(b.getAsJsonObject(), "im");
                }
                for (JsonElement b : server.record("v3_4104").getAsJsonObject("data").getAsJsonArray("brokers")) {
                    if (number.isEmpty() && text(b.getAsJsonObject(), "bid").equals(uid)) number = text(b.getAsJsonObject(), "phone");
                }
                JsonObject out = new JsonObject();
                out.addProperty("number", number);
                return out;
            }
            case "my_channels": {
                // HOUSEMENU 3370: the channels saved last through FLAG_DONE 4018 (its "saved", the
                // latest first), in their order, as the city's channels (4017) name them; none
                // saved: the default ones
                JsonArray saved = server.record("v3_4018").getAsJsonObject("data").getAsJsonArray("saved");
                if (saved.size() == 0) return data;
                JsonArray out = new JsonArray();
                for (JsonElement pick : saved.get(0).getAsJsonObject().getAsJsonArray("index_tag_name")) {
                    for (JsonElement c : server.record("v3_4017").getAsJsonArray("data")) {
                        if (text(c.getAsJsonObject(), "label_en_name").equals(pick.getAsString())) out.add(c);
                    }
                }
                return out;
            }
            default:
                throw new IllegalArgumentException("no computed answer " + name);
        }
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static double number(JsonObject o, String field) {
        try {
            return Double.parseDouble(text(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }
}
