/*
 * Shows the result screen after a finance client has been recommended: it reads counselor details
 * and routing values from the launching Intent, fills the counselor card and loads a web page
 * under AppConstant.WEBVIEW. onCreate binds the views, reads the extras, sets up the WebView and
 * its cookie, and then attaches click handlers, so the entity and url fields are set before
 * anything reads them. Native buttons and the page's JavaScript, through WebAppInterface, lead to
 * the same two recommendation forms. The form is chosen by whether the product type is
 * "credit_card". Other handlers open call, chat, client-detail and finance screens.
 */
package com.dorsarex.sevendoor.finance.recomend;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.finance.bean.FRecSuccessEntity;
import com.dorsarex.sevendoor.finance.bean.FinanceRecomendEntity;
import com.dorsarex.sevendoor.finance.home.FClientDetailsActivity;
import com.dorsarex.sevendoor.home.activity.FinanceActivity;
import com.dorsarex.sevendoor.popupwindow.PopFinanceBroker;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.view.MyWebView;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendSuccessActivity extends BaseActivity implements View.OnClickListener {


    /**
     * broker_info holds the raw JSON extra that becomes mFRecSuccessEntity; url is a route placed
     * after "/#/", so "abc" loads AppConstant.WEBVIEW + "/#/abc".
     */
    String broker_info,url;
    @BindView(R.id.view_text_title)
    View mViewTextTitle;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;
    @BindView(R.id.view_text_title_bg)
    LinearLayout mViewTextTitleBg;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.text_housenum)
    TextView mTextHousenum;
    @BindView(R.id.message_char)
    ImageView mMessageChar;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.client_counselorphone)
    ImageView mClientCounselorphone;
    @BindView(R.id.tv_lookinfo)
    TextView mTvLookinfo;
    @BindView(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.tv_info_note)
    TextView mTvInfoNote;
    @BindView(R.id.tv_info_continue)
    TextView mTvInfoContinue;
    @BindView(R.id.tv_lookmore)
    TextView mTvLookmore;
    @BindView(R.id.tuijian_title)
    LinearLayout mTuijianTitle;
    private String product_id;
    private String type;
    /**
     * Forwarded only to the credit card form; it is 0 when the extra is absent.
     */
    int form;
    /**
     * Parsed counselor and recommendation data; every handler that reads counselor or buyer fields
     * relies on initview having set it.
     */
    FRecSuccessEntity mFRecSuccessEntity;
    String company_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_success);
        StatusBarUtil.setTransparentForImageView(RecommendSuccessActivity.this, null);
        // Binding must follow setContentView and come before the init calls, because each of them
        // touches bound views.
        ButterKnife.bind(this);
        // initview runs first because initWebView reads url and the click handlers read
        // mFRecSuccessEntity.
        initview();
        initWebView();
        initListener();
    }

    public void initview() {
        broker_info = getIntent().getStringExtra("broker_info");
        // FastJsonUtils turns the broker_info JSON into the entity whose getters fill the
        // counselor card below.
        mFRecSuccessEntity = FastJsonUtils.json2Bean(broker_info, FRecSuccessEntity.class);
        url = getIntent().getStringExtra("url");


        product_id = getIntent().getStringExtra("product_id");
        type = getIntent().getStringExtra("type");
        form=getIntent().getIntExtra("form",0);
        company_id=getIntent().getStringExtra("company_id");

        mTextTitle.setText("推荐金融客户");
        GlideUtils.loadCircleImageView(this, mFRecSuccessEntity.getCounselor_favicon(), mIvItemPortrait);
        // Appending an empty string hands setText text rather than a number, whatever type the
        // getters return, so an int is never taken as a resource id.
        mTvNickname.setText(mFRecSuccessEntity.getCounselor_name() + "");
        mTvPhone.setText(mFRecSuccessEntity.getCounselor_mobile() + "");
        mTextHousenum.setText(mFRecSuccessEntity.getRec_customer_count() + "");


    }

    private void initListener() {
        mTitleImgBack.setOnClickListener(this);
        mTvInfoContinue.setOnClickListener(this);

        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mClientCounselorphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RingUp gets the number both as a tel: URI and as plain text, plus the counselor
                // name.
                RingUp.getInstance().call(RecommendSuccessActivity.this, "tel:" + mFRecSuccessEntity.getCounselor_mobile(), mFRecSuccessEntity.getCounselor_mobile(), mFRecSuccessEntity.getCounselor_name());
            }
        });
        mTvLookinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecommendSuccessActivity.this, FClientDetailsActivity.class);
                // The client detail screen is keyed by the buyer id under "uid".
                intent.putExtra("uid", mFRecSuccessEntity.getBuyer_id());
                startActivity(intent);
            }
        });
        mMessageChar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecommendSuccessActivity.this, ChatActivity.class);
                // Chat is opened with the counselor's mobile number as the user id.
                intent.putExtra("userid", mFRecSuccessEntity.getCounselor_mobile());
                startActivity(intent);
            }
        });
        mTvLookmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Handles the views registered with this activity as listener in initListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:

                startActivity(new Intent(RecommendSuccessActivity.this, FinanceActivity.class));
                finish();
                break;
            case R.id.tv_info_continue:
                // The type picks the form: "credit_card" opens RecommendFinanceXYK and also passes
                // form, while any other type opens RecommendFinanceDiYa without it. finish() then
                // removes this screen so back does not return here.
                if (type.equals("credit_card")) {
                    Intent intent = new Intent(this, RecommendFinanceXYK.class);
                    intent.putExtra("product_id", "" + product_id);
                    intent.putExtra("type", "" + type);
                    intent.putExtra("company_id", "" + company_id);
                    intent.putExtra("form", form);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, RecommendFinanceDiYa.class);
                    intent.putExtra("product_id", "" + product_id);
                    intent.putExtra("type", "" + type);
                    intent.putExtra("company_id", "" + company_id);
                    startActivity(intent);
                    finish();
                }

                break;
        }
    }

    @BindView(R.id.webview)
    MyWebView mWebview;

    /**
     * All settings and the cookie are applied before loadUrl, so the first load already has
     * JavaScript, DOM storage and no cache, and its first request carries the token.
     */
    public void initWebView() {
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebview.getSettings().setSupportZoom(false);
        mWebview.getSettings().setDisplayZoomControls(false);
        mWebview.getSettings().setBuiltInZoomControls(true);
        mWebview.getSettings().setJavaScriptEnabled(true);
        setCookie();
        mWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebview.getSettings().setDomStorageEnabled(true);//设置可在html页面使用localstore
        mWebview.getSettings().setLoadWithOverviewMode(true);
        // Remote debugging of the web content is turned on only when the app is built debuggable.
        MyWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        //创建供Web js调用的Android Java方法  ,此次"android"是在WEB JS中调用Java函数的关键.
        mWebview.addJavascriptInterface(new WebAppInterface(), "android");
        // The route from the url extra goes after "/#/" in the base address.
        mWebview.loadUrl(AppConstant.WEBVIEW + "/#/" + url);
    }

    /**
     * Clears session cookies, then stores "token=" plus the saved app_id preference for the
     * AppConstant.WEBVIEW address, so requests there send that value as token.
     */
    void setCookie() {
        CookieManager cookieManager = CookieManager.getInstance();

        // API 21 added removeSessionCookies and flush. Older releases use removeSessionCookie and
        // CookieSyncManager.sync instead.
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

    public class WebAppInterface {
        //推荐客户
        @JavascriptInterface
        public void skipRecommendClient(String data) {
            // data is a JSON object parsed with Gson. Its type chooses the form as in onClick, but
            // here this activity stays open underneath.
            FinanceRecomendEntity mFinanceRecomendEntity = new Gson().fromJson(data, FinanceRecomendEntity.class);
            if (mFinanceRecomendEntity.getType().equals("credit_card")) {
                Intent intent = new Intent(RecommendSuccessActivity.this, RecommendFinanceXYK.class);
                intent.putExtra("product_id", "" + mFinanceRecomendEntity.getProduct_id());
                intent.putExtra("type", "" + mFinanceRecomendEntity.getType());
                intent.putExtra("company_id", "" + mFinanceRecomendEntity.getCompany_id());
                intent.putExtra("form", mFinanceRecomendEntity.getForm());
                startActivity(intent);

            } else {
                Intent intent = new Intent(RecommendSuccessActivity.this, RecommendFinanceDiYa.class);
                intent.putExtra("product_id", "" + mFinanceRecomendEntity.getProduct_id());
                intent.putExtra("type", "" + mFinanceRecomendEntity.getType());
                intent.putExtra("company_id", "" + mFinanceRecomendEntity.getCompany_id());
                startActivity(intent);
            }

        }

        //显示经纪人
        @JavascriptInterface
        public void showTheBroker(final String data) {
            // The popup is a view operation, so it is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PopFinanceBroker mPopFinance = new PopFinanceBroker(RecommendSuccessActivity.this, data);
                    mPopFinance.show(mWebview);
                }
            });
        }

        @JavascriptInterface
        public void toNextDetail(String data) {

            Bundle bundle = new Bundle();
            // For data "12" the route is "finEdition/prodDetails/12?from=finance", passed under
            // "url" to FinanceActivity.
            bundle.putString("url", "finEdition/prodDetails/" + data + "?from=finance");
            ReadyGo.readyGo(getContext(), FinanceActivity.class, bundle);
        }

        @JavascriptInterface
        public void toNextComDetail(String data) {
            Bundle bundle = new Bundle();
            // Works like toNextDetail but builds a company details route.
            bundle.putString("url", "finEdition/companyDetails/" + data + "?from=finance");
            ReadyGo.readyGo(getContext(), FinanceActivity.class, bundle);
        }

        @JavascriptInterface
        public void toBack() {
            finish();
        }
    }

}
