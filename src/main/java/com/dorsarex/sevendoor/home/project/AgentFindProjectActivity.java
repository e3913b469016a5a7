/*
 * Form screen for an agency seeking projects, built on ProjectFormActivity: it supplies its own
 * layout, hooks the company size picker to the "size" option, and in missing() returns the prompt
 * for the first empty required field, or null when all are filled.
 */
package com.dorsarex.sevendoor.home.project;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.dorsarex.sevendoor.R;

/**
 * 代理找项目: 公司名称, 公司规模 (选项 "size"), 公司介绍, 联系人, 电话和图片.
 */
public class AgentFindProjectActivity extends ProjectFormActivity {
    /**
     * Package-visible, not private, because the binding class assigns it directly.
     */
    @BindView(R.id.linear_size)
    LinearLayout mLinearSize;
    @BindView(R.id.text_size)
    TextView mTextSize;

    @Override
    protected int layout() {
        return R.layout.activity_agent_find_project;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        optionPicker("size", mLinearSize, mTextSize);
    }

    @Override
    protected String missing() {
        // Checked in order, so with the name filled and the size empty the result is "请选择公司规模"
        // whatever the introduction holds.
        if (empty(mEditProgectName)) return "请输入公司名称";
        if (empty(mTextSize)) return "请选择公司规模";
        if (empty(mEditIntroduce)) return "请输入公司介绍...";
        return null;
    }

    @Override
    protected void putFields() {
    }
}
