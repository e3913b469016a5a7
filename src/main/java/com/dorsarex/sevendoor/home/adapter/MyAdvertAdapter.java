/*
 * Lists the merchant's ad orders grouped by create_time. A row shows its date header only when it
 * is the first row with that create_time, and its divider hides when the next row opens a new
 * group. The category decides what the days text shows and how wide the label is, project_type
 * decides the title prefix, and the status decides the status color. The row's MyAdvertEntity is
 * bound to the layout through data binding both before and after these manual view changes.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsarex.sevendoor.BR;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的投放适配器
 */
public class MyAdvertAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * May be null, in which case getCount returns zero; getDatas replaces null with an empty list
     * that callers can fill.
     */
    private List<MyAdvertEntity> mDate;

    public MyAdvertAdapter(Context mContext, List<MyAdvertEntity> mDate) {
        this.mContext = mContext;
        this.mDate = mDate;
    }

    @Override
    public int getCount() {
        if (mDate == null || mDate.isEmpty()) {
            return 0;
        } else {
            return mDate.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void updateData(List<MyAdvertEntity> mDate) {
        this.mDate = mDate;
        notifyDataSetChanged();
    }

    public List<MyAdvertEntity> getDatas() {
        if (mDate == null)
            mDate = new ArrayList<>();
        return mDate;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        String category = mDate.get(position).getCategory();
        String project_type = mDate.get(position).getProject_type();
        ListViewHolder holder = ListViewHolder.get(mContext, convertView, viewGroup, R.layout.list_item_advert_hot, position);
        // executePendingBindings applies the bound item right away instead of on the next frame,
        // so a reused row does not briefly show the previous item.
        holder.getBinding().setVariable(BR.item, mDate.get(position));
        holder.getBinding().executePendingBindings(); // 这一句必须有

        TextView days_tv = (TextView) holder.getView(R.id.days_tv);

        // System message orders show the send count. Share reward orders show put days and the
        // shared count separated by two spaces, or only the count when put days is empty.
        // Invitation orders show the import message, and all other categories show put days.
        if ("merchant_system_message_order".equals(category)) {

            days_tv.setText(mDate.get(position).getSend_count());
        } else if ("merchant_share_rewards_order".equals(category)) {
            if (TextUtils.isEmpty(mDate.get(position).getPut_days())) {
                days_tv.setText(mDate.get(position).getShared_count());
            } else {
                days_tv.setText(mDate.get(position).getPut_days() + "  " + mDate.get(position).getShared_count());
            }
        } else if ("merchant_invitation_order".equals(category)){
            days_tv.setText(mDate.get(position).getImport_message());
        }else {

            days_tv.setText(mDate.get(position).getPut_days());
        }


        TextView date_tv = (TextView) holder.getView(R.id.date_tv);
        // getSectionPosition returns the first index with the same create_time, so with the times
        // A, A, B the date header shows on rows 0 and 2 only.
        if (getSectionPosition(mDate.get(position).getCreate_time()) == position) {
            date_tv.setVisibility(View.VISIBLE);
        } else {
            date_tv.setVisibility(View.GONE);
        }

        View line = holder.getView(R.id.line);
        // The divider hides when the next row starts a new group: with A, A, B, row 1 hides its
        // divider because row 2 is the first B row, and the last row always keeps its divider.
        if (position != getCount() - 1 && getSectionPosition(mDate.get(position + 1).getCreate_time()) == position + 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        TextView status_tv = (TextView) holder.getView(R.id.status_tv);
        // Statuses "2", "14" and "4" are drawn green; any other status, including null, is drawn
        // gray.
        if ("2".equals(mDate.get(position).getStatus()) ||
                "14".equals(mDate.get(position).getStatus()) ||
                "4".equals(mDate.get(position).getStatus())) {
            status_tv.setTextColor(mContext.getResources().getColor(R.color.green_00af36));
        } else {
            status_tv.setTextColor(0xff999999);
        }

        TextView title_tv = (TextView) holder.getView(R.id.title_tv);
        TextView label_tv = (TextView) holder.getView(R.id.label_tv);
        ViewGroup.LayoutParams layoutParams = label_tv.getLayoutParams();
        // Each category sets the label width in dp and the title prefix. Hot orders take the
        // prefix from project_type, and a project_type that is not listed keeps the text already
        // in the view. Invitation orders leave the width as it is.
        if ("merchant_hot_order".equals(category)) {
            layoutParams.width = UiUtils.dp2px(56);
            if ("houses".equals(project_type)) {
                title_tv.setText("楼盘：");
            } else if ("buyer".equals(project_type)) {
                title_tv.setText("客户：");
            } else if ("second".equals(project_type)) {
                title_tv.setText("二手房：");
            } else if ("rent".equals(project_type)) {
                title_tv.setText("租房：");
            } else if ("activity".equals(project_type)) {
                title_tv.setText("活动：");
            } else if ("recruit".equals(project_type)) {
                title_tv.setText("招聘：");
            } else if ("talent".equals(project_type)) {
                title_tv.setText("人才：");
            } else if ("decorate".equals(project_type)) {
                title_tv.setText("装修：");
            } else if ("microhead".equals(project_type)) {
                title_tv.setText("微头条：");
            } else if ("live".equals(project_type)) {
                title_tv.setText("直播：");
            } else if ("circles".equals(project_type)) {
                title_tv.setText("圈子：");
            } else if ("air".equals(project_type)) {
                title_tv.setText("小广播：");
            }
        } else if ("merchant_share_rewards_order".equals(category)) {
            title_tv.setText("楼盘：");
            layoutParams.width = UiUtils.dp2px(76);
        } else if ("merchant_banner_order".equals(category)) {
            layoutParams.width = UiUtils.dp2px(96);
            // Banner and bootstrap orders check a numeric project_type, "4" and "3" respectively,
            // to choose between the 楼盘： prefix and an empty title.
            if ("4".equals(project_type)) {
                title_tv.setText("楼盘：");
            } else
                title_tv.setText("");
        } else if ("merchant_system_message_order".equals(category)) {
            title_tv.setText("");
            layoutParams.width = UiUtils.dp2px(76);
        } else if ("merchant_bootstrap_order".equals(category)) {
            layoutParams.width = UiUtils.dp2px(86);
            if ("3".equals(project_type)) {
                title_tv.setText("楼盘：");
            } else
                title_tv.setText("");
        } else if ("merchant_invitation_order".equals(category)){
            title_tv.setText("楼盘：");
        }
        label_tv.setLayoutParams(layoutParams);
        holder.getBinding().setVariable(BR.item, mDate.get(position));
        holder.getBinding().executePendingBindings(); // 这一句必须有


        return holder.getConvertView();
    }

    /**
     * Scans the list in order for the first row whose create_time equals section, and returns -1
     * for a null or empty section or when nothing matches. As a result, a row with an empty
     * create_time gets no date header and never hides the divider of the row before it.
     */
    private int getSectionPosition(String section) {
        if (TextUtils.isEmpty(section)) return -1;
        int position = -1;
        for (int i = 0; i < mDate.size(); i++) {
            if (mDate.get(i).getCreate_time().equals(section)) {
                position = i;
                break;
            }
        }
        return position;
    }
}
