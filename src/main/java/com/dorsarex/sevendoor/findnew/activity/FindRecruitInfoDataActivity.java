/*
 * Shows one recruitment post: it reads a numeric id from a deep-link URI or from intent extras,
 * then loads the post and its comments through a FragPresenter whose callback fills the views. The
 * post request creates the presenter that the comment request reuses, so the post must be
 * requested first. Clicks on favorite, like, comment, share, call, report, edit and resume buttons
 * go through one onClick switch. A layout-change listener detects the soft keyboard and swaps the
 * bottom bars. A scroll listener pins a copy of the comment bar as a window panel once the inline
 * bar scrolls past its measured top.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.content.Context;
import android.content.Intent;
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
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.base.AddPingLun;
import com.dorsarex.sevendoor.commonality.base.PingLunListEntity;
import com.dorsarex.sevendoor.commonality.base.PositionInfoEntity;
import com.dorsarex.sevendoor.commonality.base.TalentsInfoParams;
import com.dorsarex.sevendoor.commonality.utils.CommonUtil;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.findnew.adapter.FindnewPinglunAdapter;
import com.dorsarex.sevendoor.findnew.popupwindow.PopupUtils;
import com.dorsarex.sevendoor.findnew.uiutile.AlphaTitleScrollView;
import com.dorsarex.sevendoor.findnew.uiutile.ChoucangHttp;
import com.dorsarex.sevendoor.findnew.uiutile.FlowLayout;
import com.dorsarex.sevendoor.findnew.uiutile.InfoUtil;
import com.dorsarex.sevendoor.findnew.uiutile.PinglunParams;
import com.dorsarex.sevendoor.findnew.uiutile.PinglunUitl;
import com.dorsarex.sevendoor.findnew.uiutile.Sharefindnew;
import com.dorsarex.sevendoor.publish.activity.PublishRecruitmentActivity;
import com.dorsarex.sevendoor.publish.callback.impl.FragCallbackimpl;
import com.dorsarex.sevendoor.publish.entity.param.RecruitmentParam;
import com.dorsarex.sevendoor.publish.presenter.FragPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.FragpresenterImpl;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.jaeger.library.StatusBarUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 招聘详情
 */
public class FindRecruitInfoDataActivity extends BaseActivity implements View.OnClickListener, AlphaTitleScrollView.OnScrollListener, View.OnLayoutChangeListener {
    /**
     * Hidden by default and shown in onCreate only when the EXTRA_IS_SHOW_MORE extra is true.
     */
    @BindView(R.id.more_zhaopin)
    ImageView moreZhaopin;

