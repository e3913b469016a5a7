/*
 * Binds a list of employee entries to rows that show a check box, a first-letter header, a name
 * and a phone number, and it passes row taps to an optional listener. convert reads the entry at
 * the given position and also the entry before it in mDatas, so a header shows only where a run of
 * equal letters starts. The listener is read when a tap happens, not when the row is bound.
 */
package com.dorsarex.sevendoor.decorate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.bean.EmployeeListEntity;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;

import java.util.List;

public class PermissionsCounslerAdapter extends CommonAdapter<EmployeeListEntity> {

    /**
     * Null until setOnItemClickListener is called, and while it is null taps are ignored.
     */
    private OnItemClickListener mListener;
    public PermissionsCounslerAdapter(Context context, List<EmployeeListEntity> datas , int layoutId) {
        super(context, datas,layoutId);
    }

    @Override
    public void convert(ViewHolder holder, EmployeeListEntity item, final int position) {

        String letter  = item.getFirstLetter() ;
        String name   = item.getBroker().getStage_name() ;
        String phone  = item.getBroker_mobile();
        boolean isChecked = item.isChecked();
        CheckBox cb_box = (CheckBox) holder.getView(R.id.cb_box);
        cb_box.setChecked(isChecked);
        TextView letter_tv = (TextView) holder.getView(R.id.tv_letter);
        TextView phone_tv = (TextView) holder.getView(R.id.tv_phone);
        phone_tv.setText(phone);
        TextView name_tv = (TextView) holder.getView(R.id.tv_name);
        letter_tv.setText(letter);
        name_tv.setText(name);
        // The header shows only when this letter differs from the previous entry's. For letters A,
        // A, B, position 0 shows A, position 1 shows nothing and position 2 shows B. The list must
        // be grouped by letter to get one header per group. TextUtils.equals treats two nulls as
        // equal, so a null letter that follows another null stays hidden.
        if(position>0){
            EmployeeListEntity lastEmployee = mDatas.get(position-1);
            String lastLetter = lastEmployee.getFirstLetter();
            if(TextUtils.equals(lastLetter,letter)){
                letter_tv.setVisibility(View.GONE);
            }else {
                letter_tv.setVisibility(View.VISIBLE);
            }
        }else {
            letter_tv.setVisibility(View.VISIBLE);
        }
        holder.getView(R.id.all_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check happens at tap time, so a listener set after binding still receives
                // taps.
                if(mListener!=null){
                    mListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener =  listener ;
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
