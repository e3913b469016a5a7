/*
 * Shows a list of EditorUndorBean entries, each as a buildingitem row whose share_item_text view
 * receives the entry's name. The two overrides supply the layout id and the per-row binding to the
 * base CommonRecyclerAdapter.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.bean.EditorUndorBean;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;

import java.util.List;

public class EditorBuildingAdapter extends CommonRecyclerAdapter<EditorUndorBean> {
    public EditorBuildingAdapter(Context mContext, List<EditorUndorBean> mList) {
        super(mContext, mList);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.buildingitem;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, EditorUndorBean model, int position) {
        TextView share_item_text=holder.get(R.id.share_item_text);
        share_item_text.setText(model.getName());
    }
}
