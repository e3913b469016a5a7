/*
 * Hosts a web page of money-earning tasks in a WebView and bridges it to native screens. initView
 * configures the WebView, sets a token cookie and loads the page. The page calls back through
 * WebAppInterface to open activities, set the title bar, send location, place calls or open chats.
 * The activity calls the page's JavaScript functions selectRadio, putGps and refreshData. A
 * file-chooser request from the page is answered with a camera photo: takePhoto launches the
 * camera, and onActivityResult routes the result back through whichever pending callback field is
 * set.
 */
package com.dorsarex.sevendoor.home.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.LocationAndGeocoderUtil;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.commonality.base.Two_Dimension;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.findnew.entity.TakeMoneyEntity;
import com.dorsarex.sevendoor.group.GroupActivity;
import com.dorsarex.sevendoor.group.activity.GroupInfoOtherActivity;
import com.dorsarex.sevendoor.home.ShareAwardsActivity;
import com.dorsarex.sevendoor.home.Utils.PhotoUtils;
import com.dorsarex.sevendoor.home.Utils.UriToPathUtil;
import com.dorsarex.sevendoor.home.bean.LocationBean;
import com.dorsarex.sevendoor.home.bean.TitleBean;
import com.dorsarex.sevendoor.home.tuijian.RecommendZhyangXiu;
import com.dorsarex.sevendoor.home.tuijian.ZhuangxiuDetailsInfoActivity;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.houses.bean.IntentionBrokerInfoEntity;
import com.dorsarex.sevendoor.messagefriend.NearbyAddVerifyActivity;
import com.dorsarex.sevendoor.messagefriend.PopPhone;
import com.dorsarex.sevendoor.myself.activity.AddressActivity;
import com.dorsarex.sevendoor.myself.activity.See_CustomerActivity;
import com.dorsarex.sevendoor.myself.bean.PassAddressBundle;
import com.dorsarex.sevendoor.myself.utils.TimeUtils;
import com.dorsarex.sevendoor.onedoor.utils.OneDoorUtils;
import com.dorsarex.sevendoor.popupwindow.PopTwoDimension;
import com.dorsarex.sevendoor.publish.activity.BuildingOneActivity;
import com.dorsarex.sevendoor.publish.activity.PublishPositionActivity;
import com.dorsarex.sevendoor.publish.permission.PermissionGroup;
import com.dorsarex.sevendoor.publish.permission.PermissionsChecker;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.luban.Luban;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.wheadline.WHeadLineActivity;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.DbUtils;
import com.squareup.okhttp.Request;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.IOException;

