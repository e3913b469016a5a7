/*
 * Lists the chat conversations that have at least one message, pinned ones first and then by the
 * time of their last message, and keeps that list current. setUpView loads the list into
 * conversationListView and registers the connection and message listeners. Received messages and
 * onResume both call refresh, which rebuilds the same conversationList and re-inits the view.
 * Listener callbacks go through runOnUi before they touch views, and connection changes show or
 * hide errorItemContainer through two overridable hooks. onDestroy removes both listeners.
 */
package com.dorsarex.sevendoor.chitchat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.domain.EaseEMConversation;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseBaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The conversations tab: every conversation that has messages, newest first, with a banner
 * container (errorItemContainer) above the list for a subclass's connection notice. The list is
 * reloaded when messages arrive and on refresh().
 */
public class EaseConversationListFragment extends EaseBaseFragment {
    protected FrameLayout errorItemContainer;
    protected EaseConversationList conversationListView;
    protected List<EaseEMConversation> conversationList = new ArrayList<>();
    /**
     * Set once the listeners are registered, so a second setUpView call does not add them to the
     * chat client again.
     */
    private boolean listening;

    /**
     * Forwards connection changes to the two hooks on the UI thread; the disconnect error code is
     * not passed on.
     */
    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    onConnectionConnected();
                }
            });
        }

        @Override
        public void onDisconnected(int errorCode) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    onConnectionDisconnected();
                }
            });
        }
    };

    /**
     * Every received batch, whatever its size, triggers a full reload of the list rather than an
     * insert of the new messages.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
    }

    @Override
    protected void initView() {
        errorItemContainer = (FrameLayout) getView().findViewById(R.id.fl_error_item);
        conversationListView = (EaseConversationList) getView().findViewById(R.id.list);
    }

    @Override
    protected void setUpView() {
        // Clears and refills the same list instance, so the view is always handed one list object.
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);
        if (!listening) {
            listening = true;
            EMClient.getInstance().addConnectionListener(connectionListener);
            EMClient.getInstance().chatManager().addMessageListener(messageListener);
        }
    }

    /** Reloads the conversations. */
    public void refresh() {
        // A message can arrive before initView has found the list view; in that case the reload is
        // skipped.
        if (conversationListView == null) {
            return;
        }
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroy() {
        // Unregisters the same listener instances that setUpView added.
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    /** The chat connection came back. */
    protected void onConnectionConnected() {
        // Hook for subclasses; by default it only hides the banner container.
        errorItemContainer.setVisibility(View.GONE);
    }

    /** The chat connection was lost. */
    protected void onConnectionDisconnected() {
        // Hook for subclasses; by default it only shows the banner container, whose content a
        // subclass supplies.
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    /** The conversations that have messages, pinned ones first, then newest last message first, with their names. */
    protected List<EaseEMConversation> loadConversationList() {
        // Copies the SDK's conversation map values into a new list, so the sort and filter below
        // work on this copy.
        List<EMConversation> conversations = new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values());
        List<EMConversation> withMessages = new ArrayList<>();
        for (EMConversation c : conversations) {
            // Conversations without a last message are dropped here, which the comparator relies
            // on because it reads getLastMessage() from both sides.
            if (c.getLastMessage() != null) {
                withMessages.add(c);
            }
        }
        // Pinned chats (true in the "itTop" preferences the chat settings write) lead.
        final SharedPreferences top = getActivity().getSharedPreferences("itTop", Context.MODE_PRIVATE);
        Collections.sort(withMessages, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // Pinned beats unpinned whatever the times: a pinned A against an unpinned B
                // returns -1, so A comes first.
                boolean pa = top.getBoolean(a.conversationId(), false), pb = top.getBoolean(b.conversationId(), false);
                if (pa != pb) return pa ? -1 : 1;
                long ta = a.getLastMessage().getMsgTime();
                long tb = b.getLastMessage().getMsgTime();
                // Compares instead of subtracting, so the long difference never has to fit an int;
                // for ta=2000 and tb=1000 it returns -1, putting the newer one first.
                return ta == tb ? 0 : (ta > tb ? -1 : 1);
            }
        });
        List<EaseEMConversation> list = new ArrayList<>();
        for (EMConversation c : withMessages) {
            EaseEMConversation item = new EaseEMConversation();
            item.setEMConversation(c);
            if (c.isGroup()) {
                // A group that the local group manager does not know shows its conversation id as
                // its name.
                EMGroup group = EMClient.getInstance().groupManager().getGroup(c.conversationId());
                item.setUsername(group != null ? group.getGroupName() : c.conversationId());
            } else {
                // One-to-one chats take the name, avatar and level from DemoHelper's user info for
                // the conversation id.
                EaseUser user = DemoHelper.getInstance().getUserInfo(c.conversationId());
                item.setUsername(user.getNickname());
                item.setAvatar(user.getAvatar());
                item.setLevel(user.getLevel());
            }
            list.add(item);
        }
        return list;
    }

    private void runOnUi(Runnable r) {
        // When the fragment is no longer attached, the update is dropped rather than queued.
        if (getActivity() != null) {
            getActivity().runOnUiThread(r);
        }
    }
}
