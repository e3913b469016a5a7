/*
 * A detail page for one shop item. All item data comes from the launch Intent extras and is shown
 * by setDataToView, while the user's balance is fetched from the server on each onStart. The
 * exchange button is enabled only when BrokerLevel is at least level and is_show is true. A tap
 * compares the balance with the price, which is discount_score when the item is discounted and
 * score otherwise, and either toasts a shortage or opens JifenDuhActivity.
 */
package com.dorsarex.severdoor.home.jifenshop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.view.SquareImage;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class JifenDetailsInfo extends Activity {

    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(com.cjj.R.id.image)
    SquareImage mImage;
    @BindView(R.id.my_score)
    TextView mMyScore;
    @BindView(R.id.duihuan)
    Button mDuihuan;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.deduct_score)
    TextView mDeductScore;
    @BindView(R.id.textView70)
    TextView mTextView70;
    @BindView(R.id.condition)
    TextView mCondition;
    @BindView(R.id.textView71)
    TextView mTextView71;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.sl_view)
    ScrollView mSlView;
    @BindView(R.id.textView73)
    TextView mTextView73;
    /**
     * The user's level, defaulting to 1 when the extra is absent; setDataToView compares it with
     * the item's required level.
     */
    private int BrokerLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_info);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        Intent mIntent = getIntent();
        // Defaults when extras are absent: goods_id 0, total, score and level 1, is_show false. A
        // missing is_show therefore leaves the button disabled, and a missing string shows as the
        // text "null".
        id = mIntent.getIntExtra("goods_id", 0);
        name = mIntent.getStringExtra("name");
        image = mIntent.getStringExtra("image");
        total = mIntent.getIntExtra("total", 1);
        name = mIntent.getStringExtra("name");
        score = mIntent.getIntExtra("score", 1);
        condition = mIntent.getStringExtra("condition");
        desc = mIntent.getStringExtra("desc");
        level = mIntent.getIntExtra("level", 1);
        discount_score = mIntent.getStringExtra("discount_score");
        is_show = mIntent.getBooleanExtra("is_show", false);
        discount = mIntent.getStringExtra("discount");
        BrokerLevel = mIntent.getIntExtra("BrokerLevel", 1);
        // Must run after every field above is filled, since it reads them all.
        setDataToView();
    }

    private boolean is_show;
    /**
     * The server balance, 0 until the first successful response.
     */
    private int my_score;
    private String discount_score, desc, condition;
    private String discount;
    private String name, image;
    private int id;
    private int level, score;
    private int total;

    @Override
    protected void onStart() {
        super.onStart();
        // Running in onStart refreshes the balance each time the page comes back to the
        // foreground, for example after returning from JifenDuhActivity.
        getMyIntegralFromHttp();
    }

    @OnClick(R.id.title_img_back)
    void goBack() {
        finish();
    }

    @OnClick(R.id.duihuan)
    void toDuiHuan() {
        // my_score stays 0 until the balance response arrives, so a tap before then shows the
        // shortage toast for any positive price. As in the shop's grid, a discounted item costs
        // its discount_score.
        if (my_score < (TextUtil.isEmpty(discount) || "0".equals(discount) || TextUtil.isEmpty(discount_score)
                ? score : Integer.parseInt(discount_score))) {
            // Example: with score 100, discount "8" and discount_score "80" the price is 80, so a
            // balance of 90 skips this. With discount "0" the price is 100, and the same balance
            // reaches this toast.
            To.toast("七贝不足");
        } else {
            Intent mIntent = new Intent(this, JifenDuhActivity.class);
            // Only the goods id is passed on, under the key "id".
            mIntent.putExtra("id", id);
            startActivity(mIntent);
        }
    }

    /**
     * 查询我的积分信息
     */
    private void getMyIntegralFromHttp() {

        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3150/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The balance keeps its previous value, which is 0 on the first load.
                        To.toast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            // Other statuses leave the balance unchanged.
                            if (status.equals("100000")) {
                                String data = jsonObject.getString("data");
                                // "data" is read as text and parsed again as its own object.
                                JSONObject myIntegralObject = new JSONObject(data);
                                my_score = Integer.valueOf(myIntegralObject.getString("score"));
                                mMyScore.setText("我的七贝：" + my_score);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void setDataToView() {
        try {
            mName.setText(name + "");
            mScore.setText(score + "");
            mCondition.setText(condition + "");
            mDesc.setText(desc + "");
            GlideUtils.loadImageView(this, image, mImage, R.mipmap.placeholder_img_1_1);

            // Uses the same discount test as toDuiHuan. Without a discount the full price is shown
            // in red. With one, discount_score is shown and the original price is struck through.
            if (TextUtil.isEmpty(discount) || "0".equals(discount)) {
                mDeductScore.setText("");
                mScore.setTextColor(Color.parseColor("#e03131"));
            } else {
                mDeductScore.setText(discount_score + "");
                mScore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // Example: with BrokerLevel 2 and level 3 the button turns gray and disabled, even
            // when is_show is true.
            if (BrokerLevel < level || !is_show) {
                canDuiHuan(R.drawable.shape_gray_square, false);
            } else {
                canDuiHuan(R.drawable.green_shi_bg_all, true);
            }

        } catch (Exception e) {
            System.out.print(e.toString());
        }
    }

    /**
     * A disabled button does not deliver clicks, so toDuiHuan never runs for an item whose button
     * is gray.
     */
    private void canDuiHuan(int muipmap, boolean isCan) {
        mDuihuan.setBackgroundResource(muipmap);
        mDuihuan.setClickable(isCan);
        mDuihuan.setEnabled(isCan);
    }
}
