/*
 * Ties pull-to-refresh, the empty view and the error view to one abstract refresh hook. A swipe
 * gesture calls refresh(true), while a tap on the empty or error placeholder calls refresh(false),
 * so a subclass writes its reload logic once. Loading placeholders attach to the view with id
 * root.
 */
package com.dorsarex.sevendoor.decorate.activity.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.dorsarex.sevendoor.R;

public abstract class DecorateRefreshActivity extends DecorateTitleActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.root);
    }

    @Override
    public void onRefresh() {
        refresh(true);
    }

    @Override
    public void showEmpty() {
        showEmpty("没有数据~");
    }

    @Override
    public void showEmpty(String message) {
        showEmpty(message, new View.OnClickListener() {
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

    /**
     * Receives true when the swipe gesture triggered the reload, and false when the user retried
     * from an empty or error placeholder.
     */
    protected abstract void refresh(boolean isPullToRefresh);
}
