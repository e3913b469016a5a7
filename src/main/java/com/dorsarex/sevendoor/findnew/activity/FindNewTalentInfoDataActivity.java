/*
 * Shows one talent record and its comment list, loaded by a numeric id that arrives either as the
 * "id" query parameter of a VIEW deep link or as intent extras. onCreate reads the id and flags,
 * then setResumeLayout inflates a resume-style or position-style detail block, and init binds the
 * views and calls refresh(). refresh() asks a FragpresenterImpl for the record and then for page 0
 * of its comments, and the callback fills the views with the results. While the page scrolls past
 * a header block, a comment-count bar is added to the WindowManager as a separate window, and it
 * is removed on scroll back and in onDestroy. Layout changes of the root view are used to detect
 * the soft keyboard and to swap the call bar and the comment input bar.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.base.AddPingLun;
import com.dorsarex.sevendoor.commonality.base.FenYeParams;
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;
import com.dorsarex.sevendoor.commonality.base.TalentsEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.findnew.adapter.FindnewPinglunAdapter;
import com.dorsarex.sevendoor.findnew.adapter.InfoJingliAdapter;
import com.dorsarex.sevendoor.findnew.popupwindow.PopupUtils;
import com.dorsarex.sevendoor.findnew.uiutile.AlphaTitleScrollView;
import com.dorsarex.sevendoor.findnew.uiutile.ChoucangHttp;
import com.dorsarex.sevendoor.findnew.uiutile.PinglunParams;
import com.dorsarex.sevendoor.findnew.uiutile.PinglunUitl;
import com.dorsarex.sevendoor.findnew.uiutile.Sharefindnew;
import com.dorsarex.sevendoor.publish.activity.PublishPositionActivity;
import com.dorsarex.sevendoor.publish.callback.FragVallback;
import com.dorsarex.sevendoor.publish.callback.impl.FragCallbackimpl;
import com.dorsarex.sevendoor.publish.entity.param.JobExperienceParam;
import com.dorsarex.sevendoor.publish.entity.param.PositionParam;
import com.dorsarex.sevendoor.publish.presenter.FragPresenter;
import com.dorsarex.sevendoor.publish.presenter.PublishPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.FragpresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.utils.DateUtil;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Listens to its own scroll view, to clicks on almost every control, and to layout changes of the
 * root layout, which are used to spot the keyboard.
 */
public class FindNewTalentInfoDataActivity extends BaseActivity implements AlphaTitleScrollView.OnScrollListener, View.OnClickListener, View.OnLayoutChangeListener {
    /**
     * Intent extra keys read in onCreate: the first reveals the "more talents" button, and the
     * other two pick the resume layout and allow the edit bar.
     */
    public static final String EXTRA_IS_SHOW_MORE = "is_show_more";
    public static final String EXTRA_IS_MY_PUBLISH = "is_my_publish";
    public static final String EXTRA_IS_RESUME = "is_my_resume";
    private LinearLayout mBuyLayout;

