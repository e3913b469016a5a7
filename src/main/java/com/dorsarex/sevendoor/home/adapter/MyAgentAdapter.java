/*
 * Binds each agent message item into a myteamitem row, showing only the broker name in
 * share_item_text.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.bean.MyMessageListBean;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;

import java.util.List;

/**
 * 功能：我的代理-经纪人说选择适配器
 */
public class MyAgentAdapter extends CommonRecyclerAdapter<MyMessageListBean> {

  public MyAgentAdapter(Context context, List<MyMessageListBean> datas) {
    super(context, datas);
  }

  @Override
  public int onCreateViewLayoutID(int i) {
    return R.layout.myteamitem;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, MyMessageListBean item, int position) {
    // Shares the myteamitem layout with MyTeamAdapter, which fills this same text view with a team
    // title instead.
    TextView shareItemText = holder.get(R.id.share_item_text);
    shareItemText.setText(item.getBroker_name());
  }
}
