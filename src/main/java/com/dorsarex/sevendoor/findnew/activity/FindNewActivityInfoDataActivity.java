/*
 * Shows the detail page of one activity and lets the user favorite, like, comment on, share,
 * report and sign up for it, or chat with and call its publisher. onCreate reads the activity id
 * from a view link or from extras, then init binds the views and refresh asks a FragpresenterImpl
 * for details and for the first page of comments. The presenter answers through the callback,
 * whose FragDetails replaces actInfoEntity and fills the views, and whose FragComments appends to
 * listPinglun, the list behind the comment adapter. Click handlers read actInfoEntity, so they see
 * the loaded data only after FragDetails has run. Scrolling pins a copy of the comment bar as a
 * separate window, and layout changes of the root view show the comment input while the soft
 * keyboard is up.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.dorsarex.sevendoor.commonality.base.ActApplyParams;
import com.dorsarex.sevendoor.commonality.base.ActInfoEntity;
import com.dorsarex.sevendoor.commonality.base.ActinfoParam;
import com.dorsarex.sevendoor.commonality.base.AddPingLun;
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;
import com.dorsarex.sevendoor.commonality.utils.DpUtils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.findnew.adapter.FindnewPinglunAdapter;
import com.dorsarex.sevendoor.findnew.popupwindow.PopupUtils;
import com.dorsarex.sevendoor.findnew.uiutile.AlphaTitleScrollView;
import com.dorsarex.sevendoor.findnew.uiutile.ChoucangHttp;
import com.dorsarex.sevendoor.findnew.uiutile.FindNewImageCycle;
import com.dorsarex.sevendoor.findnew.uiutile.PinglunParams;
import com.dorsarex.sevendoor.findnew.uiutile.PinglunUitl;
import com.dorsarex.sevendoor.findnew.uiutile.Sharefindnew;
import com.dorsarex.sevendoor.home.HomeImageResponse;
import com.dorsarex.sevendoor.houses.activity.FloorVideoActivity;
import com.dorsarex.sevendoor.houses.activity.ImagePhotosActivity;
import com.dorsarex.sevendoor.publish.activity.PublishActiveActivity;
import com.dorsarex.sevendoor.publish.callback.FragVallback;
import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.callback.impl.FragCallbackimpl;
import com.dorsarex.sevendoor.publish.callback.impl.VideoVallbackImpl;
import com.dorsarex.sevendoor.publish.entity.param.ActiveParam;
import com.dorsarex.sevendoor.publish.popupwindow.DeleteHintDialog;
import com.dorsarex.sevendoor.publish.presenter.FragPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.FragpresenterImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.VideoPresenterImpl;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The activity is its own scroll, click and layout-change listener, so every bound button, the
 * scroll view and the root layout report back into onScroll, onClick and onLayoutChange on this
 * instance.
 */
public class FindNewActivityInfoDataActivity extends BaseActivity implements AlphaTitleScrollView.OnScrollListener, View.OnClickListener, View.OnLayoutChangeListener {
    /**
     * When true, onCreate makes the "more activities" button visible; the button is hidden
     * otherwise.
     */
    public static final String EXTRA_IS_SHOW_MORE = "is_show_more";
    /**
     * Read only from extras. The edit button appears only when this flag is true and the loaded
     * broker id equals the signed-in user id.
     */
    public static final String EXTRA_IS_MY_PUBLISH = "is_my_publish";


