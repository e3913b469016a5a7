/*
 * Lists the user's published positions, with data-bound rows, a delete action and a button that
 * opens AdvertHomeActivity. Delete calls MyPublishPresenterImpl with the entry's id and the code
 * "4", and only the success callback removes the entry from the data and redraws.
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
import com.dorsarex.sevendoor.publish.entity.PositionEntity;
import com.dorsarex.sevendoor.publish.presenter.impl.MyPublishPresenterImpl;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

import java.util.List;

public class MyPositionListAdapter extends CommonListAdapter<PositionEntity> {

    private ActivityAssistMethods methods;

    public MyPositionListAdapter(ActivityAssistMethods methods, List<PositionEntity> data) {
        super(methods.getContext(), data, R.layout.list_item_positoin);

        this.methods = methods;
    }

    @Override
    protected void convert(final ListViewHolder helper, final PositionEntity item) {
        helper.getBinding().setVariable(BR.item, item);
        // Binding is applied at once, so a recycled row doesn't show the previous position's
        // values until the next frame.
        helper.getBinding().executePendingBindings();

        helper.getView(R.id.del_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed only after the delete succeeds.
                new MyPublishPresenterImpl(methods, new MyPublishCallbackImpl() {
                    @Override
                    public void delSuc(Object data, String successMessage) {
                        // The base success handling runs first. The entry is then removed by
                        // matching the object through equals, which stays correct even if rows
                        // before it were deleted after binding.
                        super.delSuc(data, successMessage);
                        getDatas().remove(item);
                        notifyDataSetChanged();
                    }
                }).delMyPublish("" + item.getId(), "4");
            }
        });

        helper.getView(R.id.send_advert_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadyGo.readyGo(getContext(), AdvertHomeActivity.class);
            }
        });
    }

}
