/*
 * Hosts a web page in an X5 WebView and exposes a JavaScript bridge named "android" so the page
 * can open native screens, show popups, start shares and ask for image uploads. The page route
 * comes from the "url" extra, and a token cookie is set before the first load. For uploads,
 * imageUploader shows the picker popup and itemsOnClick asks for permission and launches the
 * camera or gallery. onActivityResult sends either result to the crop screen, and setFile uploads
 * the cropped file and hands the server reply to the page's receiveImage function. For shares,
 * toSharePack calls initShare, which asks the server about the share and either opens
 * ShareAwardsActivity directly or first shows PopWindowShareCount.
 */
package com.dorsarex.sevendoor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.PublishProductentity;
import com.dorsarex.sevendoor.commonality.base.ShareCountEntity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.dialog.SelectPicPopupWindow;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.finance.bean.FinanceRecomendEntity;
import com.dorsarex.sevendoor.finance.bean.ShareEntity;
import com.dorsarex.sevendoor.finance.publish.PublishStartPagePopF;
import com.dorsarex.sevendoor.finance.recomend.RecommendFinanceDiYa;
import com.dorsarex.sevendoor.finance.recomend.RecommendFinanceXYK;
import com.dorsarex.sevendoor.home.ShareAwardsActivity;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.popupwindow.PopFinanceBroker;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.utilpakage.luban.Luban;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.FileUriUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.dorsarex.sevendoor.wheadline.activity.ToastUtil;
import com.flyco.dialog.utils.StatusBarUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FinanceActivity extends BaseActivity {

    /**
     * Assigned by FinanceActivity_ViewBinding when ButterKnife.bind runs in onCreate, so it is
     * null before that call.
     */
    @BindView(R.id.id_webview)
    WebView mWebView;
    /**
     * Route fragment placed after "/#/" in initView; toNextManage also scans it for a loan type to
     * choose the product tab.
     */
    String url;
    /**
     * Directory that receives camera photos; it is created on demand just before a capture starts.
     */
    private final File PATH = new File(Environment
            .getExternalStorageDirectory(), "sevendoor");
    /**
     * Name of the latest camera output file. It is set when the camera is launched and read back
     * in onActivityResult, and it stays empty until a capture has started.
     */
    private String fileName = "";
    /**
     * The three request codes must stay distinct, because onActivityResult routes results by these
     * values alone.
     */
    private final static int CAMERA_IMAGE_CODE = 100;
    private final static int PHONE_IMAGE_CODE = 102;
    private final static int PHOTO_REQUEST_CUT = 101;
    /**
     * Kept in a field so itemsOnClick can dismiss the popup that imageUploader showed.
     */
    private SelectPicPopupWindow mSelectPicPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);

        // Must be read before initView, which builds the page address from it.
        url = getIntent().getStringExtra("url");
        initView();
    }

    public void initView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        // Runs before loadUrl further down, so the very first page request already carries the
        // token cookie.
        setCookie();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // support plugins
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);

        // Remote debugging of page content is switched on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Page scripts call the bridge as "android". Bridge methods can run off the main thread,
        // so the handlers that touch views post their work through runOnUiThread.
        mWebView.addJavascriptInterface(new WebAppInterface(), "android");
        // For example, the url "finEdition/prodManage?active=2&status=offline" loads
        // AppConstant.WEBVIEW + "/#/finEdition/prodManage?active=2&status=offline".
        mWebView.loadUrl(AppConstant.WEBVIEW + "/#/" + url);
    }


    /**
     * 设置cookie,
     */
    void setCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Clears session cookies before the token is set. API 21 and later use
        // removeSessionCookies plus flush; older versions use removeSessionCookie plus a
        // CookieSyncManager sync.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);

        // The token value comes from the "app_id" preference and is an empty string when that
        // preference is absent. It is scoped to the AppConstant.WEBVIEW origin that initView
        // loads.
        cookieManager.setCookie(AppConstant.WEBVIEW, "token=" + PreferencesUtils.getString(FinanceActivity.this, "app_id", ""));

    }

    /**
     * Methods callable from page JavaScript. Each one either opens a native screen or popup, or
     * finishes this activity.
     */
    public class WebAppInterface {
        /**
         * 推荐金融
         */
        @android.webkit.JavascriptInterface
        public void skipRecommendClient(String webType) {
            // The payload is JSON. Type "credit_card" opens RecommendFinanceXYK with an extra
            // "form" value, and any other type opens RecommendFinanceDiYa without it.
            FinanceRecomendEntity mRecomendEntity = new Gson().fromJson(webType, FinanceRecomendEntity.class);
            if (mRecomendEntity.getType().equals("credit_card")) {
                Intent mIntentXYK = new Intent(FinanceActivity.this, RecommendFinanceXYK.class);
                // Prefixing with "" turns the ids into strings whatever type the entity returns.
                mIntentXYK.putExtra("product_id", "" + mRecomendEntity.getProduct_id());
                mIntentXYK.putExtra("type", "" + mRecomendEntity.getType());
                mIntentXYK.putExtra("company_id", "" + mRecomendEntity.getCompany_id());
                mIntentXYK.putExtra("form", mRecomendEntity.getForm());
                startActivity(mIntentXYK);
            } else {
                Intent mIntentDiYa = new Intent(FinanceActivity.this, RecommendFinanceDiYa.class);
                mIntentDiYa.putExtra("product_id", "" + mRecomendEntity.getProduct_id());
                mIntentDiYa.putExtra("type", "" + mRecomendEntity.getType());
                mIntentDiYa.putExtra("company_id", "" + mRecomendEntity.getCompany_id());
                startActivity(mIntentDiYa);
            }
        }

        /**
         * 选择金融经纪人
         */
        @android.webkit.JavascriptInterface
        public void showTheBroker(String response) {
            // The broker popup appears only when UserUtils.checkAndShowDialog returns true for the
            // WebView.
            if (getStatus(mWebView)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new PopFinanceBroker(FinanceActivity.this, response).show(mWebView);
                    }
                });
            }
        }

        @JavascriptInterface
        public void toBack() {
            // Same rule as the hardware back key in onKeyDown: step back in page history if
            // possible, otherwise close the activity.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        finish();
                    }
                }
            });
        }

        /**
         * h5的点击图片上传
         */
        @JavascriptInterface
        public void imageUploader() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Rebuilt on every call, and itemsOnClick is passed as the click handler for
                    // its items.
                    mSelectPicPopupWindow = new SelectPicPopupWindow(FinanceActivity.this, itemsOnClick);
                    mSelectPicPopupWindow.showAtLocation(mWebView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            });
        }

        @JavascriptInterface
        public void toNextPubLoan() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PublishStartPagePopF mStartPagePop = new PublishStartPagePopF(FinanceActivity.this);
                    // The window snapshot from applyBlur is taken before finish is called, so the
                    // popup receives this screen's current image.
                    mStartPagePop.show(applyBlur(0));
                    finish();
                }
            });

        }

        @JavascriptInterface
        public void toNextManage() {
            PublishProductentity productentity = new PublishProductentity();
            // The first matching substring wins. mortgage_loan gives "0", decoration_loan "1",
            // credit_loan "2", credit_card "3", and a url with none of these also gives "0".
            if (url.contains("mortgage_loan")) {
                productentity.setActive("0");
            } else if (url.contains("decoration_loan")) {
                productentity.setActive("1");
            } else if (url.contains("credit_loan")) {
                productentity.setActive("2");
            } else if (url.contains("credit_card")) {
                productentity.setActive("3");
            } else {
                productentity.setActive("0");
            }

            Bundle mBundle = new Bundle();
            // For example, a credit_loan url opens a new FinanceActivity on
            // "finEdition/prodManage?active=2&status=offline". It then posts the entity to
            // EventBus subscribers and closes this instance.
            mBundle.putString("url", "finEdition/prodManage?active=" + productentity.getActive() + "&status=offline");
            ReadyGo.readyGo(FinanceActivity.this, FinanceActivity.class, mBundle);
            EventBus.getDefault().post(productentity);
            finish();
        }

        /**
         * 发起分享
         */
        @JavascriptInterface
        public void toSharePack(String shareInfo) {
            // The page's share JSON becomes a ShareEntity; initShare then checks the share with
            // the server before any share screen opens.
            ShareEntity mShareEntity = new Gson().fromJson(shareInfo, ShareEntity.class);
            initShare(mShareEntity);
        }

        /**
         * 返回我的产品
         */
        @JavascriptInterface
        public void toMyProd() {
            // Posts a PublishProductentity with no active value set, then closes this page.
            PublishProductentity productentity = new PublishProductentity();
            EventBus.getDefault().post(productentity);
            finish();
        }

    }


    /**
     * Sends product_id, company_id and the "share_area" preference to "v5/1126/android". mParams
     * is shared request state, so it is cleared first to keep earlier keys out of this request.
     */
    public void initShare(final ShareEntity mShareEntity) {
        mParams.clear();
        mParams.put("product_id", mShareEntity.getProduct_id());
        mParams.put("company_id", mShareEntity.getCompany_id());
        mParams.put("location", PreferencesUtils.getString(FinanceActivity.this,"share_area"));
        NetWork.json("v5/1126/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                ShareCountEntity.DataBean mHomeDataEntity = FastJsonUtils.json2Bean(s, ShareCountEntity.DataBean.class);
                // A money_flag of 1 or 3 opens the share screen at once. Any other value first
                // shows the PopWindowShareCount confirmation, whose "yes" button opens the same
                // screen.
                if (mHomeDataEntity.getMoney_flag() == 1 || mHomeDataEntity.getMoney_flag() == 3) {
                    Intent mIntent = new Intent(FinanceActivity.this, ShareAwardsActivity.class);
                    mIntent.putExtra("share_type", mShareEntity.getShare_type());
                    // share_money goes into preferences rather than the intent, and share_id is
                    // stored there too a few lines below.
                    PreferencesUtils.putString(FinanceActivity.this, "share_money", mShareEntity.getShare_money());
                    mIntent.putExtra("share_content", "finance");
                    mIntent.putExtra("money_flag", mHomeDataEntity.getMoney_flag());
                    mIntent.putExtra("share_id", mShareEntity.getProduct_id());
                    mIntent.putExtra("company_id", mShareEntity.getCompany_id());

                    PreferencesUtils.putString(FinanceActivity.this, "share_id", String.valueOf(mShareEntity.getProduct_id()));
                    // share_type "1" passes the image and its width and height. Type "2" passes
                    // img_url, share_url and the title as "house_name". Any other type passes
                    // neither group.
                    if ("1".equals(mShareEntity.getShare_type())) {
                        mIntent.putExtra("share_image", mShareEntity.getShare_image());
                        mIntent.putExtra("share_w", mShareEntity.getShare_image_width());
                        mIntent.putExtra("share_h", mShareEntity.getShare_image_height());
                    } else if ("2".equals(mShareEntity.getShare_type())) {
                        mIntent.putExtra("img_url", mShareEntity.getImg_url());
                        mIntent.putExtra("share_url", mShareEntity.getShare_url());
                        mIntent.putExtra("house_name", mShareEntity.getShare_title());
                    }
                    startActivity(mIntent);
                } else {
                    PopWindowShareCount mWindowShareCount = new PopWindowShareCount(FinanceActivity.this, getWindow(), mHomeDataEntity, mShareEntity);
                    mWindowShareCount.showPopupWindow();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only MsgException errors show a toast with their message; other failures end
                // without any message.
                if (e instanceof MsgException) {
                    ToastUtil.show(getContext(), e.getMessage());
                }
            }
        });
    }


    /**
     * Full-screen confirmation popup that dims the activity window to alpha 0.3 while shown. "yes"
     * restores the alpha, dismisses the popup and opens ShareAwardsActivity with the same extras
     * as initShare, except that share_id is sent as a string and not written to preferences. "no"
     * only restores the alpha and dismisses.
     */
    class PopWindowShareCount implements View.OnClickListener {
        Context mContext;
        Window mWindow;
        ShareCountEntity.DataBean mHomeDataEntity;
        private int position;
        private View mView;
        private PopupWindow pop;
        private TextView yes, no;
        private TextView content;
        ShareEntity mShareEntity;

        public PopWindowShareCount(Context context, Window mWindow, ShareCountEntity.DataBean mHomeDataEntity, ShareEntity mShareEntity) {
            this.mContext = context;
            this.mWindow = mWindow;
            this.mHomeDataEntity = mHomeDataEntity;
            this.mShareEntity = mShareEntity;
        }

        @SuppressWarnings("deprecation")
        public void showPopupWindow() {
            mView = LayoutInflater.from(mContext).inflate(R.layout.share_qiangwan_pop_layout, null);
            yes = (TextView) mView.findViewById(R.id.yes);
            no = (TextView) mView.findViewById(R.id.no);

            content = (TextView) mView.findViewById(R.id.content);
            pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pop.setTouchable(true);
            // A ColorDrawable with color 0 is fully transparent, so only the inflated layout is
            // visible over the dimmed window.
            pop.setBackgroundDrawable(new ColorDrawable(00000000));
            pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
            pop.setOutsideTouchable(false);
            pop.setFocusable(false);
            // The dimming changes the whole activity window, so both buttons must set the alpha
            // back to 1.0.
            backgroundAlpha(0.3f);
            yes.setOnClickListener(this);
            no.setOnClickListener(this);

            content.setText("今日有奖分享超过三次了,继续分享无奖励呦!");
            yes.setText("继续");
        }

        public void backgroundAlpha(float bgAlpha) {
            // Window alpha is applied by reading the current attributes, changing alpha and
            // writing them back.
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = bgAlpha;
            mWindow.setAttributes(lp);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.yes:
                    backgroundAlpha(1.0f);
                    pop.dismiss();
                    Intent mIntent = new Intent(FinanceActivity.this, ShareAwardsActivity.class);
                    mIntent.putExtra("share_type", mShareEntity.getShare_type());
                    PreferencesUtils.putString(FinanceActivity.this, "share_money", mShareEntity.getShare_money());
                    mIntent.putExtra("share_content", "finance");
                    mIntent.putExtra("money_flag", mHomeDataEntity.getMoney_flag());
                    mIntent.putExtra("share_id", mShareEntity.getProduct_id() + "");
                    mIntent.putExtra("company_id", mShareEntity.getCompany_id());

                    if ("1".equals(mShareEntity.getShare_type())) {
                        mIntent.putExtra("share_image", mShareEntity.getShare_image());
                        mIntent.putExtra("share_w", mShareEntity.getShare_image_width());
                        mIntent.putExtra("share_h", mShareEntity.getShare_image_height());
                    } else if ("2".equals(mShareEntity.getShare_type())) {
                        mIntent.putExtra("img_url", mShareEntity.getImg_url());
                        mIntent.putExtra("share_url", mShareEntity.getShare_url());
                        mIntent.putExtra("house_name", mShareEntity.getShare_title());
                    }
                    startActivity(mIntent);
                    break;
                case R.id.no:
                    pop.dismiss();
                    backgroundAlpha(1.0f);
                    break;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results arrive in two steps. Camera and gallery results go to the crop screen with
        // PHOTO_REQUEST_CUT, and the crop result then goes to setFile.
        switch (requestCode) {
            case CAMERA_IMAGE_CODE: {

                // The photo path is rebuilt from fileName, which was set when the camera was
                // launched.
                File pictureFile = new File(PATH, fileName);

                // A cancelled capture returns here, before super.onActivityResult runs. Any other
                // result code goes on to cropping.
                if (resultCode == RESULT_CANCELED) {
                    return;
                }
                ReadGoUtil.toClipActivity(FinanceActivity.this, pictureFile.getAbsolutePath(), PHOTO_REQUEST_CUT);

                break;
            }
            case PHOTO_REQUEST_CUT://由裁剪页回传
                if (resultCode == RESULT_OK) {

                    // The crop screen returns the file path in the "path" extra. isCompress is
                    // false, so setFile runs the file through Luban before uploading.
                    String pictureFile = data.getExtras().getString("path");
                    setFile(new File(pictureFile), false);
                }
                break;
            case PHONE_IMAGE_CODE:
                //由相册回传
                Observable.just(data)
                        .filter(new Func1<Intent, Boolean>() {
                            @Override
                            public Boolean call(Intent intent) {
                                return data != null;
                            }
                        })
                        .flatMap(new Func1<Intent, Observable<Uri>>() {
                            @Override
                            public Observable<Uri> call(Intent intent) {
                                return Observable.just(data.getData());
                            }
                        })
                        .filter(new Func1<Uri, Boolean>() {
                            @Override
                            public Boolean call(Uri uri) {
                                return uri != null;
                            }
                        })
                        .subscribe(new CusSubsciber<Uri>() {
                            @Override
                            public void onNext(Uri uri) {
                                crop(uri);
                            }
                        });
                break;

        }
        // Reached for every request code except a cancelled camera capture.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * FileUriUtils turns the gallery content Uri into a file path, because the crop screen takes a
     * path.
     */
    private void crop(Uri uri) {
        String path = FileUriUtils.getPath(FinanceActivity.this, uri);
        ReadGoUtil.toClipActivity(FinanceActivity.this, path, PHOTO_REQUEST_CUT);
    }

    /**
     * A null file returns before any work. When isCompress is false, Luban runs on an io thread,
     * and an IOException keeps the original file. The upload itself starts on the main thread.
     */
    private void setFile(File pictureFile, final boolean isCompress) {
        if (pictureFile == null) {
            return;
        }

        Observable.just(pictureFile)
                .map(new Func1<File, File>() {
                    @Override
                    public File call(File file) {
                        if (isCompress) return file;
                        try {
                            file = Luban.with(FinanceActivity.this).load(file).get();
                        } catch (IOException e) {
                        }
                        return file;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        // Uploads the file as the "image" part to "v3/3003/android"; failures go
                        // to CusSubsciber's default handling.
                        NetWork.subFileBean("v3/3003/android", file, "image")
                                .subscribe(new CusSubsciber<LoadImageBean>() {
                                    @Override
                                    public void onNext(final LoadImageBean loadImageBean) {
                                        // Posted to the WebView so the script call runs on its
                                        // thread.
                                        mWebView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The bean's toString text is escaped and passed as
                                                // one single-quoted argument to the page's
                                                // receiveImage.
                                                mWebView.loadUrl("javascript:receiveImage('" + escapeJsString(loadImageBean.toString()) + "')");
                                            }
                                        });
                                    }

                                });
                    }
                });

    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == ',' || c == '.' || c == ':' || c == '_' || c == '-') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Captures the decor view's drawing cache and cuts off the status bar rows. For example, a
     * 1080x1920 window with a 63 px status bar yields a 1080x1857 bitmap starting at y = 63. The
     * old cache is destroyed first so the capture is fresh. The sec argument plays no part in the
     * result.
     */
    private Bitmap applyBlur(int sec) {
        View content = getWindow().getDecorView();
        content.destroyDrawingCache();
        content.setDrawingCacheEnabled(true);
        content.buildDrawingCache();
        Bitmap bmp = content.getDrawingCache();
        int statusBarHeight = StatusBarUtils.getHeight(this);
        return Bitmap.createBitmap(bmp, 0, statusBarHeight, bmp.getWidth(), bmp.getHeight() - statusBarHeight);
    }

    public View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(final View v) {
            // The picker popup is dismissed on every click, including ids not handled below.
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_Photo:
                    PermissionUtils.newInstance().reqeustExternalStoragePermission(rxPermissions,
                            new PermissionListener() {
                                @Override
                                public void onGranted() {
                                    Intent innerIntent;
                                    if (Build.VERSION.SDK_INT < 19) {
                                        innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                        innerIntent.setType("image/*");
                                    } else {
                                        innerIntent = new Intent(Intent.ACTION_PICK,
                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    }
                                    innerIntent.putExtra("return-data", true);
                                    startActivityForResult(innerIntent, PHONE_IMAGE_CODE);
                                }

                                @Override
                                public void onDined(boolean isNeverAsk, Permission permission) {
                                    ToastUtils.show("没有" +
                                            PermissionUtils.getPermissinName(permission) +
                                            ",无法使用该功能");
                                }
                            });
                    break;
                case R.id.item_popupwindows_camera:
                    PermissionUtils.newInstance().requestCameraPermission(getRxPermissions(), new PermissionListener() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // A name from the current millisecond count, such as "<millis>.jpg",
                            // makes each capture a new file under PATH.
                            fileName = System.currentTimeMillis() + ".jpg";
                            if (!PATH.exists()) {
                                PATH.mkdirs();
                            }
                            Uri uri = Uri.fromFile(new File(PATH, fileName));
                            // The camera writes to PATH/fileName, the same file the
                            // CAMERA_IMAGE_CODE branch rebuilds from the field.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, CAMERA_IMAGE_CODE);

                        }

                        @Override
                        public void onDined(boolean isNeverAsk, Permission permission) {
                            ToastUtils.show("没有" +
                                    PermissionUtils.getPermissinName(permission) +
                                    ",无法使用该功能");
                        }
                    });
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Returns UserUtils.checkAndShowDialog's answer for the given view; that helper may show a
     * dialog as it checks.
     */
    public boolean getStatus(View view) {
        return UserUtils.checkAndShowDialog(this, view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back steps through page history first and only falls through to the default handling
        // when the WebView has no history.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
