/*
 * Sends the app's HTTP requests through one Retrofit instance and returns RxJava Observables that
 * do the network work on an io thread and deliver results on the Android main thread. init builds
 * the Retrofit objects from OKHttpManager's shared client and must run before any other method,
 * because every request goes through the static sInter. The JSON helpers turn a map or bean into a
 * JSON string and post it as the form field data, together with the numeric app version. The reply
 * then passes through CusTransformer and, for typed results, FastJsonUtils parses it. The upload
 * helpers wrap files in multipart parts instead, and downLoadImage hands back the raw response
 * body.
 */
package com.dorsarex.sevendoor.utilpakage.retrofit;

import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.util.DecorateHttpService;
import com.dorsarex.sevendoor.finance.util.FinanceHttpService;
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

public class NetWork {

    /**
     * Service proxies made by init from the same Retrofit instance as sInter; they stay null until
     * init has run.
     */
    public static HttpService httpService;
    public static DecorateHttpService decorateHttpService;
    public static FinanceHttpService financeHttpService;

    /**
     * Proxy for ReqeustInter; it is null until init runs, and every request method here
     * dereferences it.
     */
    private static ReqeustInter sInter;

    private static final String BASE_URL = Urls.WEB_SERVER_PATH;

    //okhttp上传文件
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * Builds Retrofit only on the first call; later calls just call getOkHttpClint, which returns
     * the client OKHttpManager already holds.
     */
    public static void init() {
        if (sInter == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(BASE_URL);
            // Scalars is registered before Gson because Retrofit picks the first converter that
            // accepts a type, and Gson accepts every type; this order keeps String replies and
            // String parts as plain text rather than JSON strings.
            builder.addConverterFactory(ScalarsConverterFactory.create());//添加Converter
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.client(OKHttpManager.getOkHttpClint());//设置httpClient
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            Retrofit retrofit = builder.build();

            // All four proxies share this base URL, these converters and this client.
            sInter = retrofit.create(ReqeustInter.class);
            httpService = retrofit.create(HttpService.class);
            decorateHttpService = retrofit.create(DecorateHttpService.class);
            financeHttpService = retrofit.create(FinanceHttpService.class);
        } else {
            OKHttpManager.getOkHttpClint();
        }
    }

