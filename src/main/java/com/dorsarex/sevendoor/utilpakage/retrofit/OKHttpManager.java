/*
 * Builds and caches the single OkHttpClient that NetWork's Retrofit uses, with 25-second connect
 * and read timeouts, a disk cache and logging of full request and response bodies.
 */
package com.dorsarex.sevendoor.utilpakage.retrofit;

import com.dorsarex.sevendoor.commonality.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OKHttpManager {

    private static OkHttpClient client;
    public static CusInterceptor interceptor = new CusInterceptor();
    private static CacheInterceptor cacheInterceptor = new CacheInterceptor();

    public static OkHttpClient getOkHttpClint(){
        if(client == null){
            // This local variable hides the static interceptor field; the static CusInterceptor is
            // added through OKHttpManager.interceptor, and the logger through this variable.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            //设置超时，不设置可能会报异常     //connectTimeout: 链接超时
            //readTimeout:  读取超时
            builder.connectTimeout(25, TimeUnit.SECONDS);
            builder.readTimeout(25, TimeUnit.SECONDS);
            // Application interceptors run in the order added: CusInterceptor, then
            // cacheInterceptor, then the logger, so logs show requests after both have changed
            // them. cacheInterceptor also runs as a network interceptor.
            builder.addInterceptor(OKHttpManager.interceptor);
            //设置缓存
            builder.addNetworkInterceptor(cacheInterceptor)
                    .addInterceptor(cacheInterceptor)
                    .addInterceptor(interceptor)
                    .cache(HttpCache.getCache());
            client = builder.build();
        }

        return client;
    }

    public static class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            // Each log line goes out under the tag HttpLogInfo.
            LogUtils.d("HttpLogInfo", message);
        }
    }
}
