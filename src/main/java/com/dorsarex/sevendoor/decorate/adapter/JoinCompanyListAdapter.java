/*
 * Lists companies the user can join, each with a name, an address, a check box and an audit badge.
 * A single selection is kept in selectPos, which starts at -1 for none. setSelectPos changes it
 * and redraws the list, so only that row shows a tick. The adapter sets no click handlers itself.
 */
package com.dorsarex.sevendoor.decorate.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.bean.CompanyEntity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;

import java.util.List;

/**
 * 加入公司列表
 */
public class JoinCompanyListAdapter extends CommonListAdapter<CompanyEntity> {
    private int selectPos = -1;
    public JoinCompanyListAdapter(Context context, List<CompanyEntity> list) {
        super(context, list, R.layout.d_list_item_join_company);
    }

    @Override
    protected void convert(ListViewHolder holder, CompanyEntity item) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        holder.setText(R.id.name_tv,item.getCompany_name());
        holder.setText(R.id.location_address,item.getAddress());

        // Each bind compares the holder's position with selectPos, so at most one row is ticked
        // and -1 ticks none.
        if(holder.getPosition() == selectPos){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }

        TextView identityView = (TextView) holder.getView(R.id.identity_tv);
        // pending shows the awaiting-company badge on green, and audited shows the agreed badge on
        // grey. Any other status, null included, clears both the text and the background so a
        // recycled row drops an old badge.
        if("pending".equals(item.getAudit_status())){
            identityView.setText("待公司同意");
            identityView.setBackgroundResource(R.drawable.green_samll_radio);
        }else if("audited".equals(item.getAudit_status())){
            identityView.setText("已同意");
            identityView.setBackgroundResource(R.drawable.gray_2dp_radio);
        }else {
            identityView.setText("");
            identityView.setBackground(null);
        }


    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    public int getSelectPos() {
        return selectPos;
    }
}
