/*
 * Sets each view field of RecommendSuccessActivity to the view with its layout id inside a source
 * view, and clears those fields again on unbind. The one-argument constructor uses the activity
 * window's decor view as the source, so it must run after setContentView. Every lookup is
 * required: a missing id, or a view of another class, makes the constructor fail with an exception
 * naming the field. unbind works once per instance.
 */
package com.dorsarex.sevendoor.finance.recomend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.MyWebView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null target marks the binding as already cleared.
   */
  private RecommendSuccessActivity target;

  public RecommendSuccessActivity_ViewBinding(RecommendSuccessActivity target) {
    // The decor view contains the layout set by setContentView, so every id is searched there.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendSuccessActivity_ViewBinding(RecommendSuccessActivity target, View source) {
    this.target = target;

    // mViewTextTitle is declared as a plain View, so only its presence is checked and no cast is
    // made.
    target.mViewTextTitle = Utils.findRequiredView(source, R.id.view_text_title, "field 'mViewTextTitle'");
    // Each call finds the view by id and casts it to the field's class; the quoted text only
    // labels the error.
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
    target.mViewTextTitleBg = Utils.findRequiredViewAsType(source, R.id.view_text_title_bg, "field 'mViewTextTitleBg'", LinearLayout.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mIvItemPortrait = Utils.findRequiredViewAsType(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mClientCounselorphone = Utils.findRequiredViewAsType(source, R.id.client_counselorphone, "field 'mClientCounselorphone'", ImageView.class);
    target.mMessageChar = Utils.findRequiredViewAsType(source, R.id.message_char, "field 'mMessageChar'", ImageView.class);
    target.mTvLookinfo = Utils.findRequiredViewAsType(source, R.id.tv_lookinfo, "field 'mTvLookinfo'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTvInfoNote = Utils.findRequiredViewAsType(source, R.id.tv_info_note, "field 'mTvInfoNote'", TextView.class);
    target.mTvInfoContinue = Utils.findRequiredViewAsType(source, R.id.tv_info_continue, "field 'mTvInfoContinue'", TextView.class);
    target.mTvLookmore = Utils.findRequiredViewAsType(source, R.id.tv_lookmore, "field 'mTvLookmore'", TextView.class);
    target.mTuijianTitle = Utils.findRequiredViewAsType(source, R.id.tuijian_title, "field 'mTuijianTitle'", LinearLayout.class);
    // The web view is bound together with the other fields, even though its field is declared
    // further down in the activity.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", MyWebView.class);
    target.mTextHousenum = Utils.findRequiredViewAsType(source, R.id.text_housenum, "field 'mTextHousenum'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendSuccessActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later call fail the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the views once they are no longer
    // needed.
    target.mViewTextTitle = null;
    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mImageRight = null;
    target.mLinearTitle = null;
    target.mViewTextTitleBg = null;
    target.mTvInfo = null;
    target.mIvItemPortrait = null;
    target.mTvNickname = null;
    target.mTvPhone = null;
    target.mLlAddress = null;
    target.mClientCounselorphone = null;
    target.mMessageChar = null;
    target.mTvLookinfo = null;
    target.mRelativeLayout = null;
    target.mTvInfoNote = null;
    target.mTvInfoContinue = null;
    target.mTvLookmore = null;
    target.mTuijianTitle = null;
    target.mWebview = null;
    target.mTextHousenum = null;
  }
}
