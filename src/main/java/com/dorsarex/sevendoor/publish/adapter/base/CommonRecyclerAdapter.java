package com.dorsarex.sevendoor.publish.adapter.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list: subclasses give the row layout and fill a row through its
 * ViewHolder, or its data binding when the layout is a binding layout (null otherwise). A tap on
 * a row goes to the OnItemClickListener (with a null parent).
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonRecyclerHolder> {
    protected Context context;
    protected List<T> list;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public CommonRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public abstract int onCreateViewLayoutID(int viewType);

    public abstract void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, T item, int position);

    @Override
    public CommonRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(onCreateViewLayoutID(viewType), parent, false);
        ViewDataBinding binding = null;
        // Only a layout written for data binding carries a "layout/..." root tag.
        if (view.getTag() instanceof String && ((String) view.getTag()).startsWith("layout/")) {
            try {
                binding = DataBindingUtil.bind(view);
            } catch (IllegalArgumentException e) {
                // No binding class is known for this layout: the row is filled through its ViewHolder.
                binding = null;
            }
        }
        CommonRecyclerHolder holder = new CommonRecyclerHolder(view);
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CommonRecyclerHolder holder, int position) {
        onBindViewHolder(holder.getViewHolder(), holder.getBinding(), list.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(null, v, pos, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    public Context getContext() {
        return context;
    }

    /** Shows a new list (null shows none). */
    public void updateList(List<T> newList) {
        list = newList == null ? new ArrayList<T>() : newList;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
