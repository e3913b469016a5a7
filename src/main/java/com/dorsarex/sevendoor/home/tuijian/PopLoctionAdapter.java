/*
 * Shows location entries as list rows, reading each entity's name and checked state on every
 * getView call, so a changed checked flag shows once that row is drawn again.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.LocationCitySuccessEntity;

import java.util.List;

/**
 * 区域选择列表 (PopArea, PopChoose): 名称, 选中的打勾.
 */
public class PopLoctionAdapter extends BaseAdapter {
    private Activity mActivity;
    private List<LocationCitySuccessEntity.DataEntity.ListEntity> mDatas;

    public PopLoctionAdapter(Activity activity, List<LocationCitySuccessEntity.DataEntity.ListEntity> datas) {
        this.mActivity = activity;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty rather than failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public LocationCitySuccessEntity.DataEntity.ListEntity getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so text color and tick visibility are set on every call; a reused row
        // never keeps the previous entity's state.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_pop_loction, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_loction_name);
        ImageView checked = (ImageView) convertView.findViewById(R.id.iv_loction_checked);
        LocationCitySuccessEntity.DataEntity.ListEntity entity = mDatas.get(position);
        name.setText(entity.getName());
        name.setTextColor(entity.isChecked() ? 0xFF00AF36 : 0xFF333333);
        // INVISIBLE rather than GONE keeps the tick's space, so the row layout stays the same
        // whether or not it is checked.
        checked.setVisibility(entity.isChecked() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
