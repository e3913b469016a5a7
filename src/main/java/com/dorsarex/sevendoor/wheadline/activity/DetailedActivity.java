/*
 * Shows one headline post, chosen by id, together with its paged comment list, and lets the user
 * like it, share it, comment or reply, delete their own post or comments, and open its images or
 * video. onCreate reads the id from either a view-scheme URI or an int extra, then requests the
 * detail and the first comment page side by side; getData stores the result in detailedBean and
 * setData lays the screen out through onSwitch. Each request method clears the inherited mParams
 * map and refills it just before sending, and commentid holds the reply target (0 for a top-level
 * comment) between a tap and onComments. Keyboard visibility is inferred in onLayoutChange, which
 * swaps the plain bottom bar for the input bar. Like and comment counts go back to other screens
 * as a NotifySingleItem EventBus event when the user leaves.
 */
package com.dorsarex.sevendoor.wheadline.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.dorsarex.sevendoor.LoginActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.DpUtils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ScreenUtils;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.houses.activity.FloorVideoActivity;
import com.dorsarex.sevendoor.houses.activity.ImagePhotosActivity;
import com.dorsarex.sevendoor.messagefriend.AddVerifyActivity;
import com.dorsarex.sevendoor.messagefriend.SreachResult;
import com.dorsarex.sevendoor.myself.pop.VipInfoPop;
import com.dorsarex.sevendoor.popupwindow.SheildingPop;
import com.dorsarex.sevendoor.publish.callback.VideoVallback;
import com.dorsarex.sevendoor.publish.callback.impl.VideoVallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.VideoPresenterImpl;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.wheadline.WHeadLineActivity;
import com.dorsarex.sevendoor.wheadline.adapter.CommentAdapter;
import com.dorsarex.sevendoor.wheadline.adapter.ManyImageAdapter;
import com.dorsarex.sevendoor.wheadline.bean.AuditBean;
import com.dorsarex.sevendoor.wheadline.bean.CommentsBean;
import com.dorsarex.sevendoor.wheadline.bean.CommentsListBean;
import com.dorsarex.sevendoor.wheadline.bean.NotifySingleItem;
import com.dorsarex.sevendoor.wheadline.bean.PraiseBean;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;
import com.dorsarex.sevendoor.wheadline.pop.SharePop;
import com.dorsarex.sevendoor.wheadline.util.CopyUtils;
import com.dorsarex.sevendoor.wheadline.util.TimeCaseUtils;
import com.dorsarex.sevendoor.wheadline.view.InterceptLinerLayout;
import com.dorsarex.sevendoor.wheadline.view.MyScrollView;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.RankUtils;
import com.jaeger.library.StatusBarUtil;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.MimeTypeMap;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * 微头条详情页面
 */