    /**
     * Intent extra key; when true, onCreate makes moreZhaopin visible.
     */
    public static final String EXTRA_IS_SHOW_MORE = "is_show_more";
    private ImageView shareImg;
    private ImageView shoucangImg;
    int isFavor = 0;// 0收藏 1取消收藏
    int islike = 0;// 赞
    private NoScrollListview listview;
    private LinearLayout buttonLay;
    private View castResumeView;
    private TextView resumeCountTv;
    private RelativeLayout buttonLayTwo;
    private int screenHeight = 0;// 屏幕高度
    private int keyHeight = 0; // 软件盘弹起后所占高度阀值
    private TextView toudiJianli;
    private TextView zhaoDixin, zhaoYongjin, zhaoJingyan, zhaoGongsi, zhaoXiangmu,
            zhaoXueli, zhaoQuyu, zhaoXiangqing, addPinglun, zhao_name;
    private EditText pinglunContent;
    private LinearLayout find_new_info_dianzan;
    private ImageView likeimg;
    private TextView likecont, editTv;
    private FragPresenter fragpresenter;
    private String id;
    private CircleImageView imgview;
    private FlowLayout biaoqianLay;
    /**
     * Jump marker from the intent; the value "log" makes the post callback scroll down to the
     * comments. Kept non-null so that later equals call cannot throw.
     */
    private String log = "";
    private LinearLayout mBuyLayout;
    private View layout;
    private AlphaTitleScrollView scrollView;
    /**
     * Height of the inline comment bar, measured in onWindowFocusChanged and reused as the height
     * of the floating panel.
     */
    private int buyLayoutHeight;
    private TextView info_user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binding must follow setContentView, because the bound views come from that
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findnew_recruit_layout);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(FindRecruitInfoDataActivity.this, null);
        // 接收Intent
        Intent intent = getIntent();
        // A deep link carries the id as a URI query parameter and supplies no log or isMyPublish,
        // so those keep their defaults.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            id = intent.getData().getQueryParameter("id");
        } else {
            id = getIntent().getStringExtra("id");
            log = getIntent().getStringExtra("log");
            isMyPublish = getIntent().getBooleanExtra(EXTRA_IS_MY_PUBLISH, false);
        }
        // getStringExtra returns null when the extra is absent; an empty string keeps log.equals
        // safe later.
        if (log == null) {
            log = "";
        }
        //是否显示招聘更多
        if (getIntent().getBooleanExtra(EXTRA_IS_SHOW_MORE, false)) {
            moreZhaopin.setVisibility(View.VISIBLE);
        }
        // The screen width becomes the width of the floating comment panel in showSuspend.
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = mWindowManager.getDefaultDisplay().getWidth();

        // 获取屏幕高度
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // Keyboard threshold: on a 1920-pixel-high screen keyHeight is 640, so onLayoutChange
        // treats a shrink of more than 640 pixels as the keyboard opening.
        keyHeight = screenHeight / 3;
        layout = findViewById(R.id.layout);
        // Runs before any network call, because the click handlers and loaders convert id with
        // Integer.valueOf; a null, non-numeric or out-of-range id closes the screen at once.
        if (!isNumericId(id)) {
            finish();
            return;
        }
        init();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.layout);
    }


    /**
     * Finds and wires the views, attaches the comment adapter to listPinglun, then starts the
     * first load.
     */
    private void init() {
        resumeCountTv = (TextView) findViewById(R.id.baomingNum);
        castResumeView = findViewById(R.id.baoming_parent_view);
        RelativeLayout back = (RelativeLayout) findViewById(R.id.find_new_back);
        TextView text = (TextView) findViewById(R.id.find_new_title);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text.setText("招聘详情");
        shareImg = (ImageView) findViewById(R.id.find_new_share);
        shoucangImg = (ImageView) findViewById(R.id.find_new_choucang);
        shoucangImg.setOnClickListener(this);
        LinearLayout jubao = (LinearLayout) findViewById(R.id.find_new_info_jubao);
        jubao.setOnClickListener(this);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.find_new_info_dianzan);
        LinearLayout titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        mBuyLayout = (LinearLayout) findViewById(R.id.inclu);
        scrollView = (AlphaTitleScrollView) findViewById(R.id.client_scroll);
        buttonLay = (LinearLayout) findViewById(R.id.buttonLayone);
        buttonLayTwo = (RelativeLayout) findViewById(R.id.buttonLaytwo);
        toudiJianli = (TextView) findViewById(R.id.toudi);
        toudiJianli.setOnClickListener(this);

        listview = (NoScrollListview) findViewById(R.id.fd_kehu_listview);
        zhao_name = (TextView) findViewById(R.id.zhao_name);
        zhaoDixin = (TextView) findViewById(R.id.zhaoDixin);
        zhaoYongjin = (TextView) findViewById(R.id.zhaoYongjin);
        zhaoJingyan = (TextView) findViewById(R.id.zhaoJingyan);
        zhaoGongsi = (TextView) findViewById(R.id.zhaoGongsi);
        zhaoXiangmu = (TextView) findViewById(R.id.zhaoXiangmu);
        zhaoXueli = (TextView) findViewById(R.id.zhaoXueli);
        zhaoQuyu = (TextView) findViewById(R.id.zhaoQuyu);
        zhaoXiangqing = (TextView) findViewById(R.id.zhaoXiangqing);
        addPinglun = (TextView) findViewById(R.id.add_pinglun);
        addPinglun.setOnClickListener(this);
        TextView send = (TextView) findViewById(R.id.pinglunSend);
        send.setOnClickListener(this);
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
        LinearLayout infoCall = (LinearLayout) findViewById(R.id.info_call);
        infoCall.setOnClickListener(this);
        info_user = (TextView) findViewById(R.id.info_user);

        // The adapter keeps listPinglun, so the list has to be changed in place (clear, addAll)
        // and not replaced.
        mPingLunAdapter = new FindnewPinglunAdapter(this, listPinglun);
        listview.setAdapter(mPingLunAdapter);
        biaoqianLay = (FlowLayout) findViewById(R.id.biaoqian);
        editTv = (TextView) findViewById(R.id.edit_tv);
        editTv.setOnClickListener(this);
        findViewById(R.id.baoming_click).setOnClickListener(this);
        moreZhaopin.setOnClickListener(this);
        // Called last, so every view the callback writes to already exists.
        refresh();
    }

    /**
     * Order matters: http creates fragpresenter, and PinglunHttp calls a method on it.
     */
    private void refresh() {
        http(id, "");
        PinglunHttp(Integer.valueOf(id));
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty, non-digit and out-of-range
     * strings, so each of these returns false.
     */
    private static boolean isNumericId(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Most branches read mPositionInfoEntity, which is filled by the post callback.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the publish screen with the loaded post so the user can edit it.
            case R.id.edit_tv: {
                RecruitmentParam entity = mPositionInfoEntity.getData();
                // Copies the label list from getBenefit_label_en into benefit_label before the
                // entity is sent as a Parcelable.
                entity.setBenefit_label(mPositionInfoEntity.getData().getBenefit_label_en());
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity", entity);
                ReadyGo.readyGo(FindRecruitInfoDataActivity.this, PublishRecruitmentActivity.class, bundle);
                break;
            }
            case R.id.more_zhaopin:
                Utils.count(getContext(), "hotpush_recruitmentmorerecruitment");
                Intent it = new Intent(FindRecruitInfoDataActivity.this, MoreFindNewActivity.class);
                it.putExtra("object_type", "招聘");
                startActivity(it);
                break;
            // Hides the normal bottom bar, focuses the comment box and toggles the keyboard open.
            case R.id.add_pinglun:
                buttonLay.setVisibility(View.GONE);
                pinglunContent.setFocusable(true);
                pinglunContent.setFocusableInTouchMode(true);
                pinglunContent.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            // Posts a new comment on this post, with the post id as object id.
            case R.id.pinglunSend: {
                AddPingLun entity = new AddPingLun();
                entity.setContent(pinglunContent.getText().toString());
                entity.setObject_id(Integer.valueOf(id));
                entity.setObject_type("2");
                // Passes handler and the code 24, which is the message code that handler answers
                // by reloading the comment list.
                PinglunUitl.getInstance().https("v3/3108/android",
                        PreferencesUtils.getString(FindRecruitInfoDataActivity.this, "app_id", ""),
                        entity.toString(), FindRecruitInfoDataActivity.this,
                        addPinglun.getText().toString(), addPinglun, 24, id,
                        handler);

                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(),
                                0);
                // The box is cleared right after the request starts, so the typed text is not kept
                // if the post fails.
                pinglunContent.setText("");
                break;
            }
            case R.id.info_call:

                // Calls the contact number with a "tel:" prefix and also passes the broker's
                // number and name.
                RingUp.getInstance().call(FindRecruitInfoDataActivity.this,
                        "tel:" + mPositionInfoEntity.getData().getContacts_mobile(),
                        mPositionInfoEntity.getData().getBroker_mobile(),
                        mPositionInfoEntity.getData().getStage_name());
                break;
            // Leaves without sharing when there is no post entity or no network connection.
            case R.id.find_new_share:
                if (mPositionInfoEntity == null) {
                    return;
                }
                if (!CommonUtil.isNetworkAvailable(this)) {
                    return;
                }
                Sharefindnew.showPopWindow("recruit", FindRecruitInfoDataActivity.this, v, "http://app.example/find/recruit/" + mPositionInfoEntity.getData().getId() + "?uid=" + PreferencesUtils.getString(FindRecruitInfoDataActivity.this, "broker_uid"), R.mipmap.zhiwei, mPositionInfoEntity.getData().getCompany() + "正在热招" + mPositionInfoEntity.getData().getJob_name() + "，求支持", "别说我没告诉你，知名地产在示例平台招聘啦！快来看看吧~"
                        , mPositionInfoEntity.getData().getBroker_mobile(), mPositionInfoEntity.getData().getArea(), "",
                        mPositionInfoEntity.getData().getJob_name(), mPositionInfoEntity.getData().getId() + "");

                break;
            // Optimistic toggle: the flag and icon change first, then the add or delete request is
            // sent, with no rollback shown if it fails.
            case R.id.find_new_choucang:
                if (isFavor == 0) {
                    isFavor = 1;
                    shoucangImg.setImageDrawable(getResources().getDrawable(
                            R.mipmap.find_new_xiangqing_soucang_btn_yes));
                    ChoucangHttp.shoucang(FindRecruitInfoDataActivity.this,
                            Integer.valueOf(id), 2);
                } else {
                    isFavor = 0;
                    shoucangImg.setImageDrawable(getResources().getDrawable(
                            R.mipmap.find_new_xiangqing_soucang_btn_no));
                    ChoucangHttp.delect_collect(FindRecruitInfoDataActivity.this, Integer.valueOf(id), 2);
                }
                // Forces a redraw so the swapped drawable shows at once.
                shoucangImg.invalidate();
                break;
            // Like toggle, worked like the favorite toggle, but it also changes the shown count
            // locally instead of reloading it.
            case R.id.find_new_info_dianzan:
                if (islike == 0) {
                    islike = 1;
                    likeimg.setImageDrawable(getResources().getDrawable(
                            R.mipmap.find_new_info_dianzan_yes));
                    ChoucangHttp.dianZan(FindRecruitInfoDataActivity.this,
                            Integer.valueOf(id), 3);
                    // Parses the shown count; text "5" becomes 6 on like and 4 on unlike. A count
                    // that is not a number would throw here.
                    int count = Integer.valueOf(likecont.getText().toString());
                    likecont.setText("" + (count + 1));
                } else {
                    islike = 0;
                    likeimg.setImageDrawable(getResources().getDrawable(
                            R.mipmap.find_new_info_dianzan_no));
                    int count = Integer.valueOf(likecont.getText().toString());
                    likecont.setText("" + (count - 1));
                    ChoucangHttp.deleteZan(FindRecruitInfoDataActivity.this, Integer.valueOf(id), 3);
                }
                break;
            // Submits a resume: the post id is saved in preferences under "findnewJianliid", then
            // the resume screen opens with the same id as "project_type".
            case R.id.toudi:
                PreferencesUtils.putInt(FindRecruitInfoDataActivity.this,
                        "findnewJianliid",
                        Integer.valueOf(mPositionInfoEntity.getData().getId()));
                Intent intent = new Intent(FindRecruitInfoDataActivity.this, FindnewResumeActivity.class);
                intent.putExtra("project_type", "" + id);
                startActivity(intent);
                break;
            case R.id.find_new_info_jubao:
                //举报
                PopupUtils.showJuBao(this, v, "2", Integer.valueOf(id));
                break;

            // Opens the list of resumes sent to this post, keyed by job_id.
            case R.id.baoming_click:
                Bundle bundles = new Bundle();
                bundles.putString("job_id", mPositionInfoEntity.getData().getId());
                ReadyGo.readyGo(FindRecruitInfoDataActivity.this, CastResumeActivity.class, bundles);
                break;
            default:
                break;
        }
    }

    /**
     * Height of plLinearlayout, measured in a posted runnable and used as the scroll distance when
     * jumping to the comments.
     */
    private int searchLayoutTop;
    private int buyLayoutTop, myScrollViewTop;
    private int screenWidth;

    /**
     * Runs the delayed scroll that jumps to the comments.
     */
    private Handler handler2 = new Handler();
    /**
     * Posted runnables run after the current one, so smoothScrollBy reads the height stored by the
     * earlier post in the callback; the post inside this runnable only stores it again afterwards.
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
            // Scrolls down by the height of plLinearlayout, which brings the comment area into
            // view.
            scrollView.smoothScrollBy(0,
                    searchLayoutTop);

        }

    };
    /**
     * Backing list of the comment adapter; FragComments appends to it.
     */
    List<PingLunListEntity.DataEntity> listPinglun = new ArrayList<>();
    /**
     * Runs on the thread that creates the activity, so the list and adapter are changed on the UI
     * thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // Message 24 means a comment was added: the list is cleared before the reload because
            // FragComments appends and would otherwise repeat old comments.
            if (msg.what == 24) {
                listPinglun.clear();
                mPingLunAdapter.notifyDataSetChanged();
                PinglunHttp(Integer.valueOf(id));
            }
        }
    };
    /**
     * Last comment response; stays null until the first load, which keeps showSuspend from showing
     * the panel.
     */
    private PingLunListEntity mPingLunListEntity;
    FindnewPinglunAdapter mPingLunAdapter;
    @BindView(R.id.publish_empty)
    LinearLayout mPublishEmpty;
    @BindView(R.id.pl_linearlayout)
    LinearLayout plLinearlayout;
    private boolean isMyPublish;//是否是我发布的

    //招聘基础数据
    private PositionInfoEntity mPositionInfoEntity = new PositionInfoEntity();
    /**
     * Receives presenter results and writes them into the views.
     */
    FragCallbackimpl callback = new FragCallbackimpl() {
        // Stores the post entity for the click handlers, then fills every detail field, the
        // favorite and like states, the labels and the owner-only controls.
        public void FragRecruitData(PositionInfoEntity mPositionInfoEntity) {
            super.FragRecruitData(mPositionInfoEntity);
            FindRecruitInfoDataActivity.this.mPositionInfoEntity = mPositionInfoEntity;
            zhao_name.setText("职位名称-" + mPositionInfoEntity.getData().getJob_name());
            zhaoDixin.setText(mPositionInfoEntity.getData().getSalary());
            zhaoYongjin.setText(mPositionInfoEntity.getData().getCommision());
            zhaoJingyan.setText(mPositionInfoEntity.getData().getWork_experience_en());
            zhaoGongsi.setText(mPositionInfoEntity.getData().getCompany());
            zhaoXiangmu.setText(mPositionInfoEntity.getData().getProject());
            zhaoQuyu.setText(mPositionInfoEntity.getData().getArea());
            zhaoXiangqing.setText(mPositionInfoEntity.getData().getContent());
            // An empty education value shows the fallback text "不限".
            if (TextUtils.isEmpty(mPositionInfoEntity.getData().getEducation())) {
                zhaoXueli.setText("不限");
            } else {
                zhaoXueli.setText(mPositionInfoEntity.getData().getEducation());
            }
            addPinglun.setText(mPositionInfoEntity.getData().getComment_count());
            Glide.with(FindRecruitInfoDataActivity.this).load(mPositionInfoEntity.getData().getFavicon()).into(imgview);
            info_user.setText("联系人:" + mPositionInfoEntity.getData().getContacts_name());
            // The server flags become the starting states for the favorite and like toggles in
            // onClick.
            isFavor = mPositionInfoEntity.getData().getIs_favorite();
            if (mPositionInfoEntity.getData().getIs_favorite() == 1) {
                shoucangImg.setImageDrawable(getResources().getDrawable(
                        R.mipmap.find_new_xiangqing_soucang_btn_yes));
            } else {
                shoucangImg.setImageDrawable(getResources().getDrawable(
                        R.mipmap.find_new_xiangqing_soucang_btn_no));
            }

            islike = mPositionInfoEntity.getData().getIs_like();
            likecont.setText(mPositionInfoEntity.getData().getLike_count());
            if (mPositionInfoEntity.getData().getIs_like() == 1) {
                likeimg.setImageDrawable(getResources().getDrawable(
                        R.mipmap.find_new_info_dianzan_yes));
            } else {
                likeimg.setImageDrawable(getResources().getDrawable(
                        R.mipmap.find_new_info_dianzan_no));
            }
            // Skips the label area when the list is null or empty.
            if (mPositionInfoEntity.getData().getBenefit_label_en() != null) {
                if (mPositionInfoEntity.getData().getBenefit_label_en()
                        .size() != 0) {
                    // Each label becomes a TextView inflated with biaoqianLay as parent but not
                    // attached, then added by hand. The value "3" picks the first item layout and
                    // any other value the second.
                    for (int i = 0; i < mPositionInfoEntity.getData().getBenefit_label_en().size(); i++) {
                        if (mPositionInfoEntity.getData()
                                .getBenefit_label_en().get(i)
                                .equals("3")) {
                            TextView text = (TextView) LayoutInflater.from(
                                    FindRecruitInfoDataActivity.this).inflate(
                                    R.layout.item_info_biaoqian_layout,
                                    biaoqianLay, false);
                            InfoUtil.settext(
                                    text,
                                    mPositionInfoEntity.getData().getBenefit_label_en().get(i)
                                            .toString());
                            biaoqianLay.addView(text);
                        } else {
                            TextView text = (TextView) LayoutInflater.from(
                                    FindRecruitInfoDataActivity.this).inflate(
                                    R.layout.item_info_biaoqian_layout2,
                                    biaoqianLay, false);
                            InfoUtil.settext(
                                    text,
                                    mPositionInfoEntity.getData().getBenefit_label_en().get(i)
                                            .toString());
                            biaoqianLay.addView(text);
                        }

                    }
                }
            }

            // Only when opened with log "log": measures the comment area, then scrolls there 200
            // ms later so the layout has time to settle.
            if (log.equals("log")) {
                plLinearlayout.post(new Runnable() {
                    @Override
                    public void run() {
                        searchLayoutTop = plLinearlayout.getHeight();
                    }
                });
                handler2.postDelayed(runnable, 200);
            }

            // The logged-in broker who owns the post sees the count of received resumes in place
            // of the submit-resume button.
            String brokerUid = PreferencesUtils.getString(FindRecruitInfoDataActivity.this, "broker_uid");
            if (!TextUtils.isEmpty(brokerUid) && brokerUid.equals(mPositionInfoEntity.getData().getBroker_id())) {
              toudiJianli.setVisibility(View.GONE);
              castResumeView.setVisibility(View.VISIBLE);
              resumeCountTv.setText(mPositionInfoEntity.getData().getSend_vitae_count());
            } else {
             toudiJianli.setVisibility(View.VISIBLE);
             castResumeView.setVisibility(View.GONE);
            }

            // Edit shows only when the caller set EXTRA_IS_MY_PUBLISH and the post's broker id
            // equals the current user id.
            if (isMyPublish && mPositionInfoEntity.getData().getBroker_id().equals(MyApplication.getInstance().getUserId())) {
                editTv.setVisibility(View.VISIBLE);
            } else {
                editTv.setVisibility(View.GONE);
            }
        }

		/*
                 * 招聘评论列表数据
		 */
        public void FragComments(PingLunListEntity mPingLunListEntity) {
            super.FragComments(mPingLunListEntity);
            FindRecruitInfoDataActivity.this.mPingLunListEntity = mPingLunListEntity;
            // Appends rather than replacing; the handler clears the list before each reload.
            listPinglun.addAll(FindRecruitInfoDataActivity.this.mPingLunListEntity.getData());
            mPingLunAdapter.notifyDataSetChanged();
            // The comment count shown is the size of the loaded page, and it replaces the count
            // set from the post data.
            addPinglun.setText("" + mPingLunListEntity.getData().size());
            if (FindRecruitInfoDataActivity.this.mPingLunListEntity.getData().size() > 0) {
                listview.setVisibility(View.VISIBLE);
                mPublishEmpty.setVisibility(View.GONE);
            } else {
                listview.setVisibility(View.GONE);
                mPublishEmpty.setVisibility(View.VISIBLE);
            }
        }

    };

    /**
     * Loads the post details; the type argument is not read. A new presenter bound to callback is
     * made on each call.
     */
    private void http(String id, String type) {
        TalentsInfoParams paramInfo = new TalentsInfoParams();
        paramInfo.setId(id);
        // PinglunHttp reuses this presenter, so this line must run before any comment request.
        fragpresenter = new FragpresenterImpl(this, callback);
        fragpresenter.getFragRecruitData(paramInfo);
    }

    /**
     * Loads comments for this post; only page 0 is requested.
     */
    private void PinglunHttp(int id) {
        PinglunParams paramInfo = new PinglunParams();
        paramInfo.setObject_id(id);
        paramInfo.setObject_type("2");
        // Only the first page is requested, so the count shown is the number of comments on that
        // page.
        paramInfo.setPage(0);
        fragpresenter.getFragComments(paramInfo);
    }


    private WindowManager mWindowManager;


    /**
     * Registers the keyboard-detecting layout listener on the root container each time the screen
     * resumes.
     */
    protected void onResume() {
        super.onResume();

        layout.addOnLayoutChangeListener(this);
    }

    /**
     * Measures the inline bar once the window has focus, when its layout size and position are
     * known.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            buyLayoutHeight = mBuyLayout.getHeight();

            buyLayoutTop = mBuyLayout.getTop();
            // Vertical offset of the floating panel: the scroll view's top plus 100 pixels.
            myScrollViewTop = scrollView.getTop() + 100;
        }

    }

    /**
     * Worked case with buyLayoutTop 800 and buyLayoutHeight 120: scrollY 850 shows the panel,
     * scrollY 700 removes it.
     */
    @Override
    public void onScroll(int scrollY) {
        if (scrollY >= buyLayoutTop) {
            if (suspendView == null) {
                showSuspend();
            }
        } else if (scrollY <= (buyLayoutTop + buyLayoutHeight)) {
            // Reached only when scrollY is below buyLayoutTop.
            if (suspendView != null) {
                this.removeSuspend();
            }
        }
    }

    /**
     * Does nothing until comments have loaded, since mPingLunListEntity is read for the count. The
     * overlay is added only while suspendView is null, and onScroll also checks this.
     */
    private void showSuspend() {
        if (mPingLunListEntity == null) {
            return;
        }
        // The view is inflated again after each removeSuspend, since that method sets it to null.
        if (suspendView == null) {
            suspendView = LayoutInflater.from(this).inflate(
                    R.layout.lay_pinglun_layout, null);
            // The params are static and built once; later calls keep the first size and offset.
            if (suspendLayoutParams == null) {
                suspendLayoutParams = new WindowManager.LayoutParams();
                // TYPE_APPLICATION_PANEL is a panel attached to this activity's window, so it needs
                // no permission to draw over other apps.
                suspendLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
                suspendLayoutParams.format = 1;
                // Not focusable and not touch-modal, so keyboard focus stays with the activity and
                // touches outside the panel reach the page under it.
                suspendLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                suspendLayoutParams.gravity = Gravity.TOP;
                // Full screen width at the top gravity, offset down by myScrollViewTop, with the
                // inline bar's height.
                suspendLayoutParams.width = screenWidth;
                suspendLayoutParams.height = buyLayoutHeight;
                suspendLayoutParams.x = 0;
                suspendLayoutParams.y = myScrollViewTop;
                TextView textView = (TextView) suspendView.findViewById(R.id.add_pinglun);
                textView.setText(mPingLunListEntity.getData().size() + "");
                textView.setOnClickListener(this);
            }
            // Sets the comment count on each new view and routes its click to the same add_pinglun
            // branch, which opens the keyboard for a comment.
            TextView textView = (TextView) suspendView.findViewById(R.id.add_pinglun);
            textView.setText(mPingLunListEntity.getData().size() + "");
            textView.setOnClickListener(this);
        }
        // The window token is set on every call because the params are static and kept between
        // calls; it ties the panel to this activity's window.
        suspendLayoutParams.token = getWindow().getDecorView().getWindowToken();
        // Reached only with suspendView already inflated; onScroll calls this only while
        // suspendView is null.
        mWindowManager.addView(suspendView, suspendLayoutParams);
    }

    /**
     * Static fields, so one panel slot and one set of params are shared by every instance of this
     * activity.
     */
    private static View suspendView;
    private static WindowManager.LayoutParams suspendLayoutParams;

    /**
     * Setting suspendView to null lets onScroll and showSuspend add the panel again later.
     */
    private void removeSuspend() {
        if (suspendView != null) {
            mWindowManager.removeView(suspendView);
            suspendView = null;
        }
    }

    /**
     * Removes the floating panel before the activity's window is destroyed.
     */
    @Override
    protected void onDestroy() {
        removeSuspend();
        super.onDestroy();
    }

    /**
     * Compares the old and new bottom edge of the root view; a zero bottom on either side is
     * ignored. Worked case with keyHeight 640: bottom 1920 to 1100 shrinks by 820, so the keyboard
     * is treated as open and buttonLayTwo shows; 1100 back to 1920 restores buttonLay.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {
        // 现在认为只要控件将Activity向上推的高度超过了1/3屏幕高，就认为软键盘弹起
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            buttonLay.setVisibility(View.GONE);
            buttonLayTwo.setVisibility(View.VISIBLE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            buttonLay.setVisibility(View.VISIBLE);
            buttonLayTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Intent extra key; when true and the current user is the post's broker, the edit button is
     * shown.
     */
    public static final String EXTRA_IS_MY_PUBLISH = "is_my_publish";
}
