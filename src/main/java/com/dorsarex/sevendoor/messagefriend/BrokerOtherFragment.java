/*
 * Shows another user's profile screen and switches it between three variants by the "sign" field
 * of a broker record fetched from the server: "1" shows publish-count tiles, "2" a paged company
 * list, "3" a product web page. A second paged list of the user's headlines can always be reached
 * through the right-hand tab. Arguments set the mode: is_nearby hides the contact controls and
 * masks the invite code, and customer_count picks which contact buttons appear. Every network
 * request here rebuilds the shared mParams map before it is sent. The Rx subscriptions go into
 * mSubscriptions, which onDestroyView clears before it unbinds the views. Each profile load and
 * each note edit also writes a chat user record to the local xUtils database.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.decorate.callback.PublishCallbackD;
import com.dorsarex.sevendoor.decorate.callback.impl.PublishCallbackDImpl;
import com.dorsarex.sevendoor.decorate.presenter.impl.PublishPresenterDImpl;
import com.dorsarex.sevendoor.finance.bean.FinanceRecomendEntity;
import com.dorsarex.sevendoor.finance.recomend.RecommendFinanceDiYa;
import com.dorsarex.sevendoor.finance.recomend.RecommendFinanceXYK;
import com.dorsarex.sevendoor.findnew.activity.MyPublishActivity;
import com.dorsarex.sevendoor.home.activity.FinanceActivity;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.home.tuijian.ZhuangxiuDetailsInfoActivity;
import com.dorsarex.sevendoor.home.tuijian.adapter.DecorateAdapter;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateEntity;
import com.dorsarex.sevendoor.houses.activity.FloorVideoActivity;
import com.dorsarex.sevendoor.myself.activity.Info_updateActivity;
import com.dorsarex.sevendoor.myself.mine.HeaderImageActivity;
import com.dorsarex.sevendoor.popupwindow.PopFinanceBroker;
import com.dorsarex.sevendoor.popupwindow.SpotPop;
import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.callback.impl.VideoVallbackImpl;
import com.dorsarex.sevendoor.publish.fragment.base.ActivityAuxiliary;
import com.dorsarex.sevendoor.publish.presenter.impl.VideoPresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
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
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.RankUtils;
import com.lidroid.xutils.DbUtils;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements OnEditorActionListener so that the Done key on the note field (etBackup) saves the
 * note on the server, as handled in onEditorAction.
 */
public class BrokerOtherFragment extends BaseFragment implements TextView.OnEditorActionListener {


