/*
 * Fills each list row with a decoration-company recommendation and routes taps on three of its
 * views to one optional callback object. convert reads every shown value straight from the row's
 * entity. It masks the phone number unless the entity allows showing it, and it shortens long
 * company names. Each bind creates a fresh OnClickListener holding that row's position. Its taps,
 * and every notifyDataSetChanged call, reach the OnItemClickListener set through
 * setOnItemClickListener, and nothing is called while that listener is null.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.TuijianzxListRes;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;
import com.hyphenate.easeui.utils.RankUtils;

import java.util.List;

public class DecorationRecommandAdapter extends CommonAdapter<TuijianzxListRes.DataEntity.ListEntity> {

    public DecorationRecommandAdapter(Context context, List<TuijianzxListRes.DataEntity.ListEntity> listEntities, int layoutId) {
        super(context, listEntities, layoutId);
    }

    /**
     * The position i is copied into this row's click listener, so later callbacks report the row
     * as it was when bound.
     */
    @Override
    public void convert(ViewHolder viewHolder, TuijianzxListRes.DataEntity.ListEntity listEntity, int i) {
        TextView tvText = viewHolder.getView(R.id.tv_text);
        tvText.setText("装修公司：");
        TextView tvCustomerName = viewHolder.getView(R.id.tv_name);
        TextView tvPhone = viewHolder.getView(R.id.tv_phone);
        TextView tvType = viewHolder.getView(R.id.tv_type);
        TextView tvBuildName = viewHolder.getView(R.id.tv_build);
        TextView tvRecommendAt = viewHolder.getView(R.id.tv_date);
        TextView tvStatus = viewHolder.getView(R.id.tv_status);
        ImageView ivHeader = viewHolder.getView(R.id.iv_header);
        ImageView ivLevel = viewHolder.getView(R.id.iv_level);
        ImageView ivMessage = viewHolder.getView(R.id.iv_message);
        ImageView ivPhone = viewHolder.getView(R.id.iv_phone);
        TextView tvBrokerName = viewHolder.getView(R.id.tv_broker_name);
        //经纪人名称
        tvType.setText("装修顾问");
        tvCustomerName.setText(listEntity.getCustomer_name());
        String isShowPhone = listEntity.getIs_show_phone();
        String mobile;
        // Only the exact string "1" shows the number as stored; null or any other value goes to
        // masking.
        if (TextUtils.equals(isShowPhone, "1")) {
            mobile = listEntity.getMobile();
            tvPhone.setText(mobile);
        } else {
            // For example "12345678901" becomes "123****8901": index 0 to 2, then four stars, then
            // index 7 onward.
            mobile = listEntity.getMobile();
            try {
                // mask the middle four digits by position
                String replace = mobile.substring(0, 3) + "****" + mobile.substring(7);
                // If the mobile is null or shorter than 7 characters, substring throws and the
                // catch clears tvPhone.
                tvPhone.setText(replace);
            } catch (Exception e) {
                tvPhone.setText("");
            }
        }
        String decoration_company = listEntity.getDecoration_company();
        StringBuilder sb = new StringBuilder();
        // A 12-character name becomes its first ten characters plus "…", 11 in all; names of ten
        // or fewer characters, empty names and null stay as they are.
        if (!TextUtils.isEmpty(decoration_company) && decoration_company.length() > 10) {
            decoration_company = sb.append(decoration_company.substring(0, 10)).append("…").toString();
        }
        tvBuildName.setText(decoration_company);
        tvRecommendAt.setText(listEntity.getCreate_date());
        String status = listEntity.getStatus();
        tvStatus.setText(status);
        String decoration_favicon = listEntity.getDecoration_favicon();
        Glide.with(mContext).load(decoration_favicon).into(ivHeader);
        RankUtils.selectRank(listEntity.getDecorator_level(), ivLevel);
        // This is set after selectRank, so the level image is hidden whatever was chosen but still
        // takes its place in the layout.
        ivLevel.setVisibility(View.INVISIBLE);
        tvBrokerName.setText(listEntity.getDecorator());
        // One listener serves all three tappable views; onClick tells them apart by view id.
        OnClickListener listener = new OnClickListener(i);
        View afHeader = viewHolder.getView(R.id.afl_header);
        ivMessage.setOnClickListener(listener);
        ivPhone.setOnClickListener(listener);
        afHeader.setOnClickListener(listener);
    }

    /**
     * Holds the bind-time position and forwards a tap to the matching callback; other ids fall
     * through to no action.
     */
    class OnClickListener implements View.OnClickListener {
        int position;

        public OnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            int i = view.getId();
            switch (i) {
                case R.id.iv_message:
                    if (mListener != null) {
                        mListener.onMessageClick(position);
                    }
                    break;
                case R.id.iv_phone:
                    if (mListener != null) {
                        mListener.onPhone(position);
                    }
                    break;
                case R.id.afl_header:
                    if (mListener != null) {
                        mListener.onHeaderClick(position);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Read by every row's listener and by notifyDataSetChanged, each time behind a null check.
     */
    private OnItemClickListener mListener;

    /**
     * The base refresh runs first, so the listener is told only after the base adapter's notify
     * has returned.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onNotifyDataChanged();
        }
    }

    public interface OnItemClickListener {

        void onMessageClick(int position);

        void onPhone(int position);

        void onHeaderClick(int position);

        void onNotifyDataChanged();
    }

    /**
     * Replaces any earlier listener; null silences all callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
