/* Stand-in for the instant-messaging client SDK (com.hyphenate.util): the folders where chat files
 * (images, voice) are kept on this device. EMClient.init points it at the app's files folder;
 * before that it uses a folder under java.io.tmpdir. */
package com.hyphenate.util;

import android.content.Context;

import java.io.File;

public class PathUtil {
    private static PathUtil instance;
    private File base;

    public static synchronized PathUtil getInstance() {
        if (instance == null) {
            instance = new PathUtil();
        }
        return instance;
    }

    /** Called by EMClient.init: chat files go under the app's own files folder. */
    public void initDirs(Context context) {
        base = new File(context.getFilesDir(), "chat");
    }

    private File dir(String name) {
        if (base == null) {
            base = new File(System.getProperty("java.io.tmpdir"), "hyphenate");
        }
        File f = new File(base, name);
        if (!f.exists()) {
            f.mkdirs();
        }
        return f;
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getVoicePath() {
        return dir("voice");
    }
}
