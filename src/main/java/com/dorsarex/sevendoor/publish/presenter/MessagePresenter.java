/*
 * Declares location, blacklist, nearby broker, greeting and red-packet requests, with code
 * constants for greeting kinds, group-apply decisions and red-packet states.
 */
package com.dorsarex.sevendoor.publish.presenter;

import com.dorsarex.sevendoor.messagefriend.NearbyVerifyParam;

public interface MessagePresenter {

    String HELLO_TEXT = "1";//打招呼类型--纯文字
    String HELLO_REDPACKAGE = "2";//打招呼类型--红包

    String HELLO_REDPACKAGE_phone = "3";//打招呼类型--电话


    /**
     * Group-apply decisions are ints, while the greeting and red-packet codes are strings, so each
     * must be compared with its own type.
     */
    int APPLY_AGREE = 0;//处理申请进群--同意
    int APPLY_REFUSE = 1;//处理申请进群--拒绝

    String RED_PACKAGE_NOT_GET = "1";//未领取
    String RED_PACKAGE_ALREADY_GET = "2";//已领取
    String RED_PACKAGE_PAST_DUE = "3";//已过期

    void updateLocation(String city_name,String street_name);

    void blackList(boolean refresh, int page_no);

    void deleteFromBlackList(String id);

    void addToBlackList(String id);

    void loadNearbyBrokerList();

    void sayHello(NearbyVerifyParam param);

    void redpackageDetail(String redpackageId);

    void hello(boolean refresh, int pageNo);

    void delHello(String friendId);
}
