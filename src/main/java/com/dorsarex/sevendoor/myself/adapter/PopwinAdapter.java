/*
 * Draws selectable location entries for a popup in one of two styles chosen by type, and reports
 * taps to the caller by position. With type 1, a marker view shows the checked entries and rows
 * get vertical padding. With any other type, checked entries are drawn as filled chips with white
 * text, and unchecked ones get the alternate background and grey text. The adapter only reads
 * isChecked; changing the selection and refreshing the list is left to the OnClickListener the
 * caller supplies.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.LocationCitySuccessEntity;
import com.dorsarex.sevendoor.commonality.utils.DpUtils;
import com.dorsarex.sevendoor.myself.viewholder.PopwinViewHolder;

import java.util.List;

public class PopwinAdapter extends RecyclerView.Adapter<PopwinViewHolder> {
    private final Context context;
    private final List<LocationCitySuccessEntity.DataEntity.ListEntity> datalist;
    /**
     * The value 1 selects the list style; every other value selects the chip style.
     */
    private final int type;
    /**
     * Called without a null check on every row tap, so it must be supplied.
     */
    private final OnClickListener onClickListener;


    public PopwinAdapter(Context context, List<LocationCitySuccessEntity.DataEntity.ListEntity> datalist, int type, OnClickListener  onClickListener) {
        this.context = context;
        this.datalist = datalist;
        this.onClickListener = onClickListener;
        this.type = type;
    }

    @Override
    public PopwinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_address_pop, null, false);
        return new PopwinViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PopwinViewHolder holder, final int position) {
        // Resetting the text colour first matters for type 1, whose branch never sets a colour.
        // Without it, a holder reused from a checked chip could keep white text.
        holder.text.setTextColor(Color.parseColor("#666666"));
        if (type == 1) {
            if (datalist.get(position).isChecked()) {//需要选中的id
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.view.setVisibility(View.GONE);
            }
            // The same 12dp value pads the text top and bottom, giving list rows their height.
            int dp12 = DpUtils.dp2px(context, 12f);
            holder.text.setPadding(0, dp12, 0, dp12);
        } else {
            holder.view.setVisibility(View.GONE);
            if (datalist.get(position).isChecked()) {//需要选中的id
                holder.text.setBackground(context.getResources().getDrawable(R.drawable.findnew_textview_bg));
                holder.text.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.text.setBackground(context.getResources().getDrawable(R.drawable.findnew_textview_bg1));
                holder.text.setTextColor(Color.parseColor("#666666"));
            }
            int dp24 = DpUtils.dp2px(context, 24f);
            // Only the chip style fixes the text height, at 24dp.
            holder.text.setHeight(dp24);
        }
        // Both styles share a 5dp inset around the item container.
        int dp5 = DpUtils.dp2px(context, 5f);
        holder.itemll.setPadding(dp5, dp5, dp5, dp5);
        holder.text.setText("" + datalist.get(position).getName());
        holder.itemll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when this row was bound.
                onClickListener.clicklistener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Callback through which the popup owner learns which entry was tapped.
     */
    public interface OnClickListener {
        void clicklistener(int position);
    }
}
