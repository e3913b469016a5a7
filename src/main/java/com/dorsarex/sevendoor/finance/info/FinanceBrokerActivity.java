/*
 * Shows the profile of one finance broker, chosen by the broker_uid intent extra, with two tabs: a
 * web page of that broker's products and a paged list of their micro-headline posts. onCreate
 * reads the uid, wires the views, starts the profile request and the first list request, then
 * loads the web page with a token cookie. The profile response fills the header and, by comparing
 * the uid with the stored user and checking the friend flag, decides which chat, call, remark and
 * greeting controls appear. Each request clears and refills the inherited mParams map just before
 * subscribing and adds its subscription to mSubscriptions. The web page calls back through a
 * JavaScript bridge to close the screen or open other screens.
 */
package com.dorsarex.sevendoor.finance.info;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.finance.bean.FinanceBrokerBean;
import com.dorsarex.sevendoor.finance.bean.FinanceRecomendEntity;
import com.dorsarex.sevendoor.finance.recomend.RecommendFinanceDiYa;
import com.dorsarex.sevendoor.finance.recomend.RecommendFinanceXYK;
import com.dorsarex.sevendoor.home.activity.FinanceActivity;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.houses.activity.FloorVideoActivity;
import com.dorsarex.sevendoor.messagefriend.NearByBrokerGetPhone;
import com.dorsarex.sevendoor.messagefriend.NearbyAddVerifyActivity;
import com.dorsarex.sevendoor.messagefriend.NewFriendBackUp;
import com.dorsarex.sevendoor.messagefriend.PopPacketPhone;
import com.dorsarex.sevendoor.messagefriend.PopPhone;
import com.dorsarex.sevendoor.myself.activity.Info_updateActivity;
import com.dorsarex.sevendoor.myself.mine.HeaderImageActivity;
import com.dorsarex.sevendoor.popupwindow.PopFinanceBroker;
import com.dorsarex.sevendoor.popupwindow.SpotPop;
import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.callback.impl.VideoVallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.VideoPresenterImpl;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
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
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.DbUtils;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * Implements OnEditorActionListener so that pressing Done in the remark field saves the remark;
 * see onEditorAction.
 */
