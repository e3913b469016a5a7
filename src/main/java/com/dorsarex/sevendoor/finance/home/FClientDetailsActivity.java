/*
 * Shows one finance customer's details and progress timeline, and lets the user change that
 * customer's status. On create it reads the customer id from the launching intent and fetches the
 * record. setData then fills the header, contact and visit-type sections, and statuslistadd sorts
 * the line entries into per-stage lists that drive a five-step timeline. Tapping an unselected
 * grid item opens a status popup. Statuses 8, 9, 10 and 12 first upload the chosen images and send
 * their comma-joined ids, while other statuses send the note directly; a success reloads the
 * record and posts a ChangeStatusNotify event. cusTomerBean1 is shared state, and the chat, dial
 * and urge actions do nothing until the first load has filled it.
 */
package com.dorsarex.sevendoor.finance.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.dorsarex.sevendoor.chitchat.util.GlideImageLoader;
import com.dorsarex.sevendoor.commonality.base.ChangeStatusNotify;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.timepicker.TimeChoose;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.decorate.bean.MobileBean;
import com.dorsarex.sevendoor.decorate.bean.param.MobileParam;
import com.dorsarex.sevendoor.decorate.presenter.impl.MyHomeProsenterDImpl;
import com.dorsarex.sevendoor.finance.adapter.FClientDetailGridAdapter;
import com.dorsarex.sevendoor.finance.adapter.FClientLineDetailAdapter;
import com.dorsarex.sevendoor.finance.bean.FCustomerInfoEntity;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.myself.mytask.activity.ComplaintActivity;
import com.dorsarex.sevendoor.myself.mytask.adapter.ImagePickerStatusAdapter;
import com.dorsarex.sevendoor.myself.mytask.params.ClientGridViewutil;
import com.dorsarex.sevendoor.myself.utils.TimeUtils;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.callback.impl.UploadImageCallbackImpl;
import com.dorsarex.sevendoor.publish.popupwindow.ProgressDialog;
import com.dorsarex.sevendoor.publish.presenter.impl.UploadImagePresenterImpl;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.wheadline.activity.ToastUtil;
import com.dorsarex.sevendoor.wheadline.bean.SubImages;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridSendActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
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

/**
 * Description 客户详情
 */
public class FClientDetailsActivity extends TitleActivity implements View.OnClickListener {
    /**
     * Customer id read from the launching intent's "uid" extra. It is sent as customer_id in
     * status and mobile requests, as buyer_uid in the urge request, and as the "buyer" extra to
     * the complaint screen.
     */
    private String mBuyer_uid;
    /**
     * Header views: the contact's circular avatar and label, the urge and complaint buttons, and
     * the customer's name, product, phone, visit type, visit time and recommend time.
     */
    @BindView(R.id.d_details_images)
    ImageView dDetailsImages;
    @BindView(R.id.d_details_agent)
    TextView dDetailsAgent;
    @BindView(R.id.d_details_rl)
    LinearLayout dDetailsRl;
    @BindView(R.id.tv_cui_ban)
    TextView tvCuiBan;
    @BindView(R.id.tv_tou_su)
    TextView tvTouSu;
    @BindView(R.id.d_details_customer)
    TextView dDetailsCustomer;
    @BindView(R.id.d_details_company)
    TextView dDetailsCompany;
    @BindView(R.id.d_details_phone)
    TextView dDetailsPhone;
    @BindView(R.id.d_details_way)
    TextView dDetailsWay;
    @BindView(R.id.d_details_time)
    TextView dDetailsTime;
    @BindView(R.id.d_details_data)
    TextView dDetailsData;
    /**
     * Timeline views in step order. The "not" views are stage 0, "connect" stage 1, "yes" stage 2,
     * "paika" stage 3 and "commission" stage 4. Each step has a status label and a circle. Only
     * the first four steps have a connecting line, so the commission step has none.
     */
    @BindView(R.id.client_relate_not_tiitle)
    TextView mNot_tiitle;
    @BindView(R.id.client_relate_not_time)
    TextView mNot_time;
    @BindView(R.id.client_relate_not_pl)
    TextView mNot_pl;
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
    @BindView(R.id.client_relate_not_line)
    TextView mNot_line;
    @BindView(R.id.client_relate_connect_line)
    TextView mConnect_line;
    @BindView(R.id.client_relate_yes_line)
    TextView mYes_line;
    @BindView(R.id.client_relate_paika_line)
    TextView mPaika_line;
    @BindView(R.id.client_relate_not_round)
    View mNot_round;
    @BindView(R.id.client_relate_connect_round)
    View mConnect_rount;
    @BindView(R.id.client_relate_yes_round)
    View mYes_round;
    @BindView(R.id.client_relate_paika_round)
    View mPaika_round;
    @BindView(R.id.client_relate_commission_round)
    View mCommission_round;
    /**
     * For stages 1 to 4 there is a recycler for selected entries, a grid for unselected entries,
     * and a container whose height setlineheight reads to size the step's line.
     */
    @BindView(R.id.client_relate_connect_recycle)
    RecyclerView mConnect_rela_recycle;
    @BindView(R.id.client_relate_connect_gridview)
    GridView mConnect_rela_gridview;
    @BindView(R.id.client_relate_connect_zong)
    RelativeLayout mConnect_rela_zong;
    @BindView(R.id.client_relate_connect_yes)
    LinearLayout mConnect_rela_linear;
    @BindView(R.id.client_relate_not_rela)
    RelativeLayout mNot_rela;
    @BindView(R.id.client_relate_yes_recycle)
    RecyclerView relate_yes_recycle;
    @BindView(R.id.client_relate_yes_gridview)
    GridView relate_yes_gridview;
    @BindView(R.id.client_relate_yes_zong)
    RelativeLayout relate_yes_zong;
    @BindView(R.id.client_relate_yes_yes)
    LinearLayout relate_yes_linear;
    @BindView(R.id.client_relate_paika_recycle)
    RecyclerView relate_paika_recycle;
    @BindView(R.id.client_relate_paika_gridview)
    GridView relate_paika_gridview;
    @BindView(R.id.client_relate_paika_zong)
    RelativeLayout relate_paika_zong;
    @BindView(R.id.client_relate_paika_yes)
    LinearLayout relate_paika_linear;
    @BindView(R.id.client_relate_commission_recycle)
    RecyclerView commission_recycle;
    @BindView(R.id.client_relate_commission_grideview)
    GridView commission_grideview;
    @BindView(R.id.client_relate_commission_rela_zong)
    RelativeLayout commission_rela_zong;
    @BindView(R.id.client_relate_commission_yes)
    LinearLayout commission_linear;
    @BindView(R.id.client_relate_not_rela_zong)
    RelativeLayout mNot_rela_zong;
    /**
     * Contact bar with message and phone actions; mAllText names whoever will be contacted, the
     * counselor or the broker.
     */
    @BindView(R.id.all_message)
    LinearLayout allMessage;
    @BindView(R.id.all_phone)
    LinearLayout allPhone;
    @BindView(R.id.all_text)
    TextView mAllText;
    @BindView(R.id.d_details_time_ll)
    LinearLayout dDetailsTimeLl;
    @BindView(R.id.contact_view)
    View mContactView;
    /**
     * Visit-type blocks. setData shows mLinearDiya or mLinearXyk depending on the type, and shows
     * the address row only for one type.
     */
    @BindView(R.id.linear_adress)
    LinearLayout mLinearAdress;
    @BindView(R.id.text_adress)
    TextView mTextAdress;
    @BindView(R.id.text_time)
    TextView mTextTime;
    @BindView(R.id.text_type)
    TextView mTextType;
    @BindView(R.id.linear_diya)
    LinearLayout mLinearDiya;
    @BindView(R.id.linear_xyk)
    LinearLayout mLinearXyk;
    @BindView(R.id.text_amount)
    TextView mTextAmount;
    @BindView(R.id.text_collection_last_time)
    TextView mTextCollectionLastTime;
    @BindView(R.id.image_phone)
    ImageView imagePhone;
    @BindView(R.id.tv_open)
    TextView tvOpen;


