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
            case "listsFromTexts":
                // A detail found in a list whose rows keep photos, facilities and upload ids as one
                // comma-joined text (as the list reads them): the detail reads them as lists.
                for (String field : new String[]{"house_image_url", "house_facility", "house_image_id"}) {
                    JsonElement text = data.isJsonObject() ? data.getAsJsonObject().get(field) : null;
                    if (text == null || !text.isJsonPrimitive()) continue;
                    JsonArray list = new JsonArray();
                    for (String one : text.getAsString().split(",")) {
                        if (!one.isEmpty()) list.add(one);
                    }
                    data.getAsJsonObject().add(field, list);
                }
                return data;
            default:
                throw new IllegalArgumentException("no computed answer " + name);
        }
    }
}
