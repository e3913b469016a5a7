/*
 * Looks up JifenDuhActivity's views by id under a root view, assigns them to its fields and
 * connects the back and submit buttons to goBack and duiHuan; unbind reverses all of it. Each
 * lookup throws if the id is absent or the view has another type, so the activity's layout must
 * contain all nine ids. The two clicked views are held here so their listeners can be detached
 * later. unbind works once and throws on a second call.
 */
package com.dorsarex.severdoor.home.jifenshop;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class JifenDuhActivity_ViewBinding implements Unbinder {
  private JifenDuhActivity target;

  /**
   * Back-button view, kept so that unbind can clear its listener.
   */
  private View view2131299125;

  /**
   * Submit-button view, kept so that unbind can clear its listener.
   */
  private View view2131298774;

  public JifenDuhActivity_ViewBinding(JifenDuhActivity target) {
    // The root defaults to the window's decor view, so the activity must call setContentView
    // before binding, as its onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public JifenDuhActivity_ViewBinding(final JifenDuhActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_back, "field 'mBack' and method 'goBack'");
    target.mBack = Utils.castView(view, R.id.title_img_back, "field 'mBack'", ImageView.class);
    view2131299125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'mTitleRightImg'", TextView.class);
    // Fetched as a View so one reference serves both the cast field and the listener. The
    // debounced listener forwards to duiHuan, which starts submitExchange.
    view = Utils.findRequiredView(source, R.id.shop_duihuan, "field 'mShopDuihuan' and method 'duiHuan'");
    target.mShopDuihuan = Utils.castView(view, R.id.shop_duihuan, "field 'mShopDuihuan'", Button.class);
    view2131298774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.duiHuan();
      }
    });
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.detail_address_tv, "field 'mDetailAddressTv'", TextView.class);
    // The checkbox gets no listener here; the activity attaches its own in initViews.
    target.mUseAddressRbtn = Utils.findRequiredViewAsType(source, R.id.use_address_rb, "field 'mUseAddressRbtn'", CheckBox.class);
  }

  @Override
  public void unbind() {
    JifenDuhActivity target = this.target;
    // A repeated unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitleTv = null;
    target.mTitleRightImg = null;
    target.mShopDuihuan = null;
    target.mNameTv = null;
    target.mPhoneTv = null;
    target.mAddressTv = null;
    target.mDetailAddressTv = null;
    target.mUseAddressRbtn = null;

    // Detaching the listeners keeps late clicks from reaching a finished activity.
    view2131299125.setOnClickListener(null);
    view2131299125 = null;
    view2131298774.setOnClickListener(null);
    view2131298774 = null;
  }
}
