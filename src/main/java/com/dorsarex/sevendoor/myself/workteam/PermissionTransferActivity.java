/*
 * Offers a menu of two transfer screens and forwards the data it received to them. initView reads
 * checked_id, defaulting to -1, and couselors_list from its Intent. Tapping ts_invite_code opens
 * InviteCodeTransferActivity with checked_id only, and tapping ts_counselor opens
 * CounselorTransferActivity with both values. Like InviteCodeTransferActivity, it subscribes to
 * TransferResultBean on EventBus and finishes when one arrives, so it registers in initView and
 * unregisters in onDestroy.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PermissionTransferActivity extends BaseActivity {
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
     * Both values are kept only so they can be copied unchanged onto the Intent of the next
     * screen.
     */
    private int checkedId;
    private String couselorsList;

    @Override
    public void widgetClick(View v) {
        // Receives clicks from the three views that setListener registers with this activity, and
        // dispatches on their id.
        switch (v.getId()) {
            case R.id.ts_counselor:
                Intent intent2 = new Intent(this, CounselorTransferActivity.class);
                intent2.putExtra("checked_id", checkedId);
                intent2.putExtra("couselors_list", couselorsList);
                startActivity(intent2);
                break;
            case R.id.news_info_return:
                onBackPressed();
                break;
            case R.id.ts_invite_code:
                Intent intent = new Intent(this, InviteCodeTransferActivity.class);
                intent.putExtra("checked_id", checkedId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_permission_transfer;
    }


    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; without it the TransferResultBean subscriber
        // below never runs.
        EventBus.getDefault().register(this);
        mainTitle.setText("权限交接");
        Intent intent = getIntent();
        checkedId = intent.getIntExtra("checked_id", -1);
        couselorsList = intent.getStringExtra("couselors_list");
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void setListener() {
        newsInfoReturn.setOnClickListener(this);
        tsInviteCode.setOnClickListener(this);
        tsCounselor.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferRecult(TransferResultBean bean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
