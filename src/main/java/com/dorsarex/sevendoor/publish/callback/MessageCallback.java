/*
 * Callback for twelve message-related events. It covers lists of greetings and blacklist entries,
 * each split into a refresh and an add-more method, a nearby broker list and a red package detail.
 * The rest are success signals, three of them carrying a message string, and onBack.
 */
package com.dorsarex.sevendoor.publish.callback;

import com.dorsarex.sevendoor.chitchat.redpacket.RedpackageDetail;
import com.dorsarex.sevendoor.messagefriend.BlackListEntity;
import com.dorsarex.sevendoor.messagefriend.HelloEntity;
import com.dorsarex.sevendoor.messagefriend.NearbyBrokerEntity;

import java.util.List;

public interface MessageCallback {
    void nearbyBrokerList(List<NearbyBrokerEntity> result);

    void refreshRefundList(List<HelloEntity> helloEntity);

    void addMoreRefundList(List<HelloEntity> helloEntity);

    void refreshBlackList(List<BlackListEntity> helloEntity);

    void addMoreBlackList(List<BlackListEntity> helloEntity);

    void onBack();

    void sayHelloSuc();

    void addBlackSuc(String msg);

    void delBlackSuc(String msg);

    void delHelloSuc(String msg);

    void getRedPackageDetail(RedpackageDetail result);

    void updateLocSuc();
}
