/*
 * Shows one decoration company's details, loaded by id from the launching intent, and lets the
 * user open its profile pages, photos and cases, recommend it, share it, or manage it. Each
 * onResume and each successful edit or up/down change re-fetches the company and fills the views;
 * zhuangxResponse, bean and mdata hold that response for the click handlers. Until the first
 * response arrives they are null or empty, so the handlers check for that first. The current app
 * identity picks the title-bar style and which action buttons show. Changes go through a presenter
 * whose success callback triggers the re-fetch.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.AddCollectionParam;
import com.dorsarex.sevendoor.commonality.base.DelectCollectParams;
import com.dorsarex.sevendoor.commonality.base.ZhengXuiEntity1;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.Collect;
import com.dorsarex.sevendoor.commonality.utils.ImageOption;
import com.dorsarex.sevendoor.commonality.utils.ImageViewChange;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ShareUitls;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.decorate.activity.PublishCompanyActivity;
import com.dorsarex.sevendoor.decorate.bean.param.CompanyParam;
import com.dorsarex.sevendoor.decorate.callback.CompanyCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.CompanyCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.CompanyPresenter;
import com.dorsarex.sevendoor.decorate.presenter.impl.CompanyPresenterImpl;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.houses.activity.ImagePhotosActivity;
import com.dorsarex.sevendoor.myself.pop.ShareErweimaPop;
import com.dorsarex.sevendoor.publish.popupwindow.DeleteHintDialog;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 装修公司详情
 */
public class ZhuangxiuDetailsInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read in initViews: when true, the edit/online button row is shown whatever setActivityTheme
     * chose.
     */
    public static final String EXTRA_IS_MY_PUBLISH = "is_my_publish";
    /**
     * Read in onCreate: when true, the button that opens the list of decoration companies is made
     * visible.
     */
    public static final String EXTRA_IS_SHOW_MORE = "is_show_more";

    @BindView(R.id.thumb)
    CircleImageView mThumb;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.text_visit_money)
    TextView mTextVisitMoney;
    @BindView(R.id.text_finish_commission)
    TextView mTextFinishCommission;
    @BindView(R.id.text_recommend_count)
    TextView mTextRecommendCount;
    @BindView(R.id.commission)
    TextView mCommission;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.imageView11)
    ImageView mImageView11;
    @BindView(R.id.fangan)
    NoScrollListview mFangan;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;

    /**
     * Whole parsed response from the last fetch; null until the first fetch succeeds, which is why
     * every handler that reads it checks for null first.
     */
    ZhengXuiEntity1.DataBean zhuangxResponse;
    @BindView(R.id.bg_layout)
    View mBgTitleLayout;
    @BindView(R.id.goback)
    ImageView mGoback;
    @BindView(R.id.ll_jianjie)
    LinearLayout mLlJianjie;
    /**
     * Company id taken from the "commpy_id" extra (0 when absent); sent as the fetch id and passed
     * on to the recommend screen and the share link.
     */
    private int commpyId;
    @BindView(R.id.zhengshu)
    LinearLayout mZhengshu;
    @BindView(R.id.gongshang)
    LinearLayout mGongshang;
    @BindView(R.id.sejifangan)
    LinearLayout mSejifangan;
    @BindView(R.id.text_rule)
    TextView mTextRule;
    @BindView(R.id.more_zhuangxiu)
    ImageView moreZhuangxiu;
    @BindView(R.id.identity_tv)
    TextView mVerifyStatusTv;
    @BindView(R.id.edit_btn)
    View mEditView;
    @BindView(R.id.online_btn)
    Button mOnlineView;
    @BindView(R.id.decorate_btn_layout)
    View mDecorateBtnLayout;
    @BindView(R.id.btn_tuijian)
    Button mBtnTuijian;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Request code for the edit screen; onActivityResult matches it to decide whether to re-fetch.
     */
    private static final int REQUEST_EDIT_CODE = 0x1a7;
    /**
     * Created in initViews with the callback field below, whose success handlers re-fetch the
     * data.
     */
    private CompanyPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuangxiu_details_info);
        // Binding must come before setActivityTheme, which writes to the bound views.
        ButterKnife.bind(this);
        setActivityTheme();
        StatusBarUtil.setTransparentForImageView(this, null);
        Utils.setStatusBar((ImageView) findViewById(R.id.status_bar_img), this);
        mThumb.setFocusable(true);
        mThumb.setFocusableInTouchMode(true);
        // Gives initial focus to the logo view at the top of the screen.
        mThumb.requestFocus();
        commpyId = getIntent().getIntExtra("commpy_id", 0);
        if (getIntent().getBooleanExtra(EXTRA_IS_SHOW_MORE, false)) {
            moreZhuangxiu.setVisibility(View.VISIBLE);
        }
        mTvTitle.setText("公司详情");
        // Hidden after setActivityTheme has set its icon, so its share click case can't fire while
        // it stays hidden.
        mImageView11.setVisibility(View.GONE);
        // Runs after setActivityTheme, so its visibility choice for the button row wins. Example:
        // identity is decorate (row shown) but EXTRA_IS_MY_PUBLISH is false, so the row ends up
        // hidden.
        initViews();
        setListener();
    }

    private void initViews() {
        // The callback field is set by its initializer when the object is built, before onCreate,
        // so it is not null here.
        mPresenter = new CompanyPresenterImpl(this, callback);
        if (getIntent().getBooleanExtra(EXTRA_IS_MY_PUBLISH, false)) {
            mDecorateBtnLayout.setVisibility(View.VISIBLE);
        } else {
            mDecorateBtnLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Decorate and finance identities get a light title bar with dark icons, the review-status
     * label and the edit/online row, and no recommend button. Every other identity gets the
     * opposite. The collection icon is hidden in both branches.
     */
    private void setActivityTheme() {
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE
                || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            mIvCollection.setVisibility(View.GONE);
            mVerifyStatusTv.setVisibility(View.VISIBLE);
            mDecorateBtnLayout.setVisibility(View.VISIBLE);
            mBtnTuijian.setVisibility(View.GONE);
            mGoback.setImageResource(R.mipmap.black_title_back);
            mGoback.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mBgTitleLayout.setBackgroundColor(getResources().getColor(R.color.decorate_title_color));
            mImageView11.setImageResource(R.mipmap.decorate_share);
            mTvTitle.setTextColor(getResources().getColor(R.color.text_333));
        } else {
            mIvCollection.setVisibility(View.GONE);
            mVerifyStatusTv.setVisibility(View.GONE);
            mDecorateBtnLayout.setVisibility(View.GONE);
            mBtnTuijian.setVisibility(View.VISIBLE);
            mGoback.setImageResource(R.mipmap.white_back);
            mBgTitleLayout.setBackgroundResource(R.mipmap.invalid_name);
            mImageView11.setImageResource(R.mipmap.share_white);
            mTvTitle.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also does the first load, and re-fetches whenever the user returns from another screen,
        // so changes made there show.
        requestNetData();
    }

    /**
     * Sends the id as a string, parses the reply with Gson into the whole-response bean, keeps its
     * company part in bean, and fills the views. The status code picks both labels: 2 or 0 is in
     * review, 3 offers take-down, -3 offers put-up, and any other code (e.g. -1) is shown as
     * failed.
     */
    private void requestNetData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", String.valueOf(commpyId));

        NetWork.json("v3/3012/android", map).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                zhuangxResponse = new Gson().fromJson(s, ZhengXuiEntity1.DataBean.class);
                // The company part is kept separately because the click handlers and goEdit read
                // it directly.
                bean = zhuangxResponse.getList();
                mTextVisitMoney.setText(zhuangxResponse.getList().getVisit_money() + "");
                mTextFinishCommission.setText(zhuangxResponse.getList().getFinish_commission() + "");
                mTextRecommendCount.setText(zhuangxResponse.getList().getRecommend_count() + "");
                mCompanyName.setText(zhuangxResponse.getList().getCompany_name());
                ImageLoader.getInstance().displayImage(zhuangxResponse.getList().getLogo() + "", mThumb, ImageOption.getListOptions());
                mCommission.setText(zhuangxResponse.getList().getCommission());
                mAddress.setText(zhuangxResponse.getList().getAddress());
                // Sets the collection icon from is_favorite even though both theme branches keep
                // the icon hidden.
                ImageViewChange.getInstance().collectdecoratechang(ZhuangxiuDetailsInfoActivity.this, mIvCollection, zhuangxResponse.getIs_favorite());
                // The adapter is replaced only for a non-empty list. An empty list leaves mdata
                // and the earlier adapter as they were.
                if (zhuangxResponse.getDecoration_styel_list().size() > 0) {
                    mdata = zhuangxResponse.getDecoration_styel_list();
                    mFangan.setAdapter(new ZhuangxiuAdapter(ZhuangxiuDetailsInfoActivity.this, mdata));
                }

                if (zhuangxResponse.getStatus().getCode() == 2 || zhuangxResponse.getStatus().getCode() == 0) {
                    //审核中
                    mVerifyStatusTv.setText("审核中");
                    mVerifyStatusTv.setBackgroundResource(R.drawable.green_samll_radio);
                    mOnlineView.setText("审核中");
                    mOnlineView.setBackgroundResource(R.drawable.gray_solid_aaa);
                } else if (zhuangxResponse.getStatus().getCode() == 3) {
                    // For 3 and -3 the label comes from the server's code name instead of a fixed
                    // string.
                    mVerifyStatusTv.setText(zhuangxResponse.getStatus().getCodeName());
                    mVerifyStatusTv.setBackgroundResource(R.drawable.green_samll_radio);
                    mOnlineView.setText("下架");
                    mOnlineView.setBackgroundResource(R.drawable.green_samll_radio);
                } else if (zhuangxResponse.getStatus().getCode() == -3) {
                    mVerifyStatusTv.setText(zhuangxResponse.getStatus().getCodeName());
                    mVerifyStatusTv.setBackgroundResource(R.drawable.green_samll_radio);
                    mOnlineView.setText("上架");
                    mOnlineView.setBackgroundResource(R.drawable.green_samll_radio);
                } else {
                    mVerifyStatusTv.setText("审核失败");
                    mVerifyStatusTv.setBackgroundResource(R.drawable.gray_solid_aaa);
                    mOnlineView.setText("审核失败");
                    mOnlineView.setBackgroundResource(R.drawable.gray_solid_aaa);
                }

                // TextUtils.isEmpty treats null as empty too, so a missing rule also hides the
                // rule link and its arrow.
                if (TextUtils.isEmpty(bean.getCommission_rule())) {
                    findViewById(R.id.rule_arrow_iv).setVisibility(View.GONE);
                    mTextRule.setVisibility(View.GONE);
                } else {
                    findViewById(R.id.rule_arrow_iv).setVisibility(View.VISIBLE);
                    mTextRule.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Most views send clicks to this activity's onClick switch. The case list and the rule text
     * get their own listeners.
     */
    private void setListener() {
        mLlJianjie.setOnClickListener(this);
        mZhengshu.setOnClickListener(this);
        mGongshang.setOnClickListener(this);
        mGoback.setOnClickListener(this);
        mIvCollection.setOnClickListener(this);

        mImageView11.setOnClickListener(this);
        mGoback.setOnClickListener(this);
        mBtnTuijian.setOnClickListener(this);
        moreZhuangxiu.setOnClickListener(this);
        mFangan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds two parallel lists from the clicked case, image URLs and their
                // descriptions, so index i in one matches index i in the other in the gallery
                // screen.
                ArrayList<String> list = new ArrayList<>();
                ArrayList<String> Sublist = new ArrayList<>();
                Intent intent = new Intent(ZhuangxiuDetailsInfoActivity.this, ImagePhotosActivity.class);
                // position indexes mdata, the same list that backs the adapter set in
                // requestNetData.
                for (int index = 0; index < mdata.get(position).getData().size(); index++) {
                    list.add(mdata.get(position).getData().get(index).getImg().getUrl());
                    Sublist.add(mdata.get(position).getData().get(index).getDesc());
                }
                intent.putStringArrayListExtra("imageshow", list);
                intent.putExtra("sub_titles", mdata.get(position).getTitle());
                intent.putExtra("title", "案例详情");
                intent.putStringArrayListExtra("desc", Sublist);
                startActivity(intent);
            }

        });

        mTextRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is null until the first response arrives, so taps before that do nothing.
                if (null != bean) {
                    Intent intent = new Intent(ZhuangxiuDetailsInfoActivity.this, DecorateHtmlActivity.class);
                    // Same HTML screen as the profile and certificate links; only the "type" extra
                    // differs.
                    intent.putExtra("type", "commission-rules");
                    intent.putExtra("companyId", bean.getId());
                    startActivity(intent);
                }
            }
        });

        mEditView.setOnClickListener(this);
        mOnlineView.setOnClickListener(this);
    }

    /**
     * Company part of the last response. It is passed to the edit screen as a Parcelable and read
     * by most click cases.
     */
    CompanyParam bean;
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.edit_btn:
                // isAuditing shows its own notice and blocks editing while the company is in
                // review (code 2 or 0).
                if (zhuangxResponse != null && !isAuditing()) {
                    //编辑装修公司
                    goEdit();
                }
                break;
            //上、下架
            case R.id.online_btn:
                // isAuditing shows its own dialog when it returns true, so nothing more happens
                // here then. It reads zhuangxResponse, so these buttons do nothing until a response
                // has arrived.
                if (zhuangxResponse != null && !isAuditing()) {
                    // Codes -2 and -1 are review failures. The dialog offers re-editing instead,
                    // and the return keeps the up/down dialogs below from showing.
                    if (zhuangxResponse.getStatus().getCode() == -2
                            || zhuangxResponse.getStatus().getCode() == -1) {
                        DeleteHintDialog dialog = new DeleteHintDialog(getContext()) {
                            @Override
                            public void okViewClick() {
                                dismiss();
                                goEdit();
                            }
                        };
                        dialog.setContent(getString(R.string.audit_failure));
                        dialog.setOkText("重新编辑");
                        dialog.show();
                        return;
                    }
                    // is_show "1" means the company is listed, so confirming takes it down. Any
                    // other value, null included, offers to submit it for listing. On success the
                    // presenter callback re-fetches.
                    if ("1".equals(zhuangxResponse.getList().getIs_show())) {
                        DeleteHintDialog dialog = new DeleteHintDialog(getContext()) {
                            @Override
                            public void okViewClick() {
                                mPresenter.companyDown(zhuangxResponse.getList().getId());
                            }
                        };
                        dialog.setContent("确认下线此装修公司？");
                        dialog.show();
                    } else {
                        DeleteHintDialog dialog = new DeleteHintDialog(getContext()) {
                            @Override
                            public void okViewClick() {
                                mPresenter.companyUp(zhuangxResponse.getList().getId());
                            }
                        };

                        dialog.setContent("装修公司上线需要审核，审核成功后将自动上架，是否提交上线审核？");
                        dialog.show();
                    }
                }
                break;
            case R.id.btn_tuijian:
                if (zhuangxResponse != null) {
                    intent = new Intent(ZhuangxiuDetailsInfoActivity.this, RecommendZhyangXiu.class);
                    // The recommend screen gets the company id plus contact details from the
                    // response, with type 1.
                    intent.putExtra("commpyId", commpyId);
                    intent.putExtra("contact_name", zhuangxResponse.getList().getContact_name());
                    intent.putExtra("contact_phone", zhuangxResponse.getList().getContact_phone());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;

            case R.id.goback:
                finish();
                break;

            //看更多的装修公司
            case R.id.more_zhuangxiu:
                intent = new Intent(ZhuangxiuDetailsInfoActivity.this, DecorateActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_collection:
                if (zhuangxResponse != null) {
                    // Only 0 and 1 are handled. The flag and icon flip right away, without waiting
                    // for the add or delete request to answer. Both requests use object type 5.
                    if (zhuangxResponse.getIs_favorite() == 0) {
                        AddCollectionParam param = new AddCollectionParam();
                        // 设置收藏的id  object_id
                        param.setObject_id(Integer.valueOf(bean.getId()));
                        param.setType(5);
                        Collect.getInstance().http("v3/3115/android",
                                PreferencesUtils.getString(ZhuangxiuDetailsInfoActivity.this, "app_id", ""),
                                param.toString(), ZhuangxiuDetailsInfoActivity.this);
                        zhuangxResponse.setIs_favorite(1);
                        ImageViewChange.getInstance().collectdecoratechang(this, mIvCollection, zhuangxResponse.getIs_favorite());
                    } else if (zhuangxResponse.getIs_favorite() == 1) {
                        delect_collect(Integer.valueOf(bean.getId()));
                        zhuangxResponse.setIs_favorite(0);
                        ImageViewChange.getInstance().collectdecoratechang(this, mIvCollection, zhuangxResponse.getIs_favorite());
                    }
                }
                break;
            case R.id.imageView11:
                if (null != bean) {
                    // Builds the share link from commpyId and the stored broker_uid, with the
                    // company name and logo as title and image.
                    new ShareErweimaPop(this,
                            "http://wx.share.example/#/decoration-detail/" + commpyId + "?uid=" + PreferencesUtils.getString(this, "broker_uid"),
                            bean.getCompany_name(),
                            "别说我没告诉你，有位少侠在示例平台发现了一个优质装修公司，被我发现了，快来围观吧~",
                            "" + bean.getLogo(), "decorate").show(mImageView11);
                }
                break;
            case R.id.zhengshu:
                if (null != bean) {
                    intent = new Intent(this, DecorateHtmlActivity.class);
                    intent.putExtra("type", "certificate");
                    intent.putExtra("companyId", bean.getId());
                    startActivity(intent);
                }
                break;
            case R.id.gongshang:
                if (null != bean) {
                    intent = new Intent(this, ImagePhotosActivity.class);
                    ArrayList<String> list = new ArrayList<>();
                    // Copies the office-environment image list, allowing for null. With no images
                    // it shows a toast instead of opening an empty gallery.
                    if (null != bean.getOffice_env() && bean.getOffice_env().size() > 0) {
                        for (int i = 0; i < bean.getOffice_env().size(); i++) {
                            list.add(bean.getOffice_env().get(i));
                        }
                    }
                    intent.putExtra("tag", "tag");
                    intent.putStringArrayListExtra("imageshow", list);
                    if (list.size() > 0) {
                        startActivity(intent);
                    } else {
                        To.toast("当前公司无办公环境图片");
                    }
                }
                break;
            case R.id.ll_jianjie:
                // Opens the shared HTML screen with type "decoration" for this company.
                if (null != bean) {
                    intent = new Intent(this, DecorateHtmlActivity.class);
                    intent.putExtra("type", "decoration");
                    intent.putExtra("companyId", bean.getId());
                    startActivity(intent);
                }
                break;
        }

    }


    /**
     * 跳转编辑或者查看
     */
    private void goEdit() {
        // The edit screen gets the current bean under "entity". A RESULT_OK return with
        // REQUEST_EDIT_CODE re-fetches in onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putParcelable("entity", bean);
        ReadyGo.readyGoForResult(this, PublishCompanyActivity.class, REQUEST_EDIT_CODE, bundle);
    }

    /**
     * 判断是否审核中（审核中不可编辑，弹出提示）
     */
    private boolean isAuditing() {
        // Needs zhuangxResponse to be non-null; callers check first. Codes 2 and 0 match the
        // in-review branch in requestNetData. It shows the notice and returns true so the caller
        // stops.
        if (zhuangxResponse.getStatus().getCode() == 2
                || zhuangxResponse.getStatus().getCode() == 0) {
            DeleteHintDialog dialog = new DeleteHintDialog(getContext()) {
                @Override
                public void okViewClick() {
                    dismiss();
                }
            };
            dialog.setContent(getString(R.string.audit_hint));
            dialog.show();
            return true;
        }
        return false;
    }

    /**
     * Up and down success both re-fetch, so the status label and online button text follow the
     * server's new state.
     */
    CompanyCallback callback = new CompanyCallbackImpl() {
        @Override
        public void upSuc(String msg) {
            super.upSuc(msg);
            requestNetData();
        }

        @Override
        public void downSuc(String msg) {
            super.downSuc(msg);
            requestNetData();
        }

    };

    /**
     * Removes this company from favorites with object type 5, the same type used when adding. The
     * stored app_id is sent as a bearer token.
     */
    private void delect_collect(int id) {
        DelectCollectParams params = new DelectCollectParams();
        params.setObject_id(id);
        params.setObject_type(5);

        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3039/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // Only a "100000" status shows the removal toast. Other statuses show
                            // nothing, and malformed JSON only prints a stack trace.
                            if (object.getString("status").equals("100000")) {
                                ToastMessage.showToast(ZhuangxiuDetailsInfoActivity.this, "取消收藏");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share helper first, whatever the request code, before the edit
        // result is checked.
        ShareUitls.getInstance().umengback(this, requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_CODE && resultCode == RESULT_OK) {//编辑返回后刷新界面
            requestNetData();
        }
    }

    /**
     * Cases shown in the list. Starts empty and is replaced only when a response holds a non-empty
     * list; the item click handler indexes it by position.
     */
    List<ZhengXuiEntity1.DataBean.DecorationStyelListBean> mdata = new ArrayList<>();

}
