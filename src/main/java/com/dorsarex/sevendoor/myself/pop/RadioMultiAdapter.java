/*
 * A list adapter that shows strings as checkboxes and allows several to be selected. The selection
 * is a map from row position to item. setSelectPos toggles one position or clears them all, then
 * refreshes the list so convert redraws every checkbox from the map. getKey and getValue read the
 * selection back as lists.
 */
package com.dorsarex.sevendoor.myself.pop;

import android.content.Context;
import android.widget.CheckBox;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RadioMultiAdapter extends CommonListAdapter<String> {

    private Map<Integer,String> selectMap = new HashMap<>();

    /**
     * Instantiates a new radio multi adapter.
     *
     * @param mContext  the m context
     * @param mDatas    the m datas
     */
    public RadioMultiAdapter(Context mContext, List<String> mDatas) {
        super(mContext, mDatas, R.layout.list_item_radio_single);
    }

    @Override
    protected void convert(ListViewHolder holder, String item) {
        CheckBox cbView = (CheckBox) holder.getView(R.id.checkbox);
        cbView.setText(item);
        if (selectMap.containsKey(holder.getPosition())) {
            cbView.setChecked(true);
        } else {
            cbView.setChecked(false);
        }
    }

    public void setSelectPos(int pos){
        // Any negative position clears the whole selection. Otherwise the position toggles: if
        // present it is removed, if absent it is added with its item. For example, calls with 2, 5
        // and 2 leave only 5 selected.
        if(pos < 0){
            selectMap.clear();
        }else{
            if(selectMap.containsKey(pos)){
                selectMap.remove(pos);
            }else{
                selectMap.put(pos,getItem(pos));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, so changes made by the caller alter the selection without refreshing
     * the list.
     */
    public Map<Integer,String> getSelectMap(){
        return selectMap;
    }

    /**
     * 取出多选房源的 键
     * @return List<String>
     */
    public List<String> getKey(){
        // Keys become 1-based strings, so position 0 gives "1". The order follows HashMap
        // iteration, not the order of selection. Returns null rather than an empty list when
        // nothing is selected.
        if(selectMap.size()>0){
            List<String> list = new ArrayList<>();
            Set<Integer> ints = selectMap.keySet();
            Iterator<Integer> iterator = ints.iterator();
            while (iterator.hasNext()) {
                Integer key = iterator.next();
                list.add(String.valueOf(key + 1));
            }
            return list;
        }
        return null;
    }

    /**
     * 取出多选房源的 值
     * @return List<String>
     */
    public List<String> getValue(){
        // Values come in HashMap iteration order. Returns null when nothing is selected.
        if(selectMap.size()>0){
            List<String> list = new ArrayList<>();
            list.addAll(selectMap.values());
            return list;
        }
        return null;
    }
}
