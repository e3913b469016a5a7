/*
 * Binds the company certification screen's views to the fields of its activity, wires the commit
 * view's click to the activity's release method, and undoes both on unbind. A constructor looks up
 * each required view by resource id inside a source view, casts it and stores it on the target.
 * Unbind nulls those fields and removes the one click listener. The lookups search the already
 * inflated hierarchy, so binding must happen after the activity's content view is set, and unbind
 * may run only once.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class Certifi_CompanyActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private Certifi_CompanyActivity target;

  /**
   * Kept apart from target.rlCommit so that unbind can still reach the view to detach its listener
   * after the target's fields are cleared.
   */
  private View rlCommitView;

  public Certifi_CompanyActivity_ViewBinding(Certifi_CompanyActivity target) {
    // Searches from the window's decor view, so every id anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public Certifi_CompanyActivity_ViewBinding(final Certifi_CompanyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws an IllegalStateException naming the field when the id is
    // absent from source, so a layout lacking any of these views fails here rather than later with
    // a null field.
    target.textView38 = Utils.findRequiredViewAsType(source, R.id.textView38, "field 'textView38'", TextView.class);
    target.myselName = Utils.findRequiredViewAsType(source, R.id.mysel_name, "field 'myselName'", EditText.class);
    target.ivLocal = Utils.findRequiredViewAsType(source, R.id.iv_local, "field 'ivLocal'", ImageView.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    target.rlPassAddress = Utils.findRequiredViewAsType(source, R.id.rl_pass_address, "field 'rlPassAddress'", RelativeLayout.class);
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.rlDetailedAddress = Utils.findRequiredViewAsType(source, R.id.rl_detailed_address, "field 'rlDetailedAddress'", RelativeLayout.class);
    target.centerTag = Utils.findRequiredViewAsType(source, R.id.center_tag, "field 'centerTag'", RelativeLayout.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.bindStatus = Utils.findRequiredViewAsType(source, R.id.bind_status, "field 'bindStatus'", ImageView.class);
    target.bottomTag = Utils.findRequiredViewAsType(source, R.id.bottom_tag, "field 'bottomTag'", TextView.class);
    // Fetched as a plain View first because the same view both fills a field and receives the
    // click handler.
    view = Utils.findRequiredView(source, R.id.rl_commit, "field 'rlCommit' and method 'release'");
    target.rlCommit = Utils.castView(view, R.id.rl_commit, "field 'rlCommit'", TextView.class);
    rlCommitView = view;
    // The debouncing listener ignores further clicks until a re-enable it posts to the main thread
    // has run, so a quick double tap calls release once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release();
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    // Bound without a type cast, so any View subclass satisfies this field.
    target.mViewTextTitle = Utils.findRequiredView(source, R.id.view_text_title, "field 'mViewTextTitle'");
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
    target.mTextOnedoor = Utils.findRequiredViewAsType(source, R.id.text_onedoor, "field 'mTextOnedoor'", TextView.class);
    target.mLinearOnedoor = Utils.findRequiredViewAsType(source, R.id.linear_onedoor, "field 'mLinearOnedoor'", LinearLayout.class);
    target.mViewTextTitleBg = Utils.findRequiredViewAsType(source, R.id.view_text_title_bg, "field 'mViewTextTitleBg'", LinearLayout.class);
    target.mTextCopy = Utils.findRequiredViewAsType(source, R.id.text_copy, "field 'mTextCopy'", TextView.class);
    target.mTextWeixin = Utils.findRequiredViewAsType(source, R.id.text_weixin, "field 'mTextWeixin'", TextView.class);
    target.mTextTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTip'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field first makes any later call reach the exception
    // below.
    Certifi_CompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView38 = null;
    target.myselName = null;
    target.ivLocal = null;
    target.tvLocal = null;
    target.rlPassAddress = null;
    target.etDetailedAddress = null;
    target.rlDetailedAddress = null;
    target.centerTag = null;
    target.picture = null;
    target.bindStatus = null;
    target.bottomTag = null;
    target.rlCommit = null;
    target.mainLayout = null;
    target.mViewTextTitle = null;
    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mImageRight = null;
    target.mLinearTitle = null;
    target.mTextOnedoor = null;
    target.mLinearOnedoor = null;
    target.mViewTextTitleBg = null;
    target.mTextCopy = null;
    target.mTextWeixin = null;
    target.mTextTip = null;

    // The anonymous listener holds the activity, so leaving it on the view would keep the activity
    // reachable through the view after unbinding.
    rlCommitView.setOnClickListener(null);
    rlCommitView = null;
  }
}
