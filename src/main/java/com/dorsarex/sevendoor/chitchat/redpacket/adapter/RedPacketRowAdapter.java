/*
 * Base adapter shared by the red packet lists. getView inflates red_packet_row_item only when no
 * recycled row is given, finds the row's five views and hands them, with the item, to the
 * subclass's bind. Subclasses supply only bind, while counting, ids and recycling live here.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

import java.util.List;

/**
 * Rows of red_packet_row_item (avatar, name, time, amount, mark); each list fills them in bind.
 * The list is held by reference, so rows the caller appends show after notifyDataSetChanged().
 */
public abstract class RedPacketRowAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    private final List<T> mList;

    public RedPacketRowAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    /** Fills one row from its item. */
    protected abstract void bind(T item, ImageView avatar, TextView name, TextView time, TextView money, TextView best);

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.red_packet_row_item, parent, false);
        }
        // Because rows are reused, bind must set every view it touches, or a row can show the
        // previous item's values.
        bind(mList.get(position),
                (ImageView) convertView.findViewById(R.id.iv_red_row_avatar),
                (TextView) convertView.findViewById(R.id.tv_red_row_name),
                (TextView) convertView.findViewById(R.id.tv_red_row_time),
                (TextView) convertView.findViewById(R.id.tv_red_row_money),
                (TextView) convertView.findViewById(R.id.tv_red_row_best));
        return convertView;
    }
}
