/*
 * Shows one CheckBox per HousePropertyBean, keeps the checked beans in mCheckedItems, and after
 * every change reports that list to an optional listener. Each bind detaches the old listener,
 * sets the box from mCheckedItems, then attaches a new one, so restoring a recycled box's state
 * doesn't fire a change for the wrong bean. contains and remove go through
 * HousePropertyBean.equals.
 */
package com.dorsarex.sevendoor.onedoor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.onedoor.entity.HousePropertyBean;

import java.util.ArrayList;
import java.util.List;

public class HousePropertyAdapter extends RecyclerView.Adapter<HousePropertyAdapter.HouseHolder> {

    private List<HousePropertyBean> mDatas;

    /**
     * Kept across binds; the listener receives this same list object, not a copy.
     */
    private List<HousePropertyBean> mCheckedItems = new ArrayList<>();

    public HousePropertyAdapter(List<HousePropertyBean> mDatas) {
        this.mDatas = mDatas;
        mCheckedItems.clear();
    }


    @Override
    public HouseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_select, null);

        return new HouseHolder(inflate);
    }

    @Override
    public void onBindViewHolder(HouseHolder holder, int position) {
        final HousePropertyBean bean = mDatas.get(position);
        holder.cbBox.setText(bean.getProperty_value());
        holder.cbBox.setOnCheckedChangeListener(null);
        holder.cbBox.setChecked(mCheckedItems.contains(bean));

        holder.cbBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // These guards prevent duplicate entries: checking a bean already present or
                // unchecking one that is absent leaves the list unchanged, but the listener is
                // still called.
                if (isChecked && !mCheckedItems.contains(bean)) {
                    mCheckedItems.add(bean);
                } else if (!isChecked && mCheckedItems.contains(bean)) {
                    mCheckedItems.remove(bean);
                }

                if (mListener != null) {
                    mListener.onCheckedChange(mCheckedItems);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null data list shows no rows instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public class HouseHolder extends RecyclerView.ViewHolder {


        CheckBox cbBox;

        public HouseHolder(View itemView) {
            super(itemView);

            cbBox = (CheckBox) itemView.findViewById(R.id.cb_box);
        }
    }

    private OnCheckChangeListener mListener;

    public void setOnCheckChangeListener(OnCheckChangeListener mListener) {
        this.mListener = mListener;
    }

    public interface OnCheckChangeListener {
        void onCheckedChange(List<HousePropertyBean> checkedItems);
    }

}
