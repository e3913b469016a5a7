/* Stand-in for the instant-messaging UI kit (com.hyphenate.easeui): turns emoticon codes in a text
 * into image spans. The codes come from the emoticon groups added to EaseEmojiconMenu. */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.LinkedHashMap;
import java.util.Map;

public class EaseSmileUtils {
    private static final Map<String, Integer> patterns = new LinkedHashMap<String, Integer>();

    /** Registers an emoticon code (e.g. "[:)]") and the drawable shown for it. */
    public static synchronized void addPattern(String emojiText, int icon) {
        if (emojiText != null && emojiText.length() > 0 && icon != 0) {
            patterns.put(emojiText, icon);
        }
    }

    public static synchronized Spannable getSmiledText(Context context, CharSequence text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        String s = spannable.toString();
        for (Map.Entry<String, Integer> e : patterns.entrySet()) {
            int from = 0;
            int at;
            while ((at = s.indexOf(e.getKey(), from)) >= 0) {
                int end = at + e.getKey().length();
                if (spannable.getSpans(at, end, ImageSpan.class).length == 0) {
                    spannable.setSpan(new ImageSpan(context, e.getValue()), at, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                from = end;
            }
        }
        return spannable;
    }
}
