package com.dorsarex.sevendoor.publish.util;

import java.util.Locale;

/**
 * Tells image sources apart by their URI scheme.
 */
public class ImageDownloader {
    public enum Scheme {
        HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

        private final String prefix;

        Scheme(String scheme) {
            prefix = scheme + "://";
        }

        /** The scheme of uri; UNKNOWN for null, plain paths and other schemes. */
        public static Scheme ofUri(String uri) {
            if (uri != null) {
                String lower = uri.toLowerCase(Locale.US);
                for (Scheme s : values()) {
                    if (s != UNKNOWN && lower.startsWith(s.prefix)) {
                        return s;
                    }
                }
            }
            return UNKNOWN;
        }
    }
}
