/*
 * Shows a group's description and lets a user whose "master" extra equals "is_master" edit it and
 * save it to the server; any other value gets a read-only view. initView reads the "master",
 * "group_desc" and "circle_id" intent extras and chooses which of two views is visible.
 * setListener wires the back controls, the save label and a text watcher that recolours the save
 * label and caps input at 250 characters. The save label calls httpChangeDesc, which sends
 * circle_id and the edited text through getData and reacts to the returned status. The view fields
 * are filled by ButterKnife.bind in onCreate.
 */
package com.dorsarex.sevendoor.group.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.group.bean.GroupChangeDescParams;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupChangeDescActivity extends BaseActivity {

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
    @BindView(R.id.edit_groupname)
    EditText mEditGroupname;
    @BindView(R.id.num)
    TextView mNum;
    @BindView(R.id.text_groupdesc)
    TextView mTextGroupdesc;
    /**
     * Read from the "circle_id" extra, defaulting to 0 when the extra is absent, and sent as the
     * circle id in the save request.
     */
    int circle_id;
    /**
     * The description passed in by the caller; it seeds either the edit box or the read-only text.
     */
    String group_desc;
    /**
     * Compared with "is_master" to choose between the editable and the read-only layout.
     */
    String master;

    @Override
    public int bindLayout() {
        return R.layout.activity_group_change_desc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through GroupChangeDescActivity_ViewBinding, using the
        // window's decor view as the lookup root.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

        mTextTitle.setText("圈子介绍");
        master = getIntent().getStringExtra("master");
        group_desc = getIntent().getStringExtra("group_desc");
        circle_id = getIntent().getIntExtra("circle_id", 0);

        // In editable mode the text back button and the save label replace the image back arrow,
        // and the edit box replaces the static text.
        if (master.equals("is_master")) {
            mTextRight.setVisibility(View.VISIBLE);
            mTextBack.setVisibility(View.VISIBLE);
            mTitleImgBack.setVisibility(View.GONE);
            mTextRight.setText("完成");
            // The save label starts in the dimmer colour; the text watcher switches it to white
            // once the box holds text.
            mTextRight.setTextColor(getResources().getColor(R.color.text_d9ebd2));
            mTextGroupdesc.setVisibility(View.GONE);
            mEditGroupname.setVisibility(View.VISIBLE);
            mEditGroupname.setText("" + group_desc);
            // Puts the cursor after the existing text so typing appends to it.
            mEditGroupname.setSelection(mEditGroupname.getText().toString().length());
        } else {
            mTextRight.setVisibility(View.GONE);
            mTextBack.setVisibility(View.GONE);
            mTitleImgBack.setVisibility(View.VISIBLE);
            mTitleImgBack.setVisibility(View.VISIBLE);
            mTextGroupdesc.setVisibility(View.VISIBLE);
            mEditGroupname.setVisibility(View.GONE);
            mTextGroupdesc.setText("" + group_desc);
        }

        // Runs in both modes, so the title bar styling does not depend on the master flag.
        whitetitle();

    }

    @Override
    public void doBusiness() {

    }

    /**
     * 白色标题
     */
    private void whitetitle() {
        // The decorate and finance identities get a white bar with dark status text, a black back
        // arrow and a black title; every other identity gets a transparent status bar from
        // StatusBarUtil instead.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE ||
                MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            Utils.setStatusTextColor(true, this);
            mLinearTitle.setBackgroundResource(R.color.white);
            mTitleImgBack.setImageResource(R.mipmap.black_title_back);//黑色   返回箭头
            mTextTitle.setTextColor(Color.parseColor("#000000"));//黑色  标题
        } else {
            StatusBarUtil.setTransparentForImageView(this, null);
        }
    }


    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void setListener() {
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTextBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTextRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box sends nothing and shows no message.
                if (!TextUtil.isEmpty(mEditGroupname.getText().toString())) {
                    httpChangeDesc();
                }

            }
        });
        mEditGroupname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Rechecks the whole current text on each change, so the colour follows both
                // typing and deletion.
                if (!TextUtil.isEmpty(mEditGroupname.getText().toString())) {
                    mTextRight.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mTextRight.setTextColor(getResources().getColor(R.color.text_d9ebd2));
                }
                // Pasting 260 characters keeps the first 250. The setText call fires this method
                // again, but with 250 characters the check fails, so the truncation does not
                // repeat.
                if (mEditGroupname.getText().toString().length() > 250) {
                    mEditGroupname.setText(mEditGroupname.getText().toString().substring(0, 250));
                    // setText moves the cursor, so it is put back at the end of the cut text.
                    mEditGroupname.setSelection(mEditGroupname.getText().toString().length());
                    ToastMessage.showToast(GroupChangeDescActivity.this, "最多输入250个字");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void httpChangeDesc() {
        // The request body is this object's toString, built from the circle id and the current
        // text.
        GroupChangeDescParams groupChangeDescParams = new GroupChangeDescParams();
        groupChangeDescParams.setCircles_id(circle_id);
        groupChangeDescParams.setGroup_desc(mEditGroupname.getText().toString());
        // This sends circle_id and the current text. Status "100000" closes the screen and
        // "600001" logs the user out. Any other status leaves the screen open with no message,
        // while a JSON parse failure or a request error shows a toast and leaves the screen open.
        getData("v3/3418/android", groupChangeDescParams.toString(), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastMessage.showToast(GroupChangeDescActivity.this, "保存失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // If "status" is missing, getString throws JSONException, which lands in the
                    // catch block and shows the failure toast.
                    if (jsonObject.getString("status").equals("100000")) {
                        finish();
                    } else if (jsonObject.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastMessage.showToast(GroupChangeDescActivity.this, "保存失败");
                }
            }
        });
    }

}
