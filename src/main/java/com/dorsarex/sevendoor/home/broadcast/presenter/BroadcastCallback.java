/*
 * Receives the outcomes of BroadcastPresenterImpl's requests, and each method is called only from
 * a successful response. Most receive the response data. readSuc and delSuc receive nothing.
 */
package com.dorsarex.sevendoor.home.broadcast.presenter;

import com.dorsarex.sevendoor.home.broadcast.entity.BroadcastProhibitEntity;
import com.dorsarex.sevendoor.home.broadcast.entity.BroadcastWelcomeEntity;
import com.dorsarex.sevendoor.home.broadcast.entity.VoiceMessageEntity;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;

public interface BroadcastCallback {
    void sendSuc(VoiceMessageEntity data);

    void revocationSuc(VoiceMessageEntity data);

    void readSuc();

    void delSuc();

    void getProhibitSpeak(BroadcastProhibitEntity data);

    void getBroadcastWelcome(BroadcastWelcomeEntity data);

    /**
     * Unlike the other methods, this one receives the whole response entity rather than its data.
     */
    void updateLoactionSuc(ResponseEntity<Object> data);
}
