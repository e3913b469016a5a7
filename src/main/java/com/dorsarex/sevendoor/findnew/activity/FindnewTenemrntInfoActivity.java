/*
 * Shows the detail screen for one rental or wanted-rental listing, loaded by id from intent extras
 * or from a deep link's "id" query parameter. onCreate reads the id and type, then init binds the
 * views and calls refresh, which asks the FindPresenter for the house detail and the first page of
 * comments. Both results come back through the FindCallbackImpl in callback, which fills the
 * labels, image carousel, facility tags, favourite and like state, and the comment list. Scroll
 * events from AlphaTitleScrollView add or remove a floating comment bar through WindowManager,
 * placed using sizes measured in onWindowFocusChanged. Root layout height changes, read as the
 * soft keyboard opening or closing, swap the bottom action bar for the comment input. Most click
 * handlers read mHouseInfoEntity, which holds an empty HouseInfoEntity until the detail request
 * succeeds.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.commonality.base.AddPingLun;
import com.dorsarex.sevendoor.commonality.base.HouseInfoEntity;
import com.dorsarex.sevendoor.commonality.base.HouseInfoParam;
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;
import com.dorsarex.sevendoor.commonality.utils.DpUtils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.findnew.adapter.FindnewPinglunAdapter;
import com.dorsarex.sevendoor.findnew.popupwindow.PopupUtils;
import com.dorsarex.sevendoor.findnew.uiutile.AlphaTitleScrollView;
import com.dorsarex.sevendoor.findnew.uiutile.ChoucangHttp;
import com.dorsarex.sevendoor.findnew.uiutile.FindNewImageCycle;
import com.dorsarex.sevendoor.findnew.uiutile.FlowLayout;
import com.dorsarex.sevendoor.findnew.uiutile.InfoUtil;
import com.dorsarex.sevendoor.findnew.uiutile.PinglunParams;
import com.dorsarex.sevendoor.findnew.uiutile.PinglunUitl;
import com.dorsarex.sevendoor.findnew.uiutile.Sharefindnew;
import com.dorsarex.sevendoor.home.HomeImageResponse;
import com.dorsarex.sevendoor.houses.activity.FloorVideoActivity;
import com.dorsarex.sevendoor.publish.activity.PublishRentHouseActivity;
import com.dorsarex.sevendoor.publish.callback.FindCallback;
import com.dorsarex.sevendoor.publish.callback.FindCallbackImpl;
import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.callback.impl.VideoVallbackImpl;
import com.dorsarex.sevendoor.publish.entity.param.RentHouseParam;
import com.dorsarex.sevendoor.publish.presenter.FindPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.FindPresenterImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.VideoPresenterImpl;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 租房/求租详情
 */
public class FindnewTenemrntInfoActivity extends BaseActivity implements AlphaTitleScrollView.OnScrollListener, View.OnLayoutChangeListener, View.OnClickListener {

    /**
     * Comment list, fed by mPingLunAdapter over listPinglun.
     */
    private NoScrollListview listview;
    /**
     * Listing id sent with the detail, comment, favourite, like and report requests and with the
     * share popup; the extras path defaults it to 0.
     */
    private int id;
    /**
     * 1 when the listing is favourited, 0 otherwise; seeded from the detail response, then flipped
     * locally on each favourite tap.
     */
    int isFavor = 0;

    /**
     * Created again on every message tap, used only to look up or insert the broker's chat contact
     * row.
     */
    private DbUtils mDbUtils;
    /**
     * 1 when liked, 0 otherwise; seeded from the detail response and flipped locally on each like
     * tap.
     */
    int islike = 0;
    private TextView twoinfoName, twoinfoZongjia, twoinfoYongjin, twoinfoZhouqi, twoinfoMianji, twoinfoLeixing;
    private TextView twoinfoJushi, twoinfoZhuangxiu, twoinfoFangling, twoinfoQuyu, twoinfoBeizu;

    /**
     * pinglunLayout is the comment input bar; layout is the root view whose height changes signal
     * the soft keyboard.
     */
    private RelativeLayout pinglunLayout, layout;
    /**
     * Bottom action bar, hidden while the comment input is up and on network error.
     */
    private LinearLayout tiaozhuanLayout;
    private TextView add_pinglun;//评论数
    private LinearLayout find_new_info_dianzan;

    /**
     * Comment text, read on send and then cleared.
     */
    private EditText pinglunContent;
    private ImageView shareImg, shoucangImg, likeimg;//分享  收藏 点赞

