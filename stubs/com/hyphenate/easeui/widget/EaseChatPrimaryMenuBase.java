/* Stand-in for the UI kit's (com.hyphenate.easeui) primary input bar base: the row under the
 * message list that takes text or voice and reports to its listener. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public abstract class EaseChatPrimaryMenuBase extends LinearLayout {
    protected EaseChatPrimaryMenuListener listener;

    public interface EaseChatPrimaryMenuListener {
        void onSendBtnClicked(String content);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        void onToggleExtendClicked();

        void onToggleEmojiconClicked();
    }

    public EaseChatPrimaryMenuBase(Context context) {
        super(context);
    }

    public EaseChatPrimaryMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChatPrimaryMenuListener(EaseChatPrimaryMenuListener listener) {
        this.listener = listener;
    }

    /** The text field of the bar. */
    public abstract EditText getEditText();

    /** An emoticon's code was picked: insert it at the cursor. */
    public void onEmojiconInputEvent(CharSequence emojiContent) {
        getEditText().getText().insert(Math.max(getEditText().getSelectionStart(), 0), emojiContent);
    }
}
