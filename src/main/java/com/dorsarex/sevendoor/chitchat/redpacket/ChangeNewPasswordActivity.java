/*
 * Second step of changing the payment password: takes a new six-digit password and submits it to
 * the server. As soon as the sixth digit is typed, historyPassword posts it with a bearer header
 * built from the stored app_id. It then branches on the returned status: success, a status that
 * opens a PopChangePassword dialog, forced logout, or any other status, whose message is shown.
 * The layout and view setup go through the BaseActivity hooks bindLayout and initView, and the
 * other hooks are left empty.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.base.ChangeNewpasswardParams;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.myself.pop.PopChangePassword;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeNewPasswordActivity extends BaseActivity {
    /**
     * Null until a 100130 status creates it; itemsOnClick dismisses it, so that listener relies on
     * it having been shown.
     */
    PopChangePassword mPopChangePassword;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.input_pass)
    PasswordInputView mInputPass;
    @BindView(R.id.text)
    TextView mText;

    /**
     * Shown for the whole request and dismissed first in both callbacks, before any other
     * reaction.
     */
    MProgressDialog mMProgressDialog;

    @Override
    public int bindLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        mText.setText("请输入新支付密码");
        mInputPass.setFocusable(true);
        // Opens the soft keyboard 300 ms after setup; the task runs on the Timer's own background
        // thread, not the main thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling from inside the task lets this run finish but ends the Timer thread,
                // so it fires only once.
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) mInputPass.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mInputPass, 0);
            }
        }, 300);
        mMProgressDialog = new MProgressDialog(this, true);
        mTextTitle.setText("修改支付密码");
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
                // Fires only when the length becomes exactly 6: the fifth digit does nothing, and
                // the sixth sends the request. Clearing the field to 0 digits does not resend, but
                // typing six digits again sends another request.
                if (mInputPass.getText().length() == 6) {
                    historyPassword(mInputPass.getText().toString());
                    hideInput();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Puts Psw in the params object, sends its toString() as the "data" form field, and adds
     * "Authorization: Bearer " followed by the app_id preference.
     */
    private void historyPassword(String Psw) {
        mMProgressDialog.show();
        ChangeNewpasswardParams changeNewpasswardParams = new ChangeNewpasswardParams();
        changeNewpasswardParams.setNew_passwd(Psw);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3343/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id")).addParams("data", changeNewpasswardParams.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                mMProgressDialog.dismiss();
                // Clearing the field lets the user retype; the resulting text change has length 0,
                // so no new request is sent.
                mInputPass.setText("");
                Toast.makeText(ChangeNewPasswordActivity.this, "修改失败，请检查网络", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response) {
                mMProgressDialog.dismiss();
                try {
                    // A response without a "status" key makes getString throw JSONException.
                    // Control then goes to the catch below, with the dialog already dismissed and
                    // the digits left in place.
                    JSONObject object = new JSONObject(response);
                    // Status 100000: closes ChangePasswordActivity through its static reference,
                    // then this screen, so Back does not return to the old-password step. The
                    // reference is null once ChangePasswordActivity has been destroyed.
                    if (object.getString("status").equals("100000")) {
                        Toast.makeText(ChangeNewPasswordActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                        if (ChangePasswordActivity.changePasswordActivity != null) {
                            ChangePasswordActivity.changePasswordActivity.finish();
                        }
                        finish();
                    } else if (object.getString("status").equals("100130")) {
                        mPopChangePassword = new PopChangePassword(ChangeNewPasswordActivity.this, itemsOnClick);
                        mPopChangePassword.showAtLocation(mTextTitle, Gravity.CENTER, 0, 0);

                    } else if (object.getString("status").equals("600001")) {
                        MyApplication.loginOut();

                    } else {
                        // Any other status clears the entry and shows the server's "msg" text; a
                        // missing "msg" throws and falls to the catch.
                        mInputPass.setText("");
                        Toast.makeText(ChangeNewPasswordActivity.this, object.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Passed to PopChangePassword. Only the text_sure id clears the entry and dismisses the popup;
     * every other id is ignored.
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.text_sure:
                    mInputPass.setText("");
                    mPopChangePassword.dismiss();
                    break;
                default:
                    break;
            }


        }
    };

    /**
     * Required BaseActivity hooks, left empty because initView does all the setup.
     */
    @Override
    public void doBusiness() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);

    }


}
