/*
 * Declares what the finance "my" page's view asks its presenter to do: load profile, statistics
 * and wallet data, page through company, employee and transaction lists, make withdrawals and
 * manage employees, with status strings to compare against.
 */
package com.dorsarex.sevendoor.finance.presenter;

import com.dorsarex.sevendoor.decorate.bean.param.AddEmployeeParam;
import com.dorsarex.sevendoor.decorate.bean.param.WithdrawalParam;

/**
 * 金融我的主页面
 *
 */

public interface FMySelfPresenter {

    /**
     * ONLINE and AUDIT_STATUS_AGREE hold the same value "audited", so a comparison against either
     * one matches the same input.
     */
    String WALLET_AUDIT_WAIT = "0";
    String ONLINE="audited";
    String NOT_ONLINE="noaudit";
    //审核状态
    String AUDIT_STATUS_WAIT="pending";
    String AUDIT_STATUS_AGREE="audited";

    //获取用户详情信息
    void loadUserInfo();

    //统计数据
    void loadStatistics(String startDate, String endDate);

    //我的钱包
    void myMoney();

    //公司列表
    void companyList(boolean isLoadMore,int pageNum, String keywords);

    //获取验证码
    void getVerifyCode(String mobile);

    //获取银行名称
    void getBankName(String cardNo);

    //提现
    void withdrawal(WithdrawalParam param);


    //搜索我加入的公司列表
    void myCompanyList();

    //获取我的公司列表
    void myCompanyList(boolean isLoadMore);

    //公司开启关闭
    void toggleCompany(String companyId);

    //加入公司
    void joinCompany(String companyName);

    //获取公司数量
    void loadCompanyCount();

    //加载员工列表
    void loadEmployeeList(boolean isLoadMore,int pageNum,String status);

    //加载交易记录
    void loadTransactionRecord(boolean isLoadMore,int pageNum,int status);

    //恢复禁用员工
    void modifyEmployeeStatus(String employeeId,String operation);

    //添加员工
    void addEmployee(AddEmployeeParam employeeParam);

    void loadCustomerCount(String status);
}
