package com.dorsarex.sevendoor.publish.fragment.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorsarex.sevendoor.R;

/**
 * A page with the common title bar; addView puts the page's own layout under it.
 */
public abstract class TitleFragment extends BaseTitleFragment {

    @Override
    protected int layoutResource() {
        return R.layout.title_layout_left_img;
    }

    @Override
    protected void layoutAddContentView(View view) {
        LinearLayout layout = findViewById(R.id.base_layout);
        layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
