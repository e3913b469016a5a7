/*
 * Shows each saved search string as one row of list_item_home_search_history, putting the string
 * in that row's view with id text; GroupSearchActivity passes history_list to it as its data.
 */
package com.dorsarex.sevendoor.commonality.utils.search;

import android.content.Context;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;

import java.util.List;

/**
 * 搜索历史记录
 */
public class HomeSearchHistoryAdapter extends CommonListAdapter<String> {


    public HomeSearchHistoryAdapter(Context con, List<String> data) {
        super(con, data, R.layout.list_item_home_search_history);
    }

    @Override
    protected void convert(ListViewHolder helper, String item) {
        helper.setText(R.id.text, item);
    }


}
