/*
 * Fills each row of a list with one client record and wires the row's buttons. getView inflates or
 * recycles a row and reads the entity at that position. It sets texts, badge backgrounds, an
 * optional review block and an expand/collapse detail section. It also attaches click handlers
 * that toggle the detail, open the city check screen or the one-door flow, start a chat, or place
 * a call. The per-entity is_show flag carries the expanded state across view recycling, and a
 * separate request helper reports success to a RobSure listener set with setOnSure.
 */
package com.dorsarex.sevendoor.onedoor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dorsarex.sevendoor.onedoor.activity.CheckCityActivity;
import com.dorsarex.sevendoor.onedoor.utils.OneDoorUtils;
import com.dorsarex.sevendoor.onedoor.utils.StarRatingView;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ClientOneAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads that
     * same list object rather than a copy. A null list would fail in getCount.
     */
    List<ClientOneEntity>   mList = new ArrayList<>();
    /**
     * Activity used to inflate rows, load images and start other screens.
     */
    Activity mContext;
    private RobSure robSure;
    /**
     * Overwritten on every getView call with the entity being bound, so it only refers to the most
     * recently bound row.
     */
    private ClientOneEntity item;

    public ClientOneAdapter(Activity context, List<ClientOneEntity> clientOneList) {
        mContext = context;
        mList = clientOneList;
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
    public long getItemId(int position) {
        // Row ids are just positions, so they change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its holder as its tag. Only new rows are inflated and
        // bound, so view lookups happen once per row view.
        if(convertView == null)
        {
            // Inflating with a null parent means the row root does not receive layout params from
            // a parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_client_onedoor,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }
        GlideUtils.loadCircleImageView(mContext,mList.get(position).getClient_avatar(),holder.mIcon);
        // Concatenating with an empty string turns a null field into the text "null" instead of
        // failing. The other text fields below use the same pattern.
        holder.mIconText.setText(""+mList.get(position).getHouse_type());
        // The badge background depends on the exact house_type text. Because equals is called on
        // it, house_type must be non-null. A value matching none of the three strings leaves
        // whatever background the recycled view already had.
        if(mList.get(position).getHouse_type().equals("新房")){
            holder.mIconText.setBackgroundResource(R.drawable.house_type);
        }else if(mList.get(position).getHouse_type().equals("租房")){
            holder.mIconText.setBackgroundResource(R.drawable.house_rent_type);
        }else if(mList.get(position).getHouse_type().equals("二手房")){
            holder.mIconText.setBackgroundResource(R.drawable.house_two_type);
        }
        holder.mClientName.setText(""+ mList.get(position).getClient_name());
        // Status is read here for its label and next for its code, so every entity needs a
        // non-null status.
        holder.mJieshouweituo.setText(""+ mList.get(position).getStatus().getCodeName());
        // Codes 1, 6 and 7 make the button green. Any other code, for example 3, gets the
        // disabled-looking background, yet the click handler below is still attached.
        if (mList.get(position).getStatus().getCode()==1 || mList.get(position).getStatus().getCode()==6 || mList.get(position).getStatus().getCode()==7) {
            holder.mJieshouweituo.setBackgroundResource(R.drawable.green_solid_shape);
        }else {
            holder.mJieshouweituo.setBackgroundResource(R.drawable.shop_button_disable);
        }
        holder.mText.setText(""+ mList.get(position).getStatus().getMsg());
        holder.mTextRewark.setText(""+ mList.get(position).getDiamonds());
        holder.mTime.setText(""+ mList.get(position).getCreated_at());
        // detail must be non-null, because both its address and its note are read without a check.
        holder.mAddress.setText(""+ mList.get(position).getDetail().getAddress());
        holder.mProperty.setText(""+ mList.get(position).getHouse_type());
        holder.mPrice.setText(""+ mList.get(position).getPrice());
        holder.mNote.setText(""+ mList.get(position).getDetail().getNote());

        item = mList.get(position);
        // Review data is bound only when is_reviewed is true. reviewed is read only in this
        // branch, so it may be null for unreviewed clients.
        if(mList.get(position).isIs_reviewed()){
            holder.customerEvaluation.setVisibility(View.VISIBLE);
            holder.mCustormer.setRate(item.getReviewed().getRating());
            holder.mRatingTime.setText(item.getReviewed().getTime());
            holder.mContent.setText(item.getReviewed().getReview());
            // Each bind creates a fresh four-column vertical grid and a new tag adapter for this
            // row's review tags. These replace whatever the recycled view held before.
            GridLayoutManager   manager = new GridLayoutManager(mContext,4,GridLayoutManager.VERTICAL,false);
            holder.mRecycleView.setLayoutManager(manager);
            MyHouseAdapters adapters = new MyHouseAdapters(mContext,item.getReviewed().getTag());
            holder.mRecycleView.setAdapter(adapters);

        }else {
            // GONE rather than INVISIBLE, so the hidden review block takes up no space.
            holder.customerEvaluation.setVisibility(View.GONE);

        }


        // The expanded state is read from the entity, not from the view. A recycled row therefore
        // shows the state of the item now bound to it.
        if(mList.get(position).isIs_show()){
            holder.mClientDetailLl.setVisibility(View.VISIBLE);
            holder.mXiangqingTv.setText("收起");
            holder.mXiala.setImageResource(R.mipmap.shouqi_icon);
        }else{
            holder.mClientDetailLl.setVisibility(View.GONE);
            holder.mXiangqingTv.setText("详情");
            holder.mXiala.setImageResource(R.mipmap.xiangqing_icon);
        }
        // A separate variable is needed because holder is assigned in two branches, so the
        // anonymous listener cannot capture it.
        final ViewHolder finalHolder = holder;
        // Listeners are reattached on every bind, so each one captures the current position. The
        // handler left over from the row's previous item is replaced.
        holder.mShowDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the entity flag and updates the views directly. The change shows at once
                // without refreshing the adapter, and it survives the row being recycled.
                if(mList.get(position).isIs_show()){
                    mList.get(position).setIs_show(false);
                    finalHolder.mClientDetailLl.setVisibility(View.GONE);
                    finalHolder.mXiangqingTv.setText("详情");
                    finalHolder.mXiala.setImageResource(R.mipmap.xiangqing_icon);
                }else{
                    mList.get(position).setIs_show(true);
                    finalHolder.mClientDetailLl.setVisibility(View.VISIBLE);
                    finalHolder.mXiangqingTv.setText("收起");
                    finalHolder.mXiala.setImageResource(R.mipmap.shouqi_icon);
                }
            }
        });
        holder.mJieshouweituo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status code 7 opens the city check screen, passing the request's house
                // type, price and reward limits, reward type and waiting id as strings. Any other
                // code opens the one-door flow through OneDoorUtils.
                if(mList.get(position).getStatus().getCode()==7){
                    Bundle  bundle = new Bundle();
                    bundle.putString("house_type", "" + mList.get(position).getHouse_type());
                    bundle.putString("price_min", "" + mList.get(position).getReward_min());
                    bundle.putString("price_max", "" + mList.get(position).getReward_max());
                    bundle.putString("reward_min", "" + mList.get(position).getPrice_min());
                    bundle.putString("reward_max", "" + mList.get(position).getPrice_max());
                    bundle.putString("reward_type", "" + mList.get(position).getReward_type());
                    bundle.putString("waiting_id", "" + mList.get(position).getInvite_house_waiting_id());
                    ReadyGo.readyGo(mContext, CheckCityActivity.class, bundle);
                }else{
                    OneDoorUtils.gotoOne(mContext);
                }
            }
        });
        holder.mMyMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat screen receives the client's mobile number under the userid key.
                Intent it = new Intent(mContext,ChatActivity.class);
                it.putExtra("userid",""+mList.get(position).getMobile());
                mContext.startActivity(it);
            }
        });
        holder.mMyPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RingUp receives a tel: URI built from the mobile number, plus the number and
                // client name separately. For example, a mobile of "12345" gives "tel:12345".
                RingUp.getInstance().call(mContext,"tel:"+ mList.get(position).getMobile(),mList.get(position).getMobile(),mList.get(position).getClient_name());
            }
        });
        return convertView;
    }

    /**
     * Shared by every getVideo call. Each call overwrites the same five keys, so values from an
     * earlier call do not linger.
     */
    protected Map<String, Object> mParams = new HashMap<>();
    /**
     * Collects the subscriptions that getVideo creates, so they can be unsubscribed together.
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Builds five request parameters from the entity and the given house id, reward and remark,
     * turning each into a string. It sends them with NetWork.json to the v3/5005/android path and
     * keeps the resulting subscription.
     */
    private void getVideo(ClientOneEntity client,String house_id,String reward,String remark) {
        mParams.put("reward",""+reward);
        mParams.put("reward_type",""+client.getReward_type());
        mParams.put("remark",""+remark);
        mParams.put("house_id",""+house_id);
        mParams.put("invite_house_waiting_id",""+client.getInvite_house_waiting_id());
        Subscription    s = NetWork.json("v3/5005/android", mParams).subscribe(new CusSubsciber<String>(){
             @Override
             public void onNext(String result) {
                 // Success is reported only through the listener, so setOnSure must be called
                 // before a request completes. The response text itself is not used.
                 robSure.isSure();

             }
             @Override
             public void onError(Throwable e) {
                 // Errors fall back to CusSubsciber's default handling, and the listener is not
                 // called.
                 super.onError(e);
             }
            });
        mSubscriptions.add(s);
    }

    /**
     * Static, so it holds no reference to the adapter. ButterKnife fills the annotated fields when
     * the constructor binds it to the row view.
     */
    static class ViewHolder {
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.icon_text)
        TextView mIconText;
        @BindView(R.id.client_name)
        TextView mClientName;
        @BindView(R.id.text)
        TextView mText;
        @BindView(R.id.text_rewark)
        TextView mTextRewark;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.jieshouweituo)
        TextView mJieshouweituo;
        @BindView(R.id.intention_house)
        TextView mIntentionHouse;
        @BindView(R.id.address)
        TextView mAddress;
        @BindView(R.id.property)
        TextView mProperty;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.note)
        TextView mNote;
        @BindView(R.id.client_detail_ll)
        LinearLayout mClientDetailLl;
        @BindView(R.id.xiangqing_tv)
        TextView mXiangqingTv;
        @BindView(R.id.xiala)
        ImageView mXiala;
        @BindView(R.id.show_detail)
        LinearLayout mShowDetail;
        @BindView(R.id.customer_ratingbars)
        StarRatingView    mCustormer;
        @BindView(R.id.customer_rating_time)
        TextView   mRatingTime;
        @BindView(R.id.customer_content)
        TextView   mContent;
        @BindView(R.id.customer_recycle)
        RecyclerView    mRecycleView;
        @BindView(R.id.customer_evaluation)
        LinearLayout customerEvaluation;
        @BindView(R.id.my_message)
        ImageView   mMyMessage;
        @BindView(R.id.my_phone)
        ImageView mMyPhone;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Registers the single listener that getVideo notifies. A later call replaces the earlier
     * listener.
     */
    public void  setOnSure(RobSure robSure){
        this.robSure = robSure;
    }
    /**
     * Called with no arguments once a getVideo request delivers a result.
     */
    public interface RobSure{
        void isSure();
    }
}
