/*
 * Restyles the inherited title bar for the decorate screens and places each page's content into a
 * vertical linear container. initMyView looks up that container and the right-hand title slot. It
 * must run before layoutAddContentView or addTitleRightView, because both use those fields.
 */
package com.dorsarex.sevendoor.decorate.activity.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;

public abstract class DecorateTitleActivity extends BaseTitleActivity {
    protected LinearLayout layout;

    @Override
    protected void layoutAddContentView(View contentView) {
        // The content fills the container in both directions. The rest of this method gives the
        // status strip and the bar background the same decorate title color, darkens the title
        // text and swaps in the dark back icon.
        layout.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        findViewById(R.id.status_bar_img).setBackgroundColor(getResources().getColor(R.color.decorate_title_color));
        getTitleTextView().setTextColor(getResources().getColor(R.color.text_333));
        Utils.setStatusTextColor(true, this);
        setBgColor(getResources().getColor(R.color.decorate_title_color));
        setNavigationIcon(R.mipmap.black_title_back);
    }

    private FrameLayout titleRightLayout;
    @Override
    protected void initMyView() {
        super.initMyView();
        layout = (LinearLayout) findViewById(R.id.base_layout);
        titleRightLayout = (FrameLayout) findViewById(R.id.title_right_layout);
    }

    protected void addTitleRightView(View view) {
        // Index 0 makes each new view the first child of the frame. A FrameLayout draws later
        // children on top, so each newly added view sits beneath views added earlier.
        titleRightLayout.addView(view,0);
    }

    @Override
    protected int layoutResource() {
        return R.layout.title_layout_left_img;
    }
}
