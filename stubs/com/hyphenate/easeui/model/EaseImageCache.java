/* Stand-in for the instant-messaging UI kit (com.hyphenate.easeui): decoded images kept in memory by
 * path (an LruCache sized in bytes). */
package com.hyphenate.easeui.model;

import android.graphics.Bitmap;
import android.util.LruCache;

public class EaseImageCache {
    private static EaseImageCache instance;
    private final LruCache<String, Bitmap> cache;

    private EaseImageCache() {
        int size = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
        cache = new LruCache<String, Bitmap>(size) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    public static synchronized EaseImageCache getInstance() {
        if (instance == null) {
            instance = new EaseImageCache();
        }
        return instance;
    }

    public Bitmap get(String key) {
        // Null keys, and in put null images, give null here, where android.util.LruCache throws
        // NullPointerException.
        return key == null ? null : cache.get(key);
    }

    public Bitmap put(String key, Bitmap image) {
        if (key == null || image == null) {
            return null;
        }
        return cache.put(key, image);
    }
}
