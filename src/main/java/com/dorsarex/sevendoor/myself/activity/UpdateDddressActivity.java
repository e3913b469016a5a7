/*
 * Creates or edits a mailing address made of a region chosen in a LocationChoose popup, shown in
 * mTvLocal, plus a typed detail line. A complete PassAddressBundle passed in as
 * "passAddressBundle" prefills both fields and switches the page to edit mode. On commit, the
 * address must be filled in and, in edit mode, changed. A map then gets the detail line plus
 * province, city and area ids. The ids are the bundle's own while the region text is unchanged,
 * and otherwise the popup's current selection. On a successful reply, the bundle is updated, or
 * created if there was none, posted on the default EventBus, and the page closes.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.myself.bean.PassAddressBundle;
import com.dorsarex.sevendoor.myself.bean.UpdateAddressParams;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UpdateDddressActivity extends TitleActivity implements View.OnClickListener {


    @BindView(R.id.iv_local)//定位标识
            ImageView mIvLocal;
    @BindView(R.id.tv_local)//选择地址
            TextView mTvLocal;
    @BindView(R.id.rl_pass_address)
    RelativeLayout mRlPassAddress;
    @BindView(R.id.et_detailed_address)
    EditText mEtDetailedAddress;
    @BindView(R.id.rl_detailed_address)
    RelativeLayout mRlDetailedAddress;
    @BindView(R.id.rl_commit)
    TextView mRlCommit;
    @BindView(R.id.activity_update_dddress)
    LinearLayout mActivityUpdateDddress;
    /**
     * Created on the first tap on the region text and reused afterwards, so the popup keeps its
     * last selection. Its current names and ids feed the request and the returned bundle.
     */
    private LocationChoose mLocationChoose;
    /**
     * Null, or not complete, means create mode. After a successful save it holds the values sent
     * to the server.
     */
    private PassAddressBundle mMPassAddressBundle;//传递过来的地址对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(this, null);
        addView(R.layout.activity_update_dddress);
        ButterKnife.bind(this);

        mMPassAddressBundle = getIntent().getParcelableExtra("passAddressBundle");//获得传递过来的地址
        // Only a bundle whose isComplete is true counts as an existing address; a present but
        // incomplete bundle is treated the same as none.
        if (mMPassAddressBundle != null && mMPassAddressBundle.isComplete()) {
            mEtDetailedAddress.setText(mMPassAddressBundle.getBroker_detail_address());//赋值
            mTvLocal.setText(mMPassAddressBundle.getAddress());//设置地址
            mEtDetailedAddress.setText(mMPassAddressBundle.getBroker_detail_address());//设置详细地址
            // Moves the cursor to the end of the prefilled detail text.
            mEtDetailedAddress.setSelection(mEtDetailedAddress.getText().length());
            setTitleText("修改邮寄地址");
            mRlCommit.setText("保存");
        } else {
            setTitleText("新建邮寄地址");
            mRlCommit.setText("确定");
        }

        //监听
        setListener();

    }

    private void setListener() {
        mRlCommit.setOnClickListener(this);
        mTvLocal.setOnClickListener(this);
        //监听输入字数,达到50字时提示
        mEtDetailedAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 50 or more characters, every further change shows the toast again; the check
                // only warns and does not trim the text.
                if (mEtDetailedAddress.getText().toString().length() >= 50) {
                    ToastUtils.show("最多可输入50字");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_local:
                if (mLocationChoose == null)
                    mLocationChoose = new LocationChoose(this, mTvLocal, this.getWindow(), true);

                mLocationChoose.showPop();
                break;
            case R.id.rl_commit:

                //判断最终结果
                if (mTvLocal.getText().toString().equals("") || mEtDetailedAddress.getText().toString().equals("")) {
                    ToastUtils.show("请填写完成后提交");
                    return;
                }
                // In edit mode, a form equal to the bundle in both region text and detail is
                // refused. For example, with region "A B" and detail "X", submitting without edits
                // shows the prompt and sends nothing.
                if (mMPassAddressBundle != null && mMPassAddressBundle.isComplete() && mTvLocal.getText().toString().equals(mMPassAddressBundle.getAddress()) && mEtDetailedAddress.getText().toString().equals(mMPassAddressBundle.getBroker_detail_address())) {
                    //都相等的话
                    ToastUtils.show("修改后才可提交");
                    return;
                }
                final Map mParams = new HashMap();
                mParams.put("broker_detail_address", mEtDetailedAddress.getText().toString());//详细地址
                // If only the detail line was edited, the region text still matches the bundle, so
                // the original three ids are sent unchanged.
                if (mMPassAddressBundle != null && mTvLocal.getText().toString().equals(mMPassAddressBundle.getAddress()) && mMPassAddressBundle.isComplete()) {
                    mParams.put("post_pro_id", mMPassAddressBundle.getPro_id());//修改后的省份id没变就传修改前的id
                    mParams.put("post_city_id", mMPassAddressBundle.getCity_id());//市id
                    mParams.put("post_area_id", mMPassAddressBundle.getArea_id());//区id
                } else {
                    // Otherwise, the ids come from the popup's current province, city and district
                    // selection.
                    mParams.put("post_pro_id", mLocationChoose.mCurrentProvinceid);//修改后的省份id
                    mParams.put("post_city_id", mLocationChoose.mCurrentCityid);//市id
                    mParams.put("post_area_id", mLocationChoose.mCurrentDistrictid);//区id
                }

                NetWork.jsonBean("v3/4020/android", mParams, UpdateAddressParams.class)
                        .subscribe(new CusSubsciber<UpdateAddressParams>() {

                            @Override
                            public void onNext(UpdateAddressParams mUpdateAddressParams) {
                                super.onNext(mUpdateAddressParams);
                                // When isRes is false, no message is shown and the page stays
                                // open.
                                if (mUpdateAddressParams.isRes()) {
                                    ToastUtils.show("修改成功");
                                    //同时给上个页面的地址赋值
                                    // Opened with no bundle, a new one carries the address back.
                                    if (mMPassAddressBundle == null) {
                                        mMPassAddressBundle = new PassAddressBundle();
                                    }
                                    mMPassAddressBundle.setComplete(true);
                                    // When the popup's province and city names are equal and
                                    // non-empty, the stored address is province plus district. For
                                    // example, province "P", city "P" and district "D" give "P D".
                                    // In every other case, the text shown in mTvLocal is stored.
                                    if (mLocationChoose != null && !mLocationChoose.mCurrentProvince.equals("") && !mLocationChoose.mCurrentCity.equals("") && mLocationChoose.mCurrentProvince.equals(mLocationChoose.mCurrentCity)) {//判断市和省是否相同
                                        mMPassAddressBundle.setAddress(mLocationChoose.mCurrentProvince + " " + mLocationChoose.mCurrentDistrict);
                                    } else {
                                        mMPassAddressBundle.setAddress(mTvLocal.getText().toString());
                                    }

                                    mMPassAddressBundle.setBroker_detail_address(mEtDetailedAddress.getText().toString());
                                    // The ids are read back from the map that was sent, so the
                                    // bundle carries exactly what the server received, converted
                                    // with String.valueOf.
                                    mMPassAddressBundle.setPro_id(String.valueOf(mParams.get("post_pro_id")));
                                    mMPassAddressBundle.setCity_id(String.valueOf(mParams.get("post_city_id")));
                                    mMPassAddressBundle.setArea_id(String.valueOf(mParams.get("post_area_id")));
                                    // Subscribers to PassAddressBundle, such as the page that
                                    // opened this one, receive the new address before this page
                                    // closes.
                                    EventBus.getDefault().post(mMPassAddressBundle);
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.show("修改失败");
                            }
                        });

                break;

        }
    }

}
