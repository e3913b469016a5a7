/*
 * Fills four view fields of FragRecruitFragment from its inflated layout by id: three TextViews
 * and the LinearLayout kept as progressbarLoading. unbind() clears the link to the fragment and
 * sets all four fields back to null, so the fragment stops holding the old views.
 */
package com.dorsarex.sevendoor.findnew.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FragRecruitFragment_ViewBinding implements Unbinder {
  private FragRecruitFragment target;

  public FragRecruitFragment_ViewBinding(FragRecruitFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // of the expected class.
    target.mMessageInfo = Utils.findRequiredViewAsType(source, R.id.message_info, "field 'mMessageInfo'", TextView.class);
    target.mTextNoInfo = Utils.findRequiredViewAsType(source, R.id.text_no_info, "field 'mTextNoInfo'", TextView.class);
    target.mFindMessageInfo = Utils.findRequiredViewAsType(source, R.id.find_message_info, "field 'mFindMessageInfo'", TextView.class);
    target.progressbarLoading = Utils.findRequiredViewAsType(source, R.id.progressbar_loading, "field 'progressbarLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragRecruitFragment target = this.target;
    // A second unbind() finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageInfo = null;
    target.mTextNoInfo = null;
    target.mFindMessageInfo = null;
    target.progressbarLoading = null;
  }
}
