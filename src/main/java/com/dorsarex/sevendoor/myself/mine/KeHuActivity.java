/*
 * Shows one buyer's detail page. initView takes the buyer id from the launching intent and posts
 * it to the server. A response whose status is "100000" is stored in keHu and drawn into the
 * consultant and buyer fields by setInfo. statuslistadd then sorts its status entries by stage
 * into eight lists that drive a five-step progress timeline. keHu and counselorInfo stay null
 * until that response arrives, so every click path that needs them returns early before then.
 * Revealing the number and sending a reminder go through NetWork, and the latest Subscription is
 * kept in subscribe so onDestroy can cancel it.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.AddNotesParams;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.bean.ClientDetailedBean;
import com.dorsarex.sevendoor.myself.mytask.activity.ComplaintActivity;
import com.dorsarex.sevendoor.myself.mytask.adapter.DetailAdapter;
import com.dorsarex.sevendoor.myself.mytask.adapter.DetailGridAdapter;
import com.dorsarex.sevendoor.myself.mytask.params.ClientGridViewutil;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.RankUtils;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;
import com.tbruyelle.rxpermissions.Permission;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * The view bindings are grouped to match the screen: the consultant header, the buyer fields, then
 * a status text, circle, connector line and container for each timeline step.
 */
public class KeHuActivity extends BaseActivity {


    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.all_message)
    AutoLinearLayout allMessage;
    @BindView(R.id.all_phone)
    AutoLinearLayout allPhone;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_recommand_time)
    TextView tvRecommandTime;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_protect)
    TextView tvProtect;
    @BindView(R.id.tv_kehu_type)
    TextView tvKehuType;
    @BindView(R.id.tv_build_name)
    TextView tvBuildName;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.tv_back_up)
    TextView tvBackUp;
    @BindView(R.id.tv_text)
    TextView tvText;

    /**
     * Views of the first timeline step, which shows stage 0 entries; statuslistadd fills its note,
     * time, background, padding and text colours.
     */
    @BindView(R.id.client_relate_not_status)
    TextView mNot_status;
    @BindView(R.id.client_relate_not_round)
    View mNot_round;
    @BindView(R.id.client_relate_not_rela)
    RelativeLayout mNot_rela;
    @BindView(R.id.client_relate_not_tiitle)
    TextView mNot_tiitle;
    @BindView(R.id.client_relate_not_time)
    TextView mNot_time;
    @BindView(R.id.client_relate_not_pl)
    TextView mNot_pl;
    @BindView(R.id.client_relate_not_line)
    TextView mNot_line;

    /**
     * Second step: stage 1 entries, with the selected ones in the RecyclerView and the rest in the
     * GridView.
     */
    @BindView(R.id.client_relate_connect_recycle)
    RecyclerView mConnect_rela_recycle;
    @BindView(R.id.client_relate_connect_status)
    TextView mConnect_status;
    @BindView(R.id.client_relate_connect_round)
    View mConnect_rount;
    @BindView(R.id.client_relate_connect_gridview)
    GridView mConnect_rela_gridview;
    @BindView(R.id.client_relate_connect_line)
    TextView mConnect_line;
    @BindView(R.id.client_relate_connect_yes)
    LinearLayout mConnect_rela_linear;
    @BindView(R.id.client_relate_connect_zong)
    RelativeLayout mConnect_rela_zong;


    /**
     * Third step: stage 2 entries, split the same way into rows and grid cells.
     */
    @BindView(R.id.client_relate_yes_recycle)
    RecyclerView relate_yes_recycle;
    @BindView(R.id.client_relate_yes_gridview)
    GridView relate_yes_gridview;
    @BindView(R.id.client_relate_yes_status)
    TextView mYes_status;
    @BindView(R.id.client_relate_yes_round)
    View mYes_round;
    @BindView(R.id.client_relate_yes_line)
    TextView mYes_line;
    @BindView(R.id.client_relate_yes_yes)
    LinearLayout relate_yes_linear;
    @BindView(R.id.client_relate_yes_zong)
    RelativeLayout relate_yes_zong;

    /**
     * Fourth step: stage 3 entries, split the same way.
     */
    @BindView(R.id.client_relate_paika_recycle)
    RecyclerView relate_paika_recycle;
    @BindView(R.id.client_relate_paika_gridview)
    GridView relate_paika_gridview;
    @BindView(R.id.client_relate_paika_status)
    TextView mPaika_status;
    @BindView(R.id.client_relate_paika_round)
    View mPaika_round;
    @BindView(R.id.client_relate_paika_line)
    TextView mPaika_line;
    @BindView(R.id.client_relate_paika_yes)
    LinearLayout relate_paika_linear;
    @BindView(R.id.client_relate_paika_zong)
    RelativeLayout relate_paika_zong;

    /**
     * Fifth step: stage 4 entries. It has no connector line, so setlineheight sizes only four
     * lines.
     */
    @BindView(R.id.client_relate_commission_recycle)
    RecyclerView commission_recycle;
    @BindView(R.id.client_relate_commission_grideview)
    GridView commission_grideview;
    @BindView(R.id.client_relate_commission_status)
    TextView mCommission_status;
    @BindView(R.id.client_relate_commission_round)
    View mCommission_round;
    @BindView(R.id.client_relate_commission_yes)
    LinearLayout commission_linear;
    @BindView(R.id.client_relate_commission_rela_zong)
    RelativeLayout commission_rela_zong;


    /**
     * Container of the first step; setlineheight uses its measured height to size mNot_line.
     */
    @BindView(R.id.client_relate_not_rela_zong)
    RelativeLayout mNot_rela_zong;

    /**
     * Buckets filled by statuslistadd. The word in each name pairs with a stage (connect 1, relate
     * 2, paika 3, commission 4), and the yes or no suffix says whether the entry's isSelected was
     * true. Nothing in this class clears them.
     */
    List<ClientDetailedBean.DataBean.BuyerStatusLineBean> connectyes = new ArrayList<>();
    List<ClientDetailedBean.DataBean.BuyerStatusLineBean> connectno = new ArrayList<>();
    List<ClientDetailedBean.DataBean.BuyerStatusLineBean> relateyes = new ArrayList<>();
    List<ClientDetailedBean.DataBean.BuyerStatusLineBean> relateno = new ArrayList<>();
    List<ClientDetailedBean.DataBean.BuyerStatusLineBean> paikayes = new ArrayList<>();
    List<ClientDetailedBean.DataBean.BuyerStatusLineBean> paikano = new ArrayList<>();
    List<ClientDetailedBean.DataBean.BuyerStatusLineBean> commissionyes = new ArrayList<>();
    List<ClientDetailedBean.DataBean.BuyerStatusLineBean> commissionno = new ArrayList<>();
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_tousu_su)
    TextView tvtousu;
    @BindView(R.id.tv_cui_ban)
    TextView tvCuiBan;

    /**
     * Data section of the last successful detail response. It is null until stutaslist succeeds,
     * which is why openNumber and cuiBan return early on null.
     */
    private ClientDetailedBean.DataBean keHu;
    /**
     * Consultant block that setInfo takes from the response; the message, phone and avatar
     * handlers do nothing while it is null.
     */
    private ClientDetailedBean.DataBean.CounselorInfoBean counselorInfo;
    /**
     * Buyer id from the "uid" intent extra; it is sent with the detail request and passed on to
     * the complaint screen.
     */
    private String buyerId;

    /**
     * Supplies the layout resource id for this screen.
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_kehu;
    }

    /**
     * Dispatches clicks on the views that setListener registers with the activity itself:
     * revealing the number, sending a reminder, filing a complaint and dialling the buyer.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open:
//                打开号码
                openNumber();
                break;
            case R.id.tv_cui_ban:
                cuiBan();
                break;
            case R.id.tv_tousu_su:
                Intent intent2 = new Intent(this, ComplaintActivity.class);
                // Concatenating with an empty string turns a null buyerId into the text "null"
                // rather than a missing extra; source "1" is passed along unchanged.
                intent2.putExtra("buyer", "" + buyerId);
                intent2.putExtra("source", "1");
                startActivity(intent2);
                break;
            case R.id.iv_call:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is requested here. The number is read from tvNumber, and setInfo and
                // openNumber make ivCall visible only at the same moment they put the full mobile
                // there.
                Intent i = new Intent(Intent.ACTION_DIAL);
                i.setData(Uri.parse("tel:" + tvNumber.getText().toString().trim()));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                break;
        }
    }

    /**
     * Asks the server to unmask the buyer's mobile (show_mobile 1). On success it shows the number
     * already held in keHu; the response body itself is not read.
     */
    private void openNumber() {
        if (keHu == null) {
            return;
        }
        // mParams is also used by cuiBan, so it is cleared first to keep the other request's keys
        // out of this one.
        mParams.clear();
        mParams.put("buyer_uid", keHu.getBuyer_uid());
        mParams.put("show_mobile", 1);
        subscribe = NetWork.json("v3/3192/android", mParams).subscribe(
                new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
//                        刷新界面
                        if (tvNumber != null && keHu != null) {
                            tvNumber.setText(keHu.getBuyer_mobile());
                            ivCall.setVisibility(View.VISIBLE);
                            tvOpen.setVisibility(View.INVISIBLE);
                        }
                        // Posts the KEHU constant of ShowPhoneNum on the default EventBus so
                        // subscribers elsewhere can react to the reveal. The post sits outside the
                        // null check, so it is sent even when the views above are no longer
                        // available.
                        EventBus.getDefault().post(ShowPhoneNum.KEHU);

                    }
                }
        );
    }

    /**
     * Sends a reminder request of type "houses" for this buyer and toasts the "msg" field of the
     * JSON reply.
     */
    private void cuiBan() {
        if (keHu == null) {
            return;
        }
        mParams.clear();
        mParams.put("buyer_uid", keHu.getBuyer_uid());
        mParams.put("type", "houses");
        subscribe = NetWork.json("v3/4066/android", mParams).subscribe(
                new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        try {
                            // A reply without a "msg" string throws JSONException, which is only
                            // printed, so no toast appears.
                            ToastUtils.show(new JSONObject(s).getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof MsgException) {
                            ToastUtils.show(e.getMessage());
                        }
                    }
                }
        );
    }

    @Override
    public void initView() {
        mainTitle.setText("客户详情");
        //地址传值
        Intent intent = getIntent();
        buyerId = intent.getStringExtra("uid");
        stutaslist(buyerId);

    }

    /**
     * Fills the consultant header and the buyer fields from one response; a null argument leaves
     * the screen untouched. counselorInfo must be stored here for the contact handlers in
     * setListener to do anything.
     */
    private void setInfo(ClientDetailedBean.DataBean dataBean) {
        if (dataBean == null) return;

        counselorInfo = dataBean.getCounselor_info();

        String broker_namestr = counselorInfo.getBroker_name();
        tvName.setText("置业顾问：" + broker_namestr);

        String faviconstr = counselorInfo.getFavicon();
        // Loads the consultant's avatar through GlideUtils, with the default avatar drawable given
        // for both drawable arguments.
        GlideUtils.newInstance().loadYuanIamgePlace(this,
                faviconstr,
                R.mipmap.my_morentouxiang_icon, R.mipmap.my_morentouxiang_icon, ivHeader);

        // The level arrives as text. A value that does not parse as an int is swallowed, leaving
        // ivLevel as the layout set it.
        try {
            int i = Integer.valueOf(counselorInfo.getLevel());
            RankUtils.selectRank(i, ivLevel);

        } catch (Exception e) {
        }

        String houses_name = dataBean.getHouses_name();
        tvBuildName.setText(houses_name);

        String visit_time = dataBean.getReg_time();
        tvRecommandTime.setText(visit_time);

        String buyer_name = dataBean.getBuyer_name();
        tvBuyerName.setText(buyer_name);

        String buyer_mobile = dataBean.getBuyer_mobile();
        // show_mobile 1 means the number may be shown in full with the dial icon. Any other value
        // hides the dial icon, shows the tvOpen control for revealing the number, and masks the
        // number when it is present.
        int show_phone = dataBean.getShow_mobile();
        if (show_phone == 1) {
            tvOpen.setVisibility(View.INVISIBLE);
            ivCall.setVisibility(View.VISIBLE);
            tvNumber.setText(buyer_mobile);

        } else {
            tvOpen.setVisibility(View.VISIBLE);
            ivCall.setVisibility(View.INVISIBLE);
//          隐藏号码中间四位
            if (!TextUtils.isEmpty(buyer_mobile)) {
                try {
                    // Masks the middle four digits by position, for example "13812345678" gives
                    // "138****5678". A number shorter than 7 characters makes substring
                    // throw, and the empty catch then leaves tvNumber showing its layout text.
                    String mobile_hide = buyer_mobile.substring(0, 3) + "****"
                            + buyer_mobile.substring(7);
                    tvNumber.setText(mobile_hide);
                } catch (Exception e) {
                }
            }
        }

        // Prefixing "" converts whatever getProtect_status returns into its string form.
        tvProtect.setText("" + dataBean.getProtect_status());

//        来访方式
        String visit_type = dataBean.getVisit_type();
        tvKehuType.setText(visit_type);

        String note = dataBean.getNote();
        tvBackUp.setText(note);

        LayoutInflater inflater = LayoutInflater.from(this);
        List<ClientDetailedBean.DataBean.BuyerStatusLineBean> buyer_status_line =
                dataBean.getBuyer_status_line();
        if (buyer_status_line != null) {
            int size = buyer_status_line.size();
            for (int i = 0; i < size; ++i) {
                ClientDetailedBean.DataBean.BuyerStatusLineBean buyerStatusLineBean = buyer_status_line.get(i);
                String status_des = buyerStatusLineBean.getStatus_des();
                String created_ats = buyerStatusLineBean.getCreated_at();

                View view = inflater.inflate(R.layout.item_status, null);
                TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
                TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                View v_line = view.findViewById(R.id.v_line);

                tv_status.setText(status_des);
                tv_time.setText(created_ats);
                if (i == size - 1) {
                    View view1 = view.findViewById(R.id.iv_img);
                    view1.setBackgroundResource(R.drawable.shape_green);
                    v_line.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public void doBusiness() {
    }

    /**
     * Wires the back arrow, the contact actions and the consultant avatar. tvCuiBan, tvtousu,
     * tvOpen and ivCall get the activity itself as their listener, and their ids are the cases
     * handled in widgetClick.
     */
    @Override
    public void setListener() {
//        退出
        newsInfoReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
//        催办
        tvCuiBan.setOnClickListener(this);
//        投诉
        tvtousu.setOnClickListener(this);
//        短信
        allMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens chat with the consultant, using their mobile as the user id.
                if (counselorInfo != null) {

                    Intent intent = new Intent(getApplicationContext(), ChatActivity.class);

                    intent.putExtra("userid", counselorInfo.getBroker_mobile());

                    startActivity(intent);
                }
            }
        });
//        电话
        allPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (counselorInfo != null) {
                    // Dialling the consultant first requests the call permission; see
                    // checkPhonePermission.
                    checkPhonePermission();
                }
            }
        });
