/*
 * ButterKnife binding for SimplePublishActivity: fourteen views are looked up by id under source
 * and stored on the activity, and unbind nulls the same fourteen fields. The one-argument
 * constructor uses the window decor view as the search root. A lookup throws when an id is missing
 * or when a view has a different type than its field.
 */
package com.dorsarex.sevendoor.wheadline.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.wheadline.view.MyEditText;
import com.hyphenate.easeui.widget.EaseSwitchButton;

public class SimplePublishActivity_ViewBinding implements Unbinder {
  private SimplePublishActivity target;

  public SimplePublishActivity_ViewBinding(SimplePublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimplePublishActivity_ViewBinding(SimplePublishActivity target, View source) {
    this.target = target;

    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    // etContent and mEtTitle are MyEditText and switchAnonymous is an EaseSwitchButton, so the
    // layout must use those exact classes for the typed lookups to pass.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", MyEditText.class);
    target.rvIvShow = Utils.findRequiredViewAsType(source, R.id.rv_iv_show, "field 'rvIvShow'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivChooseAddress = Utils.findRequiredViewAsType(source, R.id.iv_choose_address, "field 'ivChooseAddress'", ImageView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.activityPublishFont = Utils.findRequiredViewAsType(source, R.id.activity_publish_font, "field 'activityPublishFont'", LinearLayout.class);
    target.switchAnonymous = Utils.findRequiredViewAsType(source, R.id.switch_anonymous, "field 'switchAnonymous'", EaseSwitchButton.class);
    target.rlCancle = Utils.findRequiredViewAsType(source, R.id.rl_cancle, "field 'rlCancle'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.mLlAnonymous = Utils.findRequiredViewAsType(source, R.id.ll_anonymous, "field 'mLlAnonymous'", LinearLayout.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", MyEditText.class);
    // view_line is fetched with the untyped lookup, so mViewLine accepts any View class from the
    // layout.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    SimplePublishActivity target = this.target;
    // Only the first unbind passes; target is cleared right after, so any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancle = null;
    target.tvPublish = null;
    target.etContent = null;
    target.rvIvShow = null;
    target.tvAddress = null;
    target.ivChooseAddress = null;
    target.llAddress = null;
    target.activityPublishFont = null;
    target.switchAnonymous = null;
    target.rlCancle = null;
    target.rlBack = null;
    target.mLlAnonymous = null;
    target.mEtTitle = null;
    target.mViewLine = null;
  }
}
