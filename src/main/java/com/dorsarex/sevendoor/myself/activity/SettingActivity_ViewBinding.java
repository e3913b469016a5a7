/*
 * Wires SettingActivity to its layout. It looks up each view the activity declares with @BindView,
 * stores it in the matching field, and makes nine clickable views forward taps to intentinterface.
 * The required lookups throw an IllegalStateException naming the field if the id is missing or the
 * view has the wrong type, so a layout change surfaces when the screen opens. unbind reverses the
 * work: it nulls the fields and removes the listeners, and a second call throws.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One reference per clickable view, kept only so unbind can detach its listener later.
   */
  private View view7f0909a8;
  private View view7f0909ac;
  private View view7f0909a9;
  private View view7f0909a7;
  private View view7f090b0a;
  private View view7f0909a5;
  private View view7f0909a6;
  private View view7f0909ae;
  private View view7f090d3f;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in field order. A failure on any one stops the rest, and the activity is left
   * partly bound.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mImageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'mImageView3'", ImageView.class);
    target.mTextView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'mTextView5'", TextView.class);
    // The description string is used only in the error message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.setting_feedback, "field 'mSettingFeedback' and method 'intentinterface'");
    target.mSettingFeedback = Utils.castView(view, R.id.setting_feedback, "field 'mSettingFeedback'", RelativeLayout.class);
    view7f0909a8 = view;
    // The debouncing listener drops a second tap that arrives before clicks are re-enabled on the
    // main thread. A quick double tap therefore calls intentinterface once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.intentinterface(clicked);
      }
    });
    target.mImageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'mImageView4'", ImageView.class);
    target.mTextView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'mTextView6'", TextView.class);
    // The checkbox gets no listener here. initListen attaches its change listener instead.
    target.mIsSee = Utils.findRequiredViewAsType(source, R.id.is_see, "field 'mIsSee'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.setting_message, "field 'mSettingMessage' and method 'intentinterface'");
    target.mSettingMessage = Utils.castView(view, R.id.setting_message, "field 'mSettingMessage'", RelativeLayout.class);
    view7f0909ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.intentinterface(clicked);
      }
    });
    target.mImageView9H = Utils.findRequiredViewAsType(source, R.id.imageView9_h, "field 'mImageView9H'", ImageView.class);
    target.mHeimingdan = Utils.findRequiredViewAsType(source, R.id.heimingdan, "field 'mHeimingdan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_hei, "field 'mSettingHei' and method 'intentinterface'");
    target.mSettingHei = Utils.castView(view, R.id.setting_hei, "field 'mSettingHei'", RelativeLayout.class);
    view7f0909a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.intentinterface(clicked);
      }
    });
    target.mImageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'mImageView5'", ImageView.class);
    target.mTextView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'mTextView7'", TextView.class);
    // Looked up as required but given no click listener, so tapping it has no effect from this
    // screen.
    target.mSettingLocation = Utils.findRequiredViewAsType(source, R.id.setting_location, "field 'mSettingLocation'", RelativeLayout.class);
    target.mImageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'mImageView6'", ImageView.class);
    target.mTextView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'mTextView8'", TextView.class);
    // Label that onCreate and the cache-clear popup fill with the cache size.
    target.mHuancun = Utils.findRequiredViewAsType(source, R.id.huancun, "field 'mHuancun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_cache, "field 'mSettingCache' and method 'intentinterface'");
    target.mSettingCache = Utils.castView(view, R.id.setting_cache, "field 'mSettingCache'", RelativeLayout.class);
    view7f0909a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.intentinterface(clicked);
      }
    });
    target.mImageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'mImageView7'", ImageView.class);
    target.mTextView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'mTextView9'", TextView.class);
    target.mSettingVersion = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'mSettingVersion'", RelativeLayout.class);
    target.mImageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'mImageView8'", ImageView.class);
    target.mTextView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'mTextView10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_unregister, "field 'mTextUnregister' and method 'intentinterface'");
    target.mTextUnregister = Utils.castView(view, R.id.text_unregister, "field 'mTextUnregister'", TextView.class);
    view7f090b0a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.intentinterface(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "field 'mSettingAbout' and method 'intentinterface'");
    target.mSettingAbout = Utils.castView(view, R.id.setting_about, "field 'mSettingAbout'", RelativeLayout.class);
    view7f0909a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.intentinterface(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_agreet, "field 'mSettingAgreet' and method 'intentinterface'");
    target.mSettingAgreet = Utils.castView(view, R.id.setting_agreet, "field 'mSettingAgreet'", RelativeLayout.class);
    view7f0909a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.intentinterface(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_private, "field 'mSettingPrivate' and method 'intentinterface'");
    target.mSettingPrivate = Utils.castView(view, R.id.setting_private, "field 'mSettingPrivate'", RelativeLayout.class);
    view7f0909ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.intentinterface(clicked);
      }
    });
    // The logout text view, whose visibility initListen sets from the stored "status".
    view = Utils.findRequiredView(source, R.id.y, "field 'mY' and method 'intentinterface'");
    target.mY = Utils.castView(view, R.id.y, "field 'mY'", TextView.class);
    view7f090d3f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.intentinterface(clicked);
      }
    });
    // Anchor view for the shield popup shown in initListen.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference from the activity, so the views can be collected once the screen
    // is gone.
    target.mImageView3 = null;
    target.mTextView5 = null;
    target.mSettingFeedback = null;
    target.mImageView4 = null;
    target.mTextView6 = null;
    target.mIsSee = null;
    target.mSettingMessage = null;
    target.mImageView9H = null;
    target.mHeimingdan = null;
    target.mSettingHei = null;
    target.mImageView5 = null;
    target.mTextView7 = null;
    target.mSettingLocation = null;
    target.mImageView6 = null;
    target.mTextView8 = null;
    target.mHuancun = null;
    target.mSettingCache = null;
    target.mImageView7 = null;
    target.mTextView9 = null;
    target.mSettingVersion = null;
    target.mImageView8 = null;
    target.mTextView10 = null;
    target.mTextUnregister = null;
    target.mSettingAbout = null;
    target.mSettingAgreet = null;
    target.mSettingPrivate = null;
    target.mY = null;
    target.image = null;

    // Each saved view has its listener removed, so it no longer refers back to the activity
    // through intentinterface.
    view7f0909a8.setOnClickListener(null);
    view7f0909a8 = null;
    view7f0909ac.setOnClickListener(null);
    view7f0909ac = null;
    view7f0909a9.setOnClickListener(null);
    view7f0909a9 = null;
    view7f0909a7.setOnClickListener(null);
    view7f0909a7 = null;
    view7f090b0a.setOnClickListener(null);
    view7f090b0a = null;
    view7f0909a5.setOnClickListener(null);
    view7f0909a5 = null;
    view7f0909a6.setOnClickListener(null);
    view7f0909a6 = null;
    view7f0909ae.setOnClickListener(null);
    view7f0909ae = null;
    view7f090d3f.setOnClickListener(null);
    view7f090d3f = null;
  }
}
