/*
 * Shows a bottom sheet offering two WeChat share targets for one house and sends the chosen share.
 * Construction builds the popup at once. It also requests the mini-program path and image file
 * name for the house id, and starts a thread that downloads the thumbnail into bitmap. Both
 * results arrive asynchronously, so a tap that comes first either sends nothing or falls back to a
 * bundled icon. Position 0 sends a mini-program card through the WeChat API, position 1 shares the
 * server-named image to the circle platform through Umeng, and a successful Umeng share is
 * reported back to the server.
 */
package com.dorsarex.sevendoor.myself.mytask.pop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.CommonUtil;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.uiutile.DismissPopupWindow;
import com.dorsarex.sevendoor.popupwindow.BitMapUtils;
import com.dorsarex.sevendoor.popupwindow.WXshareBean;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.Util;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Although it extends PopupWindow, the window actually shown is the inner pop; this object acts as
 * that window's dismiss listener, the adapter's click listener and the ButterKnife binding target.
 */
public class PopHouseDataShare extends PopupWindow implements PopupWindow.OnDismissListener, ShareHouseDataAdapter.OnItemClickListener {
    @BindView(R.id.rv_share)
    RecyclerView rvShare;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.text)
    TextView mText;
    @BindView(R.id.text_hint)
    TextView mTextHint;
    @BindView(R.id.text_center)
    TextView mTextCenter;

    private Activity mActivity;
    private DismissPopupWindow pop;
    /**
     * Reused request map for getShareCallBack; it is cleared before each use so keys from an
     * earlier call cannot carry over.
     */
    protected Map<String, Object> mParams = new HashMap<>();
    private IWXAPI api;
    private String mId;
    /**
     * Edge length in pixels of the square fallback thumbnail made from the bundled icon.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Written by the download thread and read and replaced by shareWXMini, both under the monitor
     * of this instance; null until the download finishes, and null again if it fails.
     */
    private Bitmap bitmap;
    /**
     * Both filled by the getWXCiecle reply; while empty, the matching share returns without
     * sending.
     */
    private String mWXshare_url;
    private String mWXfile_name;
    String url;
    String title;
    String describe;
    String imageurl;

    /**
     * Shared by the cancel text and the backdrop, so tapping either closes the sheet.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pop.dismiss();
        }
    };

    /**
     * Stores the share data and builds the popup immediately, which also starts the network
     * request and the thumbnail download; the caller must still call show to display it.
     */
    public PopHouseDataShare(Activity activity, String id, String url_share, String title_share,String des_share,String imageurl_share) {
        this.mActivity = activity;
        this.mId = id;
        this.url = url_share;
        this.title = title_share;
        this.describe=des_share;
        this.imageurl=imageurl_share;
        showPopWindow();
    }

    public void showPopWindow() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_share, null);
        // DismissPopupWindow receives the sliding panel and the backdrop view of the inflated
        // layout through these two overrides.
        pop = new DismissPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected View bottomInView() {
                return view.findViewById(R.id.bottom_in_view);
            }

            @Override
            protected View bgView() {
                return view.findViewById(R.id.bg_view);
            }
        };
        pop.setTouchable(true);
        // A non-null background is what lets outside touches dismiss a PopupWindow.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setOnDismissListener(this);
        pop.setContentView(view);
        // Must run before any of the @BindView fields below are used; it fills them through
        // PopHouseDataShare_ViewBinding.
        ButterKnife.bind(this, view);
        api = WXAPIFactory.createWXAPI(mActivity, MyApplication.APP_ID, false);
        // In this layout only the centered label is shown; the other two labels are hidden.
        mTextHint.setVisibility(View.GONE);
        mText.setVisibility(View.GONE);
        mTextCenter.setVisibility(View.VISIBLE);
        rvShare.setLayoutManager(new GridLayoutManager(mActivity, 2));
        ShareHouseDataAdapter adapter = new ShareHouseDataAdapter(mActivity);
        rvShare.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Started early so the path and file name are likely ready before the user taps a target.
        getWXCiecle(mId);
        tvCancle.setOnClickListener(onClickListener);
        view.findViewById(R.id.bg_view).setOnClickListener(onClickListener);
        // 后台线程下载分享缩略图
        Runnable networkTask = new Runnable() {
            @Override
            public void run() {
                Bitmap downloaded = returnBitMap(imageurl);
                // Uses the same monitor as the synchronized shareWXMini, so a finished download
                // cannot replace bitmap partway through that method's compositing steps.
                synchronized (PopHouseDataShare.this) {
                    bitmap = downloaded;
                }
            }
        };
        Thread thread = new Thread(networkTask);
        thread.start();
    }

    /**
     * Pins the sheet to the bottom of the window; the view passed in only supplies the window
     * token.
     */
    public void show(View view) {
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Positions follow ShareHouseDataAdapter's order (0 friend chat, 1 circle) and any other
     * position is ignored; the sheet closes even when the share returned early for missing data.
     */
    @Override
    public void onItemClick(int position) {
        switch (position){
            case 0:
                shareWXMini();
                pop.dismiss();
                break;
            case 1:
                shareWXCirCLe();
                pop.dismiss();
                break;
        }
    }


    /**
     * Builds a web-link share with the bundled app icon as thumbnail and sends it through Umeng to
     * the given platform, reporting to umShareListener.
     */
    private void onShare(SHARE_MEDIA type) {
        UMImage image = new UMImage(mActivity, R.mipmap.seven);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(describe);
        new ShareAction(mActivity).setPlatform(type).setCallback(umShareListener).withText(title).withMedia(web).share();
    }

    /**
     * Only success gets a reaction, a toast plus the server callback; start, error and cancel are
     * ignored.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, " 分享成功", Toast.LENGTH_SHORT).show();
            getShareCallBack();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Posts the house id after a successful share; the reply and any error go to CusSubsciber's
     * default handling.
     */
    public void getShareCallBack() {
        mParams.clear();
        mParams.put("house_id", mId);
        NetWork.json("v3/3428/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Synchronized to pair with the download thread's write of bitmap; returns without sending
     * while the mini-program path has not arrived.
     */
    private synchronized void shareWXMini() {
        if (TextUtils.isEmpty(mWXshare_url))//拿不到数据就不分享
            return;
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://share.example/wechat/houses_share?houses_id=" + mId+"&uid="+ CommonUtil.md5(PreferencesUtils.getString(mActivity,"phone")); //网页链接

        // 非正式发布时分享体验版(2)，否则分享正式版(0)
        if (!MyApplication.EXTERNAL_RELEASE)
            miniProgramObj.miniprogramType = 2;
        else
            miniProgramObj.miniprogramType = 0;
        miniProgramObj.userName = AppConstant.SHAPE_WX;// 小程序原始id
        miniProgramObj.path = mWXshare_url;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = describe;               // 小程序消息desc
        Bitmap bmp;
        // If the download has not finished or has failed, the bundled icon is scaled to 150 by 150
        // and the full-size decode is recycled.
        if(bitmap==null){
            bmp = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.seven_icon);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            bmp.recycle();
            bitmap=thumbBmp;
        }
        // The composed result is stored back into bitmap, so any later share from this sheet
        // starts from this composed image.
        bitmap = BitMapUtils.drawWXMiniBitmap(bitmap,300,240);//先合成
        // Shrinking is done in two steps against the limit of 120 in getBitmapSize's units: zoom
        // first, then compress only if the image is still over the limit.
        if(BitMapUtils.getBitmapSize(bitmap)>120){//过大时进行压缩处理
            bitmap= BitMapUtils.imageZoom(bitmap,120);
        }
        if(BitMapUtils.getBitmapSize(bitmap)>120){
            bitmap=BitMapUtils.compressImage(bitmap);
        }
        int byteCount = BitMapUtils.getBitmapSize(bitmap);
        msg.thumbData = Util.bmpToByteArray(bitmap, true);                   //小程序消息封面图片
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Produces a tag such as "miniProgram" followed by the current millisecond clock value.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;//分享的消息对象
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
        api.sendReq(req);//发送分享的请求
    }

    private String buildTransaction(final String type) {
        // A null type yields only the millisecond timestamp; otherwise the type is the prefix.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    /**
     * Shares only the image, with empty text, and reports through the same listener as the other
     * Umeng share.
     */
    private void shareWXCirCLe() {
        if (TextUtils.isEmpty(mWXfile_name))//拿不到数据就不分享
            return;
        UMImage image = new UMImage(mActivity, mWXfile_name);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withText("")
                .withMedia(image).share();
    }

    /**
     * Blocks while downloading, so it must run off the main thread, as showPopWindow does. Returns
     * null on a malformed URL, on an IO error, or when the body cannot be decoded; the stream is
     * closed after decoding and the connection is always disconnected.
     */
    public Bitmap returnBitMap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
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
     * Parses the JSON reply into WXshareBean and keeps its path and file name; on error both stay
     * unset, so each share option returns without sending.
     */
    public void getWXCiecle(String id) {
        Map<String, Object> pMap = new HashMap<>();
        pMap.put("house_id", id);
        NetWork.json("v3/3801/android", pMap).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                WXshareBean wXshareBean = new Gson().fromJson(s, WXshareBean.class);
                mWXshare_url = wXshareBean.getShare_url();
                mWXfile_name = wXshareBean.getFile_name();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
