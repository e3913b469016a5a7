/*
 * Looks up the views of the decoration-company details screen, stores them in the activity's
 * fields, and clears those fields on unbind. Both constructors do every lookup at once, so they
 * must run after the activity's layout is set. unbind may run only once, and after it every bound
 * field is null, so code running after teardown must not read them.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.NoScrollListview;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZhuangxiuDetailsInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, and a null value marks the bindings as already cleared.
     */
    private ZhuangxiuDetailsInfoActivity target;

    public ZhuangxiuDetailsInfoActivity_ViewBinding(ZhuangxiuDetailsInfoActivity target) {
        // The window's decor view is used as the root, so the search covers the whole content set
        // on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public ZhuangxiuDetailsInfoActivity_ViewBinding(ZhuangxiuDetailsInfoActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing from the layout or the view has
        // another class, naming the field from the quoted text. A layout change that drops or
        // retypes one of these views therefore fails here rather than later.
        target.mGoback = Utils.findRequiredViewAsType(source, R.id.goback, "field 'mGoback'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
        target.mImageView11 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'mImageView11'", ImageView.class);
        // The avatar is a CircleImageView from the hdodenhof library, so the field must be
        // declared with that type or a supertype.
        target.mThumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'mThumb'", CircleImageView.class);
        target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mCommission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'mCommission'", TextView.class);
        target.mTextVisitMoney = Utils.findRequiredViewAsType(source, R.id.text_visit_money, "field 'mTextVisitMoney'", TextView.class);
        target.mTextRecommendCount = Utils.findRequiredViewAsType(source, R.id.text_recommend_count, "field 'mTextRecommendCount'", TextView.class);
        target.mTextFinishCommission = Utils.findRequiredViewAsType(source, R.id.text_finish_commission, "field 'mTextFinishCommission'", TextView.class);
        target.mLlJianjie = Utils.findRequiredViewAsType(source, R.id.ll_jianjie, "field 'mLlJianjie'", LinearLayout.class);
        target.mGongshang = Utils.findRequiredViewAsType(source, R.id.gongshang, "field 'mGongshang'", LinearLayout.class);
        target.mZhengshu = Utils.findRequiredViewAsType(source, R.id.zhengshu, "field 'mZhengshu'", LinearLayout.class);
        // The plan list is bound as the project's NoScrollListview class.
        target.mFangan = Utils.findRequiredViewAsType(source, R.id.fangan, "field 'mFangan'", NoScrollListview.class);
        target.mSejifangan = Utils.findRequiredViewAsType(source, R.id.sejifangan, "field 'mSejifangan'", LinearLayout.class);
        target.mBtnTuijian = Utils.findRequiredViewAsType(source, R.id.btn_tuijian, "field 'mBtnTuijian'", Button.class);
        target.mTextRule = Utils.findRequiredViewAsType(source, R.id.text_rule, "field 'mTextRule'", TextView.class);
        target.moreZhuangxiu = Utils.findRequiredViewAsType(source, R.id.more_zhuangxiu, "field 'moreZhuangxiu'", ImageView.class);
        // This lookup and the ones for decorate_btn_layout and edit_btn use findRequiredView,
        // which returns a plain View with no class check. Any view class in the layout passes.
        target.mBgTitleLayout = Utils.findRequiredView(source, R.id.bg_layout, "field 'mBgTitleLayout'");
        // The field and id names differ here: the verification status text comes from identity_tv.
        target.mVerifyStatusTv = Utils.findRequiredViewAsType(source, R.id.identity_tv, "field 'mVerifyStatusTv'", TextView.class);
        target.mDecorateBtnLayout = Utils.findRequiredView(source, R.id.decorate_btn_layout, "field 'mDecorateBtnLayout'");
        target.mEditView = Utils.findRequiredView(source, R.id.edit_btn, "field 'mEditView'");
        target.mOnlineView = Utils.findRequiredViewAsType(source, R.id.online_btn, "field 'mOnlineView'", Button.class);
    }

    @Override
    public void unbind() {
        ZhuangxiuDetailsInfoActivity target = this.target;
        // A second unbind is rejected with an exception instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is dropped before the fields, so any later unbind call fails at
        // the null check above.
        this.target = null;

        target.mGoback = null;
        target.mTvTitle = null;
        target.mIvCollection = null;
        target.mImageView11 = null;
        target.mThumb = null;
        target.mCompanyName = null;
        target.mAddress = null;
        target.mCommission = null;
        target.mTextVisitMoney = null;
        target.mTextRecommendCount = null;
        target.mTextFinishCommission = null;
        target.mLlJianjie = null;
        target.mGongshang = null;
        target.mZhengshu = null;
        target.mFangan = null;
        target.mSejifangan = null;
        target.mBtnTuijian = null;
        target.mTextRule = null;
        target.moreZhuangxiu = null;
        target.mBgTitleLayout = null;
        target.mVerifyStatusTv = null;
        target.mDecorateBtnLayout = null;
        target.mEditView = null;
        target.mOnlineView = null;
    }
}
