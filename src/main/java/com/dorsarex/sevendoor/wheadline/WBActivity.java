/*
 * Screen that only supplies R.layout.activity_wb through bindLayout; its view, listener, business
 * and click overrides are all empty.
 */
package com.dorsarex.sevendoor.wheadline;

import android.view.View;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;

public class WBActivity extends BaseActivity{

    @Override
    public int bindLayout() {
        return R.layout.activity_wb;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
