/*
 * Connects each view field of ClientOneAdapter.ViewHolder to the matching child of an inflated
 * row, and later drops those references. The constructor looks up every id inside the source view
 * and assigns it, cast to the field's declared type, directly onto the holder. unbind() nulls the
 * same 23 fields and releases the holder. A binding can be unbound only once, because the target
 * reference also serves as the "still bound" flag.
 */
package com.dorsarex.sevendoor.onedoor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.onedoor.utils.StarRatingView;

/**
 * Ties one holder to one row view, from construction until unbind(). After unbind() it refers to
 * nothing, and every field it set on the holder is null.
 */
public class ClientOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() clears it, and that null value makes a second unbind() call
   * fail.
   */
  private ClientOneAdapter.ViewHolder target;

  /**
   * Every lookup is required. ButterKnife's findRequiredViewAsType throws an exception naming the
   * quoted field when the id is missing from source or the view has a different type. The row
   * layout must therefore contain all 23 ids with matching widget classes.
   */
  public ClientOneAdapter$ViewHolder_ViewBinding(ClientOneAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mIconText = Utils.findRequiredViewAsType(source, R.id.icon_text, "field 'mIconText'", TextView.class);
    target.mClientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'mClientName'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mTextRewark = Utils.findRequiredViewAsType(source, R.id.text_rewark, "field 'mTextRewark'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mJieshouweituo = Utils.findRequiredViewAsType(source, R.id.jieshouweituo, "field 'mJieshouweituo'", TextView.class);
    target.mIntentionHouse = Utils.findRequiredViewAsType(source, R.id.intention_house, "field 'mIntentionHouse'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mProperty = Utils.findRequiredViewAsType(source, R.id.property, "field 'mProperty'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.note, "field 'mNote'", TextView.class);
    target.mClientDetailLl = Utils.findRequiredViewAsType(source, R.id.client_detail_ll, "field 'mClientDetailLl'", LinearLayout.class);
    target.mXiangqingTv = Utils.findRequiredViewAsType(source, R.id.xiangqing_tv, "field 'mXiangqingTv'", TextView.class);
    target.mXiala = Utils.findRequiredViewAsType(source, R.id.xiala, "field 'mXiala'", ImageView.class);
    target.mShowDetail = Utils.findRequiredViewAsType(source, R.id.show_detail, "field 'mShowDetail'", LinearLayout.class);
    // The id and the field name differ here. The layout's customer_ratingbars view must be a
    // StarRatingView for the cast to succeed.
    target.mCustormer = Utils.findRequiredViewAsType(source, R.id.customer_ratingbars, "field 'mCustormer'", StarRatingView.class);
    target.mRatingTime = Utils.findRequiredViewAsType(source, R.id.customer_rating_time, "field 'mRatingTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.customer_content, "field 'mContent'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.customer_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.customerEvaluation = Utils.findRequiredViewAsType(source, R.id.customer_evaluation, "field 'customerEvaluation'", LinearLayout.class);
    target.mMyMessage = Utils.findRequiredViewAsType(source, R.id.my_message, "field 'mMyMessage'", ImageView.class);
    target.mMyPhone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'mMyPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the field can be cleared before the holder's own
    // fields are nulled.
    ClientOneAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from referencing the row's views. Any code that touches
    // these fields after unbind() gets null.
    target.mIcon = null;
    target.mIconText = null;
    target.mClientName = null;
    target.mText = null;
    target.mTextRewark = null;
    target.mTime = null;
    target.mJieshouweituo = null;
    target.mIntentionHouse = null;
    target.mAddress = null;
    target.mProperty = null;
    target.mPrice = null;
    target.mNote = null;
    target.mClientDetailLl = null;
    target.mXiangqingTv = null;
    target.mXiala = null;
    target.mShowDetail = null;
    target.mCustormer = null;
    target.mRatingTime = null;
    target.mContent = null;
    target.mRecycleView = null;
    target.customerEvaluation = null;
    target.mMyMessage = null;
    target.mMyPhone = null;
  }
}