    private CircleImageView imgview;
    private EditText pinglunContent;
    private TextView act_name, act_yusuan, act_leixing, act_danwei, act_dizhi, act_xiangqing;
    private TextView add_pinglun;
    private ImageView shareImg, shoucangImg, likeimg;
    private TextView baomingNum, likecont;
    /**
     * Holds 0 or 1. FragDetails copies it from the server, and the favorite click flips it before
     * the request is sent, so it follows the icon rather than a confirmed server state.
     */
    int isFavor = 0;
    /**
     * Holds 0 or 1 like isFavor. It is set from is_like in FragDetails and flipped by the like
     * click together with the shown count.
     */
    int islike = 0;
    private NoScrollListview listview;
    /**
     * The activity id as a string. refresh, the comment and report calls and the favorite and like
     * calls parse it with Integer.valueOf, so a non-numeric value throws there.
     */
    private String id;
    private TextView info_user, info_baoming, info_baoming1, editTv;
    private RelativeLayout layout, baoming_click;
    private FragPresenter fragPresenter;
    private LinearLayout find_new_info_dianzan, mBuyLayout, tiaozhuanLayout;
    private AlphaTitleScrollView scrollView;
    private FindNewImageCycle imgView;
    /**
     * The height and top of the comment bar and the scroll view's top plus 100 are captured in
     * onWindowFocusChanged. searchLayoutTop holds the measured height of the comment area and is
     * used for the automatic scroll.
     */
    private int buyLayoutHeight, buyLayoutTop, myScrollViewTop, searchLayoutTop;
    private WindowManager mWindowManager;
    private int screenWidth;
    /**
     * Static, so the window parameters are built once and then shared by every instance of this
     * screen. Width, height and y come from whichever instance first pinned the bar.
     */
    private static WindowManager.LayoutParams suspendLayoutParams;
    private View suspendView;
    RelativeLayout infoTitle;
    private int screenHeight = 0;//手机屏幕的高度
    /**
     * Set to one third of the screen height in onCreate. A change in the root view's bottom edge
     * larger than this counts as the keyboard opening or closing.
     */
    private int keyHeight = 0; //软件盘弹起后所占的高度阀值
    /**
     * Normalized to "" when absent. The value "log" makes FragDetails scroll down to the comment
     * area once the details arrive.
     */
    private String log = "";
    private Handler handler2 = new Handler();
    private RelativeLayout pinglunLayout;
    private DbUtils mDbUtils;
    /**
     * Scrolls down by the comment area's measured height less 70dp. The posted measurement runs
     * after this smoothScrollBy, so the scroll uses the value stored by the earlier post in
     * FragDetails.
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

            // Example: with a 1200px comment area and 70dp giving 210px at density 3, top is 990
            // and the page scrolls down 990px.
            int pop = DpUtils.dp2px(FindNewActivityInfoDataActivity.this, 70);
            int top = searchLayoutTop - pop;
            scrollView.smoothScrollBy(0, top);

        }
    };// 滑动到评论区域


    /**
     * The same list object is given to the adapter, so it is cleared and appended in place, and
     * each change is followed by notifyDataSetChanged.
     */
    List<PingLunListEntity.DataEntity> listPinglun = new ArrayList<>();
    FindnewPinglunAdapter mPingLunAdapter;

