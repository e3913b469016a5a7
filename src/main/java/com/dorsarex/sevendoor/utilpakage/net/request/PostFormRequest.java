/*
 * Turns the collected params and files into an OkHttp POST body: buildRequestBody picks
 * url-encoded or multipart depending on whether files is empty, and buildRequest attaches that
 * body to the builder OkHttpRequest has filled with url, tag and headers.
 */
package com.dorsarex.sevendoor.utilpakage.net.request;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * A form POST. Without files the params go url-encoded; with files everything goes as
 * multipart/form-data, each file under its form name and file name.
 */
public class PostFormRequest extends OkHttpRequest {
    private final List<FileInput> files;

    public PostFormRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, List<FileInput> files) {
        super(url, tag, params, headers);
        this.files = files;
    }

    @Override
    protected RequestBody buildRequestBody() {
        if (files == null || files.isEmpty()) {
            FormEncodingBuilder builder = new FormEncodingBuilder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // A null value is sent as an empty string rather than passed to the form
                    // builder.
                    builder.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
                }
            }
            if (params == null || params.isEmpty()) {
                // An empty form still needs a body for POST.
                return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "");
            }
            return builder.build();
        }
        // Params go first, then files in list order; at least one file is present here, so the
        // multipart body always has a part.
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        for (FileInput input : files) {
            // The content type is guessed from the file name's extension, e.g. photo.jpg gives
            // image/jpeg; an unknown extension falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(input.filename);
            RequestBody body = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), input.file);
            // The part carries the file name given, which need not match the file on disk.
            builder.addFormDataPart(input.key, input.filename, body);
        }
        return builder.build();
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        return builder.post(requestBody).build();
    }

    /** One file of the form: its form name, the file name sent and the file itself. */
    public static class FileInput {
        /**
         * Form field name the server reads the file under.
         */
        public final String key;
        public final String filename;
        public final File file;

        public FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
