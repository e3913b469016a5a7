/*
 * An abstract confirm dialog on FlycoDialog's BaseDialog, with OK and cancel buttons and an
 * optional message. onCreateView inflates the layout and finds the three text views.
 * setUiBeforShow then puts in the message and wires both buttons, and each click runs the subclass
 * hook before dismissing. setContent must be called before the dialog shows for the text to take
 * effect.
 */
package com.dorsarex.severdoor.home.jifenshop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * desc : 地址提示弹窗
 */

public abstract class SetAddressDialog extends BaseDialog<SetAddressDialog> {

    private TextView okTv;

    private TextView contentTv;

    private TextView concelTv;

    private String content ;

    public SetAddressDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_set_address_hint, null);
        okTv = (TextView) view.findViewById(R.id.ok_tv);
        contentTv = (TextView) view.findViewById(R.id.content_tv);
        concelTv = (TextView) view.findViewById(R.id.cancel_tv);

        return view;
    }

    @Override
    public void setUiBeforShow() {
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        }
        okTv.setOnClickListener(onClickListener);
        concelTv.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The hook runs before dismiss, so subclass code still sees the dialog open.
            switch (v.getId()) {
                case R.id.ok_tv:
                    okViewClick();
                    SetAddressDialog.this.dismiss();
                    break;
                case R.id.cancel_tv:
                    cancelViewClick();
                    SetAddressDialog.this.dismiss();
                    break;
                default:
                    break;
            }

        }
    };

    public void setContent(String content) {
        this.content = content;
    }

    public abstract void okViewClick();
    public abstract void cancelViewClick();
}
