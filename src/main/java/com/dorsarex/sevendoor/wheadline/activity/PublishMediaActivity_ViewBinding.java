/*
 * ButterKnife binding for PublishMediaActivity: the two-argument constructor looks up nineteen
 * views by id under source and assigns them to the activity's fields, and unbind sets each field
 * back to null. The one-argument form binds against the window decor view, so it must run after
 * the content view is set. Each required lookup throws if the id is missing or the view is not the
 * declared type, so the layout and the field types must stay in step.
 */
package com.dorsarex.sevendoor.wheadline.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.wheadline.view.MyEditText;
import com.hyphenate.easeui.widget.EaseSwitchButton;

public class PublishMediaActivity_ViewBinding implements Unbinder {
  private PublishMediaActivity target;

  public PublishMediaActivity_ViewBinding(PublishMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishMediaActivity_ViewBinding(PublishMediaActivity target, View source) {
    this.target = target;

    target.wheadineTitle = Utils.findRequiredViewAsType(source, R.id.wheadine_title, "field 'wheadineTitle'", RelativeLayout.class);
    // mTvHouseTitle and tvDes are bound as MyEditText, so the activity must declare them with that
    // type and the layout must use that class.
    target.mTvHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'mTvHouseTitle'", MyEditText.class);
    target.mTvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'mTvTitleNum'", TextView.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
    target.mLlAnonymous = Utils.findRequiredViewAsType(source, R.id.ll_anonymous, "field 'mLlAnonymous'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    // The surfaceView field is bound to the video_view id, not to an id of its own name, so
    // renaming either side breaks this lookup.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'surfaceView'", SurfaceView.class);
    target.tvEditCover = Utils.findRequiredViewAsType(source, R.id.tv_edit_cover, "field 'tvEditCover'", TextView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.ivPlace = Utils.findRequiredViewAsType(source, R.id.iv_place, "field 'ivPlace'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", MyEditText.class);
    target.tvTv = Utils.findRequiredViewAsType(source, R.id.tv_tv, "field 'tvTv'", TextView.class);
    target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    target.activityPublishMedia = Utils.findRequiredViewAsType(source, R.id.activity_publish_media, "field 'activityPublishMedia'", LinearLayout.class);
    // The anonymous toggle must be the EaseUI EaseSwitchButton in the layout for this typed lookup
    // to pass.
    target.switchAnonymous = Utils.findRequiredViewAsType(source, R.id.switch_anonymous, "field 'switchAnonymous'", EaseSwitchButton.class);
  }

  @Override
  public void unbind() {
    PublishMediaActivity target = this.target;
    // Guards against a repeated unbind; target is cleared next, so only the first call gets past
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled here so the activity keeps no view references after
    // unbind; a field added to the constructor needs a matching line.
    target.wheadineTitle = null;
    target.mTvHouseTitle = null;
    target.mTvTitleNum = null;
    target.mLinearTitle = null;
    target.mLlAnonymous = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.share = null;
    target.surfaceView = null;
    target.tvEditCover = null;
    target.tvPublish = null;
    target.ivPlace = null;
    target.tvDuration = null;
    target.tvSize = null;
    target.tvDes = null;
    target.tvTv = null;
    target.ivPause = null;
    target.activityPublishMedia = null;
    target.switchAnonymous = null;
  }
}
