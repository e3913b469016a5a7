/*
 * Issues each finance request by building its JSON "data" payload, calling the matching endpoint
 * on the shared NetWork.financeHttpService, and handing the resulting Observable and the caller's
 * Observer to the inherited setSubscribe. A payload comes either from a typed parameter object,
 * serialized with the inherited toJson and a Gson TypeToken, or from a HashMap whose keys are the
 * wire field names. Requests that take no arguments send the literal "{}". Results reach the
 * caller only through the Observer, and no method returns a value.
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
import com.dorsarex.sevendoor.decorate.bean.param.AddEmployeeParam;
import com.dorsarex.sevendoor.decorate.bean.param.CompanyParam;
import com.dorsarex.sevendoor.decorate.bean.param.CusTomerParam;
import com.dorsarex.sevendoor.decorate.bean.param.WithdrawalParam;
import com.dorsarex.sevendoor.decorate.params.CertificationParams;
import com.dorsarex.sevendoor.decorate.params.HomeCodeParams;
import com.dorsarex.sevendoor.decorate.params.HomeListParams;
import com.dorsarex.sevendoor.finance.bean.FCompanyEntity;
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
 * Declares no fields of its own, and every method builds a fresh payload, so one instance can
 * serve repeated calls.
 */
public class FinanceReqManager extends HttpConstant {

    public void getNumberCode(HomeCodeParams homeCodeParams, Observer<ResponseEntity<HomeCodebean>> observer) {
        // The anonymous TypeToken subclass captures HomeCodeParams as a reflective Type, which
        // toJson receives alongside the object. The same pattern is repeated for every typed
        // parameter class below.
        Type type = new TypeToken<HomeCodeParams>() {
        }.getType();
        setSubscribe(NetWork.financeHttpService.numbercode(toJson(type, homeCodeParams)), observer);
    }

    public void getHomeList(HomeListParams homeListParams, Observer<ResponseEntity<List<HomeListBean>>> observer) {
        Type type = new TypeToken<HomeListParams>() {
        }.getType();
        setSubscribe(NetWork.financeHttpService.homelist(toJson(type, homeListParams)), observer);
    }

    /**
     * 启用或者禁用
     *
     * @param id 员工id
     */
    public void modifyEmployeeStatus(String id, String status, Observer<ResponseEntity<Object>> observer) {
        // Status changes go out as the employee id plus audit_status, with the caller's status
        // string passed through unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("audit_status", status);
        setSubscribe(NetWork.financeHttpService.modifyEmployeeStatus(toJson(params)), observer);
    }

    public void addEmployee(AddEmployeeParam param, Observer<ResponseEntity<Object>> observer) {
        Type type = new TypeToken<AddEmployeeParam>() {
        }.getType();
        setSubscribe(NetWork.financeHttpService.addEmployee(toJson(type, param)), observer);
    }

    public void searchCounselor(String brokerMobile, Observer<ResponseEntity<CounselorEntityD>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("broker_mobile", brokerMobile);
        setSubscribe(NetWork.financeHttpService.searchSounselor(toJson(params)), observer);
    }

    public void publisCompany(CompanyParam companyParam, Observer<ResponseEntity<Object>> observer) {
        Type type = new TypeToken<CompanyParam>() {
        }.getType();
        setSubscribe(NetWork.financeHttpService.publisCompany(toJson(type, companyParam)), observer);
    }

    public void myCompanyList(Observer<ResponseEntity<List<FCompanyEntity>>> observer) {
        // The empty-string concatenation turns the int version code into the string that
        // app_version needs; for example, code 12 becomes "12".
        setSubscribe(NetWork.financeHttpService.myCompanyList("{}", VersionUtils.getVersionCode() + ""), observer);
    }

    public void companyList(int page, String search, Observer<ResponseEntity<List<FCompanyEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        // The page number is stored as an Integer rather than a string, and search is added as
        // given, even when it is null or empty.
        params.put("page", page);
        params.put("search", search);
        setSubscribe(NetWork.financeHttpService.companyList(toJson(params)), observer);
    }

    /**
     * @param page       第几页
     */
    public void myPublishCompanyList(int page, String brokerUid, Observer<ResponseEntity<PageEntity<DecorateEntity.DataBean.ListBean>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The caller chooses whose published companies are listed, by passing their uid as
        // broker_uid next to the page number.
        params.put("broker_uid", brokerUid);
        setSubscribe(NetWork.financeHttpService.myPublishCompanyList(toJson(params)), observer);
    }

    /**
     * 提交认证
     */
    public void submitMen(CertificationParams certificationParams, Observer<ResponseEntity<CertificationBean>> observer) {
        Type type = new TypeToken<CertificationParams>() {
        }.getType();
        setSubscribe(NetWork.financeHttpService.submitMen(toJson(type, certificationParams)), observer);
    }

