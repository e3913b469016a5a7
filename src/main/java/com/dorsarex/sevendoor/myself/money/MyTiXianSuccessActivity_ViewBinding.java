/*
 * Binds the single text_sure view of MyTiXianSuccessActivity to its field and clears it on unbind.
 * A missing or mistyped view makes the lookup throw, and a second unbind throws as well.
 */
package com.dorsarex.sevendoor.myself.money;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class MyTiXianSuccessActivity_ViewBinding implements Unbinder {
  private MyTiXianSuccessActivity target;

  public MyTiXianSuccessActivity_ViewBinding(MyTiXianSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTiXianSuccessActivity_ViewBinding(MyTiXianSuccessActivity target, View source) {
    this.target = target;

    target.mTextSure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'mTextSure'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTiXianSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextSure = null;
  }
}
