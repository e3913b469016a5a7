/*
 * Shows the user's published rental houses through data binding, then loads each house image with
 * GlideUtils. Each row has a delete button and a shortcut to the advert screen. A delete goes
 * through a MyPublishPresenterImpl built with the stored methods, and its success callback removes
 * the item from this adapter's list and refreshes it.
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
import com.dorsarex.sevendoor.publish.entity.RentHouseEntity;
import com.dorsarex.sevendoor.publish.presenter.impl.MyPublishPresenterImpl;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.List;

public class MyRentHouseListAdapter extends CommonListAdapter<RentHouseEntity> {

    /**
     * Supplies the Context for the base adapter and is passed to each presenter created for a
     * delete.
     */
    private ActivityAssistMethods methods;

    public MyRentHouseListAdapter(ActivityAssistMethods methods, List<RentHouseEntity> dataSource) {
        super(methods.getContext(), dataSource, R.layout.list_item_my_rent_house);
        this.methods = methods;
    }

    @Override
    protected void convert(final ListViewHolder helper, final RentHouseEntity item) {
        // The binding is flushed at once, so the bound text matches this item before the image
        // load and the handlers below run.
        helper.getBinding().setVariable(BR.item, item);
        helper.getBinding().executePendingBindings();

        ImageView imageView = helper.getView(R.id.img);
        // The image is loaded outside the binding, from house_image_url, with the 110x90
        // placeholder resource passed along.
        GlideUtils.loadImageView(getContext(), item.getHouse_image_url(), imageView, R.mipmap.placeholder_110_90);

        helper.getView(R.id.del_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete is sent with type code "8". On success, the deleted row is
                // removed.
                new MyPublishPresenterImpl(methods, new MyPublishCallbackImpl() {
                    @Override
                    public void delSuc(Object data, String method) {
                        super.delSuc(data, method);
                        getDatas().remove(item);
                        notifyDataSetChanged();
                    }
                }).delMyPublish(item.getId() + "", "8");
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
