/*
 * Declares see-customer requests for list, detail, add, modify, complete and delete, record load
 * and add, and remind-status change, with string flag codes for form fields.
 */
package com.dorsarex.sevendoor.publish.presenter;

import com.dorsarex.sevendoor.myself.bean.SeeCustomerListParam;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerParam;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordParam;

import java.util.List;

public interface SeeCustomerPresenter {

    /**
     * Holds the same two codes as the named constants below, "0" at index 0 and "1" at index 1.
     */
    String[] BUYING_TARGET = {"0", "1"};//0 -投资，1-自住
    String BUYING_TARGET_INVERSMENT = "0";//投资
    String BUYING_TARGET_MYSELF = "1";//自住

    String COMPLETE_INFO = "1";//信息是否完整，0否，1是
    String NOT_COMPLETE_INFO = "0";

    String CLICH_A_MEAL = "1";//0否，1是
    String NOT_CLICH_A_MEAL = "0";

    String TYPE_WAIT_VISIT = "1";//代跟进
    String TYPE_ALL = "";//全部

    /**
     * Remind flags are booleans, matching the boolean parameter of modifyRemindStatus.
     */
    boolean REMIND = true;//提醒中
    boolean NOT_REMIND = false;//未提醒
    void loadSeeCustomerRecord(String cutomerId);

    void loadSeeCustomerList(boolean pullDown, SeeCustomerListParam param);

    void deleteSeeCustomer(String cutomerId);

    void seeCustomerDetail(String cutomerId);

    /**
     * Add and modify both pass image URLs as a separate list beside SeeCustomerParam.
     */
    void addSeeCustomer(SeeCustomerParam customerParam, List<String> imgUrls);

    void modifySeeCustomer(SeeCustomerParam customerParam, List<String> imgUrls);

    void completeSeeCustomer(SeeCustomerParam customerParam);

    void addSeeCustomerRecord(SeeCustomerRecordParam recordParam);

    void modifyRemindStatus(String customerId, boolean remindStatus);
}
