/*
 * Fills each list row from a HouseBean: a checkbox mirroring the bean's checked flag, the house
 * name, a buyer count badge and a role tag whose background depends on the role name.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;

import java.util.List;

public class HouseAdapter extends CommonAdapter<HouseBean> {

    public HouseAdapter(Context context, List<HouseBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, HouseBean houseBean, int position) {
        boolean checked = houseBean.isChecked();
        CheckBox cbBox = (CheckBox) holder.getView(R.id.cb_box);
        // Set on every bind, so a recycled row never keeps the checked state of the house it
        // showed before.
        cbBox.setChecked(checked);
        TextView tvProjectName = (TextView) holder.getView(R.id.tv_project_name);
        tvProjectName.setText(houseBean.getHouses_name());
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        int buyer_count = houseBean.getBuyer_count();
        // Zero or negative counts hide the badge, and counts above 99 are capped: 150 shows "99+",
        // while 7 shows "7".
        if (buyer_count <= 0) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
        }
        if (buyer_count > 99) {
            tvNum.setText("99+");
        } else {
            tvNum.setText(String.valueOf(buyer_count));
        }
        houseBean.getBroker_role();
        String broker_role_name = houseBean.getBroker_role_name();
        TextView tvType = (TextView) holder.getView(R.id.tv_type);
        tvType.setText(broker_role_name);
        // Only the exact name "置业顾问" gets the gray shape; any other name, including null, gets the
        // green one.
        tvType.setBackgroundResource(TextUtils.equals(broker_role_name, "置业顾问") ? R.drawable.shape_gray_square : R.drawable.shape_green_square);
    }
}
