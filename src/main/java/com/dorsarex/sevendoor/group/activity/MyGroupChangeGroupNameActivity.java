/*
 * Lets the user edit either a circle's name or their own nickname in that circle on one screen,
 * with the mode chosen by the "type" intent extra. initView reads the circle id, mode and starting
 * text from the intent, sets up the title bar, and wires the back, done and clear controls. A text
 * watcher toggles the clear icon and restyles the title bar as text comes and goes. Pressing done
 * sends the field to one of two endpoints, each with its own request style, and the screen closes
 * only from a success callback.
 */
package com.dorsarex.sevendoor.group.activity;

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
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.DbUtils;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 更改圈子名称或我在本圈子的昵称
 */
public class MyGroupChangeGroupNameActivity extends BaseActivity {
    /**
     * Editing mode: the value "nickneme" selects nickname editing, and any other value selects
     * circle-name editing, both for the title shown and for which request the done button sends.
     */
    String type;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.edit_groupname)
    EditText mEditGroupname;
    @BindView(R.id.search_iv_delete)
    ImageView mSearchIvDelete;
    @BindView(R.id.textview)
    TextView mTextview;
    @BindView(R.id.linear_title)
    LinearLayout linearTitle;
    private DbUtils dbUtils;
    /**
     * Circle id from the intent, 0 when the extra is absent; sent as a number for the name change
     * and as a string for the nickname change.
     */
    int circle_id;
    /**
     * Starting text for the field, read from the "nickneme" extra in both modes.
     */
    String nickneme;

    @Override
    public void widgetClick(View view) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_group_change_group_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields by searching the window's decor view, so the layout
        // must already be attached here, and the fields stay null until this runs.
        ButterKnife.bind(this);



    }

    @Override
    public void initView() {

        dbUtils = DbUtils.create(getApplicationContext());
        mTitleImgBack.setVisibility(View.GONE);
        mTextRight.setVisibility(View.VISIBLE);
        mTextBack.setVisibility(View.VISIBLE);
        mTextRight.setText("完成");
        // The done label starts in the dim color; the text watcher switches it to a stronger color
        // once the field holds text.
        mTextRight.setTextColor(getResources().getColor(R.color.text_d9ebd2));
        circle_id = getIntent().getIntExtra("circle_id", 0);
        type = getIntent().getStringExtra("type");
        nickneme = getIntent().getStringExtra("nickneme");
        mEditGroupname.setText("" + nickneme);
        // Puts the cursor after the prefilled text, e.g. a 6-character name leaves it at position
        // 6, so typing appends rather than inserts at the start.
        mEditGroupname.setSelection(mEditGroupname.getText().toString().length());
        if (type.equals("nickneme")) {
            mTextTitle.setText("我在本圈子的昵称");
            mTextview.setVisibility(View.VISIBLE);
        } else {
            mTextTitle.setText("圈子名称");
            mTextview.setVisibility(View.GONE);
        }
        mTextBack.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextRight.setOnClickListener(new View.OnClickListener() {//完成
            @Override
            public void onClick(View v) {
                // Only the circle-name path refuses empty input with a toast; the nickname path
                // submits the field as it is, including empty.
                if (type.equals("nickneme")) {
                    getHttpDataNickneme();
                } else {
                    if (!TextUtil.isEmpty(mEditGroupname.getText().toString())) {
                        getHttpData();
                    } else {
                        ToastMessage.showToast(MyGroupChangeGroupNameActivity.this, "您还未填写圈子昵称");
                    }
                }
            }
        });
        mEditGroupname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed range, so the state always matches
                // the current text, including after the clear icon sets it to empty.
                if (!TextUtil.isEmpty(mEditGroupname.getText().toString())) {
                    mSearchIvDelete.setVisibility(View.VISIBLE);
                    // Decorate and finance identities get a white bar with dark text and dark
                    // status bar icons; other identities get an image background with white text.
                    // The light branch repeats whitetitle's styling.
                    if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
                        Utils.setStatusTextColor(true, MyGroupChangeGroupNameActivity.this);
                        linearTitle.setBackgroundResource(R.color.white);
                        mTextRight.setTextColor(getResources().getColor(R.color.plugin_camera_black));//完成
                        mTextBack.setTextColor(getResources().getColor(R.color.plugin_camera_black));//返回
                        mTextTitle.setTextColor(getResources().getColor(R.color.plugin_camera_black));//圈子名称
                    }else {
                        linearTitle.setBackgroundResource(R.mipmap.invalid_name);
                        mTextRight.setTextColor(getResources().getColor(R.color.white));//完成
                        mTextBack.setTextColor(getResources().getColor(R.color.white));//返回
                        mTextTitle.setTextColor(getResources().getColor(R.color.white));//圈子名称
                    }
                } else {
                    // Emptying the field hides the clear icon and dims the done label again, but
                    // leaves the bar background and the back and title colors as they were.
                    mSearchIvDelete.setVisibility(View.GONE);
                    mTextRight.setTextColor(getResources().getColor(R.color.text_d9ebd2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSearchIvDelete.setOnClickListener(new View.OnClickListener() {//清除
            @Override
            public void onClick(View v) {
                mEditGroupname.setText("");
            }
        });
        // Runs last so the bar's first look matches the current identity before any typing.
        whitetitle();
    }
    /**
     * Sets the bar's initial look: the light styling for decorate and finance identities,
     * otherwise a transparent status bar drawn over the header image.
     */
    private void whitetitle(){
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            Utils.setStatusTextColor(true, MyGroupChangeGroupNameActivity.this);
            linearTitle.setBackgroundResource(R.color.white);
            mTextRight.setTextColor(getResources().getColor(R.color.plugin_camera_black));//完成
            mTextBack.setTextColor(getResources().getColor(R.color.plugin_camera_black));//返回
            mTextTitle.setTextColor(getResources().getColor(R.color.plugin_camera_black));//圈子名称
        }else {
            StatusBarUtil.setTransparentForImageView(this, null);
        }
    }

    //修改圈子名称
    public void getHttpData() {
        // Values keep their Java types here, so circle_id goes out as a number.
        Map<String, Object> maps = new HashMap<>();
        maps.clear();
        maps.put("circle_id", circle_id);
        maps.put("group_name", mEditGroupname.getText().toString());
        NetWork.json("v3/3325/android", maps).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                // The screen closes only after a successful response; on error the subscriber's
                // default handling runs and the user stays on the screen to retry.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    //修改我在本圈子的昵称
    public void getHttpDataNickneme() {
        // All values are strings here, so circle_id is sent as text, e.g. 42 becomes "42", inside
        // a JSON body with circle_id and nickname keys.
        Map<String, String> maps = new HashMap<>();
        maps.clear();
        maps.put("circle_id", circle_id + "");
        maps.put("nickname", mEditGroupname.getText().toString());
        getData("v3/3421/android", new JSONObject(maps).toString(), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request keeps the screen open with a retry toast; any successful
                // response, whatever its content, closes it.
                ToastMessage.showToast(MyGroupChangeGroupNameActivity.this, "修改失败，请重试");
            }

            @Override
            public void onResponse(String response) {
                finish();
            }
        });
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void setListener() {

    }
}
