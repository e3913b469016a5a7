/*
 * Looks up each bound view of IdentityActivity by its id under a root view and stores it in the
 * matching activity field. unbind nulls those fields and works once per instance.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class IdentityActivity_ViewBinding implements Unbinder {
  private IdentityActivity target;

  public IdentityActivity_ViewBinding(IdentityActivity target) {
    // With no root given, the window's decor view is used, so this must run after setContentView
    // has placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityActivity_ViewBinding(IdentityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name labels that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.rlZong = Utils.findRequiredViewAsType(source, R.id.rl_zong, "field 'rlZong'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IdentityActivity target = this.target;
    // The target is nulled below, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.share = null;
    target.tvPublish = null;
    target.rlZong = null;
    target.mViewPager = null;
  }
}
