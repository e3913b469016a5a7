/*
 * Builds a dialog that shows a phone number and two tappable labels whose clicks go to one
 * listener supplied by the caller. The views exist only after onCreateView runs, so setOnClick
 * must come after that.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class PopPhone extends BaseDialog<PopPhone> {

  private TextView mGiveUpTv;
  private TextView tv_phone;
  private TextView no;
    String phone;
      public PopPhone(Context context,String phone) {
        super(context);
          this.phone=phone;
        // The dialog width is set to 0.7 of the screen width.
        widthScale(0.7f);
    }
    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pop_phone, null);
        mGiveUpTv = (TextView) inflate.findViewById(R.id.give_up_tv);
        tv_phone = (TextView) inflate.findViewById(R.id.tv_phone);
        no = (TextView) inflate.findViewById(R.id.give_up_no);
        tv_phone.setText(phone+"");
        return inflate;
    }

    /**
     * Both labels share one listener, so the caller tells them apart by view id.
     */
    public void setOnClick(View.OnClickListener onClick) {
        mGiveUpTv.setOnClickListener(onClick);
        no.setOnClickListener(onClick);
    }
}
