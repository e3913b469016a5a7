/*
 * Turns typed Java calls into decorate-feature HTTP requests. Each public method builds the JSON
 * string for the "data" form field in one of three ways. It serializes a params object with an
 * explicit TypeToken type through toJson(Type, Object), fills a HashMap with named keys for
 * toJson(Map), or passes the literal "{}" when there are no inputs. It then hands the Observable
 * from NetWork.decorateHttpService, together with the caller's Observer, to setSubscribe. Both
 * helpers are inherited from HttpConstant. Methods share no state, and results reach callers only
 * through the Observer they pass in.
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
import com.dorsarex.sevendoor.decorate.bean.param.AddEmployeeParam;
import com.dorsarex.sevendoor.decorate.bean.param.CompanyParam;
import com.dorsarex.sevendoor.decorate.bean.param.CusTomerParam;
import com.dorsarex.sevendoor.decorate.bean.param.WithdrawalParam;
import com.dorsarex.sevendoor.decorate.params.CertificationParams;
import com.dorsarex.sevendoor.decorate.params.HomeCodeParams;
import com.dorsarex.sevendoor.decorate.params.HomeListParams;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateEntity;
import com.dorsarex.sevendoor.publish.entity.PageEntity;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.util.HttpConstant;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.VersionUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * No fields are declared, so calls on one instance do not affect each other beyond what the
 * inherited helpers do.
 */
public class DecorateReqManager extends HttpConstant {




    /***
     * 4003 公司编号
     * @param map
     * @param subscriber
     */

    public void getNumberCode(HomeCodeParams map, Observer<ResponseEntity<HomeCodebean>> subscriber) {
        // The anonymous TypeToken subclass captures HomeCodeParams as a reflective Type, which is
        // passed to toJson with the object. Every params-object method below repeats this pattern
        // with its own class.
        Type type = new TypeToken<HomeCodeParams>() {}.getType();
        setSubscribe(NetWork.decorateHttpService.numbercode(toJson(type,map)), subscriber);
    }


    /***
     * 4002--首页列表
     *
     * @param map
     * @param homeListBeanSubscriber
     */

    public void getHomeList(HomeListParams map, Observer<ResponseEntity<List<HomeListBean>>> homeListBeanSubscriber) {
        // Same pattern with HomeListParams. The Observer is typed to a List payload, matching
        // homelist.
        Type type = new TypeToken<HomeListParams>() {}.getType();
        setSubscribe(NetWork.decorateHttpService.homelist(toJson(type, map)), homeListBeanSubscriber);
    }



    /***
     * 4198--修改员工身份
     *
     * @param id
     * @param audit_status
     * @param homeListBeanSubscriber
     */

    public void modifyEmployeeStatus(String id, String audit_status, Observer<ResponseEntity<Object>> homeListBeanSubscriber) {
        // The map values are typed Object, so any value type could be put. Here both id and
        // audit_status go in as Strings, giving a body with exactly those two keys.
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        map.put("audit_status",audit_status);

        setSubscribe(NetWork.decorateHttpService.modifyEmployeeStatus(toJson(map)), homeListBeanSubscriber);
    }
    /***
     * 4097--添加员工
     *
     * @param map
     * @param homeListBeanSubscriber
     */

    public void addEmployee(AddEmployeeParam map,  Observer<ResponseEntity<Object>> homeListBeanSubscriber) {
        // AddEmployeeParam is serialized whole, so its fields decide the body's keys.
        Type type = new TypeToken<AddEmployeeParam>() {}.getType();
        setSubscribe(NetWork.decorateHttpService.addEmployee(toJson(type, map)), homeListBeanSubscriber);
    }

    /***
     * 4086--添加员工时搜索手机号
     *
     * @param broker_mobile
     * @param homeListBeanSubscriber
     * {
     "broker_mobile":""
     }

     */

    public void searchCounselor(String broker_mobile, Observer<ResponseEntity<CounselorEntityD>> homeListBeanSubscriber) {
        // This builds the one-key body {"broker_mobile": ...} shown in the Javadoc above.
        Map<String,Object> map=new HashMap<>();
        map.put("broker_mobile",broker_mobile);
        setSubscribe(NetWork.decorateHttpService.searchSounselor(toJson(map)), homeListBeanSubscriber);
    }

  /***
     * 4080--入驻
     *
     * @param map
     * @param homeListBeanSubscriber
     */

    public void publisCompany(CompanyParam map,  Observer<ResponseEntity<Object>> homeListBeanSubscriber) {
        // This method and its service call share the name publisCompany and post a serialized
        // CompanyParam.
        Type type = new TypeToken<CompanyParam>() {}.getType();
        setSubscribe(NetWork.decorateHttpService.publisCompany(toJson(type, map)), homeListBeanSubscriber);
    }

    /***
     * 4167--我的公司--公司列表
     *
     * @param homeListBeanSubscriber
     */

