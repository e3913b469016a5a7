/*
 * Shows a broker's profile page and that broker's paged list of headline posts. initView reads the
 * broker uid from the fragment arguments and then starts two requests that share the mParams map:
 * the detail request fills the header, the counts and the add-friend button, and also caches the
 * contact in the local database. The list request pages results into mWBeans, which the adapter
 * displays directly. Two tabs switch between the message block and the list. Count tiles and
 * headline callbacks open other screens, delete a post, or play a video. Every request
 * subscription goes into mSubscriptions, which is cleared when the view is destroyed.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.findnew.activity.MyPublishActivity;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.houses.activity.FloorVideoActivity;
import com.dorsarex.sevendoor.myself.mine.HeaderImageActivity;
import com.dorsarex.sevendoor.popupwindow.SheildingPop;
import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.callback.impl.VideoVallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.VideoPresenterImpl;
import com.dorsarex.sevendoor.utilpakage.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.XListView;
import com.dorsarex.sevendoor.wheadline.activity.DetailedActivity;
import com.dorsarex.sevendoor.wheadline.adapter.WXListViewAdapter;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;
import com.dorsarex.sevendoor.wheadline.inter.base.WHeadLineCallBack;
import com.dorsarex.sevendoor.wheadline.util.JudgeIsDeleteUtils;
import com.hyphenate.easeui.utils.RankUtils;
import com.lidroid.xutils.DbUtils;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 描述:通讯录个人信息页面
 */

