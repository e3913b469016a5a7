/* Part of the stand-in API server (see ApiServer): the answers that a record names with "compute"
 * and that no record option computes. Each case computes its answer from the posted values, the
 * logged-in user and the records. */
package com.dorsarex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class Computed {
    private Computed() {
    }

    static JsonElement answer(String name, JsonObject posted, JsonElement data, JsonObject user, ApiServer server) {
        switch (name) {
            case "qiandao":
                return signIn(server);
            default:
                throw new IllegalArgumentException("no computed answer " + name);
        }
    }

    /** QIANDAO 3170: the day's sign-in: once a day (ISQIANDAO 3172) the sign-in task (the first of
     * TASK_SEVEN 4065) is done and its points (the number in its "value") go to MY_INTEGRAL 3150's
     * score; answers {"status": 1 signed now / 0 already signed, "total": the score}. */
    private static JsonElement signIn(ApiServer server) {
        JsonObject signed = server.record("v3_3172");
        JsonObject points = server.record("v3_3150");
        JsonObject tasks = server.record("v3_4065");
        JsonObject score = points.getAsJsonObject("data");
        JsonObject out = new JsonObject();
        boolean already = signed.getAsJsonObject("data").get("status").getAsInt() == 1;
        if (!already) {
            JsonObject task = tasks.getAsJsonArray("data").get(0).getAsJsonObject();
            long add = Long.parseLong(task.get("value").getAsString().replaceAll("\\D", ""));
            score.addProperty("score", String.valueOf(Long.parseLong(score.get("score").getAsString()) + add));
            task.addProperty("status", true);
            signed.getAsJsonObject("data").addProperty("status", 1);
            server.save("v3_3150", points);
            server.save("v3_4065", tasks);
            server.save("v3_3172", signed);
        }
        out.addProperty("status", already ? 0 : 1);
        out.add("total", new JsonPrimitive(score.get("score").getAsString()));
        return out;
    }
}
