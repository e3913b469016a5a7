/*
 * Shows the detail page for one customer listing, identified by an id taken either from a VIEW
 * intent's URI query or from intent extras. refresh() asks the FindPresenter for the customer
 * details and the first page of comments. The callback then fills the views and stores the loaded
 * entity, whose fields feed the chat, call, share, edit and broker-page buttons. Like, favorite,
 * comment and report taps send requests through helper classes and update the screen locally.
 * Scrolling past the comment header adds a floating copy of it as a separate window, and layout
 * changes of the root detect the soft keyboard to swap the two bottom bars.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;
import com.dorsarex.sevendoor.commonality.base.ZhaoFangInfoEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.findnew.adapter.FindnewPinglunAdapter;
import com.dorsarex.sevendoor.findnew.popupwindow.PopupUtils;
import com.dorsarex.sevendoor.findnew.uiutile.AlphaTitleScrollView;
import com.dorsarex.sevendoor.findnew.uiutile.ChoucangHttp;
import com.dorsarex.sevendoor.findnew.uiutile.InfoUtil;
import com.dorsarex.sevendoor.findnew.uiutile.PinglunParams;
import com.dorsarex.sevendoor.findnew.uiutile.PinglunUitl;
import com.dorsarex.sevendoor.findnew.uiutile.Sharefindnew;
import com.dorsarex.sevendoor.publish.activity.PublishCustomerActivity;
import com.dorsarex.sevendoor.publish.callback.FindCallback;
import com.dorsarex.sevendoor.publish.callback.FindCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.param.CustomerParam;
import com.dorsarex.sevendoor.publish.presenter.FindPresenter;
import com.dorsarex.sevendoor.publish.presenter.PublishPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.FindPresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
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
 * Acts as its own click listener for every button, as the scroll listener of AlphaTitleScrollView,
 * and as the layout change listener that onResume registers on the root layout.
 */
public class FindClientInfoDataActivity extends BaseActivity implements View.OnClickListener, AlphaTitleScrollView.OnScrollListener, View.OnLayoutChangeListener {

    private TextView info_yusuan, info_leixin, info_mianji, info_biezu, info_name, info_typa, info_property;

    private CircleImageView imgview;
    private TextView info_user, likecont;
    private ImageView likeimg;
    /**
     * isFavor and islike mirror the server flags (1 on, 0 off) loaded in clientDetailSuc, and each
     * tap flips them locally so the next tap sends the opposite request.
     */
    int isFavor = 0;
    int islike = 0;
    private ImageView shareImg,shoucangImg;

    private LinearLayout clientscroll;
    private AlphaTitleScrollView scrollView;
    private LinearLayout mBuyLayout;

    private WindowManager mWindowManager;
    private TextView addPinglun;
    /**
     * Intent extra keys read in onCreate: the first decides whether the more-customers button is
     * shown, the second is one of two conditions for showing the edit button.
     */
    public static final String EXTRA_IS_SHOW_MORE = "is_show_more";
    public static final String EXTRA_IS_MY_PUBLISH = "is_my_publish";

    private boolean isMyPublish;

    @BindView(R.id.more_kehu)
    ImageView moreKehu;

    private TextView editTv;
    private EditText pinglunContent;
    private View buttonLay;
    private RelativeLayout buttonLayTwo;

    private int screenHeight = 0;//屏幕高度

    /**
     * Set in onCreate to a third of screenHeight; onLayoutChange treats a bottom-edge shift larger
     * than this as the soft keyboard opening or closing. Example: a 1920 px screen gives 640.
     */
    private int keyHeight = 0;//软件盘弹起后所占高度阀值
    private RelativeLayout layout;
    /**
     * Holds the "log" extra, turned into an empty string when absent; the value "log" makes
     * clientDetailSuc scroll down automatically once the details are shown.
     */
    private String log = "";
    /**
     * Height of client_scroll_ll, read in posted tasks after layout and used as the distance of
     * the automatic scroll.
     */
    private int searchLayoutTop = 0;

