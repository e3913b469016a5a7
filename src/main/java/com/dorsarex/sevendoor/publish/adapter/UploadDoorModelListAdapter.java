/*
 * Shows chosen images in a grid, labelling each cell with the type and area of a house-type entry
 * kept in a separate list and read at the same position, so entries must be added in the same
 * order as their image paths. A delete tap runs the base setDelClick handler, which removes the
 * path and then calls the internal listener set in the constructor. That listener removes the
 * entry at the same index and reports the entry's id to the caller's listener.
 */
package com.dorsarex.sevendoor.publish.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.LouPanInfoEntity;
import com.dorsarex.sevendoor.publish.view.ImageRelative;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadDoorModelListAdapter extends UploadImageGridAdapter {

    private List<LouPanInfoEntity.DataEntity.HouseTypesEntity> list =new ArrayList<>();

    public UploadDoorModelListAdapter(Context context) {
        super(context);
        super.setOnDelItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Removing at the same index the base handler just removed from the path lists
                // keeps entries and images aligned.
                LouPanInfoEntity.DataEntity.HouseTypesEntity houseTypesEntity=list.remove(position);
                if (onDelItemClick!=null){
                    // The caller receives the entry's id in the position argument: id "12" arrives
                    // as 12, and an empty id arrives as 0.
                    int ids=TextUtils.isEmpty(houseTypesEntity.getId())?0: Integer.valueOf(houseTypesEntity.getId());
                    onDelItemClick.onItemClick(parent,view,ids,id);
                }
            }
        });
    }

    @Override
    protected View convert(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder =new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout
                    .list_item_upload_door_mode, null);

            viewHolder.imageRelative = (ImageRelative) convertView.findViewById(R.id
                    .image_relative);
            viewHolder.doorModeTv= (TextView) convertView.findViewById(R.id.door_mode_tv);
            viewHolder.squareMetersTv= (TextView) convertView.findViewById(R.id.square_meters_tv);
            convertView.setTag(R.id.id_convert, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.id.id_convert);
        }

        setDelClick(viewHolder.imageRelative.getCloseImg(), position);
        // Paths and entries are both read at this position, so the entry list needs at least as
        // many items as there are paths.
        GlideUtils.loadImageView(mContext, getDate().get(position), viewHolder.imageRelative
                .getPhotoImg());
        viewHolder.doorModeTv.setText(list.get(position).getType());
       viewHolder.squareMetersTv.setText(list.get(position).getArea()+"㎡");

        return convertView;
    }

    public void addDoorMode(LouPanInfoEntity.DataEntity.HouseTypesEntity houseTypesEntity){
        list.add(houseTypesEntity);
        notifyDataSetChanged();
    }
    public void addAllDoorMode(List<LouPanInfoEntity.DataEntity.HouseTypesEntity> houseTypesEntityList){
        list.addAll(houseTypesEntityList);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so caller changes show in the grid; the cast holds because
     * the field is created as an ArrayList and never reassigned.
     */
    public ArrayList<LouPanInfoEntity.DataEntity.HouseTypesEntity> getDoorModeList() {
        return (ArrayList<LouPanInfoEntity.DataEntity.HouseTypesEntity>) list;
    }

    private class ViewHolder {

        public ImageRelative imageRelative;
        public TextView doorModeTv,squareMetersTv;

    }

    private AdapterView.OnItemClickListener onDelItemClick;
    /**
     * Overridden so the caller's listener is stored here instead of replacing the delete handler
     * the constructor set on the base.
     */
    @Override
    public void setOnDelItemClickListener(AdapterView.OnItemClickListener onDelItemClick) {
        this.onDelItemClick = onDelItemClick;
    }


}
