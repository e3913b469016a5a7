/*
 * Fills the horizontal nearby-broker strip: each NearbyBrokerEntity becomes a card with avatar,
 * name, distance, sex icon and an action button. The button's label and style depend on whether
 * the broker is already a friend. Avatar and button taps both pass the login check in isStatus
 * first. The avatar opens the broker detail screen. For a friend, the button caches the profile as
 * a UserInfo2 through xUtils DbUtils and opens ChatActivity keyed by the IM id; for anyone else it
 * opens the add-verification screen.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.commonality.base.StatisticalParams;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.messagefriend.NearbyAddVerifyActivity;
import com.dorsarex.sevendoor.messagefriend.NearbyBrokerEntity;
import com.dorsarex.sevendoor.publish.adapter.base.CommonRecyclerAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ViewHolder;
import com.dorsarex.sevendoor.publish.callback.impl.FragCallbackimpl;
import com.dorsarex.sevendoor.publish.presenter.impl.FragpresenterImpl;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.lidroid.xutils.DbUtils;

import java.util.List;

public class NearItemAdapter extends CommonRecyclerAdapter<NearbyBrokerEntity> {
    /**
     * Passed into every statistics record, so clicks can be tied to the hot item that this strip
     * belongs to.
     */
    private String mHotId;

    private final Activity mContext;

    public NearItemAdapter(Activity context, List<NearbyBrokerEntity> datas, String hotId) {
        super(context, datas);
        this.mContext = context;
        this.mHotId = hotId;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, final NearbyBrokerEntity item, final int position) {
        final ImageView mImage = holder.get(R.id.image);
        TextView nameTv = holder.get(R.id.name);
        final TextView messageTv = holder.get(R.id.message_tv);
        TextView distanceTv = holder.get(R.id.text_distant);
        ImageView maleImage = holder.get(R.id.image_male);
        TextView friendTv = holder.get(R.id.friend_tv);

        // Both branches set text, colour, background and badge visibility, because a recycled
        // holder keeps whatever the previous row left.
        if (item.isIs_friend()) {
            messageTv.setText("发消息");
            messageTv.setTextColor(getContext().getResources().getColor(R.color.white));
            messageTv.setBackgroundResource(R.drawable.green_samll_radio);
            friendTv.setVisibility(View.VISIBLE);
        } else {
            messageTv.setText("打招呼");
            messageTv.setTextColor(getContext().getResources().getColor(R.color.green_00af36));
            messageTv.setBackgroundResource(R.drawable.green_little_border);
            friendTv.setVisibility(View.GONE);
        }

        // Visibility is reset to visible before the sex check because a recycled holder may still
        // be GONE from an earlier row. Sex "1" shows the male icon, "2" the female one, and
        // anything else, including null, hides the icon.
        maleImage.setVisibility(View.VISIBLE);
        if ("1".equals(item.getSex())) {
            maleImage.setImageResource(R.mipmap.icon_nanxing);
        } else if ("2".equals(item.getSex())) {
            maleImage.setImageResource(R.mipmap.icon_nvxing);
        } else {
            maleImage.setVisibility(View.GONE);
        }
        // These lines read list at position while the rest uses item; at bind time both refer to
        // the same entry.
        GlideUtils.loadCircleImageView(getContext(), list.get(position).getFavicon(), mImage);
        nameTv.setText(list.get(position).getName());
        // Concatenating with "" shows the distance as given, with no unit or rounding added.
        distanceTv.setText("" + list.get(position).getDistance());

        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isStatus(mImage)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("broker_uid", item.getBroker_uid());
                    // For friends the flag is left out entirely rather than set to false.
                    if (!item.isIs_friend()) {
                        bundle.putBoolean("is_nearby", true);
                    }
                    ReadyGo.readyGo(getContext(), BrokerDetialActivity.class, bundle);
                }

            }
        });
        messageTv.setVisibility(View.VISIBLE);
        messageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Statistics are sent before the branch, so both chat and add-verification taps
                // are counted; nothing is sent when the login check fails.
                if (isStatus(messageTv)) {
                    clickStatistical();
                    if (item.isIs_friend()) {
                        // A failure to cache the profile is only printed, and the chat still
                        // opens.
                        try {
                            UserInfo2 userInfo = new UserInfo2();
                            userInfo.setPortrait(item.getFavicon());
                            userInfo.setNick(item.getName());
                            userInfo.setPhone(item.getIm());
                            userInfo.setFlag("1");
                            DbUtils dbUtils = DbUtils.create(getContext());
                            dbUtils.saveOrUpdate(userInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Intent in = new Intent(getContext(), ChatActivity.class);
                        in.putExtra("userid", item.getIm());
                        getContext().startActivity(in);
                    } else {
                        Bundle bundle = new Bundle();
                        // The broker uid is passed under the key "phone".
                        bundle.putString("phone", item.getBroker_uid());
                        ReadyGo.readyGo(getContext(), NearbyAddVerifyActivity.class, bundle);
                    }
                }

            }
        });
    }

    private void clickStatistical() {
        StatisticalParams params = new StatisticalParams();
        params.setType("nearby");
        params.setAct_id(mHotId);
        FragpresenterImpl frongImpl = new FragpresenterImpl(null, new FragCallbackimpl());
        frongImpl.statistical(params);
    }

    /**
     * Returns UserUtils.checkAndShowDialog for mContext and the tapped view; each click handler
     * here acts only when this is true.
     */
    public boolean isStatus(View view) {
        return UserUtils.checkAndShowDialog(mContext, view);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_nearbyadapter;
    }

}