    private Handler handler2 = new Handler();
    /**
     * Runs 200 ms after clientDetailSuc posted a height read, so searchLayoutTop normally already
     * holds the measured height when smoothScrollBy uses it. The inner post only refreshes the
     * value after this run returns; the scroll itself uses whatever value is current.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            clientscroll.post(new Runnable() {
                @Override
                public void run() {
                    searchLayoutTop = clientscroll.getHeight();
                }
            });


            scrollView.smoothScrollBy(0, searchLayoutTop);

        }
    };

    @BindView(R.id.publish_empty)
    LinearLayout mPublishEmpty;
    /**
     * Listing id kept as a string; every request converts it with Integer.valueOf, so it has to be
     * a decimal integer string.
     */
    private String id;
    private NoScrollListview kehuListView;

    FindnewPinglunAdapter mPingLunAdapter;
    private PingLunListEntity mPingLunListEntity;
    private DbUtils mDbUtils;

    /**
     * The adapter keeps this same list instance, so the callbacks change its contents with clear
     * and addAll instead of assigning a new list.
     */
    List<PingLunListEntity.DataEntity> listPinglun = new ArrayList<>();
    /**
     * Receives messages from PinglunUitl.https, which is given this handler and the value 20 when
     * a comment is sent. On that message the shown list is emptied and the comments are requested
     * again.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 20) {
                listPinglun.clear();
                mPingLunAdapter.notifyDataSetChanged();
                PinglunHttp(Integer.valueOf(id));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_client_info_data_layout);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        // The presenter has to exist before init(), because init ends with refresh(), which sends
        // both requests through it.
        presenter = new FindPresenterImpl(this, callback);


        Intent intent = getIntent();
        // A VIEW intent carries the id as the "id" query parameter of its URI and leaves log at
        // its empty default. Other launches pass id and log as extras.
        if ("android.intent.action.VIEW".equals(intent.getAction())) {

            id = intent.getData().getQueryParameter("id");

        } else {

            id = getIntent().getStringExtra("id");
            log = getIntent().getStringExtra("log");
        }

        isMyPublish = getIntent().getBooleanExtra(EXTRA_IS_MY_PUBLISH, false);

        if (log == null) {
            log = "";
        }

        if (getIntent().getBooleanExtra(EXTRA_IS_SHOW_MORE, false))
            moreKehu.setVisibility(View.VISIBLE);

        // The window manager and screen width are kept for the floating comment bar that
        // showSuspend adds.
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = mWindowManager.getDefaultDisplay().getWidth();

        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;
        layout = (RelativeLayout) findViewById(R.id.layout);

        init();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads details and comments when the customer edit flow posts this EventBus tag.
     * Registration in onCreate and unregistration in onDestroy tie the subscription to this
     * activity's life.
     */
    @Subscriber(tag = "MyPublishPresenterImpl_customer_modify")
    private void modifyEvent(String event) {
        refresh();
    }

