/*
 * Shows the user's invite page: doBusiness requests the invite data, Gson parses the response into
 * two_Dimension, and showView fills the avatar, name, invite code and a bitmap that
 * EncodingHandler.createQRCode builds from the returned URL. The share button reads the same
 * two_Dimension field, so it does nothing until a successful response has been stored. When it
 * does act, it opens a ShareErweimaPop built from the URL, title, description and logo. Activity
 * results are passed on to UMShareAPI so that share flows going through other apps can report
 * back.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.Two_Dimension;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.myself.encoding.EncodingHandler;
import com.dorsarex.sevendoor.myself.pop.ShareErweimaPop;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONObject;

/*
* 推广邀请
* */
public class ErweimaActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.view_text_title)
    View mViewTextTitle;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;
    @BindView(R.id.image_header)
    ImageView mImageHeader;
    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_invite_code)
    TextView mTextInviteCode;
    @BindView(R.id.image_erweima)
    ImageView mImageErweima;
    @BindView(R.id.text_share)
    TextView mTextShare;
    /**
     * A new pop is built on every share tap from the current two_Dimension values.
     */
    private ShareErweimaPop mShareErweimaPop;
    /**
     * Stays null until a response with status "100000" is parsed; the share listener reads it to
     * decide whether to act.
     */
    Two_Dimension two_Dimension;
    /**
     * Holds the bitmap last set into mImageErweima by showView.
     */
    Bitmap qrCodeBitmap;
    @Override
    public int bindLayout() {
        return R.layout.activity_erweima;
    }

    @Override
    public void initView() {
        mTextTitle.setText("邀请码");
    }

    @Override
    public void setListener() {
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the response arrives, or after a failed or non-success response,
                // leave this null and fall through silently; a null URL also skips the pop.
                if(two_Dimension != null){
                    if (two_Dimension.getData().getUrl() != null) {
                        mShareErweimaPop = new ShareErweimaPop(ErweimaActivity.this, two_Dimension.getData().getUrl(), two_Dimension.getData().getTitle(), two_Dimension.getData().getDescribe(),two_Dimension.getData().getLogo(), "erweima");
                        mShareErweimaPop.show(mTextShare);
                    }

                }

            }
        });
    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    public void doBusiness() {
        getTwo_Dimension();
    }

    public void getTwo_Dimension() {
        // Sends an empty string as the request argument; the result comes back through the
        // callback below.
        getData("v3/3008/android", "", new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                // On a network failure only a dialog is shown and two_Dimension keeps its previous
                // value.
                ToastMessage.showCustomDialog(ErweimaActivity.this, "网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // JSONObject is used only to read "status" and "msg"; on "100000" Gson parses
                    // the whole response string a second time into Two_Dimension.
                    if (jsonObject.getString("status").equals("100000")) {
                        Gson gson = new Gson();
                        two_Dimension = gson.fromJson(response, Two_Dimension.class);
                        showView(two_Dimension);
                    } else if (jsonObject.getString("status").equals("600001")) {
                        // Status "600001" logs the user out through MyApplication.loginOut and
                        // shows nothing on this page.
                        MyApplication.loginOut();
                    } else {
                        ToastMessage.showCustomDialog(ErweimaActivity.this, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void showView(Two_Dimension two_Dimension) {
        try {
            // If encoding throws WriterException, the remaining steps are skipped, so the avatar,
            // name and invite code also stay unset. The argument 340 is passed through unchanged.
            qrCodeBitmap = EncodingHandler.createQRCode(two_Dimension.getData().getUrl(), 340);
            mImageErweima.setImageBitmap(qrCodeBitmap);
            GlideUtils.newInstance().loadCircleImageView(this, two_Dimension.getData().getFavicon(), mImageHeader);
            mTextName.setText(two_Dimension.getData().getStage_name());//邀请人姓名
            mTextInviteCode.setText("邀请码：" + two_Dimension.getData().getInviter_code());//邀请码
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come after super.onCreate, because the generated binding looks up each view
        // from the window's decor view and throws if any is missing.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded without checking requestCode, leaving UMShareAPI to pick out
        // the ones that belong to its share flows.
        UMShareAPI.get(ErweimaActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
