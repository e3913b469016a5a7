/*
 * Connects each @BindView field of ZhuangXiuActivity to the view with the matching id and later
 * clears those fields again. The constructors look each view up under a root view and cast it to
 * the field's type. unbind drops the target and sets every field back to null. The activity's view
 * fields are therefore usable only between construction and unbind, which is why openNumber's
 * reply checks tvNumber for null.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ZhuangXiuActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this doubles as the marker that the bindings are already cleared.
     */
    private ZhuangXiuActivity target;

    /**
     * Searches under the window's decor view, so the layout must already be set on the activity or
     * the lookups fail.
     */
    public ZhuangXiuActivity_ViewBinding(ZhuangXiuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup needs the id to exist under source and the view to match the field type;
     * otherwise ButterKnife throws with the description string, which names the field, and binding
     * stops there.
     */
    public ZhuangXiuActivity_ViewBinding(ZhuangXiuActivity target, View source) {
        this.target = target;

        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.newsInfoReturn = Utils.findRequiredViewAsType(source, R.id.news_info_return, "field 'newsInfoReturn'", ImageView.class);
        target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
        target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
        target.tvKehuType = Utils.findRequiredViewAsType(source, R.id.tv_kehu_type, "field 'tvKehuType'", TextView.class);
        target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
        target.tvRecommandTime = Utils.findRequiredViewAsType(source, R.id.tv_recommand_time, "field 'tvRecommandTime'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvBackUp = Utils.findRequiredViewAsType(source, R.id.tv_back_up, "field 'tvBackUp'", TextView.class);
        target.tvtousu = Utils.findRequiredViewAsType(source, R.id.tv_tou_su, "field 'tvtousu'", TextView.class);
        target.tvCuiBan = Utils.findRequiredViewAsType(source, R.id.tv_cui_ban, "field 'tvCuiBan'", TextView.class);
        // The three rows are bound as AutoLinearLayout, the type the activity uses to add status
        // rows and set click listeners.
        target.allStatus = Utils.findRequiredViewAsType(source, R.id.all_status, "field 'allStatus'", AutoLinearLayout.class);
        target.allMessage = Utils.findRequiredViewAsType(source, R.id.all_message, "field 'allMessage'", AutoLinearLayout.class);
        target.allPhone = Utils.findRequiredViewAsType(source, R.id.all_phone, "field 'allPhone'", AutoLinearLayout.class);
        target.tvBuildArea = Utils.findRequiredViewAsType(source, R.id.tv_build_area, "field 'tvBuildArea'", TextView.class);
        target.tvBuildMoney = Utils.findRequiredViewAsType(source, R.id.tv_build_money, "field 'tvBuildMoney'", TextView.class);
        target.tvBuildCompany = Utils.findRequiredViewAsType(source, R.id.tv_build_company, "field 'tvBuildCompany'", TextView.class);
    }

    @Override
    public void unbind() {
        ZhuangXiuActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets each field bound in the constructor, so the activity holds no view reference
        // after unbind.
        target.mainTitle = null;
        target.newsInfoReturn = null;
        target.imageRight = null;
        target.rlTitle = null;
        target.ivHeader = null;
        target.ivLevel = null;
        target.tvName = null;
        target.tvBuyerName = null;
        target.tvNumber = null;
        target.tvOpen = null;
        target.tvBuildName = null;
        target.tvKehuType = null;
        target.ivCall = null;
        target.tvRecommandTime = null;
        target.tvText = null;
        target.tvBackUp = null;
        target.tvtousu = null;
        target.tvCuiBan = null;
        target.allStatus = null;
        target.allMessage = null;
        target.allPhone = null;
        target.tvBuildArea = null;
        target.tvBuildMoney = null;
        target.tvBuildCompany = null;
    }
}
