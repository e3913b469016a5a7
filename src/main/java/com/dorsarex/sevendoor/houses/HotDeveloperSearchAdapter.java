/*
 * Shows the keywords of hot developer entries, one hot_search_layout row per
 * HotFloorSearchEntity.DataBean.HotDeveloperBean. Every getView call inflates a new row and binds
 * a new ViewHolder; the view offered for reuse is not read.
 */
package com.dorsarex.sevendoor.houses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.HotFloorSearchEntity;

import java.util.List;

public class HotDeveloperSearchAdapter extends BaseAdapter {

    private Context mContext;
    private List<HotFloorSearchEntity.DataBean.HotDeveloperBean> mdata;

    public HotDeveloperSearchAdapter(Context mContext, List<HotFloorSearchEntity.DataBean.HotDeveloperBean> mdata) {
        this.mContext = mContext;
        this.mdata = mdata;
    }

    /**
     * Returns the adapter's own list, so changes made through it show up in the rows on the next
     * redraw.
     */
    public List<HotFloorSearchEntity.DataBean.HotDeveloperBean> getMdata() {
        return mdata;
    }

    /**
     * Only the reference changes; rows on screen keep the old keywords until the list redraws, and
     * getCount follows the new list from then on.
     */
    public void setMdata(List<HotFloorSearchEntity.DataBean.HotDeveloperBean> mdata) {
        this.mdata = mdata;
    }

    @Override
    public int getCount() {
        // A null list fails here, so one must be set before the list asks for its count.
        return mdata.size();
    }

    @Override
    public Object getItem(int i) {
        return mdata.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = LayoutInflater.from(mContext).inflate(R.layout.hot_search_layout, null);
        ViewHolder viewHolder = new ViewHolder(rowView);
        rowView.setTag(viewHolder);
        viewHolder.mPublicOpen.setText(mdata.get(i).getKeywords());
        return rowView;
    }

    static class ViewHolder {
        @BindView(R.id.public_open)
        TextView mPublicOpen;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
