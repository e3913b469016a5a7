/*
 * Builds and binds one house entry in a home feed list and wires its buttons to screens, popups
 * and server requests. getView inflates the row on first use, caches a ViewHolder in the view's
 * tag, and on each call fills it from the single item given at construction. It decides each
 * visibility from item fields, the stored "status" preference and the app identity. Click handlers
 * read and sometimes change that shared item; for example, is_favorite is toggled before the
 * collect or delete request finishes. Sharing flows through httpLoction, which stores money_flag
 * in a field that PopWindowShareCount reads later. MyAdapterListener routes row clicks by view id
 * and gives comment posting a Handler that bumps the item's comment count.
 */
package com.dorsarex.sevendoor.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.AddCollectionParam;
import com.dorsarex.sevendoor.commonality.base.AddPingLun;
import com.dorsarex.sevendoor.commonality.base.ChangeZanParams;
import com.dorsarex.sevendoor.commonality.base.DelectCollectParams;
import com.dorsarex.sevendoor.commonality.base.ShareCountEntity;
import com.dorsarex.sevendoor.commonality.base.ShareCountParam;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.Collect;
import com.dorsarex.sevendoor.commonality.utils.ImageViewChange;
import com.dorsarex.sevendoor.commonality.utils.PingLun;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.group.activity.GroupInfoOtherActivity;
import com.dorsarex.sevendoor.home.ShareAwardsActivity;
import com.dorsarex.sevendoor.home.activity.ShakeActivity;
import com.dorsarex.sevendoor.houses.LoupanResponse;
import com.dorsarex.sevendoor.houses.activity.FloorLiveActivity;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.houses.activity.RecommendFloorClientActivity;
import com.dorsarex.sevendoor.popupwindow.PopHouseBroker;
import com.dorsarex.sevendoor.popupwindow.PopHouseShare;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.view.HorizontalListView;
import com.dorsarex.sevendoor.publish.view.TagCloudView;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One list entry bound to a single item. The owning adapter calls getView with a recycled or null
 * row and gets back the populated row.
 */
public class HotFloorPanItem implements HotAdapterItem {
	/**
	 * Serves as the Activity that starts every screen here, and as the Context for preferences,
	 * inflation and image loading.
	 */
	private Activity context;
	/**
	 * Host window whose alpha PopWindowShareCount lowers to dim the screen behind its popup.
	 */
	private Window mWindow;
	private LoupanResponse.DataBean.ListBean item;
	/**
	 * Must not be null, because getView calls equals on it to hide llMark for the "hot" type.
	 */
	private String mType;
	/**
	 * name and mobile are set through sethign. They are forwarded to PopHouseBroker and
	 * RecommendFloorClientActivity only when settype is "recommended" or "remove".
	 */
	private String name;
	private String mobile;
	/**
	 * Written by the share-count response in httpLoction and read again when the user confirms in
	 * PopWindowShareCount, so it carries the last server value between those two steps.
	 */
	private int money_flag;
	/**
	 * Starts as a non-null string so the equals checks on it work before setSettype is ever
	 * called.
	 */
	private String settype = "";
	/**
	 * Chooses between the thin and the thick divider at the bottom of the row.
	 */
	private boolean isShowThinLine;

	public HotFloorPanItem(Activity context, Window mWindow, LoupanResponse.DataBean.ListBean item, String tType, boolean isShowThinLine) {
		this.context = context;
		this.mWindow = mWindow;
		this.item = item;
		this.mType = tType;
		this.isShowThinLine = isShowThinLine;
	}

	public void sethign(String name, String mobile) {
		this.name = name;
		this.mobile = mobile;
	}

	public void setSettype(String settype) {
		this.settype = settype;
	}