import kr.co.namee.permissiongen.PermissionGen;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class TakeMoneyActivity extends BaseActivity {

    @BindView(R.id.id_webview)
    WebView mWebView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    /**
     * Pending single-URI file-chooser callback from the openFileChooser overloads; answered and
     * cleared in onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    private final static int PHOTO_REQUEST = 100;
    /**
     * Target URI of the photo being taken, set in takePhoto and read back in
     * onActivityResultAboveL when the camera returns no data Intent.
     */
    private Uri imageUri;
    /**
     * Pending multi-URI file-chooser callback from onShowFileChooser; when set it takes priority
     * over mUploadMessage, and it is cleared after each answer.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    DbUtils dbUtils;

    /**
     * Built by the no-argument constructor during activity construction, so it uses the main
     * thread's Looper; it is only used to post Runnables onto the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Lazily creates the DbUtils instance once and caches it in the field; onCreate calls this so
     * greetMsg can use the field directly.
     */
    private DbUtils getDbUtils() {
        if (this.dbUtils == null) {
            this.dbUtils = DbUtils.create(getContext());
        }
        return this.dbUtils;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_money);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        initView();
        getDbUtils();
    }

    /**
     * Must run after ButterKnife.bind, because it dereferences the bound views; it wires the
     * WebView clients and the JavaScript bridge before loading the page.
     */
    public void initView() {
        mTvTitle.setText("赚小钱");
        WebSettings settings = mWebView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setSupportZoom(false); // 不支持缩放
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true); // 使用WebView内置的缩放组件
        settings.setJavaScriptEnabled(true);// 允许执行JS
        setCookie();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // Remote debugging is turned on only when the application's FLAG_DEBUGGABLE bit is set.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        // Returning false keeps same-origin navigation inside the WebView. Any other URL goes to
        // an ACTION_VIEW Intent and returns true, so the WebView does not load it. If no app can
        // open it, the exception is printed and the navigation is still dropped.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isAppPage(url)) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        // The page reaches the WebAppInterface methods as window.android.
        mWebView.addJavascriptInterface(new WebAppInterface(), "android");
        // The page route smallProfit is given a data query parameter computed by TimeUtils from
        // the current time in milliseconds.
        mWebView.loadUrl(AppConstant.WEBVIEW + "/#/smallProfit"+"?data="+ TimeUtils.getTimeData(System.currentTimeMillis() + ""));

        // The back arrow first walks back through the WebView history and only closes the activity
        // when there is no page to go back to.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Calls the page's selectRadio function; the returned value is ignored.
                        mWebView.evaluateJavascript("javascript:selectRadio()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * Methods annotated with JavascriptInterface are called from the JavaScript bridge thread, so
     * any UI work here is posted to the main thread.
     */
    public class WebAppInterface {
        /**
         * 任务类型跳转
         */
        @JavascriptInterface
        public void taskType(String strResult) {
            // Starts with no component, so branches that launch nothing themselves, or handle the
            // task another way, leave it unset and skip the final startActivity.
            Intent intent1 = new Intent();
            Gson gson = new Gson();
            TakeMoneyEntity takeMoneyEntity = gson.fromJson(strResult, TakeMoneyEntity.class);
            // strResult must parse to an entity with a non-null type, otherwise getType().equals
            // throws; an unmatched type string falls through and does nothing.
            if (takeMoneyEntity.getType().equals("recommend-house-buyer")) {
                //推荐看房
                Bundle bundle = new Bundle();
                bundle.putString("id", takeMoneyEntity.getProject_id() + "");
                ReadyGo.readyGo(TakeMoneyActivity.this, PanXiangqingInfo.class, bundle);
            } else if (takeMoneyEntity.getType().equals("recommend-decoration-buyer")) {
                //推荐装修
                intent1 = new Intent(TakeMoneyActivity.this, RecommendZhyangXiu.class);
                // project_id must be a decimal integer string here, or parseInt throws
                // NumberFormatException.
                intent1.putExtra("commpyId", Integer.parseInt(takeMoneyEntity.getProject_id()));

                Bundle bundle = new Bundle();
                bundle.putInt("commpy_id", Integer.parseInt(takeMoneyEntity.getProject_id()));
                ReadyGo.readyGo(getContext(), ZhuangxiuDetailsInfoActivity.class, bundle);
                // This branch launches ZhuangxiuDetailsInfoActivity through ReadyGo; clearing the
                // component makes the final check skip starting the RecommendZhyangXiu Intent.
                intent1.setComponent(null);
            } else if (takeMoneyEntity.getType().equals("release-resume")) {
                //发布简历
                intent1 = new Intent(TakeMoneyActivity.this, PublishPositionActivity.class);
            } else if (takeMoneyEntity.getType().equals("release-micro-headline")) {
                //发小头条
                intent1 = new Intent(TakeMoneyActivity.this, WHeadLineActivity.class);
            } else if (takeMoneyEntity.getType().equals("release-note")) {
                //发布笔记
                intent1 = new Intent(TakeMoneyActivity.this, See_CustomerActivity.class);
            } else if (takeMoneyEntity.getType().equals("house-share-reward")) {
                //楼盘分享
                intent1 = new Intent(TakeMoneyActivity.this, ShareAwardsActivity.class);
                intent1.putExtra("share_content", "floor");
                intent1.putExtra("obj_type", "message");
                intent1.putExtra("share_id", takeMoneyEntity.getProject_id().replace(" ", ""));
            } else if (takeMoneyEntity.getType().equals("decoration-share-reward")) {
                //装修分享
                intent1 = new Intent(TakeMoneyActivity.this, ShareAwardsActivity.class);
                intent1.putExtra("share_content", "fit");
                intent1.putExtra("obj_type", "message");
                intent1.putExtra("share_id", takeMoneyEntity.getProject_id().replace(" ", ""));
            } else if (takeMoneyEntity.getType().equals("create-circle")) {
                //创建圈子
                intent1 = new Intent(TakeMoneyActivity.this, GroupActivity.class);
            } else if (takeMoneyEntity.getType().equals("join-circle")) {
                //加入圈子
                intent1 = new Intent(TakeMoneyActivity.this, GroupInfoOtherActivity.class);
                intent1.putExtra("easemob_groupid", takeMoneyEntity.getProject_id());
            } else if (takeMoneyEntity.getType().equals("complete-mail-address")) {
                //完善邮寄地址
                PassAddressBundle bundle = new PassAddressBundle();
                intent1 = new Intent(TakeMoneyActivity.this, AddressActivity.class);
                bundle.setComplete(false);
                bundle.setName("");
                bundle.setPhone("");
                intent1.putExtra("passAddressBundle", bundle);
            } else if (takeMoneyEntity.getType().equals("add-nearby-broker")) {
                //添加附近经纪人
                EventBus.getDefault().post("Near", "nearMore");
                finish();
            }else if (takeMoneyEntity.getType().equals("release-house")) {
                //发布楼盘
                intent1 = new Intent(TakeMoneyActivity.this, BuildingOneActivity.class);
            }else if (takeMoneyEntity.getType().equals("development-ally")) {
                //发展楼友
                getAlly();
            }else if (takeMoneyEntity.getType().equals("one-door-stream")) {
                //开自播
                OneDoorUtils.gotoOne(TakeMoneyActivity.this);
            }else if (takeMoneyEntity.getType().equals("one-door-watch")) {
                //看自播
                OneDoorUtils.gotoOne(TakeMoneyActivity.this);
            }
            // 只有设置了目标页面时才跳转
            if (intent1.getComponent() != null) {
                startActivity(intent1);
            }
        }


        /**
         * 设置标题
         */
        @JavascriptInterface
        public void navBarTitle(String strResult) {
            // The JSON needs a tit title and a sureBtn flag. The title and button text are set on
            // the UI thread through mHandler, and the confirm button is shown only when sureBtn is
            // true.
            Gson gson = new Gson();
            TitleBean titleBean = gson.fromJson(strResult, TitleBean.class);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Views may only be touched on the main thread; mHandler's Looper is the main
                    // one, so this Runnable runs there.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mTvTitle.setText(titleBean.getTit());
                            tvPublish.setText("确定");
                            if (titleBean.isSureBtn()) {
                                tvPublish.setVisibility(View.VISIBLE);

                            } else {
                                tvPublish.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }).start();
        }

        /**
         * 获取地址
         */
        @JavascriptInterface
        public void gainAddress() {
            // When neither the GPS nor the network provider is enabled it opens the location
            // settings screen but does not wait, and carries on with whatever location is
            // available now.
            if (!isLocServiceEnable(getContext())) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

            }
            Location mLocation = LocationAndGeocoderUtil.getInstance(getContext()).getLocation();
            if (mLocation != null) {
                // Reverse-geocodes the fix; the address sent to the page is the geocoder's feature
                // name, and the number fields are sent as strings.
                com.dorsarex.sevendoor.LocationBean location = LocationAndGeocoderUtil.getInstance(getContext()).getAddressByLocation(mLocation);
                LocationBean map = new LocationBean();
                map.setLat(location.getmLatitude() + "");
                map.setLng(location.getmLongitude() + "");
                map.setAddress(location.getFeatureName() + "");
                String json2 = new Gson().toJson(map).toString();
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The JSON is embedded as a single-quoted JavaScript string argument to
                        // the page's putGps function.
                        mWebView.evaluateJavascript("javascript:putGps(" + "'" + json2 + "'" + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    }
                });
            }


        }

        /**
         * Shows a confirmation pop-up on the UI thread. The give_up_tv button dismisses it and
         * dials the number through RingUp with a tel: URI, and give_up_no only dismisses it.
         */
        @JavascriptInterface
        public void greetCallSub(final String phone) {
            //弹出拨打电话确认框
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final PopPhone popPhone = new PopPhone(mContext, phone);
                    popPhone.show();
                    popPhone.setOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.give_up_tv) {
                                popPhone.dismiss();
                                RingUp.getInstance().call(getContext(), "tel:" + phone, phone, "");
                            } else if (v.getId() == R.id.give_up_no) {
                                popPhone.dismiss();
                            }
                        }
                    });
                }
            });
        }

        /**
         * Caches the other user's profile locally, with flag "1", so the chat screen can show it,
         * then opens ChatActivity keyed by phone number.
         */
        @JavascriptInterface
        public void greetMsg(String msg) {
            Gson gson = new Gson();
            IntentionBrokerInfoEntity entity = gson.fromJson(msg, IntentionBrokerInfoEntity.class);

            try {
                UserInfo2 userInfo = new UserInfo2();

                userInfo.setPortrait(entity.getFavicon());
                userInfo.setNick(entity.getNickName());
                userInfo.setPhone(entity.getPhone());
                userInfo.setLevel(entity.getLevel()+"");
                userInfo.setFlag("1");
                userInfo.setIs_broker_detail(entity.getIs_broker_detail()+"");
                userInfo.setIs_broker_v(entity.isIs_broker_v());
                // Uses the field set in onCreate. A save failure is only printed, and the chat
                // still opens.
                dbUtils.saveOrUpdate(userInfo);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // With an empty or null phone no chat is opened, because the phone is the chat user
            // id.
            if(!TextUtils.isEmpty(entity.getPhone())){
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("userid", entity.getPhone());
                startActivity(intent);
            }
        }

        /**
         * Opens the add-friend verification screen with type visit_house_greet; the bundle key
         * phone carries the entity's broker_uid, not its phone field.
         */
        @JavascriptInterface
        public void sayHello(String msgHello) {
            Gson gson = new Gson();
            IntentionBrokerInfoEntity entity = gson.fromJson(msgHello, IntentionBrokerInfoEntity.class);
            Bundle bundle = new Bundle();
            bundle.putString("phone", entity.getBroker_uid());
            bundle.putString("id", entity.getId());
            bundle.putString("type", "visit_house_greet");
            ReadyGo.readyGo(getContext(), NearbyAddVerifyActivity.class, bundle);
        }
    }

    //选择文件时拍摄照片
    public class MyWebChromeClient extends WebChromeClient {
        /**
         * These overloads only store the callback and never launch the camera, so it is answered
         * only if a later PHOTO_REQUEST result arrives.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
        }

        /**
         * Returning true takes ownership of valueCallback, which must then receive exactly one
         * onReceiveValue, even null, before the page can open another chooser.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = valueCallback;
            takePhoto();
            return true;
        }
    }

    /**
     * Runs in response to a chooser request. Without camera permission it asks for the permission
     * and at once cancels the pending chooser; with permission it launches the camera into a new
     * file.
     */
    private void takePhoto() {
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(this);//权限检查器
        if (mPermissionsChecker.lacksPermissions(PermissionGroup.CAMERA)) {
            //权限请求
            PermissionGen.with(TakeMoneyActivity.this).addRequestCode(4).permissions(PermissionGroup.CAMERA).request();
            // A resultCode of 0 is not RESULT_OK, so this sends null to the pending callback and
            // frees the page to try again after permission is granted.
            onActivityResultAboveL(PHOTO_REQUEST, 0, null);
        } else {
            if (Build.VERSION.SDK_INT >= 24) {
                // On API 24 and above this installs a VmPolicy built with no checks set, replacing
                // the current one.
                StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder1.build());
            }
            // The file is named by the current time in milliseconds, for example
            // 1700000000000.jpg, at the root of external storage.
            String filename = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
            File imageFile = new File(filename);
            imageUri = Uri.fromFile(imageFile);
            if (Build.VERSION.SDK_INT >= 24) {
                // On API 24 and above the camera gets a content URI from FileProvider, with
                // authority package name plus ".dmc", instead of a file URI.
                imageUri = FileProvider.getUriForFile(this, getPackageName() + ".dmc", imageFile);
            }
            PhotoUtils.takePicture(this, imageUri, PHOTO_REQUEST);
        }

    }

    /**
     * Handles only PHOTO_REQUEST results. The multi-URI callback is preferred; the single-URI one
     * gets the data Intent's URI, or null when cancelled or when there is no data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_REQUEST) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            // null when the user cancelled or no Intent came back.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }

    }

    /**
     * Answers mUploadCallbackAboveL once and clears it on every path; it does nothing if there is
     * no pending callback or the request code differs.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != PHOTO_REQUEST || mUploadCallbackAboveL == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // A camera given an output URI may return no data Intent, so the photo is read back
            // from imageUri.
            if (intent == null) {
                try {
                    String path = UriToPathUtil.getPath(this, imageUri);
                    File f = new File(path);

                    try {
                        // Luban compresses the captured file, and the page receives the compressed
                        // file's URI.
                        Uri[] results = new Uri[]{Uri.fromFile(Luban.with(this).load(f).get())};
                        mUploadCallbackAboveL.onReceiveValue(results);
                        mUploadCallbackAboveL = null;
                    } catch (IOException e) {
                        // If compression fails with an IOException, the original imageUri is sent
                        // instead.
                        Uri[] results = new Uri[]{imageUri};
                        mUploadCallbackAboveL.onReceiveValue(results);
                        mUploadCallbackAboveL = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any other failure, for example when the path cannot be resolved, answers
                    // with null so the page is not left waiting.
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL = null;
                    }
                }
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                Uri[] results = null;
                // With multiple selections each ClipData item becomes one entry; for example,
                // three picked images give an array of three URIs.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any ClipData array with a single URI.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
                mUploadCallbackAboveL.onReceiveValue(results);
                mUploadCallbackAboveL = null;
            }
        } else {
            // Any result other than RESULT_OK is reported as a cancel.
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }

    }

    /**
     * Clears session cookies, using the API 21 and above calls or the older ones, then sets a
     * token cookie for the AppConstant.WEBVIEW base URL. The token value is the stored app_id
     * preference, or empty if none is stored.
     */
    @SuppressWarnings("deprecation")
    void setCookie() {
        String cookieString = PreferencesUtils.getString(this, "app_id", "");
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(AppConstant.WEBVIEW, "token=" + PreferencesUtils.getString(this, "app_id", ""));
    }

    /**
     * Same origin means equal scheme and host, compared case-insensitively, and an equal port. A
     * URL with an explicit port 8080 against a base with no port gives 8080 versus -1, so it is
     * treated as external.
     */
    private boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(AppConstant.WEBVIEW);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    //判断位置信息是否开启
    public boolean isLocServiceEnable(Context context) {
        // Returns true when either the GPS or the network location provider is enabled.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    /**
     * Requests the data for the development-ally task. Status 100000 shows a two-dimension pop-up
     * anchored on the WebView, using the response's url, title, describe and logo. Status 600001
     * logs the user out, and any other status shows the server's msg. Parse errors are only
     * printed.
     */
    public void getAlly() {
        getData("v3/3008/android", "", new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastMessage.showCustomDialog(TakeMoneyActivity.this, "网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equals("100000")) {
                        Two_Dimension twoDimension = new Gson().fromJson(response, Two_Dimension.class);
                        PopTwoDimension dianPopPhone = new PopTwoDimension(TakeMoneyActivity.this, twoDimension.getData().getUrl(), twoDimension.getData().getTitle(),
                                twoDimension.getData().getDescribe(), twoDimension.getData().getLogo());
                        dianPopPhone.show(mWebView);
                    } else if(object.getString("status").equals("600001")){
                        MyApplication.loginOut();
                    } else{
                        ToastMessage.showCustomDialog(TakeMoneyActivity.this,object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * On every resume, including the first after onCreate, it asks the page to run refreshData.
     * Posting lets it run after the current UI work.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:refreshData()");
            }
        });
    }


    /**
     * Sends only latitude and longitude, with no address, to the page's putGps each time a new fix
     * arrives; the other callbacks do nothing.
     */
    public class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            LocationBean map = new LocationBean();
            map.setLat(location.getLatitude() + "");
            map.setLng(location.getLongitude() + "");
            String json = new Gson().toJson(map).toString();
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.evaluateJavascript("javascript:putGps(" + "'" + json + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }
            });
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    }

    /**
     * The hardware back key follows the same rule as the back arrow and is consumed only when the
     * WebView has history to go back to.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
