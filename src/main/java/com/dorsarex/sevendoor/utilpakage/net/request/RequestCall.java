/*
 * Wraps one built request: getRequest creates the OkHttp request once and reuses it, buildCall
 * makes the call on the shared client, and execute hands itself to OkHttpUtils.
 */
package com.dorsarex.sevendoor.utilpakage.net.request;

import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.Callback;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.util.concurrent.TimeUnit;

/**
 * A built request ready to run. Timeouts set here apply to this call only.
 */
public class RequestCall {
    private final OkHttpRequest okHttpRequest;
    /**
     * In milliseconds; 0, the default, keeps the shared client's value.
     */
    private long connTimeOut;
    private long readTimeOut;
    private Request request;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public Request getRequest() {
        // Cached so onBefore and the sent call see the same Request object.
        if (request == null) {
            request = okHttpRequest.generateRequest();
        }
        return request;
    }

    /** The OkHttp call, on a copy of the shared client when this call has its own timeouts. */
    public Call buildCall() {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0) {
            // Cloning leaves the shared client's settings unchanged: connTimeOut(5000) alone gives
            // a 5 s connect timeout and keeps the 30 s read timeout.
            client = client.clone();
            if (connTimeOut > 0) {
                client.setConnectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            }
            if (readTimeOut > 0) {
                client.setReadTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            }
        }
        return client.newCall(getRequest());
    }

    public void execute(Callback callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
