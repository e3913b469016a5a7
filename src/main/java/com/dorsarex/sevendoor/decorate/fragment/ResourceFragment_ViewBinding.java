/*
 * Binds the views of a ResourceFragment layout to its fields and clears them again. The
 * constructor looks up ten views under the source view by id and stores each one in the matching
 * field of the target. A cast is checked wherever a view type is given. unbind later sets the same
 * ten fields back to null, and it can run only once.
 */
package com.dorsarex.sevendoor.decorate.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ResourceFragment_ViewBinding implements Unbinder {
  private ResourceFragment target;

  /**
   * source must be the inflated root that contains every id below. The quoted description names
   * the field in the error raised when a required view is absent or has the wrong type.
   */
  public ResourceFragment_ViewBinding(ResourceFragment target, View source) {
    this.target = target;

    target.resourceWheadineText = Utils.findRequiredViewAsType(source, R.id.resource_wheadine_text, "field 'resourceWheadineText'", TextView.class);
    target.resourceWheadineView = Utils.findRequiredView(source, R.id.resource_wheadine_view, "field 'resourceWheadineView'");
    target.resourceWheadineLl = Utils.findRequiredViewAsType(source, R.id.resource_wheadine_ll, "field 'resourceWheadineLl'", LinearLayout.class);
    target.resourceCircleText = Utils.findRequiredViewAsType(source, R.id.resource_circle_text, "field 'resourceCircleText'", TextView.class);
    target.resourceCircleView = Utils.findRequiredView(source, R.id.resource_circle_view, "field 'resourceCircleView'");
    target.resourceCircleLl = Utils.findRequiredViewAsType(source, R.id.resource_circle_ll, "field 'resourceCircleLl'", LinearLayout.class);
    target.resourceInvitationText = Utils.findRequiredViewAsType(source, R.id.resource_invitation_text, "field 'resourceInvitationText'", TextView.class);
    target.resourceInvitationView = Utils.findRequiredView(source, R.id.resource_invitation_view, "field 'resourceInvitationView'");
    target.resourceInvitationLl = Utils.findRequiredViewAsType(source, R.id.resource_invitation_ll, "field 'resourceInvitationLl'", LinearLayout.class);
    target.resourceFramelayout = Utils.findRequiredViewAsType(source, R.id.resource_framelayout, "field 'resourceFramelayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are cleared. A
    // second unbind call therefore fails the null check and throws, instead of clearing the views
    // twice.
    ResourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resourceWheadineText = null;
    target.resourceWheadineView = null;
    target.resourceWheadineLl = null;
    target.resourceCircleText = null;
    target.resourceCircleView = null;
    target.resourceCircleLl = null;
    target.resourceInvitationText = null;
    target.resourceInvitationView = null;
    target.resourceInvitationLl = null;
    target.resourceFramelayout = null;
  }
}
