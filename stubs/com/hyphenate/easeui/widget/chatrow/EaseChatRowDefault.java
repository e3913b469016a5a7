/* Stand-in for the UI kit's (com.hyphenate.easeui) own message rows, built in code: avatar, nick and
 * a bubble holding the message: text (with emoticons), image (a tap opens the app's viewer) or video
 * thumbnail, voice length (a tap plays it), file name; sent messages sit on the right with their send status. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.circleimageview.CircleImageView;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EaseChatRowDefault extends EaseChatRow {
    private TextView time;
    private TextView nick;
    private CircleImageView avatar;
    private LinearLayout bubble;
    private TextView text;
    private ImageView image;
    private ProgressBar progress;
    private ImageView status;

    public EaseChatRowDefault(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onInflatView() {
        boolean send = message.direct() == EMMessage.Direct.SEND;
        setPadding(dp(8), dp(6), dp(8), dp(6));
        time = new TextView(context);
        time.setTextColor(Color.GRAY);
        time.setTextSize(12);
        time.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(time, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        line.setGravity(send ? Gravity.END | Gravity.TOP : Gravity.START | Gravity.TOP);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        avatar = new CircleImageView(context);
        avatar.setImageResource(R.drawable.ease_default_avatar);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(send ? Gravity.END : Gravity.START);
        column.setPadding(dp(6), 0, dp(6), 0);
        nick = new TextView(context);
        nick.setTextSize(12);
        nick.setTextColor(Color.DKGRAY);
        column.addView(nick);
        bubble = new LinearLayout(context);
        bubble.setOrientation(VERTICAL);
        bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(6));
        bg.setColor(send ? Color.rgb(0xA0, 0xE7, 0x5A) : Color.WHITE);
        bubble.setBackground(bg);
        text = new TextView(context);
        text.setTextColor(Color.BLACK);
        text.setTextSize(15);
        image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setMaxWidth(dp(160));
        image.setMaxHeight(dp(160));
        bubble.addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bubble.addView(text);
        column.addView(bubble);
        progress = new ProgressBar(context);
        status = new ImageView(context);
        status.setImageResource(android.R.drawable.stat_notify_error);

        LayoutParams side = new LayoutParams(dp(40), dp(40));
        LayoutParams small = new LayoutParams(dp(20), dp(20));
        small.gravity = Gravity.CENTER_VERTICAL;
        if (send) {
            line.addView(progress, small);
            line.addView(status, new LayoutParams(small));
            line.addView(column);
            line.addView(avatar, side);
        } else {
            line.addView(avatar, side);
            line.addView(column);
        }
    }

    @Override
    protected void onFindViewById() {
        timeStampView = time;
        usernickView = nick;
        userAvatarView = avatar;
        bubbleLayout = bubble;
        progressBar = progress;
        statusView = status;
    }

    @Override
    protected void onSetUpView() {
        image.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
        switch (message.getType()) {
            case TXT:
                text.setText(EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(message, context)), TextView.BufferType.SPANNABLE);
                break;
            case IMAGE: {
                EMImageMessageBody body = (EMImageMessageBody) message.getBody();
                showImage(body.getLocalUrl(), body.getThumbnailUrl());
                text.setVisibility(View.GONE);
                break;
            }
            case VIDEO: {
                EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
                showImage(body.getLocalThumb(), body.getThumbnailUrl());
                text.setText("▶ " + body.getDuration() + "\"");
                break;
            }
            case VOICE: {
                EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
                boolean unheard = message.direct() == EMMessage.Direct.RECEIVE && !message.isListened();
                text.setText("((( " + body.getLength() + "\"" + (unheard ? "  •" : ""));
                break;
            }
            case FILE: {
                EMFileMessageBody body = (EMFileMessageBody) message.getBody();
                text.setText(body.getFileName() + "  " + body.getFileSize() / 1024 + " KB");
                break;
            }
            default:
                text.setText(EaseCommonUtils.getMessageDigest(message, context));
        }
        if (message.direct() == EMMessage.Direct.SEND) {
            setMessageSendCallback();
        }
    }

    private void showImage(String local, String remote) {
        image.setVisibility(View.VISIBLE);
        String src = local != null && new File(local).exists() ? local : remote;
        if (src != null && (activity == null || !activity.isFinishing())) {
            Glide.with(context).load(src).into(image);
        }
    }

    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
        if (message.getType() == EMMessage.Type.VOICE) {
            new EaseChatRowVoicePlayClickListener(message, image, null, adapter, context).onClick(bubble);
        } else if (message.getType() == EMMessage.Type.IMAGE) {
            // The app's viewer (messagefriend.BigImageActivity) opens on the tapped message ("MSG")
            // among the chat's pictures, handed over as a sticky event.
            List<EMMessage> images = new ArrayList<EMMessage>();
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.conversationId());
            for (EMMessage m : conversation == null ? Collections.singletonList(message) : conversation.getAllMessages()) {
                if (m.getType() == EMMessage.Type.IMAGE) images.add(m);
            }
            EventBus.getDefault().postSticky(images);
            context.startActivity(new Intent().setClassName(context, "com.dorsarex.sevendoor.messagefriend.BigImageActivity").putExtra("MSG", message));
        }
    }
}
