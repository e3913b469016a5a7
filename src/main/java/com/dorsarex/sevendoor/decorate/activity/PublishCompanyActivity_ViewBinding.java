/*
 * Finds the certificate grid, the logo grid and the recycler view in a view tree and stores them
 * on the matching fields of a PublishCompanyActivity. unbind() later sets those same fields back
 * to null.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.CustomGridView;

public class PublishCompanyActivity_ViewBinding implements Unbinder {
  private PublishCompanyActivity target;

  public PublishCompanyActivity_ViewBinding(PublishCompanyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PublishCompanyActivity_ViewBinding(PublishCompanyActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception whose message names the field if the id is missing or the
    // view has another type, so a layout change surfaces right here.
    target.mCertificateGv = Utils.findRequiredViewAsType(source, R.id.company_certificate_gv, "field 'mCertificateGv'", CustomGridView.class);
    target.mLogoGv = Utils.findRequiredViewAsType(source, R.id.company_logo_gv, "field 'mLogoGv'", CustomGridView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishCompanyActivity target = this.target;
    // Unbinding works only once. A second call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCertificateGv = null;
    target.mLogoGv = null;
    target.mRecyclerView = null;
  }
}
