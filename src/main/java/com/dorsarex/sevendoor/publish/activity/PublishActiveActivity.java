/*
 * Form screen for publishing a new activity or editing one passed in as an ActiveParam extra. The
 * param is bound into the layout and updated as the user types, picks start and end times and
 * chooses a region; after each change setButton re-runs isAll so submit is enabled only when all
 * required fields and a cover are set. The cover passes through a clip screen before it reaches
 * the adapter, while other images go straight in. On submit, cover plus other images go to the
 * presenter, which publishes when the param has no id and modifies otherwise. Back presses first
 * dismiss an open picker, then ask for confirmation unless isBack finds the form empty.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.databinding.ActivityPublishActiveBinding;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.adapter.UploadHouseListAdapter;
import com.dorsarex.sevendoor.publish.callback.PublishCallback;
import com.dorsarex.sevendoor.publish.callback.impl.PublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;
import com.dorsarex.sevendoor.publish.entity.param.ActiveParam;
import com.dorsarex.sevendoor.publish.popupwindow.PublishBackHintPop;
import com.dorsarex.sevendoor.publish.presenter.PublishPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.PublishPresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.MaxTextLengthFilter;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.util.TimeDialog;
import com.dorsarex.sevendoor.publish.view.EditTextSliding;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;
import com.dorsarex.sevendoor.publish.view.ninegridimageview.PhotoDialogUtil;
import com.dorsarex.sevendoor.utilpakage.utils.DateUtil;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.CustomGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 类描述：发布活动
 */

