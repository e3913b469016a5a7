/*
 * Android bound service that plays voice messages from the chat conversation with id "broadcast"
 * one after another. onCreate registers for EventBus events and chat messages and pulls the stored
 * history into memory. Clients bind and receive an Operator to start playback, replay the current
 * message, close playback or register PlayListeners. playReal(message, context) plays a clip, and
 * the clip's completion callback advances nextPosition and calls playReal(), which scans forward
 * for the next unheard received voice message. When nothing is left it marks the queue finished. A
 * new broadcast message then goes through the handler and resumes playback only while the queue is
 * finished and no clip is playing. Delete, revoke and clear events move currentMessage and
 * nextPosition onto a surviving message.
 */
package com.dorsarex.sevendoor.home.broadcast;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.dorsarex.sevendoor.chitchat.util.EMMessageListenerImpl;
import com.dorsarex.sevendoor.commonality.utils.LogUtils;
import com.dorsarex.sevendoor.home.broadcast.entity.VoiceMessageParam;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayClickListener;
import com.hyphenate.easeui.widget.chatrow.PlayListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BroadcastService extends Service {

    /**
     * Observers registered by bound clients; playListener forwards every callback to each of them
     * in the order they were registered.
     */
    private List<PlayListener> playListeners;
    /**
     * True once init has been called or once the queue has run out; the handler resumes playback
     * only while it is true, and closeReal clears it. It is volatile so that a write is seen by
     * other threads that read it.
     */
    private volatile boolean hasAllPlayComplete;

    public BroadcastService() {
        playListeners = new ArrayList<>();
    }

    /**
     * Guards init so that its effect happens only once per service instance.
     */
    private boolean hasInit;
    /**
     * The message most recently given to playback or chosen through setCurrentMessage; playCurrent
     * uses it, and needUpdateUI moves it when it is deleted or revoked.
     */
    private EMMessage currentMessage;
    /**
     * Cached list of the broadcast conversation's messages; every position in this class is an
     * index into this list.
     */
    private List<EMMessage> messages;
    /**
     * Set by playCurrent for a single call: the next playReal(message, context) clears it and
     * moves past the chosen message instead of playing it, unless that message is the last one in
     * the list.
     */
    private boolean isStart = false;
    /**
     * Index from which playReal() scans for the next unheard voice message; it is increased by one
     * after each completed clip.
     */
    private int nextPosition;
    private int formerMessagePosition;

    /**
     * Created with no looper argument, so it runs on the thread that created the service. Each
     * broadcast arrival refreshes the cache, then resumes from nextPosition only if the queue had
     * finished and no clip is playing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshMessage();
            LogUtils.i("tag", "next = " + nextPosition + " complete = " + hasAllPlayComplete);
            if (hasAllPlayComplete) {
                if (!isPlaying()) {
                    playReal();
                }
            }
        }
    };

    /**
     * Registers with EventBus and the chat manager, loads older broadcast messages from the
     * database into memory, then caches the list; onDestroy undoes both registrations.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("broadcast");
        loadMessage(conversation);
        refreshMessage();
        formerMessagePosition = (messages == null) ? 0 : messages.size() - 1;
    }

    /**
     * Replaces the cache with the conversation's current in-memory list; if the conversation is
     * missing, the old cache is kept.
     */
    private void refreshMessage() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("broadcast");
        if (conversation != null) {
            messages = conversation.getAllMessages();
        }
    }

    /**
     * Tops up the in-memory list when it holds fewer than 20 messages and the conversation has
     * more. It loads 20 minus the current count, anchored on the first in-memory message id, or on
     * null when memory is empty, and then pages through the rest. Example: 5 in memory and 100
     * stored gives a load of 15, then further pages of 20.
     */
    private void loadMessage(EMConversation conversation) {
        if (conversation == null) return;
        List<EMMessage> allMessages = conversation.getAllMessages();

        int msgCount = 0;

        if (allMessages != null) {
            msgCount = allMessages.size();
        }
        if (msgCount < conversation.getAllMsgCount() && msgCount < 20) {
            String msgId = null;
            if (allMessages != null && allMessages.size() > 0) {
                msgId = allMessages.get(0).getMsgId();
            }
            conversation.loadMoreMsgFromDB(msgId, 20 - msgCount);
            loadMessage(conversation,20);
        }
    }

    /**
     * Loads count more messages, anchored on the first in-memory message, and repeats while each
     * page comes back full; it stops at the first short or empty page. It needs at least one
     * message already in memory, since it calls get(0).
     */
    private void loadMessage(EMConversation conversation,int count) {
        List<EMMessage> emMessages = conversation.loadMoreMsgFromDB(conversation.getAllMessages().get(0).getMsgId(), count);
        if (emMessages.size() > 0 && emMessages.size() == count) {
            loadMessage(conversation,count);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new BroadcastServiceBind();
    }

    /**
     * Binder handed to clients; each Operator method forwards to the service's own playback state
     * and methods.
     */
    private class BroadcastServiceBind extends Binder implements Operator {
        @Override
        public void init() {
            // Marks the queue as finished so that an arriving broadcast can start playback; only
            // the first call has any effect, so calling it again after close does not re-enable
            // auto-play.
            if (!hasInit) {
                hasInit = true;
                hasAllPlayComplete = true;
            }
        }

        @Override
        public void play(EMMessage message, Activity activity) {
            playReal(message, activity);
        }

        @Override
        public void setCurrentMessage(EMMessage message) {
            currentMessage = message;
        }

        @Override
        public void play() {
            playReal();
        }

        @Override
        public void playCurrent() {
            // isStart makes playback continue after currentMessage rather than replaying it,
            // unless currentMessage is the last message in the list.
            isStart = true;
            playCurrentReal();
        }

        @Override
        public void close() {
            closeReal();
        }


        @Override
        public void registerPlayListener(PlayListener playListener) {
            playListeners.add(playListener);
        }

        @Override
        public void unregisterPlayListener(PlayListener playListener) {
            playListeners.remove(playListener);
        }
    }

    /**
     * Handles at most one trigger per batch: the first message from "broadcast" that is neither a
     * group chat nor a chat-room message posts to the handler, and the rest of the batch is
     * skipped.
     */
    EMMessageListenerImpl msgListener = new EMMessageListenerImpl() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                EMMessage.ChatType chatType = message.getChatType();
                if (chatType != EMMessage.ChatType.GroupChat && chatType != EMMessage.ChatType.ChatRoom) {
                    if (message.getFrom().equals("broadcast")) {
                        handler.sendEmptyMessage(0);
                        break;
                    }
                }
            }
        }
    };

    /**
     * 具体实现的地方，播放语音消息，播放完成后继续播放下一条
     *
     * @param currentMessage
     */
    private void playReal(EMMessage currentMessage, Context context) {
        LogUtils.i("tag", "playReal");
        // Messages that are not voice messages are ignored, and no state changes.
        if (currentMessage.getType() == EMMessage.Type.VOICE) {
            this.currentMessage = currentMessage;
            int size = messages.size();
            // The position is matched by broadcast_id, and a missing match falls back to 0.
            int tag = getEmmPosition(currentMessage);
            nextPosition = tag;
            // Example with size 5: a tag of 2 sets nextPosition to 3 and scans indices 3 to 4 for
            // an unheard clip, while a tag of 4 equals size minus one and plays message 4 itself.
            if (isStart) {
                isStart = false;
                --size;
                if (size != tag) {
                    nextPosition++;
                    playReal();
                    return;
                }
            }
            // Plays through EaseUI's voice-row listener with no views attached. Its completion
            // callback advances nextPosition and continues the chain, and playListener is passed
            // in so that its events reach the registered clients.
            EaseChatRowVoicePlayClickListener easeChatRowVoicePlayClickListener = new EaseChatRowVoicePlayClickListener(currentMessage, null
                    , null, null, context);
            easeChatRowVoicePlayClickListener.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    nextPosition++;
                    playReal();
                }
            });
            easeChatRowVoicePlayClickListener.setPlayListener(playListener);
            easeChatRowVoicePlayClickListener.onClick(null);
        }
    }

    /**
     * Returns the index of the first list entry whose int broadcast_id equals the given message's.
     * The given message defaults to 0 and list entries default to -1, so list entries without the
     * attribute never match. The result is 0 when there is no list or no match, which makes an
     * unknown message look like the first one.
     */
    private int getEmmPosition(EMMessage currentMessage) {
        if (messages == null) return 0;
        int broadcast_id = currentMessage.getIntAttribute("broadcast_id", 0);
        for (int i = 0; i < messages.size(); i++) {
            EMMessage message = messages.get(i);
            int broadcast_id1 = message.getIntAttribute("broadcast_id",-1);
            if (broadcast_id == broadcast_id1) {
                return i;
            }
        }
        return 0;
    }

    /**
     * play function
     */
    private void playReal() {
        // Looks from nextPosition to the end of the list for the first unheard received voice
        // message and plays it. If there is none, it marks the queue finished and tells clients
        // that playback stopped. Example: nextPosition 5 with size 5 gives an empty range, so
        // playback stops.
        LogUtils.i("tag", "play");
        if (messages != null) {
            int size = messages.size();
            EMMessage notWastListenedMessage = getNotWastListenedMessage(nextPosition, size);
            if (notWastListenedMessage == null) {
                hasAllPlayComplete = true;
                playListener.stop();
                return;
            } else {
                playReal(notWastListenedMessage, getBaseContext());
            }
        } else {
            // Without a list it only marks the queue finished and does not notify clients.
            hasAllPlayComplete = true;
        }
    }

    /**
     * Does nothing when there is no current message.
     */
    private void playCurrentReal() {
        if (currentMessage != null) {
            playReal(currentMessage, getBaseContext());
        }
    }

    /**
     * 在区间内查找第一条未听过的接收语音消息
     *
     * @param formerPosition 起始位置（包含）
     * @param nextPosition   结束位置（不包含）
     * @return 找到的消息，没有则返回null
     */
    private EMMessage getNotWastListenedMessage(int formerPosition, int nextPosition) {
        // Returns null when the range is empty, that is when formerPosition is greater than or
        // equal to nextPosition.
        for (int i = formerPosition; i < nextPosition; i++) {
            EMMessage message = messages.get(i);
            if (!message.isListened()) {
                if (message.direct() == EMMessage.Direct.RECEIVE && message.getType() == EMMessage.Type.VOICE) {
                    return message;
                }
            }
        }
        return null;
    }

    /**
     * Stops any clip that is playing, notifies clients, and clears hasAllPlayComplete. Arriving
     * broadcasts then stay silent until playReal() again finds nothing to play.
     */
    private void closeReal() {
        if (EaseChatRowVoicePlayClickListener.currentPlayListener != null
                && EaseChatRowVoicePlayClickListener.isPlaying)
            EaseChatRowVoicePlayClickListener.currentPlayListener.stopPlayVoice();

        playListener.stop();
        hasAllPlayComplete = false;
    }


    /**
     * Reads EaseUI's shared static state, so it reports any clip played through that class, not
     * only clips started by this service.
     */
    public static boolean isPlaying() {
        return EaseChatRowVoicePlayClickListener.currentPlayListener != null
                && EaseChatRowVoicePlayClickListener.isPlaying;
    }

    /**
     * Single fan-out listener: each callback loops over playListeners by index and forwards the
     * call to every registered client.
     */
    PlayListener playListener = new PlayListener() {
        @Override
        public void start(EMMessage message) {
            if (playListeners != null) {
                for (int i = 0; i < playListeners.size(); i++) {
                    playListeners.get(i).start(message);
                }
            }
        }

        @Override
        public void end(EMMessage message) {
            if (playListeners != null) {
                for (int i = 0; i < playListeners.size(); i++) {
                    playListeners.get(i).end(message);
                }
            }
        }

        @Override
        public void stop() {
            if (playListeners != null) {
                for (int i = 0; i < playListeners.size(); i++) {
                    playListeners.get(i).stop();
                }
            }
        }

        @Override
        public void needUpdate(EMMessage message) {
            if (playListeners != null) {
                for (int i = 0; i < playListeners.size(); i++) {
                    playListeners.get(i).needUpdate(message);
                }
            }
        }
    };

    /**
     * Deletion and revocation both go through needUpdateUI, which moves playback off the message
     * if it is the current one.
     */
    @Subscriber(tag = "del_message")
    private void delMessage(EMMessage message) {
        needUpdateUI(message);
    }

    @Subscriber(tag = "revocation_message")
    private void revocationMessage(EMMessage message) {
        needUpdateUI(message);
    }

    /**
     * After a send, only the cache is refreshed; playback is not started.
     */
    @Subscriber(tag = "send_broadcast_message")
    private void sendMessageSuc(VoiceMessageParam param) {
        refreshMessage();
    }

    /**
     * Acts only for the "broadcast" id: it forgets the list and the current message and tells
     * clients to update with null.
     */
    @Subscriber(tag = "clear_all_message")
    private void clear(String id) {
        if ("broadcast".equals(id)) {
            messages = null;
            currentMessage = null;
            formerMessagePosition = 0;
            playListener.needUpdate(null);
        }
    }

    /**
     * Messages are matched by their string broadcast_id, which defaults to "". If the removed
     * message is current and playing, it jumps to the next unheard message and plays it. If no
     * unheard message follows, it picks the next voice message, or else the previous one, and
     * stops playback. If the removed message is current but not playing, it picks the next or else
     * the previous message without playing. In every other case the current message is kept.
     */
    private void needUpdateUI(EMMessage oldMessage) {
        EMMessage targetMessage = null;
        String oldId = oldMessage.getStringAttribute("broadcast_id", "");
        if (currentMessage != null && oldId.equals(currentMessage.getStringAttribute("broadcast_id", ""))) {
            if (isPlaying()) {
                targetMessage = getNextMessage(currentMessage, true);
                if (targetMessage == null) {
                    targetMessage = getNextMessage(currentMessage, false);
                    if (targetMessage == null) {
                        targetMessage = getPreviousMessage(currentMessage, false);
                    }
                    EaseChatRowVoicePlayClickListener.currentPlayListener.stopPlayVoice();
                    playListener.stop();
                } else {
                    playReal(targetMessage, getBaseContext());
                }
            } else {
                targetMessage = getNextMessage(currentMessage, false);
                if (targetMessage == null) {
                    targetMessage = getPreviousMessage(currentMessage, false);
                }
            }
        } else {
            targetMessage = currentMessage;
        }
        if (currentMessage == null) {
            nextPosition = 0;
        }
        // The list is reloaded only after the target has been chosen, so the target was picked
        // from the list that still held the removed message; its new index is then looked up by
        // broadcast_id.
        messages = EMClient.getInstance().chatManager().getConversation("broadcast").getAllMessages();
        playListener.needUpdate(targetMessage);
        nextPosition = targetMessage == null ? 0 : getEmmPosition(targetMessage);
        currentMessage = targetMessage;
    }

    /**
     * Searches backwards from the index just before the given message down to 0 for a received
     * voice message, unheard only when needRead is set; it returns null when the message is at
     * index 0.
     */
    private EMMessage getPreviousMessage(EMMessage currentMessage, boolean needRead) {
        int position = getEmmPosition(currentMessage);
        int previous = position - 1;
        if (previous >= 0) {
            return findPreviousVoiceMessage(0, previous, needRead);
        }
        return null;
    }

    private EMMessage findPreviousVoiceMessage(int former, int next, boolean needRead) {
        for (int i = next; i >= former; i--) {
            EMMessage message = messages.get(i);
            if (message.direct() == EMMessage.Direct.RECEIVE && message.getType() == EMMessage.Type.VOICE) {
                if (needRead) {
                    if (!message.isListened()) {
                        return message;
                    }
                } else {
                    return message;
                }
            }
        }
        return null;
    }

    /**
     * Searches forward from the index just after the given message. The local nextPosition shadows
     * the field, which stays unchanged. Example: size 6 with the message at 4 checks only index 5,
     * and with the message at 5 it returns null.
     */
    private EMMessage getNextMessage(EMMessage currentMessage, boolean needRead) {
        int position = getEmmPosition(currentMessage);
        int nextPosition = position + 1;
        if (messages.size() > nextPosition) {
            return findNextVoiceMessage(nextPosition, messages.size(), needRead);
        }
        return null;
    }

    private EMMessage findNextVoiceMessage(int former, int next, boolean needRead) {
        for (int i = former; i < next; i++) {
            EMMessage message = messages.get(i);
            if (message.direct() == EMMessage.Direct.RECEIVE && message.getType() == EMMessage.Type.VOICE) {
                if (needRead) {
                    if (!message.isListened()) {
                        return message;
                    }
                } else {
                    return message;
                }
            }
        }
        return null;
    }

    /**
     * Reverses onCreate's two registrations, then stops any playing clip and notifies clients.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        closeReal();
    }

    /**
     * Contract returned from onBind: clients call init once so that new broadcasts can auto-play,
     * and register a PlayListener to follow start, end, stop and update events.
     */
    public interface Operator {
        void init();

        void play(EMMessage message, Activity activity);

        void setCurrentMessage(EMMessage message);

        void play();

        void playCurrent();

        void close();

        void registerPlayListener(PlayListener playListener);

        void unregisterPlayListener(PlayListener playListener);
    }
}
