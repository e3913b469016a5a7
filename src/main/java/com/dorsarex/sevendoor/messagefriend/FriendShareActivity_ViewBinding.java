/*
 * Fills each @BindView field of FriendShareActivity by finding its id in a source view, and sets
 * them back to null in unbind. The one-argument constructor uses the activity window's decor view
 * as the source, so the layout must already be inflated. Each lookup is required and labelled with
 * its field name, so a missing or wrongly typed view fails at bind time with that name in the
 * message.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FriendShareActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private FriendShareActivity target;

  /**
   * Delegates with the decor view, the root of the activity's whole window hierarchy.
   */
  public FriendShareActivity_ViewBinding(FriendShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views found with findRequiredView stay typed as View; the rest are also checked against the
   * declared field type and cast to it.
   */
  public FriendShareActivity_ViewBinding(FriendShareActivity target, View source) {
    this.target = target;

    target.mViewTextTitle = Utils.findRequiredView(source, R.id.view_text_title, "field 'mViewTextTitle'");
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
    // view_text_title_bg is stored in mLinearTitle, the field the search handlers hide and show.
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.view_text_title_bg, "field 'mLinearTitle'", LinearLayout.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'mTextHint'", TextView.class);
    target.mRelaveSreach = Utils.findRequiredViewAsType(source, R.id.relave_sreach, "field 'mRelaveSreach'", RelativeLayout.class);
    target.mLlSreach = Utils.findRequiredViewAsType(source, R.id.ll_sreach, "field 'mLlSreach'", LinearLayout.class);
    target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", EditText.class);
    target.mSearchBack = Utils.findRequiredViewAsType(source, R.id.search_back, "field 'mSearchBack'", TextView.class);
    target.mLinearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'mLinearSearch'", LinearLayout.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    target.mLinearFriend = Utils.findRequiredViewAsType(source, R.id.linear_friend, "field 'mLinearFriend'", LinearLayout.class);
    target.mTranslucentView = Utils.findRequiredView(source, R.id.translucent_view, "field 'mTranslucentView'");
    target.mSearchIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'mSearchIvDelete'", ImageView.class);
    target.mLinearlayoutTitle = Utils.findRequiredViewAsType(source, R.id.linearlayout_title, "field 'mLinearlayoutTitle'", LinearLayout.class);
    target.mTextview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'mTextview'", TextView.class);
    target.mAllEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'mAllEmpty'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second call throws because target was set to null by the first. Setting each field to null
    // afterwards drops the activity's references to its views.
    FriendShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTextTitle = null;
    target.mTitleImgBack = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mTextRight = null;
    target.mImageRight = null;
    target.mLinearTitle = null;
    target.mTextHint = null;
    target.mRelaveSreach = null;
    target.mLlSreach = null;
    target.mSearchEtInput = null;
    target.mSearchBack = null;
    target.mLinearSearch = null;
    target.mListview = null;
    target.mLinearFriend = null;
    target.mTranslucentView = null;
    target.mSearchIvDelete = null;
    target.mLinearlayoutTitle = null;
    target.mTextview = null;
    target.mAllEmpty = null;
  }
}
