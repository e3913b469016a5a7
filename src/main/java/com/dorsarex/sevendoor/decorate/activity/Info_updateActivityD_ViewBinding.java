/*
 * Connects Info_updateActivityD's twelve @BindView fields to the views with the matching ids, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument form accepts any root. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when an id is absent or has another type, and names
 * the quoted field in its message. unbind nulls every field and the stored target, so a second
 * call throws.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Info_updateActivityD_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as already
   * cleared.
   */
  private Info_updateActivityD target;

  public Info_updateActivityD_ViewBinding(Info_updateActivityD target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public Info_updateActivityD_ViewBinding(Info_updateActivityD target, View source) {
    this.target = target;

    target.ivItemPortrait = Utils.findRequiredViewAsType(source, R.id.ivItemPortrait, "field 'ivItemPortrait'", CircleImageView.class);
    target.changeHeard = Utils.findRequiredViewAsType(source, R.id.change_heard, "field 'changeHeard'", RelativeLayout.class);
    target.myselNike = Utils.findRequiredViewAsType(source, R.id.mysel_nike, "field 'myselNike'", TextView.class);
    target.myselPhone = Utils.findRequiredViewAsType(source, R.id.mysel_phone, "field 'myselPhone'", TextView.class);
    target.myselfCompany = Utils.findRequiredViewAsType(source, R.id.myself_company, "field 'myselfCompany'", TextView.class);
    target.cityLocation = Utils.findRequiredViewAsType(source, R.id.cityLocation, "field 'cityLocation'", LinearLayout.class);
    target.authenticationC = Utils.findRequiredViewAsType(source, R.id.authentication_c, "field 'authenticationC'", TextView.class);
    target.myselfRz = Utils.findRequiredViewAsType(source, R.id.myself_rz, "field 'myselfRz'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.myselfIdcard = Utils.findRequiredViewAsType(source, R.id.myself_idcard, "field 'myselfIdcard'", ImageView.class);
    target.bindStatus = Utils.findRequiredViewAsType(source, R.id.bind_status, "field 'bindStatus'", ImageView.class);
    target.myselCompanyattestation = Utils.findRequiredViewAsType(source, R.id.mysel_companyattestation, "field 'myselCompanyattestation'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is nulled before the views are cleared, so
    // any repeated unbind hits the IllegalStateException check.
    Info_updateActivityD target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemPortrait = null;
    target.changeHeard = null;
    target.myselNike = null;
    target.myselPhone = null;
    target.myselfCompany = null;
    target.cityLocation = null;
    target.authenticationC = null;
    target.myselfRz = null;
    target.mainLayout = null;
    target.myselfIdcard = null;
    target.bindStatus = null;
    target.myselCompanyattestation = null;
  }
}
