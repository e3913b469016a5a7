/*
 * Renders house entrust entries as ListView rows and handles each row's actions. getView recycles
 * rows through a ViewHolder kept in the view tag. It fills the texts from the entry's house, user,
 * status and review parts, and restores the expanded or collapsed state from the entry's is_show
 * flag. The status button opens a reward popup for status code 7 and calls OneDoorUtils.gotoOne
 * otherwise. Confirming the popup posts to "v3/5006/android" through getDelegAccept. When that
 * request succeeds, the callback registered with getStatus runs, so getStatus must be called
 * before any accept request can complete.
 */
package com.dorsarex.sevendoor.onedoor;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.onedoor.utils.OneDoorUtils;
import com.dorsarex.sevendoor.onedoor.utils.PopInviteRewark;
import com.dorsarex.sevendoor.onedoor.utils.StarRatingView;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class HouseOneAdapter extends BaseAdapter {
    Activity mContext;
    /**
     * Replaced by the caller's list in the constructor, so the caller's later edits show here
     * after notifyDataSetChanged.
     */
    List<HouseOneEntity> mList = new ArrayList<>();
    /**
     * Shared request body, cleared at the start of each accept request.
     */
    protected Map<String, Object> mParams = new HashMap<>();
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    public HouseOneAdapter(Activity mContext, List<HouseOneEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A null convertView means a fresh row: it is inflated, given a new holder and the holder
        // is stored in the tag. Otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_onedoor, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GlideUtils.loadCircleImageView(mContext, mList.get(position).getUser().getAvatar(), holder.icon);
        // "" + value shows a null value as the text "null" instead of throwing; the other text
        // fields use the same pattern.
        holder.mIconText.setText("" + mList.get(position).getHouse().getHouse_type());
        holder.textRewark.setText("" + mList.get(position).getHouse().getDiamonds());
        // Picks the badge background from the house type string; for any other type, no background
        // is set here.
        if (mList.get(position).getHouse().getHouse_type().equals("新房")) {
            holder.mIconText.setBackgroundResource(R.drawable.house_type);
        } else if (mList.get(position).getHouse().getHouse_type().equals("租房")) {
            holder.mIconText.setBackgroundResource(R.drawable.house_rent_type);
        } else if (mList.get(position).getHouse().getHouse_type().equals("二手房")) {
            holder.mIconText.setBackgroundResource(R.drawable.house_two_type);
        }
        holder.projectName.setText("" + mList.get(position).getHouse().getHouse_area_name());
        holder.customerConfirm.setText("" + mList.get(position).getStatus().getCodeName());
        // Status codes 7, 1 and 6, or the code name "抢房源", get the green shape, and everything
        // else gets the disabled shape. For example, code 6 turns green, while code 3 with another
        // name is disabled. Only code 7 changes what a click does below.
        if (mList.get(position).getStatus().getCode() == 7 || mList.get(position).getStatus().getCode() == 1 || mList.get(position).getStatus().getCode() == 6 || mList.get(position).getStatus().getCodeName().equals("抢房源")) {
            holder.customerConfirm.setBackgroundResource(R.drawable.green_solid_shape);
        } else {
            holder.customerConfirm.setBackgroundResource(R.drawable.shop_button_disable);

        }

        holder.statusZb.setText("" + mList.get(position).getStatus().getMsg());
        holder.time.setText("" + mList.get(position).getHouse().getCreate_at());
        holder.area.setText("" + mList.get(position).getHouse().getArea());

        holder.name.setText("" + mList.get(position).getHouse().getProject_name());
        holder.address.setText("" + mList.get(position).getHouse().getHouse_area_name());
        holder.price.setText("" + mList.get(position).getHouse().getPrice());
        holder.commission.setText("" + mList.get(position).getHouse().getCommission());
        holder.note.setText("" + mList.get(position).getHouse().getRemarks());
        holder.weituoren.setText("" + mList.get(position).getUser().getNickname());
        if (mList.get(position).isIs_reviewed()) {
            holder.customerEvaluation.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty covers both null and "", so a missing rating shows 0 stars and "4"
            // shows 4. A non-numeric string makes Integer.parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(mList.get(position).getReviewed().getRating())) {
                holder.mCustormer.setRate(Integer.parseInt(mList.get(position).getReviewed().getRating()));
            } else {
                holder.mCustormer.setRate(0);
            }
            holder.mRatingTime.setText("" + mList.get(position).getReviewed().getTime());
            holder.mContent.setText("" + mList.get(position).getReviewed().getReview());
            // A four-column grid and a fresh MyHouseAdapters over the review tags are created on
            // every bind of a reviewed row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
            holder.mRecycleView.setLayoutManager(gridLayoutManager);
            MyHouseAdapters adapters = new MyHouseAdapters(mContext, mList.get(position).getReviewed().getTag());
            holder.mRecycleView.setAdapter(adapters);
        } else {
            holder.customerEvaluation.setVisibility(View.GONE);
        }

        // The expanded state lives in the entry rather than the view, so a recycled row shows the
        // state of the item it now displays.
        if (mList.get(position).isIs_show()) {
            holder.houseDetailLl.setVisibility(View.VISIBLE);
            holder.xiangqingTv.setText("收起");
            holder.xiala.setImageResource(R.mipmap.shouqi_icon);
        } else {
            holder.houseDetailLl.setVisibility(View.GONE);
            holder.xiangqingTv.setText("详情");
            holder.xiala.setImageResource(R.mipmap.xiangqing_icon);
        }
        // Listeners are replaced on every bind, and each one captures this bind's position and
        // holder.
        holder.mShowDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the entry and updates the row in place, without calling
                // notifyDataSetChanged.
                if (mList.get(position).isIs_show()) {
                    holder.houseDetailLl.setVisibility(View.GONE);
                    mList.get(position).setIs_show(false);
                    holder.xiangqingTv.setText("详情");
                    holder.xiala.setImageResource(R.mipmap.xiangqing_icon);
                } else {
                    holder.houseDetailLl.setVisibility(View.VISIBLE);
                    mList.get(position).setIs_show(true);
                    holder.xiangqingTv.setText("收起");
                    holder.xiala.setImageResource(R.mipmap.shouqi_icon);
                }
            }
        });
        holder.customerConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 7 opens the reward popup, filled with the house's reward and price ranges
                // and its reward type as strings and shown with houseDetailLl passed to
                // showRewark. Any other code goes to OneDoorUtils.gotoOne.
                if (mList.get(position).getStatus().getCode() == 7) {
                    PopInviteRewark popInviteRewark = new PopInviteRewark() {
                        @Override
                        public void okClick(String money, String str) {
                            // Sends the accept request with the popup's amount and text, then
                            // closes the popup.
                            getDelegAccept(position, holder, money, str);
                            dismiss();
                        }
                    };
                    popInviteRewark.setPrice("" + mList.get(position).getHouse().getReward_min(), "" + mList.get(position).getHouse().getReward_max(), "" + mList.get(position).getHouse().getPrice_min(),
                            "" + mList.get(position).getHouse().getPrice_max(), "" + mList.get(position).getHouse().getReward_type());
                    popInviteRewark.showRewark(mContext, holder.houseDetailLl);
                } else {
                    OneDoorUtils.gotoOne(mContext);
                }
            }
        });
        holder.mMyMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                // The user's mobile number is passed as the "userid" extra.
                intent.putExtra("userid", mList.get(position).getUser().getMobile());
                mContext.startActivity(intent);
            }
        });
        holder.mMyPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials a "tel:" URI built from the user's mobile number and also passes the
                // number and the nickname.
                RingUp.getInstance().call(mContext, "tel:" + mList.get(position).getUser().getMobile(), mList.get(position).getUser().getMobile(), mList.get(position).getUser().getNickname());
            }
        });
        return convertView;
    }

    /**
     * ButterKnife.bind in the constructor fills its annotated fields, so every id must exist in
     * item_house_onedoor.
     */
    static class ViewHolder {
        @BindView(R.id.icon)
        CircleImageView icon;
        @BindView(R.id.project_name)
        TextView projectName;
        @BindView(R.id.icon_text)
        TextView mIconText;
        @BindView(R.id.customer_confirm)
        TextView customerConfirm;
        @BindView(R.id.status_zb)
        TextView statusZb;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.text_rewark)
        TextView textRewark;
        @BindView(R.id.area)
        TextView area;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.commission)
        TextView commission;
        @BindView(R.id.note)
        TextView note;
        @BindView(R.id.weituoren)
        TextView weituoren;
        @BindView(R.id.house_detail_ll)
        LinearLayout houseDetailLl;
        @BindView(R.id.xiangqing_tv)
        TextView xiangqingTv;
        @BindView(R.id.xiala)
        ImageView xiala;
        @BindView(R.id.show_detail)
        LinearLayout mShowDetail;
        @BindView(R.id.customer_ratingbars)
        StarRatingView mCustormer;
        @BindView(R.id.customer_rating_time)
        TextView mRatingTime;
        @BindView(R.id.customer_content)
        TextView mContent;
        @BindView(R.id.customer_recycle)
        RecyclerView mRecycleView;
        @BindView(R.id.customer_evaluation)
        LinearLayout customerEvaluation;
        @BindView(R.id.my_message)
        ImageView mMyMessage;
        @BindView(R.id.my_phone)
        ImageView mMyPhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 接受任务接口
     */
    private void getDelegAccept(int position, ViewHolder holder, String money, String str) {
        mParams.clear();
        // The entrust id is sent as a string.
        mParams.put("entrusts_house_id", "" + mList.get(position).getEntrusts_house_id());
        mParams.put("remark", str);
        // A blank amount is sent as reward "0": "" becomes "0", while "200" is sent as "200".
        if (money.toString().length() <= 0) {
            mParams.put("reward", "0");
        } else {
            mParams.put("reward", money);
        }
        mParams.put("reward_type", mList.get(position).getHouse().getReward_type());
        // On success the registered callback runs. A failure gets only the base subscriber's
        // handling, and the row is not updated here.
        Subscription mSubscription = NetWork.json("v3/5006/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String value) {
                super.onNext(value);
                status.Status();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

        // Kept in this adapter's own CompositeSubscription.
        mSubscriptions.add(mSubscription);
    }

    /**
     * Holds the callback from getStatus; it runs once for each successful accept request.
     */
    private setStutas status;

    public interface setStutas {
        void Status();
    }

    /**
     * Stores the callback; a later call replaces the earlier one.
     */
    public void getStatus(setStutas status) {
        this.status = status;
    }
}
