/*
 * Shows a screen where the user types a verification message and submits it together with a
 * numeric id taken from the launching Intent. onCreate binds the views, reads the extras and wires
 * the clear button, text watcher, submit and back actions; it then calls whitetitle to restyle the
 * title bar for the current app identity. Submitting a non-empty message shows the progress dialog
 * and calls http, which posts the id and message and dismisses the dialog in both callbacks. The
 * screen closes only when the response status is the string "100000".
 */
package com.dorsarex.sevendoor.home.quanzi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import org.json.JSONObject;

public class QuanziYzActivity extends BaseActivity {

    String groupid;
    /**
     * Read from the "id" extra in onCreate; it falls back to 0 when the extra is absent, and that
     * 0 is then sent as the circle id.
     */
    int id;
    String relator_mobile;
    /**
     * Created in onCreate and shown just before http runs; each of the two network callbacks
     * dismisses it.
     */
    MProgressDialog mMProgressDialog;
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
    @BindView(R.id.edittext_remark)
    EditText mEdittextRemark;
    @BindView(R.id.delete)
    ImageView mDelete;
    @BindView(R.id.view_text_title_bg)
    LinearLayout viewTextTitleBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(this, null);
        setContentView(R.layout.activity_quanzi_yz);
        // Must run after setContentView, because binding searches the inflated layout; every
        // @BindView field is null before this line.
        ButterKnife.bind(this);
        mTextTitle.setText("验证信息");
        mTextRight.setVisibility(View.VISIBLE);
        mTextRight.setText("完成");
        mMProgressDialog=new MProgressDialog(QuanziYzActivity.this,true);
        Intent getData = getIntent();
        // getStringExtra returns null here when the launching Intent carries no "userid" extra.
        groupid = getData.getStringExtra("userid");
        id = getData.getIntExtra("id", 0);


        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires onTextChanged below, which hides the button as well
                // because the length becomes 0.
                mEdittextRemark.setText("");
                mDelete.setVisibility(View.INVISIBLE);
            }
        });
        mEdittextRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Moves the cursor to the end after every change, so even an insert in the middle
                // leaves the caret at the end; the delete button is visible only while at least
                // one character remains.
                mEdittextRemark.setSelection(mEdittextRemark.getText().toString().length());
                if (mEdittextRemark.getText().toString().length()<=0) {
                    mDelete.setVisibility(View.INVISIBLE);
                } else {
                    mDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });





        //确定
        mTextRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked, so a message of just spaces is accepted and sent; an
                // empty field shows a toast and sends no request.
                if (mEdittextRemark.getText().toString().length() > 0) {
                    mMProgressDialog.show();
                    http();
                } else {
                    Toast.makeText(QuanziYzActivity.this, "请输入验证信息", Toast.LENGTH_LONG).show();
                }
            }
        });

        //返回键
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        whitetitle();
    }



    //沉浸式状态栏
    private void whitetitle() {
        //判断app身份
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE) {
            // The decorate and finance identities get the same styling: dark status bar text, a
            // white title bar, a black back icon, and black title and right-hand text.
            Utils.setStatusTextColor(true,this);
            mLinearTitle.setBackgroundResource(R.color.white);
            mTitleImgBack.setImageResource(R.mipmap.black_title_back);
            mTextRight.setTextColor(getResources().getColor(R.color.plugin_camera_black));
            mTextTitle.setTextColor(getResources().getColor(R.color.plugin_camera_black));
        } else if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            Utils.setStatusTextColor(true, this);
            mLinearTitle.setBackgroundResource(R.color.white);
            mTitleImgBack.setImageResource(R.mipmap.black_title_back);
            mTextRight.setTextColor(getResources().getColor(R.color.plugin_camera_black));
            mTextTitle.setTextColor(getResources().getColor(R.color.plugin_camera_black));
        } else {
            // Any other identity keeps the transparent status bar, repeating the call made at the
            // top of onCreate.
            StatusBarUtil.setTransparentForImageView(this, null);
        }
    }





    /*
     *请求验证圈子http
     * */

    public void http() {
        // Both values go into the single "data" form parameter as addGroupParams' toString output,
        // so the message is read at the moment of submitting.
        addGroupParams addGroupParams = new addGroupParams();
        addGroupParams.setCircle_id(id);
        addGroupParams.setMsg(mEdittextRemark.getText().toString());

        // Sends a POST with a Bearer token built from the "app_id" preference.
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3324/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this,"app_id"))
                .addParams("data", addGroupParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network failure the dialog closes and the screen stays open with no
                        // message, so the user can tap the submit text again.
                        mMProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so the dialog closes even when the body is not
                        // valid JSON.
                        mMProgressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            String status = jsonObject.getString("status");
                            // The status is compared as text. With "100000" the screen is finished
                            // and then the server's msg is toasted; with any other status only msg
                            // is toasted. A missing status key throws before either step, and a
                            // missing msg on the success path throws after finish, so the screen
                            // closes without a toast.
                            if (status.equals("100000")) {
                                finish();
                                Toast.makeText(QuanziYzActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();

                            } else {
                                Toast.makeText(QuanziYzActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }
}
