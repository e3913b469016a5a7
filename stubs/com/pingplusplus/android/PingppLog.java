/* Stand-in for the Ping++ payment SDK (com.pingplusplus.android): the SDK's debug-log switch. */
package com.pingplusplus.android;

public class PingppLog {
    public static boolean DEBUG = false;
}
