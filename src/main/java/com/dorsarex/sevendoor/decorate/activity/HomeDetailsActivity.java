/*
 * Shows one customer's record: it reads the record id from the launching intent, asks the
 * presenter for the customer details, and the callback hands the resulting CusTomerBean to
 * setData. setData fills the header and contact rows, chooses which controls are visible from the
 * bean and the app's current identity, then passes the status line to statuslistadd. statuslistadd
 * styles a five-stage timeline and fills one recycler and one grid per stage. Tapping a grid item
 * opens a popup that posts a status change with a note, revisit time and level, then reloads the
 * details. cusTomerBean1 stays null until the first load; the chat, dial and urge handlers read it
 * and do nothing before then.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.timepicker.TimeChoose;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.decorate.adapter.HomeDetailAdapter;
import com.dorsarex.sevendoor.decorate.adapter.HomeDetailGridAdapter;
import com.dorsarex.sevendoor.decorate.bean.CusTomerBean;
import com.dorsarex.sevendoor.decorate.bean.MobileBean;
import com.dorsarex.sevendoor.decorate.bean.param.CusTomerParam;
import com.dorsarex.sevendoor.decorate.bean.param.MobileParam;
import com.dorsarex.sevendoor.decorate.callback.impl.HomeCodeCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.HomeCodeCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.impl.MyHomeProsenterDImpl;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.myself.mytask.activity.ComplaintActivity;
import com.dorsarex.sevendoor.myself.mytask.params.ClientGridViewutil;
import com.dorsarex.sevendoor.myself.utils.TimeUtils;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.popupwindow.ProgressDialog;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zaaach.citypicker.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

/**
 * Screen built on TitleActivity. The activity is also the click listener for its own buttons and
 * for the popup's back and time views, and onClick routes them all by view id.
 */
public class HomeDetailsActivity extends TitleActivity implements View.OnClickListener {
    @BindView(R.id.d_details_images)
    ImageView dDetailsImages;
    @BindView(R.id.d_details_agent)
    TextView dDetailsAgent;
    @BindView(R.id.image_phone)
    ImageView imagePhone;
    @BindView(R.id.tv_tou_su)
    TextView tvTouSu;
    @BindView(R.id.tv_cui_ban)
    TextView tvCuiBan;
    @BindView(R.id.d_details_customer)
    TextView dDetailsCustomer;
    @BindView(R.id.d_details_company)
    TextView dDetailsCompany;
    @BindView(R.id.d_details_phone)
    TextView dDetailsPhone;
    @BindView(R.id.d_details_data)
    TextView dDetailsData;
    @BindView(R.id.d_details_way)
    TextView dDetailsWay;
    @BindView(R.id.d_details_area)
    TextView dDetailsArea;
    @BindView(R.id.d_details_place)
    TextView dDetailsPlace;
    @BindView(R.id.d_details_model)
    TextView dDetailsModel;
    @BindView(R.id.d_details_budget)
    TextView dDetailsBudget;
    @BindView(R.id.d_details_rl)
    LinearLayout dDetailsRl;
    /**
     * Views of the most recently opened status popup. popwindowview reassigns them on every open,
     * and onClick and the submit handler always act on the latest popup.
     */
    private RelativeLayout pptime;
    private MyHomeProsenterDImpl myHomeProsenterD;
    private PopupWindow window;
    private TextView ppback;
    private EditText et_note;
    private TextView pptv_sure;
    /**
     * Record id taken from the "uid" extra. It is sent as record_id when loading and changing
     * status, and as buyer_uid for the reveal, complaint and urge actions.
     */
    private String mBuyer_uid;
    private TextView placeholder;
    /**
     * A new dialog is created on each submit. Both the success and the error path of
     * getDataFromHttp dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * mNot_status : 未接通
     * mConnect_status : 已接通
     * mYes_status : 意向客户
     * mPaika_status : 排卡客户
     * mCommission_status : 佣金客户
     */

    @BindView(R.id.client_relate_not_status)
    TextView mNot_status;
    @BindView(R.id.client_relate_connect_status)
    TextView mConnect_status;
    @BindView(R.id.client_relate_yes_status)
    TextView mYes_status;
    @BindView(R.id.client_relate_paika_status)
    TextView mPaika_status;
    @BindView(R.id.client_relate_commission_status)
    TextView mCommission_status;


