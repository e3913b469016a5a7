/*
 * Looks up the four views that CallOneDoorActivity marks with @BindView and stores them in its
 * fields; unbind clears them again. ButterKnife.bind(activity) reaches the one-argument
 * constructor, which searches the window's decor view.
 */
package com.dorsarex.sevendoor.onedoor;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class CallOneDoorActivity_ViewBinding implements Unbinder {
  private CallOneDoorActivity target;

  public CallOneDoorActivity_ViewBinding(CallOneDoorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallOneDoorActivity_ViewBinding(CallOneDoorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has the id or the view is not of the given type,
    // and it names the field in the message.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mRbKehu = Utils.findRequiredViewAsType(source, R.id.rb_kehu, "field 'mRbKehu'", RadioButton.class);
    target.mRbFangyuan = Utils.findRequiredViewAsType(source, R.id.rb_fangyuan, "field 'mRbFangyuan'", RadioButton.class);
    target.mRgSelecthouse = Utils.findRequiredViewAsType(source, R.id.rg_selecthouse, "field 'mRgSelecthouse'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CallOneDoorActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mRbKehu = null;
    target.mRbFangyuan = null;
    target.mRgSelecthouse = null;
  }
}
