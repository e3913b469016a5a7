/*
 * Shows one buyer's detail page: it posts the buyer_uid from the launching intent to a details
 * endpoint, parses the reply into ClientDetailedBean, and fills header contacts, a countdown and a
 * five-row status timeline. On each successful reply statuslistadd sorts the status line into
 * selected and unselected lists for stages 1 to 4 and restyles the rows, setting buyer_status from
 * the entry whose flag is 1; setView then reads buyer_status for the countdown text, so the two
 * must run in that order. Tapping an unselected status opens a full-screen popup that may demand
 * proof images, which are uploaded first and turned into comma-joined ids. The status change is
 * then posted and, on success, the details are fetched again, which re-runs the same rendering
 * path. The popup views, the selected image list, detailed and buyer_status are fields shared by
 * these network and UI callbacks.
 */
package com.dorsarex.sevendoor.myself.mytask.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.util.GlideImageLoader;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.AddNotesParams;
import com.dorsarex.sevendoor.commonality.base.ChangeStatusNotify;
import com.dorsarex.sevendoor.commonality.timepicker.TimeChoose;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.bean.ClientDetailedBean;
import com.dorsarex.sevendoor.myself.mytask.adapter.DetailAdapter;
import com.dorsarex.sevendoor.myself.mytask.adapter.DetailGridAdapter;
import com.dorsarex.sevendoor.myself.mytask.adapter.ImagePickerStatusAdapter;
import com.dorsarex.sevendoor.myself.mytask.bean.ClientDetailedEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.StatusclientBean;
import com.dorsarex.sevendoor.myself.mytask.params.ClientGridViewutil;
import com.dorsarex.sevendoor.myself.utils.TimeUtils;
import com.dorsarex.sevendoor.publish.callback.impl.UploadImageCallbackImpl;
import com.dorsarex.sevendoor.publish.popupwindow.ProgressDialog;
import com.dorsarex.sevendoor.publish.presenter.impl.UploadImagePresenterImpl;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.view.BNCountdownView;
import com.dorsarex.sevendoor.view.pop.ChangeStatusWindow;
import com.dorsarex.sevendoor.wheadline.bean.SubImages;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.RankUtils;
import com.jaeger.library.StatusBarUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridSendActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.squareup.okhttp.Request;
import com.zaaach.citypicker.utils.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so one onClick serves both the page's own buttons and the
 * popup's back and time views, which popwindowview wires to this activity.
 */
