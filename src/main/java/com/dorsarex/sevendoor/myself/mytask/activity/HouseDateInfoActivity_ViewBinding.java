/*
 * Binds each @BindView field of HouseDateInfoActivity to its view by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view; the two-argument
 * one searches the given root and fills every bound field. unbind may run only once: it nulls the
 * fields and the stored target, so a second call throws.
 */
package com.dorsarex.sevendoor.myself.mytask.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.wheadline.view.InterceptLinerLayout;

public class HouseDateInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private HouseDateInfoActivity target;

  public HouseDateInfoActivity_ViewBinding(HouseDateInfoActivity target) {
    // The decor view is the search root, so setContentView must run before binding, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public HouseDateInfoActivity_ViewBinding(HouseDateInfoActivity target, View source) {
    this.target = target;

    // findRequiredView throws with the given field description if the id is missing from the
    // layout. The AsType variant also casts and throws if the view has a different class.
    // mViewLine and mViewBottomLine are kept as plain View without a cast.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", ImageView.class);
    target.mRvManyPic = Utils.findRequiredViewAsType(source, R.id.rv_many_pic, "field 'mRvManyPic'", RecyclerView.class);
    target.mIvBigPic = Utils.findRequiredViewAsType(source, R.id.iv_big_pic, "field 'mIvBigPic'", ImageView.class);
    target.mIvBigPicGif = Utils.findRequiredViewAsType(source, R.id.iv_big_pic_gif, "field 'mIvBigPicGif'", TextView.class);
    target.mIvMediaFace = Utils.findRequiredViewAsType(source, R.id.iv_media_face, "field 'mIvMediaFace'", ImageView.class);
    target.mIvMediaStart = Utils.findRequiredViewAsType(source, R.id.iv_media_start, "field 'mIvMediaStart'", ImageView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    target.mRlMedia = Utils.findRequiredViewAsType(source, R.id.rl_media, "field 'mRlMedia'", RelativeLayout.class);
    target.mFmContain = Utils.findRequiredViewAsType(source, R.id.fm_contain, "field 'mFmContain'", FrameLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mViewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBottomLine'");
    target.mLlWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'mLlWhole'", InterceptLinerLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", ImageView.class);
    target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    target.mRlZong = Utils.findRequiredViewAsType(source, R.id.rl_zong, "field 'mRlZong'", RelativeLayout.class);
    target.mWheadineTitle = Utils.findRequiredViewAsType(source, R.id.wheadine_title, "field 'mWheadineTitle'", RelativeLayout.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseDateInfoActivity target = this.target;
    // Guards against unbinding twice: the first call cleared target, so a repeated call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views; any use of them after this
    // fails with a NullPointerException.
    target.mViewLine = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvDelete = null;
    target.mRvManyPic = null;
    target.mIvBigPic = null;
    target.mIvBigPicGif = null;
    target.mIvMediaFace = null;
    target.mIvMediaStart = null;
    target.mTvDuration = null;
    target.mRlMedia = null;
    target.mFmContain = null;
    target.mTvTime = null;
    target.mViewBottomLine = null;
    target.mLlWhole = null;
    target.mIvBack = null;
    target.mShare = null;
    target.mTvPublish = null;
    target.mRlZong = null;
    target.mWheadineTitle = null;
    target.mTextTitle = null;
  }
}
