/*
 * Shows a full-screen popup with a broker's contact card and the actions around it. The
 * constructor inflates and binds the layout, builds the PopupWindow, starts getData and wires the
 * click handlers, and show displays it. getData loads broker details asynchronously into
 * mDecorateBrokerInfoEntity. Until that arrives, the avatar and phone clicks do nothing, and the
 * result decides whether the add-friend button or the note editor is shown. Editing the note calls
 * httpChangeNote, which sends the note to the server and, on success, saves it locally as the
 * broker's nickname.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.NoteAfriendParams;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateBrokerInfoEntity;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateBrokerInfoParams;
import com.dorsarex.sevendoor.houses.activity.RecommendFloorClientActivity;
import com.dorsarex.sevendoor.messagefriend.AddVerifyActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.mine.MineColletionBuildBean;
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

public class PopMyCollectionHouseBroker {


    private Context mActivity;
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
    @BindView(R.id.relave_note)
    AutoLinearLayout mRelaveNote;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.linear_pop_layout)
    AutoLinearLayout mLinearPopLayout;
    /**
     * Broker details loaded by getData. The field stays null until a response with success status
     * arrives, and the avatar and phone handlers check it.
     */
    DecorateBrokerInfoEntity mDecorateBrokerInfoEntity;

    private PopupWindow pop;

    int mposition;
    String loupan_name;
    int mcommpyId;
    /**
     * Supplies the broker uid, mobile and avatar used by every request and action. It must be
     * non-null, and its uid must be numeric because it is parsed with Integer.valueOf.
     */
    MineColletionBuildBean.CounselorListBean mBrokerBean;
    private DbUtils mDbUtils;
    /**
     * Binding happens before getData starts, because the response handler and the listeners below
     * write to the bound views.
     */
    public PopMyCollectionHouseBroker(final Context mActivity, int id, final int position, MineColletionBuildBean.CounselorListBean popDelegateViewBuilding, String loupan_name) {
        this.mActivity = mActivity;
        this.mposition = position;
        mcommpyId = id;
        this.mBrokerBean = popDelegateViewBuilding;
        this.loupan_name = loupan_name;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_decotate_info, null);
        ButterKnife.bind(this, view);
        // A match-parent width and height make the popup cover the screen. The mView1 and mView2
        // areas act as the outside region whose clicks dismiss it.
        pop = new PopupWindow(view,  ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent background together with focusable lets outside touches and the back key
        // dismiss the popup.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setContentView(view);

        // The request is asynchronous, so the name field stays empty until the response arrives.
        // The phone number and avatar below come from the local bean instead.
        getData();

        mTextPhone.setText("" + popDelegateViewBuilding.getBroker_mobile());
        Glide.with(mActivity).load(popDelegateViewBuilding.getFavicon()).into(mImageIcon);
        mImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDecorateBrokerInfoEntity != null) {
                    Intent intent = new Intent(mActivity, BrokerDetialActivity.class);
                    intent.putExtra("broker_uid", mBrokerBean.getBroker_uid());
                    mActivity.startActivity(intent);
                }
            }
        });


        mImageMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broker's mobile number doubles as the chat user id. Comparing it with the
                // logged-in chat user stops a user from opening a chat with themselves.
                if (mBrokerBean.getBroker_mobile().equals(EMClient.getInstance().getCurrentUser())){
                    Toast.makeText(mActivity, R.string.Cant_chat_with_yourself, Toast.LENGTH_LONG).show();
                } else {
                    dismiss();
                    Intent intent = new Intent(mActivity, ChatActivity.class);
                    intent.putExtra("userid", mBrokerBean.getBroker_mobile());
                    mActivity.startActivity(intent);
                }
            }
        });

        mImagePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling needs the stage name from the loaded details, so taps are ignored until
                // getData has succeeded.
                if (mDecorateBrokerInfoEntity != null) {
                    dismiss();
                    RingUp.getInstance().call(mActivity, "tel:" + mBrokerBean.getBroker_mobile(), mBrokerBean.getBroker_mobile(), mDecorateBrokerInfoEntity.getData().getStage_name());
                }
            }
        });

//添加推荐客源
        mTextSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(mActivity, RecommendFloorClientActivity.class);
                // position is the constructor argument captured by the listener, the same value
                // stored in mposition.
                intent.putExtra("position", position);
                intent.putExtra("counselor_id", Integer.valueOf(mBrokerBean.getBroker_uid()));
                intent.putExtra("loupan_name", loupan_name);

                // name and mobile are set only through sendmessage. If it was not called, or was
                // given empty values, these extras are left out. Note that mobile is sent under
                // the key customer_count.
                if (!TextUtils.isEmpty(name)){
                    intent.putExtra("broker_name", name);
                }
                if (!TextUtils.isEmpty(mobile)){
                    intent.putExtra("customer_count", mobile);
                }

                mActivity.startActivity(intent);

            }
        });