    public void myCompanyList(Observer<ResponseEntity<List<CompanyEntity>>> homeListBeanSubscriber) {
        // With no inputs, the data field is the literal empty JSON object, which skips toJson.
        // myMoney, loadCompanyCount and loadUserInfo do the same.
        setSubscribe(NetWork.decorateHttpService.myCompanyList("{}"), homeListBeanSubscriber);
    }
    /***
     * 4001--装修公司列表
     *
     * @param page
     * @param search
     * @param homeListBeanSubscriber
     */

    public void companyList(int page, String search, Observer<ResponseEntity<List<CompanyEntity>>> homeListBeanSubscriber) {
        Map<String,Object> map=new HashMap<>();
        // page is autoboxed to an Integer in the Object-valued map, while search stays a String.
        // For example, page 2 and search "abc" give the entries page→2 and search→"abc".
        map.put("page",page);
        map.put("search",search);

        setSubscribe(NetWork.decorateHttpService.companyList(toJson(map)), homeListBeanSubscriber);

    }
    /***
     * 4092--我发布的公司列表
     *
     * @param page
     * @param broker_uid
     * @param homeListBeanSubscriber
     */

    public void myPublishCompanyList(int page,String broker_uid, Observer<ResponseEntity<PageEntity<DecorateEntity.DataBean.ListBean>>> homeListBeanSubscriber) {
        // The same int-plus-String mix as companyList, but keyed by broker_uid instead of search.
        // The reply is paged through PageEntity rather than a plain List.
        Map<String,Object> map=new HashMap<>();
        map.put("page",page);
        map.put("broker_uid",broker_uid);

        setSubscribe(NetWork.decorateHttpService.myPublishCompanyList(toJson(map)), homeListBeanSubscriber);

    }
    /***
     * 4000--判断提交的身份
     *
     * @param map
     * @param subscriber
     */

    public void submitMen(CertificationParams map, Observer<ResponseEntity<CertificationBean>> subscriber) {
        // CertificationParams is serialized with its captured Type. The reply arrives as a
        // CertificationBean.
        Type type = new TypeToken<CertificationParams>() {}.getType();
        setSubscribe(NetWork.decorateHttpService.submitMen(toJson(type, map)), subscriber);}

    /***
     * 4192--交易明细
     *
     * @param page
     * @param deposit
     * @param subscriber
     */

    public void loadTransactionRecord(int page, int deposit, Observer<ResponseEntity<List<TransactionRecordEntity>>> subscriber) {
        // Both page and deposit are ints, boxed into the map as Integers.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("deposit", deposit);
        setSubscribe(NetWork.decorateHttpService.loadTransactionRecord(toJson(map)), subscriber);}
    /***
     * 4171--我的钱包
     *
     * @param subscriber
     */

    public void myMoney(Observer<ResponseEntity<MyMoneyEntity>> subscriber) {
        // This is a parameterless call like myCompanyList, so "{}" is the whole body.
        setSubscribe(NetWork.decorateHttpService.myMoney("{}"), subscriber);}


    /***
     * 3021--提现
     *
     * @param map
     * @param subscriber
     */

    public void withdrawal(WithdrawalParam map, Observer<ResponseEntity<Object>> subscriber) {
        // WithdrawalParam is serialized like the other params objects, but this request also
        // carries two extra form fields.
        Type type = new TypeToken<WithdrawalParam>() {}.getType();
        // app_version is the version code made into a String by concatenation with "", so code 12
        // becomes "12". decInfo is always the constant "1".
        setSubscribe(NetWork.decorateHttpService.withdrawal(toJson(type, map), "" + VersionUtils.getVersionCode(), "1"), subscriber);}

    /***
     * 4004--客户列表
     *
     * @param map
     * @param subscriber
     */

    public void customerinfo(CusTomerParam map, Observer<ResponseEntity<CusTomerBean>> subscriber) {
        // CusTomerParam is serialized with its captured Type for the customer-list call.
        Type type = new TypeToken<CusTomerParam>() {}.getType();
        setSubscribe(NetWork.decorateHttpService.customerinfo(toJson(type, map)), subscriber);}

    /***
     * 3001--手机验证
     *
     * @param mobile
     * @param verifyType
     * @param subscriber
     */

    public void getVerifyCode(String mobile,String verifyType,
                              Observer<ResponseEntity<YanzhengEntity.DataEntity>> subscriber){
        // The parameter mobile is sent under the key broker_phone.
        Map<String, Object> map = new HashMap<>();
        map.put("broker_phone",mobile);
        map.put("verify_type", verifyType);

        // agree is added unconditionally as "1", so callers cannot send any other value.
        map.put("agree", "1");
        setSubscribe(NetWork.decorateHttpService.getVerifyCode(toJson(map)), subscriber);
    }




    /***
     * 4061--获取银行名称
     *
     * @param card_number
     * @param subscriber
     */

