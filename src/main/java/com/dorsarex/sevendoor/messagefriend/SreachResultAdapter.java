/*
 * Binds SreachResult items to list rows through CommonAdapter. convert() fills each row with a
 * round-cropped avatar, the stage name and a status button styled by the status text. It also
 * hides the top divider on the first row. A tap on the status button is passed to the registered
 * OnAddClickListener, and a tap on the avatar opens the broker detail screen with the item's
 * broker_uid.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;

import java.util.List;

public class SreachResultAdapter extends CommonAdapter<SreachResult> {

    public SreachResultAdapter(Context context, List<SreachResult> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final SreachResult item, final int position) {
        ImageView ivHeader = (ImageView) holder.getView(R.id.iv_header);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        View groupSystemView = holder.getView(R.id.group_system_view);
        View llRoot = holder.getView(R.id.ll_root);
        // Both branches of each visual choice below are set explicitly, because recycled rows keep
        // whatever a previous item set.
        llRoot.setBackgroundColor(Color.WHITE);

        String headerUrl = item.getFavicon();
        GlideUtils.newInstance().loadYuanIamge(mContext, headerUrl, ivHeader);
        tvName.setText(item.getStage_name());
        final String status = item.getStatus();
        tvStatus.setText(status);

        // Example: the row at position 0 has no divider, while position 1 and every later row show
        // it.
        if (position == 0) {
            groupSystemView.setVisibility(View.GONE);
        } else {
            groupSystemView.setVisibility(View.VISIBLE);
        }

        // The button is styled as an action only when the status is "添加", and every other status
        // looks like plain text.
        if (TextUtils.equals(status, "添加")) {
            tvStatus.setBackgroundResource(R.drawable.shape_green_radio14);
            tvStatus.setTextColor(Color.WHITE);
        } else {
            tvStatus.setBackgroundResource(R.color.white);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.tv_light));
        }


        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are forwarded only when a listener is set and the status is "添加" or "等待验证";
                // for any other status the tap is ignored.
                if (onAddClickListener != null && (TextUtils.equals(status, "添加") || TextUtils.equals(status, "等待验证"))) {
                    onAddClickListener.onAddClick(position);
                }
            }
        });

        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BrokerDetialActivity.class);
                intent.putExtra("broker_uid",item.getBroker_uid());
                mContext.startActivity(intent);
            }
        });

    }


    /**
     * The callback receives the row position, which the owner uses to look up the item in its own
     * data list.
     */
    public interface OnAddClickListener {
        void onAddClick(int position);
    }

    /**
     * Stays null until setOnAddClickListener is called, and until then status taps do nothing.
     */
    private OnAddClickListener onAddClickListener;

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }
}
