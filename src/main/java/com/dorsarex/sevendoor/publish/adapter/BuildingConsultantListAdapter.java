/*
 * Shows building consultants as an avatar loaded through GlideUtils plus a numeric level badge
 * whose background depends on the level.
 */
package com.dorsarex.sevendoor.publish.adapter;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.entity.BuildingCounselorEntity;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.List;

public class BuildingConsultantListAdapter extends CommonListAdapter<BuildingCounselorEntity> {

    private AdapterView.OnItemClickListener mOnDelConsultantClick;

    public void setOnDelConsultantClick(AdapterView.OnItemClickListener mOnDelConsultantClick) {
        this.mOnDelConsultantClick = mOnDelConsultantClick;
    }

    public BuildingConsultantListAdapter(Context context, List<BuildingCounselorEntity> data) {
        super(context, data, R.layout.list_item_building_consultant);
    }

    @Override
    protected void convert(ListViewHolder helper, BuildingCounselorEntity item) {
        final ImageView headImg = (ImageView) helper.getView(R.id.head_img);

        GlideUtils.loadImageView(getContext(), item.getFavicon(), headImg);

        final TextView tv = (TextView) helper.getView(R.id.level_tv);
        // Level 9 gets level_bg_one, while 10 and above get level_bg_ten.
        if (item.getLevel() > 9) {
            tv.setBackgroundResource(R.mipmap.level_bg_ten);
        } else {
            tv.setBackgroundResource(R.mipmap.level_bg_one);
        }
        // The level is turned into text explicitly, because passing the int itself to setText
        // would be read as a string resource id.
        tv.setText(String.valueOf(item.getLevel()));
    }
}
