package com.dorsarex.sevendoor.utilpakage.net.callback;

import com.squareup.okhttp.Response;

import java.io.IOException;

/** Hands over the reply body as text. */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response) throws IOException {
        return response.body().string();
    }
}
