/*
 * Carries one finance company record: its id, name and identity, all as Strings. A numeric id such
 * as the sample's 1 therefore arrives as text and must be parsed before numeric use, and any field
 * not set stays null.
 */
package com.dorsarex.sevendoor.finance.bean;

public class FinanceCompanyBean {


    /**
     * finance_company_id : 1
     * finance_company_name : 有限公司
     * finance_identity : 1
     */

    private String finance_company_id;
    private String finance_company_name;
    private String finance_identity;

    public String getFinance_company_id() {
        return finance_company_id;
    }

    public void setFinance_company_id(String finance_company_id) {
        this.finance_company_id = finance_company_id;
    }

    public String getFinance_company_name() {
        return finance_company_name;
    }

    public void setFinance_company_name(String finance_company_name) {
        this.finance_company_name = finance_company_name;
    }

    public String getFinance_identity() {
        return finance_identity;
    }

    public void setFinance_identity(String finance_identity) {
        this.finance_identity = finance_identity;
    }
}
