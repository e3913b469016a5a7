/*
 * Binds the view fields of FinanceBrokerActivity to the views in its layout and releases them on
 * unbind. The two-argument constructor looks up each id with Utils.findRequiredViewAsType, which
 * fails if a view is missing or of another type, so the layout must hold every id listed here.
 * unbind mirrors that list and sets each field back to null, so a field added to one method must
 * also be added to the other.
 */
package com.dorsarex.sevendoor.finance.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;
import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.AutoFrameLayout;

public class FinanceBrokerActivity_ViewBinding implements Unbinder {
    private FinanceBrokerActivity target;

    public FinanceBrokerActivity_ViewBinding(FinanceBrokerActivity target) {
        // Without an explicit root, the search covers the activity's whole window through its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    public FinanceBrokerActivity_ViewBinding(FinanceBrokerActivity target, View source) {
        // target is kept so that unbind can reach the same activity later.
        this.target = target;

        // Each call names its field in the message it passes, so a failed lookup reports which
        // field could not be bound.
        target.mTitleBg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'mTitleBg'", ImageView.class);
        target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
        target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
        // Each field type here must agree with the class of the view in the layout; a mismatch
        // fails when the bindings are made, not when the field is first used.
        target.mLlXiaoXi = Utils.findRequiredViewAsType(source, R.id.ll_xiao_xi, "field 'mLlXiaoXi'", LinearLayout.class);
        target.mLlCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'mLlCall'", LinearLayout.class);
        target.mPhoneLinear = Utils.findRequiredViewAsType(source, R.id.phone_linear, "field 'mPhoneLinear'", LinearLayout.class);
        target.mTextExpired = Utils.findRequiredViewAsType(source, R.id.text_expired, "field 'mTextExpired'", TextView.class);
        target.mRelavePhone = Utils.findRequiredViewAsType(source, R.id.relave_phone, "field 'mRelavePhone'", RelativeLayout.class);
        target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'mMessageTv'", TextView.class);
        target.mLlAddfriends = Utils.findRequiredViewAsType(source, R.id.ll_addfriends, "field 'mLlAddfriends'", LinearLayout.class);
        target.mSayHello = Utils.findRequiredViewAsType(source, R.id.say_hello, "field 'mSayHello'", LinearLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvBackUp = Utils.findRequiredViewAsType(source, R.id.iv_back_up, "field 'mIvBackUp'", ImageView.class);
        target.mImageVip = Utils.findRequiredViewAsType(source, R.id.image_vip, "field 'mImageVip'", ImageView.class);
        target.mEtBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'mEtBackup'", EditText.class);
        target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
        target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
        target.mRelaveInfo = Utils.findRequiredViewAsType(source, R.id.relave_info, "field 'mRelaveInfo'", RelativeLayout.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        target.mMsg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'mMsg'", TextView.class);
        target.mAllMsg = Utils.findRequiredViewAsType(source, R.id.all_msg, "field 'mAllMsg'", LinearLayout.class);
        target.mTvWb = Utils.findRequiredViewAsType(source, R.id.tv_wb, "field 'mTvWb'", TextView.class);
        target.mWb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'mWb'", TextView.class);
        target.mAllWb = Utils.findRequiredViewAsType(source, R.id.all_wb, "field 'mAllWb'", LinearLayout.class);
        target.mShadeView = Utils.findRequiredViewAsType(source, R.id.shade_view, "field 'mShadeView'", ImageView.class);
        target.mShadeRoot = Utils.findRequiredViewAsType(source, R.id.shade_root, "field 'mShadeRoot'", RelativeLayout.class);
        // lvList is bound to the app's own XListView class, so the layout must use that class at
        // this id, not a plain ListView.
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", XListView.class);
        // AutoFrameLayout comes from the com.zhy.autolayout library and must be the class the
        // layout uses for item_root.
        target.mItemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'mItemRoot'", AutoFrameLayout.class);
        // The web view is the com.tencent.smtt.sdk WebView, not android.webkit.WebView, and the
        // layout has to declare the same class.
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'mWebview'", WebView.class);
        target.mEditMyself = Utils.findRequiredViewAsType(source, R.id.edit_myself, "field 'mEditMyself'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FinanceBrokerActivity target = this.target;
        // Calling unbind a second time throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the activity reachable for the field resets after the stored
        // reference is dropped.
        this.target = null;

        // Setting the fields to null drops the activity's references to the views, one for each
        // field bound in the constructor.
        target.mTitleBg = null;
        target.mTitleImgBack = null;
        target.mTextTitle = null;
        target.mIvHeader = null;
        target.mIvLevel = null;
        target.mLlXiaoXi = null;
        target.mLlCall = null;
        target.mPhoneLinear = null;
        target.mTextExpired = null;
        target.mRelavePhone = null;
        target.mMessageTv = null;
        target.mLlAddfriends = null;
        target.mSayHello = null;
        target.mTvName = null;
        target.mIvBackUp = null;
        target.mImageVip = null;
        target.mEtBackup = null;
        target.mTvInviteCode = null;
        target.mTvMsgCount = null;
        target.mRelaveInfo = null;
        target.mTvMsg = null;
        target.mMsg = null;
        target.mAllMsg = null;
        target.mTvWb = null;
        target.mWb = null;
        target.mAllWb = null;
        target.mShadeView = null;
        target.mShadeRoot = null;
        target.lvList = null;
        target.mItemRoot = null;
        target.mWebview = null;
        target.mEditMyself = null;
    }
}