    private PingLunListEntity mPingLunListEntity;
    @BindView(R.id.pl_linearlayout)
    LinearLayout plLinearlayout;
    @BindView(R.id.network_error_view)
    View mNetWorkErrorView;
    @BindView(R.id.publish_empty)
    LinearLayout mPublishEmpty;//暂无评论
    @BindView(R.id.more_huodong)
    ImageView moreHuodong;
    private boolean isMyPublish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any early finish; onDestroy unregisters, and that also runs after the
        // finish below.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_findnew_activityinfo_layout);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        Intent intent = getIntent();
        // A view link carries the id as a query parameter. If the id does not parse as an integer,
        // the screen finishes and returns before init, so nothing is loaded.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data1 = intent.getData();
            id = data1.getQueryParameter("id");
            try {
                Integer.valueOf(id);
            } catch (NumberFormatException e) {
                finish();
                return;
            }
        } else {
            id = getIntent().getStringExtra("id");
            log = getIntent().getStringExtra("log");
            isMyPublish = getIntent().getBooleanExtra(EXTRA_IS_MY_PUBLISH, false);
        }
        // A missing "log" extra gives null, and the view-link path never sets it; both would make
        // log.equals in FragDetails throw without this default.
        if (log == null) {
            log = "";
        }
        if (intent.getBooleanExtra(EXTRA_IS_SHOW_MORE, false)) {
            moreHuodong.setVisibility(View.VISIBLE);
        }
        // init ends with refresh, so the network requests start before the window manager and
        // screen sizes below are read; those values are used only later by scrolling and layout
        // callbacks.
        init();
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = mWindowManager.getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // Example: on a screen 1920px high the threshold is 640px.
        keyHeight = screenHeight / 3;//阀值设置为屏幕高度的1/3
        layout = (RelativeLayout) findViewById(R.id.layout);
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

    @Override
    protected void onDestroy() {
        // Detaches the pinned comment bar window first; it is added to the window manager
        // separately and is not removed with the activity's own views.
        removeSuspend();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads after an activity has been edited elsewhere. The event's id argument is ignored and
     * the id of this screen is reloaded.
     */
    @Subscriber(tag = "MyPublishPresenterImpl_activity_modify")
    private void modifyEvent(String id) {
        refresh();
    }

    /**
     * Finds the views and sets their listeners, then loads data. The adapter must exist before
     * refresh runs, because refresh notifies it.
     */
    private void init() {
        RelativeLayout back = (RelativeLayout) findViewById(R.id.find_new_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        scrollView = (AlphaTitleScrollView) findViewById(R.id.scroll);
        infoTitle = (RelativeLayout) findViewById(R.id.info_title);
        infoTitle.setAlpha(0);
        mBuyLayout = (LinearLayout) findViewById(R.id.text);
        imgView = (FindNewImageCycle) findViewById(R.id.hot_imagecycle);

        // Hands the title bar, the image carousel, a green color and an RGB triple to the scroll
        // view, and registers this activity to receive its scroll positions.
        scrollView.initAlphaTitle(infoTitle, imgView, getResources().getColor(R.color.green_5fad3a), new int[]{216, 216, 216});
        scrollView.setOnScrollListener(this);
        act_name = (TextView) findViewById(R.id.act_name);
        act_yusuan = (TextView) findViewById(R.id.act_yusuan);
        act_leixing = (TextView) findViewById(R.id.act_leixing);
        act_danwei = (TextView) findViewById(R.id.act_danwei);
        act_dizhi = (TextView) findViewById(R.id.act_dizhi);
        act_xiangqing = (TextView) findViewById(R.id.act_xiangqing);
        listview = (NoScrollListview) findViewById(R.id.fd_kehu_listview);

        LinearLayout findnewjubao = (LinearLayout) findViewById(R.id.find_new_info_jubao);
        findnewjubao.setOnClickListener(this);

        add_pinglun = (TextView) findViewById(R.id.add_pinglun);
        add_pinglun.setOnClickListener(this);
        TextView addPinglun1 = (TextView) findViewById(R.id.add_pinglun);
        addPinglun1.setOnClickListener(this);

        pinglunLayout = (RelativeLayout) findViewById(R.id.buttonLaytwo);
        tiaozhuanLayout = (LinearLayout) findViewById(R.id.buttonLayone);


        TextView pinglunSend = (TextView) findViewById(R.id.pinglunSend);
        pinglunSend.setOnClickListener(this);

        pinglunContent = (EditText) findViewById(R.id.pinglunEdit);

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
        LinearLayout client_xiaoxi = (LinearLayout) findViewById(R.id.client_xiaoxi);
        client_xiaoxi.setOnClickListener(this);
        LinearLayout client_call = (LinearLayout) findViewById(R.id.info_call);
        client_call.setOnClickListener(this);
        info_user = (TextView) findViewById(R.id.info_user);
        info_baoming = (TextView) findViewById(R.id.info_baoming);
        info_baoming.setOnClickListener(this);
        baoming_click = (RelativeLayout) findViewById(R.id.baoming_click);
        baoming_click.setOnClickListener(this);
        // The adapter renders listPinglun directly, so comment results appear only after they are
        // added to that list and the adapter is notified.
        mPingLunAdapter = new FindnewPinglunAdapter(this, listPinglun);
        listview.setAdapter(mPingLunAdapter);
        baomingNum = (TextView) findViewById(R.id.baomingNum);

        editTv = (TextView) findViewById(R.id.edit_tv);
        editTv.setOnClickListener(this);
        moreHuodong.setOnClickListener(this);
        refresh();
    }

    /**
     * Order matters: http creates fragPresenter, and PinglunHttp calls that presenter. The list is
     * cleared first so the comment page returned by FragComments is not appended after stale
     * entries.
     */
    private void refresh() {
        http(id, "");
        listPinglun.clear();
        mPingLunAdapter.notifyDataSetChanged();
        PinglunHttp(Integer.valueOf(id));
    }

    /**
     * Reacts to what 23, the code passed to PinglunUitl.https when a comment is sent. It reloads
     * the comment list from page 0 so the new comment appears.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 23:
                    listPinglun.clear();
                    mPingLunAdapter.notifyDataSetChanged();
                    PinglunHttp(Integer.valueOf(id));
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_huodong://更多活动
                Utils.count(getContext(), "hotpush_activitymoreactivity");
                Intent moreIntent = new Intent(FindNewActivityInfoDataActivity.this, MoreFindNewActivity.class);
                moreIntent.putExtra("object_type", "活动");
                startActivity(moreIntent);
                break;
            case R.id.edit_tv:
                // A review status of "0" only shows the audit hint; any other status opens the
                // editor.
                if ("0".equals(actInfoEntity.getData().getReview_status())) {
                    DeleteHintDialog deleteHintDialog = new DeleteHintDialog(getContext()) {
                        @Override
                        public void okViewClick() {
                            dismiss();
                        }
                    };
                    deleteHintDialog.setContent(getString(R.string.audit_hint));
                    deleteHintDialog.show();
                } else {
                    // stop_at holds epoch seconds as text. It is formatted for the editor, the
                    // bundle is built, and the raw value is written back, because FragDetails and
                    // the deadline check parse stop_at as a number.
                    String old_stop_at = actInfoEntity.getData().getStop_at();
                    ActiveParam param = actInfoEntity.getData();
                    param.setStop_at(getStrTime(actInfoEntity.getData().getStop_at()));
                    Bundle params = new Bundle();
                    params.putParcelable("entity", param);
                    ReadyGo.readyGo(this, PublishActiveActivity.class, params);
                    actInfoEntity.getData().setStop_at(old_stop_at);
                }
                break;
            case R.id.baoming_click://查看报名列表
                Intent intent = new Intent(FindNewActivityInfoDataActivity.this, ActivityBaomingListActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            // Hides the bottom bar and focuses the comment box, then toggles the soft keyboard.
            // When the keyboard raises the layout, onLayoutChange shows the comment input layout.
            case R.id.add_pinglun:
                tiaozhuanLayout.setVisibility(View.GONE);
                pinglunContent.setFocusable(true);
                pinglunContent.setFocusableInTouchMode(true);
                pinglunContent.requestFocus();
                InputMethodManager imm_pinlun = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
                imm_pinlun.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;

            // Sends the typed text as a comment with object type "3" for this id. The handler and
            // code 23 let PinglunUitl trigger the comment reload, and the box is cleared right
            // after the request is started.
            case R.id.pinglunSend:
                AddPingLun addPingLun = new AddPingLun();
                addPingLun.setContent(pinglunContent.getText().toString());
                addPingLun.setObject_id(Integer.valueOf(id));
                addPingLun.setObject_type(3 + "");
                PinglunUitl.getInstance().https("v3/3108/android", PreferencesUtils.getString(this, "app_id", ""), addPingLun.toString(), this, add_pinglun.getText().toString(), add_pinglun, 23, id, handler);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                pinglunContent.setText("");
                break;
            case R.id.find_new_info_jubao:
                // Opens the report popup with type "6" and this activity's id.
                PopupUtils.showJuBao(FindNewActivityInfoDataActivity.this, v, "6", Integer.valueOf(id));
                break;
            case R.id.find_new_share:
                // Sharing is allowed only when the review status is "1". The link combines the
                // activity id with the stored broker_uid, and the activity's name and image fill
                // the share card.
                if ("1".equals(actInfoEntity.getData().getReview_status())) {
                    Sharefindnew.showPopWindow("activity", FindNewActivityInfoDataActivity.this, v, "http://share.example/find/activity/" + actInfoEntity.getData().getId() + "?uid=" + PreferencesUtils.getString(FindNewActivityInfoDataActivity.this, "broker_uid"), R.mipmap.fangyuan,
                            actInfoEntity.getData().getName(), "地产活动新玩法，据说已经有百名销售牛人围观，你也快来吧！", "" + actInfoEntity.getData().getBroker_id(), actInfoEntity.getData().getImage(), actInfoEntity.getData().getImage(),
                            actInfoEntity.getData().getName(), "" + id);
                } else {
                    To.toast("上架活动才可分享哦");
                }
                break;
            case R.id.find_new_choucang:
                // Optimistic toggle: the flag and icon change at once, then a favorite or
                // unfavorite request with type 3 is sent, without waiting for its result.
                if (isFavor == 0) {
                    isFavor = 1;
                    shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_yes));
                    ChoucangHttp.shoucang(this, Integer.valueOf(id), 3);
                } else {
                    isFavor = 0;
                    shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_no));
                    ChoucangHttp.delect_collect(this, Integer.valueOf(id), 3);
                }
                shoucangImg.invalidate();
                break;
            case R.id.find_new_info_dianzan:
                // The shown like count is parsed from likecont and changed by one, which relies on
                // FragDetails having put a plain integer there. Example: "12" becomes "13" on like
                // and goes back to "12" on unlike. The request uses type 2.
                if (islike == 0) {
                    islike = 1;
                    likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_yes));
                    ChoucangHttp.dianZan(this, Integer.valueOf(id), 2);
                    int liketext = Integer.valueOf(likecont.getText().toString());
                    likecont.setText((liketext + 1) + "");
                } else {
                    islike = 0;
                    likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_no));
                    int liketext = Integer.valueOf(likecont.getText().toString());
                    likecont.setText((liketext - 1) + "");
                    ChoucangHttp.deleteZan(this, Integer.valueOf(id), 2);
                }
                break;
            case R.id.favicon://经纪人详情
                ReadGoUtil.toBrokerDetialActivity(this, actInfoEntity.getData().getBroker_id());
                break;
            // Creates a local chat contact for the broker's phone when none exists, flagged "1"
            // and filled from the detail data. The chat opens in every case, including after a
            // logged DbException.
            case R.id.client_xiaoxi:
                //聊天记录实体类
                UserInfo2 userinfo = new UserInfo2();
                mDbUtils = DbUtils.create(this);
                try {

                    List<UserInfo2> infos = mDbUtils.findAll(Selector.from(UserInfo2.class).where("phone", "=", actInfoEntity.getData().getBroker_mobile()));
                    //如果聊天记录为空,则创建聊天记录
                    if (infos != null) {
                        if (infos.size() <= 0) {
                            //设置聊天记录对应的信息
                            userinfo.setNick(actInfoEntity.getData().getBroker_name());
                            userinfo.setPhone(actInfoEntity.getData().getBroker_mobile());
                            userinfo.setPortrait(actInfoEntity.getData().getFavicon());
                            userinfo.setLevel(actInfoEntity.getData().getLevel());
                            userinfo.setFlag("1");
                            mDbUtils.save(userinfo);
                        }
                    }

                } catch (DbException e) {
                    e.printStackTrace();
                }
                Intent chatintent = new Intent(FindNewActivityInfoDataActivity.this, ChatActivity.class);
                chatintent.putExtra("userid", actInfoEntity.getData().getBroker_mobile());
                startActivity(chatintent);
                break;
            case R.id.info_baoming:
                // Sign-up is blocked with the audit hint while the review status is "0"; otherwise
                // a confirmation dialog is shown.
                if ("0".equals(actInfoEntity.getData().getReview_status())) {
                    DeleteHintDialog deleteHintDialog = new DeleteHintDialog(getContext()) {
                        @Override
                        public void okViewClick() {
                            dismiss();
                        }
                    };
                    deleteHintDialog.setContent(getString(R.string.audit_hint));
                    deleteHintDialog.show();
                } else {
                    showPopUp(info_baoming, 0);
                }
                break;
            case R.id.info_call:
                // Calls the broker's mobile number, passing the number and stage name along with
                // the tel: URI.
                RingUp.getInstance().call(FindNewActivityInfoDataActivity.this, "tel:" + actInfoEntity.getData().getBroker_mobile(), actInfoEntity.getData().getBroker_mobile(), actInfoEntity.getData().getStage_name());
                break;
        }
    }

    /**
     * Starts as an empty entity and is replaced by each FragDetails call, so handlers that run
     * before the first response read this placeholder.
     */
    private ActInfoEntity actInfoEntity = new ActInfoEntity();

    /**
     * Receives the presenter's results: FragDetails for the activity, FragComments for a comment
     * page and FragYes for a successful sign-up.
     */
    FragVallback callback = new FragCallbackimpl() {
        @Override
        public void FragDetails(ActInfoEntity actInfoEntityback) {
            super.FragDetails(actInfoEntityback);
            actInfoEntity = actInfoEntityback;
            act_name.setText(actInfoEntity.getData().getName());
            act_yusuan.setText(actInfoEntity.getData().getTime());
            // This field shows the deadline, formatted from the stop_at seconds by getStrTime.
            act_leixing.setText(getStrTime(actInfoEntity.getData().getStop_at()));
            act_danwei.setText(actInfoEntity.getData().getCompany());
            act_dizhi.setText(actInfoEntity.getData().getAddress());
            act_xiangqing.setText(actInfoEntity.getData().getContent());
            if (actInfoEntity.getData().isIs_join()) {
                info_baoming.setBackground(getResources().getDrawable(R.drawable.findnew_textview_bg));
            } else {
                info_baoming.setBackground(getResources().getDrawable(R.drawable.findnew_textview_bg1));
            }
            // Sets the comment count from the detail data. FragComments later overwrites it with
            // the loaded list size, so whichever response arrives last decides what is shown.
            add_pinglun.setText(actInfoEntity.getData().getComment_count());
            Glide.with(FindNewActivityInfoDataActivity.this).load(actInfoEntity.getData().getFavicon()).into(imgview);
            info_user.setText(actInfoEntity.getData().getBroker_name());
            // Keeps the toggle flag in step with the server before the icon is chosen, so the next
            // tap flips from the loaded state.
            isFavor = actInfoEntity.getData().getIs_favorite();
            if (actInfoEntity.getData().getIs_favorite() == 1) {
                shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_yes));
            } else {
                shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_no));
            }
            baomingNum.setText(actInfoEntity.getData().getJoin_count() + "人");
            islike = actInfoEntity.getData().getIs_like();
            // The like count is set as text here, and the like toggle parses this same text later.
            likecont.setText(actInfoEntity.getData().getLike_count());
            if (actInfoEntity.getData().getIs_like() == 1) {
                likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_yes));
            } else {
                likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_no));
            }
            // Wraps each image URL in a carousel bean. A null or empty list gives an empty
            // carousel.
            ArrayList<HomeImageResponse.DataBean> imgset = new ArrayList<>();
            if (actInfoEntity.getData().getImage_url_arr() != null && actInfoEntity.getData().getImage_url_arr().size() != 0) {
                for (int i = 0; i < actInfoEntity.getData().getImage_url_arr().size(); i++) {
                    HomeImageResponse.DataBean bean = new HomeImageResponse.DataBean();
                    bean.setCover(actInfoEntity.getData().getImage_url_arr().get(i).toString());
                    imgset.add(bean);
                }
            }
            // The carousel's play button is shown only when a video id is present. Tapping it
            // fetches the video URL by id through playOnClick.
            if (TextUtils.isEmpty(actInfoEntity.getData().getVideo_id())) {
                imgView.setIsShowVideo(false);
            } else {
                imgView.setIsShowVideo(true);
            }
            imgView.setPlayImgOnClick(playOnClick);
            imgView.setImageResources(imgset, mAdCycleViewListener);
            // Both times are in seconds. Example: a stop_at 100 seconds after now gives 100 > 0,
            // so sign-up stays open unless the user has joined; a difference of 0 or less closes
            // it.
            final long currentTime = System.currentTimeMillis() / 1000;
            if (Long.valueOf(actInfoEntity.getData().getStop_at()) - currentTime > 0) {
                if (actInfoEntity.getData().isIs_join()) {
                    info_baoming.setOnClickListener(null);
                    info_baoming.setText("已报名");
                    info_baoming.setBackground(getResources().getDrawable(R.drawable.findnew_jubao_bg_ccc));
                } else {
                    info_baoming.setOnClickListener(FindNewActivityInfoDataActivity.this);
                    info_baoming.setText("报名");
                    info_baoming.setBackground(getResources().getDrawable(R.drawable.findnew_textview_bg));
                }
            } else {
                info_baoming.setOnClickListener(null);
                info_baoming.setText("报名已截止");
                info_baoming.setBackground(getResources().getDrawable(R.drawable.findnew_jubao_bg_ccc));
            }
            // For the "log" mode, the comment area's height is measured after layout, and the
            // scroll is run 200ms later so that height is already stored.
            if (log.equals("log")) {
                plLinearlayout.post(new Runnable() {

                    @Override
                    public void run() {

                        searchLayoutTop = plLinearlayout.getHeight();
                    }
                });
                handler2.postDelayed(runnable, 200);
            }
            View baomingParentView = findViewById(R.id.baoming_parent_view);
            // Only the publisher sees the sign-up list entry, decided by comparing the broker id
            // with the signed-in user id.
            if (actInfoEntity.getData().getBroker_id().equals(MyApplication.getInstance().getUserId())) {
                baomingParentView.setVisibility(View.VISIBLE);
            } else {
                baomingParentView.setVisibility(View.GONE);
            }
            // The publisher sees the edit button instead of the bottom action bar, but only when
            // the screen was opened with EXTRA_IS_MY_PUBLISH.
            if (isMyPublish && actInfoEntity.getData().getBroker_id().equals(MyApplication.getInstance().getUserId())) {
                editTv.setVisibility(View.VISIBLE);
                tiaozhuanLayout.setVisibility(View.GONE);
            } else {
                editTv.setVisibility(View.GONE);
                tiaozhuanLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void FragComments(PingLunListEntity pingLunEntity) {
            super.FragComments(pingLunEntity);
            mPingLunListEntity = pingLunEntity;
            listPinglun.addAll(mPingLunListEntity.getData());
            mPingLunAdapter.notifyDataSetChanged();
            add_pinglun.setText(mPingLunListEntity.getData().size() + "");
            if (mPingLunListEntity.getData().size() > 0) {
                listview.setVisibility(View.VISIBLE);
                mPublishEmpty.setVisibility(View.GONE);
            } else {
                listview.setVisibility(View.GONE);
                mPublishEmpty.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void FragYes() {
            super.FragYes();
            ToastMessage.showCustomDialog(FindNewActivityInfoDataActivity.this, "报名成功");
            info_baoming.setBackground(getResources().getDrawable(R.drawable.findnew_jubao_bg_ccc));
            info_baoming.setText("已报名");
            info_baoming.setTextColor(Color.parseColor("#ffffff"));
            info_baoming.setOnClickListener(null);
            baomingNum.setText(String.valueOf(actInfoEntity.getData().getJoin_count() + 1));
        }
    };

    /**
     * Fetches the playable URL for the current video id. playCallback then opens the video screen
     * with that URL.
     */
    View.OnClickListener playOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getvideourl(actInfoEntity.getData().getVideo_id());
        }
    };

    VideoVallback playCallback = new VideoVallbackImpl() {
        @Override
        public void videourl(String playListBeanBack) {
            magnify(playListBeanBack);
        }

    };
    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Shared buffer for the photo viewer, cleared and refilled from the current image list on each
     * click.
     */
    private FindNewImageCycle.ImageCycleViewListener mAdCycleViewListener = new FindNewImageCycle.ImageCycleViewListener() {

        @Override
        public void onImageClick(HomeImageResponse.DataBean info, int position, View imageView) {
            Intent intent = new Intent(FindNewActivityInfoDataActivity.this, ImagePhotosActivity.class);
            arrayList.clear();

            arrayList.addAll(actInfoEntity.getData().getImage_url_arr());
            intent.putStringArrayListExtra("imageshow", arrayList);
            intent.putExtra("tag", "活动详情");
            intent.putExtra("position", position);
            startActivity(intent);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            GlideUtils.loadImageView(getContext(), imageURL, imageView, R.mipmap.placeholder_img_300_280);
        }
    };

    /**
     * Builds a new presenter bound to the detail callback on each call and requests the details.
     * PinglunHttp uses the most recently built presenter.
     */
    private void http(String id, String longing) {
        ActinfoParam param = new ActinfoParam();
        param.setActivity_id(id);
        fragPresenter = new FragpresenterImpl(this, callback);
        fragPresenter.getfragdetails(param);
    }

    /**
     * Starts the lookup of a video's playable URL; the result comes back through
     * playCallback.videourl.
     */
    public void getvideourl(String videoid) {
        VideoPresenterImpl videoPresenter = new VideoPresenterImpl(playCallback);
        videoPresenter.getid(videoid);
    }

    /**
     * Opens the full-screen video player with the resolved URL.
     */
    public void magnify(String videoUrl) {
        Intent intent = new Intent(getContext(), FloorVideoActivity.class);
        intent.putExtra("VIDEO_URL", videoUrl);
        startActivity(intent);
    }

    /**
     * Always asks for page 0 with object type "3", so only the first page of comments is ever
     * loaded here.
     */
    private void PinglunHttp(int objectid) {
        PinglunParams pinglunParams = new PinglunParams();
        pinglunParams.setObject_id(objectid);
        pinglunParams.setObject_type("3");
        pinglunParams.setPage(0);
        fragPresenter.getFragComments(pinglunParams);
    }

    /**
     * Turns epoch seconds given as text into "yyyy-MM-dd HH:mm" in the device's default time zone.
     * Example: "60" becomes 60000 ms before formatting. A null or non-numeric value throws
     * NumberFormatException.
     */
    public static String getStrTime(String cc_time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lcc_time = Long.valueOf(cc_time);

        return format.format(new Date(lcc_time * 1000L));

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            buyLayoutHeight = mBuyLayout.getHeight();
            buyLayoutTop = mBuyLayout.getTop();
            myScrollViewTop = scrollView.getTop() + 100;
        }
    }

    @Override
    public void onScroll(int scrollY) {

        if (scrollY >= buyLayoutTop) {//当标题滑上去悬浮,开始构造一个悬浮数据作为标题悬浮上去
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
     * Adds a copy of the comment bar as an application window of this screen pinned to the top, so it stays visible
     * while the page scrolls.
     */
    private void showSuspend() {
        // Inflates a fresh copy of the comment bar each time it is pinned. The layout parameters
        // are filled only on the first use in the process because they are static.
        if (suspendView == null) {
            suspendView = LayoutInflater.from(this).inflate(R.layout.lay_pinglun_layout, null);
            if (suspendLayoutParams == null) {
                suspendLayoutParams = new WindowManager.LayoutParams();
                suspendLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                suspendLayoutParams.format = PixelFormat.RGBA_8888;
                //设置Window flag
                suspendLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                // 悬浮窗贴在顶部
                suspendLayoutParams.gravity = Gravity.TOP;
                //设置悬浮窗口长宽数据
                suspendLayoutParams.width = screenWidth;
                suspendLayoutParams.height = buyLayoutHeight;
                suspendLayoutParams.x = 0;
                suspendLayoutParams.y = myScrollViewTop;

                TextView pinlun = (TextView) suspendView.findViewById(R.id.add_pinglun);
                pinlun.setText(listPinglun.size() + "");
                pinlun.setOnClickListener(this);

            }
            // Shows the number of loaded comments on the copy and routes its taps to onClick,
            // where its id matches the add_pinglun case.
            TextView pinlun = (TextView) suspendView.findViewById(R.id.add_pinglun);
            pinlun.setText(listPinglun.size() + "");
            pinlun.setOnClickListener(this);

        }
        // With TYPE_APPLICATION and a null token, the window manager attaches the view as a window
        // of this screen. It is placed at the top, and FLAG_NOT_FOCUSABLE keeps the page's
        // keyboard focus.
        suspendLayoutParams.token = null;
        mWindowManager.addView(suspendView, suspendLayoutParams);
    }


    /**
     * Does nothing when no copy is pinned, so onDestroy and onScroll can call it whenever they
     * need to.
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
        // Registers this activity for root-layout changes, which is how the keyboard is detected.
        layout.addOnLayoutChangeListener(FindNewActivityInfoDataActivity.this);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int buttom, int oldleft, int oldtop, int oldright, int oldbuttom) {
        //old是改变前的左上右下坐标点值，没有old的是改变后的左上右下坐标点值
        //buttom < oldbuttom说明屏幕在变小，即弹出了键盘，此时显示评论输入布局
        if (oldbuttom != 0 && buttom != 0 && (oldbuttom - buttom) > keyHeight) {
            tiaozhuanLayout.setVisibility(View.GONE);
            pinglunLayout.setVisibility(View.VISIBLE);

        }
        //else if说明键盘收起了，恢复底部按钮布局
        else if (oldbuttom != 0 && buttom != 0 && (buttom - oldbuttom) > keyHeight) {

            tiaozhuanLayout.setVisibility(View.VISIBLE);
            pinglunLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a sign-up confirmation dialog. Confirming builds the request from the stored
     * broker_name and phone, with one attendee and an empty note, and sends it for this activity
     * id.
     */
    private void showPopUp(final TextView viewid, final int position) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view1 = View.inflate(this, R.layout.findnew_baoming_pop, null);
        builder.setView(view1);
        builder.setCancelable(true);
        final AlertDialog dialog_laidian = builder.create();
        dialog_laidian.show();
        final TextView jubao_quding = (TextView) view1.findViewById(R.id.jubao_queding);
        final TextView jubao_quxiao = (TextView) view1.findViewById(R.id.jubao_quxiao);

        jubao_quding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ActApplyParams applyParams = new ActApplyParams();
                applyParams.setName(PreferencesUtils.getString(FindNewActivityInfoDataActivity.this, "broker_name"));
                applyParams.setMobile(PreferencesUtils.getString(FindNewActivityInfoDataActivity.this, "phone"));
                applyParams.setNote("");
                applyParams.setNum("1");
                applyParams.setActivity_id(id);
                baoMing(applyParams, viewid);
                dialog_laidian.dismiss();
            }
        });

        jubao_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_laidian.dismiss();
            }
        });
    }

    /**
     * Sends the sign-up through the presenter, whose FragYes updates the button, and posts the id
     * under the "activity" tag at once, without waiting for the request to finish.
     */
    private void baoMing(ActApplyParams apply, TextView view) {
        fragPresenter.getFragYes(apply);
        EventBus.getDefault().post(id, "activity");
    }
}
