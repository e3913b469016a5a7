/*
 * Shows a "楼盘动态" screen by hosting a HouseDataFragment in the relave_house_act container and
 * passing it the house id from the intent. The back icon finishes the activity; the other bound
 * title views are not changed here.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.fragment.HouseDataFragment;
import com.jaeger.library.StatusBarUtil;

public class HouseActDataActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.rl_zong)
    RelativeLayout mRlZong;
    @BindView(R.id.wheadine_title)
    RelativeLayout mWheadineTitle;
    @BindView(R.id.relave_house_act)
    RelativeLayout mRelaveHouseAct;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_act_data);
        StatusBarUtil.setTransparentForImageView(HouseActDataActivity.this, null);
        // Binding happens after setContentView because the lookups search the inflated layout.
        ButterKnife.bind(this);
        mTvTitle.setText("楼盘动态");
        HouseDataFragment fragment = new HouseDataFragment();
        Bundle bundle = new Bundle();
        // Appending "" turns a missing "house_id" extra into the text "null" instead of passing a
        // null argument to the fragment.
        bundle.putString("id", getIntent().getStringExtra("house_id") + "");
        bundle.putBoolean("from",true);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding this one, and commit
        // schedules the change rather than running it at once.
        transaction.replace(R.id.relave_house_act, fragment);
        transaction.commit();
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
