/*
 * ButterKnife's binding for TaskActivity: the constructor finds each of the fourteen @BindView
 * views by id inside a source view, casts it and assigns it to the matching field. unbind sets the
 * same fields back to null. The target reference is dropped when unbinding, so each instance can
 * unbind only once.
 */
package com.dorsarex.sevendoor.myself.mytask;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class TaskActivity_ViewBinding implements Unbinder {
    private TaskActivity target;

    public TaskActivity_ViewBinding(TaskActivity target) {
        // The window's decor view is used as the source, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TaskActivity_ViewBinding(TaskActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field name is used in that error message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvChooseHouse = Utils.findRequiredViewAsType(source, R.id.tv_choose_house, "field 'tvChooseHouse'", TextView.class);
        target.rlChooseHouse = Utils.findRequiredViewAsType(source, R.id.rl_choose_house, "field 'rlChooseHouse'", AutoRelativeLayout.class);
        target.aflLayout = Utils.findRequiredViewAsType(source, R.id.afl_layout, "field 'aflLayout'", AutoFrameLayout.class);
        target.rbTask = Utils.findRequiredViewAsType(source, R.id.rb_task, "field 'rbTask'", RadioButton.class);
        target.rbTeam = Utils.findRequiredViewAsType(source, R.id.rb_team, "field 'rbTeam'", RadioButton.class);
        target.rbClient = Utils.findRequiredViewAsType(source, R.id.rb_client, "field 'rbClient'", RadioButton.class);
        target.appointmentRbtn = Utils.findRequiredViewAsType(source, R.id.appointment_broker_rbtn, "field 'appointmentRbtn'", RadioButton.class);
        target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
        target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
        target.rbData = Utils.findRequiredViewAsType(source, R.id.rb_data, "field 'rbData'", RadioButton.class);
        target.rbStatistical = Utils.findRequiredViewAsType(source, R.id.rb_statistical, "field 'rbStatistical'", RadioButton.class);
        target.mRbHouse = Utils.findRequiredViewAsType(source, R.id.rb_house, "field 'mRbHouse'", RadioButton.class);
    }

    @Override
    public void unbind() {
        TaskActivity target = this.target;
        // A second unbind throws because the target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvChooseHouse = null;
        target.rlChooseHouse = null;
        target.aflLayout = null;
        target.rbTask = null;
        target.rbTeam = null;
        target.rbClient = null;
        target.appointmentRbtn = null;
        target.rgGroup = null;
        target.ivRedPoint = null;
        target.rbData = null;
        target.rbStatistical = null;
        target.mRbHouse = null;
    }
}
