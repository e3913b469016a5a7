/*
 * Builds and binds one list row for a rental listing, taken from a RentHouseEntity, and wires
 * every tappable part of that row. getView inflates the row layout the first time, or reuses a
 * recycled convertView through its TenementHolder tag, then fills the texts, images and icons from
 * the entity. Every click handler first calls getStatus and acts only when it returns true. The
 * like and favorite handlers send requests through ChoucangHttp with type code 8 and then ask the
 * shared BaseAdapter to redraw. The optional type string is used only to decide which analytics
 * counts are recorded.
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
import com.dorsarex.sevendoor.findnew.activity.FindnewTenemrntInfoActivity;
import com.dorsarex.sevendoor.findnew.uiutile.ChoucangHttp;
import com.dorsarex.sevendoor.findnew.uiutile.Sharefindnew;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.publish.entity.RentHouseEntity;
import com.dorsarex.sevendoor.publish.listener.NoDoubleClickListener;
import com.dorsarex.sevendoor.utilpakage.utils.DateUtil;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance holds one entity and the adapter that shows it, so handlers created in getView
 * read and change that same entity.
 */
public class RentHouseItem implements HotAdapterItem {

    private BaseAdapter adapter;
    private Activity context;
    private RentHouseEntity item;
    //是否显示标记收藏
    private boolean isShowMarkCollection;
    /**
     * Null with the four-argument constructor. Any non-empty value makes chat clicks counted, but
     * phone clicks are counted only when it equals "activity".
     */
    private String mType;


    /**
     * Leaves mType null, so neither the chat count nor the phone count is ever recorded for rows
     * built this way.
     */
    public RentHouseItem(Activity context, RentHouseEntity item, BaseAdapter adapter, boolean isShowMarkCollection) {
        this.context = context;
        this.item = item;
        this.adapter = adapter;
        this.isShowMarkCollection = isShowMarkCollection;
    }

    public RentHouseItem(Activity context, RentHouseEntity item, BaseAdapter adapter, boolean isShowMarkCollection, String type) {
        this.context = context;
        this.item = item;
        this.adapter = adapter;
        this.isShowMarkCollection = isShowMarkCollection;
        this.mType = type;
    }

