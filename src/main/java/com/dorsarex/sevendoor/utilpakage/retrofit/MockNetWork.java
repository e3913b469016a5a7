/*
 * Sets up Retrofit once and wraps server calls as Rx Observables. init builds one Retrofit
 * instance and creates the three service interfaces from it. The other methods use the stored
 * sInter, so init must run before them. Request helpers post a JSON string plus the app version
 * code to BASE_URL + path, move the work onto the io scheduler and the results onto the main
 * thread, and strip the envelope with CusTransformer. Some then parse data with FastJsonUtils into
 * a bean or a list, and the upload helpers send multipart bodies instead of a JSON string.
 */
package com.dorsarex.sevendoor.utilpakage.retrofit;

import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.util.DecorateHttpService;
import com.dorsarex.sevendoor.publish.util.HttpService;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MockNetWork {
    /**
     * Prefixed onto each path to form the full request URL, which is passed to the service along
     * with the body.
     */
    private static final String BASE_URL = Urls.WEB_SERVER_PATH; //基本的Url

    private static ReqeustInter sInter;
    public static HttpService httpService;
    public static DecorateHttpService decorateHttpService;

    public static void init() {
        // Services are created only on the first call; later calls just call getOkHttpClint again
        // and keep the existing services.
        if (sInter == null) {
            Retrofit.Builder mBuilder = new Retrofit.Builder();
            mBuilder.baseUrl(BASE_URL);
            //添加Scalars转换器
            mBuilder.addConverterFactory(ScalarsConverterFactory.create());
            mBuilder.addConverterFactory(GsonConverterFactory.create());
            //通过OKClint添加一些额外的功能
            mBuilder.client(OKHttpManager.getOkHttpClint());
            //添加RxJava转换器
            mBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            Retrofit retrofit = mBuilder.build();

            // Until this runs, sInter is null and every request helper here fails with a
            // NullPointerException.
            sInter = retrofit.create(ReqeustInter.class);
            httpService = retrofit.create(HttpService.class);
            decorateHttpService = retrofit.create(DecorateHttpService.class);
        } else {
            OKHttpManager.getOkHttpClint();
        }

    }

    /**
     * Sends the map as an org.json object and parses the envelope's data field into a single clazz
     * instance.
     */
    public static <T> Observable<T> bean(String path, Map<String, Object> map, final Class<T> clazz) {
        String requsetURL = BASE_URL + path;
        String json = new JSONObject(map).toString();
        // Parsed so that a version code that is not numeric fails here, before any request is
        // made; the number is sent back as text.
        int appVersion = Integer.parseInt(AppConstant.VersionCode);
        // Operators after observeOn, including CusTransformer and the parsing step, run on the
        // main thread, so the logout preference writes happen there too.
        return sInter.request(requsetURL, json, String.valueOf(appVersion)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer())
                .flatMap(new Func1<String, Observable<T>>() {
                    @Override
                    public Observable<T> call(String resultStr) {
                        return Observable.just(FastJsonUtils.json2Bean(resultStr, clazz));

                    }
                });
    }

    /**
     * Same pipeline as bean, but any object is serialized with Gson rather than a map with
     * org.json.
     */
    public static <T> Observable<T> jsonBean(String path, Object obj, final Class<T> clazz) {
        String requsetURL = BASE_URL + path;
        String json = new Gson().toJson(obj);
        int appVersion = Integer.parseInt(AppConstant.VersionCode);
        return sInter.request(requsetURL, json, String.valueOf(appVersion)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer())
                .flatMap(new Func1<String, Observable<T>>() {
                    @Override
                    public Observable<T> call(String resultStr) {
                        return Observable.just(FastJsonUtils.json2Bean(resultStr, clazz));
                    }
                });
    }

    /**
     * Gson-serialized body, with data parsed into a list of clazz.
     */
    public static <T> Observable<List<T>> jsonList(String pattern, Object obj, final Class<T> clazz) {
        String requsetURL = BASE_URL + pattern;
        String json = new Gson().toJson(obj);
        int appVersion = Integer.parseInt(AppConstant.VersionCode);
        return sInter.request(requsetURL, json, String.valueOf(appVersion)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer())
                .flatMap(new Func1<String, Observable<List<T>>>() {
                    @Override
                    public Observable<List<T>> call(String resultStr) {
                        return Observable.just(FastJsonUtils.json2BeanList(resultStr, clazz));
                    }
                });
    }

    /**
     * Map body built with org.json, with data parsed into a list of clazz.
     */
    public static <T> Observable<List<T>> list(String path, Map<String, Object> map, final Class<T> clazz) {
        String requsetURL = BASE_URL + path;
        String json = new JSONObject(map).toString();
        int appVersion = Integer.parseInt(AppConstant.VersionCode);
        return sInter.request(requsetURL, json, String.valueOf(appVersion)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer())
                .flatMap(new Func1<String, Observable<List<T>>>() {
                    @Override
                    public Observable<List<T>> call(String resultStr) {
                        return Observable.just(FastJsonUtils.json2BeanList(resultStr, clazz));
                    }
                });

    }

    /**
     * Same request and parsing as jsonList.
     */
    public static <T> Observable<List<T>> toJson(String pattern, Object obj, final Class<T> clazz) {
        String requsetURL = BASE_URL + pattern;
        String json = new Gson().toJson(obj);
        int appVersion = Integer.parseInt(AppConstant.VersionCode);
        return sInter.request(requsetURL, json, String.valueOf(appVersion)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer())
                .flatMap(new Func1<String, Observable<List<T>>>() {
                    @Override
                    public Observable<List<T>> call(String resultStr) {
                        return Observable.just(FastJsonUtils.json2BeanList(resultStr, clazz));
                    }
                });
    }

    /**
     * Returns the envelope's data field unparsed, as a string.
     */
    public static Observable<String> json(String path, Map<String, Object> map) {
        String json = new JSONObject(map).toString();

        return json(path, json);
    }

    /**
     * 不带请求数据的调用
     *
     * @param path
     * @return 返回服务器的data字段
     */
    public static Observable<String> json(String path) {
        // Sends an empty string as the request json.
        String json = "";

        return json(path, json);
    }

    /**
     * Every json overload ends here; it skips the bean parsing step, so callers get the data field
     * as text.
     */
    public static Observable<String> json(String path, String json) {
        String requsetURL = BASE_URL + path;

        int appVersion = Integer.parseInt(AppConstant.VersionCode);

        return sInter.request(requsetURL, json, String.valueOf(appVersion)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer());
    }

    public static final String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * The fileName argument becomes the form field name, while the filename sent comes from
     * file.getName().
     */
    public static Observable<String> subFile(String path, File file, String fileName) {
        // A fixed text part is sent alongside the file part.
        RequestBody desPart = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), "Hello,Robin");
        RequestBody requestBody = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
        MultipartBody.Part dimBody = MultipartBody.Part.createFormData(fileName, file.getName(), requestBody);
        String upPath = BASE_URL + path;
        return sInter.uploadFile(upPath, desPart, dimBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer());
    }

    public static Observable<LoadImageBean> subFileBean(String path, File file, String fileName) {
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)).build();

        String upPath = BASE_URL + path;
        return sInter.uploadFile(upPath, multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer())
                .flatMap(new Func1<String, Observable<LoadImageBean>>() {
                    @Override
                    public Observable<LoadImageBean> call(String json) {
                        return Observable.just(FastJsonUtils.json2Bean(json, LoadImageBean.class));
                    }
                });
    }

    /**
     * Like subFileBean, but the map goes as a separate JSON argument next to the multipart body.
     */
    public static Observable<LoadImageBean> subFileBean2(String path, File file, Map<String, Object> map) {
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)).build();

        String upPath = BASE_URL + path;
        String json = new JSONObject(map).toString();
        return sInter.uploadFile(upPath, multipartBody, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer())
                .flatMap(new Func1<String, Observable<LoadImageBean>>() {
                    @Override
                    public Observable<LoadImageBean> call(String json) {
                        return Observable.just(FastJsonUtils.json2Bean(json, LoadImageBean.class));
                    }
                });
    }

    /**
     * Each file is sent under images[i], with names numbered down from a value taken from the
     * current time.
     */
    public static Observable<String> subMulFile(String path, List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        String time = String.valueOf(System.currentTimeMillis());
        // Keeps the last 8 digits of the millisecond time, so text ending in 87654321 gives
        // 87654321, and files 0 and 1 become 87654320 and 87654319 with their suffixes.
        Integer nameBase = Integer.valueOf(time.substring(time.length() - 8));

        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            // With no dot in the name, lastIndexOf gives -1 and the whole name becomes the suffix
            // and the image subtype.
            String suffix = file.getName().substring(file.getName().lastIndexOf(".") + 1);
            // 文件名取时间戳后8位依次递减，保留原后缀
            builder.addFormDataPart("images" + "[" + i + "]",
                    nameBase - (i + 1) + "." + suffix,
                    RequestBody.create(MediaType.parse("image/" + suffix),
                            file));

        }
        MultipartBody multipartBody = builder.build();

        String upPath = BASE_URL + path;
        return sInter.uploadFile(upPath, multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer());
    }

    /**
     * 上传图片并附带import字段
     *
     * @param path
     * @param file
     * @param isImport
     * @return
     */
    public static Observable<LoadImageBean> subFileWithText(String path, File file, boolean isImport) {
        // Sends the import flag as JSON text next to the multipart image part.
        String requsetURL = BASE_URL + path;
        Map<String, Object> dataMap = new HashMap<>();
        // The single-entry map serializes to an object with just the import key, for example
        // {"import":true}.
        dataMap.put("import", isImport);
        String text = new JSONObject(dataMap).toString();
        RequestBody desPart = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), "Hello,Robin");
        RequestBody requestBody = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
        MultipartBody.Part dimBody = MultipartBody.Part.createFormData("image", file.getName(), requestBody);

        return sInter.subFileWithText(requsetURL, text, desPart, dimBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer())
                .flatMap(new Func1<String, Observable<LoadImageBean>>() {
                    @Override
                    public Observable<LoadImageBean> call(String json) {
                        LoadImageBean loadImageBean =
                                FastJsonUtils.json2Bean(json, LoadImageBean.class);
                        // Logs the parsed bean before emitting it.
                        LogUtils.wang("loadImageBean: " + loadImageBean);
                        return Observable.just(loadImageBean);
                    }
                });

    }

    /**
     * Returns the raw body with no envelope handling, since image bytes are not JSON; only the
     * thread switching is applied.
     */
    public static Observable<ResponseBody> downLoadImage(String imageUrl) {
        return sInter.downLoadImage(imageUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
