/*
 * Declares the Retrofit endpoints that NetWork calls; each takes its full address through @Url, so
 * no path is fixed in the annotations.
 */
package com.dorsarex.sevendoor.utilpakage.retrofit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface ReqeustInter {

    //所有json请求
    @FormUrlEncoded
    @POST
    Observable<String> request(@Url String url, @Field("data") String data, @Field("app_version") String app_version);

    //上传文件
    @Multipart
    @POST()
    Observable<String> uploadFile(@Url String url, @Part("description") RequestBody description,
                                  @Part MultipartBody.Part file);

    //上传多个文件
    @POST()
    Observable<String> uploadFile(@Url String url, @Body RequestBody body);

    //上传多个文件，带数据
    @POST()
    Observable<String> uploadFile(@Url String url, @Body RequestBody body, @Query("data") String data);

    //上传文件带数据
    @Multipart
    @POST()
    Observable<String> subFileWithText(@Url String url, @Part("data") String data,
                                       @Part("description") RequestBody description,
                                       @Part MultipartBody.Part file);

    //下载文件
    @GET("")
    Observable<ResponseBody> downLoadImage(@Url String url);

}
