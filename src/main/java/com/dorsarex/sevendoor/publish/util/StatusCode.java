/*
 * String constants SUC and LOG; compare these codes with equals.
 */
package com.dorsarex.sevendoor.publish.util;

public class StatusCode {
    public static final String LOG = "600001";
    public static final String SUC = "100000";
}
