/*
 * Lists companies with a checkbox and checks only the row whose position equals selectPos, so at
 * most one company shows as chosen. Callers move the choice with setSelectPos, which redraws the
 * list, and read it back with getSelectPos.
 */
package com.dorsarex.sevendoor.finance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.finance.bean.FCompanyEntity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;

import java.util.List;

public class FJoinCompanyListAdapter extends CommonListAdapter<FCompanyEntity> {

    /**
     * -1 matches no position, so no row is checked until setSelectPos is called.
     */
    private int selectPos=-1;

    public FJoinCompanyListAdapter(Context context, List<FCompanyEntity> datas) {
        super(context, datas, R.layout.f_list_item_join_company);
    }

    @Override
    protected void convert(ListViewHolder holder, FCompanyEntity item) {
        CheckBox checkBox= (CheckBox) holder.getView(R.id.checkbox);
        holder.setText(R.id.name_tv,item.getCompany_name());
        if (holder.getPosition()==selectPos){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
        // The identity label is hidden for every row in this list.
        holder.getView(R.id.identity_tv).setVisibility(View.GONE);
    }

    public void setSelectPos(int selectPos){
        this.selectPos =selectPos;
        notifyDataSetChanged();
    }
    public int getSelectPos(){
        return selectPos;
    }
}
