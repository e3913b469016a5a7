/*
 * Declares publishing a company from a CompanyParam with a list of image strings and a mode
 * string, and listing published companies by account type and bid.
 */
package com.dorsarex.sevendoor.decorate.presenter;

import com.dorsarex.sevendoor.decorate.bean.param.CompanyParam;

import java.util.List;

public interface PublishPresenterD {

    String PUBLISH = "publish";
    String MODIFY = "edit";
    String FIXED = "1";
    String PROPORTION = "2";

    void publishCompany(CompanyParam params, List<String> bgImages, String sty);

    void myPublishCompanyList(boolean isRefresh, int accountType, String bid);

}
