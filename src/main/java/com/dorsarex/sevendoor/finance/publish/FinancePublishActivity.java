/*
 * Shows a finance publishing web page in a Tencent X5 WebView and links it to native code through
 * a JavaScript object named "android". The page route comes from the "url" extra and is added
 * after "/#/" to AppConstant.WEBVIEW, with a token cookie set before loading. When the page asks
 * for an image, a popup offers camera or gallery. Either result goes through a crop screen, is
 * compressed with Luban off the main thread, is uploaded, and is handed back to the page through
 * its receiveImage function. The fileName field ties each camera launch to its later result.
 */
package com.dorsarex.sevendoor.finance.publish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.PublishProductentity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.dialog.SelectPicPopupWindow;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.home.activity.FinanceActivity;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.utilpakage.luban.Luban;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FileUriUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.flyco.dialog.utils.StatusBarUtils;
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

/**
 * 金融发布页面
 */

public class FinancePublishActivity extends BaseActivity{

    /**
     * onActivityResult routes on these request codes, so they must stay distinct; camera and
     * gallery results both lead to the crop request (101), and only its result is uploaded.
     */
    private static final int CAMERA_IMAGE_CODE = 100;
    private static final int PHOTO_REQUEST_CUT = 101;
    private static final int PHONE_IMAGE_CODE = 102;
    @BindView(R.id.id_webview)
    WebView mWebView;
    /**
     * Camera shots are written to this folder on external storage, which is created on demand
     * before each capture.
     */
    private final File PATH = new File( Environment
            .getExternalStorageDirectory(), "sevendoor");
    /**
     * Name of the pending camera shot: the current milliseconds plus ".jpg". It is set when the
     * camera starts and read back when CAMERA_IMAGE_CODE returns.
     */
    private String fileName = "";
    /**
     * A new popup is built on each imageUploader call, and the click listener dismisses it, so a
     * click can only come after that call.
     */
    private SelectPicPopupWindow mSelectPicPopupWindow;
    /**
     * Hash route of the page to open; toNextManage also scans it to choose the product category.
     */
    String url;//选项的编号 并表示走哪个借款
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this,null);
        // This is read before initView, which uses it to build the address to load.
        url = getIntent().getStringExtra("url");
        initView();
    }
    /**
     * 初始化界面
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initView(){

        WebSettings webSettings = mWebView.getSettings();

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //不支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        // Cookies are set before loadUrl below, so the first page request already carries the
        // token.
        setCookie();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染优先级
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        // 缓存内容
        webSettings.setDomStorageEnabled(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        // Remote debugging of page content is turned on only when the application info carries the
        // debuggable flag.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        //调用js方法.安卓版本大于17,加上注解 @JavascriptInterface
        mWebView.addJavascriptInterface(new WebAppInterface(), "android");
        // Page scripts reach WebAppInterface's annotated methods as window.android. With url
        // "abc", the address loaded is AppConstant.WEBVIEW + "/#/abc", a client-side route under
        // one base address.
        mWebView.loadUrl(AppConstant.WEBVIEW+"/#/"+url);
    }

    /**
     * Clears session cookies and then stores a token cookie for the base address, taking its value
     * from the "app_id" preference. API 21 and above use removeSessionCookies and flush; older
     * releases use the legacy call and CookieSyncManager.
     */
    void setCookie(){
        CookieManager cookieManager = CookieManager.getInstance();
        if(Build.VERSION.SDK_INT>=21){
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        }else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(AppConstant.WEBVIEW,
                "token="+PreferencesUtils.getString(this, "app_id",""));
    }
    //选择图片
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @SuppressLint("NewApi")
        public void onClick(View v) {
            // The popup is dismissed first, whichever item was tapped; each branch then asks for
            // its permission before starting an activity for result.
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_Photo:
                    PermissionUtils.newInstance().reqeustExternalStoragePermission(rxPermissions, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            //调用相册
                            Intent intent;
                            // Below API 19 the generic content picker, filtered to images, is
                            // used; newer releases pick straight from the external image store.
                            if (Build.VERSION.SDK_INT < 19) {
                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                            }else {
                                intent = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            }
                            intent.putExtra("return-data", true);
                            startActivityForResult(intent, PHONE_IMAGE_CODE);

                        }

                        @Override
                        public void onDined(boolean b, Permission permission) {
                            ToastUtils.show("没有"+PermissionUtils.getPermissinName(permission)+",无法使用该功能");
                        }
                    });

                    break;
                case R.id.item_popupwindows_camera:

                    PermissionUtils.newInstance().requestCameraPermission(getRxPermissions(), new PermissionListener() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // Each capture gets a new timestamped name, so earlier photos in PATH
                            // are kept; onActivityResult rebuilds the same File from this field.
                            fileName = System.currentTimeMillis() + ".jpg";
                            if (!PATH.exists()) {
                                PATH.mkdirs();
                            }
                            // The camera writes the full image to this file instead of returning
                            // it in the result Intent.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PATH, fileName)));
                            startActivityForResult(intent, CAMERA_IMAGE_CODE);
                        }

                        @Override
                        public void onDined(boolean b, Permission permission) {
                            ToastUtils.show("没有"+PermissionUtils.getPermissinName(permission)+",无法使用该功能");
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };
    public boolean getStatus(View view){
        return UserUtils.checkAndShowDialog(this, view);
    }
    /**
     * Methods called from page scripts; the ones that touch views pass their work to the UI thread
     * with runOnUiThread.
     */
    public class WebAppInterface {

        @JavascriptInterface
        public void imageUploader(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mSelectPicPopupWindow = new SelectPicPopupWindow(FinancePublishActivity.this, itemsOnClick);
                    mSelectPicPopupWindow.showAtLocation(mWebView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            });
        }

        @JavascriptInterface
        public void toBack(){
            finish();
        }

        @JavascriptInterface
        public void toNextPubLoan(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The popup is shown over a screenshot of this screen, which applyBlur
                    // captures before finish closes the activity.
                    new PublishStartPagePopF(FinancePublishActivity.this).show(applyBlur(0));
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void toNextManage(){
            // The route is mapped to a category index by the first matching substring, checked in
            // this order: mortgage_loan 0, decoration_loan 1, credit_loan 2, credit_card 3.
            PublishProductentity publishProductentity = new PublishProductentity();
            if (url.contains("mortgage_loan")){
                publishProductentity.setActive("0");
            }else if (url.contains("decoration_loan")){
                publishProductentity.setActive("1");
            }else if (url.contains("credit_loan")){
                publishProductentity.setActive("2");
            }else if (url.contains("credit_card")){
                publishProductentity.setActive("3");
            }

            Bundle bundle = new Bundle();
            // For a route containing "credit_loan" this becomes
            // "finEdition/prodManage?active=2&status=offline".
            bundle.putString("url","finEdition/prodManage?active="+publishProductentity.getActive()+"&status="+"offline");
            ReadyGo.readyGo(getContext(), FinanceActivity.class,bundle);
            // The same entity is also posted on the EventBus, so any subscribed screen receives
            // the chosen category.
            EventBus.getDefault().post(publishProductentity);

            finish();
        }
    }

    /**
     * Continues the image flow. Camera (100) and gallery (102) results both open the crop screen
     * with PHOTO_REQUEST_CUT, and the crop result (101) gives the path that setFile compresses and
     * uploads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case CAMERA_IMAGE_CODE:     //相机
                File temp = new File(PATH, fileName);
                {
                    // A cancelled capture returns here before super.onActivityResult, so the base
                    // class never sees that result.
                    if (resultCode == RESULT_CANCELED) {
                        return;
                    }
                    ReadGoUtil.toClipActivity(FinancePublishActivity.this, temp.getAbsolutePath(), PHOTO_REQUEST_CUT);
                }
                break;
            case PHOTO_REQUEST_CUT:
                {
                    if (resultCode == RESULT_OK)
                    {
                        // The crop screen returns the cropped image's location under the "path"
                        // extra.
                        Bundle extras = data.getExtras();
                        // 获得图片的路径
                        String path = extras.getString("path");
                        // 创建文件
                        File file = new File(path);
                        setFile(file, false);
                    }
                }
                break;
            case PHONE_IMAGE_CODE:
                // The filters drop a null Intent and a null Uri, so a pick that returns no image
                // ends here without opening the crop screen.
                Observable.just(data)
                        .filter(new Func1<Intent, Boolean>() {
                            @Override
                            public Boolean call(Intent intent) {
                                return null != data;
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
                                return null != uri;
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
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 裁剪图片方法实现
     */
    private void crop(Uri url) {
        // FileUriUtils turns the content Uri into a file path, because the crop screen takes a
        // path, the same form the camera branch passes.
        ReadGoUtil.toClipActivity(FinancePublishActivity.this, FileUriUtils.getPath(this, url), PHOTO_REQUEST_CUT);
    }

    /**
     * A null file does nothing. With event false, the file is first compressed by Luban on an io
     * thread; if that throws IOException, the uncompressed file goes on unchanged. On the main
     * thread it is then uploaded as "image" to "v3/3003/android", and the reply's toString is
     * passed to the page's receiveImage function inside single quotes.
     */
    private void setFile(File file, boolean event) {
        if (file != null) {
            Observable.just(file)
                    .map(new Func1<File, File>() {
                        @Override
                        public File call(File file) {
                            if (event) {
                                return file;
                            }
                            try {
                                file = Luban.with(FinancePublishActivity.this).load(file).get();
                            } catch (IOException e) {
                            }
                            return file;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<File>() {
                        @Override
                        public void call(File file) {

                            NetWork.subFileBean("v3/3003/android",file,"image")
                                    .subscribe(new CusSubsciber<LoadImageBean>() {
                                        @Override
                                        public void onNext(LoadImageBean loadImageBean) {
                                            // Posting to the WebView runs the JavaScript call on
                                            // the view's own thread, whichever thread delivers the
                                            // upload reply.
                                            mWebView.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mWebView.loadUrl("javascript:receiveImage('"+loadImageBean.toString()+"')");
                                                }
                                            });
                                        }
                                    });

                        }
                    });
        }
    }

    /**
     * 截取当前界面(去掉状态栏)
     * @param viewHeight
     * @return
     */
    private Bitmap applyBlur(int viewHeight) {
        // The old drawing cache is destroyed and rebuilt so the capture shows the current screen.
        // Then a top strip as tall as the status bar is cut away: a 1080x1920 capture with a
        // 72-pixel bar gives 1080x1848, taken from y=72.
        View decorView = this.getWindow().getDecorView();
        decorView.destroyDrawingCache();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap viewBitmap = decorView.getDrawingCache();
        int offset = StatusBarUtils.getHeight(this);
        return Bitmap.createBitmap(viewBitmap, 0, offset, viewBitmap.getWidth(), viewBitmap.getHeight() - offset);
    }
    /**
     * 重写onKeyDown 响应系统返回按钮
     *
     * @param keyCode KeyEvent
     * @param event   KeyEvent
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page's own history first; only when there is none does the
        // activity handle the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
