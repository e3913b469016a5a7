/*
 * Shows HouseBean items as check boxes that act as one choice, keeping the selection only in each
 * item's flag. A tap toggles that item, clears every other flag, redraws all rows and reports the
 * chosen house id, or 0 when the choice is cleared.
 */
package com.dorsarex.sevendoor.onedoor;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;

import java.util.List;

public class MyCheckAdapter extends CommonRecyclerAdapter<HouseBean> {

    /**
     * Must be set through setonClick before any box is tapped, since the click handler calls it
     * with no null check.
     */
    private setOncheck setOnchecks;

    public void setonClick(setOncheck onClick) {
        this.setOnchecks = onClick;
    }

    public interface setOncheck {
        void onCheck(int id);
    }

    public MyCheckAdapter(Context context, List<HouseBean> list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.publish_zhibo_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, final HouseBean item, final int position) {

        final CheckBox box = (CheckBox) holder.get(R.id.cb_projectName);
        box.setText(item.getProject_name());
        box.setChecked(item.isIs_true());
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: with row 1 checked, tapping row 2 turns its false flag true, clears
                // rows 0 and 1 and reports row 2's house id; tapping row 2 again reports 0.
                boolean is_true = item.isIs_true();
                item.setIs_true(!is_true);
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).setIs_true(false);
                    }
                }
                notifyDataSetChanged();
                if (!is_true) {
                    setOnchecks.onCheck(item.getHouse_id());
                } else {
                    setOnchecks.onCheck(0);
                }

            }
        });
    }
}
