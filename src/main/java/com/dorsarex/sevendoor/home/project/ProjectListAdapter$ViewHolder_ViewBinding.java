/*
 * Connects the fields of ProjectListAdapter.ViewHolder to the child views of one inflated row by
 * resource id, and releases them again on request. The constructor fills all twenty-one fields
 * from the given source view at once, which the holder's ButterKnife.bind call triggers. unbind
 * later nulls the same fields and makes the binding single-use, so a second unbind fails.
 */
package com.dorsarex.sevendoor.home.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class ProjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectListAdapter.ViewHolder target;

  /**
   * Each lookup searches source for the id and casts the result to the given class. If the id is
   * absent or the view has a different type, it throws, and the quoted field description appears
   * in the message. A layout change that drops or retypes a view therefore fails here on the first
   * inflation rather than later.
   */
  public ProjectListAdapter$ViewHolder_ViewBinding(ProjectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    // The class argument follows each field's declared type in the holder, not its name: mTvLevel
    // is an ImageView and mIvBigPicGif is a TextView.
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'mTvAddFriend'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDetailedAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_detailed_add_friend, "field 'mTvDetailedAddFriend'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mProjectAdress = Utils.findRequiredViewAsType(source, R.id.project_adress, "field 'mProjectAdress'", TextView.class);
    target.mProjectCommission = Utils.findRequiredViewAsType(source, R.id.project_commission, "field 'mProjectCommission'", TextView.class);
    target.mProjectIntroduce = Utils.findRequiredViewAsType(source, R.id.project_introduce, "field 'mProjectIntroduce'", TextView.class);
    target.mProjectContact = Utils.findRequiredViewAsType(source, R.id.project_contact, "field 'mProjectContact'", TextView.class);
    target.mProjectMobile = Utils.findRequiredViewAsType(source, R.id.project_mobile, "field 'mProjectMobile'", TextView.class);
    target.mRvManyPic = Utils.findRequiredViewAsType(source, R.id.rv_many_pic, "field 'mRvManyPic'", RecyclerView.class);
    target.mIvBigPic = Utils.findRequiredViewAsType(source, R.id.iv_big_pic, "field 'mIvBigPic'", ImageView.class);
    target.mIvBigPicGif = Utils.findRequiredViewAsType(source, R.id.iv_big_pic_gif, "field 'mIvBigPicGif'", TextView.class);
    target.mFmContain = Utils.findRequiredViewAsType(source, R.id.fm_contain, "field 'mFmContain'", FrameLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.mTvTntroduceAll = Utils.findRequiredViewAsType(source, R.id.tv_introduce_all, "field 'mTvTntroduceAll'", TextView.class);
    target.mProjectSquare = Utils.findRequiredViewAsType(source, R.id.project_square, "field 'mProjectSquare'", TextView.class);
    target.mProjectLandType = Utils.findRequiredViewAsType(source, R.id.project_land_type, "field 'mProjectLandType'", TextView.class);
    target.mLinearIntroduce = Utils.findRequiredViewAsType(source, R.id.linear_introduce, "field 'mLinearIntroduce'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectListAdapter.ViewHolder target = this.target;
    // The target reference doubles as the bound flag: null means unbind already ran, so a repeated
    // call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive its row without keeping the views
    // reachable through these fields.
    target.mIvHead = null;
    target.mTvLevel = null;
    target.mTvName = null;
    target.mTvAddFriend = null;
    target.mTvTime = null;
    target.mTvDetailedAddFriend = null;
    target.mProjectName = null;
    target.mProjectAdress = null;
    target.mProjectCommission = null;
    target.mProjectIntroduce = null;
    target.mProjectContact = null;
    target.mProjectMobile = null;
    target.mRvManyPic = null;
    target.mIvBigPic = null;
    target.mIvBigPicGif = null;
    target.mFmContain = null;
    target.tvAll = null;
    target.mTvTntroduceAll = null;
    target.mProjectSquare = null;
    target.mProjectLandType = null;
    target.mLinearIntroduce = null;
  }
}
