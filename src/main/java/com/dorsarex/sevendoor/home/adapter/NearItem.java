/*
 * Supplies one row of a hot list: a horizontal strip of nearby brokers plus a "more" button.
 * getView inflates the row once and reuses it through the view tag. On every call it installs a
 * fresh layout manager and a NearItemAdapter over the broker list given at construction. Tapping
 * "more" after a passed login check posts an EventBus event tagged EVENT_NEAR_MORE and sends a
 * "nearby" statistics record for mHotId.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.StatisticalParams;
import com.dorsarex.sevendoor.messagefriend.NearbyBrokerEntity;
import com.dorsarex.sevendoor.publish.callback.impl.FragCallbackimpl;
import com.dorsarex.sevendoor.publish.presenter.impl.FragpresenterImpl;
import com.dorsarex.sevendoor.publish.view.MaxHorizontalRecyclerView;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class NearItem implements HotAdapterItem {
    /**
     * Subscribers to the expand event match on this tag; the posted object is the string "Near".
     */
    public static final String EVENT_NEAR_MORE = "nearMore";//附近飞推展开
    private final ArrayList<NearbyBrokerEntity> mNearby;
    private String mHotId;
    /**
     * 上下文
     */
    private final Activity mContext;

    public NearItem(Activity context, ArrayList<NearbyBrokerEntity> nearby, String hotId) {

        this.mContext = context;
        this.mNearby = nearby;
        this.mHotId = hotId;
    }

    @Override
    public View getView(View convertView) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root's layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nearby, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A new manager and adapter are set on each call, so a recycled row shows this item's
        // brokers and not those of the row it was reused from.
        LinearLayoutManager homenewsManager = new LinearLayoutManager(mContext);
        homenewsManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.nearRecycleview.setLayoutManager(homenewsManager);
        holder.nearRecycleview.setAdapter(new NearItemAdapter(mContext, mNearby, mHotId));

        final ViewHolder viewHolder = holder;
        holder.nearMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the login check fails, neither the event nor the statistics call happens.
                if (isStatus(viewHolder.nearMore)) {
                    EventBus.getDefault().post("Near", EVENT_NEAR_MORE);
                    StatisticalParams params = new StatisticalParams();
                    params.setType("nearby");
                    params.setAct_id(mHotId);
                    // A new presenter, with null as its first argument, is built on each click
                    // just to send the statistics record.
                    FragpresenterImpl frongImpl = new FragpresenterImpl(null, new FragCallbackimpl());
                    frongImpl.statistical(params);
                }
            }
        });

        return convertView;
    }

    //判断是否登陆
    public boolean isStatus(View view) {
        return UserUtils.checkAndShowDialog(mContext, view);
    }

    /**
     * ButterKnife.bind fills these fields through NearItem$ViewHolder_ViewBinding, which looks up
     * the same two ids.
     */
    static class ViewHolder {
        @BindView(R.id.near_recycleview)
        MaxHorizontalRecyclerView nearRecycleview;
        @BindView(R.id.near_more)
        LinearLayout nearMore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
