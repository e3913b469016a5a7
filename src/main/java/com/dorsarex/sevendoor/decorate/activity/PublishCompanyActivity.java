/*
 * Drives one screen that both publishes a new renovation-company listing and edits an existing
 * one, depending on whether a CompanyParam arrives in the launch intent. Form values flow into the
 * bound mParam, logo and certificate images into two UploadNormalListAdapter grids, and advisers
 * into a drag-to-reorder RecyclerView that is filled through CounselorPresenter searches. A shared
 * text watcher plus image callbacks re-run isAll after each change to enable or disable the OK
 * button. In edit mode a deep copy taken at start is compared against the current values to set
 * the audit flag before PublishPresenterD submits. The back key goes through isBack so that a
 * partly filled form asks before closing.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.commonality.utils.Regular;
import com.dorsarex.sevendoor.databinding.DActivityPublishCompanyBinding;
import com.dorsarex.sevendoor.decorate.adapter.CounselorListAdapter;
import com.dorsarex.sevendoor.decorate.bean.CertificateEntity;
import com.dorsarex.sevendoor.decorate.bean.param.CompanyParam;
import com.dorsarex.sevendoor.decorate.bean.param.CounselorInfoEntity;
import com.dorsarex.sevendoor.decorate.bean.param.CounselorInfoParam;
import com.dorsarex.sevendoor.decorate.callback.CounselorCallback;
import com.dorsarex.sevendoor.decorate.callback.PublishCallbackD;
import com.dorsarex.sevendoor.decorate.callback.impl.CounselorCallbackImpl;
import com.dorsarex.sevendoor.decorate.callback.impl.PublishCallbackDImpl;
import com.dorsarex.sevendoor.decorate.dialog.SelectCommissionDialog;
import com.dorsarex.sevendoor.decorate.presenter.CounselorPresenter;
import com.dorsarex.sevendoor.decorate.presenter.PublishPresenterD;
import com.dorsarex.sevendoor.decorate.presenter.impl.CounselorPresenterImpl;
import com.dorsarex.sevendoor.decorate.presenter.impl.PublishPresenterDImpl;
import com.dorsarex.sevendoor.decorate.view.OnRecyclerItemClickListener;
import com.dorsarex.sevendoor.myself.pop.SimpleHintPop;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.adapter.UploadNormalListAdapter;
import com.dorsarex.sevendoor.publish.popupwindow.DeleteHintDialog;
import com.dorsarex.sevendoor.publish.popupwindow.PublishBackHintPop;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.CopyUtils;
import com.dorsarex.sevendoor.publish.util.MaxTextLengthFilter;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.view.ninegridimageview.PhotoDialogUtil;
import com.dorsarex.sevendoor.view.CustomGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 发布装修公司
 */
public class PublishCompanyActivity extends TitleActivity {
    /**
     * Injected by ButterKnife from the layout; these views are used in initViews, so binding must
     * have happened before onCreate calls it.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.company_logo_gv)
    CustomGridView mLogoGv;
    @BindView(R.id.company_certificate_gv)
    CustomGridView mCertificateGv;
    /**
     * Data-binding object for the layout added in onCreate; most other views are reached through
     * it rather than through injected fields.
     */
    private DActivityPublishCompanyBinding mBinding;

    private CounselorPresenter mCounselorPresenter;
    private PublishPresenterD mPublishPresenterD;

    private LocationChoose mLocationChoose;

    private ItemTouchHelper mItemTouchHelper;

    private UploadNormalListAdapter mLogoAdapter;
    private PhotoDialogUtil mLogoDialogUtil;
    private UploadNormalListAdapter mCertificateAdapter;
    private PhotoDialogUtil mCertificateDialogUtil;
    private CounselorListAdapter mAdapter;

    /**
     * Request codes handed to the two PhotoDialogUtil instances and matched again in
     * onActivityResult: the plain codes take a file from the dialog util, the _LOC codes take a
     * "select_result" string list.
     */
    private static final int IMAGE_CERTIFICATE = 6;
    private static final int IMAGE_CERTIFICATE_LOC = 7;
    private static final int IMAGE_LOGO = 8;
    private static final int IMAGE_LOGO_LOC = 9;

    /**
     * The object submitted to the presenter; null from the intent means publish mode, after which
     * onCreate replaces it with a fresh instance.
     */
    private CompanyParam mParam;
    /**
     * Intent key under which callers pass a Parcelable CompanyParam to open the screen in edit
     * mode.
     */
    public static final String EXTRA_PARAM = "entity";

