/*
 * Declares company up, down and counselor-removal actions, plus integer company status codes and
 * "1"/"0" string flags for the up/down and audit states.
 */
package com.dorsarex.sevendoor.decorate.presenter;

public interface CompanyPresenter {

    int COMPANY_PUB_AUDIT = 0;//待审核
    int COMPANY_PUB_FAILURE = -1;//审核失败
    int COMPANY_EDIT_AUDIT = 2;//修改待审核
    int COMPANY_EDIT_REFUSE = -3;//拒绝修改
    int COMPANY_EDIT_FAILURE = -2;//修改失败
    int COMPANY_AGREE = 3;//审核通过
    String UP = "1";
    String DOWN = "0";
    String NOT_NEED_AUDIT = "1";
    String NEED_AUDIT = "0";

    void companyUp(String id);

    void companyDown(String id);

    void removeCounselor(String companyId, String counselor_id);

}
