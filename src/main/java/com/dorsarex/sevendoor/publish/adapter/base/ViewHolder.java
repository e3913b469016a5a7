/*
 * Attaches a cache of child views, keyed by id, to a view through its tag, so list code finds each
 * child once per view instead of on every bind. getViewHolder is the only way to build one; get
 * fills the cache lazily, and the typed getters and setters all go through it.
 */
package com.dorsarex.sevendoor.publish.adapter.base;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    private View view;
    private SparseArray<View> viewHolder;

    /**
     * 获取ViewHolder
     *
     * @param view
     * @return
     */
    public static ViewHolder getViewHolder(View view) {
        // The view's tag must be null or a ViewHolder; any other tag type throws
        // ClassCastException here.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(view);
            // Runs after the constructor, whose own setTag stores the SparseArray; this line
            // replaces that tag with the holder, which the next getTag call relies on.
            view.setTag(viewHolder);
        }
        return viewHolder;
    }

    /**
     * 私有化构造函数
     *
     * @param view
     */
    private ViewHolder(View view) {
        this.view = view;
        viewHolder = new SparseArray<View>();
        view.setTag(viewHolder);
    }

    /**
     * 获取要得到的View
     *
     * @param resId
     * @return
     */
    public <T extends View> T get(int resId) {
        // Null entries, such as ids missing from the view, are searched again with findViewById on
        // each call; the cast is unchecked, so a type mismatch shows up at the caller.
        View findView = viewHolder.get(resId);
        if (findView == null) {
            findView = view.findViewById(resId);
            viewHolder.put(resId, findView);
        }
        return (T) findView;
    }


    /**
     * 获取整个View
     * @return
     */
    public View getConvertView() {
        return view;
    }


    /**
     * 获得TextView
     * @param resId
     * @return
     */
    private TextView getTextView(int resId){
        return get(resId);

    }


    /**
     * 获取按钮
     * @param resId
     * @return
     */
    public Button getButton(int resId) {
        return get(resId);
    }

    /**
     * 获得ImageView
     * @param resId
     * @return
     */
    private ImageView getImageView(int resId) {
        return get(resId);
    }


    /**
     * 设置文本
     * @param resId
     */
    public void setTextView(int resId,CharSequence content){
        // Throws NullPointerException when the id is not in the view.
        getTextView(resId).setText(content);

    }

    /**
     * 设置图片
     * @param resId
     */
    public void setImageBitmap(int resId, Bitmap bitmap) { //设置图片
        ImageView iv = getImageView(resId);
        iv.setImageBitmap(bitmap);

    }

}
