/*
 * ButterKnife binder for GroupActInfoActivity. The constructor assigns each of the activity's
 * eleven annotated view fields from the given root view, checking id and type. unbind sets them
 * all back to null. After unbind those view fields are null, so code that runs later must not use
 * them.
 */
package com.dorsarex.sevendoor.group.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class GroupActInfoActivity_ViewBinding implements Unbinder {
    private GroupActInfoActivity target;

    public GroupActInfoActivity_ViewBinding(GroupActInfoActivity target) {
        // Uses the activity's decor view as the search root, which covers the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public GroupActInfoActivity_ViewBinding(GroupActInfoActivity target, View source) {
        this.target = target;

        // Fails at once with an exception naming the field if the id is missing or the view has a
        // different class, for example if R.id.image were not a ViewPager.
        target.mNewsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'mNewsInfoReturn'", ImageView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ViewPager.class);
        target.mTextNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'mTextNum'", TextView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
        target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mTextAddress'", TextView.class);
        target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mTextDesc'", TextView.class);
        target.mTextActNum = Utils.findRequiredViewAsType(source, R.id.text_act_num, "field 'mTextActNum'", TextView.class);
        target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", TextView.class);
        target.mActivityGroupActInfo = Utils.findRequiredViewAsType(source, R.id.activity_group_act_info, "field 'mActivityGroupActInfo'", LinearLayout.class);
        // The field name gropRecycle is used exactly as it is declared in the activity.
        target.gropRecycle = Utils.findRequiredViewAsType(source, R.id.grop_recycle, "field 'gropRecycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupActInfoActivity target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views.
        target.mNewsInfoReturn = null;
        target.mImage = null;
        target.mTextNum = null;
        target.mTextName = null;
        target.mTextTime = null;
        target.mTextAddress = null;
        target.mTextDesc = null;
        target.mTextActNum = null;
        target.mNext = null;
        target.mActivityGroupActInfo = null;
        target.gropRecycle = null;
    }
}
