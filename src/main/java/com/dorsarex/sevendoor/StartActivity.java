/*
 * Splash screen that asks for location permission if it is missing, fetches one advertisement for
 * the stored city, and shows it with a skip label. It moves to MainActivity after a three-second
 * countdown or a tap on the skip label. Tapping a loaded ad opens a target chosen by the ad's
 * type, cancels the countdown so it cannot also open MainActivity, finishes this screen and
 * reports the tap. The network response fills mAdBean, which both the click handler and the
 * statistics report read; the countdown starts in onStart and is cancelled in onDestroy.
 */
package com.dorsarex.sevendoor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.StatisticalParams;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.messagefriend.AdActivity;
import com.dorsarex.sevendoor.messagefriend.AdBean;
import com.dorsarex.sevendoor.myself.activity.HeadPhotosActivity;
import com.dorsarex.sevendoor.publish.callback.FragVallback;
import com.dorsarex.sevendoor.publish.callback.impl.FragCallbackimpl;
import com.dorsarex.sevendoor.publish.permission.PermissionGroup;
import com.dorsarex.sevendoor.publish.permission.PermissionsChecker;
import com.dorsarex.sevendoor.publish.presenter.FragPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.FragpresenterImpl;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.TextUtil;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

import org.json.JSONObject;

public class StartActivity extends Activity {

    /**
     * Set only from the first element of a successful ad response; it stays null until then, so
     * earlier taps on the ad do nothing.
     */
    private AdBean mAdBean;
    private FragPresenter fragpresenter;

    private ImageView ivAd;
    private TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Asks for the location group with request code 7 only when some of it is missing; the
        // rest of onCreate runs without waiting for the answer.
        if (new PermissionsChecker(this).lacksPermissions(PermissionGroup.LOCATIONINFO)) {
            //弹出权限申请的对话框
            PermissionGen.with(this)
                    .addRequestCode(7)
                    .permissions(
                            PermissionGroup.LOCATIONINFO)
                    .request();
        }

        StatusBarUtil.setTransparentForImageView(this, null);
        hideBottomUIMenu2(getWindow());

