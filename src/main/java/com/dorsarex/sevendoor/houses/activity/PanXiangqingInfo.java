/*
 * Shows one housing project's detail page: it loads the project record, comments, likers, video
 * and text material and an activity list from several endpoints, and binds them into
 * ButterKnife-injected views. onCreate reads intent extras, starts the first requests and wires
 * the click handlers. refresh re-runs the main record load and the likers load, and runs again
 * from the network-error view and the modify event. mEntity, filled by MyStringCallback, is the
 * state most handlers read, so onClick ignores taps until its data exists. Likes and favourites
 * flip local flags and icons at once, then call the server.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Layout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.AddCollectionParam;
import com.dorsarex.sevendoor.commonality.base.AddPingLun;
import com.dorsarex.sevendoor.commonality.base.ChangeZanParams;
import com.dorsarex.sevendoor.commonality.base.DelectCollectParams;
import com.dorsarex.sevendoor.commonality.base.DianZanPeopleEntity;
import com.dorsarex.sevendoor.commonality.base.LouPanInfoEntity;
import com.dorsarex.sevendoor.commonality.base.PingLunList;
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.Collect;
import com.dorsarex.sevendoor.commonality.utils.CommonUtil;
import com.dorsarex.sevendoor.commonality.utils.DpUtils;
import com.dorsarex.sevendoor.commonality.utils.ImageOption;
import com.dorsarex.sevendoor.commonality.utils.ImageViewChange;
import com.dorsarex.sevendoor.commonality.utils.PingLun;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ShareUitls;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.decorate.view.CircleIndicator;
import com.dorsarex.sevendoor.findnew.popupwindow.PopupUtils;
import com.dorsarex.sevendoor.findnew.uiutile.AlphaTitleScrollView;
import com.dorsarex.sevendoor.findnew.uiutile.FindNewImageCycle;
import com.dorsarex.sevendoor.home.CalculatorActivity;
import com.dorsarex.sevendoor.home.HomeImageResponse;
import com.dorsarex.sevendoor.home.activity.HomeSecondLevelActivity;
import com.dorsarex.sevendoor.home.issue.adapter.FloorLabelAdapter4;
import com.dorsarex.sevendoor.houses.PinglunAdapter;
import com.dorsarex.sevendoor.houses.TextNullUtil;
import com.dorsarex.sevendoor.houses.VideoListAdapter;
import com.dorsarex.sevendoor.houses.adapter.ViewPagerTextAdapter;
import com.dorsarex.sevendoor.houses.adapter.ViewPagerVideoAdapter;
import com.dorsarex.sevendoor.houses.bean.VideoImageEntity;
import com.dorsarex.sevendoor.myself.activity.viewpager.GalleryTransformer;
import com.dorsarex.sevendoor.myself.mytask.adapter.HouseActListAdapter;
import com.dorsarex.sevendoor.myself.mytask.bean.HoustActListEntity;
import com.dorsarex.sevendoor.popupwindow.PopHouseShare;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.dorsarex.sevendoor.publish.activity.BuildingOneActivity;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethodsImpl;
import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.callback.impl.PublishCallbackImpl;
import com.dorsarex.sevendoor.publish.callback.impl.VideoVallbackImpl;
import com.dorsarex.sevendoor.publish.entity.param.BuildingParam;
import com.dorsarex.sevendoor.publish.popupwindow.DeleteHintDialog;
import com.dorsarex.sevendoor.publish.presenter.PublishPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.PublishPresenterImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.VideoPresenterImpl;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.dorsarex.sevendoor.view.CustomGridView;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.dorsarex.sevendoor.view.header2actionbar.FadingActionBarHelper;
import com.dorsarex.sevendoor.wheadline.inter.base.WHeadLineCallBack;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the click listener for most views registered in onCreate, and as a layout-change
 * listener on the root layout so it can tell when the soft keyboard opens or closes.
 */
