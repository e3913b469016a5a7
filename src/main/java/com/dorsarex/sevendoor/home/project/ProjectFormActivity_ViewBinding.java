/*
 * Binds the eight views shared by all project forms onto a ProjectFormActivity and clears them
 * again. The constructor looks up each id under the given root and casts it to the field type, and
 * unbind nulls each field. Subclass bindings call this constructor first and this unbind last.
 */
package com.dorsarex.sevendoor.home.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ProjectFormActivity_ViewBinding implements Unbinder {
  private ProjectFormActivity target;

  public ProjectFormActivity_ViewBinding(ProjectFormActivity target) {
    // With no root given, the window's decor view is searched, so views anywhere in the activity
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectFormActivity_ViewBinding(ProjectFormActivity target, View source) {
    this.target = target;

    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", TextView.class);
    target.mNewsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'mNewsInfoReturn'", ImageView.class);
    target.mTextSure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'mTextSure'", TextView.class);
    target.mEditProgectName = Utils.findRequiredViewAsType(source, R.id.edit_progect_name, "field 'mEditProgectName'", EditText.class);
    target.mEditIntroduce = Utils.findRequiredViewAsType(source, R.id.edit_introduce, "field 'mEditIntroduce'", EditText.class);
    target.mEditContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'mEditContact'", EditText.class);
    target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
  }

  @Override
  public void unbind() {
    ProjectFormActivity target = this.target;
    // target serves as the bound flag: it is nulled before the fields are cleared, so a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
    target.mMainTitle = null;
    target.mNewsInfoReturn = null;
    target.mTextSure = null;
    target.mEditProgectName = null;
    target.mEditIntroduce = null;
    target.mEditContact = null;
    target.mEditMobile = null;
  }
}
