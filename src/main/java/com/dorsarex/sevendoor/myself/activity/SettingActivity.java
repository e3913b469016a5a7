/*
 * Runs the settings screen. onCreate binds the views and shows the cache size, then initListen
 * loads the message-shield checkbox and decides whether the logout button is visible. Taps on the
 * bound rows all arrive at intentinterface, which dispatches on the view id. From there the screen
 * opens web pages and other screens, offers a cache-clear popup and a call-to-unregister dialog,
 * and runs logout. Logout uses the stored "app_id" token for one last server call through
 * getBrockinfo, then blanks the stored account values, stops push and logs out of chat.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dorsarex.sevendoor.AgreementActivity;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.DemoHelper;
import com.dorsarex.sevendoor.chitchat.DemoModel;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.Clean;
import com.dorsarex.sevendoor.commonality.utils.DataCleanManager;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.houses.activity.FloorPanParameterActivity;
import com.dorsarex.sevendoor.myself.pop.ClearPop;
import com.dorsarex.sevendoor.popupwindow.PopWindowShield;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.hyphenate.EMCallBack;
import com.lidroid.xutils.DbUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen reached from the "myself" section. Its bound fields are filled by
 * SettingActivity_ViewBinding, and most of them are only read through the layout.
 */
public class SettingActivity extends TitleActivity {
    @BindView(R.id.imageView3)
    ImageView mImageView3;
    @BindView(R.id.textView5)
    TextView mTextView5;
    @BindView(R.id.setting_feedback)
    RelativeLayout mSettingFeedback;
    @BindView(R.id.imageView4)
    ImageView mImageView4;
    @BindView(R.id.textView6)
    TextView mTextView6;
    @BindView(R.id.is_see)
    CheckBox mIsSee;
    @BindView(R.id.setting_message)
    RelativeLayout mSettingMessage;
    @BindView(R.id.imageView9_h)
    ImageView mImageView9H;
    @BindView(R.id.heimingdan)
    TextView mHeimingdan;
    @BindView(R.id.setting_hei)
    RelativeLayout mSettingHei;
    @BindView(R.id.imageView5)
    ImageView mImageView5;
    @BindView(R.id.textView7)
    TextView mTextView7;
    @BindView(R.id.setting_location)
    RelativeLayout mSettingLocation;
    @BindView(R.id.imageView6)
    ImageView mImageView6;
    @BindView(R.id.textView8)
    TextView mTextView8;
    @BindView(R.id.huancun)
    TextView mHuancun;
    @BindView(R.id.setting_cache)
    RelativeLayout mSettingCache;
    @BindView(R.id.imageView7)
    ImageView mImageView7;
    @BindView(R.id.textView9)
    TextView mTextView9;
    @BindView(R.id.setting_version)
    RelativeLayout mSettingVersion;
    @BindView(R.id.imageView8)
    ImageView mImageView8;
    @BindView(R.id.textView10)
    TextView mTextView10;
    @BindView(R.id.text_unregister)
    TextView mTextUnregister;
    @BindView(R.id.setting_about)
    RelativeLayout mSettingAbout;
    @BindView(R.id.setting_agreet)
    RelativeLayout mSettingAgreet;
    @BindView(R.id.setting_private)
    RelativeLayout mSettingPrivate;
    @BindView(R.id.y)
    TextView mY;
    private DbUtils mDbUtils;
    /**
     * Created anew each time the shield checkbox turns on, so earlier instances are simply
     * dropped.
     */
    private PopWindowShield mPopWindowShield;
    /**
     * Chat-side settings whose message-notification flag is kept opposite to the "isshield"
     * preference.
     */
    private DemoModel settingsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the layout and the title text to the base screen before binding, so the views
        // exist when ButterKnife looks them up.
        addView(R.layout.myself_setting, "设置");
        // Must run before any field use, because mHuancun is read on the next lines.
        ButterKnife.bind(this);
        mDbUtils = DbUtils.create(this);
        try {
            // Computing the cache size can throw. If it does, the label keeps its layout text and
            // the screen still opens.
            mHuancun.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        /**设置按钮文字颜色*/
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE
                || (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE)) {
            mY.setTextColor(0xffe52222);
        } else {
            mY.setTextColor(getResources().getColor(R.color.green_00af36));
        }