    public void getBankName(String card_number, Observer<ResponseEntity<String>> subscriber) {
        // The card number passes through unchanged as the only key. The reply's data is a String.
        Map<String, Object> map = new HashMap<>();
        map.put("card_number", card_number);
        setSubscribe(NetWork.decorateHttpService.getBankName(toJson(map)), subscriber);}

/***
     * 4175--公司客户
     *
     * @param company_id
     * @param subscriber
     */


    public void joinCompany(String company_id, Observer<ResponseEntity<JoinCompanyEntity>> subscriber) {
        // company_id is the only key sent, and the result is parsed into JoinCompanyEntity.
        Map<String, Object> map = new HashMap<>();
        map.put("company_id", company_id);
        setSubscribe(NetWork.decorateHttpService.joinCompany(toJson(map)), subscriber);}

/***
     * 4199--公司排名
     *
     * @param subscriber
     */
    public void loadCompanyCount(Observer<ResponseEntity<CompanyCountEntity>> subscriber) {
        // This sends the empty JSON object. The result is parsed into CompanyCountEntity.
        setSubscribe(NetWork.decorateHttpService.loadCompanyCount("{}"), subscriber);}

/***
     * 4164--统计某个文员服务的客户数
     *
     * @param yesterday
     * @param customerCountEntityHttpResult
     */


    public void loadCustomerCount(String yesterday, Observer<ResponseEntity<CustomerCountEntity>> customerCountEntityHttpResult) {
        Map<String, Object> map = new HashMap<>();
        // The yesterday argument is sent unchanged under the key request_time, so any date
        // formatting must happen before the call.
        map.put("request_time", yesterday);
        setSubscribe(NetWork.decorateHttpService.loadCustomerCount(toJson(map)), customerCountEntityHttpResult);}

  /***
     * 1020--获取用户信息
     *
     * @param subscriber
     */

    public void loadUserInfo(Observer<BrokerEntity> subscriber) {
        // The Observer takes BrokerEntity directly, not a ResponseEntity, to match the unwrapped
        // reply of loadUserInfo in the service.
        setSubscribe(NetWork.decorateHttpService.loadUserInfo("{}"), subscriber);}


    /***
     * 4176--客户明细
     *
     * @param broker_uid
     * @param company_customer
     * @param subscriber
     */

    public void loadCustomerDetailCount(String broker_uid, String company_customer, Observer<ResponseEntity<CustomerDetailCountEntity>> subscriber) {
        // Two String keys, broker_uid and company_customer, are sent as given.
        Map<String, Object> map = new HashMap<>();
        map.put("broker_uid", broker_uid);
        map.put("company_customer", company_customer);
        setSubscribe(NetWork.decorateHttpService.loadCustomerDetailCount(toJson(map)), subscriber);}
    /***
     * 3361--（顾问辅导列表）-文员业绩明细
     *
     * @param broker_uid
     * @param subscriber
     */

    public void loadCounselor(String broker_uid, Observer<ResponseEntity<CustomerDetailCountEntity>> subscriber) {
        // This goes to a v3 endpoint with only broker_uid, yet it yields the same
        // CustomerDetailCountEntity type as loadCustomerDetailCount.
        Map<String, Object> map = new HashMap<>();
        map.put("broker_uid", broker_uid);
        setSubscribe(NetWork.decorateHttpService.loadCounselor(toJson(map)), subscriber);}

    /***
     * 4101--公司上架
     *
     * @param company_id
     * @param subscriber
     */

    public void companyUp(String company_id, Observer<ResponseEntity<Object>> subscriber) {
        // companyUp and companyDown build identical one-key bodies and differ only in the service
        // method they call.
        Map<String,Object> map=new HashMap<>();
        map.put("company_id",company_id);
        setSubscribe(NetWork.decorateHttpService.companyUp(toJson(map)), subscriber);}

    /***
     * 4102-公司下架
     *
     * @param company_id
     * @param subscriber
     */

    public void companyDown(String company_id, Observer<ResponseEntity<Object>> subscriber) {
        // Same company_id body as companyUp, routed to the companyDown endpoint.
        Map<String,Object> map=new HashMap<>();
        map.put("company_id",company_id);
        setSubscribe(NetWork.decorateHttpService.companyDown(toJson(map)), subscriber);}

    /***
     * 4177-剔除文员
     *
     * @param company_id
     * @param counselor_id
     * @param subscriber
     */

    public void removeCounselor(String company_id, String counselor_id, Observer<ResponseEntity<Object>> subscriber) {
        // Both identifiers are needed in one body, sent as company_id and counselor_id.
        Map<String,Object> map=new HashMap<>();
        map.put("company_id",company_id);
        map.put("counselor_id",counselor_id);
        setSubscribe(NetWork.decorateHttpService.removeCounselor(toJson(map)), subscriber);}

}
