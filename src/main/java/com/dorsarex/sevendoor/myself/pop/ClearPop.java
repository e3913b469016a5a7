/*
 * A confirmation dialog 0.7 of the screen width, built from the pop_clear layout. The caller sets
 * its message text and the action of its give-up button.
 */
package com.dorsarex.sevendoor.myself.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class ClearPop extends BaseDialog<ClearPop> {

    private TextView mGiveUpTv;
    private TextView give_up_yes;

    public ClearPop(Context context) {
        super(context);
        widthScale(0.7f);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pop_clear, null);
        mGiveUpTv = ((TextView) inflate.findViewById(R.id.give_up_tv));
        give_up_yes = ((TextView) inflate.findViewById(R.id.give_up_yes));
        return inflate;
    }

    /**
     * Uses a view assigned in onCreateView. Before the dialog has created its view, the field is
     * still null, so call this only afterwards.
     */
    public void setContent(String content){
        give_up_yes.setText(content);
    }


    public void setGiveUpOnClick(View.OnClickListener onClickListener) {
        mGiveUpTv.setOnClickListener(onClickListener);
    }
    @Override
    public void setUiBeforShow() {

    }
}
