/*
 * GET variant of OkHttpRequest. It carries no body, so buildRequestBody returns null and
 * buildRequest only marks the builder as GET before building it.
 */
package com.dorsarex.sevendoor.utilpakage.net.request;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

public class GetRequest extends OkHttpRequest {
    public GetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers) {
        super(url, tag, params, headers);
    }


    @Override
    protected RequestBody buildRequestBody() {
        return null;
    }


    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        return builder.get().build();
    }


}
