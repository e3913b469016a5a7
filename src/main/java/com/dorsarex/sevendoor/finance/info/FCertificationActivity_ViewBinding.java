/*
 * Binds the eight form views of FCertificationActivity by id into its fields and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view, the
 * two-argument one any given root view. unbind may run only once, since it nulls target first and
 * a second call throws IllegalStateException.
 */
package com.dorsarex.sevendoor.finance.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class FCertificationActivity_ViewBinding implements Unbinder {
  private FCertificationActivity target;

  @UiThread
  public FCertificationActivity_ViewBinding(FCertificationActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FCertificationActivity_ViewBinding(FCertificationActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a view of another class fails here,
    // naming the quoted field in the error.
    target.certificateName = Utils.findRequiredViewAsType(source, R.id.certificate_name, "field 'certificateName'", EditText.class);
    target.certificateCompanyTv = Utils.findRequiredViewAsType(source, R.id.certificate_company_tv, "field 'certificateCompanyTv'", TextView.class);
    target.certificateCompany = Utils.findRequiredViewAsType(source, R.id.certificate_company, "field 'certificateCompany'", LinearLayout.class);
    target.certificateAddressTv = Utils.findRequiredViewAsType(source, R.id.certificate_address_tv, "field 'certificateAddressTv'", TextView.class);
    target.certificateAddress = Utils.findRequiredViewAsType(source, R.id.certificate_address, "field 'certificateAddress'", LinearLayout.class);
    target.certificateAddressall = Utils.findRequiredViewAsType(source, R.id.certificate_addressall, "field 'certificateAddressall'", EditText.class);
    target.certificatePhoto = Utils.findRequiredViewAsType(source, R.id.certificate_photo, "field 'certificatePhoto'", ImageView.class);
    target.certificateButton = Utils.findRequiredViewAsType(source, R.id.certificate_button, "field 'certificateButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the check above.
    this.target = null;

    target.certificateName = null;
    target.certificateCompanyTv = null;
    target.certificateCompany = null;
    target.certificateAddressTv = null;
    target.certificateAddress = null;
    target.certificateAddressall = null;
    target.certificatePhoto = null;
    target.certificateButton = null;
  }
}
