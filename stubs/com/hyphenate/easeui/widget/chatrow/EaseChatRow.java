/* Stand-in for the UI kit's (com.hyphenate.easeui) chat row: the base view of one message in the
 * message list. A subclass inflates its layout (onInflatView), finds its views (onFindViewById) and
 * fills them (onSetUpView). The common parts are looked up in that layout by id name when present:
 * timestamp, iv_userhead, tv_userid, unread_msg_rank, bubble, progress_bar, msg_status, tv_ack,
 * tv_delivered, percentage. The kit fills time, avatar, nick and send status, and reports clicks to
 * the list's MessageListItemClickListener. */
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class EaseChatRow extends LinearLayout {
    protected static final String TAG = EaseChatRow.class.getSimpleName();
    /** Rows show the time when it is this long after the previous message. */
    private static final long TIME_GAP = 5 * 60 * 1000;

    protected LayoutInflater inflater;
    protected Context context;
    protected Activity activity;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected TextView usernickView;
    protected ImageView unread_msg_rank;
    protected View bubbleLayout;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected TextView ackedView;
    protected TextView deliveredView;
    protected TextView percentageView;

    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        onInflatView();
        timeStampView = (TextView) findByName("timestamp");
        userAvatarView = (ImageView) findByName("iv_userhead");
        usernickView = (TextView) findByName("tv_userid");
        unread_msg_rank = (ImageView) findByName("unread_msg_rank");
        bubbleLayout = findByName("bubble");
        progressBar = (ProgressBar) findByName("progress_bar");
        statusView = (ImageView) findByName("msg_status");
        ackedView = (TextView) findByName("tv_ack");
        deliveredView = (TextView) findByName("tv_delivered");
        percentageView = (TextView) findByName("percentage");
        onFindViewById();
    }

    /** The view with this id name in the row, or null when the app defines no such id or view. */
    protected View findByName(String idName) {
        int id = getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /** Gives a view built in code the app's id of this name, when the app defines one. */
    protected void setIdByName(View view, String idName) {
        int id = getResources().getIdentifier(idName, "id", context.getPackageName());
        if (id != 0) {
            view.setId(id);
        }
    }

    /** Fills the row for a message; the list calls it each time it shows the row. */
    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        setUpBaseView();
        onSetUpView();
        setClickListener();
    }

    private void setUpBaseView() {
        if (timeStampView != null) {
            EMMessage prev = null;
            if (position > 0 && adapter != null && adapter.getItem(position - 1) instanceof EMMessage) {
                prev = (EMMessage) adapter.getItem(position - 1);
            }
            if (prev == null || message.getMsgTime() - prev.getMsgTime() > TIME_GAP) {
                timeStampView.setText(formatTime(message.getMsgTime()));
                timeStampView.setVisibility(View.VISIBLE);
            } else {
                timeStampView.setVisibility(View.GONE);
            }
        }
        String username = message.getFrom();
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider == null ? null : provider.getUser(username);
        if (usernickView != null) {
            usernickView.setText(user != null && user.getNickname() != null ? user.getNickname() : username);
        }
        if (userAvatarView != null && activityAlive()) {
            EaseUserUtils.loadHeadImageView(context, user == null ? null : user.getAvatar(), userAvatarView);
        }
        if (deliveredView != null) {
            deliveredView.setVisibility(message.direct() == EMMessage.Direct.SEND && message.isDelivered() && !message.isAcked() ? View.VISIBLE : View.INVISIBLE);
        }
        if (ackedView != null) {
            ackedView.setVisibility(message.direct() == EMMessage.Direct.SEND && message.isAcked() ? View.VISIBLE : View.INVISIBLE);
        }
        if (message.direct() == EMMessage.Direct.SEND) {
            showStatus();
        }
    }

    private boolean activityAlive() {
        return activity == null || !activity.isFinishing();
    }

    private static String formatTime(long time) {
        String pattern = DateUtils.isToday(time) ? "HH:mm" : "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** Shows the spinner while the message is being sent and the status icon when it failed. */
    protected void showStatus() {
        EMMessage.Status s = message.status();
        if (progressBar != null) {
            progressBar.setVisibility(s == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(s == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
        }
        if (percentageView != null) {
            percentageView.setVisibility(s == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
            percentageView.setText(message.progress + "%");
        }
    }

    /** Refreshes the row (onUpdateView) when the message's sending ends. */
    protected void setMessageSendCallback() {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                updateView();
            }

            @Override
            public void onError(int code, String error) {
                updateView();
            }

            @Override
            public void onProgress(int progress, String status) {
                if (percentageView != null) {
                    percentageView.setText(progress + "%");
                }
            }
        });
    }

    private void updateView() {
        post(new Runnable() {
            @Override
            public void run() {
                onUpdateView();
            }
        });
    }

    private void setClickListener() {
        View bubble = bubbleLayout != null ? bubbleLayout : this;
        bubble.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener == null || !itemClickListener.onBubbleClick(message)) {
                    onBubbleClick();
                }
            }
        });
        bubble.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(message);
                }
                return true;
            }
        });
        if (statusView != null) {
            statusView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onResendClick(message);
                    }
                }
            });
        }
        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarClick(message.getFrom());
                    }
                }
            });
            userAvatarView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarLongClick(message.getFrom());
                    }
                    return true;
                }
            });
        }
    }

    /** Inflates (or builds) the row's views into this layout. */
    protected abstract void onInflatView();

    /** Finds the row's own views. */
    protected abstract void onFindViewById();

    /** Refreshes the row after the message changed (e.g. sending ended). */
    protected abstract void onUpdateView();

    /** Fills the row's own views from message. */
    protected abstract void onSetUpView();

    /** The bubble was tapped and the list's listener did not take the tap. */
    protected abstract void onBubbleClick();
}
