/*
 * Lists companies by name, with a check box that mirrors each entity's selected flag. A tap on a
 * row goes to the checkBox callback with its position. The adapter keeps no selection of its own,
 * so the caller must flip the flags and refresh the adapter to change what is shown.
 */
package com.dorsarex.sevendoor.decorate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.bean.CompanyEntity;
import com.dorsarex.sevendoor.decorate.viewpager.ComPanyChooseViewHolder;

import java.util.List;

public class ComPanyChooseAdapter extends RecyclerView.Adapter<ComPanyChooseViewHolder> {
    private final List<CompanyEntity> panylist;
    private final Context context;
    private final checkBox check;

    public interface checkBox{
        void itemClick(int position);
    }
    public ComPanyChooseAdapter(Context context, List<CompanyEntity> panylist, checkBox checkBox) {
        this.context = context;
        this.panylist = panylist;
        this.check = checkBox;
    }

    @Override
    public ComPanyChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the row layout's own width and height
        // params, and leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.choose_list, parent,false);
        return new ComPanyChooseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ComPanyChooseViewHolder holder, final int position) {
        // Both states are set because recycled holders would otherwise keep the previous row's
        // check.
        if (panylist.get(position).isSelected()==true){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }
        holder.name.setText(panylist.get(position).getCompany_name());
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return panylist.size();
    }
}
