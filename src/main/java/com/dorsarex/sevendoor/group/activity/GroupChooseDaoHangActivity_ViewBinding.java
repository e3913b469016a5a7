/*
 * Links each view field of GroupChooseDaoHangActivity to the view with the matching id, and clears
 * those fields again. The one-argument constructor searches the activity's window decor view,
 * while the two-argument one searches any given view and fills all thirteen fields. Each lookup
 * fails if the view is missing or has another type. unbind then sets every field to null and may
 * run only once.
 */
package com.dorsarex.sevendoor.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.CustomGridView;

public class GroupChooseDaoHangActivity_ViewBinding implements Unbinder {
  private GroupChooseDaoHangActivity target;

  public GroupChooseDaoHangActivity_ViewBinding(GroupChooseDaoHangActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public GroupChooseDaoHangActivity_ViewBinding(GroupChooseDaoHangActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when a lookup fails.
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mText1'", TextView.class);
    target.mGridviewHad = Utils.findRequiredViewAsType(source, R.id.gridview_had, "field 'mGridviewHad'", CustomGridView.class);
    target.mText2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'mText2'", TextView.class);
    target.mText3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'mText3'", TextView.class);
    target.mGridviewAdd = Utils.findRequiredViewAsType(source, R.id.gridview_add, "field 'mGridviewAdd'", CustomGridView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", TextView.class);
    target.mActivityGroupChooseDaoHang = Utils.findRequiredViewAsType(source, R.id.activity_group_choose_dao_hang, "field 'mActivityGroupChooseDaoHang'", LinearLayout.class);
    target.mTextTag = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'mTextTag'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupChooseDaoHangActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released while the activity object still exists.
    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mLinearTitle = null;
    target.mText1 = null;
    target.mGridviewHad = null;
    target.mText2 = null;
    target.mText3 = null;
    target.mGridviewAdd = null;
    target.mNext = null;
    target.mActivityGroupChooseDaoHang = null;
    target.mTextTag = null;
  }
}
