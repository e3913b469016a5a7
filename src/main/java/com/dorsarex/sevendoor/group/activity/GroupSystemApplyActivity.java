/*
 * Shows the detail of one request, looked up by its id, and lets the user agree to it. initView
 * reads circles_id, id and broker_mobile from the launching intent. httpApplyInfo then posts id
 * through NetWork.json and parses the reply into a GroupSystemApplyEntity, which showView copies
 * into the views. Tapping mTextSure calls http, which posts circles_id, a one-item phone list and
 * the type "agree" through OkHttpUtils. A status of 100000 shows the server's msg and closes the
 * screen. Each request shows the progress dialog when it starts and dismisses it in every
 * callback.
 */
package com.dorsarex.sevendoor.group.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.group.bean.GroupDelParams;
import com.dorsarex.sevendoor.group.bean.GroupSystemApplyEntity;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.hyphenate.easeui.circleimageview.CircleImageView;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Subscription;

public class GroupSystemApplyActivity extends BaseActivity {
    @BindView(R.id.view_text_title)
    View mViewTextTitle;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;
    @BindView(R.id.image_header)
    CircleImageView mImageHeader;
    @BindView(R.id.text_nickname)
    TextView mTextNickname;
    @BindView(R.id.text_code)
    TextView mTextCode;
    @BindView(R.id.text_msg)
    TextView mTextMsg;
    @BindView(R.id.text_desc)
    TextView mTextDesc;
    @BindView(R.id.group_header)
    CircleImageView mGroupHeader;
    @BindView(R.id.text_groupname)
    TextView mTextGroupname;
    @BindView(R.id.text_group_desc)
    TextView mTextGroupDesc;
    @BindView(R.id.text_sure)
    TextView mTextSure;
    /**
     * Both are 0 when the intent carries no matching extra, because getIntExtra falls back to its
     * default.
     */
    int circles_id, id;
    /**
     * Reused for each tap on mTextSure and refilled each time.
     */
    ArrayList<String> phoneList = new ArrayList<>();
    String broker_mobile;
    MProgressDialog mMProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_group_system_apply;
    }

    @Override
    public void initView() {
        mTextTitle.setText("详细资料");
        circles_id = getIntent().getIntExtra("circles_id", 0);
        id = getIntent().getIntExtra("id", 0);
        // Null when the intent has no broker_mobile extra, and that null is then what goes into
        // phoneList.
        broker_mobile = getIntent().getStringExtra("broker_mobile");
        mMProgressDialog = new MProgressDialog(this, true);
        httpApplyInfo();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void setListener() {
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTextSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first keeps exactly one number in the list, however many times the
                // button is tapped.
                phoneList.clear();
                phoneList.add(broker_mobile);
                http(circles_id, phoneList);
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * The parameters shadow the circles_id field, so the values passed in are the ones sent.
     */
    public void http(int circles_id, ArrayList<String> mobile) {
        mMProgressDialog.show();
        GroupDelParams mGroupDelParams = new GroupDelParams();
        mGroupDelParams.setMember_mobile(mobile);//申请人的手机号
        mGroupDelParams.setCircles_id(circles_id);
        mGroupDelParams.setType("agree");

        // Sends a form post whose only field, data, holds whatever GroupDelParams.toString
        // returns. The Authorization header is "Bearer " plus the stored app_id preference.
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3409/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", mGroupDelParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        mMProgressDialog.dismiss();
                        ToastMessage.showCustomDialog(GroupSystemApplyActivity.this, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(String s) {
                        mMProgressDialog.dismiss();
                        try {
                            JSONObject mObject = new JSONObject(s);
                            // Only statuses 100000 and 600001 are acted on, and any other status
                            // is silently ignored. A reply without a status key makes getString
                            // throw, and the catch below swallows it.
                            if (mObject.getString("status").equals("100000")) {
                                ToastMessage.showCustomDialog(GroupSystemApplyActivity.this, mObject.getString("msg"));
                                // When this screen was started from GroupSystemActivity, finishing
                                // brings that list back to the front, and its onResume reloads
                                // page 1.
                                finish();
                            } else if (mObject.getString("status").equals("600001")) {
                                // Status 600001 calls MyApplication.loginOut and leaves this
                                // screen open.
                                MyApplication.loginOut();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //请求申请详情接口
    protected Map<String, Object> mParams = new HashMap<>();

    /**
     * Loads the request detail for the request id taken from the intent. The progress dialog stays
     * up until onNext or onError runs.
     */
    public void httpApplyInfo() {
        mMProgressDialog.show();
        mParams.clear();
        mParams.put("id", id);//申请id
        Subscription subscription = NetWork.json("v3/4079/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        mMProgressDialog.dismiss();
                        GroupSystemApplyEntity groupSystemApplyEntity = FastJsonUtils.json2Bean(s, GroupSystemApplyEntity.class);
                        showView(groupSystemApplyEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mMProgressDialog.dismiss();
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Prefixing with "" turns each value into a String for setText. A null value therefore shows
     * as the text null instead of an empty field.
     */
    public void showView(GroupSystemApplyEntity entity) {
        GlideUtils.loadHeadImageView(GroupSystemApplyActivity.this, entity.getFavicon(), mImageHeader);
        mTextNickname.setText(entity.getStage_name());
        mTextCode.setText("邀请码：" + entity.getInviter_code());
        mTextMsg.setText("" + entity.getMsg());
        mTextDesc.setText("" + entity.getLabel());
        GlideUtils.loadHeadImageView(GroupSystemApplyActivity.this, entity.getGroup_image(), mGroupHeader);
        mTextGroupname.setText("" + entity.getGroup_name());
        mTextGroupDesc.setText("" + entity.getGroup_desc());
    }
}
