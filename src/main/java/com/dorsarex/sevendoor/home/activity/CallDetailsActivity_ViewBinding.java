/*
 * Binds the activity's annotated view fields by looking up each id in a root view and casting it
 * to the field's declared type, then clears them again on unbind. The single-argument constructor
 * uses the window's decor view as that root, so it must run after the layout has been added to the
 * window. unbind drops its target reference before clearing the fields and throws if it is called
 * a second time.
 */
package com.dorsarex.sevendoor.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class CallDetailsActivity_ViewBinding implements Unbinder {
  private CallDetailsActivity target;

  public CallDetailsActivity_ViewBinding(CallDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another type fails here, and the quoted
   * field name is used in the error message.
   */
  public CallDetailsActivity_ViewBinding(CallDetailsActivity target, View source) {
    this.target = target;

    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
    target.callTime = Utils.findRequiredViewAsType(source, R.id.call_time, "field 'callTime'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mediaplayerImage = Utils.findRequiredViewAsType(source, R.id.mediaplayer_image, "field 'mediaplayerImage'", ImageView.class);
    target.mediaStart = Utils.findRequiredViewAsType(source, R.id.media_start, "field 'mediaStart'", TextView.class);
    target.mediaSeekbar = Utils.findRequiredViewAsType(source, R.id.media_seekbar, "field 'mediaSeekbar'", SeekBar.class);
    target.mediaEnd = Utils.findRequiredViewAsType(source, R.id.media_end, "field 'mediaEnd'", TextView.class);
    target.mediaplayerNull = Utils.findRequiredViewAsType(source, R.id.mediaplayer_null, "field 'mediaplayerNull'", TextView.class);
    target.mediaplayer = Utils.findRequiredViewAsType(source, R.id.mediaplayer, "field 'mediaplayer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CallDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its references to the views once the bindings are
    // cleared.
    target.project = null;
    target.callTime = null;
    target.name = null;
    target.phone = null;
    target.mRecyclerView = null;
    target.mediaplayerImage = null;
    target.mediaStart = null;
    target.mediaSeekbar = null;
    target.mediaEnd = null;
    target.mediaplayerNull = null;
    target.mediaplayer = null;
  }
}
