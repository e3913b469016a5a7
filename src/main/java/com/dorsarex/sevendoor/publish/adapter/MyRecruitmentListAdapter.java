/*
 * Shows the user's published recruitment posts through data binding, with a delete button on each
 * row and a shortcut to the advert screen. Deleting goes through a MyPublishPresenterImpl built
 * with the stored methods. Its success callback removes the item from this adapter's list and
 * refreshes it.
 */
package com.dorsarex.sevendoor.publish.adapter;

import android.view.View;

import com.dorsarex.sevendoor.BR;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.activity.AdvertHomeActivity;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.callback.impl.MyPublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.RecruitmentEntity;
import com.dorsarex.sevendoor.publish.presenter.impl.MyPublishPresenterImpl;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

import java.util.List;

public class MyRecruitmentListAdapter extends CommonListAdapter<RecruitmentEntity> {

    /**
     * Supplies the Context for the base adapter and the presenter for each delete.
     */
    private ActivityAssistMethods methods;

    public MyRecruitmentListAdapter(ActivityAssistMethods methods, List<RecruitmentEntity> dataSource) {
        super(methods.getContext(), dataSource, R.layout.list_item_recruitment);
        this.methods = methods;
    }

    @Override
    protected void convert(final ListViewHolder helper, final RecruitmentEntity item) {
        // executePendingBindings applies the bound item right away rather than on the next frame,
        // so the row already shows this item's values when the click handlers are attached and the
        // row is drawn.
        helper.getBinding().setVariable(BR.item, item);
        helper.getBinding().executePendingBindings();

        helper.getView(R.id.del_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete is sent with type code "2". On success, the deleted row is
                // removed.
                new MyPublishPresenterImpl(methods, new MyPublishCallbackImpl() {
                    @Override
                    public void delSuc(Object data, String method) {
                        super.delSuc(data, method);
                        getDatas().remove(item);
                        notifyDataSetChanged();
                    }
                }).delMyPublish(item.getId() + "", "2");
            }
        });
        // Opens AdvertHomeActivity without extras.
        View send_advert_tv = helper.getView(R.id.send_advert_tv);
        send_advert_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadyGo.readyGo(getContext(), AdvertHomeActivity.class);
            }
        });
    }
}
