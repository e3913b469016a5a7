/*
 * Builds a full-screen bottom popup for sharing a house listing, either to WeChat, QQ and Weibo
 * through the UMeng share library and the WeChat SDK, or to in-app friends and circles. The
 * constructor stores the listing fields and builds the popup. It then starts a server request for
 * the WeChat share path and image, and downloads the thumbnail on a worker thread, so both arrive
 * some time after the popup exists. A radio group picks the audience by rebuilding the shared url
 * field and showing or hiding the in-app grid. Shares made through UMeng store share_type and
 * share_id in preferences first. umShareListener then calls share1 to report a finished share, and
 * share1 may call isBroker to raise a notification.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.IsBrokerParams;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.findnew.uiutile.DismissPopupWindow;
import com.dorsarex.sevendoor.messagefriend.FriendShareActivity;
import com.dorsarex.sevendoor.messagefriend.MyCicleActivity;
import com.dorsarex.sevendoor.publish.adapter.SharePlatformAdapter;
import com.dorsarex.sevendoor.publish.entity.ImageAndText;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.Util;
import com.dorsarex.sevendoor.wheadline.bean.WDetailedParams;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The popup acts as its own dismiss, click and radio listener; showPopWindow registers it for the
 * popup, both cancel views and the audience group.
 */
