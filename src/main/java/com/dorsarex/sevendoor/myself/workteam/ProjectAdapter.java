/*
 * Binds each ProjectBean to a row, showing its houses_name and setting the checkbox from
 * isChecked.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;

import java.util.List;

public class ProjectAdapter extends CommonAdapter<ProjectBean> {
    public ProjectAdapter(Context mContext, List<ProjectBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    /**
     * setChecked runs on every bind, so the box shows the bean's isChecked value each time the row
     * is drawn.
     */
    @Override
    public void convert(ViewHolder holder, ProjectBean bean, int position) {
        ((TextView) holder.getView(R.id.tv_project_name)).setText(bean.getHouses_name());
        ((CheckBox) holder.getView(R.id.cb_box)).setChecked(bean.isChecked());
    }
}
