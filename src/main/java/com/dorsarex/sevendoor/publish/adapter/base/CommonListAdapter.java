/*
 * Generic ListView adapter. getView gets a ListViewHolder for the item layout, reusing the
 * recycled row's holder when there is one, then passes it with the item to the subclass's convert.
 * The data list is held by reference; updateData replaces it and removeItem changes it in place,
 * and both then call notifyDataSetChanged so the list redraws.
 */
package com.dorsarex.sevendoor.publish.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的ListView适配器
 */
public abstract class CommonListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private List<T> mDatas;
    private final int mItemLayoutId;

    public CommonListAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    public void updateData(List<T> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Swaps a null list for an empty one without notifying, so a caller can add to it but must
     * refresh the adapter itself.
     */
    public List<T> getDatas() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        return mDatas;
    }


    @Override
    public int getCount() {
        // A null or empty list gives 0 rows, so getItem is not reached while mDatas is null.
        return (mDatas == null || mDatas.isEmpty()) ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ListViewHolder holder = getViewHolder(position, convertView, parent);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    private ListViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        return ListViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
    }

    /**
     * Called for every row shown, recycled ones included, so an implementation must set every view
     * state it uses rather than only those that differ from the layout.
     */
    protected abstract void convert(ListViewHolder holder, T item);

    public Context getContext() {
        return mContext;
    }

    /**
     * Later items move down by one; removing position 1 of [a, b, c] leaves [a, c], and c then
     * reports id 1.
     */
    public void removeItem(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }
}
