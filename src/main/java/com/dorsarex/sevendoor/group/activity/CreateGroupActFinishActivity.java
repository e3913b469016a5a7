/*
 * Shows the last step after an activity has been created. initView reads the circle id and a
 * serialized CreateActEntity.DataBean from the launching intent. One button opens
 * GroupActInfoActivity for that activity, and the other simply closes this screen. ButterKnife
 * injects the views in onCreate, and setListener makes this screen the click listener for both
 * buttons, so taps reach widgetClick.
 */
package com.dorsarex.sevendoor.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.bean.CreateActEntity;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;

public class CreateGroupActFinishActivity extends BaseActivity {
    @BindView(R.id.text_lookinfo)
    TextView mTextLookinfo;
    @BindView(R.id.text_finish)
    TextView mTextFinish;
    @BindView(R.id.activity_create_act_finish)
    LinearLayout mActivityCreateActFinish;
    /**
     * Set only from the intent in initView; its id is what the details screen is opened with.
     */
    CreateActEntity.DataBean activity_info;
    int circle_id;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.text_lookinfo:
                // Passes the new activity's id and the circle id under the keys
                // GroupActInfoActivity reads in its initView. This screen then finishes, so Back
                // from the details does not return here.
                Intent intent = new Intent(this, GroupActInfoActivity.class);
                intent.putExtra("activity_id", activity_info.getId());
                intent.putExtra("circle_id", circle_id);
                startActivity(intent);
                finish();
                break;
            case R.id.text_finish:
                finish();
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_create_act_finish;
    }

    @Override
    public void initView() {
        // Falls back to 0 when the launching intent carries no circle_id extra.
        circle_id = getIntent().getIntExtra("circle_id", 0);
        activity_info = (CreateActEntity.DataBean) getIntent().getSerializableExtra("activity_info");
    }

    @Override
    public void setListener() {
        mTextLookinfo.setOnClickListener(this);
        mTextFinish.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by searching the window's views, so the layout must already
        // be set.
        ButterKnife.bind(this);
    }

    @Override
    public void doBusiness() {

    }
}
