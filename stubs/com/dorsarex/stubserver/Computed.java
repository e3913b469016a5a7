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
            default:
                throw new IllegalArgumentException("no computed answer " + name);
        }
    }
}
