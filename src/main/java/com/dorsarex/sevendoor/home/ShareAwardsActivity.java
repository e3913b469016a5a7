/*
 * Shows a share-for-reward screen, shares an image or a link to WeChat Moments, and then reports
 * the share to the server. onCreate styles the window and then calls getVIew. getVIew either
 * builds the share content straight from intent extras (when there is no "obj_type" extra) or
 * requests it with shareinfo, whose response sets shareType and the image or link fields through
 * setFloorProperty or setDecoProperty. A tap on the share button passes a user check and calls
 * shareOut; on success the share listener calls share1, which posts a payload chosen by
 * shareSource, and a "100000" status switches to the after-share layout. Values pass between steps
 * through preferences ("share_money", "share_id", "share_area", "app_id"), and background threads
 * write the bitmap fields that shareOut and the handler read.
 */
package com.dorsarex.sevendoor.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.RecommendCustomerParam;
import com.dorsarex.sevendoor.commonality.base.ShareEntity;
import com.dorsarex.sevendoor.commonality.base.ShareFitEntity;
import com.dorsarex.sevendoor.commonality.base.ShareFloorEntity;
import com.dorsarex.sevendoor.commonality.base.ShareInfo;
import com.dorsarex.sevendoor.commonality.base.Share_fitParams;
import com.dorsarex.sevendoor.commonality.base.Share_floorParams;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.houses.activity.FloorPanParameterActivity;
import com.dorsarex.sevendoor.myself.activity.MyWalletHostry2Activity;
import com.dorsarex.sevendoor.popupwindow.BitMapUtils;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.TextUtil;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareAwardsActivity extends TitleActivity {
    /**
     * Values of shareType: "1" is an image share and "2" is a link share. They arrive either as
     * the "share_type" extra or are set from the server's numeric share_type 1 or 2.
     */
    public static final String TYPE_IMAGE_SHARE = "1";
    public static final String TYPE_URL_SHARE = "2";
    /**
     * shareSource value that takes mShareId from the "id" extra and makes share1 post a
     * recommend-customer payload.
     */
    public static final String SOURCE_CUSTOMER = "customer";
    @BindView(R.id.share_before_layout)
    View mShareBeforeLayout;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.share_after_layout)
    View mShareAfterLayout;
    @BindView(R.id.go_to_gored_tv)
    TextView mTextGored;
    @BindView(R.id.linear_content)
    LinearLayout mlinearContent;
    @BindView(R.id.linear_image)
    LinearLayout mlinearImage;
    /**
     * Reused by share1 for the redpacket and finance payloads: it is cleared, refilled and then
     * serialised with JSONObject.
     */
    protected Map<String, Object> mParams = new HashMap<>();
    /**
     * 分享图片宽度
     */
    private int mShareImgWidth;
    /**
     * 分享图片高度
     */
    private int mShareImgHeight;
    /**
     * 分享鼓励语
     */
    @BindView(R.id.got_money_tv)
    TextView mGotMoneyTv;
    @BindView(R.id.share_get_money_tv)
    TextView mShareGetMoneyTv;
    /**
     * 分享图片
     */
    @BindView(R.id.share_imageurl)
    ImageView mShareImageurl;
    /**
     * 标题部分
     */
    @BindView(R.id.content_layout)
    View mContentLayout;
    /**
     * 标题
     */
    @BindView(R.id.content_tv)
    TextView mContentTv;
    /**
     * 分享类型
     * <br> 区分 分享图 跟 分享链接 的类型
     */
    private String shareType;
    /**
     * 分享图片url
     */
    private String share_image;
    /**
     * 分享链接标题
     */
    private String houseContent;
    /**
     * 分享链接地址 与 分享缩略图url
     */
    private String shareUlrl, img_url;
    /**
     * 分享id
     */
    private String mShareId;
    /**
     * 楼盘id 或者 产品id
     */
    private String mId;
    /**
     * 分享来源
     */
    private String shareSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mMProgressDialog is created before the listeners are attached because umShareListener
        // shows and closes it.
        super.onCreate(savedInstanceState);
        addView(R.layout.share_award_layout, "分享奖");
        // On Lollipop and later the translucent flags are cleared and content is laid out behind
        // the system bars with a transparent navigation bar. The status bar view and the toolbar
        // are both painted 0xfff73253.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        getStatusBarImg().setBackground(null);
        getStatusBarImg().setBackgroundColor(0xfff73253);
        mMProgressDialog = new MProgressDialog(this, true);
        getVIew();
        getViewListener();
    }

    private void getVIew() {
        getmToolbar().setBackgroundColor(0xfff73253);
        // Defaults to -1 when the extra is absent; isHaveMoney treats any value other than 1 as no
        // reward.
        int mission_status = getIntent().getIntExtra("money_flag", -1);//判断是否有钱领取
        mId = getIntent().getStringExtra("share_id");
        shareSource = getIntent().getStringExtra("share_content");

        Runnable r = new Runnable() {
            @Override
            public void run() {

                String share_wx = getIntent().getStringExtra("share_image");

                if (!TextUtils.isEmpty(share_wx)) {
                    // returnBitMap does blocking network I/O, so it runs on this background
                    // thread. wxbitmap is assigned once, after the download completes and imageZoom
                    // with 200 has scaled it. shareOut uses the image URL while wxbitmap is null.
                    wxbitmap = BitMapUtils.imageZoom(returnBitMap(getIntent().getStringExtra("share_image")), 200);
                }

            }
        };
        new Thread(r).start();

        // Shows the first reward state from the extra; in the server path, shareinfo's response
        // calls isHaveMoney again with the server's money_flag.
        isHaveMoney(mission_status);

        // No "obj_type" extra means all share content comes in extras; with it, the content is
        // fetched from the server.
        if (getIntent().getStringExtra("obj_type") == null) {

            shareType = getIntent().getStringExtra("share_type");
            // Amount stored earlier by saveShareMoney.
            String money = PreferencesUtils.getString(this, "share_money");
            if (TYPE_IMAGE_SHARE.equals(shareType)) {
                // share_w, share_h and share_id must be numeric strings here; a missing or
                // non-numeric one makes Integer.valueOf or parseInt throw NumberFormatException.
                setShareImgProperty(getIntent().getStringExtra("share_image"), Integer.valueOf(getIntent().getStringExtra("share_w")), Integer.valueOf(getIntent().getStringExtra("share_h")), money, Integer.parseInt(mId));
            } else if (TYPE_URL_SHARE.equals(shareType)) {
                setShareUrlProperty(getIntent().getStringExtra("img_url"), getIntent().getStringExtra("house_name"), getIntent().getStringExtra("share_url"), money, Integer.parseInt(mId));
            }
        } else {

            map_id = getIntent().getStringExtra("map_id");

            // "ImageFragment" leaves map null and any other obj_type sets "map". shareinfo turns
            // this into is_map, and share1 sends it as the type field.
            if (getIntent().getStringExtra("obj_type").equals("ImageFragment")) {
                map = null;
            } else {
                map = "map";
            }

            // Only the "floor" and "fit" sources fetch share info. With any other source on this
            // branch shareType stays null, so a share tap does nothing.
            if ("floor".equals(shareSource)) {

                shareinfo(Integer.valueOf(getIntent().getStringExtra("share_id")), "house");//楼盘
            } else if ("fit".equals(shareSource)) {
                shareinfo(Integer.valueOf(getIntent().getStringExtra("share_id")), "deco");
            }

        }
        // Both the customer and the redpacket sources take mShareId from the "id" extra; share1
        // sends it as share_id or as advert_id.
        if (SOURCE_CUSTOMER.equals(shareSource)) {
            mShareId = getIntent().getStringExtra("id");
        } else if ("redpacket".equals(shareSource)) {
            mShareId = getIntent().getStringExtra("id");
        }
        // share1 reads "share_id" back. A later server response with a non-empty money amount
        // overwrites it through saveShareMoney with that response's id.
        PreferencesUtils.putString(this, "share_wx", shareSource);
        PreferencesUtils.putString(this, "share_id", mId);
    }

    /**
     * Status 1 shows the reward icon and the reward text. Any other value shows the plain share
     * icon and hides the text with INVISIBLE, so its space stays reserved.
     */
    private void isHaveMoney(int status) {
        if (status == 1) {
            ivShare.setImageResource(R.mipmap.share_get_money);
            mShareGetMoneyTv.setVisibility(View.VISIBLE);
        } else {
            ivShare.setImageResource(R.mipmap.fenxiang_button_pengyou);
            mShareGetMoneyTv.setVisibility(View.INVISIBLE);
        }

    }

    private void getViewListener() {
        mContentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared page only when a link share has set a non-empty shareUlrl.
                if (shareUlrl != null && !shareUlrl.equals("")) {
                    Intent intent = new Intent(ShareAwardsActivity.this, FloorPanParameterActivity.class);
                    intent.putExtra("info_url", shareUlrl);
                    intent.putExtra("type", "share");
                    startActivity(intent);
                }
            }
        });
        mShareImageurl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full image only in image mode, passing the stored width and height so
                // the viewer can size it.
                if (share_image != null && !share_image.equals("")) {
                    Intent intent = new Intent(ShareAwardsActivity.this, HomeImageActivity.class);
                    intent.putExtra("img_url", share_image);
                    intent.putExtra("width", mShareImgWidth);
                    intent.putExtra("height", mShareImgHeight);
                    startActivity(intent);
                }
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareOut runs only when UserUtils.checkAndShowDialog returns true.
                if (getStatus(v)) {
                    shareOut();
                }
            }
        });
        mTextGored.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShareAwardsActivity.this, MyWalletHostry2Activity.class);
                startActivity(intent);
            }
        });
    }

    public boolean getStatus(View view) {
        return UserUtils.checkAndShowDialog(this, view);
    }

    /**
     * Shows a full-screen popup over a transparent background and dims the window to alpha 0.3.
     * "yes" shares and then restores alpha 1, and "no" only restores alpha 1.
     */
    private void showWasRobbed() {
        View msgView = LayoutInflater.from(this).inflate(R.layout.share_qiangwan_pop_layout, null);
        TextView yes, no;
        yes = (TextView) msgView.findViewById(R.id.yes);
        no = (TextView) msgView.findViewById(R.id.no);
        final PopupWindow popupWindow = new PopupWindow(msgView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(msgView, Gravity.CENTER, 0, 0);
        backgroundAlpha((float) 0.3);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareOut();
                popupWindow.dismiss();
                backgroundAlpha(1);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                backgroundAlpha(1);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window; 1 restores full opacity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the share media from shareType and sends it to WeChat Moments, with umShareListener
     * receiving the outcome.
     */
    public void shareOut() {
        if (TYPE_IMAGE_SHARE.equals(shareType)) {
            // Image shares send wxbitmap, or the image URL while it is not yet downloaded,
            // compressed as PNG, to WeChat Moments.
            Bitmap shareBitmap = wxbitmap;
            UMImage image = shareBitmap != null ? new UMImage(ShareAwardsActivity.this, shareBitmap) : new UMImage(ShareAwardsActivity.this, share_image);
            image.compressFormat = Bitmap.CompressFormat.PNG;
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener)
                    .withMedia(image)
                    .share();
        } else if (TYPE_URL_SHARE.equals(shareType)) {
            UMImage umImage;
            // The thumbnail falls back to the bundled seven_icon when img_url is empty.
            if (!TextUtils.isEmpty(img_url)) {
                umImage = new UMImage(this, img_url);
            } else {
                umImage = new UMImage(this, R.mipmap.seven_icon);
            }
            // The link share uses houseContent, set by setShareUrlProperty, as the title.
            UMWeb web = new UMWeb(shareUlrl);
            web.setTitle(houseContent);
            web.setThumb(umImage);
            web.setDescription("house_name");
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener)
                    .withMedia(web)
                    .share();
        }

    }

    /**
     * Only onResult reports to the server through share1; an error or a cancel just closes the
     * progress dialog, and a cancel also shows a toast.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(mMProgressDialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(mMProgressDialog);
            share1();//上报分享结果
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(mMProgressDialog);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastMessage.showCustomDialog(ShareAwardsActivity.this, " 分享取消了");
            SocializeUtils.safeCloseDialog(mMProgressDialog);
        }
    };
    MProgressDialog mMProgressDialog;
    /**
     * volatile because background download threads write these and the main thread reads them. The
     * handler draws bitmap, and shareOut sends wxbitmap.
     */
    volatile Bitmap bitmap, wxbitmap;
    /**
     * This first handler only receives messages; setShareImgProperty replaces it on its portrait
     * path before it starts the download thread.
     */
    Handler mHandler = new Handler();

    /**
     * Picks the endpoint and the JSON payload by shareSource. Any source that leaves url empty,
     * including "w" (which only shows a toast) and unknown sources, returns before a request. The
     * "share" source posts an empty data string.
     */
    private void share1() {
        String url = "";
        String json = "";

        if ("fit".equals(shareSource)) {
            url = Urls.WEB_SERVER_PATH + "v3/3360/android";
            Share_fitParams share_fitParams = new Share_fitParams();

            // For "fit", the "share_id" and "share_area" preferences must hold numeric strings, or
            // Integer.valueOf throws.
            share_fitParams.setDecoration_id(Integer.valueOf(PreferencesUtils.getString(this, "share_id")));
            share_fitParams.setShare_location(Integer.valueOf(PreferencesUtils.getString(this, "share_area")));
            share_fitParams.setType(map);
            share_fitParams.setMap_id(map_id);
            json = share_fitParams.toString();
        } else if ("floor".equals(shareSource)) {
            url = Urls.WEB_SERVER_PATH + "v3/3216/android";
            Share_floorParams share_floorParams = new Share_floorParams();
            String house_id = PreferencesUtils.getString(this, "share_id");//分享楼盘id
            // The house id falls back to mId when the "share_id" preference is empty.
            share_floorParams.setHouse_id(TextUtils.isEmpty(house_id) ? mId : house_id);
            share_floorParams.setShare_location(PreferencesUtils.getString(this, "share_area"));//分享位置
            share_floorParams.setType(map);
            share_floorParams.setMap_id(map_id);
            json = share_floorParams.toString();
        } else if ("share".equals(shareSource)) {
            url = Urls.WEB_SERVER_PATH + "v3/3042/android";
        } else if ("w".equals(shareSource)) {
            ToastMessage.showCustomDialog(this, " 分享成功啦");
        } else if (SOURCE_CUSTOMER.equals(shareSource)) {
            RecommendCustomerParam param = new RecommendCustomerParam();
            param.setHouse_id(mId);
            param.setShare_id(mShareId);
            // buyer_id is added only when the extra is present and non-empty.
            String buyer_id = getIntent().getStringExtra("buyer_id");//购房人id
            if (!TextUtils.isEmpty(buyer_id)) {
                param.setBuyer_id(buyer_id);
            }
            url = Urls.WEB_SERVER_PATH + "v3/4077/android";
            json = param.toString();
        } else if ("redpacket".equals(shareSource)) {
            mParams.clear();
            mParams.put("advert_id", mShareId);
            json = new JSONObject(mParams).toString();
            url = Urls.WEB_SERVER_PATH + "v3/4082/android";
        } else if ("finance".equals(shareSource)) {
            mParams.clear();
            mParams.put("product_id", mId);
            mParams.put("company_id", getIntent().getStringExtra("company_id"));
            mParams.put("location", PreferencesUtils.getString(this, "share_area"));
            json = new JSONObject(mParams).toString();
            url = Urls.WEB_SERVER_PATH + "v5/1125/android";
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Posted as the form field "data", with a bearer token read from the "app_id" preference.
        OkHttpUtils.post()
                .url(url)
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastMessage.showCustomDialog(ShareAwardsActivity.this, " 分享结果提交失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only status "100000" counts as success; any other status leaves the
                            // before-share layout in place with no message.
                            if (object.getString("status").equals("100000")) {
                                ShareEntity mShareEntity = new Gson().fromJson(response, ShareEntity.class);

                                mShareAfterLayout.setVisibility(View.VISIBLE);
                                mShareBeforeLayout.setVisibility(View.GONE);

                                // A non-zero money_flag shows the congratulation text with its
                                // amount styled. With money "8" the text has 9 characters, so the
                                // styled range runs from 5, just after the five-character prefix,
                                // to 7.
                                if (mShareEntity.getData().getMoney_flag() != 0) {
                                    String moneyText = "恭喜你获得" + PreferencesUtils.getString(ShareAwardsActivity.this, "share_money") + "元红包";
                                    CharSequence charSequence = TextUtil.showTextWithColorAndSize(moneyText, 5, moneyText.length() - 2, 0xfff64576, 32);
                                    mGotMoneyTv.setText(charSequence);
                                } else {
                                    mGotMoneyTv.setText("分享成功");
                                }
                                if ("redpacket".equals(shareSource)) {
                                    // For red-packet shares the parsed entity is posted on the
                                    // default EventBus so that subscribers can react to the
                                    // result.
                                    EventBus.getDefault().post(mShareEntity);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs activity results forwarded to it so that it can deliver its
        // callbacks to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    ShareFloorEntity shareFloorEntity;
    /**
     * Set in getVIew on the server path. shareinfo sends them as is_map and map_id, and share1
     * sends them as type and map_id.
     */
    private String map, map_id;

    /**
     * Requests share details for an id with type "house" or "deco". On success, the type chooses
     * the parser and money_flag refreshes the reward display.
     */
    private void shareinfo(int houseId, final String type) {

        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setId(houseId);
        shareInfo.setType(type);

        // is_map is true only when map is exactly "map"; a null map gives false.
        if (!TextUtils.isEmpty(map) && map.equals("map")) {
            shareInfo.setIs_map(true);
        } else {
            shareInfo.setIs_map(false);
        }
        shareInfo.setMap_id(map_id);
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3327/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .addParams("data", shareInfo.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastMessage.showCustomDialog(ShareAwardsActivity.this, " 获取分享信息失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject j = new JSONObject(response);
                            if (j.getString("status").equals("100000")) {
                                if ("house".equals(type)) {
                                    setFloorProperty(response);
                                } else {
                                    setDecoProperty(response);
                                }
                                // getInt throws JSONException when data or money_flag is missing,
                                // and the catch below only logs it.
                                int money_falg = j.getJSONObject("data").getInt("money_flag");
                                //是否有红包可领
                                isHaveMoney(money_falg);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 关于装修信息列表数据处理
     *
     * @param response
     */
    private void setDecoProperty(String response) {

        ShareFitEntity shareFitEntity = new Gson().fromJson(response, ShareFitEntity.class);
        if (shareFitEntity.getData().getShare_type() == 1) {//分享图片
            shareType = TYPE_IMAGE_SHARE;
            setShareImgProperty(shareFitEntity.getData().getShare_image(), shareFitEntity.getData().getShare_image_width(), shareFitEntity.getData().getShare_image_height(), shareFitEntity.getData().getShare_money(), shareFitEntity.getData().getId());
        } else if (shareFitEntity.getData().getShare_type() == 2) {//分享链接
            shareType = TYPE_URL_SHARE;
            setShareUrlProperty(shareFitEntity.getData().getImg_url(), shareFitEntity.getData().getCompany_name(), shareFitEntity.getData().getShare_url(), shareFitEntity.getData().getShare_money(), shareFitEntity.getData().getId());
        }
    }

    /**
     * 关于楼盘信息列表数据处理
     *
     * @param response
     */
    private void setFloorProperty(String response) {
        // Kept in a field so the parsed data outlives this call.
        shareFloorEntity = new Gson().fromJson(response, ShareFloorEntity.class);
        final ShareFloorEntity.DataBean dataBean = shareFloorEntity.getData();
        if (shareFloorEntity.getData().getShare_type() == 1) {//分享图片
            // Downloads the share image at full size into wxbitmap on a background thread, unlike
            // the 200-zoomed copy in getVIew; shareOut uses the URL until the download finishes.
            Runnable r = new Runnable() {
                @Override
                public void run() {

                    if (!TextUtils.isEmpty(dataBean.getShare_image())) {
                        wxbitmap = returnBitMap(dataBean.getShare_image());
                    }
                }
            };
            new Thread(r).start();
            shareType = TYPE_IMAGE_SHARE;
            setShareImgProperty(dataBean.getShare_image(), dataBean.getShare_image_width(), dataBean.getShare_image_height(), dataBean.getShare_money(), dataBean.getHouses_id());
        } else if (shareFloorEntity.getData().getShare_type() == 2) {//分享链接
            shareType = TYPE_URL_SHARE;
            setShareUrlProperty(dataBean.getImg_url(), dataBean.getShare_content(), dataBean.getShare_url(), dataBean.getShare_money(), dataBean.getHouses_id());
        }
    }

    /**
     * Display size, captured on the portrait path and read later by the scaling handler.
     */
    int width_P, height_P;

    /**
     * 获取图片属性
     *
     * @param share_image 分享图片url
     * @param w           图片宽度
     * @param h           图片高度
     * @param money_count 奖励金额
     * @param houseId     楼盘id 或者 装修id
     */
    private void setShareImgProperty(String share_image, int w, int h, String money_count, int houseId) {
        this.share_image = share_image;
        mShareImgWidth = w;
        mShareImgHeight = h;
        if (mShareImgWidth > mShareImgHeight) {
            // Landscape images are capped at dp180 in height and stretched with FIT_XY.
            mShareImageurl.setMaxHeight(getResources().getDimensionPixelOffset(R.dimen.dp180));
            mShareImageurl.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtils.loadImageView(this, this.share_image, mShareImageurl);

        } else {
            // One weight-1 params object is shared by both layouts so that they split the space
            // equally.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            mlinearContent.setLayoutParams(params);
            mlinearImage.setLayoutParams(params);
            mContentLayout.setVisibility(View.GONE);
            //此处动态设置图片的宽高
            WindowManager wm = this.getWindowManager();
            width_P = wm.getDefaultDisplay().getWidth();
            height_P = wm.getDefaultDisplay().getHeight();
            // Only an image exactly as tall as the display loads directly: a 1080x1920 image on a
            // 1920-pixel-high screen loads at once, while 1080x2400 is downloaded and scaled by
            // width.
            if (mShareImgHeight == height_P) {
                GlideUtils.loadImageView(this, this.share_image, mShareImageurl);
            } else {
                Log.i("ShareAwardsActivity", "setShareImgProperty: " + width_P + "----" + height_P);

                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        bitmap = returnBitMap(share_image);
                        Message message = new Message();
                        message.what = 101010;
                        mHandler.sendMessage(message);
                    }
                };


                // The handler is assigned before the download thread starts. The thread sends
                // to this mHandler when its download finishes. Only what 101010 triggers
                // the width-based scaling.
                mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 101010) {
                            try {
                                GlideUtils.scaledBitmapByWidth(ShareAwardsActivity.this, bitmap, width_P, height_P, mShareImageurl);
                            } catch (Exception e) {
                                // If scaling fails, for example when the download returned null,
                                // the image is loaded from its URL instead.
                                GlideUtils.loadImageView(ShareAwardsActivity.this, share_image, mShareImageurl);
                            }

                        }
                    }
                };
                new Thread(r).start();
            }
        }
        // Runs on both paths, so the reward text and preferences are updated whatever the
        // orientation.
        saveShareMoney(money_count, houseId);
    }

    /**
     * Blocking download that must run off the main thread, where Android rejects network I/O. It
     * returns null for a malformed URL, an I/O error or an undecodable stream, and it disconnects
     * only after decoding has read the stream.
     */
    public static final Bitmap returnBitMap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            return BitmapFactory.decodeStream(conn.getInputStream());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * 获取链接地址属性
     *
     * @param img_url     图片链接
     * @param content     分享内容
     * @param url         跳转链接地址
     * @param money_count 奖励金额
     * @param houseId     楼盘id 或者 装修 id
     */
    private void setShareUrlProperty(String img_url, String content, String url, String money_count, int houseId) {
        this.img_url = img_url;
        this.houseContent = content;
        this.shareUlrl = url;

        mContentLayout.setVisibility(View.VISIBLE);//显示分享地址标题部分布局
        ViewGroup.LayoutParams para = mShareImageurl.getLayoutParams();
        para.height = getResources().getDimensionPixelOffset(R.dimen.dp100);
        para.width = getResources().getDimensionPixelOffset(R.dimen.dp170);
        mShareImageurl.setLayoutParams(para);
        mShareImageurl.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideUtils.loadImageView(this, this.img_url, mShareImageurl);  //加载分享图片地址
        mContentTv.setText(houseContent);
        saveShareMoney(money_count, houseId);
    }

    /**
     * Does nothing when money_count is empty, so earlier preference values stay. Otherwise it sets
     * the reward text and stores the amount and id that share1's success text and payload read
     * back.
     */
    private void saveShareMoney(String money_count, int houseId) {
        if (!TextUtils.isEmpty(money_count)) {
            mShareGetMoneyTv.setText("分享即可获得¥" + money_count + "红包");
            PreferencesUtils.putString(ShareAwardsActivity.this, "share_money", money_count);
            PreferencesUtils.putString(ShareAwardsActivity.this, "share_id", houseId + "");
        }
    }
}
