/*
 * Attaches each annotated view field of EditFlagActivity by looking up its id in a source view and
 * casting it to the field's type. A missing view or a wrong type makes the lookup fail, and the
 * quoted field name appears in the error. unbind clears every field again and drops the activity
 * reference.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class EditFlagActivity_ViewBinding implements Unbinder {
  private EditFlagActivity target;

  /**
   * Uses the window's decor view as the source, so the activity's content must already be set.
   */
  public EditFlagActivity_ViewBinding(EditFlagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditFlagActivity_ViewBinding(EditFlagActivity target, View source) {
    this.target = target;

    target.rvMine = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'rvMine'", RecyclerView.class);
    target.rvNot = Utils.findRequiredViewAsType(source, R.id.rv_not, "field 'rvNot'", RecyclerView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.selectHintTv = Utils.findRequiredViewAsType(source, R.id.select_hint_tv, "field 'selectHintTv'", TextView.class);
    target.newsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'newsInfoReturn'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  public void unbind() {
    EditFlagActivity target = this.target;
    // A second unbind call throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the released views be collected while the activity object still
    // exists.
    target.rvMine = null;
    target.rvNot = null;
    target.mainTitle = null;
    target.selectHintTv = null;
    target.newsInfoReturn = null;
    target.imageRight = null;
    target.rlTitle = null;
    target.btnSure = null;
  }
}
