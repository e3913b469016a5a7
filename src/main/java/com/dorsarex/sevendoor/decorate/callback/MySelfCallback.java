/*
 * Declares the result hooks a personal-area screen receives: counts, company lists, verification
 * codes, joining and toggling a company, user and money details, transaction and employee lists,
 * statistics, bank name and edits. Most hooks carry a typed entity or list, but getNewCompanyList,
 * addEmployeeSuc, getVerifyCodeFailed, onBack and withdrawalSuc carry nothing, and modifySuc
 * carries an untyped Object. List hooks come in refresh and addMore pairs, so a paging screen
 * implements both hooks of a pair.
 */
package com.dorsarex.sevendoor.decorate.callback;

import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.decorate.bean.CompanyCountEntity;
import com.dorsarex.sevendoor.decorate.bean.CompanyEntity;
import com.dorsarex.sevendoor.decorate.bean.CustomerCountEntity;
import com.dorsarex.sevendoor.decorate.bean.EmployeeListEntity;
import com.dorsarex.sevendoor.decorate.bean.JoinCompanyEntity;
import com.dorsarex.sevendoor.decorate.bean.MyMoneyEntity;
import com.dorsarex.sevendoor.decorate.bean.StatisticsEntity;
import com.dorsarex.sevendoor.decorate.bean.TransactionRecordEntity;

import java.util.List;

public interface MySelfCallback {

    void onBack();

    /**
     * 获取新增顾客相关数量
     */
    void getCustomerCount(CustomerCountEntity entity);

    /**
     * 获取新增公司相关数量
     */
    void getCompanyCount(CompanyCountEntity entity);

    /**
     * 我的公司列表
     */
    void getMyCompanyList(List<CompanyEntity> list);

    /**
     * 新公司列表
     */
    void getNewCompanyList();

    /**
     * 刷新列表
     */
    void refreshCompanyList(List<CompanyEntity> list);

    /**
     * 加载更多
     */
    void addMoreCompanyList(List<CompanyEntity> list);

    /**
     * 获取验证码成功
     */
    void getVerifyCodeSuc(String verifyCode);

    /**
     * 获取验证码失败
     */
    void getVerifyCodeFailed();

    /**
     * 根据verifyCode加入公司成功
     */
    void joinCompanySuc(JoinCompanyEntity entity);

    /**
     * 上架下架某一家公司
     */
    void toggleCompanySuc(String publish);

    /**
     * 成功添加顾问
     */
    void addEmployeeSuc();

    /**
     * 获取当前顾问详情
     */
    void getUserInfo(BrokerEntity entity);

    /**
     * 我的资金
     */
    void getMyMoney(MyMoneyEntity entity);

    /**
     * 我的流水
     */
    void refreshTransactionRecordList(List<TransactionRecordEntity> list);

    /**
     * 加载更多
     */
    void addMoreTransactionRecordList(List<TransactionRecordEntity> list);

    /**
     * 顾问列表
     */
    void refreshRefundList(List<EmployeeListEntity> list);

    /**
     * 加载更多
     */
    void addMoreRefundList(List<EmployeeListEntity> list);

    /**
     * 获取统计信息
     */
    void getStatistics(StatisticsEntity entity);

    /**
     * 获取银行卡名字
     */
    void getBankNameSuc(String str);


    /**
     * 修改信息成功
     */
    void modifySuc(Object o);

    /**
     * Carries no amount or record, so an implementer learns only that the withdrawal step
     * succeeded.
     */
    void withdrawalSuc();
}
