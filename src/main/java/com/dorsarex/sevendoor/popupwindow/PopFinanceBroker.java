/*
 * Shows a full-screen popup card for a finance broker, built from a JSON string that the
 * constructor parses into a FinanceBrokerEntity. The constructor inflates and binds the layout,
 * sets up the PopupWindow, starts getData(), and wires the chat, call, recommend, add-friend, note
 * and dismiss handlers. getData fetches the broker's profile and hands it to mHandler, which fills
 * in the name, avatar and friend-dependent rows. Until that response arrives,
 * mDecorateBrokerInfoEntity is null, so the avatar and phone taps do nothing. Callers construct
 * the popup and then call show(); httpChangeNote saves the note on the server and, on success, in
 * the local UserInfo2 table.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorsarex.sevendoor.finance.bean.FinanceBrokerEntity;
import com.dorsarex.sevendoor.finance.recomend.RecommendFinanceDiYa;
import com.dorsarex.sevendoor.finance.recomend.RecommendFinanceXYK;
import com.dorsarex.sevendoor.home.tuijian.bean.BrokerInfoEntity;
import com.dorsarex.sevendoor.messagefriend.AddVerifyActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.squareup.okhttp.Request;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PopFinanceBroker {
    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_phone)
    TextView mTextPhone;
    @BindView(R.id.image_msg)
    ImageView mImageMsg;
    @BindView(R.id.image_phone)
    ImageView mImagePhone;
    @BindView(R.id.image_icon)
    CircleImageView mImageIcon;
    @BindView(R.id.text_sure)
    TextView mTextSure;
    @BindView(R.id.text_addfriend)
    TextView mTextAddfriend;
    @BindView(R.id.text_note)
    EditText mTextNote;
    @BindView(R.id.linear_pop_layout)
    AutoLinearLayout mLinearPopLayout;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.view2)
    View mView2;
    AutoLinearLayout mRelaveNote;
    /**
     * Created anew with DbUtils.create each time a chat is opened or a note is saved.
     */
    private DbUtils mDbUtils;
    private PopupWindow pop;
    private Context mActivity;
    private String name;
    private String mobile;
    /**
     * Stays null until getData's response is parsed; the handler and the avatar and phone click
     * handlers all read it.
     */
    BrokerInfoEntity mDecorateBrokerInfoEntity;
    FinanceBrokerEntity mFinanceBrokerEntity;
    String loupan_name;
    int mcommpyId, mposition;

    public PopFinanceBroker(Context activity, String json) {
        this.mActivity = activity;
        // Any failure here is printed and swallowed, and fields assigned before it keep their
        // values: for a non-numeric company_id such as "abc", Integer.valueOf throws, so mcommpyId
        // stays 0 and loupan_name stays null while the entity and mposition are set.
        try {
            mFinanceBrokerEntity = new Gson().fromJson(json, FinanceBrokerEntity.class);
            mposition = mFinanceBrokerEntity.getPosition();
            mcommpyId = Integer.valueOf(mFinanceBrokerEntity.getCompany_id());
            // String concatenation turns a null name into the text "null".
            loupan_name = "" + mFinanceBrokerEntity.getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //  将自定义的布局文件，转化为View的对象
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_decotate_info, null);
        // Fills every @BindView field through PopFinanceBroker_ViewBinding; the listener setup
        // below depends on these fields being non-null.
        ButterKnife.bind(this, view);
        mRelaveNote = (AutoLinearLayout) view.findViewById(R.id.relave_note);
        // Both dimensions are MATCH_PARENT, so the popup covers the whole screen and view1/view2
        // serve as the tap-to-close areas.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);


        //点击外部消失
        pop.setBackgroundDrawable(new ColorDrawable(0)); //要为popWindow设置一个背景才有效
        pop.setOutsideTouchable(true);//设置可以点击
        // Focus is needed for the note EditText to receive keyboard input inside the popup.
        pop.setFocusable(true);
        //设置可触
        pop.setTouchable(true);
        pop.setContentView(view);
        // With clipping off, the window may extend beyond the screen bounds.
        pop.setClippingEnabled(false);
        // The request is sent here, but its result is applied later through mHandler, after the
        // listeners below are attached.
        getData();
        // The recommend button is hidden when the app's current identity is APP_DECORATE and shown
        // for every other identity.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE) {
            mTextSure.setVisibility(View.GONE);
        } else {
            mTextSure.setVisibility(View.VISIBLE);
        }
        mTextPhone.setText(mFinanceBrokerEntity.getBroker_mobile() + "");
        mImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDecorateBrokerInfoEntity != null) {
                    Intent mIntent = new Intent(mActivity, BrokerDetialActivity.class);
                    mIntent.putExtra("broker_uid", mFinanceBrokerEntity.getBroker_uid());
                    mActivity.startActivity(mIntent);

                }
            }
        });
        mImageMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the broker's mobile with the stored "phone" preference;
                // TextUtils.equals also treats two nulls as equal, so that case shows the toast.
                if (TextUtils.equals(mFinanceBrokerEntity.getBroker_mobile(), PreferencesUtils.getString(mActivity, "phone"))) {
                    Toast.makeText(mActivity, R.string.Cant_chat_with_yourself, Toast.LENGTH_LONG).show();
                } else {
                    // Before opening the chat, saves a local contact record whose nick is the note
                    // when one is typed, otherwise the displayed name.
                    dismiss();
                    UserInfo2 user = new UserInfo2();
                    mDbUtils = DbUtils.create(mActivity);
                    try {
                        if (TextUtils.isEmpty(mTextNote.getText().toString() + "")) {
                            user.setNick(mTextName.getText().toString() + "");
                        } else {
                            user.setNick(mTextNote.getText().toString() + "");
                        }
                        user.setPhone(mFinanceBrokerEntity.getBroker_mobile());
                        user.setPortrait(mFinanceBrokerEntity.getFavicon());
                        user.setFlag("1");
                        // A database failure is only printed; the chat screen still opens.
                        mDbUtils.saveOrUpdate(user);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(mActivity, ChatActivity.class);
                    intent.putExtra("userid", mFinanceBrokerEntity.getBroker_mobile());
                    mActivity.startActivity(intent);
                }
            }
        });
        mImagePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDecorateBrokerInfoEntity != null) {
                    dismiss();
                    RingUp.getInstance().call(mActivity, "tel:" + mFinanceBrokerEntity.getBroker_mobile(), mFinanceBrokerEntity.getBroker_mobile(), mDecorateBrokerInfoEntity.getStage_name());
                }
            }
        });
        mTextSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Type "credit_card" goes to RecommendFinanceXYK, which also receives the "form"
                // extra; every other type goes to RecommendFinanceDiYa without it.
                if (mFinanceBrokerEntity.getType().equals("credit_card")) {
                    Intent intent = new Intent(mActivity, RecommendFinanceXYK.class);
                    intent.putExtra("product_id", mFinanceBrokerEntity.getProduct_id() + "");
                    intent.putExtra("type", mFinanceBrokerEntity.getType() + "");
                    intent.putExtra("company_id", mFinanceBrokerEntity.getCompany_id() + "");
                    intent.putExtra("form", mFinanceBrokerEntity.getForm());
                    intent.putExtra("position", mposition);
                    mActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, RecommendFinanceDiYa.class);
                    intent.putExtra("product_id", mFinanceBrokerEntity.getProduct_id() + "");
                    intent.putExtra("type", mFinanceBrokerEntity.getType() + "");
                    intent.putExtra("company_id", mFinanceBrokerEntity.getCompany_id() + "");
                    intent.putExtra("position", mposition);
                    mActivity.startActivity(intent);
                }

            }
        });

        // Every editor action sends the note to the server; returning false leaves the action
        // unconsumed, so the default IME handling still runs.
        mTextNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                httpChangeNote();
                return false;
            }
        });
        // Opens the add-friend screen with the broker's mobile and leaves the popup open.
        mTextAddfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AddVerifyActivity.class);
                intent.putExtra("phone", mFinanceBrokerEntity.getBroker_mobile());
                mActivity.startActivity(intent);
            }
        });
        // view1 and view2 are the areas around the card, and a tap on either closes the popup.
        mView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A field initializer runs before the constructor body, so this handler exists by the time
     * getData posts to it. The no-argument Handler delivers on the looper of the thread that built
     * the popup.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1000000 is handled; the bundle is attached but ignored, and the handler
            // reads the field directly.
            switch (msg.what) {
                case 1000000:
                    // For a friend, add-friend is hidden (INVISIBLE keeps its space) and the note
                    // row shows the saved note, or "" when it is null. For a non-friend it is the
                    // other way round. Both branches set the stage name and load the avatar.
                    if (mDecorateBrokerInfoEntity.isIs_friend()) {
                        mTextAddfriend.setVisibility(View.INVISIBLE);
                        mRelaveNote.setVisibility(View.VISIBLE);
                        mTextNote.setText(mDecorateBrokerInfoEntity.getNote() == null ? "" : mDecorateBrokerInfoEntity.getNote());
                        mTextName.setText(mDecorateBrokerInfoEntity.getStage_name());
                        Glide.with(mActivity).load(mDecorateBrokerInfoEntity.getFavicon()).into(mImageIcon);
                    } else {
                        mTextAddfriend.setVisibility(View.VISIBLE);
                        mTextName.setText(mDecorateBrokerInfoEntity.getStage_name());
                        mRelaveNote.setVisibility(View.INVISIBLE);
                        Glide.with(mActivity).load(mDecorateBrokerInfoEntity.getFavicon()).into(mImageIcon);
                    }

                    break;
            }
        }
    };

    public void dismiss() {
        pop.dismiss();
    }

    public void setContent(String guest, String decorateCompany) {


    }

    public void show(View view) {
        //当前activity显示出来
        pop.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    public void sendmessage(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

    /**
     * Posts the broker uid as counselor_id; only onNext is overridden, so errors fall to
     * CusSubsciber's own handling.
     */
    public void getData() {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("counselor_id", mFinanceBrokerEntity.getBroker_uid());
        NetWork.json("v3/3363/android", maps)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        // The parsed entity is stored in the field before the message is sent,
                        // which is what the handler reads.
                        mDecorateBrokerInfoEntity = FastJsonUtils.json2Bean(s, BrokerInfoEntity.class);
                        Message message = new Message();
                        message.what = 1000000;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mDecorateBrokerInfoEntity", mDecorateBrokerInfoEntity);
                        message.setData(bundle);
                        mHandler.sendMessage(message);
                    }
                });
    }

    /**
     * Sends the current EditText text as the note for this broker, with relator_id taken from the
     * broker uid as an int.
     */
    public void httpChangeNote() {
        final NoteAfriendParams mNoteAfriendParams = new NoteAfriendParams();
        mNoteAfriendParams.setRelator_id(Integer.valueOf(mFinanceBrokerEntity.getBroker_uid()));
        mNoteAfriendParams.setNote_name(mTextNote.getText().toString());
        // Sends the note with a bearer token taken from the "app_id" preference. A network error
        // is reported with a toast.
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3313/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mActivity, "app_id"))
                .addParams("data", mNoteAfriendParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(mActivity, "备注修改失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        JSONObject mJsonObject = null;
                        try {
                            mJsonObject = new JSONObject(response);
                            // Status "100000" shows the server msg and stores the broker in
                            // UserInfo2 with the note as nick, "600001" calls
                            // MyApplication.loginOut(), and any other status only shows the msg.
                            if (mJsonObject.getString("status").equals("100000")) {
                                Toast.makeText(mActivity, mJsonObject.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                                mDbUtils = DbUtils.create(mActivity);
                                UserInfo2 mDbUserInfo = new UserInfo2();
                                mDbUserInfo.setPortrait(mFinanceBrokerEntity.getFavicon());
                                mDbUserInfo.setNick(mNoteAfriendParams.getNote_name());
                                mDbUserInfo.setPhone(mFinanceBrokerEntity.getBroker_mobile());
                                mDbUserInfo.setFlag("1");
                                mDbUtils.saveOrUpdate(mDbUserInfo);
                            } else if (mJsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                Toast.makeText(mActivity, mJsonObject.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
