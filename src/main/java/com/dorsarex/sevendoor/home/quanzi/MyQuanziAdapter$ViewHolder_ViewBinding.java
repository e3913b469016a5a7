/*
 * Binds each view field of the group-list row holder to the view with the matching id inside the
 * row, and later clears those fields again. The constructor looks up every view at once. Unbind
 * may run only once per binding: its first call drops the holder reference, so any second call
 * fails.
 */
package com.dorsarex.sevendoor.home.quanzi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyQuanziAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyQuanziAdapter.ViewHolder target;

  public MyQuanziAdapter$ViewHolder_ViewBinding(MyQuanziAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view has another type; the
    // quoted text names the field in that error.
    target.mIvItemPortrait = Utils.findRequiredViewAsType(source, R.id.ivItemPortrait, "field 'mIvItemPortrait'", CircleImageView.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRank'", ImageView.class);
    target.mBrokername = Utils.findRequiredViewAsType(source, R.id.brokername, "field 'mBrokername'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mLinearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'mLinearLayout4'", LinearLayout.class);
    target.mtimeaa = Utils.findRequiredViewAsType(source, R.id.timeaa, "field 'mtimeaa'", TextView.class);
    target.quanzi_item_num = Utils.findRequiredViewAsType(source, R.id.quanzi_item_num, "field 'quanzi_item_num'", TextView.class);
    target.mQunzhu = Utils.findRequiredViewAsType(source, R.id.qunzhu, "field 'mQunzhu'", TextView.class);
  }

  @Override
  public void unbind() {
    MyQuanziAdapter.ViewHolder target = this.target;
    // A cleared binding has no holder left to reset, so a repeated unbind is reported rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItemPortrait = null;
    target.mRank = null;
    target.mBrokername = null;
    target.mTime = null;
    target.mLinearLayout4 = null;
    target.mtimeaa = null;
    target.quanzi_item_num = null;
    target.mQunzhu = null;
  }
}
