/*
 * Fills MyWCActivity's seven view fields by resource id, each lookup required and checked against
 * the field's type. unbind clears every field and the stored target, so the object can be unbound
 * only once.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;

public class MyWCActivity_ViewBinding implements Unbinder {
  private MyWCActivity target;

  public MyWCActivity_ViewBinding(MyWCActivity target) {
    // Searching from the decor view lets the lookups reach any view in the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MyWCActivity_ViewBinding(MyWCActivity target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", XListView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.rlZong = Utils.findRequiredViewAsType(source, R.id.rl_zong, "field 'rlZong'", RelativeLayout.class);
    target.wheadineTitle = Utils.findRequiredViewAsType(source, R.id.wheadine_title, "field 'wheadineTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyWCActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran, so a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.share = null;
    target.tvPublish = null;
    target.rlZong = null;
    target.wheadineTitle = null;
  }
}
