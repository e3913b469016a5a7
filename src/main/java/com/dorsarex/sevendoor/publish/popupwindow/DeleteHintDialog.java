/*
 * Builds its layout and both click handlers in the constructor; subclasses only set the question
 * and OK label through setContent and setOkText and supply okViewClick.
 */
package com.dorsarex.sevendoor.publish.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

/**
 * A question with Cancel and OK; OK closes the dialog and runs okViewClick.
 */
public abstract class DeleteHintDialog extends Dialog {
    private final TextView mContentTv;
    private final TextView mOkTv;

    public DeleteHintDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_delete_hint);
        mContentTv = (TextView) findViewById(R.id.delete_hint_content_tv);
        mOkTv = (TextView) findViewById(R.id.delete_hint_ok_tv);
        findViewById(R.id.delete_hint_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling okViewClick, so the dialog is already closing when the
                // subclass action runs, even if that action opens another dialog or throws.
                dismiss();
                okViewClick();
            }
        });
    }

    public abstract void okViewClick();

    public void setContent(String content) {
        mContentTv.setText(content);
    }

    public void setOkText(String text) {
        mOkTv.setText(text);
    }
}
