/*
 * Connects FragTwoHouseFragment to four views of its layout: the message_info, text_no_info and
 * find_message_info text views and the progressbar_loading container. Fields are assigned in the
 * constructor and set to null in unbind(), after which this object no longer references the
 * fragment.
 */
package com.dorsarex.sevendoor.findnew.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FragTwoHouseFragment_ViewBinding implements Unbinder {
  private FragTwoHouseFragment target;

  public FragTwoHouseFragment_ViewBinding(FragTwoHouseFragment target, View source) {
    this.target = target;

    // Lookups run against source, the inflated root, so they must run after inflation and before
    // the fragment touches these fields.
    target.mMessageInfo = Utils.findRequiredViewAsType(source, R.id.message_info, "field 'mMessageInfo'", TextView.class);
    target.mTextNoInfo = Utils.findRequiredViewAsType(source, R.id.text_no_info, "field 'mTextNoInfo'", TextView.class);
    target.mFindMessageInfo = Utils.findRequiredViewAsType(source, R.id.find_message_info, "field 'mFindMessageInfo'", TextView.class);
    target.progressbarLoading = Utils.findRequiredViewAsType(source, R.id.progressbar_loading, "field 'progressbarLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragTwoHouseFragment target = this.target;
    // Calling unbind() twice is treated as an error: the null check throws once target has been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageInfo = null;
    target.mTextNoInfo = null;
    target.mFindMessageInfo = null;
    target.progressbarLoading = null;
  }
}
