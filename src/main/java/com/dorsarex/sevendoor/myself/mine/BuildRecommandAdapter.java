/*
 * Binds the rows of a recommended-customer list. Each item fills the name, phone, building,
 * status, date, referrer, rank icon and avatar views. The message icon, the phone icon and the
 * avatar each report the row position to one OnItemClickListener. A type string set through
 * buildletype decides whether the protection-period block shows in rows bound afterwards. The
 * phone number is shown in full or masked, depending on the item's show_mobile flag.
 * notifyDataSetChanged refreshes the list first and then tells the listener.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.TuiJiankhListRes;
import com.dorsarex.sevendoor.utilpakage.utils.CommonAdapter;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ViewHolder;
import com.hyphenate.easeui.utils.RankUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 推荐客户
 */

public class BuildRecommandAdapter extends CommonAdapter<TuiJiankhListRes.DataEntity.ListEntity> {
    /**
     * Only whether this is empty is read. Any non-empty value shows the protection-period block in
     * every row, and null or empty hides it.
     */
    private String type;

    public BuildRecommandAdapter(Context context, List<TuiJiankhListRes.DataEntity.ListEntity> mList, int layoutId) {
        super(context, mList, layoutId);

    }


/**
 * Affects only rows bound after the call. Rows already on screen keep their old state until they
 * are rebound, for example after notifyDataSetChanged.
 */
public void buildletype(String type) {
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, final TuiJiankhListRes.DataEntity.ListEntity item, final int position) {
        TextView tv_name = holder.getView(R.id.tv_name);//客户名字
        TextView tv_phone = holder.getView(R.id.tv_phone);//客户电话
        TextView tv_build = holder.getView(R.id.tv_build);//所属楼盘
        TextView tv_date = holder.getView(R.id.tv_date);//时间
        TextView tv_status = holder.getView(R.id.tv_status);//客户状态
        ImageView iv_header = holder.getView(R.id.iv_header);//头像
        ImageView iv_level = holder.getView(R.id.iv_level);//等级
        ImageView iv_message = holder.getView(R.id.iv_message);//发消息icon
        ImageView iv_phone = holder.getView(R.id.iv_phone);//打电话icon
        TextView tv_broker_name = holder.getView(R.id.tv_broker_name);//推荐人
        AutoLinearLayout al_protect = holder.getView(R.id.al_protect);//保护期
        TextView tv_protect = holder.getView(R.id.tv_protect);//保护期

        if (!TextUtils.isEmpty(type)) {
            al_protect.setVisibility(View.VISIBLE);
            // Appending an empty string always hands setText a String, so the value is shown as
            // text whatever type the getter returns.
            tv_protect.setText(item.getProtect_status() + "");

        } else {
            // INVISIBLE rather than GONE keeps the block's space, so rows have the same height
            // whether or not the period is shown.
            al_protect.setVisibility(View.INVISIBLE);
        }
        RankUtils.selectRank(item.getLevel(), iv_level);
        tv_broker_name.setText(item.getBroker_name());//推荐人
        tv_name.setText(item.getBuyer_name());//客户名称
        String favicon = item.getFavicon();//头像
        GlideUtils.newInstance().loadYuanIamgePlace(mContext, favicon, R.mipmap.my_morentouxiang_icon, R.mipmap.my_morentouxiang_icon, iv_header);
        // Only the value 1 shows the full number; 0 or any other value takes the masked branch.
        if (item.getShow_mobile() == 1) {//显示手机号
            tv_phone.setText(item.getBuyer_mobile());
        } else {//不显示
            // Masks characters 3 to 6, so "13812345678" becomes "138****5678". A null number or
            // one shorter than 7 characters throws and is swallowed, and tv_phone is cleared.
            String buyer_mobile = item.getBuyer_mobile();
            try {


                String newStr = buyer_mobile.substring(0, 3) + "****" + buyer_mobile.substring(7);
                tv_phone.setText(newStr);
            } catch (Exception e) {
                tv_phone.setText("");
            }

        }

        // Building names longer than 10 characters keep their first 10 plus "…". A 12-character
        // name shows 10 characters and the ellipsis, while null or empty names are passed to
        // setText unchanged.
        String house_name = item.getHouse_name();
        if (!TextUtils.isEmpty(house_name)) {
            if (house_name.length() > 10) {//楼盘名称超过10个字以省略号表示
                house_name = house_name.substring(0, 10) + "…";
                tv_build.setText(house_name);
            } else {
                tv_build.setText(house_name);
            }
        } else {
            tv_build.setText(house_name);//所属楼盘
        }

        tv_status.setText(item.getStatus());//客户状态
        tv_date.setText(item.getCreated_at());//带看日期、报备日期、成交日期


        View afl_header = holder.getView(R.id.afl_header);//头像
        // One listener per bind captures this row's position. All three views share it, and
        // onClick tells them apart by view id.
        OnClickListener onClickListener = new OnClickListener(position);
        iv_message.setOnClickListener(onClickListener);//发消息
        iv_phone.setOnClickListener(onClickListener);//打电话
        afl_header.setOnClickListener(onClickListener);//头像

    }

    /**
     * Holds a single listener. While it is null, taps and data-change callbacks are dropped.
     */
    private OnItemClickListener mListener;//点击子条目

    /**
     * Receives row positions from the three tap targets, plus a callback after each
     * notifyDataSetChanged.
     */
    public interface OnItemClickListener {//点击监听
        void onPhone(int position);

        void onHeaderClick(int position);

        void onMessageClick(int position);

        void onNotifyDataChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs after super, so the listener is told only once the adapter has already signalled
        // the change.
        if (mListener != null) mListener.onNotifyDataChanged();
    }

    /**
     * The position is fixed when the row is bound. If the list changes and the row is not rebound,
     * a tap still reports the old index.
     */
    class OnClickListener implements View.OnClickListener {
//客户列表条目点击时间
        int position;

        public OnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Clicks from any other view id fall through without a callback.
            switch (v.getId()) {
                case R.id.iv_phone://打电话
                    if (mListener != null) mListener.onPhone(position);
                    break;
                case R.id.iv_message://发消息
                    if (mListener != null) mListener.onMessageClick(position);
                    break;
                case R.id.afl_header://头像
                    if (mListener != null) mListener.onHeaderClick(position);
                    break;

            }
        }
    }

}
