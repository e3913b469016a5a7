/*
 * Connects the views of one inflated layout to fields of a PanXiangqingInfo instance, wires four
 * of them to its click methods, and undoes all of it on request. The constructor looks up every id
 * under a root view, casts each view to the field's declared type and assigns it. Four clickable
 * views are also kept in this object's own fields and given listeners that call jubao, zan, pinLun
 * and send on the target. unbind reverses this: it drops the target reference, nulls each field it
 * set and clears the four listeners. The bindings must be made before the target reads its view
 * fields, and unbind may run only once per binding object.
 */
package com.dorsarex.sevendoor.houses.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.view.CircleIndicator;
import com.dorsarex.sevendoor.findnew.uiutile.AlphaTitleScrollView;
import com.dorsarex.sevendoor.findnew.uiutile.FindNewImageCycle;
import com.dorsarex.sevendoor.view.CustomGridView;
import com.dorsarex.sevendoor.view.NoScrollListview;

/**
 * Implements Unbinder so the owner can hold this one object and release every view reference with
 * a single unbind call; each instance serves exactly one target.
 */
public class PanXiangqingInfo_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null value here to detect a repeated
     * call.
     */
    private PanXiangqingInfo target;

    /**
     * Raw references to the four views that carry click listeners. They are kept apart from the
     * target's fields because unbind nulls those fields before it clears the listeners.
     */
    private View viewLlPinglun;
    private View viewSend;
    private View viewHotLineTelephone;
    private View viewLlZan;

    /**
     * Binds against the target's whole window, using its decor view as the search root.
     */
    public PanXiangqingInfo_ViewBinding(PanXiangqingInfo target) {
        // Every required id must already exist under the decor view when this runs, so it belongs
        // after the target's content layout is in place; otherwise the first missing id throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs every lookup in order under the given root. The target is final because the
     * anonymous click listeners below capture it.
     */
    public PanXiangqingInfo_ViewBinding(final PanXiangqingInfo target, View source) {
        this.target = target;

        // Reused holder for each clickable view between its lookup, its cast and its listener
        // setup.
        View view;
        // Each findRequiredViewAsType finds the id under source and casts the view to the given
        // class, throwing IllegalStateException when the id is absent or the view has another
        // type; the quoted string only names the field in that message.
        target.loupanImg = Utils.findRequiredViewAsType(source, R.id.loupan_img, "field 'loupanImg'", ImageView.class);
        target.buttonTuijian = Utils.findRequiredViewAsType(source, R.id.button_tuijian, "field 'buttonTuijian'", Button.class);
        target.pan_back = Utils.findRequiredViewAsType(source, R.id.pan_back, "field 'pan_back'", ImageView.class);
        target.tv_huxing1 = Utils.findRequiredViewAsType(source, R.id.tv_huxing1, "field 'tv_huxing1'", TextView.class);
        target.tv_pan_value = Utils.findRequiredViewAsType(source, R.id.tv_pan_value, "field 'tv_pan_value'", TextView.class);
        // Field names and ids need not match: the view with id imageView11 is stored in mFenXiang,
        // so renaming an id in the layout means changing it here, not the field.
        target.mFenXiang = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'mFenXiang'", ImageView.class);
        target.housesName = Utils.findRequiredViewAsType(source, R.id.houses_name, "field 'housesName'", TextView.class);
        target.baozhengjin = Utils.findRequiredViewAsType(source, R.id.baozhengjin, "field 'baozhengjin'", TextView.class);
        target.returnPrice = Utils.findRequiredViewAsType(source, R.id.return_price, "field 'returnPrice'", TextView.class);
        target.visitMoney = Utils.findRequiredViewAsType(source, R.id.visit_money, "field 'visitMoney'", TextView.class);
        target.usp = Utils.findRequiredViewAsType(source, R.id.usp, "field 'usp'", TextView.class);
        target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
        target.goal = Utils.findRequiredViewAsType(source, R.id.goal, "field 'goal'", TextView.class);
        target.budget = Utils.findRequiredViewAsType(source, R.id.budget, "field 'budget'", TextView.class);
        target.vocation = Utils.findRequiredViewAsType(source, R.id.vocation, "field 'vocation'", TextView.class);
        target.workLocation = Utils.findRequiredViewAsType(source, R.id.work_location, "field 'workLocation'", TextView.class);
        // price1 takes the view whose id is price; the same id-versus-field split applies to
        // mCollect below, which takes imageView10.
        target.price1 = Utils.findRequiredViewAsType(source, R.id.price, "field 'price1'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.rateEvent = Utils.findRequiredViewAsType(source, R.id.rate_event, "field 'rateEvent'", TextView.class);
        target.mCollect = Utils.findRequiredViewAsType(source, R.id.imageView10, "field 'mCollect'", ImageView.class);
        // Clickable views use two steps: findRequiredView returns the plain View, and castView
        // checks its type and stores it in the typed field. The untouched View is kept for unbind.
        // The description names both the field and the method, so an error for a missing id points
        // at either one.
        view = Utils.findRequiredView(source, R.id.hot_line_telephone, "field 'mHotLineTelephone' and method 'jubao'");
        target.mHotLineTelephone = Utils.castView(view, R.id.hot_line_telephone, "field 'mHotLineTelephone'", TextView.class);
        // Saved so unbind can still clear this listener after it has nulled mHotLineTelephone.
        viewHotLineTelephone = view;
        // DebouncingOnClickListener calls doClick for a click and ignores any further click that
        // arrives before its reset runs on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Delegates straight to the target, so any behaviour for this view lives in jubao,
                // not here.
                target.jubao();
            }
        });
        target.mZan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'mZan'", ImageView.class);
        target.mZanshu = Utils.findRequiredViewAsType(source, R.id.zanshu, "field 'mZanshu'", TextView.class);
        // Same lookup, cast and save pattern as the hot line view. The LinearLayout with id ll_zan
        // gets the click, while mZan and mZanshu above are bound only as fields and get no
        // listener of their own.
        view = Utils.findRequiredView(source, R.id.ll_zan, "field 'mLlZan' and method 'zan'");
        target.mLlZan = Utils.castView(view, R.id.ll_zan, "field 'mLlZan'", LinearLayout.class);
        viewLlZan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A click anywhere on the ll_zan layout reaches zan, unless a child view consumes
                // the click first.
                target.zan();
            }
        });
        target.mPinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'mPinglun'", ImageView.class);
        target.mPinglunCount = Utils.findRequiredViewAsType(source, R.id.pinglun_count, "field 'mPinglunCount'", TextView.class);
        // The ll_pinglun layout, not the pinglun image or the count above it, is what triggers
        // pinLun.
        view = Utils.findRequiredView(source, R.id.ll_pinglun, "field 'mLlPinglun' and method 'pinLun'");
        target.mLlPinglun = Utils.castView(view, R.id.ll_pinglun, "field 'mLlPinglun'", LinearLayout.class);
        viewLlPinglun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pinLun();
            }
        });
        // Typed as NoScrollListview, so the layout must use that class at this id, or the cast
        // fails at bind time.
        target.mPinglunList = Utils.findRequiredViewAsType(source, R.id.pinglun_list, "field 'mPinglunList'", NoScrollListview.class);
        target.mViewid = Utils.findRequiredViewAsType(source, R.id.viewid, "field 'mViewid'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
        // send is wired only to the view with id send; mContent above gets no listener here.
        view = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'send'");
        target.mSend = Utils.castView(view, R.id.send, "field 'mSend'", TextView.class);
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Last of the four listeners. A new clickable binding needs its own saved View
                // field and a matching clear in unbind.
                target.send();
            }
        });
        // findRequiredView without a type performs no cast, so whatever view carries the comment
        // id is accepted. The same holds for view110, mImageshow1, mImageshow2 and the other plain
        // View bindings below.
        target.mComment = Utils.findRequiredView(source, R.id.comment, "field 'mComment'");
        target.localEvent = Utils.findRequiredViewAsType(source, R.id.local_event, "field 'localEvent'", TextView.class);
        target.canshuMore = Utils.findRequiredViewAsType(source, R.id.canshu_more, "field 'canshuMore'", ImageView.class);
        target.huxing_Image = Utils.findRequiredViewAsType(source, R.id.huxing_Image, "field 'huxing_Image'", ImageView.class);
        target.tv_huxing_name = Utils.findRequiredViewAsType(source, R.id.tv_huxing_name, "field 'tv_huxing_name'", TextView.class);
        target.tv_mianji = Utils.findRequiredViewAsType(source, R.id.tv_mianji, "field 'tv_mianji'", TextView.class);
        target.huxing_Image1 = Utils.findRequiredViewAsType(source, R.id.huxing_Image1, "field 'huxing_Image1'", ImageView.class);
        target.tv_huxing_name1 = Utils.findRequiredViewAsType(source, R.id.tv_huxing_name1, "field 'tv_huxing_name1'", TextView.class);
        target.tv_mianji1 = Utils.findRequiredViewAsType(source, R.id.tv_mianji1, "field 'tv_mianji1'", TextView.class);
        // Custom view types such as AlphaTitleScrollView, CustomGridView, FindNewImageCycle and
        // CircleIndicator are checked like platform ones: the layout element must be that class or
        // a subclass of it.
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", AlphaTitleScrollView.class);
        target.view110 = Utils.findRequiredView(source, R.id.view110, "field 'view110'");
        target.mHjuxing = Utils.findRequiredViewAsType(source, R.id.hjuxing, "field 'mHjuxing'", RelativeLayout.class);
        target.mImageshow1 = Utils.findRequiredView(source, R.id.imageshow1, "field 'mImageshow1'");
        target.mImageshow2 = Utils.findRequiredView(source, R.id.imageshow2, "field 'mImageshow2'");
        target.mZhulihuxing = Utils.findRequiredViewAsType(source, R.id.zhulihuxing, "field 'mZhulihuxing'", LinearLayout.class);
        target.mHousesName1 = Utils.findRequiredViewAsType(source, R.id.houses_name1, "field 'mHousesName1'", TextView.class);
        target.mShowLike = Utils.findRequiredViewAsType(source, R.id.show_like, "field 'mShowLike'", TextView.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
        target.mFangdai = Utils.findRequiredViewAsType(source, R.id.fangdai, "field 'mFangdai'", LinearLayout.class);
        target.mShuifei = Utils.findRequiredViewAsType(source, R.id.shuifei, "field 'mShuifei'", LinearLayout.class);
        target.mWenjianProjec = Utils.findRequiredViewAsType(source, R.id.wenjian_projec, "field 'mWenjianProjec'", ImageView.class);
        target.mWenjianCustom = Utils.findRequiredViewAsType(source, R.id.wenjian_custom, "field 'mWenjianCustom'", ImageView.class);
        target.mListVideo = Utils.findRequiredViewAsType(source, R.id.list_video, "field 'mListVideo'", GridView.class);
        target.mProject_document = Utils.findRequiredViewAsType(source, R.id.project_document, "field 'mProject_document'", LinearLayout.class);
        target.mLinear_video = Utils.findRequiredViewAsType(source, R.id.linear_video, "field 'mLinear_video'", LinearLayout.class);
        target.mFloorLabel = Utils.findRequiredViewAsType(source, R.id.floor_label, "field 'mFloorLabel'", CustomGridView.class);
        target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
        target.textView0 = Utils.findRequiredViewAsType(source, R.id.textView0, "field 'textView0'", TextView.class);
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.textView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textView24'", TextView.class);
        target.viewid2 = Utils.findRequiredViewAsType(source, R.id.viewid2, "field 'viewid2'", TextView.class);
        target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
        target.view121 = Utils.findRequiredView(source, R.id.view121, "field 'view121'");
        target.imageView180 = Utils.findRequiredViewAsType(source, R.id.imageView180, "field 'imageView180'", ImageView.class);
        target.textView250 = Utils.findRequiredViewAsType(source, R.id.textView250, "field 'textView250'", TextView.class);
        target.imageView181 = Utils.findRequiredViewAsType(source, R.id.imageView181, "field 'imageView181'", ImageView.class);
        target.textView251 = Utils.findRequiredViewAsType(source, R.id.textView251, "field 'textView251'", TextView.class);
        target.textView245 = Utils.findRequiredViewAsType(source, R.id.textView245, "field 'textView245'", TextView.class);
        target.view102 = Utils.findRequiredView(source, R.id.view102, "field 'view102'");
        target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
        target.linearZhibo = Utils.findRequiredViewAsType(source, R.id.linear_zhibo, "field 'linearZhibo'", LinearLayout.class);
        target.pagerImage = Utils.findRequiredViewAsType(source, R.id.pager_image, "field 'pagerImage'", FindNewImageCycle.class);
        target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", TextView.class);
        target.modifyParentView = Utils.findRequiredView(source, R.id.modify_parent_view, "field 'modifyParentView'");
        target.showTv = Utils.findRequiredViewAsType(source, R.id.show_tv, "field 'showTv'", TextView.class);
        target.tvMoneyCoompny = Utils.findRequiredViewAsType(source, R.id.tv_money_coompny, "field 'tvMoneyCoompny'", TextView.class);
        target.mTextNoLike = Utils.findRequiredViewAsType(source, R.id.text_no_like, "field 'mTextNoLike'", TextView.class);
        target.mTextNoPinglun = Utils.findRequiredViewAsType(source, R.id.text_no_pinglun, "field 'mTextNoPinglun'", TextView.class);
        target.moreLoupan = Utils.findRequiredViewAsType(source, R.id.more_loupan, "field 'moreLoupan'", ImageView.class);
        target.mMoreZanView = Utils.findRequiredView(source, R.id.more_zan_view, "field 'mMoreZanView'");
        target.mAllZanTv = Utils.findRequiredViewAsType(source, R.id.all_zan_tv, "field 'mAllZanTv'", TextView.class);
        // mMoreCommentView is bound to all_comment_view, whose name differs from the field's.
        target.mMoreCommentView = Utils.findRequiredView(source, R.id.all_comment_view, "field 'mMoreCommentView'");
        target.mMoreCommentTv = Utils.findRequiredViewAsType(source, R.id.all_comment_tv, "field 'mMoreCommentTv'", TextView.class);
        target.mLiveImg = Utils.findRequiredViewAsType(source, R.id.live_img, "field 'mLiveImg'", ImageView.class);
        target.mNetWorkErrorView = Utils.findRequiredView(source, R.id.network_error_view, "field 'mNetWorkErrorView'");
        target.plLinearlayout = Utils.findRequiredViewAsType(source, R.id.pl_linearlayout, "field 'plLinearlayout'", LinearLayout.class);
        target.llPanxiangqing = Utils.findRequiredViewAsType(source, R.id.ll_panxiangqing, "field 'llPanxiangqing'", LinearLayout.class);
        target.mTextData = Utils.findRequiredViewAsType(source, R.id.text_data, "field 'mTextData'", TextView.class);
        // Two ViewPager and CircleIndicator pairs are bound. The first uses vp_main_pager and
        // indicator, and the second uses vp_main_pager_text and indicator_text.
        target.mVpMainPager = Utils.findRequiredViewAsType(source, R.id.vp_main_pager, "field 'mVpMainPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
        target.mLinearVideodata = Utils.findRequiredViewAsType(source, R.id.linear_videodata, "field 'mLinearVideodata'", LinearLayout.class);
        target.mTextTextdata = Utils.findRequiredViewAsType(source, R.id.text_textdata, "field 'mTextTextdata'", TextView.class);
        target.mVpMainPagerText = Utils.findRequiredViewAsType(source, R.id.vp_main_pager_text, "field 'mVpMainPagerText'", ViewPager.class);
        target.mIndicatorText = Utils.findRequiredViewAsType(source, R.id.indicator_text, "field 'mIndicatorText'", CircleIndicator.class);
        target.mLinearTextdata = Utils.findRequiredViewAsType(source, R.id.linear_textdata, "field 'mLinearTextdata'", LinearLayout.class);
        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
        target.intentionAgent = Utils.findRequiredViewAsType(source, R.id.intention_agent, "field 'intentionAgent'", LinearLayout.class);
        target.intentionCustomer = Utils.findRequiredViewAsType(source, R.id.intention_customer, "field 'intentionCustomer'", LinearLayout.class);
        target.intentionAgentText = Utils.findRequiredViewAsType(source, R.id.intention_agent_text, "field 'intentionAgentText'", TextView.class);
        target.intentionCustomerText = Utils.findRequiredViewAsType(source, R.id.intention_customer_text, "field 'intentionCustomerText'", TextView.class);
        target.mIntention = Utils.findRequiredViewAsType(source, R.id.intention, "field 'mIntention'", LinearLayout.class);
        target.mIntention_line = Utils.findRequiredViewAsType(source, R.id.intention_line, "field 'mIntention_line'", TextView.class);
        target.mListHouseAct = Utils.findRequiredViewAsType(source, R.id.list_house_act, "field 'mListHouseAct'", ListView.class);
        target.mLinearHouseact = Utils.findRequiredViewAsType(source, R.id.linear_houseact, "field 'mLinearHouseact'", LinearLayout.class);
        target.mHouseInfoTime = Utils.findRequiredViewAsType(source, R.id.house_info_time, "field 'mHouseInfoTime'", TextView.class);
        target.mHouseInfoYears = Utils.findRequiredViewAsType(source, R.id.house_info_years, "field 'mHouseInfoYears'", TextView.class);
        target.mHouseInfoBuilder = Utils.findRequiredViewAsType(source, R.id.house_info_builder, "field 'mHouseInfoBuilder'", TextView.class);
        target.mHouseInfoSale = Utils.findRequiredViewAsType(source, R.id.house_info_sale, "field 'mHouseInfoSale'", TextView.class);
        target.mHouseInfoCars = Utils.findRequiredViewAsType(source, R.id.house_info_cars, "field 'mHouseInfoCars'", TextView.class);
        target.mLinearHouseinfoData = Utils.findRequiredViewAsType(source, R.id.linear_houseinfo_data, "field 'mLinearHouseinfoData'", LinearLayout.class);
        target.mLinearHouseactData = Utils.findRequiredViewAsType(source, R.id.linear_houseact_data, "field 'mLinearHouseactData'", LinearLayout.class);
        target.mLinearMapMore = Utils.findRequiredViewAsType(source, R.id.linear_map_more, "field 'mLinearMapMore'", LinearLayout.class);
        target.mLinearMap = Utils.findRequiredViewAsType(source, R.id.linear_map, "field 'mLinearMap'", LinearLayout.class);
        // TabLayout comes from the design support library and ViewPager from support v4, matching
        // the imports, so the layout must declare these same classes.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        // Lookups run top to bottom. If any one of them throws, the fields after it stay
        // unassigned, while listeners already set above stay attached to their views.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the old target stays reachable
        // for the nulling below.
        PanXiangqingInfo target = this.target;
        // A second call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so even if a later step throws, this binding counts as
        // spent.
        this.target = null;

        // One assignment for each field set in the constructor, in the same order. Adding or
        // removing a binding means editing both lists; otherwise a stale view reference survives
        // unbind.
        target.loupanImg = null;
        target.buttonTuijian = null;
        target.pan_back = null;
        target.tv_huxing1 = null;
        target.tv_pan_value = null;
        target.mFenXiang = null;
        target.housesName = null;
        target.baozhengjin = null;
        target.returnPrice = null;
        target.visitMoney = null;
        target.usp = null;
        target.age = null;
        target.goal = null;
        target.budget = null;
        target.vocation = null;
        target.workLocation = null;
        target.price1 = null;
        target.address = null;
        target.rateEvent = null;
        target.mCollect = null;
        target.mHotLineTelephone = null;
        target.mZan = null;
        target.mZanshu = null;
        target.mLlZan = null;
        target.mPinglun = null;
        target.mPinglunCount = null;
        target.mLlPinglun = null;
        target.mPinglunList = null;
        target.mViewid = null;
        target.mContent = null;
        target.mSend = null;
        target.mComment = null;
        target.localEvent = null;
        target.canshuMore = null;
        target.huxing_Image = null;
        target.tv_huxing_name = null;
        target.tv_mianji = null;
        target.huxing_Image1 = null;
        target.tv_huxing_name1 = null;
        target.tv_mianji1 = null;
        target.mScroll = null;
        target.view110 = null;
        target.mHjuxing = null;
        target.mImageshow1 = null;
        target.mImageshow2 = null;
        target.mZhulihuxing = null;
        target.mHousesName1 = null;
        target.mShowLike = null;
        target.mType = null;
        target.mFangdai = null;
        target.mShuifei = null;
        target.mWenjianProjec = null;
        target.mWenjianCustom = null;
        target.mListVideo = null;
        target.mProject_document = null;
        target.mLinear_video = null;
        target.mFloorLabel = null;
        target.textView22 = null;
        target.textView0 = null;
        target.view3 = null;
        target.textView24 = null;
        target.viewid2 = null;
        target.textView23 = null;
        target.view121 = null;
        target.imageView180 = null;
        target.textView250 = null;
        target.imageView181 = null;
        target.textView251 = null;
        target.textView245 = null;
        target.view102 = null;
        target.textView20 = null;
        target.linearZhibo = null;
        target.pagerImage = null;
        target.editTv = null;
        target.modifyParentView = null;
        target.showTv = null;
        target.tvMoneyCoompny = null;
        target.mTextNoLike = null;
        target.mTextNoPinglun = null;
        target.moreLoupan = null;
        target.mMoreZanView = null;
        target.mAllZanTv = null;
        target.mMoreCommentView = null;
        target.mMoreCommentTv = null;
        target.mLiveImg = null;
        target.mNetWorkErrorView = null;
        target.plLinearlayout = null;
        target.llPanxiangqing = null;
        target.mTextData = null;
        target.mVpMainPager = null;
        target.mIndicator = null;
        target.mLinearVideodata = null;
        target.mTextTextdata = null;
        target.mVpMainPagerText = null;
        target.mIndicatorText = null;
        target.mLinearTextdata = null;
        target.bannerImage = null;
        target.intentionAgent = null;
        target.intentionCustomer = null;
        target.intentionAgentText = null;
        target.intentionCustomerText = null;
        target.mIntention = null;
        target.mIntention_line = null;
        target.mListHouseAct = null;
        target.mLinearHouseact = null;
        target.mHouseInfoTime = null;
        target.mHouseInfoYears = null;
        target.mHouseInfoBuilder = null;
        target.mHouseInfoSale = null;
        target.mHouseInfoCars = null;
        target.mLinearHouseinfoData = null;
        target.mLinearHouseactData = null;
        target.mLinearMapMore = null;
        target.mLinearMap = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Listeners are detached through the saved raw views because the matching target fields
        // were nulled above. Clearing them stops each view from keeping the target alive through
        // its captured listener and stops late clicks from calling into it.
        viewHotLineTelephone.setOnClickListener(null);
        viewHotLineTelephone = null;
        viewLlZan.setOnClickListener(null);
        viewLlZan = null;
        viewLlPinglun.setOnClickListener(null);
        viewLlPinglun = null;
        // Each saved view is nulled right after its listener is cleared, so this object holds no
        // view once unbind ends.
        viewSend.setOnClickListener(null);
        viewSend = null;
    }
}
