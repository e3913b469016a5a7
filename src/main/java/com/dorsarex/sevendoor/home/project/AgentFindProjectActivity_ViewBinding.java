/*
 * Butter Knife view binding for AgentFindProjectActivity: the constructor lets the base binding
 * bind the shared form views, then finds the two size views by id in source; unbind clears them
 * and then the base's.
 */
package com.dorsarex.sevendoor.home.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class AgentFindProjectActivity_ViewBinding extends ProjectFormActivity_ViewBinding {
  private AgentFindProjectActivity target;

  public AgentFindProjectActivity_ViewBinding(AgentFindProjectActivity target) {
    // With no view given, the window's decor view is the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public AgentFindProjectActivity_ViewBinding(AgentFindProjectActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent or the view is not a LinearLayout; the string names the field in
    // that message.
    target.mLinearSize = Utils.findRequiredViewAsType(source, R.id.linear_size, "field 'mLinearSize'", LinearLayout.class);
    target.mTextSize = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'mTextSize'", TextView.class);
  }

  @Override
  public void unbind() {
    AgentFindProjectActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearSize = null;
    target.mTextSize = null;

    super.unbind();
  }
}
