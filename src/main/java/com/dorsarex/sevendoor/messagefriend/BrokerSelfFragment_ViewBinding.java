/*
 * Connects the broker fragment's view fields to views inside a given root view, and later
 * disconnects them. The constructor searches source for each layout id and stores the result on
 * the matching field of target, checking the view's class where the field has one. unbind then
 * nulls every one of those fields. The binding keeps target only between these two calls, and
 * unbind may run just once, because a null target marks the binding as cleared.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.XListView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Implements Butter Knife's Unbinder, so the owner can hold it only as an Unbinder and release all
 * fields through that one call.
 */
public class BrokerSelfFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind and null afterwards, which is how unbind detects a
     * repeated call.
     */
    private BrokerSelfFragment target;

    /**
     * Each lookup throws if its id is absent from source or the view has an incompatible class.
     * Lookups run in order, so a failure leaves the fields before it already assigned on target.
     */
    public BrokerSelfFragment_ViewBinding(BrokerSelfFragment target, View source) {
        this.target = target;

        // The string argument only names the field in the exception message when this lookup
        // fails.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
        target.tvWbCount = Utils.findRequiredViewAsType(source, R.id.tv_wb_count, "field 'tvWbCount'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
        // vMsg and vWb are declared as plain View, so they use findRequiredView with no class
        // check.
        target.vMsg = Utils.findRequiredView(source, R.id.v_msg, "field 'vMsg'");
        target.allMsg = Utils.findRequiredViewAsType(source, R.id.all_msg, "field 'allMsg'", AutoLinearLayout.class);
        target.tvWb = Utils.findRequiredViewAsType(source, R.id.tv_wb, "field 'tvWb'", TextView.class);
        target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", TextView.class);
        target.vWb = Utils.findRequiredView(source, R.id.v_wb, "field 'vWb'");
        target.allWb = Utils.findRequiredViewAsType(source, R.id.all_wb, "field 'allWb'", AutoLinearLayout.class);
        target.tvBuildCount = Utils.findRequiredViewAsType(source, R.id.tv_build_count, "field 'tvBuildCount'", TextView.class);
        // The cv* fields and the two house CV fields need a FrameLayout, or a subclass of it, at
        // their ids, or the lookup throws.
        target.cvBuild = Utils.findRequiredViewAsType(source, R.id.cv_build, "field 'cvBuild'", FrameLayout.class);
        target.tvActiveCount = Utils.findRequiredViewAsType(source, R.id.tv_active_count, "field 'tvActiveCount'", TextView.class);
        target.cvActive = Utils.findRequiredViewAsType(source, R.id.cv_active, "field 'cvActive'", FrameLayout.class);
        target.tvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'tvCustomerCount'", TextView.class);
        target.cvCustomer = Utils.findRequiredViewAsType(source, R.id.cv_customer, "field 'cvCustomer'", FrameLayout.class);
        target.tvHutCount = Utils.findRequiredViewAsType(source, R.id.tv_hut_count, "field 'tvHutCount'", TextView.class);
        target.cvHut = Utils.findRequiredViewAsType(source, R.id.cv_hut, "field 'cvHut'", FrameLayout.class);
        target.secondHouseCV = Utils.findRequiredViewAsType(source, R.id.second_house_cv, "field 'secondHouseCV'", FrameLayout.class);
        target.rentHouseCV = Utils.findRequiredViewAsType(source, R.id.rent_house_cv, "field 'rentHouseCV'", FrameLayout.class);
        target.tvWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_work_count, "field 'tvWorkCount'", TextView.class);
        target.cvWork = Utils.findRequiredViewAsType(source, R.id.cv_work, "field 'cvWork'", FrameLayout.class);
        target.llMessageAll = Utils.findRequiredViewAsType(source, R.id.ll_message_all, "field 'llMessageAll'", AutoLinearLayout.class);
        // lvList must be the app's XListView or a subclass, not a plain ListView.
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", XListView.class);
        target.mLineatInfo = Utils.findRequiredViewAsType(source, R.id.lineat_info, "field 'mLineatInfo'", AutoLinearLayout.class);
        target.mTextAddfriend = Utils.findRequiredViewAsType(source, R.id.text_addfriend, "field 'mTextAddfriend'", TextView.class);
        target.mSecondHouseCountTv = Utils.findRequiredViewAsType(source, R.id.second_house_count_tv, "field 'mSecondHouseCountTv'", TextView.class);
        target.mRentHouseCountTv = Utils.findRequiredViewAsType(source, R.id.rent_house_count_tv, "field 'mRentHouseCountTv'", TextView.class);
        target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
        target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
        // Any field added to the fragment needs a lookup here and a matching null in unbind.
        target.linearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'linearTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local so the field can be cleared before the per-view fields are
        // nulled.
        BrokerSelfFragment target = this.target;
        // A second unbind on the same binding throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field leaves the fragment with no references to this view hierarchy, so
        // fragment code that uses these fields afterwards sees null.
        target.ivHeader = null;
        target.ivLevel = null;
        target.tvName = null;
        target.tvInviteCode = null;
        target.tvMsgCount = null;
        target.tvWbCount = null;
        target.tvMsg = null;
        target.msg = null;
        target.vMsg = null;
        target.allMsg = null;
        target.tvWb = null;
        target.wb = null;
        target.vWb = null;
        target.allWb = null;
        target.tvBuildCount = null;
        target.cvBuild = null;
        target.tvActiveCount = null;
        target.cvActive = null;
        target.tvCustomerCount = null;
        target.cvCustomer = null;
        target.tvHutCount = null;
        target.cvHut = null;
        target.secondHouseCV = null;
        target.rentHouseCV = null;
        target.tvWorkCount = null;
        target.cvWork = null;
        target.llMessageAll = null;
        target.lvList = null;
        target.mLineatInfo = null;
        target.mTextAddfriend = null;
        target.mSecondHouseCountTv = null;
        target.mRentHouseCountTv = null;
        target.mTitleImgBack = null;
        target.mTextBack = null;
        target.mTextTitle = null;
        target.mTextRight = null;
        target.linearTitle = null;
    }
}
