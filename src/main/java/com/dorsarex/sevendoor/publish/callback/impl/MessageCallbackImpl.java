/*
 * Implements MessageCallback with an empty body for each of its twelve methods, covering greeting
 * lists, blacklist changes, location updates, nearby brokers and red packet details. Every event
 * is ignored unless a subclass overrides the matching method.
 */
package com.dorsarex.sevendoor.publish.callback.impl;

import com.dorsarex.sevendoor.chitchat.redpacket.RedpackageDetail;
import com.dorsarex.sevendoor.messagefriend.BlackListEntity;
import com.dorsarex.sevendoor.messagefriend.HelloEntity;
import com.dorsarex.sevendoor.messagefriend.NearbyBrokerEntity;
import com.dorsarex.sevendoor.publish.callback.MessageCallback;

import java.util.List;

public class MessageCallbackImpl implements MessageCallback {

    @Override
    public void sayHelloSuc() {

    }

    @Override
    public void refreshRefundList(List<HelloEntity> helloList) {

    }

    @Override
    public void addMoreRefundList(List<HelloEntity> helloList) {

    }

    /**
     * delHelloSuc, addBlackSuc and delBlackSuc pass only an id string, so an override must find
     * the matching list entry itself.
     */
    @Override
    public void delHelloSuc(String mId) {

    }

    @Override
    public void addMoreBlackList(List<BlackListEntity> fansList) {

    }

    @Override
    public void refreshBlackList(List<BlackListEntity> fansList) {

    }

    @Override
    public void addBlackSuc(String uid) {

    }

    @Override
    public void delBlackSuc(String uid) {

    }

    @Override
    public void updateLocSuc() {

    }

    @Override
    public void nearbyBrokerList(List<NearbyBrokerEntity> nearbyBrokerList) {

    }

    @Override
    public void getRedPackageDetail(RedpackageDetail detail) {

    }

    @Override
    public void onBack() {

    }
}