    /**
     * Last parsed details response. It is null until getCustorText's first onNext and is replaced
     * on each reload after a status change; onClick, checkPhonePermission and cuiBan all read it.
     */
    private FCustomerInfoEntity cusTomerBean1;

    /**
     * Per-stage buckets. Stages 1 to 4 map to connect, relate, paika and commission, and each is
     * split by isSelected into yes and no. statuslistadd clears and refills them on every load,
     * and the grid callbacks index into the no lists with positions from the adapters built in the
     * same fill.
     */
    List<FCustomerInfoEntity.LineBean> connectyes = new ArrayList<>();
    List<FCustomerInfoEntity.LineBean> connectno  = new ArrayList<>();
    List<FCustomerInfoEntity.LineBean> relateyes  = new ArrayList<>();
    List<FCustomerInfoEntity.LineBean> relateno   = new ArrayList<>();
    List<FCustomerInfoEntity.LineBean> paikayes   = new ArrayList<>();
    List<FCustomerInfoEntity.LineBean> paikano    = new ArrayList<>();
    List<FCustomerInfoEntity.LineBean> commissionyes    = new ArrayList<>();
    List<FCustomerInfoEntity.LineBean> commissionno    = new ArrayList<>();
    /**
     * Status popup, rebuilt by each popwindowview call. The back button and both outcomes of
     * getDataFromHttp dismiss it, so those paths need a popup to have been opened first.
     */
    private PopupWindow window;
    /**
     * Views of the current popup, looked up again each time popwindowview inflates a new one.
     */
    private TextView ppback;
    private EditText et_note;
    private RelativeLayout pptime;
    /**
     * Time picked in the popup through TimeChoose and TimeUtils.getTime. It is not reset when a
     * new popup opens, so a later popup keeps the earlier pick.
     */
    private String mTime_stamp = "";
    private TextView pptv_sure;
    private TextView placeholder;
    private MyHomeProsenterDImpl myHomeProsenterD;

