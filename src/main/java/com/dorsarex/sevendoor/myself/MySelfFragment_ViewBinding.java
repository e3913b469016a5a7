/*
 * Connects MySelfFragment's fields to the views in a given root view, and sends clicks on thirteen
 * of those views to the fragment's intentInterface method. The constructor looks up each view by
 * resource id and stores it in a field on the target. For the clickable views, it also keeps its
 * own reference and attaches a debouncing click listener. unbind() reverses all of this: it clears
 * every target field, detaches each listener it attached, and drops its own references. It may be
 * called only once per binding.
 */
package com.dorsarex.sevendoor.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Butterknife's Unbinder, so the fragment can keep this object and release the bindings
 * through a single unbind() call when its views go away.
 */
public class MySelfFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(). unbind() checks it for null to detect a
   * second call, so it doubles as the "already cleared" flag.
   */
  private MySelfFragment target;

  /**
   * These thirteen fields hold the views that received click listeners. They exist only so
   * unbind() can call setOnClickListener(null) on each one; the target's own fields are nulled
   * separately.
   */
  private View myclientView;
  private View mypublishView;
  private View myallyView;
  private View myjifenView;
  private View collectView;
  private View toutiaoView;
  private View addressView;
  private View twoDimensionView;
  private View totalView;
  private View noauditCommissonView;
  private View resumeView;
  private View onedoorView;
  private View vipView;

  /**
   * Every lookup here is required: Butterknife's Utils fails with an exception naming the field if
   * an id is missing from source. So source must be the fully inflated layout that contains all
   * these ids.
   */
  public MySelfFragment_ViewBinding(final MySelfFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found once into it, then cast into the
    // target field, saved in a member field, and given its listener.
    View view;
    // findRequiredViewAsType finds and casts in one call. The quoted string only names the field
    // in the error thrown when the id is absent or has the wrong type.
    target.mIvItemPortrait = Utils.findRequiredViewAsType(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'", CircleImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextTotal = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'mTextTotal'", TextView.class);
    target.mTextNoauditCommisson = Utils.findRequiredViewAsType(source, R.id.text_noaudit_commisson, "field 'mTextNoauditCommisson'", TextView.class);
    // Clickable views use a separate find and cast because the same untyped view is also stored
    // for unbind() and gets a listener. The description therefore names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.text_myclient, "field 'mTextMyclient' and method 'intentInterface'");
    target.mTextMyclient = Utils.castView(view, R.id.text_myclient, "field 'mTextMyclient'", TextView.class);
    myclientView = view;
    // Butterknife's DebouncingOnClickListener drops a click that arrives before the previous
    // debounced click has finished dispatching. This stops quick double taps from calling
    // intentInterface twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same method. The target must tell them apart by the view
        // it receives, for example by its id.
        target.intentInterface(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_mypublish, "field 'mTextMypublish' and method 'intentInterface'");
    target.mTextMypublish = Utils.castView(view, R.id.text_mypublish, "field 'mTextMypublish'", TextView.class);
    mypublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentInterface(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_myally, "field 'mTextMyally' and method 'intentInterface'");
    target.mTextMyally = Utils.castView(view, R.id.text_myally, "field 'mTextMyally'", TextView.class);
    myallyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentInterface(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_myjifen, "field 'mTextMyjifen' and method 'intentInterface'");
    target.mTextMyjifen = Utils.castView(view, R.id.text_myjifen, "field 'mTextMyjifen'", TextView.class);
    myjifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentInterface(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_collect, "field 'mLinearCollect' and method 'intentInterface'");
    target.mLinearCollect = Utils.castView(view, R.id.linear_collect, "field 'mLinearCollect'", LinearLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentInterface(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_toutiao, "field 'mLinearToutiao' and method 'intentInterface'");
    target.mLinearToutiao = Utils.castView(view, R.id.linear_toutiao, "field 'mLinearToutiao'", LinearLayout.class);
    toutiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentInterface(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_address, "field 'mLinearAddress' and method 'intentInterface'");
    target.mLinearAddress = Utils.castView(view, R.id.linear_address, "field 'mLinearAddress'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentInterface(p0);
      }
    });
    // Suggest, phone and setting are bound as fields only, with no listener from this class. Any
    // click handling for them has to be set up by the fragment itself.
    target.mLinearSuggest = Utils.findRequiredViewAsType(source, R.id.linear_suggest, "field 'mLinearSuggest'", LinearLayout.class);
    target.mLinearPhone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'mLinearPhone'", LinearLayout.class);
    target.mLinearSetting = Utils.findRequiredViewAsType(source, R.id.linear_setting, "field 'mLinearSetting'", LinearLayout.class);
    target.mTextInvite = Utils.findRequiredViewAsType(source, R.id.text_invite, "field 'mTextInvite'", TextView.class);
    target.mTextLeavl = Utils.findRequiredViewAsType(source, R.id.text_leavl, "field 'mTextLeavl'", TextView.class);
    // Unlike the text and layout views above, this clickable view is cast to ImageView. The shared
    // intentInterface still receives it as a plain View.
    view = Utils.findRequiredView(source, R.id.image_two_dimension, "field 'mImageTwoDimension' and method 'intentInterface'");
    target.mImageTwoDimension = Utils.castView(view, R.id.image_two_dimension, "field 'mImageTwoDimension'", ImageView.class);
    twoDimensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentInterface(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_total, "field 'mLinearTotal' and method 'intentInterface'");
    target.mLinearTotal = Utils.castView(view, R.id.linear_total, "field 'mLinearTotal'", LinearLayout.class);
    totalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentInterface(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_noaudit_commisson, "field 'mLinearNoauditCommisson' and method 'intentInterface'");
    target.mLinearNoauditCommisson = Utils.castView(view, R.id.linear_noaudit_commisson, "field 'mLinearNoauditCommisson'", LinearLayout.class);
    noauditCommissonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentInterface(p0);
      }
    });
    // Bound without a listener, like the other find-and-cast-only views around it.
    target.mLinearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'mLinearInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_resume, "field 'mLinearResume' and method 'intentInterface'");
    target.mLinearResume = Utils.castView(view, R.id.linear_resume, "field 'mLinearResume'", LinearLayout.class);
    resumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentInterface(p0);
      }
    });
    // These six views are field-only bindings. The fragment reads them but does not receive clicks
    // from them through this class.
    target.mLinearShareQishanmen = Utils.findRequiredViewAsType(source, R.id.linear_share_qishanmen, "field 'mLinearShareQishanmen'", LinearLayout.class);
    target.mLinearNotlogin = Utils.findRequiredViewAsType(source, R.id.linear_notlogin, "field 'mLinearNotlogin'", LinearLayout.class);
    target.mLinearHadlogin = Utils.findRequiredViewAsType(source, R.id.linear_hadlogin, "field 'mLinearHadlogin'", LinearLayout.class);
    target.mImageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'mImageTop'", ImageView.class);
    target.mSettingHelp = Utils.findRequiredViewAsType(source, R.id.setting_help, "field 'mSettingHelp'", LinearLayout.class);
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    // The last two clickable bindings follow the same pattern: find, cast into the field, remember
    // for unbind(), then attach the debouncing listener.
    view = Utils.findRequiredView(source, R.id.linear_onedoor, "field 'mLinearOnedoor' and method 'intentInterface'");
    target.mLinearOnedoor = Utils.castView(view, R.id.linear_onedoor, "field 'mLinearOnedoor'", LinearLayout.class);
    onedoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentInterface(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_vip, "field 'mLinearVip' and method 'intentInterface'");
    target.mLinearVip = Utils.castView(view, R.id.linear_vip, "field 'mLinearVip'", LinearLayout.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentInterface(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up so the fragment and its views no longer reference
   * each other through this object.
   */
  @Override
  public void unbind() {
    MySelfFragment target = this.target;
    // A second unbind() throws here instead of silently doing nothing. Callers must call it at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared before the work is done, so the binding counts as released even
    // if a later step throws.
    this.target = null;

    // Clears every view field on the fragment, so code touching them after unbind() sees null
    // rather than views from the old layout.
    target.mIvItemPortrait = null;
    target.mTextName = null;
    target.mTextTotal = null;
    target.mTextNoauditCommisson = null;
    target.mTextMyclient = null;
    target.mTextMypublish = null;
    target.mTextMyally = null;
    target.mTextMyjifen = null;
    target.mLinearCollect = null;
    target.mLinearToutiao = null;
    target.mLinearAddress = null;
    target.mLinearSuggest = null;
    target.mLinearPhone = null;
    target.mLinearSetting = null;
    target.mTextInvite = null;
    target.mTextLeavl = null;
    target.mImageTwoDimension = null;
    target.mLinearTotal = null;
    target.mLinearNoauditCommisson = null;
    target.mLinearInfo = null;
    target.mLinearResume = null;
    target.mLinearShareQishanmen = null;
    target.mLinearNotlogin = null;
    target.mLinearHadlogin = null;
    target.mImageTop = null;
    target.mSettingHelp = null;
    target.llSwitch = null;
    target.mLinearOnedoor = null;
    target.mLinearVip = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the fragment as a captured target. Only then are the member references dropped.
    myclientView.setOnClickListener(null);
    myclientView = null;
    mypublishView.setOnClickListener(null);
    mypublishView = null;
    myallyView.setOnClickListener(null);
    myallyView = null;
    myjifenView.setOnClickListener(null);
    myjifenView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    toutiaoView.setOnClickListener(null);
    toutiaoView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    twoDimensionView.setOnClickListener(null);
    twoDimensionView = null;
    totalView.setOnClickListener(null);
    totalView = null;
    noauditCommissonView.setOnClickListener(null);
    noauditCommissonView = null;
    resumeView.setOnClickListener(null);
    resumeView = null;
    onedoorView.setOnClickListener(null);
    onedoorView = null;
    vipView.setOnClickListener(null);
    vipView = null;
  }
}
