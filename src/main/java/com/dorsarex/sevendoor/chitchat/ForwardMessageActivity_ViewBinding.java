/*
 * Looks up the five views of ForwardMessageActivity by id and stores them in its fields; Butter
 * Knife's findRequiredView throws if an id is absent. The one-argument constructor searches the
 * window's decor view. unbind clears those fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.dorsarex.sevendoor.chitchat;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.message.friend.ClearEditText;

public class ForwardMessageActivity_ViewBinding implements Unbinder {
  private ForwardMessageActivity target;

  public ForwardMessageActivity_ViewBinding(ForwardMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForwardMessageActivity_ViewBinding(ForwardMessageActivity target, View source) {
    this.target = target;

    target.mEListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'mEListView'", ExpandableListView.class);
    target.mSearchTextLayout = Utils.findRequiredView(source, R.id.search_text_layout, "field 'mSearchTextLayout'");
    target.mSearchEditLayout = Utils.findRequiredView(source, R.id.search_edit_layout, "field 'mSearchEditLayout'");
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.search_cancel_btn, "field 'mCancelBtn'", Button.class);
    target.mClearEt = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mClearEt'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ForwardMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeat call stops at the check above.
    this.target = null;

    target.mEListView = null;
    target.mSearchTextLayout = null;
    target.mSearchEditLayout = null;
    target.mCancelBtn = null;
    target.mClearEt = null;
  }
}
