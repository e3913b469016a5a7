/*
 * A full-screen popup over a black background with 0x80 alpha, about half opaque, where the agree
 * button is enabled only while the checkbox is ticked. One listener handles both the agree button
 * and the agreement link, and the caller reads the choice through is_agree(). Tapping the view
 * with id textview closes the popup.
 */
package com.dorsarex.sevendoor.myself.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

public class PopWalletAgreent extends PopupWindow {
    CheckBox mRadioAgreen;
    TextView mTextAgreement;
    TextView mTextAgreen;
    /**
     * 1 while the box is ticked. It is 0 before any change and after the box is cleared.
     */
    int is_agree=0;
    TextView textview;
    private View mView;

    public PopWalletAgreent(Context context, final View.OnClickListener clickListener) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_wallet_agreent,null);

        mRadioAgreen = (CheckBox) mView.findViewById(R.id.radio_agreen);
        mTextAgreement = (TextView) mView.findViewById(R.id.text_agreement);
        mTextAgreen = (TextView) mView.findViewById(R.id.text_agreen);
        textview= (TextView) mView.findViewById(R.id.textview);

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.PopupAnimation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x80000000);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        // Both views share clickListener, so the listener must check which view was clicked.
        mTextAgreen.setOnClickListener(clickListener);
        mTextAgreement.setOnClickListener(clickListener);
        mRadioAgreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean checked = mRadioAgreen.isChecked();
                // Passes the opposite of the checked state. Ticking gives false, which enables and
                // colors the agree button and sets is_agree to 1.
                hasChecked(!checked);
            }
        });
        textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    public int is_agree(){
        return is_agree;
    }
    /**
     * true greys out and disables the agree button and stores 0.
     */
    private void hasChecked(boolean i){
        if (i) {
            mTextAgreen.setBackgroundResource(R.color.bg_ccc);
            mTextAgreen.setEnabled(false);
            is_agree=0;
        } else {
            mTextAgreen.setBackgroundResource(R.color.green_00af36);
            mTextAgreen.setEnabled(true);
            is_agree=1;
        }
    }
}
