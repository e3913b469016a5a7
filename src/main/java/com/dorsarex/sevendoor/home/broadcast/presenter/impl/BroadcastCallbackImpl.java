/*
 * Implements every BroadcastCallback method with an empty body, so a caller can subclass it and
 * override only the outcomes it needs.
 */
package com.dorsarex.sevendoor.home.broadcast.presenter.impl;

import com.dorsarex.sevendoor.home.broadcast.entity.BroadcastProhibitEntity;
import com.dorsarex.sevendoor.home.broadcast.entity.BroadcastWelcomeEntity;
import com.dorsarex.sevendoor.home.broadcast.entity.VoiceMessageEntity;
import com.dorsarex.sevendoor.home.broadcast.presenter.BroadcastCallback;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;

public class BroadcastCallbackImpl implements BroadcastCallback {
    /**
     * Each empty override discards its argument, so an outcome that is not overridden is silently
     * dropped.
     */
    @Override
    public void sendSuc(VoiceMessageEntity data) {

    }

    @Override
    public void revocationSuc(VoiceMessageEntity data) {

    }

    @Override
    public void readSuc() {

    }

    @Override
    public void delSuc() {

    }

    @Override
    public void getProhibitSpeak(BroadcastProhibitEntity data) {

    }

    @Override
    public void getBroadcastWelcome(BroadcastWelcomeEntity data) {

    }

    @Override
    public void updateLoactionSuc(ResponseEntity<Object> data) {

    }
}
