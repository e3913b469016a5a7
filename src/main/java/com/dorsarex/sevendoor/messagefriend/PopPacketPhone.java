/*
 * Offers to send a fixed-amount nearby red packet to another user, with a prompt about calling
 * permission, then hands the created packet to the payment screen. The constructor stores the
 * recipient details and immediately shows the popup, which also prepares a NearbyVerifyParam.
 * Tapping tv_phone posts the packet request with a stored bearer token, and a successful response
 * carries the packet id into ChoosePayActivity together with that param. PopacketType is optional
 * and must be called before the tap for mType and circle_id to reach the payment screen.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.ChoosePayActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SendSingleRedParams;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.squareup.okhttp.Request;

import org.json.JSONObject;

public class PopPacketPhone implements View.OnClickListener {

    private PopupWindow pop;
    private View mView;
    private Context mContext;
    private View btn;
    /**
     * This is only an initial value; the constructor always overwrites it with its money argument,
     * which is shown in both labels and sent as the bonus amount.
     */
    private String money = "7";
    private TextView text_msg, text_money;
    private String broker_id;
    private NearbyVerifyParam param;
    private String mobile;
private String message;
    private String name;

    /**
     * This calls showPopupWindow itself, so a further call would inflate and show a second popup
     * and replace pop and param.
     */
    public PopPacketPhone(Context mContext, View btn, String money, String broker_id, String mobile, String message, String name) {

        this.mContext = mContext;
        this.btn = btn;
        this.money = money;
        this.broker_id = broker_id;
        this.mobile = mobile;
        this.message = message;
        this.name = name;
        showPopupWindow();
    }
private  String mType;
    private int circle_id;
    /**
     * These values are read only by the payment Intent, as the extras type and id; without this
     * call, type is null and id is the string 0.
     */
    public void PopacketType(String type, int circleId){
        this.mType=type;
        this.circle_id=circleId;
    }
    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_packet_phone, null);
        // 创建一个PopuWindow对象
        pop = new PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置点击窗口外边窗口消失
        pop.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        pop.setFocusable(true);
        mView.findViewById(R.id.image_back).setOnClickListener(this);
        mView.findViewById(R.id.tv_phone).setOnClickListener(this);
        mView.findViewById(R.id.tv_phone).setOnClickListener(this);
        text_money = (TextView) mView.findViewById(R.id.text_money);
        text_msg = (TextView) mView.findViewById(R.id.text_msg);
        text_money.setText("¥" + money+"元");
        text_msg.setText("给" + name + "发送"+money+"元红包，即刻获得拨打电话权限");
        pop.showAtLocation(btn, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0);
        // param gets category 3, the recipient and the message here; onResponse only adds bonus_id
        // before passing param as the nearby_param extra.
        param = new NearbyVerifyParam();
        param.broker_uid = broker_id;
        param.category = "3";
        param.message=message;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                pop.dismiss();
                break;
           case R.id.tv_phone:
                sendSingleRed();
                break;
        }
    }

    public void sendSingleRed() {
        // The dialog is final so both callbacks can close it; a network error closes only this
        // dialog and leaves the popup open for another tap.
        final MProgressDialog mMProgressDialog = new MProgressDialog(mContext, false);
        mMProgressDialog.show();
        final SendSingleRedParams redParams = new SendSingleRedParams();
        redParams.setBonus_money(money);
        redParams.setRelator_mobile(broker_id);
        redParams.setLeave_msg(message);
        redParams.setCategory("nearby");
        // The body is a single form field, data, holding redParams.toString(), and the
        // Authorization header is Bearer followed by the app_id preference.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3335/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id"))
                .addParams("data", redParams.toString())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {

                        mMProgressDialog.dismiss();
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // Both the popup and the progress dialog close before the body is parsed,
                        // whatever the status turns out to be.
                        pop.dismiss();
                        mMProgressDialog.dismiss();
                        // The popup is already closed here, so a response without "status" or
                        // "data" prints a stack trace and shows a short error message.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Status 100000 with a non-empty data field passes data on as
                            // s_red_packet_id and as param.bonus_id; 600001 logs the user out; any
                            // other status shows the server's msg.
                            if (jsonObject.getString("status").equals("100000")) {
                                if (jsonObject.getString("data") != null && !jsonObject.getString("data").equals("")) {
                                    Intent intent = new Intent(mContext, ChoosePayActivity.class);
                                    intent.putExtra("s_red_packet_id", jsonObject.getString("data"));
                                    intent.putExtra("is_nearby", true);
                                    intent.putExtra("money_greeting", redParams.getLeave_msg());
                                    intent.putExtra("s_type", "friend");
                                    intent.putExtra("red_type", "single");
                                    intent.putExtra("s_type", "friend");
                                    intent.putExtra("bonus_money", money);
                                    intent.putExtra("toChatUsername", broker_id);
                                    param.bonus_id = jsonObject.getString("data");
                                    intent.putExtra("nearby_param", param);
                                    intent.putExtra("nearby_phone", "nearby_phone");
                                    intent.putExtra("type", mType);
                                    intent.putExtra("id", circle_id+"");
                                    mContext.startActivity(intent);
                                }
                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, "请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

}