	/**
	 * Runs for every display of the row. Because rows are recycled, each visibility decided here
	 * is set in both branches so it cannot keep a value from the previous item.
	 */
	@Override
	public View getView(View view) {
		final ViewHolder viewHolder;
		if(view == null){
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.listview_floorpan_list_new,null);
			// The ViewHolder constructor binds all of its fields through ButterKnife. The holder
			// is then stored as the tag, so later calls with this recycled view skip the lookups.
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) view.getTag();
		}

		GlideUtils.loadImageView(context, item.getImg_url(),viewHolder.img);


		// The mark row is hidden for the hot type or when settype is "recommended", and shown
		// otherwise.
		if(mType.equals("hot") || settype.equals("recommended")){
			viewHolder.llMark.setVisibility(View.GONE);
		}else{
			viewHolder.llMark.setVisibility(View.VISIBLE);
		}

		// The consultant badge appears only with eight or more counselors: 7 hides it, 8 shows it,
		// and an empty list hides it.
		if (CommonUtil.isEmpty(item.getCounselor_list()) || item.getCounselor_list().size() < 8) {
			viewHolder.consultantElevationView.setVisibility(View.GONE);
		}else{
			viewHolder.consultantElevationView.setVisibility(View.VISIBLE);
		}

		TagCloudView houseNature=viewHolder.houseNature;
		//设置房源标签
		if(!CommonUtil.isEmpty(item.getLabels())){
			// Labels are copied into a plain string list capped at four. With six labels, the loop
			// breaks right after adding the fourth.
			houseNature.setVisibility(View.VISIBLE);
			List<String>list=new ArrayList<>();
			for (LoupanResponse.DataBean.ListBean.LabelsBean temp:item.getLabels()){
				list.add(temp.getProperty_value());
				if(list.size()>=4){
					break;
				}
			}
			houseNature.setTags(list);
		}else{
			houseNature.setVisibility(View.GONE);
		}

		//设置顾问列表
		if (item.getCounselor_list() != null && item.getCounselor_list().size() > 0) {
			// When there are no counselors, the list is made INVISIBLE rather than GONE, so it
			// still takes its space in the layout.
			viewHolder.listviewUser.setVisibility(View.VISIBLE);
			// The first bind creates the adapter. A recycled row reuses it and only swaps in this
			// item's counselor list.
			if (viewHolder.listviewUser.getAdapter() == null) {
				HouseBrokerListAdapter adapter = new HouseBrokerListAdapter(item.getCounselor_list(), context);
				viewHolder.listviewUser.setAdapter(adapter);
			} else {
				((HouseBrokerListAdapter) viewHolder.listviewUser.getAdapter()).updateData(item.getCounselor_list());
			}
		} else {
			viewHolder.listviewUser.setVisibility(View.INVISIBLE);
		}

		if (item.isShare_in_area()) {
			// share_type is parsed only when share_in_area is true, so it must then be a numeric
			// string, or parseInt throws NumberFormatException. Any value above zero shows the
			// share badge.
			int shaer_type = Integer.parseInt(item.getShare_type());
			if (shaer_type > 0) {
				viewHolder.three.setVisibility(View.VISIBLE);
			} else {
				viewHolder.three.setVisibility(View.GONE);
			}
		} else {
			viewHolder.three.setVisibility(View.GONE);
		}
		// The animated shake image is loaded on every bind, even when the item then hides mShake.
		Glide.with(context).load(R.mipmap.shake_angle).asGif().into(viewHolder.mShake);
		if (item.isShake()) {
			viewHolder.mShake.setVisibility(View.VISIBLE);
		} else {
			viewHolder.mShake.setVisibility(View.GONE);
		}

		// The click opens the shake screen, passing the campaign, house and detail ids as strings.
		viewHolder.mShake.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(context, ShakeActivity.class);
				mIntent.putExtra("campaign_id", item.getCampaign_id() + "");
				mIntent.putExtra("house_name", item.getName());
				mIntent.putExtra("house_id", item.getId() + "");
				mIntent.putExtra("detail_id", item.getDetail_id() + "");
				context.startActivity(mIntent);
			}
		});

		if (TextUtils.isEmpty(item.getCustom_source())) {
			viewHolder.customNameTv.setVisibility(View.GONE);
		}else{
			viewHolder.customNameTv.setVisibility(View.VISIBLE);
			viewHolder.customNameTv.setText(item.getCustom_source());
		}
		Glide.with(context).load(R.mipmap.share_red_gif).asGif().into(viewHolder.three);

		// Stored account status. A value of "pending" or "noaudit", or an empty value, later greys
		// out the money fields and skips the four click listeners below.
		String is_open = PreferencesUtils.getString(context, "status");
		// Draws the collect icon from the item's current favorite flag. The collect click repeats
		// this same call after it changes the flag.
		ImageViewChange.getInstance().collectchang(context, viewHolder.collect,item.getIs_favorite());
		viewHolder.nameTv.setText(item.getName());
		viewHolder.mLoupanItemId.setText(item.getId()+"");
		viewHolder.addressTv.setText(item.getArea()+"");
		viewHolder.priceTv.setText(item.getPrice());
		viewHolder.visitMoneyTv.setText(item.getVisit_money());
		// Return type 0 shows the fixed return price; any other value shows the return percentage.
		if (item.getReturn_type() == 0) {
			viewHolder.returnPriceTv.setText(item.getReturn_price());
		} else {
			viewHolder.returnPriceTv.setText(item.getReturn_percentage());
		}

		// Under the APP_DECORATE identity, the recommend-customer button and its separator view1
		// are hidden.
		if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE) {
			viewHolder.recommendCustomerImg.setVisibility(View.GONE);
			viewHolder.view1.setVisibility(View.GONE);
		} else {
			viewHolder.recommendCustomerImg.setVisibility(View.VISIBLE);
			viewHolder.view1.setVisibility(View.VISIBLE);
		}

		if ("pending".equals(is_open) || "noaudit".equals(is_open) || TextUtil.isEmpty(is_open)) {
			viewHolder.returnPriceTv.setTextColor(context.getResources().getColor(R.color.tab_nu_select));
			viewHolder.visitMoneyTv.setTextColor(context.getResources().getColor(R.color.tab_nu_select));
		} else {
			// These four listeners are attached only for statuses outside the three listed above.
			// Each gets its own MyAdapterListener, and all of them share this holder.
			viewHolder.recommendCustomerImg.setOnClickListener(new MyAdapterListener(viewHolder));
			viewHolder.send.setOnClickListener(new MyAdapterListener(viewHolder));
			viewHolder.three.setOnClickListener(new MyAdapterListener(viewHolder));
			viewHolder.listviewUser.setOnClickListener(new MyAdapterListener(viewHolder));
		}

		// The counselor item click is attached for every status, but it proceeds only when
		// UserUtils.checkAndShowDialog returns true.
		viewHolder.listviewUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (UserUtils.checkAndShowDialog(context, view)) {
					try {
						// position indexes the item's counselor list, the same list the adapter
						// shows. Any exception from building or showing the popup is caught and
						// dropped, so nothing appears.
						PopHouseBroker broker = new PopHouseBroker(context, item.getId(), position, item.getCounselor_list().get(position), item.getName());
						if (settype.equals("recommended") || settype.equals("remove")) {
							broker.sendmessage(name, mobile);
						}
						// house_id is written to preferences before the popup is shown, replacing
						// any value left by another row.
						PreferencesUtils.putString(context, "house_id", String.valueOf(item.getId()));
						broker.show(view);
					} catch (Exception e) {
					}
				}
			}
		});

		// The live button appears only when the item has a video URL, and then it opens
		// FloorLiveActivity with that URL.
		if(TextUtils.isEmpty(item.getMov_url())){
			viewHolder.llZan.setVisibility(View.GONE);
		}else{
			viewHolder.llZan.setVisibility(View.VISIBLE);
			viewHolder.llZan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(checkUser(v)){
						Intent intent = new Intent(context, FloorLiveActivity.class);
						intent.putExtra("info_url", item.getMov_url());
						context.startActivity(intent);
					}
				}
			});
		}

		// The group button needs both a circle and a non-empty group id. The null check on
		// getCircles comes first, so the second test never runs on a null circle.
		if(item.getCircles() == null || TextUtils.isEmpty(item.getCircles().getEasemob_groupid())){
			viewHolder.llPinglun.setVisibility(View.GONE);
		}else{
			viewHolder.llPinglun.setVisibility(View.VISIBLE);
			viewHolder.llPinglun.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// is_join 1 opens the group chat directly, with chat type 2 and the circle
					// details. Any other value opens the group info screen instead.
					if(checkUser(v)){
						//已经加入该群
						if(item.getCircles().getIs_join() == 1){
							Intent mPingLun = new Intent(context, ChatActivity.class);
							mPingLun.putExtra("chatType", 2);
							mPingLun.putExtra("userid", item.getCircles().getEasemob_groupid());
							mPingLun.putExtra("circle_id", item.getCircles().getId());
							mPingLun.putExtra("ismaster", item.getCircles().getIs_master());
							mPingLun.putExtra("total_member_count", item.getCircles().getTotal_member_count());
							mPingLun.putExtra("groupname", item.getCircles().getGroup_name()+"");
							// activity_info is added only when it has a non-empty begin time.
							if (item.getCircles().getActivity_info() != null && !TextUtils.isEmpty(item.getCircles().getActivity_info().getBegin_time())) {
								mPingLun.putExtra("activity_info", item.getCircles().getActivity_info());
							}
							context.startActivity(mPingLun);
						}else{//未加入圈子
							Intent intent = new Intent(context,GroupInfoOtherActivity.class);
							intent.putExtra("easemob_groupid", item.getCircles().getEasemob_groupid());
							context.startActivity(intent);
						}
					}
				}
			});
		}


		viewHolder.llCollect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A favorite flag of 0 adds the collection and 1 removes it; other values do
				// nothing. Both the flag and the icon flip right away, before any response
				// arrives.
				if(checkUser(v)){
					//未收藏
					if(item.getIs_favorite() == 0){
						AddCollectionParam addCollectionParam = new AddCollectionParam();
						addCollectionParam.setObject_id(item.getId());
						addCollectionParam.setType(0);
						// The collection type 0 here matches object_type 0 in the delete request
						// sent by delect_collect.
						Collect.getInstance().http("v3/3115/android",PreferencesUtils.getString(context,"app_id",""),addCollectionParam.toString(),context);
						item.setIs_favorite(1);
						ImageViewChange.getInstance().collectchang(context, viewHolder.collect,item.getIs_favorite());
					}else if(item.getIs_favorite() == 1){//已收藏
						// If this delete fails, the onError handler in delect_collect sets the
						// flag back to 1.
						delect_collect(item.getId());
						item.setIs_favorite(0);
						ImageViewChange.getInstance().collectchang(context, viewHolder.collect,item.getIs_favorite());
					}
				}
			}
		});

		viewHolder.llShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(checkUser(v)){
					// The shared link carries the item id and an MD5 digest of the stored phone
					// number rather than the number itself.
					new PopHouseShare(context,item.getEw_content(),item.getName()
							,"http://share.example/wechat/houses_share?houses_id="+item.getId()
							+ "&uid="+com.dorsarex.sevendoor.commonality.utils.CommonUtil.md5(PreferencesUtils.getString(context, "phone")),item.getImg_url(),"buliding",
							PreferencesUtils.getString(context,"broker_uid"),String.valueOf(item.getId()),"image").show(viewHolder.llShare);
				}
			}
		});

		// A true isShowThinLine shows only the thin divider; false shows only the thick one.
		if(isShowThinLine){
			viewHolder.thinLine.setVisibility(View.VISIBLE);
			viewHolder.thickLine.setVisibility(View.GONE);
		}else{
			viewHolder.thinLine.setVisibility(View.GONE);
			viewHolder.thickLine.setVisibility(View.VISIBLE);
		}



		return view;
	}

	/**
	 * Shared gate for the row's actions: the live, group, collect and share handlers continue only
	 * when this returns true.
	 */
	private boolean checkUser(View view){
		return UserUtils.checkAndShowDialog(context,view);
	}

	//点赞
	private void dianZan(int id){
		// Sends object type 0 with the given id. A status of "100000" shows the server's msg as a
		// toast.
		ChangeZanParams changeZanParams = new ChangeZanParams();
		changeZanParams.setObject_id(id);
		changeZanParams.setObject_type(0);

		OkHttpUtils.post()
				.url(Urls.WEB_SERVER_PATH+"v3/3148/android")
				.addHeader("Authorization", "Bearer "+PreferencesUtils.getString(context,"app_id"))
				.addParams("data", changeZanParams.toString())
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
					}
					@Override
					public void onResponse(String response) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							if (jsonObject.getString("status").equals("100000")) {
								ToastMessage.showToast(jsonObject.getString("msg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	private void changeZan(int id){
		// Builds the same parameters as dianZan and differs only in the endpoint path.
		ChangeZanParams changeZanParams = new ChangeZanParams();
		changeZanParams.setObject_id(id);
		changeZanParams.setObject_type(0);

		OkHttpUtils.post()
				.url(Urls.WEB_SERVER_PATH+"v3/3149/android")
				.addHeader("Authorization", "Bearer "+PreferencesUtils.getString(context,"app_id"))
				.addParams("data", changeZanParams.toString())
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
					}
					@Override
					public void onResponse(String response) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							if (jsonObject.getString("status").equals("100000")) {
								ToastMessage.showToast(jsonObject.getString("msg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	//取消收藏
	private void delect_collect(int id){
		// Sends the removal request for the given id. On a "100000" status it shows a confirmation
		// dialog.
		DelectCollectParams delectCollectParams = new DelectCollectParams();
		delectCollectParams.setObject_id(id);
		delectCollectParams.setObject_type(0);
		OkHttpUtils.post()
				.url(Urls.WEB_SERVER_PATH+"v3/3039/android")
				.addHeader("Authorization", "Bearer "+PreferencesUtils.getString(context,"app_id"))
				.addParams("data", delectCollectParams.toString())
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// Restores the favorite flag that the collect click cleared, because the
						// removal did not reach the server.
						item.setIs_favorite(1);
						ToastMessage.showToast(context,"网络异常");
					}

					@Override
					public void onResponse(String response) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							if(jsonObject.getString("status").equals("100000")){
								ToastMessage.showCustomDialog(context,"取消收藏");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}


	/**
	 * Reports a house share, then decides from the returned money_flag where sharing continues.
	 */
	private void httpLoction(){
		ShareCountParam shareCountParam = new ShareCountParam();
		shareCountParam.setType("house");
		shareCountParam.setHouse_id(String.valueOf(item.getId()));

		OkHttpUtils.post()
				.url(Urls.WEB_SERVER_PATH + "v3/3355/android")
				.addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_id"))
				.addParams("data", shareCountParam.toString())
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// Only an unknown-host failure shows a toast; other errors pass without
						// notice.
						if(e instanceof UnknownHostException){
							ToastMessage.showToast(context,"网络异常");
						}
					}
					@Override
					public void onResponse(String response) {
						try {
							JSONObject object = new JSONObject(response);
							if (object.getString("status").equals("100000")) {
								// The body is parsed twice: JSONObject for the status check, then
								// Gson into ShareCountEntity to read money_flag.
								ShareCountEntity entity = new Gson().fromJson(response, ShareCountEntity.class);
								Utils.count(context,"home_sharingicons");
								money_flag = entity.getData().getMoney_flag();
								// A money_flag of 1 or 3 opens ShareAwardsActivity at once. Any
								// other value, such as 2, shows PopWindowShareCount, whose yes
								// button opens the same screen with this stored flag.
								if (money_flag == 1 || money_flag == 3) {
									Intent intent = new Intent(context, ShareAwardsActivity.class);
									intent.putExtra("share_type", item.getShare_type());
									PreferencesUtils.putString(context,"share_money",item.getShare_money());
									intent.putExtra("share_content", "floor");
									intent.putExtra("money_flag", money_flag);
									intent.putExtra("share_id", String.valueOf(item.getId()));
									PreferencesUtils.putString(context,"share_id",String.valueOf(item.getId()));
									// Share type "1" passes the share image, its size and its
									// thumbnail. Type "2" passes the image URL, share URL and
									// content. Other values add none of these extras.
									if("1".equals(item.getShare_type())){
										intent.putExtra("share_image", item.getShare_image());
										intent.putExtra("share_w", item.getShare_image_width());
										intent.putExtra("share_h", item.getShare_image_height());
										intent.putExtra("share_thumb", item.getShare_thumb());
									}else if("2".equals(item.getShare_type())){
										intent.putExtra("img_url", item.getImg_url());
										intent.putExtra("share_url", item.getShare_url());
										intent.putExtra("house_name", item.getShare_content());
									}
									context.startActivity(intent);
								} else {
									new PopWindowShareCount(context, mWindow).showPopupWindow();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				});
	}

	/**
	 * Holds the row's views. The field names have to match those assigned in the binding class,
	 * which fills them when bind runs.
	 */
	static class ViewHolder {
		@BindView(R.id.three)
		ImageView three;
		@BindView(R.id.shake_angle)
		ImageView mShake;
		@BindView(R.id.custom_name_tv)
		TextView customNameTv;
		@BindView(R.id.address_tv)
		TextView addressTv;
		@BindView(R.id.img)
		ImageView img;
		@BindView(R.id.img_parent)
		RelativeLayout imgParent;

		@BindView(R.id.name_tv)
		TextView nameTv;

		@BindView(R.id.house_nature)
		TagCloudView houseNature;

		@BindView(R.id.price_tv)
		TextView priceTv;
		@BindView(R.id.return_price_tv)
		TextView returnPriceTv;
		@BindView(R.id.visit_money_tv)
		TextView visitMoneyTv;
		@BindView(R.id.listview_user)
		HorizontalListView listviewUser;
		//顾问升级
		@BindView(R.id.consultant_elevation_view)
		ImageView consultantElevationView;
		@BindView(R.id.recommend_customer_img)
		ImageView recommendCustomerImg;
		@BindView(R.id.view1)
		View view1;
		@BindView(R.id.ll_zan)
		View llZan;
		@BindView(R.id.ll_pinglun)
		View llPinglun;
		@BindView(R.id.share)
		ImageView share;
		@BindView(R.id.ll_share)
		LinearLayout llShare;
		@BindView(R.id.collect)
		ImageView collect;
		@BindView(R.id.ll_collect)
		LinearLayout llCollect;
		@BindView(R.id.ll_mark)
		LinearLayout llMark;
		@BindView(R.id.content)
		EditText content;
		@BindView(R.id.send)
		Button send;
		@BindView(R.id.comment)
		LinearLayout comment;
		@BindView(R.id.linear_floor)
		LinearLayout linearFloor;
		@BindView(R.id.loupan_item_id)
		TextView mLoupanItemId;

		@BindView(R.id.thin_line)
		View thinLine;
		@BindView(R.id.thick_line)
		View thickLine;

		/**
		 * ButterKnife.bind fills every annotated field from view and throws if a required id is
		 * missing.
		 */
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * An inner, non-static class, so its yes handler can read item, context and money_flag from
	 * the enclosing entry.
	 */
	class PopWindowShareCount implements View.OnClickListener {

		private Context mContext;
		private View mView;
		private PopupWindow pop;
		private TextView yes, no;
		private int position;
		private Window mWindow;
		private TextView content;

		public PopWindowShareCount(Context mContext, Window mWindow) {
			this.mContext = mContext;
			this.mWindow = mWindow;
		}

		/**
		 * Each call inflates a fresh layout and PopupWindow. The host window stays dimmed to 0.3
		 * alpha until yes or no restores it.
		 */
		public void showPopupWindow() {
			LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
			mView = mLayoutInflater.inflate(R.layout.share_qiangwan_pop_layout, null);
			yes = (TextView) mView.findViewById(R.id.yes);
			no = (TextView) mView.findViewById(R.id.no);
			content = (TextView) mView.findViewById(R.id.content);
			// The popup covers the whole window in both directions.
			pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//设置窗口大小
			pop.setTouchable(true);// 可触
			pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 透明背景
			pop.showAtLocation(mView, Gravity.CENTER, 0, 0);// 显示窗口
			pop.setOutsideTouchable(false);
			pop.setFocusable(false);
			backgroundAlpha(0.3f);//设置黑暗的阴影效果
			yes.setOnClickListener(this);
			no.setOnClickListener(this);
			content.setText("今日有奖分享超过三次了,继续分享无奖励呦!");
			yes.setText("继续");
		}

		/**
		 * Changes the alpha of the host window passed in, not of the popup. A value of 0.3 dims it
		 * and 1 restores it.
		 */
		public void backgroundAlpha(float bgAlpha) {
			WindowManager.LayoutParams lp = mWindow.getAttributes();
			lp.alpha = bgAlpha;
			mWindow.setAttributes(lp);
		}

		@Override
		public void onClick(View v) {
			// Both buttons dismiss the popup and restore the alpha. Only yes goes on to
			// ShareAwardsActivity, using money_flag from the last httpLoction response.
			switch (v.getId()) {
				case R.id.yes:
					backgroundAlpha(1f);
					pop.dismiss();
					Intent intent = new Intent(context, ShareAwardsActivity.class);
					intent.putExtra("share_type", item.getShare_type());
					PreferencesUtils.putString(context,"share_money",item.getShare_money());
					intent.putExtra("share_content", "floor");
					intent.putExtra("money_flag", money_flag);
					intent.putExtra("share_id", item.getId()+"");
					if("1".equals(item.getShare_type())){
						intent.putExtra("share_image", item.getShare_image());
						intent.putExtra("share_w", item.getShare_image_width());
						intent.putExtra("share_h", item.getShare_image_height());
					}else if("2".equals(item.getShare_type())){
						intent.putExtra("img_url", item.getImg_url());
						intent.putExtra("share_url", item.getShare_url());
						intent.putExtra("house_name", item.getShare_content());
					}
					context.startActivity(intent);
					break;
				case R.id.no:
					pop.dismiss();
					backgroundAlpha(1f);
					break;
			}
		}
	}


	/**
	 * Dispatches clicks by view id. The holder gives the send case access to the row's comment
	 * box.
	 */
	class MyAdapterListener implements View.OnClickListener {
		private ViewHolder mViewHolder;

		public MyAdapterListener(ViewHolder viewHolder) {
			this.mViewHolder = viewHolder;
		}

		@Override
		public void onClick(View v) {
			PreferencesUtils.getString(context, "status");
			switch (v.getId()) {
				// The share badge starts the share-count request; everything after that happens in
				// httpLoction's callback.
				case R.id.three:
					View view = new View(context);
					httpLoction();
					break;
				case R.id.recommend_customer_img:
					Utils.count(context,"home_recommendcustomers");
					Intent customIntent = new Intent(context, RecommendFloorClientActivity.class);
					customIntent.putExtra("loupan_name", item.getName());
					PreferencesUtils.putString(context, "house_id", String.valueOf(item.getId()));
					// The broker name and the mobile value are forwarded only for the recommended
					// and remove set types.
					if (settype.equals("recommended") || settype.equals("remove")) {
						customIntent.putExtra("broker_name", name);
						customIntent.putExtra("customer_count", mobile);
					}
					context.startActivity(customIntent);
					break;
				case R.id.send:
					// Empty input shows a toast and breaks out before anything is sent.
					if (TextUtil.isEmpty(mViewHolder.content.getText().toString())) {
						Toast.makeText(context, "内容不能为空", Toast.LENGTH_SHORT).show();
						break;
					}
					AddPingLun addPingLun = new AddPingLun();
					addPingLun.setContent(mViewHolder.content.getText().toString());
					addPingLun.setObject_id(item.getId());
					addPingLun.setObject_type("0");
					// Posts the comment with object type "0" and passes mHandler, so a later
					// message can update the count.
					PingLun.getInstance().http("v3/3108/android",PreferencesUtils.getString(context,"app_id",""), addPingLun.toString(),context,String.valueOf(item.getId()),mHandler);
					// The comment box is hidden and cleared right after the call, without waiting
					// for a result.
					mViewHolder.comment.setVisibility(View.GONE);
					mViewHolder.content.setText("");
					item.setFlage(true);
					break;
				// Opens the detail screen with is_comment set to true and the item id in a Bundle.
				case R.id.ll_pinglun:
						Bundle bundle=new Bundle();
						bundle.putBoolean("is_comment",true);
						bundle.putString("id",item.getId()+"");
						ReadyGo.readyGo(context, PanXiangqingInfo.class,bundle);
					break;
				default:
					break;
			}
		}

		/**
		 * Uses the Looper of the thread that created this listener.
		 */
		Handler mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// A message with what 19999 sets the item flag and adds one to its comment count;
				// other messages are ignored.
				if (msg.what == 19999) {
					item.setFlage(true);
					item.setComment_count(item.getComment_count() + 1);
				}
			}
		};
	}
}
