/*
 * Renders one customer entry as a list row and wires the row's action buttons. getView inflates
 * the layout, or reuses a recycled one, through a ClientHolder kept in the view tag. It then
 * chooses between two visual styles based on the entry's source and fills the text, level, like,
 * comment and favorite state from the CustomerEntity. Each click handler first passes through
 * getStatus, and runs its action (chat, call, like, favorite, share, detail) only when that
 * returns true. Like and favorite clicks call adapter.notifyDataSetChanged so the whole list
 * redraws from the entities.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.findnew.activity.FindClientInfoDataActivity;
import com.dorsarex.sevendoor.findnew.uiutile.ChoucangHttp;
import com.dorsarex.sevendoor.findnew.uiutile.Sharefindnew;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.publish.entity.CustomerEntity;
import com.dorsarex.sevendoor.publish.listener.NoDoubleClickListener;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * Each instance wraps exactly one CustomerEntity, and the owning BaseAdapter calls getView to draw
 * it.
 */
public class ClientItem implements HotAdapterItem {
    private Activity activity;
    private CustomerEntity item;
    /**
     * When true, entries not from the onedoor source show the mark-collection view; onedoor
     * entries always hide it.
     */
    private boolean isShowMarkCollection;
    /**
     * Assigned from item.getType() on every getView call. The share text reads it later, so
     * sharing uses the type from the last render.
     */
    private String shearType;
    /**
     * Only used to call notifyDataSetChanged after like or favorite clicks.
     */
    private BaseAdapter adapter;
    //关注页面增加不显示item之间的间隔的背景
    private boolean isShowBottomSpaceView;
    /**
     * Compared against item.getSource() to choose the alternate row style and the alternate share
     * URL.
     */
    public static final String SOURCE_ONE_DOOR="onedoor";
    /**
     * Only the value "activity" changes behaviour: it picks the "home_customertelephone" counter
     * on phone clicks. Null, which the five-argument constructor leaves, picks
     * "find_customer_phone".
     */
    private String mType;//首页进入此页面传递类型

    //增加一个参数  是否显示 标记已收藏的view
    public ClientItem(Activity act, CustomerEntity data, BaseAdapter adapter,boolean isShowMarkCollection,boolean isShowBottomSpaceView) {
        activity = act;
        this.item = data;
        this.adapter = adapter;
        this.isShowMarkCollection=isShowMarkCollection;
        this.isShowBottomSpaceView=isShowBottomSpaceView;
    }

    /**
     * Same as the other constructor, but also records the type string that selects the phone-click
     * counter.
     */
    public ClientItem(Activity act, CustomerEntity data, BaseAdapter adapter,boolean isShowMarkCollection,boolean isShowBottomSpaceView,String type) {
        activity = act;
        this.item = data;
        this.adapter = adapter;
        this.isShowMarkCollection=isShowMarkCollection;
        this.isShowBottomSpaceView=isShowBottomSpaceView;
        mType=type;
    }

