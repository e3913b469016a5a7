/*
 * Connects MySelfFragmentD's annotated view fields to views found under a given root, and later
 * clears them. This class is the Unbinder that ButterKnife.bind returns for that fragment; the
 * constructor fills the fields and unbind empties them.
 */
package com.dorsarex.sevendoor.decorate.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MySelfFragmentD_ViewBinding implements Unbinder
{
  private MySelfFragmentD target;

  public MySelfFragmentD_ViewBinding(MySelfFragmentD target, View source)
  {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from source or the
    // view has the wrong type.
    target.mIvItemPortrait = Utils.findRequiredViewAsType(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'", CircleImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextInvite = Utils.findRequiredViewAsType(source, R.id.text_invite, "field 'mTextInvite'", TextView.class);
    target.mCustomerCountTv = Utils.findRequiredViewAsType(source, R.id.customer_count_tv, "field 'mCustomerCountTv'", TextView.class);
    target.mLinearNotlogin = Utils.findRequiredView(source, R.id.linear_notlogin, "field 'mLinearNotlogin'");
    target.mLinearHadlogin = Utils.findRequiredView(source, R.id.linear_hadlogin, "field 'mLinearHadlogin'");
    target.mCompanyRoot = Utils.findRequiredView(source, R.id.company_root, "field 'mCompanyRoot'");
    target.mCustomerRoot = Utils.findRequiredView(source, R.id.customer_root, "field 'mCustomerRoot'");
    target.mImageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'mImageTop'", ImageView.class);
  }

  @Override
  public void unbind()
  {
    MySelfFragmentD target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment holding no views once its view has been destroyed.
    target.mIvItemPortrait = null;
    target.mTextName = null;
    target.mTextInvite = null;
    target.mCustomerCountTv = null;
    target.mLinearNotlogin = null;
    target.mLinearHadlogin = null;
    target.mCompanyRoot = null;
    target.mCustomerRoot = null;
    target.mImageTop = null;
  }
}
