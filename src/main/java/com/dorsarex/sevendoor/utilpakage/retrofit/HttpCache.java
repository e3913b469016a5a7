package com.dorsarex.sevendoor.utilpakage.retrofit;

import com.dorsarex.sevendoor.MyApplication;

import java.io.File;

import okhttp3.Cache;

/**
 * The Retrofit client's HTTP cache: 10 MB in the app's cache folder.
 */
public class HttpCache {
    private static final long SIZE = 10 * 1024 * 1024;

    public static Cache getCache() {
        return new Cache(new File(MyApplication.context.getCacheDir(), "http_cache"), SIZE);
    }
}
