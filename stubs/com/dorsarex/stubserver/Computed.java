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
            default:
                throw new IllegalArgumentException("no computed answer " + name);
        }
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
