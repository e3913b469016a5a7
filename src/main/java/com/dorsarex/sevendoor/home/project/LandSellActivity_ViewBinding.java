/*
 * Connects the activity's view fields to views in its layout and later clears them. Each field is
 * looked up by its resource id under a root view and cast to its declared type. unbind nulls all
 * the same fields and may run only once per instance.
 */
package com.dorsarex.sevendoor.home.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class LandSellActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null once unbind has run.
     */
    private LandSellActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the layout must already be set, as
     * onCreate does with setContentView before ButterKnife.bind.
     */
    public LandSellActivity_ViewBinding(LandSellActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an exception naming the field when the id is missing or the view has
     * another type. The quoted field text only feeds that error message.
     */
    public LandSellActivity_ViewBinding(LandSellActivity target, View source) {
        this.target = target;

        target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
        target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", TextView.class);
        target.mNewsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'mNewsInfoReturn'", ImageView.class);
        target.mImageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'mImageRight'", ImageView.class);
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mTvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'mTvAdress'", TextView.class);
        target.mTextAdress = Utils.findRequiredViewAsType(source, R.id.text_adress, "field 'mTextAdress'", TextView.class);
        target.mLinearAdress = Utils.findRequiredViewAsType(source, R.id.linear_adress, "field 'mLinearAdress'", LinearLayout.class);
        target.mEditAdressInfo = Utils.findRequiredViewAsType(source, R.id.edit_adress_info, "field 'mEditAdressInfo'", EditText.class);
        target.mLinearAdressInfo = Utils.findRequiredViewAsType(source, R.id.linear_adress_info, "field 'mLinearAdressInfo'", LinearLayout.class);
        target.mTextLandType = Utils.findRequiredViewAsType(source, R.id.text_land_type, "field 'mTextLandType'", TextView.class);
        target.mLinearLandType = Utils.findRequiredViewAsType(source, R.id.linear_land_type, "field 'mLinearLandType'", LinearLayout.class);
        target.mEditContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'mEditContact'", EditText.class);
        target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
        target.mEditIntroduce = Utils.findRequiredViewAsType(source, R.id.edit_introduce, "field 'mEditIntroduce'", EditText.class);
        target.mLinearImage = Utils.findRequiredViewAsType(source, R.id.linear_image, "field 'mLinearImage'", LinearLayout.class);
        target.mTextSure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'mTextSure'", TextView.class);
        target.mEditSquare = Utils.findRequiredViewAsType(source, R.id.edit_square, "field 'mEditSquare'", EditText.class);
        target.mEditCapital = Utils.findRequiredViewAsType(source, R.id.edit_capital, "field 'mEditCapital'", EditText.class);
    }

    @Override
    public void unbind() {
        // Copies the target before clearing the reference so its fields can still be nulled. A
        // second call finds target null and throws.
        LandSellActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the activity from holding the bound views after
        // unbinding.
        target.recylerView = null;
        target.mMainTitle = null;
        target.mNewsInfoReturn = null;
        target.mImageRight = null;
        target.mRlTitle = null;
        target.mTvAdress = null;
        target.mTextAdress = null;
        target.mLinearAdress = null;
        target.mEditAdressInfo = null;
        target.mLinearAdressInfo = null;
        target.mTextLandType = null;
        target.mLinearLandType = null;
        target.mEditContact = null;
        target.mEditMobile = null;
        target.mEditIntroduce = null;
        target.mLinearImage = null;
        target.mTextSure = null;
        target.mEditSquare = null;
        target.mEditCapital = null;
    }
}
