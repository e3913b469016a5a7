/*
 * Customer statistics screen. It shows a title bar and places a new ClientStatisticalFragment in
 * its frame container. The back icon is the only click it handles, and it finishes the activity.
 */
package com.dorsarex.sevendoor.myself.mytask.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;

/**
 * 客户统计
 */

public class StatisticalActivity extends BaseActivity {
    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.statistical_framelayout)
    FrameLayout statisticalFramelayout;
    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {
        // Only the return icon is handled; clicks from any other view registered with this
        // listener are ignored.
        switch (v.getId()){
            case R.id.news_info_return:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        // Sets the screen title before the fragment is added.
        mainTitle.setText("客户统计");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        ClientStatisticalFragment statisticalFragment = new ClientStatisticalFragment();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace removes any fragment already in the container, so only one statistics fragment
        // is shown there.
        transaction.replace(R.id.statistical_framelayout,statisticalFragment);
        transaction.commit();
    }

    @Override
    public void setListener() {
        newsInfoReturn.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views after the superclass's onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_statistical;
    }
}
