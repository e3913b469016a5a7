package com.dorsarex.sevendoor.publish.adapter.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A RecyclerView holder that keeps the row's data binding (null for a plain layout) and a
 * ViewHolder that finds the row's views by id.
 */
public class CommonRecyclerHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding mBinding;

    public CommonRecyclerHolder(View itemView) {
        super(itemView);
    }

    public void setBinding(ViewDataBinding binding) {
        mBinding = binding;
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }

    public ViewHolder getViewHolder() {
        return ViewHolder.getViewHolder(itemView);
    }
}
