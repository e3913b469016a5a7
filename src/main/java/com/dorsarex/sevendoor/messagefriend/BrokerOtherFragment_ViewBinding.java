/*
 * Connects the views of BrokerOtherFragment's layout to its fields, using the source view passed
 * in by the caller, usually the fragment's root view. Every lookup uses a findRequired call, so a
 * layout missing any of these ids fails with an exception naming the field instead of leaving a
 * null field. Most views are cast to the field's declared widget type: ImageView, TextView,
 * EditText, LinearLayout, RelativeLayout, FrameLayout, XListView or WebView. Four fields are kept
 * as plain View. unbind reverses the binding: it nulls every field and drops the stored target, so
 * the fragment keeps no references to views after its layout is gone. The binding object holds
 * exactly one fragment and cannot be rebound after unbind.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;
import com.tencent.smtt.sdk.WebView;

public class BrokerOtherFragment_ViewBinding implements Unbinder {
  private BrokerOtherFragment target;

  public BrokerOtherFragment_ViewBinding(BrokerOtherFragment target, View source) {
    // The target is stored so that unbind can later clear the same fragment's fields.
    this.target = target;

    // Header block: avatar, level image and name text.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // ivBackUp is an ImageView and etBackup an EditText, bound to the iv_back_up and et_backup
    // ids.
    target.ivBackUp = Utils.findRequiredViewAsType(source, R.id.iv_back_up, "field 'ivBackUp'", ImageView.class);
    target.etBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'etBackup'", EditText.class);
    // Message and Weibo sections: each has a count or label text and a LinearLayout container
    // (allMsg, allWb) grouping it.
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    target.llXiaoXi = Utils.findRequiredViewAsType(source, R.id.ll_xiao_xi, "field 'llXiaoXi'", LinearLayout.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.allMsg = Utils.findRequiredViewAsType(source, R.id.all_msg, "field 'allMsg'", LinearLayout.class);
    target.tvWb = Utils.findRequiredViewAsType(source, R.id.tv_wb, "field 'tvWb'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", TextView.class);
    target.allWb = Utils.findRequiredViewAsType(source, R.id.all_wb, "field 'allWb'", LinearLayout.class);
    // Count texts paired with their FrameLayout cards for buildings, second-hand and rental
    // houses, activity, customers, the hut section and work; tvInviteCode sits among them.
    target.tvBuildCount = Utils.findRequiredViewAsType(source, R.id.tv_build_count, "field 'tvBuildCount'", TextView.class);
    target.cvBuild = Utils.findRequiredViewAsType(source, R.id.cv_build, "field 'cvBuild'", FrameLayout.class);
    target.secondHouseCV = Utils.findRequiredViewAsType(source, R.id.second_house_cv, "field 'secondHouseCV'", FrameLayout.class);
    target.rentHouseCV = Utils.findRequiredViewAsType(source, R.id.rent_house_cv, "field 'rentHouseCV'", FrameLayout.class);
    target.tvActiveCount = Utils.findRequiredViewAsType(source, R.id.tv_active_count, "field 'tvActiveCount'", TextView.class);
    target.cvActive = Utils.findRequiredViewAsType(source, R.id.cv_active, "field 'cvActive'", FrameLayout.class);
    target.tvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'tvCustomerCount'", TextView.class);
    target.cvCustomer = Utils.findRequiredViewAsType(source, R.id.cv_customer, "field 'cvCustomer'", FrameLayout.class);
    target.tvHutCount = Utils.findRequiredViewAsType(source, R.id.tv_hut_count, "field 'tvHutCount'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.cvHut = Utils.findRequiredViewAsType(source, R.id.cv_hut, "field 'cvHut'", FrameLayout.class);
    target.tvWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_work_count, "field 'tvWorkCount'", TextView.class);
    target.cvWork = Utils.findRequiredViewAsType(source, R.id.cv_work, "field 'cvWork'", FrameLayout.class);
    target.llMessageAll = Utils.findRequiredViewAsType(source, R.id.ll_message_all, "field 'llMessageAll'", LinearLayout.class);
    // Two separate XListView fields are bound: lvList to lv_list and mXListView to
    // lv_list_company, so code must use the right field for each list.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", XListView.class);
    target.mSecondHouseCountTv = Utils.findRequiredViewAsType(source, R.id.second_house_count_tv, "field 'mSecondHouseCountTv'", TextView.class);
    target.mRentHouseCountTv = Utils.findRequiredViewAsType(source, R.id.rent_house_count_tv, "field 'mRentHouseCountTv'", TextView.class);
    // Title bar views: back image, title text, add-friends container and title background image.
    target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.llAddfriends = Utils.findRequiredViewAsType(source, R.id.ll_addfriends, "field 'llAddfriends'", LinearLayout.class);
    target.titleBg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'titleBg'", ImageView.class);
    target.mXListView = Utils.findRequiredViewAsType(source, R.id.lv_list_company, "field 'mXListView'", XListView.class);
    // These four are looked up with findRequiredView without a cast, so their fields are plain
    // View and callers may only use generic View methods.
    target.mSayHello = Utils.findRequiredView(source, R.id.say_hello, "field 'mSayHello'");
    target.mShadeRoot = Utils.findRequiredView(source, R.id.shade_root, "field 'mShadeRoot'");
    target.mItemRoot = Utils.findRequiredView(source, R.id.item_root, "field 'mItemRoot'");
    target.mEditMyselfView = Utils.findRequiredView(source, R.id.edit_myself, "field 'mEditMyselfView'");
    // VIP and shade views: mTextVipinfo, mShadeView, mRelaveInfo and mImageVip, each cast to the
    // type its field declares.
    target.mTextVipinfo = Utils.findRequiredViewAsType(source, R.id.text_vipinfo, "field 'mTextVipinfo'", TextView.class);
    target.mShadeView = Utils.findRequiredViewAsType(source, R.id.shade_view, "field 'mShadeView'", ImageView.class);
    target.mRelaveInfo = Utils.findRequiredViewAsType(source, R.id.relave_info, "field 'mRelaveInfo'", RelativeLayout.class);
    target.mImageVip = Utils.findRequiredViewAsType(source, R.id.image_vip, "field 'mImageVip'", ImageView.class);
    // Phone row, expiry text and message text.
    target.phoneLinear = Utils.findRequiredViewAsType(source, R.id.phone_linear, "field 'phoneLinear'", LinearLayout.class);
    target.textExpired = Utils.findRequiredViewAsType(source, R.id.text_expired, "field 'textExpired'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    // The web view is Tencent's com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so the
    // layout must declare that class for the cast to succeed.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'mWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    BrokerOtherFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. When a binding is added to the
    // constructor, a matching line must be added to this list, or the fragment keeps a reference
    // to a view from a destroyed layout.
    target.ivHeader = null;
    target.ivLevel = null;
    target.tvName = null;
    target.ivBackUp = null;
    target.etBackup = null;
    target.tvMsgCount = null;
    target.llXiaoXi = null;
    target.llCall = null;
    target.tvMsg = null;
    target.msg = null;
    target.allMsg = null;
    target.tvWb = null;
    target.wb = null;
    target.allWb = null;
    target.tvBuildCount = null;
    target.cvBuild = null;
    target.secondHouseCV = null;
    target.rentHouseCV = null;
    target.tvActiveCount = null;
    target.cvActive = null;
    target.tvCustomerCount = null;
    target.cvCustomer = null;
    target.tvHutCount = null;
    target.tvInviteCode = null;
    target.cvHut = null;
    target.tvWorkCount = null;
    target.cvWork = null;
    target.llMessageAll = null;
    target.lvList = null;
    target.mSecondHouseCountTv = null;
    target.mRentHouseCountTv = null;
    target.mTitleImgBack = null;
    target.mTextTitle = null;
    target.llAddfriends = null;
    target.titleBg = null;
    target.mXListView = null;
    target.mSayHello = null;
    target.mShadeRoot = null;
    target.mItemRoot = null;
    target.mEditMyselfView = null;
    target.mTextVipinfo = null;
    target.mShadeView = null;
    target.mRelaveInfo = null;
    target.mImageVip = null;
    target.phoneLinear = null;
    target.textExpired = null;
    target.messageTv = null;
    target.mWebview = null;
  }
}
