/*
 * A two-button confirmation dialog whose message and button labels are set through chainable
 * setters. They are applied when the view is created, so they must be set before the dialog builds
 * its view. Button clicks go to the abstract giveUpOnClick and okOnClick, and the dialog itself
 * does not close on either.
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
 * 具有提示功能的pop
 */
public abstract class SimpleHintPop extends BaseDialog<SimpleHintPop> {

    private TextView mGiveUpTv;
    private TextView mOkTv;

    private TextView mContentTv;

    private String mCancel;
    private String mOk;
    private String mContent;

    public SimpleHintPop(Context context) {
        super(context);
        widthScale(0.7f);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pop_modify_back, null);
        mGiveUpTv = (TextView) inflate.findViewById(R.id.give_up_tv);
        mContentTv = (TextView) inflate.findViewById(R.id.content_tv);
        mOkTv = (TextView) inflate.findViewById(R.id.ok_tv);

        // An empty or null message keeps whatever text the layout defines, while the button labels
        // below are applied as given, even when null.
        if(!TextUtils.isEmpty(mContent)){
            mContentTv.setText(mContent);
        }

        mGiveUpTv.setText(mCancel);
        mOkTv.setText(mOk);

        mGiveUpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giveUpOnClick(v);
            }
        });

        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okOnClick(v);
            }
        });

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * Returns this so that calls chain, for example setContentText(a).setOkText(b).
     */
    public SimpleHintPop setContentText(String content){
        this.mContent = content;
        return this;
    }

    public SimpleHintPop setCancelText(String cancel){
        this.mCancel = cancel;
        return this;
    }

    public SimpleHintPop setOkText(String ok){
        this.mOk = ok;
        return this;
    }


    public abstract void giveUpOnClick(View v);

    public abstract void okOnClick(View v);
}