    //未接通
    @BindView(R.id.client_relate_not_tiitle)
    TextView mNot_tiitle;
    @BindView(R.id.client_relate_not_time)
    TextView mNot_time;
    @BindView(R.id.client_relate_not_pl)
    TextView mNot_pl;
    @BindView(R.id.client_relate_not_rela)
    RelativeLayout mNot_rela;
    @BindView(R.id.client_relate_not_round)
    View mNot_round;
    @BindView(R.id.client_relate_not_line)
    TextView mNot_line;
    @BindView(R.id.client_relate_not_rela_zong)
    RelativeLayout mNot_rela_zong;

    //已接通
    @BindView(R.id.client_relate_connect_line)
    TextView mConnect_line;
    @BindView(R.id.client_relate_connect_round)
    View mConnect_rount;
    @BindView(R.id.client_relate_connect_gridview)
    GridView mConnect_rela_gridview;
    @BindView(R.id.client_relate_connect_yes)
    LinearLayout mConnect_rela_linear;
    @BindView(R.id.client_relate_connect_zong)
    RelativeLayout mConnect_rela_zong;
    @BindView(R.id.client_relate_connect_recycle)
    RecyclerView mConnect_rela_recycle;

    //意向客户
    @BindView(R.id.client_relate_yes_recycle)
    RecyclerView relate_yes_recycle;
    @BindView(R.id.client_relate_yes_gridview)
    GridView relate_yes_gridview;
    @BindView(R.id.client_relate_yes_yes)
    LinearLayout relate_yes_linear;
    @BindView(R.id.client_relate_yes_zong)
    RelativeLayout relate_yes_zong;
    @BindView(R.id.client_relate_yes_round)
    View mYes_round;
    @BindView(R.id.client_relate_yes_line)
    TextView mYes_line;

    //排卡客户
    @BindView(R.id.client_relate_paika_zong)
    RelativeLayout relate_paika_zong;
    @BindView(R.id.client_relate_paika_round)
    View mPaika_round;
    @BindView(R.id.client_relate_paika_line)
    TextView mPaika_line;
    @BindView(R.id.client_relate_paika_recycle)
    RecyclerView relate_paika_recycle;
    @BindView(R.id.client_relate_paika_gridview)
    GridView relate_paika_gridview;
    @BindView(R.id.client_relate_paika_yes)
    LinearLayout relate_paika_linear;

    //佣金客户
    @BindView(R.id.client_relate_commission_round)
    View mCommission_round;
    @BindView(R.id.client_relate_commission_grideview)
    GridView commission_grideview;
    @BindView(R.id.client_relate_commission_recycle)
    RecyclerView commission_recycle;
    @BindView(R.id.client_relate_commission_yes)
    LinearLayout commission_linear;
    @BindView(R.id.client_relate_commission_rela_zong)
    RelativeLayout commission_rela_zong;
    @BindView(R.id.all_text)
    TextView mAllText;
    @BindView(R.id.all_message)
    LinearLayout allMessage;
    @BindView(R.id.all_phone)
    LinearLayout allPhone;
    @BindView(R.id.contact_view)
    View mContactView;
    @BindView(R.id.d_details_time)
    TextView dDetailsTime;
    @BindView(R.id.d_details_time_ll)
    LinearLayout dDetailsTimeLl;

    /**
     * Status-line entries grouped by stage (1 to 4) and by isSelected. Selected entries feed the
     * recyclers and unselected ones feed the clickable grids. statuslistadd clears all eight lists
     * before refilling them, so a reload does not append duplicates.
     */
    List<CusTomerBean.CustomerStatusLineBean> connectyes = new ArrayList<>();
    List<CusTomerBean.CustomerStatusLineBean> connectno = new ArrayList<>();
    List<CusTomerBean.CustomerStatusLineBean> relateyes = new ArrayList<>();
    List<CusTomerBean.CustomerStatusLineBean> relateno = new ArrayList<>();
    List<CusTomerBean.CustomerStatusLineBean> paikayes = new ArrayList<>();
    List<CusTomerBean.CustomerStatusLineBean> paikano = new ArrayList<>();
    List<CusTomerBean.CustomerStatusLineBean> commissionyes = new ArrayList<>();
    List<CusTomerBean.CustomerStatusLineBean> commissionno = new ArrayList<>();
    /**
     * Revisit time sent with a status change. It stays empty until the time picker is confirmed,
     * and nothing resets it when a later popup opens, so a time picked earlier is sent again.
     */
    private String mTime_stamp = "";
    /**
     * Holds the status-change requests so onDestroy can cancel them and their callbacks no longer
     * touch this activity's views.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    @BindView(R.id.tv_open)
    TextView tvOpen;

    /**
     * initView runs after addView has supplied the layout and the "客户详情" title, because it
     * attaches listeners to views in that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_home_details, "客户详情");
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests before the base class tears the activity down.
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Presenter callback. The bean is stored in cusTomerBean1 before setData runs, so the chat,
     * dial and urge handlers see the same data that is on screen.
     */
    HomeCodeCallback callback = new HomeCodeCallbackImpl() {
        @Override
        public void customerinfo(CusTomerBean cusTomerBean) {
            super.customerinfo(cusTomerBean);
            cusTomerBean1 = cusTomerBean;
            setData(cusTomerBean);
        }
    };
    /**
     * Starts the first load and registers the static click listeners. The dial icon's listener is
     * set later in setData because it needs the loaded bean.
     */
    private void initView() {
        String uid = getIntent().getStringExtra("uid");
        mBuyer_uid = uid;
        getCustorText(uid);
        tvTouSu.setOnClickListener(this);
        tvCuiBan.setOnClickListener(this);
        allMessage.setOnClickListener(this);
        allPhone.setOnClickListener(this);
        tvOpen.setOnClickListener(this);
    }

