/*
 * Binds every view field of WHeadLineItem.ViewHolder to the view with the matching id inside one
 * inflated row, and clears those fields again on unbind. The constructor does all lookups at once
 * against the row's root view, so the holder is complete before any bind code reads it. unbind
 * detaches the holder from the row and can run only once per binding.
 */
package com.dorsarex.sevendoor.home.adapter;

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
import com.dorsarex.sevendoor.wheadline.view.InterceptLinerLayout;

/**
 * Implements ButterKnife's Unbinder for one ViewHolder. Create one instance per inflated row and
 * call unbind at most once.
 */
public class WHeadLineItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this class fills. unbind sets it to null, and that null is what marks
   * the binding as already cleared.
   */
  private WHeadLineItem.ViewHolder target;

  /**
   * source must be the inflated item_wheadline row. Every id below must exist under it with a
   * compatible class, or construction throws. A layout change that drops or retypes one of these
   * views therefore fails when the row is inflated.
   */
  public WHeadLineItem$ViewHolder_ViewBinding(WHeadLineItem.ViewHolder target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception thrown when the id is absent or the
    // view cannot be cast to the requested class.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    target.ivShielding = Utils.findRequiredViewAsType(source, R.id.iv_shielding, "field 'ivShielding'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDetailedAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_detailed_add_friend, "field 'tvDetailedAddFriend'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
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
    // Fields declared as plain View use findRequiredView with no cast. viewLine and viewBottomLine
    // below are looked up the same way.
    target.llBottomContainer_view = Utils.findRequiredView(source, R.id.ll_bottom_container_view, "field 'llBottomContainer_view'");
    // The layout must hold an InterceptLinerLayout at this id; an ordinary LinearLayout would fail
    // the typed lookup.
    target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", InterceptLinerLayout.class);
    target.tvAnonyMousTag = Utils.findRequiredViewAsType(source, R.id.tv_anonymous_tag, "field 'tvAnonyMousTag'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    // pic_gif is requested as a TextView, so the view with id iv_big_pic_gif must be a TextView or
    // a subclass of it.
    target.pic_gif = Utils.findRequiredViewAsType(source, R.id.iv_big_pic_gif, "field 'pic_gif'", TextView.class);
    target.image_vip = Utils.findRequiredViewAsType(source, R.id.image_vip, "field 'image_vip'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the fields are cleared. A
    // second unbind then hits the null check and throws instead of silently running again.
    WHeadLineItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the holder keeps no reference to the row's views. Code that reads
    // these fields after unbind gets null.
    target.ivHead = null;
    target.tvLevel = null;
    target.tvName = null;
    target.tvRelation = null;
    target.tvAddFriend = null;
    target.ivShielding = null;
    target.tvDelete = null;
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
    target.llBottomContainer_view = null;
    target.llWhole = null;
    target.tvAnonyMousTag = null;
    target.viewLine = null;
    target.viewBottomLine = null;
    target.pic_gif = null;
    target.image_vip = null;
  }
}
