package com.dorsarex.sevendoor.utilpakage.retrofit;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.utilpakage.utils.NetWorkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Without a network, requests are answered from the HTTP cache only (a miss fails with 504);
 * with one they go to the server as usual.
 */
public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (MyApplication.context != null && !NetWorkUtils.isConnectedByState(MyApplication.context)) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
