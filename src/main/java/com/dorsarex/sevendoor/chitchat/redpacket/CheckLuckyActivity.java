/*
 * Shows the details of a red packet: sender name and avatar, leave message, amount, claim progress
 * and a list of who took it. onCreate reads a bonus id, the chat message and a looklucky flag from
 * the Intent, and the flag picks one of two POST requests. Both requests send the bonus id as the
 * data parameter with a bearer token read from preferences, then fill the bound views in the
 * response callback. The money-use link opens one of two history screens, depending on whether the
 * current user sent the message.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.adapter.CheckLuckyAdapter;
import com.dorsarex.sevendoor.chitchat.redpacket.adapter.LookkLuckyAdapter;
import com.dorsarex.sevendoor.chitchat.redpacket.base.GroupYIReviceEntity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.LookLuckyEntity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SingeOwerSendParams;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

public class CheckLuckyActivity extends AppCompatActivity {


    @BindView(R.id.message_list_goBack)
    ImageView mMessageListGoBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_money_agrent)
    TextView mTvMoneyAgrent;
    @BindView(R.id.tv_money_use)
    TextView mTvMoneyUse;
    @BindView(R.id.list_lucky)
    NoScrollListview mListLucky;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_money_status)
    TextView mTvMoneyStatus;
    @BindView(R.id.tv_money_amount)
    TextView mTvMoneyAmount;
    @BindView(R.id.tv_money_sender)
    TextView mTvMoneySender;
    @BindView(R.id.status_layout)
    LinearLayout mStatusLayout;
    @BindView(R.id.red_title)
    LinearLayout mRedTitle;
    @BindView(R.id.linear_money_count)
    LinearLayout mLinearMoneyCount;
    @BindView(R.id.text_look)
    TextView mTextLook;
    MProgressDialog mMProgressDialog;
    /**
     * The packet id sent with both detail requests.
     */
    String bonus_id;
    /**
     * The chat message from the Intent. The money-use click listener reads its sender, so it must
     * be present when that link is tapped.
     */
    EMMessage message;
    /**
     * Only the exact value looklucky selects the view-only path.
     */
    String looklucky;
    LookLuckyEntity mLookLuckyEntity;
    LookkLuckyAdapter mLookkLuckyAdapter;
    CheckLuckyAdapter mCheckLuckyAdapter;
    GroupYIReviceEntity mGroupYIReviceEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_lucky);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        mTitle.setText("红包详情");
        mMProgressDialog = new MProgressDialog(this,true);
        bonus_id = getIntent().getStringExtra("bonus_id");
        message = getIntent().getParcelableExtra("message");
        looklucky = getIntent().getStringExtra("looklucky");
        // The literal looklucky loads through checkLuckyHttp and hides text_look. A null or any
        // other value loads through groupOtherSendInfoHttp and shows text_look.
        if(looklucky!=null&&looklucky.equals("looklucky")){
            checkLuckyHttp(bonus_id);
            mTextLook.setVisibility(View.GONE);
        }else{
            mTextLook.setVisibility(View.VISIBLE);
            groupOtherSendInfoHttp(bonus_id);
        }
        mListLucky.setFocusable(false);
        initListener();
    }

    public void initListener() {
        mTvMoneyUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A message sent by the logged-in user opens LookOutRedActivity, and any other
                // message opens LookMyRedActivity. Neither Intent carries extras.
                if(message.getFrom().equals(EMClient.getInstance().getCurrentUser())){
                    Intent intent = new Intent(CheckLuckyActivity.this,LookOutRedActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(CheckLuckyActivity.this,LookMyRedActivity.class);
                    startActivity(intent);
                }

            }
        });
        mMessageListGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckLuckyActivity.this.finish();
            }
        });

    }

    public void groupOtherSendInfoHttp(String bonus_id) {
        SingeOwerSendParams givenReadb_worksParm = new SingeOwerSendParams();
        givenReadb_worksParm.setBonus_id(bonus_id);
        // POSTs to the v3/3339/android path with the app_id preference as the bearer token. The
        // toString of the params object goes in the data field.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3339/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id")).addParams("data", givenReadb_worksParm.toString()).build().execute(new StringCallback() {
            // Failures are silent, and since this path shows no progress dialog there is nothing
            // to dismiss.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try{
                    JSONObject jb = new JSONObject(response);
                    // Only status 100000 goes on to read data. Status 600001 logs out through
                    // MyApplication.loginOut(), and any other status shows the server's msg text
                    // as a toast.
                    if(jb.getString("status").equals("100000")){
                        // An empty data string leaves the screen untouched.
                        if(jb.getString("data")!=null&&!jb.getString("data").equals("")){
                            String redstatus = jb.getJSONObject("data").getString("red_status");
                            if(redstatus.equals("1")){//未领取

                            }else if(redstatus.equals("2")){//已领取
                                // The whole response is parsed again with Gson, this time into
                                // GroupYIReviceEntity, so the nested bonus_info fields can be read
                                // through getters.
                                mGroupYIReviceEntity =new Gson().fromJson(response,GroupYIReviceEntity.class);
                                mTvMoneySender.setText(mGroupYIReviceEntity.getData().getBonus_info().getBroker_name()+"的红包");
                                Glide.with(CheckLuckyActivity.this)
                                        .load(mGroupYIReviceEntity.getData().getBonus_info().getFavicon())
                                        .into(mIvAvatar);
                                mTvMoneyAgrent.setText(mGroupYIReviceEntity.getData().getBonus_info().getLeave_msg()+"");
                                mTvMoneyAmount.setText(mGroupYIReviceEntity.getData().getBonus_info().getReceive_money());
                                mTvMoneyStatus.setText(mGroupYIReviceEntity.getData().getBonus_info().getReceive_count()+"/"+mGroupYIReviceEntity.getData().getBonus_info().getS_count()+"个红包，"+"共"+mGroupYIReviceEntity.getData().getBonus_info().getS_money()+"元");
                                // The list adapter is created only when the receive list is
                                // non-null and has entries.
                                if(mGroupYIReviceEntity.getData().getBonus_info().getReceive_broker_list()!=null&&mGroupYIReviceEntity.getData().getBonus_info().getReceive_broker_list().size()>0){
                                    mCheckLuckyAdapter = new CheckLuckyAdapter(CheckLuckyActivity.this,mGroupYIReviceEntity.getData().getBonus_info().getReceive_broker_list());
                                }
                                mListLucky.setAdapter(mCheckLuckyAdapter);
                                mCheckLuckyAdapter.notifyDataSetChanged();
                            }else if(redstatus.equals("3")){//已领完

                            }
                        }
                    }else if(jb.getString("status").equals("600001")){
                        MyApplication.loginOut();
                    }else{
                        Toast.makeText(CheckLuckyActivity.this,jb.getString("msg"),Toast.LENGTH_LONG).show();
                    }
                }catch(Exception e){
                    // Any JSON, parse or view error is only printed, leaving the views as they
                    // were.
                    e.printStackTrace();
                }
            }
        });
    }

    public void checkLuckyHttp(String bonus_id) {
        // The progress dialog is shown only on this path. Both callbacks dismiss it first, so it
        // comes down on a reply as well as on an error.
        mMProgressDialog.show();
        SingeOwerSendParams givenReadb_worksParm = new SingeOwerSendParams();
        givenReadb_worksParm.setBonus_id(bonus_id);
        // Same request shape as the other path, but sent to the v3/3351/android path.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3351/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context, "app_id")).addParams("data", givenReadb_worksParm.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                mMProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                mMProgressDialog.dismiss();
                try{
                    JSONObject jb = new JSONObject(response);
                    if(jb.getString("status").equals("100000")){
                        if(jb.getString("data")!=null&&!jb.getString("data").equals("")){
                            // Parsed into LookLuckyEntity. Unlike the other path, the sender line
                            // shows just the name, and the amount block is hidden below.
                            mLookLuckyEntity =new Gson().fromJson(response, LookLuckyEntity.class);
                             mTvMoneySender.setText(mLookLuckyEntity.getData().getBonus_info().getBroker_name());
                                Glide.with(CheckLuckyActivity.this)
                                        .load(mLookLuckyEntity.getData().getBonus_info().getFavicon())
                                        .into(mIvAvatar);
                                mTvMoneyAgrent.setText(mLookLuckyEntity.getData().getBonus_info().getLeave_msg()+"");
                            mLinearMoneyCount.setVisibility(View.GONE);
                            // The progress line uses the same count/total format as the other
                            // path, for example 2/4个红包，共8元.
                            mTvMoneyStatus.setText(mLookLuckyEntity.getData().getBonus_info().getReceive_count()+"/"+mLookLuckyEntity.getData().getBonus_info().getS_count()+"个红包，"+"共"+mLookLuckyEntity.getData().getBonus_info().getS_money()+"元");
                                // The adapter is created only when the receive list is non-null
                                // and has entries.
                                if(mLookLuckyEntity.getData().getBonus_info().getReceive_broker_list()!=null&&mLookLuckyEntity.getData().getBonus_info().getReceive_broker_list().size()>0){
                                    mLookkLuckyAdapter = new LookkLuckyAdapter(CheckLuckyActivity.this,mLookLuckyEntity.getData().getBonus_info().getReceive_broker_list());
                                }
                            mListLucky.setAdapter(mLookkLuckyAdapter);
                            mLookkLuckyAdapter.notifyDataSetChanged();
                        }
                    }else if(jb.getString("status").equals("600001")){
                        // The session status is handled as on the other path, with the same logout
                        // and toast branches.
                        MyApplication.loginOut();
                    }else{
                        Toast.makeText(CheckLuckyActivity.this,jb.getString("msg"),Toast.LENGTH_LONG).show();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
