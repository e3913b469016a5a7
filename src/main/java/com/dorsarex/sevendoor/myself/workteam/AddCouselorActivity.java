/*
 * Offers two ways to add a counselor, opening either InviteCodeCouselorActivity or
 * SelectFriendActivity and passing each the incoming checked_id. The activity stays registered
 * with EventBus from initView until onDestroy. It closes itself when an AddCouseBean event is
 * posted, so such a post returns the user past this screen.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.AddCouseBean;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddCouselorActivity extends BaseActivity {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ts_invite_code)
    AutoRelativeLayout tsInviteCode;
    @BindView(R.id.ts_counselor)
    AutoRelativeLayout tsCounselor;
    /**
     * Read from the checked_id extra, -1 when the extra is absent, and passed on unchanged to both
     * child screens.
     */
    private int checkedId;

    @Override
    public int bindLayout() {
        return R.layout.activity_add_couselor;
    }

    @Override
    public void widgetClick(View v) {
        // Clicks arrive here for the three views that setListener gives this activity as listener;
        // other ids fall through with no action.
        switch (v.getId()) {
            case R.id.news_info_return:
                onBackPressed();
                break;
            case R.id.ts_invite_code:
                Intent intent = new Intent(this, InviteCodeCouselorActivity.class);
                intent.putExtra("checked_id",checkedId);
                startActivity(intent);
                break;
            case R.id.ts_counselor:
                Intent intent2 = new Intent(this, SelectFriendActivity.class);
                intent2.putExtra("checked_id",checkedId);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void initView() {
        mainTitle.setText("添加置业顾问");
        // Must be matched by the unregister in onDestroy, otherwise EventBus keeps a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
        checkedId = getIntent().getIntExtra("checked_id", -1);

    }

    @Override
    public void setListener() {
        newsInfoReturn.setOnClickListener(this);
        tsInviteCode.setOnClickListener(this);
        tsCounselor.setOnClickListener(this);
    }

    /**
     * Runs on the main thread, and any AddCouseBean closes this screen whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdd(AddCouseBean bean) {
        finish();
    }

    @Override
    public void doBusiness() {

    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
