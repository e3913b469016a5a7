/* Stand-in for the UI kit's (com.hyphenate.easeui) voice-only input bar (the broadcast screen's),
 * built in code: one hold-to-speak button whose touches go to the listener. It keeps a hidden text
 * field so the bar's text interface still works. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class VoiceMenu extends EaseChatPrimaryMenuBase {
    private final Button speakButton;
    private final EditText editText;

    public VoiceMenu(Context context) {
        this(context, null);
    }

    public VoiceMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        speakButton = new Button(context);
        speakButton.setText("按住 说话");
        editText = new EditText(context);
        editText.setVisibility(GONE);
        addView(speakButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(editText);
        speakButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isEnabled() && listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        speakButton.setEnabled(enabled);
    }

    @Override
    public EditText getEditText() {
        return editText;
    }
}
