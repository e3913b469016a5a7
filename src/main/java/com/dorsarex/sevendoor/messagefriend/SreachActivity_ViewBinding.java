/*
 * Fills each view field of SreachActivity from a source view, and clears them on unbind. Each
 * lookup is by layout id and is required: ButterKnife's Utils helpers throw if the view is missing
 * or, for the typed lookups, of the wrong type. An instance can be unbound once; a second unbind
 * throws because the target reference has already been cleared.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class SreachActivity_ViewBinding implements Unbinder {
  private SreachActivity target;

  public SreachActivity_ViewBinding(SreachActivity target) {
    // With only an activity, lookups start from its decor view, so the whole window's hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public SreachActivity_ViewBinding(SreachActivity target, View source) {
    this.target = target;

    target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", EditText.class);
    target.mSearchIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'mSearchIvDelete'", ImageView.class);
    target.mSearchBack = Utils.findRequiredViewAsType(source, R.id.search_back, "field 'mSearchBack'", TextView.class);
    target.mLinearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'mLinearSearch'", LinearLayout.class);
    target.mLvResult = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'mLvResult'", ListView.class);
    // This field is declared as a plain View, so it uses the untyped lookup with no cast check.
    target.mTranslucentView = Utils.findRequiredView(source, R.id.translucent_view, "field 'mTranslucentView'");
    target.mMessageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'mMessageIcon'", ImageView.class);
    target.mMessageInfo = Utils.findRequiredViewAsType(source, R.id.message_info, "field 'mMessageInfo'", TextView.class);
    target.mLinearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'mLinearEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SreachActivity target = this.target;
    // The target is nulled before the fields, so repeat calls fail fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEtInput = null;
    target.mSearchIvDelete = null;
    target.mSearchBack = null;
    target.mLinearSearch = null;
    target.mLvResult = null;
    target.mTranslucentView = null;
    target.mMessageIcon = null;
    target.mMessageInfo = null;
    target.mLinearEmpty = null;
  }
}
