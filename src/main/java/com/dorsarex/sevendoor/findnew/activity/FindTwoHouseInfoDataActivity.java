/*
 * Shows the detail page for one second-hand house listing. onCreate takes the listing id and type
 * either from the "id" query parameter of a VIEW deep link or from intent extras, binds the views
 * in init, and then refresh asks FindPresenter for the detail and the first page of comments. The
 * FindCallback fills the text fields, tag chips, image carousel and the favorite and like state.
 * onClick routes share, favorite, like, report, comment, chat, call, edit and "more" taps, and
 * several of these read mHouseInfoEntity, so they rely on the detail having loaded. While the page
 * is scrolled past mBuyLayout, a copy of the comment bar is attached as its own window through
 * WindowManager; changes to the root layout detect the soft keyboard and swap the action bar for
 * the comment input.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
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
import com.dorsarex.sevendoor.commonality.base.HouseInfoParam;
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;
import com.dorsarex.sevendoor.commonality.base.SecondHouseInfoEntity;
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
import com.dorsarex.sevendoor.publish.activity.PublishSecondHouseActivity;
import com.dorsarex.sevendoor.publish.callback.FindCallback;
import com.dorsarex.sevendoor.publish.callback.FindCallbackImpl;
import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.callback.impl.VideoVallbackImpl;
import com.dorsarex.sevendoor.publish.entity.param.HouseParam;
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

public class FindTwoHouseInfoDataActivity extends BaseActivity implements AlphaTitleScrollView.OnScrollListener, View.OnLayoutChangeListener, View.OnClickListener {
    /**
     * 1 when the listing is a favorite, 0 otherwise. secondDetailSuc seeds it from is_favorite,
     * and each click flips it before the server call, so the icon changes without waiting for a
     * response.
     */
    int isFavor=0;
    /**
     * Like flag kept the same way as isFavor, from is_like. It decides whether a click adds or
     * removes a like and moves the number shown in likecont up or down.
     */
    int islike=0;
    private EditText pinglunContent;
    private TextView editTv;
    /**
     * "1" keeps the second-hand sale labels; any other value relabels the fields in init with
     * rental wording. The deep-link path always sets "1".
     */
    private String type;
    private FindNewImageCycle imgView;
    private AlphaTitleScrollView scrollView;
    /**
     * Backing list handed to mPingLunAdapter. It is cleared before each comment request made here
     * and appended to in commendSuc, then the adapter is notified.
     */
    List<PingLunListEntity.DataEntity> listPinglun=new ArrayList<>();
    RelativeLayout infoTitle;
    FindnewPinglunAdapter mPingLunAdapter;
    private NoScrollListview listview;
    /**
     * Last comment page received. It stays null until commendSuc first runs, so showSuspend checks
     * it before reading the count.
     */
    private PingLunListEntity mPingLunListEntity;
    private String id;
    private TextView add_pinglun;
    private RelativeLayout pinglunLayout;
    private LinearLayout tiaozhuanLayout;
    /**
     * buyLayoutTop, buyLayoutHeight and myScrollViewTop are measured in onWindowFocusChanged and
     * stay 0 until the window first gains focus. onScroll uses them as its threshold, and
     * showSuspend uses them for the floating bar's size and offset.
     */
    private int buyLayoutTop;
    private int buyLayoutHeight;
    private int myScrollViewTop;
    private LinearLayout mBuyLayout;
    private int screenWidth;
    /**
     * Static, so shared by every instance of this activity. The params are created once and never
     * reset to null, so the first width, height and y computed are kept for later instances.
     */
    private static WindowManager.LayoutParams suspendLayoutParams;
    /**
     * Non-null while the floating comment bar is attached: showSuspend sets it before addView, and
     * removeSuspend clears it after removeView.
     */
    private static View suspendView;
    private WindowManager mWindowManager;
    private TextView twoinfoName;
    private TextView twoinfoZongjia;
    private TextView twoinfoYongjin;
    private TextView twoinfoZhouqi;
    private TextView twoinfoJushi;
    private TextView twoinfoMianji;
    private TextView twoinfoZhuangxiu;
    private TextView twoinfoLeixing;
    private TextView twoinfoFangling;
    private TextView twoinfoQuyu;
    private TextView twoinfoBeizu;
    /**
     * keyHeight is a third of screenHeight. For example, on a 1920 px screen it is 640, so a
     * change in the root layout's bottom of more than 640 px counts as the keyboard opening or
     * closing.
     */
    private int screenHeight=0;
    private int keyHeight=0;
    private RelativeLayout layout;
    private TextView info_user;
    private LinearLayout find_new_info_dianzan;
    private ImageView likeimg;
    private TextView likecont;
    public static final String EXTRA_IS_MY_PUBLISH = "is_my_publish";
    public static final String EXTRA_IS_SHOW_MORE = "is_show_more";  // 控制右上角更多zufang按钮
    private boolean isMyPublish;
    @BindView(R.id.network_error_view)
    View mNetWorkErrorView;
    @BindView(R.id.publish_empty)
    LinearLayout mPublishEmpty;

    private FindPresenter presenter;
    private CircleImageView imgview;
    private ImageView shoucangImg;
    private DbUtils mDbUtils;
    /**
     * When equal to "log", secondDetailSuc scrolls the page down toward the comments after
     * loading. A missing extra becomes "" in onCreate, so the later log.equals call never sees
     * null.
     */
    private String log="";
    private ImageView shareImg;
    @BindView(R.id.more_zufang)
    ImageView moreZufang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, which lets the modify event below trigger
        // a reload while the page exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_find_twohouse_info_data_layout);
        // Must follow setContentView so the @BindView fields resolve before moreZufang and the
        // error views are used.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        // Created before init, because init ends in refresh, which calls the presenter. callback
        // is a field initializer, so it already exists here.
        presenter = new FindPresenterImpl(this, callback);
        moreZufang.setImageResource(R.mipmap.ershoufang_fuchuang_icon);
        Intent intent = getIntent();
        // Deep link: the id comes from the URI query and type is fixed to "1". log keeps its ""
        // default. Otherwise id, type and log come from extras, and any of them may be null.
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            String beanJson = intent.getData().getQueryParameter("id");
            id = beanJson;
            type="1";
        } else {
             id = getIntent().getStringExtra("id");
             type = getIntent().getStringExtra("type");
            log=getIntent().getStringExtra("log");
        }
        // Read on both paths. It only matters later, together with the broker uid check, to decide
        // whether the edit button shows.
        isMyPublish = getIntent().getBooleanExtra(EXTRA_IS_MY_PUBLISH, false);

        if (log==null){
            log="";
        }
        if(getIntent().getBooleanExtra(EXTRA_IS_SHOW_MORE, false)){
            moreZufang.setVisibility(View.VISIBLE);
        }
        // Issues the detail and comment requests. mWindowManager is assigned only after this
        // returns, and removeSuspend fetches it itself if it is still null.
        init();

        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = mWindowManager.getDefaultDisplay();
        // Width of the floating comment bar, which spans the whole screen.
        screenWidth = defaultDisplay.getWidth();

        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
        // Root view whose layout changes onLayoutChange watches. It is assigned here, before
        // onResume attaches the listener.
        layout = (RelativeLayout) findViewById(R.id.layout);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the floating comment bar so no window added through WindowManager is left
        // attached once the activity is destroyed.
        removeSuspend();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fired on the "MyPublishPresenterImpl_second_house_modify" tag after a second-hand listing is
     * edited. It reloads both the detail and the comments.
     */
    @Subscriber(tag = "MyPublishPresenterImpl_second_house_modify")
    private void modifyEvent(String entity) {
        refresh();
    }


    /**
     * Looks up the views, wires the click listeners to this activity, sets up the fading title,
     * and finally starts loading. Every field that the callbacks write into is assigned before the
     * last line runs refresh.
     */
    private void init() {
        //返回键
        RelativeLayout back = (RelativeLayout) findViewById(R.id.find_new_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        scrollView = (AlphaTitleScrollView) findViewById(R.id.scroll);// 父view
        infoTitle = (RelativeLayout) findViewById(R.id.info_title);// 头部父view
        RelativeLayout infoTitleZ = (RelativeLayout) findViewById(R.id.info_title_z);//标题

        //透明度
        infoTitle.setAlpha((float) 0);

        mBuyLayout = (LinearLayout) findViewById(R.id.text);
        imgView = (FindNewImageCycle) findViewById(R.id.hot_imagecycle);

        scrollView.initAlphaTitle(infoTitle, imgView, getResources().getColor(R.color.green_5fad3a), new int[]{216, 216, 216});

        // Scroll positions arrive in onScroll, which decides when the floating comment bar is
        // shown.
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
        TextView zufangZujin = (TextView) findViewById(R.id.zufang_zujin);
        TextView zufangFangshi = (TextView) findViewById(R.id.zufang_fangshi);
        TextView zufang_mianji = (TextView) findViewById(R.id.zufang_mianji);
        TextView zufang_zulin = (TextView) findViewById(R.id.zufang_zulin);
        TextView zufang_zhuangxiu = (TextView) findViewById(R.id.zufang_zhuangxiu);

        // pinglunLayout is the comment input bar and tiaozhuanLayout the bottom action bar. Only
        // one of them is meant to be visible at a time; the add_pinglun click and onLayoutChange
        // switch between them.
        pinglunLayout = (RelativeLayout) findViewById(R.id.buttonLaytwo);
        tiaozhuanLayout = (LinearLayout) findViewById(R.id.buttonLayone);
        add_pinglun = (TextView) findViewById(R.id.add_pinglun);
        add_pinglun.setOnClickListener(this);
        TextView add_fakongjian = (TextView) findViewById(R.id.add_pinglun);
        add_fakongjian.setOnClickListener(this);
        TextView pinglunSend = (TextView) findViewById(R.id.pinglunSend);
        pinglunSend.setOnClickListener(this);
        pinglunContent = (EditText) findViewById(R.id.pinglunEdit);
        // type must be non-null here. With the extras path this means callers pass a "type" extra,
        // otherwise equals throws a NullPointerException.
        if (!type.equals("1")) {
            zufangZujin.setText("租金/月：");
            zufangFangshi.setText("付款方式：");
            zufang_mianji.setText("面积：");
            zufang_zulin.setText("租赁方式：");
            zufang_zhuangxiu.setText("装修：");
        }

        shareImg = (ImageView) findViewById(R.id.find_new_share);
        shareImg.setOnClickListener(this);
        shoucangImg = (ImageView) findViewById(R.id.find_new_choucang);
        shoucangImg.setOnClickListener(this);
        find_new_info_dianzan = (LinearLayout) findViewById(R.id.find_new_info_dianzan);
        find_new_info_dianzan.setOnClickListener(this);
        likeimg = (ImageView) findViewById(R.id.likeimg);
        likecont = (TextView) findViewById(R.id.likecont);
        imgview = (CircleImageView) findViewById(R.id.favicon);
        imgview.setOnClickListener(this);
        LinearLayout xiaoxi = (LinearLayout) findViewById(R.id.client_xiaoxi);
        xiaoxi.setOnClickListener(this);
        LinearLayout phone = (LinearLayout) findViewById(R.id.info_call);
        phone.setOnClickListener(this);
        info_user = (TextView) findViewById(R.id.info_user);
        // refresh, the handler and commendSuc change listPinglun and then call
        // notifyDataSetChanged on this adapter.
        mPingLunAdapter = new FindnewPinglunAdapter(this, listPinglun);
        listview.setAdapter(mPingLunAdapter);
        biaoqianLay = (FlowLayout) findViewById(R.id.biaoqian);

        editTv = (TextView) findViewById(R.id.edit_tv);
        editTv.setOnClickListener(this);
        moreZufang.setOnClickListener(this);
        // Runs last, because the presenter callbacks write into the views bound above.
        refresh();
    }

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

    /**
     * Empties the comment list first, so the page that commendSuc appends is not added to an old
     * one. It then requests the detail and the comments. Integer.valueOf throws
     * NumberFormatException when id is null or not a decimal integer.
     */
    private void refresh() {
        listPinglun.clear();
        mPingLunAdapter.notifyDataSetChanged();
        http(Integer.valueOf(id), "");
        PinglunHttp(Integer.valueOf(id));
    }

    @Override
    public void onClick(View view) {
        // The cases that read mHouseInfoEntity.getData() expect secondDetailSuc to have replaced
        // the initial empty entity.
        switch (view.getId()) {
            case R.id.find_new_share:
                // The share link is built from the listing id and the stored "broker_uid"
                // preference. Plot name, broker uid, avatar, name and the listing id go along for
                // the share popup.
                Sharefindnew.showPopWindow("twohouse",this,view, "http://app.example/find/second_house/" + mHouseInfoEntity.getData().getId()+"?uid="+PreferencesUtils.getString(this, "broker_uid")
                        ,R.mipmap.fangyuan,mHouseInfoEntity.getData().getPlot_name(),"别说我没告诉你，有位经纪人在示例应用发布了一个优质的二手房房源，被我发现了，快来围观吧！",mHouseInfoEntity.getData().getBroker_uid(),mHouseInfoEntity.getData().getFavicon(),mHouseInfoEntity.getData().getFavicon(),mHouseInfoEntity.getData().getName(),id+"");
                break;
            case R.id.find_new_choucang:
            // Optimistic toggle: the flag and icon flip first, then the add or delete request is
            // sent. 9 is the same object-type argument that the like calls pass to ChoucangHttp.
            if (isFavor==0) {
                isFavor = 1;
                shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_yes));
                ChoucangHttp.shoucang(this, Integer.valueOf(id), 9);

            } else {
                isFavor = 0;
                shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_no));
                ChoucangHttp.delect_collect(this, Integer.valueOf(id), 9);
            }

                shoucangImg.invalidate();
                break;
            case R.id.find_new_info_jubao:
                PopupUtils.showJuBao(this, view, "7", Integer.valueOf(id));
                break;
            case R.id.find_new_info_dianzan:
                // The like count is changed by parsing likecont's text. For example, "12" becomes
                // "13" on like and "11" on unlike. Text that is not an integer makes
                // Integer.valueOf throw.
                if (islike == 0) {
                    islike = 1;
                    likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_yes));
                    ChoucangHttp.dianZan(this, Integer.valueOf(id),9);
                    likecont.setText((Integer.valueOf(likecont.getText().toString()) + 1) + "");
                } else {
                    islike = 0;
                    likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_no));
                    likecont.setText((Integer.valueOf(likecont.getText().toString()) - 1) + "");
                    ChoucangHttp.deleteZan(this, Integer.valueOf(id),9);

                }
                break;
            case R.id.add_pinglun:
                // Swaps the action bar for the input bar, gives the EditText focus, and toggles
                // the soft keyboard. onLayoutChange then confirms the swap when the layout
                // shrinks.
                tiaozhuanLayout.setVisibility(View.GONE);
                pinglunLayout.setVisibility(View.VISIBLE);
                pinglunContent.setFocusable(true);
                pinglunContent.setFocusableInTouchMode(true);
                pinglunContent.requestFocus();
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.pinglunSend:
                // The comment targets this listing with object type "7", the same type used for
                // the comment query and the report popup. The handler and code 21 passed to
                // PinglunUitl match the case in handler that reloads the comment list. The content
                // is sent as typed; no empty check is made here.
                AddPingLun comment = new AddPingLun();
                comment.setContent(pinglunContent.getText().toString());
                comment.setObject_id(Integer.valueOf(id));
                comment.setObject_type("7");
                PinglunUitl.getInstance().https("v3/3108/android", PreferencesUtils.getString(this, "app_id", ""), comment.toString(), this, mHouseInfoEntity.getData().getComment_count(), add_pinglun, 21, id, handler);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard and clears the input. Growth of the layout then lets
                // onLayoutChange bring back the action bar.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                pinglunContent.setText("");
                break;
            case R.id.favicon:  //经纪人头像跳转
                ReadGoUtil.toBrokerDetialActivity(this,mHouseInfoEntity.getData().getBroker_uid());
                break;
            case R.id.edit_tv:  // 编辑
                // Copies house_label_cn into house_label on the loaded data object itself before
                // sending it as a Parcelable to the publish screen for editing.
                HouseParam entity = mHouseInfoEntity.getData();
                entity.setHouse_label(mHouseInfoEntity.getData().getHouse_label_cn());
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity",entity);
                ReadyGo.readyGo(this,PublishSecondHouseActivity.class,bundle);
                break;
            case R.id.client_xiaoxi:   //聊天
                UserInfo2 userInfo = new UserInfo2();
                // Local UserInfo2 table looked up by the broker's mobile number. A row built from
                // the listing's broker fields is saved only when none matches, so repeated taps do
                // not add duplicates. A DbException is only printed, and the chat screen opens
                // anyway, keyed by the mobile number.
                mDbUtils = DbUtils.create(this);
                List<UserInfo2> userInfos;
                try {
                    userInfos = mDbUtils.findAll(Selector.from(UserInfo2.class).where("phone", "=", mHouseInfoEntity.getData().getBroker_mobile()));
                    if(null != userInfos) {
                        if (userInfos.size() <= 0) {
                            userInfo.setNick(mHouseInfoEntity.getData().getStage_name());
                            userInfo.setPhone(mHouseInfoEntity.getData().getBroker_mobile());
                            userInfo.setPortrait(mHouseInfoEntity.getData().getFavicon());
                            userInfo.setLevel(mHouseInfoEntity.getData().getLevel());
                            userInfo.setFlag("1");
                            mDbUtils.save(userInfo);
                        }
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                Intent second_intent = new Intent(this, ChatActivity.class);
                second_intent.putExtra("userid", mHouseInfoEntity.getData().getBroker_mobile());
                startActivity(second_intent);
                break;
            case R.id.info_call:   //拨打电话
                // The dialer URI is "tel:" plus the broker's mobile number; the number and name
                // are also passed on.
                RingUp.getInstance().call(this,"tel:" + mHouseInfoEntity.getData().getBroker_mobile(),mHouseInfoEntity.getData().getBroker_mobile(),mHouseInfoEntity.getData().getBroker_name());
                break;
            case R.id.more_zufang:  //更多二手房
                // Records the "more" tap under this event name before opening the list of more
                // second-hand listings.
                Utils.count(getContext(), "hotpush_secondhandhousemoresecondhandhouse");
                Intent intentMore = new Intent(this, MoreFindNewActivity.class);
                intentMore.putExtra("object_type", "二手房");
                startActivity(intentMore);
                break;
        }
    }
    /**
     * Starts as an empty entity and is replaced by the response in secondDetailSuc.
     */
    private SecondHouseInfoEntity mHouseInfoEntity=new SecondHouseInfoEntity();
    /**
     * The request id is taken from the field this.id as a string.
     */
    private void http(int id, String type) {
        HouseInfoParam param=new HouseInfoParam();
        param.setId(this.id+"");
        presenter.loadSecondHouseDetail(param);
    }
    /**
     * Requests page 0 of the comments for object type "7" and this listing id. The result arrives
     * in commendSuc.
     */
    private void PinglunHttp(int id) {
        PinglunParams params=new PinglunParams();
        params.setObject_id(id);
        params.setObject_type("7");
        params.setPage(0);
        presenter.findComment(params);

    }
    String[] aaaa = new String[]{"满五年", "满两阿斯蒂芬年", "发送到发斯蒂芬铁", "低阿斯蒂芬发总价", "低阿斯蒂芬首付", "随时阿斯蒂芬看房", "带车位", "有房本"};
    // 顶部标签
    private FlowLayout biaoqianLay;


    /**
     * Created while the activity is constructed, so it handles messages on the main thread. Code
     * 21 empties the comment list and fetches page 0 again.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 21:
                    listPinglun.clear();
                    mPingLunAdapter.notifyDataSetChanged();
                    PinglunHttp(Integer.valueOf(id));
                    break;
            }
        }
    };
     /**
      * Presenter results. Both methods update views directly, so they are expected to run on the
      * main thread.
      */
     FindCallback callback=new FindCallbackImpl() {
        @Override
        public void secondDetailSuc(SecondHouseInfoEntity entity) {
            mHouseInfoEntity=entity;
            twoinfoName.setText(mHouseInfoEntity.getData().getPlot_name());
            twoinfoZongjia.setText(mHouseInfoEntity.getData().getTotal_price_cn());
            twoinfoYongjin.setText(mHouseInfoEntity.getData().getReturn_commission_cn());
            // Maps the commission-period codes to Chinese daily, weekly and monthly settlement
            // labels. Any other code leaves the TextView unchanged, and a null code throws.
            if (mHouseInfoEntity.getData().getCommission_week().equals("day-finish")) {
                twoinfoZhouqi.setText("日结");
            } else if (mHouseInfoEntity.getData().getCommission_week().equals("week-finish")) {
                twoinfoZhouqi.setText("周结");
            } else if (mHouseInfoEntity.getData().getCommission_week().equals("month-finish")) {
                twoinfoZhouqi.setText("月结");
            }

            // Layout codes map to room-count labels. For example, "two-room" shows as a
            // two-bedroom label and "four-room-plus" as more than four. Unknown codes leave the
            // field unchanged.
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

            // Decoration codes map to bare shell, ordinary finish and fine finish labels.
            if (mHouseInfoEntity.getData().getDecoration_style().equals("rough-house")) {
                twoinfoZhuangxiu.setText("毛坯房");
            } else if (mHouseInfoEntity.getData().getDecoration_style().equals("common-decoration")) {
                twoinfoZhuangxiu.setText("普通装修");
            } else if (mHouseInfoEntity.getData().getDecoration_style().equals("expensive-decoration")) {
                twoinfoZhuangxiu.setText("精装修");
            }

            twoinfoLeixing.setText(InfoUtil.getWuYeleixing(mHouseInfoEntity.getData().getProperty_type()));
            // House-age codes map to age brackets: within 5, 10, 15 or 20 years, or over 20 years.
            if (mHouseInfoEntity.getData().getHouse_age().equals("five-year-bottom")) {
                twoinfoFangling.setText("五年以内");
            } else if (mHouseInfoEntity.getData().getHouse_age().equals("ten-year-bottom")) {
                twoinfoFangling.setText("10年以内");
            } else if (mHouseInfoEntity.getData().getHouse_age().equals("fifteen-year-bottom")) {
                twoinfoFangling.setText("15年以内");
            } else if (mHouseInfoEntity.getData().getHouse_age().equals("twenty-year-bottom")) {
                twoinfoFangling.setText("20年以内");
            } else if (mHouseInfoEntity.getData().getHouse_age().equals("twenty-year-top")) {
                twoinfoFangling.setText("20年以上");
            }
            twoinfoQuyu.setText(mHouseInfoEntity.getData().getArea());
            twoinfoBeizu.setText(mHouseInfoEntity.getData().getNote());

            // Shows the detail's comment_count. commendSuc later overwrites this with the size of
            // the loaded comment page.
            add_pinglun.setText(mHouseInfoEntity.getData().getComment_count());
            Glide.with(FindTwoHouseInfoDataActivity.this).load(mHouseInfoEntity.getData().getFavicon()).into(imgview);
            info_user.setText(mHouseInfoEntity.getData().getStage_name());

            //收藏
            isFavor = mHouseInfoEntity.getData().getIs_favorite();
            if (mHouseInfoEntity.getData().getIs_favorite() == 1) {
                shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_yes));
            } else {
                shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_no));
            }
            islike=mHouseInfoEntity.getData().getIs_like();
            likecont.setText(mHouseInfoEntity.getData().getLike_count());
            if (mHouseInfoEntity.getData().getIs_like()==1){
                likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_yes));
            }else {
                likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_no));
            }


            //轮播图
            ArrayList<HomeImageResponse.DataBean> mDatas = new ArrayList<>();
            // Each image URL is wrapped in a DataBean as its cover, which is the form
            // FindNewImageCycle takes.
            for (int i = 0; i < mHouseInfoEntity.getData().getHouse_image_url().size(); i++) {
                HomeImageResponse.DataBean imgurl = new HomeImageResponse.DataBean();
                imgurl.setCover(mHouseInfoEntity.getData().getHouse_image_url().get(i).toString());
                mDatas.add(imgurl);
            }
            // The play icon shows only when video_id is non-empty. Tapping it goes through
            // playOnClick to fetch the video URL.
            if (TextUtils.isEmpty(mHouseInfoEntity.getData().getVideo_id())){
                imgView.setIsShowVideo(false);
            }else {
                imgView.setIsShowVideo(true);
            }
            imgView.setPlayImgOnClick(playOnClick);
            imgView.setImageResources(mDatas, mAdCycleViewListener);


            // Removes the old chips first, so a reload does not duplicate them. "free-see-house"
            // uses the second chip layout, and every other label uses the default one.
            biaoqianLay.removeAllViews();
            if (mHouseInfoEntity.getData().getHouse_label_cn()!=null&&mHouseInfoEntity.getData().getHouse_label_cn().size()!=0){
                for (int i=0;i<mHouseInfoEntity.getData().getHouse_label_cn().size();i++){
                    if (mHouseInfoEntity.getData().getHouse_label_cn().get(i).toString().equals("free-see-house")){
                        TextView tv2 = (TextView)LayoutInflater.from(FindTwoHouseInfoDataActivity.this).inflate(R.layout.item_info_biaoqian_layout2, biaoqianLay, false);
                        InfoUtil.settext(tv2,mHouseInfoEntity.getData().getHouse_label_cn().get(i).toString());
                        biaoqianLay.addView(tv2);
                    }else {
                        TextView tv2 = (TextView)LayoutInflater.from(FindTwoHouseInfoDataActivity.this).inflate(R.layout.item_info_biaoqian_layout, biaoqianLay, false);
                        InfoUtil.settext(tv2,mHouseInfoEntity.getData().getHouse_label_cn().get(i).toString());
                        biaoqianLay.addView(tv2);
                    }
                }
            }

            // Deep-scroll mode: plLinearlayout's height is captured on its next layout pass, and
            // 200 ms later runnable scrolls the page by that height minus a fixed offset.
            if (log.equals("log")){
                plLinearlayout.post(new Runnable() {
                    @Override
                    public void run() {
                        searchLayoutTop = plLinearlayout.getHeight();
                    }
                });
                handler2.postDelayed(runnable,200);
            }

            // The edit button appears only when the page was opened as the user's own publication
            // and the listing's broker uid equals the logged-in user id.
            if(isMyPublish && mHouseInfoEntity.getData().getBroker_uid().equals(MyApplication.getInstance().getUserId())){
                editTv.setVisibility(View.VISIBLE);
            }else{
                editTv.setVisibility(View.GONE);
            }
        }

        @Override
        public void commendSuc(PingLunListEntity entity) {
            mPingLunListEntity = entity;
            listPinglun.addAll(mPingLunListEntity.getData());
            mPingLunAdapter.notifyDataSetChanged();
            add_pinglun.setText("" + mPingLunListEntity.getData().size());
            if (mPingLunListEntity.getData().size() > 0) {
                listview.setVisibility(View.VISIBLE);
                mPublishEmpty.setVisibility(View.GONE);
            } else {
                listview.setVisibility(View.GONE);
                mPublishEmpty.setVisibility(View.VISIBLE);
            }

        }

    };

    View.OnClickListener playOnClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Uses the video id from the loaded detail. The URL comes back asynchronously in
            // playCallback.
            getvideourl(mHouseInfoEntity.getData().getVideo_id());
        }
    };

    public void getvideourl(String id) {
        // A new VideoPresenterImpl is made for each tap; its result goes to playCallback, which
        // calls magnify.
        new VideoPresenterImpl(playCallback).getid(id);
    }

    VideoVallback playCallback = new VideoVallbackImpl() {

        @Override
        public void videourl(String url) {
            magnify(url);
        }

    };

    public void magnify(String url) {
        // Opens the video player with the resolved URL under the "VIDEO_URL" extra.
        Intent intent = new Intent(getContext(), FloorVideoActivity.class);
        intent.putExtra("VIDEO_URL", url);
        startActivity(intent);
    }

    /**
     * 轮播图监听
     */
    private FindNewImageCycle.ImageCycleViewListener mAdCycleViewListener = new FindNewImageCycle.ImageCycleViewListener() {

        @Override
        public void onImageClick(HomeImageResponse.DataBean imageInfo, int position, View imageView) {
            Intent intent = new Intent(FindTwoHouseInfoDataActivity.this, ImageViewActivity.class);
            intent.putStringArrayListExtra("imageshow", (ArrayList<String>) mHouseInfoEntity.getData().getHouse_image_url());
            intent.putExtra("tag", "二手房详情");
            intent.putExtra("position",position);
            startActivity(intent);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Shows a placeholder image until Glide loads the URL.
            GlideUtils.loadImageView(getContext(), imageURL, imageView, R.mipmap.placeholder_img_300_280);
        }
    };


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            buyLayoutHeight = mBuyLayout.getHeight();
            buyLayoutTop = mBuyLayout.getTop();
            myScrollViewTop = scrollView.getTop() + 100;
        }
    }

    /**
     * 当滚动时调用
     *
     * @param scrollY 距离顶部的距离
     */
    @Override
    public void onScroll(int scrollY) {
        // Shows the bar once scrolling reaches mBuyLayout's top. For example, with buyLayoutTop at
        // 800, a scrollY of 820 shows it and 790 removes it. Any scrollY below buyLayoutTop also
        // satisfies the second test. The null checks keep at most one bar attached.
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
     * Inflates a fresh bar each time it is shown, builds the shared window params on first use,
     * fills in the comment count, and routes its add_pinglun taps to this activity's onClick,
     * which opens the comment input.
     */
    private void showSuspend() {
        if (suspendView == null) {
            suspendView = LayoutInflater.from(this).inflate(R.layout.lay_pinglun_layout, null);
            if (suspendLayoutParams == null) {
                suspendLayoutParams = new WindowManager.LayoutParams();
                // TYPE_APPLICATION is a window of this activity, so it needs no overlay permission.
                // FLAG_NOT_FOCUSABLE leaves key input with the activity, and FLAG_NOT_TOUCH_MODAL
                // lets touches outside the bar reach the windows behind it.
                suspendLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                suspendLayoutParams.format = PixelFormat.RGBA_8888;

                suspendLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

                // The bar is pinned to the top of the screen at myScrollViewTop px down, spans the
                // whole width, and has the same height as mBuyLayout.
                suspendLayoutParams.gravity = Gravity.TOP;
                suspendLayoutParams.width = screenWidth;
                suspendLayoutParams.height = buyLayoutHeight;
                suspendLayoutParams.x = 0;
                suspendLayoutParams.y = myScrollViewTop;
                TextView add_fakongjian = (TextView) suspendView.findViewById(R.id.add_pinglun);
                // This reads the loaded comment page, so the count is set only once commendSuc
                // has run.
                if (mPingLunListEntity != null) {
                    add_fakongjian.setText(mPingLunListEntity.getData().size() + "");
                }
                add_fakongjian.setOnClickListener(this);

            }

            // Needed on every inflate, because the block above runs only while the static params
            // are still null, so later bars would otherwise lack the count and the click listener.
            TextView add_fakongjian2 = (TextView) suspendView.findViewById(R.id.add_pinglun);
            if (mPingLunListEntity != null) {
                add_fakongjian2.setText(mPingLunListEntity.getData().size() + "");
            }
            add_fakongjian2.setOnClickListener(this);
        }
        // Left null; with TYPE_APPLICATION the window manager is expected to attach it to this
        // activity's window.
        suspendLayoutParams.token = null;
        mWindowManager.addView(suspendView, suspendLayoutParams);


    }

    /**
     * Fetches the WindowManager if it has not been set yet, so removal can go ahead.
     */
    private void removeSuspend() {
        if (suspendView != null) {
            if (mWindowManager == null) {
                mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display defaultDisplay = mWindowManager.getDefaultDisplay();
                screenWidth = defaultDisplay.getWidth();
            }
            mWindowManager.removeView(suspendView);
            suspendView = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Attached on each resume. It lets onLayoutChange see the root shrink and grow as the soft
        // keyboard opens and closes.
        layout.addOnLayoutChangeListener(this);// 监听布局变化以判断软键盘弹出或收起
    }


    /**
     * A bottom that shrinks by more than keyHeight means the keyboard opened, so the input bar
     * shows. One that grows by more than keyHeight means it closed, so the action bar returns. For
     * example, with keyHeight 640, a bottom going from 1920 to 1100 (a drop of 820) shows the
     * input. Zero bottoms, such as on the first layout, are ignored.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //旧值大于新值，说明软键盘弹出
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            tiaozhuanLayout.setVisibility(View.GONE);
            pinglunLayout.setVisibility(View.VISIBLE);
        }
        //旧值小于新值，说明软键盘收起
        else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            tiaozhuanLayout.setVisibility(View.VISIBLE);
            pinglunLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Comment section container, bound by ButterKnife.bind in onCreate like the other annotated
     * fields.
     */
    @BindView(R.id.pl_linearlayout)
    LinearLayout plLinearlayout;
    /**
     * Holds plLinearlayout's height as measured by the posted runnables; runnable uses it as the
     * scroll distance.
     */
    private int searchLayoutTop;
    /**
     * Main-thread handler used only to delay runnable by 200 ms in secondDetailSuc.
     */
    private Handler handler2 = new Handler();

    /**
     * Posts a fresh measurement, but computes the scroll with the height already stored by the
     * post in secondDetailSuc. It subtracts the pixel value DpUtils returns for 70; for example, a
     * height of 1200 minus 210 scrolls the page down by 990 px.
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
            int distance = DpUtils.dp2px(FindTwoHouseInfoDataActivity.this, 70);

            final int scrollDistance = searchLayoutTop - distance;
            scrollView.smoothScrollBy(0, scrollDistance);
        }
    };

}
