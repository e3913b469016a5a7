/*
 * ButterKnife view binding for GroupInfoOtherActivity. The constructor finds each bound view by id
 * under a root and writes it into the activity's fields. unbind clears those fields and can run
 * only once per binding.
 */
package com.dorsarex.sevendoor.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.view.CustomGridView;

public class GroupInfoOtherActivity_ViewBinding implements Unbinder {
  private GroupInfoOtherActivity target;

  public GroupInfoOtherActivity_ViewBinding(GroupInfoOtherActivity target) {
    // With no explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupInfoOtherActivity_ViewBinding(GroupInfoOtherActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error.
    target.mReternBack = Utils.findRequiredViewAsType(source, R.id.retern_back, "field 'mReternBack'", ImageView.class);
    target.mMyAllyItemIcon = Utils.findRequiredViewAsType(source, R.id.my_ally_item_icon, "field 'mMyAllyItemIcon'", CircleImageView.class);
    target.mTextGroupid = Utils.findRequiredViewAsType(source, R.id.text_groupid, "field 'mTextGroupid'", TextView.class);
    target.mTextGroupname = Utils.findRequiredViewAsType(source, R.id.text_groupname, "field 'mTextGroupname'", TextView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'mTextNum'", TextView.class);
    target.mEditGroupDesc = Utils.findRequiredViewAsType(source, R.id.edit_group_desc, "field 'mEditGroupDesc'", TextView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", TextView.class);
    target.mActivityGroupInfoOther = Utils.findRequiredView(source, R.id.activity_group_info_other, "field 'mActivityGroupInfoOther'");
    target.mGridViewTag = Utils.findRequiredViewAsType(source, R.id.gridView_tag, "field 'mGridViewTag'", CustomGridView.class);
    target.mNotAnyLabelTv = Utils.findRequiredViewAsType(source, R.id.not_any_label_tv, "field 'mNotAnyLabelTv'", TextView.class);
    target.moreQuanzi2 = Utils.findRequiredViewAsType(source, R.id.more_quanzi2, "field 'moreQuanzi2'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupInfoOtherActivity target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReternBack = null;
    target.mMyAllyItemIcon = null;
    target.mTextGroupid = null;
    target.mTextGroupname = null;
    target.mTextName = null;
    target.mTextNum = null;
    target.mEditGroupDesc = null;
    target.mNext = null;
    target.mActivityGroupInfoOther = null;
    target.mGridViewTag = null;
    target.mNotAnyLabelTv = null;
    target.moreQuanzi2 = null;
  }
}
