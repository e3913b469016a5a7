/*
 * Shows one group activity and lets the user sign up for it or, as its creator, close it. initView
 * takes activity_id and circle_id from the intent and requests the details. A status of 100000 is
 * parsed with Gson into mGroupActInfoEntity and drawn by showView, which fills the image pager,
 * the text fields, the member row and the action button. What a tap on that button does depends on
 * the stored entity: creators get a confirmation popup whose listener sends the close request, and
 * users not yet signed up send a sign-up request that reloads the details on success. All three
 * requests share the same header, status handling and error toast.
 */
package com.dorsarex.sevendoor.group.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.group.adapter.GroupRecycleAdapter;
import com.dorsarex.sevendoor.group.adapter.ViewPagerAdapter;
import com.dorsarex.sevendoor.group.bean.GroupActInfoEntity;
import com.dorsarex.sevendoor.group.bean.GroupActSignParams;
import com.dorsarex.sevendoor.group.bean.GroupActionInfoParams;
import com.dorsarex.sevendoor.group.view.ViewPagerCallback;
import com.dorsarex.sevendoor.houses.activity.ImagePhotosActivity;
import com.dorsarex.sevendoor.popupwindow.PopGroupDel;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupActInfoActivity extends BaseActivity {
    @BindView(R.id.news_info_return)
    ImageView mNewsInfoReturn;
    @BindView(R.id.image)
    ViewPager mImage;
    @BindView(R.id.text_num)
    TextView mTextNum;
    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_time)
    TextView mTextTime;
    @BindView(R.id.text_address)
    TextView mTextAddress;
    @BindView(R.id.text_desc)
    TextView mTextDesc;
    @BindView(R.id.text_act_num)
    TextView mTextActNum;
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.activity_group_act_info)
    LinearLayout mActivityGroupActInfo;
    @BindView(R.id.grop_recycle)
    RecyclerView gropRecycle;
    /**
     * Refilled on each showView from the member list; the RecyclerView adapter is given the
     * entity's list directly, not this one.
     */
    List<GroupActInfoEntity.DataBean.MemberListBean> memberListBeanList = new ArrayList<>();
    /**
     * Null until the first successful details response; widgetClick ignores the action button
     * while it is null.
     */
    GroupActInfoEntity mGroupActInfoEntity;
    int activity_id;
    int circle_id;
    /**
     * URL list handed to ImagePhotosActivity; it is cleared and refilled on each page tap.
     */
    ArrayList<String> bannerlist = new ArrayList();
    /**
     * ImageViews, one per image URL, that back the pager adapter.
     */
    List viewpagerlist = new ArrayList();
    PopGroupDel mPopGroupDel;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.news_info_return:
                finish();
                break;
            case R.id.next:
                // Before the details have loaded there is no role or sign-up state to act on, so
                // the tap is dropped.
                if (mGroupActInfoEntity != null) {
                    // An is_creator value of 1 marks the current user as the creator; the popup,
                    // anchored to the button, asks for confirmation before closing.
                    if (mGroupActInfoEntity.getData().getIs_creator() == 1) {
                        mPopGroupDel.show(mNext);
                    } else {
                        // Already signed up, so the tap does nothing, matching the grey button set
                        // in showView.
                        if (mGroupActInfoEntity.getData().isIs_apply()) {

                        } else {
                            httpSign();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_group_act_info;
    }

    @Override
    public void initView() {
        // Both ids default to 0 when the extra is missing; circle_id is sent only by the sign-up
        // and close requests.
        activity_id = getIntent().getIntExtra("activity_id", 0);
        circle_id = getIntent().getIntExtra("circle_id", 0);

        // The popup must exist before any tap on the action button, since widgetClick shows it for
        // creators. Its text is a confirmation question with two button labels.
        mPopGroupDel = new PopGroupDel(this, itemsOnClick);
        mPopGroupDel.setContent("确定关闭本次活动吗？", "取消", "确认");
        httpGroupActInfo();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Members are laid out in a single horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gropRecycle.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void setListener() {
        mNewsInfoReturn.setOnClickListener(this);
        mNext.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    public void httpCloseAct() {
        GroupActionInfoParams params = new GroupActionInfoParams();
        params.setActivity_id(activity_id);
        params.setCircles_id(circle_id);
        // Sends the ids as one form field named data, built from params.toString(). The token
        // stored under app_id goes in a Bearer Authorization header.
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .url(Urls.WEB_SERVER_PATH + "v3/3415/android")
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastMessage.showToast(GroupActInfoActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A status of 100000 means success: the screen finishes and shows the
                            // server's message. 600001 triggers MyApplication.loginOut, and any
                            // other status shows the server's message.
                            if (jsonObject.getString("status").equals("100000")) {
                                finish();
                                ToastMessage.showToast(GroupActInfoActivity.this, jsonObject.getString("msg"));
                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                ToastMessage.showToast(GroupActInfoActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void httpSign() {

        GroupActSignParams params = new GroupActSignParams();
        params.setActivity_id(activity_id);
        params.setCircle_id(circle_id);
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .url(Urls.WEB_SERVER_PATH + "v3/4012/android")
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastMessage.showToast(GroupActInfoActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                // Reloading the details after a successful sign-up lets showView
                                // redraw the button in its signed-up state.
                                httpGroupActInfo();
                                ToastMessage.showToast(GroupActInfoActivity.this, jsonObject.getString("msg"));
                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                ToastMessage.showToast(GroupActInfoActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    public void httpGroupActInfo() {
        GroupActionInfoParams params = new GroupActionInfoParams();
        params.setActivity_id(activity_id);
        // Only activity_id is set here; circle_id is not part of the details request.
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .url(Urls.WEB_SERVER_PATH + "v3/3414/android")
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastMessage.showToast(GroupActInfoActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                // The whole response is mapped onto GroupActInfoEntity after the
                                // status check. It is stored before showView so later taps see the
                                // new role and sign-up state.
                                mGroupActInfoEntity = new Gson().fromJson(response, GroupActInfoEntity.class);
                                showView(mGroupActInfoEntity);
                            } else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                ToastMessage.showToast(GroupActInfoActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void showView(GroupActInfoEntity groupActInfoEntity) {
        List<String> activity_img_url = groupActInfoEntity.getData().getActivity_img_url();
        // The counter starts at the first page; with three images it reads 1/3.
        mTextNum.setText("1/" + activity_img_url.size());
        // Clearing first keeps pages from piling up when the details are reloaded after a sign-up.
        viewpagerlist.clear();
        for (int i = 0; i < activity_img_url.size(); i++) {
            ImageView imageview = new ImageView(this);
            imageview.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each image view loads its URL through GlideUtils and shows the placeholder until
            // then.
            GlideUtils.loadImageView(this, activity_img_url.get(i), imageview, R.mipmap.placeholder_img_300_280);
            viewpagerlist.add(imageview);
        }
        mImage.setAdapter(new ViewPagerAdapter(viewpagerlist, new ViewPagerCallback() {
            @Override
            public View OnClickListener(int position) {
                if (bannerlist != null) {
                    bannerlist.clear();
                }
                // A tap copies every image URL into bannerlist and opens ImagePhotosActivity at
                // the tapped index, which is passed as a String, with the tag extra set to gone.
                bannerlist.addAll(activity_img_url);
                Intent intent = new Intent(GroupActInfoActivity.this, ImagePhotosActivity.class);
                intent.putExtra("position", position + "");
                intent.putExtra("tag", "gone");
                intent.putStringArrayListExtra("imageshow", bannerlist);
                startActivity(intent);
                return null;
            }

            @Override
            public View OnLongClickListener(int position) {
                return null;
            }
        }));
        mImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so selecting the second of three images shows 2/3.
                mTextNum.setText((position + 1) + "/" + activity_img_url.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Concatenating with an empty string lets values that are not Strings be passed to
        // setText.
        mTextName.setText(groupActInfoEntity.getData().getTopic() + "");
        mTextTime.setText(groupActInfoEntity.getData().getActivity_time() + "");
        mTextAddress.setText(groupActInfoEntity.getData().getDetail_address() + "");
        mTextDesc.setText(groupActInfoEntity.getData().getIntro() + "");
        // The sign-up count is the size of member_list followed by a fixed label.
        mTextActNum.setText(groupActInfoEntity.getData().getMember_list().size() + "人已报名");

        if (memberListBeanList.size() > 0) {
            memberListBeanList.clear();
        }
        memberListBeanList.addAll(groupActInfoEntity.getData().getMember_list());

        // The button state follows widgetClick's branches: a creator gets the close label in
        // green, an existing sign-up gets grey, and everyone else gets the sign-up label in green.
        if (groupActInfoEntity.getData().getIs_creator() == 1) {
            mNext.setText("关闭活动");
            mNext.setBackgroundColor(Color.parseColor("#00af36"));
        } else if (groupActInfoEntity.getData().isIs_apply()) {
            mNext.setText("已报名");
            mNext.setBackgroundColor(Color.parseColor("#cccccc"));
        } else {
            mNext.setText("报名");
            mNext.setBackgroundColor(Color.parseColor("#00af36"));
        }
        // A new adapter is built on every load, so the row shows the latest member list.
        gropRecycle.setAdapter(new GroupRecycleAdapter(GroupActInfoActivity.this, groupActInfoEntity.getData().getMember_list()));
    }

    /**
     * 为弹出窗口实现监听类
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The popup is dismissed on any click; only the view with id text_cancle then sends
            // the close request.
            mPopGroupDel.dismiss();
            switch (v.getId()) {
                case R.id.text_cancle:
                    httpCloseAct();
                    break;
            }
        }
    };

    @Override
    public void doBusiness() {

    }
}
