/*
 * CommonAdapter subclass that binds each CustomerBean into a row with a checkbox, a name and a
 * phone number.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;

import java.util.List;

public class CoustomerAdapter extends CommonAdapter<CustomerBean> {
    public CoustomerAdapter(Context context, List<CustomerBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CustomerBean dataBean, int position) {
        CheckBox cb = (CheckBox) holder.getView(R.id.cb_box);
        cb.setChecked(dataBean.isChecked());
        TextView name = (TextView) holder.getView(R.id.tv_name);
        name.setText(dataBean.getName());
        TextView phone = (TextView) holder.getView(R.id.tv_phone);
        phone.setText(dataBean.getMobile());
    }
}
