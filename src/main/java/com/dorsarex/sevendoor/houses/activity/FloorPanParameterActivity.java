/*
 * Shows a web page named by the "info_url" extra in an in-app WebView, with a title and share
 * button chosen by the "type" extra. onCreate picks the title, may append a query parameter, sets
 * up and loads the WebView, and for "house_list" starts a background download of that same address
 * into a local file. The share button opens PopWindowShareCircle with mHandler, whose message
 * codes either open a friend or circle screen with the downloaded file or pass the address to
 * ShareAction for a SHARE_MEDIA platform. Results from the apps those shares launch come back
 * through onActivityResult to UMShareAPI.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.messagefriend.FriendShareActivity;
import com.dorsarex.sevendoor.messagefriend.MyCicleActivity;
import com.dorsarex.sevendoor.popupwindow.PopWindowShareCircle;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.jaeger.library.StatusBarUtil;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FloorPanParameterActivity extends BaseActivity {

    @BindView(R.id.id_webview)
    WebView idWebview;
    @BindView(R.id.goback)
    ImageView goback;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.share)
    ImageView mShare;
    /**
     * Key from the "type" extra. It picks the title and share visibility in onCreate, gates the
     * share click, and decides in onDestroy whether the WebView is torn down. It is null when the
     * extra is absent, and then no branch in onCreate matches.
     */
    private String type;
    /**
     * Set on an IO thread by saveIamgeToLocal when the downloaded bytes get a file. It stays null
     * until then, and for every type but "house_list", and the 1000 and 4000 messages do nothing
     * while it is null.
     */
    private File localFile;
    /**
     * imageCover keeps info_url as received, before onCreate appends any query. It is the address
     * that is both downloaded to localFile and shared as a UMImage.
     */
    String info_url, imageCover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webwiew_parameters);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");
        info_url = getIntent().getStringExtra("info_url");
        // Copied before the branches below may change info_url, so the image address never carries
        // the added uid or version query.
        imageCover = info_url;
        // Each known key sets a fixed title. An unknown non-empty key becomes the title itself. A
        // null or empty key matches nothing, so the title and share button stay as the layout has
        // them. Only "house_list" makes the share button visible.
        if ("SystemMessageFragmen".equals(type)) {
            mShare.setVisibility(View.INVISIBLE);
            mainTitle.setText("消息详情");
            // Appends the stored broker_uid as a query, e.g. uid 42 turns a url ending in /msg
            // into /msg?uid=42. The "?" means info_url must not already hold a query.
            info_url = info_url + "?uid=" + PreferencesUtils.getString(this, "broker_uid");
        } else if ("ally_rule".equals(type)) {
            mainTitle.setText("盟友规则");
            mShare.setVisibility(View.INVISIBLE);
        } else if ("myqibei_rule".equals(type)) {
            mainTitle.setText("规则");
            mShare.setVisibility(View.INVISIBLE);
        } else if ("usehelp".equals(type)) {
            mainTitle.setText("用户指南");
            mShare.setVisibility(View.INVISIBLE);
        } else if ("aboutus".equals(type)) {
            mainTitle.setText("关于我们");
            // getVersion gives the version name, e.g. 3.2.1 yields ?version=v3.2.1, or "3.0" if
            // the package lookup fails.
            info_url = info_url + "?version=v" + getVersion();
            mShare.setVisibility(View.INVISIBLE);
        } else if ("qibei_rule".equals(type)) {
            mainTitle.setText("规则");
            mShare.setVisibility(View.INVISIBLE);
        } else if ("share".equals(type)) {
            mainTitle.setText("分享详情");
            mShare.setVisibility(View.INVISIBLE);
        } else if ("share_rule".equals(type)) {
            mainTitle.setText("分享规则");
            mShare.setVisibility(View.INVISIBLE);
        } else if ("house_list".equals(type)) {
            mainTitle.setText("楼盘列表");
            mShare.setVisibility(View.VISIBLE);
            // The download runs asynchronously and onCreate does not wait for it, so localFile may
            // still be null when the user first taps share.
            saveIamgeToLocal();
        } else if ("company_noaudit".equals(type)) {
            mainTitle.setText("消息详情");
            mShare.setVisibility(View.INVISIBLE);
        }else if (!TextUtils.isEmpty(type)){
            mainTitle.setText(type);
            mShare.setVisibility(View.INVISIBLE);
        }

        // 支持缓存
        idWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // The cache mode above serves a cached copy even if it has expired, and uses the network
        // only when nothing is cached. The settings below let pages run scripts and open windows
        // from script, and keep DOM storage, a database and an app cache under getCacheDir.
        com.tencent.smtt.sdk.WebSettings webSettings = idWebview.getSettings();
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);// 开启DOM
        webSettings.setDatabaseEnabled(true);// 开启数据库
        webSettings.setJavaScriptEnabled(true);
        // Together with setLoadWithOverviewMode, this honours the page's viewport meta tag and
        // starts zoomed out, so the whole page width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()
        webSettings.setSaveFormData(true);// 保存表单数据
        webSettings.setAppCacheEnabled(true);// 开启缓存应用程序缓存
        webSettings.setBuiltInZoomControls(true); //支持自动缩放
        webSettings.setAppCachePath(FloorPanParameterActivity.this.getCacheDir().getAbsolutePath());// 设置应用程序缓存路径

        idWebview.loadUrl(info_url);// 加载网址
        idWebview.setWebViewClient(new WebViewClient() {
            public void onReceivedSslError(WebView webView, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel();
            }
        });
        idWebview.setWebChromeClient(new WebChromeClient());

        // This client handles link clicks and certificate errors for the rest of the activity's
        // life, because each setWebViewClient call replaces the client set before it.
        idWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links go to whatever app handles ACTION_VIEW for them. Returning true
                // consumes the link, so the WebView never tries to load it.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // No app on the device handles this link.
                    }
                    return true;
                }
                // mailto: opens a mail composer through ACTION_SENDTO. Any failure to start it,
                // such as having no mail app, shows a toast instead.
                if (url.startsWith("mailto:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        To.toast("您没有邮箱");
                    }
                    return true;
                }
                // Returning false lets the WebView load every other scheme itself, including
                // ordinary http and https links.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Cancelling aborts the load on any certificate error, so such a page is not
                // shown.
                handler.cancel();

            }
        });

        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is visible only for "house_list", and this check also keeps the popup
                // from opening for any other type.
                if ("house_list".equals(type)) {
                    // The popup is given mHandler and reports the user's choice to it as a message
                    // code.
                    PopWindowShareCircle popshare = new PopWindowShareCircle(FloorPanParameterActivity.this,getWindow(),mHandler);
                    popshare.showPopupWindow();
                }
            }
        });
    }


    private boolean userValidate(View v) {
        return UserUtils.checkAndShowDialog(this, v);
    }

    /**
     * Receives the share choice from PopWindowShareCircle on the main thread. The UMImage is built
     * from imageCover, the unmodified page address, on every message, even for codes that do not
     * use it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String url = imageCover;
            UMImage image = new UMImage(FloorPanParameterActivity.this, url);//网络图片
            switch (msg.what) {
                // Opens FriendShareActivity with the downloaded file's path. It does nothing if
                // the download has not yet produced localFile.
                case 1000:
                    if (localFile != null) {
                        Intent intent = new Intent(FloorPanParameterActivity.this, FriendShareActivity.class);
                        if (null != localFile) {
                            intent.putExtra("file_path", localFile.getAbsolutePath());
                            intent.putExtra("shareType", "bunnerImage");
                        }
                        startActivity(intent);
                    }

                    break;
                case 2000://微信
                    // Shares to the given SHARE_MEDIA platform with empty text and the remote
                    // image. The outcome is reported to umShareListener.
                    new ShareAction(FloorPanParameterActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener)
                            .withText("")
                            .withMedia(image)
                            .share();
                    break;
                case 3000://朋友圈
                    new ShareAction(FloorPanParameterActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener)
                            .withText("")
                            .withMedia(image)
                            .share();
                    break;
                // Same as 1000, but opens MyCicleActivity.
                case 4000:
                    if (localFile != null) {
                        Intent intent = new Intent(FloorPanParameterActivity.this, MyCicleActivity.class);
                        if (null != localFile) {
                            intent.putExtra("file_path", localFile.getAbsolutePath());
                            intent.putExtra("shareType", "bunnerImage");
                        }
                        startActivity(intent);
                    }


                    break;
                case 5000://QQ
                    // From API 23 on, writing to storage needs a runtime grant. Without it, the
                    // permission is requested with code 123 and the handler returns without
                    // sharing, so the user has to pick this option again once it is granted.
                    if (Build.VERSION.SDK_INT >= 23) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(FloorPanParameterActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(FloorPanParameterActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                            return;
                        } else {
                            new ShareAction(FloorPanParameterActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                    .setCallback(umShareListener)
                                    .withText("")
                                    .withMedia(image)
                                    .share();
                        }
                    } else {
                        new ShareAction(FloorPanParameterActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(umShareListener)
                                .withText("")
                                .withMedia(image)
                                .share();
                    }
                    break;
                case 6000://新浪微博

                    new ShareAction(FloorPanParameterActivity.this).setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(umShareListener)
                            .withText("")
                            .withMedia(image)
                            .share();
                    break;
                // Runs UserUtils.checkAndShowDialog against the share button; its boolean result
                // is discarded.
                case 7000:
                    userValidate(mShare);
                    break;
            }
        }
    };
    /**
     * Only success and cancel show a toast. Start and error do nothing, so a failed share gives
     * the user no feedback.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(FloorPanParameterActivity.this, " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(FloorPanParameterActivity.this, " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Downloads imageCover and writes it to a new file under getFilesDir. The map steps run on the
     * IO scheduler in order: read the whole body into memory, create the file and write the bytes,
     * then close the stream. The main-thread subscriber ignores the stream. The useful effect is
     * that localFile gets set, and that happens before the bytes are written.
     */
    private void saveIamgeToLocal() {
        final File dataDirectory = getFilesDir();
        NetWork.downLoadImage(imageCover).observeOn(Schedulers.io()).map(new Func1<ResponseBody, byte[]>() {

            @Override
            public byte[] call(ResponseBody responseBody) {
                try {
                    return responseBody.bytes();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }


        }).map(new Func1<byte[], FileOutputStream>() {
            @Override
            public FileOutputStream call(byte[] bytes) {
                // The name is the current time in milliseconds, e.g. 1532000001532 gives
                // "1532000001532.jpg".
                String cureentTime = System.currentTimeMillis() + ".jpg";
                if (!dataDirectory.exists()) {
                    dataDirectory.mkdirs();
                }
                // Assigned on the IO thread and read by mHandler on the main thread.
                localFile = new File(dataDirectory, cureentTime);
                FileOutputStream fout = null;
                try {
                    fout = new FileOutputStream(localFile);
                    fout.write(bytes);
                    return fout;
                } catch (IOException e) {
                    // When the write fails, the stream is closed here and null goes downstream, so
                    // the next step has nothing to close.
                    Util.closeQuietly(fout);
                    e.printStackTrace();
                }


                return null;
            }
        }).map(new Func1<FileOutputStream, FileOutputStream>() {
            @Override
            public FileOutputStream call(FileOutputStream stream) {
                // Closing is its own step, so the stream returned by the write step is released
                // before it reaches the subscriber.
                Util.closeQuietly(stream);
                return stream;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new CusSubsciber<FileOutputStream>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(FileOutputStream fileOutputStream) {

            }
        });
    }

    @OnClick(R.id.goback)
    void goback() {
        finish();
        idWebview.reload();
        idWebview.goBack(); //goBack()表示返回WebView的上一页面
    }

    /**
     * 获取版本号名称
     *
     * @return 当前应用的版本名称
     */
    public String getVersion() {
        // Reads versionName from this app's own package. On any exception it falls back to "3.0".
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "3.0";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the "share" type tears the WebView down here. Loading about:blank and stopping
        // first halt page activity; clearing the clients drops their references to this activity.
        // destroy then frees the view, and the field is nulled.
        if ("share".equals(type)){
            idWebview.loadUrl("about:blank");
            idWebview.stopLoading();
            idWebview.setWebChromeClient(null);
            idWebview.setWebViewClient(null);
            idWebview.destroy();
            idWebview = null;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI, which needs it to finish the shares started through
        // ShareAction.
        UMShareAPI.get(FloorPanParameterActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
