/*
 * Binds each nearby-broker row and wires its three buttons. convert fills the name, distance, sex
 * icon, avatar and expiry text, then styles the message and phone buttons from the entity's friend
 * and call-permission flags. Tapping the avatar opens the broker detail screen. The message button
 * opens a chat for friends and the add-friend request screen for others. The phone button either
 * asks the server for a number through getPhone and shows a dialog to dial it, or opens a
 * paid-call popup; each listener captures its own row's item, so rebinding a reused row replaces
 * them.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.ListViewHolder;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.TextUtil;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.lidroid.xutils.DbUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：附近经纪人列表adapter
 */

public class NearbyBrokerListAdapter extends CommonListAdapter<NearbyBrokerEntity> {

    public NearbyBrokerListAdapter(Context context, List<NearbyBrokerEntity> list) {
        super(context, list, R.layout.list_item_nearby_broker);
    }

    @Override
    protected void convert(ListViewHolder holder, final NearbyBrokerEntity item) {
        holder.setText(R.id.name_tv, item.getName());
        // Friends get a "(朋友)" suffix after the distance, e.g. "1.2km" becomes "1.2km(朋友)"; others
        // show the distance text alone.
        if (item.isIs_friend()){
            holder.setText(R.id.location_tv, item.getDistance()+"(朋友)");
        }else {
            holder.setText(R.id.location_tv, item.getDistance());
        }
        //经纪人性别
        ImageView imageMale = (ImageView)holder.getView(R.id.image_male);
        // getSex() is compared as the string "1" or "2"; null matches neither. Any other value
        // clears the icon with resource 0, so a reused row shows no stale icon.
        if ("1".equals(item.getSex())){
            imageMale.setImageResource(R.mipmap.icon_nanxing);
        }else if ("2".equals(item.getSex())){
            imageMale.setImageResource(R.mipmap.icon_nvxing);
        }else {
            imageMale.setImageResource(0);
        }
        //经纪人头像
        CircleImageView headImg = (CircleImageView) holder.getView(R.id.head_img);
        GlideUtils.loadHeadImageView(getContext(), item.getFavicon(), headImg);
        //最下方按钮
        TextView messageTv =(TextView) holder.getView(R.id.message_tv);//发消息按钮
        TextView expiredTv =(TextView) holder.getView(R.id.text_expired);//过期时间
        final LinearLayout phoneLinear =(LinearLayout) holder.getView(R.id.phone_linear);//电话按钮
        //发消息按钮部分功能
        if (item.isIs_friend()){//是朋友---可以发消息
            messageTv.setText("发消息");
            messageTv.setTextColor(getContext().getResources().getColor(R.color.white));
            messageTv.setBackgroundResource(R.drawable.green_samll_radio);
            messageTv.setVisibility(View.VISIBLE);
        }else {//不是朋友、   打招呼
            messageTv.setText("打招呼");
            messageTv.setTextColor(getContext().getResources().getColor(R.color.green_00af36));
            messageTv.setBackgroundResource(R.drawable.green_little_border);
            messageTv.setVisibility(View.VISIBLE);
        }
        //电话按钮部分功能
        if (item.isAllow_call()){//当前是否可以拨打，false代表不可以
            phoneLinear.setBackgroundResource(R.drawable.ff9831_samll_radio);
            phoneLinear.setVisibility(View.VISIBLE);
        }else {//不可以打电话
            phoneLinear.setBackgroundResource(R.drawable.f2cf87_samll_radio);
            phoneLinear.setVisibility(View.VISIBLE);
        }
        //设置过期时间
        expiredTv.setText(item.getShow_call_expired());

        //-----按钮点击部分
        //拨打电话按钮点击
        phoneLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isAllow_call()){//可以拨打就获取号码拨打，否则弹付费弹框
                    getPhone(item.getBroker_uid(),item,phoneLinear);
                }else {//付费拨打弹框
                    // The fee is passed as text, e.g. a call_fee of 5 becomes "5", together with
                    // the broker uid, the IM id, an intro built from the saved stage_name
                    // preference, and the broker's name.
                    new PopPacketPhone(mContext,phoneLinear ,  "" + item.getCall_fee(), item.getBroker_uid(),item.getIm(), "我是" + PreferencesUtils.getString(mContext,"stage_name") ,item.getName());
                }
            }
        });
        //跳转到经纪人详情页面，非好友时标记来自附近
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("broker_uid", item.getBroker_uid());
                if (!item.isIs_friend()){
                    bundle.putBoolean("is_nearby",true);
                }
                ReadyGo.readyGo(getContext(), BrokerDetialActivity.class, bundle);
            }
        });
        //是否添加 发送消息
        messageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isIs_friend()){//是朋友 可以点击发消息 ~聊天界面
                    // Before the chat opens, the broker's avatar, name and IM id are saved or
                    // updated in the local xUtils database. Any failure there is only printed, and
                    // the chat still opens.
                    try {
                        UserInfo2 userInfo2 = new UserInfo2();
                        userInfo2.setPortrait(item.getFavicon());
                        userInfo2.setNick(item.getName());
                        userInfo2.setPhone(item.getIm());
                        userInfo2.setFlag("1");
                        DbUtils dbUtils = DbUtils.create(getContext());
                        dbUtils.saveOrUpdate(userInfo2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // ChatActivity gets the IM id under "userid", not the broker uid.
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("userid", item.getIm());
                    getContext().startActivity(intent);
                }else {//申请添加好友界面
                    Bundle bundle = new Bundle();
                    // The add-friend screen receives the broker uid under the key "phone".
                    bundle.putString("phone", item.getBroker_uid());
                    ReadyGo.readyGo(getContext(), NearbyAddVerifyActivity.class, bundle);
                }
            }
        });

    }

    //拨打电话
    public void getPhone(String broker_uid, final NearbyBrokerEntity entity, final LinearLayout phoneLinear) {
        // Posts the broker uid with type "greet" to the number endpoint. The call is asynchronous,
        // and the reply is handled in onNext.
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("broker_uid", broker_uid);
        params.put("type", "greet");
        NetWork.json("v3/3701/android", params).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                final NearByBrokerGetPhone mNearByBrokerGetPhone = FastJsonUtils.json2Bean(s, NearByBrokerGetPhone.class);
                // A non-empty number opens the PopPhone dialog; an empty one shows only a waiting
                // toast, and no dialog appears.
                if (!TextUtil.isEmpty(mNearByBrokerGetPhone.getNumber())) {
                    final PopPhone popPhone = new PopPhone(getContext(), mNearByBrokerGetPhone.getNumber());
                    popPhone.show();
                    popPhone.setOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // give_up_tv dismisses the dialog and dials through RingUp with a
                            // "tel:" URI built from the number; give_up_no only dismisses.
                            if (v.getId() == R.id.give_up_tv) {
                                popPhone.dismiss();
                                RingUp.getInstance().call(getContext(), "tel:" + mNearByBrokerGetPhone.getNumber(), mNearByBrokerGetPhone.getNumber(), "");

                            } else if (v.getId() == R.id.give_up_no) {
                                popPhone.dismiss();
                            }
                        }
                    });
                }else {
                    ToastUtils.show("正在拨打请稍后...");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are logged under the tag "getPhone" after the base subscriber's own
                // handling.
                super.onError(e);
                Log.e("getPhone", "onError: "+e.toString() );
            }
        });
    }

}
