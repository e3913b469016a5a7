/*
 * Binds the tag text and cancel icon of a GroupChooseDaoHangHadAdapter.ViewHolder to their views
 * in a row and releases both on unbind. unbind can succeed only once per binding, since it nulls
 * the stored target and throws when called again.
 */
package com.dorsarex.sevendoor.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class GroupChooseDaoHangHadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupChooseDaoHangHadAdapter.ViewHolder target;

  public GroupChooseDaoHangHadAdapter$ViewHolder_ViewBinding(
      GroupChooseDaoHangHadAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextTag = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'mTextTag'", TextView.class);
    // Like the tag lookup, this throws if image_cancle is missing from the row layout or is not an
    // ImageView.
    target.mImageCancle = Utils.findRequiredViewAsType(source, R.id.image_cancle, "field 'mImageCancle'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupChooseDaoHangHadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTag = null;
    target.mImageCancle = null;
  }
}
