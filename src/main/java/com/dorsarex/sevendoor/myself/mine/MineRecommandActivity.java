/*
 * Shows a menu screen titled for recommended customers, with three entries that each open their
 * own list activity, plus a back button. Clicks on all four views reach widgetClick because
 * setListener makes the activity their listener. While alive the screen is registered with
 * EventBus, and either of two event types finishes it.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的推荐
 */
public class MineRecommandActivity extends BaseActivity {


    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.all_build)
    AutoLinearLayout  allBuild;
    @BindView(R.id.all_deocra)
    AutoLinearLayout  allDeocra;
    @BindView(R.id.all_finance)
    AutoLinearLayout  mAllFinance;


    @Override
    public void doBusiness() {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.news_info_return: //返回键
                finish();
                break;
            // Utils.count is called with a tag before the building and decoration screens open;
            // the finance entry opens without one.
            case R.id.all_build:
               Utils.count(this,"my_recommendedcustomerpushingrealestatecustomers");
                startActivity(new Intent(this, MineBuildingActivity.class));
                break;
            case R.id.all_deocra:
               Utils.count(this,"my_recommendedcustomerpushdecorationcustomer");
                startActivity(new Intent(this, MineDecorationActivity.class));
                break;
            case R.id.all_finance:
                startActivity(new Intent(this, MineFinanceActivity.class));
                break;

        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_recommand;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers fire only
        // in between.
        EventBus.getDefault().register(this);
        mainTitle.setText("我推荐的客户");
    }

    @Override
    public void setListener() {
        newsInfoReturn.setOnClickListener(this);
        allBuild.setOnClickListener(this);
        allDeocra.setOnClickListener(this);
        mAllFinance.setOnClickListener(this);
    }

    /**
     * GoBuildEvent and GoTuiJianZhuangXiu both close this screen; the handlers share a name and
     * differ only in parameter type, which is what EventBus dispatches on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionBuild(GoBuildEvent amendEvent) {
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionBuild(GoTuiJianZhuangXiu amendEvent){
        finish();
    }


    @Override
    protected void onDestroy() {


        // Unregistering before super.onDestroy() stops further events from reaching the activity
        // as it is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's content view once super.onCreate has run.
        ButterKnife.bind(this);
    }


}
