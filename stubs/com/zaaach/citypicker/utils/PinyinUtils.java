/* Stand-in for the CityPicker library (com.zaaach.citypicker.utils.PinyinUtils): Chinese text to
 * pinyin through the platform's ICU transliterator (Han-Latin, tones and spaces dropped, lower
 * case; other characters kept), and the index letter of a pinyin string. */
package com.zaaach.citypicker.utils;

import android.icu.text.Transliterator;

public class PinyinUtils {
    private static Transliterator sTransliterator;

    /** "北京市" gives "beijingshi"; null gives "". */
    public static synchronized String getPingYin(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        if (sTransliterator == null) {
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return sTransliterator.transliterate(text).replace(" ", "");
    }

    /** The upper-case first letter of a pinyin string, or "#" when it does not start with A-Z. */
    public static String getFirstLetter(String pinyin) {
        if (pinyin == null || pinyin.isEmpty()) {
            return "#";
        }
        String first = pinyin.substring(0, 1).toUpperCase();
        return first.matches("[A-Z]") ? first : "#";
    }

    /** Same index letter as getFirstLetter. */
    public static String getLetter(String pinyin) {
        return getFirstLetter(pinyin);
    }
}
