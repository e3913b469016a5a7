/*
 * Lists metro lines in a RecyclerView with one selection tracked by position. The selected row
 * shows its underline and the tabSelected colour, and all other rows show deep gray text.
 */
package com.dorsarex.sevendoor.publish.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;
import com.dorsarex.sevendoor.publish.entity.LineEntity;

import java.util.List;

public class StationLineListAdapter extends CommonRecyclerAdapter<LineEntity> {

    /**
     * -1 means nothing is selected. getSelectId and getSelectName call getItem at this position,
     * so a valid position must be set first.
     */
    private int selectPos = -1;

    public StationLineListAdapter(Context context, List<LineEntity> dataSource) {
        super(context, dataSource);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, LineEntity data, int position) {
        TextView textView = holder.get(R.id.text);
        View lineView = holder.get(R.id.line);
        if (selectPos == position) {
            lineView.setVisibility(View.VISIBLE);
            textView.setTextColor(getContext().getResources().getColor(R.color.tabSelected));
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so the row's layout does not
            // shift when the selection moves.
            lineView.setVisibility(View.INVISIBLE);
            textView.setTextColor(getContext().getResources().getColor(R.color.deep_gray));
        }
        textView.setText(data.getLine_name());
    }

    public int getSelectPos() {
        return selectPos;
    }

    public String getSelectId() {
        return getItem(getSelectPos()).getLine_id();
    }

    public String getSelectName() {
        return getItem(getSelectPos()).getLine_name();
    }

    /**
     * Rebinds every row, so the old selection loses its underline and the new one gains it.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        // Uses the same list_item_address layout as StationListAdapter.
        return R.layout.list_item_address;
    }
}
