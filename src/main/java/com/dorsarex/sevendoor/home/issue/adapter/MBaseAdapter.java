/*
 * Base for the list adapters here: it keeps the data list and one LayoutInflater, answers
 * getCount, getItem and getItemId from the list, and routes every getView call to the subclass's
 * createView, so a subclass only builds rows.
 */
package com.dorsarex.sevendoor.home.issue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器的基类: 持有数据 list, context 和 inflater, 子类只写 createView.
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {
    protected List<T> list;
    protected Context context;
    protected LayoutInflater inflater;

    public MBaseAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        // No bounds check; the list view asks only for positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    public abstract View createView(int position, View view, ViewGroup group);
}
