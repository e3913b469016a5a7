/*
 * Lists agency companies in a RecyclerView, with a checkbox on each row. Binding copies each
 * FCompanyEntity's selected flag into the checkbox and its company name into the text. A row tap
 * only forwards the position to the checkBox callback; this adapter never changes the selected
 * flags, so the caller updates them and refreshes the list.
 */
package com.dorsarex.sevendoor.finance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.viewpager.ComPanyChooseViewHolder;
import com.dorsarex.sevendoor.finance.bean.FCompanyEntity;

import java.util.List;

/**
 * 类描述：中介公司选择列表
 */


public class FComPanyChooseAdapter extends RecyclerView.Adapter<ComPanyChooseViewHolder> {
    private final Context context;
    private final List<FCompanyEntity> panylist;
    private final checkBox check;

    public FComPanyChooseAdapter(Context context, List<FCompanyEntity> panylist, checkBox check) {
        this.context = context;
        this.panylist = panylist;
        this.check = check;
    }

    @Override
    public ComPanyChooseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params.
        View rootView = LayoutInflater.from(context).inflate(R.layout.choose_list, viewGroup, false);
        return new ComPanyChooseViewHolder(rootView);
    }


    @Override
    public void onBindViewHolder(ComPanyChooseViewHolder holder, final int position) {
        // Both states are set so a recycled holder does not keep an earlier row's check.
        if (panylist.get(position).isSelected()) holder.checkBox.setChecked(true);
        else holder.checkBox.setChecked(false);
        holder.name.setText(panylist.get(position).getCompany_name());
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return panylist.size();
    }

    /**
     * Callback supplied by the list's owner; it receives the position of the tapped row.
     */
    public  interface checkBox {
        void itemClick(int position);
    }
}
