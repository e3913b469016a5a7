/*
 * Fills each invitation row with the client's name, mobile, expiry time and counselor name. It
 * labels the row's status as super administrator when the counselor's uid matches the broker_uid
 * given at construction, and as property consultant otherwise.
 */
package com.dorsarex.sevendoor.home.advert.adapter;

import android.content.Context;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.bean.InvitationDetailBean;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;

import java.util.List;

/**
 * 邀请客户设置的listviewd的adapter
 */

public class InvitationAdapter extends CommonListAdapter<InvitationDetailBean.ListEntity> {
    /**
     * The uid compared against each row's counselor uid. It is dereferenced on every bind, so it
     * must not be null.
     */
    private final String broker_uid;

    public InvitationAdapter(Context context, List<InvitationDetailBean.ListEntity> datas, String broker_uid) {
        super(context, datas, R.layout.invitation_item);
        this.broker_uid = broker_uid;
    }

    @Override
    protected void convert(ListViewHolder holder, InvitationDetailBean.ListEntity data) {
        holder.setText(R.id.name,data.getName());
        holder.setText(R.id.phone,data.getMobile());
        holder.setText(R.id.time,data.getExpired_at());
        holder.setText(R.id.whonename,data.getCounselor_name());
        // Appending "" turns the counselor uid into its string form before the comparison. A
        // broker_uid of "12" matches a counselor uid of 12.
        if (broker_uid.equals(data.getCounselor_uid()+"")){
            holder.setText(R.id.status,"超级管理员");
        }else {
            holder.setText(R.id.status,"置业顾问");
        }
    }
}
