/*
 * Looks up the five views of MyMoneyYanZhengActivity's layout by id, stores them in its fields,
 * and clears them again on unbind. The one-argument constructor searches from the activity
 * window's decor view. The two-argument form searches a given root view.
 */
package com.dorsarex.sevendoor.myself.money;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class MyMoneyYanZhengActivity_ViewBinding implements Unbinder {
  private MyMoneyYanZhengActivity target;

  public MyMoneyYanZhengActivity_ViewBinding(MyMoneyYanZhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view is not of the requested type, so a layout
   * change fails here rather than later with a null.
   */
  public MyMoneyYanZhengActivity_ViewBinding(MyMoneyYanZhengActivity target, View source) {
    this.target = target;

    target.mTextNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'mTextNumber'", TextView.class);
    target.mTextCode = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'mTextCode'", EditText.class);
    target.mTextGainCode = Utils.findRequiredViewAsType(source, R.id.text_gain_code, "field 'mTextGainCode'", TextView.class);
    target.mTaetSure = Utils.findRequiredViewAsType(source, R.id.taet_sure, "field 'mTaetSure'", TextView.class);
    target.mImageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'mImageClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyMoneyYanZhengActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextNumber = null;
    target.mTextCode = null;
    target.mTextGainCode = null;
    target.mTaetSure = null;
    target.mImageClose = null;
  }
}
