/*
 * Declares the account-side actions: user info, company switching and listing, employees, customer
 * counts, wallet, statistics, verify codes, withdrawals, bank-name lookup and transaction records.
 * List loads take an isRefresh flag and an integer accountType alongside their filters.
 */
package com.dorsarex.sevendoor.decorate.presenter;

import com.dorsarex.sevendoor.decorate.bean.param.AddEmployeeParam;
import com.dorsarex.sevendoor.decorate.bean.param.WithdrawalParam;

public interface MySelfPresenterD {

    String ONLINE = "audited";
    String NOT_ONLINE = "noaudit";
    String AUDIT_STATUS_WAIT = "pending";
    /**
     * Holds the same string as ONLINE, so a value that equals one constant also equals the other.
     */
    String AUDIT_STATUS_AGREE = "audited";

    /*待审核*/
    String WALLET_AUDIT_WAIT = "0";


    void loadUserInfo();

    void loadCompanyCount();

    void toggleCompany(String companyId);

    void myCompanyList();

    void myCompanyList(boolean isRefresh);

    void loadEmployeeList(boolean isRefresh, int accountType, String companyId);

    void loadCustomerCount(String companyId);

    void modifyEmployeeStatus(String id, String status);

    void joinCompany(String companyId);

    void addEmployee(AddEmployeeParam param);

    void companyList(boolean isRefresh, int accountType, String keywords);

    void myMoney();

    void loadStatistics(String bid, String type);

    void getVerifyCode(String phone);

    void withdrawal(WithdrawalParam param);

    void getBankName(String cardNum);

    void loadTransactionRecord(boolean isRefresh, int accountType, int mark);

}