        ivAd = (ImageView) findViewById(R.id.iv_ad);
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdBean == null) {
                    return;
                }
                // Type "1" opens the link in AdActivity and passes the whole bean; each branch
                // acts only when the field it needs is present, and otherwise the tap is ignored
                // and the countdown keeps running.
                if (mAdBean.getType().equals("1")) {
                    if (!TextUtils.isEmpty(mAdBean.getLink())) {
                        Intent intent = new Intent(StartActivity.this, AdActivity.class);
                        intent.putExtra("ad_bean", mAdBean);
                        startActivity(intent);
                        // Cancelling before finish keeps the countdown's onFinish from also
                        // launching MainActivity; the report goes last because it needs only
                        // mAdBean.
                        cacel();
                        finish();
                        statistical();
                    }
                } else if (mAdBean.getType().equals("2")) {
                    // Type "2" shows the ad image in HeadPhotosActivity, tagged with type startAd.
                    if (!TextUtil.isEmpty(mAdBean.getAdvert_image())) {
                        Intent intent = new Intent(StartActivity.this, HeadPhotosActivity.class);
                        intent.putExtra("title", "图片详情");
                        intent.putExtra("type", "startAd");
                        intent.putExtra("imageshow", mAdBean.getAdvert_image());
                        startActivity(intent);
                        cacel();
                        finish();
                        statistical();
                    }
                } else if (mAdBean.getType().equals("3")) {
                    // 项目详情
                    if (!TextUtils.isEmpty(mAdBean.getProject_id()) && !mAdBean.getProject_id().equals("0")) {
                        // Without a stored app_id the login screen opens instead of the project
                        // page; both paths still report the tap.
                        if (TextUtil.isEmpty(PreferencesUtils.getString(StartActivity.this, "app_id"))) {
                            startActivity(new Intent(StartActivity.this, LoginActivity.class));
                            cacel();
                            finish();
                            statistical();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", mAdBean.getProject_id());
                            bundle.putString("type", "startAd");
                            ReadyGo.readyGo(StartActivity.this, PanXiangqingInfo.class, bundle);
                            cacel();
                            finish();
                            statistical();
                        }
                    }
                }
            }
        });
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping records a count event and then leaves exactly as the finished countdown
                // would.
                Utils.count(StartActivity.this, "home_startsdvertisement");
                timeOver();
            }
        });
        requestAdvertisement();
    }
    /**
     * Its override only calls the base implementation, so FragCallbackimpl handles the statistics
     * result.
     */
    FragVallback callback = new FragCallbackimpl(){
        @Override
        public void Statistical() {
            super.Statistical();
        }
    };
    /**
     * Builds a report of type "advert" for the current ad's id and sends it through a new
     * presenter that has no view. It needs mAdBean set, and every caller is in the click handler
     * after the null check.
     */
    private void statistical(){
        StatisticalParams statisticalParams = new StatisticalParams();
        statisticalParams.setType("advert");
        statisticalParams.setAct_id(mAdBean.getId()+"");
        fragpresenter = new FragpresenterImpl(null,callback);
        fragpresenter.statistical(statisticalParams);
    }
    /**
     * 获取广告
     */
    private void requestAdvertisement() {
        // Falls back to city id 90001 when none is stored.
        String city_id = PreferencesUtils.getString(this, "city_id");
        if (TextUtils.isEmpty(city_id)) {
            city_id = "90001";
        }
        String url = Urls.WEB_SERVER_PATH + "v3/4070/android";
        Map map = new HashMap();
        map.put("city_id", city_id);
        JSONObject jsonObject = new JSONObject(map);
        // Posts the city as a JSON string in one "data" field, e.g. data={"city_id":"90001"}, with
        // the stored app_id as the bearer token.
        OkHttpUtils.post().url(url).addHeader("Authorization", "Bearer " + PreferencesUtils.getString(StartActivity.this, "app_id"))
                .addParams("data", jsonObject.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Only status 100000 is parsed; any other status, an empty list or a parse
                    // exception leaves mAdBean null.
                    if (status.equals("100000")) {
                        List<AdBean> objects = FastJsonUtils.json2BeanList(jsonObject.getString("data"), AdBean.class);
                        if (objects != null && objects.size() > 0) {
                            AdBean adBean = objects.get(0);
                            mAdBean = adBean;
                            goToAdActivity(adBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts no activity; it loads the ad image into ivAd with Glide and makes the image and the
     * skip label visible.
     */
    private void goToAdActivity(AdBean adBean) {
        if (adBean == null) {
            return;
        }
        String url = adBean.getAdvert_image();
        Glide.with(StartActivity.this).load(url).into(ivAd);
        ivAd.setVisibility(View.VISIBLE);
        tvTime.setVisibility(View.VISIBLE);
    }

    protected void hideBottomUIMenu2(Window window) {

    }
    /**
     * Runs for 3000 ms with a tick every 10 ms; it is created with the activity but started only
     * in onStart.
     */
    TimeCount time = new TimeCount(3000, 10);//构造CountDownTimer对象
    @Override
    protected void onStart() {
        super.onStart();
        time.start();
    }

    class TimeCount extends CountDownTimer
    {
        public TimeCount(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish()//计时完毕时触发
        {
            timeOver();
        }

        @Override
        public void onTick(long millisUntilFinished)//计时过程显示
        {
            if (tvTime != null) {
                // Rounds up to whole seconds for the label: 2995 ms gives 2995/1000+1 = 3, 1500 ms
                // gives 2 and 999 ms gives 1, so the label counts 3, 2, 1.
                long s = millisUntilFinished/1000+1;
                tvTime.setText( "跳过 "+s);
            }

        }

    }

    /**
     * 计时完毕
     */
    private void timeOver() {
        // Passes operaing=3 and start_come=true to MainActivity, then finishes so that going back
        // does not return to this screen.
        Intent intent = new Intent(this,MainActivity.class);
        intent.putExtra("operaing", 3);
        intent.putExtra("start_come", true);
        startActivity(intent);
        finish();
    }
    /**
     * Hash加密
     */
    public static String md5(String s) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // toHexString drops leading zeros, so bytes below 0x10 get a "0" first (0x0A becomes
            // "0a", not "a"); masking with 0xFF keeps negative bytes from turning into eight hex
            // digits.
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    @Override
    protected void onDestroy() {
        // Cancels before the base teardown so a pending onFinish cannot start MainActivity after
        // this screen is gone.
        cacel();
        super.onDestroy();
    }

    private void cacel() {
        // Any exception from cancel is swallowed, so the ad click path and onDestroy can both call
        // this without failing.
        try {
            time.cancel();
        } catch (Exception e) {
        }
    }
}