    /**
     * 编辑前的原始参数, 用来判断是否有修改
     */
    private CompanyParam mOriginalParam;

    @Override
    protected boolean hasAddDispatchTouchEvent() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.d_activity_publish_company);
        mBinding = DataBindingUtil.bind(getAddView());
        // getParcelableExtra returns null when the key is absent, and that null is what selects
        // publish mode below.
        mParam = getIntent().getParcelableExtra(EXTRA_PARAM);
        mLogoAdapter = new UploadNormalListAdapter(this);
        mCertificateAdapter = new UploadNormalListAdapter(this);
        // mParam 为 null表示 发布状态
        mAdapter = new CounselorListAdapter(this, null, mParam == null);
        // The adapter above must be built before this branch, because mParam is overwritten with a
        // new object in the publish case and the mode flag would then always read as edit.
        if (mParam == null) {
            setTitleText("发布装修公司");
            mBinding.addConsultantHintTv.setText(R.string.publish_company_hint);
            mBinding.addConsultantLayout.setVisibility(View.VISIBLE);
            mBinding.okBtn.setText("完成");
            // A new empty param starts every field blank, so isAll keeps the button disabled and
            // isBack lets the user leave without a prompt.
            mParam = new CompanyParam();
            mParam.setType("publish");
        } else {
            // If the deep copy throws, mOriginalParam stays null and the OK handler skips the
            // audit-flag logic entirely instead of comparing.
            try {
                mOriginalParam = CopyUtils.deepCopy(this.mParam);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setTitleText("编辑装修公司");
            mBinding.addConsultantHintTv.setText(R.string.edit_company_edit);
            mBinding.addConsultantLayout.setVisibility(View.GONE);
            mParam.setType("edit");
            mBinding.okBtn.setText("完成并上线");
            // Region text is built by concatenating the three names with no separator; the region
            // check in isAll and isBack reads this view's text rather than the ids.
            mBinding.addressFsv.setValueText(mParam.getProvince_name() + mParam.getCity_name() + mParam.getArea_name());
            if (!TextUtils.isEmpty(mParam.getLogo())) {
                List<String> list = new ArrayList<>();
                list.add(mParam.getLogo());
                mLogoAdapter.upData(list);
            }
            if (!CommonUtil.isEmpty(mParam.getCertificate())) {
                List<String> list = new ArrayList<>();
                for (CertificateEntity c : mParam.getCertificate()) {
                    list.add(c.getInfo());
                }
                mCertificateAdapter.upData(list);
            }
            if (!CommonUtil.isEmpty(mParam.getAdviser())) {
                mAdapter.updateList(mParam.getAdviser());
            }
            // Commission is stored with its unit suffix; type "1" means yuan, otherwise percent.
            // For example "50元" becomes "50" in mParam and is shown again as "50元", so later
            // comparisons and the dialog work on the bare number.
            if ("1".equals(mParam.getCommission_type())) {
                mParam.setCommission(mParam.getCommission().replace("元", ""));
                mBinding.commissionFsv.setValueText(mParam.getCommission() + "元");
            } else {
                mParam.setCommission(mParam.getCommission().replace("%", ""));
                mBinding.commissionFsv.setValueText(mParam.getCommission() + "%");
            }
        }
        // Binding the param only after it is fully prepared means the layout never sees the null
        // or suffixed values.
        mBinding.setParam(mParam);
        initViews();
    }

    /**
     * The presenters take the callback fields declared further down; these are field initialisers,
     * so they already exist by the time onCreate reaches here.
     */
    private void initViews() {
        mCounselorPresenter = new CounselorPresenterImpl(this, counselorCallback);
        mPublishPresenterD = new PublishPresenterDImpl(this, publishCallbackD);
        mLocationChoose = new LocationChoose(getContext(), mBinding.addressFsv.getValueTextView(), getWindow());
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Certificates allow at most 3 images and the logo at most 1; the dialog is told the
        // remaining count so that a selection cannot exceed the adapter's limit.
        mCertificateDialogUtil = new PhotoDialogUtil(this, 5, IMAGE_CERTIFICATE, IMAGE_CERTIFICATE_LOC);
        mCertificateAdapter.setMax(3);
        mCertificateGv.setAdapter(mCertificateAdapter);
        mCertificateAdapter.setOnAddImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's current images and remaining slots are passed so the picker can
                // show what is already chosen; the result returns through onActivityResult with
                // IMAGE_CERTIFICATE or IMAGE_CERTIFICATE_LOC.
                mCertificateDialogUtil.show(((ArrayList<String>) mCertificateAdapter.getGalleryImage()),
                        mCertificateAdapter.getRemainingSelectCount());
            }
        });
        mCertificateAdapter.setOnDelItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Deleting a certificate can empty the list, which isAll treats as incomplete, so
                // the button state is recomputed.
                setButton();
            }
        });
        mLogoDialogUtil = new PhotoDialogUtil(this, 5, IMAGE_LOGO, IMAGE_LOGO_LOC);
        mLogoAdapter.setMax(1);
        mLogoGv.setAdapter(mLogoAdapter);
        mLogoAdapter.setOnAddImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLogoDialogUtil.show(((ArrayList<String>) mLogoAdapter.getGalleryImage()),
                        mLogoAdapter.getRemainingSelectCount());
            }
        });
        mLogoAdapter.setOnDelItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The logo is not required by isAll, but the state is refreshed anyway to keep
                // every image change on the same path.
                setButton();
            }
        });
        mBinding.noteEt.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Live counter against the 500-character cap set by the filter below, e.g. 12
                // characters shows "12/500".
                mBinding.countTv.setText(s.length() + "/500");
            }
        });
        // One shared watcher on every required text input, so any edit re-evaluates whether the OK
        // button may be enabled.
        mBinding.companyNameDifv.addTextWatcher(watcher);
        mBinding.addressFsv.addTextWatcher(watcher);
        mBinding.detailAddressTv.addTextWatcher(watcher);
        mBinding.contactNameDifv.addTextWatcher(watcher);
        mBinding.contactPhoneDifv.addTextWatcher(watcher);
        mBinding.commissionFsv.addTextWatcher(watcher);
        mBinding.returnCommissionEt.addTextChangedListener(watcher);
        mBinding.noteEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(), 500)});
        // Drag support is set up last, after the RecyclerView has its layout manager and adapter.
        setItemTouch();
    }

    /**
     * init拖拽
     */
    private void setItemTouch() {
        // The long-click listener reads mItemTouchHelper only when an event fires, which is after
        // the helper is assigned at the end of this method.
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                // 数据数量大于1则可选中拖拽
                if (mAdapter.getItemCount() > 1) {
                    // Dragging is started by hand because the callback disables the built-in
                    // long-press drag; a single adviser has nothing to reorder, so it is skipped.
                    mItemTouchHelper.startDrag(viewHolder);
                }
            }

        });
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            // Swipe flags are 0, so items can only be dragged; with the LinearLayoutManager set in
            // initViews only the vertical branch applies.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT |
                            ItemTouchHelper.RIGHT,
                            0);
                } else {
                    return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP, 0);
                }
            }

            // The dragged item is moved one step at a time by adjacent swaps so that the others
            // shift rather than trade places. For example [A,B,C] dragged from 0 to 2 becomes
            // [B,A,C] and then [B,C,A].
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mAdapter.getList(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mAdapter.getList(), i, i - 1);
                    }
                }
                // Only the move is announced here; a full rebind happens in clearView once the
                // drag ends.
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            // Highlights the row while it is being dragged; clearView undoes the highlight.
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    //设置选中item的视觉效果
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                // Rebinding everything after the drop refreshes any position-dependent content
                // that the piecewise notifyItemMoved calls left stale.
                mAdapter.notifyDataSetChanged();
            }

        };
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

    }

    /**
     * 设置button的可不可点击状态
     */
    private void setButton() {
        // The OK button is enabled only while isAll holds; every watcher, image callback and
        // adviser addition routes through here.
        if (isAll()) {
            mBinding.okBtn.setEnabled(true);
        } else {
            mBinding.okBtn.setEnabled(false);
        }
    }

    /**
     * 判断条件是否都有设置
     */
    private boolean isAll() {
        // 公司名称 区域 地址 联系人姓名 联系人电话 ,佣金比例 ,到访佣金,  公司证书
        if (TextUtils.isEmpty(mParam.getCompany_name())) {
            return false;
        }
        if (TextUtils.isEmpty(mBinding.addressFsv.getValueText())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getAddress())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getContact_name())) {
            return false;
        }
        // The phone must be non-empty and also pass Regular.isMobileNO, so a half-typed number
        // keeps the button disabled.
        if (TextUtils.isEmpty(mParam.getContact_phone()) || !Regular.isMobileNO(mParam.getContact_phone())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getCommission())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getArrive_amount())) {
            return false;
        }
        // Certificates are the last requirement; the logo and advisers are optional for enabling
        // the button.
        return !CommonUtil.isEmpty(mCertificateAdapter.getDate());
    }

    /**
     * 判断页面是不是刚进来, 退出无需弹pop?
     */
    private boolean isBack() {
        // 公司名称 区域 地址 联系人姓名 联系人电话 ,佣金比例 ,到访佣金, 顾问信息 公司证书 公司logo
        if (!TextUtils.isEmpty(mParam.getCompany_name())) {
            return false;
        }
        // Returns true only when every field, adviser list and image list is empty; a single
        // filled value, including values loaded for editing, makes autoFinish show the leave
        // prompt.
        if (!TextUtils.isEmpty(mBinding.addressFsv.getValueText())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getAddress())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getContact_name())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getContact_phone())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getCommission())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getArrive_amount())) {
            return false;
        }
        if (!CommonUtil.isEmpty(mAdapter.getList())) {
            return false;
        }
        if (!CommonUtil.isEmpty(mCertificateAdapter.getDate())) {
            return false;
        }
        return CommonUtil.isEmpty(mLogoAdapter.getDate());
    }

    /**
     * 判断是否有被修改
     */
    private boolean isModify() {
        // 公司名称 区域 地址 联系人姓名 联系人电话 ,佣金比例 ,到访佣金, 公司简介 公司logo 公司证书
        if (!mParam.getCompany_name().equals(mOriginalParam.getCompany_name())) {
            return true;
        }
        // Region is compared through the three ids, which the location picker writes into mParam,
        // rather than through the displayed text.
        if (!mParam.getProvince_id().equals(mOriginalParam.getProvince_id())) {
            return true;
        }
        if (!mParam.getCity_id().equals(mOriginalParam.getCity_id())) {
            return true;
        }
        if (!mParam.getArea_id().equals(mOriginalParam.getArea_id())) {
            return true;
        }
        if (!mParam.getAddress().equals(mOriginalParam.getAddress())) {
            return true;
        }
        if (!mParam.getContact_name().equals(mOriginalParam.getContact_name())) {
            return true;
        }
        if (!mParam.getContact_phone().equals(mOriginalParam.getContact_phone())) {
            return true;
        }
        if (!mParam.getCommission().equals(mOriginalParam.getCommission())) {
            return true;
        }
        if (!mParam.getCommission_type().equals(mOriginalParam.getCommission_type())) {
            return true;
        }
        if (mParam.getVisit_money() != mOriginalParam.getVisit_money()) {
            return true;
        }
        if (!mParam.getIntroduce().equals(mOriginalParam.getIntroduce())) {
            return true;
        }
        if (!mParam.getLogo_id().equals(mOriginalParam.getLogo_id())) {
            return true;
        }
        // An empty logo list and a null or empty original logo both normalise to "", so an
        // unchanged missing logo does not count as a change.
        List<String> logos = mLogoAdapter.getDate();
        String newLogo = CommonUtil.isEmpty(logos) ? "" : logos.get(0);
        if (!newLogo.equals(TextUtils.isEmpty(mOriginalParam.getLogo()) ? "" : mOriginalParam.getLogo())) {
            return true;
        }
        // Certificates count as changed when their number differs or when any path at the same
        // index differs from the original entry's info, so reordering alone also counts.
        List<String> certificates = mCertificateAdapter.getDate();
        int newCount = CommonUtil.isEmpty(certificates) ? 0 : certificates.size();
        int oldCount = CommonUtil.isEmpty(mOriginalParam.getCertificate()) ? 0 : mOriginalParam.getCertificate().size();
        if (newCount != oldCount) {
            return true;
        }
        for (int i = 0; i < oldCount; i++) {
            if (!certificates.get(i).equals(mOriginalParam.getCertificate().get(i).getInfo())) {
                return true;
            }
        }
        // A second check compares the certificate ids held in mParam against the original ids in
        // order.
        if (mParam.getCertificate().size() != mOriginalParam.getCertificate().size()) {
            return true;
        } else {
            for (int i = 0; i < mOriginalParam.getCertificate().size(); i++) {
                if (!mOriginalParam.getCertificate().get(i).getId().equals(mParam.getCertificate().get(i).getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否有修改了顾问的顺序
     */
    private boolean isCorrectOrder() {
        // With no original advisers there is no order to compare, so the order is treated as
        // unchanged.
        if (CommonUtil.isEmpty(mOriginalParam.getAdviser())) {
            return true;
        }
        // Walks the original list and compares broker uids at each index against mParam's adviser
        // list; the first mismatch means the order changed.
        for (int i = 0; i < mOriginalParam.getAdviser().size(); i++) {
            if (!mOriginalParam.getAdviser().get(i).getBroker_uid()
                    .equals(mParam.getAdviser().get(i).getBroker_uid())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Click handler for the form's tappable views, dispatched by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_consultant_tv:
                // 添加顾问
                String account = mBinding.phoneOrCodeEt.getText().toString();
                // A blank search field does nothing; a result arrives asynchronously in
                // counselorCallback.searchSuc.
                if (!TextUtils.isEmpty(account)) {
                    mCounselorPresenter.searchCounselor(account);
                }
                break;
            case R.id.address_fsv:
                // 地址选择
                hintKbTwo();
                // The keyboard is hidden first so it does not cover the picker; the chosen ids go
                // into mParam while LocationChoose fills the address view it was given, which
                // triggers the watcher.
                mLocationChoose.setOnSelectLocation(new LocationChoose.OnSelectLocation() {
                    @Override
                    public void onOkBtnClick(String provinceId, String cityId, String areaId) {
                        mParam.setProvince_id(provinceId);
                        mParam.setCity_id(cityId);
                        mParam.setArea_id(areaId);
                    }
                });
                mLocationChoose.showPop();
                break;
            case R.id.commission_fsv:
                // 佣金选择
                new SelectCommissionDialog(getContext(), mParam.getCommission_type(), mParam.getCommission()) {

                    // The dialog starts from the current type and bare value; the chosen amount is
                    // stored without a suffix and displayed with "元" for type "1" or "%"
                    // otherwise.
                    @Override
                    public void okOnClick(View view, String arg, String type) {
                        mParam.setCommission(arg);
                        mParam.setCommission_type(type);
                        if ("1".equals(type)) {
                            // 元
                            mBinding.commissionFsv.setValueText(arg + "元");
                        } else {
                            mBinding.commissionFsv.setValueText(arg + "%");
                        }
                    }
                }.show();
                break;
            case R.id.ok_btn:
                String imgId = "";
                // 如果有修改则变为待审核, 无修改且顾问顺序未变则为通过审核
                if (mOriginalParam != null) {
                    // Edit mode only: any field change sets is_audit to "0"; with no field change
                    // and the original adviser order kept, it is set to "1"; with only a
                    // reordering, is_audit keeps whatever value it already had.
                    if (isModify()) {
                        mParam.setIs_audit("0");
                    } else if (isCorrectOrder()) {
                        mParam.setIs_audit("1");
                    }
                }
                // Only the first logo path is sent, and an empty string when there is none.
                if (!CommonUtil.isEmpty(mLogoAdapter.getDate())) {
                    imgId = mLogoAdapter.getDate().get(0);
                }
                // The adapter's current, possibly reordered, adviser list replaces mParam's so the
                // submitted order matches the screen.
                if (!CommonUtil.isEmpty(mAdapter.getList())) {
                    mParam.setAdviser(mAdapter.getList());
                }
                final String logo = imgId;
                // Submission happens only after the user confirms in the dialog; publishCompanySuc
                // then decides where to go.
                DeleteHintDialog dialog = new DeleteHintDialog(getContext()) {
                    @Override
                    public void okViewClick() {
                        mPublishPresenterD.publishCompany(mParam, mCertificateAdapter.getDate(), logo);
                    }
                };
                dialog.setContent("是否确定完成编辑并提交审核?");
                dialog.show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回时, 检测是否已填写内容, 有则弹popwindow
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed here so that autoFinish can decide whether to ask
            // first.
            autoFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 自动结束此Activity
     */
    private void autoFinish() {
        // With any content entered, the pop is shown and the activity finishes only if the user
        // chooses to give up; otherwise it stays open.
        if (!isBack()) {
            final PublishBackHintPop pop = new PublishBackHintPop(getContext());
            pop.show();
            pop.setGiveUpOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * 输入监听
     */
    TextWatcherImpl watcher = new TextWatcherImpl() {
        // Field initialiser, so the watcher exists before initViews attaches it to the inputs.
        @Override
        public void afterTextChanged(Editable editable) {
            // 检测是否都填完了
            setButton();
        }
    };

    /**
     * 顾问搜索回调
     */
    CounselorCallback counselorCallback = new CounselorCallbackImpl() {

        // Fires after a successful adviser search; duplicates are detected by broker mobile number
        // against the advisers already in the list.
        @Override
        public void searchSuc(final CounselorInfoEntity entityD) {
            boolean canAdd = true;
            if (!CommonUtil.isEmpty(mAdapter.getList())) {
                for (CounselorInfoParam p : mAdapter.getList()) {
                    if (p.getBroker_mobile().equals(entityD.getBroker_mobile())) {
                        canAdd = false;
                        break;
                    }
                }
            }
            // Only a new adviser gets a confirmation pop; confirming copies uid, name and mobile
            // into a new CounselorInfoParam.
            if (canAdd) {
                // 确认是否添加该顾问
                mAddCounselorPop = new SimpleHintPop(getContext()) {
                    @Override
                    public void giveUpOnClick(View view) {
                        mAddCounselorPop.dismiss();
                    }

                    @Override
                    public void okOnClick(View view) {
                        To.toast("添加完成");
                        mAddCounselorPop.dismiss();
                        mBinding.phoneOrCodeEt.setText("");
                        CounselorInfoParam p = new CounselorInfoParam();
                        p.setBroker_uid(entityD.getBroker_uid());
                        p.setBroker_name(entityD.getBroker_name());
                        p.setBroker_mobile(entityD.getBroker_mobile());
                        // The entry is appended to the adapter's own list, so it is part of the
                        // list used for drag reordering and for submission.
                        mAdapter.getList().add(p);
                        mAdapter.notifyDataSetChanged();
                        setButton();
                    }
                }.setOkText("确定").setCancelText("取消")
                        .setContentText("确定添加" + entityD.getBroker_name() + "为装修顾问？");
                mAddCounselorPop.show();
            } else {
                To.toast("该顾问已加入公司");
            }
        }
    };

    /**
     * 发布/编辑回调
     */
    PublishCallbackD publishCallbackD = new PublishCallbackDImpl() {
        // A non-empty id means an existing company was edited, so the caller gets RESULT_OK;
        // otherwise the publish-success screen is opened. The activity finishes in both cases.
        @Override
        public void publishCompanySuc(Object o) {
            super.publishCompanySuc(o);
            if (!TextUtils.isEmpty(mParam.getId())) {
                setResult(RESULT_OK);
            } else {
                ReadyGo.readyGo(getContext(), CompanyPubSucActivity.class);
            }
            finish();
        }
    };
    /**
     * Held in a field because the anonymous pop's own handlers need a reference to dismiss it.
     */
    private SimpleHintPop mAddCounselorPop;

    /**
     * Only successful results are handled; the request code selects which adapter receives the
     * images and whether they come as a list or as the dialog util's file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMAGE_CERTIFICATE_LOC) {
                ArrayList<String> mExtra = data.getStringArrayListExtra("select_result");
                mCertificateAdapter.upData(mExtra);
            } else if (requestCode == IMAGE_CERTIFICATE) {
                // The file comes from the dialog util that started the request, so each request
                // code must be paired with its own util.
                File file = mCertificateDialogUtil.getFile();
                mCertificateAdapter.addCameraData(file.getAbsolutePath());
            } else if (requestCode == IMAGE_LOGO_LOC) {
                ArrayList<String> mExtra = data.getStringArrayListExtra("select_result");
                mLogoAdapter.upData(mExtra);
            } else if (requestCode == IMAGE_LOGO) {
                File file = mLogoDialogUtil.getFile();
                mLogoAdapter.addCameraData(file.getAbsolutePath());
            }
            // Any image change can complete or break the certificate requirement, so the button
            // state is recomputed.
            setButton();
        }
    }

    /**
     * 收起输入法
     */
    private void hintKbTwo() {
        // Hides the soft keyboard for the focused view; if nothing has focus, or the view has no
        // window token, nothing happens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
