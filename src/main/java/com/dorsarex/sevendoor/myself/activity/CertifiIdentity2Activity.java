/*
 * Shows an ID-card image and card number received in the intent, and submits them for identity
 * verification when the release button is tapped. initData downloads the image at image_url into
 * the picture view and shows card_id as text. release posts a CardParams built from the integer
 * image extra and the card number with spaces removed. A success status opens a PopWindowRenZheng2
 * with a pending-review message; any other status, a request error or an unparsable response shows
 * a failure toast.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.CardParams;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.popupwindow.PopWindowRenZheng2;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.BitmapCallback;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.squareup.okhttp.Request;

import org.json.JSONObject;

public class CertifiIdentity2Activity extends BaseActivity {

    @BindView(R.id.textView37)
    TextView mTextView37;
    @BindView(R.id.mysel_nike)
    TextView mMyselNike;
    @BindView(R.id.hint)
    TextView mHint;
    @BindView(R.id.picture)
    ImageView mPicture;
    @BindView(R.id.release)
    Button mRelease;
    @BindView(R.id.mainLayout)
    LinearLayout mMainLayout;
    @BindView(R.id.view_text_title)
    View mViewTextTitle;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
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
    /**
     * Created in onCreate and shown only after a successful submit.
     */
    private PopWindowRenZheng2 pop;
    /**
     * Integer extra, 0 if absent; sent as the card image field.
     */
    private int image;
    /**
     * The "" default is overwritten in initData by getStringExtra, which returns null when the
     * extra is absent.
     */
    private String image_url="";
    private String card_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_certifi_identity2);
        ButterKnife.bind(this);
        mTextTitle.setText("身份认证");
        // Created after binding so mHint is already a bound view when passed in.
        pop = new PopWindowRenZheng2(this,getWindow(),mHint);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        image = intent.getIntExtra("image",0);
        image_url = intent.getStringExtra("image_url");
        card_id = intent.getStringExtra("card_id");
        // The download is asynchronous, so the picture fills in after onCreate returns.
        showphoto(mPicture,image_url);
        mMyselNike.setText(card_id);
    }

    @OnClick(R.id.title_img_back)
    void goBack() {
        finish();
    }

    @OnClick(R.id.release)
    void release() {
       CardParams cardParams = new CardParams();
        cardParams.setIcard_image(image);
        // Spaces are stripped before sending, e.g. "12 34 56" becomes "123456". A null card_id
        // throws here.
        cardParams.setBroker_card(card_id.replace(" ",""));
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH+"v3/3004/android")
                .addHeader("Authorization","Bearer "+ PreferencesUtils.getString(CertifiIdentity2Activity.this,"app_id"))
                .addParams("data",cardParams.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Failures are printed and the user sees a failure toast.
                System.out.println(e.getMessage());
                Toast.makeText(CertifiIdentity2Activity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only status "100000" counts as success.
                    if (object.getString("status").equals("100000")) {
                        pop.showPopupWindow();
                        pop.setContent("您的资料已提交成功，我们将在24小时内审核完毕，请耐心等待!");
                    } else {
                        Toast.makeText(CertifiIdentity2Activity.this, "提交失败", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    // A malformed response is treated like a rejected submit and shows the same
                    // failure toast.
                    e.printStackTrace();
                    Toast.makeText(CertifiIdentity2Activity.this, "提交失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    /**
     * Downloads img_url as a bitmap into the given view. Errors are ignored, so the view keeps
     * whatever it showed before.
     */
    private void showphoto(final ImageView loupan_img, String img_url) {
        OkHttpUtils
                .get()
                .url(img_url)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(Bitmap bitmap) {
                        loupan_img.setImageBitmap(bitmap);
                    }

                });
    }
}
