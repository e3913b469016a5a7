/*
 * Turns a list of HomeListBean records into rows of the task_work_item layout for a list view.
 * getView either reuses a recycled row, reading its ViewHolder from the view tag, or inflates a
 * new row and binds a holder to it. It then refills every shown field from the record at that
 * position. The context and list are shared with click listeners created on each bind; these open
 * a chat, dial the broker, or open the record's detail screen. Count, item and id all read the
 * list directly, so the list must not change without the adapter refreshing.
 */
package com.dorsarex.sevendoor.decorate;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.decorate.activity.HomeDetailsActivity;
import com.dorsarex.sevendoor.decorate.bean.HomeListBean;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.hyphenate.easeui.utils.RankUtils;

import java.util.List;

public class HomePagerAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; getCount and getItem read it live on every call.
     */
    private final List<HomeListBean> homelistbean;

    private final Context context;

    public HomePagerAdapter(Context context, List<HomeListBean> homelistbean) {
        this.context = context;
        this.homelistbean = homelistbean;
    }

    @Override
    public int getCount() {
        return homelistbean.size();
    }

    @Override
    public Object getItem(int position) {
        return homelistbean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows a slot, not a record.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parser) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the layout root's own layout parameters are not
            // applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.task_work_item, null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder, so a recycled row skips all view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //是顾问时显示经纪人视图
        if (homelistbean.get(position).isIs_counselor()) {
            // Both branches set visibility explicitly because rows are recycled. A row last used
            // for a counselor would otherwise keep the broker block showing.
            holder.pagerline.setVisibility(View.VISIBLE);
            holder.linearBrokerinfo.setVisibility(View.VISIBLE);
        } else {
            // The divider becomes INVISIBLE and keeps its space. The broker block becomes GONE and
            // takes none.
            holder.pagerline.setVisibility(View.INVISIBLE);
            holder.linearBrokerinfo.setVisibility(View.GONE);
        }
        final HomeListBean listBean = homelistbean.get(position);
        // The same avatar URL fills both the row header and the broker header. Clearing both when
        // it is null stops a recycled row from showing the previous record's picture.
        if (listBean.getFavicon() != null) {
            GlideUtils.newInstance().loadYuanIamge(context, listBean.getFavicon(), holder.ivHeader);
            GlideUtils.newInstance().loadYuanIamge(context, listBean.getFavicon(), holder.brokerHeader);
        } else {
            holder.ivHeader.setImageDrawable(null);
            holder.brokerHeader.setImageDrawable(null);
        }
        // A non-empty level must parse as an integer before RankUtils picks the icon. An empty
        // level clears the icon instead, again for recycled rows.
        if (!TextUtil.isEmpty(listBean.getLevel())) {
            RankUtils.selectRank(Integer.valueOf(listBean.getLevel()), holder.ivLevel);
        } else {
            holder.ivLevel.setImageDrawable(null);
        }
        holder.tvName.setText("经纪人:" + listBean.getStage_name());
        holder.name.setText(listBean.getCustomer_name());
        holder.projectName.setText(listBean.getCompany_name());
        holder.phone.setText(listBean.getMobile());
        holder.time.setText(listBean.getCreate_time_format());
        holder.status.setText(listBean.getCustomer_status_format());
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Listeners are replaced on every bind and capture the final listBean. A click therefore
        // acts on the record now shown in the row, not the one the row was first created for.
        holder.imageMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChatActivity.class);
                // The chat screen receives the broker's mobile number under the extra userid.
                intent.putExtra("userid", listBean.getBroker_mobile());
                context.startActivity(intent);
            }
        });
        holder.imagePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broker number goes to RingUp both as a tel: URI and twice as plain text.
                RingUp.getInstance().call(context, "tel:" + listBean.getBroker_mobile(), listBean.getBroker_mobile(), listBean.getBroker_mobile());
            }
        });
        holder.llWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HomeDetailsActivity.class);
                // The record id is sent as text under uid, and object_type is sent as false.
                intent.putExtra("uid", "" + listBean.getId());
                intent.putExtra("object_type", false);
                context.startActivity(intent);
            }
        });
        return convertView;
    }


    /**
     * Holds one row's views. They are filled through HomePagerAdapter$ViewHolder_ViewBinding,
     * which throws if task_work_item lacks any of these ids.
     */
    static class ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.image_msg)
        ImageView imageMsg;
        @BindView(R.id.image_phone)
        ImageView imagePhone;
        @BindView(R.id.textView62)
        TextView textView62;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.textView65)
        TextView textView65;
        @BindView(R.id.project_name)
        TextView projectName;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.change_status)
        Button changeStatus;
        @BindView(R.id.textView67)
        TextView textView67;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.textView70)
        TextView textView70;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.broker_header)
        ImageView brokerHeader;
        @BindView(R.id.broker_rank)
        ImageView brokerRank;
        @BindView(R.id.broker_name)
        TextView brokerName;
        @BindView(R.id.linear_brokerinfo)
        LinearLayout linearBrokerinfo;
        @BindView(R.id.ll_whole)
        LinearLayout llWhole;
        @BindView(R.id.home_pager_line)
        View pagerline;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
