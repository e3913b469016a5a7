/*
 * Region picker list that tracks one selected index and highlights that row in green. select only
 * stores the index, so the caller must call notifyDataSetChanged to repaint. getItem packs a
 * region as "id;name", for example id 12 and name A become "12;A", and getSelectId returns the
 * selected id as a string.
 */
package com.dorsarex.sevendoor.findnew.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.entity.AddressEntity;

import java.util.List;

public class FindNewQuyuAdapter extends BaseAdapter{

    Context context;
    List<AddressEntity> list;
    /**
     * Defaults to 0, so the first region shows as selected until select is called.
     */
    private int pos;
    public FindNewQuyuAdapter(Context context,List<AddressEntity> list){
        this.context =context;
        this.list = list;
    }
    public void select(int position){
        this.pos = position;
    }
    /** 获取指定区域的id */
    public String getSelectId(){
        // On an empty list this throws IndexOutOfBoundsException, because pos is at least 0.
        return list.get(pos).getId()+"";
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return   list.get(position).getId()+";"+list.get(position).getName();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuyuViewHolder quyuViewHolder = new QuyuViewHolder();
        View mview = View.inflate(context, R.layout.item_findnew_quyu_item,null);
        quyuViewHolder.text = (TextView) mview.findViewById(R.id.textid);
        quyuViewHolder.divider = mview.findViewById(R.id.viewid);
        quyuViewHolder.text.setText(list.get(position).getName());

        // Only the row at pos gets green text and a green divider; every other row gets black text
        // and no divider background.
        if(pos==position){
            quyuViewHolder.text.setTextColor(context.getResources().getColor(R.color.green_5fad3a));
            quyuViewHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.green_5fad3a));
        }else{
            quyuViewHolder.text.setTextColor(context.getResources().getColor(R.color.text_black1));
            quyuViewHolder.divider.setBackground(null);
        }
        return mview;
    }

    class QuyuViewHolder{
        TextView text;
        View divider;
    }
}
