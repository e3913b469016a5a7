/* Part of the stand-in API server (see ApiServer): the answers that a record names with "compute"
 * and that no record option computes. Each case computes its answer from the posted values, the
 * logged-in user and the records. */
package com.dorsarex.stubserver;

import static com.dorsarex.stubserver.ApiServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class Computed {
    private Computed() {
    }

    /** My friends (3024's list): the records' rows, which are every user's but those I deleted
     * (3044, hidden_friends), and those kept with me as their owner (3023 keeps a friend accepted
     * with the accepting user's uid), named by my notes (3313, notes). */
    static JsonArray friends(ApiServer server, JsonObject user) {
        JsonArray out = new JsonArray();
        JsonObject record = server.record("v3_3024");
        for (JsonElement f : record.getAsJsonObject("data").getAsJsonArray("list")) {
            String owner = text(f, "owner");
            if (owner.isEmpty() || owner.equals(text(user, "broker_uid"))) out.add(f);
        }
        return server.owned(record.getAsJsonObject("own"), server.unhidden(record.getAsJsonObject("hide"), out, user), user);
    }

    /** My allies: the brokers who logged in with my invite code (level 1), those who logged in with
     * theirs (2) and with those's (3), as their profiles stand; and the rows of 3035's record kept as
     * a broker's (ally_of: his uid). */
    private static JsonArray allies(JsonObject user, ApiServer server) {
        JsonArray out = new JsonArray();
        for (JsonElement a : server.record("v3_3035").getAsJsonObject("data").getAsJsonArray("list")) {
            if (user != null && text(a, "ally_of").equals(text(user, "broker_uid"))) out.add(a);
        }
        List<String> codes = new ArrayList<String>();
        if (user != null && !text(user, "self_invite").isEmpty()) codes.add(text(user, "self_invite"));
        for (int level = 1; level <= 3; level++) {
            List<String> next = new ArrayList<String>();
            for (JsonObject u : server.users()) {
                if (!codes.contains(text(u, "invited_with"))) continue;
                JsonObject a = new JsonObject();
                a.addProperty("ally_level", String.valueOf(level));
                for (String f : new String[]{"broker_uid", "favicon", "stage_name", "create_time"}) a.addProperty(f, text(u, f));
                a.addProperty("level", text(u, "level").isEmpty() ? "1" : text(u, "level"));
                a.addProperty("status", text(u, "status").isEmpty() ? text(server.record("v3_1020").get("data"), "status") : text(u, "status"));
                out.add(a);
                if (!text(u, "self_invite").isEmpty()) next.add(text(u, "self_invite"));
            }
            codes = next;
        }
        return out;
    }

    static JsonElement answer(String name, JsonObject posted, JsonElement data, JsonObject user, ApiServer server) {
        switch (name) {
            case "listsFromTexts":
                // A detail found in a list whose rows keep photos, facilities and upload ids as one
                // comma-joined text (as the list reads them): the detail reads them as lists. A row
                // that keeps one photo (its cover) shows the URLs of all its uploads (house_image_id).
                boolean cover = data.isJsonObject() && data.getAsJsonObject().get("house_image_url") instanceof JsonPrimitive;
                for (String field : new String[]{"house_image_url", "house_facility", "house_image_id"}) {
                    JsonElement text = data.isJsonObject() ? data.getAsJsonObject().get(field) : null;
                    if (text == null || !text.isJsonPrimitive()) continue;
                    JsonArray list = new JsonArray();
                    for (String one : text.getAsString().split(",")) {
                        if (!one.isEmpty()) list.add(one);
                    }
                    data.getAsJsonObject().add(field, list);
                }
                JsonElement ids = data.isJsonObject() ? data.getAsJsonObject().get("house_image_id") : null;
                JsonArray photos = new JsonArray();
                for (JsonElement id : cover && ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                    String url = server.state.get("upload:" + text(id));
                    if (url != null) photos.add(url);
                }
                if (photos.size() > 0) data.getAsJsonObject().add("house_image_url", photos);
                return data;
            case "circles_and_friends": {
                // CIRCLE_AND_FRIEND 4078: my circles (as 3315 answers them, their members counted as
                // it counts them) and my friends (3024, friends) as they stand
                JsonObject out = new JsonObject();
                JsonElement circles = server.record("v3_3401").get("data").deepCopy();
                server.count(server.record("v3_3315"), circles, posted, user);
                out.add("list_circles", circles(circles, user, true, server));
                out.add("list_friends", friends(server, user));
                return out;
            }
            case "send_packet": {
                // sendSingleRed 3335 / sendGroupRed 3345: the packet is kept, with the sender, in
                // the list its readers look it up in (one-to-one packets 3337, which my own 3336
                // reads too; group packets 3339), with the row it makes in my sent packets (3341)
                // once paid (pay_packet); the answer is its new bonus id
                boolean group = posted.has("bonus_count");
                String key = group ? "v3_3339" : "v3_3337";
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
                info.addProperty("favicon", user == null ? "" : text(user, "favicon"));
                info.addProperty("receive_count", 0);
                info.add("receive_broker_list", new JsonArray());
                JsonObject packet = new JsonObject();
                packet.addProperty("bonus_id", id);
                packet.addProperty(group ? "group_id" : "relator_mobile", text(posted, group ? "group_id" : "relator_mobile"));
                packet.addProperty("red_status", "1");
                packet.add("bonus_info", info);
                for (String field : new String[]{"broker_name", "favicon", "s_money", "leave_msg"}) packet.add(field, info.get(field));
                JsonObject sent = new JsonObject();
                sent.addProperty("bonus_id", String.valueOf(id));
                sent.addProperty("type", group && !"common".equals(text(posted, "bonus_type")) ? "2" : "1");
                sent.add("s_money", info.get("s_money"));
                sent.add("s_count", info.get("s_count"));
                sent.addProperty("receive_count", 0);
                if (user != null) sent.addProperty("broker_uid", text(user, "broker_uid"));
                packet.add("sent_row", sent);
                packets.add(packet);
                server.save(key, record);
                return new JsonPrimitive(String.valueOf(id));
            }
            case "packet_order": {
                // singleRedOrder 3338 / GroupRedOrder 3346: the order that pays the posted packet
                // (its id names the packet) and its charge for Ping++ (the packet's money in fen)
                JsonObject packet = packet(server, text(posted, "bonus_id"));
                JsonObject order = new JsonObject(), charge = new JsonObject();
                order.addProperty("order_id", "RP" + text(posted, "bonus_id"));
                charge.addProperty("id", "ch_" + text(order, "order_id"));
                charge.addProperty("object", "charge");
                charge.addProperty("order_no", text(order, "order_id"));
                charge.addProperty("amount", packet == null ? 0 : Math.round(number(packet.getAsJsonObject("bonus_info"), "s_money") * 100));
                charge.addProperty("channel", text(posted, "pay_type"));
                order.addProperty("charge_obj", charge.toString());
                return order;
            }
            case "pay_packet": {
                // walletpassward 3349 (bonus_order_id, the pay password right) or a Ping++ charge that
                // succeeded (order_no, see ApiServer's /control/charge): the order's packet is paid,
                // so its row goes first in its sender's sent packets (3341); from the wallet, its
                // money comes off the payer's balance (1028), and more than the balance pays nothing
                String order = text(posted, posted.has("order_no") ? "order_no" : "bonus_order_id");
                JsonObject packet = packet(server, order.replaceFirst("^RP", ""));
                if (packet == null || !packet.has("sent_row")) return data;
                if (user != null) {
                    double left = wallet(user, server) - number(packet.getAsJsonObject("bonus_info"), "s_money");
                    if (left < 0) return new JsonPrimitive("");
                    user.addProperty("wallet", money(left));
                    server.saveUser(text(user, "app_id"), user);
                }
                JsonObject sent = packet.getAsJsonObject("sent_row"), sender = new JsonObject();
                sender.add("broker_uid", sent.get("broker_uid"));
                keepPacket(server, "v3_3341", "broker_uid", sent, sent.has("broker_uid") ? sender : null);
                return data;
            }
            case "grab_packet": {
                // qiangGroupRed 3348: a group (3339) or official (3340) packet: my share is what is
                // left split over the packets left; I join its receivers, once (it shows as grabbed
                // to me alone, see my_packet)
                for (String key : new String[]{"v3_3339", "v3_3340"}) {
                    JsonObject record = server.record(key);
                    for (JsonElement p : record.getAsJsonObject("data").getAsJsonArray("packets")) {
                        JsonObject packet = p.getAsJsonObject();
                        if (!text(packet, "bonus_id").equals(text(posted, "bonus_id"))) continue;
                        JsonObject info = packet.getAsJsonObject("bonus_info");
                        int count = shares(info);
                        JsonArray receivers = receivers(info);
                        double left = number(info, "s_money");
                        for (JsonElement r : receivers) left -= number(r.getAsJsonObject(), "receive_money");
                        if (!"1".equals(text(packet, "red_status")) || receivers.size() >= count || receiver(info, user) != null) return new JsonPrimitive("");
                        double share = receivers.size() == count - 1 ? left : Math.floor(left / (count - receivers.size()) * 100) / 100;
                        JsonObject me = new JsonObject();
                        me.addProperty("broker_uid", user == null ? "" : text(user, "broker_uid"));
                        me.addProperty("broker_name", user == null ? "我" : text(user, "broker_name"));
                        me.addProperty("favicon", user == null ? "" : text(user, "favicon"));
                        me.addProperty("receive_money", money(share));
                        me.addProperty("r_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                        me.addProperty("is_best", 0);
                        receivers.add(me);
                        info.add("receive_broker_list", receivers);
                        info.addProperty("receive_count", receivers.size());
                        server.save(key, record);
                        JsonObject sent = server.record("v3_3341");
                        for (JsonElement r : sent.getAsJsonObject("data").getAsJsonArray("list")) {
                            if (text(r, "bonus_id").equals(text(posted, "bonus_id"))) r.getAsJsonObject().addProperty("receive_count", receivers.size());
                        }
                        server.save("v3_3341", sent);
                        keepPacket(server, "v3_3342", "receiver_uid", received(packet, info, money(share), "2"), user);
                        return new JsonPrimitive(money(share));
                    }
                }
                return new JsonPrimitive("");
            }
            case "my_packet": {
                // GroupRedInfo 3339 / ComPanyRedInfo 3340: the packet as the user sees it: grabbed
                // (red_status 2, receive_money his share) where he is one of its receivers, all
                // taken (5) once its receivers fill its count, else as kept (1, or 3 expired)
                JsonObject info = data.isJsonObject() ? data.getAsJsonObject().getAsJsonObject("bonus_info") : null;
                if (info == null) return data;
                JsonObject mine = receiver(info, user);
                if (mine != null) data.getAsJsonObject().addProperty("red_status", "2");
                else if ("1".equals(text(data, "red_status")) && receivers(info).size() >= shares(info)) data.getAsJsonObject().addProperty("red_status", "5");
                info.addProperty("receive_money", mine == null ? "" : text(mine, "receive_money"));
                return data;
            }
            case "open_packet": {
                // qiangSingleRed 3347: the packet opened (3337) keeps my money and the time, as its
                // sender sees it (3336), and goes into my received packets (3342)
                JsonObject record = server.record("v3_3337");
                for (JsonElement p : record.getAsJsonObject("data").getAsJsonArray("packets")) {
                    JsonObject packet = p.getAsJsonObject();
                    if (text(packet, "bonus_id").equals(text(posted, "bonus_id"))) {
                        packet.getAsJsonObject("bonus_info").addProperty("receive_money", text(packet, "s_money"));
                        packet.getAsJsonObject("bonus_info").addProperty("r_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                        server.save("v3_3337", record);
                        keepPacket(server, "v3_3342", "receiver_uid", received(packet, packet.getAsJsonObject("bonus_info"), text(packet, "s_money"), "1"), user);
                    }
                }
                return data;
            }
            case "withdraw":
                // WITHDRAWAL 3021: the amount withdrawn comes off the user's balance (1028), and its row
                // (申请中) goes first in his withdrawal records (3036); with decInfo "1", off his
                // decoration wallet's (4171), and its row goes first in his records (4192)
                if (user != null && "1".equals(text(posted, "decInfo"))) {
                    JsonObject record = server.record("v4_4192"), row = new JsonObject();
                    user.addProperty("dec_wallet", money(decWallet(user, server) - number(posted, "amount")));
                    row.addProperty("amount_count", money(number(posted, "amount")));
                    row.addProperty("ch_type", "withdrawal");
                    row.addProperty("daybook_type_name", "提现");
                    row.addProperty("type", "-");
                    row.addProperty("deposit", "2");
                    row.addProperty("type_status", "0");
                    row.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                    row.addProperty("broker_uid", text(user, "broker_uid"));
                    ApiServer.prepend(record.getAsJsonArray("data"), row);
                    server.save("v4_4192", record);
                } else if (user != null) {
                    JsonObject record = server.record("v3_3036"), row = new JsonObject();
                    user.addProperty("wallet", money(wallet(user, server) - number(posted, "amount")));
                    row.addProperty("application_time", String.valueOf(System.currentTimeMillis() / 1000));
                    row.addProperty("id_card", "");
                    row.addProperty("card_number", text(posted, "bank_card"));
                    row.addProperty("deposit_amount", money(number(posted, "amount")));
                    row.addProperty("mobile", text(posted, "phone"));
                    row.addProperty("status", "application");
                    row.addProperty("card_name", text(posted, "card_name"));
                    row.addProperty("broker_uid", text(user, "broker_uid"));
                    ApiServer.prepend(record.getAsJsonObject("data").getAsJsonArray("list"), row);
                    server.save("v3_3036", record);
                }
                if (user != null) server.saveUser(text(user, "app_id"), user);
                return data;
            case "wallet": {
                // sendtotalmoney 1028: the balance is the user's, once they paid from it (pay_packet)
                // or withdrew (withdraw); the pending commission is the sum of his rows of 3051; his
                // bank_info has pay_pass once he set a pay password (3344)
                if (!data.isJsonObject()) return data;
                if (user != null && user.has("wallet")) data.getAsJsonObject().add("total", user.get("wallet"));
                if (server.payPass(user) != null) data.getAsJsonObject().getAsJsonObject("bank_info").addProperty("pay_pass", "set");
                double pending = 0;
                for (JsonElement r : server.record("v3_3051").getAsJsonArray("data")) {
                    if (user != null && text(r, "broker_uid").equals(text(user, "broker_uid"))) pending += number(r.getAsJsonObject(), "commission");
                }
                data.getAsJsonObject().addProperty("noaudit_commisson", money(pending));
                return data;
            }
            case "dec_wallet":
                // myMoney 4171: the decoration wallet's balance is the user's, once he withdrew from it
                if (data.isJsonObject()) data.getAsJsonObject().addProperty("account", decWallet(user, server));
                return data;
            case "pay_password_is": {
                // historyPassward 3350: "1" when the posted old_passwd is the user's pay password
                // (the one he set last, 3344/3343), else "0"
                return new JsonPrimitive(text(posted, "old_passwd").equals(server.payPass(user)) ? "1" : "0");
            }
            case "search_friends": {
                // search friend 3307: my friends (3024, friends) whose name or phone holds the posted
                // text, each with its broker as "friend"
                String want = text(posted, "search");
                JsonArray found = new JsonArray();
                for (JsonElement f : friends(server, user)) {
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
                // BROKER_DETIAL 3393 / 4104: the broker's status to me: 1 a friend (in 3024, friends), else 2
                if (!data.isJsonObject() || !text(data.getAsJsonObject(), "bid").equals(text(posted, "id"))) return data;
                boolean friend = false;
                for (JsonElement f : friends(server, user)) {
                    friend |= text(f.getAsJsonObject(), "relator_id").equals(text(posted, "id"));
                }
                data.getAsJsonObject().addProperty("status", friend ? 1 : 2);
                data.getAsJsonObject().addProperty("is_friend", friend);
                int posts = 0; // 4104: 已发布信息, his posts of every kind, as the record counts them
                for (String kind : new String[]{"house_count", "activity_count", "client_count", "job_count", "vitae_count", "second_hand_count", "rent_count"}) {
                    posts += data.getAsJsonObject().has(kind) ? data.getAsJsonObject().get(kind).getAsInt() : 0;
                }
                if (data.getAsJsonObject().has("house_count")) data.getAsJsonObject().addProperty("Info_count", posts);
                for (JsonObject u : server.users()) { // a decoration company's user of the run: 装修顾问, his companies (sign 2) as 4092 lists them for him, counted
                    if (!text(u, "broker_uid").equals(text(posted, "id")) || !"audited".equals(text(u, "decorator_status"))) continue;
                    int companies = 0;
                    for (JsonElement c : server.record("v4_4092").getAsJsonObject("data").getAsJsonArray("list")) companies += text(c, "broker_uid").isEmpty() || text(c, "broker_uid").equals(text(posted, "id")) ? 1 : 0;
                    data.getAsJsonObject().addProperty("sign", "2");
                    data.getAsJsonObject().addProperty("is_decorator", true);
                    if (data.getAsJsonObject().has("house_count")) data.getAsJsonObject().addProperty("Info_count", companies);
                }
                return data;
            }
            case "by_invite_code": {
                // search by invite code 3391: a user of the run whose own code (self_invite, Login)
                // is the posted one, as the records' brokers show: 已添加 where my friends (3024) hold him
                for (JsonObject u : server.users()) {
                    if (!text(posted, "code").equals(text(u, "self_invite"))) continue;
                    boolean friend = false;
                    for (JsonElement f : friends(server, user)) friend |= text(f, "relator_id").equals(text(u, "broker_uid"));
                    JsonObject row = new JsonObject();
                    for (String f : new String[]{"broker_uid", "broker_name", "stage_name", "favicon"}) row.addProperty(f, text(u, f));
                    row.addProperty("broker_mobile", text(u, "broker_phone"));
                    row.addProperty("level", "1");
                    row.addProperty("status", friend ? "已添加" : "添加");
                    row.addProperty("code", text(u, "self_invite"));
                    data.getAsJsonObject().getAsJsonArray("list").add(row);
                }
                return data;
            }
            case "befriend": {
                // addfriend 3023: a user of the run whose request to me (3311, in 3312) I accept has
                // me in his friends (3024) too, kept with him as owner, where they don't hold me yet
                boolean asked = false;
                for (JsonElement r : server.record("v3_3312").getAsJsonArray("data")) {
                    asked |= user != null && text(r, "phone").equals(text(posted, "phone")) && text(r, "relator_mobile").equals(text(user, "broker_phone"));
                }
                for (JsonObject u : asked ? server.users() : new ArrayList<JsonObject>()) {
                    if (!text(posted, "phone").equals(text(u, "broker_phone"))) continue;
                    boolean mine = false;
                    for (JsonElement f : friends(server, u)) mine |= text(f, "relator_id").equals(text(user, "broker_uid"));
                    if (mine) continue;
                    JsonObject record = server.record("v3_3024");
                    JsonArray list = new JsonArray();
                    JsonObject me = new JsonObject();
                    me.addProperty("owner", text(u, "broker_uid"));
                    me.addProperty("relator_id", text(user, "broker_uid"));
                    me.addProperty("relator_name", text(user, "stage_name"));
                    me.addProperty("stage_name", text(user, "stage_name"));
                    me.addProperty("phone", text(user, "broker_phone"));
                    me.addProperty("favicon", text(user, "favicon"));
                    me.addProperty("level", "1");
                    me.addProperty("is_broker_v", false);
                    me.addProperty("is_broker_detail", "1");
                    list.add(me);
                    list.addAll(record.getAsJsonObject("data").getAsJsonArray("list"));
                    record.getAsJsonObject("data").add("list", list);
                    server.save("v3_3024", record);
                }
                return data;
            }
            case "counselor_card": {
                // DEVORATEBROKERINFO 3363: the counselor as I see him: is_friend where my friends
                // (3024, friends) hold him, the note mine (3313, notes)
                if (!data.isJsonObject()) return data;
                String id = text(posted, "counselor_id");
                boolean friend = false;
                for (JsonElement f : friends(server, user)) friend |= text(f.getAsJsonObject(), "relator_id").equals(id);
                data.getAsJsonObject().addProperty("is_friend", friend);
                data.getAsJsonObject().addProperty("note", text(server.own(server.record("v3_3024").getAsJsonObject("own"), user, id)));
                return data;
            }
            case "broker_number": {
                // SAY_HELLO 3503 (a paid greeting) / getPhone 3701: the number of the posted
                // broker_uid: a nearby broker's (3502), else a known broker's (4104), else a run user's
                String uid = text(posted, "broker_uid"), number = "";
                for (JsonElement b : server.record("v3_3502").getAsJsonArray("data")) {
                    if (text(b.getAsJsonObject(), "broker_uid").equals(uid)) number = text(b.getAsJsonObject(), "im");
                }
                for (JsonElement b : server.record("v3_4104").getAsJsonObject("data").getAsJsonArray("brokers")) {
                    if (number.isEmpty() && text(b.getAsJsonObject(), "bid").equals(uid)) number = text(b.getAsJsonObject(), "phone");
                }
                for (JsonObject u : server.users()) {
                    if (number.isEmpty() && text(u, "broker_uid").equals(uid)) number = text(u, "broker_phone");
                }
                JsonObject out = new JsonObject();
                out.addProperty("number", number);
                return out;
            }
            case "my_channels": {
                // HOUSEMENU 3370: the channels the user saved last through FLAG_DONE 4018 (its "saved",
                // the latest first, each with its saver's uid), in their order, as the city's channels
                // (4017) name them; none saved: the default ones
                JsonObject mine = null;
                for (JsonElement s : server.record("v3_4018").getAsJsonObject("data").getAsJsonArray("saved")) {
                    if (mine == null && text(s, "broker_uid").equals(text(user, "broker_uid"))) mine = s.getAsJsonObject();
                }
                if (mine == null) return data;
                JsonArray out = new JsonArray();
                for (JsonElement pick : mine.getAsJsonArray("index_tag_name")) {
                    for (JsonElement c : server.record("v3_4017").getAsJsonArray("data")) {
                        if (text(c.getAsJsonObject(), "label_en_name").equals(pick.getAsString())) out.add(c);
                    }
                }
                return out;
            }
            case "qiandao":
                return signIn(user, server);
            case "exchange":
                return exchange(posted, data, user, server);
            case "today_points": {
                // MY_INTEGRAL 3150: today's points, what the user earned today (3154)
                long today = 0;
                for (JsonObject r : today(user, server)) today += Math.max(0, (long) number(r, "score"));
                data.getAsJsonObject().addProperty("today_score", String.valueOf(today));
                return data;
            }
            case "signed_today":
                // ISQIANDAO 3172: 1 once the user has signed in today
                data.getAsJsonObject().addProperty("status", signedToday(user, server) ? 1 : 0);
                return data;
            case "tasks":
                // TASK_SEVEN 4065: the sign-in task (the first) is done once the user has signed in today
                data.getAsJsonArray().get(0).getAsJsonObject().addProperty("status", signedToday(user, server));
                return data;
            case "feed": {
                // WLIST 3371: the feed as the user sees it: not the headlines he hid (WSHIELDING 3381,
                // hidden_headlines), nor those of a broker in his block list (4063: his rows, and the
                // records', which are every user's but those he unblocked)
                String uid = text(user, "broker_uid");
                JsonArray out = new JsonArray();
                for (JsonElement h : data.getAsJsonArray()) {
                    boolean hidden = false;
                    for (JsonElement r : server.record("hidden_headlines").getAsJsonArray("data")) {
                        hidden |= text(r, "hider").equals(uid) && text(r, "headline_id").equals(text(h, "id"));
                    }
                    for (JsonElement r : server.unhidden(server.record("v3_4063").getAsJsonObject("hide"), server.record("v3_4063").getAsJsonArray("data"), user)) {
                        hidden |= (text(r, "shielder").isEmpty() || text(r, "shielder").equals(uid))
                                && text(r, "broker_uid").equals(text(ApiServer.path(h, "broker.broker_uid")));
                    }
                    if (!hidden) out.add(h);
                }
                return out;
            }
            case "allies": {
                // ally list 3035: my allies (allies) of the posted level
                JsonArray list = new JsonArray();
                for (JsonElement a : allies(user, server)) if (text(a, "ally_level").equals(text(posted, "level"))) list.add(a);
                data.getAsJsonObject().add("list", list);
                return data;
            }
            case "invited": {
                // brokers invited with my code 4037: the rows kept as mine, then the users who logged
                // in with my invite code (my allies of level 1), those the posted keyword finds
                String mine = text(user, "self_invite"), keyword = text(posted, "keyword");
                for (JsonElement row : data.getAsJsonArray()) row.getAsJsonObject().addProperty("inviter_code", mine);
                for (JsonObject u : server.users()) {
                    if (mine.isEmpty() || !mine.equals(text(u, "invited_with"))) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("broker_uid", text(u, "broker_uid"));
                    row.addProperty("favicon", text(u, "favicon"));
                    row.addProperty("broker_name", text(u, "broker_name"));
                    row.addProperty("broker_mobile", text(u, "broker_phone"));
                    row.addProperty("inviter_code", mine);
                    row.addProperty("level", text(u, "level").isEmpty() ? "1" : text(u, "level"));
                    row.addProperty("label", false);
                    if ((text(row, "broker_name") + "\n" + text(row, "broker_mobile") + "\n" + mine).contains(keyword)) data.getAsJsonArray().add(row);
                }
                return data;
            }
            case "ally_counts": {
                // Allylist 3017: the number of my allies (allies) of each level and the sum of the
                // rewards they earned me (award)
                int[] n = new int[4];
                double award = 0;
                for (JsonElement a : allies(user, server)) {
                    n[Integer.parseInt(text(a, "ally_level"))]++;
                    award += number(a.getAsJsonObject(), "award");
                }
                data.getAsJsonObject().addProperty("awardsMoney", money(award));
                data.getAsJsonObject().addProperty("firstCount", n[1]);
                data.getAsJsonObject().addProperty("secondCount", n[2]);
                data.getAsJsonObject().addProperty("thirdCount", n[3]);
                return data;
            }
            case "recommend": {
                // LOUPAN_TUIJIAN 3103: each customer posted (list) is kept as mine: a row of my
                // recommended customers (3125, recommender: me), 已报备 today, and its detail (4069)
                // with the building's name and the adviser picked (3613's counselor_id); the answer's
                // list has each one's status: 1 kept, 2 his phone recommended before, 3 seven today already
                JsonObject rows = server.record("v3_3125"), details = server.record("v3_4069");
                JsonArray list = rows.getAsJsonObject("data").getAsJsonArray("list");
                JsonObject adviser = new JsonObject(), me = new JsonObject();
                for (JsonElement c : server.record("v3_3613").getAsJsonArray("data")) {
                    if (!text(c, "broker_id").equals(text(posted, "counselor_id"))) continue;
                    for (String f : new String[]{"broker_name", "favicon", "level", "broker_mobile"}) adviser.add(f, c.getAsJsonObject().get(f));
                    adviser.add("broker_uid", c.getAsJsonObject().get("broker_id"));
                }
                String house = "", now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                for (JsonElement h : server.record("v3_3121").getAsJsonArray("data")) if (text(h, "houses_id").equals(text(posted, "houses_id"))) house = text(h, "houses_name");
                me.addProperty("broker_name", text(user, "broker_name"));
                me.addProperty("favicon", text(user, "favicon"));
                me.addProperty("level", "1");
                me.addProperty("broker_mobile", text(user, "broker_phone"));
                me.addProperty("broker_uid", text(user, "broker_uid"));
                JsonArray statuses = new JsonArray();
                for (JsonElement c : posted.has("list") ? posted.getAsJsonArray("list") : new JsonArray()) {
                    int id = 0, today = 0;
                    boolean again = false;
                    for (JsonElement r : list) {
                        id = Math.max(id, Integer.parseInt(text(r, "id")));
                        again |= text(r, "buyer_mobile").equals(text(c, "phone"));
                        today += text(r, "recommender").equals(text(user, "broker_uid")) && text(r, "created_at").equals(now.substring(0, 10)) ? 1 : 0;
                    }
                    JsonObject status = new JsonObject();
                    status.addProperty("mobile", text(c, "phone"));
                    status.addProperty("status", again ? "2" : today >= 7 ? "3" : "1");
                    statuses.add(status);
                    if (again || today >= 7) continue;
                    JsonObject row = new JsonObject(), detail = new JsonObject(), stage = new JsonObject();
                    row.addProperty("id", String.valueOf(id + 1));
                    row.addProperty("buyer_name", text(c, "name"));
                    row.addProperty("buyer_mobile", text(c, "phone"));
                    row.addProperty("show_mobile", text(c, "show_mobile"));
                    row.addProperty("house_name", house);
                    row.addProperty("status", "已报备");
                    row.addProperty("status_code", "1");
                    row.addProperty("protect_status", "保护期内");
                    row.addProperty("created_at", now.substring(0, 10));
                    for (Map.Entry<String, JsonElement> f : me.entrySet()) row.add(f.getKey(), f.getValue());
                    row.addProperty("recommender", text(user, "broker_uid"));
                    ApiServer.prepend(list, row);
                    for (String f : new String[]{"buyer_name", "buyer_mobile", "show_mobile", "protect_status"}) detail.add(f, row.get(f));
                    detail.add("buyer_uid", row.get("id"));
                    detail.addProperty("houses_name", house);
                    detail.addProperty("reg_time", now);
                    detail.addProperty("visit_type", text(posted, "visit_type"));
                    detail.addProperty("visit_time", "");
                    detail.addProperty("note", text(c, "note"));
                    detail.addProperty("is_counselor", false);
                    detail.addProperty("time_status", "0");
                    detail.addProperty("time_hour", "24");
                    detail.add("counselor_info", adviser);
                    detail.add("broker_info", me);
                    stage.addProperty("status_des", "已报备");
                    stage.addProperty("created_at", now);
                    stage.addProperty("stage", 1);
                    stage.addProperty("selected", true);
                    stage.addProperty("flag", 1);
                    stage.addProperty("note", "");
                    stage.addProperty("buyer_status", "1");
                    stage.addProperty("selectable", false);
                    JsonArray line = new JsonArray();
                    line.add(stage);
                    detail.add("buyer_status_line", line);
                    ApiServer.prepend(details.getAsJsonArray("data"), detail);
                }
                server.save("v3_3125", rows);
                server.save("v3_4069", details);
                data.getAsJsonObject().add("list", statuses);
                return data;
            }
            case "recommended_today": {
                // TUIJIAN_NUM 3161: the customers I may still recommend today: 7 less those I
                // recommended today (my rows of 3125)
                int n = 0;
                for (JsonElement r : server.record("v3_3125").getAsJsonObject("data").getAsJsonArray("list")) {
                    n += text(r, "recommender").equals(text(user, "broker_uid")) && text(r, "created_at").equals(dateToday()) ? 1 : 0;
                }
                data.getAsJsonObject().addProperty("count", String.valueOf(Math.max(0, 7 - n)));
                return data;
            }
            case "new_headline":
                return newHeadline(posted, data, user, server);
            case "new_house_post":
                return newHousePost(data, server);
            case "comment":
                return comment(posted, data, user, server);
            case "delete_comment":
                return deleteComment(posted, server);
            case "vod_upload":
                return vodUpload(posted, data, server);
            case "group_menu":
                return chosenTabs(data, user, server);
            case "material":
                return "all".equals(text(posted, "type")) ? allMaterial(posted, server.record("v3_5111").getAsJsonObject("data"))
                        : data.isJsonArray() ? ofHouse(posted, data.getAsJsonArray()) : data;
            case "circles":
                // the circles (3401, the tab 10001 only mine) or a circle's profile (3407) as the user sees them
                return circles(data, user, "10001".equals(text(posted, "circle_type_id")), server);
            case "my_circles":
                return circles(data, user, true, server);
            case "circle_requests": {
                // GROUPSTYSTEM 3420: the messages of the circles whose 群主 (his member row, v3_3408) the user is
                JsonArray mine = new JsonArray();
                for (JsonElement r : data.getAsJsonArray()) {
                    for (JsonElement m : server.record("v3_3408").getAsJsonArray("data")) {
                        if (user == null || !text(m, "circles_id").equals(text(r, "circles_id")) || !"1".equals(text(m, "is_master"))) continue;
                        if (text(m, "broker_mobile").equals(text(user, "broker_phone"))) mine.add(r);
                    }
                }
                return mine;
            }
            case "joined": {
                // isaddGroup 3322: the circle found, where I am one of its members; else 0
                JsonElement circle = data.isJsonObject() ? data.getAsJsonObject().get("circle") : null;
                return circle != null && "1".equals(text(circles(circle, user, false, server).getAsJsonObject(), "is_join")) ? data : new JsonPrimitive(0);
            }
            case "wait_batches": {
                // waitAppointment 3620: the brokers waiting, counted (共N条数据) and per batch (剩余N人)
                int all = 0;
                for (JsonElement batch : data.getAsJsonObject().getAsJsonArray("list")) {
                    int left = batch.getAsJsonObject().getAsJsonArray("data").size();
                    batch.getAsJsonObject().addProperty("last_total", "剩余" + left + "人");
                    all += left;
                }
                data.getAsJsonObject().getAsJsonObject("list_total").addProperty("list_total_count", String.valueOf(all));
                return data;
            }
            case "circle_event":
                return eventWithSignups(posted, data, user);
            case "record_status":
                return recordStatus(posted, data, server);
            case "show_mobile": {
                // OpenOrOff 3192: the posted customer's number stays shown: a building customer's
                // detail (4069) and row of my recommended customers (3125), or (buyer_type decor) a
                // decoration customer's record (4004) and row (3015), hold it in full, flagged shown;
                // the answer is that number (a building customer's from his detail)
                boolean decor = "decor".equals(text(posted, "buyer_type"));
                String flag = decor ? "is_show_phone" : "show_mobile", number = decor ? "mobile" : "buyer_mobile", mobile = text(data, "mobile");
                for (String key : decor ? new String[]{"v4_4004", "v3_3015"} : new String[]{"v3_4069", "v3_3125"}) {
                    JsonObject record = server.record(key);
                    JsonElement list = record.get("data").isJsonArray() ? record.get("data") : record.getAsJsonObject("data").get(decor && key.equals("v4_4004") ? "records" : "list");
                    for (JsonElement c : list.getAsJsonArray()) {
                        if (!text(c, key.equals("v3_4069") ? "buyer_uid" : "id").equals(text(posted, "buyer_uid"))) continue;
                        if (key.equals("v3_4069")) mobile = text(c, number);
                        if (mobile.isEmpty()) continue;
                        c.getAsJsonObject().addProperty(flag, 1);
                        c.getAsJsonObject().addProperty(number, mobile);
                    }
                    server.save(key, record);
                }
                JsonObject shown = new JsonObject();
                shown.addProperty("mobile", mobile);
                return mobile.isEmpty() ? data : shown;
            }
            case "is_counselor":
                // customerinfo 4004: the customer is the viewer's own where the record's counselor
                // is the logged-in user (the same phone)
                // (a finance customer's record 1111: its "counselor")
                if (data.isJsonObject()) data.getAsJsonObject().addProperty("is_counselor", user != null && text(data.getAsJsonObject()
                        .get(data.getAsJsonObject().has("counselor_info") ? "counselor_info" : "counselor"), "broker_mobile").equals(text(user, "broker_phone")));
                return data;
            case "transfer": {
                // TRANSFER 4015: the customers move in the home rows (4002); their records (4004)
                // name the goal adviser of the team (4013) as counselor
                List<String> moved = new ArrayList<String>();
                String goal = text(posted.get("goal_broker_uid"));
                JsonElement out = transfer(server, "v4_4002", "", text(posted.get("source_broker_uid")), goal,
                        posted.has("buyer_all") ? null : posted.get("customers"), moved);
                JsonObject adviser = adviser(server.record("v4_4013").getAsJsonArray("data"), goal);
                JsonObject records = server.record("v4_4004");
                for (JsonElement r : records.getAsJsonObject("data").getAsJsonArray("records")) {
                    if (adviser == null || !moved.contains(text(r, "id"))) continue;
                    JsonObject counselor = r.getAsJsonObject().getAsJsonObject("counselor_info");
                    for (String field : new String[]{"broker_uid", "broker_name", "stage_name", "favicon"}) counselor.add(field, adviser.getAsJsonObject("broker").get(field));
                    counselor.add("broker_mobile", adviser.get("broker_mobile"));
                }
                server.save("v4_4004", records);
                return out;
            }
            case "finance_transfer": {
                // FINANCE_CUSTOME_CHANGE 1118: the customers move in the company's customers (1101);
                // their records (1111) and the recommenders' lists (1120) name the goal adviser (1117).
                // From the manager (no adviser, listing the company's customers, 1119): those picked
                // (none: all), whoever counsels them
                List<String> moved = new ArrayList<String>();
                String goal = text(posted.get("counselor_id")), source = text(posted.get("broker_uid"));
                JsonArray advisers = financeAdvisers(server, server.record("v5_1117").getAsJsonArray("data"), text(posted, "company_id"));
                JsonElement out = transfer(server, "v5_1101", "customers", adviser(advisers, source) == null ? null : source, goal,
                        text(posted.get("customers_id")).isEmpty() ? null : posted.get("customers_id"), moved);
                JsonObject adviser = adviser(advisers, goal);
                JsonObject records = server.record("v5_1111");
                for (JsonElement r : records.getAsJsonObject("data").getAsJsonArray("records")) {
                    if (adviser != null && moved.contains(text(r, "customer_id"))) r.getAsJsonObject().add("counselor", person(adviser));
                }
                server.save("v5_1111", records);
                JsonObject mine = server.record("v5_1120");
                for (JsonElement r : mine.getAsJsonArray("data")) {
                    if (adviser == null || !moved.contains(text(r, "customer_id"))) continue;
                    r.getAsJsonObject().addProperty("counselor_id", goal);
                    r.getAsJsonObject().add("counselor_name", adviser.get("broker_name"));
                    r.getAsJsonObject().add("counselor_mobile", adviser.get("broker_mobile"));
                }
                server.save("v5_1120", mine);
                return out;
            }
            case "finance_advisers":
            case "decorate_advisers": {
                // FINANCE_RECOMEND_GUWEN 1117 / loadEmployeeList 4013: each adviser's customers
                // counted: the company's customers (1101 / 4002) whose counselor they are
                // (1117: its rows and those who accepted the company's invitation, financeAdvisers)
                boolean finance = name.startsWith("finance");
                JsonArray customers = customers(server, finance);
                if (finance) data = financeAdvisers(server, data.getAsJsonArray(), text(posted, "company_id"));
                for (JsonElement a : data.getAsJsonArray()) {
                    int n = count(customers, "counselor_id", text(a, "broker_uid"));
                    a.getAsJsonObject().addProperty(finance ? "customers_count" : "customer_count", n);
                    if (finance) a.getAsJsonObject().addProperty("rec_customer_count", String.valueOf(n));
                }
                return data;
            }
            case "finance_customers": {
                // FINANCE_CUSTOME_NO_REMOVE 1119: the posted adviser's customers (1101), to transfer; the
                // manager's (no adviser, 1117, counselling none himself): the company's, as 1113 counts them
                JsonObject out = new JsonObject();
                String who = text(posted, "broker_uid");
                out.add("data", customersOf(customers(server, true), financeAdviser(server, text(posted, "company_id"), who) == null ? null : who, "show_customer_name", "show_customer_mobile"));
                return out;
            }
            case "finance_group": {
                // 1114, a status's customers (1101, narrowed by the posted status): those of the
                // posted counselor_id where that is an adviser (1117, as their counts, 1113, are
                // theirs), else the company's (the manager's, whose counts are the company's)
                String who = text(posted, "counselor_id");
                if (financeAdviser(server, text(posted, "company_id"), who) == null) return data;
                JsonArray kept = new JsonArray();
                for (JsonElement c : data.getAsJsonObject().getAsJsonArray("customers")) {
                    if (text(c, "counselor_id").equals(who)) kept.add(c);
                }
                data.getAsJsonObject().add("customers", kept);
                return data;
            }
            case "decorate_customers":
                // 4196: the posted counselor's customers (4002), to transfer
                return customersOf(customers(server, false), text(posted, "counselor_id"), "customer_name", "mobile");
            case "decorate_counts": {
                // loadCustomerDetailCount 4176: the entry kept (the company's, an adviser's, the
                // manager's own) counted from the customers (4002): all of them for the company
                // (company_customer all), else those the posted broker_uid counsels; its statuses'
                // counts and the total of them all
                boolean all = "all".equals(text(posted, "company_customer"));
                JsonArray rows = new JsonArray();
                for (JsonElement c : customers(server, user)) {
                    if (all || text(c, "counselor_id").equals(text(posted, "broker_uid"))) rows.add(c);
                }
                for (JsonElement s : data.getAsJsonObject().getAsJsonArray("status_list")) {
                    s.getAsJsonObject().addProperty("value", String.valueOf(count(rows, "customer_status", text(s, "status_val"))));
                }
                data.getAsJsonObject().addProperty("customer_total_count", String.valueOf(rows.size()));
                return data;
            }
            case "decorate_me_counts": {
                // loadCustomerCount 4164, the me tab's 客户统计: counted from the customers (4002) as
                // 4176 counts them: the company's for its boss, else those the user counsels; all of
                // them, 已到访 (204), 已成交 (208), and their recommenders (broker_uid)
                boolean boss = "boss".equals(text(user, "decorator_identity"));
                JsonArray rows = new JsonArray();
                List<String> recommenders = new ArrayList<String>();
                for (JsonElement c : customers(server, user)) {
                    if (!boss && !text(c, "counselor_id").equals(text(user, "broker_uid"))) continue;
                    rows.add(c);
                    if (!recommenders.contains(text(c, "broker_uid"))) recommenders.add(text(c, "broker_uid"));
                }
                JsonObject out = data.getAsJsonObject();
                out.addProperty("clients_total", String.valueOf(rows.size()));
                out.addProperty("clients_visit_num", String.valueOf(count(rows, "customer_status", "204")));
                out.addProperty("clients_deal_num", String.valueOf(count(rows, "customer_status", "208")));
                out.addProperty("clients_rec_counts", String.valueOf(recommenders.size()));
                return out;
            }
            case "decorate_home_counts": {
                // numbercode 4003, the decoration home's counts: the user's company's customers (4002), those
                // recommended today, those to visit today and those dealt (208) today
                String today = dateToday();
                JsonArray rows = customers(server, user);
                int recommended = 0, visits = 0, dealt = 0;
                for (JsonElement c : rows) {
                    if (text(c, "recommend_day").equals(today)) recommended++;
                    if (text(c, "visit_day").equals(today)) visits++;
                    if (text(c, "customer_status").equals("208") && text(c, "update_time_format").startsWith(today)) dealt++;
                }
                JsonObject out = data.getAsJsonObject();
                out.addProperty("history_count", rows.size());
                out.addProperty("today_rec_count", recommended);
                out.addProperty("today_visit_count", visits);
                out.addProperty("today_finish_count", dealt);
                return out;
            }
            case "finance_recommend":
                return recommend(posted, financeAdviser(server, "", text(posted, "consultant")), user, server);
            case "task_counts": {
                // 4025's tabs are those the user chose (4027: his task_tabs, statuses of 4026), in
                // his order; else, and for the other counts, the record's
                JsonArray tabs = server.record("v3_4025").getAsJsonArray("data");
                if (data.isJsonArray() && user != null && user.get("task_tabs") instanceof JsonArray) {
                    tabs = new JsonArray();
                    for (JsonElement s : user.getAsJsonArray("task_tabs")) {
                        for (JsonElement t : server.record("v3_4026").getAsJsonArray("data")) if (text(t, "status").equals(text(s))) tabs.add(t.deepCopy());
                    }
                }
                return taskCounts(posted, data, tabs, server);
            }
            case "invited_today": {
                // invitation details 3622: 今日邀约 (sign 1) keeps the rows (as filtered) invited today, counted
                if (!text(posted, "sign").equals("1")) return data;
                JsonArray kept = new JsonArray();
                String today = dateToday();
                for (JsonElement r : data.getAsJsonObject().getAsJsonArray("list")) {
                    if (text(r.getAsJsonObject(), "expired_at").startsWith(today)) kept.add(r);
                }
                data.getAsJsonObject().add("list", kept);
                data.getAsJsonObject().getAsJsonObject("list_total").addProperty("list_total_count", kept.size());
                return data;
            }
            case "team_figures": {
                // myTeamMessage 3601: the invitation rows (3622's, as filtered) counted: all and those
                // with intention, of today too (expired_at), and those to invite again (reinvition)
                String today = dateToday();
                int[] n = new int[5];
                for (JsonElement r : data.getAsJsonArray()) {
                    boolean intention = text(r.getAsJsonObject(), "invitation_code").equals("intention");
                    boolean now = text(r.getAsJsonObject(), "expired_at").startsWith(today);
                    n[0]++;
                    n[1] += intention ? 1 : 0;
                    n[2] += now ? 1 : 0;
                    n[3] += intention && now ? 1 : 0;
                    n[4] += text(r.getAsJsonObject(), "invitation_code").equals("reinvition") ? 1 : 0;
                }
                JsonObject figures = new JsonObject();
                figures.addProperty("total_invitation", n[0]);
                figures.addProperty("total_intention", n[1]);
                figures.addProperty("today_invitation", n[2]);
                figures.addProperty("today_intention", n[3]);
                figures.addProperty("remain_invitation", n[4]);
                return figures;
            }
            case "bank_of_card": {
                // MYBANKTYPE 4061: the bank whose card number prefix (the record's "prefixes") the
                // posted card_number starts with; none: "" (the form asks for another card)
                String bank = "";
                for (java.util.Map.Entry<String, JsonElement> p : data.getAsJsonObject().getAsJsonObject("prefixes").entrySet()) {
                    if (text(posted, "card_number").startsWith(p.getKey())) bank = p.getValue().getAsString();
                }
                return new JsonPrimitive(bank);
            }
            case "delivered":
                // delivertalentlist 3138: a resume shows as sent (delivery 1) where the posted job's
                // resumes (castResumeList 3182) hold it
                for (JsonElement r : data.getAsJsonArray()) {
                    boolean sent = false;
                    for (JsonElement c : server.record("v3_3182").getAsJsonArray("data")) {
                        sent |= text(c.getAsJsonObject(), "job_id").equals(text(posted, "job_id"))
                                && text(c.getAsJsonObject(), "vitae_id").equals(text(r.getAsJsonObject(), "id"));
                    }
                    r.getAsJsonObject().addProperty("delivery", sent ? "1" : "0");
                }
                return data;
            case "finance_counts": {
                // FINANCE_SUPER_STATISTICS 1113 (its "details") / the finance home 1101 (its
                // "customers_statistics", whose 全部 has no status): the company's customers (1101)
                // by the record's statuses, those of the posted adviser (broker_uid, their
                // counselor_id) if one is posted
                String adviser = text(posted, "broker_uid");
                boolean home = data.getAsJsonObject().has("customers_statistics");
                int total = 0;
                for (JsonElement d : data.getAsJsonObject().getAsJsonArray(home ? "customers_statistics" : "details")) {
                    String status = text(d.getAsJsonObject(), "status");
                    int n = 0;
                    for (JsonElement c : customers(server, true)) {
                        JsonObject row = c.getAsJsonObject();
                        if ((status.isEmpty() || text(row, "status").equals(status)) && (adviser.isEmpty() || text(row, "counselor_id").equals(adviser))) n++;
                    }
                    d.getAsJsonObject().addProperty("total", String.valueOf(n));
                    if (!status.isEmpty()) total += n;
                }
                data.getAsJsonObject().addProperty("total", String.valueOf(total));
                return data;
            }
            case "pay_advert": {
                // publishSuccess 3527: the user's advert coins (their "balance", shown by 3521-3525,
                // 3533, 3540, 3541) lose the paid ad's (3544, id = the posted code) charge (advertCharge),
                // which goes first in their advert coin deals (3545, deal)
                for (JsonElement a : server.record("v3_3544").getAsJsonArray("data")) {
                    if (user == null || !text(a.getAsJsonObject(), "id").equals(text(posted, "code"))) continue;
                    double charge = advertCharge(a.getAsJsonObject(), server.record("v3_3519").getAsJsonObject("data"));
                    double left = number(user, "balance") - charge;
                    user.add("balance", left == Math.rint(left) ? new JsonPrimitive((long) left) : new JsonPrimitive(left));
                    server.saveUser(text(user, "app_id"), user);
                    deal(server, text(user, "broker_uid"), "1", text(a, "type_format") + "广告", "-" + money(charge));
                }
                return data;
            }
            case "pay_topup": {
                // a Ping++ charge that succeeded (order_no, see ApiServer's /control/charge) for a
                // top-up order (PAY_TOP 3520, topups, order_no TU and its id), once: the package's
                // coins (3519's, its "coin", else the money and its gift_ratio) come to its user's
                // balance, and the deals go first in his 交易记录 (3545): the money paid (cash) and
                // the coins come (advert coins)
                JsonObject record = server.record("topups"), config = server.record("v3_3519").getAsJsonObject("data");
                for (JsonElement t : record.getAsJsonArray("data")) {
                    if (!("TU" + text(t, "id")).equals(text(posted, "order_no")) || !"0".equals(text(t, "paid"))) continue;
                    t.getAsJsonObject().addProperty("paid", "1");
                    server.save("topups", record);
                    double paid = number(t.getAsJsonObject(), "money"), coins = paid;
                    for (String kind : new String[]{"android", "any"}) {
                        JsonObject p = configValue(config, kind, text(t, "package_id"));
                        if (p.size() > 0) coins = p.has("coin") ? number(p, "coin") : paid * (1 + number(p, "gift_ratio") / 100);
                    }
                    for (JsonObject u : server.users()) {
                        if (!text(u, "broker_uid").equals(text(t, "broker_uid"))) continue;
                        u.addProperty("balance", (long) (number(u, "balance") + coins));
                        server.saveUser(text(u, "app_id"), u);
                    }
                    String channel = text(t, "channel");
                    deal(server, text(t, "broker_uid"), "2", ("wx".equals(channel) ? "微信" : "支付宝") + "支付充值", "-" + money(paid));
                    deal(server, text(t, "broker_uid"), "1", "充值到账", "+" + (long) coins);
                }
                return data;
            }
            case "stored_advert":
                return storedAdvert(data, user, server);
            case "start_offer":
                // ADVERT_HOME 3540: the start-page offer (开屏广告, type 6) is on sale until a start-page
                // ad (3525's) is bought (paid through 3527), then sold out (已抢空) for every user; each
                // offer's reminder (is_remind) is the user's latest setting of it (3542, advert_reminds)
                for (JsonElement offer : data.getAsJsonObject().getAsJsonArray("list")) {
                    for (JsonElement r : server.record("advert_reminds").getAsJsonArray("data")) {
                        if (user == null || !text(r, "broker_uid").equals(text(user, "broker_uid")) || !text(r, "type").equals(text(offer, "type"))) continue;
                        offer.getAsJsonObject().addProperty("is_remind", "1".equals(text(r, "is_remind")));
                        break;
                    }
                }
                for (JsonElement a : server.record("v3_3544").getAsJsonArray("data")) {
                    if (!"merchant_bootstrap_order".equals(text(a, "category")) || "待支付".equals(text(a, "status_format"))) continue;
                    for (JsonElement offer : data.getAsJsonObject().getAsJsonArray("list")) {
                        if ("6".equals(text(offer, "type"))) offer.getAsJsonObject().addProperty("sale_status", false);
                    }
                }
                return data;
            case "open_phone": {
                // FINANCE_CUSTOME_PHONE_OPEN 1123: the posted customer's number (finance_phones) is
                // shown to the user (MobileBean), and his record (1111) shows it from then on
                JsonObject records = server.record("v5_1111"), phone = null;
                for (JsonElement p : server.record("finance_phones").getAsJsonArray("data")) {
                    if (text(p, "customer_id").equals(text(posted, "customer_id"))) phone = p.getAsJsonObject();
                }
                if (phone == null) return new JsonObject();
                for (JsonElement r : records.getAsJsonObject("data").getAsJsonArray("records")) {
                    if (!text(r, "customer_id").equals(text(posted, "customer_id"))) continue;
                    r.getAsJsonObject().getAsJsonObject("customer").addProperty("is_show_phone", true);
                    r.getAsJsonObject().getAsJsonObject("customer").add("customer_mobile", phone.get("mobile"));
                }
                server.save("v5_1111", records);
                return phone;
            }
            case "finance_status": {
                // FINANCE_CHANGE_STATUS 1122: the posted customer's record (1111) reaches the posted
                // status: its step is done (selected, with the remark and the time) and in progress
                JsonObject records = server.record("v5_1111");
                for (JsonElement r : records.getAsJsonObject("data").getAsJsonArray("records")) {
                    if (!text(r, "customer_id").equals(text(posted, "customer_id"))) continue;
                    for (JsonElement l : r.getAsJsonObject().getAsJsonArray("line")) {
                        JsonObject step = l.getAsJsonObject();
                        boolean chosen = text(step, "status").equals(text(posted, "status"));
                        step.addProperty("flag", chosen ? 1 : 0);
                        if (!chosen) continue;
                        step.addProperty("selected", true);
                        step.addProperty("selectable", false);
                        step.addProperty("note", text(posted, "remark"));
                        step.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    }
                }
                server.save("v5_1111", records);
                return data;
            }
            case "packet_years": {
                // CHOOSE_YEARS 3352: the years of the user's own packets, sent (type 1: 3341) or
                // received (type 2: 3342), and this year, latest first
                boolean sent = "1".equals(text(posted, "type"));
                java.util.TreeSet<String> years = new java.util.TreeSet<String>(java.util.Collections.reverseOrder());
                years.add(new SimpleDateFormat("yyyy").format(new Date()));
                for (JsonElement r : server.record(sent ? "v3_3341" : "v3_3342").getAsJsonObject("data").getAsJsonArray("list")) {
                    if (text(r, sent ? "broker_uid" : "receiver_uid").equals(text(user, "broker_uid"))) years.add(text(r, "search_time"));
                }
                JsonArray out = new JsonArray();
                for (String y : years) out.add(y);
                return out;
            }
            case "nearby": {
                // decorate list 3359, 附近 (is_near 1): the companies within 10 km of the posted
                // lat/lng, nearest first (no place posted: as they are)
                if (!"1".equals(text(posted, "is_near")) || text(posted, "lat").isEmpty()) return data;
                final double lat = number(posted, "lat"), lng = number(posted, "lng");
                List<JsonObject> near = new ArrayList<JsonObject>();
                for (JsonElement c : data.getAsJsonObject().getAsJsonArray("list")) {
                    if (km(c.getAsJsonObject(), lat, lng) <= 10) near.add(c.getAsJsonObject());
                }
                java.util.Collections.sort(near, new java.util.Comparator<JsonObject>() {
                    public int compare(JsonObject a, JsonObject b) {
                        return Double.compare(km(a, lat, lng), km(b, lat, lng));
                    }
                });
                JsonArray out = new JsonArray();
                for (JsonObject c : near) out.add(c);
                data.getAsJsonObject().add("list", out);
                return data;
            }
            default:
                throw new IllegalArgumentException("no computed answer " + name);
        }
    }

    /** Puts a deal first in the user's (uid) deals of that pay_type (DEAL_RECORD 3545: 1 advert
     * coins, 2 cash), with the time. */
    private static void deal(ApiServer server, String uid, String payType, String title, String count) {
        JsonObject record = server.record("v3_3545"), row = new JsonObject();
        row.addProperty("broker_uid", uid);
        row.addProperty("pay_type", payType);
        row.addProperty("title", title);
        row.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        row.addProperty("count", count);
        ApiServer.prepend(record.getAsJsonArray("data"), row);
        server.save("v3_3545", record);
    }

    /** The user's wallet balance: the record's (sendtotalmoney 1028) until they pay from it (pay_packet). */
    private static double wallet(JsonObject user, ApiServer server) {
        return user.has("wallet") ? number(user, "wallet") : number(server.record("v3_1028").getAsJsonObject("data"), "total");
    }

    /** The user's decoration wallet balance: the record's (myMoney 4171) until he withdraws from it. */
    private static double decWallet(JsonObject user, ApiServer server) {
        return user != null && user.has("dec_wallet") ? number(user, "dec_wallet") : number(server.record("v4_4171").getAsJsonObject("data"), "account");
    }

    /** The user's row among the packet's receivers (one who grabbed it with no login: uid ""), or null. */
    private static JsonObject receiver(JsonObject info, JsonObject user) {
        for (JsonElement r : receivers(info)) {
            if (text(r, "broker_uid").equals(user == null ? "" : text(user, "broker_uid"))) return r.getAsJsonObject();
        }
        return null;
    }

    /** Those who grabbed the group or official packet (its bonus_info) so far. */
    private static JsonArray receivers(JsonObject info) {
        return info.has("receive_broker_list") ? info.getAsJsonArray("receive_broker_list") : new JsonArray();
    }

    /** How many shares the group or official packet (its bonus_info) is split into. */
    private static int shares(JsonObject info) {
        return info.has("s_count") ? info.get("s_count").getAsInt() : 1;
    }

    /** The one-to-one (3337) or group (3339) packet of the bonus id, or null. */
    private static JsonObject packet(ApiServer server, String id) {
        for (String key : new String[]{"v3_3337", "v3_3339"}) {
            for (JsonElement p : server.record(key).getAsJsonObject("data").getAsJsonArray("packets")) {
                if (text(p, "bonus_id").equals(id)) return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** A packet as a row of my received packets (3342): its sender, my money, the category. */
    private static JsonObject received(JsonObject packet, JsonObject info, String money, String category) {
        JsonObject row = new JsonObject();
        row.addProperty("bonus_id", text(packet, "bonus_id"));
        row.addProperty("broker_name", text(info, "broker_name"));
        row.addProperty("money", money);
        row.addProperty("is_best", 0);
        row.addProperty("category", category);
        return row;
    }

    /** Puts the packet row first in the user's (owner field) sent (3341) or received (3342) packets,
     * with the time and its year (search_time), unless the user has it there already. */
    private static void keepPacket(ApiServer server, String key, String owner, JsonObject row, JsonObject user) {
        if (user == null) return;
        JsonObject record = server.record(key);
        JsonArray list = record.getAsJsonObject("data").getAsJsonArray("list");
        for (JsonElement r : list) {
            if (text(r, "bonus_id").equals(text(row, "bonus_id")) && text(r, owner).equals(text(user, "broker_uid"))) return;
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        row.addProperty(owner, text(user, "broker_uid"));
        row.addProperty("v3_3341".equals(key) ? "create_time" : "r_time", now);
        row.addProperty("search_time", now.substring(0, 4));
        ApiServer.prepend(list, row);
        server.save(key, record);
    }

    /** QIANDAO 3170: the day's sign-in: once a day (ISQIANDAO 3172) the sign-in task (the first of
     * TASK_SEVEN 4065) is done and its points (the number in its "value") go to the user's score
     * (MY_INTEGRAL 3150) and first in their points history (3154, today's score counts them);
     * answers {"status": 1 signed now / 0 already signed, "total": the score}. */
    private static JsonElement signIn(JsonObject user, ApiServer server) {
        JsonObject out = new JsonObject();
        boolean already = user == null || signedToday(user, server);
        if (!already) {
            JsonObject task = server.record("v3_4065").getAsJsonArray("data").get(0).getAsJsonObject();
            long add = Long.parseLong(task.get("value").getAsString().replaceAll("\\D", ""));
            user.addProperty("score", String.valueOf((long) number(user, "score") + add));
            server.saveUser(text(user, "app_id"), user);
            pointsRow(server, user, "+" + add, text(task, "label"));
        }
        out.addProperty("status", already ? 0 : 1);
        out.addProperty("total", text(user, "score"));
        return out;
    }

    /** Today's date as the records write it ("2026-12-16"). */
    private static String dateToday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The user's rows of today in the points history (3154). */
    private static List<JsonObject> today(JsonObject user, ApiServer server) {
        String day = dateToday();
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonElement r : server.record("v3_3154").getAsJsonArray("data")) {
            if (user != null && text(r, "broker_uid").equals(text(user, "broker_uid")) && text(r, "add_time").startsWith(day)) rows.add(r.getAsJsonObject());
        }
        return rows;
    }

    /** Whether the user has today's sign-in row (the first task's label, TASK_SEVEN 4065) in 3154. */
    private static boolean signedToday(JsonObject user, ApiServer server) {
        String signIn = text(server.record("v3_4065").getAsJsonArray("data").get(0), "label");
        for (JsonObject r : today(user, server)) {
            if (text(r, "desc").equals(signIn)) return true;
        }
        return false;
    }

    /** INTEGRAL_EXCHANGE 3152: the goods of the posted pid (INTEGRAL_SHOP_GOODS 3146) at its price
     * (its discount_score where it is discounted, else its score) is taken off the user's score
     * (MY_INTEGRAL 3150) and goes first in their exchange history (3153) with its name and image and
     * the time, and in their points history (3154); the goods' stock (total) is one less for all;
     * answers the record's data, or status 0 when the goods are unknown or the points too few. */
    private static JsonElement exchange(JsonObject posted, JsonElement data, JsonObject user, ApiServer server) {
        JsonObject goods = null, shop = server.record("v3_3146");
        for (JsonElement g : shop.getAsJsonArray("data")) {
            if (text(g, "id").equals(text(posted, "pid"))) goods = g.getAsJsonObject();
        }
        String discount = goods == null ? "" : text(goods, "discount");
        long price = goods == null ? 0 : (long) number(goods, discount.isEmpty() || "0".equals(discount) ? "score" : "discount_score");
        long left = (long) number(user, "score") - price;
        if (goods == null || user == null || left < 0) {
            JsonObject out = new JsonObject();
            out.addProperty("status", 0);
            out.addProperty("msg", goods == null ? "商品不存在" : "七贝不足");
            return out;
        }
        user.addProperty("score", String.valueOf(left));
        server.saveUser(text(user, "app_id"), user);
        goods.addProperty("total", (long) number(goods, "total") - 1);
        server.save("v3_3146", shop);
        JsonObject history = server.record("v3_3153");
        long id = 0;
        for (JsonElement r : history.getAsJsonArray("data")) id = Math.max(id, r.getAsJsonObject().get("id").getAsLong());
        JsonObject row = new JsonObject();
        row.addProperty("id", id + 1);
        row.add("name", goods.get("name"));
        row.add("image", goods.get("image"));
        row.addProperty("score", String.valueOf(price));
        row.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        row.addProperty("broker_uid", text(user, "broker_uid"));
        ApiServer.prepend(history.getAsJsonArray("data"), row);
        server.save("v3_3153", history);
        pointsRow(server, user, "-" + price, "兑换" + text(goods, "name"));
        return data;
    }

    /** A row first in the user's points history (INTEGRAL_HISTORY 3154): the points, what for, the time. */
    private static void pointsRow(ApiServer server, JsonObject user, String score, String desc) {
        JsonObject history = server.record("v3_3154");
        JsonObject row = new JsonObject();
        row.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        row.addProperty("score", score);
        row.addProperty("desc", desc);
        row.addProperty("broker_uid", text(user, "broker_uid"));
        ApiServer.prepend(history.getAsJsonArray("data"), row);
        server.save("v3_3154", history);
    }

    // ------------------------------------------------------------------ headlines

    /** WPUBLISH 3375, after its store put the post first in the feed (v3_3371): the post is the
     * poster's (its nested "broker" is the logged-in user), and each posted image id becomes a
     * thumbnail: the reposted post's own thumbnail of that id, else the next uploaded image's URL
     * (the store's "urls" made "images" the uploads' URLs). */
    private static JsonElement newHeadline(JsonObject posted, JsonElement data, JsonObject user, ApiServer server) {
        JsonObject feed = server.record("v3_3371");
        JsonArray rows = feed.getAsJsonArray("data");
        if (rows.size() == 0) return data;
        JsonObject row = rows.get(0).getAsJsonObject();
        if (user != null) row.add("broker", poster(user, true));
        JsonObject parent = null;
        for (JsonElement r : rows) {
            if (text(r, "id").equals(text(posted, "parent_id")) && !text(posted, "parent_id").isEmpty()) parent = r.getAsJsonObject();
        }
        JsonArray urls = row.has("images") && row.get("images").isJsonArray() ? row.getAsJsonArray("images") : new JsonArray();
        JsonArray ids = posted.has("images") && posted.get("images").isJsonArray() ? posted.getAsJsonArray("images") : new JsonArray();
        JsonArray thumbs = new JsonArray();
        JsonArray images = new JsonArray();
        int next = 0;
        for (JsonElement id : ids) {
            JsonObject own = null;
            for (JsonElement t : parent == null || !parent.has("thumbnails") ? new JsonArray() : parent.getAsJsonArray("thumbnails")) {
                if (text(t, "id").equals(id.getAsString())) own = t.getAsJsonObject().deepCopy();
            }
            if (own != null) {
                if (next < urls.size() && urls.get(next).getAsString().equals(text(own, "url"))) next++;
            } else {
                if (next >= urls.size()) continue;
                String url = urls.get(next++).getAsString();
                own = new JsonObject();
                own.add("id", id);
                own.addProperty("thumb", url);
                own.addProperty("url", url);
                own.addProperty("image_width", 720);
                own.addProperty("image_height", 540);
                own.addProperty("GIF", false);
            }
            thumbs.add(own);
            images.add(own.get("url"));
        }
        if (ids.size() > 0) {
            row.add("thumbnails", thumbs);
            row.add("images", images);
        }
        server.save("v3_3371", feed);
        return data;
    }

    /** HOUSEACTIVITY 3424, after its store put the post first in the house's posts (v3_3425): each
     * uploaded image (the store's "urls" made "images" their URLs) is one of its thumbs. */
    private static JsonElement newHousePost(JsonElement data, ApiServer server) {
        JsonObject record = server.record("v3_3425");
        JsonObject row = record.getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        JsonArray thumbs = new JsonArray();
        for (JsonElement url : row.getAsJsonArray("images")) {
            JsonObject t = new JsonObject();
            t.add("thumb", url);
            t.add("url", url);
            t.addProperty("image_width", 720);
            t.addProperty("image_height", 540);
            t.addProperty("gIF", false);
            thumbs.add(t);
        }
        row.add("thumbs", thumbs);
        server.save("v3_3425", record);
        return data;
    }

    /** The logged-in user as a post's or a comment's "broker". */
    private static JsonObject poster(JsonObject user, boolean headline) {
        JsonObject b = new JsonObject();
        b.addProperty("broker_uid", text(user, "broker_uid"));
        b.addProperty("stage_name", text(user, "stage_name").isEmpty() ? text(user, "broker_name") : text(user, "stage_name"));
        b.addProperty("favicon", text(user, "favicon"));
        if (headline) {
            b.addProperty("broker_mobile", text(user, "broker_phone"));
            b.addProperty("level", "3");
            b.addProperty("is_micro", false);
        } else b.addProperty("reply_stage_name", "");
        return b;
    }

    /** WCOMMENTSPUBLISH 3377: a comment (comment_id 0) goes first in the headline's comments
     * (v3_3382); a reply goes under the comment it answers (a reply to a reply: under the same
     * comment, naming whom it answers). Either is the poster's. */
    private static JsonElement comment(JsonObject posted, JsonElement data, JsonObject user, ApiServer server) {
        JsonObject record = server.record("v3_3382");
        JsonArray comments = record.getAsJsonArray("data");
        long max = 0;
        JsonObject top = null;
        String answered = null;
        String to = text(posted, "comment_id");
        for (JsonElement c : comments) {
            max = Math.max(max, Long.parseLong(text(c, "id")));
            if (text(c, "id").equals(to)) top = c.getAsJsonObject();
            for (JsonElement r : c.getAsJsonObject().getAsJsonArray("comment_level")) {
                max = Math.max(max, Long.parseLong(text(r, "id")));
                if (text(r, "id").equals(to)) {
                    top = c.getAsJsonObject();
                    answered = text(r.getAsJsonObject().get("broker"), "stage_name");
                }
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", max + 1);
        row.addProperty("content", text(posted, "content"));
        row.addProperty("created", System.currentTimeMillis() / 1000);
        row.addProperty("expanded", false);
        row.add("broker", user == null ? new JsonObject() : poster(user, false));
        if (top != null) {
            row.add("parent_id", top.get("id"));
            row.getAsJsonObject("broker").addProperty("reply_stage_name",
                    answered != null ? answered : text(top.get("broker"), "stage_name"));
            top.getAsJsonArray("comment_level").add(row);
        } else {
            row.addProperty("headline_id", text(posted, "headline_id"));
            row.addProperty("is_hot", false);
            row.add("comment_level", new JsonArray());
            ApiServer.prepend(comments, row);
        }
        server.save("v3_3382", record);
        return data;
    }

    /** DELETE_COMMENT 3386: the comment (with its replies) or the reply goes; its headline's
     * comment_num (v3_3371) drops by as many; the answer is that count (CommentsBean). */
    private static JsonElement deleteComment(JsonObject posted, ApiServer server) {
        JsonObject record = server.record("v3_3382");
        JsonArray comments = record.getAsJsonArray("data");
        String id = text(posted, "comment_id");
        String headline = null;
        int gone = 0;
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i).getAsJsonObject();
            JsonArray replies = c.getAsJsonArray("comment_level");
            if (text(c, "id").equals(id)) {
                gone = 1 + replies.size();
                headline = text(c, "headline_id");
                comments.remove(i);
                continue;
            }
            for (int k = replies.size() - 1; k >= 0; k--) {
                if (!text(replies.get(k), "id").equals(id)) continue;
                replies.remove(k);
                gone = 1;
                headline = text(c, "headline_id");
            }
        }
        server.save("v3_3382", record);
        JsonObject out = new JsonObject();
        JsonObject feed = server.record("v3_3371");
        for (JsonElement h : feed.getAsJsonArray("data")) {
            if (!text(h, "id").equals(headline)) continue;
            JsonObject row = h.getAsJsonObject();
            row.addProperty("comment_num", Math.max(0, row.get("comment_num").getAsInt() - gone));
            out.add("comment_num", row.get("comment_num"));
        }
        server.save("v3_3371", feed);
        return out;
    }

    /** WVEDIOUPLOAD 3372: a new video id (after the highest "vid-N" of the VOD library, the
     * record's "videos"), kept in the library with the posted title, and an upload address naming
     * it (the VOD upload stand-in keeps the upload under that id). */
    private static JsonElement vodUpload(JsonObject posted, JsonElement data, ApiServer server) {
        JsonObject record = server.record("v3_3372");
        JsonArray videos = record.getAsJsonObject("data").getAsJsonArray("videos");
        long max = 0;
        for (JsonElement v : videos) {
            String vid = text(v, "VideoId");
            if (vid.matches("vid-\\d+")) max = Math.max(max, Long.parseLong(vid.substring(4)));
        }
        String vid = "vid-" + (max + 1);
        JsonObject video = new JsonObject();
        video.addProperty("VideoId", vid);
        video.addProperty("Title", text(posted, "title"));
        video.addProperty("CoverURL", text(posted, "coverURL"));
        video.addProperty("Duration", 0.0);
        video.addProperty("Status", "Normal");
        video.addProperty("PlayAuth", "local-play");
        video.addProperty("FileURL", "");
        videos.add(video);
        server.save("v3_3372", record);
        JsonObject out = data.getAsJsonObject();
        out.remove("videos");
        out.addProperty("VideoId", vid);
        out.addProperty("UploadAddress", text(out, "UploadAddress") + "/" + vid);
        return out;
    }

    // ------------------------------------------------------------------ editions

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

    /** A transfer: the posted customers (none posted: all of the source's) of the customers list whose
     * counselor is the source (a null source: any, all the list's) move to the goal adviser (their
     * counselor_id becomes the goal's); their ids are added to moved; answers the two advisers' counts
     * after it (TransferBean), counted there. */
    private static JsonElement transfer(ApiServer server, String listKey, String at, String source, String goal,
                                        JsonElement customers, List<String> moved) {
        JsonObject list = server.record(listKey);
        JsonArray rows = at.isEmpty() ? list.getAsJsonArray("data") : list.getAsJsonObject("data").getAsJsonArray(at);
        List<String> picked = customers == null ? null : ids(customers);
        for (JsonElement r : rows) {
            JsonObject row = r.getAsJsonObject();
            if (source != null && !source.equals(text(row.get("counselor_id"))) || picked != null && !picked.contains(text(row.get("id")))) continue;
            row.addProperty("counselor_id", goal);
            moved.add(text(row.get("id")));
        }
        server.save(listKey, list);
        JsonObject out = new JsonObject();
        out.addProperty("source_broker", source == null ? rows.size() : count(rows, "counselor_id", source));
        out.addProperty("target_broker", count(rows, "counselor_id", goal));
        return out;
    }

    /** The company's customers: the finance company's (1101) or the decoration company's (4002). */
    private static JsonArray customers(ApiServer server, boolean finance) {
        return finance ? server.record("v5_1101").getAsJsonObject("data").getAsJsonArray("customers") : server.record("v4_4002").getAsJsonArray("data");
    }

    /** The decoration customers (4002) of the user's company (his decorator_company_id), as 4002 lists them for him; none: all. */
    private static JsonArray customers(ApiServer server, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonElement c : customers(server, false)) {
            if (text(user, "decorator_company_id").isEmpty() || text(c, "decoration_company").equals(text(user, "decorator_company_id"))) rows.add(c);
        }
        return rows;
    }

    /** How many of the rows have that value in that field. */
    private static int count(JsonArray rows, String field, String value) {
        int n = 0;
        for (JsonElement r : rows) {
            if (text(r, field).equals(value)) n++;
        }
        return n;
    }

    /** The customers of the rows whose counselor is who (null: all), as the transfer screens list them. */
    private static JsonArray customersOf(JsonArray rows, String who, String name, String mobile) {
        JsonArray out = new JsonArray();
        for (JsonElement r : rows) {
            if (who != null && !text(r, "counselor_id").equals(who)) continue;
            JsonObject c = new JsonObject();
            c.add("uid", r.getAsJsonObject().get("id"));
            c.add("name", r.getAsJsonObject().get(name));
            c.add("mobile", r.getAsJsonObject().get(mobile));
            c.addProperty("checked", false);
            out.add(c);
        }
        return out;
    }

    /** A finance company's advisers as 1117 lists them: the rows (1117's records, as narrowed) and
     * first, once each, those who accepted the invitation of that company (an empty one: any), whom
     * 1035 keeps among the company's advisers (1112's consultants, with its company_id). */
    private static JsonArray financeAdvisers(ApiServer server, JsonArray rows, String company) {
        JsonArray out = new JsonArray();
        for (JsonElement c : server.record("v5_1112").getAsJsonObject("data").getAsJsonArray("consultant")) {
            String uid = text(c, "broker_uid"), of = text(c, "company_id");
            if (of.isEmpty() || !company.isEmpty() && !of.equals(company) || adviser(rows, uid) != null || adviser(out, uid) != null) continue;
            JsonObject a = new JsonObject();
            a.addProperty("broker_uid", uid);
            for (String[] f : new String[][]{{"broker_name", "broker_name"}, {"broker_mobile", "broker_mobile"}, {"avatar", "avatar"},
                    {"counselor_name", "broker_name"}, {"counselor_mobile", "broker_mobile"}, {"counselor_favicon", "avatar"}}) a.addProperty(f[0], text(c, f[1]));
            a.addProperty("checked", false);
            a.addProperty("check", false);
            out.add(a);
        }
        out.addAll(rows);
        return out;
    }

    /** The adviser of that broker_uid among the finance company's (an empty one: any), as 1117 lists
     * them unnarrowed (financeAdvisers of all its rows), or null. */
    private static JsonObject financeAdviser(ApiServer server, String company, String uid) {
        return adviser(financeAdvisers(server, server.record("v5_1117").getAsJsonArray("data"), company), uid);
    }

    /** The adviser of that broker_uid in the advisers' list, or null. */
    private static JsonObject adviser(JsonArray advisers, String uid) {
        for (JsonElement a : advisers) {
            if (text(a, "broker_uid").equals(uid)) return a.getAsJsonObject();
        }
        return null;
    }

    /** A broker as a finance record names one: name, mobile, avatar. */
    private static JsonObject person(JsonObject broker) {
        JsonObject p = new JsonObject();
        p.add("broker_name", broker.get("broker_name"));
        p.add("broker_mobile", broker.get(broker.has("broker_mobile") ? "broker_mobile" : "broker_phone"));
        p.addProperty("avatar", text(broker, broker.has("avatar") ? "avatar" : "head_img"));
        return p;
    }

    /** A finance recommendation (1110) of a customer to the adviser found (1117, the posted
     * consultant): the customer goes, under one new id, first in the company's customers (1101,
     * 待跟进, that adviser its counselor), as its record (1111, 已推荐) and first in the recommender's
     * own (1120); its phone is shown where the recommender allows it (is_show_phone 1), else masked.
     * Answers the adviser with their customers counted, and the new id as buyer_id. */
    private static JsonElement recommend(JsonObject posted, JsonObject adviser, JsonObject user, ApiServer server) {
        JsonObject home = server.record("v5_1101"), records = server.record("v5_1111"), mine = server.record("v5_1120");
        JsonArray customers = home.getAsJsonObject("data").getAsJsonArray("customers");
        JsonArray details = records.getAsJsonObject("data").getAsJsonArray("records");
        long id = 0;
        for (JsonElement c : customers) id = Math.max(id, c.getAsJsonObject().get("id").getAsLong());
        for (JsonElement c : details) id = Math.max(id, Long.parseLong(text(c, "customer_id")));
        for (JsonElement c : mine.getAsJsonArray("data")) id = Math.max(id, Long.parseLong(text(c, "customer_id")));
        id++;
        String product = "", company = "", companyName = "";
        for (JsonElement p : server.record("v5_1115").getAsJsonArray("data")) {
            if (product.isEmpty() && text(p, "product_id").equals(text(posted, "product_id"))) {
                product = text(p, "product_name");
                company = text(p, "company_id");
            }
        }
        for (JsonElement c : server.record("v5_1106").getAsJsonArray("data")) {
            if (text(c, "company_id").equals(company)) companyName = text(c, "company_name");
        }
        Date now = new Date();
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now), mobile = text(posted, "mobile");
        boolean shown = "1".equals(text(posted, "is_show_phone"));
        String seen = shown || mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
        JsonObject me = user == null ? new JsonObject() : user;

        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("counselor_id", text(adviser, "broker_uid"));
        row.addProperty("avatar", text(me, "head_img"));
        row.addProperty("show_broker_name", text(me, "broker_name"));
        row.addProperty("broker_mobile", text(me, "broker_phone"));
        row.addProperty("show_customer_name", text(posted, "name"));
        row.addProperty("search", text(posted, "name"));
        row.addProperty("product_id", text(posted, "product_id"));
        row.addProperty("status", "1");
        row.addProperty("show_product_name", product);
        row.addProperty("show_customer_mobile", seen);
        row.addProperty("show_recommend_at", at);
        row.addProperty("show_customer_status", "待跟进");
        ApiServer.prepend(customers, row);
        server.save("v5_1101", home);

        JsonObject customer = new JsonObject();
        customer.addProperty("customer_name", text(posted, "name"));
        customer.addProperty("customer_mobile", seen);
        customer.addProperty("product_name", product);
        customer.addProperty("is_show_phone", shown);
        customer.addProperty("recommend_at", at);
        String[] visits = {"亲自带客", "顾问邀约", "上门办理", "线上办理"};
        int visit = (int) number(posted, "visit_type");
        customer.addProperty("show_visit_type", visit >= 0 && visit < visits.length ? visits[visit] : "");
        customer.addProperty("show_visit_time", text(posted, "times").replaceFirst(":00$", ""));
        customer.addProperty("amount", text(posted, "amount"));
        customer.addProperty("collection_last_time", text(posted, "latest").replaceFirst(":00$", ""));
        customer.addProperty("show_address", text(posted, "address"));
        JsonObject record = new JsonObject();
        record.addProperty("customer_id", String.valueOf(id));
        record.addProperty("is_counselor", false);
        record.add("broker", person(me));
        record.add("counselor", person(adviser));
        record.add("customer", customer);
        JsonArray line = new JsonArray();
        String[] steps = {"已推荐", "已联系"};
        for (int i = 0; i < steps.length; i++) {
            JsonObject step = new JsonObject();
            step.addProperty("stage", i);
            step.addProperty("flag", i == 0 ? 1 : 0);
            step.addProperty("status", String.valueOf(i));
            step.addProperty("status_name", steps[i]);
            step.addProperty("note", "");
            step.addProperty("created_at", i == 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now) : "");
            step.addProperty("selected", i == 0);
            step.addProperty("selectable", i != 0);
            line.add(step);
        }
        record.add("line", line);
        ApiServer.prepend(details, record);
        server.save("v5_1111", records);

        JsonObject mineRow = new JsonObject();
        mineRow.addProperty("customer_id", String.valueOf(id));
        mineRow.addProperty("customer_name", text(posted, "name"));
        mineRow.addProperty("mobile", mobile);
        mineRow.addProperty("customer_status", "已推荐");
        mineRow.addProperty("status_code", "1");
        mineRow.addProperty("company_name", companyName);
        mineRow.addProperty("product_name", product);
        mineRow.addProperty("recommend_at", at.substring(0, 10));
        mineRow.addProperty("avatar", text(adviser, "avatar"));
        mineRow.addProperty("counselor_id", text(adviser, "broker_uid"));
        mineRow.addProperty("counselor_name", text(adviser, "broker_name"));
        mineRow.addProperty("counselor_mobile", text(adviser, "broker_mobile"));
        mineRow.addProperty("broker_mobile", text(me, "broker_phone"));
        ApiServer.prepend(mine.getAsJsonArray("data"), mineRow);
        server.save("v5_1120", mine);

        int n = count(customers, "counselor_id", text(adviser, "broker_uid"));
        adviser.addProperty("customers_count", n);
        adviser.addProperty("rec_customer_count", String.valueOf(n));
        adviser.addProperty("buyer_id", String.valueOf(id));
        return adviser;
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

    /** An ad's charge as its editor's payment popup computes it from the editor configuration (3519):
     * 获客 count x unit price; system message people x unit price; share reward total x money plus the
     * allies' rewards (1/7 of the money, rounded, and twice that) and the handling fee; hot, banner and
     * start page each posted city's (an id of the configuration's "area") price x days x discount; plus
     * the design fees of the "2" (made) images. */
    private static double advertCharge(JsonObject ad, JsonObject config) {
        double charge = 0;
        String category = text(ad, "category");
        JsonObject unit = configValue(config, "unit_price", null);
        double design = number(configValue(config, "detail_design_fee", null), "amount");
        if ("merchant_invitation_order".equals(category)) {
            charge = number(ad, "count") * number(configValue(config, "unit_price", text(ad, "price")), "unit_price");
        } else if ("merchant_system_message_order".equals(category)) {
            for (JsonElement c : ad.has("area") ? ad.getAsJsonArray("area") : new JsonArray()) charge += number(c.getAsJsonObject(), "people") * number(unit, "unit_price");
            if ("image".equals(text(ad, "obj_type")) && "2".equals(text(ad, "image_type"))) charge += design;
        } else if ("merchant_share_rewards_order".equals(category)) {
            double times = number(ad, "share_totalNum"), money = number(ad, "share_money");
            double ally = Math.round(0.1428571492433548 * money * 100) / 100.0;
            double fee = number(configValue(config, "handling_fee", null), "unit_price");
            charge = times * (money + 3 * ally + fee * money);
            if ("1".equals(text(ad, "share_type")) && "2".equals(text(ad, "image_type"))) charge += design;
        } else {
            JsonObject days = configValue(config, "days", text(ad, "days"));
            for (JsonElement c : config.getAsJsonArray("area")) {
                JsonObject city = c.getAsJsonObject().getAsJsonObject("value");
                if (ad.has("area") && ad.getAsJsonArray("area").contains(new JsonPrimitive(text(c, "id")))) {
                    charge += number(city, "unit_price") * number(days, "days") * number(days, "discount");
                }
            }
            if ("2".equals(text(ad, "thumbnail_image_type"))) charge += number(configValue(config, "thumbnail_design_fee", null), "amount");
            boolean detailImage = "merchant_banner_order".equals(category) ? "0".equals(text(ad, "project_type")) : "2".equals(text(ad, "project_type"));
            if (!"merchant_hot_order".equals(category) && detailImage && "2".equals(text(ad, "detail_image_type"))) charge += design;
        }
        return Math.round(charge * 100) / 100.0;
    }

    /** An ad its editor just stored (3521-3525: first of its poster's in my ads 3544, and in its
     * detail record): each posted area (the editor configuration's "area" id, or {area_id, people})
     * kept in "city" with its city name and price, and its charge (advertCharge) as pay_amount. */
    private static JsonElement storedAdvert(JsonElement data, JsonObject user, ApiServer server) {
        JsonObject config = server.record("v3_3519").getAsJsonObject("data"), ad = null;
        for (JsonElement a : server.record("v3_3544").getAsJsonArray("data")) {
            if (ad == null && user != null && text(a, "broker_uid").equals(text(user, "broker_uid"))) ad = a.getAsJsonObject();
        }
        if (ad == null) return data;
        JsonArray cities = new JsonArray();
        for (JsonElement a : ad.has("area") && ad.get("area").isJsonArray() ? ad.getAsJsonArray("area") : new JsonArray()) {
            String id = a.isJsonObject() ? text(a, "area_id") : text(a);
            JsonObject area = configValue(config, "area", id), city = new JsonObject();
            city.addProperty("area", id);
            city.addProperty("area_id", text(area, "area_id"));
            city.addProperty("city_name", text(area, "name"));
            city.addProperty("price", text(area, "unit_price"));
            if (a.isJsonObject()) city.addProperty("people", text(a, "people"));
            cities.add(city);
        }
        String amount = money(advertCharge(ad, config));
        for (String key : new String[]{"v3_3544", "v3_3546", "v3_3547", "v3_3548", "v3_3549", "v3_3550"}) {
            JsonObject record = server.record(key);
            for (JsonElement row : record.getAsJsonArray("data")) {
                if (!text(row, "id").equals(text(ad, "id"))) continue;
                row.getAsJsonObject().add("city", cities);
                row.getAsJsonObject().addProperty("pay_amount", amount);
            }
            server.save(key, record);
        }
        return data;
    }

    /** The "value" of the entry of that editor configuration list whose id is the given one (null:
     * the first entry); none: empty. */
    private static JsonObject configValue(JsonObject config, String list, String id) {
        for (JsonElement e : config.getAsJsonArray(list)) {
            if (id == null || text(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject().getAsJsonObject("value");
        }
        return new JsonObject();
    }

    /** How far the row's lat/lng lies from that place, in km (near enough for a city). */
    private static double km(JsonObject row, double lat, double lng) {
        double north = (number(row, "lat") - lat) * 111.2, east = (number(row, "lng") - lng) * 111.2 * Math.cos(Math.toRadians(lat));
        return Math.sqrt(north * north + east * east);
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

    // ------------------------------------------------------------------ circles and buildings

    /** A project's material of type "all" (v3_5111, as a building's page reads it): its videos and
     * images ("video") as video_data and its scripts ("text") as text_content, those of the posted
     * house_id (rows without one belong to every project), as a type's own list (the workbench's) is. */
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

    /** A circle event's detail (v3_3414, its event found by the posted activity_id): those signed up
     * for it ("signups" rows with that activity_id) become its member_list; is_creator is 1 only
     * where its creator_uid is the logged-in user's broker_uid. */
    private static JsonElement eventWithSignups(JsonObject posted, JsonElement data, JsonObject user) {
        JsonObject event = data.getAsJsonObject();
        JsonArray members = new JsonArray();
        String id = posted.has("activity_id") ? posted.get("activity_id").getAsString() : "";
        for (JsonElement row : event.getAsJsonArray("signups")) {
            if (id.equals(row.getAsJsonObject().get("activity_id").getAsString())) members.add(row);
        }
        event.remove("events");
        event.remove("signups");
        event.add("member_list", members);
        event.addProperty("is_creator", user != null && event.has("creator_uid") && text(event, "creator_uid").equals(text(user, "broker_uid")) ? 1 : 0);
        return event;
    }

    /** The task board's counts by the tabs' statuses (4025): of the task board customers (4023) of
     * the posted project registered in the posted dates, those of the posted counselor where it
     * counsels any of them (a counselor's buyers, 4040: his own alone, none where he counsels
     * none); as the tabs' numbers (4025), a counselor's buyers (4040) or the project's statistics
     * (4045). */
    private static JsonElement taskCounts(JsonObject posted, JsonElement data, JsonArray tabs, ApiServer server) {
        String house = text(posted, "house_id"), counselor = text(posted, "counselor_id");
        String from = text(posted, posted.has("start_time") ? "start_time" : "start_date"), to = text(posted, posted.has("end_time") ? "end_time" : "end_date");
        JsonArray rows = new JsonArray();
        boolean buyers = data.isJsonObject() && data.getAsJsonObject().has("buyers"), counsels = buyers;
        for (JsonElement c : server.record("v3_4023").getAsJsonArray("data")) {
            String day = text(c.getAsJsonObject(), "reg_time").substring(0, 10);
            if (!text(c.getAsJsonObject(), "houses_id").equals(house) || !from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
            rows.add(c);
            counsels |= text(c.getAsJsonObject(), "counselor_id").equals(counselor);
        }
        JsonArray counts = new JsonArray();
        int total = 0;
        for (JsonElement t : tabs) {
            JsonObject tab = t.getAsJsonObject();
            int n = 0;
            for (JsonElement c : rows) {
                JsonObject row = c.getAsJsonObject();
                if (text(row, "status_code").equals(text(tab, "status")) && (!counsels || text(row, "counselor_id").equals(counselor))) n++;
            }
            total += n;
            JsonObject count = data.isJsonArray() ? tab : new JsonObject();
            if (data.isJsonArray()) {
                count.addProperty("number", String.valueOf(n));
            } else if (buyers) {
                count.addProperty("label", text(tab, "status_name"));
                count.addProperty("value", n);
            } else {
                count.addProperty("status_val", text(tab, "status"));
                count.addProperty("describe", text(tab, "status_name") + " " + n + "组");
            }
            counts.add(count);
        }
        if (data.isJsonArray()) return counts;
        if (!from.isEmpty()) data.getAsJsonObject().addProperty("start_time", from); // the dates counted, as its details (4044) post them
        if (!to.isEmpty()) data.getAsJsonObject().addProperty("end_time", to);
        data.getAsJsonObject().add(buyers ? "buyers" : "status_list", counts);
        if (buyers) data.getAsJsonObject().addProperty("total", total);
        else data.getAsJsonObject().addProperty("customer_total_count", String.valueOf(total));
        return data;
    }

    /** The circles (a list, or one circle's profile) as the user sees them: is_join and is_master
     * from his member row (v3_3408: its circles_id, his phone), in the type the record keeps them,
     * and his own settings that the row keeps (is_remind 4021, is_up 4071, nickname 3421);
     * with mine, only those where he has a row, each with its 群主's phone (create_user_mobile). */
    private static JsonElement circles(JsonElement data, JsonObject user, boolean mine, ApiServer server) {
        JsonArray kept = new JsonArray();
        for (JsonElement c : data.isJsonArray() ? data.getAsJsonArray() : single(data)) {
            JsonObject circle = c.getAsJsonObject(), row = null;
            String master = "", masterName = "";
            for (JsonElement m : server.record("v3_3408").getAsJsonArray("data")) {
                JsonObject member = m.getAsJsonObject();
                if (!text(member, "circles_id").equals(text(circle, "id"))) continue;
                if (user != null && text(member, "broker_mobile").equals(text(user, "broker_phone"))) row = member;
                if ("1".equals(text(member, "is_master"))) master = text(member, "broker_mobile");
                if ("1".equals(text(member, "is_master"))) masterName = text(member, "stage_name");
            }
            if (mine && row == null) continue;
            flag(circle, "is_join", row != null);
            flag(circle, "is_master", row != null && "1".equals(text(row, "is_master")));
            for (String own : new String[]{"is_remind", "is_up", "nickname"}) if (row != null && row.has(own) && circle.has(own)) circle.add(own, row.get(own));
            if (mine) circle.addProperty("create_user_mobile", master);
            if (circle.has("master_name") && !masterName.isEmpty()) circle.addProperty("master_name", masterName); // after a 转让 (3412), the new 群主
            kept.add(circle);
        }
        return data.isJsonArray() ? kept : data;
    }

    /** A circle's profile (one with an id) as a list of one; else none. */
    private static JsonArray single(JsonElement data) {
        JsonArray one = new JsonArray();
        if (data.isJsonObject() && data.getAsJsonObject().has("id")) one.add(data);
        return one;
    }

    private static void flag(JsonObject circle, String field, boolean on) {
        JsonElement was = circle.get(field);
        if (was != null && was.isJsonPrimitive() && was.getAsJsonPrimitive().isBoolean()) circle.addProperty(field, on);
        else if (was != null && was.isJsonPrimitive() && was.getAsJsonPrimitive().isString()) circle.addProperty(field, on ? "1" : "0");
        else circle.addProperty(field, on ? 1 : 0);
    }

    /** The circle navigation tabs (v3_3403): the fixed rows and the chosen ones: the tags of the
     * user's latest save (tab_choices, kept by 3405), else the rows whose "chosen" is 1. */
    private static JsonElement chosenTabs(JsonElement data, JsonObject user, ApiServer server) {
        List<String> saved = null;
        for (JsonElement s : server.record("tab_choices").getAsJsonArray("data")) {
            if (saved == null && text(s, "broker_uid").equals(text(user, "broker_uid"))) saved = ids(s.getAsJsonObject().has("group_tag") ? s.getAsJsonObject().get("group_tag") : new JsonArray());
        }
        JsonArray kept = new JsonArray();
        for (JsonElement row : data.getAsJsonArray()) {
            JsonObject tab = row.getAsJsonObject();
            if (tab.has("fixed") || (saved != null ? saved.contains(text(tab, "id")) : "1".equals(tab.get("chosen").getAsString()))) kept.add(tab);
        }
        return kept;
    }
}
