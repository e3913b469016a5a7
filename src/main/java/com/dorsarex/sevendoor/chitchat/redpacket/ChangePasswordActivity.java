/*
 * First step of changing the payment password: checks the current six-digit password with the
 * server before the new one can be entered. When the sixth digit is typed, historyPassword posts
 * it. Only status "100000" with data "1" opens ChangeNewPasswordActivity; any other reply clears
 * the entry and shows a message. The class extends AppCompatActivity directly and sets its own
 * layout, the same one the second screen uses. It keeps a static reference to itself so the second
 * screen can close it after a successful change.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.base.HistoryPasswardParams;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity {
    MProgressDialog mMProgressDialog;
    /**
     * Kept as a field so onDestroy can cancel it; run does not cancel the timer, so its thread
     * stays alive until then.
     */
    Timer mTimer;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.input_pass)
    PasswordInputView mInputPass;
    /**
     * Holds the latest instance. ChangeNewPasswordActivity uses it to finish this screen after a
     * successful change. It is set in onCreate and cleared in onDestroy.
     */
    public static ChangePasswordActivity changePasswordActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required views are missing and
        // binding throws.
        setContentView(R.layout.activity_change_password);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        mInputPass.setFocusable(true);
        mTimer = new Timer();
        // Shows the keyboard 300 ms after creation, from the Timer's background thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mInputPass.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mInputPass, 0);
            }
        }, 300);
        mMProgressDialog = new MProgressDialog(this, true);
        mTextTitle.setText("修改支付密码");
        // Set before the listeners are attached, so the reference exists before any request can
        // open the next screen.
        changePasswordActivity = this;
        initViewEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also drops a keyboard task still pending when the screen closes within 300 ms.
        mTimer.cancel();
        // A newer instance may already have replaced the reference in its own onCreate; the
        // identity check keeps an older instance's destruction from clearing it.
        if (changePasswordActivity == this) {
            changePasswordActivity = null;
        }
    }

    private void initViewEvent() {
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mInputPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly six characters sends the check. Unlike the second screen, the keyboard
                // stays open here.
                if (mInputPass.getText().length() == 6) {
                    historyPassword(mInputPass.getText().toString());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends Psw as the old password inside the "data" field, with the same bearer header as the
     * second step but a different endpoint.
     */
    private void historyPassword(String Psw) {
        mMProgressDialog.show();
        HistoryPasswardParams historyPasswardParams = new HistoryPasswardParams();
        historyPasswardParams.setOld_passwd(Psw);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3350/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id")).addParams("data", historyPasswardParams.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                mMProgressDialog.dismiss();
                mInputPass.setText("");
                Toast.makeText(ChangePasswordActivity.this, "网络请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response) {
                mMProgressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equals("100000")) {
                        // Both checks must pass: {"status":"100000","data":"1"} opens the next
                        // screen and leaves this one open, with its digits kept, beneath it.
                        // {"status":"100000","data":"0"} clears the entry and shows the
                        // wrong-password toast.
                        if (object.getString("data").equals("1")) {
                            Intent intent = new Intent(ChangePasswordActivity.this, ChangeNewPasswordActivity.class);
                            startActivity(intent);
                        } else {
                            mInputPass.setText("");
                            Toast.makeText(ChangePasswordActivity.this, "支付密码输入错误", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Every status other than "100000", including the logout code handled on
                        // the second screen, just clears the entry and shows the server's "msg"
                        // text.
                        mInputPass.setText("");
                        Toast.makeText(ChangePasswordActivity.this, object.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }
}
