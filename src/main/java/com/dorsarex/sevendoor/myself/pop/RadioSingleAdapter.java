/*
 * Shows a list of strings as checkbox rows where at most one row is checked. The checked row is
 * the one whose position equals the stored selection, and changing the selection refreshes every
 * row.
 */
package com.dorsarex.sevendoor.myself.pop;

import android.content.Context;
import android.widget.CheckBox;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;

import java.util.List;

public class RadioSingleAdapter extends CommonListAdapter<String> {
    public RadioSingleAdapter(Context context, List<String> listDatas) {
        super(context, listDatas, R.layout.list_item_radio_single);
    }
    /**
     * -1 means no row is selected, and it is the value SelectSCConditionPop passes to clear a
     * choice.
     */
    private int selectPos = -1;
    @Override
    protected void convert(ListViewHolder holder, String item) {
        CheckBox checkbox = (CheckBox) holder.getView(R.id.checkbox);
        checkbox.setText(item);
        if(holder.getPosition() == selectPos ){
            checkbox.setChecked(true);
        }else{
            checkbox.setChecked(false);
        }
    }

    /**
     * Redraws the whole list so the row that was checked before is unchecked in the same pass.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }


    public int getSelectPos() {
        return selectPos;
    }


    public String getSelectValue(){
        return getItem(selectPos);
    }
}
