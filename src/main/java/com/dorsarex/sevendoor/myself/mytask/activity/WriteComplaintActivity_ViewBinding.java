/*
 * Connects WriteComplaintActivity's view fields to views under a root view, and clears them again
 * on unbind. Each lookup uses findRequiredViewAsType, which throws if the id is absent or the view
 * has another type. A layout missing one of these ids therefore fails when binding, not at first
 * use. unbind nulls every field and drops target, so a second call throws IllegalStateException.
 */
package com.dorsarex.sevendoor.myself.mytask.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class WriteComplaintActivity_ViewBinding implements Unbinder {
  private WriteComplaintActivity target;

  public WriteComplaintActivity_ViewBinding(WriteComplaintActivity target) {
    // The one-argument form searches from the window's decor view, so every id must exist in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public WriteComplaintActivity_ViewBinding(WriteComplaintActivity target, View source) {
    this.target = target;

    target.titleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.writeComplaintEt = Utils.findRequiredViewAsType(source, R.id.write_complaint_et, "field 'writeComplaintEt'", EditText.class);
    target.writeComplaintTv = Utils.findRequiredViewAsType(source, R.id.write_complaint_tv, "field 'writeComplaintTv'", TextView.class);
    target.writeComplaintTv2 = Utils.findRequiredViewAsType(source, R.id.write_complaint_tv2, "field 'writeComplaintTv2'", TextView.class);
    target.viewTextLl = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'viewTextLl'", LinearLayout.class);
    target.rlZong = Utils.findRequiredViewAsType(source, R.id.rl_zong, "field 'rlZong'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WriteComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding counts as spent even though
    // the activity object itself is untouched.
    this.target = null;

    target.titleImgBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.writeComplaintEt = null;
    target.writeComplaintTv = null;
    target.writeComplaintTv2 = null;
    target.viewTextLl = null;
    target.rlZong = null;
  }
}
