/*
 * Declares loading one customer's detail counts, run by CustomerPresenterImpl.
 */
package com.dorsarex.sevendoor.decorate.presenter;

public interface CustomerPresenter {

    void loadCustomerDetailCount(boolean isRefresh, String customerId, String type);

}
