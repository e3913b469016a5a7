/*
 * Looks up each view of a HouseActItem row by id in the given root view and stores it in the
 * matching ViewHolder field; unbind later sets those fields back to null.
 * Utils.findRequiredViewAsType throws if an id is absent or the view is not of the class given,
 * and the quoted field text is used in that error message. The constructor fills every field at
 * once, so a layout missing any of these ids fails as soon as the holder is built.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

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

public class HouseActItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that was filled in. It stays set until unbind, and unbind uses null here to mean
   * "already cleared".
   */
  private HouseActItem.ViewHolder target;

  /**
   * source is the inflated row root. Each lookup searches its subtree, so all ids must be inside
   * that one row layout.
   */
  public HouseActItem$ViewHolder_ViewBinding(HouseActItem.ViewHolder target, View source) {
    this.target = target;

    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'tvTitle'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContentAll = Utils.findRequiredViewAsType(source, R.id.tv_content_all, "field 'tvContentAll'", TextView.class);
    target.rvManyPic = Utils.findRequiredViewAsType(source, R.id.rv_many_pic, "field 'rvManyPic'", RecyclerView.class);
    target.ivBigPic = Utils.findRequiredViewAsType(source, R.id.iv_big_pic, "field 'ivBigPic'", ImageView.class);
    target.ivMediaFace = Utils.findRequiredViewAsType(source, R.id.iv_media_face, "field 'ivMediaFace'", ImageView.class);
    target.ivMediaStart = Utils.findRequiredViewAsType(source, R.id.iv_media_start, "field 'ivMediaStart'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.rlMedia = Utils.findRequiredViewAsType(source, R.id.rl_media, "field 'rlMedia'", RelativeLayout.class);
    target.fmContain = Utils.findRequiredViewAsType(source, R.id.fm_contain, "field 'fmContain'", FrameLayout.class);
    target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", InterceptLinerLayout.class);
    // Both time-line bars are bound as plain View, so no type check is made on them.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    // pic_gif is a TextView even though its id reads like an image. The cast class must match
    // whatever the layout declares.
    target.pic_gif = Utils.findRequiredViewAsType(source, R.id.iv_big_pic_gif, "field 'pic_gif'", TextView.class);
    target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseActItem.ViewHolder target = this.target;
    // A second unbind on the same binding throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind hits the check above.
    this.target = null;

    // Dropping each reference lets the row's views be collected while the holder object lives on.
    target.tvDelete = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvAll = null;
    target.tvContent = null;
    target.tvContentAll = null;
    target.rvManyPic = null;
    target.ivBigPic = null;
    target.ivMediaFace = null;
    target.ivMediaStart = null;
    target.tvDuration = null;
    target.rlMedia = null;
    target.fmContain = null;
    target.llWhole = null;
    target.viewLine = null;
    target.viewBottomLine = null;
    target.pic_gif = null;
    target.imageShare = null;
  }
}
