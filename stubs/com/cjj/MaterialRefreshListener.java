/* Stand-in for the MaterialRefreshLayout library (com.cjj.MaterialRefreshListener): what the
 * MaterialRefreshLayout stand-in calls when the user pulls down to refresh or up to load more. */
package com.cjj;

public abstract class MaterialRefreshListener {
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
