/*
 * Shows the payment-management menu and routes to the password screens. The "pay_pass" extra
 * decides the visible rows: either only the set-password row, or the change and forget rows. The
 * set and forget rows open SettingPasswordActivity with a "title" extra of "setting" or "forget",
 * and the change row opens ChangePasswordActivity. The activity stays registered on EventBus from
 * onCreate to onDestroy. When SettingPasswordActivity posts "setting" after a successful set,
 * comment switches the rows to the password-set layout without reopening the screen.
 */
package com.dorsarex.sevendoor.chitchat.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置支付
 */

public class SettingPayActivity extends AppCompatActivity {
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.textView5)
    TextView mTextView5;
    @BindView(R.id.setting_password)
    RelativeLayout mSettingPassword;
    @BindView(R.id.textView6)
    TextView mTextView6;
    @BindView(R.id.change_password)
    RelativeLayout mChangePassword;
    @BindView(R.id.heimingdan)
    TextView mHeimingdan;
    @BindView(R.id.forget_password)
    RelativeLayout mForgetPassword;
    String pay_pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pay);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mTextTitle.setText("支付管理");
        // Only the exact value "0" shows the set row; null, "1" or any other value shows the
        // change and forget rows.
        pay_pass = getIntent().getStringExtra("pay_pass");
        //0 未设置  1  已设置
        if (pay_pass != null && pay_pass.equals("0")) {
            mSettingPassword.setVisibility(View.VISIBLE);
            mChangePassword.setVisibility(View.GONE);
            mForgetPassword.setVisibility(View.GONE);
        } else {
            mSettingPassword.setVisibility(View.GONE);
            mChangePassword.setVisibility(View.VISIBLE);
            mForgetPassword.setVisibility(View.VISIBLE);
        }
        initListener();
    }

    public void initListener() {
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingPayActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
            }
        });
        mSettingPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingPayActivity.this, SettingPasswordActivity.class);
                // SettingPasswordActivity treats "setting" as set mode and any other title,
                // including "forget", as forget mode.
                intent.putExtra("title", "setting");
                startActivity(intent);
            }
        });
        mForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingPayActivity.this, SettingPasswordActivity.class);
                intent.putExtra("title", "forget");
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on the main thread because it changes view visibility. It receives every String posted
     * on the default bus, and only "setting" has any effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void comment(final String info) {
        if (info.equals("setting")) {
            // Marking the password as set makes the check below take the else branch, hiding the
            // set row and showing change and forget.
            pay_pass = "1";
            if (pay_pass != null && pay_pass.equals("0")) {
                mSettingPassword.setVisibility(View.VISIBLE);
                mChangePassword.setVisibility(View.GONE);
                mForgetPassword.setVisibility(View.GONE);
            } else {
                mSettingPassword.setVisibility(View.GONE);
                mChangePassword.setVisibility(View.VISIBLE);
                mForgetPassword.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later events from reaching this activity's views after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
