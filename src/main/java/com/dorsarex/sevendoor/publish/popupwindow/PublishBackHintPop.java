/*
 * Sets up its layout and both buttons in the constructor. The caller sets the message with
 * setContentText and the give-up action with setGiveUpOnClick, in either order, before the user
 * taps.
 */
package com.dorsarex.sevendoor.publish.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

/**
 * Asked when leaving an unsaved form: go on editing (closes the dialog) or give up (closes it and
 * runs the give-up listener).
 */
public class PublishBackHintPop extends Dialog {
    private final TextView mContentTv;
    /**
     * Null until setGiveUpOnClick runs; with no listener, giving up just closes the dialog, as
     * continuing does.
     */
    private View.OnClickListener mGiveUpOnClick;

    public PublishBackHintPop(Context context) {
        super(context);
        setContentView(R.layout.pop_publish_back_hint);
        mContentTv = (TextView) findViewById(R.id.publish_back_content_tv);
        findViewById(R.id.publish_back_continue_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.publish_back_give_up_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mGiveUpOnClick != null) {
                    // Receives the tapped give-up view, not the dialog, as its argument.
                    mGiveUpOnClick.onClick(v);
                }
            }
        });
    }

    public void setContentText(String text) {
        mContentTv.setText(text);
    }

    public void setGiveUpOnClick(View.OnClickListener listener) {
        mGiveUpOnClick = listener;
    }
}
