/*
 * Fills the @BindView fields of CommentsAdapter.CommentsHolder with views found by id in the row
 * view, and clears them in unbind. ButterKnife.bind in the holder's constructor creates this
 * binder.
 */
package com.dorsarex.sevendoor.wheadline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.ExpandableTextView;

public class CommentsAdapter$CommentsHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.CommentsHolder target;

  public CommentsAdapter$CommentsHolder_ViewBinding(CommentsAdapter.CommentsHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.eTv = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'eTv'", ExpandableTextView.class);
    target.tvCommentsTime = Utils.findRequiredViewAsType(source, R.id.tv_comments_time, "field 'tvCommentsTime'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.ivDianzan = Utils.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'ivDianzan'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentsAdapter.CommentsHolder target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its view references after unbinding.
    target.ivHead = null;
    target.tvNickname = null;
    target.eTv = null;
    target.tvCommentsTime = null;
    target.tvPraiseNum = null;
    target.ivDianzan = null;
  }
}
