/*
 * Fills the five ButterKnife-annotated view fields of FloorVideoActivity by looking up each id in
 * a source view, and clears them again in unbind. The one-argument constructor uses the activity
 * window's decor view as the source, so it can only work after setContentView has inflated the
 * layout.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class FloorVideoActivity_ViewBinding implements Unbinder {
  private FloorVideoActivity target;

  public FloorVideoActivity_ViewBinding(FloorVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FloorVideoActivity_ViewBinding(FloorVideoActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes ButterKnife throw
    // with the quoted field name in the message.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", FrameLayout.class);
    target.mActivityVideo2 = Utils.findRequiredViewAsType(source, R.id.activity_video2, "field 'mActivityVideo2'", RelativeLayout.class);
    target.activitySkinl = Utils.findRequiredViewAsType(source, R.id.activity_skinl, "field 'activitySkinl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FloorVideoActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mMediaController = null;
    target.mVideoLayout = null;
    target.mActivityVideo2 = null;
    target.activitySkinl = null;
  }
}
