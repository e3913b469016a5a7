/*
 * Binds a list of sign-up entries to rows that show an avatar, name, phone, sign-up time and level
 * badge. getView inflates a new row on every call and ignores the recycled view. getItem and
 * getItemId return placeholders, so callers must read entries from the list they passed in.
 */
package com.dorsarex.sevendoor.findnew.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.ApplyActListEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 报名活动列表adapter
 */
public class BaomingAdapter  extends BaseAdapter{

    Context context;
    /**
     * Held by reference; getCount reads its size each time, so the caller's changes to the list
     * appear after notifyDataSetChanged.
     */
    List<ApplyActListEntity.DataEntity> list;
    public BaomingAdapter(Context context,List<ApplyActListEntity.DataEntity> list){
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BaomingViewHolder holdeer = new BaomingViewHolder();
        view = View.inflate(context, R.layout.item_baoming_list_layout,null);
        holdeer.img = (CircleImageView) view.findViewById(R.id.favicon);
        holdeer.name = (TextView) view.findViewById(R.id.name);
        holdeer.phone = (TextView) view.findViewById(R.id.phone);
        holdeer.shijian = (TextView) view.findViewById(R.id.shijian);
        holdeer.levelTv = view.findViewById(R.id.level_tv);
        Glide.with(context).load(list.get(i).getFavicon()).into(holdeer.img);
        holdeer.name.setText(list.get(i).getName());
        holdeer.phone.setText("联系电话："+list.get(i).getMobile());
        holdeer.shijian.setText(list.get(i).getCreated_at());
        TextView levelTv = holdeer.levelTv;
        // Level 10 or higher gets the level_bg_ten background; 9 and below, including 0, get
        // level_bg_one.
        if (list.get(i).getLevel() > 9){
            levelTv.setBackgroundResource(R.mipmap.level_bg_ten);
        }else {
            levelTv.setBackgroundResource(R.mipmap.level_bg_one);
        }
        levelTv.setText(String.valueOf(list.get(i).getLevel()));

        return view;
    }
    /**
     * Groups the views for a single getView call only; it is not stored as a tag on the row.
     */
    class BaomingViewHolder{
        CircleImageView img;
        TextView name,phone,shijian,levelTv;
    }
}
