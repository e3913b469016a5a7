/*
 * Binds thirteen views of CertifiIdentity2Activity and wires two click handlers: the release
 * button calls target.release() and the back image calls target.goBack(). Each clicked view is
 * kept in a field so unbind can detach its listener as well as null the thirteen target fields.
 * Required lookups throw while binding if an id is missing or a view has the wrong class.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class CertifiIdentity2Activity_ViewBinding implements Unbinder {
  private CertifiIdentity2Activity target;

  /**
   * Kept only so unbind can remove the release listener.
   */
  private View releaseView;

  /**
   * Kept only so unbind can remove the back listener.
   */
  private View titleImgBackView;

  public CertifiIdentity2Activity_ViewBinding(CertifiIdentity2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public CertifiIdentity2Activity_ViewBinding(final CertifiIdentity2Activity target, View source) {
    this.target = target;

    target.mTextView37 = Utils.findRequiredViewAsType(source, R.id.textView37, "field 'mTextView37'", TextView.class);
    target.mMyselNike = Utils.findRequiredViewAsType(source, R.id.mysel_nike, "field 'mMyselNike'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", TextView.class);
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'mPicture'", ImageView.class);
    View view;
    // One lookup serves both the field and the click method; castView then checks that the view is
    // a Button.
    view = Utils.findRequiredView(source, R.id.release, "field 'mRelease' and method 'release'");
    target.mRelease = Utils.castView(view, R.id.release, "field 'mRelease'", Button.class);
    releaseView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the first one, so a fast double tap runs release once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release();
      }
    });
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
    target.mViewTextTitle = Utils.findRequiredView(source, R.id.view_text_title, "field 'mViewTextTitle'");
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'mTitleImgBack' and method 'goBack'");
    target.mTitleImgBack = Utils.castView(view, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    titleImgBackView = view;
    // The same debouncing applies to the back button, so a double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CertifiIdentity2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.mTextView37 = null;
    target.mMyselNike = null;
    target.mHint = null;
    target.mPicture = null;
    target.mRelease = null;
    target.mMainLayout = null;
    target.mViewTextTitle = null;
    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mImageRight = null;
    target.mLinearTitle = null;

    // Removing the listeners matters because each one captures target; while they stay attached,
    // the views keep the activity reachable.
    releaseView.setOnClickListener(null);
    releaseView = null;
    titleImgBackView.setOnClickListener(null);
    titleImgBackView = null;
  }
}