    /**
     * Returns the view it was given, or a newly inflated one, after binding the current item into
     * it.
     */
    @Override
    public View getView(View convertView) {
        final TenementHolder h;
        // The holder is stored as the view's tag so a recycled row gets it back instead of
        // creating a new one.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_findnew_twohoustlist_layout, null);
            h = new TenementHolder();
            convertView.setTag(h);
        } else {
            h = (TenementHolder) convertView.getTag();
        }
        // The lookups run on every call, whether the row is new or recycled, so the holder always
        // points at this convertView's children.
        h.name = (TextView) convertView.findViewById(R.id.broker_name);
        h.img = (CircleImageView) convertView.findViewById(R.id.favicon);
        h.shijian = (TextView) convertView.findViewById(R.id.created_at);
        h.two_Img = (ImageView) convertView.findViewById(R.id.two_img);
        h.twoName = (TextView) convertView.findViewById(R.id.two_name);
        h.two_content = (TextView) convertView.findViewById(R.id.two_content);
        h.two_mianji = (TextView) convertView.findViewById(R.id.two_mianji);
        h.two_leixing = (TextView) convertView.findViewById(R.id.two_leixing);
        h.two_yongjin = (TextView) convertView.findViewById(R.id.two_yongjin);
        h.two_zongjia = (TextView) convertView.findViewById(R.id.two_zongjia);
        h.two_city = (TextView) convertView.findViewById(R.id.two_city);
        h.textOne = (TextView) convertView.findViewById(R.id.textMianji);
        h.texttwo = (TextView) convertView.findViewById(R.id.text_two);
        h.textthree = (TextView) convertView.findViewById(R.id.text_three);
        h.textfour = (TextView) convertView.findViewById(R.id.text_four);
        h.ll_zan = (RelativeLayout) convertView.findViewById(R.id.ll_zan);
        h.ll_pinglun = (RelativeLayout) convertView.findViewById(R.id.ll_pinglun);
        h.zan = (ImageView) convertView.findViewById(R.id.zan);
        h.zanshu = (TextView) convertView.findViewById(R.id.zanshu);
        h.pinglun = (ImageView) convertView.findViewById(R.id.pinglun);
        h.pinglun_count = (TextView) convertView.findViewById(R.id.pinglun_count);
        h.fd_phone = (ImageView) convertView.findViewById(R.id.fd_phone);
        h.ll_collect = (LinearLayout) convertView.findViewById(R.id.ll_collect);
        h.ll_share = (LinearLayout) convertView.findViewById(R.id.ll_share);
        h.collect = (ImageView) convertView.findViewById(R.id.collect);
        h.message_char = (ImageView) convertView.findViewById(R.id.message_char);
        h.levelTv = (TextView) convertView.findViewById(R.id.level_tv);
        h.mMarkCollectionView = convertView.findViewById(R.id.mark_collection_layout);
        TextView levelTv = h.levelTv;
        // Levels above 9 get a separate background: level 10 uses level_bg_ten, while level 9 uses
        // level_bg_one.
        if (item.getLevel() > 9) {
            levelTv.setBackgroundResource(R.mipmap.level_bg_ten);
        } else {
            levelTv.setBackgroundResource(R.mipmap.level_bg_one);
        }
        levelTv.setText(String.valueOf(item.getLevel()));
        h.name.setText(item.getStage_name());
        Glide.with(context).load(item.getFavicon()).into(h.img);
        // The broker uid is turned into a string with "" + before it is sent as the "broker_uid"
        // extra.
        h.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(h.img)) {
                    Intent intent = new Intent(context, BrokerDetialActivity.class);
                    intent.putExtra("broker_uid", "" + item.getBroker_uid());
                    context.startActivity(intent);
                }
            }
        });
        // created_at is parsed and then formatted again with the same FORMAT_YMDHM pattern before
        // it is shown.
        h.shijian.setText(DateUtil.date2Str(DateUtil.str2Date(item.getCreated_at(), DateUtil.FORMAT_YMDHM), DateUtil.FORMAT_YMDHM));
        GlideUtils.loadImageView(context, item.getHouse_image_url(), h.two_Img, R.mipmap.placeholder_110_90);
        h.twoName.setText(item.getPlot_name());
        h.two_mianji.setText(item.getLayout());
        h.two_leixing.setText(item.getRent_type());
        h.two_content.setText(item.getHouse_intro());
        h.two_city.setText(item.getArea());
        //佣金
        h.two_yongjin.setText(item.getCommission() + "");
        //结佣周期
        h.two_zongjia.setText(item.getCommission_week());
        // These captions are set in code on every bind rather than coming from data.
        h.textOne.setText("居室：");
        h.texttwo.setText("租赁方式：");
        h.textthree.setText("佣金：");
        h.textfour.setText("结佣周期：");

        //评论
        h.pinglun_count.setText(item.getComment_count() + "");
        // When there are zero comments the count badge is hidden, so an empty "0" never shows. Any
        // other count is shown.
        if (Integer.valueOf(item.getComment_count()) == 0) {
            h.pinglun_count.setVisibility(View.GONE);
        } else {
            h.pinglun_count.setVisibility(View.VISIBLE);
        }

        // Only is_like == 1 gets the liked icon and background. Every other value falls to the
        // unliked style, and the like count text is set in both branches.
        if (item.getIs_like() == 1) {

            h.zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.find_new_info_dianzan_yes));
            h.zanshu.setText(item.getLike_count() + "");
            h.zanshu.setBackground(context.getResources().getDrawable(R.drawable.findnew_zan_yes));


        } else {
            h.zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.find_new_info_dianzan_no));
            h.zanshu.setText(item.getLike_count() + "");
            h.zanshu.setBackground(context.getResources().getDrawable(R.drawable.findnew_zan));
        }
        // When there are zero likes the like badge is hidden, whatever the liked state.
        if (Integer.valueOf(item.getLike_count()) == 0) {
            h.zanshu.setVisibility(View.GONE);
        } else {
            h.zanshu.setVisibility(View.VISIBLE);
        }

        // Whether to add or remove the like depends on the current is_like flag. The entity's flag
        // is not changed here, so the redraw that follows rebinds from the same state.
        h.ll_zan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (getStatus(h.ll_zan)) {
                    if (item.getIs_like() == 0) {
                        ChoucangHttp.dianZan(context, Integer.valueOf(item.getId()), 8);
                    } else {
                        ChoucangHttp.deleteZan(context, Integer.valueOf(item.getId()), 8);
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The chat handler works in a fixed order: it stores the broker's details first, and only
        // then opens the chat screen.
        h.message_char.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(h.message_char)) {
                    if (!TextUtils.isEmpty(mType)) {
                        Utils.count(context, "find_renting_chat");
                    }
                    //保存对方信息，供chat页面显示
                    UserInfo2 info = new UserInfo2();
                    // The broker's nick, phone, portrait, level and flag "1" go into a UserInfo2
                    // row through saveOrUpdate.
                    DbUtils utils = DbUtils.create(context);
                    try {
                        info.setNick(item.getStage_name());
                        info.setPhone(item.getBroker_mobile());
                        info.setPortrait(item.getFavicon());
                        info.setLevel(String.valueOf(item.getLevel()));
                        info.setFlag("1");
                        utils.saveOrUpdate(info);
                    } catch (DbException e) {
                        // A DbException is only printed, so the chat screen still opens.
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(context, ChatActivity.class);
                    // The broker's mobile number is the chat user id.
                    intent.putExtra("userid", item.getBroker_mobile());
                    context.startActivity(intent);
                }

            }
        });

        h.fd_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The "tel:" URI and both other arguments are all built from the broker's mobile
                // number.
                if (getStatus(h.fd_phone)) {
                    if (!TextUtils.isEmpty(mType) && "activity".equals(mType)) {
                        Utils.count(context, "home_rentingtelephone");
                    }
                    RingUp.getInstance().call(context, "tel:" + item.getBroker_mobile(), item.getBroker_mobile(), item.getBroker_mobile());
                }
            }
        });

        // The favorite toggle flips is_favorite and the icon locally before it sends the request.
        h.ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(h.ll_collect)) {
                    if (item.getIs_favorite() == 0) {
                        item.setIs_favorite(1);
                        h.collect.setImageDrawable(context.getResources().getDrawable(R.mipmap.fidnnew_shoucheng_lan_yes));
                        ChoucangHttp.shoucang(context, Integer.valueOf(item.getId()), 8);


                    } else {
                        item.setIs_favorite(0);
                        h.collect.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_shoucang_icon_nor));
                        ChoucangHttp.delect_collect(context, Integer.valueOf(item.getId()), 8);

                    }
                    // The flag was changed locally above, so this redraw shows the new favorite
                    // state through the check below.
                    adapter.notifyDataSetChanged();
                }

            }
        });

        // The icon is set from the flag on every bind, so a recycled row does not keep the
        // previous item's icon.
        if (item.getIs_favorite() == 0) {
            h.collect.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_shoucang_icon_nor));
        } else {
            h.collect.setImageDrawable(context.getResources().getDrawable(R.mipmap.fidnnew_shoucheng_lan_yes));
        }
        h.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(h.ll_share)) {
                    // The share link combines the listing id with the current user's broker_uid,
                    // which is read from preferences.
                    String url2a = "http://share.example/find/rent_house/" + item.getId() + "?uid=" + PreferencesUtils.getString(context, "broker_uid");
                    // The "tenement" kind, the plot name as title and the fixed Chinese message go
                    // to the share popup. The broker's avatar is passed twice, and the listing id
                    // is passed as a string.
                    Sharefindnew.showPopWindow("tenement", context, v, url2a, R.mipmap.fangyuan, item.getPlot_name(),
                            "别说我没告诉你，有位经纪人在七扇门发布了一个优质出租房源，被我发现了，快来围观吧！", "", item.getFavicon(), item.getFavicon(), "", "" + item.getId());
                }
            }
        });

        h.ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(h.ll_pinglun)) {
                    // The detail screen is opened with the listing id, type "2" and a "log" extra.
                    Intent intent4 = new Intent(context, FindnewTenemrntInfoActivity.class);
                    intent4.putExtra("id", item.getId());
                    intent4.putExtra("type", "2");
                    intent4.putExtra("log", "log");
                    context.startActivity(intent4);
                }

            }
        });

        //是否显示标记的收藏
        if (isShowMarkCollection) {
            // The mark-collection layout's visibility is fixed per instance by the constructor
            // flag and is set on every bind.
            h.mMarkCollectionView.setVisibility(View.VISIBLE);
        } else {
            h.mMarkCollectionView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the row's child views so the handlers and the binding code in getView can reach them
     * together. It is recovered from the row's tag when the row is reused.
     */
    class TenementHolder {
        TextView textOne, texttwo, textthree, textfour;
        //发布经纪人
        TextView name;
        CircleImageView img;
        TextView shijian;
        //房源属性
        ImageView two_Img; //图片
        TextView two_mianji;//户型
        TextView two_content;//内容
        TextView twoName;//  名称
        TextView two_leixing;//租赁方式
        TextView two_zongjia;//结佣周期
        TextView two_yongjin;//佣金
        TextView two_city;//区域
        ImageView zan;//点赞
        TextView zanshu;//赞数
        RelativeLayout ll_zan;
        ImageView pinglun;//评论
        RelativeLayout ll_pinglun;
        TextView pinglun_count;
        ImageView fd_phone;//电话
        ImageView message_char;//沟通
        LinearLayout ll_collect;//收藏
        LinearLayout ll_share;//分享
        ImageView collect;

        //经纪人等级
        TextView levelTv;
        //标记为收藏
        View mMarkCollectionView;

    }

    /**
     * Every click handler in getView depends on this. It passes the context and the tapped view to
     * UserUtils.checkAndShowDialog, and only a true result lets the action go ahead.
     */
    public boolean getStatus(View view) {
        return UserUtils.checkAndShowDialog(context, view);
    }
}
