/*
 * Looks up each view of a system-message row by id inside the source view and stores it in the
 * matching field of a GroupSystemAdapter.ViewHolder. unbind then nulls those fields again. The
 * constructor fills the target, and unbind may run only once: a second call finds the target
 * already null and throws.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.hyphenate.easeui.circleimageview.CircleImageView;

public class GroupSystemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupSystemAdapter.ViewHolder target;

  public GroupSystemAdapter$ViewHolder_ViewBinding(GroupSystemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the quoted field name goes into the error message.
    target.mImageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'mImageHeader'", CircleImageView.class);
    target.mTextLabel = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'mTextLabel'", TextView.class);
    target.mTextMsg = Utils.findRequiredViewAsType(source, R.id.text_msg, "field 'mTextMsg'", TextView.class);
    target.mTextSure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'mTextSure'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mtv = Utils.findRequiredViewAsType(source, R.id.group_system_tv, "field 'mtv'", TextView.class);
    // sysview needs no particular type, so it is fetched as a plain View without a cast.
    target.sysview = Utils.findRequiredView(source, R.id.group_system_view, "field 'sysview'");
  }

  public void unbind() {
    GroupSystemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind call
    // fails at the check above.
    this.target = null;

    target.mImageHeader = null;
    target.mTextLabel = null;
    target.mTextMsg = null;
    target.mTextSure = null;
    target.mTextTime = null;
    target.mtv = null;
    target.sysview = null;
  }
}