//        头像
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (counselorInfo != null) {
                    // The avatar opens the consultant's profile, passing their broker_uid.
                    Intent intent = new Intent(getApplicationContext(), BrokerDetialActivity.class);
                    intent.putExtra("broker_uid", counselorInfo.getBroker_uid());
                    startActivity(intent);
                }
            }
        });

        tvOpen.setOnClickListener(this);
        ivCall.setOnClickListener(this);
    }

    /**
     * Requests the call permission through the activity's RxPermissions. Once it is granted, the
     * dialer opens with the consultant's mobile; a denial only shows a toast asking the user to
     * enable the permission.
     */
    private void checkPhonePermission() {
        PermissionUtils.newInstance().requestCallPermission(getRxPermissions(), new PermissionListener() {
            @Override
            public void onGranted() {
                // counselorInfo is checked again because the grant callback runs later, after the
                // permission dialog.
                if (counselorInfo != null) {
                    String broker_mobile = counselorInfo.getBroker_mobile();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + broker_mobile));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onDined(boolean isShoulod, Permission permission) {
                ToastUtils.show("请开启电话权限后使用");
            }
        });
    }

    /**
     * Latest subscription from openNumber or cuiBan; each new request replaces the previous
     * reference.
     */
    private Subscription subscribe;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
    }

    /**
     * Posts the request to the detail endpoint with a bearer token read from the "app_id"
     * preference. The buyer id travels as the text of AddNotesParams in a form field named "data".
     */
    private void stutaslist(String buyer_uid) {
        AddNotesParams mAddNotesParams = new AddNotesParams();
        mAddNotesParams.setBuyer_uid(buyer_uid);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/4069/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(KeHuActivity.this, "app_id"))
                .addParams("data", mAddNotesParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String s) {
                        Gson gson = new Gson();
                        // Gson maps the body onto ClientDetailedBean. Only status "100000" counts
                        // as success; any other status leaves the screen blank without a message.
                        ClientDetailedBean mBean = gson.fromJson(s.toString(), ClientDetailedBean.class);
                        if (mBean.getStatus().equals("100000")) {
                            // keHu is set before the views are filled, so openNumber and cuiBan
                            // can work as soon as this callback runs.
                            keHu = mBean.getData();
                            setInfo(keHu);
                            statuslistadd(mBean);
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.show("加载失败");
                    }
                });
    }

    //详情界面
    private void statuslistadd(ClientDetailedBean mBean) {
        // Splits every status entry by stage and isSelected into the eight buckets, paints the
        // five-step timeline, binds each bucket to its list or grid, and finally sizes the
        // connector lines. A null status list is treated as empty, so the adapters are still set,
        // each with an empty bucket.
        List<ClientDetailedBean.DataBean.BuyerStatusLineBean> buyer_status_line = mBean.getData().getBuyer_status_line();
        if (buyer_status_line == null) {
            buyer_status_line = new ArrayList<>();
        }
        // Stages 1 to 4 go into buckets. Stage 0 entries are only styled below, and entries with
        // any other stage touch neither the buckets nor the styling.
        for (int i = 0; i < buyer_status_line.size(); i++) {
            if (buyer_status_line.get(i).getStage() == 1) {
                if (buyer_status_line.get(i).isSelected()) {
                    connectyes.add(buyer_status_line.get(i));
                } else {
                    connectno.add(buyer_status_line.get(i));
                }
            } else if (buyer_status_line.get(i).getStage() == 2) {
                if (buyer_status_line.get(i).isSelected()) {
                    relateyes.add(buyer_status_line.get(i));
                } else {
                    relateno.add(buyer_status_line.get(i));
                }
            } else if (buyer_status_line.get(i).getStage() == 3) {
                if (buyer_status_line.get(i).isSelected()) {
                    paikayes.add(buyer_status_line.get(i));
                } else {
                    paikano.add(buyer_status_line.get(i));
                }
            } else if (buyer_status_line.get(i).getStage() == 4) {
                if (buyer_status_line.get(i).isSelected()) {
                    commissionyes.add(buyer_status_line.get(i));
                } else {
                    commissionno.add(buyer_status_line.get(i));
                }
            }

            // Padding in pixels for the first step: 10dp on all sides when it is the current step,
            // and 10dp horizontal by 5dp vertical otherwise. For example, at density 2.0, 10dp
            // becomes 20 px and 5dp becomes 10 px.
            int i1 = dip2px(KeHuActivity.this, 10);
            int i2 = dip2px(KeHuActivity.this, 5);
            // Flag 1 marks an entry that moves the highlight. Its stage becomes the current step,
            // with #00af36 text at 14sp; earlier steps get the done circle and #a4d6b3 lines, and
            // later steps get the empty circle and #dddddd lines. Each flagged entry repaints all
            // five steps, so the last flagged entry in list order decides the final colours.
            if (buyer_status_line.get(i).getFlag() == 1) {
                if (buyer_status_line.get(i).getStage() == 0) {
                    //未报备进度流程
                    if (!buyer_status_line.get(i).getNote().equals("")) {
                        mNot_pl.setVisibility(View.VISIBLE);
                        mNot_pl.setText(buyer_status_line.get(i).getNote());
                    } else {
                        mNot_pl.setVisibility(View.GONE);
                    }
                    mNot_time.setText(buyer_status_line.get(i).getCreated_at());
                    // The proceed rectangle with white text and 10dp padding is the current-step
                    // look of the first step. The branch further down gives it the over rectangle
                    // with grey text instead.
                    mNot_rela.setBackgroundResource(R.drawable.clint_detailed_rectangle_proceed);
                    mNot_rela.setPadding(i1, i1, i1, i1);//在给最外层布局加上内边距

                    mNot_tiitle.setTextColor(Color.parseColor("#ffffff"));
                    mNot_time.setTextColor(Color.parseColor("#ffffff"));
                    mNot_pl.setTextColor(Color.parseColor("#ffffff"));

                    mNot_status.setTextColor(Color.parseColor("#00af36"));
                    mNot_status.setTextSize(14);
                    mConnect_status.setTextColor(Color.parseColor("#666666"));
                    mYes_status.setTextColor(Color.parseColor("#666666"));
                    mPaika_status.setTextColor(Color.parseColor("#666666"));
                    mCommission_status.setTextColor(Color.parseColor("#666666"));

                    mNot_round.setBackgroundResource(R.drawable.clint_detailed_round_proceed);
                    mConnect_rount.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mYes_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mPaika_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mCommission_round.setBackgroundResource(R.drawable.clint_detailed_round_not);

                    mNot_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mConnect_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mYes_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mPaika_line.setBackgroundColor(Color.parseColor("#dddddd"));

                } else if (buyer_status_line.get(i).getStage() == 1) {
                    //已报备进度流程
                    mNot_status.setTextColor(Color.parseColor("#666666"));
                    mConnect_status.setTextColor(Color.parseColor("#00af36"));
                    mConnect_status.setTextSize(14);
                    mYes_status.setTextColor(Color.parseColor("#666666"));
                    mPaika_status.setTextColor(Color.parseColor("#666666"));
                    mCommission_status.setTextColor(Color.parseColor("#666666"));

                    // From stage 1 on, the first step's circle becomes the done drawable and its
                    // line turns light green; each higher stage extends this by one more step.
                    mNot_round.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mConnect_rount.setBackgroundResource(R.drawable.clint_detailed_round_proceed);
                    mYes_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mPaika_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mCommission_round.setBackgroundResource(R.drawable.clint_detailed_round_not);

                    mNot_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mConnect_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mYes_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mPaika_line.setBackgroundColor(Color.parseColor("#dddddd"));
                } else if (buyer_status_line.get(i).getStage() == 2) {
                    //已成交进度流程
                    mNot_status.setTextColor(Color.parseColor("#666666"));
                    mConnect_status.setTextColor(Color.parseColor("#666666"));
                    mYes_status.setTextColor(Color.parseColor("#00af36"));
                    mYes_status.setTextSize(14);
                    mPaika_status.setTextColor(Color.parseColor("#666666"));
                    mCommission_status.setTextColor(Color.parseColor("#666666"));

                    mNot_round.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mConnect_rount.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mYes_round.setBackgroundResource(R.drawable.clint_detailed_round_proceed);
                    mPaika_round.setBackgroundResource(R.drawable.clint_detailed_round_not);
                    mCommission_round.setBackgroundResource(R.drawable.clint_detailed_round_not);

                    mNot_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mConnect_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mYes_line.setBackgroundColor(Color.parseColor("#dddddd"));
                    mPaika_line.setBackgroundColor(Color.parseColor("#dddddd"));
                } else if (buyer_status_line.get(i).getStage() == 3) {
                    //已拍案进度流程
                    mNot_status.setTextColor(Color.parseColor("#666666"));
                    mConnect_status.setTextColor(Color.parseColor("#666666"));
                    mYes_status.setTextColor(Color.parseColor("#666666"));
                    mPaika_status.setTextColor(Color.parseColor("#00af36"));
                    mPaika_status.setTextSize(14);
                    mCommission_status.setTextColor(Color.parseColor("#666666"));

                    mNot_round.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mConnect_rount.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mYes_round.setBackgroundResource(R.drawable.clint_detailed_round_yes);
                    mPaika_round.setBackgroundResource(R.drawable.clint_detailed_round_proceed);
                    mCommission_round.setBackgroundResource(R.drawable.clint_detailed_round_not);

                    mNot_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mConnect_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mYes_line.setBackgroundColor(Color.parseColor("#a4d6b3"));
                    mPaika_line.setBackgroundColor(Color.parseColor("#dddddd"));
                } else if (buyer_status_line.get(i).getStage() == 4) {
                    //已拨佣进度流程
                    mNot_status.setTextColor(Color.parseColor("#666666"));
                    mConnect_status.setTextColor(Color.parseColor("#666666"));
                    mYes_status.setTextColor(Color.parseColor("#666666"));
                    mPaika_status.setTextColor(Color.parseColor("#666666"));
                    // Stage 4 has no line of its own, so all four lines turn light green and only
                    // the circle and text mark the last step as current.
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
                //重点没有勾选的进度流程
                if (buyer_status_line.get(i).getStage() == 0) {
                    //未报备进度流程
                    if (!buyer_status_line.get(i).getNote().equals("")) {
                        mNot_pl.setVisibility(View.VISIBLE);
                        mNot_pl.setText(buyer_status_line.get(i).getNote());
                    } else {
                        mNot_pl.setVisibility(View.GONE);
                    }
                    // Without flag 1, a stage 0 entry still fills the first step's note and time,
                    // but in the finished look: the over rectangle, grey #aaaaaa text and 5dp
                    // vertical padding. Entries of other stages change nothing in this branch.
                    mNot_time.setText(buyer_status_line.get(i).getCreated_at());
                    mNot_rela.setBackgroundResource(R.drawable.clint_detailed_rectangle_over);
                    mNot_rela.setPadding(i1, i2, i1, i2);//在给最外层布局加上内边距
                    mNot_tiitle.setTextColor(Color.parseColor("#aaaaaa"));
                    mNot_time.setTextColor(Color.parseColor("#aaaaaa"));
                    mNot_pl.setTextColor(Color.parseColor("#aaaaaa"));

                }
            }
        }


        //已接待
        if (connectyes != null) {
            // Overriding canScrollVertically to return false stops this RecyclerView from
            // scrolling its own rows; the same subclass is repeated for each stage's selected
            // list.
            LinearLayoutManager mNotLinearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mConnect_rela_recycle.setLayoutManager(mNotLinearLayoutManager);
            // Selected entries of a stage are shown as rows through DetailAdapter. Unselected ones
            // are shown as grid cells through DetailGridAdapter, which also receives the
            // response's is_counselor flag, and the grid click callbacks are left empty.
            mConnect_rela_recycle.setAdapter(new DetailAdapter(this, connectyes));
        } else {
            mConnect_rela_recycle.setVisibility(View.GONE);
        }
        if (connectno != null) {
            mConnect_rela_gridview.setAdapter(new DetailGridAdapter(
                    KeHuActivity.this, connectno, mBean.getData().isIs_counselor(), new ClientGridViewutil() {
                @Override
                public void oncliklication(int type) {
                }
            }));
        } else {
            mConnect_rela_gridview.setVisibility(View.GONE);
        }

        //已报备
        if (relateyes != null) {
            LinearLayoutManager mNotLinearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            relate_yes_recycle.setLayoutManager(mNotLinearLayoutManager);
            relate_yes_recycle.setAdapter(new DetailAdapter(this, relateyes));
        } else {
            relate_yes_recycle.setVisibility(View.GONE);
        }
        if (relateno != null) {
            //给文字等大小的空格显示
            int i1 = dip2px(KeHuActivity.this, 10);
            // Only the stage 2 grid gets a 10dp horizontal gap between its cells.
            relate_yes_gridview.setHorizontalSpacing(i1);

            relate_yes_gridview.setAdapter(new DetailGridAdapter(
                    KeHuActivity.this, relateno, mBean.getData().isIs_counselor(), new ClientGridViewutil() {
                @Override
                public void oncliklication(int type) {

                }
            }));
        } else {
            relate_yes_gridview.setVisibility(View.GONE);
        }

        //已拍案
        if (paikayes != null) {
            LinearLayoutManager mNotLinearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            relate_paika_recycle.setLayoutManager(mNotLinearLayoutManager);
            relate_paika_recycle.setAdapter(new DetailAdapter(this, paikayes));
        } else {
            relate_paika_recycle.setVisibility(View.GONE);
        }
        if (paikano != null) {
            relate_paika_gridview.setAdapter(new DetailGridAdapter(
                    KeHuActivity.this, paikano, mBean.getData().isIs_counselor(), new ClientGridViewutil() {
                @Override
                public void oncliklication(int type) {
                }
            }));
        } else {
            relate_paika_gridview.setVisibility(View.GONE);
        }

        //已拨佣
        if (commissionyes != null) {
            LinearLayoutManager mNotLinearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            commission_recycle.setLayoutManager(mNotLinearLayoutManager);
            commission_recycle.setAdapter(new DetailAdapter(this, commissionyes));
        } else {
            commission_recycle.setVisibility(View.GONE);
        }
        if (commissionno != null) {
            commission_grideview.setAdapter(new DetailGridAdapter(
                    KeHuActivity.this, commissionno, mBean.getData().isIs_counselor(), new ClientGridViewutil() {
                @Override
                public void oncliklication(int type) {
                }
            }));
        } else {
            commission_grideview.setVisibility(View.GONE);
        }
        // Runs last so the line sizes are computed after all the adapters and step styles above
        // have been set.
        setlineheight();
    }

    //设置竖线长度
    private void setlineheight() {
        // Each connector line is sized in a posted Runnable, which runs after the pending layout
        // pass, because heights read before layout are 0. A line's height is its step container's
        // height minus its circle's height, for example 300 - 20 = 280 px.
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
     * Converts dp to pixels using the screen density, adding 0.5 so the int cast rounds to the
     * nearest pixel. For example, 5dp at density 1.5 gives 7.5 + 0.5 = 8.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
