package com.dorsarex.sevendoor.publish.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusTransformer;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the request managers: turns parameters into the JSON "data" field, runs a request off
 * the main thread and delivers its result on it, and uploads images.
 */
public class HttpConstant {
    private static final Gson GSON = new Gson();

    protected String toJson(Map<String, Object> map) {
        return GSON.toJson(map);
    }

    protected String toJson(Type type, Object src) {
        return GSON.toJson(src, type);
    }

    /** onlyExposed: only the fields marked @Expose go into the JSON. */
    protected String toJson(Type type, Object src, boolean onlyExposed) {
        if (!onlyExposed) {
            return toJson(type, src);
        }
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(src, type);
    }

    /** Runs the request on an io thread and hands the result to the observer on the main thread. */
    protected <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** The app's version name, sent as "app_version"; "" if the package cannot be read. */
    protected String getVersionName() {
        Context context = MyApplication.context;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    /**
     * Uploads local image files as parts images[0], images[1]... (3050) and hands the envelope's
     * data, the JSON list of the stored images, to the observer.
     */
    public void uploadImage(Context context, List<String> paths, Observer<String> observer) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            String name = file.getName();
            String fileType = name.substring(name.lastIndexOf('.') + 1);
            parts.add(MultipartBody.Part.createFormData("images[" + i + "]", name,
                    RequestBody.create(MediaType.parse("image/" + fileType), file)));
        }
        setSubscribe(NetWork.httpService.uploadImage(parts).compose(new CusTransformer()), observer);
    }
}
