package com.dorsarex.sevendoor.home.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ProjectFindAgentActivity_ViewBinding implements Unbinder {
  private ProjectFindAgentActivity target;

  public ProjectFindAgentActivity_ViewBinding(ProjectFindAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectFindAgentActivity_ViewBinding(ProjectFindAgentActivity target, View source) {
    this.target = target;

    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", TextView.class);
    target.mNewsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'mNewsInfoReturn'", ImageView.class);
    target.mTextSure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'mTextSure'", TextView.class);
    target.mEditProgectName = Utils.findRequiredViewAsType(source, R.id.edit_progect_name, "field 'mEditProgectName'", EditText.class);
    target.mLinearAdress = Utils.findRequiredViewAsType(source, R.id.linear_adress, "field 'mLinearAdress'", LinearLayout.class);
    target.mTextAdress = Utils.findRequiredViewAsType(source, R.id.text_adress, "field 'mTextAdress'", TextView.class);
    target.mEditAdressInfo = Utils.findRequiredViewAsType(source, R.id.edit_adress_info, "field 'mEditAdressInfo'", EditText.class);
    target.mLinearCommission = Utils.findRequiredViewAsType(source, R.id.linear_commission, "field 'mLinearCommission'", LinearLayout.class);
    target.mTextCommission = Utils.findRequiredViewAsType(source, R.id.text_commission, "field 'mTextCommission'", TextView.class);
    target.mEditIntroduce = Utils.findRequiredViewAsType(source, R.id.edit_introduce, "field 'mEditIntroduce'", EditText.class);
    target.mEditContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'mEditContact'", EditText.class);
    target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
  }

  @Override
  public void unbind() {
    ProjectFindAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
    target.mMainTitle = null;
    target.mNewsInfoReturn = null;
    target.mTextSure = null;
    target.mEditProgectName = null;
    target.mLinearAdress = null;
    target.mTextAdress = null;
    target.mEditAdressInfo = null;
    target.mLinearCommission = null;
    target.mTextCommission = null;
    target.mEditIntroduce = null;
    target.mEditContact = null;
    target.mEditMobile = null;
  }
}
