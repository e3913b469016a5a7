/*
 * Shows building types as a multi-select list in which each tap toggles a row. isSelected maps a
 * row position to its text. convert enables a row's TextView only when that position is in the
 * map, and setClickPos adds or removes the entry and then redraws.
 */
package com.dorsarex.sevendoor.publish.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuidingTypeListAdapter extends CommonListAdapter<String> {

    private HashMap<Integer, String> isSelected;

    public BuidingTypeListAdapter(Context context, List<String> data) {
        super(context, data, R.layout.list_item_buiding_type);
        isSelected = new HashMap<>();
    }

    @Override
    protected void convert(ListViewHolder helper, String item) {

        TextView tv = (TextView) helper.getView(R.id.tv);

        tv.setText(item);

        if (isSelected.containsKey(helper.getPosition())) {
            tv.setEnabled(true);
        } else {
            tv.setEnabled(false);
        }

    }

    public void setClickPos(int pos) {
        // Tapping the same position a second time returns it to unselected.
        if (isSelected.containsKey(pos)) {
            isSelected.remove(pos);
        } else {
            isSelected.put(pos, getItem(pos));
        }
        notifyDataSetChanged();
    }

    // 得到所选的name
    public List<String> getSelectData() {
        // Returns a copy in HashMap order, which is not the order of the taps.
        return new ArrayList<>(isSelected.values());
    }

    // 得到所选的位置
    public List<Integer> getSelectKey() {
        return new ArrayList<>(isSelected.keySet());
    }
}
