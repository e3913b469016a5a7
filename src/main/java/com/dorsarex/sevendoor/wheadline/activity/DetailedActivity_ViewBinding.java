/*
 * Connects a DetailedActivity's view fields to the views in its layout, and later releases them.
 * The constructor looks up each view by resource id under a root view, by default the window's
 * decor view. It writes each result straight into the activity's fields, so the activity's content
 * layout must already be set when binding runs. unbind() reverses this by dropping the stored
 * target and nulling every field it filled, and it may run only once. Every lookup is required, so
 * one missing id or one view of an unexpected class makes the whole binding fail.
 */
package com.dorsarex.sevendoor.wheadline.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.wheadline.view.InterceptLinerLayout;
import com.dorsarex.sevendoor.wheadline.view.MyScrollView;
import com.tencent.smtt.sdk.WebView;

public class DetailedActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It is kept only so unbind() can clear them, and it
   * becomes null once that has happened, which is how a second unbind() is detected.
   */
  private DetailedActivity target;

  /**
   * Binds against the whole window by using the decor view as the search root, which covers the
   * views set through setContentView.
   */
  public DetailedActivity_ViewBinding(DetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Uses source as the search root, so only source and its descendants are searched; passing a
   * subtree limits which ids can be found.
   */
  public DetailedActivity_ViewBinding(DetailedActivity target, View source) {
    // Stored before any lookup. The fields below are assigned one at a time, so if a later lookup
    // throws, the earlier fields stay filled on the activity.
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the listed class.
    // Butter Knife's required lookup throws IllegalStateException, with the quoted field name in
    // the message, when the id is absent or the view is not of that class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // tvLevel is looked up as an ImageView, so the tv_level element in the layout must be an
    // ImageView or a subclass of it.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    target.ivShielding = Utils.findRequiredViewAsType(source, R.id.iv_shielding, "field 'ivShielding'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDetailedAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_detailed_add_friend, "field 'tvDetailedAddFriend'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // RecyclerView here is the support-library class imported above, so the layout must declare
    // that same class for the cast to succeed.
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
    // llWhole uses an app-specific view class; the layout has to declare exactly that class or a
    // subclass of it.
    target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", InterceptLinerLayout.class);
    target.tvCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'tvCommentsNum'", TextView.class);
    target.praise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'praise'", TextView.class);
    // The field name and the id differ here: rvlist is filled from R.id.rv_recycle, so renaming
    // either side means editing this line and its reset in unbind().
    target.rvlist = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvlist'", RecyclerView.class);
    // The error text quotes the field name, not the id, so a failure message points at
    // refreshlayout even though the lookup is by R.id.refreshlayout.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", MaterialRefreshLayout.class);
    target.etComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'etComments'", EditText.class);
    target.ivShareBottom = Utils.findRequiredViewAsType(source, R.id.iv_share_bottom, "field 'ivShareBottom'", ImageView.class);
    target.ivDianzanBottom = Utils.findRequiredViewAsType(source, R.id.iv_dianzan_bottom, "field 'ivDianzanBottom'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.etCommentsUp = Utils.findRequiredViewAsType(source, R.id.et_comments_up, "field 'etCommentsUp'", EditText.class);
    target.publish = Utils.findRequiredViewAsType(source, R.id.publish, "field 'publish'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.activityDetailed = Utils.findRequiredViewAsType(source, R.id.activity_detailed, "field 'activityDetailed'", LinearLayout.class);
    target.tvAnonymousTag = Utils.findRequiredViewAsType(source, R.id.tv_anonymous_tag, "field 'tvAnonymousTag'", TextView.class);
    target.rlComments = Utils.findRequiredViewAsType(source, R.id.rl_comments, "field 'rlComments'", RelativeLayout.class);
    target.tvCommentsLlcont = Utils.findRequiredViewAsType(source, R.id.tv_comments_llcont, "field 'tvCommentsLlcont'", LinearLayout.class);
    target.tvCommentsLlone = Utils.findRequiredViewAsType(source, R.id.tv_comments_llone, "field 'tvCommentsLlone'", LinearLayout.class);
    target.myappbarComments = Utils.findRequiredViewAsType(source, R.id.myappbar_comments, "field 'myappbarComments'", MyScrollView.class);
    target.tvCommentsLltwo = Utils.findRequiredViewAsType(source, R.id.tv_comments_lltwo, "field 'tvCommentsLltwo'", LinearLayout.class);
    target.rlZong = Utils.findRequiredViewAsType(source, R.id.rl_zong, "field 'rlZong'", RelativeLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    // wvContain is the WebView class from the com.tencent.smtt.sdk package imported above, not
    // android.webkit.WebView, so the layout element must use that class.
    target.wvContain = Utils.findRequiredViewAsType(source, R.id.wv_contain, "field 'wvContain'", WebView.class);
    // viewLine is fetched with the untyped lookup, so any view class works for this id and no cast
    // check is made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.deleteLl = Utils.findRequiredViewAsType(source, R.id.delete_ll, "field 'deleteLl'", LinearLayout.class);
    target.llBottomContainerView = Utils.findRequiredView(source, R.id.ll_bottom_container_view, "field 'llBottomContainerView'");
    target.moreWeitoutiao = Utils.findRequiredViewAsType(source, R.id.more_weitoutiao, "field 'moreWeitoutiao'", ImageView.class);
    target.notDataIv = Utils.findRequiredViewAsType(source, R.id.not_data_iv, "field 'notDataIv'", ImageView.class);
    // ivBigPicGif is bound as a TextView. The cast follows the class argument, not the field's
    // prefix.
    target.ivBigPicGif = Utils.findRequiredViewAsType(source, R.id.iv_big_pic_gif, "field 'ivBigPicGif'", TextView.class);
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.flFramelayout = Utils.findRequiredViewAsType(source, R.id.fl_framelayout, "field 'flFramelayout'", FrameLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.wheadineTitle = Utils.findRequiredViewAsType(source, R.id.wheadine_title, "field 'wheadineTitle'", RelativeLayout.class);
    // This is the last lookup, so the activity is fully bound only after this line returns.
    target.mImageVip = Utils.findRequiredViewAsType(source, R.id.image_vip, "field 'mImageVip'", ImageView.class);
  }

  /**
   * Releases the activity's references to its views and may be called only once per binding.
   */
  @Override
  public void unbind() {
    DetailedActivity target = this.target;
    // A null target means unbind() already ran, so a second call fails with an exception instead
    // of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target drops this binding's own hold on the activity. The local copy
    // above keeps the activity reachable for the field resets that follow.
    this.target = null;

    // Resets the same 65 fields the constructor assigned, in the same order. Later access to these
    // views through the activity sees null instead of a view from the released layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDelete = null;
    target.share = null;
    target.tvPublish = null;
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
    target.tvCommentsNum = null;
    target.praise = null;
    target.rvlist = null;
    target.refreshlayout = null;
    target.etComments = null;
    target.ivShareBottom = null;
    target.ivDianzanBottom = null;
    target.rlBottom = null;
    target.etCommentsUp = null;
    target.publish = null;
    target.llBottom = null;
    target.activityDetailed = null;
    target.tvAnonymousTag = null;
    target.rlComments = null;
    target.tvCommentsLlcont = null;
    target.tvCommentsLlone = null;
    target.myappbarComments = null;
    target.tvCommentsLltwo = null;
    target.rlZong = null;
    target.llBg = null;
    target.wvContain = null;
    target.viewLine = null;
    target.deleteLl = null;
    target.llBottomContainerView = null;
    target.moreWeitoutiao = null;
    target.notDataIv = null;
    target.ivBigPicGif = null;
    target.viewBottomLine = null;
    target.flFramelayout = null;
    target.layout = null;
    target.wheadineTitle = null;
    target.mImageVip = null;
  }
}