    /**
     * Also called after a successful status change to refresh the screen. Each call builds a new
     * presenter around the same callback and passes true to customerinfo.
     */
    public void getCustorText(String uid) {
        CusTomerParam param = new CusTomerParam();
        param.setRecord_id(uid);
        myHomeProsenterD = new MyHomeProsenterDImpl(this, callback);
        myHomeProsenterD.customerinfo(param, true);
    }

    /**
     * Gives the base class the avatar view as the target for its loading state.
     */
    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.d_details_images);
    }

    /**
     * Last loaded customer. It is null until the presenter callback first fires.
     */
    private CusTomerBean cusTomerBean1;

    /**
     * Fills the screen from one loaded bean. It can run several times, and each run rewrites
     * texts, visibility and adapters and re-registers the dial listener.
     */
    public void setData(CusTomerBean cusTomerBean) {

        // If is_counselor is false, the header shows counselor_info's name and avatar. Otherwise
        // it shows the broker and hides the complaint and urge buttons. The chat and dial handlers
        // use the same choice.
        if (!cusTomerBean.isIs_counselor()) {
            dDetailsAgent.setText("装修顾问：" + cusTomerBean.getCounselor_info().getStage_name());
            mAllText.setText("联系装修顾问");
            GlideUtils.loadCircleImageView(this, cusTomerBean.getCounselor_info().getFavicon(), dDetailsImages);
        } else {
            tvTouSu.setVisibility(View.GONE);
            tvCuiBan.setVisibility(View.GONE);
            dDetailsAgent.setText("经纪人：" + cusTomerBean.getBroker().getStage_name());
            mAllText.setText("联系经纪人");
            GlideUtils.loadCircleImageView(this, cusTomerBean.getBroker().getFavicon(), dDetailsImages);

        }

        // The contact bar is hidden only in one case: the current identity is APP_DECORATE and
        // is_counselor is false. Every other combination shows it.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE && !cusTomerBean.isIs_counselor()) {
            mContactView.setVisibility(View.GONE);
        } else {
            mContactView.setVisibility(View.VISIBLE);
        }
        dDetailsCustomer.setText("客户姓名：" + cusTomerBean.getCustomer_name());
        dDetailsCompany.setText("" + cusTomerBean.getCompany_name());
        dDetailsPhone.setText("" + cusTomerBean.getMobile());
        // is_show_phone 1 shows the dial icon. Any other value hides it and offers the reveal
        // button only when the current identity is APP_BROKER.
        if (cusTomerBean.getIs_show_phone() == 1) {
            imagePhone.setVisibility(View.VISIBLE);
            tvOpen.setVisibility(View.GONE);
        } else {
            imagePhone.setVisibility(View.GONE);
            if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_BROKER) {
                tvOpen.setVisibility(View.VISIBLE);
            } else {
                tvOpen.setVisibility(View.GONE);
            }

        }
        dDetailsData.setText("" + cusTomerBean.getCreate_time_format());
        // visit_type 0 shows the visit-time row and 1 hides it. Any other value leaves the way
        // text and the row as they were before.
        int visit_type = cusTomerBean.getVisit_type();
        if (visit_type == 0) {
            dDetailsWay.setText("亲自带客");
            dDetailsTimeLl.setVisibility(View.VISIBLE);
        } else if (visit_type == 1) {
            dDetailsWay.setText("顾问邀约");
            dDetailsTimeLl.setVisibility(View.GONE);
        }
        // The visit time is written even when its row is hidden.
        dDetailsTime.setText("" + cusTomerBean.getVisit_time_format());
        dDetailsArea.setText("" + cusTomerBean.getFull_address());
        dDetailsPlace.setText("" + cusTomerBean.getProportion());
        // An empty house type leaves whatever text the model view already has.
        if (!TextUtils.isEmpty(cusTomerBean.getHouse_type())) {
            dDetailsModel.setText("" + cusTomerBean.getHouse_type());
        }
        dDetailsBudget.setText("" + cusTomerBean.getTotalprice());
        // The status line is passed on together with is_counselor, which the grid adapters
        // receive, and level, which each status-change request resends.
        List<CusTomerBean.CustomerStatusLineBean> lists = cusTomerBean.getCustomer_status_line();
        statuslistadd(lists, cusTomerBean.isIs_counselor(), cusTomerBean.getLevel());
        // Dials the mobile of the bean captured in this run of setData, through RingUp, with
        // "tel:" prefixed for the first argument.
        imagePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RingUp.getInstance().call(HomeDetailsActivity.this, "tel:" + cusTomerBean.getMobile(), cusTomerBean.getMobile(), cusTomerBean.getMobile());
            }
        });

    }


    /**
     * Makes one pass over the status line and does two things per entry. It buckets stages 1 to 4
     * by isSelected, and it styles the timeline from any entry whose flag is 1. The flagged
     * stage's title turns green at 14, earlier stages get round_yes dots and #a4d6b3 connectors,
     * and later ones get round_not and #dddddd. Example: flag 1 on stage 2 gives yes dots to the
     * not and connect groups, proceed to yes, and not to paika and commission. If several entries
     * are flagged, the last one decides these shared views.
     */
    private void statuslistadd(final List<CusTomerBean.CustomerStatusLineBean> lists, final boolean iscouselor, final String level) {

        // Clearing first keeps the adapters from showing entries left over from the previous load.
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

        // Entries whose stage is outside 1 to 4, such as stage 0, are not bucketed but can still
        // drive the styling below.
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getStage() == 1) { //已接通列表
                if (lists.get(i).isSelected()) {     //已接通选中
                    connectyes.add(lists.get(i));
                } else {                            //已接通未选中
                    connectno.add(lists.get(i));
                }

            } else if (lists.get(i).getStage() == 2) { //意向客户
                if (lists.get(i).isSelected()) {
                    relateyes.add(lists.get(i));
                } else {
                    relateno.add(lists.get(i));
                }

            } else if (lists.get(i).getStage() == 3) { //排卡客户
                if (lists.get(i).isSelected()) {
                    paikayes.add(lists.get(i));
                } else {
                    paikano.add(lists.get(i));
                }
            } else if (lists.get(i).getStage() == 4) { //佣金客户
                if (lists.get(i).isSelected()) {
                    commissionyes.add(lists.get(i));
                } else {
                    commissionno.add(lists.get(i));
                }
            }
            // Padding of 10dp and 5dp converted to pixels. At density 2.0 these give 20 and 10.
            int i1 = dip2px(this, (float) 10);
            int i2 = dip2px(this, (float) 5);
            // Only a flagged entry moves the highlight. Unflagged entries change the timeline only
            // when they are stage 0, in the else branch.
            if (lists.get(i).getFlag() == 1) {
                if (lists.get(i).getStage() == 0) {
                    // The note shown under the first stage always comes from the first entry of
                    // the list, whichever entry is being styled.
                    if (!lists.get(0).getNote().equals("")) {
                        mNot_pl.setVisibility(View.VISIBLE);
                        mNot_pl.setText(lists.get(0).getNote());
                    } else {
                        mNot_pl.setVisibility(View.GONE);
                    }
                    // Keeps the text before the second colon: "14:30:05" is shown as "14:30". The
                    // value must contain at least one colon, because time[1] is read.
                    String created_at = lists.get(i).getCreated_at();
                    if (!TextUtils.isEmpty(created_at)) {
                        String[] time = created_at.split(":");
                        mNot_time.setText(time[0] + ":" + time[1]);
                    }
                    // First stage as current: the proceed rectangle, 10dp padding on all sides,
                    // and white text. Padding is set after the background because a drawable
                    // background can replace a view's padding.
                    mNot_rela.setBackgroundResource(R.drawable.clint_detailed_rectangle_proceed);
                    mNot_rela.setPadding(i1, i1, i1, i1);
                    mNot_tiitle.setTextColor(Color.parseColor("#ffffff"));
                    mNot_time.setTextColor(Color.parseColor("#ffffff"));
                    mNot_pl.setTextColor(Color.parseColor("#ffffff"));
                    mNot_status.setTextColor(Color.parseColor("#00af36"));
                    mNot_status.setTextSize(14);
                    mConnect_status.setTextColor(Color.parseColor("#666666"));
                    mConnect_status.setTextSize(12);
                    mYes_status.setTextColor(Color.parseColor("#666666"));
                    mYes_status.setTextSize(12);
                    mPaika_status.setTextColor(Color.parseColor("#666666"));
                    mPaika_status.setTextSize(12);
                    mCommission_status.setTextColor(Color.parseColor("#666666"));
                    mCommission_status.setTextSize(12);
                    mNot_round.setBackgroundResource(R.drawable.clint_detailed_round_proceed);
                    mConnect_rount.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mYes_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mPaika_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mCommission_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mNot_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mConnect_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mYes_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mPaika_line.setBackgroundColor(Color.parseColor("#dddddd"));

                } else if (lists.get(i).getStage() == 1) { //已接通
                    if (!lists.get(0).getNote().equals("")) {
                        mNot_pl.setVisibility(View.VISIBLE);
                        mNot_pl.setText(lists.get(0).getNote());
                    } else {
                        mNot_pl.setVisibility(View.GONE);
                    }
                    mNot_status.setTextColor(Color.parseColor("#666666"));
                    mNot_status.setTextSize(12);
                    mConnect_status.setTextColor(Color.parseColor("#00af36"));
                    mConnect_status.setTextSize(14);
                    mYes_status.setTextColor(Color.parseColor("#666666"));
                    mYes_status.setTextSize(12);
                    mPaika_status.setTextColor(Color.parseColor("#666666"));
                    mPaika_status.setTextSize(12);
                    mCommission_status.setTextColor(Color.parseColor("#666666"));
                    mCommission_status.setTextSize(12);
                    mNot_round.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mConnect_rount.setBackgroundResource(R.drawable.clint_detailed_round_proceed);
                    mYes_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mPaika_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mCommission_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mNot_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mConnect_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mYes_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mPaika_line.setBackgroundColor(Color.parseColor("#dddddd"));
                } else if (lists.get(i).getStage() == 2) { //意向客户
                    mNot_status.setTextColor(Color.parseColor("#666666"));
                    mNot_status.setTextSize(12);
                    mConnect_status.setTextColor(Color.parseColor("#666666"));
                    mConnect_status.setTextSize(12);
                    mYes_status.setTextColor(Color.parseColor("#00af36"));
                    mYes_status.setTextSize(14);
                    mPaika_status.setTextColor(Color.parseColor("#666666"));
                    mPaika_status.setTextSize(12);
                    mCommission_status.setTextColor(Color.parseColor("#666666"));
                    mCommission_status.setTextSize(12);
                    mNot_round.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mConnect_rount.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mYes_round.setBackgroundResource(R.drawable.clint_detailed_round_proceed);
                    mPaika_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mCommission_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mNot_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mConnect_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mYes_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mPaika_line.setBackgroundColor(Color.parseColor("#dddddd"));

                } else if (lists.get(i).getStage() == 3) { //排卡客户
                    mNot_status.setTextColor(Color.parseColor("#666666"));
                    mNot_status.setTextSize(12);
                    mConnect_status.setTextColor(Color.parseColor("#666666"));
                    mConnect_status.setTextSize(12);
                    mYes_status.setTextColor(Color.parseColor("#666666"));
                    mYes_status.setTextSize(12);
                    mPaika_status.setTextColor(Color.parseColor("#00af36"));
                    mPaika_status.setTextSize(14);
                    mCommission_status.setTextColor(Color.parseColor("#666666"));
                    mCommission_status.setTextSize(12);
                    mNot_round.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mConnect_rount.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mYes_round.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mPaika_round.setBackgroundResource(R.drawable.clint_detailed_round_proceed);
                    mCommission_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mNot_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mConnect_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mYes_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mPaika_line.setBackgroundColor(Color.parseColor("#dddddd"));
                } else if (lists.get(i).getStage() == 4) { //佣金客户
                    mNot_status.setTextColor(Color.parseColor("#666666"));
                    mNot_status.setTextSize(12);
                    mConnect_status.setTextColor(Color.parseColor("#666666"));
                    mConnect_status.setTextSize(12);
                    mYes_status.setTextColor(Color.parseColor("#666666"));
                    mYes_status.setTextSize(12);
                    mPaika_status.setTextColor(Color.parseColor("#666666"));
                    mPaika_status.setTextSize(12);
                    mCommission_status.setTextColor(Color.parseColor("#00af36"));
                    mCommission_status.setTextSize(14);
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
                // Stage 0 not flagged: the box gets the over rectangle, 10dp horizontal and 5dp
                // vertical padding, and grey text. The note and time rules match the flagged case.
                if (lists.get(i).getStage() == 0) {
                    if (!lists.get(0).getNote().equals("")) {
                        mNot_pl.setVisibility(View.VISIBLE);
                        mNot_pl.setText(lists.get(0).getNote());
                    } else {
                        mNot_pl.setVisibility(View.GONE);
                    }
                    String created_at = lists.get(i).getCreated_at();
                    if (!TextUtils.isEmpty(created_at)) {
                        String[] time = created_at.split(":");
                        mNot_time.setText(time[0] + ":" + time[1]);
                    }
                    mNot_rela.setBackgroundResource(R.drawable.clint_detailed_rectangle_over);
                    mNot_rela.setPadding(i1, i2, i1, i2);
                    mNot_tiitle.setTextColor(Color.parseColor("#aaaaaa"));
                    mNot_time.setTextColor(Color.parseColor("#aaaaaa"));
                    mNot_pl.setTextColor(Color.parseColor("#aaaaaa"));
                }

            }
        }

        // Selected entries are listed in a vertical LinearLayoutManager with scrolling turned off,
        // so the list does not scroll on its own inside the page. A new adapter is built on each
        // load.
        if (connectyes != null) {
            RecyclerView.LayoutManager layout = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mConnect_rela_recycle.setLayoutManager(layout);
            mConnect_rela_recycle.setAdapter(new HomeDetailAdapter(this, connectyes));
        } else {
            mConnect_rela_recycle.setVisibility(View.GONE);
        }

        if (connectno != null) {
            // Unselected entries go to the grid. The click callback indexes connectno, which was
            // refilled above, so a position refers to the current load.
            mConnect_rela_gridview.setAdapter(new HomeDetailGridAdapter(this, connectno, iscouselor, new ClientGridViewutil() {
                @Override
                public void oncliklication(int position) {
                    // Opens the status popup with the tapped entry's buyer_status and the
                    // customer's level.
                    popwindowview(connectno.get(position).getBuyer_status(), level);
                }
            }));
        } else {
            mConnect_rela_gridview.setVisibility(View.GONE);
        }

        if (relateyes != null) {
            RecyclerView.LayoutManager layout = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            relate_yes_recycle.setLayoutManager(layout);
            relate_yes_recycle.setAdapter(new HomeDetailAdapter(this, relateyes));
        } else {
            relate_yes_recycle.setVisibility(View.GONE);
        }

        if (relateno != null) {
            relate_yes_gridview.setAdapter(new HomeDetailGridAdapter(this, relateno, iscouselor, new ClientGridViewutil() {
                @Override
                public void oncliklication(int position) {
                    popwindowview(relateno.get(position).getBuyer_status(), level);
                }
            }));
        } else {
            relate_yes_gridview.setVisibility(View.GONE);
        }

        if (paikayes != null) {
            RecyclerView.LayoutManager layout = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            relate_paika_recycle.setLayoutManager(layout);
            relate_paika_recycle.setAdapter(new HomeDetailAdapter(this, paikayes));
        } else {
            relate_paika_recycle.setVisibility(View.GONE);
        }

        if (paikano != null) {
            relate_paika_gridview.setAdapter(new HomeDetailGridAdapter(this, paikano, iscouselor, new ClientGridViewutil() {
                @Override
                public void oncliklication(int position) {
                    popwindowview(paikano.get(position).getBuyer_status(), level);
                }
            }));
        } else {
            relate_paika_gridview.setVisibility(View.GONE);
        }

        if (commissionyes != null) {
            RecyclerView.LayoutManager layout = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            commission_recycle.setLayoutManager(layout);
            commission_recycle.setAdapter(new HomeDetailAdapter(this, commissionyes));
        } else {
            commission_recycle.setVisibility(View.GONE);
        }
        if (commissionno != null) {
            commission_grideview.setAdapter(new HomeDetailGridAdapter(this, commissionno, iscouselor, new ClientGridViewutil() {
                @Override
                public void oncliklication(int position) {
                    popwindowview(commissionno.get(position).getBuyer_status(), level);
                }
            }));
        } else {
            commission_grideview.setVisibility(View.GONE);
        }
        // 设置高度

        setlineheight();

    }

    /**
     * Each call inflates a new full-screen, focusable popup centred over dDetailsRl and replaces
     * the fields that point to the popup views. Back and time go through onClick. The sure button
     * captures this entry's buyer_status and level.
     */
    private void popwindowview(final String buyer_status, final String level) {
        final View inflate = LayoutInflater.from(this).inflate(R.layout.pop_change_status, null);
        ppback = (TextView) inflate.findViewById(R.id.back);
        et_note = (EditText) inflate.findViewById(R.id.et_note);
        pptime = (RelativeLayout) inflate.findViewById(R.id.time);
        pptv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
        placeholder = (TextView) inflate.findViewById(R.id.placeholder);
        // MATCH_PARENT in both directions makes the popup cover the whole screen.
        window = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.showAtLocation(dDetailsRl, Gravity.CENTER, 0, 0);
        ppback.setOnClickListener(this);
        // Sends the current note text and mTime_stamp. The progress dialog is shown first so both
        // result paths have one to dismiss.
        pptv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(HomeDetailsActivity.this);
                progressDialog.show();
                getDataFromHttp(buyer_status, mBuyer_uid, et_note.getText().toString(), mTime_stamp, level);
            }
        });
        pptime.setOnClickListener(this);
    }

    /**
     * Stretches each connector to reach the next dot. The work is posted to run after layout, so
     * getHeight returns measured sizes. The commission stage has no connector.
     */
    private void setlineheight() {
        //未接通
        mNot_line.post(new Runnable() {
            @Override
            public void run() {
                // Connector height is the block height minus the dot height: a 120px block with a
                // 20px dot gives 100px.
                mNot_line.setHeight(mNot_rela_zong.getHeight() - mNot_round.getHeight()); //获取布局的高度
            }
        });
//已接通
        mConnect_line.post(new Runnable() {
            @Override
            public void run() {
                mConnect_line.setHeight(mConnect_rela_zong.getHeight() - mConnect_rount.getHeight());
            }
        });

        //意向客户
        mYes_line.post(new Runnable() {
            @Override
            public void run() {
                mYes_line.setHeight(relate_yes_zong.getHeight() - mYes_round.getHeight());
            }
        });
        //排卡客户

        mPaika_line.post(new Runnable() {
            @Override
            public void run() {
                mPaika_line.setHeight(relate_paika_zong.getHeight() - mPaika_round.getHeight());
            }
        });

    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel. Example: 5dp at density 1.5
     * gives 7.5 + 0.5 = 8.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The mTime_stamp parameter shadows the field of the same name, and the value passed in is the
     * one sent.
     */
    private void getDataFromHttp(String status, final String buyer_id, String content, String mTime_stamp, String level) {
        Map<String, Object> map = new HashMap<>();
        // The per-request subscription is added to mSubscriptions so that onDestroy cancels this
        // call too.
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        mSubscriptions.add(compositeSubscription);
        map.clear();
        map.put("status", status);
        map.put("record_id", buyer_id);
        map.put("content", content);
        // An empty string is sent when no revisit time was picked.
        map.put("revisit_time", mTime_stamp);
        map.put("level", level + "");
        // The endpoint path and parameter names are passed to NetWork.json as written.
        compositeSubscription.add(NetWork.json("v4/4006/android", map).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                ToastUtils.showToast(HomeDetailsActivity.this, "更改成功");
                // Success reloads the details, which rebuilds the timeline and lists, then closes
                // the popup and the dialog.
                getCustorText(buyer_id);
                window.dismiss();
                progressDialog.dismiss();
                super.onNext(s);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(HomeDetailsActivity.this, e.getMessage());
                window.dismiss();
                progressDialog.dismiss();
                super.onError(e);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        // Back and time exist only in the popup, so those cases act on the popup's fields.
        switch (v.getId()) {
            case R.id.back:
                window.dismiss();
                break;
            case R.id.time:
                // The picker writes into the popup's placeholder view, and once confirmed the result
                // is converted to the revisit timestamp that is sent with the status change.
                final TimeChoose timeChoose = new TimeChoose(this, placeholder);
                timeChoose.setOnSureListener(new TimeChoose.OnSureListener() {
                    @Override
                    public void onSure() {
                        // The picked text is converted by TimeUtils.getTime into the value kept in
                        // mTime_stamp for the next submit.
                        String time = timeChoose.getTime();
                        mTime_stamp = TimeUtils.getTime(time);
                    }
                });
                break;
            case R.id.tv_tou_su:
                // Opens the complaint screen with the record id as "buyer" and a fixed source
                // value of "2".
                Intent intent = new Intent(this, ComplaintActivity.class);
                intent.putExtra("buyer", mBuyer_uid + "");
                intent.putExtra("source", "2");
                startActivity(intent);
                break;
            case R.id.tv_cui_ban:
                cuiBan();
                break;
            case R.id.all_message:
                // details not loaded yet
                if (cusTomerBean1 == null) {
                    break;
                }
                Intent intent1 = new Intent(getApplicationContext(), ChatActivity.class);
                // Chats with the same person the header shows: counselor_info's broker_mobile when
                // is_counselor is false, otherwise the broker's.
                if (!cusTomerBean1.isIs_counselor()) {
                    intent1.putExtra("userid", cusTomerBean1.getCounselor_info().getBroker_mobile());
                } else {
                    intent1.putExtra("userid", cusTomerBean1.getBroker().getBroker_mobile());
                }
                startActivity(intent1);
                break;
            case R.id.all_phone:
                checkPhonePermission();
                break;
            case R.id.tv_open:
                setOpen();
                break;
        }
    }

    /**
     * Asks the server to reveal the mobile for this record with show_mobile 1 and buyer_type
     * "decor". On success it swaps the reveal button for the dial icon and shows the returned
     * number.
     */
    private void setOpen() {
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("buyer_uid", mBuyer_uid);
        map.put("show_mobile", 1);
        map.put("buyer_type", "decor");
        // This request is not added to mSubscriptions, and it overrides only onNext.
        NetWork.json("v3/3192/android", map).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                MobileBean mobileBean = new Gson().fromJson(s, MobileBean.class);
                imagePhone.setVisibility(View.VISIBLE);
                tvOpen.setVisibility(View.GONE);
                dDetailsPhone.setText(mobileBean.getMobile() + "");
                MobileParam mobileParam = new MobileParam();
                mobileParam.setMobile(mobileBean.getMobile() + ""); //手机号
                mobileParam.setId(mBuyer_uid + "");  //客户的ID
                // Broadcasts the revealed number with the record id on the default EventBus so
                // other subscribers can update.
                EventBus.getDefault().post(mobileParam);
            }
        });
    }


    /**
     * 检查电话权限
     */
    private void checkPhonePermission() {
        PermissionUtils.newInstance().requestCallPermission(getRxPermissions(), new PermissionListener() {

            private String phone;

            @Override
            public void onGranted() {
                // When details are not loaded yet, a granted permission does nothing.
                if (cusTomerBean1 != null) {
                    if (!cusTomerBean1.isIs_counselor()) {
                        phone = cusTomerBean1.getCounselor_info().getBroker_mobile();
                    } else {
                        phone = cusTomerBean1.getBroker().getBroker_mobile();
                    }
                    // ACTION_DIAL opens the dialer with the number filled in. It does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onDined(boolean neverAsk, Permission p) {
                com.dorsarex.sevendoor.utilpakage.utils.ToastUtils.show("请开启电话权限后使用");
            }
        });
    }

    /**
     * 获取RxPermissions实例
     */
    @Override
    public RxPermissions getRxPermissions() {
        // Creates a new RxPermissions bound to this activity on every call.
        return new RxPermissions(this);
    }

    private void cuiBan() {
        // Does nothing until the first load has completed.
        if (cusTomerBean1 == null)
            return;
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("buyer_uid", mBuyer_uid);
        // The type value, including its leading space, is sent exactly as written.
        map.put("type", " renovation");
        NetWork.json("v3/4066/android", map).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                // Shows the server's "msg" field. A reply that is not JSON, or has no "msg", is
                // only logged.
                try {
                    JSONObject object = new JSONObject(s);
                    com.dorsarex.sevendoor.utilpakage.utils.ToastUtils.show(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The base class handles the error first. A toast is shown only for a
                // MsgException, and other errors show nothing here.
                if (e instanceof MsgException) {
                    com.dorsarex.sevendoor.utilpakage.utils.ToastUtils.show(e.getMessage());
                }
            }
        });
    }
}
