/*
 * Supplies a list view with one row per customer entry from a list shared with the caller. Each
 * row shows the broker, customer, product, mobile, recommendation time and status text, and wires
 * up row actions. getView inflates a row only when no recycled one is offered, binds its views
 * through ViewHolder, keeps the holder in the row's tag and rebinds it for each position. Taps
 * start a chat with the broker, call the broker's mobile, or open the customer detail screen with
 * the entry's id.
 */
package com.dorsarex.sevendoor.finance.adapter;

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
import com.dorsarex.sevendoor.finance.bean.HomeDataEntity;
import com.dorsarex.sevendoor.finance.home.FClientDetailsActivity;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.List;

public class FHomeCustomerAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Stores the caller's list reference, so getCount and getView read it live; changes to it need
     * notifyDataSetChanged before they are redrawn.
     */
    private final List<HomeDataEntity.CustomersBean> homelistbean;


    public FHomeCustomerAdapter(Context context, List<HomeDataEntity.CustomersBean> homelistbean) {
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
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no row is available for reuse: a new row is inflated and its
        // holder stored in the tag, which the else branch reads back for reused rows.
        if (convertView == null){
            //加载布局
            convertView = LayoutInflater.from(context).inflate(R.layout.fhome_customer_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // These three views are set to hidden on every bind and nothing below shows them again, so
        // they stay hidden for all rows, reused or new.
        holder.pagerline.setVisibility(View.GONE);
        holder.linearBrokerinfo.setVisibility(View.GONE);
        holder.ivLevel.setVisibility(View.GONE);
        final HomeDataEntity.CustomersBean listBean = homelistbean.get(position);
//客户信息
        if (listBean.getAvatar() != null) {
            // Runs only when an avatar is set. The same image goes to both the customer and broker
            // head views. With no avatar, both image views are cleared.
            GlideUtils.newInstance().loadYuanIamge(context, listBean.getAvatar(), holder.ivHeader);
            GlideUtils.newInstance().loadYuanIamge(context, listBean.getAvatar(), holder.brokerHeader);
        } else {
            // Clearing both drawables stops a reused row from still showing the avatar of the
            // entry it last displayed.
            holder.ivHeader.setImageDrawable(null);
            holder.brokerHeader.setImageDrawable(null);
        }
        // Only the broker name gets a label prefix; the other texts are shown exactly as the entry
        // returns them.
        holder.tvName.setText("经纪人："+listBean.getShow_broker_name());
        holder.name.setText(listBean.getShow_customer_name());
        holder.projectName.setText(listBean.getShow_product_name());
        // Concatenating with an empty string turns the mobile into text whatever its type, and a
        // null value shows as the word null.
        holder.phone.setText(""+listBean.getShow_customer_mobile());
        holder.time.setText(listBean.getShow_recommend_at());
        holder.status.setText(listBean.getShow_customer_status());

       // Listeners are replaced on every bind so that each one captures this position's listBean,
       // not the entry a reused row was first built for.
       holder.ivHeader.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
           }
       });
       holder.imageMsg.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The chat screen is opened with the broker's mobile under the extra key userid.
               Intent intent = new Intent(context, ChatActivity.class);
               intent.putExtra("userid", listBean.getBroker_mobile());
               context.startActivity(intent);
           }
       });
       holder.imagePhone.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The broker's mobile goes to RingUp once as a tel: URI and twice as the plain
               // value.
               RingUp.getInstance().call(context, "tel:" + listBean.getBroker_mobile(), listBean.getBroker_mobile(), listBean.getBroker_mobile());
           }
       });
       holder.llWhole.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               //客户详情
               Intent intent = new Intent(context,FClientDetailsActivity.class);
               // The id is sent as a String under uid and object_type as a boolean false, so
               // FClientDetailsActivity must read them with the same keys and types.
               intent.putExtra("uid",""+listBean.getId());
               intent.putExtra("object_type",false);

               context.startActivity(intent);
           }
       });
        return convertView;
    }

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
