/*
 * Shows a list of monthly repayment lines passed in the launching Intent, together with year
 * labels for the adapter. onCreate binds the views and wires the back button. It then reads the
 * list, builds one label for each year the months reach, and hands both to RefoundAdapter.
 */
package com.dorsarex.sevendoor.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.home.adapter.RefoundAdapter;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

/**
 * 月还款详情: 计算器传来的每月还款 ("checked_id", 每月一项), 每 12 个月一个年份标题 (RefoundAdapter 显示为 "第N年").
 */
public class RefundActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refund_recycle)
    RecyclerView refundRecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        tvTitle.setText("月还款详情");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ArrayList<String> details = getIntent().getStringArrayListExtra("checked_id");
        // A missing extra becomes an empty list, which gives zero years and an empty screen
        // instead of a crash.
        if (details == null) {
            details = new ArrayList<>();
        }
        // This is ceiling division by 12. For example, 240 months give 20 years, 13 give 2, and 0
        // give 0.
        String[] years = new String[(details.size() + 11) / 12];
        for (int i = 0; i < years.length; i++) {
            // Labels are 1-based numbers as text, such as "1", "2" and "3".
            years[i] = String.valueOf(i + 1);
        }
        refundRecycle.setLayoutManager(new LinearLayoutManager(this));
        refundRecycle.setAdapter(new RefoundAdapter(this, details, years));
    }
}
