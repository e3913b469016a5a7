/*
 * Connects the five @BindView fields of PopHouseDataShare to views found in the inflated layout,
 * and clears them again on unbind.
 */
package com.dorsarex.sevendoor.myself.mytask.pop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class PopHouseDataShare_ViewBinding implements Unbinder {
  private PopHouseDataShare target;

  public PopHouseDataShare_ViewBinding(PopHouseDataShare target, View source) {
    this.target = target;

    // findRequiredViewAsType uses the quoted field name in its error when the id is missing or has
    // the wrong type.
    target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'mTextHint'", TextView.class);
    target.mTextCenter = Utils.findRequiredViewAsType(source, R.id.text_center, "field 'mTextCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    PopHouseDataShare target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShare = null;
    target.tvCancle = null;
    target.mText = null;
    target.mTextHint = null;
    target.mTextCenter = null;
  }
}
