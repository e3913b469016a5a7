/*
 * Binds the activity's view fields to views in its layout and clears them again. The one-argument
 * constructor searches the window's decor view, and the two-argument form searches any given root
 * view. Each field is looked up by resource id and cast to its declared type, with the field name
 * used in the failure message. unbind nulls every bound field and can run once per binding.
 */
package com.dorsarex.sevendoor.home.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class InvestorFindProjectActivity_ViewBinding implements Unbinder {
  private InvestorFindProjectActivity target;

  public InvestorFindProjectActivity_ViewBinding(InvestorFindProjectActivity target) {
    // The activity's decor view is the root of the whole window, so every id in the content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public InvestorFindProjectActivity_ViewBinding(InvestorFindProjectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout without one of these ids fails here rather than later with a null field.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", TextView.class);
    target.mNewsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'mNewsInfoReturn'", ImageView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mEditProgectName = Utils.findRequiredViewAsType(source, R.id.edit_progect_name, "field 'mEditProgectName'", EditText.class);
    target.mTvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'mTvAdress'", TextView.class);
    target.mTextAdress = Utils.findRequiredViewAsType(source, R.id.text_adress, "field 'mTextAdress'", TextView.class);
    target.mLinearAdress = Utils.findRequiredViewAsType(source, R.id.linear_adress, "field 'mLinearAdress'", LinearLayout.class);
    target.mEditContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'mEditContact'", EditText.class);
    target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
    target.mEditIntroduce = Utils.findRequiredViewAsType(source, R.id.edit_introduce, "field 'mEditIntroduce'", EditText.class);
    target.mLinearImage = Utils.findRequiredViewAsType(source, R.id.linear_image, "field 'mLinearImage'", LinearLayout.class);
    target.mTextSure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'mTextSure'", TextView.class);
    target.mEditCapital = Utils.findRequiredViewAsType(source, R.id.edit_capital, "field 'mEditCapital'", EditText.class);
  }

  @Override
  public void unbind() {
    InvestorFindProjectActivity target = this.target;
    // A second unbind call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
    target.mMainTitle = null;
    target.mNewsInfoReturn = null;
    target.mImageRight = null;
    target.mRlTitle = null;
    target.mEditProgectName = null;
    target.mTvAdress = null;
    target.mTextAdress = null;
    target.mLinearAdress = null;
    target.mEditContact = null;
    target.mEditMobile = null;
    target.mEditIntroduce = null;
    target.mLinearImage = null;
    target.mTextSure = null;
    target.mEditCapital = null;
  }
}
