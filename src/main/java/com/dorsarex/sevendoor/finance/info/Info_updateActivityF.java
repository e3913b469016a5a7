/*
 * Shows the signed-in broker's profile screen. onCreate sets the layout under the title "个人资料",
 * requests the profile from "v3/1020/android" and attaches two click listeners. The JSON response
 * is parsed into dataEntity, which initview renders and onClick later reads, so a tap can arrive
 * while it is still null. Tapping the certification row opens FCertificationActivity only when
 * both status fields allow a new submission, and otherwise hands over to UserUtils. A RESULT_OK
 * return from that screen shows "认证中" and reloads the profile.
 */
package com.dorsarex.sevendoor.finance.info;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.finance.util.FinanceIdentityUtils;
import com.dorsarex.sevendoor.myself.activity.HeadPhotosActivity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.BitmapCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.squareup.okhttp.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class Info_updateActivityF extends TitleActivity implements View.OnClickListener {


    /**
     * These fields are filled by Info_updateActivityF_ViewBinding, which requires every id to
     * exist in the layout with the declared view type.
     */
    @BindView(R.id.ivItemPortrait)
    CircleImageView ivItemPortrait;
    @BindView(R.id.change_heard)
    RelativeLayout changeHeard;
    @BindView(R.id.mysel_nike)
    TextView myselNike;
    @BindView(R.id.mysel_phone)
    TextView myselPhone;
    @BindView(R.id.myself_company)
    TextView myselfCompany;
    @BindView(R.id.cityLocation)
    LinearLayout cityLocation;
    @BindView(R.id.authentication_c)
    TextView authenticationC;
    @BindView(R.id.myself_rz)
    LinearLayout myselfRz;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.myself_idcard)
    ImageView myselfIdcard;
    @BindView(R.id.bind_status)
    ImageView bindStatus;
    @BindView(R.id.mysel_companyattestation)
    ImageView myselCompanyattestation;
    /**
     * Request code passed to startActivityForResult; onActivityResult matches on it to pick out
     * the certification result.
     */
    private final int INFO_SUBMIT = 5;
    /**
     * Last profile parsed from the server; it is null until the first response and replaced on
     * every reload.
     */
    private BrokerEntity.DataEntity dataEntity;
    /**
     * Request parameters shared by every getpersonal call; they are cleared first, so the profile
     * request is sent with an empty map.
     */
    protected Map<String, Object> mParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addView(R.layout.activity_info_update_f, "个人资料");
        // The profile is requested before the listeners are set, so onClick has to cope with a tap
        // that comes before the response.
        getpersonal();
        initdata();
    }


    private void initdata() {

        changeHeard.setOnClickListener(this);
        myselfRz.setOnClickListener(this);

    }

    private void getpersonal() {

        mParams.clear();
        NetWork.json("v3/1020/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        // Every response replaces dataEntity, so a reload after certification also
                        // refreshes the status fields that onClick checks.
                        dataEntity = FastJsonUtils.json2Bean(s, BrokerEntity.DataEntity.class);
                        initview(dataEntity);

                    }

                    // Failures are ignored: the screen keeps what it showed before and dataEntity
                    // stays as it was.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void initview(BrokerEntity.DataEntity dataEntity) {

        // The portrait is fetched only when a favicon URL is present; otherwise the layout's own
        // image stays.
        if (!TextUtils.isEmpty(dataEntity.getFavicon())) {
            showphoto(ivItemPortrait, dataEntity.getFavicon());
        }
        myselNike.setText(dataEntity.getBroker_name());
        myselPhone.setText(dataEntity.getPhone());
        // Appending "" turns the getter's result into a String before it is passed to setText.
        myselfCompany.setText(dataEntity.getFinance_company_name() + "");
        authenticationC.setText(FinanceIdentityUtils.getIdentity(dataEntity));
        String identity = FinanceIdentityUtils.getIdentity(dataEntity);
        if (!TextUtils.isEmpty(dataEntity.getPerson_img_url())) {
            GlideUtils.loadImageView(getContext(), dataEntity.getPerson_img_url(), myselfIdcard);
        }
        // Each of the three known identity texts shows bindStatus with its own icon. The company
        // attestation image is hidden only for "已认证" and "认证中". For "认证未通过", or for an empty or
        // unknown identity, it stays visible, and in the last case the badge itself is hidden.
        if (!TextUtils.isEmpty(identity) && identity.equals("已认证")) {
            bindStatus.setVisibility(View.VISIBLE);
            bindStatus.setImageResource(R.mipmap.identificationed);
            myselCompanyattestation.setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(identity) && identity.equals("认证中")) {
            bindStatus.setVisibility(View.VISIBLE);
            bindStatus.setImageResource(R.mipmap.identification_ing);
            myselCompanyattestation.setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(identity) && identity.equals("认证未通过")) {
            bindStatus.setVisibility(View.VISIBLE);
            bindStatus.setImageResource(R.mipmap.identificationed_no);
            myselCompanyattestation.setVisibility(View.VISIBLE);

        } else {
            bindStatus.setVisibility(View.GONE);
            myselCompanyattestation.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Downloads the image through OkHttpUtils and sets it only when the callback delivers a
     * non-null bitmap; an error leaves the current image in place.
     */
    private void showphoto(final ImageView imageView, String url) {

        OkHttpUtils.get().url(url).build().execute(new BitmapCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Bitmap bitmap) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }

            }

        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.change_heard:
                // The favicon URL is added as "imageshow" only when a profile is loaded and has
                // one, so HeadPhotosActivity may be started without the extra.
                Intent intent = new Intent(Info_updateActivityF.this, HeadPhotosActivity.class);
                if (dataEntity != null && !TextUtils.isEmpty(dataEntity.getFavicon())) {
                    intent.putExtra("imageshow", dataEntity.getFavicon());
                }
                startActivity(intent);
                break;
            case R.id.myself_rz:
                // profile not loaded yet, so request it again
                if (dataEntity == null) {
                    getpersonal();
                    break;
                }
                // Certification opens only when status and finance_status are each "noaudit" or
                // "audit_failer". For example, "noaudit" with "audit_failer" opens
                // FCertificationActivity, while "noaudit" with any other finance_status goes to
                // getStatus.
                String status = dataEntity.getStatus();
                if(status.equals("noaudit") || status.equals("audit_failer")){
                    String finance_status = dataEntity.getFinance_status();
                    if(finance_status.equals("noaudit") || finance_status.equals("audit_failer")){
                            Intent inti = new Intent(Info_updateActivityF.this, FCertificationActivity.class);
                            // The whole entity is passed as an extra, so BrokerEntity.DataEntity
                            // has to be a type that putExtra accepts (Serializable or Parcelable).
                            inti.putExtra("dataEntity", dataEntity);
                            startActivityForResult(inti, INFO_SUBMIT);
                    }else {
                        getStatus();
                    }

                }else {
                    getStatus();
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for INFO_SUBMIT counts. The label shows "认证中" at once, and the
        // getpersonal response then re-renders it from the server's data.
        if (requestCode == INFO_SUBMIT && resultCode == RESULT_OK) {
            authenticationC.setText("认证中");
            getpersonal();
        }
    }

    /**
     * Delegates to UserUtils.checkAndShowDialog with this activity and the portrait view; onClick
     * ignores the boolean it returns.
     */
    public boolean getStatus() {

        return UserUtils.checkAndShowDialog(this,ivItemPortrait);
    }
}
