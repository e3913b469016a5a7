/*
 * Lists hot search keywords, one hot_search_layout row per HotSearchEntity.DataBean, using the
 * same row and holder setup as HotDeveloperSearchAdapter. getView inflates a fresh row for every
 * position and ignores the recycled view, so the holder tag it sets is not read back in this
 * class.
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
import com.dorsarex.sevendoor.commonality.base.HotSearchEntity;

import java.util.List;

public class HotSearchAdapter extends BaseAdapter {

    private Context mContext;
    private List<HotSearchEntity.DataBean> mdata;

    public HotSearchAdapter(Context mContext, List<HotSearchEntity.DataBean> mdata) {
        this.mContext = mContext;
        this.mdata = mdata;
    }

    public List<HotSearchEntity.DataBean> getMdata() {
        return mdata;
    }

    /**
     * Swapping the list does not notify the attached view; the count and rows follow the new list
     * only on the next redraw.
     */
    public void setMdata(List<HotSearchEntity.DataBean> mdata) {
        this.mdata = mdata;
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int i) {
        return mdata.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, not values taken from the data.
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
