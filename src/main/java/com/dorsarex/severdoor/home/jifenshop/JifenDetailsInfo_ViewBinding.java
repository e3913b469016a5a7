/*
 * Connects a JifenDetailsInfo screen's views to its fields and routes clicks on two of them to its
 * goBack and toDuiHuan methods; unbind undoes all of this. The constructor looks up each view by
 * id under the given root and throws at once if an id is absent or the view has another type, so
 * the layout must contain every id listed here. The two clicked views are kept in fields only so
 * that unbind can detach their listeners. unbind may run once, and a second call throws.
 */
package com.dorsarex.severdoor.home.jifenshop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.view.SquareImage;

public class JifenDetailsInfo_ViewBinding implements Unbinder {
  /**
   * Holds the bound screen until unbind sets it to null, and that null is what makes a repeated
   * unbind throw.
   */
  private JifenDetailsInfo target;

  /**
   * Back-button view, kept so that unbind can remove its click listener.
   */
  private View view2131299125;

  /**
   * Exchange-button view, kept so that unbind can remove its click listener.
   */
  private View view2131297809;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window content
   * and the content view must already be set.
   */
  public JifenDetailsInfo_ViewBinding(JifenDetailsInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  public JifenDetailsInfo_ViewBinding(final JifenDetailsInfo target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'mTitleImgBack' and method 'goBack'");
    target.mTitleImgBack = Utils.castView(view, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    view2131299125 = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a fast
    // double tap calls goBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTextView70 = Utils.findRequiredViewAsType(source, R.id.textView70, "field 'mTextView70'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mTextView71 = Utils.findRequiredViewAsType(source, R.id.textView71, "field 'mTextView71'", TextView.class);
    target.mCondition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'mCondition'", TextView.class);
    target.mTextView73 = Utils.findRequiredViewAsType(source, R.id.textView73, "field 'mTextView73'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.mSlView = Utils.findRequiredViewAsType(source, R.id.sl_view, "field 'mSlView'", ScrollView.class);
    // Fetched as a plain View first, so the same reference can be cast into mDuihuan and also
    // given the click listener that forwards to toDuiHuan.
    view = Utils.findRequiredView(source, R.id.duihuan, "field 'mDuihuan' and method 'toDuiHuan'");
    target.mDuihuan = Utils.castView(view, R.id.duihuan, "field 'mDuihuan'", Button.class);
    view2131297809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDuiHuan();
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", SquareImage.class);
    target.mMyScore = Utils.findRequiredViewAsType(source, R.id.my_score, "field 'mMyScore'", TextView.class);
    target.mDeductScore = Utils.findRequiredViewAsType(source, R.id.deduct_score, "field 'mDeductScore'", TextView.class);
  }

  @Override
  public void unbind() {
    JifenDetailsInfo target = this.target;
    // A second unbind fails loudly instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the screen no longer holds its views after unbind.
    target.mTitleImgBack = null;
    target.mTitleTv = null;
    target.mName = null;
    target.mTextView70 = null;
    target.mScore = null;
    target.mTextView71 = null;
    target.mCondition = null;
    target.mTextView73 = null;
    target.mDesc = null;
    target.mSlView = null;
    target.mDuihuan = null;
    target.mImage = null;
    target.mMyScore = null;
    target.mDeductScore = null;

    // Detaching the listeners stops late clicks on these views from calling back into the screen.
    view2131299125.setOnClickListener(null);
    view2131299125 = null;
    view2131297809.setOnClickListener(null);
    view2131297809 = null;
  }
}