    private TextView likecont, editTv;//点赞数

    private CircleImageView imgview;

    private TextView info_user;//经纪人姓名

    private AlphaTitleScrollView scrollView;

    private FindNewImageCycle imgView;

    /**
     * Used both to read the screen width and to add and remove the floating comment bar.
     */
    private WindowManager mWindowManager;
    @BindView(R.id.network_error_view)
    View mNetWorkErrorView;
    /**
     * init calls type.equals, so a launching intent outside the deep-link path must carry a "type"
     * extra.
     */
    private String type;//   1是求租

    private LinearLayout mBuyLayout;
    RelativeLayout infoTitle;

    // 悬浮窗
    private View suspendView;//整个悬浮窗口
    @BindView(R.id.more_zufang)
    ImageView moreZufang;
    /**
     * 浮窗布局参数
     */
    private static WindowManager.LayoutParams suspendLayoutParams;

    private int buyLayoutHeight;// 购买布局的的高度
    private int buyLayoutTop;// 布局距离整个ScrollView顶部的距离
    private int myScrollViewTop;// scrollView的距离顶部的距离
    private int screenWidth; // 屏幕的宽度
    /**
     * Created in onCreate with callback; every detail and comment load goes through it.
     */
    private FindPresenter presenter;
    /**
     * Stays null until the first comment response arrives; showSuspend checks it before reading
     * the count.
     */
    private PingLunListEntity mPingLunListEntity;

    private FlowLayout biaoqianLay;
    @BindView(R.id.pl_linearlayout)
    LinearLayout plLinearlayout;

    /**
     * When it equals "log", rentDetailSuc auto-scrolls to the comment area after the detail loads;
     * onCreate turns null into "" so that check cannot throw.
     */
    private String log = "";

    /* 评论区布局的高度 */
    private int searchLayoutTop;

    private int screenHeight = 0;//屏幕高度
    /**
     * Threshold used by onLayoutChange: a height change larger than this counts as the keyboard
     * opening or closing.
     */
    private int keyHeight = 0;//软件盘弹起后所占高度
    /**
     * Set from EXTRA_IS_MY_PUBLISH; together with the broker id it decides whether the edit button
     * appears.
     */
    private boolean isMyPublish;
    public static final String EXTRA_IS_SHOW_MORE = "is_show_more";
    public static final String EXTRA_IS_MY_PUBLISH = "is_my_publish";


    /**
     * Order matters here: presenter is built before init because init ends in refresh, and type is
     * set before init because init reads it. layout is looked up last, and onResume registers on
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_twohouse_info_data_layout);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        presenter = new FindPresenterImpl(this, callback);
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            // A deep link without a numeric "id" query parameter closes the screen. Deep links
            // always use the rent wording, since type is not "1".
            try {
                id = Integer.parseInt(uri.getQueryParameter("id"));
            } catch (NumberFormatException e) {
                finish();
                return;
            }
            type = "2";
        } else {
            // Normal launch: the id defaults to 0 and log may be null when the extras are absent.
            id = getIntent().getIntExtra("id", 0);
            type = getIntent().getStringExtra("type");
            log = getIntent().getStringExtra("log");

        }

        isMyPublish = getIntent().getBooleanExtra(EXTRA_IS_MY_PUBLISH, false);
        if (log == null) {
            log = "";
        }

        // The "more rentals" button is hidden unless the caller asks for it.
        boolean isShowMore = getIntent().getBooleanExtra(EXTRA_IS_SHOW_MORE, false);
        if (isShowMore) {
            moreZufang.setVisibility(View.VISIBLE);
        }

        init();
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = mWindowManager.getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();//获取屏幕高度
        // Example: a 1920-pixel-high screen gives keyHeight 640, so only height changes over 640
        // pixels toggle the comment bar.
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
        layout = (RelativeLayout) findViewById(R.id.layout);
    }

    /**
     * Unregisters from EventBus and detaches the floating bar, so neither outlives the activity;
     * removeSuspend does nothing if the bar is not shown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        removeSuspend();
    }

    /**
     * Receives the event posted after a rent listing is modified and reloads both the detail and
     * the comments.
     */
    @Subscriber(tag = "MyPublishPresenterImpl_rent_house_modify")
    private void modifyEvent(String event) {
        refresh();
    }

