/*
 * Contract for the broadcast voice-message requests. The three constants are EventBus tags.
 * BroadcastPresenterImpl posts the send parameter, or the recalled or deleted EMMessage, under
 * them before each request goes out.
 */
package com.dorsarex.sevendoor.home.broadcast.presenter;

import com.dorsarex.sevendoor.home.broadcast.entity.BroadcastParam;
import com.dorsarex.sevendoor.home.broadcast.entity.RevocationParam;
import com.dorsarex.sevendoor.home.broadcast.entity.VoiceMessageParam;
import com.hyphenate.chat.EMMessage;

public interface BroadcastPresenter {
    /**
     * EventBus事件上报  发送广播消息
     */
    public static final String EVENT_SEND_MESSAGE = "send_broadcast_message";
    /**
     * EventBus事件上报  删除广播消息
     */
    public static final String EVENT_DEL_MESSAGE = "del_message";
    /**
     * EventBus事件上报  撤回广播消息
     */
    public static final String EVENT_REVOCATION_MESSAGE = "revocation_message";

    void sendVoiceMessage(VoiceMessageParam param);

    /**
     * The RevocationParam goes to the server. The EMMessage is posted on EventBus so that
     * subscribers can update the local list.
     */
    void revocation(RevocationParam param, EMMessage message);

    void readVoiceMessage(BroadcastParam param);

    /**
     * As with recall, the EMMessage is only posted on EventBus, and the param is what reaches the
     * server.
     */
    void delVoiceMessage(BroadcastParam param, EMMessage message);

    void prohibitSpeak(BroadcastParam param);

    void broadcastWelcome(BroadcastParam param);

    void broadcastUpdateLocation(BroadcastParam param);
}
