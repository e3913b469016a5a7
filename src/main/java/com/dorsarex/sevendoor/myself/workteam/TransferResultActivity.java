/*
 * Result screen whose only button posts an empty TransferResultBean on the default EventBus and
 * then leaves as if Back were pressed. initView, widgetClick and doBusiness do nothing.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class TransferResultActivity extends BaseActivity {
    @BindView(R.id.tv_knowe)
    TextView tvKnowe;


    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        tvKnowe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries no data; its type alone is the signal.
                EventBus.getDefault().post(new TransferResultBean());
                onBackPressed();
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_permission_transfer_sucess;
    }

    @Override
    public void doBusiness() {

    }
}
