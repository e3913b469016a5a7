/*
 * Fills customer rows through the shared CommonAdapter base, which calls convert for each item
 * with a holder for the given layout. That layout must contain cb_box, tv_name and tv_phone, which
 * receive the item's checked flag, name and mobile number.
 */
package com.dorsarex.sevendoor.finance.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.finance.bean.FCustomerBean;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;

import java.util.List;

public class FCoustomerAdapter extends CommonAdapter<FCustomerBean.DataBean> {

    public FCoustomerAdapter(Context context, List<FCustomerBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, FCustomerBean.DataBean dataBean, int position) {
        CheckBox viewById = holder.getView(R.id.cb_box);
        // The checkbox follows the data flag on every bind, so a reused row shows the current
        // item's state.
        viewById.setChecked(dataBean.isChecked());
        TextView textById = holder.getView(R.id.tv_name);
        textById.setText(dataBean.getName());
        TextView textById1 = holder.getView(R.id.tv_phone);
        textById1.setText(dataBean.getMobile());
    }
}