public class BrokerSelfFragment extends BaseFragment {
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.linear_title)
    LinearLayout linearTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.ll_message_all)
    AutoLinearLayout llMessageAll;
    @BindView(R.id.all_msg)
    AutoLinearLayout allMsg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.v_msg)
    View vMsg;
    @BindView(R.id.tv_wb_count)
    TextView tvWbCount;
    @BindView(R.id.wb)
    TextView wb;
    @BindView(R.id.all_wb)
    AutoLinearLayout allWb;
    @BindView(R.id.tv_wb)
    TextView tvWb;
    @BindView(R.id.v_wb)
    View vWb;
    @BindView(R.id.lineat_info)
    AutoLinearLayout mLineatInfo;
    @BindView(R.id.lv_list)
    XListView lvList;
    @BindView(R.id.second_house_count_tv)
    TextView mSecondHouseCountTv;
    @BindView(R.id.second_house_cv)
    FrameLayout secondHouseCV;
    @BindView(R.id.rent_house_count_tv)
    TextView mRentHouseCountTv;
    @BindView(R.id.rent_house_cv)
    FrameLayout rentHouseCV;
    @BindView(R.id.tv_build_count)
    TextView tvBuildCount;
    @BindView(R.id.cv_build)
    FrameLayout cvBuild;
    @BindView(R.id.tv_active_count)
    TextView tvActiveCount;
    @BindView(R.id.cv_active)
    FrameLayout cvActive;
    @BindView(R.id.tv_customer_count)
    TextView tvCustomerCount;
    @BindView(R.id.cv_customer)
    FrameLayout cvCustomer;
    @BindView(R.id.tv_hut_count)
    TextView tvHutCount;
    @BindView(R.id.cv_hut)
    FrameLayout cvHut;
    @BindView(R.id.tv_work_count)
    TextView tvWorkCount;
    @BindView(R.id.cv_work)
    FrameLayout cvWork;
    @BindView(R.id.text_addfriend)
    TextView mTextAddfriend;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding sets the bound view fields to
     * null, so late callbacks must check them.
     */
    Unbinder unbinder;
    /***
     * 协调其他的订阅
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * 经纪人uid
     */
    private String mBrokerUid;
    /***
     * 经纪人详情
     */
    private BrokerDetial mBroker;
    /**
     * 下滑加载
     */
    private int page = 1;
    /**
     * Drives the list's paging: a pull to refresh restarts at page 1, and a pull to load more asks
     * for the next page.
     */
    private XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // Page 1 makes requestWB replace mWBeans instead of appending to it.
            page = 1;
            requestWB(page);
        }

        @Override
        public void onLoadMore() {
            // The counter advances before the request, so three load-more pulls after a refresh
            // request pages 2, 3 and 4.
            page++;
            requestWB(page);
        }
    };
    /**
     * 微信头条
     */
    private WXListViewAdapter adapter;

    private JudgeIsDeleteUtils openDetailed1;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and the adapter
     * is only told to redraw.
     */
    private List<WHeadLineList> mWBeans = new ArrayList<>();

    /**
     * 请求微头条列表
     *
     * @param page
     */
    private void requestWB(final int page) {
        // mParams is shared by every request in this fragment, so it is cleared first to keep keys
        // from another call, such as headline_id, out of this one.
        mParams.clear();
        mParams.put("page", String.valueOf(page));
        mParams.put("id", mBrokerUid);
        Subscription s = NetWork.json("v3/3376/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        // The response may arrive after the views were unbound, so the list is
                        // only told to stop its loading states while it is still bound.
                        if (lvList != null) {
                            lvList.stopLoadMore();
                            lvList.stopRefresh();
                        }
                        List<WHeadLineList> jsTopList = FastJsonUtils.json2BeanList(s, WHeadLineList.class);
                        // A first page replaces what is shown, and any later page is appended.
                        // After pages 1 and 2 have loaded, a refresh clears both before adding the
                        // new page 1.
                        if (page == 1) {
                            mWBeans.clear();
                        }
                        // An empty page turns off load-more, so the user cannot keep requesting
                        // pages past the end. Any non-empty page turns it back on.
                        if (jsTopList.size() != 0) {
                            lvList.setPullLoadEnable(true);
                        } else {
                            lvList.setPullLoadEnable(false);
                        }
                        mWBeans.addAll(jsTopList);
                        // The adapter is created in initView, and this check covers a response
                        // that arrives before it exists.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        mSubscriptions.add(s);
    }

    /**
     * Tab colours, resolved once in initView: green marks the selected tab and color81 marks the
     * other one.
     */
    private int green;
    private int color81;
    JudgeIsDeleteUtils openDetailed;

    @Override
    public int bindLayout() {
        return R.layout.fragment_self_info;
    }

    @Override
    public void initView() {
        // The broker uid must be read before either request, because both of them send it as the
        // id parameter.
        mTextTitle.setText("经纪人详情");
        openDetailed = new JudgeIsDeleteUtils(getActivity());
        green = getResources().getColor(R.color.green_main);
        color81 = getResources().getColor(R.color.tv_light);

        // Expects the arguments bundle to contain a broker_uid string; without it the requests are
        // sent with a null id.
        mBrokerUid = getArguments().getString("broker_uid");

        //微信头条
        adapter = new WXListViewAdapter(getActivity(), mWBeans, true);
        // Routes the row actions (open, delete, play video) to wHeadLineCallBack, which resolves
        // each position against mWBeans.
        adapter.setOnListener(wHeadLineCallBack);
        lvList.setAdapter(adapter);
        //请求经纪人详情
        requestInfo();
        //请求微信头条列表
        requestWB(page);
        // For the decorate and finance identities, the title bar switches to a white background
        // with dark status text, a black back icon and a black title.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            com.dorsarex.sevendoor.decorate.statusbar.Utils.setStatusTextColor(true, getActivity());
            linearTitle.setBackgroundResource(R.color.white);
            mTitleImgBack.setImageResource(R.mipmap.black_title_back);
            mTextTitle.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    protected void setListener() {
        // The fragment itself is the click listener for these views, and widgetClick tells them
        // apart by view id.
        mTitleImgBack.setOnClickListener(this);
        allMsg.setOnClickListener(this);
        allWb.setOnClickListener(this);
        cvActive.setOnClickListener(this);
        cvBuild.setOnClickListener(this);
        cvCustomer.setOnClickListener(this);
        cvHut.setOnClickListener(this);
        cvWork.setOnClickListener(this);
        mTextAddfriend.setOnClickListener(this);
        secondHouseCV.setOnClickListener(this);
        rentHouseCV.setOnClickListener(this);
        //点击头像
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the detail response has set mBroker, tapping the avatar does nothing;
                // after that it opens the full-size image using the favicon URL.
                if (mBroker == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), HeaderImageActivity.class);
                intent.putExtra("header_image", mBroker.getFavicon());
                startActivity(intent);
            }
        });
        // Both pull gestures are enabled up front, and requestWB later turns load-more on or off
        // depending on whether a page came back empty.
        lvList.setPullLoadEnable(true);
        lvList.setPullRefreshEnable(true);
        lvList.setXListViewListener(ixListViewListener);
    }

    private StringBuilder mBuilder = new StringBuilder();

    /**
     * Each position refers to the same index in mWBeans, which backs the adapter.
     */
    private WHeadLineCallBack wHeadLineCallBack = new WHeadLineCallBack() {
        @Override
        public void onJumpDetailed(int position) {
            Intent intent = new Intent(getActivity(), DetailedActivity.class);
            intent.putExtra("headline_id", mWBeans.get(position).getId());
            startActivity(intent);
        }

        @Override
        public void onShowDelete(final int position, View view) {
            // The popup's shield action only records a statistics event. Its delete action records
            // an event and deletes this post through toDelete, using its headline id.
            sheildingPop = new SheildingPop(getActivity(), view, "确定删除？", "取消", "确定") {
                @Override
                public void onShieldingTa() {
                    Utils.count(getContext(), "home_realestatemicroheadbandshieldselectionshieldta");
                }

                @Override
                public void onDeleteCurrent() {
                    Utils.count(getContext(), "home_realestatemicroheadbandshieldselectiondeletethisarticleonly");
                    toDelete(mWBeans.get(position).getId());
                }
            };
            sheildingPop.showPopupWindow();
        }

        @Override
        public void onVideoPlayer(int position) {
            super.onVideoPlayer(position);
            // A stored video URL is used directly unless it is empty or is just the storage host.
            // Otherwise the playable URL is looked up by video id, and the result reaches magnify
            // through callback.
            if (!TextUtils.isEmpty(mWBeans.get(position).getVideo_url())&&!mWBeans.get(position).getVideo_url().equals("https://oss-cn-shanghai.aliyuncs.com")) {
                magnify(mWBeans.get(position).getVideo_url());

            } else {
                getvideourl(mWBeans.get(position).getVideo_id());
            }
        }


    };
    /**
     * Holds the most recently created delete popup; each onShowDelete call replaces it.
     */
    private SheildingPop sheildingPop;

    /**
     * 请求经纪人详细信息
     */
    private void requestInfo() {
        // Clears keys left by the list or delete requests, so only the broker id is sent.
        mParams.clear();
        mParams.put("id", mBrokerUid);
        Subscription s = NetWork.json("v3/4104/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        // The parsed bean goes straight to setInfo, which ignores a null result.
                        BrokerDetial broker = FastJsonUtils.json2Bean(s, BrokerDetial.class);
                        setInfo(broker);
                    }
                });
        mSubscriptions.add(s);
    }

    /**
     * 初始化ui界面配置
     *
     * @param broker
     */
    private void setInfo(BrokerDetial broker) {
        // A null parse leaves the screen and any earlier mBroker unchanged.
        if (broker == null) {
            return;
        }
        // Storing the broker here enables the avatar, tile and add-friend clicks, which are
        // ignored while mBroker is null.
        mBroker = broker;
        String header = broker.getFavicon();
        RankUtils.selectRank(broker.getLevel(), ivLevel);
        GlideUtils.newInstance().loadYuanIamge(getActivity(),header,ivHeader);
        int msgCount = broker.getInfo_count();
        int wbCount = broker.getMicro_count();

        // Each count is shown twice, in the summary and on its tab label.
        tvMsgCount.setText(String.valueOf(msgCount));
        tvMsg.setText(String.valueOf(msgCount));
        tvWbCount.setText(String.valueOf(wbCount));
        tvWb.setText(String.valueOf(wbCount));

        // These five count views are written only when they are bound.
        if (tvBuildCount != null) {
            tvBuildCount.setText(String.valueOf(mBroker.getHouse_count()));
        }
        if (tvActiveCount != null) {
            tvActiveCount.setText(String.valueOf(mBroker.getActivity_count()));
        }
        if (tvCustomerCount != null) {
            tvCustomerCount.setText(String.valueOf(mBroker.getClient_count()));
        }
        if (tvHutCount != null) {
            tvHutCount.setText(String.valueOf(mBroker.getJob_count()));
        }
        if (tvWorkCount != null) {
            tvWorkCount.setText(String.valueOf(mBroker.getVitae_count()));
        }

        mSecondHouseCountTv.setText(String.valueOf(broker.getSecond_hand_count()));
        mRentHouseCountTv.setText(String.valueOf(broker.getRent_count()));

        String name = broker.getName();
        tvName.setText(name);
        String inviCode = broker.getInviter_code();
        tvInviteCode.setText("邀请码: " + inviCode);

        // The add-friend button is shown only when status is 2; every other status value hides it.
        if (broker.getStatus() == 2) {
            mTextAddfriend.setVisibility(View.VISIBLE);
        } else {
            mTextAddfriend.setVisibility(View.GONE);
        }
        // Caches the broker's portrait, relator name, phone and level (as text) with flag "1".
        // saveOrUpdate either inserts a new row or updates the existing one. A database error is
        // printed and swallowed, so the screen still shows the data set above.
        try {
            UserInfo2 userInfo = new UserInfo2();
            userInfo.setPortrait(mBroker.getFavicon());
            userInfo.setNick(mBroker.getRelator_name());
            userInfo.setPhone(mBroker.getPhone());
            userInfo.setLevel(mBroker.getLevel() + "");
            userInfo.setFlag("1");
            getDbUtils().saveOrUpdate(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    DbUtils dbUtils;

    /**
     * Created on first use from the hosting activity and reused afterwards.
     */
    private DbUtils getDbUtils() {
        if (dbUtils == null) {
            dbUtils = DbUtils.create(getActivity());
        }
        return dbUtils;
    }

    @Override
    public void widgetClick(View v) {
        Intent intent;
        // Before the detail loads, only back and the two tab switches work; every other click
        // returns early, because those cases read mBroker.
        if (mBroker == null && v.getId() != R.id.title_img_back && v.getId() != R.id.all_msg && v.getId() != R.id.all_wb) {
            return;
        }
        //点击消息; 微信; 建筑; 活动案例; 热装客户; 招职位; 找工作
        switch (v.getId()) {
            case R.id.title_img_back:
                getActivity().onBackPressed();
                break;
            // Selecting the message tab highlights its labels and underline, shows the message
            // block and hides the list. INVISIBLE keeps the list's space in the layout.
            case R.id.all_msg://消息; 微信
                tvMsg.setTextColor(green);
                tvWb.setTextColor(color81);
                vMsg.setBackgroundColor(green);
                vMsg.setVisibility(View.VISIBLE);
                vWb.setVisibility(View.INVISIBLE);
                msg.setTextColor(green);
                wb.setTextColor(color81);
                llMessageAll.setVisibility(View.VISIBLE);
                lvList.setVisibility(View.INVISIBLE);
                break;
            // This is the mirror of the message tab: the list becomes visible and the message
            // block is hidden.
            case R.id.all_wb:
                tvMsg.setTextColor(color81);
                tvWb.setTextColor(green);
                vMsg.setBackgroundColor(color81);
                vMsg.setVisibility(View.INVISIBLE);
                vWb.setVisibility(View.VISIBLE);
                vWb.setBackgroundColor(green);
                msg.setTextColor(color81);
                wb.setTextColor(green);
                llMessageAll.setVisibility(View.INVISIBLE);
                lvList.setVisibility(View.VISIBLE);

                break;
            // Each count tile opens MyPublishActivity with the broker's bid as a string and a tab
            // index. The indices are 0 building, 1 customer, 2 second-hand, 3 rental, 4 activity,
            // 5 job post and 6 job search.
            case R.id.second_house_cv:
                intent = new Intent(getContext(), MyPublishActivity.class);
                intent.putExtra("id", mBroker.getBid() + "");
                intent.putExtra("index", 2); // 二手房
                startActivity(intent);
                break;
            case R.id.rent_house_cv:
                intent = new Intent(getContext(), MyPublishActivity.class);
                intent.putExtra("id", mBroker.getBid() + "");
                intent.putExtra("index", 3); // 出租间
                startActivity(intent);
                break;
            case R.id.cv_build:
                intent = new Intent(getContext(), MyPublishActivity.class);
                intent.putExtra("id", mBroker.getBid() + "");
                intent.putExtra("index", 0); // 建筑
                startActivity(intent);
                break;
            case R.id.cv_active:
                intent = new Intent(getContext(), MyPublishActivity.class);
                intent.putExtra("id", mBroker.getBid() + "");
                intent.putExtra("index", 4); // 活动案例
                startActivity(intent);
                break;
            case R.id.cv_customer:
                intent = new Intent(getContext(), MyPublishActivity.class);
                intent.putExtra("id", mBroker.getBid() + "");
                intent.putExtra("index", 1); // 热装客户
                startActivity(intent);
                break;
            case R.id.cv_hut:
                intent = new Intent(getContext(), MyPublishActivity.class);
                intent.putExtra("id", mBroker.getBid() + "");
                intent.putExtra("index", 5); // 招职位
                startActivity(intent);
                break;
            case R.id.cv_work:
                intent = new Intent(getContext(), MyPublishActivity.class);
                intent.putExtra("id", mBroker.getBid() + "");
                intent.putExtra("index", 6); // 找工作
                startActivity(intent);
                break;

            // The verification screen gets only the broker's phone number.
            case R.id.text_addfriend:
                Intent intent1 = new Intent(getContext(), AddVerifyActivity.class);
                intent1.putExtra("phone", mBroker.getPhone());
                startActivity(intent1);
                break;

        }
    }


    private void call() {
        PermissionUtils.newInstance()
                .requestCallPermission(getRxPermissions(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        if (mBroker != null) {
                            String phone = mBroker.getPhone();
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + phone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDined(boolean toasts, Permission permission) {
                        ToastUtils.show("没有电话权限");
                    }
                });
    }

    /**
     * 电话权限
     */
    private RxPermissions rxPermissions;

    private RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(getActivity());
        }
        return rxPermissions;
    }

    @Override
    public void onDestroyView() {
        // Cancels any in-flight requests before the views are unbound, so their callbacks cannot
        // write to views that are already gone. clear() also leaves the composite able to accept
        // new subscriptions.
        mSubscriptions.clear();//取消订阅
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void doBusiness(Context mContext) {


    }

    /**
     * Deletes one headline post by id. On success the list is reloaded from page 1, so the deleted
     * row drops out and paging restarts. A failure is only logged, and the list stays as it was.
     */
    private void toDelete(int headline_id) {
        mParams.clear();
        mParams.put("headline_id", String.valueOf(headline_id));
        Subscription s = NetWork.json("v3/3385/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        page = 1;
                        requestWB(page);
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.wang("删除3385 e: " + e.getLocalizedMessage());
                    }
                });
        mSubscriptions.add(s);
    }

    //绑定黄油刀布局
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding here fills every @BindView field and keeps
        // the Unbinder that onDestroyView needs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    //用做视频播放
    public void getvideourl(String vedioid) {
        // Uses a new presenter for each lookup, and the resolved MP4 URL arrives asynchronously in
        // callback.
        VideoPresenterImpl videoPresenterImpl = new VideoPresenterImpl(callback);
        videoPresenterImpl.getid(vedioid);

    }

    /**
     * Sends the resolved URL to the same player that a directly stored URL uses.
     */
    VideoVallback callback = new VideoVallbackImpl() {
        @Override
        public void videourl(String mp4url) {
            magnify(mp4url);
        }
    };

    public void magnify(String url) {
        // Opens the video player screen with the URL passed under the VIDEO_URL extra.
        Intent intent = new Intent(getActivity(), FloorVideoActivity.class);
        intent.putExtra("VIDEO_URL", url);
        startActivity(intent);
    }
}
