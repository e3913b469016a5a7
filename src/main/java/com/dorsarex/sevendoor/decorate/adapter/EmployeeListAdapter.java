/*
 * Lists a company's employees with an avatar, stage name, an online/offline toggle and a detail
 * link. The toggle sends the opposite audit status through the self-profile presenter. Only when
 * that request succeeds does it write the status back to the item and redraw the list. The detail
 * link opens the counselor detail screen for the broker's uid.
 */
package com.dorsarex.sevendoor.decorate.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.activity.CounselorDetailActivity;
import com.dorsarex.sevendoor.decorate.bean.EmployeeListEntity;
import com.dorsarex.sevendoor.decorate.callback.impl.MySelfCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.impl.MySelfPresenterDImpl;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.List;

public class EmployeeListAdapter extends CommonListAdapter<EmployeeListEntity> {
    private final int REQUEST_REMOVE_COUNSELOR = 43;

    public EmployeeListAdapter(Context context, List<EmployeeListEntity> list) {
        super(context, list, R.layout.d_employee_list_item);
    }

    @Override
    protected void convert(final ListViewHolder helper, final EmployeeListEntity item) {
        helper.setText(R.id.name_tv,item.getBroker().getStage_name());

        CircleImageView head = (CircleImageView) helper.getView(R.id.head_img);
        GlideUtils.loadHeadImageView(mContext, item.getBroker().getFavicon(), head);

        TextView onLineStatusTv = (TextView) helper.getView(R.id.online_tv);
        String titleStr;
        final String inverseStatus;
        // An audited employee shows the go-offline label and targets noaudit. Any other status,
        // null included, shows the go-online label and targets audited. Calling equals on the
        // literal keeps a null status from throwing.
        if("audited".equals(item.getAudit_status())){
            titleStr = "下线";
            inverseStatus = "noaudit";
        }else {
            titleStr = "上线";
            inverseStatus = "audited";
        }
        onLineStatusTv.setText(titleStr);
        onLineStatusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new presenter. The item changes only inside modifySuc, so a
                // request that does not succeed leaves the label and the status as they were.
                new MySelfPresenterDImpl(null,new MySelfCallbackImpl() {
                    @Override
                    public void modifySuc(Object o) {
                        super.modifySuc(o);
                        // The new status flips the label on the next bind: after going offline,
                        // the row shows the go-online text.
                        item.setAudit_status(inverseStatus);
                        notifyDataSetChanged();
                    }
                }).modifyEmployeeStatus(item.getId(),inverseStatus);
            }
        });

        TextView detailTv = (TextView) helper.getView(R.id.detail_tv);
        detailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The uid is turned into a String by concatenation, so the detail screen receives
                // broker_id as a String extra.
                bundle.putString("broker_id",item.getBroker_uid()+"");
                ReadyGo.readyGo(getContext(), CounselorDetailActivity.class,bundle);
            }
        });
    }

}
