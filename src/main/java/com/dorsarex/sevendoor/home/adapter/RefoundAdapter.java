/*
 * RecyclerView adapter that shows one row per entry in datalist, grouped into years of twelve
 * monthly rows. The first row of each group shows a year header taken from years and hides the
 * divider line.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.viewholder.RefundViewHolder;

import java.util.ArrayList;

/**
 * 描述:回款适配器
 */
public class RefoundAdapter
        extends RecyclerView.Adapter<RefundViewHolder>
{

    private final Context context;
    private final ArrayList<String> datalist;
    private final String[] years;

    public RefoundAdapter(Context context, ArrayList<String> datalist, String[] years)
    {
        this.context = context;
        this.datalist = datalist;
        this.years = years;
    }

    @Override
    public RefundViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new RefundViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.refund_recycle_item, parent, false));
    }


    @Override
    public void onBindViewHolder(RefundViewHolder holder, int position)
    {
        // Position 0 gives n 1 and m 0, so it shows the header years[0] and month 1. Position 11
        // gives n 0, so there is no header and month 12. Position 12 gives m 1, so it shows the
        // header years[1]. years therefore needs at least one entry per started group of twelve,
        // otherwise the lookup throws.
        int p = position + 1;
        int n = p % 12;
        int m = p / 12;
        int k = position % 12;

        if (n == 1)
        {
            holder.years.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);
            holder.years.setText("第" + years[m] + "年");
        }
        else
        {
            holder.years.setVisibility(View.GONE);
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.month.setText((k + 1) + "");
        holder.monty.setText(datalist.get(position));
    }

    @Override
    public int getItemCount()
    {
        return datalist.size();
    }

}
