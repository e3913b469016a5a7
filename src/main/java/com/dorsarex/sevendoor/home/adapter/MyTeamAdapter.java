/*
 * Binds each selected team into a myteamitem row, showing its title in share_item_text.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.bean.MyTeamGetBean;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;

import java.util.List;

/**
 * 功能：我的代理-选择好的团队适配器
 */
public class MyTeamAdapter extends CommonRecyclerAdapter<MyTeamGetBean> {

  public MyTeamAdapter(Context context, List<MyTeamGetBean> datas) {
    super(context, datas);
  }

  @Override
  public int onCreateViewLayoutID(int i) {
    return R.layout.myteamitem;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, MyTeamGetBean item, int position) {
    // No other view in the shared row layout is set, so only this text changes from row to row.
    TextView shareItemText = holder.get(R.id.share_item_text);
    shareItemText.setText(item.getTitle());
  }
}
