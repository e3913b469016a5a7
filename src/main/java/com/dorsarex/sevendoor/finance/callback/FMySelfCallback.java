/*
 * Declares the result hooks that a finance profile flow reports through: navigation back, company
 * lists and switching, statistics, user and earnings data, withdrawal, verification codes,
 * bank-card names, paged record lists and counts. Every method returns void, so data flows one
 * way, from whoever fetched it into the implementer. FMySelfCallbackImpl gives an empty body for
 * each hook, so a listener can extend it and override only what it handles.
 */
package com.dorsarex.sevendoor.finance.callback;

import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.decorate.bean.CompanyCountEntity;
import com.dorsarex.sevendoor.decorate.bean.CustomerCountEntity;
import com.dorsarex.sevendoor.decorate.bean.EmployeeListEntity;
import com.dorsarex.sevendoor.decorate.bean.JoinCompanyEntity;
import com.dorsarex.sevendoor.decorate.bean.MyMoneyEntity;
import com.dorsarex.sevendoor.decorate.bean.StatisticsEntity;
import com.dorsarex.sevendoor.decorate.bean.TransactionRecordEntity;
import com.dorsarex.sevendoor.finance.bean.FCompanyEntity;

import java.util.List;

/**
 * A class that implements this directly must supply every method; extending FMySelfCallbackImpl
 * instead leaves the unneeded hooks as no-ops. List results arrive as java.util.List values whose
 * element type differs per hook, so check each signature before reusing a handler.
 */
public interface FMySelfCallback {
    /**
     * 返回
     */
    void onBack();

    /**
     * 获取的是否入驻过的全部公司
     */
    void getMyCompanyList(List<FCompanyEntity> result);

    /**
     * 获取新数据
     *
     */
    void getNewCompanyList();

    /**
     * 切换公司成功
     */
    void toggleCompanySuc(String companyId);

    /**
     * 新增员工成功
     */
    void addEmployeeSuc();

    /**
     * 按公司查询统计
     */
    void getStatistics(StatisticsEntity entity);

    /**
     * 用户信息
     */
    void getUserInfo(BrokerEntity result);

    /**
     * 提现成功
     */
    void withdrawalSuc();

    /**
     * 获取验证码成功
     */
    void getVerifyCodeSuc(String phone);

    /**
     * 获取验证码失败
     */
    void getVerifyCodeFailed();

    /**
     * 获取银行卡名称成功
     */
    void getBankNameSuc(String name);

    /**
     * 修改成功
     */
    void modifySuc(Object result);

    /**
     * 获取入驻公司成功
     */
    void joinCompanySuc(JoinCompanyEntity result);

    /**
     * 获取我的收益
     */
    void getMyMoney(MyMoneyEntity result);


    /**
     * 获取新的公司列表
     */
    void refreshCompanyList(List<FCompanyEntity> result);

    /**
     * 加载更多公司列表
     */
    void addMoreCompanyList(List<FCompanyEntity> result);

    /**
     * 获取提现记录
     */
    void refreshRefundList(List<EmployeeListEntity> result);

    /**
     * 加载更多提现记录
     */
    void addMoreRefundList(List<EmployeeListEntity> result);
    /**
     * 获取收益流水
     */
    void refreshTransactionRecordList(List<TransactionRecordEntity> result);

    /**
     * 增加收益流水
     */
    void addMoreTransactionRecordList(List<TransactionRecordEntity> result);

    /**
     * 获取客户数量
     */
    void getCustomerCount(CustomerCountEntity result);

    /**
     * 获取公司员工数量
     */
    void getCompanyCount(CompanyCountEntity result);
}
