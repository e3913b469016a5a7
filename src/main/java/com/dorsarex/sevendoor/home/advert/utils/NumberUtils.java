/*
 * Formats with two decimals and at least one integer digit, so 5 gives 5.00 and 0.5 gives 0.50.
 */
package com.dorsarex.sevendoor.home.advert.utils;

import java.text.DecimalFormat;

public class NumberUtils {

    public static String Number(double price) {
        DecimalFormat df = new DecimalFormat("#####0.00");
        return df.format(price);
    }

}
