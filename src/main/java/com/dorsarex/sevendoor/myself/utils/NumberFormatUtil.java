/*
 * Converts numbers into Chinese numeral text. formatInteger writes an int with place units and 万/亿
 * group markers. formatFractionalPart maps each digit directly. formatDecimal splits a double's
 * printed form at the point and joins the two results with a dot.
 */
package com.dorsarex.sevendoor.myself.utils;

public class NumberFormatUtil {

    /** 处理十进制/
        零一二三四五六七八九十百千万亿* */
        static String[] units = {"", "十", "百", "千", "万", "十万",
                "百万", "千万", "亿", "十亿", "百亿", "千亿","万亿"};

        static char[] numArray = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};


        /**
         * 整数部分按十进制转换
         */
        public static String formatInteger(int val) {

            char[] valArray = String.valueOf(val).toCharArray();
            int valArrayLen = valArray.length;

            StringBuilder valStrBuilder = new StringBuilder();
            // pendingZero remembers a skipped run of zeros; sectionNonZero records whether the
            // current four-digit group produced any digit, so an all-zero group gets no 万.
            boolean pendingZero = false;
            boolean sectionNonZero = false;

            for (int i = 0; i < valArrayLen; ++i) {
                // Each character is parsed as one digit, so val must be non-negative: a leading
                // minus sign makes Integer.valueOf throw NumberFormatException.
                int idx = Integer.valueOf("" + valArray[i]);
                boolean isCurrZero = (0 == idx);
                int pos = (valArrayLen - 1) - i;
                String unit = units[pos % 4];
                if (isCurrZero) {
                    // A run of zeros yields one 零 before the next non-zero digit, e.g. 1005 gives 一千零五.
                    if (i > 0) {
                        pendingZero = true;
                    } else {
                        valStrBuilder.append(numArray[idx]);
                    }
                } else {
                    if (pendingZero) {
                        valStrBuilder.append(numArray[0]);
                        pendingZero = false;
                    }
                    valStrBuilder.append(numArray[idx]);
                    valStrBuilder.append(unit);
                    sectionNonZero = true;
                }
                // At a group boundary, pos 4 or 8, units[pos] appends 万 or 亿. Trace 10005: 一 at
                // pos 4, then 万; three zeros set pendingZero; then 零五 follows, giving 一万零五. The
                // value 10 gives 一十, because a leading 1 is kept.
                if (pos % 4 == 0) {
                    if (pos > 0 && sectionNonZero) {
                        valStrBuilder.append(units[pos]);
                    }
                    sectionNonZero = false;
                }
            }

            return valStrBuilder.toString();
        }

        /**
         * 将要转换的数字写成小数，先得到整数部分和小数部分，将小数部分每个数字直接对应表达即可
         *
         * @param valDecimalPart 小数
         */
        public static String formatDecimal(double valDecimalPart) {
            // String.valueOf must print plain decimal notation; a form such as 1.0E7 leaves 0E7
            // after the point, and Integer.valueOf throws.
            String valStr = String.valueOf(valDecimalPart);

            int indexOf = valStr.indexOf(".");

            String intStr =valStr.substring(0, indexOf);
            String decimalStr = valStr.substring(indexOf + 1);

            int integerValue = Integer.valueOf(intStr);
            int decimalValue = Integer.valueOf(decimalStr);
            // Parsing the fraction as an int drops its leading zeros, so they are rebuilt here.
            // For 12.05 the fraction is 05 with value 5, giving one 零 and the result 一十二.零五; 3.0
            // gives value 0, no leading zeros, and 三.零.
            String leadingZeros = decimalStr.substring(0, decimalStr.length() - String.valueOf(decimalValue).length()).replace('0', numArray[0]);
            return formatInteger(integerValue) + "." + leadingZeros + formatFractionalPart(decimalValue);
        }

        /**
         * 小数部分转换（依次对应，不做进制计算）
         */
        public static String formatFractionalPart(int value) {

            // Maps each digit without place units, so 305 gives 三零五.
            char[] valArray = String.valueOf(value).toCharArray();
            int valArrayLen = valArray.length;

            StringBuilder valStrBuilder = new StringBuilder();

            for (int i = 0; i < valArrayLen; ++i) {
                int index = Integer.valueOf("" + valArray[i]);
                valStrBuilder.append(numArray[index]);
            }
            return valStrBuilder.toString();
        }
}
