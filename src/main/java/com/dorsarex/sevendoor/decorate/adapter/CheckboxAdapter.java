/*
 * Shows companies as check rows with a name and identify text. Each row's tick is read from the
 * bean's selected flag, and a tap on the row is passed by position to the checkBox callback. The
 * adapter never changes selection itself: the callback owner must update the beans and notify the
 * adapter before the tick moves.
 */
package com.dorsarex.sevendoor.decorate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.bean.ComPanyListBean;
import com.dorsarex.sevendoor.decorate.viewpager.CheckBoxViewHolder;

import java.util.List;

public class CheckboxAdapter extends RecyclerView.Adapter<CheckBoxViewHolder> {
    private final List<ComPanyListBean> comPanyList;
    private final Context context;
    private final checkBox checkbox;

    public interface checkBox{
        void itemClick(int position);
    }

    public CheckboxAdapter(Context context, List<ComPanyListBean> comPanyList, checkBox checkbox) {
        this.context = context;
        this.comPanyList = comPanyList;
        this.checkbox = checkbox;
    }

    @Override
    public CheckBoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout params of the row XML are not applied during
        // inflation.
        View view=  LayoutInflater.from(context).inflate(R.layout.company_list_checkbox,null);
        return new CheckBoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CheckBoxViewHolder holder, final int position) {
        // Concatenating an empty string makes a null name or identify show as the text "null"
        // instead of throwing.
        holder.checkname.setText(comPanyList.get(position).getCompany_name()+"");
        holder.checklocation.setText(comPanyList.get(position).getIdentify()+"");
        // Both branches set the tick explicitly because holders are recycled. Without the else, a
        // row could keep the tick of an earlier position.
        if (comPanyList.get(position).isSelected()==true){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }

        holder.checkitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return comPanyList.size();
    }
}
