/*
 * Completes BaseTitleActivity with concrete frame handling: the frame layout depends on the app's
 * current identity, and content views go into a LinearLayout found in that frame.
 */
package com.dorsarex.sevendoor.publish.activity.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;

/**通用标题库布局
 * @包名 com.dorsarex.sevendoor.publish.activity.base
 * @描述 是否显示状态栏
 * 每次都要确认是日常还是装修端
 */

public abstract class TitleActivity extends BaseTitleActivity{

    protected LinearLayout layout;

    private FrameLayout titleRightLayout;

    @Override
    protected int layoutResource() {
        // The decorate and finance identities use the d_ layout; every other identity gets the
        // default one.
        if (MyApplication.getInstance().CURRENT_IDENTITY==AppConstant.APP_DECORATE||MyApplication.getInstance().CURRENT_IDENTITY ==AppConstant.APP_FINANCE){
            return R.layout.d_title_layout_left_img;
        }else {
            return R.layout.title_layout_left_img;
        }
    }

    @Override
    protected void layoutAddContentView(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.addView(view, params);
        if (MyApplication.getInstance().CURRENT_IDENTITY==AppConstant.APP_DECORATE||MyApplication.getInstance().CURRENT_IDENTITY ==AppConstant.APP_FINANCE){
            // For those two identities this runs after addView has set the white back icon, so the
            // dark status text and the black icon replace it.
            Utils.setStatusTextColor(true,this);
            setNavigationIcon(R.mipmap.black_title_back);
        }
    }

    @Override
    protected void initMyView() {
        super.initMyView();
        layout = (LinearLayout) findViewById(R.id.base_layout);
        titleRightLayout = (FrameLayout) findViewById(R.id.title_right_layout);
    }

    /**
     * 添加标题栏右边布局view
     * @param view
     */
    protected void addTitleRightView(View view) {
        // Index 0 places the new view before any views already in the right-hand container.
        titleRightLayout.addView(view, 0);
    }

}
