/*
 * An abstract hint dialog 0.7 of the screen width. Subclasses decide what its give-up button does
 * by implementing giveUpOnClick, and callers can replace the message with setContentText.
 */
package com.dorsarex.sevendoor.myself.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 提示
 *
 */

public abstract class ModifyBackHintPop extends BaseDialog<ModifyBackHintPop> {

    private TextView mGiveUpTv;
    private TextView mContentTv;
    private String mContent;

    public ModifyBackHintPop(Context context) {
        super(context);
        widthScale(0.7f);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pop_modify_back, null);
        mGiveUpTv = ((TextView) inflate.findViewById(R.id.give_up_tv));
        mContentTv = ((TextView) inflate.findViewById(R.id.content_tv));
        // mContent is read only here, so setContentText must be called before the view is created.
        // A null or empty value keeps the layout's text.
        if (!TextUtils.isEmpty(mContent)) {
            mContentTv.setText(mContent);
        }
        mGiveUpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                giveUpOnClick(view);
            }
        });
        return inflate;
    }

    public void setContentText(String content) {
        mContent = content;
    }

    /**
     * Receives the clicked view. The dialog is not dismissed for it, so the implementation must
     * close the dialog if that is wanted.
     */
    public abstract void giveUpOnClick(View view);

    @Override
    public void setUiBeforShow() {

    }
}
