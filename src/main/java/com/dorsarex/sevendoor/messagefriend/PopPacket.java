/*
 * Shows a full-screen popup where the user types a red packet amount, keeps the input to at most
 * two decimals, and passes a valid amount back through a Handler. showPopupWindow inflates the
 * layout, wires the back and confirm buttons and adds a text watcher that rewrites the field and
 * stores a two-decimal string in mMoney, which onClick then checks and sends. onClick is only
 * wired inside showPopupWindow, after pop and mEditMoney exist.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.ConstantValues;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PopPacket implements View.OnClickListener {

    private PopupWindow pop;
    private View mView;
    private Context mContext;
    private View btn;
    Handler mHandler;
    /**
     * Only stores its arguments; nothing appears until showPopupWindow runs.
     */
    public PopPacket(Context mContext, View btn, Handler mHandler) {

        this.mContext = mContext;
        this.btn = btn;
        this.mHandler = mHandler;
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_packet, null);
        // 创建一个PopuWindow对象
        pop = new PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置点击窗口外边窗口消失
        pop.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        pop.setFocusable(true);
        mView.findViewById(R.id.image_back).setOnClickListener(this);
        mView.findViewById(R.id.image_btn).setOnClickListener(this);
        mEditMoney =(EditText) mView.findViewById(R.id.edit_money);
        pop.showAtLocation(btn, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0);

        mEditMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence editable, int start, int lenght, int count) {
                if (!TextUtil.isEmpty(editable.toString())) {
                    // 小数点后最多保留两位
                    if (editable.toString().contains(".")) {
                        // s counts the digits after the point: for 12.345, 6 - 1 - 2 gives 3, so
                        // the text is cut to indexOf + 3 = 5 characters, giving 12.34.
                        int s = editable.length()-1-editable.toString().indexOf(".");
                        if (s > 2) {
                            editable = editable.toString().subSequence(0,
                                    editable.toString().indexOf(".") + 3);
                            mEditMoney.setText(editable);
                            mEditMoney.setSelection(editable.length());
                        }
                    }
                    // Only a lone point is caught here; it becomes 0. with the cursor placed after
                    // the point.
                    if (editable.toString().trim().substring(0).equals(".")) {
                        editable = "0" + editable;
                        mEditMoney.setText(editable);
                        mEditMoney.setSelection(2);
                    }

                    // A leading 0 may be followed only by a point: 05 is reset to 0, and the
                    // nested call for 0 sets mMoney to 0.00.
                    if (editable.toString().startsWith("0")
                            && editable.toString().trim().length() > 1) {
                        if (!editable.toString().substring(1, 2).equals(".")) {
                            mEditMoney.setText(editable.subSequence(0, 1));
                            mEditMoney.setSelection(1);
                            return;
                        }
                    }
                     double a=Double.valueOf(editable.toString());
                    // Two decimals always print, and Locale.US keeps a point as the separator so
                    // Double.valueOf in onClick can parse the result: 7 gives 7.00 and 12.3 gives
                    // 12.30.
                    DecimalFormat    df   = new DecimalFormat("#####0.00", new DecimalFormatSymbols(Locale.US));
                    String format =  df.format(a);
                    mMoney ="";
                    mMoney =mMoney+format;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
     String mMoney ;
    EditText mEditMoney ;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                 pop.dismiss();
                break;
 case R.id.image_btn:
                Message msessgage1 = new Message();

     // Emptying the field leaves mMoney at its last value, so the field text is checked before
     // mMoney is used.
     if (!TextUtil.isEmpty(mEditMoney.getText().toString())) {

         // The allowed range is above 0 up to 200: 200.00 is sent, while 0.00 and 200.01 get a
         // toast. A valid amount travels under the key money in a Message whose what is
         // NEARBY_HASPACKET.
         if (Double.valueOf(mMoney) <=200.0&&Double.valueOf(mMoney) >0) {

             Bundle data = new Bundle();
             data.putString("money",mMoney);
             msessgage1.what = ConstantValues.NEARBY_HASPACKET;
             msessgage1.setData(data);
             mHandler.sendMessage(msessgage1);
             pop.dismiss();
         } else if (Double.valueOf(mMoney.toString()) >200) {
             ToastMessage.showToast("单个红包金额不可超过200元");
         } else if (Double.valueOf(mMoney) <=0) {
             ToastMessage.showToast("金额需大于0");
         }
     }else {
         ToastMessage.showToast("请填写金额");
     }
                break;
        }
    }

    ;
}
