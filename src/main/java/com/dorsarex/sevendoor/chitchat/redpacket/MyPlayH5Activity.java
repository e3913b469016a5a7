/*
 * Loads the same server help page as MyHelpH5Activity, picked by the "type" extra, into a
 * MyWebView with JavaScript enabled. A button from the layout appears only while the page is
 * scrolled to within 30 pixels of its bottom, and tapping it opens ChatActivity with a fixed
 * userid extra. The back icon and the back key step back through the page history before closing.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.view.MyWebView;
import com.jaeger.library.StatusBarUtil;

/**
 * 我的玩法帮助h5
 */
public class MyPlayH5Activity extends AppCompatActivity {

    @BindView(R.id.id_webview)
    MyWebView mIdWebview;
    @BindView(R.id.message_list_goBack)
    ImageView mMessageListGoBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.red_title)
    LinearLayout mRedTitle;
    @BindView(R.id.anniu)
    TextView mAnniu;
    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_help_h5);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this,null);
        type=getIntent().getStringExtra("type");
        if (type.equals("1")){
        mTitle.setText("常见问题");
        }else {
            mTitle.setText("玩法介绍");
        }
        mIdWebview.getSettings().setJavaScriptEnabled(true);
        mIdWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mIdWebview.loadUrl(Urls.WEB_SERVER_PATH+"v3/3353/android/"+type);
        mMessageListGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIdWebview.canGoBack()){
                    mIdWebview.goBack();
                }else {
                    finish();
                }
            }
        });
        mAnniu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The userid extra is a constant, so every tap opens ChatActivity with the same
                // userid.
                Intent intent=new Intent(MyPlayH5Activity.this, ChatActivity.class);
                intent.putExtra("userid","12300000000");
                startActivity(intent);
            }
        });
        //设定监听，显示悬浮按钮
       mIdWebview.setOnCustomScroolChangeListener(new MyWebView.ScrollInterface() {
           @Override
           public void onSChanged(int l, int t, int oldl, int oldt) {
               // Content height is scaled to screen pixels so it can be compared with the view
               // height plus scroll offset.
               float webcontent = mIdWebview.getContentHeight() * mIdWebview.getScale();//内容的高度
               float webnow = mIdWebview.getHeight() + mIdWebview.getScrollY();//当前webview的高度
               float diff = webcontent - webnow;
               // The 30-pixel slack shows the button just before the exact bottom. Example:
               // content 1000 at scale 2 gives 2000; view height 800 plus scrollY 1180 gives 1980;
               // diff is 20, so the button shows.
               if (diff <= 30) {
                   mAnniu.setVisibility(View.VISIBLE);
               } else {
                   mAnniu.setVisibility(View.GONE);
               }
           }
       });
       // The override only calls super, so the page title is not used and the bar keeps the title
       // chosen from type.
       mIdWebview.setWebChromeClient(new WebChromeClient(){
           @Override
           public void onReceivedTitle(WebView view, String title) {
               super.onReceivedTitle(view, title);
           }

       });
    }
   //重写webview 返回键的拦截
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no history, finish() is called and the event still goes on to super's default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIdWebview.canGoBack()) { // 表示按返回键时的操作
                mIdWebview.goBack(); // 后退
                return true; // 已处理
            }else{
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