    private RelativeLayout pinglunLayout;
    private TextView tiaozhuanLayout;
    private AlphaTitleScrollView scrollView;
    private ImageView shareImg;
    private ImageView shoucangImg;
    /**
     * Both flags hold 0 or 1. FragTalentsData copies them from the server data, and onClick flips
     * them locally on each tap.
     */
    int isFavor = 0;
    int islike = 0;
    /**
     * These three values are measured in onWindowFocusChanged. onScroll uses them as thresholds,
     * and showSuspend uses them to size and place the floating bar.
     */
    private int buyLayoutTop;
    private int buyLayoutHeight;
    private int myScrollViewTop;
    /**
     * Because this field is static, every instance of this activity shares it. It is built on the
     * first showSuspend only, so its width, height and y keep the values measured at that time.
     */
    private static WindowManager.LayoutParams suspendLayoutParams;
    private WindowManager mWindowManager;
    private int screenWidth;
    @BindView(R.id.more_rencai)
    ImageView moreRencai;
    private TextView talentname;
    private EditText pinglunContent;
    private TextView add_pinglun;
    private RelativeLayout layout;
    private int screenHeight = 0;
    /**
     * Set to one third of the screen height in onCreate. A root layout whose bottom moves by more
     * than this is treated as the keyboard opening or closing.
     */
    private int keyHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the tagged edit event handled by modifyEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_findnew_talent_info_layout);

        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Deep-link path: the id comes from the URI query. A non-numeric id such as "abc" throws
        // NumberFormatException, and the activity finishes before any view setup. On this path log
        // stays null and both mode flags stay false.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {//scheme跳转
            id = intent.getData().getQueryParameter("id");
            try {
                Integer.valueOf(id);
            } catch (NumberFormatException e) {
                finish();
                return;
            }
        } else {
            id = getIntent().getStringExtra("id");
            log=getIntent().getStringExtra("log");
            isMyPublish = getIntent().getBooleanExtra(EXTRA_IS_MY_PUBLISH, false);
            isMyResume = getIntent().getBooleanExtra(EXTRA_IS_RESUME, false);
        }
        // Normalised to an empty string so that the equals test below cannot fail on null when the
        // extra is absent.
        if(log==null){
            log="";
        }
        if (getIntent().getBooleanExtra(EXTRA_IS_SHOW_MORE, false)) {
            moreRencai.setVisibility(View.VISIBLE);
        }
        // Must come after the extras are read, because it branches on isMyResume.
        setResumeLayout();
        init();
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        screenWidth = mWindowManager.getDefaultDisplay().getWidth();
        screenWidth = mWindowManager.getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // Example: with a screen height of 1920 px, keyHeight is 640. The layout bottom must then
        // move by more than 640 px to count as a keyboard change.
        keyHeight = screenHeight / 3;
        layout = (RelativeLayout) findViewById(R.id.layout);
        init();
        // When the "log" extra equals "log", the page scrolls down to the comment area 200 ms
        // after creation. The posted Runnable records the height of plLinearlayout once it has
        // been laid out.
        if(log.equals("log")){
            plLinearlayout.post(new Runnable() {
                @Override
                public void run() {
                    searchLayoutTop = plLinearlayout.getHeight();
                }
            });
            handler2.postDelayed(runnable, 200);
        }
    }

    /**
     * Holds the measured height of plLinearlayout, which is used as the scroll distance to reach
     * the comments.
     */
    private int searchLayoutTop;
    @BindView(R.id.pl_linearlayout)
    LinearLayout plLinearlayout;

    private Handler handler2 = new Handler();
    private String log;
    // 滚动到评论区
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            plLinearlayout.post(new Runnable() {
                @Override
                public void run() {
                    searchLayoutTop = plLinearlayout.getHeight();
                }
            });
            scrollView.smoothScrollBy(0, searchLayoutTop);
        }
    };

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.layout);
    }

    /**
     * 简历信息布局
     */
    // 简历信息读取布局, 头像
    private View userInfoLayout;
    private CircleImageView headImg;
    private TextView mResumeUserNameTv, mCreateTimeTv;
    private TextView mAreaLabelTv;
    private LinearLayout lay_jubao;
    private TextView mWorkExperienceTv;
    // 简历或职位信息布局
    private void setResumeLayout() {

        lay_jubao = (LinearLayout) findViewById(R.id.find_new_info_jubao);
        lay_jubao.setOnClickListener(this);
        TextView titleTv = (TextView) findViewById(R.id.find_new_title);
        LinearLayout addInfoLayout = (LinearLayout) findViewById(R.id.add_info_layout);
        talentname = (TextView) findViewById(R.id.talentname);
        userInfoLayout = findViewById(R.id.user_info_parent);
        headImg = (CircleImageView) findViewById(R.id.head_img);
        mResumeUserNameTv = (TextView) findViewById(R.id.resume_user_name_tv);
        mCreateTimeTv = (TextView) findViewById(R.id.create_time_tv);
        mAreaLabelTv = (TextView) findViewById(R.id.area_label_tv);

        if (isMyResume) {
            titleTv.setText("已投简历");
            userInfoLayout.setVisibility(View.VISIBLE);
            talentname.setVisibility(View.GONE);
            mAreaLabelTv.setText("联系电话");
            View resumeView = LayoutInflater.from(this).inflate(R.layout.view_resume_info, null);
            addInfoLayout.addView(resumeView, getLp());
            lay_jubao.setVisibility(View.GONE);
        } else {
            titleTv.setText("人才详情");
            userInfoLayout.setVisibility(View.GONE);
            talentname.setVisibility(View.VISIBLE);
            mAreaLabelTv.setText("意向工作区域");
            View positionView = LayoutInflater.from(this).inflate(R.layout.view_position_info, null);
            addInfoLayout.addView(positionView, getLp());
            lay_jubao.setVisibility(View.VISIBLE);
            mWorkExperienceTv = (TextView) positionView.findViewById(R.id.work_experience_tv);
        }

    }

    /**
     * Fills the parent in both directions for the inflated detail block.
     */
    private LinearLayout.LayoutParams getLp(){
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onDestroy() {
        // The floating bar is detached before super.onDestroy, while this activity's window is
        // still alive. It is a separate window, so it is not torn down with the activity's own
        // views.
        removeSuspend();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fired after an edit started from the edit bar succeeds elsewhere. It reloads both the record
     * and its comments.
     */
    @Subscriber(tag = "MyPublishPresenterImpl_position_modify")
    private void modifyEvent(String s) {//编辑成功
        refresh();
    }

    /**
     * Binds the views and click listeners, and attaches the comment adapter to listPinglun before
     * refresh() starts the requests, so the callbacks always find an adapter in place.
     */
    private void init() {
        // 返回按钮
        RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.find_new_back);
        backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
        scrollView = (AlphaTitleScrollView) findViewById(R.id.scroll);
        // title布局
        final RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.info_title);
        // 图片布局
        ImageView imgLayout = (ImageView) findViewById(R.id.img);

        // 头部购买布局
        mBuyLayout = (LinearLayout) findViewById(R.id.text);

        RelativeLayout back = (RelativeLayout) findViewById(R.id.find_new_back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

        listview = (NoScrollListview) findViewById(R.id.fd_kehu_listview);
        talentxinzi = (TextView) findViewById(R.id.talentxinzi);
        talentshijian = (TextView) findViewById(R.id.talentshijian);
        talentquyu = (TextView) findViewById(R.id.talentquyu);
        talentName = (TextView) findViewById(R.id.talentName);
        talentxingbie = (TextView) findViewById(R.id.talentxingbie);
        talentxueli = (TextView) findViewById(R.id.talentxueli);
        talentriqi = (TextView) findViewById(R.id.talentriqi);
        talentXiangqing = (TextView) findViewById(R.id.talentXiangqing);


        jinliList = (NoScrollListview) findViewById(R.id.jinliList);
        pinglunLayout = (RelativeLayout) findViewById(R.id.buttonLaytwo);
        tiaozhuanLayout= (TextView) findViewById(R.id.text12);




        add_pinglun = (TextView) findViewById(R.id.add_pinglun);
        add_pinglun.setOnClickListener(this);
        add_pinglun = (TextView) findViewById(R.id.add_pinglun);
        add_pinglun.setOnClickListener(this);
        // 分享
        shareImg = (ImageView) findViewById(R.id.find_new_share);
        shareImg.setOnClickListener(this);

        // 点赞和收藏
        shoucangImg = (ImageView) findViewById(R.id.find_new_choucang);
        shoucangImg.setOnClickListener(this);
        pinglunContent = (EditText) findViewById(R.id.pinglunEdit);
        //别人的人才信息里的点赞与关注
        find_new_info_dianzan = (LinearLayout) findViewById(R.id.find_new_info_dianzan);
        find_new_info_dianzan.setOnClickListener(this);
        likeimg = (ImageView) findViewById(R.id.likeimg);
        likecont = (TextView) findViewById(R.id.likecont);

        tiaozhuanLayout.setOnClickListener(this);
        TextView poulnpushtwo=(TextView)findViewById(R.id.pinglunSend);
        //评论发送按钮,
        poulnpushtwo.setOnClickListener(this);
        // The adapter holds the same list object that FragComments and the handler later clear and
        // refill.
        mPingLunAdapter =new FindnewPinglunAdapter(this, listPinglun);
        listview.setAdapter(mPingLunAdapter);

        editParentView = findViewById(R.id.edit_parent_view);
        editTv = (TextView) findViewById(R.id.edit_tv);
        editTv.setOnClickListener(this);
        findViewById(R.id.call_he_tv).setOnClickListener(this);
        moreRencai.setOnClickListener(this);
        refresh();
    }

    /**
     * http must run before PinglunHttp, because http creates the fragpresenter that PinglunHttp
     * uses. Integer.valueOf throws on a non-numeric id. Only the deep-link path checks the id
     * beforehand.
     */
    private void refresh(){
        http(id,"");
        PinglunHttp(Integer.valueOf(id));
    }
    /**
     * Builds a new presenter bound to callback on each call. Its results arrive in
     * FragTalentsData.
     */
    private void http(String lastId, String uid) {
        FenYeParams params = new FenYeParams();
        params.setId(Integer.valueOf(lastId));
        fragpresenter = new FragpresenterImpl(this, callback);
        fragpresenter.getTalentsData(params);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            buyLayoutHeight = mBuyLayout.getHeight();
            buyLayoutTop = mBuyLayout.getTop();
            myScrollViewTop = scrollView.getTop();
        }
    }

    @Override
    public void onScroll(int scrollY) {
        if (scrollY >= buyLayoutTop) {// 滑到顶部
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
     * Null means no floating bar is attached to the window manager.
     */
    private View suspendView;
    private void showSuspend() {
        // Inflates a new bar view only while none is attached. The shared params are built at most
        // once per process.
        if(suspendView==null){
            suspendView = LayoutInflater.from(this).inflate(R.layout.lay_pinglun_layout, null);
            if (suspendLayoutParams == null) {
                suspendLayoutParams = new WindowManager.LayoutParams();
                suspendLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                suspendLayoutParams.format = PixelFormat.RGBA_8888;
                // Not focusable and not touch-modal, so touches outside the bar go to the window
                // behind it. The bar is an application window tied to this activity's token.
                suspendLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                suspendLayoutParams.gravity = Gravity.TOP;
                suspendLayoutParams.width = screenWidth;
                suspendLayoutParams.height = buyLayoutHeight;
                suspendLayoutParams.x = 0;
                // The bar sits at the top, with the scroll view's top as its y offset and the
                // header's height, so it covers the same spot the header occupied.
                suspendLayoutParams.y = myScrollViewTop;
                TextView add_pinglun= (TextView) suspendView.findViewById(R.id.add_pinglun);
                // mPingLunListEntity stays null until FragComments has run, so the count is set
                // only once the comment list has loaded.
                if (mPingLunListEntity != null)
                add_pinglun.setText(""+mPingLunListEntity.getData().size());
                add_pinglun.setOnClickListener(this);
            }
            // Runs for every newly inflated view, including later ones when the params already
            // exist. It puts the current comment count on the new view and routes its taps to
            // onClick's add_pinglun case.
            TextView add_pinglun= (TextView) suspendView.findViewById(R.id.add_pinglun);
            if (mPingLunListEntity != null)
            add_pinglun.setText(""+mPingLunListEntity.getData().size());
            add_pinglun.setOnClickListener(this);
        }
        // Only reached while suspendView is detached. onScroll calls this only when suspendView
        // was null. The params are shared, so the token is cleared for this activity to fill in.
        suspendLayoutParams.token = null;
        mWindowManager.addView(suspendView, suspendLayoutParams);
    }
    /**
     * Can be called when nothing is attached. Clearing suspendView lets onScroll add the bar again
     * later.
     */
    private void removeSuspend() {
        if (suspendView != null) {
            mWindowManager.removeView(suspendView);
            suspendView = null;
        }
    }

    private String id;
    private TextView talentxinzi;
    private TextView talentshijian;
    private TextView talentquyu;
    private TextView talentName;
    private TextView talentxingbie;
    private TextView talentxueli;
    private TextView talentriqi;
    private TextView talentXiangqing;
    private boolean isMyPublish;
    private boolean isMyResume;
    private NoScrollListview listview;
    private ImageView likeimg;
    private TextView likecont;
    FindnewPinglunAdapter mPingLunAdapter;
    private View editParentView;
    private TextView editTv;
    private FragPresenter fragpresenter;
    /**
     * One dispatcher for all clickable views. Some cases read mTalentsEntity, which holds loaded
     * data only after FragTalentsData has run.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_rencai:
                Utils.count(getContext(),"hotpush_talentmoretalent");
                Intent intent=new Intent(FindNewTalentInfoDataActivity.this, MoreFindNewActivity.class);
                intent.putExtra("object_type","人才");
                startActivity(intent);
                break;
            // Focuses the comment box and toggles the soft keyboard. The resulting layout change
            // then lets onLayoutChange swap the bottom bars.
            case R.id.add_pinglun:
                tiaozhuanLayout.setVisibility(View.GONE);
                pinglunContent.setFocusable(true);
                pinglunContent.setFocusableInTouchMode(true);
                pinglunContent.requestFocus();//获取焦点 光标出现
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.call_he_tv:
            // The call button and the text12 view both dial the record's mobile number, passing
            // the name along.
            case R.id.text12:
                RingUp.getInstance().call(FindNewTalentInfoDataActivity.this, "tel:"+mTalentsEntity.getData().getMobile(), mTalentsEntity.getData().getMobile(), mTalentsEntity.getData().getName());

                break;
            // Copies the experience list into the position parameter before passing it as a
            // Parcelable to PublishPositionActivity. A successful edit then comes back through
            // modifyEvent.
            case R.id.edit_tv:
                PositionParam entity=mTalentsEntity.getData();
                entity.setJob_experiences_list(mTalentsEntity.getData().getExperiences_list());
                Bundle bundle =new Bundle();
                bundle.putParcelable("entity",entity);
                ReadyGo.readyGo(this, PublishPositionActivity.class, bundle);
                break;
            // Optimistic toggle: the icon and the flag change before the request is sent. The
            // object type 4 matches the one used for comments.
            case R.id.find_new_choucang:
                if (isFavor == 0) {
                    isFavor = 1;
                    shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_yes));
                    ChoucangHttp.shoucang(this, Integer.valueOf(id), 4);
                } else {
                    isFavor = 0;
                    shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_no));
                    ChoucangHttp.delect_collect(this,Integer.valueOf(id),4);
                }
                shoucangImg.invalidate();
                break;

            // 人才详情界面别人的人才信息下的点赞
            case R.id.find_new_info_dianzan:
                if (islike == 0) {
                    islike = 1;
                    likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_yes));
                    ChoucangHttp.dianZan(this, Integer.valueOf(id), 4);
                    int likecount = Integer.valueOf(likecont.getText().toString());
                    likecont.setText("" + (likecount + 1));

                } else {
                    islike = 0;
                    likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_no));
                    int likecount = Integer.valueOf(likecont.getText().toString());
                    likecont.setText("" + (likecount - 1));
                    ChoucangHttp.deleteZan(this,Integer.valueOf(id),4);
                }

                break;
            case R.id.find_new_info_jubao:
                // Opens the report popup for this id with type "3".
                PopupUtils.showJuBao(this,v, "3", Integer.valueOf(id));
                break;
            // Share text and link are built from the loaded record's id, name, job and image, plus
            // the broker_uid stored in preferences.
            case R.id.find_new_share:
                Sharefindnew.showPopWindow("talent",this,v,"http://share.example/find/personnel/"+mTalentsEntity.getData().getId()+"?uid="+ PreferencesUtils.getString(this,"broker_uid")
                        ,R.mipmap.rencai,"牛人"+mTalentsEntity.getData().getName()+"，目标"+mTalentsEntity.getData().getJob()+"，求靠谱团队带走",
                        "嘘！听说地产大咖都在这里找工作呢~快来了抢先约见吧！",mTalentsEntity.getData().getBroker_mobile(),mTalentsEntity.getData().getImage(),
                        mTalentsEntity.getData().getImage(),mTalentsEntity.getData().getName(),id+"");

                break;

            // Sends the comment through PinglunUitl with the current count text, the count view,
            // message code 25 and the handler, which reloads the list when that code arrives. The
            // input is cleared and the keyboard hidden right away, without waiting for the reply.
            case R.id.pinglunSend: //评论发送按钮,
                AddPingLun pLun=new AddPingLun();
                pLun.setContent(pinglunContent.getText().toString());
                pLun.setObject_id(Integer.valueOf(id));
                pLun.setObject_type("4");
                PinglunUitl.getInstance().https("v3/3108/android",PreferencesUtils.getString(this,"app_id",""),pLun.toString(),
                        FindNewTalentInfoDataActivity.this,add_pinglun.getText().toString(),add_pinglun, 25,id,handler);
                InputMethodManager imm =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                pinglunContent.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 评论接口
     */
    private void PinglunHttp(int uid) {
        PinglunParams params = new PinglunParams();
        params.setObject_id(uid);
        params.setObject_type("4");
        params.setPage(0);
        fragpresenter.getFragComments(params);

    }
    private NoScrollListview jinliList;
    /**
     * Receives the presenter's results and writes them into the views bound in init and
     * setResumeLayout.
     */
    FragVallback callback = new FragCallbackimpl() {

        @Override
        public void FragTalentsData(TalentsEntity entity) {
            super.FragTalentsData(entity);
            // Keeps the record for the click handlers that dial, edit and share.
            mTalentsEntity = entity;
            talentname.setText("意向职位-".concat(mTalentsEntity.getData().getJob()));
            talentxinzi.setText(mTalentsEntity.getData().getFormat_salary());
            // The go-to-work value is converted for display through CommonUtil.getValueByKey,
            // using PublishPresenter.GANG_TIME and the go_company_time string array.
            talentshijian.setText(CommonUtil.getValueByKey(mTalentsEntity.getData().getGang_time(),
                    PublishPresenter.GANG_TIME,
                    getResources().getStringArray(R.array.go_company_time)));

            talentxingbie.setText(mTalentsEntity.getData().getSex());
            talentxueli.setText(mTalentsEntity.getData().getEducational());
            talentriqi.setText(mTalentsEntity.getData().getBirthday());
            talentXiangqing.setText(mTalentsEntity.getData().getAdvantage());

            // Syncs the local flags with the server, so the next tap toggles from the stored
            // state.
            isFavor = mTalentsEntity.getData().getIs_favorite();
            if (mTalentsEntity.getData().getIs_favorite() == 1) {
                shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_yes));
            } else {
                shoucangImg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_xiangqing_soucang_btn_no));
            }


            islike = mTalentsEntity.getData().getIs_like();
            likecont.setText(mTalentsEntity.getData().getLike_count());
            if (mTalentsEntity.getData().getIs_like() == 1) {
                likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_yes));
            } else {
                likeimg.setImageDrawable(getResources().getDrawable(R.mipmap.find_new_info_dianzan_no));
            }
            List<JobExperienceParam> datas = mTalentsEntity.getData().getExperiences_list();
            InfoJingliAdapter adapter = new InfoJingliAdapter(FindNewTalentInfoDataActivity.this, datas);
            jinliList.setAdapter(adapter);
            // The edit bar appears only when the page was opened as the user's own publish and the
            // record's broker id equals the signed-in user id.
            if (isMyPublish && mTalentsEntity.getData().getBroker_id().equals(MyApplication.getInstance().getUserId())) {
                editParentView.setVisibility(View.VISIBLE);
            } else {
                editParentView.setVisibility(View.GONE);
            }

            // Resume mode fills the avatar header. The created date is parsed and written back in
            // FORMAT_YMD, and the area row, labelled as contact phone, shows the mobile number.
            if (isMyResume) {
                GlideUtils.loadImageView(FindNewTalentInfoDataActivity.this, mTalentsEntity.getData().getImage(), headImg);
                mResumeUserNameTv.setText(mTalentsEntity.getData().getName());
                mCreateTimeTv.setText(DateUtil.date2Str(DateUtil.str2Date(mTalentsEntity.getData().getCreated_at(),DateUtil.FORMAT_YMD),DateUtil.FORMAT_YMD));
                talentquyu.setText(mTalentsEntity.getData().getMobile());
            }else {
                talentName.setText(mTalentsEntity.getData().getName());
                talentquyu.setText(mTalentsEntity.getData().getArea());
                mWorkExperienceTv.setText(mTalentsEntity.getData().getWork_experience_cn());
            }

        }

        @Override
        public void FragComments(PingLunListEntity entity) {
            super.FragComments(entity);
            mPingLunListEntity = entity;
            listPinglun.clear();
            listPinglun.addAll(mPingLunListEntity.getData());
            mPingLunAdapter.notifyDataSetChanged();
            add_pinglun.setText(""+mPingLunListEntity.getData().size());
            if(mPingLunListEntity.getData().size()>0){
                listview.setVisibility(View.VISIBLE);
                mPublishEmpty.setVisibility(View.GONE);
            }else {
                listview.setVisibility(View.GONE);
                mPublishEmpty.setVisibility(View.VISIBLE);
            }
        }
    };
    private PingLunListEntity mPingLunListEntity;
    /**
     * Receives the result code that onClick hands to PinglunUitl.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==25){
                // Empties the list and the adapter at once, then fetches page 0 again.
                // FragComments then refills them.
                listPinglun.clear();
                mPingLunAdapter.notifyDataSetChanged();
                PinglunHttp(Integer.valueOf(id));
            }
        };
    };


    /**
     * Shared with mPingLunAdapter. It is only cleared and refilled, never replaced.
     */
    List<PingLunListEntity.DataEntity> listPinglun =new ArrayList<>();
    /**
     * Starts non-null so that the field itself is never null. Its data is filled by
     * FragTalentsData.
     */
    private TalentsEntity mTalentsEntity = new TalentsEntity();
    private LinearLayout find_new_info_dianzan;
    @BindView(R.id.publish_empty)
    LinearLayout mPublishEmpty;
    @Override
    protected void onResume() {
        super.onResume();

        // Registered on every resume of the activity.
        layout.addOnLayoutChangeListener(this);

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 软键盘弹出
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            tiaozhuanLayout.setVisibility(View.GONE);
            pinglunLayout.setVisibility(View.VISIBLE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            // 软键盘收起
            tiaozhuanLayout.setVisibility(View.VISIBLE);
            pinglunLayout.setVisibility(View.GONE);
        }

    }

}
