/*
 * Connects each view field of WXListAdapter.ViewHolder to the view with the matching id inside a
 * row layout, and later releases those references. ButterKnife.bind in the ViewHolder constructor
 * creates an instance with the holder and the inflated row, and the constructor fills all 28
 * fields in one pass. unbind then nulls the same fields and drops the holder, so it may run only
 * once per binding.
 */
package com.dorsarex.sevendoor.wheadline.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class WXListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; it becomes null after unbind, and that is how a second
   * unbind call is detected.
   */
  private WXListAdapter.ViewHolder target;

  /**
   * Every lookup searches source, the inflated row, so the layout must contain all these ids with
   * the stated widget types. A missing or mismatched view makes the lookup throw, the quoted text
   * names the field in that error, and fields after it stay unset.
   */
  public WXListAdapter$ViewHolder_ViewBinding(WXListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    target.ivShielding = Utils.findRequiredViewAsType(source, R.id.iv_shielding, "field 'ivShielding'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDetailedAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_detailed_add_friend, "field 'tvDetailedAddFriend'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // rvManyPic must be a RecyclerView because the adapter gives it a three-column grid and an
    // adapter for posts with several images.
    target.rvManyPic = Utils.findRequiredViewAsType(source, R.id.rv_many_pic, "field 'rvManyPic'", RecyclerView.class);
    target.ivBigPic = Utils.findRequiredViewAsType(source, R.id.iv_big_pic, "field 'ivBigPic'", ImageView.class);
    target.ivMediaFace = Utils.findRequiredViewAsType(source, R.id.iv_media_face, "field 'ivMediaFace'", ImageView.class);
    target.ivMediaStart = Utils.findRequiredViewAsType(source, R.id.iv_media_start, "field 'ivMediaStart'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.rlMedia = Utils.findRequiredViewAsType(source, R.id.rl_media, "field 'rlMedia'", RelativeLayout.class);
    target.fmContain = Utils.findRequiredViewAsType(source, R.id.fm_contain, "field 'fmContain'", FrameLayout.class);
    target.ivDingwei = Utils.findRequiredViewAsType(source, R.id.iv_dingwei, "field 'ivDingwei'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.ivDianzan = Utils.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'ivDianzan'", ImageView.class);
    target.tvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tvDianzan'", TextView.class);
    target.llDianzan = Utils.findRequiredViewAsType(source, R.id.ll_dianzan, "field 'llDianzan'", LinearLayout.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    target.tvForword = Utils.findRequiredViewAsType(source, R.id.tv_forword, "field 'tvForword'", TextView.class);
    target.llForword = Utils.findRequiredViewAsType(source, R.id.ll_forword, "field 'llForword'", LinearLayout.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
    target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WXListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, and the views are nulled through the local copy, so
    // the binding no longer holds the holder.
    this.target = null;

    // Nulling every field drops the holder's references to the row views; the holder must not be
    // used for display after this.
    target.ivHead = null;
    target.tvLevel = null;
    target.tvName = null;
    target.tvRelation = null;
    target.tvAddFriend = null;
    target.ivShielding = null;
    target.tvTime = null;
    target.tvDetailedAddFriend = null;
    target.tvContent = null;
    target.rvManyPic = null;
    target.ivBigPic = null;
    target.ivMediaFace = null;
    target.ivMediaStart = null;
    target.tvDuration = null;
    target.rlMedia = null;
    target.fmContain = null;
    target.ivDingwei = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.ivDianzan = null;
    target.tvDianzan = null;
    target.llDianzan = null;
    target.tvComments = null;
    target.llComments = null;
    target.tvForword = null;
    target.llForword = null;
    target.llBottomContainer = null;
    target.llWhole = null;
  }
}
