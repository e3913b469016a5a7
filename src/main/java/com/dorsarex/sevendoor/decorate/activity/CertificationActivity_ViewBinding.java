/*
 * Binds the eight form views of CertificationActivity into its fields by id and clears them on
 * unbind. The one-argument constructor searches from the window's decor view, so the activity's
 * layout must already be in place. The two-argument form searches any given view. Each lookup
 * throws IllegalStateException naming the field if the id is missing or the view has another type.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Uses the decor view so that every view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
    this.target = target;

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
  public void unbind() {
    CertificationActivity target = this.target;
    // unbind is single-use: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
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
