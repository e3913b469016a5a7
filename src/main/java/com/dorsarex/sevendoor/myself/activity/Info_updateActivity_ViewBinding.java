/*
 * The constructor finds each required view by id under source, casts it to its field type and
 * stores it on target. Six of these views also get a DebouncingOnClickListener that forwards to a
 * target method, and those six are kept in fields here so unbind can detach them. unbind nulls
 * every view field on target, detaches the six listeners and drops target. A second unbind call
 * throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of Info_updateActivity and wires its six click handlers; unbind() reverses both
 * steps.
 */
public class Info_updateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private Info_updateActivity target;

  /**
   * These six fields hold the clickable views only so unbind can remove their listeners.
   */
  private View mCityLocationView;
  private View mChangeHeardView;
  private View mIdentityView;
  private View mCompanyView;
  private View mTextRightView;
  private View mTitleImgBackView;

  public Info_updateActivity_ViewBinding(Info_updateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; otherwise each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public Info_updateActivity_ViewBinding(final Info_updateActivity target, View source) {
    this.target = target;

    // Reused for each of the six clickable ids in turn.
    View view;
    // findRequiredView throws with the quoted description when the id is absent, and castView
    // throws when the view is not of the given class.
    view = Utils.findRequiredView(source, R.id.cityLocation, "field 'mCityLocation' and method 'cityLoction'");
    target.mCityLocation = Utils.castView(view, R.id.cityLocation, "field 'mCityLocation'", LinearLayout.class);
    mCityLocationView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, and the flag is
    // shared by all of them, so a second tap on any of the six in that window is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityLoction();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_heard, "field 'mChangeHeard' and method 'change'");
    target.mChangeHeard = Utils.castView(view, R.id.change_heard, "field 'mChangeHeard'", RelativeLayout.class);
    mChangeHeardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    view = Utils.findRequiredView(source, R.id.identity, "field 'mIdentity' and method 'certifi_id'");
    target.mIdentity = Utils.castView(view, R.id.identity, "field 'mIdentity'", RelativeLayout.class);
    mIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.certifi_id();
      }
    });
    view = Utils.findRequiredView(source, R.id.company, "field 'mCompany' and method 'certifi_cp'");
    target.mCompany = Utils.castView(view, R.id.company, "field 'mCompany'", RelativeLayout.class);
    mCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.certifi_cp();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_right, "field 'mTextRight' and method 'release'");
    target.mTextRight = Utils.castView(view, R.id.text_right, "field 'mTextRight'", TextView.class);
    mTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'mTitleImgBack' and method 'goBack'");
    target.mTitleImgBack = Utils.castView(view, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    mTitleImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // The remaining views have no handlers, so lookup and cast happen in one call and no extra
    // field is kept.
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mIvItemPortrait = Utils.findRequiredViewAsType(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'", CircleImageView.class);
    target.mMyselName = Utils.findRequiredViewAsType(source, R.id.mysel_name, "field 'mMyselName'", EditText.class);
    target.mMyselPhone = Utils.findRequiredViewAsType(source, R.id.mysel_phone, "field 'mMyselPhone'", TextView.class);
    target.mAuthenticationP = Utils.findRequiredViewAsType(source, R.id.authentication_p, "field 'mAuthenticationP'", TextView.class);
    target.mAuthenticationC = Utils.findRequiredViewAsType(source, R.id.authentication_c, "field 'mAuthenticationC'", TextView.class);
    target.mMyPublishHousesEditLoction = Utils.findRequiredViewAsType(source, R.id.my_publish_houses_edit_loction, "field 'mMyPublishHousesEditLoction'", TextView.class);
    // Bound under the names the layout ids give them.
    target.mTextView41 = Utils.findRequiredViewAsType(source, R.id.textView41, "field 'mTextView41'", TextView.class);
    target.mMyselOneselfattestation = Utils.findRequiredViewAsType(source, R.id.mysel_oneselfattestation, "field 'mMyselOneselfattestation'", ImageView.class);
    target.mTextView42 = Utils.findRequiredViewAsType(source, R.id.textView42, "field 'mTextView42'", TextView.class);
    target.mMyselCompanyattestation = Utils.findRequiredViewAsType(source, R.id.mysel_companyattestation, "field 'mMyselCompanyattestation'", ImageView.class);
    target.mTextView36 = Utils.findRequiredViewAsType(source, R.id.textView36, "field 'mTextView36'", TextView.class);
    target.mTextView37 = Utils.findRequiredViewAsType(source, R.id.textView37, "field 'mTextView37'", TextView.class);
    target.mTextView38 = Utils.findRequiredViewAsType(source, R.id.textView38, "field 'mTextView38'", TextView.class);
    target.mTextView39 = Utils.findRequiredViewAsType(source, R.id.textView39, "field 'mTextView39'", TextView.class);
    target.mMyselChange = Utils.findRequiredViewAsType(source, R.id.mysel_change, "field 'mMyselChange'", ImageView.class);
    target.mMyselNike = Utils.findRequiredViewAsType(source, R.id.mysel_nike, "field 'mMyselNike'", EditText.class);
  }

  @Override
  public void unbind() {
    Info_updateActivity target = this.target;
    // Fails fast on a second call instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call hits the check above.
    this.target = null;

    // Dropping the references stops target from holding the old view hierarchy.
    target.mCityLocation = null;
    target.mChangeHeard = null;
    target.mIdentity = null;
    target.mCompany = null;
    target.mTextRight = null;
    target.mTitleImgBack = null;
    target.mMainLayout = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mIvItemPortrait = null;
    target.mMyselName = null;
    target.mMyselPhone = null;
    target.mAuthenticationP = null;
    target.mAuthenticationC = null;
    target.mMyPublishHousesEditLoction = null;
    target.mTextView41 = null;
    target.mMyselOneselfattestation = null;
    target.mTextView42 = null;
    target.mMyselCompanyattestation = null;
    target.mTextView36 = null;
    target.mTextView37 = null;
    target.mTextView38 = null;
    target.mTextView39 = null;
    target.mMyselChange = null;
    target.mMyselNike = null;

    // Each listener captures target, so removing it stops these views from keeping the activity
    // reachable.
    mCityLocationView.setOnClickListener(null);
    mCityLocationView = null;
    mChangeHeardView.setOnClickListener(null);
    mChangeHeardView = null;
    mIdentityView.setOnClickListener(null);
    mIdentityView = null;
    mCompanyView.setOnClickListener(null);
    mCompanyView = null;
    mTextRightView.setOnClickListener(null);
    mTextRightView = null;
    mTitleImgBackView.setOnClickListener(null);
    mTitleImgBackView = null;
  }
}
