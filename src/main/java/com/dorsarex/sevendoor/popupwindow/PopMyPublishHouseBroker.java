/*
 * Shows a full-screen popup card for one broker taken from a BuildingCounselorEntity, from which
 * the user can open the broker's detail page, chat, call, add the broker as a friend, edit a
 * friend note, or open the recommend-client screen. The constructor inflates and binds the layout,
 * starts getData, fills the phone and avatar at once and wires every listener; show must still be
 * called to display the card. getData's asynchronous response fills mDecorateBrokerInfoEntity,
 * which the avatar and phone taps check first, so those taps do nothing until a response with
 * status "100000" has arrived. sendmessage stores a name and mobile that the confirm tap adds to
 * its intent. Any editor action on the note field calls httpChangeNote, which posts the note and,
 * on status "100000", writes a UserInfo2 row to the local database.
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
import com.dorsarex.sevendoor.houses.activity.RecommendFloorClientActivity;
import com.dorsarex.sevendoor.messagefriend.AddVerifyActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.publish.entity.BuildingCounselorEntity;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.squareup.okhttp.Request;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class PopMyPublishHouseBroker {
    @BindView(R.id.image_icon)
    CircleImageView mImageIcon;
    @BindView(R.id.image_phone)
    ImageView mImagePhone;
    @BindView(R.id.linear_pop_layout)
    AutoLinearLayout mLinearPopLayout;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.text_addfriend)
    TextView mTextAddfriend;
    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_phone)
    TextView mTextPhone;
    @BindView(R.id.image_msg)
    ImageView mImageMsg;
    @BindView(R.id.text_sure)
    TextView mTextSure;
    @BindView(R.id.text_note)
    EditText mTextNote;
    @BindView(R.id.relave_note)
    AutoLinearLayout mRelaveNote;
    private Context mActivity;
    private PopupWindow pop;
    int mposition;
    int mcommpyId;
    /**
     * Set only in getData's response handler when status is "100000"; it stays null before that or
     * if the request fails.
     */
    DecorateBrokerInfoEntity mDecorateBrokerInfoEntity;
    BuildingCounselorEntity mBrokerBean;
    /**
     * Created in httpChangeNote each time a note save returns status "100000".
     */
    private DbUtils mDbUtils;
    String loupan_name;
    /**
     * initPopuptWindow must run first, because it binds the view fields that the lines below and
     * getData's callback write to. The broker uid must be a numeric string, since getData and the
     * confirm tap parse it with Integer.valueOf, which throws NumberFormatException otherwise.
     */
    public PopMyPublishHouseBroker(Context mActivityt, int commpyId, int position, BuildingCounselorEntity mBrokerBean,
                                   String loupan_name) {
        this.mActivity = mActivityt;
        this.mposition = position;
        this.mcommpyId = commpyId;
        this.mBrokerBean = mBrokerBean;
        this.loupan_name=loupan_name;
        initPopuptWindow(mActivityt);
        getData();
        mTextPhone.setText(this.mBrokerBean.getBroker_mobile() + "");
        Glide.with(mActivity).load(mBrokerBean.getFavicon()).into(mImageIcon);
        // The confirm button, which opens RecommendFloorClientActivity, is hidden when the current
        // identity is APP_DECORATE.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE) {
            mTextSure.setVisibility(View.GONE);
        } else {
            mTextSure.setVisibility(View.VISIBLE);
        }

        mImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the detail page once getData has stored the broker info.
                if (mDecorateBrokerInfoEntity != null) {
                    Intent i = new Intent(mActivity, BrokerDetialActivity.class);
                    i.putExtra("broker_uid", mBrokerBean.getBroker_uid());
                    mActivity.startActivity(i);
                }
            }
        });
        //发起聊天
        mImageMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broker's mobile is used as the chat user id, so it is compared with the
                // logged-in chat user to block chatting with oneself.
                if (mBrokerBean.getBroker_mobile().equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(mActivity, R.string.Cant_chat_with_yourself, Toast.LENGTH_LONG).show();
                } else {
                    dismiss();
                    Intent in = new Intent(mActivity, ChatActivity.class);
                    in.putExtra("userid", mBrokerBean.getBroker_mobile());
                    mActivity.startActivity(in);
                }

            }
        });
        mImagePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDecorateBrokerInfoEntity != null) {
                    dismiss();
                    // The stage name comes from the fetched broker info, which is why the call
                    // waits for getData.
                    RingUp.getInstance().call(mActivity, "tel:" + mBrokerBean.getBroker_mobile(),
                            mBrokerBean.getBroker_mobile(), mDecorateBrokerInfoEntity.getData().getStage_name());
                }

            }
        });
        mTextSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent mIntent = new Intent(mActivity, RecommendFloorClientActivity.class);
                mIntent.putExtra("position", position);
                // Uses the constructor's position argument and the parsed broker uid; a
                // non-numeric uid makes this tap throw.
                mIntent.putExtra("counselor_id", Integer.valueOf(mBrokerBean.getBroker_uid()));
                mIntent.putExtra("loupan_name", PopMyPublishHouseBroker.this.loupan_name);
                // name and mobile are set only through sendmessage; when they are null or empty
                // the extras are left out.
                if (!TextUtils.isEmpty(name)) {
                    mIntent.putExtra("broker_name", name);
                }
                if (!TextUtils.isEmpty(mobile)) {
                    mIntent.putExtra("customer_count", mobile);
                }


                mActivity.startActivity(mIntent);
            }
        });
        // Each editor action, such as the keyboard's done key, sends the current note text;
        // returning false leaves the default handling of the action in place.
        this.mTextNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 响应事件
                httpChangeNote();
                return false;
            }
        });
        this.mTextAddfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broker's mobile is passed as the contact to verify in AddVerifyActivity.
                Intent mIntent = new Intent(mActivity, AddVerifyActivity.class);
                mIntent.putExtra("phone", mBrokerBean.getBroker_mobile());
                mActivity.startActivity(mIntent);
            }
        });
        // Tapping either of these two views closes the popup.
        this.mView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.mView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Inflates pop_decotate_info and binds its views into this object's annotated fields, then
     * wraps the layout in a screen-sized PopupWindow. The transparent background drawable is set
     * because on older Android versions a PopupWindow needs one to close on outside touches and
     * the back key.
     */
    private void initPopuptWindow(Context mActivity) {
        View inflater = LayoutInflater.from(mActivity).inflate(R.layout.pop_decotate_info, null);
        ButterKnife.bind(this, inflater);

        pop = new PopupWindow(inflater, WindowManager.LayoutParams.MATCH_PARENT,   //宽
                WindowManager.LayoutParams.MATCH_PARENT);    //高
        pop.setBackgroundDrawable(new ColorDrawable(0x0000));
        pop.setOutsideTouchable(true);  //设置PopupWindow外部可触摸
        pop.setFocusable(true);  //设置PopupWindow可获取焦点
        pop.setTouchable(true);
        pop.setContentView(inflater);
    }

    public void dismiss() {
        pop.dismiss();
    }

    /**
     * The window is match_parent in both directions, so the bottom-right gravity anchors it over
     * the whole window that contains view.
     */
    public void show(View view) {
        pop.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    /**
     * Posts the broker's uid as counselor_id, as a string in the "data" form field, with a bearer
     * token read from the "app_id" preference. The response is read once as a JSONObject to check
     * status and again through Gson into DecorateBrokerInfoEntity. For a friend, the add-friend
     * button is hidden and the note row shows the saved note; otherwise the add-friend button
     * shows and the note row is hidden. INVISIBLE keeps the hidden view's space in the layout.
     */
    public void getData() {
        DecorateBrokerInfoParams mDecorateBrokerInfoParams = new DecorateBrokerInfoParams();
        mDecorateBrokerInfoParams.setCounselor_id(Integer.valueOf(mBrokerBean.getBroker_uid()));
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3363/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mActivity, "app_id"))
                .addParams("data", mDecorateBrokerInfoParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject mJsonObject = new JSONObject(response);
                            if (mJsonObject.getString("status").equals("100000")) {
                                mDecorateBrokerInfoEntity = new Gson().fromJson(response.toString(), DecorateBrokerInfoEntity.class);
                                if (mDecorateBrokerInfoEntity.getData().isIs_friend()) {
                                    mTextAddfriend.setVisibility(View.INVISIBLE);
                                    mRelaveNote.setVisibility(View.VISIBLE);
                                    // A null note is shown as an empty field.
                                    mTextNote.setText(mDecorateBrokerInfoEntity.getData().getNote() == null ? "" : mDecorateBrokerInfoEntity.getData().getNote());
                                    mTextName.setText(mDecorateBrokerInfoEntity.getData().getStage_name());
                                } else {
                                    mTextAddfriend.setVisibility(View.VISIBLE);
                                    mTextName.setText(mDecorateBrokerInfoEntity.getData().getStage_name());
                                    mRelaveNote.setVisibility(View.INVISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts the broker's uid as relator_id and the field's current text as note_name, using the
     * same form field and token as getData.
     */
    public void httpChangeNote() {
        final NoteAfriendParams mNoteAfriendParams = new NoteAfriendParams();
        mNoteAfriendParams.setRelator_id(Integer.valueOf(mBrokerBean.getBroker_uid()));
        mNoteAfriendParams.setNote_name(mTextNote.getText().toString());
        OkHttpUtils.post()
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
                        try {
                            JSONObject mJsonObject = new JSONObject(response);
                            if (mJsonObject.getString("status").equals("100000")) {
                                // The server's "msg" is shown for both success and failure. An
                                // error from the request itself shows 备注修改失败.
                                Toast.makeText(mActivity, mJsonObject.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                                // On that status the broker's avatar, the new note as nickname,
                                // the mobile and flag "1" are written with saveOrUpdate.
                                mDbUtils = DbUtils.create(mActivity);
                                UserInfo2 mUserInfo2 = new UserInfo2();
                                mUserInfo2.setPortrait(mBrokerBean.getFavicon());
                                mUserInfo2.setNick(mNoteAfriendParams.getNote_name());
                                mUserInfo2.setPhone(mBrokerBean.getBroker_mobile());
                                mUserInfo2.setFlag("" + 1);
                                mDbUtils.saveOrUpdate(mUserInfo2);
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

    public void setContent(String title, String content) {
    }
    private String name;
    private String mobile;
    /**
     * Must be called before the confirm tap for the customer name and count to reach
     * RecommendFloorClientActivity.
     */
    public void sendmessage(String customer_name, String customer_count) {
                this.name=customer_name;
                this.mobile=customer_count;
    }
}
