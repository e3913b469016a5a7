/*
 * Binds and releases the four views that the investor-seeking form adds on top of the shared form
 * fields, looking each up by id in the given root and casting it to its type. The single-argument
 * constructor takes the activity's decor view as that root.
 */
package com.dorsarex.sevendoor.home.project;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ProjectFindInvestorActivity_ViewBinding extends ProjectFormActivity_ViewBinding {
  private ProjectFindInvestorActivity target;

  public ProjectFindInvestorActivity_ViewBinding(ProjectFindInvestorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectFindInvestorActivity_ViewBinding(ProjectFindInvestorActivity target, View source) {
    // The base binding runs first, so the shared fields are set before the added ones.
    super(target, source);

    this.target = target;

    target.mLinearAdress = Utils.findRequiredViewAsType(source, R.id.linear_adress, "field 'mLinearAdress'", LinearLayout.class);
    target.mTextAdress = Utils.findRequiredViewAsType(source, R.id.text_adress, "field 'mTextAdress'", TextView.class);
    target.mEditAdressInfo = Utils.findRequiredViewAsType(source, R.id.edit_adress_info, "field 'mEditAdressInfo'", EditText.class);
    target.mEditCapital = Utils.findRequiredViewAsType(source, R.id.edit_capital, "field 'mEditCapital'", EditText.class);
  }

  @Override
  public void unbind() {
    ProjectFindInvestorActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearAdress = null;
    target.mTextAdress = null;
    target.mEditAdressInfo = null;
    target.mEditCapital = null;

    super.unbind();
  }
}
