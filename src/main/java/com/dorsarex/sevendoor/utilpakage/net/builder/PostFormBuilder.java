/*
 * Builder for a form POST: the setters fill the inherited fields, addFile appends to a list, and
 * build hands all of it to PostFormRequest.
 */
package com.dorsarex.sevendoor.utilpakage.net.builder;

import com.dorsarex.sevendoor.utilpakage.net.request.PostFormRequest;
import com.dorsarex.sevendoor.utilpakage.net.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Collects a form POST: params, headers and files. */
public class PostFormBuilder extends OkHttpRequestBuilder {
    /**
     * Never null, so PostFormRequest gets an empty list when no file was added and sends a
     * url-encoded form.
     */
    private final List<PostFormRequest.FileInput> files = new ArrayList<>();

    @Override
    public RequestCall build() {
        return new PostFormRequest(url, tag, params, headers, files).build();
    }

    /**
     * Files keep the order they were added in; the same name may be added more than once, giving
     * repeated multipart parts.
     */
    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new PostFormRequest.FileInput(name, filename, file));
        return this;
    }

    @Override
    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public PostFormBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public PostFormBuilder params(Map<String, String> params) {
        // The map is kept, not copied; addParams later puts into it.
        this.params = params;
        return this;
    }

    @Override
    public PostFormBuilder addParams(String key, String val) {
        // Created on first use in insertion order; a repeated key replaces its value.
        if (this.params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public PostFormBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public PostFormBuilder addHeader(String key, String val) {
        if (this.headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return this;
    }
}
