/*
 * Collects a user's certification details (name, company, region, street address and one ID photo)
 * and submits them through MyHomeProsenterDImpl. The submit button stays disabled until addnull
 * finds a name, a chosen region, an address and either a picked image or an uploaded image id.
 * Text watchers and returned results re-check this through setbutton. When mId is 0, the picked
 * image is compressed, uploaded, and its returned id submitted; otherwise the stored id is
 * submitted directly. Company choice can arrive as an activity result or an EventBus event. On
 * success the stored status becomes pending and the activity finishes with RESULT_OK.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.decorate.bean.CertificationBean;
import com.dorsarex.sevendoor.decorate.bean.EventBusBean;
import com.dorsarex.sevendoor.decorate.callback.impl.HomeCodeCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.HomeCodeCallbackImpl;
import com.dorsarex.sevendoor.decorate.params.CertificationParams;
import com.dorsarex.sevendoor.decorate.presenter.MyHomePrsenterD;
import com.dorsarex.sevendoor.decorate.presenter.impl.MyHomeProsenterDImpl;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.view.ninegridimageview.PhotoDialogUtil;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.utilpakage.luban.Luban;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CertificationActivity extends TitleActivity implements View.OnClickListener {
    @BindView(R.id.certificate_name)
    EditText certificateName;
    @BindView(R.id.certificate_company_tv)
    TextView certificateCompanyTv;
    @BindView(R.id.certificate_company)
    LinearLayout certificateCompany;
    @BindView(R.id.certificate_address_tv)
    TextView certificateAddressTv;
    @BindView(R.id.certificate_address)
    LinearLayout certificateAddress;
    @BindView(R.id.certificate_addressall)
    EditText certificateAddressall;
    @BindView(R.id.certificate_photo)
    ImageView certificatePhoto;
    @BindView(R.id.certificate_button)
    Button certificateButton;
    private MyHomePrsenterD myHomeProsenterD;
    private PhotoDialogUtil mCoverDialogUtil;
    /**
     * Region ids, written by the location picker callback or from a prefilled record, and read
     * only by submit.
     */
    public String provinceid, cityid, districtid;   //地址
    /**
     * Compressed copy of the picked image, produced in addphoto and then uploaded.
     */
    private File mFilePath;
    /**
     * Earlier certification record passed in under dataEntity; it is used only to prefill the
     * form.
     */
    private BrokerEntity.DataEntity mDataEntity;

    private LocationChoose mLocation;

    /**
     * Request codes for the camera and gallery results of PhotoDialogUtil and for the company
     * picker; onActivityResult tells the results apart by them.
     */
    private final int IMAGE_ACTIVE_COVER = 1; //裁剪拍照

    private final int IMAGE_ACTIVE_COVER_LOC = 2;// 本地选图

    private final int COMPANY_CHOOSE = 3;//公司选择

    private final int INFO_SUBMIT = 5;//信息提交

    /**
     * Local path of the most recently picked image; empty until the user picks one.
     */
    String imagepath = "";
    private String company_name, company_id; //公司名称,id

    /**
     * Server id of the ID photo. 0 means the current image has no id yet, so it is reset to 0 on
     * each new pick and set by an upload or a prefill.
     */
    private int mId = 0;  //图片id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_certification, "认证");
        // Registering here lets company events from the picker reach this screen; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        // Null when the screen is started without a previous record; the form then starts empty.
        mDataEntity = (BrokerEntity.DataEntity) getIntent().getSerializableExtra("dataEntity");
        initdata();
    }

    private void initdata() {
        certificateCompany.setOnClickListener(this);
        certificateAddress.setOnClickListener(this);
        certificatePhoto.setOnClickListener(this);
        certificateButton.setOnClickListener(this);
        mLocation = new LocationChoose(this, certificateAddressTv, getWindow());
        mCoverDialogUtil = new PhotoDialogUtil(this, 1, IMAGE_ACTIVE_COVER, IMAGE_ACTIVE_COVER_LOC);
        // Each of the three watchers re-runs setbutton, so the button follows edits to the name,
        // the street address and the region label.
        certificateName.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                setbutton();
            }
        });
        certificateAddressall.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                setbutton();
            }
        });

        certificateAddressTv.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                setbutton();
            }
        });
        // Stores only the three ids for submit; validation looks at the label text, not at these
        // ids.
        mLocation.setOnSelectLocation(new LocationChoose.OnSelectLocation() {
            @Override
            public void onOkBtnClick(String province, String city, String district) {
                provinceid = province;
                cityid = city;
                districtid = district;
            }
        });

        if (mDataEntity != null) {
            //审核未通过时回显认证信息
            if (mDataEntity.getDecorator_status().equals("audit_failer")) {
                if (!TextUtils.isEmpty(mDataEntity.getBroker_name())) {
                    certificateName.setText(mDataEntity.getBroker_name());
                }
                if (!TextUtils.isEmpty(mDataEntity.getDecorator_company_name()) && !TextUtils.isEmpty(mDataEntity.getDecorator_company_id() + "")) {
                    certificateCompanyTv.setText(mDataEntity.getDecorator_company_name());
                    company_id = mDataEntity.getDecorator_company_id() + "";
                }
                if (!TextUtils.isEmpty(mDataEntity.getPost_address())) {
                    certificateAddressTv.setText(mDataEntity.getPost_address());
                }
                if (!TextUtils.isEmpty(mDataEntity.getBroker_detail_address())) {
                    certificateAddressall.setText(mDataEntity.getBroker_detail_address());
                }
                if (!TextUtils.isEmpty(mDataEntity.getPerson_card()) && !TextUtils.isEmpty(mDataEntity.getPerson_card_id())) {
                    GlideUtils.loadImageView(getContext(), mDataEntity.getPerson_card(), certificatePhoto);
                    // Parsing the stored card id into mId lets submit reuse the earlier upload
                    // instead of sending the photo again. The id string must parse as an integer.
                    mId = Integer.parseInt(mDataEntity.getPerson_card_id());
                }
                if (!TextUtils.isEmpty(mDataEntity.getPost_area_id())) {
                    districtid = mDataEntity.getPost_area_id();
                }
                if (!TextUtils.isEmpty(mDataEntity.getPost_city_id())) {
                    cityid = mDataEntity.getPost_city_id();
                }
                if (!TextUtils.isEmpty(mDataEntity.getPost_pro_id())) {
                    provinceid = mDataEntity.getPost_pro_id();
                }
                // Needed because setting mId and the region ids fires no watcher, so the photo
                // requirement would not show until the next edit.
                setbutton();
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.certificate_company:
                // The picker can answer by result or by an EventBus event; both paths set
                // company_id and the label.
                Intent intent = new Intent(this, ComPanyMeActivity.class);
                startActivityForResult(intent, COMPANY_CHOOSE);
                break;
            case R.id.certificate_address:
                // Hides the keyboard first, so it does not cover the region popup.
                hideInput();
                mLocation.showPop();
                break;
            case R.id.certificate_photo:
                mCoverDialogUtil.show();
                break;
            case R.id.certificate_button:
                // mId 0 means the shown image has no server id yet. The image is uploaded first
                // and submit then runs from the upload callback; otherwise submit runs at once.
                if (TextUtils.isEmpty(mId + "") || mId == 0) {
                    addphoto();
                } else {
                    submit(mId);
                }
                break;
            default:
                break;
        }
    }

    //添加图片
    private void addphoto() {
        // imagepath holds the last pick; the button is only enabled with mId 0 when this path is
        // non-empty. If compression fails, a toast is shown and nothing is uploaded.
        File file = new File(imagepath);
        try {
            mFilePath = Luban.with(this).load(file).get();
        } catch (IOException e) {
            e.printStackTrace();
            ToastMessage.showToast("上传失败，请稍后重试");
            return;
        }
        // Uploads the compressed file as the image part. On success the returned id is kept in
        // mId, so pressing the button again skips the upload.
        NetWork.subFileBean("v3/3003/android", mFilePath, "image")
                .subscribe(new CusSubsciber<LoadImageBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastMessage.showToast("上传失败，请稍后重试");
                    }

                    @Override
                    public void onNext(LoadImageBean loadImageBean) {
                        super.onNext(loadImageBean);
                        mId = loadImageBean.getId();
                        submit(mId);
                    }
                });
    }

    private void submit(int id) {
        String name = certificateName.getText().toString().trim();
        String addressall = certificateAddressall.getText().toString().trim();
        CertificationParams params = new CertificationParams();
        params.setStage_name(name);
        params.setDec_id(company_id);
        params.setPerson_card(id);
        params.setBroker_detail_address(addressall);
        params.setPost_pro_id(provinceid);
        params.setPost_city_id(cityid);
        params.setPost_area_id(districtid);
        // A new presenter is built for each submission and reports back to homeCodeCallback.
        myHomeProsenterD = new MyHomeProsenterDImpl(this, homeCodeCallback);
        myHomeProsenterD.submitMen(params);
    }

    /**
     * Only the success path is overridden here; everything else is left to HomeCodeCallbackImpl.
     */
    HomeCodeCallback homeCodeCallback = new HomeCodeCallbackImpl() {
        @Override
        public void SubmitMen(CertificationBean certificationBean) {
            super.SubmitMen(certificationBean);
            // Saves pending under decorator_status before returning RESULT_OK to the caller and
            // closing.
            PreferencesUtils.putString(CertificationActivity.this, "decorator_status", "pending");
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }

    };

    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: the first path in select_result is used. mId goes back to 0, so the new
        // image is uploaded on submit.
        if (requestCode == IMAGE_ACTIVE_COVER_LOC && resultCode == RESULT_OK) {
            List<String> selectImages = data.getStringArrayListExtra("select_result");
            GlideUtils.loadImageView(this, selectImages.get(0), certificatePhoto);
            imagepath = selectImages.get(0);
            mId = 0;
        } else if (requestCode == IMAGE_ACTIVE_COVER && resultCode == RESULT_OK) {
            // Camera result: the file is taken from PhotoDialogUtil, not from data.
            File imgFile = mCoverDialogUtil.getFile();
            imagepath = imgFile.getPath();
            mId = 0;
            GlideUtils.loadImageView(this, imagepath, certificatePhoto);
        }
        // Runs after every result, including cancelled ones, so the button matches the current
        // image state.
        setbutton();
        // The company picker reports success with a resultCode equal to COMPANY_CHOOSE, not
        // RESULT_OK.
        if (requestCode == COMPANY_CHOOSE && resultCode == COMPANY_CHOOSE) {
            company_name = data.getStringExtra("company_name");
            company_id = data.getStringExtra("company_id");
            if (!TextUtils.isEmpty(company_name)) {
                certificateCompanyTv.setText(company_name);
            }
        }
    }

    /**
     * Enables the button exactly when addnull returns true.
     */
    public void setbutton() {
        boolean buttonnull = addnull();
        if (buttonnull) {
            certificateButton.setEnabled(true);
        } else {
            certificateButton.setEnabled(false);
        }
    }

    /**
     * Returns true only when every required input is present; the company is not checked. Example:
     * with a name, a region and an address filled, no pick and mId 0, it returns false. After a
     * gallery pick sets imagepath, it returns true.
     */
    public boolean addnull() {
        String name = certificateName.getText().toString().trim();
        String address = certificateAddressTv.getText().toString().trim();
        String callbackall = certificateAddressall.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            return false;
        } else if (address.equals("请选择")) {
            return false;
        } else if (TextUtils.isEmpty(callbackall)) {
            return false;
        } else if ((TextUtils.isEmpty(imagepath) && mId == 0)) {
            return false;
        } else
            return true;
    }

    /**
     * Runs on the main thread because it writes to certificateCompanyTv. The id is always
     * replaced, but an empty name leaves the label as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusBean eventBusBean) {
        company_id = eventBusBean.getComPany_id();
        company_name = eventBusBean.getComPany_name();
        if (!TextUtils.isEmpty(company_name)) {
            certificateCompanyTv.setText(company_name);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check skips unregister when this object is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
