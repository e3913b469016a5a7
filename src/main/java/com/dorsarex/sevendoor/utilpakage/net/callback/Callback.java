package com.dorsarex.sevendoor.utilpakage.net.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Receives one OkHttpUtils request. onBefore, onResponse/onError and inProgress are called
 * on the main thread; parseNetworkResponse runs on the network thread and turns the reply into T.
 */
public abstract class Callback<T> {

    /** Just before the request is sent. */
    public void onBefore(Request request) {
    }

    /** Share of the body received so far, from 0 to 1. */
    public void inProgress(float progress) {
    }

    public abstract T parseNetworkResponse(Response response) throws IOException;

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
