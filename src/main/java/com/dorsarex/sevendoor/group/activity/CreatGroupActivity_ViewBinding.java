/*
 * Wires each view field of CreatGroupActivity to its view in the layout by id and type, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view. Each
 * field is looked up as a required view, so a missing id or a wrong type fails while binding.
 */
package com.dorsarex.sevendoor.group.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.CustomGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreatGroupActivity_ViewBinding implements Unbinder {
  private CreatGroupActivity target;

  public CreatGroupActivity_ViewBinding(CreatGroupActivity target) {
    // Uses the whole window's decor view as the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CreatGroupActivity_ViewBinding(CreatGroupActivity target, View source) {
    this.target = target;

    // Each lookup's description string names the field, so a failure message points at the field
    // that could not be bound.
    target.mReternBack = Utils.findRequiredViewAsType(source, R.id.retern_back, "field 'mReternBack'", ImageView.class);
    target.mMyAllyItemIcon = Utils.findRequiredViewAsType(source, R.id.my_ally_item_icon, "field 'mMyAllyItemIcon'", CircleImageView.class);
    target.mRadioAll = Utils.findRequiredViewAsType(source, R.id.radio_all, "field 'mRadioAll'", RadioButton.class);
    target.mRadioYanzheng = Utils.findRequiredViewAsType(source, R.id.radio_yanzheng, "field 'mRadioYanzheng'", RadioButton.class);
    target.mRadioNoAll = Utils.findRequiredViewAsType(source, R.id.radio_no_all, "field 'mRadioNoAll'", RadioButton.class);
    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadiogroup'", RadioGroup.class);
    target.mGroupTag = Utils.findRequiredViewAsType(source, R.id.group_tag, "field 'mGroupTag'", CustomGridView.class);
    target.mEditGroupDesc = Utils.findRequiredViewAsType(source, R.id.edit_group_desc, "field 'mEditGroupDesc'", EditText.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", TextView.class);
    target.mTextGroupName = Utils.findRequiredViewAsType(source, R.id.text_group_name, "field 'mTextGroupName'", EditText.class);
    target.mActivityCreatGroup = Utils.findRequiredViewAsType(source, R.id.activity_creat_group, "field 'mActivityCreatGroup'", ScrollView.class);
  }

  @Override
  public void unbind() {
    CreatGroupActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to its views after
    // unbinding.
    target.mReternBack = null;
    target.mMyAllyItemIcon = null;
    target.mRadioAll = null;
    target.mRadioYanzheng = null;
    target.mRadioNoAll = null;
    target.mRadiogroup = null;
    target.mGroupTag = null;
    target.mEditGroupDesc = null;
    target.mNext = null;
    target.mTextGroupName = null;
    target.mActivityCreatGroup = null;
  }
}
