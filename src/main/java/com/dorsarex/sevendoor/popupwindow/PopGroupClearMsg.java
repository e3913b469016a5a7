/*
 * A FlycoDialog BaseDialog whose onCreateView inflates the clear-messages layout and keeps its
 * give-up TextView; setGiveUpOnClick attaches the caller's listener to it.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class PopGroupClearMsg extends BaseDialog<PopGroupClearMsg> {
    private TextView mGiveUpTv;


    public PopGroupClearMsg(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pop_group_clear_msg, null);



        mGiveUpTv = (TextView) inflate.findViewById(R.id.give_up_tv);





        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    /**
     * Call only after onCreateView has run, because mGiveUpTv is assigned there and is null
     * before.
     */
    public void setGiveUpOnClick(View.OnClickListener listener) {
        mGiveUpTv.setOnClickListener(listener);
    }

}
