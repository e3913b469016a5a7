/*
 * Connects the views of an inflated share popup layout to the fields of a PopHouseShare and later
 * clears them, under the ButterKnife Unbinder contract. The constructor looks up each id in the
 * given source view and assigns it to the target. unbind drops the reference to the target and
 * nulls every field the constructor set, so the popup no longer holds its views. Calling unbind a
 * second time throws.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class PopHouseShare_ViewBinding implements Unbinder {
    private PopHouseShare target;

    public PopHouseShare_ViewBinding(PopHouseShare target, View source) {
        this.target = target;

        // findRequiredView fails with an error naming the field when the id is missing from
        // source. The two plain views, mVCancle and sharePlatformLine, are fetched without a type
        // check. The rest are checked against the expected widget class, and a view of another
        // class fails at bind time.
        target.mVCancle = Utils.findRequiredView(source, R.id.v_cancle, "field 'mVCancle'");
        target.mRadioClient = Utils.findRequiredViewAsType(source, R.id.radio_client, "field 'mRadioClient'", RadioButton.class);
        target.mRadioBroker = Utils.findRequiredViewAsType(source, R.id.radio_broker, "field 'mRadioBroker'", RadioButton.class);
        target.mRadioChoose = Utils.findRequiredViewAsType(source, R.id.radio_choose, "field 'mRadioChoose'", RadioGroup.class);
        target.mTextCancle = Utils.findRequiredViewAsType(source, R.id.text_cancle, "field 'mTextCancle'", TextView.class);
        target.mShareFlatformGV = Utils.findRequiredViewAsType(source, R.id.share_platform_gv, "field 'mShareFlatformGV'", GridView.class);
        target.mShareFlatformGV2 = Utils.findRequiredViewAsType(source, R.id.share_platform_gv2, "field 'mShareFlatformGV2'", GridView.class);
        target.sharePlatformTv2 = Utils.findRequiredViewAsType(source, R.id.share_platform_tv2, "field 'sharePlatformTv2'", TextView.class);
        target.sharePlatformLine = Utils.findRequiredView(source, R.id.share_platform_line, "field 'sharePlatformLine'");
        target.sharePlatformTv = Utils.findRequiredViewAsType(source, R.id.share_platform_tv, "field 'sharePlatformTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PopHouseShare target = this.target;
        // Reading and clearing target first makes a second unbind throw instead of nulling fields
        // on an object that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVCancle = null;
        target.mRadioClient = null;
        target.mRadioBroker = null;
        target.mRadioChoose = null;
        target.mTextCancle = null;
        target.mShareFlatformGV = null;
        target.mShareFlatformGV2 = null;
        target.sharePlatformTv2 = null;
        target.sharePlatformLine = null;
        target.sharePlatformTv = null;
    }
}