        initListen();

    }

    private void initListen() {
        settingsModel = DemoHelper.getInstance().getModel();
        // The saved state is set before the listener is attached, so restoring a checked box does
        // not rerun the shield branch and pop the window on every open.
        mIsSee.setChecked(PreferencesUtils.getBoolean(this, "isshield", false));
        mIsSee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means shielded. Chat notifications are switched off, "isshield" is
                // stored as true, and the popup is shown anchored to the image view.
                if (isChecked) {
                    settingsModel.setSettingMsgNotification(false);
                    PreferencesUtils.putBoolean(SettingActivity.this, "isshield", true);
                    mPopWindowShield = new PopWindowShield(SettingActivity.this, SettingActivity.this.getWindow(), image);
                    mPopWindowShield.showPopupWindow();
                } else {
                    settingsModel.setSettingMsgNotification(true);
                    PreferencesUtils.putBoolean(SettingActivity.this, "isshield", false);
                }
            }
        });

        // With no stored "status", the logout button is hidden and the return skips making it
        // visible. A non-empty status shows it.
        if (TextUtil.isEmpty(PreferencesUtils.getString(this, "status"))) {
            mY.setVisibility(View.GONE);
            return;
        }
        mY.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    //消息免打扰弹窗的锚点视图
    @BindView(R.id.image)
    ImageView image;

    /**
     * One handler for nine ids, dispatched by view.getId(). setting_message and setting_hei have
     * no case, so tapping them runs nothing here.
     */
    @OnClick({R.id.y, R.id.setting_feedback, R.id.setting_message, R.id.setting_about, R.id.setting_agreet
            , R.id.setting_private, R.id.setting_cache, R.id.setting_hei, R.id.text_unregister})
    void intentinterface(final View view) {
        switch (view.getId()) {
            case R.id.setting_private://隐私政策：
                // Opens the privacy-policy web page through ReadGoUtil, using the page constant
                // and the title text.
                ReadGoUtil.goToWebActivity(this, AppConstant.WEBVIEW_PRIVATE, "隐私政策");
                break;
            case R.id.setting_feedback://反馈
                Intent gotoFeedback = new Intent(this, Setting_feedbackActivity.class);
                startActivity(gotoFeedback);
                break;
            case R.id.setting_cache://清除缓存
                Utils.count(getContext(), "my_settingclearcache");
                // Nothing is cleared until the popup's confirm button fires the listener set
                // below.
                final ClearPop mClearPop = new ClearPop(this);
                mClearPop.show();
                mClearPop.setGiveUpOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears first and then recomputes, so the label shows the size left after
                        // clearing, not the old total.
                        Clean.clearAllCache(SettingActivity.this);
                        try {
                            mHuancun.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            public void run() {

                            }
                        };
                        handler.postDelayed(runnable, 500);
                        // Closes the popup after the label is refreshed.
                        mClearPop.dismiss();
                    }
                });
                break;
            case R.id.setting_about://关于我们：
                Utils.count(getContext(), "my_settingaboutus");
                Intent intent = new Intent(SettingActivity.this, FloorPanParameterActivity.class);
                intent.putExtra("type", "aboutus");
                // Builds the about-us address from the server base path, passed under "info_url"
                // with type "aboutus".
                intent.putExtra("info_url", Urls.WEB_SERVER_PATH + "v3/3208/android");
                startActivity(intent);
                break;
            case R.id.setting_agreet://跳转服务协议
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.text_unregister://注销：拨打客服电话
                // Unregistering happens by phone. The confirm button hands the number to RingUp,
                // and cancel only closes the dialog.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setMessage("注销请拨打客服电话4000000000").setTitle("注销")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                RingUp.getInstance().call(SettingActivity.this, "tel:4000000000", "4000000000", "客服");
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
                builder2.show();
                break;
            case R.id.y://退出登录
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确认退出吗？").setTitle("提示")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // getBrockinfo reads "app_id" for its Authorization header when it
                                // is called. It must run before that key is blanked a few lines
                                // below, or the request would carry an empty token.
                                dialog.dismiss();
                                getBrockinfo();
                                MyApplication.removeAll();
                                Intent gotoLogin = new Intent(SettingActivity.this, MainActivity.class);
                                // MainActivity receives operaing=1 together with the cleared
                                // preferences.
                                gotoLogin.putExtra("operaing", 1);
                                // Blanks each stored account value, so that initListen hides the
                                // logout button on the next visit because "status" is now empty.
                                PreferencesUtils.putString(SettingActivity.this, "app_id", "");
                                PreferencesUtils.putString(SettingActivity.this, "phone", "");
                                PreferencesUtils.putString(SettingActivity.this, "broker_uid", "");
                                PreferencesUtils.putString(SettingActivity.this, "status", "");
                                PreferencesUtils.putString(SettingActivity.this, "decorator_status", "");
                                PreferencesUtils.putString(SettingActivity.this, "broker_name", "");
                                PreferencesUtils.putString(SettingActivity.this, "is_show_ad_message", "");
                                PreferencesUtils.putString(SettingActivity.this, "is_show_ad_dec", "");
                                PreferencesUtils.putBoolean(SettingActivity.this, "is_show_small", false);
                                startActivity(gotoLogin);
                                // Push is stopped after MainActivity is started, so the new screen
                                // is already queued.
                                JPushInterface.stopPush(SettingActivity.this);

                                // Chat logout is requested with true. Its callbacks do no work.
                                DemoHelper.getInstance().logout(true, new EMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        runOnUiThread(new Runnable() {
                                            public void run() {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {

                                    }

                                    @Override
                                    public void onError(int code, String message) {
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                            }
                                        });
                                    }
                                });
                                // Runs straight after the chat logout call returns, without
                                // waiting for its callback, so this screen always closes on
                                // confirm.
                                finish();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
                builder.show();
                break;
        }
    }

    /**
     * Posts to the server endpoint with a Bearer header built from the stored "app_id". It returns
     * nothing. The reply is parsed for "status", and a malformed body only prints the
     * JSONException.
     */
    public void getBrockinfo() {
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3037/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(SettingActivity.this, "app_id"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                JSONObject json = null;
                try {
                    // A reply that is not JSON, or that lacks "status", throws JSONException and
                    // lands in the catch.
                    json = new JSONObject(response);
                    String status = json.getString("status");
                    if (status.equals("100000")) {

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
