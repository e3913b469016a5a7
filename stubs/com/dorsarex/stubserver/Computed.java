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
            case "photosAsList":
                // A detail found in a list whose rows keep their first photo as one text (a house I
                // posted, in MY_SECOND_HOUSE): the detail reads its photos as a list.
                JsonElement photo = data.isJsonObject() ? data.getAsJsonObject().get("house_image_url") : null;
                if (photo != null && photo.isJsonPrimitive()) {
                    JsonArray photos = new JsonArray();
                    if (!photo.getAsString().isEmpty()) photos.add(photo);
                    data.getAsJsonObject().add("house_image_url", photos);
                }
                return data;
            default:
                throw new IllegalArgumentException("no computed answer " + name);
        }
    }
}
