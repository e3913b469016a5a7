/*
 * Binds counselor entries into numbered rows that show the broker name, with an optional delete
 * icon chosen at construction. A tap on the icon asks the base adapter to remove the item at that
 * row's index.
 */
package com.dorsarex.sevendoor.decorate.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.bean.param.CounselorInfoParam;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;

import java.util.List;

public class CounselorListAdapter extends CommonRecyclerAdapter<CounselorInfoParam> {

    private boolean isShowDel;// true，显示删除按钮；false，不显示删除按钮。
    public CounselorListAdapter(Context context, List<CounselorInfoParam> items,boolean isShowDel) {
        super(context, items);
        this.isShowDel = isShowDel;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, CounselorInfoParam item, final int position) {
        // Numbering starts at 1: position 0 shows "1" and position 4 shows "5".
        holder.setTextView(R.id.number_tv, String.valueOf(position + 1));
        holder.setTextView(R.id.name_tv,item.getBroker_name());

        final ImageView deleteImg = (ImageView) holder.get(R.id.delete_img);
        // The listener is attached even when the icon is hidden. A GONE view receives no touches,
        // so deletion can only happen when isShowDel is true.
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeItem(position);
            }
        });

        if(isShowDel) {
            deleteImg.setVisibility(View.VISIBLE);
        }else{
            deleteImg.setVisibility(View.GONE);
        }
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.d_counselor_list_item;
    }



}
