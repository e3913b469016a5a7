/*
 * Connects CheckCityActivity's @BindView fields to their views by id and releases them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one takes any
 * root view. Each lookup goes through Utils.findRequiredViewAsType with the field name for its
 * error text and the expected class. unbind can succeed once: it clears target first, then nulls
 * every bound field.
 */
package com.dorsarex.sevendoor.onedoor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class CheckCityActivity_ViewBinding implements Unbinder {
  private CheckCityActivity target;

  public CheckCityActivity_ViewBinding(CheckCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must exist under source with the listed type, since all lookups are required; all
   * fields are bound at once here.
   */
  public CheckCityActivity_ViewBinding(CheckCityActivity target, View source) {
    this.target = target;

    target.houseName = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'houseName'", TextView.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycle'", RecyclerView.class);
    target.middleSeekbar = Utils.findRequiredViewAsType(source, R.id.middle_seekbar, "field 'middleSeekbar'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.city_seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.start_seekbar, "field 'mStart'", TextView.class);
    target.mEnd = Utils.findRequiredViewAsType(source, R.id.end_seekbar, "field 'mEnd'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    target.mTextFree = Utils.findRequiredViewAsType(source, R.id.text_free, "field 'mTextFree'", TextView.class);
    target.mLinearChoose = Utils.findRequiredViewAsType(source, R.id.linear_choose, "field 'mLinearChoose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckCityActivity target = this.target;
    // This null check turns a second unbind call into an IllegalStateException rather than a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseName = null;
    target.mRecycle = null;
    target.middleSeekbar = null;
    target.mSeekBar = null;
    target.mStart = null;
    target.mEnd = null;
    target.remark = null;
    target.okBtn = null;
    target.mTextFree = null;
    target.mLinearChoose = null;
  }
}
