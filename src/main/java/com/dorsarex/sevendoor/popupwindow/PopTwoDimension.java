/*
 * Shows a full-screen popup with a QR code of a share link and four share targets, and builds and
 * shows it as soon as the object is constructed. The constructor stores the host Activity and the
 * share fields, then calls showPopupWindow. That method inflates the layout, shows the window,
 * renders the QR bitmap and points every clickable view back to this object. A click on a share
 * row records a count event and passes the stored url, title, describe and logo to onShare, which
 * hands them to Umeng's ShareAction. The close views and the Back key dismiss the window, and
 * onDismiss sets the host window's alpha back to 1.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.myself.encoding.EncodingHandler;
import com.google.zxing.WriterException;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class PopTwoDimension extends BaseActivity implements View.OnClickListener,
        View.OnLongClickListener, View.OnKeyListener, PopupWindow.OnDismissListener {
    private PopupWindow pop;
    private View mView;
    private LinearLayout mLinearLayout;
    private LinearLayout layout_friend,layout_wxcircle,layout_qq,linear_dimension,layout_sina;
    /**
     * Host Activity used for inflation, window alpha and sharing. umengback replaces it by casting
     * its Context argument to Activity, so that argument must be an Activity.
     */
    private Activity mContext;
    private ImageView image_close;
    private ImageView mIvQrImage;
    /**
     * Share payload, set once in the constructor. url feeds both the QR code and the shared web
     * link, and logo is the source passed to UMImage for the thumbnail.
     */
    String url,title,describe;
    String logo;
    Bitmap qrCodeBitmap;

    public PopTwoDimension(Activity context, String url, String title, String describe, String logo){
        super();
        this.mContext = context;
        this.url = url;
        this.title = title;
        this.describe = describe;
        this.logo = logo;
        // The popup is built and shown here, so every field the click and key listeners use is set
        // before any event can reach them.
        showPopupWindow();
    }

    public void showPopupWindow(){

        mView = LayoutInflater.from(mContext).inflate(R.layout.two_dimension, null);
        mIvQrImage = (ImageView) mView.findViewById(R.id.iv_qr_image);
        image_close = (ImageView) mView.findViewById(R.id.image_close);
        mLinearLayout = (LinearLayout) mView.findViewById(R.id.dimension);
        linear_dimension = (LinearLayout) mView.findViewById(R.id.linear_dimension);
        layout_friend = (LinearLayout) mView.findViewById(R.id.wx_friend);
        layout_wxcircle = (LinearLayout) mView.findViewById(R.id.wx_cicle);
        layout_sina = (LinearLayout) mView.findViewById(R.id.sina);
        layout_qq = (LinearLayout) mView.findViewById(R.id.qq_friend);
        //申请PopupWindow弹出对象并且设置属性
        pop = new PopupWindow(mView,ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        // ColorDrawable(0) is a fully transparent color, so only the layout itself is drawn.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        pop.setOnDismissListener(this);

        // 生成二维码
        try {
            // The second argument, 340, is the size passed to the encoder. If encoding throws, the
            // trace is printed, qrCodeBitmap stays null and the ImageView keeps whatever the
            // layout gives it.
            qrCodeBitmap = EncodingHandler.createQRCode(url, 340);
            mIvQrImage.setImageBitmap(qrCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        image_close.setOnClickListener(this);
        mLinearLayout.setOnClickListener(this);
        layout_friend.setOnClickListener(this);
        layout_wxcircle.setOnClickListener(this);
        layout_sina.setOnClickListener(this);
        layout_qq.setOnClickListener(this);
        linear_dimension.setOnClickListener(this);
        // The long press on this layout is consumed by onLongClick, which returns true and does
        // nothing else.
        mLinearLayout.setOnLongClickListener(this);
        mView.setOnKeyListener(this);
    }

    /**
     * Shows the window again at the bottom of view's window and dims the host window to alpha 0.5.
     * showPopupWindow does not dim, so only this path changes alpha before onDismiss resets it to
     * 1.
     */
    public void show(View view){
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }
    /**
     * Meant to be called from the host Activity's onActivityResult so the Umeng SDK receives the
     * result of the share screen. It also swaps mContext for the Context it is given.
     */
    public void umengback(Context mContext, int requestCode, int resultCode, Intent data) {
        this.mContext= (Activity) mContext;
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }
    /**
     * Sets the host Activity window's alpha: 0.5 from show, 1 from onDismiss. Lower values make
     * the host window more transparent behind the popup.
     */
    public void backgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }
    /**
     * Dispatches on the view id. The two close views dismiss the popup, and each of the four share
     * rows logs its own count key and then shares to its matching platform. A click on
     * mLinearLayout matches no case, so nothing happens.
     */
    public void onClick(View v) {
        Message msg = new Message();
        switch (v.getId()) {
            case R.id.image_close:
                pop.dismiss();
                break;
            case R.id.linear_dimension:
                pop.dismiss();
                break;
            case R.id.wx_friend:
                Utils.count(getContext(),"my_myallyshareqrcodewechatfriends");
                onShare(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.wx_cicle:
                Utils.count(getContext(),"my_myallyshareqrcodewechatcircle");
                onShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.qq_friend:
                Utils.count(getContext(),"my_myallyshareqrcodeqqfriends");
                onShare(SHARE_MEDIA.QQ);
                break;
            case R.id.sina:
                Utils.count(getContext(),"my_myallyshareqrcodeweibo");
                onShare(SHARE_MEDIA.SINA);
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back dismisses the popup but still returns false, so the event is not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pop.dismiss();
        }
        return false;
    }

    public void dismiss(){
        if (pop != null) {
            pop.dismiss();
        }
    }
    /**
     * Listener attached to every ShareAction. Only a successful result shows a toast on mContext;
     * start, error and cancel are ignored.
     */
    UMShareListener umShareListener =new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(mContext, " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }

    };
    /**
     * Builds a web card pointing at url, with title, describe and a thumbnail made from logo. It
     * then shares the card, with title as the text, to the chosen platform.
     */
    private void onShare(SHARE_MEDIA media) {
        UMImage thumb = new UMImage(mContext, logo);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(thumb);
        web.setDescription(describe);
        new ShareAction(mContext)
                .setPlatform(media)
                .setCallback(umShareListener)
                .withText(title)
                .withMedia(web)
                .share();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
