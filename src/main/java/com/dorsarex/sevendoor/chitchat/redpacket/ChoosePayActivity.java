/*
 * Pays for a red packet already prepared on an earlier screen, either from the in-app wallet
 * ("packge") or through a Ping++ channel. onCreate reads the packet data from the launching
 * intent. Each time the screen shows, getM loads the wallet balance, and it moves the choice off
 * the wallet when the balance is too low. Tapping pay creates a group or single-chat order
 * depending on s_type. A wallet order opens PopWalletPasswordActivity with the returned order id,
 * while other channels pass the returned charge to Pingpp.createPayment, whose outcome comes back
 * through onActivityResult into showMsg. On success, showMsg closes the screen the packet was
 * composed on, delivers the packet as a chat message or a nearby greeting, and returns the packet
 * intent to the caller.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.base.GroupRedOrderParams;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SingleRedOrderEntity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SingleRedOrderParams;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.PopSettingPass;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.PopWalletPasswordActivity;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.SendtotalmoneyEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.messagefriend.NearByBrokerGetPhone;
import com.dorsarex.sevendoor.messagefriend.NearbyVerifyParam;
import com.dorsarex.sevendoor.publish.callback.impl.MessageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.MessagePresenterImpl;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.jaeger.library.StatusBarUtil;
import com.pingplusplus.android.Pingpp;
import com.pingplusplus.android.PingppLog;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

//选择支付方式
public class ChoosePayActivity extends AppCompatActivity {
    /**
     * Set in onCreate so other classes can reach the current instance of this screen.
     */
    public static ChoosePayActivity choosePayActivity;
    /**
     * Used as the result code in setResult after a successful payment, not as a request code.
     */
    int REQUEST_CODE_SEND_MONEY = 16;
    @BindView(R.id.message_list_goBack)
    ImageView mMessageListGoBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.text_paynum)
    TextView mTextPaynum;
    @BindView(R.id.relave_weixin)
    RelativeLayout mRelaveWeixin;
    @BindView(R.id.radio_wx)
    RadioButton mRadioWx;
    @BindView(R.id.relave_zhifubao)
    RelativeLayout mRelaveZhifubao;
    @BindView(R.id.radio_alipay)
    RadioButton mRadioAlipay;
    @BindView(R.id.text_mywallet)
    TextView mTextMywallet;
    @BindView(R.id.text_hui)
    TextView mTextHui;
    @BindView(R.id.radio_packge)
    RadioButton mRadioPackge;
    @BindView(R.id.relave_mywallet)
    RelativeLayout mRelaveMywallet;
    @BindView(R.id.btn_pay)
    TextView mBtnPay;
    /**
     * Selected channel, one of "packge", "alipay" or "wx". These exact strings go to the server as
     * pay_type and drive every branch below. The wallet is the default.
     */
    String pay_type = "packge";
    String bonus_id, bonus_money, money_greeting;
    String order_id;
    /**
     * s_type "group" picks the group order on the pay tap, and s_type "friend" tells showMsg which
     * composing screen to close.
     */
    String red_type, s_type;
    String phone;
    String toChatUsername;
    /**
     * Set on each pay tap: 2 for group orders, 1 otherwise. It is then forwarded in the intents.
     */
    int chatType;
    boolean isNearby;
    /**
     * In showMsg, when this extra equals the NEARBY_PHONE constant itself, getSayHello is used
     * instead of MessagePresenterImpl.sayHello.
     */
    private String nearby_phone;
    MProgressDialog mMProgressDialog;
    private String id, moneytype;
    private PopSettingPass mPopSettingPass;
    /**
     * EventBus tag under which bonus_id is posted after a successful payment.
     */
    public static final String EVENT_SUCCESS = "pay_success";
    public static final String EXTRA_IS_NEARBY = "is_nearby";
    public static final String NEARBY_PHONE = "nearby_phone";

    /**
     * Stays null until getM succeeds. The pay button reads the pay password from it before any
     * wallet payment.
     */
    private SendtotalmoneyEntity sendtotalmoneyEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_choose_pay);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(ChoosePayActivity.this, null);
        mTitle.setText("选择支付方式");
        choosePayActivity = this;
        mMProgressDialog=new MProgressDialog(this,true);
        // Every packet value comes from the launching intent, and a missing extra leaves its field
        // null.
        bonus_id = getIntent().getStringExtra("s_red_packet_id");
        bonus_money = getIntent().getStringExtra("bonus_money");
        money_greeting = getIntent().getStringExtra("money_greeting");
        s_type = getIntent().getStringExtra("s_type");
        red_type = getIntent().getStringExtra("red_type");
        toChatUsername = getIntent().getStringExtra("toChatUsername");
        nearby_phone = getIntent().getStringExtra(NEARBY_PHONE);
        isNearby = getIntent().getBooleanExtra(EXTRA_IS_NEARBY, false);
        moneytype = getIntent().getStringExtra("moneytype");
        id = getIntent().getStringExtra("id");
        // bonus_money must be a decimal string, because getM compares it with the balance through
        // Double.valueOf.
        mTextPaynum.setText(bonus_money + "元");
        initListener();
    }

    @Override
    protected void onResume() {
        // Reloads the balance whenever the screen becomes visible again, so the wallet option and
        // the low-balance hint are checked again each time.
        getM();
        super.onResume();

    }

    /**
     * Makes the radio buttons match pay_type, so exactly one is checked. An unrecognised value
     * leaves them as they are.
     */
    public void changeStatue() {
        if ("packge".equals(pay_type)) {
            mRadioPackge.setChecked(true);
            mRadioAlipay.setChecked(false);
            mRadioWx.setChecked(false);
        } else if ("alipay".equals(pay_type)) {
            mRadioPackge.setChecked(false);
            mRadioAlipay.setChecked(true);
            mRadioWx.setChecked(false);
        } else if ("wx".equals(pay_type)) {
            mRadioPackge.setChecked(false);
            mRadioAlipay.setChecked(false);
            mRadioWx.setChecked(true);
        }
    }

    public void initListener() {
        mMessageListGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the wallet is chosen but no balance has loaded yet, the tap only retries the
                // balance fetch, and the user must tap again after it arrives.
                if (sendtotalmoneyEntity == null && "packge".equals(pay_type)) {
                    getM();
                    return;
                }
                // Wallet payment needs a pay password. When the stored one is empty, a popup to
                // set it opens and no order is created.
                if ("packge".equals(pay_type) && TextUtil.isEmpty(sendtotalmoneyEntity.getData().getBank_info().getPay_pass())) {
                    mPopSettingPass = new PopSettingPass(ChoosePayActivity.this, getWindow());
                    mPopSettingPass.showPopupWindow();
                } else {
                    // If s_type is null the tap does nothing. "group" creates a group order, and
                    // any other value creates a single-chat order.
                    if (s_type != null) {
                        if (s_type.equals("group")) {//群红包支付
                            chatType = 2;
                            groupRedOrder();
                        } else {
                            chatType = 1;
                            singleRedOrder();
                        }
                    }
                }
            }
        });
        // Each of the three listeners records the choice and unchecks the other two buttons
        // itself, which keeps exactly one selected.
        mRadioPackge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay_type = "packge";
                mRadioAlipay.setChecked(false);
                mRadioWx.setChecked(false);
            }
        });
        mRadioAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay_type = "alipay";
                mRadioPackge.setChecked(false);
                mRadioWx.setChecked(false);
            }
        });
        mRadioWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay_type = "wx";
                mRadioPackge.setChecked(false);
                mRadioAlipay.setChecked(false);
            }
        });
    }

    //创建单聊红包订单
    public void singleRedOrder() {
        mMProgressDialog.show();
        // A single-chat order carries the bonus id, the chosen channel and a category, and the
        // order request goes out with a Bearer header built from the stored app_id.
        final SingleRedOrderParams orderParams = new SingleRedOrderParams();
        orderParams.setBonus_id(bonus_id);
        orderParams.setPay_type(pay_type);
        if (isNearby) {
            orderParams.setCategory("nearby");
        }
        // The category is taken from moneytype: visit_house_greet gives visit_house, circle_greet
        // gives circle, broker_greet gives broker, share_greet gives intentional, friend gives
        // friend, and any other value or no moneytype gives nearby. This replaces the value set
        // for isNearby. For example, isNearby true with moneytype "share_greet" sends
        // "intentional".
        if (!TextUtils.isEmpty(moneytype)) {
            if (moneytype.equals("visit_house_greet")) {

                orderParams.setCategory("visit_house");
            } else {
                if (moneytype.equals("circle_greet")) {
                    orderParams.setCategory("circle");
                } else {
                    if (moneytype.equals("broker_greet")) {
                        orderParams.setCategory("broker");
                    } else {
                        if (moneytype.equals("share_greet")) {
                            orderParams.setCategory("intentional");
                        } else {
                            if (moneytype.equals("friend")) {
                                orderParams.setCategory("friend");
                            } else {
                                orderParams.setCategory("nearby");
                            }
                        }
                    }
                }
            }
        } else {
            orderParams.setCategory("nearby");
        }

        //        3338	单聊红包订单接口
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3338/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id")).addParams("data", orderParams.toString()).build().execute(new StringCallback() {
            // A transport failure hides the dialog and shows a network toast, and nothing is
            // retried.
            @Override
            public void onError(Request request, Exception e) {
                mMProgressDialog.dismiss();
                ToastMessage.showToast(ChoosePayActivity.this, "网络异常");
            }

            @Override
            public void onResponse(String response) {
                // The dialog closes before parsing, so it also goes away when the reply cannot be
                // parsed. Parse errors are only printed.
                mMProgressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    // Status 100000 counts as success, 600001 logs the user out, and any other
                    // status shows the server's msg text.
                    if (object.getString("status").equals("100000")) {
                        // For the wallet, the reply carries the order id that the password screen
                        // needs. Other channels get a charge object back instead.
                        if (pay_type.equals("packge")) {
                            Gson gson = new Gson();
                            SingleRedOrderEntity orderEntity = gson.fromJson(response, SingleRedOrderEntity.class);
                            // An empty data field means no order was returned, so no screen opens.
                            if (object.getString("data") != null && !object.getString("data").equals("")) {
                                //进去钱包支付
                                order_id = orderEntity.getData().getOrder_id();
                                Intent intent = new Intent(ChoosePayActivity.this, PopWalletPasswordActivity.class);
                                intent.putExtra("content", bonus_money);
                                intent.putExtra("bonus_id", bonus_id);
                                intent.putExtra("bonus_order_id", order_id);
                                //红包的寄语
                                intent.putExtra("money_greeting", money_greeting);
                                //判断是什么类型
                                intent.putExtra("s_type", s_type);
                                intent.putExtra("red_type", red_type);
                                intent.putExtra("toChatUsername", toChatUsername);
                                intent.putExtra("chatType", chatType);
                                intent.putExtra(EXTRA_IS_NEARBY, isNearby);
                                // Nearby payments also pass on the nearby_param and phone extras,
                                // unchanged from this screen's own intent.
                                if (isNearby) {
                                    NearbyVerifyParam param = getIntent().getParcelableExtra("nearby_param");
                                    intent.putExtra("nearby_param", param);
                                    intent.putExtra(NEARBY_PHONE, getIntent().getStringExtra(NEARBY_PHONE));
                                }
                                ChoosePayActivity.this.startActivity(intent);

                            }
                        } else {
                            //第三方支付
                            Pingpp.createPayment(ChoosePayActivity.this, object.getJSONObject("data").getString("charge_obj"));

                        }

                    } else if (object.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    } else {
                        Toast.makeText(ChoosePayActivity.this, object.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //创建群红包
    public void groupRedOrder() {
        mMProgressDialog.show();
        // Unlike the single-chat order, this sends no category, shows no toast on a transport
        // error, passes chatType as the literal 2, and forwards no nearby extras.
        final GroupRedOrderParams orderParams = new GroupRedOrderParams();
        orderParams.setBonus_id(bonus_id);
        orderParams.setPay_type(pay_type);
        //        3346	群红包订单接口
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3346/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id")).addParams("data", orderParams.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                mMProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                mMProgressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equals("100000")) {
                        if (pay_type.equals("packge")) {
                            Gson gson = new Gson();
                            // The single-chat entity class is reused here only to read the order
                            // id from the group reply.
                            SingleRedOrderEntity orderEntity = gson.fromJson(response, SingleRedOrderEntity.class);
                            if (object.getString("data") != null && !object.getString("data").equals("")) {
                                //进去钱包支付
                                order_id = orderEntity.getData().getOrder_id();
                                Intent intent = new Intent(ChoosePayActivity.this, PopWalletPasswordActivity.class);
                                intent.putExtra("content", bonus_money);
                                intent.putExtra("bonus_id", bonus_id);
                                intent.putExtra("bonus_order_id", order_id);
                                //红包的寄语
                                intent.putExtra("money_greeting", money_greeting);
                                //判断是什么类型
                                intent.putExtra("s_type", s_type);
                                intent.putExtra("red_type", red_type);
                                intent.putExtra("toChatUsername", toChatUsername);
                                intent.putExtra("chatType", 2);
                                startActivity(intent);
                            }
                        } else {
                            //第三方支付
                            Pingpp.createPayment(ChoosePayActivity.this, object.getJSONObject("data").getString("charge_obj"));
                        }

                    } else if (object.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    } else {
                        Toast.makeText(ChoosePayActivity.this, object.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //当前余额
    public void getM() {
        mMProgressDialog.show();
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/1028/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id")).build().execute(new StringCallback() {
            // Only an unknown-host failure shows a toast. Other errors just hide the dialog.
            @Override
            public void onError(Request request, Exception e) {
                mMProgressDialog.dismiss();
                if (e instanceof UnknownHostException) {
                    ToastMessage.showToast(ChoosePayActivity.this, "网络异常");
                }
            }

            @Override
            public void onResponse(String response) {
                mMProgressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equals("100000")) {
                        // Cached for the pay-password check on the pay button.
                        sendtotalmoneyEntity = new Gson().fromJson(response, SendtotalmoneyEntity.class);
                        mTextMywallet.setText("当前余额:" + sendtotalmoneyEntity.getData().getTotal());
                        // If the packet amount is larger than the balance (for example "50"
                        // against a total of "20.5"), the hint appears. A wallet choice is then
                        // switched to "alipay" and the wallet button is disabled. Otherwise the
                        // hint hides and the buttons follow pay_type. A non-numeric amount or
                        // total throws into the catch below and leaves the screen as it was.
                        if (Double.valueOf(bonus_money) > Double.valueOf(sendtotalmoneyEntity.getData().getTotal())) {
                            mTextHui.setVisibility(View.VISIBLE);
                            if ("packge".equals(pay_type)) {
                                mRadioPackge.setChecked(false);
                                mRadioPackge.setFocusable(false);
                                mRadioAlipay.setChecked(true);
                                mRadioPackge.setEnabled(false);
                                pay_type = "alipay";
                            } else {
                                changeStatue();
                            }
                        } else {
                            mTextHui.setVisibility(View.GONE);
                            changeStatue();
                        }
                    } else if (object.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    } else {
                        Toast.makeText(ChoosePayActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //Ping++ 支付完成结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the Ping++ payment screen that arrive with RESULT_OK are handled.
        // Their pay_result extra holds one of the values listed below.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == RESULT_OK) {
                /* 处理返回值
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 * "invalid" - 支付插件未安装（一般是微信客户端未安装的情况）
                 * "unknown" - app进程异常被杀死(一般是低内存状态下,app进程被杀死)
                 */
                String errorMsg = data.getExtras().getString("pay_result");
                String errorMsg1 = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg1 = data.getExtras().getString("extra_msg"); // 额外信息
                showMsg(errorMsg, errorMsg1, extraMsg1);
                PingppLog.DEBUG = true;
            }
        }

    }

    public void showMsg(String result, String errorMsg, String extraMsg) {
        // Switching on a String throws NullPointerException if pay_result is null.
        switch (result) {
            case "success":

                Toast.makeText(ChoosePayActivity.this, "支付成功", Toast.LENGTH_LONG).show();

                // Subscribers to the EVENT_SUCCESS tag receive the paid packet's bonus_id.
                EventBus.getDefault().post(bonus_id, EVENT_SUCCESS);
                // This one intent carries the packet details both into
                // RedPacketUtil.createRPMessage and back to the caller through setResult.
                Intent intent = new Intent();
                intent.putExtra("money_greeting", money_greeting);
                intent.putExtra("from_who", "示例红包");
                intent.putExtra("s_red_packet_id", bonus_id);
                intent.putExtra("s_type", s_type);
                intent.putExtra("red_type", red_type);
                intent.putExtra("chatType", chatType);
                // Closes the composing screen through its static reference. For s_type "friend"
                // that is the single-chat screen, except for nearby payments. For any other
                // s_type, including null or empty, it is the group screen.
                if (!TextUtil.isEmpty(s_type) && s_type.equals("friend")) {
                    if (!isNearby) {
                        SendSingleRedActivity.mSendSingleRedActivity.finish();
                    }
                } else {
                    SendGroupRedActivity.sendGroupRedActivity.finish();
                }
                // Nearby packets are not sent as chat messages. If nearby_phone equals the
                // NEARBY_PHONE constant, getSayHello posts the greeting. Otherwise sayHello gets
                // nearby_param, with its type and id taken from the intent's type and id extras,
                // or with type "greet" when no type is given.
                if (isNearby) {
                    if (NEARBY_PHONE.equals(nearby_phone)) {
                        getSayHello();
                    } else {
                        NearbyVerifyParam param = getIntent().getParcelableExtra("nearby_param");
                        String type = getIntent().getStringExtra("type");
                        String type_id = getIntent().getStringExtra("id");
                        if (!TextUtils.isEmpty(type)) {

                            param.type = type;
                            param.id = type_id;
                        }else{
                            param.type = "greet";
                        }
                        new MessagePresenterImpl(null, new MessageCallbackImpl() {
                        }).sayHello(param);
                    }
                } else {
                    // Ordinary packets go out as a chat message to toChatUsername.
                    EMClient.getInstance().chatManager().sendMessage(RedPacketUtil.createRPMessage(this, intent, toChatUsername));
                }
                // The result is set before finish so the caller receives REQUEST_CODE_SEND_MONEY
                // together with the packet intent.
                setResult(REQUEST_CODE_SEND_MONEY, intent);
                finish();
                break;
            case "fail":
                Toast.makeText(ChoosePayActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                break;
            case "cancel":
                // 用户取消时不提示
                break;
            // Any other value, such as invalid or unknown, is reported as a failed payment.
            default:
                Toast.makeText(ChoosePayActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Builds the nearby greeting from the nearby_param extra and sends it as JSON. The type and id
     * extras are added only when type is not empty.
     */
    public void getSayHello() {
        String type = getIntent().getStringExtra("type");
        String type_id = getIntent().getStringExtra("id");
        NearbyVerifyParam param = getIntent().getParcelableExtra("nearby_param");
        Map<String, Object> params = new HashMap<String, Object>();
        params.clear();
        params.put("broker_uid", param.broker_uid);
        params.put("category", param.category);
        params.put("bonus_id", param.bonus_id);
        params.put("message", param.message);
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
            params.put("id", type_id);
        }

        NetWork.json("v3/3503/android", params).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                NearByBrokerGetPhone nearByBrokerGetPhone = FastJsonUtils.json2Bean(s, NearByBrokerGetPhone.class);
                // The number parsed from the reply is broadcast to subscribers of the NEARBY_PHONE
                // tag.
                EventBus.getDefault().post(nearByBrokerGetPhone.getNumber(), NEARBY_PHONE);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are left to CusSubsciber's own handling, and nothing is posted.
                super.onError(e);
            }
        });
    }
}