    /**
     * tvMsg and msg form the left tab and tvWb and wb the right tab; widgetClick paints the active
     * pair with green and the other pair with color81.
     */
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.all_msg)
    LinearLayout allMsg;
    @BindView(R.id.tv_wb)
    TextView tvWb;
    @BindView(R.id.wb)
    TextView wb;
    @BindView(R.id.all_wb)
    LinearLayout allWb;
    @BindView(R.id.title_bg)
    ImageView titleBg;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    @BindView(R.id.ll_xiao_xi)
    LinearLayout llXiaoXi;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_build_count)
    TextView tvBuildCount;
    @BindView(R.id.tv_active_count)
    TextView tvActiveCount;
    @BindView(R.id.tv_customer_count)
    TextView tvCustomerCount;
    @BindView(R.id.second_house_count_tv)
    TextView mSecondHouseCountTv;
    @BindView(R.id.rent_house_count_tv)
    TextView mRentHouseCountTv;
    @BindView(R.id.tv_hut_count)
    TextView tvHutCount;
    @BindView(R.id.tv_work_count)
    TextView tvWorkCount;
    /**
     * Each publish tile opens MyPublishActivity with the broker's bid and a fixed tab index, as
     * set in widgetClick.
     */
    @BindView(R.id.cv_build)
    FrameLayout cvBuild;
    @BindView(R.id.cv_active)
    FrameLayout cvActive;
    @BindView(R.id.cv_customer)
    FrameLayout cvCustomer;
    @BindView(R.id.second_house_cv)
    FrameLayout secondHouseCV;
    @BindView(R.id.rent_house_cv)
    FrameLayout rentHouseCV;
    @BindView(R.id.cv_hut)
    FrameLayout cvHut;
    @BindView(R.id.cv_work)
    FrameLayout cvWork;
    @BindView(R.id.iv_back_up)
    ImageView ivBackUp;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.et_backup)
    EditText etBackup;
    @BindView(R.id.ll_addfriends)
    LinearLayout llAddfriends;
    @BindView(R.id.ll_message_all)
    LinearLayout llMessageAll;
    /**
     * lvList holds the headlines (mWBeans), mWebview holds the sign "3" product page and
     * mXListView holds the sign "2" company list; only one of these, or llMessageAll, is shown at
     * a time.
     */
    @BindView(R.id.lv_list)
    XListView lvList;
    @BindView(R.id.id_webview)
    WebView mWebview;
    @BindView(R.id.lv_list_company)
    XListView mXListView;
    @BindView(R.id.relave_info)
    RelativeLayout mRelaveInfo;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.edit_myself)
    View mEditMyselfView;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.image_vip)
    ImageView mImageVip;
    @BindView(R.id.text_vipinfo)
    TextView mTextVipinfo;
    @BindView(R.id.item_root)
    View mItemRoot;
    /**
     * The shade root is shown and the item root hidden only in nearby mode, as set in initView.
     */
    @BindView(R.id.shade_root)
    View mShadeRoot;
    @BindView(R.id.text_expired)
    TextView textExpired;
    @BindView(R.id.shade_view)
    ImageView mShadeView;
    @BindView(R.id.say_hello)
    View mSayHello;
    /**
     * Phone button of the add-friends panel; judgeIdentity sets its background from allow_call and
     * its click handler.
     */
    @BindView(R.id.phone_linear)
    LinearLayout phoneLinear;
    /**
     * Resource colors cached once in initView for the two tab states.
     */
    private int green;
    private int color81;
    /**
     * Read from the EXTRA_IS_NEARBY argument, default false.
     */
    private boolean isNearby;
    private boolean aBoolean;


    /**
     * Adapter over mWBeans; the list is changed in place, so notifyDataSetChanged is enough to
     * refresh it.
     */
    private WXListViewAdapter adapter;
    public static final String EXTRA_IS_NEARBY = "is_nearby";
    /**
     * Request code shared by the edit_myself click and onActivityResult; a match reloads the
     * profile and the headlines.
     */
    private final int REQUEST_EDIT_MYSELF_CODE = 0x53;
    /**
     * Last parsed broker detail; it stays null until requestInfo's first response, and the phone
     * popup in judgeIdentity waits for it.
     */
    BrokerDetial bean;
    /**
     * The "broker_uid" argument, sent as id, relator_id, broker_uid or phone depending on the
     * request.
     */
    private String mBrokerUid;
    /**
     * The "customer_count" argument; judgeIdentity and setInfo compare it with "1" and "2".
     */
    String status;

    DbUtils dbUtils;

    private RxPermissions rxPermissions;
    /**
     * Holds the Rx subscriptions for profile, headline, note and delete requests so they can be
     * cleared together when the view is destroyed.
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();
    private SpotPop sheildingPop;
    /**
     * Company-list page, advanced only by addMoreRefundList; page below is the headline-list page
     * and is advanced by onLoadMore.
     */
    private int pager = 1;
    private int page = 1;
    private boolean is_decorator;
    Unbinder unbinder;
    private String stage_name;
    /**
     * These five fields are filled from arguments only when the add-friends panel is visible.
     */
    private String im;
    private boolean allow_call;
    private String call_fee;
    private String show_call_expired;


    /**
     * Registers this fragment as the click handler for the header, the tabs, the contact controls
     * and the tiles. mSayHello gets its listener in initView, and phoneLinear and messageTv get
     * theirs in judgeIdentity.
     */
    @Override
    protected void setListener() {
        mTitleImgBack.setOnClickListener(this);
        allMsg.setOnClickListener(this);
        allWb.setOnClickListener(this);
        llXiaoXi.setOnClickListener(this);
        llCall.setOnClickListener(this);
        ivBackUp.setOnClickListener(this);
        etBackup.setOnEditorActionListener(this);
        cvActive.setOnClickListener(this);
        cvBuild.setOnClickListener(this);
        cvCustomer.setOnClickListener(this);
        secondHouseCV.setOnClickListener(this);
        rentHouseCV.setOnClickListener(this);
        cvHut.setOnClickListener(this);
        cvWork.setOnClickListener(this);
        ivHeader.setOnClickListener(this);
        llAddfriends.setOnClickListener(this);
        mEditMyselfView.setOnClickListener(this);
        // The headline list starts with both pull-to-refresh and load-more on; requestWB turns
        // load-more off after an empty batch.
        lvList.setPullLoadEnable(true);
        lvList.setPullRefreshEnable(true);
        lvList.setXListViewListener(ixListViewListener);
    }

    /**
     * Pull handlers for the headline list; both paths go through requestWB with the headline page
     * counter.
     */
    private XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            // The company list in publishCompany pages with its own counter, pager.
            page = 1;
            requestWB(page);
        }

        // The page is advanced before the request is sent. The progress dialog is shown only if it
        // is not already up, and reqeustOver dismisses it.
        @Override
        public void onLoadMore() {
            page++;
            MProgressDialog dialog = getDialog();
            if (dialog != null && !dialog.isShowing()) {
                dialog.setMessage("正在加载……");
                dialog.show();
            }
            requestWB(page);
        }
    };

    /**
     * Loads one page of headlines for mBrokerUid. mParams is cleared first so keys left over from
     * another request are not sent.
     */
    private void requestWB(final int page) {
        mParams.clear();
        mParams.put("page", String.valueOf(page));
        mParams.put("id", mBrokerUid);

        Subscription subscription = NetWork.json("v3/3376/android", mParams).subscribe(new CusSubsciber<String>() {


            // Runs when the request ends and hides the load-more dialog; getDialog creates the
            // dialog if needed, so the null check only guards that return value.
            @Override
            public void reqeustOver() {
                MProgressDialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                super.reqeustOver();
            }

            @Override
            public void onNext(String json) {

                // lvList is set back to null by unbinder.unbind(), so a late response must not
                // touch it.
                if (lvList != null) {
                    lvList.stopLoadMore();
                    lvList.stopRefresh();
                }
                List<WHeadLineList> list = FastJsonUtils.json2BeanList(json, WHeadLineList.class);
                // The captured page argument decides the merge. Page 1 replaces mWBeans, and a
                // later page that comes back empty only shows a toast. Example: page 3 returns 0
                // items, so the list keeps pages 1 to 2, a toast appears and load-more is
                // disabled.
                if (page == 1) {
                    mWBeans.clear();
                } else if (list == null || list.size() == 0) {
                    ToastUtils.show("没有更多了");
                }
                // Load-more stays enabled only while the last batch had items.
                if (list != null && list.size() != 0) {
                    lvList.setPullLoadEnable(true);
                } else {
                    lvList.setPullLoadEnable(false);
                }
                if (list != null) {
                    mWBeans.addAll(list);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mSubscriptions.add(subscription);
    }

    private MProgressDialog mDialog;

    /**
     * Created lazily and reused, so onLoadMore and reqeustOver act on the same dialog instance.
     */
    private MProgressDialog getDialog() {
        if (mDialog == null) {
            mDialog = new MProgressDialog(getActivity(), false);
        }
        return mDialog;
    }

    /**
     * Reads the arguments, so getArguments() must not be null. It sets the headline adapter on
     * lvList, then starts the profile and first-page headline requests before it sets visibility
     * by mode.
     */
    @Override
    public void initView() {

        // Called first so dbUtils is set before setInfo or onEditorAction write to it.
        getDbUtils();

        green = getResources().getColor(R.color.green_main);
        color81 = getResources().getColor(R.color.tv_light);
        openDetailed = new JudgeIsDeleteUtils(getActivity());
        Bundle arguments = getArguments();
        mBrokerUid = arguments.getString("broker_uid");
        status = arguments.getString("customer_count");
        boolean index = arguments.getBoolean("index");
        adapter = new WXListViewAdapter(getActivity(), mWBeans, true);
        adapter.setOnListener(wHeadLineCallBack);
        lvList.setAdapter(adapter);

        requestInfo();

        requestWB(page);

        // Nearby mode hides level, chat, call, note and add-friends. Otherwise the controls are
        // shown, then judgeIdentity narrows them by status.
        isNearby = getArguments().getBoolean(EXTRA_IS_NEARBY, false);
        if (isNearby) {
            ivLevel.setVisibility(View.GONE);
            llXiaoXi.setVisibility(View.GONE);
            llCall.setVisibility(View.GONE);
            etBackup.setVisibility(View.GONE);
            ivBackUp.setVisibility(View.GONE);
            mShadeRoot.setVisibility(View.VISIBLE);
            mItemRoot.setVisibility(View.GONE);
            mSayHello.setVisibility(View.VISIBLE);
            llAddfriends.setVisibility(View.GONE);
        } else {
            ivLevel.setVisibility(View.VISIBLE);
            llXiaoXi.setVisibility(View.VISIBLE);
            llCall.setVisibility(View.VISIBLE);
            etBackup.setVisibility(View.VISIBLE);
            ivBackUp.setVisibility(View.VISIBLE);
            mItemRoot.setVisibility(View.VISIBLE);
            mShadeRoot.setVisibility(View.GONE);
            mSayHello.setVisibility(View.GONE);
            judgeIdentity(status, index);
        }
        // This follows the if/else, so the greeting view ends up visible in both modes even though
        // the non-nearby branch just hid it.
        mSayHello.setOnClickListener(this);
        messageTv.setVisibility(View.VISIBLE);
        mSayHello.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses contact controls by status. "1" shows chat, call and the note editor, "2" shows only
     * the add-friends panel, and null or any other value hides all three. Example: status "2"
     * hides the note icon and field, shows llAddfriends and then wires its buttons below.
     */
    private void judgeIdentity(String status, boolean index) {
        ivBackUp.setVisibility(View.GONE);
        etBackup.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(status) && status.equals("1")) {
            llXiaoXi.setVisibility(View.VISIBLE);
            llCall.setVisibility(View.VISIBLE);
            llAddfriends.setVisibility(View.GONE);
            ivBackUp.setVisibility(View.VISIBLE);
            etBackup.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(status) && status.equals("2")) {
            llXiaoXi.setVisibility(View.GONE);
            llCall.setVisibility(View.GONE);
            llAddfriends.setVisibility(View.VISIBLE);
        } else {
            llXiaoXi.setVisibility(View.GONE);
            llCall.setVisibility(View.GONE);
            llAddfriends.setVisibility(View.GONE);
        }
        // Visibility was just set above, so this block runs only for status "2" when not in nearby
        // mode.
        if (llAddfriends.getVisibility() == View.VISIBLE) {
            allow_call = getArguments().getBoolean("allow_call");
            im = getArguments().getString("im");
            show_call_expired = getArguments().getString("show_call_expired");
            call_fee = getArguments().getString("call_fee");
            stage_name = getArguments().getString("stage_name");
            // The button background only reflects allow_call; the click handler below makes the
            // real choice.
            if (allow_call) {
                phoneLinear.setBackgroundResource(R.drawable.ff9831_samll_radio);
            } else {
                phoneLinear.setBackgroundResource(R.drawable.f2cf87_samll_radio);
            }
            textExpired.setText(show_call_expired);
            messageTv.setText("打招呼");
            messageTv.setTextColor(mContext.getResources().getColor(R.color.green_00af36));
            messageTv.setBackgroundResource(R.drawable.green_little_border);
            // With allow_call the number is fetched from the server; otherwise a paid greeting
            // popup opens, but only once the profile bean has loaded.
            phoneLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (allow_call) {
                        getPhone(mBrokerUid, phoneLinear);
                    } else {
                        if (bean != null) {
                            // The greeting text is built from the stored "stage_name" preference,
                            // and the broker's name comes from the loaded bean.
                            PopPacketPhone popPacketPhone = new PopPacketPhone(mContext, phoneLinear, "" + call_fee, mBrokerUid, im, "我是" + PreferencesUtils.getString(mContext, "stage_name"), "" + bean.getName());
                            popPacketPhone.PopacketType("broker_greet", 0);
                        }
                    }
                }
            });
            // Opens the verification screen with the broker's uid as "phone" and the greeting
            // type.
            messageTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", mBrokerUid);
                    bundle.putString("type", "broker_greet");
                    ReadyGo.readyGo(mContext, NearbyAddVerifyActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Asks the server for the broker's number. On success it shows PopPhone: give_up_tv dismisses
     * the popup and dials through RingUp, give_up_no only dismisses it. On error it falls back to
     * the paid greeting popup.
     */
    private void getPhone(String broker_uid, final LinearLayout phoneLinear2) {
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("broker_uid", broker_uid);
        map.put("type", "broker_greet");
        NetWork.json("v3/3701/android", map).subscribe(new CusSubsciber<String>() {

            @Override
            public void onNext(String result) {
                final NearByBrokerGetPhone mNearByBrokerGetPhone = FastJsonUtils.json2Bean(result, NearByBrokerGetPhone.class);
                final PopPhone popPhone = new PopPhone(mContext, mNearByBrokerGetPhone.getNumber());
                popPhone.show();
                popPhone.setOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.give_up_tv) {
                            popPhone.dismiss();
                            RingUp.getInstance().call(mContext, "tel:" + mNearByBrokerGetPhone.getNumber(), mNearByBrokerGetPhone.getNumber(), "");
                        } else if (v.getId() == R.id.give_up_no) {
                            popPhone.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // This fallback uses the "broker_name" preference and the stage_name argument, not
                // the loaded bean.
                PopPacketPhone popPacketPhone = new PopPacketPhone(mContext, phoneLinear2, "" + call_fee, broker_uid, im, "我是" + PreferencesUtils.getString(mContext, "broker_name"), stage_name);
                popPacketPhone.PopacketType("broker_greet", 0);
            }
        });
    }

    /**
     * Fetches the broker detail, keeps it in bean and renders it through setInfo; a null parse
     * result is ignored by setInfo.
     */
    private void requestInfo() {
        mParams.clear();
        mParams.put("id", mBrokerUid);
        Subscription subscription = NetWork.json("v3/4104/android", mParams).subscribe(new CusSubsciber<String>() {


            @Override
            public void onNext(String json) {
                bean = FastJsonUtils.json2Bean(json, BrokerDetial.class);
                setInfo(bean);
            }
        });
        mSubscriptions.add(subscription);
    }

    /**
     * Non-null after the first rendered profile. widgetClick uses it to ignore taps that need
     * profile data.
     */
    private BrokerDetial mBroker;

    /**
     * Renders the header, picks the variant by sign, fills the counters and invite code, then
     * saves a chat user record.
     */
    private void setInfo(BrokerDetial bean) {
        if (bean == null) {
            return;
        }
        mBroker = bean;
        String favicon = bean.getFavicon();
        RankUtils.selectRank(bean.getLevel(), ivLevel);
        GlideUtils.newInstance().
                loadYuanIamge(getActivity(), favicon, ivHeader);
        GlideUtils.newInstance().fuzzyImage(getActivity(), favicon, titleBg);
        int info_count = bean.getInfo_count();
        int micro_count = bean.getMicro_count();
        tvWb.setText(micro_count + "");

        is_decorator = bean.isIs_decorator();
        ViewGroup.LayoutParams layoutParams = mRelaveInfo.getLayoutParams();
        // Header height follows verification and status: 330dp if verified with status "1", 310dp
        // if verified otherwise, 284dp if not verified. Example: on a 2.0 density screen, 330dp
        // becomes 660px.
        if (bean.isIs_broker_v()) {
            mTextVipinfo.setText("七扇门官方认证：" + bean.getIs_broker_detail());
            mTextVipinfo.setVisibility(View.VISIBLE);
            mImageVip.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(status) && status.equals("1")) {
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, getResources().getDisplayMetrics());
                mRelaveInfo.setLayoutParams(layoutParams);
            } else {
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 310, getResources().getDisplayMetrics());
                mRelaveInfo.setLayoutParams(layoutParams);
            }
        } else {
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 284, getResources().getDisplayMetrics());
            mTextVipinfo.setVisibility(View.GONE);
            mImageVip.setVisibility(View.GONE);
            mRelaveInfo.setLayoutParams(layoutParams);
        }

        // Sign selects the variant: "1" broker with publish tiles, "2" decoration adviser with the
        // company list, "3" finance adviser with the product web page. Any other value leaves the
        // panels as they are.
        if (bean.getSign().equals("1")) {
            mTextTitle.setText("经纪人详情");
            tvMsgCount.setText("已发布信息 " + info_count + " | 发布微头条 " + micro_count);
            msg.setText("已发布信息");
            tvMsg.setText("" + info_count);
            llMessageAll.setVisibility(View.VISIBLE);
            lvList.setVisibility(View.GONE);
            mXListView.setVisibility(View.GONE);
            mWebview.setVisibility(View.GONE);

        } else if (bean.getSign().equals("2")) {
            tvMsgCount.setText("TA发布的公司  " + info_count + " | 发布微头条 " + micro_count);
            msg.setText("TA发布的公司");
            mTextTitle.setText("装修顾问详情");
            tvMsg.setText("" + info_count);
            llMessageAll.setVisibility(View.GONE);
            lvList.setVisibility(View.GONE);
            mXListView.setVisibility(View.VISIBLE);
            mWebview.setVisibility(View.GONE);
            // Runs on every rendered profile with sign "2", so a reload through onActivityResult
            // rebuilds the presenter, the list and the adapter.
            publishCompany();

        } else if (bean.getSign().equals("3")) {
            // The finance variant counts products instead of info_count.
            tvMsgCount.setText("TA的产品  " + bean.getProduct() + " | 发布微头条 " + micro_count);
            msg.setText("TA的产品");
            mTextTitle.setText("金融顾问详情");
            tvMsg.setText("" + bean.getProduct());
            llMessageAll.setVisibility(View.GONE);
            lvList.setVisibility(View.GONE);
            mXListView.setVisibility(View.GONE);
            mWebview.setVisibility(View.VISIBLE);
            initWebView();

        }
        // These counters are guarded for null views; the two house counters below are not.
        if (tvBuildCount != null)
            tvBuildCount.setText(String.valueOf(mBroker.getHouse_count()));
        if (tvActiveCount != null)
            tvActiveCount.setText(String.valueOf(mBroker.getActivity_count()));
        if (tvCustomerCount != null)
            tvCustomerCount.setText(String.valueOf(mBroker.getClient_count()));
        if (tvHutCount != null)
            tvHutCount.setText(String.valueOf(mBroker.getJob_count()));
        if (tvWorkCount != null)
            tvWorkCount.setText(String.valueOf(mBroker.getVitae_count()));
        mSecondHouseCountTv.setText(String.valueOf(bean.getSecond_hand_count()));
        mRentHouseCountTv.setText(String.valueOf(bean.getRent_count()));

        String name = bean.getName();
        tvName.setText(name);
        String relator_name = bean.getRelator_name();
        etBackup.setHint("备注：" + relator_name);
        String inviter_code = bean.getInviter_code();
        // In nearby mode the invite code is masked.
        if (isNearby) {
            tvInviteCode.setText("邀请码: *******");
        } else {
            tvInviteCode.setText("邀请码: " + inviter_code);
        }

        // Saves portrait, note name, phone, level and verification as a UserInfo2 with flag "1".
        // Any exception is only printed, so a failed write leaves the screen as already set.
        try {
            UserInfo2 userInfo2 = new UserInfo2();
            userInfo2.setPortrait(mBroker.getFavicon());
            userInfo2.setNick(mBroker.getRelator_name());
            userInfo2.setPhone(mBroker.getPhone());
            userInfo2.setLevel("" + mBroker.getLevel());
            userInfo2.setIs_broker_detail("" + mBroker.getIs_broker_detail());
            userInfo2.setIs_broker_v(mBroker.isIs_broker_v());
            userInfo2.setFlag("1");
            dbUtils.saveOrUpdate(userInfo2);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Dispatches taps by view id; all tile cases read mBroker directly and rely on the guard
     * above.
     */
    @Override
    public void widgetClick(View v) {
        // The publish tiles and the all_msg tab read the broker's details, so a tap before they
        // arrive is ignored.
        if (mBroker == null && (v == allMsg || v == cvActive || v == cvBuild || v == cvCustomer || v == secondHouseCV
                || v == rentHouseCV || v == cvHut || v == cvWork)) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_img_back:
                getActivity().onBackPressed();
                break;
            // Highlights the left tab and shows the panel for the current sign, in the same way as
            // setInfo.
            case R.id.all_msg:
                tvMsg.setTextColor(green);
                tvWb.setTextColor(color81);
                msg.setTextColor(green);
                wb.setTextColor(color81);
                if (mBroker.getSign().equals("1")) {
                    llMessageAll.setVisibility(View.VISIBLE);
                    lvList.setVisibility(View.GONE);
                    mXListView.setVisibility(View.GONE);
                    mWebview.setVisibility(View.GONE);
                } else if (mBroker.getSign().equals("2")) {
                    llMessageAll.setVisibility(View.GONE);
                    lvList.setVisibility(View.GONE);
                    mXListView.setVisibility(View.VISIBLE);
                    mWebview.setVisibility(View.GONE);
                } else if (mBroker.getSign().equals("3")) {
                    llMessageAll.setVisibility(View.GONE);
                    lvList.setVisibility(View.GONE);
                    mXListView.setVisibility(View.GONE);
                    mWebview.setVisibility(View.VISIBLE);
                }
                break;
            // Highlights the right tab and shows the headline list in place of every other panel.
            case R.id.all_wb:
                tvMsg.setTextColor(color81);
                tvWb.setTextColor(green);
                msg.setTextColor(color81);
                wb.setTextColor(green);
                llMessageAll.setVisibility(View.GONE);
                lvList.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                mWebview.setVisibility(View.GONE);
                break;
            // Opens chat with the broker's phone as the user id.
            case R.id.ll_xiao_xi:
                if (mBroker != null) {
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("userid", mBroker.getPhone());
                    startActivity(intent);
                }
                break;
            case R.id.ll_call:
                call();
                break;
            // Makes the note field editable and focused, then shows the keyboard; onEditorAction
            // clears the focus again after a successful save.
            case R.id.iv_back_up:
                etBackup.setEnabled(true);
                etBackup.setFocusable(true);
                etBackup.setFocusableInTouchMode(true);
                etBackup.requestFocus();
                openSoftKeyBord();
                break;
            // Tab indices sent to MyPublishActivity: build 0, customer 1, second-hand 2, rent 3,
            // active 4, hut 5, work 6.
            case R.id.cv_active:
                Intent active = new Intent(getContext(), MyPublishActivity.class);
                active.putExtra("id", mBroker.getBid() + "");
                active.putExtra("index", 4);
                startActivity(active);
                break;
            case R.id.cv_build:
                Intent build = new Intent(getContext(), MyPublishActivity.class);
                build.putExtra("id", mBroker.getBid() + "");
                build.putExtra("index", 0);
                startActivity(build);
                break;
            case R.id.cv_customer:
                Intent customer = new Intent(getContext(), MyPublishActivity.class);
                customer.putExtra("id", mBroker.getBid() + "");
                customer.putExtra("index", 1);
                startActivity(customer);
                break;
            case R.id.second_house_cv:
                Intent secondHouse = new Intent(getContext(), MyPublishActivity.class);
                secondHouse.putExtra("id", mBroker.getBid() + "");
                secondHouse.putExtra("index", 2);
                startActivity(secondHouse);
                break;
            case R.id.rent_house_cv:
                Intent rentHouse = new Intent(getContext(), MyPublishActivity.class);
                rentHouse.putExtra("id", mBroker.getBid() + "");
                rentHouse.putExtra("index", 3);
                startActivity(rentHouse);
                break;
            case R.id.cv_hut:
                Intent hut = new Intent(getContext(), MyPublishActivity.class);
                hut.putExtra("id", mBroker.getBid() + "");
                hut.putExtra("index", 5);
                startActivity(hut);
                break;
            case R.id.cv_work:
                Intent work = new Intent(getContext(), MyPublishActivity.class);
                work.putExtra("id", mBroker.getBid() + "");
                work.putExtra("index", 6);
                startActivity(work);
                break;
            case R.id.iv_header:
                if (mBroker == null) {
                    return;
                }
                Intent header = new Intent(getContext(), HeaderImageActivity.class);
                header.putExtra("header_image", mBroker.getFavicon());
                startActivity(header);
                break;
            case R.id.edit_myself:
                startActivityForResult(new Intent(getActivity(), Info_updateActivity.class), REQUEST_EDIT_MYSELF_CODE);
                break;
            case R.id.say_hello:
                Bundle bundle = new Bundle();
                bundle.putString("phone", mBrokerUid);
                ReadyGo.readyGo(getContext(), NearbyAddVerifyActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    /**
     * toggleSoftInput flips the keyboard state, so it shows the keyboard only when it was hidden.
     */
    private void openSoftKeyBord() {
        InputMethodManager m =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //打开软键盘
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Hides the keyboard using the note field's window token.
     */
    private void hideSoftKeyBord() {
        InputMethodManager m =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //收起软键盘
        m.hideSoftInputFromWindow(etBackup.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Requests the call permission first. When granted, ACTION_DIAL opens the dialer with the
     * broker's number filled in and does not place the call; when denied, a toast is shown.
     */
    private void call() {
        PermissionUtils.newInstance().requestCallPermission(getRxPermissions(), new PermissionListener() {
            @Override
            public void onGranted() {
                if (mBroker != null) {
                    String phoneNum = mBroker.getPhone();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phoneNum);
                    intent.setData(data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onDined(boolean never, Permission permission) {
                ToastUtils.show("没有电话权限");
            }
        });
    }

    /**
     * Created lazily and bound to the host activity.
     */
    private RxPermissions getRxPermissions() {
        if (rxPermissions == null)
            rxPermissions = new RxPermissions(getActivity());
        return rxPermissions;
    }


    /**
     * On Done, the typed note becomes the hint at once and the field is cleared, then the note is
     * posted with the broker's uid. On success the local chat record is rewritten, the field loses
     * focus, the keyboard closes and a NewFriendBackUp event carries the note. Returning false
     * leaves default editor handling in place.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            final String backUp = etBackup.getText().toString().trim();
            etBackup.setText("");
            etBackup.setHint("备注: " + backUp);
            mParams.clear();
            mParams.put("relator_id", mBrokerUid);
            mParams.put("note_name", backUp);

            Subscription subscription = NetWork.json("v3/3313/android", mParams).subscribe(new CusSubsciber<String>() {
                @Override
                public void onNext(String json) {
                    try {
                        UserInfo2 userInfo2 = new UserInfo2();
                        userInfo2.setPortrait(mBroker.getFavicon());
                        // A blank note falls back to the broker's relator name for the nickname
                        // stored in the database.
                        if (!TextUtils.isEmpty(backUp)) {
                            userInfo2.setNick(backUp);
                        } else {
                            userInfo2.setNick(mBroker.getRelator_name());
                        }
                        userInfo2.setPhone(mBroker.getPhone());
                        userInfo2.setLevel("" + mBroker.getLevel());
                        userInfo2.setFlag("1");
                        userInfo2.setIs_broker_detail("" + mBroker.getIs_broker_detail());
                        userInfo2.setIs_broker_v(mBroker.isIs_broker_v());
                        dbUtils.saveOrUpdate(userInfo2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    etBackup.setFocusable(false);
                    hideSoftKeyBord();

                    NewFriendBackUp event = new NewFriendBackUp();
                    event.setStage_name("" + backUp);
                    EventBus.getDefault().post(event);

                }

            });
            mSubscriptions.add(subscription);
        }
        return false;
    }

    /**
     * Creates the xUtils database helper once for the host activity.
     */
    private DbUtils getDbUtils() {
        if (dbUtils == null)
            dbUtils = DbUtils.create(getActivity());
        return dbUtils;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_other_info_to;
    }

    @Override
    public void doBusiness(Context mContext) {
    }


    /**
     * Backing list shared with the headline adapter; requestWB clears and refills it in place.
     */
    private List<WHeadLineList> mWBeans = new ArrayList<>();
    /**
     * Positions passed to these callbacks index into mWBeans.
     */
    private WHeadLineCallBack wHeadLineCallBack = new WHeadLineCallBack() {
        @Override
        public void onJumpDetailed(int mPosition) {
            Intent intent = new Intent(getActivity(), DetailedActivity.class);
            intent.putExtra("headline_id", mWBeans.get(mPosition).getId());
            startActivity(intent);
        }

        @Override
        public void onVideoPlayer(int mPosition) {
            super.onVideoPlayer(mPosition);
            // Plays the stored video URL directly unless it is empty or equals a fixed base
            // address; in either of those cases it resolves the URL from the video id.
            if (!TextUtils.isEmpty(mWBeans.get(mPosition).getVideo_url()) && !mWBeans.get(mPosition).getVideo_url().equals("https://oss-cn-shanghai.aliyuncs.com")) {
                magnify(mWBeans.get(mPosition).getVideo_url());
            } else {
                getvideourl(mWBeans.get(mPosition).getVideo_id());
            }

        }

        // Shows a confirm popup for the item; confirming deletes that headline by id, and the
        // second action does nothing.
        @Override
        public void onShowDelete(int mPosition, View v) {
            super.onShowDelete(mPosition, v);
            sheildingPop = new SpotPop(getActivity(), v, "确定删除？", "取消", "确定") {

                @Override
                public void onDeleteCurrent() {
                    toDelete(mWBeans.get(mPosition).getId());
                }

                @Override
                public void onShieldingTa() {

                }
            };
            sheildingPop.left(0);
            sheildingPop.showPopupWindow();
        }

    };

    /**
     * Deletes one headline. On success it reloads the list from page 1 and shows a toast; on error
     * it only logs the message.
     */
    private void toDelete(int headline_id) {
        mParams.clear();
        mParams.put("headline_id", String.valueOf(headline_id));
        Subscription subscription = NetWork.json("v3/3385/android", mParams).subscribe(new CusSubsciber<String>() {


            @Override
            public void onNext(String json) {
                super.onNext(json);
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
        mSubscriptions.add(subscription);

    }

    private JudgeIsDeleteUtils openDetailed;

    /**
     * Binds the ButterKnife fields to the view built by the base class; onDestroyView releases
     * them through unbinder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Receives the URL resolved by VideoPresenterImpl and opens the player with it.
     */
    VideoVallback callback = new VideoVallbackImpl() {
        @Override
        public void videourl(String videourl) {
            magnify(videourl);
        }
    };

    /**
     * Starts resolving a video id; the result comes back through callback.
     */
    public void getvideourl(final String videoid) {
        VideoPresenterImpl videoPresenter = new VideoPresenterImpl(callback);
        videoPresenter.getid(videoid);
    }

    /**
     * Opens FloorVideoActivity with the URL under "VIDEO_URL".
     */
    public void magnify(String vedioPath) {
        Intent intent = new Intent(getActivity(), FloorVideoActivity.class);
        intent.putExtra("VIDEO_URL", vedioPath);
        startActivity(intent);
    }


    /**
     * Presenter, list and adapter of the company list, created in publishCompany.
     */
    private PublishPresenterDImpl mPresenter;
    private ArrayList<DecorateEntity.DataBean.ListBean> mList;
    private DecorateAdapter mAdapter;

    /**
     * Refresh replaces mList, and load-more appends. onBack ends both pull states.
     */
    PublishCallbackD callbackCompany = new PublishCallbackDImpl() {
        @Override
        public void refreshRefundList(List<DecorateEntity.DataBean.ListBean> list) {
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void addMoreRefundList(List<DecorateEntity.DataBean.ListBean> list) {
            if (CommonUtil.isEmpty(list)) {
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            } else {
                // pager advances only on a non-empty batch, so a load-more that returns nothing
                // asks for the same page next time. Example: pager 1, load-more requests 2, and 5
                // items arrive, so pager becomes 2.
                pager++;
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }


        @Override
        public void onBack() {
            super.onBack();
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }
    };

    /**
     * Builds the company list for sign "2". Its page number is pager, apart from the headlines' page.
     */
    public void publishCompany() {
        // Starts the first page request with pager, then sets up the list, the adapter, the pull
        // handlers and item clicks.
        ActivityAuxiliary activityAuxiliary = new ActivityAuxiliary();
        mPresenter = new PublishPresenterDImpl(activityAuxiliary, callbackCompany);
        mPresenter.myPublishCompanyList(true, pager, mBrokerUid);
        mList = new ArrayList<>();

        mAdapter = new DecorateAdapter(getContext(), mList, getActivity().getWindow(), "", false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setAdapter(mAdapter);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.myPublishCompanyList(true, pager + 1, mBrokerUid);
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The list position is offset by one before the adapter is read, so list position
                // 1 maps to adapter item 0.
                bundle.putInt("commpy_id", mAdapter.getItem(position - 1).getId());
                ReadyGo.readyGo(getContext(), ZhuangxiuDetailsInfoActivity.class, bundle);
            }
        });
    }

    /**
     * 刷新
     */
    protected void refresh(boolean isShowDialog) {
        // Resets to page 1 and re-enables load-more, which an empty load-more had turned off.
        pager = 1;
        mXListView.setPullLoadEnable(true);
        mPresenter.myPublishCompanyList(isShowDialog, pager, mBrokerUid);
    }

    /**
     * Clears the subscriptions before unbinding, so pending responses from those requests are
     * dropped and never reach views.
     */
    @Override
    public void onDestroyView() {
        mSubscriptions.clear();
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * After the edit screen returns, it reloads the profile and requests headlines with the
     * current page value.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_EDIT_MYSELF_CODE == requestCode) {
            requestInfo();
            requestWB(page);
        }
    }

    /**
     * Sets up the X5 WebView for the sign "3" product page: JavaScript on, DOM storage on and zoom
     * off. It sets the token cookie and exposes WebAppInterface as "android" before it loads the
     * broker's product route.
     */
    public void initWebView() {
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        setCookie();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Remote debugging of web content is enabled only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        mWebview.addJavascriptInterface(new WebAppInterface(), "android");

        mWebview.loadUrl(AppConstant.WEBVIEW + "/#/recommend/hisProd/" + mBrokerUid);
    }

    /**
     * Clears session cookies, using removeSessionCookies with flush on Lollipop and later and
     * removeSessionCookie with sync before that. It then sets a token cookie from the "app_id"
     * preference for the web host.
     */
    void setCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
        //在webview的cookie设置token
        cookieManager.setCookie(AppConstant.WEBVIEW, "token=" + PreferencesUtils.getString(getContext(), "app_id", ""));

    }

    /**
     * Methods the loaded page calls on the "android" object. Only showTheBroker posts to the UI
     * thread before showing a popup; the others start activities or finish the activity directly.
     */
    public class WebAppInterface {

        /*跳转到金融详情*/
        @JavascriptInterface
        public void toNextDetail(String id) {
            // Passes FinanceActivity a relative route for the product detail page.
            Bundle bundle = new Bundle();
            bundle.putString("url", "finEdition/prodDetails/" + id);
            ReadyGo.readyGo(getContext(), FinanceActivity.class, bundle);
        }

        @JavascriptInterface
        public void toNextComDetail(String id) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "finEdition/companyDetails/" + id);
            ReadyGo.readyGo(getContext(), FinanceActivity.class, bundle);
        }

        @JavascriptInterface
        public void toBack() {
            getActivity().finish();
        }

        /*跳转一推荐原生*/
        @JavascriptInterface
        public void skipRecommendClient(String jsonData) {
            // Parses the page's JSON with Gson. Type "credit_card" opens RecommendFinanceXYK with
            // the form extra; every other type opens RecommendFinanceDiYa without it.
            FinanceRecomendEntity entity = new Gson().fromJson(jsonData, FinanceRecomendEntity.class);
            if (entity.getType().equals("credit_card")) {
                Intent intent = new Intent(getContext(), RecommendFinanceXYK.class);
                intent.putExtra("product_id", "" + entity.getProduct_id());
                intent.putExtra("type", "" + entity.getType());
                intent.putExtra("company_id", "" + entity.getCompany_id());
                intent.putExtra("form", entity.getForm());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), RecommendFinanceDiYa.class);
                intent.putExtra("product_id", "" + entity.getProduct_id());
                intent.putExtra("type", "" + entity.getType());
                intent.putExtra("company_id", "" + entity.getCompany_id());
                startActivity(intent);
            }
        }

        /*显示专员详情*/
        @JavascriptInterface
        public void showTheBroker(final String id) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PopFinanceBroker popFinanceBroker = new PopFinanceBroker(getActivity(), id);
                    popFinanceBroker.show(mWebview);
                }
            });
        }
    }

}
