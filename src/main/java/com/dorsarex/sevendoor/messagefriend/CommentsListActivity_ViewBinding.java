/*
 * Binds four views of the comments list activity by id and clears them again on unbind. The
 * one-argument constructor searches from the window's decor view, so the content view must already
 * be set. Each lookup throws if its id is missing or the view has an incompatible class.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class CommentsListActivity_ViewBinding implements Unbinder {
    private CommentsListActivity target;

    public CommentsListActivity_ViewBinding(CommentsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommentsListActivity_ViewBinding(CommentsListActivity target, View source) {
        this.target = target;

        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.newsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'newsInfoReturn'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    }

    @Override
    public void unbind() {
        CommentsListActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitle = null;
        target.newsInfoReturn = null;
        target.rlTitle = null;
        target.lvList = null;
    }
}
