/* Stand-in for the UI kit's (com.hyphenate.easeui) default input bar, built in code: a voice/keyboard
 * toggle, the text field (or a hold-to-speak button), emoticon and "more" toggles, and a send button
 * that hands the text to the listener and clears the field. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Built in code with plain text labels instead of the kit's inflated layout and icons. Unlike the
 * kit's bar, which shows the send button in place of the "more" button only while the field holds
 * text, this stub shows both buttons at all times.
 */
public class EaseChatPrimaryMenu extends EaseChatPrimaryMenuBase {
    private final EditText editText;
    private final Button speakButton;
    private final Button voiceToggle;

    public EaseChatPrimaryMenu(Context context) {
        this(context, null);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
        voiceToggle = button("语音");
        editText = new EditText(context);
        editText.setMaxLines(4);
        speakButton = button("按住 说话");
        speakButton.setVisibility(GONE);
        Button emoji = button("☺");
        Button more = button("+");
        Button send = button("发送");
        addView(voiceToggle);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(speakButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(emoji);
        addView(more);
        addView(send);
        voiceToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean toVoice = editText.getVisibility() == VISIBLE;
                editText.setVisibility(toVoice ? GONE : VISIBLE);
                speakButton.setVisibility(toVoice ? VISIBLE : GONE);
                voiceToggle.setText(toVoice ? "键盘" : "语音");
            }
        });
        speakButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
        emoji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggleEmojiconClicked();
                }
            }
        });
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggleExtendClicked();
                }
            }
        });
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (content.trim().length() > 0 && listener != null) {
                    editText.setText("");
                    listener.onSendBtnClicked(content);
                }
            }
        });
    }

    private Button button(String text) {
        Button b = new Button(getContext());
        b.setText(text);
        b.setMinWidth(0);
        b.setMinimumWidth(0);
        return b;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }
}
