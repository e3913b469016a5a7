/*
 * Shows a call's message history as a chat, one row per content entry. Each row layout holds a
 * left bubble for the agent and a right one for the user, and binding shows exactly one of them
 * depending on whether the entry has agent text. Names and avatars come from the CallDetailsBean
 * given at construction, not from the row item.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.bean.CallDetailsBean;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.List;

public class CallDetailsAdapter extends CommonRecyclerAdapter<CallDetailsBean.ContentEntity> {

    /**
     * Header shared by the whole conversation; it is read on every bind, so it must not be null.
     */
    private final CallDetailsBean dataTail;

    public CallDetailsAdapter(Context context, List<CallDetailsBean.ContentEntity> dataList,CallDetailsBean mDataTail) {
        super(context, dataList);
        dataTail = mDataTail;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding dataBinding, CallDetailsBean.ContentEntity item, int position) {
        LinearLayout leftLLayout = (LinearLayout) holder.get(R.id.left_ll);
        ImageView leftImage = (ImageView) holder.get(R.id.left_image);
        TextView leftName = (TextView) holder.get(R.id.left_name);
        TextView leftText = (TextView) holder.get(R.id.left_text);
        RelativeLayout rightLLayout = (RelativeLayout) holder.get(R.id.right_rl);
        ImageView rightImage = (ImageView) holder.get(R.id.right_image);
        TextView rightName = (TextView) holder.get(R.id.right_name);
        TextView rightText = (TextView) holder.get(R.id.right_text);
        //经纪人是否有回复
        if (!TextUtils.isEmpty(item.getAGENT())) {
            leftLLayout.setVisibility(View.VISIBLE);
            rightLLayout.setVisibility(View.GONE);
            GlideUtils.loadCircleImageView(getContext(), dataTail.getCounselor_favicon(), leftImage);
            leftName.setText(dataTail.getCounselor_name());
            // Appending an empty string makes a String of the value, so setText gets text even
            // when the getter returns another type.
            leftText.setText(item.getAGENT() + "");
        } else {
            leftLLayout.setVisibility(View.GONE);
            rightLLayout.setVisibility(View.VISIBLE);
            rightName.setText(dataTail.getName());
            rightText.setText(item.getUSER() + "");
            GlideUtils.loadCircleImageView(getContext(), dataTail.getFavicon(), rightImage);
        }
    }

    /**
     * Every view type uses the same layout.
     */
    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.call_detail_item;
    }
}
