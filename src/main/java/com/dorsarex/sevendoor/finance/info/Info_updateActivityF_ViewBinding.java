/*
 * Connects Info_updateActivityF's view fields to the views in its layout and clears them again.
 * The constructor looks up each id under the given root and casts the view to the field's type;
 * unbind nulls the same fields. Lookups go through findRequiredViewAsType, so a missing id or a
 * wrong view type fails when binding, not on first use.
 */
package com.dorsarex.sevendoor.finance.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Info_updateActivityF_ViewBinding implements Unbinder {
  private Info_updateActivityF target;

  public Info_updateActivityF_ViewBinding(Info_updateActivityF target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Info_updateActivityF_ViewBinding(Info_updateActivityF target, View source) {
    // Kept so that unbind can reach the same activity; a null value also marks that the bindings
    // have been cleared.
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view has
    // another type.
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
    Info_updateActivityF target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity even while the fields
    // are being reset.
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