public class PublishActiveActivity extends TitleActivity {
    /**
     * Intent extra key for an existing ActiveParam to edit; without it the form starts from a new
     * empty param.
     */
    public static final String EXTRA_ENTITY = "entity";
    /**
     * Request codes for the cover and extra images, each from the dialog's file or from a gallery
     * selection, plus one for the clip screen returning the cropped cover; they must all differ
     * because onActivityResult dispatches on them.
     */
    private final int IMAGE_ACTIVE_COVER = 0X01;//活动封面
    private final int IMAGE_ACTIVE_COVER_LOC = 0X02; //活动封面 从图库选择
    private final int IMAGE_ACTIVE = 0X03;//活动图片
    private final int IMAGE_ACTIVE_LOC = 0X04;//对应activity选择图片
    private final int IMAGE_ACTIVE_COVER_CLIIP = 0X05;//剪切返回
    private ActivityPublishActiveBinding mBinding;
    /**
     * Single form state: bound into the layout, changed by listeners and pickers, and sent as is
     * on submit.
     */
    private ActiveParam mParam;
    private LocationChoose mLocationChoose;
    /**
     * Assigned from the active_grid view by PublishActiveActivity_ViewBinding.
     */
    @BindView(R.id.active_grid)
    CustomGridView mActiveGridView;
    /**
     * Keeps the cover apart from the other images; isAll needs the cover, and isBack treats either
     * as unsaved input.
     */
    private UploadHouseListAdapter mActiveAdapter;
    private TimeDialog mStartDialog;
    private TimeDialog mEndDialog;
    private PhotoDialogUtil mActiveDialogUtil;
    private PhotoDialogUtil mCoverDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_publish_active, "发布活动");
        // Binds to the view addView just inflated, so addView must come first.
        mBinding = DataBindingUtil.bind(getAddView());
        mParam = getIntent().getParcelableExtra(EXTRA_ENTITY);
        mActiveAdapter = new UploadHouseListAdapter(getContext());
        //判断参数类型 填充数据
        if (mParam == null) {
            mParam = new ActiveParam();
            PublishScrollView scrollView = (PublishScrollView) findViewById(R.id.scrollView);
            // Only a new form initialises the scroll view with this activity; edit mode skips it.
            scrollView.init(this);
        } else {
            // In edit mode the address is replaced by the address-only value before binding, so
            // the address field shows that value.
            mParam.setAddress(mParam.getAddress_only());
            // Region label joins province, city and area with no separator, e.g. A, B and C show
            // as ABC.
            String pro = mParam.getPro() + mParam.getCity() + mParam.getArea();
            mBinding.addressFsv.setValueText(pro);
            // The first image URL becomes the cover and the rest the extra images; e.g. three URLs
            // give one cover and a list of two.
            if (!CommonUtil.isEmpty(mParam.getImages_id())) {
                mActiveAdapter.setCover(mParam.getImage_url_arr().get(0));
                if (mParam.getImages_id().size() > 1) {
                    // Copies the URL list before removing the cover so the param's own list keeps
                    // every entry.
                    List<String> dataList = new ArrayList<String>(mParam.getImage_url_arr());
                    dataList.remove(0);
                    mActiveAdapter.upData(dataList);
                }
            }
        }
        // Binding comes after the edit-mode adjustments so the layout shows the adjusted values.
        mBinding.setParam(mParam);
        initViews();
    }


    private void initViews() {
        // The title back button goes through the same confirmation as the hardware back key.
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View back) {
                autoFinish();
            }
        });

        TextView textView = (TextView) findViewById(R.id.publish_hint_tv);
        textView.setText(R.string.publish_activity_hint);

        // Separate dialogs for cover and extra images, each with its own pair of request codes
        // that onActivityResult matches.
        mCoverDialogUtil = new PhotoDialogUtil(this, 1, IMAGE_ACTIVE_COVER, IMAGE_ACTIVE_COVER_LOC);
        mActiveDialogUtil = new PhotoDialogUtil(this, 2, IMAGE_ACTIVE, IMAGE_ACTIVE_LOC);
        mActiveAdapter.setMax(2);
        mActiveAdapter.setLastPhoto(R.mipmap.add_picture);
        mActiveGridView.setAdapter(mActiveAdapter);

        mActiveAdapter.setOnAddImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the dialog the images already chosen and the adapter's remaining count.
                mActiveDialogUtil.show((ArrayList<String>) mActiveAdapter.getGalleryImage(), mActiveAdapter.getRemainingSelectCount());
            }
        });
        mActiveAdapter.setCoverOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCoverDialogUtil.show();
            }
        });
        // A deletion changes the image count, so both the submit state and the add-tile icon are
        // refreshed.
        mActiveAdapter.setImageDelItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setButton();
                setAdapterLastPhoto();
            }
        });

        // Every text field shares one watcher, so any edit re-evaluates the submit button.
        mBinding.nameDifv.addTextWatcher(watcher);
        mBinding.companyDifv.addTextWatcher(watcher);
        mBinding.addressFsv.addTextWatcher(watcher);
        mBinding.contentEt.addTextChangedListener(watcher);
        mBinding.contactNameDifv.addTextWatcher(watcher);
        mBinding.contactMobileDifv.addTextWatcher(watcher);
        // Content is capped at 200 characters through MaxTextLengthFilter.
        mBinding.contentEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(this, 200)});
        mBinding.contentEt.setOnTouchListener(new EditTextSliding());
        // The location picker is given the address field's value view along with the window.
        mLocationChoose = new LocationChoose(getContext(), mBinding.addressFsv.getValueTextView(), getWindow());
        //日期选择器
        mStartDialog = new TimeDialog(this, 2);
        // The start and end pickers write into time and stop_at respectively, both formatted with
        // FORMAT_YMDHM, then refresh the submit button.
        mStartDialog.setListener(start);
        mEndDialog = new TimeDialog(this, 2);
        mEndDialog.setListener(end);

        // Losing focus only shows a warning toast; isAll separately keeps submit disabled until
        // name and company pass the same 2-character check.
        mBinding.nameDifv.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //hasFocus 获取焦点 false 失去焦点
                if (!hasFocus) {
                    if (!CommonUtil.validationStrLen(mParam.getName(), 2)) {
                        ToastUtils.show("主题最少输入2个字");
                    }
                }
            }
        });

        mBinding.companyDifv.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //hasFocus 获取焦点 false 失去焦点
                if (!hasFocus) {
                    if (!CommonUtil.validationStrLen(mParam.getCompany(), 2)) {
                        ToastUtils.show("主办单位最少输入两个字");
                    }
                }
            }
        });


    }

    TextWatcherImpl watcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable s) {
            setButton();
        }
    };

    /**
     * Called after every change that can affect isAll: text edits, time picks, image results and
     * deletions.
     */
    private void setButton() {
        if (isAll()) {
            mBinding.okBtn.setEnabled(true);
        } else {
            mBinding.okBtn.setEnabled(false);
        }
    }

    TimePickerView.OnTimeSelectListener start = new TimePickerView.OnTimeSelectListener() {

        @Override
        public void onTimeSelect(Date date, View v) {//选中事件回调
            String time = DateUtil.date2Str(date, DateUtil.FORMAT_YMDHM);
            mParam.setTime(time);
            setButton();
        }
    };

    TimePickerView.OnTimeSelectListener end = new TimePickerView.OnTimeSelectListener() {

        @Override
        public void onTimeSelect(Date date, View v) {//选中事件回调
            String time = DateUtil.date2Str(date, DateUtil.FORMAT_YMDHM);
            mParam.setStop_at(time);
            setButton();
        }
    };

    /**
     * Required: name and company passing validationStrLen with 2, start time, province id, end
     * time, contact name, contact mobile and a cover; address, content and extra images are not
     * checked. Returns false at the first missing field.
     */
    public boolean isAll() {
        if (TextUtils.isEmpty(mParam.getName()) ||
                !CommonUtil.validationStrLen(mParam.getName(), 2)) {
            //请输入活动主题
            return false;
        }
        if (TextUtils.isEmpty(mParam.getCompany()) ||
                !CommonUtil.validationStrLen(mParam.getCompany(), 2)) {
            //请输入主办单位
            return false;
        }

        if (TextUtils.isEmpty(mParam.getTime())) {
            //请选择活动开始时间
            return false;
        }

        // The region counts as chosen once a province id is set; city and area ids are not
        // checked.
        if (TextUtils.isEmpty(mParam.getPro_id())) {
            //请选择所在地区
            return false;
        }

        if (TextUtils.isEmpty(mParam.getStop_at())) {
            // 请选择活动截止日期
            return false;
        }
        if (TextUtils.isEmpty(mParam.getContact_name())) {
            //请输入联系人;
            return false;
        }

        if (TextUtils.isEmpty(mParam.getContact_mobile())) {
            // 请输入联系电话;
            return false;
        }

        if (TextUtils.isEmpty(mActiveAdapter.getCover())) {
            //请选择活动封面图
            return false;
        }
        return true;
    }

    /**
     * Mirror check for leaving: true only if every field, including address and content, the cover
     * and the extra image list, is empty, so the screen may close without asking.
     */
    public boolean isBack() {
        if (!TextUtils.isEmpty(mParam.getName())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getCompany())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getTime())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getPro_id())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getAddress())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getContent())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getStop_at())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getContact_name())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getContact_mobile())) {
            return false;
        }
        if (!TextUtils.isEmpty(mActiveAdapter.getCover())) {
            return false;
        }
        if (!CommonUtil.isEmpty(mActiveAdapter.getDate())) {
            return false;
        }
        return true;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.active_time_fsv) {
            mStartDialog.show();
        } else if (id == R.id.active_end_time_fsv) {
            mEndDialog.show();
        } else if (id == R.id.address_fsv) {
            // The listener is registered again on each open, and the chosen province, city and
            // zone ids go straight into the param.
            mLocationChoose.setOnSelectLocation(new LocationChoose.OnSelectLocation() {
                @Override
                public void onOkBtnClick(String province_id, String city_id, String zone_id) {
                    mParam.setPro_id(province_id);
                    mParam.setCity_id(city_id);
                    mParam.setArea_id(zone_id);
                }
            });
            mLocationChoose.showPop();
        } else if (id == R.id.ok_btn) {
            Utils.count(getContext(), "release_activityrelease");
            // Cover goes first and extra images follow, the same order edit mode uses when it
            // splits image_url_arr into cover and rest.
            List<String> dataList = new ArrayList<String>();
            dataList.add(mActiveAdapter.getCover());
            if (!CommonUtil.isEmpty(mActiveAdapter.getDate())) {
                dataList.addAll(mActiveAdapter.getDate());
            }
            // A new presenter for each submit, reporting back through callback.
            PublishPresenter presenter = new PublishPresenterImpl(this, callback);
            // An empty id means publish a new activity; otherwise the existing one is modified.
            if (TextUtils.isEmpty(mParam.getId())) {
                presenter.publishActive(mParam, dataList);
            } else {
                presenter.modifyActivity(mParam, dataList);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: one press closes an open picker, and a press with none open
        // goes through autoFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isShowingAndAutoDismiss()) {
                autoFinish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes at most one popup per call, checking the start picker, then the end picker, then the
     * location picker, and reports whether it closed one.
     */
    public boolean isShowingAndAutoDismiss() {
        if (mStartDialog.isShowing()) {
            mStartDialog.dismiss();
            return true;
        }
        if (mEndDialog.isShowing()) {
            mEndDialog.dismiss();
            return true;
        }
        if (mLocationChoose.isShowing()) {
            mLocationChoose.dismiss();
            return true;
        }
        return false;
    }

    private void autoFinish() {
        // A form with any input shows a give-up popup and closes only when give-up is tapped; an
        // empty form closes at once.
        if (!isBack()) {
            PublishBackHintPop pop = new PublishBackHintPop(getContext());
            pop.show();
            pop.setGiveUpOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cover from the gallery: the first selected path goes to the clip screen, whose result
        // comes back under IMAGE_ACTIVE_COVER_CLIIP.
        if (requestCode == IMAGE_ACTIVE_COVER_LOC && resultCode == Activity.RESULT_OK) {
            ArrayList<String> selectedPaths = data.getStringArrayListExtra("select_result");
            String imgPath = selectedPaths.get(0);
            ReadGoUtil.toClipActivity(this, imgPath, IMAGE_ACTIVE_COVER_CLIIP);
        } else if (requestCode == IMAGE_ACTIVE_COVER) {
            // The dialog's file is read before the result check, and only an OK result goes on to
            // clipping.
            File file = mCoverDialogUtil.getFile();
            if (resultCode == Activity.RESULT_OK) {
                ReadGoUtil.toClipActivity(this, file.getAbsolutePath(), IMAGE_ACTIVE_COVER_CLIIP);
            }
        } else if (requestCode == IMAGE_ACTIVE_COVER_CLIIP && resultCode == Activity.RESULT_OK) {
            // The clip screen returns the cropped image path under the path extra, and it becomes
            // the cover.
            Bundle extras = data.getExtras();
            String bitmapPath = extras.getString("path");
            mActiveAdapter.setCover(bitmapPath);
        } else if (requestCode == IMAGE_ACTIVE_LOC && resultCode == Activity.RESULT_OK) {
            ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
            // Passes the returned selection to upData, then updates the add-tile icon for the new
            // count.
            mActiveAdapter.upData(mSelectPath);
            setAdapterLastPhoto();
        } else if (requestCode == IMAGE_ACTIVE && resultCode == Activity.RESULT_OK) {
            File file = mActiveDialogUtil.getFile();
            // A file from the extra-image dialog is added to the existing images through
            // addCameraData.
            mActiveAdapter.addCameraData(file.getAbsolutePath());
            setAdapterLastPhoto();
        }
        // Runs for every request code, cancelled results included, so the submit state always
        // follows the adapter.
        setButton();
    }

    /**
     * Uses add_photo as the add-tile icon once the adapter reports a size above zero, add_picture
     * when it is zero.
     */
    private void setAdapterLastPhoto() {
        if (mActiveAdapter.getSize() > 0) {
            mActiveAdapter.setLastPhoto(R.mipmap.add_photo);
        } else {
            mActiveAdapter.setLastPhoto(R.mipmap.add_picture);
        }
    }

    /**
     * Only publishActiveSuc is overridden here; it opens the activity success screen without
     * passing an id and closes the form.
     */
    PublishCallback callback = new PublishCallbackImpl() {
        @Override
        public void publishActiveSuc(ActiveEntity activeParam) {
            ReadyGo.readyGo(getContext(), ActiveSucActivity.class);
            finish();
        }
    };
}
