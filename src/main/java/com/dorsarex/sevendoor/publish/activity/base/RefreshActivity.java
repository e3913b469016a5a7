/*
 * Adds pull-to-refresh wiring to TitleActivity. A swipe calls refresh(true), while the retry click
 * on the empty and error states calls refresh(false), so the subclass can tell a header refresh
 * from a retry.
 */
package com.dorsarex.sevendoor.publish.activity.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.dorsarex.sevendoor.R;

/**
 * @包名 com.dorsarex.sevendoor.publish.activity.base
 * @描述 刷新布局
 */

public abstract class RefreshActivity extends TitleActivity implements SwipeRefreshLayout.OnRefreshListener{

    @Override
    public void onRefresh() {
        refresh(true);
    }

    protected abstract void refresh(boolean isHeaderRefresh);

    @Override
    protected View getLoadingTargetView() {
        // The loading, empty and error states are shown over the view with id root.
        return findViewById(R.id.root);
    }

    @Override
    public void showEmpty() {
        showEmpty("没有数据~");
    }

    @Override
    public void showEmpty(String text) {
        showEmpty(text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }

    @Override
    public void showError() {
        showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }

}
