/*
 * Wires a Certifi_IdentityActivity to the views in its layout. The constructor looks up each
 * required view by id, casts it and stores it in the matching activity field. It also attaches
 * click listeners that forward taps on the release view to target.release() and taps on the back
 * image to target.goBack(). The one-argument constructor searches from the window's decor view.
 * unbind() releases all of this once; calling it a second time throws IllegalStateException.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class Certifi_IdentityActivity_ViewBinding implements Unbinder {
  private Certifi_IdentityActivity target;

  /**
   * Held here so unbind() can still reach this view and remove its click listener after the
   * activity's fields are nulled.
   */
  private View mReleaseView;
  private View mTitleImgBackView;

  public Certifi_IdentityActivity_ViewBinding(Certifi_IdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Certifi_IdentityActivity_ViewBinding(final Certifi_IdentityActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing under source or the
    // view has the wrong type, so every view bound here must exist in the layout.
    target.mTextView37 = Utils.findRequiredViewAsType(source, R.id.textView37, "field 'mTextView37'", TextView.class);
    target.mMyselNike = Utils.findRequiredViewAsType(source, R.id.mysel_nike, "field 'mMyselNike'", EditText.class);
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'mPicture'", ImageView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", TextView.class);
    // A single lookup serves both the field and the click handler, so the error text names both
    // uses in case the view is missing.
    view = Utils.findRequiredView(source, R.id.release, "field 'mRelease' and method 'release'");
    target.mRelease = Utils.castView(view, R.id.release, "field 'mRelease'", TextView.class);
    mReleaseView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a rapid double tap
    // on release calls target.release() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release();
      }
    });
    target.mBindStatus = Utils.findRequiredViewAsType(source, R.id.bind_status, "field 'mBindStatus'", ImageView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'mTitleImgBack' and method 'goBack'");
    target.mTitleImgBack = Utils.castView(view, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    mTitleImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTishi = Utils.findRequiredViewAsType(source, R.id.text_tishi, "field 'mTextTishi'", TextView.class);
  }

  @Override
  public void unbind() {
    Certifi_IdentityActivity target = this.target;
    // target is cleared just below, so a repeated unbind() fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView37 = null;
    target.mMyselNike = null;
    target.mPicture = null;
    target.mHint = null;
    target.mRelease = null;
    target.mBindStatus = null;
    target.mMainLayout = null;
    target.mTitleImgBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mTextBack = null;
    target.mTextTishi = null;

    // Removing the listeners stops these views from keeping the anonymous handlers, and through
    // them the activity, reachable after unbind.
    mReleaseView.setOnClickListener(null);
    mReleaseView = null;
    mTitleImgBackView.setOnClickListener(null);
    mTitleImgBackView = null;
  }
}
