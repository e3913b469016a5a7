/*
 * Fills each list row with a finance recommendation and forwards taps on the message, phone and
 * header views to one optional callback object. convert copies the entity's values into the row,
 * shortens long company names, and builds a per-row OnClickListener carrying the row position.
 * That listener and the notifyDataSetChanged override both call the OnItemClickListener given to
 * setOnItemClickListener, and they skip the call while it is null.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.bean.FinanceMyRecommendEntity;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;

import java.util.List;

public class FinanceRecommandAdapter extends CommonAdapter<FinanceMyRecommendEntity> {

    public FinanceRecommandAdapter(Context context, List<FinanceMyRecommendEntity> listEntities, int layoutId) {
        super(context, listEntities, layoutId);
    }

    /**
     * Unlike DecorationRecommandAdapter, the mobile is shown as stored without masking, and the
     * level image is not touched here.
     */
    @Override
    public void convert(ViewHolder viewHolder, FinanceMyRecommendEntity listEntity, int i) {
        TextView tvText = viewHolder.getView(R.id.tv_text);
        tvText.setText("金融公司：");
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
        TextView tvProduct = viewHolder.getView(R.id.tv_product);

        tvType.setText("金融顾问");
        tvCustomerName.setText(listEntity.getCustomer_name());
        String mobile = listEntity.getMobile();
        tvPhone.setText(mobile);
        String companyName = listEntity.getCompany_name();
        StringBuilder sb = new StringBuilder();
        // A name over ten characters keeps its first ten plus "…", so 15 characters become 11;
        // empty or null names pass through.
        if (!TextUtils.isEmpty(companyName) && companyName.length() > 10) {
            companyName = sb.append(companyName.substring(0, 10)).append("…").toString();
        }
        tvBuildName.setText(companyName);
        // Concatenating "" means a null product name shows as the text "null".
        tvProduct.setText(listEntity.getProduct_name() + "");
        tvRecommendAt.setText(listEntity.getRecommend_at());
        String status = listEntity.getCustomer_status();
        tvStatus.setText(status);
        String avatar = listEntity.getAvatar();
        Glide.with(mContext).load(avatar).into(ivHeader);
        tvBrokerName.setText(listEntity.getCounselor_name());
        // Each bind makes a new listener with this row's position, shared by the three tappable
        // views.
        OnClickListener listener = new OnClickListener(i);
        View afHeader = viewHolder.getView(R.id.afl_header);
        ivMessage.setOnClickListener(listener);
        ivPhone.setOnClickListener(listener);
        afHeader.setOnClickListener(listener);
    }

    /**
     * Dispatches on the clicked view's id; ids other than the three handled ones are ignored.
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
     * Stays null until setOnItemClickListener is called; every use checks it first.
     */
    private OnItemClickListener mListener;

    /**
     * Refreshes through the base adapter before telling the listener, so the callback runs after
     * the data change is announced.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onNotifyDataChanged();
        }
    }

    /**
     * Row callbacks get the position captured at bind time; onNotifyDataChanged fires on each
     * notifyDataSetChanged call.
     */
    public interface OnItemClickListener {

        void onMessageClick(int position);

        void onPhone(int position);

        void onHeaderClick(int position);

        void onNotifyDataChanged();
    }

    /**
     * A later call replaces the earlier listener; null turns callbacks off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
