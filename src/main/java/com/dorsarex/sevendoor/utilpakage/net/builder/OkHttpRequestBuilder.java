/*
 * Abstract fluent builder for a request. Subclasses collect url, tag, headers and params through
 * setters that return the builder, so calls can be chained, and build turns the collected values
 * into a RequestCall.
 */
package com.dorsarex.sevendoor.utilpakage.net.builder;

import com.dorsarex.sevendoor.utilpakage.net.request.RequestCall;

import java.util.Map;

public abstract class OkHttpRequestBuilder
{
    protected String url;
    protected Object tag;
    /**
     * Set either whole through headers or one entry at a time through addHeader.
     */
    protected Map<String, String>           headers;
    protected Map<String, String>           params;

    public abstract OkHttpRequestBuilder addHeader(String key, String val);

    public abstract RequestCall build();

    public abstract OkHttpRequestBuilder headers(Map<String, String> headers);

    public abstract OkHttpRequestBuilder params(Map<String, String> params);

    public abstract OkHttpRequestBuilder addParams(String key, String val);

    public abstract OkHttpRequestBuilder url(String url);

    public abstract OkHttpRequestBuilder tag(Object tag);
}
