/*
 * Binds TextDataActivity's two annotated views by id and clears them again on unbind. The
 * one-argument constructor takes the window's decor view as the search root.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class TextDataActivity_ViewBinding implements Unbinder {
  private TextDataActivity target;

  public TextDataActivity_ViewBinding(TextDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TextDataActivity_ViewBinding(TextDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, so a layout change fails at bind time.
    target.mTextNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'mTextNumber'", TextView.class);
    target.mTextRecycleview = Utils.findRequiredViewAsType(source, R.id.text_recycleview, "field 'mTextRecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TextDataActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextNumber = null;
    target.mTextRecycleview = null;
  }
}