    /**
     * Looks up every view and wires the click listeners to onClick, installs the comment adapter,
     * and finally starts the data requests. The listeners must exist before refresh, because the
     * callbacks write into these views.
     */
    private void init() {
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.find_new_back);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        scrollView = (AlphaTitleScrollView) findViewById(R.id.scroll);
        infoTitle = (RelativeLayout) findViewById(R.id.info_title);
        // 标题初始透明
        infoTitle.setAlpha(0);
        mBuyLayout = (LinearLayout) findViewById(R.id.text);
        FindNewImageCycle mAdView = (FindNewImageCycle) findViewById(R.id.hot_imagecycle);
        imgView = mAdView;
        // Hands the title bar and the image carousel to the scroll view, so its alpha is driven by
        // scroll position from here on.
        scrollView.initAlphaTitle(infoTitle, mAdView, getResources().getColor(R.color.green_5fad3a),
                new int[]{216, 216, 216});
        // 设置滚动的监听
        scrollView.setOnScrollListener(this);
        LinearLayout jubao = (LinearLayout) findViewById(R.id.find_new_info_jubao);
        jubao.setOnClickListener(this);
        listview = (NoScrollListview) findViewById(R.id.fd_kehu_listview);
        twoinfoName = (TextView) findViewById(R.id.twoinfoName);
        twoinfoZongjia = (TextView) findViewById(R.id.twoinfoZongjia);
        twoinfoYongjin = (TextView) findViewById(R.id.twoinfoYongjin);
        twoinfoZhouqi = (TextView) findViewById(R.id.twoinfoZhouqi);
        twoinfoJushi = (TextView) findViewById(R.id.twoinfoJushi);
        twoinfoMianji = (TextView) findViewById(R.id.twoinfoMianji);
        twoinfoZhuangxiu = (TextView) findViewById(R.id.twoinfoZhuangxiu);
        twoinfoLeixing = (TextView) findViewById(R.id.twoinfoLeixing);
        twoinfoFangling = (TextView) findViewById(R.id.twoinfoFangling);
        twoinfoQuyu = (TextView) findViewById(R.id.twoinfoQuyu);
        twoinfoBeizu = (TextView) findViewById(R.id.twoinfoBeizu);
        TextView zufang_zujin = (TextView) findViewById(R.id.zufang_zujin);
        TextView zufang_fangshi = (TextView) findViewById(R.id.zufang_fangshi);
        TextView zufang_mianji = (TextView) findViewById(R.id.zufang_mianji);
        TextView zufang_zulin = (TextView) findViewById(R.id.zufang_zulin);
        TextView zufang_zhuangxiu = (TextView) findViewById(R.id.zufang_zhuangxiu);
        pinglunLayout = (RelativeLayout) findViewById(R.id.buttonLaytwo);
        tiaozhuanLayout = (LinearLayout) findViewById(R.id.buttonLayone);
        add_pinglun = (TextView) findViewById(R.id.add_pinglun);//评论数
        add_pinglun.setOnClickListener(this);
        TextView info_jubao = (TextView) findViewById(R.id.add_pinglun);
        info_jubao.setOnClickListener(this);
        TextView info_send = (TextView) findViewById(R.id.pinglunSend);// 发送
        info_send.setOnClickListener(this);
        pinglunContent = (EditText) findViewById(R.id.pinglunEdit);//输入的评论
        // Any type other than "1" swaps the field captions to the rent wording; type "1" keeps the
        // layout's own captions.
        if (!type.equals("1")) {
            zufang_zujin.setText("租金/月");
            zufang_fangshi.setText("付款方式：");
            zufang_mianji.setText("面积：");
            zufang_zulin.setText("租赁方式：");
            zufang_zhuangxiu.setText("装修：");
        }


        shareImg = (ImageView) findViewById(R.id.find_new_share);
        shareImg.setOnClickListener(this);
        shoucangImg = (ImageView) findViewById(R.id.find_new_choucang);
        shoucangImg.setOnClickListener(this);
        //点赞
        find_new_info_dianzan = (LinearLayout) findViewById(R.id.find_new_info_dianzan);
        find_new_info_dianzan.setOnClickListener(this);
        likeimg = (ImageView) findViewById(R.id.likeimg);
        likecont = (TextView) findViewById(R.id.likecont);
        imgview = (CircleImageView) findViewById(R.id.favicon);
        imgview.setOnClickListener(this);
        LinearLayout client_xiaoxi = (LinearLayout) findViewById(R.id.client_xiaoxi);
        client_xiaoxi.setOnClickListener(this);
        LinearLayout info_call = (LinearLayout) findViewById(R.id.info_call);
        info_call.setOnClickListener(this);
        info_user = (TextView) findViewById(R.id.info_user);

