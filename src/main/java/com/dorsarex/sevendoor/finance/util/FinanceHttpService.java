/*
 * Declares the Retrofit endpoints behind the finance and decoration screens. Each method sends a
 * form-encoded POST whose "data" field carries a JSON string, and returns an RxJava 1 Observable
 * of the parsed reply. Paths are relative and follow the pattern of an API version segment, a
 * numeric code, then "android". Nearly every reply is wrapped in ResponseEntity; loadUserInfo
 * instead yields a BrokerEntity directly. FinanceReqManager builds the JSON payloads and
 * subscribes through NetWork.financeHttpService; withdrawal and myCompanyList also carry an
 * app_version field, and withdrawal carries a decInfo field.
 */
package com.dorsarex.sevendoor.finance.util;

import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.base.YanzhengEntity;
import com.dorsarex.sevendoor.decorate.bean.CertificationBean;
import com.dorsarex.sevendoor.decorate.bean.CompanyCountEntity;
import com.dorsarex.sevendoor.decorate.bean.CounselorEntityD;
import com.dorsarex.sevendoor.decorate.bean.CusTomerBean;
import com.dorsarex.sevendoor.decorate.bean.CustomerCountEntity;
import com.dorsarex.sevendoor.decorate.bean.CustomerDetailCountEntity;
import com.dorsarex.sevendoor.decorate.bean.HomeCodebean;
import com.dorsarex.sevendoor.decorate.bean.HomeListBean;
import com.dorsarex.sevendoor.decorate.bean.JoinCompanyEntity;
import com.dorsarex.sevendoor.decorate.bean.MyMoneyEntity;
import com.dorsarex.sevendoor.decorate.bean.TransactionRecordEntity;
import com.dorsarex.sevendoor.finance.bean.FCompanyEntity;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateEntity;
import com.dorsarex.sevendoor.publish.entity.PageEntity;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FinanceHttpService {
    //3021
    @FormUrlEncoded
    @POST("v3/3021/android")
    Observable<ResponseEntity<Object>> withdrawal(@Field("data") String data,
                                                  @Field("app_version") String app_version,
                                                  @Field("decInfo") String decStr);

    /**
     * The path uses the v3 segment with code 4061, and the payload inside ResponseEntity is a bare
     * String. FinanceReqManager.getBankName sends a JSON object with a single card_number key.
     */
    @FormUrlEncoded
    @POST("v3/4061/android")
    Observable<ResponseEntity<String>> getBankName(@Field("data") String data);

    //3001
    @FormUrlEncoded
    @POST("v3/3001/android")
    Observable<ResponseEntity<YanzhengEntity.DataEntity>> getVerifyCode(@Field("data") String data);

    //3361
    @FormUrlEncoded
    @POST("v3/3361/android")
    Observable<ResponseEntity<CustomerDetailCountEntity>> loadCounselor(@Field("data") String data);

    //4000
    @FormUrlEncoded
    @POST("v4/4000/android")
    Observable<ResponseEntity<CertificationBean>> submitMen(@Field("data") String data);

    //4002
    @FormUrlEncoded
    @POST("v4/4002/android")
    Observable<ResponseEntity<List<HomeListBean>>> homelist(@Field("data") String data);

    //4003
    @FormUrlEncoded
    @POST("v4/4003/android")
    Observable<ResponseEntity<HomeCodebean>> numbercode(@Field("data") String data);

    //4004
    @FormUrlEncoded
    @POST("v4/4004/android")
    Observable<ResponseEntity<CusTomerBean>> customerinfo(@Field("data") String data);

    //4080
    @FormUrlEncoded
    @POST("v4/4080/android")
    Observable<ResponseEntity<Object>> publisCompany(@Field("data") String data);

    //4086
    @FormUrlEncoded
    @POST("v4/4086/android")
    Observable<ResponseEntity<CounselorEntityD>> searchSounselor(@Field("data") String data);

    //4092
    @FormUrlEncoded
    @POST("v4/4092/android")
    Observable<ResponseEntity<PageEntity<DecorateEntity.DataBean.ListBean>>> myPublishCompanyList(@Field("data") String data);

    //4097
    @FormUrlEncoded
    @POST("v4/4097/android")
    Observable<ResponseEntity<Object>> addEmployee(@Field("data") String data);

    //4101
    @FormUrlEncoded
    @POST("v4/4101/android")
    Observable<ResponseEntity<Object>> companyUp(@Field("data") String data);

    //4102
    @FormUrlEncoded
    @POST("v4/4102/android")
    Observable<ResponseEntity<Object>> companyDown(@Field("data") String data);

    //4164
    @FormUrlEncoded
    @POST("v4/4164/android")
    Observable<ResponseEntity<CustomerCountEntity>> loadCustomerCount(@Field("data") String data);

    //4171
    @FormUrlEncoded
    @POST("v4/4171/android")
    Observable<ResponseEntity<MyMoneyEntity>> myMoney(@Field("data") String data);

    //4176
    @FormUrlEncoded
    @POST("v4/4176/android")
    Observable<ResponseEntity<CustomerDetailCountEntity>> loadCustomerDetailCount(@Field("data") String data);

    //4175
    @FormUrlEncoded
    @POST("v4/4175/android")
    Observable<ResponseEntity<JoinCompanyEntity>> joinCompany(@Field("data") String data);

    //4177
    @FormUrlEncoded
    @POST("v4/4177/android")
    Observable<ResponseEntity<Object>> removeCounselor(@Field("data") String data);

    //4198
    @FormUrlEncoded
    @POST("v4/4198/android")
    Observable<ResponseEntity<Object>> modifyEmployeeStatus(@Field("data") String data);

    //4199
    @FormUrlEncoded
    @POST("v4/4199/android")
    Observable<ResponseEntity<CompanyCountEntity>> loadCompanyCount(@Field("data") String data);

    /**
     * Served under the v5 segment and sends only "data", unlike myCompanyList.
     * FinanceReqManager.companyList fills that data with page and search keys.
     */
    @FormUrlEncoded
    @POST("v5/1106/android")
    Observable<ResponseEntity<List<FCompanyEntity>>> companyList(@Field("data") String data);

    //4192
    @FormUrlEncoded
    @POST("v4/4192/android")
    Observable<ResponseEntity<List<TransactionRecordEntity>>> loadTransactionRecord(@Field("data") String data);

    //1020
    @FormUrlEncoded
    @POST("v3/1020/android")
    Observable<BrokerEntity> loadUserInfo(@Field("data") String data);

    /**
     * Takes two form fields. FinanceReqManager always passes "{}" as data and the app version
     * code, converted to a string, as app_version.
     */
    @FormUrlEncoded
    @POST("v5/1040/android")
    Observable<ResponseEntity<List<FCompanyEntity>>> myCompanyList(@Field("data") String data,
                                                                   @Field("app_version") String app_version);

}
