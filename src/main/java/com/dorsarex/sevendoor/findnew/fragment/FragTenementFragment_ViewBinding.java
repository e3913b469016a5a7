/*
 * Looks up FragTenementFragment's message and status TextViews and its loading LinearLayout in the
 * inflated layout and stores them on the fragment. unbind() sets them back to null so the fragment
 * keeps no views after its view is gone.
 */
package com.dorsarex.sevendoor.findnew.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FragTenementFragment_ViewBinding implements Unbinder {
  private FragTenementFragment target;

  public FragTenementFragment_ViewBinding(FragTenementFragment target, View source) {
    this.target = target;

    // The string argument only labels the field in the exception thrown when the id cannot be
    // found or cast.
    target.mMessageInfo = Utils.findRequiredViewAsType(source, R.id.message_info, "field 'mMessageInfo'", TextView.class);
    target.mTextNoInfo = Utils.findRequiredViewAsType(source, R.id.text_no_info, "field 'mTextNoInfo'", TextView.class);
    target.mFindMessageInfo = Utils.findRequiredViewAsType(source, R.id.find_message_info, "field 'mFindMessageInfo'", TextView.class);
    target.progressbarLoading = Utils.findRequiredViewAsType(source, R.id.progressbar_loading, "field 'progressbarLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragTenementFragment target = this.target;
    // Guards against double release: the first call clears target, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageInfo = null;
    target.mTextNoInfo = null;
    target.mFindMessageInfo = null;
    target.progressbarLoading = null;
  }
}
