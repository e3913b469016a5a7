package com.dorsarex.sevendoor.utilpakage.retrofit;

import android.text.TextUtils;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the signed-in user's token on every Retrofit request as "Authorization: Bearer <app_id>",
 * read from the "app_id" setting at send time. Requests without a stored token go out unchanged.
 */
public class CusInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String appId = MyApplication.context == null ? null : PreferencesUtils.getString(MyApplication.context, "app_id");
        if (TextUtils.isEmpty(appId) || request.header("Authorization") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + appId).build());
    }
}