public class FinanceBrokerActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.iv_level)
    ImageView mIvLevel;
    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.image_vip)
    ImageView mImageVip;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.tv_wb)
    TextView mTvWb;
    @BindView(R.id.all_msg)
    LinearLayout mAllMsg;
    @BindView(R.id.all_wb)
    LinearLayout mAllWb;
    @BindView(R.id.msg)
    TextView mMsg;
    @BindView(R.id.wb)
    TextView mWb;
    @BindView(R.id.lv_list)
    XListView lvList;
    @BindView(R.id.edit_myself)
    LinearLayout mEditMyself;
    @BindView(R.id.ll_xiao_xi)
    LinearLayout mLlXiaoXi;
    @BindView(R.id.ll_call)
    LinearLayout mLlCall;
    @BindView(R.id.tv_msg_count)
    TextView mTvMsgCount;
    @BindView(R.id.et_backup)
    EditText mEtBackup;
    @BindView(R.id.iv_back_up)
    ImageView mIvBackUp;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.item_root)
    AutoFrameLayout mItemRoot;
    @BindView(R.id.shade_view)
    ImageView mShadeView;
    @BindView(R.id.shade_root)
    RelativeLayout mShadeRoot;
    @BindView(R.id.title_bg)
    ImageView mTitleBg;
    @BindView(R.id.ll_addfriends)
    LinearLayout mLlAddfriends;
    @BindView(R.id.relave_phone)
    RelativeLayout mRelavePhone;
    @BindView(R.id.relave_info)
    RelativeLayout mRelaveInfo;
    @BindView(R.id.message_tv)
    TextView mMessageTv;
    @BindView(R.id.text_expired)
    TextView mTextExpired;
    @BindView(R.id.phone_linear)
    LinearLayout mPhoneLinear;
    @BindView(R.id.say_hello) LinearLayout mSayHello;

    @BindView(R.id.id_webview)
    WebView mWebview;
    private MProgressDialog mDialog;
    private RxPermissions rxPermissions;
    /**
     * Text colors for the two tabs: green marks the selected tab and color81 the other one. Both
     * are read from resources in initview.
     */
    private int green,color81;

    /**
     * Page number of the headline list. A refresh or a delete resets it to 1, and a load-more
     * raises it by one before the request is sent.
     */
    private int page = 1;
    /**
     * Headline rows shown by the list. requestWB and the item callbacks both work on it, and the
     * adapter is notified after each change.
     */
    private List<WHeadLineList> mWBeans = new ArrayList<>();
    private WXListViewAdapter adapter;
    /**
     * Request code passed with startActivityForResult when the edit-profile screen is opened.
     */
    private final int REQUEST_EDIT_MYSELF_CODE = 0x53;
    private SpotPop sheildingPop;
    /**
     * Stays null until the profile request succeeds. Handlers that read it work only after that
     * response has arrived.
     */
    FinanceBrokerBean mFinanceBrokerBean;
    DbUtils dbUtils;
    /**
     * brokerUid is the profile being viewed. It is the id for every request, the greeting screens
     * and the web page URL.
     */
    String brokerUid,status;
    private String stage_name;
    /**
     * These values, together with stage_name and allow_call, come from intent extras. They are
     * read only when the add-friend bar is shown, and im and stage_name also feed the greeting
     * popup in getPhone.
     */
    private String show_call_expired,im;
    private boolean allow_call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_broker);
        //沉浸式状态栏
        StatusBarUtil.setTransparentForImageView(this, null);
        // Binding must come after setContentView and before initview, because every listener set
        // in initview targets a bound view.
        ButterKnife.bind(this);
        // Read before initview, the requests and initWebView, since all of them use this uid.
        brokerUid = getIntent().getStringExtra("broker_uid");
        initview();
        requestInfo();
        requestWB(page);
        initWebView();
    }

    public void initview() {
        // Creates the database helper now so that onEditorAction can save the remark into it
        // later.
        getDbUtils();
        green = getResources().getColor(R.color.green_main);
        color81 = getResources().getColor(R.color.tv_light);
        adapter = new WXListViewAdapter(this, mWBeans, true);
        adapter.setOnListener(wHeadLineCallBack);
        lvList.setAdapter(adapter);
        // Pull to refresh calls onRefresh and pull to load calls onLoadMore on ixListViewListener.
        // requestWB turns load-more off once a page comes back empty.
        lvList.setPullLoadEnable(true);
        lvList.setPullRefreshEnable(true);
        lvList.setXListViewListener(ixListViewListener);
        mEtBackup.setOnEditorActionListener(this);
        // Products tab: it colors both labels green and shows the WebView in place of the headline
        // list. The next tab does the reverse.
        mAllMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvMsg.setTextColor(green);
                mTvWb.setTextColor(color81);
                mMsg.setTextColor(green);
                mWb.setTextColor(color81);
                lvList.setVisibility(View.GONE);
                mWebview.setVisibility(View.VISIBLE);
            }
        });
        mAllWb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvWb.setTextColor(green);
                mTvMsg.setTextColor(color81);
                mWb.setTextColor(green);
                mMsg.setTextColor(color81);
                lvList.setVisibility(View.VISIBLE);
                mWebview.setVisibility(View.GONE);
            }
        });
        mLlXiaoXi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                // The chat screen is opened with the broker's mobile number as its user id.
                intent.putExtra("userid", mFinanceBrokerBean.getBroker().getBroker_mobile());
                startActivity(intent);
            }
        });
        mLlCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call();
            }
        });
        mIvBackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark field is made editable and focused before the keyboard opens, so
                // typed text goes into it. onEditorAction removes focusability again after a save.
                mEtBackup.setEnabled(true);
                mEtBackup.setFocusable(true);
                mEtBackup.setFocusableInTouchMode(true);
                mEtBackup.requestFocus();
                openSoftKeyBord();
            }
        });
        mIvHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar is only known after the profile response, so taps made earlier do
                // nothing.
                if (mFinanceBrokerBean == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), HeaderImageActivity.class);
                intent.putExtra("header_image", mFinanceBrokerBean.getBroker().getAvatar());
                startActivity(intent);
            }
        });
        mSayHello.setVisibility(View.VISIBLE);
        mSayHello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Starts the verify screen with the broker uid under the key phone and no type.
                // The greeting button set up in judgeIdentity adds the type broker_greet.
                bundle.putString("phone", brokerUid);
                ReadyGo.readyGo(getContext(), NearbyAddVerifyActivity.class, bundle);
            }
        });
        mEditMyself.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FinanceBrokerActivity.this, Info_updateActivity.class);
                startActivityForResult(intent, REQUEST_EDIT_MYSELF_CODE);


            }
        });
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });


    }

    /**
     * Fills the header from the profile response and makes the products tab the visible one. It
     * returns early on null, which leaves the screen unfilled.
     */
    public void setInfo(FinanceBrokerBean mFinanceBrokerBean) {
        if (mFinanceBrokerBean == null) {
            return;
        }
        // Adding to an empty string turns the value into text whatever its type. The two counts
        // below are converted the same way.
        mTvInviteCode.setText("" + mFinanceBrokerBean.getBroker().getInviter_code());
        mTvName.setText(mFinanceBrokerBean.getBroker().getBroker_name());
        GlideUtils.newInstance().loadYuanIamge(this, mFinanceBrokerBean.getBroker().getAvatar(), mIvHeader);
        GlideUtils.newInstance().fuzzyImage(this, mFinanceBrokerBean.getBroker().getAvatar(), mTitleBg);
        mTvMsg.setText("" + mFinanceBrokerBean.getBroker().getProduct());
        mTvWb.setText("" + mFinanceBrokerBean.getBroker().getMicro_headline());
        // With 5 products and 12 posts, the label reads "TA的产品  5 | 发布微头条 12".
        mTvMsgCount.setText("TA的产品  " + mFinanceBrokerBean.getBroker().getProduct() + " | 发布微头条 " + mFinanceBrokerBean.getBroker().getMicro_headline());
        mMsg.setText("TA的产品");
        mTextTitle.setText("金融顾问详情");
        lvList.setVisibility(View.GONE);
        mWebview.setVisibility(View.VISIBLE);
        boolean is_friend = mFinanceBrokerBean.getBroker().isIs_friend();
        // Chooses the action buttons only now, because the friend flag comes from the response.
        judgeIdentity(is_friend);
    }

    /**
     * Three cases: on the user's own profile, all actions are hidden. For a friend, chat, call and
     * remark editing are shown. For anyone else, only the add-friend bar is shown, and it is set
     * up from the intent extras.
     */
    private void judgeIdentity(boolean is_friend) {
        // Remark controls start hidden in every case, and only the friend branch shows them again.
        mIvBackUp.setVisibility(View.GONE);
        mEtBackup.setVisibility(View.GONE);
        // The viewed uid is compared with the uid stored in preferences to detect the user's own
        // profile. In that case the method returns before the add-friend setup runs.
        if (brokerUid.equals(PreferencesUtils.getString(getContext(), "broker_uid"))) {
            mLlXiaoXi.setVisibility(View.GONE);
            mLlCall.setVisibility(View.GONE);
            mLlAddfriends.setVisibility(View.GONE);
            return;
        } else {
            if (is_friend) {
                mLlXiaoXi.setVisibility(View.VISIBLE);
                mLlCall.setVisibility(View.VISIBLE);
                mLlAddfriends.setVisibility(View.GONE);
                mIvBackUp.setVisibility(View.VISIBLE);
                mEtBackup.setVisibility(View.VISIBLE);
            } else {
                mLlXiaoXi.setVisibility(View.GONE);
                mLlCall.setVisibility(View.GONE);
                mLlAddfriends.setVisibility(View.VISIBLE);
            }
        }
        // This visibility check is true only after the non-friend branch, so the extras and
        // listeners below are set up only for strangers.
        if (mLlAddfriends.getVisibility() == View.VISIBLE) {
            allow_call = getIntent().getBooleanExtra("allow_call", false);
            im = getIntent().getStringExtra("im");
            show_call_expired = getIntent().getStringExtra("show_call_expired");
            stage_name = getIntent().getStringExtra("stage_name");

            // allow_call picks one of two background drawables. The click listener below is
            // attached the same way whatever the flag is.
            if (allow_call) {
                mPhoneLinear.setBackgroundResource(R.drawable.ff9831_samll_radio);
            } else {
                mPhoneLinear.setBackgroundResource(R.drawable.f2cf87_samll_radio);
            }

            mTextExpired.setText(show_call_expired);
            mMessageTv.setText("打招呼");
            mMessageTv.setTextColor(mContext.getResources().getColor(R.color.green_00af36));
            mMessageTv.setBackgroundResource(R.drawable.green_little_border);
            mPhoneLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the broker's mobile number to RingUp, both as a tel: URI and as the
                    // bare number.
                    RingUp.getInstance().call(mContext, "tel:" + mFinanceBrokerBean.getBroker().getBroker_mobile(),mFinanceBrokerBean.getBroker().getBroker_mobile(),""
                    );


                }
            });
            mMessageTv.setVisibility(View.VISIBLE);
            mMessageTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle = new Bundle();
                    bundle.putString("phone", brokerUid);
                    // The type broker_greet sets this greeting apart from the plain say-hello
                    // button, which sends only the uid.
                    bundle.putString("type", "broker_greet");
                    ReadyGo.readyGo(mContext, NearbyAddVerifyActivity.class, bundle);


                }
            });


        }
    }

    /**
     * Asks the server for a number to call for broker_uid, then offers it in a confirm popup. If
     * the request fails, it shows the paid greeting popup anchored at linearLayout.
     */
    private void getPhone(String broker_uid, final LinearLayout linearLayout) {
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("broker_uid", broker_uid);
        map.put("type", "broker_greet");
        // A local map is used here, so the shared mParams used by the other requests is left
        // untouched.
        NetWork.json("v3/3701/android", map).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String json) {
                final NearByBrokerGetPhone mNearByBrokerGetPhone = FastJsonUtils.json2Bean(json, NearByBrokerGetPhone.class);
                final PopPhone popPhone=new PopPhone(mContext,mNearByBrokerGetPhone.getNumber());
                popPhone.show();
                popPhone.setOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // give_up_tv confirms, dismissing the popup and dialing the returned
                        // number. give_up_no only dismisses it.
                        if(view.getId()==R.id.give_up_tv){
                            popPhone.dismiss();
                            RingUp.getInstance().call(mContext,"tel:"+ mNearByBrokerGetPhone.getNumber(), mNearByBrokerGetPhone.getNumber(),
                                    "");
                        }else if(view.getId()==R.id.give_up_no){
                            popPhone.dismiss();
                        }
                    }
                });


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The fallback popup gets the call fee from the loaded profile, the im extra, a
                // greeting built from the user's stored broker_name, and stage_name.
                new PopPacketPhone(mContext, linearLayout, mFinanceBrokerBean.getBroker().getCall_fee() + "", broker_uid,
                        im, "我是" + PreferencesUtils.getString(mContext, "broker_name"), stage_name).PopacketType("broker_greet", 0);
            }

        });


    }

    private XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // A refresh always fetches page 1, and requestWB then replaces the list instead of
            // adding to it.
            page = 1;
            requestWB(page);
        }

        @Override
        public void onLoadMore() {
            // The page is raised before the request. If page 3 comes back empty, page stays at 3,
            // a no-more toast shows and load-more is turned off.
            page++;
            MProgressDialog dialog = getDialog();
            // The shared loading dialog is shown only if it is not already up. The reqeustOver
            // override in requestWB dismisses it.
            if (dialog != null && !dialog.isShowing()) {
                dialog.setMessage("正在加载……");
                dialog.show();
            }
            requestWB(page);
        }
    };

    /**
     * Fetches the profile for brokerUid, keeps it in mFinanceBrokerBean and passes it to setInfo.
     */
    private void requestInfo() {
        mParams.clear();
        mParams.put("broker_uid", brokerUid);
        Subscription subscribe = NetWork.json("v5/1121/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        mFinanceBrokerBean = FastJsonUtils.json2Bean(s, FinanceBrokerBean.class);
                        setInfo(mFinanceBrokerBean);
                    }
                });
        mSubscriptions.add(subscribe);
    }


    /**
     * Fetches one page of the broker's headlines. The page parameter shadows the field, so each
     * callback keeps the page it asked for even if the field changes meanwhile.
     */
    private void requestWB(final int page) {
        mParams.clear();
        mParams.put("page", String.valueOf(page));
        mParams.put("id", brokerUid);

        Subscription subscription = NetWork.json("v3/3376/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void reqeustOver() {
                // Dismisses the load-more dialog in reqeustOver. Refreshes never show it, and
                // dismissing it then is harmless.
                MProgressDialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                super.reqeustOver();
            }

            @Override
            public void onNext(String s) {
                // Stops both pull indicators on every response, whichever gesture started the
                // request.
                if (lvList != null) {
                    lvList.stopLoadMore();
                    lvList.stopRefresh();
                }
                List<WHeadLineList> list = FastJsonUtils.json2BeanList(s, WHeadLineList.class);
                // Page 1 replaces the rows. For a later page, an empty or null result only shows
                // the "no more" toast and leaves the existing rows in place.
                if (page == 1) {
                    mWBeans.clear();
                } else {
                    if (list == null || list.size() == 0) {
                        ToastUtils.show("没有更多了");
                    }
                }

                // An empty or null page turns load-more off, and any non-empty page turns it back
                // on, including a refreshed page 1.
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

    /**
     * Creates the progress dialog on first use and returns the same one afterwards.
     */
    private MProgressDialog getDialog() {
        if (mDialog == null) {
            mDialog = new MProgressDialog(this, false);
        }
        return mDialog;
    }

    private void openSoftKeyBord() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so it opens the keyboard only when it is
        // currently closed.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void hideSoftKeyBord() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the remark field's window token.
        inputMethodManager.hideSoftInputFromWindow(mEtBackup.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 打开拨号界面
     */
    private void call() {
        // Checks phone permission through RxPermissions first. Once granted, it opens the dialer
        // with the broker's number filled in. If the profile has not loaded, it does nothing; on
        // denial it shows a toast.
        PermissionUtils.newInstance().requestCallPermission(getRxPermissions(), new PermissionListener() {
            @Override
            public void onGranted() {
                if (mFinanceBrokerBean != null) {
                    String number = mFinanceBrokerBean.getBroker().getBroker_mobile();//拨打的号码
                    // ACTION_DIAL only fills in the number in the dialer, and the user still has
                    // to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + number));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
            }

            @Override
            public void onDined(boolean b, Permission permission) {
                ToastUtils.show("没有电话权限");
            }
        });
    }

    /**
     * Creates a single RxPermissions tied to this activity on first use and reuses it for later
     * permission requests.
     */
    @Override
    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    /**
     * Receives item events from the headline adapter. Each event is identified by its position in
     * mWBeans.
     */
    private WHeadLineCallBack wHeadLineCallBack = new WHeadLineCallBack() {
        @Override
        public void onJumpDetailed(int position) {
            Intent intent=new Intent(FinanceBrokerActivity.this,DetailedActivity.class);
            intent.putExtra("headline_id",mWBeans.get(position).getId());
            startActivity(intent);
        }


        @Override
        public void onVideoPlayer(int position) {
            super.onVideoPlayer(position);
            // When the stored URL is empty or equals a fixed storage host with no file path, the
            // playable URL is first looked up by video id. callback then opens the player.
            if ("https://oss-cn-shanghai.aliyuncs.com".equals(mWBeans.get(position).getVideo_url())||
                    TextUtils.isEmpty(mWBeans.get(position).getVideo_url())){
                getvideourl(mWBeans.get(position).getVideo_id());
            }else {
                magnify(mWBeans.get(position).getVideo_url());
            }
        }


        @Override
        public void onShowDelete(final int position, View view) {
            super.onShowDelete(position, view);
            // Asks for confirmation before deleting. Only the delete action does something; the
            // shield action is left empty.
            sheildingPop = new SpotPop(FinanceBrokerActivity.this, view, "确定删除？", "取消", "确定") {
                @Override
                public void onDeleteCurrent() {
                    toDelete(mWBeans.get(position).getId());
                }

                @Override
                public void onShieldingTa() {

                }
            };
            //设置显示时x轴的偏移量
            sheildingPop.left(0);
            sheildingPop.showPopupWindow();


        }
    };

    /**
     * Receives the URL found by getvideourl and opens the full-screen player with it.
     */
    VideoVallback callback = new VideoVallbackImpl() {
        @Override
        public void videourl(String url) {
            magnify(url);
        }
    };

    /**
     * Asks VideoPresenterImpl to resolve the video id. The result arrives through
     * callback.videourl, not as a return value.
     */
    public void getvideourl(String id) {


        new VideoPresenterImpl(callback).getid(id);

    }

    /**
     * Opens FloorVideoActivity with the URL under the key VIDEO_URL.
     */
    public void magnify(String url) {


        Intent intent = new Intent(this, FloorVideoActivity.class);
        intent.putExtra("VIDEO_URL", url);
        startActivity(intent);

    }

    /**
     * Deletes one headline by id. On success it reloads page 1, which also resets the page
     * counter, and shows a toast. On failure it only logs the error.
     */
    private void toDelete(int id) {
        mParams.clear();
        mParams.put("headline_id", String.valueOf(id));
        Subscription subscription = NetWork.json("v3/3385/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                page = 1;
                requestWB(page);
                Toast.makeText(FinanceBrokerActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.wang("删除3385 e: " + e.getLocalizedMessage());
            }
        });
        mSubscriptions.add(subscription);
    }

    /**
     * Sets up the products page: JavaScript, DOM storage and the bridge are turned on, the token
     * cookie is set, and then the broker's product page is loaded.
     */
    public void initWebView() {
        WebSettings webSettings = mWebview.getSettings();
        //设置是否支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        //设置内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        //支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // The cookie is set before loadUrl, so the first page request already carries the token.
        setCookie();
        //提高渲染的优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //允许js弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Remote debugging of the page is turned on only when the app's flags include
        // FLAG_DEBUGGABLE.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Page scripts reach WebAppInterface through the global name android, for example
        // android.toBack().
        mWebview.addJavascriptInterface(new WebAppInterface(), "android");
        // For uid 123 this loads the WEBVIEW base followed by /#/recommend/hisProd/123.
        mWebview.loadUrl(AppConstant.WEBVIEW + "/#/recommend/hisProd/"+brokerUid);
    }

    /**
     * Removes the old session cookies, then stores the saved app_id as the token cookie for the
     * web base URL. If app_id is missing, the stored default is an empty string.
     */
    void setCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // API 21 and later remove session cookies and write them out through CookieManager. Older
        // versions use removeSessionCookie and CookieSyncManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
        //为网页地址写入登录 token
        cookieManager.setCookie(AppConstant.WEBVIEW, "token=" + PreferencesUtils.getString(FinanceBrokerActivity.this, "app_id", ""));
    }

    /**
     * On Done, saves the trimmed text as this contact's remark on the server. On success it caches
     * the contact locally and broadcasts the new name. Other editor actions are ignored.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // For the input "  Lee  ", backUp is "Lee". The field is then cleared and its hint
            // shows "备注: Lee".
            final String backUp = mEtBackup.getText().toString().trim();
            mEtBackup.setText("");
            mEtBackup.setHint("备注: " + backUp);

            mParams.clear();
            mParams.put("relator_id", brokerUid);
            mParams.put("note_name", backUp);

            Subscription subscribe = NetWork.json("v3/3313/android", mParams)
                    .subscribe(new CusSubsciber<String>() {
                        @Override
                        public void onNext(String s) {
                            // The cache write is wrapped in try-catch, so a database failure or a
                            // missing profile only prints a stack trace. The keyboard and event
                            // steps after it still run.
                            try {
                                UserInfo2 userInfo = new UserInfo2();
                                userInfo.setPortrait(mFinanceBrokerBean.getBroker().getAvatar());

                                // An empty remark falls back to the broker's real name as the
                                // cached nickname.
                                if (!TextUtils.isEmpty(backUp)) {
                                    userInfo.setNick(backUp);
                                } else {
                                    userInfo.setNick(mFinanceBrokerBean.getBroker().getBroker_name());
                                }

                                userInfo.setPhone(mFinanceBrokerBean.getBroker().getBroker_mobile());
                                userInfo.setLevel("");
                                userInfo.setFlag("1");
                                userInfo.setIs_broker_detail("");
                                userInfo.setIs_broker_v(false);
                                // saveOrUpdate writes the UserInfo2 row, updating it instead of
                                // adding a new one when it already exists.
                                dbUtils.saveOrUpdate(userInfo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Makes the field unfocusable again, so it stays locked until the edit
                            // icon is tapped.
                            mEtBackup.setFocusable(false);
                            hideSoftKeyBord();
                            NewFriendBackUp newFriendBackUp = new NewFriendBackUp();
                            newFriendBackUp.setStage_name(backUp + "");
                            // Other screens receive the new remark through EventBus as a
                            // NewFriendBackUp event.
                            EventBus.getDefault().post(newFriendBackUp);

                        }
                    });
            mSubscriptions.add(subscribe);
        }
        // Returning false lets the default handling of the editor action run as well.
        return false;
    }

    /**
     * Creates the xUtils DbUtils for this context on first call and reuses it afterwards.
     */
    private DbUtils getDbUtils() {
        if (dbUtils == null) {
            dbUtils = DbUtils.create(this);
        }
        return dbUtils;
    }

    /**
     * Methods the products page calls through the android bridge. Each one either closes this
     * screen or opens another screen from values the page passes in.
     */
    public class WebAppInterface {
        //让前端关闭这个页面
        @JavascriptInterface
        public void toBack() {
            FinanceBrokerActivity.this.finish();

        }
        //进入到产品详情
        @JavascriptInterface
        public void toNextDetail(final String url) {
            Bundle bundle = new Bundle();
            // The page passes only an id or path tail. For "42", FinanceActivity receives the url
            // "finEdition/prodDetails/42".
            bundle.putString("url", "finEdition/prodDetails/" + url);
            ReadyGo.readyGo(FinanceBrokerActivity.this.getContext(), FinanceActivity.class,
                    bundle);
        }
        //进入到公司详情
        @JavascriptInterface
        public void toNextComDetail(final String url){
            Bundle bundle = new Bundle();
            bundle.putString("url", "finEdition/companyDetails/" + url);
            ReadyGo.readyGo(FinanceBrokerActivity.this.getContext(), FinanceActivity.class,
                    bundle);

        }

        //进入显示金融顾问的页面弹框
        @JavascriptInterface
        public void showTheBroker(final String whichPage) {
            // Bridge calls can arrive off the main thread, so the popup is posted to it with
            // runOnUiThread before it is shown over the WebView.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new PopFinanceBroker(FinanceBrokerActivity.this, whichPage).show(mWebview);
                }
            });
        }


          @JavascriptInterface
        public void skipRecommendClient(final String ClientMessage) {
              Gson gson2 = new Gson();
              // The page sends a JSON object, which Gson maps to FinanceRecomendEntity to read its
              // type and ids.
              FinanceRecomendEntity finrecommend = gson2.fromJson(ClientMessage, FinanceRecomendEntity.class);
              // Only the type credit_card opens RecommendFinanceXYK, and only that screen also
              // receives form. Every other type opens RecommendFinanceDiYa.
              if (finrecommend.getType().equals("credit_card")) {
                  Intent intent = new Intent(FinanceBrokerActivity.this, RecommendFinanceXYK.class);
                  intent.putExtra("product_id", "" + finrecommend.getProduct_id());
                  intent.putExtra("type", "" +finrecommend.getType());
                  intent.putExtra("company_id", "" + finrecommend.getCompany_id());
                  intent.putExtra("form", finrecommend.getForm());
                  FinanceBrokerActivity.this.startActivity(intent);


              } else {
                  Intent intent = new Intent(FinanceBrokerActivity.this, RecommendFinanceDiYa.class);
                  intent.putExtra("product_id", "" + finrecommend.getProduct_id());
                  intent.putExtra("type", "" +finrecommend.getType());
                  intent.putExtra("company_id", "" + finrecommend.getCompany_id());
                  FinanceBrokerActivity.this.startActivity(intent);

              }
          }
    }
}
