/* Stand-in for the JPush SDK (cn.jpush.android.api): no push service can be reached; the alias and
 * tags are kept on this device (answered with code 0 on the main thread) and stopPush drops them. */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final int MAX_TAG_LENGTH = 40;

    private static String sAlias;
    private static Set<String> sTags = Collections.emptySet();

    /** Keeps the tags that are not empty, not too long and made only of letters, digits and _@!#$&*+=.| */
    public static Set<String> filterValidTags(Set<String> tags) {
        Set<String> valid = new LinkedHashSet<>();
        if (tags == null) {
            return valid;
        }
        for (String tag : tags) {
            if (tag != null && !tag.isEmpty() && tag.length() <= MAX_TAG_LENGTH
                    && tag.matches("[\\p{L}\\p{N}_@!#$&*+=.|]+")) {
                valid.add(tag);
            }
        }
        return valid;
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
            final TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            sAlias = alias;
            sTags = tags == null ? Collections.<String>emptySet() : new LinkedHashSet<>(tags);
        }
        Log.d(TAG, "alias " + alias + " tags " + tags);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }

    public static synchronized void stopPush(Context context) {
        Log.d(TAG, "push stopped for alias " + sAlias + " tags " + sTags);
        sAlias = null;
        sTags = Collections.emptySet();
    }
}
