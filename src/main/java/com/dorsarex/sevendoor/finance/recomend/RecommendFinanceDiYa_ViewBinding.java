/*
 * Binds the activity's view fields for ButterKnife, which finds this class by its name when the
 * activity calls ButterKnife.bind. The constructor looks up each view id in the source view and
 * stores the result in the matching package-visible field. A view that is missing or of the wrong
 * type makes the lookup throw, using the field description in the error. unbind sets every field
 * back to null and can succeed only once.
 */
package com.dorsarex.sevendoor.finance.recomend;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.view.NoScrollListview;
import com.zhy.autolayout.AutoLinearLayout;

public class RecommendFinanceDiYa_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks bindings that were already cleared.
     */
    private RecommendFinanceDiYa target;

    public RecommendFinanceDiYa_ViewBinding(RecommendFinanceDiYa target) {
        // The window's decor view is used as the root, so every view in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public RecommendFinanceDiYa_ViewBinding(RecommendFinanceDiYa target, View source) {
        this.target = target;

        // This field is declared as a plain View, so the untyped lookup is enough and no cast is
        // checked.
        target.mViewTextTitle = Utils.findRequiredView(source, R.id.view_text_title, "field 'mViewTextTitle'");
        // The typed lookup checks the found view against the given class, and the quoted
        // description names the field if the lookup fails.
        target.mTitleImgBack = Utils.findRequiredViewAsType(source, R.id.title_img_back, "field 'mTitleImgBack'", ImageView.class);
        target.mTextBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'mTextBack'", TextView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
        target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
        target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
        target.mViewTextTitleBg = Utils.findRequiredViewAsType(source, R.id.view_text_title_bg, "field 'mViewTextTitleBg'", LinearLayout.class);
        target.mRadioSelf = Utils.findRequiredViewAsType(source, R.id.radio_self, "field 'mRadioSelf'", RadioButton.class);
        target.mRadioAdviser = Utils.findRequiredViewAsType(source, R.id.radio_adviser, "field 'mRadioAdviser'", RadioButton.class);
        target.mRgVisitType = Utils.findRequiredViewAsType(source, R.id.rg_visit_type, "field 'mRgVisitType'", RadioGroup.class);
        target.mTextChooseTime = Utils.findRequiredViewAsType(source, R.id.text_choose_time, "field 'mTextChooseTime'", TextView.class);
        // The choose-time row must be an AutoLinearLayout, because the activity toggles its
        // visibility based on visit_type.
        target.mLinearChooseTime = Utils.findRequiredViewAsType(source, R.id.linear_choose_time, "field 'mLinearChooseTime'", AutoLinearLayout.class);
        target.mButtonTongxl = Utils.findRequiredViewAsType(source, R.id.button_tongxl, "field 'mButtonTongxl'", Button.class);
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
        target.mRadioMan = Utils.findRequiredViewAsType(source, R.id.radio_man, "field 'mRadioMan'", RadioButton.class);
        target.mRadioWoman = Utils.findRequiredViewAsType(source, R.id.radio_woman, "field 'mRadioWoman'", RadioButton.class);
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
        target.mRadioPhoneOpen = Utils.findRequiredViewAsType(source, R.id.radio_phone_open, "field 'mRadioPhoneOpen'", RadioButton.class);
        target.mRadioPhoneClose = Utils.findRequiredViewAsType(source, R.id.radio_phone_close, "field 'mRadioPhoneClose'", RadioButton.class);
        target.mRadioPhoneType = Utils.findRequiredViewAsType(source, R.id.radio_phone_type, "field 'mRadioPhoneType'", RadioGroup.class);
        target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'mEditMoney'", EditText.class);
        target.mTextLatestTime = Utils.findRequiredViewAsType(source, R.id.text_latest_time, "field 'mTextLatestTime'", TextView.class);
        // The consultant list must be a NoScrollListview, since the activity sets its adapter and
        // item-click listener.
        target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", NoScrollListview.class);
        target.mBtnRecomend = Utils.findRequiredViewAsType(source, R.id.btn_recomend, "field 'mBtnRecomend'", Button.class);
        target.mRadioSex = Utils.findRequiredViewAsType(source, R.id.radio_sex, "field 'mRadioSex'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        RecommendFinanceDiYa target = this.target;
        // A second call to unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so any later unbind call
        // throws.
        this.target = null;

        // Setting every bound field to null releases the activity's references to its views.
        target.mViewTextTitle = null;
        target.mTitleImgBack = null;
        target.mTextBack = null;
        target.mTextTitle = null;
        target.mTextRight = null;
        target.mImageRight = null;
        target.mLinearTitle = null;
        target.mViewTextTitleBg = null;
        target.mRadioSelf = null;
        target.mRadioAdviser = null;
        target.mRgVisitType = null;
        target.mTextChooseTime = null;
        target.mLinearChooseTime = null;
        target.mButtonTongxl = null;
        target.mEditName = null;
        target.mRadioMan = null;
        target.mRadioWoman = null;
        target.mEditPhone = null;
        target.mRadioPhoneOpen = null;
        target.mRadioPhoneClose = null;
        target.mRadioPhoneType = null;
        target.mEditMoney = null;
        target.mTextLatestTime = null;
        target.mListview = null;
        target.mBtnRecomend = null;
        target.mRadioSex = null;
    }
}