    // 上传图片
    private LinearLayout linear_image;
    /**
     * Views of the popup's image area; recylerView gets the ImagePickerStatusAdapter in
     * initWidget.
     */
    private TextView text_status;
    private RecyclerView recylerView;
    private ImageView image_add;
    private ProgressDialog progressDialog;
    /**
     * Recreated empty by initWidget each time a popup opens, so a selection never carries into the
     * next popup. onActivityResult and mHandler edit this same list in place.
     */
    private ArrayList<ImageItem> selImageList;               //当前选择的所有图片
    private ImagePickerStatusAdapter adapter;
    private int maxImgCount = 10000;               //允许选择图片最大数
    /**
     * Request codes, matched in onActivityResult together with the picker result codes 1004 and
     * 1005.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Comma-joined ids from the last successful upload, for example "12,7,30". It is sent as image
     * only for statuses 8, 9, 10 and 12 and keeps its value until the next upload.
     */
    private String ImageIds = "";
    /**
     * Receives messages from the ImagePickerStatusAdapter built in initWidget. Both cases carry an
     * adapter position under the "position" key.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // Adapter position p maps to selImageList index p - 1. For example, position 3
                    // removes the third picked image (index 2), and the adapter is then given the
                    // shortened list.
                    int positin = msg.getData().getInt("position");
                    if (selImageList.size() > 0) {
                        selImageList.remove(positin - 1);
                        adapter.setImages(selImageList);
                    }
                    break;
                case 2000:
                    // The position is read under the same "position" key; here it selects an item
                    // to preview rather than a width.
                    int width = msg.getData().getInt("position");
                    try {
                        String path = adapter.getImages().get(width).path;
                        // Position 0, or an item without a path, does nothing. Position p opens
                        // the preview at selImageList index p - 1, and its result comes back
                        // through onActivityResult as REQUEST_CODE_PREVIEW.
                        if (path != null && width != 0) {
                            Intent intent = new Intent(FClientDetailsActivity.this, ImagePreviewDelActivity.class);
                            intent.putExtra("extra_image_items", selImageList);
                            intent.putExtra("selected_image_position", width - 1);
                            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                        }
                    } catch (Exception e) {
                        // Reached when reading the adapter item throws, for example for a position
                        // past the end of its list. The picker then opens so more images can be
                        // added, with the limit reapplied to the shared ImagePicker instance.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount);
                        Intent intent = new Intent(FClientDetailsActivity.this, ImageGridSendActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and title are set before initView looks at intent data and attaches listeners
        // to the bound views.
        addView(R.layout.factivity_client_details, "客户详情");
        initView();
    }





    private void initView() {
        // Listeners registered here go to this activity's onClick. The popup's back and time views
        // are added to the same switch later, by popwindowview.
        mBuyer_uid = getIntent().getStringExtra("uid");
        getCustorText(mBuyer_uid);
        tvTouSu.setOnClickListener(this);
        tvCuiBan.setOnClickListener(this);
        allMessage.setOnClickListener(this);
        allPhone.setOnClickListener(this);
        tvOpen.setOnClickListener(this);
    }


    /**
     * 获取客户信息接口
     */
    public void getCustorText(String uid){
        // mParams is also filled by getDataFromHttp, so it is cleared first. The id sent is always
        // taken from the intent's "uid" extra.
        mParams.clear();
        mParams.put("customer_id", getIntent().getStringExtra("uid"));
        NetWork.json("v5/1111/android",mParams)
                .subscribe(new CusSubsciber<String>() {
                    // Load failures are reported with a message, and the views keep their layout defaults.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show(FClientDetailsActivity.this, e instanceof MsgException ? e.getMessage() : "加载失败");
                    }
                    @Override
                    public void onNext(String json) {
                        // The parsed entity is cached for the click handlers before setData
                        // renders it.
                        cusTomerBean1 = FastJsonUtils.json2Bean(json, FCustomerInfoEntity.class);
                        setData(cusTomerBean1);
                    }
                });
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.d_details_images);
    }

    public void setData(final FCustomerInfoEntity mFCustomerInfoEntity) {
        // When is_counselor is false, the counselor is shown as the contact. When it is true, the
        // broker is shown and the urge and complaint buttons are hidden, and no code here makes
        // them visible again.
        if (!mFCustomerInfoEntity.isIs_counselor()) {
            dDetailsAgent.setText("金融顾问：" + mFCustomerInfoEntity.getCounselor().getBroker_name());
            mAllText.setText("联系金融顾问");
            GlideUtils.loadCircleImageView(this, mFCustomerInfoEntity.getCounselor().getAvatar(), dDetailsImages);
        } else {
            tvTouSu.setVisibility(View.GONE);
            tvCuiBan.setVisibility(View.GONE);
            dDetailsAgent.setText("经纪人：" + mFCustomerInfoEntity.getBroker().getBroker_name());
            mAllText.setText("联系经纪人");
            GlideUtils.loadCircleImageView(this, mFCustomerInfoEntity.getBroker().getAvatar(), dDetailsImages);
        }
        // The contact bar is hidden only for the decorate identity viewing a non-counselor record;
        // every other combination shows it.
        if(MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE &&  !mFCustomerInfoEntity.isIs_counselor()){
            mContactView.setVisibility(View.GONE);
        }else{
            mContactView.setVisibility(View.VISIBLE);
        }
        dDetailsCustomer.setText("客户姓名：" + mFCustomerInfoEntity.getCustomer().getCustomer_name());
        // Concatenating with "" turns non-String values into text before setText.
        dDetailsCompany.setText("" + mFCustomerInfoEntity.getCustomer().getProduct_name());
        dDetailsPhone.setText("" + mFCustomerInfoEntity.getCustomer().getCustomer_mobile());
        // While the number is not yet shown, tvOpen offers setOpen, which fetches the number and
        // swaps the two views back.
        if (mFCustomerInfoEntity.getCustomer().isIs_show_phone()){
            imagePhone.setVisibility(View.VISIBLE);
            tvOpen.setVisibility(View.GONE);
        }else{
            imagePhone.setVisibility(View.GONE);
            tvOpen.setVisibility(View.VISIBLE);
        }
        dDetailsData.setText("" + mFCustomerInfoEntity.getCustomer().getRecommend_at());

        // The first check stands alone, so "亲自带客" also runs the following if/else chain, which
        // matches none of its values. Each matched type shows exactly one of mLinearDiya and
        // mLinearXyk. An unmatched type changes neither, leaving them as the layout set them.
        // getShow_visit_type must be non-null because equals is called on it.
        if (mFCustomerInfoEntity.getCustomer().getShow_visit_type().equals("亲自带客")) {
            mLinearDiya.setVisibility(View.VISIBLE);
            mLinearXyk.setVisibility(View.GONE);
            dDetailsWay.setText("亲自带客");
            // The visit-time row is shown for "亲自带客" and hidden for "顾问邀约". The two Xyk types
            // leave it as it was.
            dDetailsTimeLl.setVisibility(View.VISIBLE);
        }if (mFCustomerInfoEntity.getCustomer().getShow_visit_type().equals("顾问邀约")) {
            mLinearDiya.setVisibility(View.VISIBLE);
            mLinearXyk.setVisibility(View.GONE);
            dDetailsWay.setText("顾问邀约");
            dDetailsTimeLl.setVisibility(View.GONE);
        } else if (mFCustomerInfoEntity.getCustomer().getShow_visit_type().equals("线上办理")) {
            mLinearDiya.setVisibility(View.GONE);
            mLinearXyk.setVisibility(View.VISIBLE);
            mLinearAdress.setVisibility(View.GONE);
        } else if (mFCustomerInfoEntity.getCustomer().getShow_visit_type().equals("上门办理")) {
            mLinearDiya.setVisibility(View.GONE);
            mLinearXyk.setVisibility(View.VISIBLE);
            mLinearAdress.setVisibility(View.VISIBLE);
        }

        dDetailsTime.setText("" + mFCustomerInfoEntity.getCustomer().getShow_visit_time());
        mTextAmount.setText(""+mFCustomerInfoEntity.getCustomer().getAmount());
        mTextCollectionLastTime.setText(""+mFCustomerInfoEntity.getCustomer().getCollection_last_time());


        // The Xyk block repeats the visit time and type and adds the address. These are set for
        // every type even when the block is hidden.
        mTextTime.setText(""+mFCustomerInfoEntity.getCustomer().getShow_visit_time());
        mTextType.setText(mFCustomerInfoEntity.getCustomer().getShow_visit_type());
        mTextAdress.setText(""+mFCustomerInfoEntity.getCustomer().getShow_address());
        // Rebuilds the timeline from the line entries; is_counselor is passed on to each grid
        // adapter.
        statuslistadd(mFCustomerInfoEntity.getLine(), mFCustomerInfoEntity.isIs_counselor(), "1");

        // The listener is replaced on each setData, so a tap always uses the latest record's
        // fields.
        imagePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RingUp.getInstance().call(FClientDetailsActivity.this, "tel:"+mFCustomerInfoEntity.getCustomer().getCustomer_name(),
                mFCustomerInfoEntity.getCustomer().getCustomer_mobile(), mFCustomerInfoEntity.getCustomer().getCustomer_mobile());
            }
        });
    }

    /**
     * Sorts entries into the stage buckets and styles the timeline from them. For each of stages 1
     * to 4 it then attaches a non-scrolling list of selected entries and a clickable grid of
     * unselected ones. setData calls it again after every status change.
     */
    private void statuslistadd(List<FCustomerInfoEntity.LineBean> mList, boolean is_counselor, String www) {
        // dip2px1 is the 5dp padding and dip2px the 10dp padding used for the first step's card.
        // At density 2 these are 10 and 20 px.
        int dip2px1 = dip2px(this, 5);
        int dip2px = dip2px(this, 10);

        // Clearing first matters because setData runs again after each status change; without it,
        // entries from the previous load would appear twice.
        if(connectyes !=null){
            connectyes.clear();
        }
        if(connectno!=null){
            connectno.clear();
        }
        if(relateyes!=null){
            relateyes.clear();
        }
        if(relateno!=null){
            relateno.clear();
        }
        if(paikayes!=null){
            paikayes.clear();
        }
        if(paikano!=null){
            paikano.clear();
        }
        if(commissionyes!=null){
            commissionyes.clear();
        }
        if(commissionno!=null){
            commissionno.clear();
        }

        // Stage 0 entries go into no bucket and only style the first step below. Stages outside 0
        // to 4 are skipped by both parts.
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

            // An entry with flag 1 marks the current step. That step gets green status text at
            // size 14 and the proceed circle; earlier steps get the done circle and green lines,
            // and later steps get the not circle and grey lines. For example, a flagged stage 2
            // entry makes steps 0 and 1 done, their two lines green, step 2 proceed and the last
            // two lines grey. Each flagged entry restyles all five steps, so if several are
            // flagged the last one in the list wins.
            if (mList.get(i).getFlag() == 1) {
                if (mList.get(i).getStage() == 0) {
                    if (!mList.get(0).getNote().equals("")) {
                        mNot_pl.setVisibility(View.VISIBLE);
                        mNot_pl.setText(mList.get(0).getNote());
                    } else {
                        mNot_pl.setVisibility(View.GONE);
                    }
                    String created_at = mList.get(i).getCreated_at();
                    if (!TextUtils.isEmpty(created_at)) {
                        // Keeps the text up to the minutes. "…12:30:45" splits into "…12", "30"
                        // and "45" and is shown as "…12:30". A value with no ':' would make
                        // split[1] throw, so a non-empty created_at needs at least one colon.
                        String[] split = created_at.split(":");
                        mNot_time.setText(split[0] + ":" + split[1]);
                    }
                    // As the current step, the first card gets the proceed background, 10dp
                    // padding on all sides and white text. The else branch below gives a finished
                    // first step the over background, 5dp vertical padding and grey text.
                    mNot_rela.setBackgroundResource(R.drawable.clint_detailed_rectangle_proceed);
                    mNot_rela.setPadding(dip2px, dip2px, dip2px, dip2px);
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

                } else if (mList.get(i).getStage() == 1) {
                    if (!mList.get(0).getNote().equals("")) {
                        mNot_pl.setVisibility(View.VISIBLE);
                        mNot_pl.setText(mList.get(0).getNote());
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
                } else if (mList.get(i).getStage() == 2) {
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
                } else if (mList.get(i).getStage() == 3) {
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
                } else if (mList.get(i).getStage() == 4) {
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
                // Entries without flag 1 only affect the first step. A stage 0 entry marks it
                // finished, while stages 1 to 4 leave the styling from any flagged entry
                // untouched.
                if (mList.get(i).getStage() == 0) {
                    if (!mList.get(0).getNote().equals("")) {
                        mNot_pl.setVisibility(View.VISIBLE);
                        mNot_pl.setText(mList.get(0).getNote());
                    } else {
                        mNot_pl.setVisibility(View.GONE);
                    }
                    String created_at = mList.get(i).getCreated_at();
                    if (!TextUtils.isEmpty(created_at)) {
                        String[] split = created_at.split(":");
                        mNot_time.setText(split[0] + ":" + split[1]);
                    }
                    mNot_rela.setBackgroundResource(R.drawable.clint_detailed_rectangle_over);
                    mNot_rela.setPadding(dip2px, dip2px1, dip2px, dip2px1);
                    mNot_tiitle.setTextColor(Color.parseColor("#aaaaaa"));
                    mNot_time.setTextColor(Color.parseColor("#aaaaaa"));
                    mNot_pl.setTextColor(Color.parseColor("#aaaaaa"));
                }
            }
        }
        if (connectyes != null) {
            // The list sits inside the page, so vertical scrolling is turned off on its layout
            // manager. A new adapter is set on every call instead of updating the old one.
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mConnect_rela_recycle.setLayoutManager(layoutManager1);
            FClientLineDetailAdapter mLineDetailAdapter1 = new FClientLineDetailAdapter(FClientDetailsActivity.this, connectyes);
            mConnect_rela_recycle.setAdapter(mLineDetailAdapter1);
        } else {
            mConnect_rela_recycle.setVisibility(View.GONE);
        }

        if (connectno != null) {
            // Tapping a grid item opens the status popup with that entry's status string. The
            // status selects the popup's upload prompt and is the value sent when the user
            // confirms.
            FClientDetailGridAdapter clientDetailsGridAdapter1 = new FClientDetailGridAdapter(FClientDetailsActivity.this, connectno, is_counselor, new ClientGridViewutil() {
                @Override
                public void oncliklication(int positon) {
                    popwindowview(connectno.get(positon).getStatus());
                }
            });
            mConnect_rela_gridview.setAdapter(clientDetailsGridAdapter1);
        } else {
            mConnect_rela_gridview.setVisibility(View.GONE);
        }


        if (relateyes != null) {
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            relate_yes_recycle.setLayoutManager(layoutManager2);
            FClientLineDetailAdapter mLineDetailAdapter2 = new FClientLineDetailAdapter(FClientDetailsActivity.this, relateyes);
            relate_yes_recycle.setAdapter(mLineDetailAdapter2);
        } else {
            relate_yes_recycle.setVisibility(View.GONE);
        }
        if (relateno != null) {
            FClientDetailGridAdapter clientDetailsGridAdapter2 = new FClientDetailGridAdapter(FClientDetailsActivity.this, relateno, is_counselor, new ClientGridViewutil() {
                @Override
                public void oncliklication(int positon) {
                    popwindowview(relateno.get(positon).getStatus());
                }
            });
            relate_yes_gridview.setAdapter(clientDetailsGridAdapter2);
        } else {
            relate_yes_gridview.setVisibility(View.GONE);
        }

        if (paikayes != null) {
            LinearLayoutManager layoutManager3 = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            relate_paika_recycle.setLayoutManager(layoutManager3);
            FClientLineDetailAdapter mLineDetailAdapter3 = new FClientLineDetailAdapter(FClientDetailsActivity.this, paikayes);
            relate_paika_recycle.setAdapter(mLineDetailAdapter3);
        } else {
            relate_paika_recycle.setVisibility(View.GONE);
        }
        if (paikano != null) {
            FClientDetailGridAdapter clientDetailsGridAdapter3 = new FClientDetailGridAdapter(FClientDetailsActivity.this, paikano, is_counselor, new ClientGridViewutil() {
                @Override
                public void oncliklication(int positon) {
                    popwindowview(paikano.get(positon).getStatus());
                }
            });
            relate_paika_gridview.setAdapter(clientDetailsGridAdapter3);
        } else {
            relate_paika_gridview.setVisibility(View.GONE);
        }

        if (commissionyes != null) {
            LinearLayoutManager layoutManager4 = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            commission_recycle.setLayoutManager(layoutManager4);
            FClientLineDetailAdapter mLineDetailAdapter4 = new FClientLineDetailAdapter(FClientDetailsActivity.this, commissionyes);
            commission_recycle.setAdapter(mLineDetailAdapter4);
        } else {
            commission_recycle.setVisibility(View.GONE);
        }
        if (commissionno != null) {
            FClientDetailGridAdapter clientDetailsGridAdapter4 = new FClientDetailGridAdapter(FClientDetailsActivity.this, commissionno, is_counselor, new ClientGridViewutil() {
                @Override
                public void oncliklication(int positon) {
                    popwindowview(commissionno.get(positon).getStatus());
                }
            });
            commission_grideview.setAdapter(clientDetailsGridAdapter4);
        } else {
            commission_grideview.setVisibility(View.GONE);
        }

        // Line heights depend on the content just attached, so they are set from posted runnables
        // after layout.
        setlineheight();
    }

    /**
     * Builds a fresh full-screen popup for one target status. Statuses 8, 9, 10 and 12 show the
     * image area with their prompt and require at least one image before confirming. Any other
     * status hides the image area and sends the note at once.
     */
    private void popwindowview(final String status) {
        View view = LayoutInflater.from(FClientDetailsActivity.this).inflate(R.layout.pop_change_status, null);
        ppback = view.findViewById(R.id.back);
        et_note = view.findViewById(R.id.et_note);
        pptime = view.findViewById(R.id.time);
        pptv_sure = view.findViewById(R.id.tv_sure);
        placeholder = view.findViewById(R.id.placeholder);

        linear_image = view.findViewById(R.id.linear_image);
        text_status = view.findViewById(R.id.text_status);
        recylerView = view.findViewById(R.id.image_recycleview);
        image_add = (ImageView) view.findViewById(R.id.image_add);
        // Must run after recylerView is found, because initWidget attaches the adapter to it. It
        // also replaces selImageList with an empty list.
        initVariables();

        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes touch and key input while it is shown.
        window.setFocusable(true);
        if (status.equals("8")) {    //签约凭证
            text_status.setText("请上传签约凭证");
            linear_image.setVisibility(View.VISIBLE);


        } else if (status.equals("9")) {  //退单凭证
            text_status.setText("请上传已退单凭证");
            linear_image.setVisibility(View.VISIBLE);


        } else if (status.equals("10")) { //放款凭证

            text_status.setText("请上传已放款凭证");
            linear_image.setVisibility(View.VISIBLE);

        } else if (status.equals("12")) {  //发卡凭证
            text_status.setText("请上传已发卡凭证");
            linear_image.setVisibility(View.VISIBLE);
        } else {
            linear_image.setVisibility(View.GONE);
        }
        // Centered over the details container, with zero offsets.
        window.showAtLocation(dDetailsRl, Gravity.CENTER, 0, 0);
        ppback.setOnClickListener(FClientDetailsActivity.this);
        pptv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog opens first and is closed on every branch: after a
                // missing-image toast, right after sending for statuses without images, or by the
                // upload and request callbacks.
                showProgressDialog();
                // Any non-empty selection goes to upload regardless of status. For a status
                // outside 8, 9, 10 and 12 the upload still runs, but getDataFromHttp does not add
                // the resulting ids.
                if (selImageList.size() > 0) {
                    setPicToView(status);


                } else {
                    if (status.equals("8")) { //签约凭证
                        ToastMessage.showToast(FClientDetailsActivity.this, "请上传签约凭证");
                        dismissProgressDialog();

                    } else if (status.equals("9")) {  //退单凭证
                        ToastMessage.showToast(FClientDetailsActivity.this, "请上传已退单凭证");
                        dismissProgressDialog();

                    } else if (status.equals("10")) { //放款凭证
                        ToastMessage.showToast(FClientDetailsActivity.this, "请上传已放款凭证");
                        dismissProgressDialog();

                    } else if (status.equals("12")) {  //发卡凭证
                        ToastMessage.showToast(FClientDetailsActivity.this, "请上传已发卡凭证");
                        dismissProgressDialog();
                    } else {
                        // mTime_stamp stays "" unless a time was picked, so an empty time
                        // string is sent in that case.
                        getDataFromHttp(status, mBuyer_uid, et_note.getText().toString(), mTime_stamp);
                        dismissProgressDialog();
                    }
                }
            }
        });

        image_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The select limit lives on the shared ImagePicker instance, so it is set again
                // before each launch.
                ImagePicker.getInstance().setSelectLimit(maxImgCount);
                Intent intent = new Intent(FClientDetailsActivity.this, ImageGridSendActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);

            }
        });
        // The time row is handled by onClick's R.id.time case, which opens TimeChoose.
        pptime.setOnClickListener(FClientDetailsActivity.this);
    }

    /**
     * 上传图片
     */
    protected void initVariables() {
        initImagePicker();
        initWidget();
    }

    /**
     * 图片选择器初始化
     */
    private void initImagePicker() {
        // These settings go onto the singleton instance, so they also hold for every later launch
        // until something changes them.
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
     * 初始化控件
     */
    private void initWidget() {
        selImageList = new ArrayList<>();
        // The adapter receives mHandler, so its remove and tap events come back as messages 1000
        // and 2000, which edit this same list. The strip scrolls horizontally.
        adapter = new ImagePickerStatusAdapter(this, selImageList, maxImgCount,mHandler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recylerView.setLayoutManager(layoutManager);
        recylerView.setHasFixedSize(true);
        recylerView.setAdapter(adapter);
    }

    /**
     * 上传图片
     */
    private void setPicToView(final String status) {


        // Local paths of all selected images, in selection order, captured for the callback.
        final List<String> filePaths = new ArrayList<>();
        for (ImageItem imageItem : selImageList) {
            filePaths.add(imageItem.path);
        }

        UploadImageCallbackImpl callback = new UploadImageCallbackImpl() {
            @Override
            public void onError() {
                // An upload failure closes the progress dialog but leaves the popup and the
                // selection as they are, so the user can confirm again.
                super.onError();
                dismissProgressDialog();

            }

            @Override
            public void getImageList(List<Integer> id, List<SubImages> subImages) {
                super.getImageList(id, subImages);
                dismissProgressDialog();
                // The returned integer ids are joined with commas. [12, 7, 30] gives "12,7,30", a
                // single id gives "12" with no comma, and an empty list gives "".
                List<String> paths = getIds(id, filePaths, null, null);
                StringBuffer topicId = new StringBuffer();
                for (int i = 0; i < paths.size(); i++) {
                    topicId.append(paths.get(i));
                    if (i != paths.size() - 1) {
                        topicId.append(",");

                    }
                }
                ImageIds = topicId.toString();
                // The status request is sent only after ImageIds is set, because getDataFromHttp
                // reads that field.
                getDataFromHttp(status, mBuyer_uid, et_note.getText().toString(), mTime_stamp);
            }
        };
        //上传照片
        UploadImagePresenterImpl uploadImagePresenterImpl = new UploadImagePresenterImpl(this, callback);
        uploadImagePresenterImpl.uploadImage(getContext(), filePaths, false);

    }

    /**
     * Converts each integer id to its decimal string, in the same order as the input list.
     */
    private List<String> getIds(List<Integer> id, List<String> filePaths, List<String> photoFiles, List<Integer> ids) {
        List<String> list = new ArrayList<>();
        for (Integer i : id) {
            list.add(i + "");
        }
        return list;
    }

    /**
     * Each line fills its step's container minus the circle; for example, a 300px container with a
     * 20px circle gives a 280px line. post runs the code after the pending layout, so getHeight
     * returns measured sizes instead of 0. The commission step has no line to size.
     */
    private void setlineheight() {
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
     * Converts dp to px and rounds to the nearest pixel. 5dp at density 1.5 is 7.5 + 0.5 = 8 px,
     * and 10dp at density 2 is 20.5, which truncates to 20.
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Sends the status, customer id and note, and adds the uploaded image ids only for 8, 9, 10
     * and 12. On success it reloads the details so the timeline shows the new step, closes the
     * popup and posts ChangeStatusNotify for subscribers.
     */
    private void getDataFromHttp(final String status, final String buyer_id, String remark, String timeStamp) {
        // mParams is shared with getCustorText, which clears it again when the reload starts.
        mParams.clear();
        mParams.put("status", status);
        mParams.put("customer_id", buyer_id);
        mParams.put("remark", remark);

        if (status.equals("8")) {    //签约凭证
            mParams.put("image", ImageIds);
        } else if (status.equals("9")) {  //退单凭证
            mParams.put("image", ImageIds);
        } else if (status.equals("10")) { //放款凭证
            mParams.put("image", ImageIds);
        } else if (status.equals("12")) {  //发卡凭证
            mParams.put("image", ImageIds);
        }
        NetWork.json("v5/1122/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        ToastUtils.showToast(FClientDetailsActivity.this, "更改成功");
                        // The reload is started before the popup closes. Its result arrives later
                        // and rebuilds the page, including the stage buckets.
                        getCustorText(buyer_id);
                        window.dismiss();
                        EventBus.getDefault().post(new ChangeStatusNotify());
                        super.onNext(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors without a message get no toast here; the popup and the progress
                        // dialog close either way.
                        if (e instanceof MsgException) {
                            ToastUtil.show(FClientDetailsActivity.this, e.getMessage());
                        }
                        window.dismiss();
                        dismissProgressDialog();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // One handler serves the page buttons and the popup's back and time views. The popup
        // entries only fire while a popup exists.
        switch (view.getId()) {
            case R.id.all_message:
                Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
                // Nothing happens until getCustorText has delivered cusTomerBean1. The chat id is
                // the other party's broker mobile.
                if (cusTomerBean1 == null) {
                    break;
                }
                if (!cusTomerBean1.isIs_counselor()) {
                    intent.putExtra("userid", cusTomerBean1.getCounselor().getBroker_mobile());
                } else {
                    intent.putExtra("userid", cusTomerBean1.getBroker().getBroker_mobile());
                }
                startActivity(intent);
                break;
            case R.id.all_phone:
                checkPhonePermission();
                break;
            case R.id.back:
                window.dismiss();
                break;
            case R.id.time:
                // TimeChoose is anchored to placeholder. The value is stored only when the user
                // confirms, converted by TimeUtils.getTime into mTime_stamp for the next send.
                final TimeChoose timeChoose = new TimeChoose(this, placeholder);
                timeChoose.setOnSureListener(new TimeChoose.OnSureListener() {
                    @Override
                    public void onSure() {
                        mTime_stamp = TimeUtils.getTime(timeChoose.getTime());
                    }
                });
                break;
            case R.id.tv_cui_ban:
                cuiBan();
                break;
            case R.id.tv_open:
                setOpen();
                break;
            case R.id.tv_tou_su:
                // The complaint screen receives the customer id as "buyer" and the source value
                // "2".
                Intent intent2 = new Intent(FClientDetailsActivity.this, ComplaintActivity.class);
                intent2.putExtra("buyer", "" + mBuyer_uid);
                intent2.putExtra("source","2");
                FClientDetailsActivity.this.startActivity(intent2);
                break;
        }
    }

    /**
     * Requests the customer's mobile. On success it shows the number, swaps tvOpen for the dial
     * icon, and posts a MobileParam with id and mobile on EventBus so subscribers can update their
     * copy. There is no onError override here.
     */
    private void setOpen(){
        // Uses its own map, so the contents of mParams are left untouched.
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("customer_id", mBuyer_uid);
        NetWork.json("v5/1123/android", params)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String json) {
                        // The response body is parsed with Gson here, while the details response
                        // is parsed with FastJsonUtils.
                        MobileBean mobileBean = new Gson().fromJson(json,MobileBean.class);
                        imagePhone.setVisibility(View.VISIBLE);
                        tvOpen.setVisibility(View.GONE);
                        dDetailsPhone.setText(""+mobileBean.getMobile());

                        MobileParam mobileParam = new MobileParam();
                        mobileParam.setMobile(""+mobileBean.getMobile());
                        mobileParam.setId(""+mBuyer_uid);
                        EventBus.getDefault().post(mobileParam);
                    }
                });
    }

    /**
     * Opens the dialer for the same party the chat targets: the counselor when is_counselor is
     * false, otherwise the broker. ACTION_DIAL fills in the number and leaves placing the call to
     * the user. Nothing happens if the details have not loaded.
     */
    private void checkPhonePermission() {
        PermissionUtils.newInstance().requestCallPermission(getRxPermissions(), new PermissionListener() {
            @Override
            public void onGranted() {

                if (cusTomerBean1 != null) {
                    String phone;
                    if (!cusTomerBean1.isIs_counselor()) {
                        phone = cusTomerBean1.getCounselor().getBroker_mobile();
                    } else {
                        phone = cusTomerBean1.getBroker().getBroker_mobile();
                    }
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onDined(boolean alreadyDined, Permission permission) {
                // A denied permission only shows a toast; the dial intent is not started.
                com.dorsarex.sevendoor.utilpakage.utils.ToastUtils.show("请开启电话权限后使用");
            }
        });
    }

    @Override
    public RxPermissions getRxPermissions() {
        return new RxPermissions(this);
    }

    /**
     * Sends an urge request for this customer, but only after the details have loaded. The
     * server's "msg" field is shown as a toast.
     */
    private void cuiBan() {
        if (cusTomerBean1 == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("buyer_uid", mBuyer_uid);
        params.put("type", " renovation");

        NetWork.json("v3/4066/android", params)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String json) {
                        // A body without a "msg" string throws JSONException, which is only
                        // printed, so the user sees no toast.
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            com.dorsarex.sevendoor.utilpakage.utils.ToastUtils.show(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only errors with a message are toasted, after the default handling in
                        // super.
                        if (e instanceof MsgException) {
                            com.dorsarex.sevendoor.utilpakage.utils.ToastUtils.show(e.getMessage());
                        }
                    }
                });
    }


    //拍照和选择图片后，都会回调这个方法
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 with REQUEST_CODE_SELECT appends the picked images, so repeated picks
        // add up. Result code 1005 with REQUEST_CODE_PREVIEW replaces the selection with the
        // preview's list, which drops any images deleted there. Other combinations and null data
        // are ignored. selImageList and adapter are created by the popup, which also starts these
        // requests.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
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
}