        //评论数据放到listview中的
        mPingLunAdapter = new FindnewPinglunAdapter(this, listPinglun);
        listview.setAdapter(mPingLunAdapter);
        //房源标签
        biaoqianLay = (FlowLayout) findViewById(R.id.biaoqian);

        //编辑房源
        editTv = (TextView) findViewById(R.id.edit_tv);
        editTv.setOnClickListener(this);

        moreZufang.setOnClickListener(this);

        //数据请求
        refresh();
    }

    /**
     * Called on a failed request: hides the content and the action bar and shows the error view
     * with an opaque title; tapping the error view retries both requests.
     */
    @Override
    public void showNetworkError() {
        infoTitle.setAlpha(1);
        mNetWorkErrorView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        tiaozhuanLayout.setVisibility(View.GONE);
        mNetWorkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
    }

    @Override
    public void restore() {
        infoTitle.setAlpha(0);
        mNetWorkErrorView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        tiaozhuanLayout.setVisibility(View.VISIBLE);
    }

    private void refresh() {
        // http uses only its id argument; the empty token is not read.
        http(id, "");
        PinglunHttp(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_new_share:// 分享
                // The share link and payload are built from the loaded detail plus the stored
                // "broker_uid" preference.
                Sharefindnew.showPopWindow("tenement",  FindnewTenemrntInfoActivity.this, v,
                        "http://pro31.share-host.example/find/rent_house/" + mHouseInfoEntity.getData().getId() + "?uid=" + PreferencesUtils.getString(this, "broker_uid"),
                        R.mipmap.fangyuan, mHouseInfoEntity.getData().getPlot_name(), "别说我没告诉你，有位经纪人在七扇门发布了一个优质出租房源，被我发现了，快来围观吧！", mHouseInfoEntity.getData().getBroker_uid()
                        , mHouseInfoEntity.getData().getFavicon(), mHouseInfoEntity.getData().getFavicon(), mHouseInfoEntity.getData().getName(), id + "");


                break;
            case R.id.find_new_choucang:  //收藏
                // Updates the icon at once and sends the matching add or delete request; object
                // type 8 is used for this listing in the favourite, like and comment calls.
                if (isFavor == 0) {
                    isFavor = 1;
                    shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_yes));
                    ChoucangHttp.shoucang(this, id, 8);
                } else {
                    isFavor = 0;
                    shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_no));
                    ChoucangHttp.delect_collect(this, id, 8);

                }
                shoucangImg.invalidate();
                break;
            case R.id.find_new_info_dianzan: //点赞
                // Changes the count by parsing the displayed text, so likecont must hold an
                // integer. Example: "12" becomes "13" on like and goes back to "12" on unlike.
                if (islike == 0) {
                    islike = 1;
                    likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_yes));
                    ChoucangHttp.dianZan(this, id, 8);
                    int num = Integer.valueOf(likecont.getText().toString()) + 1;
                    likecont.setText("" + num);
                } else {
                    islike = 0;
                    likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_no));
                    int num = Integer.valueOf(likecont.getText().toString()) - 1;
                    likecont.setText("" + num);
                    ChoucangHttp.deleteZan(this, id, 8);

                }


                break;
            case R.id.info_call: //拨打电话
                RingUp.getInstance().call(FindnewTenemrntInfoActivity.this, "tel:" + mHouseInfoEntity.getData().getBroker_mobile(), mHouseInfoEntity.getData().getBroker_mobile(), mHouseInfoEntity.getData().getBroker_name());
                break;
            case R.id.client_xiaoxi: //发送消息
                // Before the chat opens, makes sure a local UserInfo2 row exists for the broker's
                // phone. A new one is saved with the broker's stage name, avatar, level and flag
                // "1" only when the query finds none.
                UserInfo2 users = new UserInfo2();
                mDbUtils = DbUtils.create(this);
                try {
                    List<UserInfo2> list = mDbUtils.findAll(Selector.from(UserInfo2.class).where("phone", "=", mHouseInfoEntity.getData().getBroker_mobile()));
                    if (list != null) {
                        if (list.size() <= 0) {
                            users.setNick(mHouseInfoEntity.getData().getStage_name());
                            users.setPhone(mHouseInfoEntity.getData().getBroker_mobile());
                            users.setPortrait(mHouseInfoEntity.getData().getFavicon());
                            users.setLevel(mHouseInfoEntity.getData().getLevel());
                            users.setFlag("1");
                            mDbUtils.save(users);
                        }
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                Intent it = new Intent(FindnewTenemrntInfoActivity.this, ChatActivity.class);
                it.putExtra("userid", mHouseInfoEntity.getData().getBroker_mobile());
                startActivity(it);
                break;
            case R.id.favicon://点击查看经纪人信息
                ReadGoUtil.toBrokerDetialActivity(this, mHouseInfoEntity.getData().getBroker_uid());
                break;
            case R.id.edit_tv:
                // Passes the loaded RentHouseParam to the publish screen as the Parcelable
                // "entity", with house_facility replaced by the _cn list. Saving there leads to
                // modifyEvent, which reloads this screen.
                RentHouseParam param = mHouseInfoEntity.getData();
                param.setHouse_facility(mHouseInfoEntity.getData().getHouse_facility_cn());
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity", param);
                ReadyGo.readyGo(FindnewTenemrntInfoActivity.this, PublishRentHouseActivity.class, bundle);
                break;


            case R.id.pinglunSend:   //发送评论
                // Sends the comment with object type "8" together with the current count text, the
                // count view, what-code 22 and handler; message 22 on handler reloads the list.
                // The keyboard is hidden and the input cleared right after the call.
                AddPingLun pinglun = new AddPingLun();
                pinglun.setContent(pinglunContent.getText().toString());
                pinglun.setObject_id(id);
                pinglun.setObject_type("8");
                PinglunUitl.getInstance().https("v3/3108/android", PreferencesUtils.getString(FindnewTenemrntInfoActivity.this, "app_id", ""), pinglun.toString(), FindnewTenemrntInfoActivity.this, add_pinglun.getText().toString(), add_pinglun, 22, String.valueOf(id), handler);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                pinglunContent.setText("");
                break;
            case R.id.add_pinglun: //发表评论
                // Hides the action bar and forces focus and the keyboard onto the input;
                // onLayoutChange then shows pinglunLayout once the height drops.
                tiaozhuanLayout.setVisibility(View.GONE);
                pinglunContent.setFocusable(true);
                pinglunContent.setFocusableInTouchMode(true);
                pinglunContent.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.find_new_info_jubao://举报
                PopupUtils.showJuBao(this, v, "6", id);
                break;
            //更多出租房
            case R.id.more_zufang:
                // Logs a usage count, then opens the list of more listings filtered by the "租房"
                // object type.
                Utils.count(getContext(), "hotpush_rentinghousemorerentinghouse");
                Intent intent = new Intent(this, MoreFindNewActivity.class);
                intent.putExtra("object_type", "租房");
                startActivity(intent);
                break;

        }
    }

    //展示数据的返回请求
    private void http(int id, String token) {
        HouseInfoParam param = new HouseInfoParam();
        param.setId(id + "");
        presenter.loadRentHouseDetail(param);
    }


    /**
     * Runs on the main thread. What 22 matches the code passed with a sent comment; the list is
     * emptied first so old comments vanish until the reload arrives.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 22:
                    listPinglun.clear();
                    mPingLunAdapter.notifyDataSetChanged();
                    PinglunHttp(id);
                    break;
                default:
                    break;
            }
        }

        ;
    };


    //对评论List进行操作
    FindnewPinglunAdapter mPingLunAdapter;
    /**
     * Owned by this activity and shared with mPingLunAdapter; it is only ever cleared and
     * refilled, never reassigned.
     */
    List<PingLunListEntity.DataEntity> listPinglun = new ArrayList<>();

    //评论的网络请求
    private void PinglunHttp(int id) {
        PinglunParams pinglunParams = new PinglunParams();
        pinglunParams.setObject_id(id);
        pinglunParams.setObject_type("8");
        pinglunParams.setPage(0);
        presenter.findComment(pinglunParams);
    }

    /**
     * Starts empty so the field is never null; rentDetailSuc replaces it with the server response.
     */
    private HouseInfoEntity mHouseInfoEntity = new HouseInfoEntity();
    FindCallback callback = new FindCallbackImpl() {


        @Override
        public void rentDetailSuc(HouseInfoEntity infoEntity) {
            mHouseInfoEntity = infoEntity;
            twoinfoName.setText(mHouseInfoEntity.getData().getPlot_name());
            twoinfoZongjia.setText(mHouseInfoEntity.getData().getRent_price_cn());
            twoinfoYongjin.setText(mHouseInfoEntity.getData().getCommission_cn());
            if (mHouseInfoEntity.getData().getCommission_week().equals("day-finish")) {
                twoinfoZhouqi.setText("日结");
            } else if (mHouseInfoEntity.getData().getCommission_week().equals("week-finish")) {
                twoinfoZhouqi.setText("周结");
            } else if (mHouseInfoEntity.getData().getCommission_week().equals("month-finish")) {
                twoinfoZhouqi.setText("月结");
            }

            if (mHouseInfoEntity.getData().getLayout().equals("one-room")) {
                twoinfoJushi.setText("一居");
            } else if (mHouseInfoEntity.getData().getLayout().equals("two-room")) {
                twoinfoJushi.setText("两居");
            } else if (mHouseInfoEntity.getData().getLayout().equals("three-room")) {
                twoinfoJushi.setText("三居");
            } else if (mHouseInfoEntity.getData().getLayout().equals("four-room")) {
                twoinfoJushi.setText("四居");
            } else if (mHouseInfoEntity.getData().getLayout().equals("four-room-plus")) {
                twoinfoJushi.setText("四居以上");
            }
            twoinfoMianji.setText(mHouseInfoEntity.getData().getCovered_area_cn());

            if (mHouseInfoEntity.getData().getPay_type().equals("month")) {
                twoinfoMianji.setText("月付");
            } else if (mHouseInfoEntity.getData().getPay_type().equals("seasons")) {
                twoinfoMianji.setText("季付");
            } else if (mHouseInfoEntity.getData().getPay_type().equals("half_year")) {
                twoinfoMianji.setText("半年付");
            } else if (mHouseInfoEntity.getData().getPay_type().equals("year")) {
                twoinfoMianji.setText("年付");
            } else if (mHouseInfoEntity.getData().getPay_type().equals("half_year")) {
                twoinfoMianji.setText("半年付");
            }
            twoinfoZhuangxiu.setText(mHouseInfoEntity.getData().getCovered_area_cn());


            if (mHouseInfoEntity.getData().getRent_type().equals("joint_rent")) {
                twoinfoLeixing.setText("合租");
            } else if (mHouseInfoEntity.getData().getRent_type().equals("full_rent")) {
                twoinfoLeixing.setText("整租");
            }


            if (mHouseInfoEntity.getData().getDecoration_style().equals("rough-house")) {
                twoinfoFangling.setText("毛坯房");
            } else if (mHouseInfoEntity.getData().getDecoration_style().equals("common-decoration")) {
                twoinfoFangling.setText("普通装修");
            } else if (mHouseInfoEntity.getData().getDecoration_style().equals("expensive-decoration")) {
                twoinfoFangling.setText("精装修");
            }

            twoinfoQuyu.setText(mHouseInfoEntity.getData().getArea());
            twoinfoBeizu.setText(mHouseInfoEntity.getData().getHouse_intro());
            // Temporary count from the detail; commendSuc later overwrites it with the size of the
            // loaded list.
            add_pinglun.setText(mHouseInfoEntity.getData().getComment_count());
            Glide.with(FindnewTenemrntInfoActivity.this).load(mHouseInfoEntity.getData().getFavicon()).into(imgview);
            info_user.setText(mHouseInfoEntity.getData().getStage_name());

            isFavor = mHouseInfoEntity.getData().getIs_favorite();
            if (mHouseInfoEntity.getData().getIs_favorite() == 1) {
                shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_yes));
            } else {
                shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_no));
            }

            islike = mHouseInfoEntity.getData().getIs_like();
            // The server's like count becomes the base that the like handler adjusts locally.
            likecont.setText(mHouseInfoEntity.getData().getLike_count());
            if (mHouseInfoEntity.getData().getIs_like() == 1) {
                likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_yes));
            } else {
                likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_no));
            }


            // Wraps each image URL in a DataBean, because the carousel takes HomeImageResponse
            // items.
            ArrayList<HomeImageResponse.DataBean> imagelist = new ArrayList<HomeImageResponse.DataBean>();
            for (int i = 0; i < mHouseInfoEntity.getData().getHouse_image_url().size(); i++) {
                HomeImageResponse.DataBean model = new HomeImageResponse.DataBean();
                model.setCover(mHouseInfoEntity.getData().getHouse_image_url().get(i).toString());
                imagelist.add(model);
            }

            // The play overlay shows only when video_id is non-empty; tapping it resolves the id
            // to a URL through playCallback.
            if (TextUtils.isEmpty(mHouseInfoEntity.getData().getVideo_id())) {
                imgView.setIsShowVideo(false);
            } else {
                imgView.setIsShowVideo(true);
            }
            imgView.setPlayImgOnClick(playOnClick);
            imgView.setImageResources(imagelist, mAdCycleViewListener);

            //数据源,必须先给布局取控件;
            //标签
            biaoqianLay.removeAllViews();
            if (mHouseInfoEntity.getData().getHouse_facility_cn() != null) {
                if (mHouseInfoEntity.getData().getHouse_facility_cn().size() != 0) {
                    for (int i = 0; i < mHouseInfoEntity.getData().getHouse_facility_cn().size(); i++) {
                        if (!mHouseInfoEntity.getData().getHouse_facility_cn().get(i).toString().equals("single_toilet")) {
                            TextView biaoqianText = (TextView) LayoutInflater.from(FindnewTenemrntInfoActivity.this).inflate(R.layout.item_info_biaoqian_layout, biaoqianLay, false);
                            InfoUtil.settext(biaoqianText, mHouseInfoEntity.getData().getHouse_facility_cn().get(i).toString());
                            biaoqianLay.addView(biaoqianText);
                        } else {
                            TextView biaoqianText = (TextView) LayoutInflater.from(FindnewTenemrntInfoActivity.this).inflate(R.layout.item_info_biaoqian_layout3, biaoqianLay, false);
                            InfoUtil.settext(biaoqianText, mHouseInfoEntity.getData().getHouse_facility_cn().get(i).toString());
                            biaoqianLay.addView(biaoqianText);
                        }
                    }

                }
            }

            // For the comment entry path, measures the comment block's height after layout and
            // scrolls to it 200 ms later through runnable.
            if (log.equals("log")) {
                plLinearlayout.post(new Runnable() {
                    @Override
                    public void run() {
                        searchLayoutTop = plLinearlayout.getHeight();
                    }

                });
                handler2.postDelayed(runnable, 200);
            }

            //判断跳转页面是否显示编辑 标题
            if (mHouseInfoEntity.getData().getBroker_uid().equals(MyApplication.getInstance().getUserId())) {
                editTv.setVisibility(View.VISIBLE);
            } else {
                editTv.setVisibility(View.GONE);
            }
            if (isMyPublish) {
                if (mHouseInfoEntity.getData().getBroker_uid().equals(MyApplication.getInstance().getUserId())) {
                    editTv.setVisibility(View.VISIBLE);
                } else {
                    editTv.setVisibility(View.GONE);
                }
            } else {
                editTv.setVisibility(View.GONE);
            }
        }

        @Override
        public void commendSuc(PingLunListEntity entity) {
            mPingLunListEntity = entity;
            listPinglun.clear();
            listPinglun.addAll(mPingLunListEntity.getData());
            mPingLunAdapter.notifyDataSetChanged();
            add_pinglun.setText(mPingLunListEntity.getData().size() + "");

            if (mPingLunListEntity.getData().size() <= 0) {
                listview.setVisibility(View.GONE);
                mPublishEmpty.setVisibility(View.VISIBLE);
            } else {
                listview.setVisibility(View.VISIBLE);
                mPublishEmpty.setVisibility(View.GONE);
            }
        }
    };

    @BindView(R.id.publish_empty)
    LinearLayout mPublishEmpty;

    /**
     * Starts the two-step video play: fetch the URL for the listing's video_id, then open the
     * player.
     */
    View.OnClickListener playOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getvideourl(mHouseInfoEntity.getData().getVideo_id());

        }
    };

    private Handler handler2 = new Handler();

    /**
     * Receives the resolved video URL and opens the player with it.
     */
    VideoVallback playCallback = new VideoVallbackImpl() {


        @Override
        public void videourl(String success) {
            magnify(success);
        }
    };


    /**
     * A new presenter is built for each request; its only link back is playCallback.
     */
    public void getvideourl(String id) {

        new VideoPresenterImpl(playCallback).getid(id);
    }

    /**
     * Opens the full-screen player, passing the URL as "VIDEO_URL".
     */
    public void magnify(String videpath) {
        Intent intent = new Intent(getContext(), FloorVideoActivity.class);
        intent.putExtra("VIDEO_URL",videpath);
        startActivity(intent);
    }


    /**
     * A tap opens the image viewer with the full URL list and the tapped position; displayImage
     * loads each slide through GlideUtils with a placeholder.
     */
    private FindNewImageCycle.ImageCycleViewListener mAdCycleViewListener = new FindNewImageCycle.ImageCycleViewListener() {

        @Override
        public void onImageClick(HomeImageResponse.DataBean info, int position, View imageView) {
            Intent it = new Intent(FindnewTenemrntInfoActivity.this, ImageViewActivity.class);
            it.putStringArrayListExtra("imageshow", (ArrayList) mHouseInfoEntity.getData().getHouse_image_url());
            it.putExtra("tag", "租房详情");
            it.putExtra("position", position);
            startActivity(it);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            GlideUtils.loadImageView(getContext(), imageURL, imageView, R.mipmap.placeholder_img_300_280);
        }

    };

    //获取弹出框的大小
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // 获取布局的高度
            buyLayoutHeight = mBuyLayout.getHeight();
            // 获取距离顶部的距离
            buyLayoutTop = mBuyLayout.getTop();
            // 获取scrollView的顶部距离
            myScrollViewTop = scrollView.getTop() + 100;
        }
    }

    @Override
    public void onScroll(int scrollY) {
        if (scrollY >= buyLayoutTop) {
            if (suspendView == null) {
                showSuspend();
            }
        } else if (scrollY <= buyLayoutTop + buyLayoutHeight) {
            if (suspendView != null) {
                removeSuspend();
            }
        }
    }

    /**
     * 显示悬浮窗口
     */
    private void showSuspend() {
        if (suspendView == null) {
            suspendView = LayoutInflater.from(this).inflate(
                    R.layout.lay_pinglun_layout, null);
            // These params are static, so every instance of this activity shares them. They are
            // built only once, from the width, height and offset measured by
            // the first instance that shows the bar.
            if (suspendLayoutParams == null) {
                suspendLayoutParams = new WindowManager.LayoutParams();
                suspendLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                suspendLayoutParams.format = PixelFormat.RGBA_8888;
                suspendLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                suspendLayoutParams.gravity = Gravity.TOP;
                //浮窗的宽度
                suspendLayoutParams.width = screenWidth;
                suspendLayoutParams.height = buyLayoutHeight;
                suspendLayoutParams.x = 0;
                suspendLayoutParams.y = myScrollViewTop;
                TextView textView = (TextView) suspendView.findViewById(R.id.add_pinglun);
                if (mPingLunListEntity != null) {
                    textView.setText(mPingLunListEntity.getData().size() + "");
                }
                textView.setOnClickListener(this);

            }
            // The count is read from mPingLunListEntity and is only set once the comment request
            // has succeeded.
            TextView textView = (TextView) suspendView.findViewById(R.id.add_pinglun);
            if (mPingLunListEntity != null) {
                textView.setText(mPingLunListEntity.getData().size() + "");
            }
            textView.setOnClickListener(this);
        }
        // The params are shared, so the window token is cleared before every add.
        suspendLayoutParams.token = null;
        mWindowManager.addView(suspendView, suspendLayoutParams);
    }

    /**
     * 移除悬浮窗口
     */
    private void removeSuspend() {
        if (suspendView != null) {
            mWindowManager.removeView(suspendView);
            suspendView = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        /* 注册监听器 */
        layout.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Zero heights from the first layout pass are ignored. Example with keyHeight 640: bottom
        // falling from 1920 to 1100 (820 pixels) shows the comment input, and rising back by more
        // than 640 restores the action bar.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            tiaozhuanLayout.setVisibility(View.GONE);
            pinglunLayout.setVisibility(View.VISIBLE);
        } else if ((oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight)) {
            tiaozhuanLayout.setVisibility(View.VISIBLE);
            pinglunLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Scrolls down to the comment block. The height read here is the one stored by the earlier
     * post in rentDetailSuc; this run's own post updates it only afterwards. Example: height 900
     * pixels with 70 dp equal to 210 pixels gives a scroll of 690 pixels.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            plLinearlayout.post(new Runnable() {
                @Override
                public void run() {
                    searchLayoutTop = plLinearlayout.getHeight();
                }

            });
            int temp = DpUtils.dp2px(FindnewTenemrntInfoActivity.this, 70);
            int dist = searchLayoutTop - temp;
            scrollView.smoothScrollBy(0, dist);
        }
    };


}
