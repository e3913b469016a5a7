/* Part of the stand-in API server (see ApiServer): the answers that a record names with "compute"
 * and that no record option computes. Each case computes its answer from the posted values, the
 * logged-in user and the records. */
package com.dorsarex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
            default:
                throw new IllegalArgumentException("no computed answer " + name);
        }
    }
}
