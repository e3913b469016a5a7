/*
 * Looks up the four views of MyNoauditMoneyActivity's layout by id, assigns them to its fields,
 * and nulls them on unbind. The one-argument constructor searches the activity window's decor
 * view.
 */
package com.dorsarex.sevendoor.myself.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class MyNoauditMoneyActivity_ViewBinding implements Unbinder {
  private MyNoauditMoneyActivity target;

  public MyNoauditMoneyActivity_ViewBinding(MyNoauditMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes the lookup throw during binding.
   */
  public MyNoauditMoneyActivity_ViewBinding(MyNoauditMoneyActivity target, View source) {
    this.target = target;

    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
  }

  @Override
  public void unbind() {
    MyNoauditMoneyActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleImgBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mListview = null;
  }
}
