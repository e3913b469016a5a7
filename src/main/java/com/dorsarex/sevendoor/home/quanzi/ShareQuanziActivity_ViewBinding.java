/*
 * Assigns the activity's view fields to views found by id in a source view, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the source. Each
 * required lookup fails with an exception naming the field if the id is missing or the view has
 * the wrong type. unbind nulls target first, so a second call throws.
 */
package com.dorsarex.sevendoor.home.quanzi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.message.friend.ClearEditText;
import com.dorsarex.sevendoor.home.message.friend.SideBar;

public class ShareQuanziActivity_ViewBinding implements Unbinder {
  private ShareQuanziActivity target;

  public ShareQuanziActivity_ViewBinding(ShareQuanziActivity target) {
    // Only valid after setContentView, since the views are looked up in the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShareQuanziActivity_ViewBinding(ShareQuanziActivity target, View source) {
    this.target = target;

    target.mCountryLvcountry = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'mCountryLvcountry'", ListView.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
    target.add_quanzi = Utils.findRequiredViewAsType(source, R.id.add_quanzi, "field 'add_quanzi'", TextView.class);
    target.mSidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidrbar'", SideBar.class);
    target.message_list_goBack = Utils.findRequiredViewAsType(source, R.id.message_list_goBack, "field 'message_list_goBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // These three are bound as plain Views, so no type check is made.
    target.mSearchTextLayout = Utils.findRequiredView(source, R.id.search_text_layout, "field 'mSearchTextLayout'");
    target.mSearchEditLayout = Utils.findRequiredView(source, R.id.search_edit_layout, "field 'mSearchEditLayout'");
    target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.search_cancel_btn, "field 'mCancelBtn'", Button.class);
    target.mClearEt = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mClearEt'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ShareQuanziActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference so the activity no longer holds them after unbind.
    target.mCountryLvcountry = null;
    target.mDialog = null;
    target.add_quanzi = null;
    target.mSidrbar = null;
    target.message_list_goBack = null;
    target.mTitle = null;
    target.mSearchTextLayout = null;
    target.mSearchEditLayout = null;
    target.mTitleLayout = null;
    target.mCancelBtn = null;
    target.mClearEt = null;
  }
}
