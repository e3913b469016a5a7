/*
 * Lists the user's published activities, with data-bound text, a thumbnail and two actions on each
 * row. Delete asks MyPublishPresenterImpl to remove the entry using its id and the code "3", and
 * the success callback then drops the entry from the data. A second button opens
 * AdvertHomeActivity. The isShowLine flag, fixed at construction, picks which separator every row
 * shows.
 */
package com.dorsarex.sevendoor.publish.adapter;

import android.view.View;
import android.widget.ImageView;

import com.dorsarex.sevendoor.BR;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.activity.AdvertHomeActivity;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.callback.impl.MyPublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.ActiveEntity;
import com.dorsarex.sevendoor.publish.presenter.impl.MyPublishPresenterImpl;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.List;

public class MyActivityListAdapter extends CommonListAdapter<ActiveEntity> {


    private ActivityAssistMethods methods;
    private boolean isShowLine;


    public MyActivityListAdapter(ActivityAssistMethods methods, List<ActiveEntity> data, boolean isShowLine) {
        super(methods.getContext(), data, R.layout.list_item_my_activity);

        this.methods = methods;
        this.isShowLine = isShowLine;
    }


    @Override
    protected void convert(final ListViewHolder helper, final ActiveEntity item) {
        helper.getBinding().setVariable(BR.item, item);
        helper.getBinding().executePendingBindings();

        ImageView test = (ImageView) helper.getView(R.id.img);
        GlideUtils.loadImageView(getContext(), item.getImage_url(), test, R.mipmap.placeholder_0_259);

        helper.getView(R.id.del_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed only after the server reports success.
                new MyPublishPresenterImpl(methods, new MyPublishCallbackImpl() {
                    @Override
                    public void delSuc(Object data, String successMessage) {
                        // The base success handling runs before the local removal.
                        super.delSuc(data, successMessage);
                        // Removal matches the object through equals rather than a position, so it
                        // stays correct even if rows above were deleted after this one was bound.
                        getDatas().remove(item);
                        notifyDataSetChanged();
                    }
                }).delMyPublish("" + item.getId(), "3");
            }
        });


        View topView = helper.getView(R.id.view_top);
        View lineView = helper.getView(R.id.line_view);

        // With the flag set, a row shows line_view and hides view_top with GONE, which frees its
        // space; without it, the reverse happens.
        if (isShowLine) {
            lineView.setVisibility(View.VISIBLE);
            topView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.GONE);
            topView.setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.send_advert_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadyGo.readyGo(getContext(), AdvertHomeActivity.class);
            }
        });

    }

}
