/*
 * Binds the same four view ids as the other findnew fragments, here into FragTalentsFragment:
 * message_info, text_no_info and find_message_info as TextViews and progressbar_loading as a
 * LinearLayout. The constructor needs the fragment and its inflated root view; unbind() ends the
 * binding and drops the view references.
 */
package com.dorsarex.sevendoor.findnew.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FragTalentsFragment_ViewBinding implements Unbinder {
  private FragTalentsFragment target;

  public FragTalentsFragment_ViewBinding(FragTalentsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType makes every one of these views mandatory; a layout without one of
    // them fails at binding time.
    target.mMessageInfo = Utils.findRequiredViewAsType(source, R.id.message_info, "field 'mMessageInfo'", TextView.class);
    target.mTextNoInfo = Utils.findRequiredViewAsType(source, R.id.text_no_info, "field 'mTextNoInfo'", TextView.class);
    target.mFindMessageInfo = Utils.findRequiredViewAsType(source, R.id.find_message_info, "field 'mFindMessageInfo'", TextView.class);
    target.progressbarLoading = Utils.findRequiredViewAsType(source, R.id.progressbar_loading, "field 'progressbarLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragTalentsFragment target = this.target;
    // target is nulled before the fields, so this binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageInfo = null;
    target.mTextNoInfo = null;
    target.mFindMessageInfo = null;
    target.progressbarLoading = null;
  }
}
