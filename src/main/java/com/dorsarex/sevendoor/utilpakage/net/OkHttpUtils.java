/*
 * Holds the one shared OkHttp 2 client and a main-thread Handler. execute takes a RequestCall,
 * builds its request, calls onBefore, enqueues the call and routes every outcome through
 * sendFailResult or sendSuccessResult, which post to the Handler. RequestCall.buildCall reads the
 * shared client through getInstance.
 */
package com.dorsarex.sevendoor.utilpakage.net;

import android.os.Handler;
import android.os.Looper;

import com.dorsarex.sevendoor.utilpakage.net.builder.GetBuilder;
import com.dorsarex.sevendoor.utilpakage.net.builder.PostFormBuilder;
import com.dorsarex.sevendoor.utilpakage.net.callback.Callback;
import com.dorsarex.sevendoor.utilpakage.net.request.RequestCall;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.internal.Util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Entry point of the OkHttp 2 requests: OkHttpUtils.post()/get() start a builder, build() gives a
 * RequestCall, execute(callback) sends it on OkHttp's threads. Every callback method except
 * parseNetworkResponse is delivered on the main thread.
 */
public class OkHttpUtils {
    private static OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;

    /**
     * Defaults of 10 s to connect and 30 s to read; a RequestCall with its own timeouts uses a
     * copy instead.
     */
    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * Synchronized so two threads calling it first cannot create two clients.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtils();
        }
        return mInstance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** Cancels the calls whose request carries this tag. */
    public void cancelTag(Object tag) {
        mOkHttpClient.cancel(tag);
    }

    public void execute(final RequestCall requestCall, final Callback callback) {
        final Request request;
        try {
            // When building throws, onError receives a null request since none was built.
            request = requestCall.getRequest();
        } catch (final RuntimeException e) {
            // A malformed url: reported like a failed request.
            mDelivery.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(null, e);
                    }
                }
            });
            return;
        }
        if (callback != null) {
            // Runs on the thread calling execute, before anything is sent.
            callback.onBefore(request);
        }
        requestCall.buildCall().enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                // The request built above is reported, not the one OkHttp passes in.
                sendFailResult(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                // A status of 400 or more counts as a failure: the body is closed unread and
                // onError gets an IOException naming the code, e.g. 404.
                if (response.code() >= 400) {
                    Util.closeQuietly(response.body());
                    sendFailResult(request, new IOException("request failed, response code " + response.code()), callback);
                    return;
                }
                if (callback == null) {
                    // Closing the body releases the connection even when nobody reads it.
                    Util.closeQuietly(response.body());
                    return;
                }
                try {
                    // Parsing runs here on OkHttp's thread; any exception it throws, runtime ones
                    // included, becomes onError instead of onResponse.
                    Object result = callback.parseNetworkResponse(response);
                    sendSuccessResult(result, callback);
                } catch (Exception e) {
                    sendFailResult(request, e, callback);
                }
            }
        });
    }

    private void sendFailResult(final Request request, final Exception e, final Callback callback) {
        if (callback == null) {
            return;
        }
        // Posting to the main-looper Handler is what puts onError on the main thread.
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    private void sendSuccessResult(final Object result, final Callback callback) {
        if (callback == null) {
            return;
        }
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result);
            }
        });
    }
}
