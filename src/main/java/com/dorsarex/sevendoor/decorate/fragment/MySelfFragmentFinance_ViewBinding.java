/*
 * Fills MySelfFragmentFinance's six view fields by looking up their ids in the given root view,
 * and sets them back to null on unbind. A binding can be cleared only once, because the target
 * reference is nulled on the first unbind.
 */
package com.dorsarex.sevendoor.decorate.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MySelfFragmentFinance_ViewBinding implements Unbinder {
  private MySelfFragmentFinance target;

  public MySelfFragmentFinance_ViewBinding(MySelfFragmentFinance target, View source) {
    this.target = target;

    // findRequiredView lookups throw when the id is missing from the layout, or when the view has
    // the wrong type; the quoted field name appears in that error.
    target.mIvItemPortrait = Utils.findRequiredViewAsType(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'", CircleImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextInvite = Utils.findRequiredViewAsType(source, R.id.text_invite, "field 'mTextInvite'", TextView.class);
    target.mLinearNotlogin = Utils.findRequiredView(source, R.id.linear_notlogin, "field 'mLinearNotlogin'");
    target.mLinearHadlogin = Utils.findRequiredView(source, R.id.linear_hadlogin, "field 'mLinearHadlogin'");
    target.mImageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'mImageTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    MySelfFragmentFinance target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItemPortrait = null;
    target.mTextName = null;
    target.mTextInvite = null;
    target.mLinearNotlogin = null;
    target.mLinearHadlogin = null;
    target.mImageTop = null;
  }
}
