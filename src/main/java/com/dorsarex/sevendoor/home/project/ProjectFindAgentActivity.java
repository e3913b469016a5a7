/*
 * Fills in the agent-seeking form on top of ProjectFormActivity. It supplies the layout, wires the
 * area row and the commission option row in onCreate, checks its own fields in screen order, and
 * adds the typed detailed address to the post. The area ids and the commission key are put into
 * the shared parameters when they are picked, not here.
 */
package com.dorsarex.sevendoor.home.project;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.dorsarex.sevendoor.R;

/**
 * 项目找代理: 项目名称, 所在区域和详细地址, 代理佣金 (选项 "commission"), 项目介绍, 联系人, 电话和图片.
 */
public class ProjectFindAgentActivity extends ProjectFormActivity {
    @BindView(R.id.linear_adress)
    LinearLayout mLinearAdress;
    @BindView(R.id.text_adress)
    TextView mTextAdress;
    @BindView(R.id.edit_adress_info)
    EditText mEditAdressInfo;
    @BindView(R.id.linear_commission)
    LinearLayout mLinearCommission;
    @BindView(R.id.text_commission)
    TextView mTextCommission;

    @Override
    protected int layout() {
        return R.layout.activity_project_find_agent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pickers are wired only after super.onCreate, because the bound views are still null
        // until ButterKnife.bind runs there.
        areaPicker(mLinearAdress, mTextAdress);
        optionPicker("commission", mLinearCommission, mTextCommission);
    }

    @Override
    protected String missing() {
        if (empty(mEditProgectName)) return "请输入项目名称";
        if (empty(mTextAdress)) return "请选择区域";
        if (empty(mEditAdressInfo)) return "请输入详细地址";
        if (empty(mTextCommission)) return "请选择代理佣金";
        if (empty(mEditIntroduce)) return "请输入项目介绍...";
        return null;
    }

    @Override
    protected void putFields() {
        mParams.put("address", mEditAdressInfo.getText().toString());
    }
}
