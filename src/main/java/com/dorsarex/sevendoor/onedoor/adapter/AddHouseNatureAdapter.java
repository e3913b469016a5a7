/*
 * Shows house property labels as buttons in an adapter-view list, highlighting matched ones.
 * createView reuses a recycled view's ViewHolder through its tag, sets the button text from
 * property_value, and uses the orange background with white text when the button is selected or
 * matched is 1, else the plain background with black text. A static position-to-Boolean map is
 * filled with false for each row at construction and shared by all instances.
 */
package com.dorsarex.sevendoor.onedoor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.HouseLableEntity;
import com.dorsarex.sevendoor.home.issue.adapter.MBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 *房源性质的适配器
 */
public class AddHouseNatureAdapter extends MBaseAdapter<HouseLableEntity.DataBean> {
    public static class ViewHolder {
        public Button cb;

        public ViewHolder(View view) {
            cb = (Button) view.findViewById(R.id.cb);
        }
    }

    //checkbox的选择状态
    private static HashMap<Integer, Boolean> isSelected = new HashMap<>();
    /**
     * Returns the shared map itself, so changes made through it are seen by every instance.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the map for all instances, since the field is static.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        AddHouseNatureAdapter.isSelected = isSelected;
    }
    private boolean positionStutas;//position位置是否是选中的状态


    /**
     * -1 means nothing chosen; in this class the value is only stored and returned.
     */
    private int selectedPosition = -1;
    public void setSelectedPosition(int position){
        selectedPosition = position;
    }
    public int getSelectedPosition(){
        return selectedPosition;
    }
    private List<Integer> listPosition = new ArrayList<>();

    public AddHouseNatureAdapter(List<HouseLableEntity.DataBean> mDatas, Context context) {
        super(mDatas, context);
        initDate();
    }
    /*
     初始化
     */
    private void initDate(){
        // Sets keys 0..size-1 to false; keys from an earlier, longer list stay in the static map.
        for (int i=0;i<list.size();i++){
            getIsSelected().put(i,false);
        }

    }

    @Override
    public View createView(int position, View view, ViewGroup group) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.add_house_nature_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        HouseLableEntity.DataBean  dataBean = list.get(position);
        holder.cb.setText(dataBean.property_value);

        Log.e("getIsSelected",String.valueOf(getIsSelected().get(position)));
        // The selected test reads the Button's own view state, not the isSelected map, which is
        // only logged above; matched == 1 forces the highlight either way.
        if (holder.cb.isSelected() || dataBean.matched==1){
            holder.cb.setBackgroundResource(R.drawable.or_shi_orange_bg);
            holder.cb.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.cb.setBackgroundResource(R.drawable.nature_check);
            holder.cb.setTextColor(context.getResources().getColor(R.color.textBlack));
        }

        return view;
    }


}
