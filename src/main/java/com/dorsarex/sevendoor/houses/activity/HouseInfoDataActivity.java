/*
 * Shows the details of one housing estate. It reads the house id and coordinates from the intent,
 * requests the estate data from the "v3/3429/android" endpoint while a progress dialog is shown,
 * parses the JSON reply with Gson and writes each field into its text view. getHouseInfoData runs
 * the request and setDataView fills the screen, so the views must be bound before the request
 * starts. The progress dialog is dismissed on both success and error.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.houses.bean.HouseInfoDataEntity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import rx.Subscription;

public class HouseInfoDataActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.rl_zong)
    RelativeLayout mRlZong;
    @BindView(R.id.wheadine_title)
    RelativeLayout mWheadineTitle;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.go_address)
    ImageView mGoAddress;
    @BindView(R.id.linear_adress)
    LinearLayout mLinearAdress;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.opening_time)
    TextView mOpeningTime;
    @BindView(R.id.deliver_time)
    TextView mDeliverTime;
    @BindView(R.id.current_sale)
    TextView mCurrentSale;
    @BindView(R.id.developer_name)
    TextView mDeveloperName;
    @BindView(R.id.build_acreage)
    TextView mBuildAcreage;
    @BindView(R.id.volumetric_rate)
    TextView mVolumetricRate;
    @BindView(R.id.greening_rate)
    TextView mGreeningRate;
    @BindView(R.id.households_total)
    TextView mHouseholdsTotal;
    @BindView(R.id.cars_num)
    TextView mCarsNum;
    @BindView(R.id.cars_rate)
    TextView mCarsRate;
    @BindView(R.id.property_company)
    TextView mPropertyCompany;
    @BindView(R.id.property)
    TextView mProperty;
    @BindView(R.id.property_fee)
    TextView mPropertyFee;
    private String house_id;
    private Subscription subscribe;
    private MProgressDialog mMProgressDialog;
    double latitude;
    double longtitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_info_data);
        StatusBarUtil.setTransparentForImageView(HouseInfoDataActivity.this, null);
        ButterKnife.bind(this);
        house_id = getIntent().getStringExtra("house_id");
        mTvTitle.setText("楼盘信息");
        // The fallback is parsed before getDoubleExtra is called, so the stored "latitude" string
        // must parse as a double even when the intent carries a value; otherwise parseDouble
        // throws.
        latitude = getIntent().getDoubleExtra("latitude", Double.parseDouble(PreferencesUtils.getString(HouseInfoDataActivity.this, "latitude")));
        // The same rule applies to the stored "longitude" string; the intent key read here is
        // "longtitude".
        longtitude = getIntent().getDoubleExtra("longtitude", Double.parseDouble(PreferencesUtils.getString(getContext(), "longitude")));
        // Called after binding because the reply handler writes straight into the bound text
        // views.
        getHouseInfoData();
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLinearAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void getHouseInfoData() {
        mMProgressDialog = new MProgressDialog(this, true);
        mMProgressDialog.show();
        // Clearing the shared mParams first means only the id key is sent, with no keys left over
        // from earlier requests.
        mParams.clear();
        mParams.put("id", house_id);
        subscribe = NetWork.json("v3/3429/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String response) {
                super.onNext(response);
                // Gson maps the reply string onto HouseInfoDataEntity, field by field.
                HouseInfoDataEntity houseInfoDataEntity = new Gson().fromJson(response, HouseInfoDataEntity.class);
                setDataView(houseInfoDataEntity);
                // Dismissed after the views are filled, so the dialog covers the screen until the
                // data is shown.
                mMProgressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Dismissing here as well keeps a failed request from leaving the dialog on
                // screen.
                mMProgressDialog.dismiss();
            }
        });
        // Keeping the subscription in mSubscriptions places it with the activity's other pending
        // requests.
        mSubscriptions.add(subscribe);
    }

    /**
     * Writes each entity value into its text view, appending "" so numbers become text and a null
     * value shows as the word "null".
     */
    public void setDataView(HouseInfoDataEntity houseInfoDataEntity) {
        //地址
        mAddress.setText(houseInfoDataEntity.getAddress() + "");
        //价格
        mPrice.setText(houseInfoDataEntity.getPrice() + "");
        //开盘时间
        mOpeningTime.setText(houseInfoDataEntity.getOpening_time() + "");
        //交房时间
        mDeliverTime.setText(houseInfoDataEntity.getDeliver_time() + "");
        //当前销售状态
        mCurrentSale.setText(houseInfoDataEntity.getCurrent_sale() + "");
        //开发商名称
        mDeveloperName.setText(houseInfoDataEntity.getDeveloper_name() + "");
        //建面
        mBuildAcreage.setText(houseInfoDataEntity.getBuild_acreage() + "");
        //容积率
        mVolumetricRate.setText(houseInfoDataEntity.getVolumetric_rate() + "");
        //绿化率
        mGreeningRate.setText(houseInfoDataEntity.getGreening_rate() + "");
        //总户数
        mHouseholdsTotal.setText(houseInfoDataEntity.getHouseholds_total() + "");
        //停车位
        mCarsNum.setText(houseInfoDataEntity.getCars_num() + "");
        //车位比
        mCarsRate.setText(houseInfoDataEntity.getCars_rate() + "");
        //物业公司
        mPropertyCompany.setText(houseInfoDataEntity.getProperty_company() + "");
        mProperty.setText(houseInfoDataEntity.getProperty() + "");
        //物业费
        mPropertyFee.setText(houseInfoDataEntity.getProperty_fee() + "");
    }
}
