/*
 * ButterKnife binding that assigns the five annotated view fields of OfficialwttActivity from a
 * root view and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. Each lookup fails at bind time if the id is absent or the view has another type.
 */
package com.dorsarex.sevendoor.wheadline.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class OfficialwttActivity_ViewBinding implements Unbinder {
  private OfficialwttActivity target;

  public OfficialwttActivity_ViewBinding(OfficialwttActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfficialwttActivity_ViewBinding(OfficialwttActivity target, View source) {
    this.target = target;

    target.titleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'titleImgBack'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.OfficialXlist = Utils.findRequiredViewAsType(source, R.id.Official_xlist, "field 'OfficialXlist'", XListView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.Official_ll, "field 'rootView'", LinearLayout.class);
    target.linearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'linearTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfficialwttActivity target = this.target;
    // A second unbind finds no target left and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgBack = null;
    target.textTitle = null;
    target.OfficialXlist = null;
    target.rootView = null;
    target.linearTitle = null;
  }
}
