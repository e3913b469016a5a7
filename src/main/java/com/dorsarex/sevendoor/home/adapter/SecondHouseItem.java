/*
 * Renders one second-hand house listing as a row in a BaseAdapter-driven list and wires every
 * action on that row. getView inflates or reuses the row, fills it from the SecondEntity, and
 * attaches click handlers for the broker profile, like, chat, phone, favourite, share and comment
 * screens. Each handler first passes its view to getStatus and does nothing unless that returns
 * true. The like and favourite handlers send a ChoucangHttp request and then call
 * notifyDataSetChanged on the owning adapter, so the list re-binds. mType only changes which
 * Utils.count event the phone and favourite clicks record.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.findnew.activity.FindTwoHouseInfoDataActivity;
import com.dorsarex.sevendoor.findnew.uiutile.ChoucangHttp;
import com.dorsarex.sevendoor.findnew.uiutile.Sharefindnew;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.publish.entity.SecondEntity;
import com.dorsarex.sevendoor.publish.listener.NoDoubleClickListener;
import com.dorsarex.sevendoor.utilpakage.utils.DateUtil;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import de.hdodenhof.circleimageview.CircleImageView;

public class SecondHouseItem implements HotAdapterItem {
    /**
     * Used for inflation, resources, Glide, the database and starting activities, so it must be a
     * live Activity.
     */
    private Activity context;
    private SecondEntity item;
    /**
     * The owning list adapter, refreshed after a like or favourite click so every row re-binds
     * from its entity.
     */
    private BaseAdapter adapter;
    private boolean isShowMarkCollection;
    /**
     * Null when the four-argument constructor is used; the phone and favourite handlers check it
     * with TextUtils.isEmpty, so null and "" behave the same.
     */
    private String mType;

    public SecondHouseItem(Activity context, SecondEntity item, BaseAdapter adapter, boolean isShowMarkCollection) {
        this.context = context;
        this.item = item;
        this.adapter = adapter;
        this.isShowMarkCollection = isShowMarkCollection;
    }

    public SecondHouseItem(Activity context, SecondEntity item, BaseAdapter adapter, boolean isShowMarkCollection, String mType) {
        this.context = context;
        this.item = item;
        this.adapter = adapter;
        this.isShowMarkCollection = isShowMarkCollection;
        this.mType = mType;
    }

    @Override
    public View getView(View convertView) {
        TwoHousHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_findnew_twohoustlist_layout, null);
            holder = new TwoHousHolder();
            convertView.setTag(holder);
        } else {
            holder = (TwoHousHolder) convertView.getTag();
        }
        holder.name = (TextView) convertView.findViewById(R.id.broker_name);
        holder.img = (CircleImageView) convertView.findViewById(R.id.favicon);
        holder.shijian = (TextView) convertView.findViewById(R.id.created_at);
        holder.two_Img = (ImageView) convertView.findViewById(R.id.two_img);
        holder.twoName = (TextView) convertView.findViewById(R.id.two_name);
        holder.two_content = (TextView) convertView.findViewById(R.id.two_content);
        holder.two_mianji = (TextView) convertView.findViewById(R.id.two_mianji);
        holder.two_leixing = (TextView) convertView.findViewById(R.id.two_leixing);
        holder.two_yongjin = (TextView) convertView.findViewById(R.id.two_yongjin);
        holder.two_zongjia = (TextView) convertView.findViewById(R.id.two_zongjia);
        holder.two_city = (TextView) convertView.findViewById(R.id.two_city);
        holder.ll_zan = (RelativeLayout) convertView.findViewById(R.id.ll_zan);
        holder.ll_pinglun = (RelativeLayout) convertView.findViewById(R.id.ll_pinglun);
        holder.zan = (ImageView) convertView.findViewById(R.id.zan);
        holder.zanshu = (TextView) convertView.findViewById(R.id.zanshu);
        holder.pinglun = (ImageView) convertView.findViewById(R.id.pinglun);
        holder.pinglun_count = (TextView) convertView.findViewById(R.id.pinglun_count);
        holder.fd_phone = (ImageView) convertView.findViewById(R.id.fd_phone);
        holder.ll_collect = (LinearLayout) convertView.findViewById(R.id.ll_collect);
        holder.ll_share = (LinearLayout) convertView.findViewById(R.id.ll_share);
        holder.collect = (ImageView) convertView.findViewById(R.id.collect);
        holder.message_char = (ImageView) convertView.findViewById(R.id.message_char);
        holder.levelTv = (TextView) convertView.findViewById(R.id.level_tv);
        holder.mMarkCollectionView = convertView.findViewById(R.id.mark_collection_layout);

        TextView levelTv = holder.levelTv;
        // Levels of 10 or more get the wider background, so level 9 uses level_bg_one and level 10
        // uses level_bg_ten; the number itself is shown either way.
        if (item.getLevel() > 9) {
            levelTv.setBackgroundResource(R.mipmap.level_bg_ten);
        } else {
            levelTv.setBackgroundResource(R.mipmap.level_bg_one);
        }
        levelTv.setText(String.valueOf(item.getLevel()));
        holder.name.setText(item.getStage_name());

        Glide.with(context).load(item.getFavicon()).into(holder.img);
        // The creation time is parsed and formatted with the same FORMAT_YMDHM pattern, so the
        // displayed text follows that pattern whatever the string held.
        holder.shijian.setText(DateUtil.date2Str(DateUtil.str2Date(item.getCreated_at(), DateUtil.FORMAT_YMDHM), DateUtil.FORMAT_YMDHM));
        GlideUtils.loadImageView(context, item.getHouse_image_url(), holder.two_Img, R.mipmap.placeholder_110_90);
        // The anonymous listeners below need a final local, and holder cannot be one because it is
        // assigned in two branches.
        final TwoHousHolder h = holder;

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(h.img)) {
                    Intent intent = new Intent(context, BrokerDetialActivity.class);
                    intent.putExtra("broker_uid", item.getBroker_uid().toString());
                    context.startActivity(intent);
                }
            }
        });

        holder.twoName.setText(item.getPlot_name());
        holder.two_mianji.setText(item.getCovered_area());
        holder.two_leixing.setText(item.getProperty_type());
        holder.two_yongjin.setText(item.getReturn_commission());
        holder.two_zongjia.setText(item.getTotal_price());
        holder.two_content.setText(item.getNote());
        holder.two_city.setText(item.getArea());
        holder.pinglun_count.setText(item.getComment_count());
        // The comment count must be a numeric string: Integer.valueOf throws NumberFormatException
        // otherwise, and a count of 0 hides the badge instead of showing "0".
        if (Integer.valueOf(item.getComment_count()) == 0) {
            holder.pinglun_count.setVisibility(View.GONE);
        } else {
            holder.pinglun_count.setVisibility(View.VISIBLE);
        }
        if (item.getIs_like() == 1) {
            holder.zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.find_new_info_dianzan_yes));
            holder.zanshu.setText(item.getLike_count() + "");
            holder.zanshu.setBackground(context.getResources().getDrawable(R.drawable.findnew_zan_yes));
        } else {
            holder.zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.find_new_info_dianzan_no));
            holder.zanshu.setText(item.getLike_count() + "");
            holder.zanshu.setBackground(context.getResources().getDrawable(R.drawable.findnew_zan));
        }
        // Like the comment count, like_count goes through Integer.valueOf, so a non-numeric value
        // would throw; a count of 0 hides the badge.
        if (Integer.valueOf(item.getLike_count()) == 0) {
            holder.zanshu.setVisibility(View.GONE);
        } else {
            holder.zanshu.setVisibility(View.VISIBLE);
        }
        holder.ll_zan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The current is_like flag picks the request: 0 sends a like and 1 removes it. All
                // four ChoucangHttp calls in this class pass the same constant 9 along with the
                // item id.
                if (getStatus(h.ll_zan)) {
                    if (item.getIs_like() == 0) {
                        ChoucangHttp.dianZan(context, Integer.valueOf(item.getId()), 9);
                    } else {
                        ChoucangHttp.deleteZan(context, Integer.valueOf(item.getId()), 9);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        holder.message_char.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(h.message_char)) {
                    // Save the broker as a chat contact, then open the chat
                    UserInfo2 info2 = new UserInfo2();
                    DbUtils dbUtils = DbUtils.create(context);
                    try {
                        info2.setNick(item.getStage_name());
                        info2.setPhone(item.getBroker_mobile());
                        info2.setPortrait(item.getFavicon());
                        info2.setLevel(String.valueOf(item.getLevel()));
                        // Every contact saved from this row gets flag "1" and a level copied as a
                        // string from the entity.
                        info2.setFlag("1");
                        dbUtils.saveOrUpdate(info2);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("userid", item.getBroker_mobile());
                    context.startActivity(intent);
                }
            }
        });

        holder.fd_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(h.fd_phone)) {
                    // An mType of "activity" records the home renting-telephone event; any other
                    // value, including null, records the find-page phone event. The call is then
                    // placed with a "tel:" URI built from the broker's mobile number.
                    if (!TextUtils.isEmpty(mType) && "activity".equals(mType)) {
                        Utils.count(context,"home_rentingtelephone");
                    } else {
                        Utils.count(context, "find_secondhandhouse_phone");
                    }
                    RingUp.getInstance().call(context, "tel:" + item.getBroker_mobile(), item.getBroker_mobile(), item.getBroker_name());
                }
            }
        });
        holder.ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(h.ll_collect)) {
                    // The favourite-count event is only recorded when no mType was given.
                    if (TextUtils.isEmpty(mType)) {
                        Utils.count(context, "find_secondhandhouse_collection");
                    }
                    // The entity's flag is flipped and the icon swapped before the request is
                    // sent, so the row shows the new state at once. Because notifyDataSetChanged
                    // re-binds from the entity, the icon chosen further down keeps the flipped
                    // value.
                    if (item.getIs_favorite() == 0) {//未收藏
                        item.setIs_favorite(1);
                        h.collect.setImageDrawable(context.getResources().getDrawable(R.mipmap.fidnnew_shoucheng_lan_yes));
                        ChoucangHttp.shoucang(context, Integer.valueOf(item.getId()), 9);
                    } else {//已收藏
                        item.setIs_favorite(0);
                        h.collect.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_shoucang_icon_nor));
                        ChoucangHttp.delect_collect(context, Integer.valueOf(item.getId()), 9);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // This sets the favourite icon on every bind, since a recycled view may still show the
        // previous item's state.
        if (item.getIs_favorite() == 0) {
            holder.collect.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_shoucang_icon_nor));
        } else {
            holder.collect.setImageDrawable(context.getResources().getDrawable(R.mipmap.fidnnew_shoucheng_lan_yes));
        }

        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(h.ll_share)) {
                    // The share link combines the listing id with the broker_uid saved in
                    // preferences. For example, id 42 with a stored uid of 7 gives
                    // ".../second_house/42?uid=7".
                    String url = "http://share.example/find/second_house/" + item.getId() + "?uid=" + PreferencesUtils.getString(context, "broker_uid");
                    Sharefindnew.showPopWindow("twohouse", context, v, url, R.mipmap.fangyuan, item.getPlot_name(), "别说我没告诉你，有位经纪人在示例平台发布了一个优质的二手房房源，被我发现了，快来围观吧！", item.getBroker_id(), item.getFavicon(), item.getHouse_image_url(), item.getName(), item.getId() + "");
                }
            }
        });

        holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(h.ll_pinglun)) {
                    Intent intent = new Intent(context, FindTwoHouseInfoDataActivity.class);
                    // The detail screen receives the id as a string, with type "1" and the "log"
                    // extra, and opens from the comment button.
                    intent.putExtra("id", item.getId() + "");
                    intent.putExtra("type", "1");
                    intent.putExtra("log", "log");
                    context.startActivity(intent);
                }
            }
        });

        // The mark-collection layout is shown or hidden only by the flag passed to the
        // constructor, not by any value on the entity.
        if (isShowMarkCollection) {
            holder.mMarkCollectionView.setVisibility(View.VISIBLE);
        } else {
            holder.mMarkCollectionView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * This class caches the row's child views. It is attached as the row's tag so a recycled view
     * can be cast back to it.
     */
    class TwoHousHolder {

        TextView name;
        TextView shijian, zanshu, pinglun_count;

        CircleImageView img;

        RelativeLayout ll_zan, ll_pinglun;

        ImageView zan, pinglun, collect, fd_phone, message_char;

        ImageView two_Img;
        LinearLayout ll_collect, ll_share;

        TextView two_leixing, twoName, two_content,
                two_mianji, two_yongjin, two_zongjia, two_city;

        TextView levelTv;
        View mMarkCollectionView;
    }

    /**
     * Every click handler in getView runs only when this returns true. The view passed in is the
     * one that was clicked.
     */
    public boolean getStatus(View v) {
        return UserUtils.checkAndShowDialog(context, v);
    }
}
