/*
 * Highlights one chosen address row and exposes that entry's id and name. selectPos holds the
 * chosen index, and -1 means no row is chosen. setSelectPos rebinds every row, which clears the
 * previous highlight.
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

public class AddressListAdapter extends CommonRecyclerAdapter<AddressEntity> {

    private int selectPos = -1;

    public AddressListAdapter(Context context, List<AddressEntity> list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.list_item_address;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, AddressEntity value, int position) {
        TextView textView = (TextView) holder.get(R.id.text);
        View view = holder.get(R.id.line);

        // The chosen row shows its underline and the selected colour. Other rows hide the line
        // with INVISIBLE, which keeps its space so rows don't shift.
        if (selectPos == position) {
            view.setVisibility(View.VISIBLE);
            textView.setTextColor(getContext().getResources().getColor(R.color.tabSelected));
        } else {
            view.setVisibility(View.INVISIBLE);
            textView.setTextColor(getContext().getResources().getColor(R.color.deep_gray));
        }

        textView.setText(value.getName());
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Reads the item at selectPos, so a row must have been chosen first.
     */
    public int getSelectId() {
        return getItem(getSelectPos()).getId();
    }

    public String getSelectName() {
        return getItem(getSelectPos()).getName();
    }

    public void setSelectPos(int pos) {
        selectPos = pos;
        notifyDataSetChanged();
    }
}
