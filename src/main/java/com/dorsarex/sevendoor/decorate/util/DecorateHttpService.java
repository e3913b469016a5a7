/*
 * Declares the Retrofit endpoints for the decorate feature, each a form-encoded POST whose request
 * body is carried in a single "data" field holding a JSON string. Retrofit generates the
 * implementation from these annotations, and each method returns an RxJava Observable that emits
 * the parsed reply. No request is sent until that Observable is subscribed. In all methods but one
 * the reply is a ResponseEntity wrapping the typed payload. Paths sit under v3 or v4 prefixes with
 * an "android" suffix. Callers build the JSON string themselves, as DecorateReqManager does, and
 * subscribe to the result.
 */
package com.dorsarex.sevendoor.decorate.util;

import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.base.YanzhengEntity;
import com.dorsarex.sevendoor.decorate.bean.CertificationBean;
import com.dorsarex.sevendoor.decorate.bean.CompanyCountEntity;
import com.dorsarex.sevendoor.decorate.bean.CompanyEntity;
import com.dorsarex.sevendoor.decorate.bean.CounselorEntityD;
import com.dorsarex.sevendoor.decorate.bean.CusTomerBean;
import com.dorsarex.sevendoor.decorate.bean.CustomerCountEntity;
import com.dorsarex.sevendoor.decorate.bean.CustomerDetailCountEntity;
import com.dorsarex.sevendoor.decorate.bean.HomeCodebean;
import com.dorsarex.sevendoor.decorate.bean.HomeListBean;
import com.dorsarex.sevendoor.decorate.bean.JoinCompanyEntity;
import com.dorsarex.sevendoor.decorate.bean.MyMoneyEntity;
import com.dorsarex.sevendoor.decorate.bean.TransactionRecordEntity;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateEntity;
import com.dorsarex.sevendoor.publish.entity.PageEntity;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface DecorateHttpService {

    /**
     * This is the only endpoint with three form fields. Besides data it sends app_version and
     * decInfo, which DecorateReqManager fills with the app version code and the constant "1".
     */
    @FormUrlEncoded
    @POST("v3/3021/android")
    Observable<ResponseEntity<Object>> withdrawal(@Field("data") String json, @Field("app_version") String version, @Field("decInfo") String decInfo);

    /**
     * The payload type is the nested YanzhengEntity.DataEntity, not the outer entity. The JSON
     * built for it carries broker_phone, verify_type and agree.
     */
    @FormUrlEncoded
    @POST("v3/3001/android")
    Observable<ResponseEntity<YanzhengEntity.DataEntity>> getVerifyCode(@Field("data") String json);

    /**
     * This v3 endpoint parses into the same CustomerDetailCountEntity that loadCustomerDetailCount
     * uses on v4.
     */
    @FormUrlEncoded
    @POST("v3/3361/android")
    Observable<ResponseEntity<CustomerDetailCountEntity>> loadCounselor(@Field("data") String json);

    /**
     * The payload is a bare String, so the reply's data is read as a JSON string rather than an
     * object.
     */
    @FormUrlEncoded
    @POST("v3/4061/android")
    Observable<ResponseEntity<String>> getBankName(@Field("data") String json);

    /**
     * Unlike every other method here, the reply is parsed straight into BrokerEntity with no
     * ResponseEntity wrapper, so status handling depends on what BrokerEntity itself declares.
     */
    @FormUrlEncoded
    @POST("v3/1020/android")
    Observable<BrokerEntity> loadUserInfo(@Field("data") String json);

    /**
     * 4003 公司编号
     */
    @FormUrlEncoded
    @POST("v4/4003/android")
    Observable<ResponseEntity<HomeCodebean>> numbercode(@Field("data") String map);

    /***
     * 4002--首页列表
     */
    @FormUrlEncoded
    @POST("v4/4002/android")
    Observable<ResponseEntity<List<HomeListBean>>> homelist(@Field("data") String map);

    /***
     * 4176--客户明细
     */
    @FormUrlEncoded
    @POST("v4/4176/android")
    Observable<ResponseEntity<CustomerDetailCountEntity>> loadCustomerDetailCount(@Field("data") String map);

    /**
     * With an Object payload the reply's data is not modelled, and callers can use only the
     * ResponseEntity envelope.
     */
    @FormUrlEncoded
    @POST("v4/4177/android")
    Observable<ResponseEntity<Object>> removeCounselor(@Field("data") String map);

    /**
     * As with the other Object-typed endpoints, only the envelope is of use. The JSON is built
     * from a CompanyParam.
     */
    @FormUrlEncoded
    @POST("v4/4080/android")
    Observable<ResponseEntity<Object>> publisCompany(@Field("data") String map);

    /***
     * 4198--修改员工身份
     */
    @FormUrlEncoded
    @POST("v4/4198/android")
    Observable<ResponseEntity<Object>> modifyEmployeeStatus(@Field("data") String map);

    /***
     * 4097--添加员工
     */
    @FormUrlEncoded
    @POST("v4/4097/android")
    Observable<ResponseEntity<Object>> addEmployee(@Field("data") String map);

    /***
     * 4086--添加员工时搜索手机号
     */
    @FormUrlEncoded
    @POST("v4/4086/android")
    Observable<ResponseEntity<CounselorEntityD>> searchSounselor(@Field("data") String map);

    /***
     * 4001--装修公司列表
     */
    @FormUrlEncoded
    @POST("v4/4001/android")
    Observable<ResponseEntity<List<CompanyEntity>>> companyList(@Field("data") String data);

    /***
     * 4167--我的公司--公司列表
     */
    @FormUrlEncoded
    @POST("v4/4167/android")
    Observable<ResponseEntity<List<CompanyEntity>>> myCompanyList(@Field("data") String data);

    /***
     * 4175--公司客户
     */
    @FormUrlEncoded
    @POST("v4/4175/android")
    Observable<ResponseEntity<JoinCompanyEntity>> joinCompany(@Field("data") String data);

    /***
     * 4092--我发布的公司列表
     */
    @FormUrlEncoded
    @POST("v4/4092/android")
    Observable<ResponseEntity<PageEntity<DecorateEntity.DataBean.ListBean>>> myPublishCompanyList(@Field("data") String data);

    /***
     * 4000--判断提交的身份
     */
    @FormUrlEncoded
    @POST("v4/4000/android")
    Observable<ResponseEntity<CertificationBean>> submitMen(@Field("data") String data);

    /***
     * 4192--交易明细
     */
    @FormUrlEncoded
    @POST("v4/4192/android")
    Observable<ResponseEntity<List<TransactionRecordEntity>>> loadTransactionRecord(@Field("data") String data);

    /***
     * 4171--我的钱包
     */
    @FormUrlEncoded
    @POST("v4/4171/android")
    Observable<ResponseEntity<MyMoneyEntity>> myMoney(@Field("data") String data);

    /***
     * 4004--客户列表
     */
    @FormUrlEncoded
    @POST("v4/4004/android")
    Observable<ResponseEntity<CusTomerBean>> customerinfo(@Field("data") String data);

    /***
     * 4164--统计某个文员服务的客户数
     */
    @FormUrlEncoded
    @POST("v4/4164/android")
    Observable<ResponseEntity<CustomerCountEntity>> loadCustomerCount(@Field("data") String map1);

    /***
     * 4199--公司排名
     */
    @FormUrlEncoded
    @POST("v4/4199/android")
    Observable<ResponseEntity<CompanyCountEntity>> loadCompanyCount(@Field("data") String map);

    /***
     * 4101--公司上架
     */
    @FormUrlEncoded
    @POST("v4/4101/android")
    Observable<ResponseEntity<Object>> companyUp(@Field("data") String map);

    /***
     * 4102-公司下架
     */
    @FormUrlEncoded
    @POST("v4/4102/android")
    Observable<ResponseEntity<Object>> companyDown(@Field("data") String map);


}
