/*
 * Pull-to-refresh base: the loading target is R.id.root. A swipe calls refresh(true), and a tap on
 * the empty or no-argument error page calls refresh(false), so subclasses can tell a pull from a
 * retry.
 */
package com.dorsarex.sevendoor.publish.fragment.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.dorsarex.sevendoor.R;

/**
 * Function: 下拉刷新的Fragment
 */
public abstract class RefreshFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
{

    @Override
    protected View getLoadingTargetView() {
        // Returning the root view lets BaseFragment build its loading controller.
        return findViewById(R.id.root);
    }

    @Override
    public void onRefresh() {
        refresh(true);
    }

    protected abstract void refresh(boolean isPullDownRefresh);

    @Override
    public void showEmpty(String msg) {
        // showEmpty() also reaches this override through showEmpty(""), so it gets the retry
        // listener.
        showEmpty(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }

    @Override
    public void showError() {
        // Only the no-argument error gets a retry; showError(String) still goes to BaseFragment's
        // version with a null listener.
        showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }
}
