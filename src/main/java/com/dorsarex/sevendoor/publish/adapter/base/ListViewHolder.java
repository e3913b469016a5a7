/*
 * Holds one inflated row view for an item layout and caches its child views by id, so repeated
 * binds skip findViewById. get either builds a new holder, which inflates the layout and tags the
 * root with itself, or takes the holder back out of a recycled view's tag and updates its
 * position. The setters return the holder so calls can be chained.
 */
package com.dorsarex.sevendoor.publish.adapter.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ListViewHolder {
    /**
     * Keyed by view id; the entries stay valid because a holder only ever serves the root view it
     * inflated.
     */
    private final SparseArray<View> mViews;//存放控件的集合
    private View mConvertView;
    private int mPosition;
    private ViewDataBinding mBinding;

    private ListViewHolder(Context context, ViewGroup parent, int layoutId,
                           int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        // Data binding is tried first; a null binding falls back to plain inflation, and
        // getBinding then returns null. Either way the root is tagged with this holder, which get
        // reads back on reuse.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        if (mBinding != null) {
            mConvertView = mBinding.getRoot();
        } else {
            mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
                    false);
        }
        //setTag
        mConvertView.setTag(this);
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }

    //拿到一个ViewHolder对象
    public static ListViewHolder get(Context context, View convertView,
                                     ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            ListViewHolder holder = new ListViewHolder(context, parent, layoutId,
                    position);
            return holder;
        }
        // Assumes the recycled view was built by this class. A view carrying another tag type
        // throws ClassCastException, and a view from a different layout would hand back its old
        // cached children.
        ListViewHolder holder = (ListViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 根据控件的id获取对应的控件View
     *
     * @param viewId 控件的id
     * @return {#link View}
     */
    public <T extends View> T getView(int viewId) {
        // A miss, including an id that is not in the layout, falls through to findViewById. A null
        // result is stored but is looked up again on the next call, because the cache returns null
        // for it. The cast is unchecked, so a wrong T fails at the caller.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 根据控件的id获取对应控件，设置文本信息
     */
    public ListViewHolder setText(int viewId, String text) {
        // Throws NullPointerException if the id is not in the row layout.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 根据控件的id获取对应控件，设置图片信息
     */
    public ListViewHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    /**
     * 根据控件的id获取对应控件，设置图片信息
     */
    public ListViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public int getPosition() {
        return mPosition;
    }
}
