/*
 * Builder for a GET: the setters fill the fields inherited from OkHttpRequestBuilder, and build
 * turns the params into a query on the url before handing everything to GetRequest.
 */
package com.dorsarex.sevendoor.utilpakage.net.builder;

import android.net.Uri;

import com.dorsarex.sevendoor.utilpakage.net.request.GetRequest;
import com.dorsarex.sevendoor.utilpakage.net.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects a GET; params are appended to the url as its query. */
public class GetBuilder extends OkHttpRequestBuilder {

    @Override
    public RequestCall build() {
        if (params != null && !params.isEmpty()) {
            // Uri.Builder encodes each key and value and keeps any query the url already has: url
            // x?a=1 with b = "c d" becomes x?a=1&b=c%20d.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
            url = builder.build().toString();
        }
        return new GetRequest(url, tag, params, headers).build();
    }

    @Override
    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public GetBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public GetBuilder params(Map<String, String> params) {
        // The caller's map is kept, not copied, so later addParams calls write into it.
        this.params = params;
        return this;
    }

    @Override
    public GetBuilder addParams(String key, String val) {
        // Created on first use as a LinkedHashMap so params keep their order; a repeated key
        // replaces the earlier value.
        if (this.params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public GetBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public GetBuilder addHeader(String key, String val) {
        if (this.headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return this;
    }
}
