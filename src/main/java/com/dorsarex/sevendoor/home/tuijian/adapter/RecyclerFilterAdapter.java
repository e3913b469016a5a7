/*
 * Shows Filter entries as checkable rows and keeps which entries are checked in a set apart from
 * the views, so recycled rows show the right state. Each bound entity is also handed its row's
 * CheckBox, which lets closeAll and closeByName uncheck visible rows directly. User toggles update
 * the set through MyOnCheckedChangedListener, which then informs the optional
 * CheckedChangeListener.
 */
package com.dorsarex.sevendoor.home.tuijian.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.tuijian.bean.Filter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class RecyclerFilterAdapter extends RecyclerView.Adapter<RecyclerFilterAdapter.FilterHoder> {

    private List<Filter> mDatas;

    /**
     * Identity-based, so two Filter objects with equal contents are tracked separately and
     * Filter's equals and hashCode are never consulted.
     */
    private final Set<Filter> mCheckedSet = Collections.newSetFromMap(new IdentityHashMap<Filter, Boolean>());

    public RecyclerFilterAdapter(List<Filter> mDatas){
        this.mDatas=mDatas;
    }

    @Override
    public FilterHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the item layout's root element are not
        // applied.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_select,null);
        return new FilterHoder(view);
    }

    @Override
    public void onBindViewHolder(final FilterHoder hoder, final int position) {
        Filter filterEntity = mDatas.get(position);
        // When this holder is reused for another entity, the old entity drops its CheckBox
        // reference, but only if it still points at this holder's box, so the close methods cannot
        // uncheck a row now showing a different item.
        if (hoder.bound != null && hoder.bound != filterEntity && hoder.bound.getBox() == hoder.box) {
            hoder.bound.setBox(null);
        }
        hoder.bound = filterEntity;
        // The listener is detached before restoring the checked state so that setChecked neither
        // alters mCheckedSet nor notifies mListener.
        hoder.box.setOnCheckedChangeListener(null);
        hoder.box.setChecked(mCheckedSet.contains(filterEntity));
        hoder.box.setText(filterEntity.getFilter());
        // The entity stores this holder's CheckBox. Entities not currently bound keep null, which
        // both close methods skip.
        filterEntity.setBox(hoder.box);
        hoder.box.setOnCheckedChangeListener(new MyOnCheckedChangedListener(filterEntity,position));
    }

    public void closeAll() {
        for (Filter po : mDatas) {
            CheckBox box = po.getBox();
            if (box!=null) {
                box.setChecked(false);
            }
            // Unchecking a bound box already removes the entry through its listener; this line
            // also clears entries that have no bound box.
            mCheckedSet.remove(po);
            notifyDataSetChanged();
        }
    }

    public void closeByName(String name) {
        for (Filter po : mDatas) {
            // items not yet bound have no CheckBox
            if (TextUtils.equals(po.getFilter(), name) && po.getBox() != null) {
                po.getBox().setChecked(false);
            }
            // Every entry whose text matches is cleared, duplicates included; TextUtils.equals
            // treats two nulls as equal.
            if (TextUtils.equals(po.getFilter(), name)) {
                mCheckedSet.remove(po);
            }
        }
    }

    @Override
    public int getItemCount() {
        return  mDatas==null?0:mDatas.size();
    }

    public static class FilterHoder extends RecyclerView.ViewHolder{
        CheckBox box;
        Filter bound;

        public FilterHoder(View view) {
            super(view);
            box= (CheckBox) view.findViewById(R.id.cb_box);
            AutoUtils.auto(view);
        }


    }
    public interface CheckedChangeListener{
        public void onCheckedChange(int position, Filter filter);
    }

    private CheckedChangeListener mListener;

    public void setCheckedChangeListener(CheckedChangeListener l){
        this.mListener=l;
    }

    private class MyOnCheckedChangedListener implements CompoundButton.OnCheckedChangeListener{

        int position;
        Filter filter;
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                mCheckedSet.add(filter);
            } else {
                mCheckedSet.remove(filter);
            }
            if(mListener!=null){
                mListener.onCheckedChange(position,filter);
            }
        }

        public MyOnCheckedChangedListener(Filter filter, int position){
            this.position=position;
            this.filter=filter;
        }
    }

}