    /**
     * Looks up the views, sets this activity as their click listener, binds the comment adapter
     * and then starts loading. All views must be assigned before refresh() runs, because the
     * callbacks write into them.
     */
    private void init() {
        RelativeLayout backImg = (RelativeLayout) findViewById(R.id.find_new_back);

        backImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FindClientInfoDataActivity.this.finish();
            }
        });


        clientscroll = (LinearLayout) findViewById(R.id.client_scroll_ll);
        TextView title = (TextView) findViewById(R.id.find_new_title);
        title.setText("客户详情");

        shareImg = (ImageView) findViewById(R.id.find_new_share);
        shareImg.setOnClickListener(this);
        shoucangImg=(ImageView) findViewById(R.id.find_new_choucang);
        shoucangImg.setOnClickListener(this);
        LinearLayout jubao = (LinearLayout) findViewById(R.id.find_new_info_jubao);
        jubao.setOnClickListener(this);


        LinearLayout diaozan = (LinearLayout) findViewById(R.id.find_new_info_dianzan);
        diaozan.setOnClickListener(this);
        moreKehu.setOnClickListener(this);

        LinearLayout titile_layout = (LinearLayout) findViewById(R.id.title_layout);

        mBuyLayout = (LinearLayout) findViewById(R.id.inclu);

        scrollView = (AlphaTitleScrollView) findViewById(R.id.client_scroll);

        buttonLay = findViewById(R.id.buttonLayone);
        buttonLayTwo = (RelativeLayout) findViewById(R.id.buttonLaytwo);


        info_yusuan = (TextView) findViewById(R.id.info_yusuan);

        info_leixin = (TextView) findViewById(R.id.info_leixin);

        info_mianji = (TextView) findViewById(R.id.info_mianji);

        info_biezu = (TextView) findViewById(R.id.info_biezu);

        info_name = (TextView) findViewById(R.id.info_name);

        info_typa = (TextView) findViewById(R.id.type);
        info_acreage = (TextView) findViewById(R.id.acreage);

        info_property = (TextView) findViewById(R.id.property);

        kehuListView = (NoScrollListview) findViewById(R.id.fd_kehu_listview);
        addPinglun = (TextView) findViewById(R.id.add_pinglun);
        addPinglun.setOnClickListener(this);

        TextView pinglunSend = (TextView) findViewById(R.id.pinglunSend);
        pinglunSend.setOnClickListener(this);

        pinglunContent = (EditText) findViewById(R.id.pinglunEdit);

        likeimg = (ImageView) findViewById(R.id.likeimg);

        likecont = (TextView) findViewById(R.id.likecont);
        imgview = (CircleImageView) findViewById(R.id.favicon);
        imgview.setOnClickListener(this);

        LinearLayout clintSixin = (LinearLayout) findViewById(R.id.client_xiaoxi);
        clintSixin.setOnClickListener(this);

        LinearLayout clientcall = (LinearLayout) findViewById(R.id.info_call);
        clientcall.setOnClickListener(this);

        info_user = (TextView) findViewById(R.id.info_user);

        mPingLunAdapter = new FindnewPinglunAdapter(this, listPinglun);
        kehuListView.setAdapter(mPingLunAdapter);


        editTv = (TextView) findViewById(R.id.edit_tv);
        editTv.setOnClickListener(this);

        refresh();
    }

    /**
     * Requests the details and the first page of comments; both answers arrive in callback, in
     * either order.
     */
    private void refresh() {
        http(Integer.valueOf(id));
        PinglunHttp(Integer.valueOf(id));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The entity fields read by these branches are filled only by clientDetailSuc, so
            // these buttons depend on the details having loaded.
            case R.id.favicon:
                ReadGoUtil.toBrokerDetialActivity(FindClientInfoDataActivity.this, mZhaoFangInfoEntity.getData().getBroker_id());
                break;
            // Hides the first bottom bar, focuses the comment field and toggles the soft keyboard.
            // onLayoutChange then shows buttonLayTwo once the keyboard takes space.
            case R.id.add_pinglun:
                buttonLay.setVisibility(View.GONE);
                pinglunContent.setFocusable(true);
                pinglunContent.setFocusableInTouchMode(true);
                pinglunContent.requestFocus();

                InputMethodManager inputManager =

                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                break;
            // Sends the typed text as a comment on this listing. PinglunUitl.https also receives
            // the current comment count, the count view and the handler, whose message 20 reloads
            // the list. The field is cleared and the keyboard hidden as soon as the request
            // starts, not when it finishes.
            case R.id.pinglunSend:

                AddPingLun addPingLun = new AddPingLun();
                addPingLun.setContent(pinglunContent.getText().toString());
                addPingLun.setObject_id(Integer.valueOf(id));
                addPingLun.setObject_type("6");

                PinglunUitl.getInstance().https("v3/3108/android", PreferencesUtils.getString(this, "app_id", ""), addPingLun.toString(), this, mZhaoFangInfoEntity.getData().getComment_count(), addPinglun, 20, id, handler);

                InputMethodManager inputManage = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                inputManage.hideSoftInputFromWindow(view.getWindowToken(), 0);

                pinglunContent.setText("");


                break;
            case R.id.find_new_info_dianzan:

                // Updates the icon and count at once, then sends the like or unlike request. The
                // count is parsed back from likecont, so it relies on that view holding the
                // integer text set by clientDetailSuc. Example: "12" becomes 13 on like and 11 on
                // unlike.
                if (islike == 0) {
                    islike = 1;
                    likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_yes));
                    ChoucangHttp.dianZan(this, Integer.valueOf(id), 6);
                    int like = Integer.valueOf(likecont.getText().toString());
                    int likeNew = like + 1;
                    likecont.setText(likeNew + "");

                } else {
                    islike = 0;
                    likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_no));
                    int like = Integer.valueOf(likecont.getText().toString());
                    int likeNew = like - 1;
                    likecont.setText(likeNew + "");

                    ChoucangHttp.deleteZan(this, Integer.valueOf(id), 6);
                }

                break;
            case R.id.find_new_share:
                // The share text includes shearType, which clientDetailSuc sets from the listing
                // type. The share address combines the listing id with the stored broker_uid
                // preference.
                Sharefindnew.showPopWindow("client", FindClientInfoDataActivity.this, view,
                        "http://share.app.example/find/seven_customer/" + mZhaoFangInfoEntity.getData().getId() + "?uid=" +
                                PreferencesUtils.getString(this, "broker_uid"),R.mipmap.fangyuan, mZhaoFangInfoEntity.getData().getName(),
                        "有位经纪人在蓝桥网发布了找房客户（"+shearType+"),大家快来联系吧~", mZhaoFangInfoEntity.getData().getBroker_id(),
                        mZhaoFangInfoEntity.getData().getFavicon(), mZhaoFangInfoEntity.getData().getFavicon(), mZhaoFangInfoEntity.getData().getName(), id + "");

                break;
            case R.id.find_new_choucang:

                // Same local toggle as for likes, without a counter; invalidate makes the new
                // drawable draw.
                if (isFavor == 0) {
                    isFavor = 1;
                    shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_yes));

                    ChoucangHttp.shoucang(this, Integer.valueOf(id), 6);
                } else {
                    isFavor = 0;
                    shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_no));

                    ChoucangHttp.delect_collect(this, Integer.valueOf(id), 6);
                }
                shoucangImg.invalidate();

                break;
            case R.id.find_new_info_jubao:

                // Opens the report popup for this listing id, anchored to the tapped view.
                PopupUtils.showJuBao(this, view, "1", Integer.valueOf(id));

                break;
            case R.id.client_xiaoxi:

                //聊天记录数据库的操作
                UserInfo2 info = new UserInfo2();
                // Makes sure the broker exists in the local chat contact table, keyed by phone. A
                // row is saved only when the query returns an empty, non-null list, so repeated
                // taps add no duplicate rows. A DbException is only printed, and the chat still
                // opens with the broker's phone as the user id.
                mDbUtils = DbUtils.create(this);
                try {
                    List<UserInfo2> lists = mDbUtils.findAll(Selector.from(UserInfo2.class).where("phone", "=", mZhaoFangInfoEntity.getData().getBroker_mobile()));
                    if (lists != null && lists.size() <= 0) {
                        info.setNick(mZhaoFangInfoEntity.getData().getStage_name());
                        info.setPhone(mZhaoFangInfoEntity.getData().getBroker_mobile());
                        info.setPortrait(mZhaoFangInfoEntity.getData().getFavicon());
                        info.setLevel(mZhaoFangInfoEntity.getData().getLevel());
                        info.setFlag("1");
                        mDbUtils.save(info);
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("userid", mZhaoFangInfoEntity.getData().getBroker_mobile());
                startActivity(intent);
                break;

            case R.id.info_call:

                RingUp.getInstance().call(this, "tel:" + mZhaoFangInfoEntity.getData().getBroker_mobile(), mZhaoFangInfoEntity.getData().getBroker_mobile(), mZhaoFangInfoEntity.getData().getBroker_name());

                break;

            case R.id.more_kehu:
                // Records the tap through Utils.count before opening the list of more customer
                // listings.
                Utils.count(getContext(), "hotpush_customermorecustomer");
                Intent intent1 = new Intent(this, MoreFindNewActivity.class);
                intent1.putExtra("object_type", "客户");
                startActivity(intent1);

                break;

            case R.id.edit_tv:
                // getData() is itself the CustomerParam handed to the publish screen. This copies
                // listing fields into the param names that screen reads, and packs the minimum and
                // maximum area and budget into two-element arrays such as {"80", "120"}.
                CustomerParam mParam = mZhaoFangInfoEntity.getData();
                mParam.setCustomer_type(mZhaoFangInfoEntity.getData().getType());
                mParam.setCustomer_name(mZhaoFangInfoEntity.getData().getName());
                mParam.setProperty_type(mZhaoFangInfoEntity.getData().getProperty());
                String[] acreage = {mZhaoFangInfoEntity.getData().getAcreage(), mZhaoFangInfoEntity.getData().getMax_acreage()};
                mParam.setCovered_area(acreage);
                String[] budger = {mZhaoFangInfoEntity.getData().getBudget(), mZhaoFangInfoEntity.getData().getMax_budget()};
                mParam.setTotal_price(budger);
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity", mParam);
                ReadyGo.readyGo(this, PublishCustomerActivity.class, bundle);
                break;

        }

    }

    /**
     * Wraps the id back into a string inside ClientParams; a successful answer arrives in
     * clientDetailSuc.
     */
    private void http(int id) {

        ClientParams clientParams=new ClientParams();
        clientParams.setId(id+"");
        presenter.loadClientDetail(clientParams);

    }

    private FindPresenter presenter;

    private TextView info_acreage;

    /**
     * This screen requests only page 0, with the same object type "6" used by the other calls on
     * this listing.
     */
    private void PinglunHttp(int object_id) {

        PinglunParams pinglunParams = new PinglunParams();
        pinglunParams.setObject_id(object_id);
        pinglunParams.setObject_type("6");
        pinglunParams.setPage(0);
        presenter.findComment(pinglunParams);

    }

    /**
     * Type label copied by clientDetailSuc into the share text; it stays empty until the details
     * load.
     */
    String shearType="";
    FindCallback callback = new FindCallbackImpl() {
        @Override
        public void commendSuc(PingLunListEntity mPingLunListentity) {
            mPingLunListEntity = mPingLunListentity;
            listPinglun.clear();
            listPinglun.addAll(mPingLunListEntity.getData());
            mPingLunAdapter.notifyDataSetChanged();
            addPinglun.setText(mPingLunListEntity.getData().size() + "");
            if (mPingLunListEntity.getData().size() > 0) {
                kehuListView.setVisibility(View.VISIBLE);
                mPublishEmpty.setVisibility(View.GONE);
            } else {
                kehuListView.setVisibility(View.GONE);
                mPublishEmpty.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void clientDetailSuc(ZhaoFangInfoEntity zhaoFangInfoEntity) {
            info_name.setText("客户姓名-" + zhaoFangInfoEntity.getData().getName());
            mZhaoFangInfoEntity = zhaoFangInfoEntity;


            info_yusuan.setText(mZhaoFangInfoEntity.getData().getBudget_cn());
            if (mZhaoFangInfoEntity.getData().getType().equals("0")) {
                info_leixin.setText("新房");
                shearType="新房";
            } else if (mZhaoFangInfoEntity.getData().getType().equals("1")) {
                info_leixin.setText("二手房");
                shearType="二手房";
            } else {
                info_leixin.setText("租房");
                shearType="租房";
            }

            info_mianji.setText(mZhaoFangInfoEntity.getData().getAcreage_cn());
            info_biezu.setText(mZhaoFangInfoEntity.getData().getNote());
            info_typa.setText(InfoUtil.getWuYeleixing(mZhaoFangInfoEntity.getData().getProperty()));      //物业类型
            info_property.setText(mZhaoFangInfoEntity.getData().getArea());       //区域

            // Syncs the toggle flags with the server state so the next tap sends the matching
            // request.
            isFavor = mZhaoFangInfoEntity.getData().getIs_favorite();

            if (mZhaoFangInfoEntity.getData().getIs_favorite() == 1) {
                shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_yes));
            } else {
                shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_no));
            }

            Glide.with(FindClientInfoDataActivity.this).load(mZhaoFangInfoEntity.getData().getFavicon()).into(imgview);
            info_user.setText(mZhaoFangInfoEntity.getData().getStage_name());
            islike = mZhaoFangInfoEntity.getData().getIs_like();

            likecont.setText(mZhaoFangInfoEntity.getData().getLike_count());
            if (mZhaoFangInfoEntity.getData().getIs_like() == 1) {

                likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_yes));
            } else {
                likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_no));
            }

            addPinglun.setText(mZhaoFangInfoEntity.getData().getComment_count());

            // Turns the stored layout value into a label from the door_mode string array through
            // CommonUtil.getValueByKey.
            info_acreage.setText(CommonUtil.getValueByKey(mZhaoFangInfoEntity.getData().getLayout(),
                    PublishPresenter.JIU_SHI, getResources().getStringArray(R.array.door_mode)));

            // Only when opened with log "log": measures the scroll content after layout, and 200
            // ms later runnable scrolls by that height.
            if (log.equals("log")) {

                clientscroll.post(new Runnable() {
                    @Override
                    public void run() {
                        searchLayoutTop = clientscroll.getHeight();
                    }
                });


                handler2.postDelayed(runnable, 200);
            }

            // Edit is offered only when opened from the user's own publish list and only when the
            // listing's broker id equals the signed-in user id.
            if (isMyPublish && mZhaoFangInfoEntity.getData().getBroker_id().equals(MyApplication.getInstance().getUserId())) {
                editTv.setVisibility(View.VISIBLE);
            } else {
                editTv.setVisibility(View.GONE);
            }

        }
    };

    /**
     * Starts as an empty entity and is replaced when clientDetailSuc runs.
     */
    ZhaoFangInfoEntity mZhaoFangInfoEntity = new ZhaoFangInfoEntity();

    @Override
    public void showNetworkError() {
        // The retry action reloads both the details and the comments.
        showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Watches root layout changes so onLayoutChange can detect the keyboard.
        layout.addOnLayoutChangeListener(this);
        // Re-adds the floating bar if onPause removed it, so it reappears when the user returns.
        if (suspendWasShown) {
            suspendWasShown = false;
            showSuspend();
        }
    }

    private boolean suspendWasShown;

    @Override
    protected void onPause() {
        super.onPause();
        // The floating bar is a separate window, so it is removed while paused and flagged for
        // onResume to restore.
        if (suspendView != null) {
            removeSuspend();
            suspendWasShown = true;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Positions are read once the window gains focus, after layout, and are then used by
        // onScroll and showSuspend.
        if (hasFocus) {
            mBuyLayoutHeight = mBuyLayout.getHeight();
            mBuyLayoutTop = mBuyLayout.getTop();
            myScrollViewTop = scrollView.getTop();
        }
    }

    @Override
    public void onScroll(int scrollY) {
        // Shows the floating bar once scrolling reaches the top of mBuyLayout, and removes it
        // otherwise. The else branch runs only when scrollY is under mBuyLayoutTop, so any such
        // scroll removes it. Example: with top 600 and height 120, 650 shows it and 500 removes
        // it.
        if (scrollY >= mBuyLayoutTop) {
            if (suspendView == null) {
                showSuspend();
            }

        } else if (scrollY <= mBuyLayoutTop + mBuyLayoutHeight) {
            if (suspendView != null) {
                removeSuspend();
            }
        }
    }

    /**
     * Static, so one floating bar and one set of params are shared by all instances; removeSuspend
     * sets the view back to null after removing it.
     */
    private static WindowManager.LayoutParams suspendLayoutParams;
    private static View suspendView;
    private int mBuyLayoutTop;
    private int mBuyLayoutHeight;
    private int myScrollViewTop;
    private int screenWidth;

    /**
     * The floating bar view and its layout params are static, so they are shared by every instance
     * of this screen. The params are built only once, which means width, height and y come from
     * whichever instance first built them. The comment count is read from mPingLunListEntity and
     * shows 0 until the comment list has loaded.
     */
    private void showSuspend() {
        if (suspendView == null) {
            suspendView = LayoutInflater.from(this).inflate(R.layout.lay_pinglun_layout,
                    null);
            if (suspendLayoutParams == null) {
                // The params describe a top-gravity application window placed at the scroll view's
                // top and sized to the comment header. It takes no focus, and touches outside it
                // go to the windows behind.
                suspendLayoutParams = new WindowManager.LayoutParams();
                suspendLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                suspendLayoutParams.format = 1;
                suspendLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                suspendLayoutParams.gravity = Gravity.TOP;
                suspendLayoutParams.width = screenWidth;
                suspendLayoutParams.height = mBuyLayoutHeight;
                suspendLayoutParams.x = 0;
                suspendLayoutParams.y = myScrollViewTop;

                TextView addPinglun = (TextView) suspendView.findViewById(R.id.add_pinglun);
                addPinglun.setText((mPingLunListEntity == null ? 0 : mPingLunListEntity.getData().size()) + "");
                addPinglun.setOnClickListener(this);
            }

            TextView addPinglun = (TextView) suspendView.findViewById(R.id.add_pinglun);
            addPinglun.setText((mPingLunListEntity == null ? 0 : mPingLunListEntity.getData().size()) + "");
            addPinglun.setOnClickListener(this);

        }

        // Adds the view whether it was just inflated or already existed. Callers either check
        // suspendView first (onScroll) or rely on onPause having removed it (onResume).
        suspendLayoutParams.token = null;
        mWindowManager.addView(suspendView, suspendLayoutParams);

    }

    /**
     * Gets the window manager if it is missing, removes the bar and clears the static reference,
     * so the next showSuspend inflates a fresh view.
     */
    private void removeSuspend() {
        if (suspendView != null) {
            if (mWindowManager == null) {
                mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                screenWidth = mWindowManager.getDefaultDisplay().getWidth();
            }
            mWindowManager.removeView(suspendView);
            suspendView = null;
        }
    }

    /**
     * Compares the root's old and new bottom edges, skipping zero values from a first layout. A
     * drop larger than keyHeight means the keyboard opened; for example 1920 to 1100 is 820 > 640,
     * so the comment input bar replaces buttonLay. A rise of the same size restores it.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                               int oldTop, int oldRight, int oldBottom) {
        if (oldBottom != 0 && bottom != 0 &&
                (oldBottom - bottom) > keyHeight) {
            buttonLay.setVisibility(View.GONE);
            buttonLayTwo.setVisibility(View.VISIBLE);
        } else if (oldBottom != 0 && bottom != 0 &&
                (bottom - oldBottom) > keyHeight) {
            buttonLay.setVisibility(View.VISIBLE);
            buttonLayTwo.setVisibility(View.GONE);
        }
    }


}
