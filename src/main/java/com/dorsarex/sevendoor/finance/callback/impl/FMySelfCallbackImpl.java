/*
 * Implements every FMySelfCallback method with an empty body, so a listener can subclass it and
 * override only the results it cares about. Any hook that is not overridden silently drops its
 * argument, so a screen that expects data but forgets to override the matching method simply shows
 * nothing, with no error or log.
 */
package com.dorsarex.sevendoor.finance.callback.impl;

import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.decorate.bean.CompanyCountEntity;
import com.dorsarex.sevendoor.decorate.bean.CustomerCountEntity;
import com.dorsarex.sevendoor.decorate.bean.EmployeeListEntity;
import com.dorsarex.sevendoor.decorate.bean.JoinCompanyEntity;
import com.dorsarex.sevendoor.decorate.bean.MyMoneyEntity;
import com.dorsarex.sevendoor.decorate.bean.StatisticsEntity;
import com.dorsarex.sevendoor.decorate.bean.TransactionRecordEntity;
import com.dorsarex.sevendoor.finance.bean.FCompanyEntity;
import com.dorsarex.sevendoor.finance.callback.FMySelfCallback;

import java.util.List;

/**
 * 空实现，按需覆写
 */
public class FMySelfCallbackImpl implements FMySelfCallback {
    /**
     * 返回
     */
    @Override
    public void onBack() {

    }

    /**
     * 获取的是否入驻过的全部公司
     */
    @Override
    public void getMyCompanyList(List<FCompanyEntity> result) {

    }

    /**
     * 获取新数据
     */
    @Override
    public void getNewCompanyList() {

    }

    /**
     * 切换公司成功
     */
    @Override
    public void toggleCompanySuc(String companyId) {

    }

    /**
     * 新增员工成功
     */
    @Override
    public void addEmployeeSuc() {

    }

    /**
     * 按公司查询统计
     */
    @Override
    public void getStatistics(StatisticsEntity entity) {

    }

    /**
     * Discards the BrokerEntity it receives; a subclass that needs the user info must override
     * this, because no default action such as caching or storing the value takes place here.
     */
    @Override
    public void getUserInfo(BrokerEntity result) {

    }

    /**
     * 提现成功
     */
    @Override
    public void withdrawalSuc() {

    }

    /**
     * 获取验证码成功
     */
    @Override
    public void getVerifyCodeSuc(String code) {

    }

    /**
     * 获取验证码失败
     */
    @Override
    public void getVerifyCodeFailed() {

    }

    /**
     * 获取银行卡名称成功
     */
    @Override
    public void getBankNameSuc(String name) {

    }

    /**
     * 修改成功
     */
    @Override
    public void modifySuc(Object result) {

    }

    /**
     * 获取入驻公司成功
     */
    @Override
    public void joinCompanySuc(JoinCompanyEntity result) {

    }

    /**
     * Discards the MyMoneyEntity; overriding this method is the only way a listener built on this
     * class receives the earnings result.
     */
    @Override
    public void getMyMoney(MyMoneyEntity result) {

    }


    /**
     * 获取新的公司列表
     */
    @Override
    public void refreshCompanyList(List<FCompanyEntity> result) {

    }

    /**
     * 加载更多公司列表
     */
    @Override
    public void addMoreCompanyList(List<FCompanyEntity> result) {

    }

    /**
     * 获取提现记录
     */
    @Override
    public void refreshRefundList(List<EmployeeListEntity> result) {

    }

    /**
     * 加载更多提现记录
     */
    @Override
    public void addMoreRefundList(List<EmployeeListEntity> result) {

    }

    /**
     * 获取收益流水
     */
    @Override
    public void refreshTransactionRecordList(List<TransactionRecordEntity> result) {

    }

    /**
     * 增加收益流水
     */
    @Override
    public void addMoreTransactionRecordList(List<TransactionRecordEntity> result) {

    }

    /**
     * 获取客户数量
     */
    @Override
    public void getCustomerCount(CustomerCountEntity result) {

    }

    /**
     * 获取公司员工数量
     */
    @Override
    public void getCompanyCount(CompanyCountEntity result) {

    }
}
