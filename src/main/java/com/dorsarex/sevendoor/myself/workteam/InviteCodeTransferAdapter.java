/*
 * Fills each search-result row from an InviteCodeTransferBean: the name, a round avatar with a
 * default placeholder image, a rank icon from the level string, and the invite code. In layouts
 * that contain tv_true, the bean's label flag decides whether the transfer view or tv_true is
 * shown. Taps on the transfer view and every notifyDataSetChanged are reported to the single
 * listener set by the activity, which is how the activity learns the tapped position and keeps its
 * empty view in step.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;
import com.hyphenate.easeui.utils.RankUtils;

import java.util.List;

public class InviteCodeTransferAdapter extends CommonAdapter<InviteCodeTransferBean> {


    private OnItemClickListener mListener;

    public InviteCodeTransferAdapter(Context mContext, List<InviteCodeTransferBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }


    @Override
    public void convert(ViewHolder holder, InviteCodeTransferBean bean, int position) {
        holder.setText(R.id.tv_name, bean.getBroker_name());
        ImageView esvHeader = (ImageView) holder.getView(R.id.siv_header);
        GlideUtils.newInstance().loadYuanIamgePlace(mContext, bean.getFavicon(), R.drawable.touxiang_moren_icon, R.drawable.touxiang_moren_icon,
                esvHeader);
        String inviterCode = bean.getInviter_code();
        String level = bean.getLevel();
        // level may be missing or non-numeric; then the rank icon stays cleared
        try {
            ImageView ivLevel = (ImageView) holder.getView(R.id.iv_level);
            ivLevel.setImageDrawable(null);
            // For example "3" becomes 3 and goes to RankUtils.selectRank, while null or "3a" makes
            // Integer.valueOf throw before selectRank is called.
            Integer rankStr = Integer.valueOf(level);
            RankUtils.selectRank(rankStr, ivLevel);
        } catch (Exception ignored) {
        }

        ((TextView) holder.getView(R.id.tv_invite_code)).setText("邀请码: " + inviterCode);

        TextView textView = (TextView) holder.getView(R.id.tv_transfer);
        TextView tvTrue = (TextView) holder.getView(R.id.tv_true);
        // When tv_true exists, label true hides the transfer view and shows tv_true, and false
        // does the reverse; without tv_true both visibilities are left as they are.
        if (tvTrue != null) {
            boolean label = bean.isLabel();
            textView.setVisibility(label ? View.INVISIBLE : View.VISIBLE);
            tvTrue.setVisibility(label ? View.VISIBLE : View.INVISIBLE);
        }
        // A new listener is set on every bind and captures this call's position, so the view
        // always reports the row it currently shows.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTransferClick(position, v);
                }
            }
        });

    }

    /**
     * Overridden so the listener hears about each refresh after the base class has handled it.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onNotifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onNotifyDataSetChanged();

        void onTransferClick(int position, View v);
    }

}
