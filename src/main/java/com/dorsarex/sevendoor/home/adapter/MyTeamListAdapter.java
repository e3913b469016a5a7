/*
 * Binds team-member rows for a RecyclerView list. Each MyMessageListBean at a position supplies
 * the avatar, broker name and two invitation-status texts, and the status button is coloured by
 * the invitation status code. Taps on that button go back through the onTextClik callback given at
 * construction, so the screen that owns the adapter decides what a tap does.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.bean.MyMessageListBean;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.List;

public class MyTeamListAdapter extends CommonRecyclerAdapter<MyMessageListBean> {
    /**
     * Receives the row's bean on each status-button tap; the constructor stores whatever is
     * passed, and onClick calls it with no null check.
     */
    private final onTextClik onTextCliks;

    public MyTeamListAdapter(Context mContext, List<MyMessageListBean> datas, final onTextClik myclick) {
        super(mContext, datas);
        this.onTextCliks = myclick;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, MyMessageListBean item, final int position) {
        ImageView mImageView = holder.get(R.id.images);
        TextView tv_name = holder.get(R.id.name);
        TextView tv = holder.get(R.id.status);
        TextView tvStatus = holder.get(R.id.status_bt);

        GlideUtils.loadCircleImageView(getContext(),list.get(position).getFavicon(), mImageView);
        // The "" + prefix turns a null name into the text "null" instead of passing null to
        // setText; the two status lines below do the same.
        tv_name.setText(""+list.get(position).getBroker_name());
        tv.setText(""+list.get(position).getInvitation_status_actual_name());
        tvStatus.setText(""+list.get(position).getInvitation_status_name());

        // Only status 1 gets the green style; any other value, including 0 or an unknown code,
        // falls to the red style.
        if (list.get(position).getInvitation_status()==1){
            tvStatus.setBackgroundResource(R.drawable.nature_check_true);
            tvStatus.setTextColor(Color.parseColor("#00af36"));
        }else {
            tvStatus.setBackgroundResource(R.drawable.nature_check_eb7878);
            tvStatus.setTextColor(Color.parseColor("#eb7878"));
        }

        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener keeps the position from bind time but reads list at click time, so
                // if list changes without a rebind, the bean handed over is whatever then sits at
                // that index.
                onTextCliks.onItemText(list.get(position));
            }
        });
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.myteam_people_list;
    }


    public  interface onTextClik{
        void onItemText(MyMessageListBean bean);
    }
}
