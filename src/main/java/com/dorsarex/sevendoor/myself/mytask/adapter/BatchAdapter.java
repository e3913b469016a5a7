/*
 * Shows each BatchEntity's type, last total and expiry, and nests a MaxListView whose
 * WaitAppointmentBrokerAdapter lists that batch's data. A refresh request from any nested adapter
 * is forwarded to the single setRefreshs listener registered through setAddFreshs. That listener
 * has to be registered before a nested adapter asks for a refresh.
 */
package com.dorsarex.sevendoor.myself.mytask.adapter;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.bean.BatchEntity;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.view.MaxListView;

import java.util.List;

public class BatchAdapter extends CommonListAdapter<BatchEntity> {
    private setRefreshs refresh;
    private ActivityAssistMethods methods;
    private final String invitation_type;

    public BatchAdapter(ActivityAssistMethods methods, List<BatchEntity> mList, String invitation_type) {
        super(methods.getContext(), mList, R.layout.list_item_batch);
        this.methods = methods;
        this.invitation_type = invitation_type;

    }

    @Override
    protected void convert(ListViewHolder viewHolder, BatchEntity item) {
        viewHolder.setText(R.id.type_tv, item.getType());
        viewHolder.setText(R.id.total_tv, item.getLast_total());
        viewHolder.setText(R.id.date_tv, item.getExpired_at());
        MaxListView brokerListView = (MaxListView) viewHolder.getView(R.id.broker_list_view);
        // A fresh nested adapter is built every time a row is bound, so nested adapter state does
        // not carry over when rows are reused.
        WaitAppointmentBrokerAdapter adapter = new WaitAppointmentBrokerAdapter(methods, item.getData(), invitation_type);
        adapter.setAddFresh(new WaitAppointmentBrokerAdapter.setRefresh() {
            @Override
            public void refresh() {
                // refresh is read when the nested callback fires, not when the row is bound, so a
                // listener set after binding still receives the call.
                refresh.refreshs();
            }
        });
        brokerListView.setAdapter(adapter);
    }

    public void setAddFreshs(setRefreshs refreshs) {
        this.refresh = refreshs;
    }

    public interface setRefreshs {
        void refreshs();
    }
}
