/*
 * Turns each presenter call into one BrokerReqManager request, with an anonymous
 * JudgeStatusObserver that maps a successful response onto the matching BroadcastCallback method.
 * Send, recall and delete post their EventBus event before the request is made, so subscribers
 * react immediately whatever the server answers. Read, speaking-ban, welcome and location requests
 * post nothing, and their failures are silent, so the callback never hears about them.
 */
package com.dorsarex.sevendoor.home.broadcast.presenter.impl;

import com.dorsarex.sevendoor.home.broadcast.entity.BroadcastParam;
import com.dorsarex.sevendoor.home.broadcast.entity.BroadcastProhibitEntity;
import com.dorsarex.sevendoor.home.broadcast.entity.BroadcastWelcomeEntity;
import com.dorsarex.sevendoor.home.broadcast.entity.RevocationParam;
import com.dorsarex.sevendoor.home.broadcast.entity.VoiceMessageEntity;
import com.dorsarex.sevendoor.home.broadcast.entity.VoiceMessageParam;
import com.dorsarex.sevendoor.home.broadcast.presenter.BroadcastCallback;
import com.dorsarex.sevendoor.home.broadcast.presenter.BroadcastPresenter;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.publish.util.To;
import com.hyphenate.chat.EMMessage;

import org.simple.eventbus.EventBus;

/**
 * Wraps BrokerReqManager. Each request reports to callback only on success; a failed send, recall
 * or delete shows the server's message.
 */
public class BroadcastPresenterImpl implements BroadcastPresenter {
    /**
     * Every success handler calls this without a check, so the constructor must receive a non-null
     * callback.
     */
    private BroadcastCallback callback;
    /**
     * A single manager, created in the constructor, serves all requests from this presenter.
     */
    private BrokerReqManager manager;

    public BroadcastPresenterImpl(BroadcastCallback callback) {
        this.callback = callback;
        manager = new BrokerReqManager();
    }

    @Override
    public void sendVoiceMessage(VoiceMessageParam param) {
        // Subscribers receive the parameter before the server answers, including when the request
        // later fails.
        EventBus.getDefault().post(param, EVENT_SEND_MESSAGE);
        manager.sendVoiceMessage(param, new JudgeStatusObserver<VoiceMessageEntity>() {
            @Override
            public void onResponse(ResponseEntity<VoiceMessageEntity> entity) {
                callback.sendSuc(entity.getData());
            }

            // The EVENT_SEND_MESSAGE already posted is not undone.
            @Override
            public void onFailure(ResponseEntity<VoiceMessageEntity> entity) {
                To.toast(entity.getMsg());
            }
        });
    }

    @Override
    public void revocation(RevocationParam param, EMMessage message) {
        // The recalled message is posted first. On failure, only the toast appears and subscribers
        // are not told.
        EventBus.getDefault().post(message, EVENT_REVOCATION_MESSAGE);
        manager.revocation(param, new JudgeStatusObserver<VoiceMessageEntity>() {
            @Override
            public void onResponse(ResponseEntity<VoiceMessageEntity> entity) {
                callback.revocationSuc(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<VoiceMessageEntity> entity) {
                To.toast(entity.getMsg());
            }
        });
    }

    @Override
    public void readVoiceMessage(BroadcastParam param) {

        // Marking as read posts no event, and a failure is ignored with no toast.
        manager.readVoiceMessage(param, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                callback.readSuc();
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {

            }
        });
    }

    @Override
    public void delVoiceMessage(BroadcastParam param, EMMessage message) {
        // As with recall, subscribers see the deletion before the server confirms it, and a
        // failure only shows a toast.
        EventBus.getDefault().post(message, EVENT_DEL_MESSAGE);

        manager.delVoiceMessage(param, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                callback.delSuc();
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                To.toast(entity.getMsg());
            }
        });
    }

    @Override
    public void prohibitSpeak(BroadcastParam param) {

        // If the speaking-ban query fails, nothing is shown and getProhibitSpeak is not called.
        manager.prohibitSpeak(param, new JudgeStatusObserver<BroadcastProhibitEntity>() {
            @Override
            public void onResponse(ResponseEntity<BroadcastProhibitEntity> entity) {
                callback.getProhibitSpeak(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<BroadcastProhibitEntity> entity) {

            }
        });
    }

    @Override
    public void broadcastWelcome(BroadcastParam param) {

        // If the welcome request fails, nothing is shown and getBroadcastWelcome is not called.
        manager.broadcastWelcome(param, new JudgeStatusObserver<BroadcastWelcomeEntity>() {
            @Override
            public void onResponse(ResponseEntity<BroadcastWelcomeEntity> entity) {
                callback.getBroadcastWelcome(entity.getData());
            }

            @Override
            public void onFailure(ResponseEntity<BroadcastWelcomeEntity> entity) {

            }
        });
    }

    @Override
    public void broadcastUpdateLocation(BroadcastParam param) {
        manager.broadcastUpdateLocation(param, new JudgeStatusObserver<Object>() {
            @Override
            public void onResponse(ResponseEntity<Object> entity) {
                // The whole response is passed on, not just getData(), so the callback can read
                // its message and status too.
                callback.updateLoactionSuc(entity);
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {

            }
        });
    }


}
