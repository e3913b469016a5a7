/*
 * Binds VideoDataActivity's four annotated views by id and clears them on unbind. The one-argument
 * constructor takes the window's decor view as the search root.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class VideoDataActivity_ViewBinding implements Unbinder {
  private VideoDataActivity target;

  public VideoDataActivity_ViewBinding(VideoDataActivity target) {
    // Delegates to the two-argument constructor, using the activity's whole window as the lookup
    // root.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDataActivity_ViewBinding(VideoDataActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // define all four views.
    target.mVideoNumber = Utils.findRequiredViewAsType(source, R.id.video_number, "field 'mVideoNumber'", TextView.class);
    target.mCbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    target.mVideoRecycleview = Utils.findRequiredViewAsType(source, R.id.video_recycleview, "field 'mVideoRecycleview'", RecyclerView.class);
    target.mButtonSave = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'mButtonSave'", Button.class);
  }

  @Override
  public void unbind() {
    VideoDataActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoNumber = null;
    target.mCbAll = null;
    target.mVideoRecycleview = null;
    target.mButtonSave = null;
  }
}
