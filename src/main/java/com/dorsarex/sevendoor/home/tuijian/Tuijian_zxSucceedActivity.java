/*
 * Shows the screen that follows a successful recommendation. Contact name, phone and portrait come
 * from the launching intent, and a company list is fetched by a POST request into a list shared
 * with an adapter. onCreate sets the layout, binds the views, publishes the instance in a static
 * field, then reads the extras, wires the click handlers and starts loading, in that order.
 * Tapping a row opens its details and closes this screen. The back arrow and the back key open
 * DecorateActivity and also finish any RecommendZhyangXiu published in its own static field.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.decorate.activity.HomeDetailsActivity;
import com.dorsarex.sevendoor.home.tuijian.adapter.DecorateAdapter;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateEntity;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateParams;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.DbUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Tuijian_zxSucceedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these fields in onCreate, so they are null before the bind call.
     */
    @BindView(R.id.lv_zhuanxiu)
    NoScrollListview lvZhuanxiu;
    @BindView(R.id.gifview)
    ImageView mGifview;

    /**
     * Filled from intent extras in initTitle. The click handlers below read the extras again
     * instead of these copies, except for customer_uid.
     */
    private String contact_phone;
    private String contact_name;
    String customer_uid;

    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_invitation)
    TextView mTvInvitation;
    @BindView(R.id.client_counselorphone)
    ImageView mClientCounselorphone;
    @BindView(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.tv_lookinfo)
    TextView mTvLookinfo;
    @BindView(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;
    @BindView(R.id.rank)
    ImageView mRank;
    @BindView(R.id.tuijian_title)
    LinearLayout mTuijianTitle;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.message_char)
    ImageView mMessageChar;
    @BindView(R.id.tv_info_note)
    TextView mTvInfoNote;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.tv_info_continue)
    TextView mContinue;
    /**
     * Received as a String extra and parsed to int only when "continue" is tapped.
     */
    private String commpyId;
    DecorateAdapter mDecorateAdapter;
    DecorateEntity mDecorateEntity;
    /**
     * This one list instance is given to the adapter and refilled in place, so the adapter shows
     * the new rows after notifyDataSetChanged.
     */
    List<DecorateEntity.DataBean.ListBean> mList = new ArrayList<>();
    DbUtils dbUtils;
    int remain;
    String contact_faction;
    /**
     * Points to the most recently created instance and is assigned in onCreate. It is cleared
     * when that instance is destroyed.
     */
    public static Tuijian_zxSucceedActivity mTuijian_zxSucceedActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuangxiu1);
        // Must follow setContentView, because binding looks the ids up in the window's views.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);

        // Published before any view work, so other screens can reach this instance while it is
        // alive.
        mTuijian_zxSucceedActivity = this;

        dbUtils = DbUtils.create(this);

        // initTitle stores customer_uid before the details handler that reads it can be tapped.
        // initData comes last, so the request starts only after the list and its adapter exist.
        initTitle();
        initListener();
        initData();

    }

    @Override
    protected void onDestroy() {
        // Clears the field only if it still points to this instance, so a newer instance that
        // already replaced it keeps its reference.
        if (mTuijian_zxSucceedActivity == this) {
            mTuijian_zxSucceedActivity = null;
        }
        super.onDestroy();
    }

    private void initData() {
        // Falls back to 0 when the extra is absent.
        remain = getIntent().getIntExtra("remain", 0);
        commpyId = getIntent().getStringExtra("commpyId");
        // The adapter wraps mList itself, not a copy, which is why initData_http can update it by
        // clearing and adding.
        mDecorateAdapter = new DecorateAdapter(this, mList, getWindow(), "", true);
        lvZhuanxiu.setAdapter(mDecorateAdapter);
        lvZhuanxiu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Tuijian_zxSucceedActivity.this, ZhuangxiuDetailsInfoActivity.class);
                // position indexes mList directly, since the adapter shows that list. The casts
                // and string concatenations send numbers as text: a visit_money of 200 arrives as
                // "200". The tag must be Serializable at runtime, or the cast throws.
                intent.putExtra("commpy_id", mList.get(position).getId());
                intent.putExtra("tag", (Serializable) mList.get(position).getTag());
                intent.putExtra("visit_money","" +mList.get(position).getVisit_money());
                intent.putExtra("finish_commission","" +mList.get(position).getFinish_commission());
                intent.putExtra("recommend_count", ""+mList.get(position).getRecommend_count());
                startActivity(intent);
                // Finishing here means pressing back from the details screen does not return to
                // this one.
                finish();
            }
        });
        initData_http();
    }

    private void initListener() {
        mTitleImgBack.setOnClickListener(this);
        mContinue.setOnClickListener(this);
        mClientCounselorphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the phone and name from the intent at click time. The first argument is
                // the phone prefixed with "tel:", for example "tel:13800000000".
                RingUp.getInstance().call(Tuijian_zxSucceedActivity.this, "tel:" + getIntent()
                                .getStringExtra
                                        ("contact_phone"), getIntent()
                                .getStringExtra
                                        ("contact_phone"),
                        getIntent().getStringExtra("contact_name"));

            }
        });
        //查看推荐详情
        mTvLookinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tuijian_zxSucceedActivity.this, HomeDetailsActivity
                        .class);
                // customer_uid comes from the "uid" extra and is null if that extra was not
                // supplied.
                intent.putExtra("uid", customer_uid);

                startActivity(intent);

            }
        });
        //聊天
        mMessageChar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tuijian_zxSucceedActivity.this, ChatActivity.class);
                // The chat partner is identified by the contact's phone number.
                intent.putExtra("userid", getIntent().getStringExtra("contact_phone"));
                startActivity(intent);
            }
        });
    }

    private void initTitle() {
        mTextTitle.setText("推荐成功");
        contact_name = getIntent().getStringExtra("contact_name");
        contact_phone = getIntent().getStringExtra("contact_phone");
        customer_uid = getIntent().getStringExtra("uid");
        contact_faction = getIntent().getStringExtra("contact_faction");
        // The "" prefix turns a missing name into the text "null". A missing phone is passed as
        // null and shows as empty text.
        mTvNickname.setText("" + contact_name);
        mTvInvitation.setText(contact_phone);
        // The contact_faction extra is used as the portrait image URI.
        ImageLoader.getInstance().displayImage(contact_faction,
                mIvItemPortrait);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow and the continue text are registered with this listener, so these
        // two cases cover every call.
        switch (v.getId()) {
            case R.id.tv_info_continue:
                Intent intent = new Intent(this, RecommendZhyangXiu.class);
                // parseInt needs commpyId to be a decimal integer string. The new form receives it
                // as an int extra, not as the String received here.
                intent.putExtra("commpyId", Integer.parseInt(commpyId));
                startActivity(intent);
                finish();
                break;
            case R.id.title_img_back:

                // Same sequence as the back key: open DecorateActivity, finish the open
                // recommendation form if its static field is set, then finish this screen.
                startActivity(new Intent(this, DecorateActivity.class));
                if(RecommendZhyangXiu.mRecommendZhyangXiu!=null){
                    RecommendZhyangXiu.mRecommendZhyangXiu.finish();
                }
                finish();
                break;


        }
    }

    //返回上一页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按了返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Opening DecorateActivity before finishing makes back lead there, not to whatever
            // screen lies underneath.
            startActivity(new Intent(this, DecorateActivity.class));
            if(RecommendZhyangXiu.mRecommendZhyangXiu!=null){
                RecommendZhyangXiu.mRecommendZhyangXiu.finish();
            }
            finish();

        }
        // Returns false for every key, including back after the navigation above, so the key is
        // never reported as handled.
        return false;
    }

    /**
     * Posts params.toString() as the "data" form field with is_rec set to 1, sending a Bearer
     * token read from the "app_id" preference. The callback fills mList.
     */
    public void initData_http() {
        DecorateParams params = new DecorateParams();
        params.setIs_rec(1);
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + PreferencesUtils
                        .getString(Tuijian_zxSucceedActivity.this, "app_id"))
                .url(Urls.WEB_SERVER_PATH + "v3/3359/android")
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Success is the string "100000". getString throws when "status" is
                            // absent, and that exception is caught below.
                            if (jsonObject.getString("status").equals("100000")) {
                                mDecorateEntity = new Gson().fromJson(response, DecorateEntity
                                        .class);

                                // Clearing before addAll replaces the rows instead of appending,
                                // so repeated loads do not duplicate entries.
                                if (mList.size() > 0) {
                                    mList.clear();
                                }
                                mList.addAll(mDecorateEntity.getData().getList());
                                mDecorateAdapter.notifyDataSetChanged();
                            } else {
                                // Any other status shows the server's "msg" text and leaves the
                                // list unchanged.
                                ToastMessage.showCustomDialog(Tuijian_zxSucceedActivity.this,jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            // Parse exceptions are only printed, and no message is shown to the
                            // user.
                            e.printStackTrace();
                        }
                    }

                    // Network failures show a message; the list keeps its previous content, which
                    // is empty on the first load.
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastMessage.showCustomDialog(Tuijian_zxSucceedActivity.this, "网络连接失败");
                    }
                });

    }
}