    @Override
    public View getView(View convertView) {
        // Declared final so the anonymous click listeners below can capture the holder of this
        // row.
        final ClientHolder holder;
        // A null convertView means there is no row to recycle: a fresh layout is inflated and its
        // holder is stored in the tag. A recycled row already carries its holder in the tag.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_find_client_list_layout, null);
            holder = new ClientHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ClientHolder) convertView.getTag();
        }
        //增加：来自一扇门的客户时，风格和七扇门的不一样
        if(ClientItem.SOURCE_ONE_DOOR.equals(item.getSource())){
            // Because rows are recycled, both branches set the visibility of every toggled view,
            // along with the favicon click listener. Otherwise a row last used for the other
            // source would keep its stale state.
            holder.mFdPhone.setVisibility(View.GONE);
            holder.mMessageChar.setVisibility(View.GONE);
            holder.mRobCustomer.setVisibility(View.VISIBLE);//抢客户
            Glide.with(activity).load(R.mipmap.one_door).into(holder.mFavicon);
            holder.mBrokerName.setTextColor(activity.getResources().getColor(R.color.one_door));
            holder.mBrokerName.setText("来自一扇门的客户");
            holder.mType.setText(item.getStage_name());
            // Clears any broker-detail listener a recycled row may still carry from an entry of
            // the other source.
            holder.mFavicon.setOnClickListener(null);
            holder.mLevelTv.setVisibility(View.GONE);
            holder.mMarkCollectionView.setVisibility(View.GONE);

            holder.mCommunityHintTv.setVisibility(View.VISIBLE);//显示意向小区
            holder.mCommunityNameTv.setVisibility(View.VISIBLE);
            holder.mCommunityNameTv.setText(item.getIntention_house_name());
        }else {
            holder.mFdPhone.setVisibility(View.VISIBLE);
            holder.mMessageChar.setVisibility(View.VISIBLE);
            holder.mRobCustomer.setVisibility(View.GONE);
            holder.mLevelTv.setVisibility(View.VISIBLE);
            Glide.with(activity).load(item.getFavicon()).into(holder.mFavicon);
            holder.mBrokerName.setTextColor(activity.getResources().getColor(R.color.color_333));
            holder.mBrokerName.setText(item.getStage_name());
            holder.mType.setText(item.getName());
            holder.mCommunityHintTv.setVisibility(View.GONE);//隐藏意向小区
            holder.mCommunityNameTv.setVisibility(View.GONE);
            // The mark-collection view follows the constructor flag, but only for entries that are
            // not from onedoor.
            if (isShowMarkCollection){
                holder.mMarkCollectionView.setVisibility(View.VISIBLE);
            }else {
                holder.mMarkCollectionView.setVisibility(View.GONE);
            }
            holder.mFavicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getStatus(holder.mFavicon)) {
                        Intent intent = new Intent(activity, BrokerDetialActivity.class);
                        intent.putExtra("broker_uid", item.getBroker_id().toString());
                        activity.startActivity(intent);
                    }
                }
            });
        }
        // A cancelled entry gets the disabled style and a null listener. An active entry gets a
        // listener that calls ReadGoUtil.goOneDoor with the entry's uid and its id as a string.
        // The button is hidden anyway for entries not from onedoor.
        if(item.isIs_cancelled()){
            holder.mRobCustomer.setText("已被抢");
            holder.mRobCustomer.setBackgroundResource(R.drawable.disable_text);
            holder.mRobCustomer.setTextColor(activity.getResources().getColor(R.color.text_disable));
            holder.mRobCustomer.setOnClickListener(null);
        }else {
            holder.mRobCustomer.setText("抢客户");
            holder.mRobCustomer.setBackgroundResource(R.drawable.one_door_shape);
            holder.mRobCustomer.setTextColor(activity.getResources().getColor(R.color.one_door));
            holder.mRobCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadGoUtil.goOneDoor(activity,item.getUid(),item.getId()+"");
                }
            });
        }


        TextView mLevelTv = holder.mLevelTv;
        // Two-digit levels get a different background: level 10 gives level_bg_ten, level 9 gives
        // level_bg_one.
        if(item.getLevel()> 9){
            mLevelTv.setBackgroundResource(R.mipmap.level_bg_ten);
        }else {
            mLevelTv.setBackgroundResource(R.mipmap.level_bg_one);
        }
        mLevelTv.setText(String.valueOf(item.getLevel()));
        // getStrTime expects Unix seconds as a string, so a non-numeric created_at throws here
        // during rendering.
        holder.mCreatedAt.setText(getStrTime(item.getCreated_at()));
        shearType = item.getType();
        // The acreage view shows the type, and the property view shows the acreage.
        holder.mAcreage.setText(shearType);
        holder.mProperty.setText(item.getAcreage());
        holder.mCycle.setText(item.getBudget());
        //增加区域显示
        holder.quyuName.setText(item.getArea());
        holder.mPinglunCount.setText(item.getComment_count() + "");

        // Counts of zero hide the badge, so a fresh row shows no "0". The like count below follows
        // the same rule.
        if (item.getComment_count() == 0) {
            holder.mPinglunCount.setVisibility(View.GONE);
        } else {
            holder.mPinglunCount.setVisibility(View.VISIBLE);
        }
        if (item.getIs_like() == 1) {
            holder.mZan.setImageDrawable(activity.getResources().getDrawable(R.mipmap.find_new_info_dianzan_yes));
            holder.mZanshu.setBackground(activity.getResources().getDrawable(R.drawable.findnew_zan_yes));
            holder.mZanshu.setText(item.getLike_count() + "");
        } else {
            holder.mZan.setImageDrawable(activity.getResources().getDrawable(R.mipmap.find_new_info_dianzan_no));
            holder.mZanshu.setText(item.getLike_count() + "");
            holder.mZanshu.setBackground(activity.getResources().getDrawable(R.drawable.findnew_zan));
        }

        if (item.getLike_count() == 0) {
            holder.mZanshu.setVisibility(View.GONE);
        } else {
            holder.mZanshu.setVisibility(View.VISIBLE);
        }

        holder.mLlZan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Sends a like when is_like is 0 and a removal otherwise, with 6 as the third
                // argument in both cases. The item's is_like is not changed here before the list
                // is redrawn.
                if (getStatus(holder.mLlZan)) {
                    if (item.getIs_like() == 0) {
                        ChoucangHttp.dianZan(activity, item.getId(), 6);
                    } else {
                        ChoucangHttp.deleteZan(activity, item.getId(), 6);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        holder.mMessageChar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(holder.mMessageChar)) {
                    // Stores the broker's nickname, phone, portrait and level with flag "1" via
                    // saveOrUpdate before opening the chat. A DbException is only printed, so the
                    // chat still opens, keyed by the broker's mobile number.
                    UserInfo2 f = new UserInfo2();
                    DbUtils db = DbUtils.create(activity);
                    try {
                        f.setNick(item.getStage_name());
                        f.setPhone(item.getBroker_mobile());
                        f.setPortrait(item.getFavicon());
                        f.setLevel(String.valueOf(item.getLevel()));
                        f.setFlag("1");
                        db.saveOrUpdate(f);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(activity, ChatActivity.class);
                    intent.putExtra("userid", item.getBroker_mobile());
                    activity.startActivity(intent);
                }
            }
        });
        holder.mFdPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(holder.mFdPhone)) {
                    //统计埋点
                    if(!TextUtils.isEmpty(mType)&&"activity".equals(mType)){
                        Utils.count(activity,"home_customertelephone");
                    }else {
                        Utils.count(activity,"find_customer_phone");
                    }
                    // The broker's mobile is passed three times: once as a tel: URI and twice as
                    // plain strings.
                    RingUp.getInstance().call(activity, "tel:" + item.getBroker_mobile(), item.getBroker_mobile(), item.getBroker_mobile());
                }
            }
        });

        // is_favorite 0 shows the empty icon, and any other value shows the filled one.
        if (item.getIs_favorite() == 0) {
            holder.mCollect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.home_shoucang_icon_nor));
        } else {
            holder.mCollect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.fidnnew_shoucheng_lan_yes));
        }
        holder.mLlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(holder.mLlCollect)) {
                    // Flips is_favorite on the entity before the request and before
                    // notifyDataSetChanged, so the redraw shows the new state right away.
                    if (item.getIs_favorite() == 0) {
                        item.setIs_favorite(1);
                        holder.mCollect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.fidnnew_shoucheng_lan_yes));
                        ChoucangHttp.shoucang(activity, item.getId(), 6);

                    } else {
                        item.setIs_favorite(0);
                        holder.mCollect.setImageDrawable(activity.getResources().getDrawable(R.mipmap.home_shoucang_icon_nor));
                        ChoucangHttp.delect_collect(activity, item.getId(), 6);

                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });
        holder.mLlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(holder.mLlShare)) {
                    //区别一扇门客户的分享
                    String shareUrl = "http://share.example/find/seven_customer/" + item.getId() + "?uid=" + PreferencesUtils
                            .getString(activity, "broker_uid");
                    // Entries from onedoor replace the per-item URL with a fixed one that carries
                    // neither the id nor the user's broker_uid.
                    if(SOURCE_ONE_DOOR.equals(item.getSource())){
                        shareUrl="http://share.example/find/one_customer/";
                    }
                    // Shares under the "client" kind, using the entry's name as the title, the
                    // type captured in shearType inside the message, and the favicon in both image
                    // slots.
                    Sharefindnew.showPopWindow("client", activity, v, shareUrl, R.mipmap.fangyuan, item.getName(), "有位经纪人在七扇门发布了找房客户（" + shearType + "),大家快来联系吧~", item.getBroker_id(), item.getFavicon(), item.getFavicon(), item.getName(), "" + item.getId());
                }
            }
        });
        holder.mLlPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getStatus(holder.mLlPinglun)) {
                    // Opens the customer detail screen with the entry id as a string and an extra
                    // "log" flag.
                    Intent intent = new Intent(activity, FindClientInfoDataActivity.class);
                    intent.putExtra("id", item.getId() + "");
                    intent.putExtra("log", "log");
                    activity.startActivity(intent);
                }
            }
        });

        // Set on every render so a recycled row does not keep the spacer state of another list.
        if(isShowBottomSpaceView){
            holder.bottomSpaceView.setVisibility(View.VISIBLE);
        }else {
            holder.bottomSpaceView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Parses the value as seconds since the epoch, multiplies by 1000 to get milliseconds, and
     * formats it in the default time zone. For example, "60" becomes 60000 ms. A null or
     * non-numeric string throws NumberFormatException.
     */
    public static String getStrTime(String cc_time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time * 1000L));
    }

    /**
     * Returns whatever UserUtils.checkAndShowDialog reports for the clicked view. Each click
     * handler acts only on true.
     */
    public boolean getStatus(View view) {
        return UserUtils.checkAndShowDialog(activity, view);
    }

    /**
     * Caches the row's child views so recycled rows skip view lookups; it is stored as the row
     * view's tag.
     */
    class ClientHolder {
        @BindView(R.id.favicon)
        CircleImageView mFavicon;
        @BindView(R.id.level)
        ImageView mLevel;
        @BindView(R.id.broker_name)
        TextView mBrokerName;
        @BindView(R.id.created_at)
        TextView mCreatedAt;
        @BindView(R.id.message_char)
        ImageView mMessageChar;
        @BindView(R.id.fd_phone)
        ImageView mFdPhone;
        @BindView(R.id.jyzq)
        TextView jyzq;
        @BindView(R.id.type)
        TextView mType;
        @BindView(R.id.quyuName)
        TextView quyuName;
        @BindView(R.id.property)
        TextView mProperty;
        @BindView(R.id.acreage)
        TextView mAcreage;
        @BindView(R.id.zan)
        ImageView mZan;
        @BindView(R.id.zanshu)
        TextView mZanshu;
        @BindView(R.id.ll_zan)
        RelativeLayout mLlZan;
        @BindView(R.id.pinglun)
        ImageView mPinglun;
        @BindView(R.id.pinglun_count)
        TextView mPinglunCount;
        @BindView(R.id.ll_pinglun)
        RelativeLayout mLlPinglun;
        @BindView(R.id.share)
        ImageView mShare;
        @BindView(R.id.ll_share)
        LinearLayout mLlShare;
        @BindView(R.id.collect)
        ImageView mCollect;
        @BindView(R.id.ll_collect)
        LinearLayout mLlCollect;
        @BindView(R.id.content)
        EditText mContent;
        @BindView(R.id.send)
        Button mSend;
        @BindView(R.id.comment)
        LinearLayout mComment;
        @BindView(R.id.cycle)
        TextView mCycle;
        @BindView(R.id.level_tv)
        TextView mLevelTv;
        @BindView(R.id.rob_customer_tv)
        TextView mRobCustomer;//抢客户
        @BindView(R.id.mark_collection_layout)
        View mMarkCollectionView;
        @BindView(R.id.community_name)
        TextView mCommunityHintTv;
        @BindView(R.id.community_name_tv)
        TextView mCommunityNameTv;

        @BindView(R.id.bottom_space_view)
        View bottomSpaceView;

        ClientHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
