/*
 * Shows the signed-in user's profile (portrait, name, phone, company, ID-card image and
 * verification badge) and sends taps to either a portrait screen or a certification form. onCreate
 * sets the layout and calls getpersonal, whose success callback parses the JSON into dataEntity
 * and hands it to initview to fill the views. onClick reads that same shared dataEntity, so its
 * actions depend on a fetch having finished. When the certification form returns RESULT_OK for
 * INFO_SUBMIT, the status text is set at once and the profile is fetched again so the views match
 * the server.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.decorate.util.IdentityUtils;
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

public class Info_updateActivityD extends TitleActivity implements View.OnClickListener{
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
     * Profile from the last successful fetch; it stays null until then, which is why onClick
     * checks it before reading any field.
     */
    private BrokerEntity.DataEntity dataEntity;
    /**
     * Request code given to startActivityForResult, so onActivityResult can tell the certification
     * form's reply apart from other results.
     */
    private final int INFO_SUBMIT = 5;
    /**
     * Request parameters, cleared before each fetch, so the profile request is always sent with an
     * empty map.
     */
    protected Map<String, Object> mParams = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_info_update_d, "个人资料");
        // The fetch starts before the listeners are attached, and its reply can arrive after a
        // tap; onClick copes with a dataEntity that is still null.
        getpersonal();
        initdata();
    }

    private void initdata() {
        changeHeard.setOnClickListener(this);
        myselfRz.setOnClickListener(this);
    }

    /**
     * Posts the empty map to the v3/1020/android path through NetWork.json. On success the string
     * is parsed into BrokerEntity.DataEntity, stored and rendered; on failure a short toast
     * appears and the views keep what they showed before. It runs from onCreate and again after a
     * successful certification submit.
     */
    private void getpersonal() {
        mParams.clear();
        NetWork.json("v3/1020/android",mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                dataEntity = FastJsonUtils.json2Bean(s, BrokerEntity.DataEntity.class);
                initview(dataEntity);
            }
            @Override
            public void onError(Throwable e) {
                Toast.makeText(Info_updateActivityD.this, "个人资料加载失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Text fields are filled straight from the entity, and images load only when their URL is
     * non-empty. The label from IdentityUtils.getIdentity picks one of four badge states. Three
     * fixed labels show bindStatus with identificationed, identification_ing or
     * identificationed_no. Any other label, or an empty one, hides bindStatus. The
     * company-attestation image is hidden for the first two labels and shown for the third label
     * and for the fallback.
     */
    private void initview(BrokerEntity.DataEntity dataEntity) {
        if(!TextUtils.isEmpty(dataEntity.getFavicon())){
            showphoto(ivItemPortrait,dataEntity.getFavicon());
        }
        // The label is kept here for the badge choice; authenticationC gets its text from a second
        // call to the same method.
        String authentication = IdentityUtils.getIdentity(dataEntity);
        myselNike.setText(dataEntity.getBroker_name());
        myselPhone.setText(dataEntity.getPhone());
        myselfCompany.setText(dataEntity.getDecorator_company_name());
        authenticationC.setText(IdentityUtils.getIdentity(dataEntity));
        if(!TextUtils.isEmpty(dataEntity.getPerson_card())){
            GlideUtils.loadImageView(getContext(), dataEntity.getPerson_card(), myselfIdcard);
        }
        if(!TextUtils.isEmpty(authentication) && authentication.equals("已认证")){
            bindStatus.setVisibility(View.VISIBLE);
            bindStatus.setImageResource(R.mipmap.identificationed);
            myselCompanyattestation.setVisibility(View.GONE);
        }else if(!TextUtils.isEmpty(authentication) && authentication.equals("认证中")){
            bindStatus.setVisibility(View.VISIBLE);
            bindStatus.setImageResource(R.mipmap.identification_ing);
            myselCompanyattestation.setVisibility(View.GONE);
        }else if(!TextUtils.isEmpty(authentication) && authentication.equals("认证未通过")){
            bindStatus.setVisibility(View.VISIBLE);
            bindStatus.setImageResource(R.mipmap.identificationed_no);
            myselCompanyattestation.setVisibility(View.VISIBLE);
        }else {
            bindStatus.setVisibility(View.GONE);
            myselCompanyattestation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Downloads the image at favicon with OkHttpUtils and sets the decoded bitmap on the given
     * view. Errors are ignored and a null bitmap is skipped, so a failed download leaves the view
     * as it was.
     */
    private void showphoto(final ImageView loupan_img, String favicon) {

        OkHttpUtils
                .get()
                .url(favicon)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }
                    @Override
                    public void onResponse(Bitmap response) {
                        if (response != null) {
                            loupan_img.setImageBitmap(response);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.change_heard:
                //修改用户信息
                Intent it = new Intent(this, HeadPhotosActivity.class);
                // The current portrait URL is passed along only when the profile has loaded and
                // holds one; otherwise HeadPhotosActivity starts with no extra.
                if(dataEntity!=null && !TextUtils.isEmpty(dataEntity.getFavicon())){
                    it.putExtra("imageshow",dataEntity.getFavicon());
                }
                startActivity(it);
                break;
            case R.id.myself_rz:
                //认证信息
                if(dataEntity == null){
                    break;
                }
                String status = dataEntity.getStatus();
                // The form opens only when status is noaudit or pending and decorator_status is
                // noaudit, pending or audit_failer. For example, status pending with
                // decorator_status audit_failer opens the form; any other pair goes to getStatus.
                if(status.equals("noaudit")||(status.equals("pending"))){
                    String decorator_status = dataEntity.getDecorator_status();
                    if(decorator_status.equals("noaudit")||decorator_status.equals("pending")||decorator_status.equals("audit_failer")){
                        Intent intent = new Intent(this,CertificationActivity.class);
                        // Passing the whole entity as an extra only compiles because DataEntity is
                        // Serializable or Parcelable, so the form gets its own copy of it.
                        intent.putExtra("dataEntity",dataEntity);
                        startActivityForResult(intent,INFO_SUBMIT);
                    }else{
                        getStatus();
                    }
                }else{
                    getStatus();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to INFO_SUBMIT has an effect. The label shows the in-progress
        // text right away, then the fresh fetch replaces it with the server's value.
        if(requestCode == INFO_SUBMIT){
            if(resultCode==RESULT_OK){
                authenticationC.setText("认证中");
                getpersonal();
            }
        }
    }

    /**
     * Hands off to UserUtils.checkAndShowDialog, passing ivItemPortrait as the view argument; both
     * callers in onClick ignore the boolean it returns.
     */
    public boolean getStatus(){
        return UserUtils.checkAndShowDialog(this,ivItemPortrait);
    }


}
