/*
 * Lists product names, colouring the row at selectPos green and every other row black.
 * setSelectPos stores a new position and redraws the list, and getSelectPos reports the current
 * one, which is -1 until something is chosen.
 */
package com.dorsarex.sevendoor.finance.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.finance.bean.MyProductEntity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;

import java.util.List;

public class MyProductListAdapter extends CommonListAdapter<MyProductEntity> {
    private int selectPos=-1;

    public MyProductListAdapter(Context context, List<MyProductEntity> datas) {
        super(context, datas, R.layout.f_list_item_product);
    }

    @Override
    protected void convert(ListViewHolder holder, MyProductEntity item) {
        TextView nameTv= (TextView) holder.getView(R.id.name_tv);
        // The empty-string concatenation shows a null product name as the text null instead of
        // failing.
        nameTv.setText(""+item.getProduct_name());
        if (holder.getPosition()==selectPos){
            nameTv.setTextColor(getContext().getResources().getColor(R.color.green_00af36));
        }else {
            nameTv.setTextColor(getContext().getResources().getColor(R.color.text_black1));
        }
    }

    public void setSelectPos(int selectPos){
        this.selectPos =selectPos;
        notifyDataSetChanged();
    }

    public int getSelectPos(){
        return selectPos;
    }
}
