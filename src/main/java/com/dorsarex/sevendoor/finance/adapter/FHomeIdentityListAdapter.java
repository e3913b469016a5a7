/*
 * Shows one row per consultant in the d_employee_list_item layout through CommonListAdapter, which
 * calls convert for each item with a reused holder. Each row gets the name, identity text and a
 * circular avatar, and its online label is hidden. A details link opens FCounselorDetailActivity
 * with that consultant's id, avatar and name in a Bundle.
 */
package com.dorsarex.sevendoor.finance.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.finance.bean.HomeSuperEntity;
import com.dorsarex.sevendoor.finance.home.supers.FCounselorDetailActivity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.List;

public class FHomeIdentityListAdapter extends CommonListAdapter<HomeSuperEntity.ConsultantBean> {
    private final int REQUEST_REMOVE_COUNSELOR = 0x2b;

    public FHomeIdentityListAdapter(Context context, List<HomeSuperEntity.ConsultantBean> datas) {
        super(context, datas, R.layout.d_employee_list_item);
    }

    @Override
    protected void convert(ListViewHolder holder, final HomeSuperEntity.ConsultantBean item) {
        holder.setText(R.id.name_tv, item.getBroker_name());
        holder.setText(R.id.text_identity, item.getIdentity());
        CircleImageView img= (CircleImageView) holder.getView(R.id.head_img);
        GlideUtils.loadHeadImageView(mContext,item.getAvatar(),img);
        TextView onlineTv = (TextView) holder.getView(R.id.online_tv);
        // The online label is hidden on every bind, so no row shows it, reused or not.
        onlineTv.setVisibility(View.GONE);
        TextView detailTv = (TextView) holder.getView(R.id.detail_tv);//查看详情
        detailTv.setText("查看详情");
        detailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // broker_id is always sent as a String: the empty-string concatenation converts
                // whatever type getBroker_uid returns, and a null becomes the text null.
                bundle.putString("broker_id",""+item.getBroker_uid());
                bundle.putString("avatar",item.getAvatar());
                bundle.putString("broker_name",item.getBroker_name());
                ReadyGo.readyGo(getContext(), FCounselorDetailActivity.class, bundle);
            }
        });
    }
}
