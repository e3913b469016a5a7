/*
 * Implements a single-choice RecyclerView list whose selection is written straight into a shared
 * Businessbean. The type string picks the field: "year" reads and writes toyear, "style" reads and
 * writes totype, and any other value uses torate. Binding checks the row whose text equals that
 * field, and a click stores the row's value, re-binds every row so only one stays checked, and
 * then reports the value through itemonclik.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.bean.Businessbean;
import com.dorsarex.sevendoor.home.viewholder.ToyearViewholder;

public class ToyearAdapter extends RecyclerView.Adapter<ToyearViewholder> {

    private final Context context;
    /**
     * These are the option strings shown, one per row. They also serve as the values compared with
     * and stored in the bean.
     */
    private String years[];
    private final Businessbean businessbean;
    private final String type;
    private final itemonclik item;

    public ToyearAdapter(Context context, String years[], Businessbean bussiness, String type, itemonclik itemon) {
        this.context = context;
        this.years = years;
        this.businessbean = bussiness;
        item = itemon;
        this.type = type;
    }

    @Override
    public ToyearViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_single_select, parent, false);
        return new ToyearViewholder(view);
    }

    @Override
    public void onBindViewHolder(ToyearViewholder holder, final int position) {
        if (type.equals("year")) {
            // Year options must be numeric strings, otherwise parseInt throws. Each year is shown
            // with its monthly instalment count, so "20" becomes "20年(240期)".
            int yearString = Integer.parseInt(years[position]);
            holder.tv.setText(yearString + "年(" + yearString * 12 + "期)");
            if (years[position].equals(businessbean.getToyear())) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else if (type.equals("style")) {
            holder.tv.setText(years[position]);
            if (years[position].equals(businessbean.getTotype())) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else {
            holder.tv.setText(years[position]);
            if (years[position].equals(businessbean.getTorate())) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }
        // The divider is hidden only under the last row.
        if (position == years.length - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type branch here must mirror the one in binding, so that the field written
                // is the same one later compared to decide which box is checked.
                if (type.equals("year")) {
                    businessbean.setToyear(years[position]);
                } else if (type.equals("style")) {
                    businessbean.setTotype(years[position]);
                } else {
                    businessbean.setTorate(years[position]);
                }
                // Re-binding all rows clears the old checkbox before the listener is told the new
                // value.
                notifyDataSetChanged();

                item.setonitem(years[position]);

            }
        });
    }

    @Override
    public int getItemCount() {
        return years.length;
    }

    /**
     * The single callback receives the chosen option string after the bean has been updated.
     */
    public interface itemonclik {
        void setonitem(String year);

    }
}
