/*
 * Binds and releases the five views that the agent-seeking form adds. The base binding runs first
 * and fills the shared form fields; then each added field is looked up by id in the given root and
 * cast to its type. The one-argument constructor uses the activity's decor view as that root.
 */
package com.dorsarex.sevendoor.home.project;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ProjectFindAgentActivity_ViewBinding extends ProjectFormActivity_ViewBinding {
  private ProjectFindAgentActivity target;

  public ProjectFindAgentActivity_ViewBinding(ProjectFindAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectFindAgentActivity_ViewBinding(ProjectFindAgentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLinearAdress = Utils.findRequiredViewAsType(source, R.id.linear_adress, "field 'mLinearAdress'", LinearLayout.class);
    target.mTextAdress = Utils.findRequiredViewAsType(source, R.id.text_adress, "field 'mTextAdress'", TextView.class);
    target.mEditAdressInfo = Utils.findRequiredViewAsType(source, R.id.edit_adress_info, "field 'mEditAdressInfo'", EditText.class);
    target.mLinearCommission = Utils.findRequiredViewAsType(source, R.id.linear_commission, "field 'mLinearCommission'", LinearLayout.class);
    target.mTextCommission = Utils.findRequiredViewAsType(source, R.id.text_commission, "field 'mTextCommission'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectFindAgentActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call; the added fields are
    // nulled before super.unbind clears the shared ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearAdress = null;
    target.mTextAdress = null;
    target.mEditAdressInfo = null;
    target.mLinearCommission = null;
    target.mTextCommission = null;

    super.unbind();
  }
}
