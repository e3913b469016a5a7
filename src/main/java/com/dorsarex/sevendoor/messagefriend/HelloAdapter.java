/*
 * Binds each greeting record to a row: a relative time label, name, message, avatar and a status
 * button. The time label shows only on the first row of each run of rows with the same label. Rows
 * already friends or marked clicked show a gray 已添加 with no click handler. Otherwise category "1"
 * offers an accept button that posts to the server, and category "2" offers a red-packet button.
 * That button queries the packet's status, then opens a popup or a detail screen. Each success
 * path sets is_friend on the item and redraws, so the row turns into 已添加.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.LookOtherRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.RedpackageDetail;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.PopNearbyRedPacket;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.PopNearbyRedPacketPastDue;
import com.dorsarex.sevendoor.myself.utils.FormatCurrentData;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.callback.impl.MessageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.MessagePresenterImpl;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

// 打招呼记录列表适配器

public class HelloAdapter extends CommonListAdapter<HelloEntity> {
    /**
     * Kept as an Activity because the red-packet popups are built from it.
     */
    private Activity mActivity;

    public HelloAdapter(Activity context, List<HelloEntity> dataSource) {
        super(context, dataSource, R.layout.list_item_hello);
        mActivity=context;

    }

    @Override
    protected void convert(final ListViewHolder helper, final HelloEntity item) {

        TextView tv_time=helper.getView(R.id.tv_time);
        // Without a timestamp the time label is left untouched.
        if (item.getCreated_at()!=null){
            String timeFriend = FormatCurrentData.getTimeFriend(item.getCreated_at());
            tv_time.setText(timeFriend);

            // A row heads its group when it is the first row or the row above is in another group.
            Long above = helper.getPosition() > 0 ? getItem(helper.getPosition() - 1).getCreated_at() : null;
            // If the row above formats to the same text, this label is hidden. A first row, or a
            // row above with no timestamp, keeps it visible.
            tv_time.setVisibility(above == null || !timeFriend.equals(FormatCurrentData.getTimeFriend(above)) ? View.VISIBLE : View.GONE);
        }
        helper.setText(R.id.name_tv,item.getName());
        helper.setText(R.id.content_tv,item.getMessage());
        CircleImageView head_img = helper.getView(R.id.head_img);

        GlideUtils.loadHeadImageView(getContext(),item.getFavicon(),head_img);
        final TextView statusTv = helper.getView(R.id.status_tv);
        //好友和回绝的都是true状态
        if (item.isIs_friend()||item.isIs_click()){
            // The background and listener are cleared too, so a reused row loses its button look
            // and its old click action.
            statusTv.setText("已添加");
            statusTv.setBackground(null);
            statusTv.setTextColor(0xffaaaaaa);
            statusTv.setOnClickListener(null);
        }else{

            // Only categories "1" and "2" get their own text and style. Any other category keeps
            // the look set earlier, and its click does nothing.
            if ("1".equals(item.getCategory())) {
                //被添
                statusTv.setText("同意");
                statusTv.setTextColor(getContext().getResources().getColor(R.color.green_00af36));
                statusTv.setBackgroundResource(R.drawable.green_little_border);

            } else if ("2".equals(item.getCategory())) {
                //被红包
                statusTv.setText("领红包");

                statusTv.setTextColor(getContext().getResources().getColor(R.color.white));
                statusTv.setBackgroundResource(R.drawable.green_samll_radio);
            }
            // The listener reads the item's category at click time and branches on it again.
            statusTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(item.getCategory())) {
                        //被添加好友
                        statusTv.setClickable(false);
                        // The button is made unclickable just before this request and becomes
                        // clickable again in onNext. The body carries phone = broker_uid, category
                        // "nearby" and the record id.
                        Map<String, Object> map = new HashMap<>();
                        map.put("phone", item.getBroker_uid());
                        map.put("category","nearby");
                        map.put("id",item.getId());
                        NetWork.json("v3/3023/android",map).subscribe(new CusSubsciber<String>() {
                            @Override
                            public void onNext(String s) {
                                // Posted on the default EventBus so other subscribers learn that a
                                // friend was added.
                                EventBus.getDefault().post(new NewFriendBackUp());
                                // The flag is set on the tapped item when the response arrives.
                                // The redraw then shows 已添加.
                                item.setIs_friend(true);
                                notifyDataSetChanged();
                                statusTv.setClickable(true);
                            }
                        });
                    } else if ("2".equals(item.getCategory())) {
                        //被红包
                        //查询下红包状态
                        MessagePresenterImpl messagePresenter=new MessagePresenterImpl(null,new MessageCallbackImpl(){
                            // The presenter is created with a null first argument, only to fetch
                            // this packet's detail into this callback.
                            @Override
                            public void getRedPackageDetail(RedpackageDetail detail) {
                                super.getRedPackageDetail(detail);
                                // Red status "3" opens PopNearbyRedPacketPastDue with broker_uid,
                                // "1" opens PopNearbyRedPacket with bonus_id, and "2" opens
                                // LookOtherRedActivity with bonus_id. Any other status does
                                // nothing.
                                if ("3".equals(detail.getRed_status())){
                                    PopNearbyRedPacketPastDue popDeleteImg=new PopNearbyRedPacketPastDue(mActivity,item.getName(),item.getFavicon(),item.getBroker_uid()){

                                        @Override
                                        public void addFriendSuc() {
                                            item.setIs_friend(true);
                                            notifyDataSetChanged();
                                        }
                                    };
                                    popDeleteImg.showPopupWindow();
                                }else if ("1".equals(detail.getRed_status())){
                                    PopNearbyRedPacket popNearbyRedPacket = new PopNearbyRedPacket(mActivity, item.getName(), item.getFavicon(), item.getBonus_id()) {
                                        @Override
                                        public void addFriendSuc() {
                                            item.setIs_friend(true);
                                            notifyDataSetChanged();
                                        }
                                    };
                                    popNearbyRedPacket.showPopupWindow();
                                }else if ("2".equals(detail.getRed_status())){
                                    Intent intent = new Intent(getContext(), LookOtherRedActivity.class);
                                    intent.putExtra("bonus_id", item.getBonus_id());
                                    getContext().startActivity(intent);
                                }
                            }
                        });
                        // The detail request is sent after its callback is in place, and its
                        // answer arrives in getRedPackageDetail.
                        messagePresenter.redpackageDetail(item.getBonus_id());
                    }
                }
            });
        }

    }
}
