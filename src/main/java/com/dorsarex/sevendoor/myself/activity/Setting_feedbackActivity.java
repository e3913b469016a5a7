/*
 * Collects free-text feedback on a titled page and posts it to the server. Tapping the commit menu
 * item calls submit, which rejects an empty field with a prompt and otherwise wraps the text in
 * FeedBackParams. Its string form is sent by http as the "data" form field, with a bearer token
 * read from preferences under "app_id". The "status" field of the reply decides the outcome:
 * success clears the field and closes the page, the login-expired code logs the user out, and
 * anything else asks the user to try again.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.FeedBackParams;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class Setting_feedbackActivity extends TitleActivity {

    @BindView(R.id.content)
    EditText mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // addView inflates the feedback layout under the given title; it must run before
        // ButterKnife.bind, because binding looks up R.id.content in the inflated views.
        addView(R.layout.myself_setting_feedback, "意见反馈");
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);

        // The menu is wired after binding, so mContent is already set by the time a tap can reach
        // submit.
        initMenu();
    }

    private void initMenu() {
        inflateMenu(R.menu.commit);
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                submit();
                // Returning true marks the tap as handled.
                return true;
            }
        });
    }

    void submit(){
        FeedBackParams params = new FeedBackParams();
        // An empty field stops here with a prompt, and no request is sent.
        if(TextUtil.isEmpty(mContent.getText().toString())) {
            ToastMessage.showToast(Setting_feedbackActivity.this, "请输入您的宝贵意见");
            return;
        }else {
            params.setContent(mContent.getText().toString());
            // The payload is whatever FeedBackParams.toString produces once the content is set.
            http(params.toString());
        }
    }

    private void http(String json) {
        // The request is asynchronous, and its answer arrives in the StringCallback below. A
        // second tap before it returns sends a second request.
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3162/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(Setting_feedbackActivity.this, "app_id"))
                .addParams("data", json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Request failures are printed and the user is asked to submit again; the
                        // page stays open.
                        System.out.println(e);
                        ToastMessage.showToast(Setting_feedbackActivity.this, "好像是网络卡住了呢，少侠请再提交一次吧！");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // "100000" is success: the field is cleared, the user is thanked and
                            // the page closes. A body without "status" throws JSONException, which
                            // is logged and asks the user to submit again.
                            if (object.getString("status").equals("100000")) {
                                mContent.setText("");
                                ToastMessage.showToast(Setting_feedbackActivity.this, "小七已收到您的建议，非常感谢！");
                                finish();

                            } else if (object.getString("status").equals("600001")) {//登录失效
                                // On the login-expired status, MyApplication.loginOut is called;
                                // no toast is shown here and this page is not finished.
                                MyApplication.loginOut();
                            } else {
                                ToastMessage.showToast(Setting_feedbackActivity.this, "好像是网络卡住了呢，少侠请再提交一次吧！");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastMessage.showToast(Setting_feedbackActivity.this, "好像是网络卡住了呢，少侠请再提交一次吧！");
                        }
                    }
                });
    }

}