public class DetailedActivity extends BaseActivity implements View.OnClickListener,
        View.OnLayoutChangeListener, ManyImageAdapter.OnRvItemClickListener, View.OnLongClickListener, MyScrollView.OnScrollListener {
    /**
     * onSwitch compares against the literal strings, not these fields, so each field value must
     * stay equal to its case label or that layout is never chosen.
     */
    private String BIGPIC = "BIGPIC";//单头单图
    private String MANYPIC = "MANYPIC";//多头多图
    private String VEDIO = "VEDIO";//视频
    private String SINGLE = "SINGLE";//单头无图
    private String FOUR = "FOUR";//四张图片
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_dianzan)
    LinearLayout llDianzan;
    @BindView(R.id.ll_comments)
    LinearLayout llComments;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_level)
    ImageView tvLevel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.iv_shielding)
    ImageView ivShielding;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.fm_contain)
    FrameLayout fmContain;
    @BindView(R.id.rl_media)
    RelativeLayout rlMedia;
    @BindView(R.id.rv_many_pic)
    RecyclerView rvManyPic;
    @BindView(R.id.tv_dianzan)
    TextView tvDianzan;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.tv_comments_num)
    TextView tvCommentsNum;
    @BindView(R.id.rl_comments)
    RelativeLayout rlComments;
    @BindView(R.id.rv_recycle)
    RecyclerView rvlist;
    @BindView(R.id.myappbar_comments)
    MyScrollView myappbarComments;
    @BindView(R.id.refreshlayout)
    MaterialRefreshLayout refreshlayout;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.et_comments)
    EditText etComments;
    @BindView(R.id.et_comments_up)
    EditText etCommentsUp;
    @BindView(R.id.publish)
    TextView publish;
    @BindView(R.id.iv_dianzan_bottom)
    ImageView ivDianzanBottom;
    @BindView(R.id.iv_share_bottom)
    ImageView ivShareBottom;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.praise)
    TextView praise;
    @BindView(R.id.iv_dingwei)
    ImageView ivDingwei;
    @BindView(R.id.iv_media_face)
    ImageView ivMediaFace;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.iv_media_start)
    ImageView ivMediaStart;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_forword)
    TextView tvForword;
    @BindView(R.id.ll_forword)
    LinearLayout llForword;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Rebuilt on each MANYPIC or FOUR layout; it gets this activity as its item-click listener,
     * which leads to onRvItemClick.
     */
    private ManyImageAdapter adapter;
    @BindView(R.id.activity_detailed)
    LinearLayout activityDetailed;
    /**
     * Used only by onRvItemClick; onClick builds its own local intent for the single big picture.
     */
    private Intent intent;
    @BindView(R.id.fl_framelayout)
    FrameLayout flFramelayout;
    @BindView(R.id.ll_bottom_container_view)
    View llBottomContainerView;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.iv_dianzan)
    ImageView ivDianzan;
    @BindView(R.id.delete_ll)
    LinearLayout deleteLl;
    @BindView(R.id.layout)
    RelativeLayout layout;
    /**
     * A bottom edge moving by more than this counts as the keyboard opening or closing. For
     * example, a screen height of 1920 gives 640, so a 50 px change from an ordinary relayout is
     * ignored.
     */
    private int keyHeight; // 判断键盘显示的一个值（屏幕高度的1/3）
    @BindView(R.id.more_weitoutiao)
    ImageView moreWeitoutiao;
    @BindView(R.id.ll_whole)
    InterceptLinerLayout llWhole;
    @BindView(R.id.iv_big_pic_gif)
    TextView ivBigPicGif;
    @BindView(R.id.iv_big_pic)
    ImageView ivBigPic;
    @BindView(R.id.rl_zong)
    RelativeLayout rlZong;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.tv_comments_llcont)
    LinearLayout tvCommentsLlcont;
    @BindView(R.id.tv_comments_llone)
    LinearLayout tvCommentsLlone;
    @BindView(R.id.tv_comments_lltwo)
    LinearLayout tvCommentsLltwo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_detailed_add_friend)
    TextView tvDetailedAddFriend;
    @BindView(R.id.wheadine_title)
    RelativeLayout wheadineTitle;
    /**
     * Height of rlComments, read asynchronously in onScroll; it stays 0 until the first posted
     * read has run.
     */
    private int searchLayoutTop;
    @BindView(R.id.tv_anonymous_tag)
    TextView tvAnonymousTag;
    @BindView(R.id.wv_contain)
    WebView wvContain;
    @BindView(R.id.not_data_iv)
    ImageView notDataIv;
    @BindView(R.id.image_vip)
    ImageView mImageVip;
    private CopyUtils copyUtils;
    Unbinder unbinder;

    /**
     * Page number that getCommentsList sends. Refresh, posting and deleting set it to 1, and
     * load-more increments it before the request.
     */
    private int commentsPage = 1;//评论的页数
    /**
     * 0 sends a top-level comment. A tap on a comment sets it to that comment's id, and a
     * successful post or a keyboard hide sets it back to 0.
     */
    public int commentid;//回复的评论id
    /**
     * Null until getData succeeds; most click handlers and onResultData read it.
     */
    public WHeadLineList detailedBean;
    private Subscription subscribe;

    /**
     * The same list object is handed to rvAdapter, so getCommentsList only mutates it and
     * reattaches the adapter.
     */
    List<CommentsListBean> commentsList = new ArrayList<>();
    private String broker_uid;
    private CommentAdapter rvAdapter;
    /**
     * Scratch list, cleared and refilled from detailedBean before each image-viewer launch; it is
     * an ArrayList, so the casts at the putStringArrayListExtra calls hold.
     */
    private List<String> images = new ArrayList<>();
    //底部分享
    private SharePop sharePop;
    /**
     * Last response from a successful post. onResultData prefers its count, and the hardware back
     * key reports only when it is non-null.
     */
    public CommentsBean commentsBean;
    /**
     * The handler below acts only while this is 0 and then increments it. onCreate raises it to 1
     * when tag is "comments".
     */
    private int num = 0;
    /**
     * Read only on non-scheme launches; the value "comments" turns on the delayed scroll in
     * setTopHeight and the focus messages in onWindowFocusChanged.
     */
    private String tag;

    /**
     * Ignores the message contents. The first time it runs with num at 0, it makes this a
     * top-level comment, focuses the upper input and asks the input method to show the keyboard;
     * the num++ makes later messages no-ops.
     */
    private Handler hander = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (num == 0) {
                commentid = 0;
                etCommentsUp.setFocusable(true);
                etCommentsUp.setFocusableInTouchMode(true);
                etCommentsUp.requestFocus();
                InputMethodManager imm = (InputMethodManager) etCommentsUp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etCommentsUp, 0);
                num++;
            }
        }
    };

    /**
     * Scrolls to the header's current top offset, which brings the comments section to the top of
     * the scroll view.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            myappbarComments.smoothScrollTo(0, tvCommentsLlone.getTop());
        }
    };
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    /**
     * Post id from the scheme URI or the int extra; 0 when it is missing or not a number.
     */
    private int headline_ids;
    /***删除弹框**/
    private SheildingPop sheildingPop;
    /**
     * True after getData succeeds and false after it fails; onClick lets the top-bar share icon
     * work only while it is true.
     */
    private boolean isdelete = false;
    /**
     * 是否显示更多微头条
     */
    public static final String EXTRA_IS_SHOW_MORE = "is_show_more";
    /**
     * 图文
     */
    private String detail = "";
    private int screenHeight;
    /**
     * Finishes the activity when a popup this listener is attached to is dismissed.
     */
    PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            finish();
        }
    };
    /**
     * Shown in onCreate before the detail request. getData dismisses it on both success and error,
     * so it cannot stay up after the request ends.
     */
    private MProgressDialog mMProgressDialog;

    /**
     * Runs after the big picture finishes loading and after every comment page, so it can fire
     * several times; each call posts another runnable.
     */
    public void setTopHeight() {
        if (tag != null && tag.equals("comments")) {
            // The 200 ms delay lets the newly loaded content lay out before tvCommentsLlone's top
            // is read. onDestroy removes any runnable still pending.
            hander.postDelayed(runnable, 200);
        }
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed);
        // Makes the status bar transparent over the content.
        StatusBarUtil.setTransparentForImageView(this, null);
        mMProgressDialog = new MProgressDialog(this, true);
        mMProgressDialog.show();
        // Binding must follow setContentView and come before any bound view is touched, such as
        // tvTitle on the next line.
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("房产微头条");
        // The "more headlines" icon appears only when the caller passes true.
        if (getIntent().getBooleanExtra(EXTRA_IS_SHOW_MORE, false)) {
            moreWeitoutiao.setVisibility(View.VISIBLE);
        }
        // Without a stored app_id, the login screen is opened and this activity is finished.
        if (TextUtils.isEmpty(PreferencesUtils.getString(this, "app_id"))) {
            ReadyGo.readyGo(DetailedActivity.this, LoginActivity.class);
            finish();
        }
        viewLine.setVisibility(View.GONE);
        // 处理Scheme唤起逻辑
        Intent intent = getIntent();
        // For a scheme launch, the id comes from the URI's headline_id query parameter and tag
        // stays null. Integer.parseInt throws NumberFormatException both for a missing parameter
        // and for text such as "abc", so either case gives 0.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            try {
                headline_ids = Integer.parseInt(intent.getData().getQueryParameter("headline_id"));
            } catch (NumberFormatException e) {
                headline_ids = 0;
            }
        } else {
            headline_ids = intent.getIntExtra("headline_id", 0);
            tag = intent.getStringExtra("tag");
        }
        // Lets onScroll move the comment header between its two containers.
        myappbarComments.setOnScrollListener(this);
        copyUtils = CopyUtils.getInstance(this);
        // Compared with the author's uid in setData to decide the delete button and the add-friend
        // button.
        broker_uid = PreferencesUtils.getString(DetailedActivity.this, "broker_uid");
        if (tag != null && tag.equals("comments")) {
            num++;
        }
        // Example: a height of 1920 gives a keyHeight of 640.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();// 获取屏幕高度
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
        // The root layout reports size changes to onLayoutChange; onResume registers the inner
        // layout as well.
        activityDetailed.addOnLayoutChangeListener(this);
        // init hides the optional parts before data arrives, and setListener wires the clicks,
        // refresh and text watcher.
        init();
        setListener();
        rvlist.setLayoutManager(new LinearLayoutManager(this));
        rvAdapter = new CommentAdapter(commentsList, this);
        rvAdapter.setOnDeleteClickListener(new CommentAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Maps the adapter position to the server id of the comment; the list reloads from
                // page 1 once the delete succeeds.
                int id = commentsList.get(position).getId();
                deleteComment(id);
            }

            @Override
            public void onitemclick(int id, String uid, String name) {
                // Replying to a top-level comment: the id is kept for onComments, and the hint
                // names the person being answered.
                commentid = id;
                etCommentsUp.setHint("回复" + name + "...");
                etCommentsUp.setFocusable(true);
                etCommentsUp.setFocusableInTouchMode(true);
                etCommentsUp.requestFocus();
                InputMethodManager imm = (InputMethodManager) etCommentsUp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etCommentsUp, 0);
            }

            @Override
            public void onitemclicktwo(final int id, String uid, String name) {
                // Throwaway view that serves only as the popup's anchor. A reply written by the
                // current user (its uid equals the stored broker_uid) offers deletion; any other
                // reply starts a reply to it.
                TextView textView = new TextView(DetailedActivity.this);
                if (uid.equals(PreferencesUtils.getString(DetailedActivity.this, "broker_uid"))) {
                    SheildingPop sheildingPop = new SheildingPop(DetailedActivity.this, textView, "确定删除本条回复？", "取消", "确定") {
                        @Override
                        public void onDeleteCurrent() {
                            deleteComment(id);
                        }

                        @Override
                        public void onShieldingTa() {

                        }
                    };
                    sheildingPop.showPopupWindow();
                    sheildingPop.settextview();
                } else {
                    commentid = id;
                    etCommentsUp.setHint("回复" + name + "...");
                    etCommentsUp.setFocusable(true);
                    etCommentsUp.setFocusableInTouchMode(true);
                    etCommentsUp.requestFocus();
                    InputMethodManager imm = (InputMethodManager) etCommentsUp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etCommentsUp, 0);
                }
            }
        });
        // The detail request and the first comment page are both sent here; each clears mParams
        // and refills it before building its request.
        getData();
        getCommentsList(commentsPage);
        // Changes only the title bar's look, so it does not depend on the data requests.
        whiteTitle();
    }

    /**
     * 改变title颜色
     */
    private void whiteTitle() {
        // For the decorate and finance identities, the title bar switches to a white background
        // with dark status-bar text, a dark back arrow and a dark share icon.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            Utils.setStatusTextColor(true, this);
            wheadineTitle.setBackgroundResource(R.color.white);
            ivBack.setImageResource(R.mipmap.icon_back_finsh);
            tvTitle.setTextColor(Color.parseColor("#000000"));
            share.setImageResource(R.mipmap.decorate_share);
        }
    }

    /**
     * 删除评论
     */
    private void deleteComment(int id) {
        // Sends the comment id. On success it reloads page 1 and shows the count returned by the
        // server.
        mParams.clear();
        mParams.put("comment_id", String.valueOf(id));
        NetWork.json("v3/3386/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        commentsPage = 1;
                        getCommentsList(commentsPage);
                        // This local variable shadows the commentsBean field, so the field keeps
                        // its last value. The count written into detailedBean is what onResultData
                        // reports when no comment has been posted.
                        CommentsBean commentsBean = new Gson().fromJson(s, CommentsBean.class);
                        setCommentstext(commentsBean.getComment_num() + "");
                        detailedBean.setComment_num(commentsBean.getComment_num());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    private void setCommentstext(String text) {
        tvCommentsNum.setText("" + text);
    }

    private void setpralsetext(String text) {
        praise.setText("" + text);
    }

    /**
     * Hides the share-dependent and media views until setData decides what the post needs.
     */
    private void init() {
        share.setVisibility(View.VISIBLE);
        ivShielding.setVisibility(View.GONE);
        tvAddFriend.setVisibility(View.GONE);
        tvDetailedAddFriend.setVisibility(View.GONE);
        rlMedia.setVisibility(View.GONE);
        llBottomContainer.setVisibility(View.GONE);
    }

    private void setListener() {
        // Every view registered here is routed through the onClick switch.
        ivBack.setOnClickListener(this);
        publish.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        tvDetailedAddFriend.setOnClickListener(this);
        ivDianzanBottom.setOnClickListener(this);
        ivShareBottom.setOnClickListener(this);
        share.setOnClickListener(this);
        ivBigPic.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        // Takes long presses on the lower field, and onLongClick consumes them.
        etComments.setOnLongClickListener(this);
        rlZong.setOnClickListener(this);
        llBg.setOnClickListener(this);
        moreWeitoutiao.setOnClickListener(this);
        ivMediaFace.setOnClickListener(this);
        mImageVip.setOnClickListener(this);
        refreshlayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down refresh starts over from page 1; getCommentsList clears the list when
                // page 1 answers.
                commentsPage = 1;
                getCommentsList(commentsPage);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Load-more raises the page first, so the request asks for the next page; an empty
                // answer only stops the spinner.
                commentsPage++;
                getCommentsList(commentsPage);
            }
        });
        etCommentsUp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.wang("beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.wang("onTextChanged");
                // The publish label turns green once the upper input holds any text and gray when
                // it is empty.
                if (etCommentsUp.getText().toString().equals("")) {
                    publish.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    publish.setTextColor(getResources().getColor(R.color.green));
                }
                // Fires on every change once the length reaches 300, so each character typed
                // beyond that shows the toast again.
                if (etCommentsUp.getText().toString().length() >= 300) {
                    ToastUtils.show("最多输入300字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.wang("afterTextChanged");
            }
        });
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Long-pressing the text copies the post's content field, not the text shown in
                // tvContent.
                copyUtils.copy(tvContent, detailedBean.getContent());
                return true;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any scroll runnable still pending so it does not run after teardown.
        hander.removeCallbacks(runnable);
        if (wvContain != null) {
            // The web view is emptied, stopped, has its clients detached and is destroyed before
            // the reference is cleared; the null check skips this when it is already gone.
            wvContain.loadUrl("about:blank");
            wvContain.stopLoading();
            wvContain.setWebChromeClient(null);
            wvContain.setWebViewClient(null);
            wvContain.destroy();
            wvContain = null;
        }
        // Unbinding clears the bound fields, which is why stopRefrehActivity checks refreshlayout
        // for null.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                // Back via the arrow reports the counts whenever the detail has loaded. The hardware
                // back key reports them only when both beans exist.
                if (detailedBean != null) {
                    onResultData();
                }
                finish();
                break;
            case R.id.publish://评论

                // Sends whatever the upper input holds, together with the current reply target in
                // commentid.
                onComments();
                break;
            case R.id.iv_dianzan_bottom:
                if (detailedBean != null) {
                    getPraise();
                }
                break;
            case R.id.iv_share_bottom:
                // The bottom share passes detailedBean as it stands, whether or not the detail has
                // loaded.
                sharePop = new SharePop(this, detailedBean, "wHead");
                sharePop.show(activityDetailed);
                break;
            case R.id.iv_big_pic:
                Intent intent = new Intent(this, ImagePhotosActivity.class);
                // The viewer gets the full image list with no start position, unlike
                // onRvItemClick.
                images.clear();
                intent.putExtra("tag", "gone");
                images.addAll(detailedBean.getImages());
                intent.putStringArrayListExtra("imageshow", (ArrayList<String>) images);
                startActivity(intent);
                break;
            case R.id.tv_delete:
                // Confirming deletes the whole post by its server id, through toDelete.
                sheildingPop = new SheildingPop(this, v, "确定删除？", "取消", "确定") {
                    @Override
                    public void onDeleteCurrent() {
                        toDelete(detailedBean.getId());
                    }

                    @Override
                    public void onShieldingTa() {

                    }
                };
                sheildingPop.showPopupWindow();
                break;
            case R.id.share:
                // The top-bar share does something only after getData has succeeded.
                if (isdelete) {
                    sharePop = new SharePop(this, detailedBean, "wHead");
                    sharePop.show(activityDetailed);
                }
                break;
            case R.id.tv_detailed_add_friend:
                // The SreachResult object only carries the author's mobile number into the "phone"
                // extra of the verification screen.
                SreachResult sreachResult = new SreachResult();
                sreachResult.setBroker_mobile(detailedBean.getBroker().getBroker_mobile());
                Intent intentFriend = new Intent(DetailedActivity.this, AddVerifyActivity.class);
                intentFriend.putExtra("phone", sreachResult.getBroker_mobile());
                startActivity(intentFriend);
                break;
            case R.id.ll_bg:
                // Tapping the dim overlay or the outer container hides the keyboard and clears
                // focus through isfinishHide.
                isfinishHide();
                break;
            case R.id.rl_zong:
                isfinishHide();
                break;
            case R.id.more_weitoutiao:
                // Records a count event under a fixed key, then opens the headline list.
                com.dorsarex.sevendoor.chitchat.Utils.count(getContext(), "hotpush_microheadstripmoremicroheadstrip");
                startActivity(new Intent(this, WHeadLineActivity.class));
                break;
            case R.id.iv_media_face:
                // With no usable video URL (empty, or equal to the one fixed URL string in this
                // condition), the URL is looked up from the video id and comes back through
                // callback; otherwise the stored URL is played directly.
                if (TextUtils.isEmpty(detailedBean.getVideo_url()) || detailedBean.getVideo_url().equals("https://oss-cn-shanghai.aliyuncs.com")) {
                    getvideourl(detailedBean.getVideo_id());
                } else {
                    magnify(detailedBean.getVideo_url());
                }
                break;
            case R.id.image_vip:
                LinearLayout.LayoutParams mLinearLayoutParams = (LinearLayout.LayoutParams) tvName.getLayoutParams();
                // Horizontal room left for the popup. For example, a 1080 px screen, a 300 px name
                // and 83 dp at density 3 (249 px) give 531.
                int dp2px = ScreenUtils.getScreenWidth(this) - tvName.getWidth() - DpUtils.dp2px(this, 83.0F);
                VipInfoPop mVipInfoPop = new VipInfoPop(this, getWindow(), mImageVip, detailedBean.getIs_broker_detail(),dp2px);
                break;
            default:
                break;
        }
    }

    /**
     * 回传数据
     */
    private void onResultData() {
        // The count comes from the last post response if there is one, otherwise from
        // detailedBean. Callers must ensure detailedBean is non-null.
        int num = 0;
        if (commentsBean != null) {
            num = commentsBean.getComment_num();
        } else {
            num = detailedBean.getComment_num();
        }
        // Listeners elsewhere receive the comment count, the liked flag and the like count.
        EventBus.getDefault().post(new NotifySingleItem(num, detailedBean.isThumb_up(), detailedBean.getLike_num()));
    }

    /**
     * 评论
     */
    private void onComments() {
        // A comment_id of "0" makes a top-level comment; any other value replies to that comment.
        mParams.clear();
        mParams.put("headline_id", String.valueOf(headline_ids));
        mParams.put("comment_id", String.valueOf(commentid));
        mParams.put("content", etCommentsUp.getText().toString());
        subscribe = NetWork.bean("v3/3377/android", mParams, CommentsBean.class).subscribe(new CusSubsciber<CommentsBean>() {
            @Override
            public void onNext(CommentsBean commentsBean) {
                super.onNext(commentsBean);
                ToastUtils.show("评论成功");
                // Saved in the field so that onResultData and the back key report the server's new
                // count.
                DetailedActivity.this.commentsBean = commentsBean;
                commentsPage = 1;
                getCommentsList(commentsPage);
                etCommentsUp.setText("");
                etCommentsUp.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // After a successful post, the keyboard is hidden and the reply target and hint
                // are reset, so the next comment is top-level again.
                imm.hideSoftInputFromWindow(etCommentsUp.getWindowToken(), 0);
                commentid = 0;
                etCommentsUp.setHint("优质评论将会被优先展示");
                int comment_num = commentsBean.getComment_num();
                setCommentstext(comment_num + "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.wang("发布评论3405 e :" + e.getLocalizedMessage());
                // Only MsgException errors show their message to the user; any other error is
                // handled by the base subscriber alone.
                if (e instanceof MsgException) {
                    ToastUtils.show("" + e.getLocalizedMessage());
                }
            }
        });
        // Registered with the base activity's subscription collection.
        mSubscriptions.add(subscribe);
    }

    /**
     * 详情
     */
    private void getData() {
        // Only the post id is sent; the JSON reply is parsed straight into WHeadLineList.
        mParams.clear();
        mParams.put("headline_id", String.valueOf(headline_ids));
        subscribe = NetWork.json("v3/3383/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                // Hides the deleted-post notice in case an earlier attempt had shown it.
                deleteLl.setVisibility(View.GONE);
                super.onNext(s);
                isdelete = true;
                detailedBean = new Gson().fromJson(s, WHeadLineList.class);
                setData(detailedBean);
                mMProgressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The deleted-post notice appears only when the error message matches this exact
                // text; any other failure leaves the screen as it was.
                if("该微头条已被主人删掉了".equals(e.getLocalizedMessage())) {
                    deleteLl.setVisibility(View.VISIBLE);
                }
                isdelete = false;
                mMProgressDialog.dismiss();
            }
        });
        mSubscriptions.add(subscribe);
    }

    private void setData(final WHeadLineList bean) {
        // The add-friend button shows only when the author is not the current user, the relation
        // is not the exact "[我的朋友]" text and the author is not a micro account; the anonymous
        // check below can still hide it.
        if ((broker_uid.equals(bean.getBroker().getBroker_uid()) || bean.getRelation().equals("[我的朋友]"))) {//如果是自己,没有添加该好友按钮
            tvDetailedAddFriend.setVisibility(View.GONE);
        } else {
            if (bean.getBroker().isIs_micro()) {
                tvDetailedAddFriend.setVisibility(View.GONE);
            } else {
                tvDetailedAddFriend.setVisibility(View.VISIBLE);
            }
        }
        // Anonymous posts hide the add-friend button and the level badge, whatever was decided
        // just above.
        if (detailedBean.is_anonymous()) {//有匿名标签显示
            tvAnonymousTag.setVisibility(View.VISIBLE);
            tvDetailedAddFriend.setVisibility(View.GONE);//有匿名标签显示
            tvLevel.setVisibility(View.GONE);//有匿名标签显示
        } else {
            tvAnonymousTag.setVisibility(View.GONE);
            tvLevel.setVisibility(View.VISIBLE);
        }
        if (bean.isIs_broker_v()) {//显示大V标签
            mImageVip.setVisibility(View.VISIBLE);
        } else {
            mImageVip.setVisibility(View.GONE);
        }
        if (bean.isThumb_up()) {
            ivDianzanBottom.setImageResource(R.mipmap.dianzan_green);
        } else {
            ivDianzanBottom.setImageResource(R.mipmap.dianzan);
        }
        // An empty location hides the address row; otherwise it shows the location text.
        if (bean.getLocation().equals("")) {
            llAddress.setVisibility(View.GONE);
        } else {
            llAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(bean.getLocation());
        }
        // Only the author sees the delete button.
        if (broker_uid.equals(bean.getBroker().getBroker_uid())) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        setpralsetext(bean.getLike_num() + "");
        setCommentstext(bean.getComment_num() + "");
        // Visible by default; the SINGLE layout and the micro-account web branch below hide it
        // again.
        fmContain.setVisibility(View.VISIBLE);
        // Both branches load the round avatar. Only non-micro authors get a rank badge, from the
        // level string parsed with Integer.valueOf.
        if (bean.getBroker().isIs_micro()) {
            GlideUtils.newInstance();
            GlideUtils.loadCircleImageView(this, bean.getBroker().getFavicon(), ivHead);
            tvLevel.setVisibility(View.GONE);
        } else {
            GlideUtils.newInstance();
            GlideUtils.loadCircleImageView(this, bean.getBroker().getFavicon(), ivHead);
            RankUtils.selectRank(Integer.valueOf(bean.getBroker().getLevel()), tvLevel);
        }
        tvRelation.setText(bean.getRelation());
        tvName.setText(bean.getBroker().getStage_name());
        tvAddress.setText(bean.getLocation());
        tvTime.setText(TimeCaseUtils.getTimestampString(bean.getCreated_at()));
        //设置框样式
        if (bean.getType().equals("IMG")) {
            if (bean.getImages() != null) {
                if (bean.getImages().size() == 4) {
                    onSwitch(FOUR, bean);//四张图片
                } else if (bean.getImages().size() == 1) {
                    onSwitch(BIGPIC, bean);//单头单图
                } else if (bean.getImages().size() > 1) {
                    onSwitch(MANYPIC, bean);//多头多图
                } else {
                    onSwitch(SINGLE, bean);//单头无图
                }
            } else {//单头无图
                onSwitch(SINGLE, bean);
            }
        } else if (bean.getType().equals("VIDEO")) {//真 视频
            onSwitch(VEDIO, bean);
        }
        // For non-video posts from micro accounts, the content field is shown as the WebView's
        // page body instead of in tvContent. tvContent is hidden, so the text block below then
        // takes its else branch.
        if (bean.getBroker().isIs_micro()) {
            if (bean.getType().equals("VIDEO")) {
                tvContent.setVisibility(View.VISIBLE);
                fmContain.setVisibility(View.VISIBLE);
            } else {
                tvContent.setVisibility(View.GONE);
                fmContain.setVisibility(View.GONE);
                wvContain.setVisibility(View.VISIBLE);
                // Scripts are allowed and the content string is loaded as HTML with no base URL.
                wvContain.getSettings().setJavaScriptEnabled(true);
                wvContain.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
                wvContain.setWebViewClient(new WebViewClient() {
                    // Links tapped inside the page load in this same view instead of leaving it;
                    // returning true marks the navigation as handled.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                        //使用WebView加载显示url
                        webView.loadUrl(url);
                        //返回true
                        return true;
                    }

                    @Override
                    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                        super.onReceivedSslError(webView, sslErrorHandler, sslError);
                    }
                });
                wvContain.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                    }
                });
            }
        } else {
            tvContent.setVisibility(View.VISIBLE);
            fmContain.setVisibility(View.VISIBLE);
            wvContain.setVisibility(View.GONE);
        }
        // Null or empty content hides tvContent. For example, an image post with content "" shows
        // only its media.
        if (bean.getContent() != null && !bean.getContent().equals("") && tvContent.getVisibility() == View.VISIBLE) {
            if (bean.getType().equals("VIDEO")) {
                tvContent.setText(bean.getContent().toString());
            } else if (bean.getBroker().isIs_micro()) {
                tvContent.setText(bean.getTitle().toString());
            } else {
                tvContent.setText(bean.getContent().toString());
            }

            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }
    }

    /**
     * Each case sets which of ivBigPic, rlMedia and rvManyPic is visible; a key matching no case
     * changes nothing.
     */
    private void onSwitch(String imageNum, WHeadLineList bean) {
        switch (imageNum) {
            case "SINGLE"://单头无图
                fmContain.setVisibility(View.GONE);
                ivBigPic.setVisibility(View.GONE);
                rlMedia.setVisibility(View.GONE);
                rvManyPic.setVisibility(View.GONE);
                break;
            case "MANYPIC"://多头多图
                ivBigPic.setVisibility(View.GONE);
                rlMedia.setVisibility(View.GONE);
                rvManyPic.setVisibility(View.VISIBLE);
                // Three columns for the many-picture grid; the FOUR case uses two, so four images
                // form a 2x2 block.
                rvManyPic.setLayoutManager(new GridLayoutManager(this, 3));
                adapter = new ManyImageAdapter(this, bean);
                adapter.setOnRvItemClickListener(this);
                rvManyPic.setAdapter(adapter);
                break;
            case "FOUR"://四张图片
                ivBigPic.setVisibility(View.GONE);
                rlMedia.setVisibility(View.GONE);
                rvManyPic.setVisibility(View.VISIBLE);
                rvManyPic.setLayoutManager(new GridLayoutManager(this, 2));
                adapter = new ManyImageAdapter(this, bean);
                adapter.setOnRvItemClickListener(this);
                rvManyPic.setAdapter(adapter);
                break;
            // Only the first thumbnail matters here, so the list must have at least one entry.
            case "BIGPIC"://单头单图
                ivBigPic.setVisibility(View.VISIBLE);
                rlMedia.setVisibility(View.GONE);
                rvManyPic.setVisibility(View.GONE);
                ivBigPic.setScaleType(ImageView.ScaleType.FIT_XY);
                // A first thumbnail less than 1028 high has ivBigPic resized from its width and
                // height through anewImageview2; taller images keep the view's current size.
                if (bean.getThumbnails().get(0).getImage_height() < 1028) {
                    GlideUtils.anewImageview2(bean.getThumbnails().get(0).getImage_width(), bean.getThumbnails().get(0).getImage_height(), ivBigPic, 200, this);
                }
                // The placeholder follows the orientation: 800x600 picks the wide one, 600x800 the
                // tall one, and equal sides the square one. loadImageView calls setTopHeight when
                // the image is ready.
                if (bean.getThumbnails().get(0).getImage_width() > bean.getThumbnails().get(0).getImage_height()) {
                    loadImageView(DetailedActivity.this, bean.getThumbnails().get(0).getUrl(), ivBigPic, R.mipmap.placeholder_220_130);
                } else if (bean.getThumbnails().get(0).getImage_width() < bean.getThumbnails().get(0).getImage_height()) {
                    loadImageView(DetailedActivity.this, bean.getThumbnails().get(0).getUrl(), ivBigPic, R.mipmap.placeholder_130_220);
                } else {
                    loadImageView(DetailedActivity.this, bean.getThumbnails().get(0).getUrl(), ivBigPic, R.mipmap.placeholder_img_1_1);
                }
                String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(bean.getThumbnails().get(0).getUrl());
                // The GIF marker shows for a "gif" extension and hides for any other. When no
                // extension can be found, the marker keeps whatever visibility it had.
                if (!TextUtils.isEmpty(fileExtensionFromUrl)) {
                    if (fileExtensionFromUrl.equals("gif")) {
                        ivBigPicGif.setVisibility(View.VISIBLE);
                    } else {
                        ivBigPicGif.setVisibility(View.GONE);
                    }
                }
                break;
            case "VEDIO"://视频
                ivBigPic.setVisibility(View.GONE);
                rlMedia.setVisibility(View.VISIBLE);
                rvManyPic.setVisibility(View.GONE);
                // The cover view is resized from the post's image width and height before the
                // cover loads.
                GlideUtils.anewImageview(bean.getImage_width(), bean.getImage_height(), ivMediaFace, 220);
                if (bean.getImage_width() > bean.getImage_height()) {
                    GlideUtils.loadImageView(DetailedActivity.this, bean.getCover_url(), ivMediaFace, R.mipmap.placeholder_220_130);
                } else if (bean.getImage_width() < bean.getImage_height()) {
                    GlideUtils.loadImageView(DetailedActivity.this, bean.getCover_url(), ivMediaFace, R.mipmap.placeholder_130_220);
                } else {
                    GlideUtils.loadImageView(DetailedActivity.this, bean.getCover_url(), ivMediaFace, R.mipmap.placeholder_img_1_1);
                }
                // Duration is in seconds. Minutes below ten get a "0", and the seconds are padded to
                // two digits: 125 gives minute 2 and second 5, shown as "02:05"; 95 gives "01:35".
                int minute = bean.getDuration() / 60;
                int second = bean.getDuration() % 60;
                if (String.valueOf(second).length() == 1) {
                    tvDuration.setText((minute < 10 ? "0" : "") + minute + ":0" + second);

                } else {
                    tvDuration.setText((minute < 10 ? "0" : "") + minute + ":" + second);
                }
                break;
        }
    }

    /**
     * Loads without a fade and with the given placeholder. Both listener methods return false, so
     * Glide still sets the drawable or handles the error itself; the listener only adds the
     * setTopHeight call.
     */
    public void loadImageView(Context mContext, String imageUrl, ImageView mImageView, int defaultDrawable) {
        Glide.with(mContext).
                load(imageUrl).
                dontAnimate().
                placeholder(defaultDrawable).
                listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        setTopHeight();
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                }).
                into(mImageView);
    }

    /**
     * 获取评论
     */
    private void getCommentsList(final int page) {
        // The page parameter decides whether to clear the list, while the request sends the
        // commentsPage field. Every caller passes commentsPage, so the two agree.
        mParams.clear();
        mParams.put("headline_id", String.valueOf(headline_ids));
        mParams.put("page", String.valueOf(commentsPage));
        subscribe = NetWork.list("v3/3382/android", mParams, CommentsListBean.class).subscribe(new CusSubsciber<List<CommentsListBean>>() {
            @Override
            public void onNext(List<CommentsListBean> mlist) {
                super.onNext(mlist);
                // Page 1 replaces the list, later pages append. An empty answer on page 1 still
                // clears it, so deleting the last comment empties the view.
                if (mlist != null && mlist.size() > 0) {
                    if (page == 1) {
                        commentsList.clear();
                    }
                    commentsList.addAll(mlist);
                } else {
                    if (page == 1) {
                        commentsList.clear();
                    }
                    stopRefrehActivity();
                }
                // Setting the same adapter again makes the list rebind all its rows, which here
                // takes the place of a change notification.
                rvlist.setAdapter(rvAdapter);
                // With tag "comments", every page that arrives, including load-more pages, scrolls
                // back to the comments header.
                setTopHeight();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.wang("获取评论列表3405 e :" + e.getLocalizedMessage());
            }

            @Override
            public void reqeustOver() {
                // reqeustOver stops the refresh spinner on both success and failure, so it cannot
                // keep spinning.
                super.reqeustOver();
                stopRefrehActivity();
            }
        });
        mSubscriptions.add(subscribe);
    }

    /**
     * All three finish calls are made because this runs for both pull-refresh and load-more; the
     * null check skips it once the views are unbound.
     */
    private void stopRefrehActivity() {
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
            refreshlayout.finishRefreshLoadMore();
            refreshlayout.finishRefreshing();
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both bottoms must be non-zero, so the first layout pass (old bottom 0) is ignored. With
        // keyHeight 640, a bottom going from 1920 to 1100 (820 px) shows the input bar and the dim
        // overlay; going back up by the same amount restores the plain bottom bar and makes the
        // input unfocusable.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {//软键盘弹起
            rlBottom.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            llBg.setVisibility(View.VISIBLE);
            etCommentsUp.setFocusable(true);
            etCommentsUp.setFocusableInTouchMode(true);
            etCommentsUp.requestFocus();
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {//软键盘隐藏
            rlBottom.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            llBg.setVisibility(View.GONE);
            // Making the field unfocusable after the keyboard closes means it must be made
            // focusable again (as the handler and the reply taps do) before it can take input.
            etCommentsUp.setFocusable(false);
            etCommentsUp.setFocusableInTouchMode(false);
        }
    }

    /**
     * 点赞
     */
    private void getPraise() {
        mParams.clear();
        mParams.put("headline_id", String.valueOf(detailedBean.getId()));
        // The request asks for the opposite of the current state: a post that is liked sends
        // "thumbDown".
        mParams.put("type", detailedBean.isThumb_up() ? "thumbDown" : "thumbUp");
        // Snapshot of the state the request was built from, compared in onNext against the current
        // flag.
        final boolean wasThumbUp = detailedBean.isThumb_up();
        LogUtils.wang("点赞pramas: " + mParams.toString());
        NetWork.bean("v3/3378/android", mParams, PraiseBean.class)
                .subscribe(new CusSubsciber<PraiseBean>() {
                    @Override
                    public void onNext(PraiseBean praiseBean) {
                        super.onNext(praiseBean);
                        // Two quick taps send the same request; the second answer is ignored.
                        if (detailedBean.isThumb_up() != wasThumbUp) {
                            return;
                        }
                        // The count and icon move one step toward the new state, then the flag
                        // flips. For example, an unliked post with 12 likes shows 13 and the green
                        // icon.
                        if (detailedBean.isThumb_up()) {
                            detailedBean.setLike_num(detailedBean.getLike_num() - 1);
                            ivDianzanBottom.setImageResource(R.mipmap.dianzan);
                            setpralsetext(detailedBean.getLike_num() + "");
                        } else {
                            detailedBean.setLike_num(detailedBean.getLike_num() + 1);
                            ivDianzanBottom.setImageResource(R.mipmap.dianzan_green);
                            setpralsetext(detailedBean.getLike_num() + "");
                        }
                        detailedBean.setThumb_up(!detailedBean.isThumb_up());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.wang("点赞3405 e: " + e.getLocalizedMessage());

                    }
                });
    }

    @Override
    public void onRvItemClick(int position, int imageposition) {
        // The tapped grid position becomes the viewer's start position, and the full image list is
        // passed along.
        intent = new Intent(this, ImagePhotosActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("tag", "gone");
        images.clear();
        images.addAll(detailedBean.getImages());
        intent.putStringArrayListExtra("imageshow", (ArrayList<String>) images);
        startActivity(intent);
    }

    @Override
    public boolean onLongClick(View v) {
        // Consuming the long press on the lower field stops the default long-press handling for
        // it.
        return true;
    }

    /**
     * 删除
     */
    private void toDelete(int headlineId) {
        // On success, other screens receive AuditBean(true) and the activity finishes; failures
        // are only logged, so the page stays open.
        mParams.clear();
        mParams.put("headline_id", String.valueOf(headlineId));
        Subscription subscription = NetWork.json("v3/3385/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String jsonData) {
                super.onNext(jsonData);
                EventBus.getDefault().post(new AuditBean(true));
                finish();
                Toast.makeText(DetailedActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.wang("删除3385 e: " + e.getLocalizedMessage());
            }
        });
        mSubscriptions.add(subscription);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key always goes on to the default handling, so back still closes the screen
            // after the report.
            if (commentsBean != null && detailedBean != null) {
                onResultData();
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window gains focus with tag "comments", a message is sent after 200 ms;
        // the handler does anything only while num is 0.
        if (tag != null && tag.equals("comments")) {
            if (hasFocus) {
                hander.sendEmptyMessageDelayed(0, 200);
            }
        }
    }

    @Override
    public void onScroll(int scrollY) {
        // The height is read after the next layout, so this scroll compares against the value from
        // an earlier call, 0 at first.
        rlComments.post(new Runnable() {
            @Override
            public void run() {
                searchLayoutTop = rlComments.getHeight();
            }
        });
        // Scrolled past the header height, the comment bar moves into the second container, and
        // back into the first when scrolled above it. The parent checks prevent adding a view that
        // already has a parent, which Android rejects with an exception.
        if (scrollY >= searchLayoutTop) {
            if (tvCommentsLlcont.getParent() != tvCommentsLltwo) {
                tvCommentsLlone.removeView(tvCommentsLlcont);
                tvCommentsLltwo.addView(tvCommentsLlcont);
            }

        } else {
            if (tvCommentsLlcont.getParent() != tvCommentsLlone) {
                tvCommentsLltwo.removeView(tvCommentsLlcont);
                tvCommentsLlone.addView(tvCommentsLlcont);
            }

        }
    }

    public void isfinishHide() {
        View view = getCurrentFocus();
        // Does nothing when no view holds focus.
        if (view == null) {
            return;
        }
        HideSoftInput(view.getWindowToken());
        view.clearFocus();
    }

    //输入法隐藏
    private void HideSoftInput(IBinder token) {
        // A null token skips everything, including the reset of the reply target and hint.
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            commentid = 0;
            etCommentsUp.setHint("优质评论将会被优先展示");
        }
    }

    /**
     * Receives the URL resolved by getvideourl and plays it through magnify.
     */
    VideoVallback callback = new VideoVallbackImpl() {
        @Override
        public void videourl(String strVideoUrl) {
            magnify(strVideoUrl);
        }
    };

    public void getvideourl(String videoid) {
        // A new presenter is made for each lookup; its answer arrives in callback's videourl.
        VideoPresenterImpl videoPresenter = new VideoPresenterImpl(callback);
        videoPresenter.getid(videoid);
    }

    public void magnify(String strVideoUrl) {
        // The player reads the URL from the "VIDEO_URL" extra.
        Intent intent = new Intent(this, FloorVideoActivity.class);
        intent.putExtra("VIDEO_URL", strVideoUrl);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The inner layout also feeds onLayoutChange, alongside the root view registered in
        // onCreate.
        layout.addOnLayoutChangeListener(this);
    }
}