public class PanXiangqingInfo extends BaseActivity implements View.OnClickListener, View.OnLayoutChangeListener {
    /**
     * Boolean extra; when true, the first successful record load scrolls the page down to the
     * comment section once, then clears the flag so later reloads do not scroll again.
     */
    public static final String EXTRA_IS_COMMENT = "is_comment";
    /**
     * Boolean extra; the edit bar replaces the recommend button only when this is true and the
     * loaded record's uid equals the current user id.
     */
    public static final String EXTRA_IS_MY_PUBLISH = "is_my_publish";
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.age)
    TextView age;
    ArrayList<String> arrayList;
    @BindView(R.id.banner_image)
    ImageView bannerImage;
    @BindView(R.id.baozhengjin)
    TextView baozhengjin;
    @BindView(R.id.budget)
    TextView budget;
    @BindView(R.id.button_tuijian)
    Button buttonTuijian;
    @BindView(R.id.canshu_more)
    ImageView canshuMore;
    /**
     * clienname and mobile are read from the broker_name and customer_count extras and are
     * forwarded to the recommend screen only when non-empty.
     */
    private String clienname;
    /**
     * Read from the intent and written to preferences in onCreate; the recommend action writes the
     * same preference key again before it leaves.
     */
    public String counselor_uid;
    private DeleteHintDialog dialogFailure;
    /**
     * 编辑按钮
     */
    @BindView(R.id.edit_tv)
    TextView editTv;
    /**
     * True while the comment input bar is open; pinLun toggles it, and a successful comment post
     * resets it to false in mHandler.
     */
    private boolean flage;
    @BindView(R.id.goal)
    TextView goal;
    @BindView(R.id.houses_name)
    TextView housesName;
    /**
     * Project id from the id extra; many requests parse it with Integer.valueOf, so it must be a
     * decimal integer string, or those calls throw NumberFormatException.
     */
    public String houses_id;
    /**
     * 户型列表
     */
    List<LouPanInfoEntity.DataEntity.HouseTypesEntity> huxingList;
    /**
     * 户型图片
     */
    @BindView(R.id.huxing_Image)
    ImageView huxing_Image;
    @BindView(R.id.huxing_Image1)
    ImageView huxing_Image1;
    JSONArray imageArr;
    ArrayList<String> imageStrList;
    @BindView(R.id.imageView180)
    ImageView imageView180;
    @BindView(R.id.imageView181)
    ImageView imageView181;
    private LayoutInflater inflater;
    @BindView(R.id.intention_agent)
    LinearLayout intentionAgent;
    @BindView(R.id.intention_agent_text)
    TextView intentionAgentText;
    @BindView(R.id.intention_customer)
    LinearLayout intentionCustomer;
    @BindView(R.id.intention_customer_text)
    TextView intentionCustomerText;
    /**
     * Set from the record's intention_id; any value other than "0" starts the repeating
     * intentionTime request, which sends this id.
     */
    private String intention_id;
    private boolean isComment;
    private boolean isMyPublish;
    double latitude;
    private View layout;
    @BindView(R.id.linear_zhibo)
    LinearLayout linearZhibo;
    @BindView(R.id.ll_panxiangqing)
    LinearLayout llPanxiangqing;
    @BindView(R.id.local_event)
    TextView localEvent;
    double longtitude;
    @BindView(R.id.loupan_img)
    ImageView loupanImg;
    private ActionBar mActionBar;
    @BindView(R.id.all_zan_tv)
    TextView mAllZanTv;
    @BindView(R.id.imageView10)
    ImageView mCollect;
    @BindView(R.id.comment)
    View mComment;
    @BindView(R.id.content)
    EditText mContent;
    private List<LouPanInfoEntity.DataEntity.VideoDocumentEntity> mData;
    @BindView(R.id.fangdai)
    LinearLayout mFangdai;
    private FadingActionBarHelper mFadingActionBarHelper;
    @BindView(R.id.imageView11)
    ImageView mFenXiang;
    @BindView(R.id.floor_label)
    CustomGridView mFloorLabel;
    private FloorLabelAdapter4 mFloorLabelAdapter;
    @BindView(R.id.hjuxing)
    RelativeLayout mHjuxing;
    @BindView(R.id.hot_line_telephone)
    TextView mHotLineTelephone;
    @BindView(R.id.house_info_builder)
    TextView mHouseInfoBuilder;
    @BindView(R.id.house_info_cars)
    TextView mHouseInfoCars;
    @BindView(R.id.house_info_sale)
    TextView mHouseInfoSale;
    @BindView(R.id.house_info_time)
    TextView mHouseInfoTime;
    @BindView(R.id.house_info_years)
    TextView mHouseInfoYears;
    @BindView(R.id.houses_name1)
    TextView mHousesName1;
    @BindView(R.id.imageshow1)
    View mImageshow1;
    @BindView(R.id.imageshow2)
    View mImageshow2;
    @BindView(R.id.indicator)
    CircleIndicator mIndicator;
    @BindView(R.id.indicator_text)
    CircleIndicator mIndicatorText;
    @BindView(R.id.intention)
    LinearLayout mIntention;
    @BindView(R.id.intention_line)
    TextView mIntention_line;
    /**
     * Set from the record's is_master string on each successful load; it controls whether the
     * intention row shows and which intention screens open.
     */
    private String mIs_master;
    @BindView(R.id.linear_houseact_data)
    LinearLayout mLinearHouseactData;
    @BindView(R.id.linear_houseinfo_data)
    LinearLayout mLinearHouseinfoData;
    @BindView(R.id.linear_map_more)
    LinearLayout mLinearMapMore;
    @BindView(R.id.linear_video)
    LinearLayout mLinear_video;
    @BindView(R.id.live_img)
    ImageView mLiveImg;
    @BindView(R.id.ll_pinglun)
    LinearLayout mLlPinglun;
    @BindView(R.id.ll_zan)
    LinearLayout mLlZan;
    MProgressDialog mMProgressDialog;
    /**
     * 更多评论入口
     */
    @BindView(R.id.all_comment_tv)
    TextView mMoreCommentTv;
    /**
     * 更多评论
     */
    @BindView(R.id.all_comment_view)
    View mMoreCommentView;
    /**
     * 更多点赞
     */
    @BindView(R.id.more_zan_view)
    View mMoreZanView;
    /**
     * 网络异常布局
     */
    @BindView(R.id.network_error_view)
    View mNetWorkErrorView;
    private PinglunAdapter mPingLunAdapter;
    /**
     * Last comment list from http; mHandler adds a newly posted comment at index 0 of its data
     * instead of fetching the list again.
     */
    private PingLunListEntity mPingLunListEntity;
    @BindView(R.id.pinglun)
    ImageView mPinglun;
    @BindView(R.id.pinglun_count)
    TextView mPinglunCount;
    @BindView(R.id.pinglun_list)
    NoScrollListview mPinglunList;
    /**
     * Position extra, handed back unchanged in the 1010 result so the caller can find the matching
     * list row.
     */
    private int mPosition;
    @BindView(R.id.project_document)
    LinearLayout mProject_document;
    @BindView(R.id.scroll)
    AlphaTitleScrollView mScroll;
    @BindView(R.id.send)
    TextView mSend;
    @BindView(R.id.show_like)
    TextView mShowLike;
    @BindView(R.id.shuifei)
    LinearLayout mShuifei;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.text_no_like)
    TextView mTextNoLike;
    @BindView(R.id.text_no_pinglun)
    TextView mTextNoPinglun;
    @BindView(R.id.type)
    TextView mType;
    VideoListAdapter mVideoListAdapter;
    @BindView(R.id.vp_main_pager)
    ViewPager mVpMainPager;
    @BindView(R.id.wenjian_custom)
    ImageView mWenjianCustom;
    @BindView(R.id.wenjian_projec)
    ImageView mWenjianProjec;
    private WindowManager mWindowManager;
    @BindView(R.id.zan)
    ImageView mZan;
    @BindView(R.id.zanshu)
    TextView mZanshu;
    @BindView(R.id.zhulihuxing)
    LinearLayout mZhulihuxing;
    private String mobile;
    @BindView(R.id.modify_parent_view)
    View modifyParentView;
    @BindView(R.id.more_loupan)
    ImageView moreLoupan;
    @BindView(R.id.pager_image)
    FindNewImageCycle pagerImage;
    @BindView(R.id.pan_back)
    ImageView pan_back;
    @BindView(R.id.pl_linearlayout)
    LinearLayout plLinearlayout;
    PopWindowLogin pop;
    private PopWindowLogin pop1;
    @BindView(R.id.price)
    TextView price1;
    @BindView(R.id.rate_event)
    TextView rateEvent;
    @BindView(R.id.return_price)
    TextView returnPrice;
    private int screenWidth;
    @BindView(R.id.show_tv)
    TextView showTv;
    @BindView(R.id.textView0)
    TextView textView0;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.textView24)
    TextView textView24;
    @BindView(R.id.textView245)
    TextView textView245;
    @BindView(R.id.textView250)
    TextView textView250;
    @BindView(R.id.textView251)
    TextView textView251;
    View titleLayout;
    @BindView(R.id.tv_huxing1)
    TextView tv_huxing1;
    @BindView(R.id.tv_huxing_name)
    TextView tv_huxing_name;
    @BindView(R.id.tv_huxing_name1)
    TextView tv_huxing_name1;
    @BindView(R.id.tv_mianji)
    TextView tv_mianji;
    @BindView(R.id.tv_mianji1)
    TextView tv_mianji1;
    @BindView(R.id.tv_money_coompny)
    TextView tvMoneyCoompny;
    @BindView(R.id.tv_pan_value)
    TextView tv_pan_value;
    String type;
    @BindView(R.id.usp)
    TextView usp;
    @BindView(R.id.view102)
    View view102;
    @BindView(R.id.view110)
    View view110;
    @BindView(R.id.view121)
    View view121;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.viewid2)
    TextView viewid2;
    @BindView(R.id.visit_money)
    TextView visitMoney;
    @BindView(R.id.vocation)
    TextView vocation;
    @BindView(R.id.work_location)
    TextView workLocation;
    /**
     * Starts as a fresh entity so that onClick can check getData() before the first response;
     * MyStringCallback replaces it on every successful load.
     */
    private LouPanInfoEntity mEntity = new LouPanInfoEntity();
    private String obj_type = "";
    /**
     * Text of the last sent comment; send saves it before the input is cleared so mHandler can
     * still show it after the server answers.
     */
    String contents = "";
    /**
     * screenHeight is the display height read in initScreen; keyHeight is one third of it and is
     * the threshold onLayoutChange uses for a keyboard show or hide.
     */
    private int screenHeight = 0;
    private int keyHeight = 0;
    /**
     * One map reused by getDataText, intentionTime, getHouseActivityList and the activity-delete
     * dialog; each clears and refills it just before its own request.
     */
    protected Map<String, Object> mParams = new HashMap<>();
    /**
     * Only getDataText adds its subscription here; onDestroy unsubscribes the whole set.
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Both lists are filled by getDataText and passed as Serializable extras to the video and text
     * detail screens.
     */
    private List<VideoImageEntity.VideoDataBean> mVideoDataBeans = new ArrayList<>();
    private List<VideoImageEntity.TextContentBean> mTextContentBeans = new ArrayList<>();
    private Handler handler2 = new Handler();

    /**
     * Scrolls the comment section near the top of the screen, leaving 70 dp above it. Example: at
     * density 3, dp70 is 210 px; if the section's top is at 1500, the page scrolls by 1290.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int dp70 = DpUtils.dp2px(PanXiangqingInfo.this, 70);
            int i = llPanxiangqing.getTop() - dp70;
            mScroll.smoothScrollBy(0, i); //滑动控制
        }
    };
    /**
     * Runs 5000 ms with 10 ms ticks; onTick does nothing, and onFinish calls intentionTime, which
     * starts the timer again, so the request repeats every five seconds until onDestroy cancels
     * it.
     */
    TimeCount time = new TimeCount(5000, 10);//构造CountDownTimer对象
    @BindView(R.id.linear_houseact)
    LinearLayout mLinearHouseact;
    @BindView(R.id.list_house_act)
    ListView mListHouseAct;
    HouseActListAdapter mAdapter;
    /**
     * Shared with the activity adapter; getHouseActivityList keeps at most one entry in it, the
     * first item of the response.
     */
    List<HoustActListEntity.DataListBean> mDataListBean = new ArrayList<>();
    private int mIndex = -1;
    String[] tag_title = {"公交", "地铁", "学校", "餐饮", "医院", "银行", "购物"};
    @BindView(R.id.viewid)
    TextView mViewid;

    @BindView(R.id.linear_videodata)
    LinearLayout mLinearVideodata;
    @BindView(R.id.text_data)
    TextView mTextData;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.linear_textdata)
    LinearLayout mLinearTextdata;
    @BindView(R.id.vp_main_pager_text)
    ViewPager mVpMainPagerText;
    @BindView(R.id.list_video)
    GridView mListVideo;
    @BindView(R.id.linear_map)
    LinearLayout mLinearMap;
    @BindView(R.id.text_textdata)
    TextView mTextTextdata;

    /**
     * Drives the image carousel: a tap opens the full-screen gallery at the tapped index, and each
     * image is loaded through Glide into the view the carousel supplies.
     */
    private FindNewImageCycle.ImageCycleViewListener mAdCycleViewListener = new FindNewImageCycle.ImageCycleViewListener() {
        @Override
        public void onImageClick(HomeImageResponse.DataBean info, int position, View view) {

            Intent intent = new Intent(getApplicationContext(), ImagePhotosActivity.class);
            intent.putExtra("position", position);
            // The cast requires the record's image list to be an ArrayList at runtime; otherwise
            // it throws ClassCastException.
            intent.putStringArrayListExtra("imageshow", (ArrayList<String>) mEntity.getData().getHouse_images());
            startActivity(intent);
        }

        @Override
        public void displayImage(String imageURL, final ImageView imageView) {
            // Loads as a Bitmap into a SimpleTarget rather than straight into the view, so
            // goneImage can run once the first real bitmap has arrived.
            Glide.with(getContext())
                    .load(imageURL)
                    .asBitmap()
                    .placeholder(R.mipmap.placeholder_img_300_280)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImageBitmap(resource);
                            // Each loaded image schedules hiding the static banner 500 ms later;
                            // once hidden, later calls change nothing.
                            goneImage();
                        }
                    });
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loupan_info);
        ButterKnife.bind(this);
        // Registers for the tagged modify event; onDestroy unregisters the same instance.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        Utils.count(this, "home_buildingdetails");
        // All extras are optional except id; a missing boolean extra reads as false and a missing
        // string as null.
        isMyPublish = getIntent().getBooleanExtra(EXTRA_IS_MY_PUBLISH, false);
        isComment = getIntent().getBooleanExtra(EXTRA_IS_COMMENT, false);
        clienname = getIntent().getStringExtra("broker_name");
        mobile = getIntent().getStringExtra("customer_count");

        mMProgressDialog = new MProgressDialog(this, true);

        houses_id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        counselor_uid = getIntent().getStringExtra("counselor_uid");
        obj_type = getIntent().getStringExtra("obj_type");

        // house_id and counselor_uid are written to preferences so that other screens opened from
        // here can read them.
        PreferencesUtils.putString(this, "house_id", houses_id);
        PreferencesUtils.putString(this, "counselor_uid", counselor_uid);
        mPosition = getIntent().getIntExtra("position", 0);
        PingLunList pingLunList = new PingLunList();
        // The comment list is requested with object type 0, the same type used for likes,
        // favourites and comments on this page.
        pingLunList.setObject_id(Integer.valueOf(houses_id));
        pingLunList.setObject_type(0);
        http(pingLunList.toString());
        getDataText();

        loupanImg.setOnClickListener(this);

        buttonTuijian.setOnClickListener(this);

        mFenXiang.setOnClickListener(this);

        pan_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result carries favourite state, like count text and comment count text only
                // once the record has loaded; before that no result is set.
                if (mEntity != null && mEntity.getData() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("position", mPosition);
                    intent.putExtra("favorite", mEntity.getData().getIs_favorite());
                    intent.putExtra("is_like", mZanshu.getText().toString());
                    intent.putExtra("commint_count", mPinglunCount.getText().toString());
                    setResult(1010, intent);
                }
                // When opened with type startAd, closing the page also starts MainActivity with
                // operaing set to 3; any other type just finishes.
                if ("startAd".equals(type)) {
                    finish();
                    Intent intent = new Intent(PanXiangqingInfo.this, MainActivity.class);
                    intent.putExtra("operaing", 3);
                    startActivity(intent);
                } else {
                    finish();
                }
            }
        });
        tv_huxing1.setOnClickListener(this);
        tv_pan_value.setOnClickListener(this);
        mHousesName1.setOnClickListener(this);
        mCollect.setOnClickListener(this);
        mFangdai.setOnClickListener(this);
        mShuifei.setOnClickListener(this);
        mWenjianProjec.setOnClickListener(this);
        mWenjianCustom.setOnClickListener(this);
        editTv.setOnClickListener(this);
        showTv.setOnClickListener(this);
        moreLoupan.setOnClickListener(this);
        mMoreZanView.setOnClickListener(this);
        mMoreCommentView.setOnClickListener(this);
        mMoreCommentTv.setOnClickListener(this);
        intentionAgent.setOnClickListener(this);
        intentionCustomer.setOnClickListener(this);

        // The title bar starts fully transparent; initAlphaTitle receives the header image as the
        // reference view, together with a colour resource and an int array.
        titleLayout = findViewById(R.id.title_layout);
        titleLayout.setAlpha(0);
        mScroll.initAlphaTitle(titleLayout, findViewById(R.id.loupan_img),
                getResources().getColor(R.color.green_5fad3a), new int[]{216, 216, 216});

        // Starts the main record load and the likers load; both run again through
        // showNetworkError's retry and through modifyEvent.
        refresh();
        // Giving the back button focus in touch mode keeps the comment EditText from holding focus
        // when the page opens.
        pan_back.setFocusable(true);
        pan_back.setFocusableInTouchMode(true);
        pan_back.requestFocus();
        mListVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mData is not assigned in the shown code. When a video URL is empty or equals one
                // fixed URL string, the real URL is fetched by id through getvideourl; otherwise
                // the stored URL is played directly.
                if (TextUtils.isEmpty(mData.get(position).getVideo_url()) || mData.get(position).getVideo_url().equals("https://oss-cn-shanghai.aliyuncs.com")) {
                    getvideourl(mData.get(position).getVideo_id());
                } else {
                    magnify(mData.get(position).getVideo_url());
                }

            }
        });
        linearZhibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live entry opens only when a record is loaded and it has a live URL;
                // otherwise the tap does nothing.
                if (mEntity.getData() != null) {
                    if (mEntity.getData().getLive_url() != null) {
                        Intent intent = new Intent(PanXiangqingInfo.this, FloorLiveActivity.class);
                        intent.putExtra("info_url", mEntity.getData().getLive_url());
                        startActivity(intent);
                    }
                }
            }
        });
        mTextData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole accumulated video list from getDataText as one Serializable
                // extra.
                Intent intent = new Intent(PanXiangqingInfo.this, VideoDataActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("videodata", (Serializable) mVideoDataBeans);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mTextTextdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PanXiangqingInfo.this, TextDataActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("textdata", (Serializable) mTextContentBeans);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Sends the project id, the two coordinate fields and the loaded project name to the house
        // info screen.
        mLinearHouseinfoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PanXiangqingInfo.this, HouseInfoDataActivity.class);
                intent.putExtra("house_id", houses_id);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longtitude", longtitude);
                intent.putExtra("house_name", mEntity.getData().getHouses_name());
                startActivity(intent);
            }
        });
        mLinearHouseactData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the first house image, or null when the record has none, together with the
                // project id.
                Intent intent = new Intent(PanXiangqingInfo.this, HouseActDataActivity.class);
                intent.putExtra("house_id", houses_id);
                intent.putExtra("house_image", firstHouseImage());
                startActivity(intent);
            }
        });
        mLinearMapMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        inflater = LayoutInflater.from(PanXiangqingInfo.this);
        // initScreen must run before onResume, which attaches the layout listener to the view it
        // finds.
        initScreen();
        // When the dialog's OK is pressed, a record with status -1 reopens the editor with the
        // record and its house types; any other status just closes the dialog.
        dialogFailure = new DeleteHintDialog(this) {
            @Override
            public void okViewClick() {
                if (mEntity.getData().getHouse_status().getCode() == -1) {
                    BuildingParam buildingParam = mEntity.getData();
                    buildingParam.setHouses_addres(mEntity.getData().getDetail_address());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("entity", buildingParam);
                    bundle.putParcelableArrayList("door_mode",
                            (ArrayList) mEntity.getData().getHouse_types());
                    ReadyGo.readyGo(PanXiangqingInfo.this, BuildingOneActivity.class, bundle);
                } else {
                    dialogFailure.dismiss();
                }
            }
        };
    }

    /**
     * Called on request failure or a parse error: it shows the error view, hides the scroll
     * content and makes the title fully opaque. A tap on the error view calls refresh, and restore
     * undoes these changes when a response arrives.
     */
    @Override
    public void showNetworkError() {
        titleLayout.setAlpha(1);
        mNetWorkErrorView.setVisibility(View.VISIBLE);
        mScroll.setVisibility(View.GONE);
        mNetWorkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
    }

    /**
     * Reverses showNetworkError, including resetting the title to transparent; the scroll view's
     * alpha handling takes it from there.
     */
    @Override
    public void restore() {
        titleLayout.setAlpha(0);
        mNetWorkErrorView.setVisibility(View.GONE);
        mScroll.setVisibility(View.VISIBLE);
    }

    /**
     * Takes display width and height and derives keyHeight. Example: a 1920 px tall display gives
     * keyHeight 640, so only a bottom change of more than 640 px counts as the keyboard.
     */
    private void initScreen() {
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = mWindowManager.getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;
        layout = findViewById(R.id.layout);
    }

    /**
     * Uses a new Handler on the main thread each call and hides the banner after 500 ms.
     */
    private void goneImage() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bannerImage.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * Loads the main record with the stored app_id as a Bearer token and the stored phone in the
     * body. The progress dialog opens here and MyStringCallback closes it on either outcome.
     */
    private void reqNetData() {
        mMProgressDialog.show();
        String httpurl = Urls.WEB_SERVER_PATH + "v3/3121/android";
        String app_id = PreferencesUtils.getString(this, "app_id");
        String phone = PreferencesUtils.getString(this, "phone");

        // Without obj_type the request holds only id and phone; with it, the request also carries
        // obj_type and the sys_id extra.
        if (TextUtil.isEmpty(obj_type)) {
            OkHttpUtils.post().url(httpurl)
                    .addHeader("Authorization", "Bearer " + app_id)
                    .addParams("data", new LoupanReqParms(houses_id, phone).toString())
                    .build()
                    .execute(new MyStringCallback());
        } else {
            OkHttpUtils.post().url(httpurl)
                    .addHeader("Authorization", "Bearer " + app_id)
                    .addParams("data", new LoupanReqParms(houses_id, obj_type, getIntent().getStringExtra("sys_id"), phone).toString())
                    .build()
                    .execute(new MyStringCallback());
        }
    }

    /**
     * Result handler for reqNetData; both callbacks close the progress dialog first.
     */
    private class MyStringCallback extends StringCallback {
        @Override
        public void onError(Request request, Exception e) {
            mMProgressDialog.dismiss();
            showNetworkError();
        }

        @Override
        public void onResponse(final String response) {
            // restore runs before parsing, so the content shows again even if the status is not
            // the success value; in that case no view is rebound.
            mMProgressDialog.dismiss();
            restore();
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("status").equals("100000")) {
                    // The same response is parsed twice: Gson fills mEntity for typed getters, and
                    // JSONObject reads individual fields.
                    mEntity = new Gson().fromJson(response, LouPanInfoEntity.class);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // JSONObject.getString throws when a key is missing; the catch below then
                    // shows the error view, leaving views bound earlier in this method as they
                    // are.
                    String houses_name = jsonObject1.getString("houses_name");
                    String price = jsonObject1.getString("price");
                    String address = jsonObject1.getString("address");

                    String return_price = jsonObject1.getString("return_price");
                    String visit_money = jsonObject1.getString("visit_money");
                    String local_event = jsonObject1.getString("local_event");
                    String rate_event = jsonObject1.getString("rate_event");
                    String usp = jsonObject1.getString("usp");
                    String age = jsonObject1.getString("age");
                    String goal = jsonObject1.getString("goal");
                    String budget = jsonObject1.getString("budget");
                    String vocation = jsonObject1.getString("vocation");
                    String info_url = jsonObject1.getString("info_url");
                    String return_rule = jsonObject1.getString("return_rule");

                    String work_location = jsonObject1.getString("work_location");
                    intention_id = jsonObject1.getString("intention_id");
                    String intentional_num = jsonObject1.getString("intentional_num");
                    // Fills the counts on the broker and customer intention buttons from the raw
                    // strings.
                    intentionAgentText.setText(intentional_num + "");
                    String customer_num = jsonObject1.getString("customer_num");
                    jsonObject1.getString("lat");
                    jsonObject1.getString("lng");
                    intentionCustomerText.setText(customer_num + "");
                    mIs_master = jsonObject1.getString("is_master");
                    // The intention row and its divider show only for is_master "1" or "2";
                    // onClick checks the same values for the broker screen.
                    if (mIs_master.equals("1") || mIs_master.equals("2")) {
                        mIntention.setVisibility(View.VISIBLE);
                        mIntention_line.setVisibility(View.VISIBLE);
                    } else {
                        mIntention.setVisibility(View.GONE);
                        mIntention_line.setVisibility(View.GONE);
                    }
                    // Each successful load with a non-zero intention id calls intentionTime, which
                    // starts the five-second timer.
                    if (!intention_id.equals("0")) {
                        intentionTime();
                    }
                    imageArr = jsonObject1.getJSONArray("house_images");
                    //图集
                    if (imageArr.length() > 0) {
                        ImageLoader.getInstance().displayImage(imageArr.get(0).toString(), loupanImg, ImageOption.getListOptions());
                    } else {
                        imageArr.length();
                    }
                    // The project-parameters link and its arrow show only when info_url is
                    // non-empty.
                    if (info_url == null || "".equals(info_url)) {
                        tv_pan_value.setVisibility(View.INVISIBLE);
                        canshuMore.setVisibility(View.INVISIBLE);
                    } else {
                        tv_pan_value.setVisibility(View.VISIBLE);
                        canshuMore.setVisibility(View.VISIBLE);
                    }
                    if (return_rule == null || "".equals(return_rule)) {
                        mHousesName1.setVisibility(View.VISIBLE);
                    } else {
                        mHousesName1.setVisibility(View.VISIBLE);
                    }
                    TextNullUtil.judgeText(localEvent, local_event);
                    housesName.setText(houses_name);
                    price1.setText(price);
                    PanXiangqingInfo.this.address.setText(address);
                    returnPrice.setText(return_price);

                    // Overwrites the raw return_price set just above: return_type "0" shows the
                    // typed return price, and any other value shows the return percentage.
                    if ("0".equals(mEntity.getData().getReturn_type())) {
                        returnPrice.setText(mEntity.getData().getReturn_price());
                    } else {
                        returnPrice.setText(mEntity.getData().getReturn_percentage());
                    }

                    // The live block shows, with its cover image, only when a live URL is present.
                    if (TextUtil.isEmpty(mEntity.getData().getLive_url())) {
                        linearZhibo.setVisibility(View.GONE);
                    } else {
                        linearZhibo.setVisibility(View.VISIBLE);
                        GlideUtils.loadImageView(getContext(), mEntity.getData().getLive_img_url(), mLiveImg);
                    }

                    visitMoney.setText(visit_money);
                    TextNullUtil.judgeText(rateEvent, rate_event);
                    TextNullUtil.judgeText(PanXiangqingInfo.this.age, age);
                    TextNullUtil.judgeText(PanXiangqingInfo.this.usp, usp);
                    TextNullUtil.judgeText(PanXiangqingInfo.this.goal, goal);
                    TextNullUtil.judgeText(PanXiangqingInfo.this.budget, budget);
                    TextNullUtil.judgeText(PanXiangqingInfo.this.vocation, vocation);
                    TextNullUtil.judgeText(workLocation, work_location);
                    TextNullUtil.judgeText(housesName, houses_name);

                    mType.setText(mEntity.getData().getProperty());

                    // Both icons are set from the loaded favourite and like flags; later toggles
                    // change the flags and redraw the same icons.
                    ImageViewChange.getInstance().houseInfocollectchang(PanXiangqingInfo.this, mCollect, mEntity.getData().getIs_favorite());
                    ImageViewChange.getInstance().zanBuilding(PanXiangqingInfo.this, mZan, mEntity.getData().getIs_like());
                    mEntity.getData().getHouse_images();
                    String company_commission = mEntity.getData().getCompany_commission();
                    tvMoneyCoompny.setText(company_commission);

                    // Label with the house-type count. Example: three types give "全部户型3张"; a null
                    // list counts as 0.
                    tv_huxing1.setText("全部户型" + (mEntity.getData().getHouse_types() == null ? 0 : mEntity.getData().getHouse_types().size()) + "张");
                    //保证金
                    baozhengjin.setText(mEntity.getData().getCustom_source() + "");

                    // Zero types hide the whole house-type block; one type fills only the first
                    // slot and hides the second; two or more fill both slots, and the rest are
                    // reachable through the gallery.
                    if (mEntity.getData().getHouse_types() == null || mEntity.getData().getHouse_types().size() == 0) {
                        mHjuxing.setVisibility(View.GONE);
                        mZhulihuxing.setVisibility(View.GONE);
                        view110.setVisibility(View.GONE);

                    } else if (mEntity.getData().getHouse_types().size() == 1) {
                        mHjuxing.setVisibility(View.VISIBLE);
                        mZhulihuxing.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(mEntity.getData().getHouse_types().get(0).getImage(), huxing_Image, ImageOption.getListOptions());
                        tv_huxing_name.setText(mEntity.getData().getHouse_types().get(0).getType());

                        tv_mianji.setText(mEntity.getData().getHouse_types().get(0).getArea());
                        mImageshow2.setVisibility(View.INVISIBLE);
                    } else {
                        mHjuxing.setVisibility(View.VISIBLE);
                        mZhulihuxing.setVisibility(View.VISIBLE);
                        mImageshow1.setVisibility(View.VISIBLE);
                        mImageshow2.setVisibility(View.VISIBLE);

                        view110.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(mEntity.getData().getHouse_types().get(0).getImage(), huxing_Image, ImageOption.getListOptions());
                        ImageLoader.getInstance().displayImage(mEntity.getData().getHouse_types().get(1).getImage(), huxing_Image1, ImageOption.getListOptions());
                        tv_huxing_name.setText(mEntity.getData().getHouse_types().get(0).getType());
                        tv_huxing_name1.setText(mEntity.getData().getHouse_types().get(1).getType());

                        tv_mianji.setText(mEntity.getData().getHouse_types().get(0).getArea());
                        tv_mianji1.setText(mEntity.getData().getHouse_types().get(1).getArea());
                    }

                    // Builds three lists in step, one entry per house type, so index i of image,
                    // title and area describe the same type in the gallery screen.
                    mZhulihuxing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(PanXiangqingInfo.this, HxintgImagePhotosActivity.class);
                            //获取图片list
                            huxingList = mEntity.getData().getHouse_types();
                            imageStrList = new ArrayList<>();
                            ArrayList<String> huXingTitle = new ArrayList<>();
                            ArrayList<String> huXingArea = new ArrayList<>();
                            for (int i = 0; i < huxingList.size(); i++) {
                                imageStrList.add(mEntity.getData().getHouse_types().get(i).getImage());
                                huXingTitle.add(mEntity.getData().getHouse_types().get(i).getType());
                                huXingArea.add(mEntity.getData().getHouse_types().get(i).getArea());
                            }
                            if (imageStrList.size() == 0) return;
                            intent.putStringArrayListExtra("huxing_Image", imageStrList);
                            intent.putStringArrayListExtra("huxing_Title", huXingTitle);
                            intent.putStringArrayListExtra("huxing_Area", huXingArea);
                            startActivity(intent);

                        }
                    });
                    // The label grid is rebuilt with a new adapter on every successful load.
                    mFloorLabelAdapter = new FloorLabelAdapter4(mEntity.getData().getLabels(), PanXiangqingInfo.this);
                    mFloorLabel.setAdapter(mFloorLabelAdapter);

                    // The edit bar shows only when the page was opened as the user's own publish
                    // and the record's uid matches the current user id; otherwise the recommend
                    // button shows.
                    if (isMyPublish && mEntity.getData().getUid().equals(MyApplication.getInstance().getUserId())) {
                        modifyParentView.setVisibility(View.VISIBLE);
                        buttonTuijian.setVisibility(View.GONE);
                    } else {
                        modifyParentView.setVisibility(View.GONE);
                        buttonTuijian.setVisibility(View.VISIBLE);
                    }

                    // For the decorate and finance identities the recommend button is hidden even
                    // if the previous check showed it.
                    if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE
                            || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
                        buttonTuijian.setVisibility(View.GONE);
                    }

                    // The flag is cleared before posting, so only the first load after opening
                    // scrolls; the 200 ms delay leaves time for layout before llPanxiangqing's top
                    // is read.
                    if (isComment) {
                        isComment = false;
                        handler2.postDelayed(runnable, 200);
                    }

                    // Share and favourite icons both show only when is_can_share is "1"; the share
                    // handler checks the same flag again.
                    if ("1".equals(mEntity.getData().getIs_can_share())) {
                        mFenXiang.setVisibility(View.VISIBLE);
                        mCollect.setVisibility(View.VISIBLE);
                    } else {
                        mFenXiang.setVisibility(View.GONE);
                        mCollect.setVisibility(View.GONE);
                    }
                    // Each carousel bean carries only a cover URL; onImageClick reopens the full
                    // list from mEntity, not from these beans.
                    ArrayList<HomeImageResponse.DataBean> mViewpagerRecommenDde = new ArrayList<>();
                    if (mEntity.getData().getHouse_images() != null && mEntity.getData().getHouse_images().size() != 0) {
                        for (int i = 0; i < mEntity.getData().getHouse_images().size(); i++) {
                            HomeImageResponse.DataBean bean = new HomeImageResponse.DataBean();
                            bean.setCover(mEntity.getData().getHouse_images().get(i));
                            mViewpagerRecommenDde.add(bean);
                        }
                    }
                    // The carousel's play button shows only when the record has a video id;
                    // playOnClick fetches that video's URL.
                    if (TextUtils.isEmpty(mEntity.getData().getVideo_id())) {
                        pagerImage.setIsShowVideo(false);
                    } else {
                        pagerImage.setIsShowVideo(true);
                    }
                    pagerImage.setImageResources(mViewpagerRecommenDde, mAdCycleViewListener);
                    pagerImage.setPlayImgOnClick(playOnClick);

                    mHouseInfoTime.setText(mEntity.getData().getOpening_time() + "");
                    mHouseInfoYears.setText(mEntity.getData().getProperty_right_years() + "");
                    mHouseInfoBuilder.setText(mEntity.getData().getDeveloper_name() + "");
                    mHouseInfoSale.setText(mEntity.getData().getCurrent_sale() + "");
                    mHouseInfoCars.setText(mEntity.getData().getCars_rate() + "");
                    // getHouseActivityList runs before setShowTv and isShowMore, and those are
                    // skipped if it throws, because the catch below ends binding.
                    getHouseActivityList(1);
                    setShowTv();
                    isShowMore();
                    mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                }
            } catch (Exception e) {
                // Any exception during binding, including a Gson or JSON error, ends up here and
                // switches to the error view.
                e.printStackTrace();
                showNetworkError();
            }
        }
    }

    public FadingActionBarHelper getFadingActionBarHelper() {
        return mFadingActionBarHelper;
    }

    /**
     * Handles most of the page's taps. The whole switch runs only after a record has loaded;
     * before that every tap listed here does nothing.
     */
    @Override
    public void onClick(View view) {
        if (mEntity.getData() != null) {
            switch (view.getId()) {
                case R.id.all_comment_tv:
                    Intent intent = new Intent(this, HousesCommentActivity.class);
                    intent.putExtra("object_type", houses_id + "");
                    startActivity(intent);
                    break;
                case R.id.button_tuijian:
                    // Opens the recommend screen with the project name, then finishes this page,
                    // so the user does not come back here from it.
                    if (getStatus()){
                        if (housesName.getText().toString() != null) {
                            Utils.count(this, "home_buildingdetailsrecommendcustomers");

                            Intent intent1 = new Intent(this, RecommendFloorClientActivity.class);
                            intent1.putExtra("loupan_name", housesName.getText());
                            // Rewrites the stored house id from the loaded record and stores
                            // counselor_uid again before the recommend screen reads them.
                            PreferencesUtils.putString(this, "house_id", mEntity.getData().getHouses_id());
                            PreferencesUtils.putString(this, "counselor_uid", counselor_uid);

                            if (!TextUtils.isEmpty(clienname)) {
                                intent1.putExtra("broker_name", clienname);
                            }
                            if (!TextUtils.isEmpty(mobile)) {
                                intent1.putExtra("customer_count", mobile);
                            }
                            startActivity(intent1);
                            finish();
                        }
                    }
                    break;
                case R.id.edit_tv:
                    // A missing status ends the handler silently; the show_tv case does the same.
                    if (mEntity.getData().getHouse_status() == null) {
                        return;
                    }
                    int code = mEntity.getData().getHouse_status().getCode();
                    // Codes -1, -3 and 3 open the editor with the current record and its house
                    // types; code 0 shows the audit notice; other codes do nothing.
                    if (code == -1
                            || code == -3
                            || code == 3) {
                        BuildingParam buildingParam = mEntity.getData();
                        buildingParam.setHouses_addres(mEntity.getData().getDetail_address());
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("entity", buildingParam);
                        bundle.putParcelableArrayList("door_mode",
                                (ArrayList) mEntity.getData().getHouse_types());
                        ReadyGo.readyGo(this, BuildingOneActivity.class, bundle);
                    } else if (code == 0) {
                        dialogFailure.setContent(getString(R.string.audit_hint));
                        dialogFailure.show();
                    }
                    break;
                case R.id.fangdai:
                    Intent intent1 = new Intent(this, CalculatorActivity.class);
                    intent1.putExtra("uid", "0");
                    startActivity(intent1);
                    break;
                case R.id.houses_name1:
                    if (getStatus()) {
                        Intent intent2 = new Intent(this, BrokerageRuleActivity.class);
                        intent2.putExtra("return_rule", mEntity.getData().getReturn_rule());
                        startActivity(new Intent(intent2));
                    }
                    break;
                case R.id.imageView10:
                    if (getStatus()) {
                        if (mEntity.getData() != null)
                            if (mEntity.getData().getIs_favorite() == 0) {
                                AddCollectionParam addCollectionParam = new AddCollectionParam();
                                addCollectionParam.setObject_id(Integer.valueOf(mEntity.getData().getHouses_id()));
                                addCollectionParam.setType(0);
                                // Adding goes through the Collect helper with the stored app_id;
                                // removing uses delect_collect below, which also posts an EventBus
                                // event.
                                Collect.getInstance().http("v3/3115/android",
                                        PreferencesUtils.getString(this, "app_id", ""),
                                        addCollectionParam.toString(),
                                        this);
                                mEntity.getData().setIs_favorite(1);
                                ImageViewChange.getInstance().houseInfocollectchang(PanXiangqingInfo.this, mCollect, mEntity.getData().getIs_favorite());
                            } else if (mEntity.getData().getIs_favorite() == 1) {
                                delect_collect(Integer.valueOf(mEntity.getData().getHouses_id()));
                                mEntity.getData().setIs_favorite(0);
                                ImageViewChange.getInstance().houseInfocollectchang(PanXiangqingInfo.this, mCollect, mEntity.getData().getIs_favorite());
                            }
                    }
                    break;
                case R.id.imageView11:
                    if (getStatus()) {
                        if (mEntity.getData() != null) {
                            if ("1".equals(mEntity.getData().getIs_can_share())) {
                                // The share popup gets the share text, project name, a share link
                                // with the project id and an MD5 of the stored phone, the first
                                // house image and the stored broker uid. The image is read with
                                // get(0), so the record needs at least one image.
                                new PopHouseShare(
                                        PanXiangqingInfo.this,
                                        mEntity.getData().getEw_content(),
                                        mEntity.getData().getHouses_name(),
                                        "http://app.example/wechat/houses_share?houses_id=" + mEntity.getData().getHouses_id()
                                                + "&uid=" + CommonUtil.md5(PreferencesUtils.getString(this, "phone")),
                                        mEntity.getData().getHouse_images().get(0),
                                        "buliding", PreferencesUtils.getString(this, "broker_uid"),
                                        mEntity.getData().getHouses_id(),  "image").show(mFenXiang);
                            } else {
                                To.toast("上架楼盘才可分享哦");
                            }
                        }
                    }
                    break;
                case R.id.intention_agent:
                    if (getStatus()) {
                        // The broker intention list opens only for is_master "1" or "2"; other
                        // values show a toast.
                        if (mIs_master.equals("1") || mIs_master.equals("2")) {
                            Intent intent3 = new Intent(this, IntentionBrokerActivity.class);
                            intent3.putExtra("house_id", houses_id + "");
                            intent3.putExtra("is_master", mEntity.getData().getIs_master());
                            startActivity(intent3);
                        } else {
                            To.toast("暂无查看权限");
                        }
                    }
                    break;
                case R.id.intention_customer:
                    if (getStatus()) {
                        // The customer intention list also allows is_master "0", so it is open to
                        // one more role than the broker list.
                        if (mIs_master.equals("0") || mIs_master.equals("1") || mIs_master.equals("2")) {
                            Intent intent4 = new Intent(this, IntentionClientActivity.class);
                            intent4.putExtra("house_id", houses_id + "");
                            intent4.putExtra("is_master", mEntity.getData().getIs_master());
                            startActivity(intent4);
                        } else {
                            To.toast("暂无查看权限");
                        }
                    }
                    break;
                case R.id.loupan_img:
                    if (mEntity.getData() != null) {
                        Intent intent5 = new Intent(this, ImagePhotosActivity.class);
                        // The gallery opens only when the record has at least one image; the same
                        // ArrayList cast rule applies as in the carousel.
                        if (mEntity != null && mEntity.getData().getHouse_images().size() != 0) {
                            intent5.putStringArrayListExtra("imageshow", (ArrayList<String>) mEntity.getData().getHouse_images());
                            startActivity(intent5);
                        }
                    }
                    break;

                case R.id.more_loupan:
                    // The usage count is logged on every tap, even when getStatus then stops the
                    // navigation.
                    Utils.count(getContext(), "hotpush_propertymoreproperties");
                    if (getStatus()) {
                        Intent intent6 = new Intent(this, HomeSecondLevelActivity.class);
                        startActivity(intent6);
                    }
                    break;
                case R.id.more_zan_view:
                    Intent i2 = new Intent(this, HousesPraiseActivity.class);
                    i2.putExtra("object_type", mEntity.getData().getHouses_id() + "");
                    startActivity(i2);
                    break;
                case R.id.show_tv:
                    if (mEntity.getData().getHouse_status() == null) {
                        return;
                    }
                    // On success, putting the listing away moves the local status to 0 and taking
                    // it off sale moves it to -3; both relabel the button through setShowTv
                    // without reloading.
                    PublishPresenter presenter = new PublishPresenterImpl(activityAssistMethods, new PublishCallbackImpl() {
                        @Override
                        public void buildingPubAwaySuc() {
                            super.buildingPubAwaySuc();
                            mEntity.getData().getHouse_status().setCode(0);
                            setShowTv();
                        }

                        @Override
                        public void buildingSoldOutSuc() {
                            super.buildingSoldOutSuc();
                            mEntity.getData().getHouse_status().setCode(-3);
                            setShowTv();
                        }
                    });
                    // code is the variable declared in the edit_tv case: the switch body is one
                    // scope, so it is assigned here before its first use on this path.
                    code = mEntity.getData().getHouse_status().getCode();
                    // Code -3 requests put-away, 3 requests sold-out, and 0 and -1 only show a
                    // dialog.
                    if (code == -3) {
                        presenter.updateBuildingPutAway(mEntity.getData().getHouses_id());
                    } else if (code == 3) {
                        presenter.updateBuildingSoldOut(mEntity.getData().getHouses_id());
                    } else if (code == 0) {
                        dialogFailure.setContent("小安正在审核中，审核通过后将自动上架，请耐心等待，如有疑问请致电：400-000-0000");
                        dialogFailure.show();
                    } else if (code == -1) {
                        dialogFailure.setContent("很遗憾，您的楼盘审核失败，请重新编辑楼盘信息，如有疑问请致电：400-000-0000");
                        dialogFailure.setOkText("重新编辑");
                        dialogFailure.show();
                    }
                    break;
                case R.id.shuifei:
                    Intent intentshui = new Intent(this, CalculatorActivity.class);
                    intentshui.putExtra("uid", "1");
                    startActivity(intentshui);
                    break;
                case R.id.tv_huxing1:
                    if (mEntity.getData() != null) {
                        Intent intent7 = new Intent(this, HxintgImagePhotosActivity.class);

                        // Same gallery data as the main house-type block: three index-aligned
                        // lists, and nothing opens when there are no types.
                        huxingList = mEntity.getData().getHouse_types();
                        imageStrList = new ArrayList<>();
                        ArrayList<String> huXingTitle = new ArrayList<>();
                        ArrayList<String> huXingArea = new ArrayList<>();
                        for (int i = 0; i < huxingList.size(); i++) {
                            imageStrList.add(mEntity.getData().getHouse_types().get(i).getImage());
                            huXingTitle.add(mEntity.getData().getHouse_types().get(i).getType());
                            huXingArea.add(mEntity.getData().getHouse_types().get(i).getArea());
                        }
                        System.err.println("imageStrList.size()=" + imageStrList.size());
                        if (imageStrList.size() == 0) return;
                        intent7.putStringArrayListExtra("huxing_Image", imageStrList);
                        intent7.putStringArrayListExtra("huxing_Title", huXingTitle);
                        intent7.putStringArrayListExtra("huxing_Area", huXingArea);
                        startActivity(intent7);
                    }
                    break;
                case R.id.tv_pan_value:
                    Intent intent8 = new Intent(this, FloorParameterActivity.class);
                    intent8.putExtra("info_url", mEntity.getData().getInfo_url());
                    startActivity(new Intent(intent8));
                    break;
                case R.id.wenjian_custom:
                    // Both document buttons open the same screen for this project; type 2 here and
                    // type 1 for the project button choose which set it shows.
                    Intent intentcutsom = new Intent(this, DocumentActivity.class);
                    intentcutsom.putExtra("house_id", houses_id);
                    intentcutsom.putExtra("type", 2);
                    startActivity(intentcutsom);
                    break;

                case R.id.wenjian_projec:
                    Intent intentproject = new Intent(this, DocumentActivity.class);
                    intentproject.putExtra("house_id", houses_id);
                    intentproject.putExtra("type", 1);
                    startActivity(intentproject);
                    break;
                default:
            }
        }
    }

    /**
     * Returns a new seven-element array on each call; the last three entries are the same
     * drawable.
     */
    public int[] getIcons() {
        return new int[]{
                R.drawable.bg_home,
                R.drawable.bg_find,
                R.drawable.bg_publish,
                R.drawable.bg_message,
                R.drawable.bg_me,
                R.drawable.bg_message,
                R.drawable.bg_message,
        };
    }

    /**
     * Five-second repeater used only by intentionTime; all the work happens in onFinish.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Calls intentionTime, which starts this timer again, so the loop runs until onDestroy
            // cancels it.
            intentionTime();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * Starts the next five-second countdown, then sends the current intention id; the response
     * goes only to the base subscriber's onNext.
     */
    private void intentionTime() {
        time.start();
        mParams.clear();
        mParams.put("id", intention_id + "");
        NetWork.json("v3/3802/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);

            }
        });
    }

    /**
     * The more-projects icon shows only when the find_zhaofsng extra equals hot.
     */
    private void isShowMore() {
        String ac = getIntent().getStringExtra("find_zhaofsng");
        if (ac != null && ac.equals("hot")) {
            moreLoupan.setVisibility(View.VISIBLE);
        } else {
            moreLoupan.setVisibility(View.GONE);
        }
    }

    /**
     * Maps status -3, 3, 0 and -1 to four button labels; a null status or any other code leaves
     * the previous text unchanged.
     */
    private void setShowTv() {
        if (mEntity.getData().getHouse_status() != null) {
            int code = mEntity.getData().getHouse_status().getCode();
            if (code == -3) {
                showTv.setText("上架");
            } else if (code == 3) {
                showTv.setText("下架");
            } else if (code == 0) {
                showTv.setText("审核中");
            } else if (code == -1) {
                showTv.setText("审核失败");
            }
        }
    }

    /**
     * Opens the report popup anchored at the hotline text, with type "0" and the project id parsed
     * as an int.
     */
    @OnClick(R.id.hot_line_telephone)
    void jubao() {
        if (getStatus()){
            PopupUtils.showJuBao(this, mHotLineTelephone, "0", Integer.valueOf(mEntity.getData().getHouses_id()));
        }

    }

    /**
     * Flips the like flag and icon before the server answers. 0 sends the like request; any other
     * value sends the unlike request. Either request refreshes the likers row when it succeeds.
     */
    @OnClick(R.id.zan)
    void zan() {
        if (getStatus()) {
            if (mEntity.getData().getIs_like() == 0) {
                dianZan(Integer.valueOf(mEntity.getData().getHouses_id()));
                mEntity.getData().setIs_like(1);
                ImageViewChange.getInstance().zanBuilding(PanXiangqingInfo.this, mZan, 1);
            } else {
                changeZan(Integer.valueOf(mEntity.getData().getHouses_id()));
                mEntity.getData().setIs_like(0);
                ImageViewChange.getInstance().zanBuilding(PanXiangqingInfo.this, mZan, 0);
            }
        }
    }

    /**
     * Opens or closes the comment bar, based on flage. Opening clears the text, focuses the input
     * and toggles the keyboard; closing hides the bar, shows the recommend button again and clears
     * the text.
     */
    @OnClick(R.id.pinglun)
    void pinLun() {
        if (getStatus()) {
            if (!flage) {
                mContent.setText("");
                mComment.setVisibility(View.VISIBLE);
                buttonTuijian.setVisibility(View.GONE);
                mContent.setFocusable(true);
                mContent.setFocusableInTouchMode(true);
                mContent.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) PanXiangqingInfo.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's state, so it shows it only if the keyboard
                // was hidden at that moment.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                flage = true;
            } else {
                mComment.setVisibility(View.GONE);
                buttonTuijian.setVisibility(View.VISIBLE);
                flage = false;
                mContent.setFocusable(false);
                mContent.setFocusableInTouchMode(false);
                mContent.setText("");
            }
        }
    }

    /**
     * Blank input only shows a toast. Otherwise the text is posted and the bar is hidden at once;
     * the list itself updates only when the helper sends message 19999 to mHandler.
     */
    @OnClick(R.id.send)
    void send() {
        if (TextUtil.isEmpty(mContent.getText().toString())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            AddPingLun addPingLun = new AddPingLun();
            contents = mContent.getText().toString();
            addPingLun.setContent(mContent.getText().toString());
            addPingLun.setObject_id((Integer.valueOf(mEntity.getData().getHouses_id())));
            addPingLun.setObject_type("0");

            // The comment helper is given mHandler so it can report success back on the main
            // thread.
            PingLun.getInstance().http("v3/3108/android", PreferencesUtils.getString(PanXiangqingInfo.this, "app_id", ""),
                    addPingLun.toString(), PanXiangqingInfo.this, mEntity.getData().getHouses_id(), mHandler);
            mComment.setVisibility(View.GONE);
            buttonTuijian.setVisibility(View.VISIBLE);
            mContent.setText("");
        }
    }

    /**
     * Created during construction on the main thread, so messages are handled there. Only what ==
     * 19999 triggers any work.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 19999) {
                flage = false;
                PingLunListEntity.DataEntity dataEntity = new PingLunListEntity.DataEntity();
                dataEntity.setContent(contents);
                dataEntity.setBroker_name(PreferencesUtils.getString(PanXiangqingInfo.this, "stage_name"));
                // When a local list exists, the new comment goes to its front instead of the list
                // being fetched again; otherwise the list is fetched. Only content and broker name
                // are filled. contents holds the text captured in send, because mContent is
                // cleared right after posting.
                if (mPingLunListEntity != null && mPingLunListEntity.getData() != null) {
                    mPingLunListEntity.getData().add(0, dataEntity);
                    pingLunListView(mPingLunListEntity.getData());
                } else {
                    PingLunList pingLunList = new PingLunList();
                    pingLunList.setObject_id(Integer.valueOf(houses_id));
                    pingLunList.setObject_type(0);
                    http(pingLunList.toString());
                }
                ToastUtils.show("评论成功");
            }
        }
    };

    /**
     * Fetches the comment list for the given request body. On success it stores the entity for
     * mHandler and renders it; on failure the existing list stays as it is.
     */
    private void http(String date) {
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3109/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString
                (this, "app_id")).addParams("data", date).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        mPingLunListEntity = new Gson().fromJson(response, PingLunListEntity.class);
                        pingLunListView(mPingLunListEntity.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    /**
     * Shows at most seven comments. Example: 10 comments show the first 7 and the more link reads
     * "点击查看全部10条评论"; 7 or fewer hide the link. A null or empty list shows the no-comments text.
     */
    private void pingLunListView(List<PingLunListEntity.DataEntity> list) {
        List<PingLunListEntity.DataEntity> showCommentList;
        if (list != null && list.size() > 7) {
            mMoreCommentView.setVisibility(View.VISIBLE);
            mMoreCommentTv.setText("点击查看全部" + list.size() + "条评论");
            showCommentList = list.subList(0, 7);
        } else {
            mMoreCommentView.setVisibility(View.GONE);
            showCommentList = list;
        }
        // A new adapter is built on every render, so an added comment appears without calling
        // notifyDataSetChanged.
        mPingLunAdapter = new PinglunAdapter(this, showCommentList);
        mPinglunList.setAdapter(mPingLunAdapter);
        if (list != null && list.size() > 0) {
            mTextNoPinglun.setVisibility(View.GONE);
            mPinglunList.setVisibility(View.VISIBLE);
        } else {
            mTextNoPinglun.setVisibility(View.VISIBLE);
            mPinglunList.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a like for the given id with object type 0. On success it sends message 100020 to
     * mHandler and then reloads the likers row through showdianzan.
     */
    private void dianZan(final int id) {
        ChangeZanParams changeZanParams = new ChangeZanParams();
        changeZanParams.setObject_id(id);
        changeZanParams.setObject_type(0);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3148/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", changeZanParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                Message msg = new Message();
                                msg.what = 100020;
                                mHandler.sendMessage(msg);
                                showdianzan(id);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Same shape as dianZan but sends the unlike request; success also reloads the likers row.
     */
    private void changeZan(final int id) {
        ChangeZanParams changeZanParams = new ChangeZanParams();
        changeZanParams.setObject_id(id);
        changeZanParams.setObject_type(0);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3149/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", changeZanParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                Message msg = new Message();
                                msg.what = 100020;
                                mHandler.sendMessage(msg);
                                showdianzan(id);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reloads the liker names after a like or unlike. Names are joined with "、", e.g. A, B, C
     * become "A、B、C"; an empty list shows the no-likes text. Unlike show_like, it does not change
     * the total line or the more link.
     */
    private void showdianzan(final int id) {
        ChangeZanParams changeZanParams = new ChangeZanParams();
        changeZanParams.setObject_id(id);
        changeZanParams.setObject_type(0);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3185/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", changeZanParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                DianZanPeopleEntity dianZanPeopleEntity = new Gson().fromJson(response, DianZanPeopleEntity.class);
                                List<DianZanPeopleEntity.DataEntity> list = dianZanPeopleEntity.getData();
                                if (list.size() > 0) {
                                    StringBuffer buffer = new StringBuffer();
                                    for (int i = 0; i < list.size(); i++) {
                                        if (i == list.size() - 1) {
                                            buffer.append(list.get(i).getName());
                                        } else {
                                            buffer.append(list.get(i).getName() + "、");
                                        }
                                    }
                                    mShowLike.setText(buffer.toString());
                                    mShowLike.setVisibility(View.VISIBLE);
                                    mTextNoLike.setVisibility(View.GONE);
                                } else {
                                    mShowLike.setVisibility(View.GONE);
                                    mTextNoLike.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the unfavourite request. On success it posts the id as a string under
     * building_del_favor so list screens can drop the project, and shows a toast.
     */
    private void delect_collect(final int ids) {
        DelectCollectParams delectCollectParams = new DelectCollectParams();
        delectCollectParams.setObject_id(ids);
        delectCollectParams.setObject_type(0);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3039/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", delectCollectParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                EventBus.getDefault().post("" + ids, "building_del_favor");
                                ToastMessage.showToast(PanXiangqingInfo.this, "取消收藏");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the likers when the page opens or refreshes. It fills the name line and also the total
     * line, built from the last name and the count, e.g. C and 3 give "C等3人觉得此楼盘很赞".
     */
    private void show_like() {
        ChangeZanParams changeZanParams = new ChangeZanParams();
        changeZanParams.setObject_id(Integer.valueOf(houses_id));
        changeZanParams.setObject_type(0);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3185/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", changeZanParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                DianZanPeopleEntity dianZanPeopleEntity = new Gson().fromJson(response, DianZanPeopleEntity.class);
                                List<DianZanPeopleEntity.DataEntity> list = dianZanPeopleEntity.getData();
                                if (list.size() > 0) {
                                    StringBuffer buffer = new StringBuffer();
                                    for (int i = 0; i < list.size(); i++) {
                                        if (i == list.size() - 1) {
                                            buffer.append(list.get(i).getName());
                                        } else {
                                            buffer.append(list.get(i).getName() + "、");
                                        }
                                    }
                                    mShowLike.setText(buffer.toString());
                                    mShowLike.setVisibility(View.VISIBLE);
                                    mTextNoLike.setVisibility(View.GONE);
                                    String substring = list.get(list.size() - 1).getName();
                                    mAllZanTv.setText(substring + "等" + list.size() + "人觉得此楼盘很赞");

                                    // Posting to the view makes the ellipsis check run after the
                                    // new text has been laid out; before that getLayout can still
                                    // return null or the old layout.
                                    mShowLike.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Layout layout = mShowLike.getLayout();
                                            if (layout != null) {
                                                /* 检查最后一行的Text中是否有省略的Text*/
                                                if (layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                                                    mMoreZanView.setVisibility(View.VISIBLE);
                                                } else {
                                                    mMoreZanView.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    mShowLike.setVisibility(View.GONE);
                                    mTextNoLike.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Runs when the edit flow posts the building-modify event; refresh reloads the record and
     * likers so the page shows the edited data.
     */
    @Subscriber(tag = "MyPublishPresenterImpl_building_modify")
    private void modifyEvent(String message) {
        refresh();
    }

    /**
     * Reloads the main record and the likers only; comments, video and text material and the
     * activity list are not requested again here.
     */
    private void refresh() {
        reqNetData();
        show_like();
    }

    @Override
    protected void onResume() {
        // layout was assigned in initScreen during onCreate, so it is set by the time this runs.
        super.onResume();
        layout.addOnLayoutChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Unregisters from EventBus, drops the material subscription and stops the repeating intention
     * timer; any exception from cancel is swallowed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        mSubscriptions.unsubscribe();
        try {
            time.cancel();
        } catch (Exception e) {
        }
    }

    /**
     * Treats a bottom change larger than keyHeight as the keyboard. Example: keyHeight 640 and
     * bottom going from 1920 to 1100 (820 px) shows the comment bar; the reverse change hides it.
     * Changes where either bottom is 0 are ignored.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            // 软键盘弹起
            mComment.setVisibility(View.VISIBLE);
            buttonTuijian.setVisibility(View.GONE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            // 软键盘收起
            mComment.setVisibility(View.GONE);
            buttonTuijian.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes every activity result to the share helper after the default handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareUitls.getInstance().umengback(this, requestCode, resultCode, data);
    }

    /**
     * Returns UserUtils.checkAndShowDialog's result for this page, anchored at the recommend
     * button; guarded actions go ahead only when it is true.
     */
    public boolean getStatus() {
        return UserUtils.checkAndShowDialog(this, buttonTuijian);
    }

    /**
     * Asks the video presenter for a playable URL by video id; the callback below passes the
     * result to magnify.
     */
    public void getvideourl(String ids) {
        VideoPresenterImpl videoPresenter = new VideoPresenterImpl(callback);
        videoPresenter.getid(ids);
    }

    VideoVallback callback = new VideoVallbackImpl() {
        @Override
        public void videourl(String url) {
            magnify(url);

        }
    };

    /**
     * Opens the full-screen player with the given URL as VIDEO_URL.
     */
    public void magnify(String videoPath) {
        Intent intent = new Intent(PanXiangqingInfo.this, FloorVideoActivity.class);
        intent.putExtra("VIDEO_URL", videoPath);
        startActivity(intent);
    }

    /**
     * Lets PublishPresenterImpl reach this activity as its Context for the put-away and sold-out
     * requests.
     */
    ActivityAssistMethods activityAssistMethods = new ActivityAssistMethodsImpl() {
        @Override
        public Context getContext() {
            return PanXiangqingInfo.this;
        }
    };

    /**
     * The back key mirrors the back button's navigation, including the startAd case, but sets no
     * result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("startAd".equals(type)) {
                finish();
                Intent intent = new Intent(PanXiangqingInfo.this, MainActivity.class);
                intent.putExtra("operaing", 3);
                startActivity(intent);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    View.OnClickListener playOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getvideourl(mEntity.getData().getVideo_id());
        }
    };

    /**
     * Loads the video and text material for the project in one request with type all. Results are
     * appended to the shared lists; onCreate is the only caller shown, so they are filled once.
     */
    public void getDataText() {
        if (mParams != null) {
            mParams.clear();
        }
        mParams.put("house_id", houses_id);
        mParams.put("type", "all");
        Subscription subscription = NetWork.json("v3/5111/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String response) {
                VideoImageEntity videoImageEntity = FastJsonUtils.json2Bean(response, VideoImageEntity.class);
                mVideoDataBeans.addAll(videoImageEntity.getVideo_data());
                mTextContentBeans.addAll(videoImageEntity.getText_content());
                if (mVideoDataBeans.size() > 0){
                    mLinearVideodata.setVisibility(View.VISIBLE);
                    ViewPagerVideoAdapter viewPagerVideoAdapter = new ViewPagerVideoAdapter(PanXiangqingInfo.this, mVideoDataBeans);
                    // The offscreen limit equals the item count, so every page stays created; a
                    // negative margin makes neighbouring pages overlap by 400 px for the gallery
                    // transformer.
                    mVpMainPager.setOffscreenPageLimit(mVideoDataBeans.size());
                    mVpMainPager.setPageMargin(-400);
                    mVpMainPager.setAdapter(viewPagerVideoAdapter);
                    mVpMainPager.setPageTransformer(false, new GalleryTransformer());
                    // With more than two items the pager jumps to item 1000000. ViewPager clamps
                    // that index to the adapter's count minus one, so where it lands depends on
                    // the count the adapter reports.
                    if (mVideoDataBeans.size()>2) {
                        mVpMainPager.setCurrentItem(1000000);
                    }else {
                        mVpMainPager.setCurrentItem(0);
                    }
                    // The indicator gets the real item count, not the pager's position range.
                    mIndicator.setViewPager(mVpMainPager, mVideoDataBeans.size());

                }else {
                    mLinearVideodata.setVisibility(View.GONE);
                }
                if (mTextContentBeans.size() > 0){
                    mLinearTextdata.setVisibility(View.VISIBLE);
                    ViewPagerTextAdapter viewPagerTextAdapter = new ViewPagerTextAdapter(PanXiangqingInfo.this, mTextContentBeans);
                    mVpMainPagerText.setOffscreenPageLimit(mTextContentBeans.size());
                    mVpMainPagerText.setPageMargin(-400);
                    mVpMainPagerText.setAdapter(viewPagerTextAdapter);
                    mVpMainPagerText.setPageTransformer(false, new GalleryTransformer());
                    if (mTextContentBeans.size()>2) {
                        mVpMainPagerText.setCurrentItem(1000000);
                    }else {
                        mVpMainPagerText.setCurrentItem(0);
                    }
                    mIndicatorText.setViewPager(mVpMainPagerText, mTextContentBeans.size());
                }else {
                    mLinearTextdata.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
        mSubscriptions.add(subscription);
    }

    /**
     * The adapter is rebuilt over the shared mDataListBean with the first house image, if any.
     * That list is replaced by only the first entry of the response.
     */
    private void getHouseActivityList(int p) {
        mIs_master.equals("1");
        // The adapter is created and attached before the request, so the list is shown at once and
        // filled when the response arrives.
        mAdapter = new HouseActListAdapter(this, mDataListBean, true, true, firstHouseImage(), houses_id);
        mListHouseAct.setAdapter(mAdapter);
        mAdapter.setOnListener(wHeadLineCallBack);
        // Reuses the shared map, overwriting whatever an earlier request put in it.
        mParams.clear();
        mParams.put("page", p);
        mParams.put("house_id", houses_id);
        NetWork.json("v3/3425/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                HoustActListEntity entity = FastJsonUtils.json2Bean(s, HoustActListEntity.class);
                // The list is cleared before checking the response, so an empty response also
                // empties the adapter and hides the activity block.
                mDataListBean.clear();
                if (entity.getData().size() > 0) {
                    mDataListBean.add(entity.getData().get(0));
                    mLinearHouseact.setVisibility(View.VISIBLE);
                } else {
                    mLinearHouseact.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Returns the first house image, or null when the list is null or empty. It reads
     * mEntity.getData() without a check, so a record must already be loaded.
     */
    private String firstHouseImage() {
        List<String> images = mEntity.getData().getHouse_images();
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    /**
     * Callbacks from the activity list. Only delete and video playback do work here; the others do
     * nothing or only call the base method.
     */
    private WHeadLineCallBack wHeadLineCallBack = new WHeadLineCallBack() {
        @Override
        public void onHeadClick(int position) {
            super.onHeadClick(position);
        }

        @Override
        public void onComments(int position) {
        }

        @Override
        public void onShare(int position) {
        }

        @Override
        public void onShowDelete(final int position, View view) {
            // Confirming the dialog deletes the activity at that position and then reloads page 1,
            // which refreshes the single-entry list.
            DeleteHintDialog deleteHintDialog = new DeleteHintDialog(getContext()) {
                @Override
                public void okViewClick() {
                    mParams.clear();
                    // The id is read from mDataListBean at confirm time, so the position must
                    // still match the list shown when the dialog opened.
                    mParams.put("id", mDataListBean.get(position).getId());
                    mParams.put("house_id", houses_id);
                    NetWork.json("v3/3426/android", mParams).subscribe(new CusSubsciber<String>() {
                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            ToastUtils.show("删除成功");
                            getHouseActivityList(1);

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
                }
            };
            // The dialog can only be closed through its buttons: back and outside taps are
            // disabled.
            deleteHintDialog.setCancelable(false);
            deleteHintDialog.setCanceledOnTouchOutside(false);
            deleteHintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            deleteHintDialog.setOkText("确认删除");
            deleteHintDialog.setContent("确认删除?");
            deleteHintDialog.show();
        }

        @Override
        public void onJumpDetailed(int position) {
        }

        @Override
        public void onVideoPlayer(int position) {
            super.onVideoPlayer(position);
            // Same URL rule as the video grid: an empty URL, or one equal to the fixed URL string,
            // is resolved by id first; otherwise it plays directly.
            if (TextUtils.isEmpty(mDataListBean.get(position).getVideo_url()) || mDataListBean.get(position).getVideo_url().equals("https://oss-cn-shanghai.aliyuncs.com")) {
                getvideourl(mDataListBean.get(position).getVideo_id());
            } else {
                magnify(mDataListBean.get(position).getVideo_url());
            }
        }
    };

    private void showMap(double latt, double lngt,String build_name) {
    }

}
