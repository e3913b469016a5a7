/*
 * Shows a full-screen password popup for a red packet payment, dims the host window to 30% alpha,
 * and sends the payment as soon as six characters have been typed. walletpasswardHttp posts
 * bonus_id with the typed password. On success with non-empty data, it returns the greeting, ids
 * and types to the calling activity, closes the popup, and finishes both the static
 * SendSingleRedActivity instance and mActivity. Status 600001 logs the user out, other statuses
 * show the server msg, and the no image dismisses the popup and restores alpha.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.PasswordInputView;
import com.dorsarex.sevendoor.chitchat.redpacket.SendSingleRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.WalletpasswardParams;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.squareup.okhttp.Request;

import org.json.JSONObject;

public class PopWalletPassword implements View.OnClickListener {
    private Context mContext;
    private Window mWindow;
    private PopupWindow pop;
    private View mView;
    private ImageView no;
    PasswordInputView mInputPass;
    private TextView content;
    Activity mActivity;
    String money_greeting;
    String bonus_id;
    /**
     * Passed to setResult as the result code, 16, on a successful payment.
     */
    int REQUEST_CODE_SEND_MONEY = 16;
    String s_type;
    String red_type;
    String order_id;
    /**
     * bonus_id comes from id and is both sent as the order id and returned as s_red_packet_id; the
     * greeting and both types are returned unchanged.
     */
    public PopWalletPassword(Context context, Activity activity, Window w,String order_id,String id, String greetings,String type,String red_type) {
        mContext = context;
        mWindow = w;
        mActivity = activity;
        bonus_id = id;
        money_greeting = greetings;
        s_type = type;
        this.red_type = red_type;
        this.order_id = order_id;
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_write_pass, null);
        no = mView.findViewById(R.id.no);
        mInputPass = mView.findViewById(R.id.input_pass);

        content = mView.findViewById(R.id.content);
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);//点击pop外部是否可消失
        pop.setFocusable(false);//允许焦点问题
        backgroundAlpha(0.3f);
        no.setOnClickListener(this);
        mInputPass.setOnClickListener(this);
        mInputPass.setFocusable(true);
        mInputPass.setFocusableInTouchMode(true);
        // Taking focus right away lets typing go straight into the password field, even though the
        // popup itself is not focusable.
        mInputPass.requestFocus();
        mInputPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输满6位密码后提交
                if (mInputPass.getText().length() == 6) {
                    Toast.makeText(mContext, "结束", Toast.LENGTH_LONG).show();
                    walletpasswardHttp();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setContent(String str) {

        content.setText(str);
    }

    /**
     * 设置背景灰色
     *
     * @param bgAlpha 1表示不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no:
                pop.dismiss();
                backgroundAlpha(1f);
                break;

        }

    }
    /**
     * The request reads the field at call time, so it sends whatever six characters are in the
     * input when the watcher fires.
     */
    public void walletpasswardHttp() {
        WalletpasswardParams walletpasswardParams = new WalletpasswardParams();
        walletpasswardParams.setBonus_order_id(bonus_id);
        walletpasswardParams.setPay_passwd(mInputPass.getText().toString());
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3349/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id"))
                .addParams("data", walletpasswardParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The popup stays open with the entered password, so the user can edit it
                        // to try again.
                        Toast.makeText(mContext, "网络异常，请重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // This callback closes the popup only on success, before finishing the
                        // activity; otherwise only the "no" button ends the dim.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                // A success status with empty data leaves the popup open and does
                                // nothing else.
                                if (jsonObject.getString("data") != null && !jsonObject.getString("data").equals("")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("money_greeting", money_greeting);
                                    intent.putExtra("from_who", "示例红包");
                                    intent.putExtra("s_red_packet_id", bonus_id);
                                    intent.putExtra("s_type", s_type);
                                    intent.putExtra("red_type", red_type);
                                    pop.dismiss();
                                    mActivity.setResult(REQUEST_CODE_SEND_MONEY, intent);
                                    // The sending screen is closed through its static instance,
                                    // together with the activity that received the result.
                                    SendSingleRedActivity.mSendSingleRedActivity.finish();
                                    mActivity.finish();
                                }
                            } else if(jsonObject.getString("status").equals("600001")) {
                                // Status 600001 only triggers MyApplication.loginOut; the popup
                                // and dimming are left as they are.
                                MyApplication.loginOut();
                            }else{
                                Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed, with no toast, so the popup simply
                            // stays up.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
