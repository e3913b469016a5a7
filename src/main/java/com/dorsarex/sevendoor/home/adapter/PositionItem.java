/*
 * Builds and binds one list row for a PositionEntity, showing the broker's avatar, name, job,
 * area, salary, level badge, like and comment counts, and favorite state, then wires each button
 * to an action. The row view and its TalentHonder are reused through the view tag. Every click
 * handler first calls getStatus and does nothing when it returns false. The like and favorite
 * handlers send a ChoucangHttp request with the item id and then call
 * adapter.notifyDataSetChanged, so the owning adapter rebinds its rows. mType only matters when it
 * equals "activity", which adds a Utils.count event for phone and share taps.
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
import com.dorsarex.sevendoor.findnew.activity.FindNewTalentInfoDataActivity;
import com.dorsarex.sevendoor.findnew.uiutile.ChoucangHttp;
import com.dorsarex.sevendoor.findnew.uiutile.Sharefindnew;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.publish.entity.PositionEntity;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PositionItem implements HotAdapterItem {

	private Activity context;
	private PositionEntity item;
	private BaseAdapter adapter;
	private boolean isShowMarkCollection;
	private boolean isShowBottomSpaceView;
	
	/**
	 * Stays null when the five-argument constructor is used, so the phone and share handlers then
	 * skip their Utils.count calls.
	 */
	private String mType;

	public PositionItem(Activity context, PositionEntity item, BaseAdapter adapter,boolean isShowMarkCollection, boolean isShowBottomSpaceView) {
		super();
		this.context = context;
		this.item = item;
		this.adapter = adapter;
		this.isShowMarkCollection = isShowMarkCollection;
		this.isShowBottomSpaceView = isShowBottomSpaceView;
	}

	public PositionItem(Activity context, PositionEntity item, BaseAdapter adapter,boolean isShowMarkCollection, boolean isShowBottomSpaceView,String mType) {
		super();
		this.context = context;
		this.item = item;
		this.adapter = adapter;
		this.isShowMarkCollection = isShowMarkCollection;
		this.isShowBottomSpaceView = isShowBottomSpaceView;
		
		this.mType=mType;
	}
	
	@Override
	public View getView(View convertView) {

		// A holder is created only for a freshly inflated row; a recycled row hands back the
		// holder stored in its tag.
		TalentHonder honder = null;
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.item_findnew_talent_list_layout, null);
			honder = new TalentHonder();
			convertView.setTag(honder);
		} else {
			honder = (TalentHonder) convertView.getTag();
		}

		// These lookups run on every bind, so the holder's fields always point at the children of
		// this convertView.
		honder.cimg =(CircleImageView) convertView.findViewById(R.id.favicon);
		honder.broker_name = (TextView) convertView
				.findViewById(R.id.broker_name);
		honder.created_at = (TextView) convertView
				.findViewById(R.id.created_at);
		honder.zhiwei = (TextView) convertView.findViewById(R.id.zhiwei);
		honder.quyu = (TextView) convertView.findViewById(R.id.diqu);
		honder.xinzi = (TextView) convertView.findViewById(R.id.xinzi);

		honder.ll_zan = (RelativeLayout) convertView
				.findViewById(R.id.ll_zan);
		honder.ll_pinglun = (RelativeLayout) convertView
				.findViewById(R.id.ll_pinglun);

		honder.zan = (ImageView) convertView.findViewById(R.id.zan);
		honder.zanshu = (TextView) convertView.findViewById(R.id.zanshu);

		honder.pinglun = (ImageView) convertView.findViewById(R.id.pinglun);
		honder.pinglun_count = (TextView) convertView
				.findViewById(R.id.pinglun_count);
		honder.levelTv = (TextView) convertView
				.findViewById(R.id.level_tv);
		honder.mMarkCollectionView = convertView.findViewById(R.id.mark_collection_layout);
		honder.bottomSpaceView = convertView.findViewById(R.id.bottom_space_view);
		// 会员等级
		final TextView levelTv = honder.levelTv;
		// Levels with two digits get the wider background: level 10 uses level_bg_ten, while level
		// 9 uses level_bg_one.
		if (item.getLevel() > 9) {  //两位
			levelTv.setBackgroundResource(R.mipmap.level_bg_ten);
		} else {
			levelTv.setBackgroundResource(R.mipmap.level_bg_one);
		}
		levelTv.setText(String.valueOf(item.getLevel()));

		honder.fd_phone = (ImageView) convertView.findViewById(R.id.fd_phone);

		honder.ll_collect = (LinearLayout) convertView
				.findViewById(R.id.ll_collect);
		honder.ll_share = (LinearLayout) convertView
				.findViewById(R.id.ll_share);
		// 收藏
		honder.collect = (ImageView) convertView.findViewById(R.id.collect);
		// 聊天
		honder.message_char = (ImageView) convertView
				.findViewById(R.id.message_char);

		// 经纪人名称
		honder.broker_name.setText(item.getBroker_name());
		// 创建时间
		honder.created_at.setText(item.getCreated_at());
		// 职位名称
		honder.zhiwei.setText(item.getJob());
		// 区域
		honder.quyu.setText(item.getArea());
		// 薪资
		honder.xinzi.setText(item.getFormat_salary());

		Glide.with(context).load(item.getFavicon()).into(honder.cimg);

		// honder is reassigned above, so the anonymous listeners cannot capture it; they capture
		// this final copy instead.
		final TalentHonder holder = honder;
		honder.cimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getStatus(holder.cimg)) {
					Intent intent = new Intent(context, BrokerDetialActivity.class);
					// The detail screen receives only the broker's uid.
					intent.putExtra("broker_uid", item.getBroker_uid());
					context.startActivity(intent);
				}
			}
		});

		// 评论数
		honder.pinglun_count.setText(item.getComment_count());
		// A comment count of zero hides the label, so only the icon shows.
		if (Integer.valueOf(item.getComment_count()) == 0) {
			honder.pinglun_count.setVisibility(View.GONE);
		} else {
			honder.pinglun_count.setVisibility(View.VISIBLE);
		}

		// 点赞
		if (item.getIs_like() == 1) {
			honder.zan.setImageDrawable(context.getResources().getDrawable(
					R.mipmap.find_new_info_dianzan_yes));
			honder.zanshu.setText("" + item.getLike_count());
			honder.zanshu.setBackground(context.getResources().getDrawable(R.drawable.findnew_zan_yes));

		} else {
			honder.zan.setImageDrawable(context.getResources().getDrawable(
					R.mipmap.find_new_info_dianzan_no));
			honder.zanshu.setText("" + item.getLike_count());
			honder.zanshu.setBackground(context.getResources().getDrawable(R.drawable.findnew_zan));
		}
		// 点赞数
		if (Integer.valueOf(item.getLike_count()) == 0) {
			honder.zanshu.setVisibility(View.GONE);
		} else {
			honder.zanshu.setVisibility(View.VISIBLE);
		}

		honder.ll_zan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getStatus(holder.ll_zan)) {
					// An is_like of 0 sends a like and any other value removes it. Unlike the
					// favorite handler, this one leaves the entity's is_like unchanged before
					// asking the adapter to rebind.
					if (item.getIs_like() == 0) {
						ChoucangHttp.dianZan(context,	Integer.valueOf(item.getId()),4);
					} else {
						ChoucangHttp.deleteZan(context, Integer.valueOf(item.getId()), 4);
					}
					adapter.notifyDataSetChanged();
				}
			}
		});
		// 聊天
		honder.message_char.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getStatus(holder.message_char)) {
					UserInfo2 userInfo2 = new UserInfo2();
					// Looks up local UserInfo2 rows whose phone matches the broker's mobile. When
					// the query returns an empty list, it saves a record built from this item with
					// flag "1". A null result saves nothing. A DbException is only printed, and
					// the chat screen still opens.
					DbUtils dbUtils = DbUtils.create(context);
					List<UserInfo2> list;
					try {
						list = dbUtils.findAll(Selector.from(UserInfo2.class)
								.where("phone", "=",
										item.getBroker_mobile()));
						if (list != null) {
							if (list.size() <= 0) {
								userInfo2.setNick(item.getBroker_name());
								userInfo2
										.setPhone(item.getBroker_mobile());
								userInfo2.setPortrait(item.getFavicon());
								userInfo2.setLevel(String.valueOf(item.getLevel()));
								userInfo2.setFlag("1");
								dbUtils.save(userInfo2);
							}
						}
					} catch (DbException e) {
						e.printStackTrace();
					}
					// 进入聊天页面
					Intent intent = new Intent(context, ChatActivity.class);
					// The chat screen is keyed by the broker's mobile number, passed as "userid".
					intent.putExtra("userid", item.getBroker_mobile());
					context.startActivity(intent);
				}
			}
		});

		// 打电话
		honder.fd_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getStatus(holder.fd_phone)) {
					// The "activity" check alone decides whether the tap is counted; the isEmpty
					// test does not change the outcome.
					if (!TextUtils.isEmpty(mType) && "activity".equals(mType)) {
						Utils.count(context, "home_talentphone");
					}
					// The first argument is the dial URI, made by prefixing "tel:" to the broker's
					// mobile.
					RingUp.getInstance().call(context,
							"tel:" + item.getBroker_mobile(),
							item.getBroker_mobile(), item.getBroker_name());
				}
			}
		});

		// 收藏按钮监听
		honder.ll_collect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getStatus(holder.ll_collect)) {
					// The entity and icon are flipped before the request is sent. The rebind that
					// follows then reads the new is_favorite in the block below, so the icon stays
					// as set.
					if (item.getIs_favorite() == 0) {
						item.setIs_favorite(1);
						holder.collect.setImageDrawable(context.getResources()
								.getDrawable(
										R.mipmap.fidnnew_shoucheng_lan_yes));
						ChoucangHttp.shoucang(context,Integer.valueOf(item.getId()), 4);
					} else {
						item.setIs_favorite(0);
						holder.collect.setImageDrawable(context.getResources()
								.getDrawable(R.mipmap.home_shoucang_icon_nor));
						ChoucangHttp.delect_collect(context, Integer.valueOf(item.getId()), 4);
					}
					adapter.notifyDataSetChanged();
				}
			}
		});

		// The icon is set from is_favorite on each bind, because a recycled row keeps the previous
		// row's image.
		if (item.getIs_favorite() == 0) {
			honder.collect.setImageDrawable(context.getResources().getDrawable(
					R.mipmap.home_shoucang_icon_nor));
		} else {
			honder.collect.setImageDrawable(context.getResources().getDrawable(
					R.mipmap.fidnnew_shoucheng_lan_yes));
		}

		// 分享
		honder.ll_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getStatus(holder.ll_share)) {
					if (!TextUtils.isEmpty(mType) && "activity".equals(mType)) {
						Utils.count(context, "home_talentforward");
					}
					// The share path ends with the item id plus a uid query taken from the stored
					// broker_uid preference. For example, id 57 and uid 9 give personnel/57?uid=9.
					Sharefindnew.showPopWindow(
							"talent",
							context,
							v,
							"http://app.example/find/personnel/"+ item.getId() + "?uid=" + PreferencesUtils.getString(context, "broker_uid"),
							R.mipmap.fangyuan,
							"牛人" + item.getBroker_name() + "，" + "目标" + item.getJob() + "，求靠谱团队带走",
							"嘘！听说地产大咖都在这里找工作呢~快来了抢先约见吧！",
							item.getBroker_uid(), item.getFavicon(),item.getFavicon(), item.getBroker_name(), item.getId()+"");
				}
			}
		});

		// 评论点击监听
		honder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getStatus(holder.ll_pinglun)) {
					Intent intent ;

						 // The detail screen gets the id as a string, plus a fixed "log" extra.
						 intent = new Intent(context,FindNewTalentInfoDataActivity.class);
						intent.putExtra("id", item.getId() + "");
						intent.putExtra("log", "log");

					context.startActivity(intent);
				}
			}
		});


        // Both flags are fixed per item at construction and applied on each bind, for the same
        // recycling reason as the counts.
        if(isShowMarkCollection){
            honder.mMarkCollectionView.setVisibility(View.VISIBLE);
        }else{
            honder.mMarkCollectionView.setVisibility(View.GONE);
        }

        if(isShowBottomSpaceView){
            honder.bottomSpaceView.setVisibility(View.VISIBLE);
        } else {
            honder.bottomSpaceView.setVisibility(View.GONE);
        }


		return convertView;
	}

	// 检查登录状态，未登录时弹出提示
	public boolean getStatus(View view) {
		// Each click handler passes the view that was tapped.
		return UserUtils.checkAndShowDialog(context,view);
	}

	/**
	 * Stored as the row's tag so that recycled rows can reuse it.
	 */
	class TalentHonder {
		public CircleImageView cimg;
		public TextView broker_name;
		public TextView created_at;
		public TextView name;
		public TextView zhiwei;
		public TextView quyu;
		public TextView xinzi;
		public RelativeLayout ll_zan;
		public RelativeLayout ll_pinglun;

		public ImageView zan;
		public TextView zanshu;

		public ImageView pinglun;
		public TextView pinglun_count;
		public TextView levelTv;

		public ImageView fd_phone;
		public LinearLayout ll_collect;
		public LinearLayout ll_share;
		public ImageView collect;
		public ImageView message_char;
		public View mMarkCollectionView;
		public View bottomSpaceView;
	}

}
