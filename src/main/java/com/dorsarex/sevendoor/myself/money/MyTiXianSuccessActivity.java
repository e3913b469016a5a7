/*
 * A confirmation screen opened after a successful withdrawal request, whose only button closes it.
 */
package com.dorsarex.sevendoor.myself.money;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

public class MyTiXianSuccessActivity extends BaseActivity {


    @BindView(R.id.text_sure)
    TextView mTextSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind below needs text_sure to exist, so the content view must already be set
        // by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        // 界面状态栏沉浸设置
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
    }

    /**
     * The close listener for the confirm button is attached here rather than in setListener, which
     * is empty.
     */
    @Override
    public void initView() {
        mTextSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_ti_xian_success;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