public class ClientDetailedActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.client_relate_commission_grideview)
    GridView commission_grideview;
    @BindView(R.id.client_relate_commission_rela_zong)
    RelativeLayout commission_rela_zong;
    @BindView(R.id.client_relate_commission_recycle)
    RecyclerView commission_recycle;
    @BindView(R.id.call_phone_client)
    ImageView mCallPhoneClient;
    @BindView(R.id.broker_count_down_timer_view)
    BNCountdownView mBrokerCountDownTimerView;
    @BindView(R.id.tv_broker_level)
    ImageView mTvBrokerLevel;
    /**
     * Views of the status-change popup; popwindowview reassigns them each time it inflates a fresh
     * layout, so they always point at the most recent popup.
     */
    private TextView text_status;
    private RelativeLayout pptime;
    private TextView placeholder;
    private TextView pptv_sure;
    private TextView ppback;
    private EditText et_note;
    private ImageView image_add;
    private String changedStatus;
    private LinearLayout linear_image;
    private ImagePickerStatusAdapter adapter;
    private RecyclerView recylerView;
    /**
     * initWidget creates a new empty list every time a popup opens, so images picked for an
     * earlier popup do not carry over; setPicToView uploads exactly the paths in this list.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    @BindView(R.id.ll_bottom_z)
    LinearLayout llBottomZ;
    private ChangeStatusWindow mWindow;

    @BindView(R.id.client_relate_connect_line)
    TextView mConnect_line;
    @BindView(R.id.client_relate_connect_recycle)
    RecyclerView mConnect_rela_recycle;
    @BindView(R.id.client_relate_not_time)
    TextView mNot_time;
    @BindView(R.id.buyer_mobile)
    TextView mBuyerMobile;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_whole)
    LinearLayout mLlWhole;
    @BindView(R.id.tv_consultant_level)
    ImageView mTvConsultantLevel;
    @BindView(R.id.iv_broker)
    CircleImageView mIvBroker;
    @BindView(R.id.rl_broker_head)
    RelativeLayout mRlBrokerHead;
    @BindView(R.id.tv_consultant_name)
    TextView mTvConsultantName;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.client_relate_connect_round)
    View mConnect_rount;
    @BindView(R.id.client_relate_commission_yes)
    LinearLayout commission_linear;
    @BindView(R.id.client_relate_connect_zong)
    RelativeLayout mConnect_rela_zong;
    @BindView(R.id.client_relate_connect_status)
    TextView mConnect_status;
    @BindView(R.id.line_one)
    View mLineOne;
    @BindView(R.id.line_two)
    View mLineTwo;
    @BindView(R.id.tv_broker_name)
    TextView mTvBrokerName;
    @BindView(R.id.tv_client_name)
    TextView mTvClientName;
    @BindView(R.id.client_relate_paika_status)
    TextView mPaika_status;
    @BindView(R.id.client_relate_yes_line)
    TextView mYes_line;
    @BindView(R.id.client_relate_paika_line)
    TextView mPaika_line;
    @BindView(R.id.client_relate_paika_round)
    View mPaika_round;
    @BindView(R.id.client_relate_yes_recycle)
    RecyclerView relate_yes_recycle;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.client_relate_not_rela)
    RelativeLayout mNot_rela;
    @BindView(R.id.client_relate_paika_recycle)
    RecyclerView relate_paika_recycle;
    @BindView(R.id.client_relate_not_status)
    TextView mNot_status;
    @BindView(R.id.client_relate_not_tiitle)
    TextView mNot_tiitle;
    @BindView(R.id.client_relate_yes_zong)
    RelativeLayout relate_yes_zong;
    @BindView(R.id.client_relate_connect_yes)
    LinearLayout mConnect_rela_linear;
    @BindView(R.id.client_relate_yes_yes)
    LinearLayout relate_yes_linear;
    @BindView(R.id.client_relate_paika_zong)
    RelativeLayout relate_paika_zong;
    @BindView(R.id.client_relate_connect_gridview)
    GridView mConnect_rela_gridview;
    @BindView(R.id.tv_choose_house)
    TextView mTvChooseHouse;
    @BindView(R.id.client_relate_yes_gridview)
    GridView relate_yes_gridview;
    @BindView(R.id.client_relate_commission_status)
    TextView mCommission_status;
    @BindView(R.id.client_relate_yes_round)
    View mYes_round;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.client_relate_paika_yes)
    LinearLayout relate_paika_linear;
    @BindView(R.id.client_relate_not_line)
    TextView mNot_line;
    @BindView(R.id.tv_take_time)
    TextView mTvTakeTime;
    @BindView(R.id.client_relate_not_round)
    View mNot_round;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.client_relate_yes_status)
    TextView mYes_status;
    @BindView(R.id.rl_choose_house)
    AutoRelativeLayout mRlChooseHouse;
    @BindView(R.id.rl_consultant)
    RelativeLayout mRlConsultant;
    @BindView(R.id.client_relate_paika_gridview)
    GridView relate_paika_gridview;
    @BindView(R.id.iv_consultant_phone)
    ImageView mIvConsultantPhone;
    @BindView(R.id.client_relate_not_rela_zong)
    RelativeLayout mNot_rela_zong;
    @BindView(R.id.client_relate_commission_round)
    View mCommission_round;
    @BindView(R.id.textView70)
    TextView mTextView70;
    @BindView(R.id.textView72)
    TextView mTextView72;
    @BindView(R.id.textView73)
    TextView mTextView73;
    @BindView(R.id.iv_consultant)
    CircleImageView mIvConsultant;
    @BindView(R.id.tv_take_way)
    TextView mTvTakeWay;
    @BindView(R.id.client_relate_not_pl)
    TextView mNot_pl;
    @BindView(R.id.ll_msg)
    LinearLayout mLlMsg;
    @BindView(R.id.iv_consultant_msg)
    ImageView mIvConsultantMsg;
    @BindView(R.id.text_status)
    TextView mTextStatus;
    /**
     * The current status-change popup; onClick's back case and both getDataFromHttp callbacks
     * dismiss it, so they rely on popwindowview having created it first.
     */
    private PopupWindow window;
    List<ClientDetailedEntity.BuyerStatusLineBean> mList = new ArrayList<>();
    private Intent mIntent;
    /**
     * Per-stage buckets filled by statuslistadd: the yes lists hold selected entries shown in the
     * non-scrolling RecyclerViews, the no lists hold unselected entries shown as tappable grid
     * cells. Stage 1 maps to connect, 2 to relate, 3 to paika and 4 to commission. They are
     * cleared in place on every reload, and the adapters keep references to them.
     */
    List<ClientDetailedBean.DataBean.BuyerStatusLineBean> connectyes = new ArrayList<>();
    List<ClientDetailedBean.DataBean.BuyerStatusLineBean> connectno = new ArrayList<>();
    List<ClientDetailedBean.DataBean.BuyerStatusLineBean> relateyes = new ArrayList<>();
    List<ClientDetailedBean.DataBean.BuyerStatusLineBean> relateno = new ArrayList<>();
    List<ClientDetailedBean.DataBean.BuyerStatusLineBean> paikayes = new ArrayList<>();
    List<ClientDetailedBean.DataBean.BuyerStatusLineBean> paikano = new ArrayList<>();
    List<ClientDetailedBean.DataBean.BuyerStatusLineBean> commissionyes = new ArrayList<>();
    List<ClientDetailedBean.DataBean.BuyerStatusLineBean> commissionno = new ArrayList<>();
    /**
     * Holds the broker, counselor and buyer contact data that the call and chat buttons read.
     */
    private ClientDetailedBean detailed;
    /**
     * Status line from the latest successful response, read later by the deferred connector pass
     * queued in stutaslist.
     */
    private List<ClientDetailedBean.DataBean.BuyerStatusLineBean> databean;
    /**
     * Empty string until a time is confirmed; it keeps its value across popups, so a time picked
     * earlier is sent again with the next submit.
     */
    private String mTime_stamp = "";
    private ProgressDialog progressDialog;
    /**
     * Request code for the preview screen; onActivityResult accepts its reply only together with
     * result code 1005.
     */
    public final static int REQUEST_CODE_PREVIEW = 101;
    /**
     * Passed as the selection limit each time the shared ImagePicker is configured or launched,
     * and to the image adapter.
     */
    private int maxImgCount = 10000; //允许选择图片最大数
    /**
     * Comma-joined ids of uploaded images, e.g. ids 12 and 34 become "12,34"; getDataFromHttp
     * sends it as images only for status codes 4, 9, 10 and 7.
     */
    private String ImageIds = "";
    private String mBuyer_uid;
    /**
     * Request map reused across submits; getDataFromHttp clears it first so keys from an earlier
     * submit are not sent again.
     */
    protected Map<String, Object> mParams = new HashMap<>();
    /**
     * Stage of the status entry whose flag is 1, written by statuslistadd; values 0 to 3 select a
     * timeout or countdown text, other values hide it. It stays 0 until a response arrives.
     */
    int buyer_status;
    /**
     * Runs when the countdown reaches zero: it swaps the label to the overdue text for the current
     * buyer_status and hides the timer, matching setView's timeout branch. It does not change the
     * label's visibility, so stages outside 0 to 3 keep their old text.
     */
    private BNCountdownView.OnCountdownEndListener mEndListener
            = new BNCountdownView.OnCountdownEndListener() {
        @Override
        public void onEnd(BNCountdownView cv) {
            if (buyer_status == 0) {
                mTextStatus.setText("未处理状态变更已超时，请尽快处理");
            } else if (buyer_status == 1) {
                mTextStatus.setText("未到访状态变更已超时，请尽快处理");
            } else if (buyer_status == 2) {
                mTextStatus.setText("已到访状态变更已超时，请尽快处理");
            } else if (buyer_status == 3) {
                mTextStatus.setText("已成交状态变更已超时，请尽快处理");
            }
            mBrokerCountDownTimerView.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    };


    /**
     * Binds the views, reads buyer_uid and starts the details request; every data-dependent view
     * is filled later from the network callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        mTvTitle.setText("客户详情");
        mRlChooseHouse.setVisibility(View.GONE);
        Intent intent = getIntent();
        // The same buyer_uid is reused for every later status submit and for reloading after a
        // successful change.
        mBuyer_uid = intent.getStringExtra("buyer_uid");
        mLlMsg.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mLlPhone.setOnClickListener(this);
        mIvConsultantPhone.setOnClickListener(this);
        mIvConsultantMsg.setOnClickListener(this);
        mCallPhoneClient.setOnClickListener(this);//拨打
        // Until this request answers, the page shows only layout defaults and the contact buttons
        // do nothing.
        stutaslist(mBuyer_uid);
    }

    /**
     * Fills header, contact and countdown views from a parsed response. Must run after
     * statuslistadd, because the countdown branches read the buyer_status that statuslistadd sets
     * for the entry with flag 1.
     */
    private void setView(final ClientDetailedBean bean) {
        final ClientDetailedBean.DataBean data = bean.getData();
        // When the viewer is this buyer's counselor the counselor row and its dividers are hidden
        // and the bottom bar shown; otherwise the counselor's avatar, rank and name are loaded
        // instead.
        if (data.isIs_counselor()) {
            mRlConsultant.setVisibility(View.GONE);
            mLineOne.setVisibility(View.GONE);
            mLineTwo.setVisibility(View.GONE);
            llBottomZ.setVisibility(View.VISIBLE);
        } else {
            llBottomZ.setVisibility(View.GONE);
            mLineTwo.setVisibility(View.VISIBLE);
            mLineOne.setVisibility(View.VISIBLE);
            mRlConsultant.setVisibility(View.VISIBLE);
            GlideUtils.newInstance();
            GlideUtils.loadImageView(ClientDetailedActivity.this, data.getCounselor_info().getFavicon(), mIvConsultant);
            // The level arrives as a string and is parsed for RankUtils; a non-numeric level
            // throws NumberFormatException and stops the rest of setView.
            RankUtils.selectRank(Integer.parseInt(data.getCounselor_info().getLevel()), mTvConsultantLevel);
            mTvConsultantName.setText("置业顾问: " + data.getCounselor_info().getBroker_name());
        }
        LogUtils.wang("是不是我的客户: " + data.isIs_counselor());

        mTvNote.setText(data.getNote() + "");
        // The counselor-invitation visit type shows the registration time under a recommendation
        // label; every other type shows the visit time under a take-client label.
        if (data.getVisit_type().equals("顾问邀约")) {
            mTextView72.setText("推荐时间: ");
            mTvTakeTime.setText(data.getReg_time());
        } else {
            mTextView72.setText("带客时间: ");
            mTvTakeTime.setText(data.getVisit_time());
        }
        GlideUtils.newInstance();
        GlideUtils.loadImageView(ClientDetailedActivity.this, data.getBroker_info().getFavicon(), mIvBroker);
        // The click listener is always attached, but opening the broker profile only happens for
        // the counselor; for anyone else the avatar tap does nothing.
        mIvBroker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.isIs_counselor()) {
                Intent intent = new Intent(ClientDetailedActivity.this, BrokerDetialActivity.class);
                intent.putExtra("broker_uid", String.valueOf(data.getBroker_info().getBroker_uid()));
                startActivity(intent);
                }
            }
        });
        RankUtils.selectRank(Integer.parseInt(data.getBroker_info().getLevel()), mTvBrokerLevel);
        mTvBrokerName.setText("推荐经纪人: " + data.getBroker_info().getBroker_name());
        mTvClientName.setText(data.getBuyer_name());
        mBuyerMobile.setText(data.getBuyer_mobile());
        // A show_mobile value of 1 reveals the button that dials the buyer; any other value hides
        // it.
        if (data.getShow_mobile() ==1){
            mCallPhoneClient.setVisibility(View.VISIBLE);
        }else {
            mCallPhoneClient.setVisibility(View.GONE);
        }
        mTvTakeWay.setText(data.getVisit_type());

        // time_status chooses one of three modes: "timeout" shows the stage's overdue text and
        // hides the timer, "no_timeout" shows the stage's countdown label and starts the timer,
        // and any other value hides both.
        if (data.getTime_status().equals("timeout")) { //超时
            if (buyer_status == 0) {
                mTextStatus.setVisibility(View.VISIBLE);
                mTextStatus.setText("未处理状态变更已超时，请尽快处理");
            } else if (buyer_status == 1) {
                mTextStatus.setVisibility(View.VISIBLE);
                mTextStatus.setText("未到访状态变更已超时，请尽快处理");
            } else if (buyer_status == 2) {
                mTextStatus.setVisibility(View.VISIBLE);
                mTextStatus.setText("已到访状态变更已超时，请尽快处理");
            } else if (buyer_status == 3) {
                mTextStatus.setVisibility(View.VISIBLE);
                mTextStatus.setText("已成交状态变更已超时，请尽快处理");
            } else {
                mTextStatus.setVisibility(View.GONE);
            }
            mBrokerCountDownTimerView.setVisibility(View.GONE);
        } else if (data.getTime_status().equals("no_timeout")) { //未超时，倒计时
            if (buyer_status == 0) {
                mTextStatus.setVisibility(View.VISIBLE);
                mBrokerCountDownTimerView.setVisibility(View.VISIBLE);
                mTextStatus.setText("未处理状态变更倒计时：");
            } else if (buyer_status == 1) {
                mTextStatus.setVisibility(View.VISIBLE);
                mBrokerCountDownTimerView.setVisibility(View.VISIBLE);
                mTextStatus.setText("未到访状态变更倒计时：");
            } else if (buyer_status == 2) {
                mTextStatus.setVisibility(View.VISIBLE);
                mBrokerCountDownTimerView.setVisibility(View.VISIBLE);
                mTextStatus.setText("已到访状态变更倒计时：");
            } else if (buyer_status == 3) {
                mTextStatus.setVisibility(View.VISIBLE);
                mBrokerCountDownTimerView.setVisibility(View.VISIBLE);
                mTextStatus.setText("已成交状态变更倒计时：");
            } else {
                mTextStatus.setVisibility(View.GONE);
                mBrokerCountDownTimerView.setVisibility(View.GONE);
            }
            // time_hour is parsed as a long and multiplied by 1000, e.g. 7200 becomes 7200000; the
            // timer is started even when buyer_status fell outside 0 to 3 and both views were
            // hidden. A non-numeric value throws NumberFormatException.
            mBrokerCountDownTimerView.start(Long.valueOf(data.getTime_hour()) * 1000, 60);
            // The end listener reads buyer_status when it fires, so a reload that changes the
            // stage before the end changes which overdue text appears.
            mBrokerCountDownTimerView.setOnCountdownEndListener(mEndListener);
        } else {
            mTextStatus.setVisibility(View.GONE);
            mBrokerCountDownTimerView.setVisibility(View.GONE);
        }

    }

    /**
     * description:添加数据
     */
    private void statuslistadd(ClientDetailedBean bean) {
        // Rebuilds the stage buckets and restyles the timeline from buyer_status_line. The buckets
        // are cleared in place rather than replaced because grid and list adapters from an earlier
        // load still reference them.
        if (connectyes != null) {
            connectyes.clear();
        }
        if (connectno != null) {
            connectno.clear();
        }
        if (relateyes != null) {
            relateyes.clear();
        }
        if (relateno != null) {
            relateno.clear();
        }
        if (paikayes != null) {
            paikayes.clear();
        }
        if (paikano != null) {
            paikano.clear();
        }
        if (commissionyes != null) {
            commissionyes.clear();
        }
        if (commissionno != null) {
            commissionno.clear();
        }

        // This local list shadows the mList field. Each entry goes to the bucket of its stage (1
        // to 4) and its selected flag; stage 0 entries fall into no bucket and only drive the
        // first timeline row.
        List<ClientDetailedBean.DataBean.BuyerStatusLineBean> mList = bean.getData().getBuyer_status_line();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getStage() == 1) {
                if (mList.get(i).isSelected()) {
                    connectyes.add(mList.get(i));
                } else {
                    connectno.add(mList.get(i));
                }
            } else if (mList.get(i).getStage() == 2) {
                if (mList.get(i).isSelected()) {
                    relateyes.add(mList.get(i));
                } else {
                    relateno.add(mList.get(i));
                }
            } else if (mList.get(i).getStage() == 3) {
                if (mList.get(i).isSelected()) {
                    paikayes.add(mList.get(i));
                } else {
                    paikano.add(mList.get(i));
                }
            } else if (mList.get(i).getStage() == 4) {
                if (mList.get(i).isSelected()) {
                    commissionyes.add(mList.get(i));
                } else {
                    commissionno.add(mList.get(i));
                }
            }
            // Paddings are recomputed for every entry; at density 2 they come to 20 px and 10 px.
            int padding = ClientDetailedActivity.dip2px(this, 10);
            int paddingSmall = ClientDetailedActivity.dip2px(this, 5);
            // An entry with flag 1 marks the current stage: it sets buyer_status, highlights that
            // stage's label in green at 14sp, marks earlier dots as done and later ones as not
            // reached, and colors the connectors above it. If several entries carry flag 1, the
            // last one processed wins.
            if (mList.get(i).getFlag() == 1) {
                buyer_status = mList.get(i).getStage();
                if (mList.get(i).getStage() == 0) {
                    mTextStatus.setVisibility(View.VISIBLE);
                    // The first row's remark always comes from entry 0 of the list, whichever
                    // entry is being processed.
                    if (!mList.get(0).getNote().equals("")) {
                        mNot_pl.setVisibility(View.VISIBLE);
                        mNot_pl.setText(mList.get(0).getNote());
                    } else {
                        mNot_pl.setVisibility(View.GONE);
                    }
                    String reg_time = mList.get(i).getCreated_at();
                    // created_at is cut after the minutes: "14:30:45" splits on ':' into "14",
                    // "30", "45" and shows "14:30", with any date prefix kept in the first part.
                    String[] split = reg_time.split(":");
                    mNot_time.setText(split[0] + ":" + split[1]);
                    // The current-stage style for the first row uses the in-progress background,
                    // equal padding on all sides and white text.
                    mNot_rela.setBackgroundResource(R.drawable.clint_detailed_rectangle_proceed);
                    mNot_rela.setPadding(padding, padding, padding, padding);
                    mNot_tiitle.setTextColor(Color.parseColor("#ffffff"));
                    mNot_time.setTextColor(Color.parseColor("#ffffff"));
                    mNot_pl.setTextColor(Color.parseColor("#ffffff"));

                    mNot_status.setTextColor(Color.parseColor("#00af36"));
                    mNot_status.setTextSize(14f);
                    mConnect_status.setTextColor(Color.parseColor("#666666"));
                    mConnect_status.setTextSize(12f);
                    mYes_status.setTextColor(Color.parseColor("#666666"));
                    mYes_status.setTextSize(12f);
                    mPaika_status.setTextColor(Color.parseColor("#666666"));
                    mPaika_status.setTextSize(12f);
                    mCommission_status.setTextColor(Color.parseColor("#666666"));
                    mCommission_status.setTextSize(12f);

                    mNot_round.setBackgroundResource(R.drawable.clint_detailed_round_proceed);
                    mConnect_rount.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mYes_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mPaika_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mCommission_round.setBackgroundResource(R.drawable.clint_detailed_round_not);

                    // At stage 0 no connector is colored; each later stage colors one more
                    // connector, until stage 4 colors all four.
                    mNot_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mConnect_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mYes_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mPaika_line.setBackgroundColor(Color.parseColor("#dddddd"));
                } else if (mList.get(i).getStage() == 1) {
                    mTextStatus.setVisibility(View.VISIBLE);
                    if (!mList.get(0).getNote().equals("")) {
                        mNot_pl.setVisibility(View.VISIBLE);
                        mNot_pl.setText(mList.get(0).getNote());
                    } else {
                        mNot_pl.setVisibility(View.GONE);
                    }
                    mNot_status.setTextColor(Color.parseColor("#666666"));
                    mNot_status.setTextSize(12f);
                    mConnect_status.setTextColor(Color.parseColor("#00af36"));
                    mConnect_status.setTextSize(14f);
                    mYes_status.setTextColor(Color.parseColor("#666666"));
                    mYes_status.setTextSize(12f);
                    mPaika_status.setTextColor(Color.parseColor("#666666"));
                    mPaika_status.setTextSize(12f);
                    mCommission_status.setTextColor(Color.parseColor("#666666"));
                    mCommission_status.setTextSize(12f);

                    mNot_round.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mConnect_rount.setBackgroundResource(R.drawable.clint_detailed_round_proceed);
                    mYes_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mPaika_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mCommission_round.setBackgroundResource(R.drawable.clint_detailed_round_not);

                    mNot_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mConnect_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mYes_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mPaika_line.setBackgroundColor(Color.parseColor("#dddddd"));
                } else if (mList.get(i).getStage() == 2) {
                    mTextStatus.setVisibility(View.VISIBLE);
                    mNot_status.setTextColor(Color.parseColor("#666666"));
                    mNot_status.setTextSize(12f);
                    mConnect_status.setTextColor(Color.parseColor("#666666"));
                    mConnect_status.setTextSize(12f);
                    mYes_status.setTextColor(Color.parseColor("#00af36"));
                    mYes_status.setTextSize(14f);
                    mPaika_status.setTextColor(Color.parseColor("#666666"));
                    mPaika_status.setTextSize(12f);
                    mCommission_status.setTextColor(Color.parseColor("#666666"));
                    mCommission_status.setTextSize(12f);

                    mNot_round.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mConnect_rount.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mYes_round.setBackgroundResource(R.drawable.clint_detailed_round_proceed);
                    mPaika_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mCommission_round.setBackgroundResource(R.drawable.clint_detailed_round_not);

                    mNot_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mConnect_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mYes_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mPaika_line.setBackgroundColor(Color.parseColor("#dddddd"));
                } else if (mList.get(i).getStage() == 3) {
                    mTextStatus.setVisibility(View.VISIBLE);
                    mNot_status.setTextColor(Color.parseColor("#666666"));
                    mNot_status.setTextSize(12f);
                    mConnect_status.setTextColor(Color.parseColor("#666666"));
                    mConnect_status.setTextSize(12f);
                    mYes_status.setTextColor(Color.parseColor("#666666"));
                    mYes_status.setTextSize(12f);
                    mPaika_status.setTextColor(Color.parseColor("#00af36"));
                    mPaika_status.setTextSize(14f);
                    mCommission_status.setTextColor(Color.parseColor("#666666"));
                    mCommission_status.setTextSize(12f);

                    mNot_round.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mConnect_rount.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mYes_round.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mPaika_round.setBackgroundResource(R.drawable.clint_detailed_round_proceed);
                    mCommission_round.setBackgroundResource(R.drawable.clint_detailed_round_not);

                    mNot_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mConnect_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mYes_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mPaika_line.setBackgroundColor(Color.parseColor("#dddddd"));
                } else if (mList.get(i).getStage() == 4) {
                    // At stage 4 the status text and countdown are hidden; setView runs afterwards
                    // and keeps them hidden, since buyer_status 4 lands in its else branches.
                    mTextStatus.setVisibility(View.GONE);
                    mBrokerCountDownTimerView.setVisibility(View.GONE);
                    mNot_status.setTextColor(Color.parseColor("#666666"));
                    mNot_status.setTextSize(12f);
                    mConnect_status.setTextColor(Color.parseColor("#666666"));
                    mConnect_status.setTextSize(12f);
                    mYes_status.setTextColor(Color.parseColor("#666666"));
                    mYes_status.setTextSize(12f);
                    mPaika_status.setTextColor(Color.parseColor("#666666"));
                    mPaika_status.setTextSize(12f);
                    mCommission_status.setTextColor(Color.parseColor("#00af36"));
                    mCommission_status.setTextSize(14f);

                    mNot_round.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mConnect_rount.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mYes_round.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mPaika_round.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mCommission_round.setBackgroundResource(R.drawable.clint_detailed_round_proceed);

                    mNot_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mConnect_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mYes_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mPaika_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                }
            } else {
                // A stage-0 entry that is not current gives the first row its finished style: grey
                // text, the over background and smaller vertical padding. Non-current entries of
                // other stages change no styling.
                if (mList.get(i).getStage() == 0) {
                    if (!mList.get(0).getNote().equals("")) {
                        mNot_pl.setVisibility(View.VISIBLE);
                        mNot_pl.setText(mList.get(0).getNote());
                    } else {
                        mNot_pl.setVisibility(View.GONE);
                    }
                    String reg_time = mList.get(i).getCreated_at();
                    // Unlike the current-stage branch, an empty created_at is tolerated here and
                    // leaves the previous time text in place.
                    if (!TextUtils.isEmpty(reg_time)) {
                        String[] split = reg_time.split(":");
                        mNot_time.setText(split[0] + ":" + split[1]);
                    }
                    mNot_rela.setBackgroundResource(R.drawable.clint_detailed_rectangle_over);
                    mNot_rela.setPadding(padding, paddingSmall, padding, paddingSmall);
                    mNot_tiitle.setTextColor(Color.parseColor("#aaaaaa"));
                    mNot_time.setTextColor(Color.parseColor("#aaaaaa"));
                    mNot_pl.setTextColor(Color.parseColor("#aaaaaa"));
                }
            }
        }
        // Each stage gets a RecyclerView of selected entries whose layout manager refuses vertical
        // scrolling, so the page itself scrolls, plus a grid of unselected entries.
        if (connectyes != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mConnect_rela_recycle.setLayoutManager(linearLayoutManager); //RecyclerView必须设置。否则的话不显示数据。
            mConnect_rela_recycle.setAdapter(new DetailAdapter(this, connectyes));
        } else {
            mConnect_rela_recycle.setVisibility(View.GONE);
        }
        if (connectno != null) {
            // A grid tap opens the popup with the tapped entry's buyer_status code; the counselor
            // flag is handed to the adapter along with the list.
            mConnect_rela_gridview.setAdapter(new DetailGridAdapter(this, connectno, bean.getData().isIs_counselor(), new ClientGridViewutil() {
                @Override
                public void oncliklication(int i) {
                    popwindowview(connectno.get(i).getBuyer_status());
                }
            }));
        } else {
            mConnect_rela_gridview.setVisibility(View.GONE);
        }
        if (relateyes != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            relate_yes_recycle.setLayoutManager(linearLayoutManager); //RecyclerView必须设置。否则的话不显示数据。
            relate_yes_recycle.setAdapter(new DetailAdapter(this, relateyes));
        } else {
            relate_yes_recycle.setVisibility(View.GONE);
        }
        if (relateno != null) {
            relate_yes_gridview.setAdapter(new DetailGridAdapter(this, relateno, bean.getData().isIs_counselor(), new ClientGridViewutil() {
                @Override
                public void oncliklication(int i) {
                    popwindowview(relateno.get(i).getBuyer_status());
                }
            }));
        } else {

            relate_yes_gridview.setVisibility(View.GONE);
        }
        if (paikayes != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            relate_paika_recycle.setLayoutManager(linearLayoutManager); //RecyclerView必须设置。否则的话不显示数据。
            relate_paika_recycle.setAdapter(new DetailAdapter(this, paikayes));
        } else {
            relate_paika_recycle.setVisibility(View.GONE);
        }
        if (paikano != null) {
            relate_paika_gridview.setAdapter(new DetailGridAdapter(this, paikano, bean.getData().isIs_counselor(), new ClientGridViewutil() {
                @Override
                public void oncliklication(int i) {
                    popwindowview(paikano.get(i).getBuyer_status());
                }
            }));
        } else {

            relate_paika_gridview.setVisibility(View.GONE);
        }
        if (commissionyes != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            commission_recycle.setLayoutManager(linearLayoutManager); //RecyclerView必须设置。否则的话不显示数据。
            commission_recycle.setAdapter(new DetailAdapter(this, commissionyes));
        } else {
            commission_recycle.setVisibility(View.GONE);
        }
        if (commissionno != null) {
            commission_grideview.setAdapter(new DetailGridAdapter(this, commissionno, bean.getData().isIs_counselor(), new ClientGridViewutil() {
                @Override
                public void oncliklication(int i) {
                    popwindowview(commissionno.get(i).getBuyer_status());
                }
            }));
        } else {
            commission_grideview.setVisibility(View.GONE);
        }
        // Line heights are queued for after layout; stutaslist then queues a second pass that
        // shortens the connector into the current stage.
        setlineheight();

    }

    /**
     * 改变状态弹窗
     */
    private void popwindowview(final String stutas) {
        // Builds a new full-screen popup on every call, re-binding the shared popup fields to the
        // fresh views.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_change_status, null);
        ppback = view.findViewById(R.id.back);
        et_note = view.findViewById(R.id.et_note);
        pptime = view.findViewById(R.id.time);
        pptv_sure = view.findViewById(R.id.tv_sure);
        placeholder = view.findViewById(R.id.placeholder);
        linear_image = view.findViewById(R.id.linear_image);
        text_status = view.findViewById(R.id.text_status);
        recylerView = view.findViewById(R.id.image_recycleview);
        image_add = view.findViewById(R.id.image_add);
        // Must follow the findViewById calls, because initWidget attaches the new adapter to the
        // recylerView just looked up and resets selImageList.
        initVariables();
        //新建弹出对话框
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the note field can receive keyboard input.
        window.setFocusable(true);
        // Codes 4 and 9 ask for visit proof, 10 for subscription proof and 7 for signing proof,
        // and show the image row; any other code hides the row and needs no images.
        if (stutas.equals("4")) {
            text_status.setText("上传到访凭证");
            linear_image.setVisibility(View.VISIBLE);
        } else if (stutas.equals("9")) {
            text_status.setText("上传到访凭证");
            linear_image.setVisibility(View.VISIBLE);
        } else if (stutas.equals("10")) {
            text_status.setText("上传认购凭证");
            linear_image.setVisibility(View.VISIBLE);
        } else if (stutas.equals("7")) {
            text_status.setText("上传签约凭证");
            linear_image.setVisibility(View.VISIBLE);
        } else {
            linear_image.setVisibility(View.GONE);
        }
        // Anchored centered on the page's root layout.
        window.showAtLocation(mLlWhole, Gravity.CENTER, 0, 0);
        ppback.setOnClickListener(this);
        pptv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The progress dialog appears before validation, so each rejection path below has
                // to dismiss it again.
                showProgressDialog();
                // With any picked image the upload runs first whatever the code; without images,
                // proof codes are refused with a toast and the rest submit directly. For example,
                // code 4 with no image shows a prompt and sends nothing.
                if (selImageList.size() > 0) {
                    setPicToView(stutas);
                } else {
                    if (stutas.equals("4")) {
                        ToastMessage.showToast(ClientDetailedActivity.this, "请上传到访凭证");
                        dismissProgressDialog();
                    } else if (stutas.equals("9")) {
                        ToastMessage.showToast(ClientDetailedActivity.this, "请上传到访凭证");
                        dismissProgressDialog();
                    } else if (stutas.equals("10")) {
                        ToastMessage.showToast(ClientDetailedActivity.this, "请上传认购凭证");
                        dismissProgressDialog();
                    } else if (stutas.equals("7")) {
                        ToastMessage.showToast(ClientDetailedActivity.this, "请上传签约凭证");
                        dismissProgressDialog();
                    } else {
                        getDataFromHttp(stutas, mBuyer_uid, et_note.getText().toString(), mTime_stamp);
                    }
                }
            }
        });
        image_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit is set again before each launch because ImagePicker is a shared
                // singleton whose settings other screens may change.
                ImagePicker.getInstance().setSelectLimit(maxImgCount);
                Intent intent = new Intent(ClientDetailedActivity.this, ImageGridSendActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        });
        // The time row goes to onClick's time case, which opens a picker bound to the popup's
        // placeholder text.
        pptime.setOnClickListener(this);
    }

    /**
     * Configures the shared picker, then creates a fresh image list and adapter; called once per
     * popup.
     */
    protected void initVariables() {
        initImagePicker();
        initWidget();
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * Creates a new empty selection and a horizontal adapter over it; mHandler, whose cases 1000
     * and 2000 handle deletion and taps, is handed to the adapter.
     */
    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerStatusAdapter(this, selImageList, maxImgCount, mHandler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recylerView.setLayoutManager(linearLayoutManager);
        recylerView.setHasFixedSize(true);
        recylerView.setAdapter(adapter);
    }

    /**
     * Request code for the multi-select screen; its results are accepted only together with result
     * code 1004.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Appending keeps images picked earlier in the same popup, so several trips to the
                // picker add up.
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }

    /**
     * Uploads every selected image by path, uncompressed. On success the returned ids are joined
     * into ImageIds and the status change is submitted; on failure only the progress dialog closes
     * and the popup stays open for another try.
     */
    private void setPicToView(final String status) {
        List<String> filePaths = new ArrayList<>();
        for (ImageItem imageItem : selImageList) {
            filePaths.add(imageItem.path);
        }
        // Final copy so the anonymous callback can hand the paths to getIds.
        final List<String> filePaths2 = filePaths;
        UploadImagePresenterImpl uploadImagePresenter = new UploadImagePresenterImpl(this, new UploadImageCallbackImpl() {
            @Override
            public void onError() {
                super.onError();
                dismissProgressDialog();
            }

            @Override
            public void getImageList(List<Integer> list, List<SubImages> subImagesList) {
                super.getImageList(list, subImagesList);

                // The dialog closes here, before the submit starts, so the status request itself
                // runs without it.
                dismissProgressDialog();
                // getIds reads only the returned id list, so the ids keep the order the upload
                // reported them in.
                List<String> ids = getIds(list, filePaths2, null, null);
                StringBuffer idStr = new StringBuffer();
                // The separator is added only between items, e.g. [5, 8, 13] gives "5,8,13" and an
                // empty list gives an empty string.
                for (int i = 0; i < ids.size(); i++) {
                    idStr.append(ids.get(i));
                    if (i != ids.size() - 1) {
                        idStr.append(",");
                    }
                }
                ImageIds = idStr.toString();
                // Note and time are read from the popup when the upload finishes, not when the
                // confirm button was tapped.
                getDataFromHttp(status, mBuyer_uid, et_note.getText().toString(), mTime_stamp);
            }
        });
        // 不压缩 false
        uploadImagePresenter.uploadImage(getContext(), filePaths, false);
    }

    /**
     * Converts each Integer id to its decimal string in list order; the path, suffix and cover
     * arguments are not read.
     */
    private List<String> getIds(List<Integer> integerList, List<String> originalPathList, List<String> suffixs, List<Integer> coverIndexs) {
        List<String> stringList = new ArrayList<>();
        for (Integer i : integerList) {
            stringList.add("" + i);
        }
        return stringList;
    }

    //布局绘制完成后设置各阶段连线的高度
    private void setlineheight() {
        // Each connector is sized to its stage block's height minus its dot's height, e.g. a 300
        // px block with a 30 px dot gives a 270 px line. Posting defers the read until layout has
        // run and getHeight reports real sizes. The commission stage has no connector below it.
        mNot_line.post(new Runnable() {
            @Override
            public void run() {
                mNot_line.setHeight(mNot_rela_zong.getHeight() - mNot_round.getHeight());
            }
        });

        mConnect_line.post(new Runnable() {
            @Override
            public void run() {
                mConnect_line.setHeight(mConnect_rela_zong.getHeight() - mConnect_rount.getHeight());
            }
        });
        mYes_line.post(new Runnable() {
            @Override
            public void run() {
                mYes_line.setHeight(relate_yes_zong.getHeight() - mYes_round.getHeight());
            }
        });
        mPaika_line.post(new Runnable() {
            @Override
            public void run() {
                mPaika_line.setHeight(relate_paika_zong.getHeight() - mPaika_round.getHeight());
            }
        });

    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75 is
        // 27.5 + 0.5 = 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 判断是否是1080*2030；
     */
    public void getAndroiodScreenProperty() {
        // Widens the five stage blocks by 20 dp only when the reported display is exactly 1080 by
        // 2030 pixels. Widths are raised on the existing layout params and reapplied, so each call
        // adds another 20 dp.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        if (width == 1080 && height == 2030) {
            // 20 dp through dip2px, e.g. 55 px at density 2.75.
            int paddingSmall = ClientDetailedActivity.dip2px(this, 20);
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mNot_rela_zong.getLayoutParams();
            linearParams.width += paddingSmall;
            mNot_rela_zong.setLayoutParams(linearParams);
            ViewGroup.LayoutParams connectLinearParams = mConnect_rela_linear.getLayoutParams();
            connectLinearParams.width += paddingSmall;
            mConnect_rela_linear.setLayoutParams(connectLinearParams);
            ViewGroup.LayoutParams linearParams1 = relate_yes_linear.getLayoutParams();
            linearParams1.width += paddingSmall;
            relate_yes_linear.setLayoutParams(linearParams1);
            ViewGroup.LayoutParams linearParams2 = relate_paika_linear.getLayoutParams();
            linearParams2.width += paddingSmall;
            relate_paika_linear.setLayoutParams(linearParams2);
            ViewGroup.LayoutParams linearParams3 = commission_linear.getLayoutParams();
            linearParams3.width += paddingSmall;
            commission_linear.setLayoutParams(linearParams3);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id for both the page controls and the popup's back and time views.
        switch (view.getId()) {
            case R.id.back:
                // The popup's back view closes it without submitting; the note and picked images
                // are lost because the next popwindowview rebuilds them.
                window.dismiss();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_msg:
                if (detailed == null) break;
                // Chat is opened with the broker's mobile number as the chat user id.
                mIntent = new Intent(this, ChatActivity.class);
                mIntent.putExtra("userid", detailed.getData().getBroker_info().getBroker_mobile());
                startActivity(mIntent);
                break;
            case R.id.iv_consultant_msg:
                if (detailed == null) break;
                mIntent = new Intent(this, ChatActivity.class);
                mIntent.putExtra("userid", detailed.getData().getCounselor_info().getBroker_mobile());
                startActivity(mIntent);
                break;
            case R.id.ll_phone:
                if (detailed == null) break;
                // RingUp receives the tel: URI plus the raw number and the name of the person
                // being called.
                RingUp.getInstance().call(ClientDetailedActivity.this,"tel:" +detailed.getData().getBroker_info().getBroker_mobile(),detailed.getData().getBroker_info().getBroker_mobile(),detailed.getData().getBroker_info().getBroker_name());

                break;
            case R.id.iv_consultant_phone:
                if (detailed == null) break;
                RingUp.getInstance().call(ClientDetailedActivity.this,"tel:" +detailed.getData().getCounselor_info().getBroker_mobile(),detailed.getData().getCounselor_info().getBroker_mobile(),detailed.getData().getCounselor_info().getBroker_name());
                break;
            case R.id.time:
                // TimeChoose is given placeholder. Once the pick is confirmed, mTime_stamp takes
                // the formatted value of its time and is sent as revisit_time on the next submit.
                final TimeChoose timeChoose = new TimeChoose(this, placeholder);
                timeChoose.setOnSureListener(new TimeChoose.OnSureListener() {
                    @Override
                    public void onSure() {
                        mTime_stamp = TimeUtils.getTime(timeChoose.getTime());
                    }
                });
                break;
            case R.id.call_phone_client:  //客户电话
                if (detailed == null) break;
                RingUp.getInstance().call(ClientDetailedActivity.this,"tel:" +detailed.getData().getBuyer_mobile(),detailed.getData().getBuyer_mobile(),detailed.getData().getBuyer_name());
                break;
        }
    }

    /**
     * description: 上傳數據
     */
    private void getDataFromHttp(final String stutas, final String buyer_id, final String et_note, String mTime) {
        // Posts the status change as JSON. Image ids are attached only for the proof codes, so
        // ImageIds from an earlier upload is not sent with other codes.
        mParams.clear();
        mParams.put("status", stutas);
        mParams.put("buyer_uid", buyer_id);
        mParams.put("note", et_note);
        // An empty string unless a time was confirmed through onClick's time case.
        mParams.put("revisit_time", mTime);
        if (stutas.equals("4") || stutas.equals("9") || stutas.equals("10") || stutas.equals("7")) {
            mParams.put("images", ImageIds);
        }
        NetWork.json("v3/3133/android", mParams)
                .subscribe(new CusSubsciber<String>() {

                    @Override
                    public void onNext(String s) {
                        // Any parsed reply closes the popup and dialog; only a status of 1 shows
                        // the success toast and reloads the details.
                        StatusclientBean bean = new Gson().fromJson(s, StatusclientBean.class);
                        if (bean.getStatus()==1){
                            ToastUtils.showToast(ClientDetailedActivity.this, "更改成功");
                            // The reload re-runs statuslistadd and setView, so the timeline and
                            // countdown reflect the new status.
                            stutaslist(buyer_id);
                        }

                        window.dismiss();
                        dismissProgressDialog();
                        // Posted to the default EventBus after every parsed reply, not only
                        // successful ones.
                        EventBus.getDefault().post(new ChangeStatusNotify());
                        super.onNext(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The popup also closes on network errors, so the user has to reopen it
                        // and pick images again.
                        ToastUtils.showToast(ClientDetailedActivity.this, e.getMessage());
                        window.dismiss();
                        dismissProgressDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * Handles messages from the image adapter: 1000 removes an image, 2000 previews or adds one.
     * Both cases treat the adapter position as one more than the index in selImageList, e.g.
     * position 3 removes or previews index 2.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // 删除图片
                    int position = msg.getData().getInt("position");
                    if (selImageList.size() > 0) {
                        // The index is position minus one, so position 1 removes the first picked
                        // image.
                        selImageList.remove(position - 1);
                        adapter.setImages(selImageList);
                    }
                    break;
                case 2000:
                    // 点击图片
                    position = msg.getData().getInt("position");
                    try {
                        // Position 0 or an item without a path leads nowhere. An index past the
                        // adapter's images throws, and the catch opens the picker instead, so
                        // tapping a slot beyond the images starts a new selection.
                        if (adapter.getImages().get(position).path == null || position == 0) {
                        } else {
                            Intent intent = new Intent(ClientDetailedActivity.this, ImagePreviewDelActivity.class);
                            intent.putExtra("extra_image_items", selImageList);
                            intent.putExtra("selected_image_position", position - 1);
                            // The preview reports back through onActivityResult with 1005, which
                            // replaces the whole selection with what it returns.
                            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                        }
                    } catch (Exception e) {
                        //选择图片
                        ImagePicker.getInstance().setSelectLimit(maxImgCount);
                        Intent intent = new Intent(ClientDetailedActivity.this, ImageGridSendActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }

                    break;
            }
        }
    };

    /**
     * 修改备注
     *
     * @param buyerUid
     * @param note
     * @param revisitTime
     */
    private void changeNote(String buyerUid, String note, String revisitTime) {
        // Posts buyer_uid, note and revisit time as a serialized data form field, with the stored
        // app_id as bearer token. Status 100000 shows the server's message and dismisses mWindow
        // if it is set; 600001 logs the user out; JSON errors are only printed.
        AddNotesParams addNotesParams = new AddNotesParams();
        addNotesParams.setBuyer_uid(buyerUid);
        addNotesParams.setNote(note);
        addNotesParams.setRevisit_time(revisitTime);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3368/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", addNotesParams.toString())
                .build().execute(new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(ClientDetailedActivity.this, "服务器出错");

            }

            @Override
            public void onResponse(String response) {
                com.dorsarex.sevendoor.commonality.utils.LogUtils.i("3199=============", response);
                try {
                    JSONObject json = new JSONObject(response);
                    // getString converts a numeric status to text as well, so the code matches
                    // whether the server sends it as a number or a string.
                    if (json.getString("status").equals("100000")) {
                        ToastUtils.showToast(ClientDetailedActivity.this, json.get("msg").toString());
                        if (null != mWindow) {
                            mWindow.ondissmiss();
                        }

                    } else if (json.getString("status").equals("600001")) {

                        MyApplication.loginOut();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Loads the details for uid, using the stored app_id as bearer token. A reply with status
     * 100000 drives statuslistadd, then setView, then a deferred pass that shortens the connector
     * into the current stage; any other status leaves the views unchanged.
     */
    private void stutaslist(String uid) {
        AddNotesParams detailsparams = new AddNotesParams();
        detailsparams.setBuyer_uid(uid);

        String s = Urls.WEB_SERVER_PATH + "v3/4029/android";
        OkHttpUtils.post()
                .url(s)
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", detailsparams.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) {


                // Malformed JSON makes Gson throw here, before detailed is updated.
                ClientDetailedBean bean = new Gson().fromJson(response.toString(), ClientDetailedBean.class);
                // detailed is stored before the status check. The call and chat cases in onClick
                // read it, and do nothing until a response has been parsed.
                detailed = bean;
                // Order matters here: statuslistadd must set buyer_status before setView reads it.
                if (bean.getStatus().equals("100000")) {
                    databean = bean.getData().getBuyer_status_line();
                    statuslistadd(bean);
                    setView(bean);
                    // 50 dp, e.g. 150 px at density 3, is taken off the connector that leads into
                    // the current stage.
                    final int pading = ClientDetailedActivity.dip2px(ClientDetailedActivity.this, 50);
                    // Queued after setlineheight's four runnables on the same main-thread queue,
                    // so it runs after them and its shorter height wins.
                    mPaika_line.post(new Runnable() {
                        @Override
                        public void run() {
                    for (int i = 0; i < databean.size(); i++) {
                        // Stage n shortens the line below stage n-1: stage 1 shortens the first
                        // row's line and stage 4 the third-stage line. For example, a 400 px block
                        // with a 30 px dot and 150 px padding gives 220 px.
                        if (databean.get(i).getFlag() == 1) {
                            if (databean.get(i).getStage() == 1) {
                                mNot_line.setHeight(mNot_rela_zong.getHeight() - mNot_round.getHeight() - pading);
                            } else if (databean.get(i).getStage() == 2) {
                                mConnect_line.setHeight(mConnect_rela_zong.getHeight() - mConnect_rount.getHeight() - pading);
                            } else if (databean.get(i).getStage() == 3) {
                                mYes_line.setHeight(relate_yes_zong.getHeight() - mYes_round.getHeight() - pading);
                            } else if (databean.get(i).getStage() == 4) {
                                mPaika_line.setHeight(relate_paika_zong.getHeight() - mPaika_round.getHeight() - pading);
                            }
                        }
                    }
                        }
                    });
                }
            }

            @Override
            public void onError(final Request request, final Exception e) {
                // A network failure only shows a toast; the views and detailed keep their previous
                // state.
                ToastUtils.showToast(ClientDetailedActivity.this, "服务器出错");
            }
        });
    }
}