public class PopHouseShare implements PopupWindow.OnDismissListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private Activity mActivity;
    @BindView(R.id.share_platform_gv)
    GridView mShareFlatformGV;
    @BindView(R.id.share_platform_gv2)
    GridView mShareFlatformGV2;
    @BindView(R.id.text_cancle)
    TextView mTextCancle;
    @BindView(R.id.v_cancle)
    View mVCancle;
    private DismissPopupWindow pop;
    private SharePlatformAdapter mAdapter;
    private SharePlatformAdapter sharePlatformAdapter;
    /**
     * These are the ids that initData gives the ImageAndText entries. Both grid click handlers
     * branch on getId against them, so each value must be distinct.
     */
    private final int FRIEND = 1;
    private final int CIRCULAR = 2;
    private final int WEIXIN = 3;
    private final int WEIXIN_FRIEND_CIRCULAR = 4;
    private final int QQ = 5;
    private final int WEI_BO = 6;

    /**
     * This is the pixel width and height of the fallback thumbnail that shareWXMini scales from
     * the app icon when no downloaded image is ready.
     */
    private static final int THUMB_SIZE = 150;

    private TextView mIntroduction;
    @BindView(R.id.radio_choose)
    RadioGroup mRadioChoose;
    @BindView(R.id.radio_client)
    RadioButton mRadioClient;
    @BindView(R.id.radio_broker)
    RadioButton mRadioBroker;
    @BindView(R.id.share_platform_tv)TextView sharePlatformTv;
    @BindView(R.id.share_platform_tv2)TextView sharePlatformTv2;
    @BindView(R.id.share_platform_line)View sharePlatformLine;
    private MProgressDialog mMProgressDialog;//加载进度条
    /**
     * mBrokerData holds the two in-app targets and feeds mShareFlatformGV2, the grid that
     * onCheckedChanged shows only for the broker audience.
     */
    private List<ImageAndText> mBrokerData = new ArrayList<>();
    /**
     * mBrokerData2 holds the four external platforms and feeds mShareFlatformGV.
     */
    private List<ImageAndText> mBrokerData2 = new ArrayList<>();
    private IsBrokerParams is;
    String muid;
    String mhouseid;
    String mshareType;
    String mtitle;
    String mtext;
    String mimageurl;
    String mtype;
    /**
     * url is url_new plus an audience suffix, and every share path reads it. With a base B it is
     * "B&share_to=buyer&version=888" for clients and "B&share_to=broker&version=888" for brokers.
     */
    String url;
    /**
     * url_new is the caller's base link and is never changed, so onCheckedChanged can rebuild url
     * from it without stacking suffixes.
     */
    String url_new;
    private IWXAPI api;
    /**
     * The worker thread started in the constructor writes this field, and shareWXMini reads it on
     * the UI thread, so volatile makes the write visible. It stays null until the download ends,
     * and stays null if the download fails.
     */
    private volatile Bitmap bitmap;
    private Handler mHandler;
    /**
     * getWXCiecle's onNext sets both of these fields. They stay null until the server answers or
     * if the request fails, and shareWXMini and shareWXCirCLe then do nothing.
     */
    private String mWXshare_url;
    private String mWXfile_name;


    /**
     * The popup is built here but not displayed; the caller must call show. house_id must parse as
     * an integer, because the in-app targets pass it through Integer.valueOf.
     */
    public PopHouseShare(Activity mActivity,String text,String title,String share_url,String imageUrl,String type,String broker_id,String house_id,String shareType) {
        this.mActivity = mActivity;
        mtext = text;
        mtitle = title;
        url_new=share_url;
        mimageurl=imageUrl;
        mtype=type;
        muid=broker_id;
        mhouseid=house_id;
        mshareType=shareType;
        // The first audience is the buyer one, which matches the client text that showPopWindow
        // puts in mIntroduction.
        url=url_new+"&share_to=buyer"+"&version=888";
        showPopWindow();

        //请求微信朋友圈分享地址
        getWXCiecle(mhouseid);
        // returnBitMap does blocking network I/O, which Android does not allow on the main thread,
        // so it runs on its own thread. If the user shares to WeChat before it finishes,
        // shareWXMini uses the app icon instead.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                bitmap = returnBitMap(imageUrl);
            }
        };
        new Thread(runnable).start();


    }


    /**
     * initData must run before the adapters are made, because it fills the two lists they wrap. It
     * appends entries, so each call adds them again.
     */
    public void showPopWindow() {
        //初始化数据
        initData();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_house_share, null);
        // The anonymous subclass gives the base class two views from this layout, the one with id
        // bottom_in_view and the v_cancle backdrop.
        pop = new DismissPopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) {
            @Override
            protected View bottomInView() {
                return view.findViewById(R.id.bottom_in_view);
            }

            @Override
            protected View bgView() {
                return view.findViewById(R.id.v_cancle);
            }
        };
        // mIntroduction is not bound by ButterKnife, so it is looked up by hand here, before bind
        // runs.
        mIntroduction=(TextView) view.findViewById(R.id.share_Introduction);
        mIntroduction.setText(R.string.my_intentionBroker_broker);
        // 设置弹出窗体可点击
        pop.setTouchable(true);
        // 设置弹出窗体的背景
        pop.setBackgroundDrawable(new ColorDrawable(0));
        // 设置弹出窗体外部可点击
        pop.setOutsideTouchable(true);

        // Focusable lets the popup take key and touch input, and the dismiss listener set next is
        // this object's empty onDismiss.
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setOnDismissListener(this);
        pop.setContentView(view);
        // The bound fields are null until this bind call, so every line below that uses them has
        // to come after it.
        ButterKnife.bind(this, view);
        mVCancle.setOnClickListener(this);
        mTextCancle.setOnClickListener(this);
        mRadioChoose.setOnCheckedChangeListener(this);
        // The dialog is only shown for WeChat Moments, whose image upload runs through UMeng and
        // ends in umShareListener.
        mMProgressDialog = new MProgressDialog(mActivity, true);//微信朋友圈分享用的加载进度
        // mBrokerData2, the external platforms, goes to the first grid, and mBrokerData, the
        // in-app targets, goes to the second.
        mAdapter = new SharePlatformAdapter(mActivity, mBrokerData2);
        mShareFlatformGV.setAdapter(mAdapter);
        sharePlatformAdapter = new SharePlatformAdapter(mActivity, mBrokerData);
        mShareFlatformGV2.setAdapter(sharePlatformAdapter);

        // The in-app grid opens a post screen with a WDetailedParams built from the listing
        // fields. The two branches differ only in the target activity and in setShareChat, which
        // is "1" for friends and "2" for circles. Both dismiss the popup after starting the
        // activity.
        mShareFlatformGV2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageAndText item = sharePlatformAdapter.getItem(position);
                int platformId = item.getId();
                //跳转到七扇门好友发动态
                if(platformId==FRIEND){
                    Intent intent=new Intent(mActivity, FriendShareActivity.class);
                    WDetailedParams s=new WDetailedParams();
                    s.setContent(mtext);
                    // muid+"" turns a null broker id into the text "null", while the circle branch
                    // below passes muid unchanged.
                    s.setBroker_id(muid+"");
                    s.setImageUrl(mimageurl);
                    s.setShareChat("1");
                    s.setShareType("shareNews");
                    s.setTitle(mtitle);
                    s.setShareUrl(url);
                    // Integer.valueOf throws NumberFormatException here if the house id is not
                    // numeric.
                    s.setWheadline_id(Integer.valueOf(mhouseid));
                    s.setFindtype("apartment");
                    intent.putExtra("wdetailedparams",s);
                    intent.putExtra("shareType","shareNews");
                    mActivity.startActivity(intent);
                    pop.dismiss();
                //跳转到七扇门圈子发动态
                }else if(platformId==CIRCULAR){
                    Intent intent=new Intent(mActivity, MyCicleActivity.class);
                    WDetailedParams s=new WDetailedParams();
                    s.setContent(mtext);
                    s.setBroker_id(muid);
                    s.setImageUrl(mimageurl);
                    s.setShareChat("2");
                    s.setShareType("shareNews");
                    s.setTitle(mtitle);
                    s.setShareUrl(url);
                    s.setWheadline_id(Integer.valueOf(mhouseid));
                    s.setFindtype("apartment");
                    intent.putExtra("shareType","shareNews");
                    intent.putExtra("wdetailedparams",s);
                    mActivity.startActivity(intent);
                    pop.dismiss();
                }
            }
        });

        // The external grid sends WeChat friend shares straight through the WeChat SDK, and the
        // rest through UMeng. The popup closes right after each share starts, whatever the share's
        // outcome.
        mShareFlatformGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                ImageAndText imageAndText = mAdapter.getItem(position);
                int platformId = imageAndText.getId();
                // The mini-program path goes to WeChat without a UMeng callback, so share1 never
                // runs for it and no success report reaches the server.
                if (platformId == WEIXIN) {
                    shareWXMini();
                    pop.dismiss();
                } else if (platformId == WEIXIN_FRIEND_CIRCULAR) {
                    // The dialog is closed by umShareListener when the share finishes, fails or is
                    // cancelled, or by shareWXCirCLe when there is nothing to share.
                    mMProgressDialog.show();
                    // If getWXCiecle has not delivered a file name yet, this returns at once after
                    // closing the dialog just shown.
                    shareWXCirCLe();
                    pop.dismiss();
                } else if(platformId==QQ){
                    // mshareType must be non-null here, since equals is called on it. Any value
                    // other than "image" picks shareUrl.
                    if(mshareType.equals("image")){
                        shareImage(SHARE_MEDIA.QQ);
                    }else{
                        shareUrl(SHARE_MEDIA.QQ);
                    }
                    pop.dismiss();
                }else if(platformId==WEI_BO){
                    if(mshareType.equals("image")){
                        shareImage(SHARE_MEDIA.SINA);
                    }else{
                        shareUrl(SHARE_MEDIA.SINA);
                    }
                    pop.dismiss();
                }

            }
        });
    }
    /**
     * Posts only the server-made image named by mWXfile_name to WeChat Moments, with empty text,
     * instead of a link card. Unlike shareImage and shareUrl, it does not write share_wx.
     */
    private void shareWXCirCLe() {

        if(TextUtils.isEmpty(mWXfile_name)){
            mMProgressDialog.dismiss();
            return;
        }
        // share_type and share_id are stored before the share starts, because share1 and isBroker
        // read them back later from the callback.
        PreferencesUtils.putString(mActivity, "share_type", mtype);
        PreferencesUtils.putString(mActivity, "share_id", mhouseid);
        UMImage umImage = new UMImage(mActivity, mWXfile_name);
        // SCALE asks UMeng to shrink the image by scaling it.
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                .withText("")
                .withMedia(umImage)
                .share();
    }

    /**
     * UShare回调
     */
    UMShareListener umShareListener = new UMShareListener() {
        // All three outcomes close the dialog, but only onResult reports to the server. The
        // isShowing checks matter because QQ and Weibo shares never open the dialog.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            share1();
            if(mMProgressDialog.isShowing()){
                mMProgressDialog.dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败
            if(mMProgressDialog.isShowing()){
                mMProgressDialog.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //取消分享
            if(mMProgressDialog.isShowing()){
                mMProgressDialog.dismiss();
            }
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * The third createWXAPI argument turns off signature checking. The order in which entries are
     * added is the order the grid shows them.
     */
    private void initData() {
        //初始化微信分享minApp
        api = WXAPIFactory.createWXAPI(mActivity, MyApplication.APP_ID, false);

        // The labels read "Seven Doors friends" and "Seven Doors circles".
        mBrokerData.add(new ImageAndText(FRIEND, R.mipmap.messag_xiaoxi, "七扇门好友"));
        mBrokerData.add(new ImageAndText(CIRCULAR, R.mipmap.qz, "七扇门圈子"));

        // The labels read WeChat Moments, WeChat friends, QQ friends and Weibo.
        mBrokerData2.add(new ImageAndText(WEIXIN_FRIEND_CIRCULAR, R.mipmap.weicircle, "微信朋友圈"));
        mBrokerData2.add(new ImageAndText(WEIXIN, R.mipmap.weifriend, "微信好友"));
        mBrokerData2.add(new ImageAndText(QQ, R.mipmap.qq_new, "QQ好友"));
        mBrokerData2.add(new ImageAndText(WEI_BO, R.mipmap.weribo_new, "微博"));
    }


    /**
     * 关闭弹窗
     */
    public void dimiss() {
        // This is the public way to close the popup from outside, and it goes through the same
        // onDismiss callback.
        pop.dismiss();
    }

    /**
     * 弹出弹窗
     */
    public void show(View view) {
        // Only the window token is taken from view. Because the popup is MATCH_PARENT both ways,
        // the bottom-right gravity with zero offsets makes it cover the whole screen.
        pop.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }


    /**
     * The host Activity must pass its onActivityResult here, or UMeng cannot deliver QQ and Weibo
     * results to umShareListener. The context must be an Activity, because it is cast and replaces
     * mActivity for later share calls.
     */
    public void umengback(Context context, int requestCode, int resultCode, Intent intent) {
        mActivity = (Activity) context;
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * 按钮的点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The cancel text and the backdrop both just close the popup; any other id is ignored.
        switch (v.getId()) {
            case R.id.text_cancle:
                pop.dismiss();
                break;
            case R.id.v_cancle:
                pop.dismiss();
                break;
        }
    }

    /**
     * Nothing needs undoing on dismiss: the thumbnail thread and the network requests keep running
     * and still write their fields.
     */
    @Override
    public void onDismiss() {

    }

    /**
     * This gives a unique tag for the WeChat request. "miniProgram" becomes "miniProgram" followed
     * by the current milliseconds, and a null type gives the milliseconds alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享小程序
     */
    private void shareWXMini() {
        // Without the server-made mini-program path there is nothing to open, so this returns
        // quietly, and the caller still dismisses the popup.
        if(TextUtils.isEmpty(mWXshare_url)){
            return;
        }
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = url;
        // Builds not marked for external release target the trial mini-program, and external
        // releases target the released one.
        if (!MyApplication.EXTERNAL_RELEASE) {
            miniProgramObject.miniprogramType = 2;// 正式版:0，测试版:1，体验版:2
        } else {
            miniProgramObject.miniprogramType = 0;

        }
        miniProgramObject.userName = AppConstant.SHAPE_WX;
        miniProgramObject.path = mWXshare_url;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);

        msg.title = mtitle;
        msg.description =mtext;
        // The volatile field is read once, so the null check and the resizing below all work on
        // the same bitmap.
        Bitmap thumb = bitmap;
        // In the fallback, the app icon is decoded, scaled to THUMB_SIZE square and the full-size
        // copy is recycled, since only the scaled one is kept.
        if (thumb == null) {
            Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.seven_icon);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            bmp.recycle();
            thumb = thumbBmp;
        }
        // maxSize is in the same unit that BitMapUtils.getBitmapSize returns. Both shrinking steps
        // below compare against it.
        int maxSize = 120;
        // The thumbnail is first redrawn with arguments 300 and 240, whether it came from the
        // download or from the icon.
        thumb = BitMapUtils.drawWXMiniBitmap(thumb,300,240);
        // Shrinking happens in up to two stages: imageZoom first, then compressImage only if the
        // result is still over maxSize.
        if (BitMapUtils.getBitmapSize(thumb) > maxSize) {
            // 压缩bitmap大小是maxSize以内
            thumb = BitMapUtils.imageZoom(thumb, maxSize);
        }
        if (BitMapUtils.getBitmapSize(thumb) > maxSize) {
            // 压缩bitmap大小是maxSize以内
            thumb = BitMapUtils.compressImage(thumb);
        }
        BitMapUtils.getBitmapSize(thumb);
        msg.thumbData = Util.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // WXSceneSession sends the card to a WeChat chat rather than to Moments.
        req.scene =  SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Blocks until the image has downloaded. It returns null when the URL is malformed, on any I/O
     * error, or when BitmapFactory cannot decode the stream. The finally block disconnects
     * whenever a connection was opened.
     */
    public Bitmap returnBitMap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;

        try {
            URL myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return bitmap;
    }
    /**
     * Despite its name, this builds a link card with url, the title, the text and mimageurl as
     * thumbnail. It then shares it to the one matching platform, and any other platform does
     * nothing. The three preference writes come first so that share1 and isBroker can find them in
     * the callback.
     */
    public void shareImage(SHARE_MEDIA shareMedia) {
        PreferencesUtils.putString(mActivity, "share_type", mtype);
        PreferencesUtils.putString(mActivity, "share_id", mhouseid);
        PreferencesUtils.putString(mActivity, "share_wx", "share");
        UMImage image = new UMImage(mActivity,mimageurl);
        UMWeb web = new UMWeb(url);
        web.setTitle(mtitle);
        web.setThumb(image);
        web.setDescription(mtext);
        // The popup only calls this with QQ or Weibo, but the WeChat branches use the same card
        // and callback.
        if (shareMedia==SHARE_MEDIA.WEIXIN) {
            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                    .withText(mtext)
                    .withMedia(web)
                    .share();
        }else if(shareMedia==SHARE_MEDIA.WEIXIN_CIRCLE){
            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                    .withText(mtext)
                    .withMedia(web)
                    .share();
        }

        else if(shareMedia==SHARE_MEDIA.SINA){
            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener)
                    .withText(mtext)
                    .withMedia(web)
                    .share();
        }else if(shareMedia==SHARE_MEDIA.QQ){
            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                    .withText(mtext)
                    .withMedia(web)
                    .share();
        }
    }
    /**
     * The audience switch rebuilds url from url_new each time, so the suffix is replaced rather
     * than appended. Ids other than the two buttons change nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup arg0, int id) {
        if(id==R.id.radio_client){
            // For clients, the in-app grid, its title and divider are hidden, so only external
            // platforms can be picked.
            url=url_new+"&share_to=buyer"+"&version=888";
            mRadioClient.setTextColor(Color.parseColor("#FFFFFF"));
            mRadioBroker.setTextColor(mActivity.getResources().getColor(R.color.darkgray));
            // The grid hides with GONE rather than INVISIBLE, so its space goes away.
            mShareFlatformGV2.setVisibility(View.GONE);
            sharePlatformTv2.setVisibility(View.GONE);
            sharePlatformLine.setVisibility(View.GONE);
            mIntroduction.setText(R.string.my_intentionBroker_broker);

        }
        if(id==R.id.radio_broker){
            url=url_new+"&share_to=broker"+"&version=888";
            mRadioClient.setTextColor(mActivity.getResources().getColor(R.color.darkgray));
            mRadioBroker.setTextColor(Color.parseColor("#FFFFFF"));
            mShareFlatformGV2.setVisibility(View.VISIBLE);
            sharePlatformTv2.setVisibility(View.VISIBLE);
            sharePlatformLine.setVisibility(View.VISIBLE);
            mIntroduction.setText(R.string.my_intentionBroker);
        }
    }
    /**
     * Builds the same link card and platform choice as shareImage, and writes the same three
     * preferences before sharing.
     */
    public void shareUrl(SHARE_MEDIA shareMedia) {
        PreferencesUtils.putString(mActivity, "share_type", mtype);
        PreferencesUtils.putString(mActivity, "share_id", mhouseid);
        PreferencesUtils.putString(mActivity, "share_wx", "share");
        UMImage image = new UMImage(mActivity,mimageurl);
        UMWeb web = new UMWeb(url);
        web.setTitle(mtitle);
        web.setThumb(image);
        web.setDescription(mtext);
        if (shareMedia==SHARE_MEDIA.WEIXIN) {
            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                    .withText(mtext)
                    .withMedia(web)
                    .share();
        }else if(shareMedia==SHARE_MEDIA.WEIXIN_CIRCLE){
            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                    .withText(mtext)
                    .withMedia(web)
                    .share();
        }

        else if(shareMedia==SHARE_MEDIA.SINA){
            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener)
                    .withText(mtext)
                    .withMedia(web)
                    .share();
        }else if(shareMedia==SHARE_MEDIA.QQ){
            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                    .withText(mtext)
                    .withMedia(web)
                    .share();
        }
    }
    /**
     * Called only from umShareListener.onResult, so it reports a completed third-party share. It
     * reads share_type from preferences, which shareImage, shareUrl or shareWXCirCLe stored before the share
     * started, because the async callbacks have no other link to this share.
     */
    private void share1() {
        // The report sends only the Bearer header made from the stored app_id, with no body. A
        // network error is ignored, and the user then sees no toast.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3042/android")//分享成功后发送请求
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString((mActivity), "app_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The status "100000" is the server's success code; any other status
                            // shows the server's msg text instead.
                            if (jsonObject.getString("status").equals("100000")) {

                                ToastMessage.showCustomDialog(mActivity, "分享成功");
                            } else {
                                ToastMessage.showCustomDialog(mActivity, jsonObject.getString("msg"));
                            }
                            // This check runs whatever the status was, but not if the response was
                            // not valid JSON. "buliding" must match, letter for letter, the type
                            // string the caller passed in.
                            if("buliding".equals(PreferencesUtils.getString(mActivity,"share_type"))){
                                isBroker();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    /**
     * 查询是否为置业顾问，是则发出分享提示通知
     */
    private void isBroker() {
        is = new IsBrokerParams();
        // broker_uid comes from preferences written elsewhere, and share_id is the house id stored
        // just before the share started.
        is.setUid(PreferencesUtils.getString(mActivity, "broker_uid"));
        is.setHouses_id(PreferencesUtils.getString(mActivity, "share_id"));

        // The request params are IsBrokerParams.toString() and the stored app_id, and errors are
        // ignored.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3201/android")
                .addParams("data", is.toString())

                .addParams("app_id", PreferencesUtils.getString(mActivity,"app_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {

                                JSONObject data_is = jsonObject.getJSONObject("data");
                                String no = "1";
                               // The notification is raised only when is_counselor is the text
                               // "1"; any other value, or a missing key that throws JSONException,
                               // skips it.
                               if(no.equals(data_is.getString("is_counselor"))){
                                NotificationManager manager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                                 // 创建一个通知对象
                                 NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mActivity);
                                 mBuilder.setContentTitle("置业顾问分享楼盘提示信息") // 通知栏下拉显示的标题
                                         .setContentText("置业顾问："+data_is.getString("counselor_name")+"；分享成功，请等待经纪人联系") // 内容
                                         .setWhen(System.currentTimeMillis()) // 通知发生的时间
                                         .setPriority(Notification.PRIORITY_DEFAULT) // 重要程度
                                         .setAutoCancel(true) // 点击以后取消
                                         .setOngoing(false) // 用户是否无法清除
                                         .setDefaults(Notification.DEFAULT_VIBRATE) // 使用默认的振动
                                         .setSmallIcon(R.drawable.ic_launcher);
                                 // A fixed id of 1 means each new notification replaces the one
                                 // before it instead of stacking.
                                 manager.notify(1, mBuilder.build());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    /**
     * 请求微信分享地址
     * @param house_id
     */
    public void getWXCiecle(String house_id) {
        // The constructor sends this request without waiting, so until onNext runs, tapping a
        // WeChat entry sends nothing.
        Map<String,Object> map = new HashMap<>();
        map.put("house_id",house_id);
        NetWork.json("v3/3801/android",map).subscribe(new CusSubsciber<String>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                // Gson fills WXshareBean from the reply. If a field is missing, its value is null,
                // and the WeChat share methods then return without sharing.
                WXshareBean wXshareBean = new Gson().fromJson(s,WXshareBean.class);
                mWXshare_url = wXshareBean.getShare_url();
                mWXfile_name = wXshareBean.getFile_name();
            }
        });

    }

}
