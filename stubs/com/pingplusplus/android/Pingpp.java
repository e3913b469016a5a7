/* Stand-in for the Ping++ payment SDK (com.pingplusplus.android): no payment service can be reached,
 * so createPayment pays nothing: it hands the calling activity, as the SDK does, an
 * onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK, data) whose "pay_result" is "fail" (with an
 * "error_msg"). Only a test's own call to setPayResultForTest may make it answer "success", which
 * the app's server hears of too (chargeSucceeded). */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 0x2B00;

    private static volatile String sPayResult = "fail";

    /** For tests only: the pay_result the following payments answer ("success", "fail", "cancel"). */
    public static void setPayResultForTest(String payResult) {
        sPayResult = payResult;
    }

    public static void createPayment(final Activity activity, String charge) {
        final String result = sPayResult;
        final Intent data = new Intent();
        data.putExtra("pay_result", result);
        if (!"success".equals(result)) {
            data.putExtra("error_msg", "no payment service: nothing was paid");
        } else {
            chargeSucceeded(charge);
        }
        if (PingppLog.DEBUG) {
            Log.d("Pingpp", "charge " + charge + " -> " + result);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(activity, data);
            }
        });
    }

    /** Ping++'s webhook: tells the app's server that the charge succeeded (the stand-in API server,
     * when the system property sevendoor.host names it). */
    private static void chargeSucceeded(String charge) {
        String host = System.getProperty("sevendoor.host");
        if (host == null) return;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(host.replace("/api/", "/control/charge")).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(charge.getBytes("UTF-8"));
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            Log.w("Pingpp", "webhook: " + e);
        }
    }

    private static void deliver(Activity activity, Intent data) {
        for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
                return;
            } catch (NoSuchMethodException e) {
                // declared higher up
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
