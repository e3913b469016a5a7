/*
 * Shows a full-screen popup card for one broker from a property listing, from which the user can
 * chat, call, add the broker as a friend, edit a friend note, or go on to recommend a client. The
 * constructor binds the views, configures the PopupWindow and wires every listener. It then starts
 * an asynchronous broker-detail lookup whose response fills in the name and switches between the
 * add-friend button and the note row. The avatar and call taps stay inert until that lookup stores
 * mDecorateBrokerInfoEntity, while chat, add-friend and confirm work straight from the list entry
 * passed in. Callers construct the popup, optionally call sendmessage, then call show.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.NoteAfriendParams;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateBrokerInfoEntity;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateBrokerInfoParams;
import com.dorsarex.sevendoor.houses.LoupanResponse;
import com.dorsarex.sevendoor.houses.activity.RecommendFloorClientActivity;
import com.dorsarex.sevendoor.messagefriend.AddVerifyActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.squareup.okhttp.Request;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class PopHouseBroker {

    /**
     * 经纪人名称
     */
    @BindView(R.id.text_name)
    TextView mTextName;

    /**
     * 经纪人电话
     */
    @BindView(R.id.text_phone)
    TextView mTextPhone;

    /**
     * 聊天
     */
    @BindView(R.id.image_msg)
    ImageView mImageMsg;

    /**
     * 打电话
     */
    @BindView(R.id.image_phone)
    ImageView mImagePhone;

    /**
     * 经纪人头像
     */
    @BindView(R.id.image_icon)
    CircleImageView mImageIcon;

    /**
     * 哪个经纪人
     */
    int mposition;

    /**
     * 确定
     */
    @BindView(R.id.text_sure)
    TextView mTextSure;

    /**
     * 添加好友
     */
    @BindView(R.id.text_addfriend)
    TextView mTextAddfriend;


    /**
     * Parsed broker-detail response; stays null until getData sees status "100000", and while null
     * the avatar and phone taps do nothing.
     */
    DecorateBrokerInfoEntity mDecorateBrokerInfoEntity;
    /**
     * 备注
     */
    @BindView(R.id.text_note)
    EditText mTextNote;

    /**
     * Row holding the note field, made visible only when the lookup reports the broker as a
     * friend; otherwise INVISIBLE, so it still keeps its space.
     */
    @BindView(R.id.relave_note)
    AutoLinearLayout mRelaveNote;

    @BindView(R.id.linear_pop_layout)
    AutoLinearLayout mLinearPopLayout;

    /**
     * Database handle, created anew with DbUtils.create on each chat tap and each successful note
     * update.
     */
    private DbUtils mDbUtils;


    int mcommpyId;

    /**
     * 列表数据
     */
    LoupanResponse.DataBean.ListBean.CounselorListBean mBrokerBean;


    @BindView(R.id.view1)
    View mView1;

    @BindView(R.id.view2)
    View mView2;

    /**
     * Full-screen popup that owns the inflated layout; show and dismiss both act on it.
     */
    private PopupWindow pop;

    /**
     * Context used for inflating, image loading, preferences, toasts and starting every activity
     * launched from this popup.
     */
    private Context mActivity;
    /**
     * Set only by sendmessage and forwarded by the confirm button as extras; null until
     * sendmessage runs.
     */
    private String name;
    private String mobile;

    /**
     * getData runs inside this constructor and calls Integer.valueOf on broker_uid, so a
     * non-numeric uid throws NumberFormatException out of construction.
     */
    public PopHouseBroker(Context context, int comppnyId, int position, LoupanResponse.DataBean.ListBean.CounselorListBean brokerBean,
                          String loupan_name) {
        this.mActivity = context;
        this.mposition = position;
        this.mcommpyId = comppnyId;
        this.mBrokerBean = brokerBean;
        this.loupan_name = loupan_name;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_decotate_info, null);
        // Every @BindView field is null until this call fills it, so it must precede all view
        // access and listener wiring below.
        ButterKnife.bind(this, view);
        pop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // A background drawable, here fully transparent, is what lets outside touches and the back
        // key dismiss a PopupWindow on older Android versions.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        // Focusable so the note EditText can receive keyboard input inside the popup.
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setContentView(view);
        // With clipping off, the window may be laid out beyond the screen bounds instead of being
        // clamped inside them.
        pop.setClippingEnabled(false);
        // The request only starts here; its response arrives later on a callback, so the identity
        // check and phone text below are set first.
        getData();

        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE) {
            mTextSure.setVisibility(View.GONE);
        } else {
            mTextSure.setVisibility(View.VISIBLE);
        }

        // The "" + prefix makes a null mobile show as the text "null" instead of passing null to
        // setText.
        mTextPhone.setText("" + brokerBean.getBroker_mobile());

        Glide.with(mActivity).load(brokerBean.getFavicon()).into(mImageIcon);


        // 点击头像进入经纪人详情
        mImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDecorateBrokerInfoEntity != null) {
                    Intent intent = new Intent(mActivity, BrokerDetialActivity.class);

                    intent.putExtra("broker_uid", mBrokerBean.getBroker_uid());
                    mActivity.startActivity(intent);
                }
            }
        });


        // 点击聊天
        mImageMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chatting with the number stored under the "phone" preference is refused with a
                // toast; a null broker mobile would throw here.
                if (mBrokerBean.getBroker_mobile().equals(PreferencesUtils.getString(mActivity, "phone"))){
                    Toast.makeText(mActivity, R.string.Cant_chat_with_yourself, Toast.LENGTH_LONG).show();
                } else {
                    dismiss();
                    UserInfo2 contract = new UserInfo2();

                    mDbUtils = DbUtils.create(mActivity);
                    try {
                        // The nick is the typed note when it is non-empty, otherwise the displayed
                        // name: note "Agent 7" with name "Wang" gives "Agent 7", and an empty note
                        // gives "Wang".
                        if (TextUtils.isEmpty("" + mTextNote.getText().toString())) {
                            contract.setNick("" + mTextName.getText().toString());
                        } else {
                            contract.setNick("" + mTextNote.getText().toString());
                        }
                        contract.setPhone(mBrokerBean.getBroker_mobile());
                        contract.setPortrait(mBrokerBean.getFavicon());
                        contract.setLevel(mBrokerBean.getLevel());
                        contract.setFlag("1");
                        // saveOrUpdate inserts or replaces the contact row; a DbException is only
                        // printed, and the chat screen still opens.
                        mDbUtils.saveOrUpdate(contract);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(mActivity, ChatActivity.class);
                    intent.putExtra("userid", mBrokerBean.getBroker_mobile());
                    mActivity.startActivity(intent);
                }
            }
        });


        // 点击打电话
        mImagePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call needs stage_name from the fetched detail, so it waits for a successful
                // getData.
                if (mDecorateBrokerInfoEntity != null) {
                    dismiss();
                    RingUp ringUp=RingUp.getInstance();
                    ringUp.call(mActivity, "tel:" + mBrokerBean.getBroker_mobile(), mBrokerBean.getBroker_mobile(), mDecorateBrokerInfoEntity.getData().getStage_name());
                }
            }
        });

        mTextSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(mActivity, RecommendFloorClientActivity.class);
                // Here position is the constructor argument captured by this listener.
                intent.putExtra("position", position);
                intent.putExtra("counselor_id", Integer.valueOf(mBrokerBean.getBroker_uid()));
                intent.putExtra("loupan_name", PopHouseBroker.this.loupan_name);
                // A null or empty name or mobile is left out of the intent; the mobile travels
                // under the key "customer_count".
                if (!TextUtils.isEmpty(name)) {
                    intent.putExtra("broker_name", name);
                }
                if (!TextUtils.isEmpty(mobile)) {
                    intent.putExtra("customer_count", mobile);
                }

                mActivity.startActivity(intent);
            }
        });

        mTextNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action, whatever its actionId, sends the note; returning false
                // leaves the event unconsumed, so the default IME handling still runs.
                httpChangeNote();
                return false;
            }
        });

        /**
         *  点击添加经纪人加好友
         */
        mTextAddfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the friend-request screen with the broker's phone and, unlike chat and
                // call, leaves the popup open.
                Intent intent = new Intent(mActivity, AddVerifyActivity.class);
                intent.putExtra("phone", mBrokerBean.getBroker_mobile());
                mActivity.startActivity(intent);
            }
        });

        // Tapping either of these two views closes the popup.
        mView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public void dismiss() {
        pop.dismiss();
    }

    public void show(View view) {
        // The anchor view only supplies the window token; placement is bottom-right with no
        // offset, and the window is full-screen in any case.
        pop.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    /**
     * Value received in the constructor and forwarded unchanged by the confirm button as
     * "loupan_name".
     */
    String loupan_name;

    public void setContent(String name, String phone) {
    }

    /**
     * 科学装修经纪人详情
     */
    public void getData() {
        // Posts the counselor id as the "data" parameter, authorised with a bearer token read from
        // the "app_id" preference.
        final DecorateBrokerInfoParams params = new DecorateBrokerInfoParams();
        params.setCounselor_id(Integer.valueOf(mBrokerBean.getBroker_uid()));
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3363/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mActivity, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // "100000" fills the card and "600001" logs out; other statuses and
                            // network errors are ignored, leaving the entity null.
                            if (jsonObject.getString("status").equals("100000")) {
                                mDecorateBrokerInfoEntity = new Gson().fromJson(response.toString(), DecorateBrokerInfoEntity.class);

                                // is_friend picks the layout: friends see the note row with their
                                // saved note, and others see the add-friend button.
                                if (mDecorateBrokerInfoEntity.getData().isIs_friend()) {
                                    mTextAddfriend.setVisibility(View.INVISIBLE);
                                    mRelaveNote.setVisibility(View.VISIBLE);
                                    // A null note is shown as an empty field.
                                    String note = mDecorateBrokerInfoEntity.getData().getNote();
                                    mTextNote.setText(note != null ? note : "");
                                    mTextName.setText(mDecorateBrokerInfoEntity.getData().getStage_name());
                                } else {
                                    mTextAddfriend.setVisibility(View.VISIBLE);
                                    mTextName.setText(mDecorateBrokerInfoEntity.getData().getStage_name());
                                    mRelaveNote.setVisibility(View.INVISIBLE);
                                }
                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });


    }

    /**
     * 添加好友设置备注
     */
    public void httpChangeNote() {
        // Sends whatever the note field holds, including an empty string.
        final NoteAfriendParams params = new NoteAfriendParams();
        params.setRelator_id(Integer.valueOf(mBrokerBean.getBroker_uid()));
        params.setNote_name(mTextNote.getText().toString());
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3313/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mActivity, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(mActivity, "备注修改失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // On success the server message is toasted and the note is saved as
                            // the local contact's nick, keyed by the broker's mobile.
                            if (jsonObject.getString("status").equals("100000")) {
                                Toast.makeText(mActivity, jsonObject.getString("msg").toString(), Toast.LENGTH_SHORT).show();

                                mDbUtils = DbUtils.create(mActivity);
                                UserInfo2 contract = new UserInfo2();
                                contract.setPortrait(mBrokerBean.getFavicon());
                                contract.setNick(params.getNote_name());
                                contract.setPhone(mBrokerBean.getBroker_mobile());
                                contract.setFlag("1");
                                // Unlike the chat path, this record sets no level.
                                mDbUtils.saveOrUpdate(contract);
                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                // Any other status shows the server's msg text as a toast.
                                Toast.makeText(mActivity, jsonObject.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Must be called before the confirm button is tapped for these values to reach
     * RecommendFloorClientActivity.
     */
    public void sendmessage(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

}
