/*
 * A one-button version of the pop_clear dialog. It hides the second button and its divider and
 * fills in fixed message and button text, so the caller only supplies the click action.
 */
package com.dorsarex.sevendoor.myself.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class ClearPopOne extends BaseDialog<ClearPopOne> {

    private TextView mGiveUpTv;
    private TextView  no,yes;
    private View upview;

    public ClearPopOne(Context context) {
        super(context);
        widthScale(0.7f);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pop_clear, null);
        mGiveUpTv = ((TextView) inflate.findViewById(R.id.give_up_tv));
        no = ((TextView) inflate.findViewById(R.id.give_up_no));
        upview= inflate.findViewById(R.id.give_up_view);
        yes = ((TextView) inflate.findViewById(R.id.give_up_yes));
        // Hiding give_up_no and give_up_view leaves give_up_tv as the only button.
        no.setVisibility(View.GONE);
        upview.setVisibility(View.GONE);
        yes.setText("超过字数限制");
        mGiveUpTv.setText("知道了");
        return inflate;
    }


    /**
     * mGiveUpTv is assigned in onCreateView, so call this only after the dialog's view exists.
     */
    public void setGiveUpOnClick(View.OnClickListener onClickListener) {
        mGiveUpTv.setOnClickListener(onClickListener);
    }
    @Override
    public void setUiBeforShow() {

    }
}