//修改备注名
        mTextNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
               // Any editor action, such as pressing done, saves the note. Returning false lets
               // the editor's default handling run as well.
               httpChangeNote();
               return false;
            }
        });

//添加好友
        mTextAddfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AddVerifyActivity.class);
                intent.putExtra("phone", mBrokerBean.getBroker_mobile());
                mActivity.startActivity(intent);
            }
        });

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

    public void dismiss() {
        pop.dismiss();

    }

    /**
     * Places the popup in v's window at the bottom-right with no offset. Because the popup fills
     * the screen, the anchor only supplies the window.
     */
    public void show(View v) {
        pop.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    //获取数据
    public void getData() {
        DecorateBrokerInfoParams mDecorateBrokerInfoParams = new DecorateBrokerInfoParams();
        // The uid string is parsed here, so a non-numeric uid throws NumberFormatException before
        // any request is sent.
        mDecorateBrokerInfoParams.setCounselor_id(Integer.valueOf(mBrokerBean.getBroker_uid()));
        // The body is a single data parameter holding the params object's string form, and the
        // stored app_id is sent as a bearer token.
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3363/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mActivity, "app_id"))
                .addParams("data", mDecorateBrokerInfoParams.toString())
                .build()
                .execute(new StringCallback() {
                    // Network failures are ignored. The popup then keeps an empty name, and the
                    // avatar and phone actions stay inactive.
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only status 100000 counts as success; any other status leaves the
                            // views unchanged.
                            if (object.getString("status").equals("100000")) {
                                mDecorateBrokerInfoEntity = new Gson().fromJson(response.toString(), DecorateBrokerInfoEntity.class);
                                // For an existing friend, the add button is hidden and the note
                                // row is shown with the current note, where a null note becomes an
                                // empty field. Otherwise it is the reverse. INVISIBLE keeps the
                                // hidden view's space in the layout.
                                if (mDecorateBrokerInfoEntity.getData().isIs_friend()) {
                                    mTextAddfriend.setVisibility(View.INVISIBLE);
                                    mRelaveNote.setVisibility(View.VISIBLE);
                                    mTextNote.setText(mDecorateBrokerInfoEntity.getData().getNote() == null ? "" : mDecorateBrokerInfoEntity.getData().getNote());
                                    mTextName.setText(mDecorateBrokerInfoEntity.getData().getStage_name());

                                } else {
                                    mTextAddfriend.setVisibility(View.VISIBLE);
                                    mTextName.setText(mDecorateBrokerInfoEntity.getData().getStage_name());
                                    mRelaveNote.setVisibility(View.INVISIBLE);
                                }

                            }
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                });


    }
//设置备注名
    public void httpChangeNote() {
        NoteAfriendParams params = new NoteAfriendParams();
        params.setRelator_id(Integer.valueOf(mBrokerBean.getBroker_uid()));
        final String noteName = mTextNote.getText().toString();
        params.setNote_name(noteName);
        // Uses the same header and data-parameter format as getData, sent to a different endpoint.
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3313/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mActivity, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Network errors show a fixed failure toast, while server-side failures
                        // below show the server's msg text instead.
                        Toast.makeText(mActivity, "备注修改失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("status").equals("100000")) {
                                Toast.makeText(mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                // On success the broker is stored in the local database with the
                                // avatar, the new note as nickname and the mobile as phone.
                                mDbUtils = DbUtils.create(mActivity);
                                UserInfo2 user = new UserInfo2();
                                user.setPortrait(mBrokerBean.getFavicon());
                                // Uses the note that was sent, so the saved nickname matches the
                                // one the server stored.
                                user.setNick(noteName);
                                user.setPhone(mBrokerBean.getBroker_mobile());
                                user.setFlag("1");
                                mDbUtils.saveOrUpdate(user);
                            } else {
                                Toast.makeText(mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Filled by sendmessage and read when the recommend action builds its intent. Both stay null
     * until sendmessage is called.
     */
    private String name;
    private String mobile;
    /**
     * Must be called before the user taps the recommend action, or these values are not forwarded.
     */
    public void sendmessage(String name, String phone) {
        this.name = name;
        this.mobile = phone;
    }

    public void setContent(String broker_uid, String mobile) {
    }

}
