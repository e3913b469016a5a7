/*
 * Connects each view field of MyCicleActivity to its widget in a view tree, and later clears those
 * fields again. The one-argument constructor passes the activity's window decor view to the
 * two-argument constructor as the root to search. Each lookup goes through ButterKnife's
 * Utils.findRequiredView or findRequiredViewAsType. These throw when the id is absent or the view
 * has a different type, and the quoted field name appears in the error. unbind can succeed only
 * once per binding: it nulls target before clearing the fields, so a second call fails.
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

public class MyCicleActivity_ViewBinding implements Unbinder {
  private MyCicleActivity target;

  public MyCicleActivity_ViewBinding(MyCicleActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be set as its
    // content, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MyCicleActivity_ViewBinding(MyCicleActivity target, View source) {
    this.target = target;

    // This field and mTranslucentView are looked up without a target class, so any view type is
    // accepted for them.
    target.mViewTextTitle = Utils.findRequiredView(source, R.id.view_text_title, "field 'mViewTextTitle'");
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'mTextHint'", TextView.class);
    target.mRelaveSreach = Utils.findRequiredViewAsType(source, R.id.relave_sreach, "field 'mRelaveSreach'", RelativeLayout.class);
    target.mLlSreach = Utils.findRequiredViewAsType(source, R.id.ll_sreach, "field 'mLlSreach'", LinearLayout.class);
    target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", EditText.class);
    target.mSearchIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'mSearchIvDelete'", ImageView.class);
    target.mSearchBack = Utils.findRequiredViewAsType(source, R.id.search_back, "field 'mSearchBack'", TextView.class);
    target.mLinearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'mLinearSearch'", LinearLayout.class);
    target.mLvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mLvList'", ListView.class);
    target.mTextNo = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'mTextNo'", TextView.class);
    target.mAllEmpty = Utils.findRequiredViewAsType(source, R.id.all_empty, "field 'mAllEmpty'", AutoLinearLayout.class);
    target.mTranslucentView = Utils.findRequiredView(source, R.id.translucent_view, "field 'mTranslucentView'");
  }

  @Override
  public void unbind() {
    MyCicleActivity target = this.target;
    // Clearing target before touching the fields makes a repeated unbind throw here instead of
    // silently nulling fields again.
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
    target.mSearchIvDelete = null;
    target.mSearchBack = null;
    target.mLinearSearch = null;
    target.mLvList = null;
    target.mTextNo = null;
    target.mAllEmpty = null;
    target.mTranslucentView = null;
  }
}
