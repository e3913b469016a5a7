/*
 * Implements every MySelfCallback hook with an empty body, giving screens a base they can subclass
 * to override only the results they use. No method keeps a field or passes its argument on, so any
 * entity or list it receives is discarded.
 */
package com.dorsarex.sevendoor.decorate.callback.impl;

import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.decorate.bean.CompanyCountEntity;
import com.dorsarex.sevendoor.decorate.bean.CompanyEntity;
import com.dorsarex.sevendoor.decorate.bean.CustomerCountEntity;
import com.dorsarex.sevendoor.decorate.bean.EmployeeListEntity;
import com.dorsarex.sevendoor.decorate.bean.JoinCompanyEntity;
import com.dorsarex.sevendoor.decorate.bean.MyMoneyEntity;
import com.dorsarex.sevendoor.decorate.bean.StatisticsEntity;
import com.dorsarex.sevendoor.decorate.bean.TransactionRecordEntity;
import com.dorsarex.sevendoor.decorate.callback.MySelfCallback;

import java.util.List;

public class MySelfCallbackImpl implements MySelfCallback {
    @Override
    public void onBack() {

    }

    @Override
    public void getCustomerCount(CustomerCountEntity entity) {

    }

    @Override
    public void getCompanyCount(CompanyCountEntity entity) {

    }

    @Override
    public void getMyCompanyList(List<CompanyEntity> list) {

    }

    @Override
    public void getNewCompanyList() {

    }

    /**
     * A paging screen should override this together with addMoreCompanyList; overriding only one
     * of the pair drops either the first batch or the later ones.
     */
    @Override
    public void refreshCompanyList(List<CompanyEntity> list) {

    }

    @Override
    public void addMoreCompanyList(List<CompanyEntity> list) {

    }

    @Override
    public void getVerifyCodeSuc(String verifyCode) {

    }

    /**
     * A subclass that handles getVerifyCodeSuc but not this hook gives no feedback when fetching a
     * code fails.
     */
    @Override
    public void getVerifyCodeFailed() {

    }

    @Override
    public void joinCompanySuc(JoinCompanyEntity entity) {

    }

    @Override
    public void toggleCompanySuc(String publish) {

    }

    @Override
    public void addEmployeeSuc() {

    }

    @Override
    public void getUserInfo(BrokerEntity entity) {

    }

    @Override
    public void getMyMoney(MyMoneyEntity entity) {

    }

    @Override
    public void refreshTransactionRecordList(List<TransactionRecordEntity> list) {

    }

    @Override
    public void addMoreTransactionRecordList(List<TransactionRecordEntity> list) {

    }

    @Override
    public void refreshRefundList(List<EmployeeListEntity> list) {

    }

    @Override
    public void addMoreRefundList(List<EmployeeListEntity> list) {

    }

    @Override
    public void getStatistics(StatisticsEntity entity) {

    }

    @Override
    public void getBankNameSuc(String str) {

    }

    /**
     * The argument is an untyped Object, so an overriding method must cast it to whatever the
     * modify call produced.
     */
    @Override
    public void modifySuc(Object o) {

    }

    @Override
    public void withdrawalSuc() {

    }
}
