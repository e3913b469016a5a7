/*
 * RecyclerView version of the counselor list: each list_item_building_consultant row shows the
 * counselor's favicon and a level badge whose background depends on the level.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.LoupanResponse;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;

import java.util.List;

/**
 * 楼盘 咨询师 列表 recycleview adapter
 */
public class HouseBrokerRecycerListAdapter extends CommonRecyclerAdapter<LoupanResponse.DataBean.ListBean.CounselorListBean> {


    public HouseBrokerRecycerListAdapter(Context context, List<LoupanResponse.DataBean.ListBean.CounselorListBean> datas) {
        super(context, datas);
    }

    @Override
    public int onCreateViewLayoutID(int i) {
        return R.layout.list_item_building_consultant;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, ViewDataBinding binding, final LoupanResponse.DataBean.ListBean.CounselorListBean item, int position) {
        //头像url
        if (item.getFavicon() != null) {
            // Glide loads the favicon only when one is set; for a row without one, head_img is not
            // touched.
            ImageView headImg = holder.get(R.id.head_img);
            Glide.with(getContext()).load(item.getFavicon()).into(headImg);
        }
        //改变背景，和修改等级
        TextView levelTv = holder.get(R.id.level_tv);
        // Uses the same rule as the ListView counselor adapter: a level above 9, such as 10, takes
        // level_bg_ten, and 9 or below takes level_bg_one.
        if (Integer.valueOf(item.getLevel()) > 9) {
            levelTv.setBackgroundResource(R.mipmap.level_bg_ten);
        } else {
            levelTv.setBackgroundResource(R.mipmap.level_bg_one);
        }
        levelTv.setText(String.valueOf(item.getLevel()));

    }
}
