/*
 * Binds the views of Tuijian_zxSucceedActivity: the constructor finds each required id under a
 * root view and writes the view, cast to its type, into the activity's field. unbind clears every
 * one of those fields. The binding keeps the activity between those calls, and unbind works once.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.NoScrollListview;

import de.hdodenhof.circleimageview.CircleImageView;

public class Tuijian_zxSucceedActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it and uses that null to refuse a second release.
   */
  private Tuijian_zxSucceedActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, as
   * onCreate does before binding.
   */
  public Tuijian_zxSucceedActivity_ViewBinding(Tuijian_zxSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws an IllegalStateException naming the quoted field when its id is missing or
   * has another view type. An activity whose layout lacks any of these ids cannot be bound.
   */
  public Tuijian_zxSucceedActivity_ViewBinding(Tuijian_zxSucceedActivity target, View source) {
    this.target = target;

    target.lvZhuanxiu = Utils.findRequiredViewAsType(source, R.id.lv_zhuanxiu, "field 'lvZhuanxiu'", NoScrollListview.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvInvitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'mTvInvitation'", TextView.class);
    target.mClientCounselorphone = Utils.findRequiredViewAsType(source, R.id.client_counselorphone, "field 'mClientCounselorphone'", ImageView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTvLookinfo = Utils.findRequiredViewAsType(source, R.id.tv_lookinfo, "field 'mTvLookinfo'", TextView.class);
    target.mIvItemPortrait = Utils.findRequiredViewAsType(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'", CircleImageView.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRank'", ImageView.class);
    target.mTuijianTitle = Utils.findRequiredViewAsType(source, R.id.tuijian_title, "field 'mTuijianTitle'", LinearLayout.class);
    // The order of lookups has no effect, since each one is independent of the others.
    target.mGifview = Utils.findRequiredViewAsType(source, R.id.gifview, "field 'mGifview'", ImageView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mMessageChar = Utils.findRequiredViewAsType(source, R.id.message_char, "field 'mMessageChar'", ImageView.class);
    target.mTvInfoNote = Utils.findRequiredViewAsType(source, R.id.tv_info_note, "field 'mTvInfoNote'", TextView.class);
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mContinue = Utils.findRequiredViewAsType(source, R.id.tv_info_continue, "field 'mContinue'", TextView.class);
  }

  @Override
  public void unbind() {
    Tuijian_zxSucceedActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer references the activity.
    this.target = null;

    // Resets each field the constructor wrote. Listeners that run later see null views.
    target.lvZhuanxiu = null;
    target.mTvNickname = null;
    target.mTvInvitation = null;
    target.mClientCounselorphone = null;
    target.mRelativeLayout = null;
    target.mTvLookinfo = null;
    target.mIvItemPortrait = null;
    target.mRank = null;
    target.mTuijianTitle = null;
    target.mGifview = null;
    target.mTvInfo = null;
    target.mMessageChar = null;
    target.mTvInfoNote = null;
    target.mTitleImgBack = null;
    target.mTextTitle = null;
    target.mContinue = null;
  }
}
