/*
 * Lists search-history strings and sends taps on each row's delete icon to a listener the caller
 * sets. It reuses the AdapterView.OnItemClickListener signature to carry the row position. Taps
 * are ignored until setDelOnClick has been called.
 */
package com.dorsarex.sevendoor.myself.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends CommonListAdapter<String> {

    /**
     * Optional; while null, delete taps do nothing.
     */
    private AdapterView.OnItemClickListener mDelOnClick;

    public SearchHistoryAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.list_item_search_history);
    }

    @Override
    protected void convert(final ListViewHolder helper, String item) {
        helper.setText(R.id.text, item);
        ImageView deleteImg = (ImageView) helper.getView(R.id.del_img);
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelOnClick != null){
                    // The parent is passed as null and the id as 0, so the listener can rely only
                    // on the view and the position.
                    mDelOnClick.onItemClick(null, v, helper.getPosition(), 0);
                }
            }
        });
    }

    public void setDelOnClick(AdapterView.OnItemClickListener del) {
        mDelOnClick = del;
    }
}