    public void loadTransactionRecord(int page, int deposit, Observer<ResponseEntity<List<TransactionRecordEntity>>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Both page and deposit are placed in the map as ints; deposit is forwarded unchanged as a
        // filter value.
        params.put("deposit", deposit);
        setSubscribe(NetWork.financeHttpService.loadTransactionRecord(toJson(params)), observer);
    }

    public void myMoney(Observer<ResponseEntity<MyMoneyEntity>> observer) {
        setSubscribe(NetWork.financeHttpService.myMoney("{}"), observer);
    }

    public void withdrawal(WithdrawalParam withdrawalParam, Observer<ResponseEntity<Object>> observer) {
        Type type = new TypeToken<WithdrawalParam>() {
        }.getType();
        // The second argument sends the app version code as text, and the third always sends "1"
        // as decInfo.
        setSubscribe(NetWork.financeHttpService.withdrawal(toJson(type, withdrawalParam), VersionUtils.getVersionCode() + "", 1 + ""), observer);
    }

    public void customerinfo(CusTomerParam cusTomerParam, Observer<ResponseEntity<CusTomerBean>> observer) {
        Type type = new TypeToken<CusTomerParam>() {
        }.getType();
        setSubscribe(NetWork.financeHttpService.customerinfo(toJson(type, cusTomerParam)), observer);
    }

    public void getVerifyCode(String broker_phone, String verify_type, Observer<ResponseEntity<YanzhengEntity.DataEntity>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("broker_phone", broker_phone);
        params.put("verify_type", verify_type);
        // The agree flag is always the string "1", unlike the numeric page values used by other
        // requests.
        params.put("agree", 1 + "");
        setSubscribe(NetWork.financeHttpService.getVerifyCode(toJson(params)), observer);
    }

    public void getBankName(String card_number, Observer<ResponseEntity<String>> observer) {
        Map<String, Object> params = new HashMap<>();
        // The card number is sent as-is, and the bank name comes back as the String payload of the
        // response.
        params.put("card_number", card_number);
        setSubscribe(NetWork.financeHttpService.getBankName(toJson(params)), observer);
    }

    public void joinCompany(String companyId, Observer<ResponseEntity<JoinCompanyEntity>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", companyId);
        setSubscribe(NetWork.financeHttpService.joinCompany(toJson(params)), observer);
    }

    public void loadCompanyCount(Observer<ResponseEntity<CompanyCountEntity>> observer) {
        setSubscribe(NetWork.financeHttpService.loadCompanyCount("{}"), observer);
    }

    public void loadCustomerCount(String requestTime, Observer<ResponseEntity<CustomerCountEntity>> observer) {
        Map<String, Object> params = new HashMap<>();
        // The request time is forwarded as the caller's string without any parsing or formatting.
        params.put("request_time", requestTime);
        setSubscribe(NetWork.financeHttpService.loadCustomerCount(toJson(params)), observer);
    }

    public void loadUserInfo(Observer<BrokerEntity> observer) {
        // The observer receives a BrokerEntity directly, not a ResponseEntity, matching the return
        // type of the service method.
        setSubscribe(NetWork.financeHttpService.loadUserInfo("{}"), observer);
    }

    public void loadCustomerDetailCount(String uid, String customerId, Observer<ResponseEntity<CustomerDetailCountEntity>> observer) {
        Map<String, Object> params = new HashMap<>();
        // The two ids are renamed on the wire: uid becomes broker_uid and customerId becomes
        // company_customer.
        params.put("broker_uid", uid);
        params.put("company_customer", customerId);
        setSubscribe(NetWork.financeHttpService.loadCustomerDetailCount(toJson(params)), observer);
    }

    public void loadCounselor(String uid, Observer<ResponseEntity<CustomerDetailCountEntity>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("broker_uid", uid);
        // This returns the same response type as loadCustomerDetailCount but calls the 3361
        // endpoint with only broker_uid.
        setSubscribe(NetWork.financeHttpService.loadCounselor(toJson(params)), observer);
    }

    public void companyUp(String companyId, Observer<ResponseEntity<Object>> observer) {
        Map<String, Object> params = new HashMap<>();
        // companyUp and companyDown build identical company_id payloads, so the endpoint alone
        // decides which action is taken.
        params.put("company_id", companyId);
        setSubscribe(NetWork.financeHttpService.companyUp(toJson(params)), observer);
    }

    public void companyDown(String companyId, Observer<ResponseEntity<Object>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", companyId);
        setSubscribe(NetWork.financeHttpService.companyDown(toJson(params)), observer);
    }

    public void removeCounselor(String companyId, String counselorUid, Observer<ResponseEntity<Object>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", companyId);
        // counselorUid is sent under the key counselor_id, together with the company it is removed
        // from.
        params.put("counselor_id", counselorUid);
        setSubscribe(NetWork.financeHttpService.removeCounselor(toJson(params)), observer);
    }

}