    /**
     * json请求，返回bean
     *
     * @param url   请求路径
     * @param parms 请求参数，自动将map转为json
     * @param clazz 参数的class配置
     * @param <T>   响应class泛型
     * @return Observable<T> 网络请求信息
     */
    public static <T> Observable<T> bean(String url, Map<String, Object> parms, final Class<T> clazz) {
        String path = BASE_URL + url;
        // The map becomes one JSON object, for example a map with page=1 is sent as {"page":1} in
        // the form field data.
        String data = new JSONObject(parms).toString();
        // parseInt followed by valueOf sends the version in canonical form, so "012" goes out as
        // "12"; a non-numeric VersionCode throws NumberFormatException before any Observable is
        // returned.
        int version = Integer.parseInt(AppConstant.VersionCode);
        return sInter.request(path, data, String.valueOf(version))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer())//转换判断
                .flatMap(new Func1<String, Observable<T>>() {
                    @Override
                    public Observable<T> call(String s) {
                        // Whatever json2Bean returns, null included, is emitted as the single
                        // item, since RxJava 1 allows null values.
                        T t = FastJsonUtils.json2Bean(s, clazz);
                        return Observable.just(t);
                    }
                });
    }

    /**
     * 传递Json请求
     *
     * @param url   请求路径
     * @param o     请求参数的bean类
     * @param clazz 返回参数的Class
     * @param <T>   返回参数的泛型
     * @return Observable<T> 网络请求信息
     */
    public static <T> Observable<T> jsonBean(String url, Object o, final Class<T> clazz) {
        String path = BASE_URL + url;
        // Gson serializes the bean's fields, so the JSON keys follow the bean's field names rather
        // than map keys.
        String data = new Gson().toJson(o);
        int version = Integer.parseInt(AppConstant.VersionCode);
        return sInter.request(path, data, String.valueOf(version))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer())//转换判断
                .flatMap(new Func1<String, Observable<T>>() {
                    @Override
                    public Observable<T> call(String s) {
                        T t = FastJsonUtils.json2Bean(s, clazz);
                        return Observable.just(t);
                    }
                });
    }

    /**
     * 传递Json请求
     *
     * @param url   请求路径
     * @param o     请求参数的bean类
     * @param clazz 返回参数的Class
     * @param <T>   返回参数的泛型
     * @return Observable<List<T>> 网络请求信息
     */
    public static <T> Observable<List<T>> jsonList(String url, Object o, final Class<T> clazz) {
        String path = BASE_URL + url;
        String data = new Gson().toJson(o);
        int version = Integer.parseInt(AppConstant.VersionCode);
        return sInter.request(path, data, String.valueOf(version))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer())//转换判断
                .flatMap(new Func1<String, Observable<List<T>>>() {
                    @Override
                    public Observable<List<T>> call(String s) {
                        // The whole reply string is parsed as an array into a list of clazz items
                        // and emitted as one list.
                        List<T> ts = FastJsonUtils.json2BeanList(s, clazz);
                        return Observable.just(ts);
                    }
                });
    }

    /**
     * json方式数组获取，返回list
     *
     * @param url   请求路径
     * @param parms 请求参数，自动将map转为json
     * @param clazz 参数的class配置
     * @param <T>   响应class泛型
     * @return Observable<List<T>> 网络请求信息
     */
    public static <T> Observable<List<T>> list(String url, Map<String, Object> parms, final Class<T> clazz) {
        String path = BASE_URL + url;
        // Same request path as jsonList, but the body is built from a map with org.json instead of
        // from a bean with Gson.
        String data = new JSONObject(parms).toString();
        int version = Integer.parseInt(AppConstant.VersionCode);
        return sInter.request(path, data, String.valueOf(version))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer())//转换判断
                .flatMap(new Func1<String, Observable<List<T>>>() {
                    @Override
                    public Observable<List<T>> call(String s) {
                        List<T> ts = FastJsonUtils.json2BeanList(s, clazz);
                        return Observable.just(ts);
                    }
                });
    }

    /**
     * 以json方式传递数据，得到list
     *
     * @param url   请求路径
     * @param o     请求参数，自动将bean类转为json
     * @param clazz 返回参数的class类型
     * @param <T>   泛型
     * @return Observable<List<T>> 网络请求信息
     */
    public static <T> Observable<List<T>> toJson(String url, Object o, final Class<T> clazz) {
        String path = BASE_URL + url;
        // Same steps as jsonList: Gson builds the body from the bean and the reply is parsed into
        // a list.
        String data = new Gson().toJson(o);
        int version = Integer.parseInt(AppConstant.VersionCode);
        return sInter.request(path, data, String.valueOf(version))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer())//转换判断
                .flatMap(new Func1<String, Observable<List<T>>>() {
                    @Override
                    public Observable<List<T>> call(String s) {
                        List<T> ts = FastJsonUtils.json2BeanList(s, clazz);
                        return Observable.just(ts);
                    }
                });
    }

    /**
     * json请求，返回字符串
     *
     * @param url   请求路径
     * @param parms 请求参数，自动将map转为json
     * @return Observable<String> 网络请求信息
     */
    public static Observable<String> json(String url, Map<String, Object> parms) {
        // Converts the map and delegates, so the reply goes through CusTransformer as in json(url,
        // data).
        String data = new JSONObject(parms).toString();
        return json(url, data);
    }

    /**
     * json请求，返回未经转换判断的字符串
     *
     * @param url   请求路径
     * @param parms 请求参数，自动将map转为json
     * @return Observable<String> 网络请求信息
     */
    public static Observable<String> jsonAll(String url, Map<String, Object> parms) {
        // Converts the map and delegates to the String overload, which skips CusTransformer.
        String data = new JSONObject(parms).toString();
        return jsonAll(url, data);
    }


    public static Observable<String> json(String url) {
        // Sends the data field with no content.
        String data = "";
        return json(url, data);
    }

    public static Observable<String> json(String url, String data) {
        String path = BASE_URL + url;
        int version = Integer.parseInt(AppConstant.VersionCode);
        // The try only turns exceptions thrown while the chain is assembled, such as a
        // NullPointerException when init has not run, into an error Observable. Version parsing
        // sits outside it and still throws directly. Failures of the request itself reach
        // subscribers through onError.
        try{
        return sInter.request(path, data, String.valueOf(version))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer());//转换判断
        }catch (Exception e){
            return Observable.<String>error(e);
        }
    }

    /**
     * Unlike json, no CusTransformer is applied, so subscribers receive the response string
     * exactly as the server returned it.
     */
    public static Observable<String> jsonAll(String url, String data) {
        String path = BASE_URL + url;
        int version = Integer.parseInt(AppConstant.VersionCode);
        try{
            return sInter.request(path, data, String.valueOf(version))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }catch (Exception e){
            return Observable.<String>error(e);
        }
    }

    public static Observable<String> subFile(String url, File file, String paramsName) {
        // The description part is a fixed text sent with every upload; only the file part changes
        // between calls.
        RequestBody descriptionBody = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), "Hello,Eason");
        RequestBody requestFile = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
        // paramsName is the form field name the server reads, and the file's own name is sent as
        // the uploaded file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData(paramsName, file.getName(), requestFile);
        String path = BASE_URL + url;
        return sInter.uploadFile(path, descriptionBody, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer());//转换判断
    }

    public static Observable<LoadImageBean> subFileBean(String url, File file, String paramsName) {
        // The whole multipart body is built here and posted as @Body, so the request's content
        // type, boundary included, comes from MultipartBody.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));//image 后台接收图片流的参数名
        MultipartBody body = builder.build();
        String path = BASE_URL + url;
        return sInter.uploadFile(path, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer())//转换判断
                .flatMap(new Func1<String, Observable<LoadImageBean>>() {
                    @Override
                    public Observable<LoadImageBean> call(String s) {
                        LoadImageBean loadImageBean = FastJsonUtils.json2Bean(s, LoadImageBean.class);
                        return Observable.just(loadImageBean);
                    }
                });
    }

    public static Observable<LoadImageBean> subFileBean2(String url, File file, Map<String, Object> parms) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));//image 后台接收图片流的参数名
        MultipartBody body = builder.build();
        String path = BASE_URL + url;
        String data = new JSONObject(parms).toString();
        // data goes into the query string rather than into the multipart body.
        return sInter.uploadFile(path, body, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer())//转换判断
                .flatMap(new Func1<String, Observable<LoadImageBean>>() {
                    @Override
                    public Observable<LoadImageBean> call(String s) {
                        LoadImageBean loadImageBean = FastJsonUtils.json2Bean(s, LoadImageBean.class);
                        return Observable.just(loadImageBean);
                    }
                });
    }

    public static Observable<String> subMulFile(String url, List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The last 8 digits of the current millisecond time give a base for generated names. For a
        // time ending in 12345678, file 0 is named 12345677 and file 1 is named 12345676, counting
        // down by index.
        String name = System.currentTimeMillis() + "";
        Integer i = 0;
        i = Integer.valueOf(name.substring(name.length() - 8));
        for (int index = 0; index < files.size(); index++) {
            File file = files.get(index);
            String fileName = file.getName();
            // The text after the last dot serves as both extension and image subtype; when the
            // name has no dot, lastIndexOf gives -1, so the whole file name is used.
            String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
            // Parts are named images[0], images[1] and so on in list order, and the server sees
            // the generated names rather than the files' own names.
            builder.addFormDataPart("images" + "[" + index + "]", i - (index + 1) + "." + fileType, RequestBody.create(MediaType.parse("image/" + fileType), file));
        }
        // With an empty list, MultipartBody.Builder.build throws IllegalStateException, because a
        // multipart body needs at least one part.
        MultipartBody multipartBody = builder.build();
        String path = BASE_URL + url;
        return sInter.uploadFile(path, multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer());//转换判断
    }

    /**
     * 上传文件和参数
     *
     * @param url
     * @param file
     * @param isApply
     * @return
     */
    public static Observable<LoadImageBean> subFileWithText(String url, File file, boolean isApply) {
        String path = BASE_URL + url;
        Map<String, Object> params = new HashMap<>();
        // The single key import carries isApply, giving data such as {"import":true}, which is
        // sent as the multipart part named data.
        params.put("import", isApply);
        String data = new JSONObject(params).toString();
        RequestBody descriptionBody = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), "Hello,Eason");
        RequestBody requestFile = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
        // The file goes in the part named image, with its own file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        return sInter.subFileWithText(path, data, descriptionBody, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer())//转换判断
                .flatMap(new Func1<String, Observable<LoadImageBean>>() {
                    @Override
                    public Observable<LoadImageBean> call(String s) {
                        LoadImageBean loadImageBean = FastJsonUtils.json2Bean(s, LoadImageBean.class);
                        // Logs the parsed bean before emitting it.
                        LogUtils.wang("loadImageBean: " + loadImageBean);
                        return Observable.just(loadImageBean);
                    }
                });
    }

    /**
     * 下载文件
     *
     * @param url
     * @return
     */
    public static Observable<ResponseBody> downLoadImage(String url) {
        // url is used as given, without BASE_URL. An absolute url replaces Retrofit's base, and a
        // relative one is resolved against it. The body comes back unparsed for the caller to
        // read.
        return sInter.downLoadImage(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
