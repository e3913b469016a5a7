/*
 * Shows a full-screen popup card for one broker, with name, phone and avatar, and actions to open
 * the broker's detail page, chat, call, recommend, add as a friend or edit a note name. The
 * constructor binds the views through ButterKnife, fills them from the broker bean and starts
 * getData; its asynchronous answer decides whether the add-friend button or the note row is shown.
 * Chat opens directly when a local UserInfo2 exists for the broker's phone; otherwise httpBroker
 * fetches the profile, stores it and then opens chat. Every request sends the stored app_id
 * preference as a Bearer token, and status 100000 means success.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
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
import com.dorsarex.sevendoor.commonality.base.HXBrokerParams;
import com.dorsarex.sevendoor.commonality.base.HuanxinbrokerEntity;
import com.dorsarex.sevendoor.commonality.base.NoteAfriendParams;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.home.tuijian.RecommendZhyangXiu;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateBrokerInfoEntity;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateBrokerInfoParams;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateEntity;
import com.dorsarex.sevendoor.messagefriend.AddVerifyActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.squareup.okhttp.Request;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PopDecorate {
    private PopupWindow pop;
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
    private Context mActivity;
    int mposition;
    int mcommpyId;
    /**
     * Must be non-null, because the constructor reads it for the name, phone, avatar and getData
     * request before any click happens.
     */
    DecorateEntity.DataBean.ListBean.DecCompanyUserInfoBean.BrokerBean mBrokerBean;
    /**
     * Created lazily by whichever of httpBroker or httpChangeNote succeeds first, then reused by
     * both.
     */
    private DbUtils mDbUtils;

    /**
     * position and commpyId are only passed on to RecommendZhyangXiu when the recommend button is
     * tapped.
     */
    public PopDecorate(final Context activity, final int commpyId, final int position, DecorateEntity.DataBean.ListBean.DecCompanyUserInfoBean.BrokerBean brokerBean) {
        mActivity = activity;
        mposition = position;
        mcommpyId = commpyId;
        mBrokerBean = brokerBean;
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_decotate_info, null);
        AutoLinearLayout relaveContent = (AutoLinearLayout) contentView.findViewById(R.id.linear_pop_layout);
        // Fills the @BindView fields from contentView. It must run before any of those fields is
        // used below.
        ButterKnife.bind(this, contentView);
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setContentView(contentView);
        // Runs before the listeners are attached, but its answer arrives asynchronously. Until
        // then the add-friend button and note row keep the visibility their layout gives them.
        getData();
        // A tap on the root layout closes the popup.
        relaveContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // The recommend button is hidden when the app's current identity is the decorate role and
        // shown for every other identity.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE) {
            mTextSure.setVisibility(View.GONE);
        } else {
            mTextSure.setVisibility(View.VISIBLE);
        }
        mTextName.setText(mBrokerBean.getStage_name());
        // Concatenation turns the mobile into text whatever its type; a null mobile would show as
        // the text "null".
        mTextPhone.setText("" + mBrokerBean.getBroker_mobile());
        Glide.with(mActivity).load(mBrokerBean.getFavicon()).into(mImageIcon);
        mImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBrokerBean != null) {
                    Intent mIntent = new Intent(mActivity, BrokerDetialActivity.class);
                    //传参
                    mIntent.putExtra("broker_uid", mBrokerBean.getBroker_uid());
                    //开启
                    mActivity.startActivity(mIntent);
                }
            }
        });
        mImageMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat sessions here are keyed by mobile number, so the broker's mobile is
                // compared with the logged-in chat account id. The toast duration 1 is
                // Toast.LENGTH_LONG.
                if (mBrokerBean.getBroker_mobile().equals(EMClient.getInstance().getCurrentUser())){
                    Toast.makeText(mActivity,R.string.Cant_chat_with_yourself,1).show();
                }else{
                    // Chat opens straight away only if a local UserInfo2 exists for this phone.
                    // Otherwise httpBroker fetches the profile, stores it and then opens chat. A
                    // null result from findAll counts as no local record.
                    DbUtils dbUtils = DbUtils.create(mActivity);
                    List<UserInfo2> chatUserInfos = null;
                    try {
                        chatUserInfos = dbUtils.findAll(Selector.from(UserInfo2.class).where("phone", "=", mBrokerBean.getBroker_mobile()));
                        if(chatUserInfos==null || chatUserInfos.size()<=0){
                            httpBroker(mBrokerBean.getBroker_mobile());
                        }else{
                            Intent mIntent = new Intent(mActivity, ChatActivity.class);
                            mIntent.putExtra("userid",mBrokerBean.getBroker_mobile());
                            //开启
                            mActivity.startActivity(mIntent);
                        }
                    } catch (DbException e) {
                        // A database error is only logged; no chat opens and no network fetch is
                        // tried.
                        e.printStackTrace();
                    }
                }
            }
        });
        mImagePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes RingUp a tel: URI built from the mobile, plus the mobile and stage name.
                RingUp.getInstance().call(mActivity,"tel:"+ mBrokerBean.getBroker_mobile(),mBrokerBean.getBroker_mobile(),mBrokerBean.getStage_name());
            }
        });
        mTextSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the constructor's position argument, the same value kept in mposition.
                Intent mIntent = new Intent(mActivity, RecommendZhyangXiu.class);
                mIntent.putExtra("position", position);
                mIntent.putExtra("counselor_id", Integer.valueOf(mBrokerBean.getBroker_uid()));
                mIntent.putExtra("commpyId", mcommpyId);
                //开启
                mActivity.startActivity(mIntent);
            }
        });
        mTextNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Each editor action, such as pressing done on the keyboard, sends the current
                // note text. Returning false leaves the event unconsumed, so the default action
                // still happens.
                httpChangeNote();
                return false;
            }
        });

        mTextAddfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mActivity, AddVerifyActivity.class);
                mIntent.putExtra("phone", mBrokerBean.getBroker_mobile());
                //开启
                mActivity.startActivity(mIntent);
            }
        });
    }

    /**
     * Fetches the chat profile for mobile, stores it as a UserInfo2 with flag "1" and only then
     * opens ChatActivity. A network error or any other status does nothing visible, so the chat
     * tap appears to have no effect. Status 600001 logs the user out. Any exception on the success
     * path, including a failed save, is caught and logged, and chat is not opened.
     */
    private void httpBroker(String mobile) {
        HXBrokerParams params = new HXBrokerParams();
        params.setMobile(mobile);
        final Message message = new Message();
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3222/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mActivity, "app_id"))
                .addParams("data", params.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when status is missing, and the catch below
                    // absorbs it.
                    if (jsonObject.getString("status").equals("100000")) {
                        Gson gson = new Gson();
                        HuanxinbrokerEntity huanxinbrokerEntity = gson.fromJson(response, HuanxinbrokerEntity.class);
                        HuanxinbrokerEntity.DataBean data = huanxinbrokerEntity.getData();
                        UserInfo2 chatUserInfo = new UserInfo2();
                        chatUserInfo.setNick(data.getStage_name());
                        chatUserInfo.setPhone(data.getBroker_mobile());
                        chatUserInfo.setPortrait(data.getFavicon());
                        chatUserInfo.setLevel(String.valueOf(data.getLevel()));
                        chatUserInfo.setFlag("1");
                        if (mDbUtils == null) {
                            mDbUtils = DbUtils.create(mActivity);
                        }
                        mDbUtils.save(chatUserInfo);
                        Intent mIntent = new Intent(mActivity, ChatActivity.class);
                        // Chat is keyed by the bean's mobile, not the mobile in the response,
                        // which matches the key the chat tap looks up.
                        mIntent.putExtra("userid", mBrokerBean.getBroker_mobile());
                        //开启
                        mActivity.startActivity(mIntent);
                    } else if (jsonObject.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setContent(String name, String phone) {
    }

    public void dismiss() {
        pop.dismiss();
    }

    public void show(View v) {
        // Anchored at the bottom-right of v's window with no offset. Unlike PopChoose, the
        // activity behind it is not dimmed.
        pop.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    /**
     * Asks the server whether the current user and this broker are friends. For a friend, the
     * add-friend button is hidden and the note row shows the saved note, with a null note shown as
     * empty text. Otherwise the note row becomes INVISIBLE, keeping its space, and add-friend is
     * shown. Network errors, other statuses and malformed JSON leave the views as they were.
     */
    public void getData() {
        DecorateBrokerInfoParams params = new DecorateBrokerInfoParams();
        params.setCounselor_id(Integer.valueOf(mBrokerBean.getBroker_uid()));
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3363/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mActivity, "app_id"))
                .addParams("data", params.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        DecorateBrokerInfoEntity decorateBrokerInfoEntity = new Gson().fromJson(response.toString(), DecorateBrokerInfoEntity.class);
                        if (decorateBrokerInfoEntity.getData().isIs_friend()) {
                            mTextAddfriend.setVisibility(View.GONE);
                            mRelaveNote.setVisibility(View.VISIBLE);
                            mTextNote.setText(decorateBrokerInfoEntity.getData().getNote() == null ? "" : decorateBrokerInfoEntity.getData().getNote());
                        } else {
                            mTextAddfriend.setVisibility(View.VISIBLE);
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
     * Sends the note text as it is at call time as the broker's note name. On success it toasts
     * the server message and saves a UserInfo2 whose nick is that note, so the local chat profile
     * shows the note. Status 600001 logs the user out, any other status toasts the server's
     * message, and a network error shows a fixed failure toast.
     */
    public void httpChangeNote() {
        // Final so that the callback reads the note name that was actually sent, even if the text
        // field has changed since.
        final NoteAfriendParams params = new NoteAfriendParams();
        params.setRelator_id(Integer.valueOf(mBrokerBean.getBroker_uid()));
        params.setNote_name(mTextNote.getText().toString());
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3313/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mActivity, "app_id"))
                .addParams("data", params.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(mActivity, "备注修改失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        Toast.makeText(mActivity, jsonObject.getString("msg").toString(), Toast.LENGTH_SHORT).show();
                        if (mDbUtils == null) {
                            mDbUtils = DbUtils.create(mActivity);
                        }
                        // Level is not set here, unlike the record httpBroker saves.
                        UserInfo2 chatUserInfo = new UserInfo2();
                        chatUserInfo.setPortrait(mBrokerBean.getFavicon());
                        chatUserInfo.setNick(params.getNote_name());
                        chatUserInfo.setPhone(mBrokerBean.getBroker_mobile());
                        chatUserInfo.setFlag("1");
                        mDbUtils.saveOrUpdate(chatUserInfo);
                    } else if (jsonObject.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    } else {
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
}
