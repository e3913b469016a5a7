/*
 * Shows address entries as city names in a recycler list and keeps one selected row, drawn with a
 * visible underline and the selected color while every other row gets an invisible line and gray
 * text. Callers pick the row with setSelectPos, which redraws all rows, and then read that entry's
 * id or name back through getItem at the stored position.
 */
package com.dorsarex.sevendoor.publish.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;
import com.dorsarex.sevendoor.publish.entity.AddressEntity;

import java.util.List;

public class SubwayAddressListAdapter extends CommonRecyclerAdapter<AddressEntity> {

    public SubwayAddressListAdapter(Context context, List<AddressEntity> data) {
        super(context, data);
    }

    /**
     * -1 matches no row position, so every row draws unselected until setSelectPos is called.
     */
    private int selectPos = -1;

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, AddressEntity bean, int position) {
        TextView text = holder.get(R.id.text);
        View line = holder.get(R.id.line);
        if (selectPos == position){
            line.setVisibility(View.VISIBLE);
            text.setTextColor(getContext().getResources().getColor(R.color.tabSelected));
        }else {
            // INVISIBLE rather than GONE keeps the line's space, so a row has the same height
            // whether it is selected or not.
            line.setVisibility(View.INVISIBLE);
            text.setTextColor(getContext().getResources().getColor(R.color.deep_gray));
        }
        text.setText(bean.getCity_name());
    }

    public int getSelectPos() {
        return selectPos;
    }

    public int getSelectId() {
        return getItem(getSelectPos()).getCity_id();
    }

    public String getSelectName() {
        return getItem(getSelectPos()).getCity_name();
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Rebinding all rows also clears the highlight on the previously selected row.
        notifyDataSetChanged();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.list_item_address;
    }
}
