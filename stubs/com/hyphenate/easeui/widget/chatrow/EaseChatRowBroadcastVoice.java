/* Stand-in for the UI kit's (com.hyphenate.easeui) broadcast voice row, built in code: the speaker
 * (the "tips" attribute, else the sender), a voice bubble (icon with the app's id iv_voice, length,
 * unheard dot iv_unread_voice) whose tap goes to OnBubbleClick.onClick, and for received broadcasts
 * a hold-to-reply button whose touches go to OnBubbleClick.replyOnTouch. */
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;

public class EaseChatRowBroadcastVoice extends EaseChatRow {
    public interface OnBubbleClick {
        void onClick(EMMessage message, Activity activity);

        boolean replyOnTouch(View v, MotionEvent event, EMMessage message);
    }

    private final OnBubbleClick onBubbleClick;
    private TextView time;
    private TextView speaker;
    private LinearLayout bubble;
    private ImageView voiceIcon;
    private TextView length;
    private ImageView unreadDot;
    private Button reply;

    public EaseChatRowBroadcastVoice(Context context, EMMessage message, int position, BaseAdapter adapter, OnBubbleClick onBubbleClick) {
        super(context, message, position, adapter);
        this.onBubbleClick = onBubbleClick;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static GradientDrawable round(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }

    @Override
    protected void onInflatView() {
        boolean send = message.direct() == EMMessage.Direct.SEND;
        setPadding(dp(10), dp(6), dp(10), dp(6));
        time = new TextView(context);
        time.setTextSize(12);
        time.setTextColor(Color.GRAY);
        time.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(time, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        speaker = new TextView(context);
        speaker.setTextSize(12);
        speaker.setTextColor(Color.DKGRAY);
        speaker.setGravity(send ? Gravity.END : Gravity.START);
        addView(speaker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        line.setGravity((send ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bubble = new LinearLayout(context);
        bubble.setOrientation(HORIZONTAL);
        bubble.setGravity(Gravity.CENTER_VERTICAL);
        bubble.setPadding(dp(12), dp(8), dp(12), dp(8));
        bubble.setBackground(round(send ? Color.rgb(0xA0, 0xE7, 0x5A) : Color.WHITE, dp(6)));
        voiceIcon = new ImageView(context);
        voiceIcon.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
        setIdByName(voiceIcon, "iv_voice");
        length = new TextView(context);
        length.setTextColor(Color.BLACK);
        length.setPadding(dp(6), 0, 0, 0);
        bubble.addView(voiceIcon, new LayoutParams(dp(20), dp(20)));
        bubble.addView(length);
        unreadDot = new ImageView(context);
        unreadDot.setImageDrawable(round(Color.RED, dp(4)));
        setIdByName(unreadDot, "iv_unread_voice");
        reply = new Button(context);
        reply.setText("按住回复");
        reply.setTextSize(12);
        line.addView(bubble);
        if (!send) {
            LayoutParams dot = new LayoutParams(dp(8), dp(8));
            dot.leftMargin = dp(6);
            line.addView(unreadDot, dot);
            line.addView(reply);
        }
    }

    @Override
    protected void onFindViewById() {
        timeStampView = time;
        bubbleLayout = bubble;
    }

    @Override
    protected void onSetUpView() {
        String tips = message.getStringAttribute("tips", null);
        speaker.setText(tips != null ? tips : message.getFrom());
        EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
        length.setText(body.getLength() + "\"");
        boolean unheard = message.direct() == EMMessage.Direct.RECEIVE && !message.isListened();
        unreadDot.setVisibility(unheard ? View.VISIBLE : View.GONE);
        reply.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onBubbleClick != null && onBubbleClick.replyOnTouch(v, event, message);
            }
        });
    }

    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
        if (onBubbleClick != null) {
            onBubbleClick.onClick(message, activity);
        }
    }
}
