/*
 * Lists BuildingEntity.HousesListBean rows, each with a checkbox mirroring isChecked, a buyer
 * count shown only when positive, the houses name and a role badge. Inflated rows are reused
 * through a ViewHolder stored in the view's tag. Tapping a row toggles nothing directly; it
 * reports the position to the OnCheckChange listener. The checkbox changes only once the listener
 * updates isChecked and the list is redrawn.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.bean.BuildingEntity;

import java.util.List;

public class BuildingAdapter extends BaseAdapter {
    private Context mContext;
    private final List<BuildingEntity.HousesListBean> mList;
    /**
     * Both badge drawables are loaded once in the constructor and shared by every row.
     */
    private final Drawable mSuper_bg;
    private final Drawable mCounselor_bg;
    private OnCheckChange onCheckChange;

    public BuildingAdapter(Context mContext, List<BuildingEntity.HousesListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        mSuper_bg = mContext.getResources().getDrawable(R.drawable.shape_green_radio2);
        mCounselor_bg = mContext.getResources().getDrawable(R.drawable.shape_gray_radio2);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_building, null, false);
            holder = new ViewHolder(view);
            // The tag keeps the holder so a recycled view skips the view lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set in both branches because a recycled row may still show the previous item's checkbox
        // state.
        if (mList.get(i).isChecked()) {
            holder.mCbBuilding.setChecked(true);
        } else {
            holder.mCbBuilding.setChecked(false);
        }
        if (mList.get(i).getBuyer_count() > 0) {
            holder.mTvCount.setVisibility(View.VISIBLE);
            holder.mTvCount.setText(String.valueOf(mList.get(i).getBuyer_count()));
        } else {
            holder.mTvCount.setVisibility(View.GONE);
        }
        holder.mTvBuildingName.setText(mList.get(i).getHouses_name());
        // getBroker_role must not be null, since equals is called on it; any role other than
        // "super" gets the counselor text and gray badge.
        if (mList.get(i).getBroker_role().equals("super")) {
            holder.mTvStatus.setText("超级管理员");
            holder.mTvStatus.setBackground(mSuper_bg);
        } else {
            holder.mTvStatus.setText("置业顾问");
            holder.mTvStatus.setBackground(mCounselor_bg);
        }

        // Reattached on every bind so the listener captures the current position i; with no
        // OnCheckChange set, taps are ignored.
        holder.mRlWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCheckChange != null) {
                    onCheckChange.onChecked(i);
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.cb_building)
        CheckBox mCbBuilding;
        @BindView(R.id.tv_building_name)
        TextView mTvBuildingName;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.rl_whole)
        RelativeLayout mRlWhole;

        ViewHolder(View view) {
            // Fills the annotated fields from the row view through the matching ViewHolder
            // binding.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnCheckChange(OnCheckChange onCheckChange) {
        this.onCheckChange = onCheckChange;
    }

    public interface OnCheckChange {
        void onChecked(int position);
    }

}
