/*
 * Fills four view fields of a FragClientFragment from the given root view, each found by id and
 * cast to its declared type. unbind sets them all back to null and, once cleared, refuses a later
 * call.
 */
package com.dorsarex.sevendoor.findnew.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FragClientFragment_ViewBinding implements Unbinder {
  private FragClientFragment target;

  public FragClientFragment_ViewBinding(FragClientFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the text names the field in the
    // error message when it does not.
    target.mMessageInfo = Utils.findRequiredViewAsType(source, R.id.message_info, "field 'mMessageInfo'", TextView.class);
    target.mTextNoInfo = Utils.findRequiredViewAsType(source, R.id.text_no_info, "field 'mTextNoInfo'", TextView.class);
    target.mFindMessageInfo = Utils.findRequiredViewAsType(source, R.id.find_message_info, "field 'mFindMessageInfo'", TextView.class);
    target.progressbarLoading = Utils.findRequiredViewAsType(source, R.id.progressbar_loading, "field 'progressbarLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragClientFragment target = this.target;
    // The target is dropped right after this check, so only the first unbind clears the fields and
    // every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageInfo = null;
    target.mTextNoInfo = null;
    target.mFindMessageInfo = null;
    target.progressbarLoading = null;
  }
}
