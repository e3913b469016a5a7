/*
 * Shows one counselor's details for a chosen house and lets the user filter that counselor's
 * buyers by date, transfer the buyers, or remove the counselor. initView reads the house id,
 * counselor id, name, avatar and count from the launching intent and calls reqeustInfo.
 * reqeustInfo posts them to the v3/4040 endpoint and refills mDatas, the customer count and the
 * grid; the date picker and the EventBus refresh event call it again. customerCount, updated by
 * each successful response, decides on delete whether the transfer dialog or the delete
 * confirmation appears. A confirmed delete posts to v3/4041, broadcasts DeleteCouselorBean and
 * finishes.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.RefreshCoustomerCount;
import com.dorsarex.sevendoor.messagefriend.RoundDialog;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.DateUtil;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

@SuppressWarnings({"UnnecessaryLocalVariable", "ConstantConditions"})
public class EditCouselorActivity extends BaseActivity {

	@BindView(R.id.main_title)
	TextView mainTitle;
	@BindView(R.id.news_info_return)
	ImageView newsInfoReturn;
	@BindView(R.id.image_right)
	ImageView imageRight;
	@BindView(R.id.rl_title)
	RelativeLayout rlTitle;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_customer_count)
	TextView tvCustomerCount;
	@BindView(R.id.tv_transfer)
	TextView tvTransfer;
	@BindView(R.id.tv_delete)
	TextView tvDelete;
	@BindView(R.id.tv_start_time)
	TextView tvStartTime;
	@BindView(R.id.tv_end_time)
	TextView tvEndTime;
	@BindView(R.id.gv_list)
	GridView gvList;

	@BindView(R.id.all_start)
	AutoLinearLayout allStart;
	@BindView(R.id.all_end)
	AutoLinearLayout allEnd;
	@BindView(R.id.iv_header)
	ImageView ivHeader;

	private TimePickerView mPickerView;
	// Set by widgetClick just before the shared picker opens, and read in onTimeSelect to decide
	// whether the chosen date goes to the start or the end field.
	private boolean isSelectedStartTime = true;
	// Flags for the picker's six columns; only the first three are on, matching the six labels set
	// in getTimePicker and the yyyy-MM-dd format the selection is written in.
	boolean[] type = new boolean[]{true, true, true, false, false, false};

	// The ids and count default to -1 when the intent lacks them; customerCount is then replaced
	// by the total of each successful info response.
	private int checkedHouseID, couselorID, customerCount;
	private String couselorName, couselorFavion;
	private BuyerAdapter mAdapter;
	private List<BuyerBean> mDatas = new ArrayList<>();
	// Held so that a new info request can cancel one still in flight; subscribe plays the same
	// role for the delete request.
	private Subscription mSubsciption;
	private Subscription subscribe;
	RoundDialog mDialog;
	// Both dialogs are built lazily on first use and then reused for the life of the activity.
	private RoundDialog mTransferDialog;

	@Override
	public int bindLayout() {
		return R.layout.activity_edit_couselor;
	}

	@Override
	public void initView() {
		EventBus.getDefault().register(this);
		mainTitle.setText("详细资料");
		Intent intent = getIntent();
		checkedHouseID = intent.getIntExtra("checked_id", -1);
		couselorID = intent.getIntExtra("couselor_id", -1);
		customerCount = intent.getIntExtra("customer_count", -1);
		couselorName = intent.getStringExtra("couselor_name");
		tvName.setText(couselorName);

		couselorFavion = intent.getStringExtra("couselor_favion");
		GlideUtils.newInstance().loadYuanIamgePlace(this, couselorFavion, R.drawable.touxiang_moren_icon,R.drawable.touxiang_moren_icon,ivHeader);
		mAdapter = new BuyerAdapter(this, mDatas, R.layout.item_buyers);
		gvList.setAdapter(mAdapter);
		// Empty dates leave both date parameters out, so the first load is unfiltered.
		reqeustInfo("","");

	}

	// Dates are yyyy-MM-dd strings from the picker; an empty one is left out of the request rather
	// than sent blank.
	private void reqeustInfo(String start_date,String end_date) {
		// mParams is shared with deleteCouselor, so it is cleared and fully refilled before each
		// request.
		mParams.clear();
		mParams.put("house_id", checkedHouseID);
		mParams.put("counselor_id", couselorID);
		if(!TextUtils.isEmpty(start_date)) mParams.put("start_date", start_date);
		if(!TextUtils.isEmpty(end_date)) mParams.put("end_date", end_date);
		// Cancelling the previous request keeps an older, slower response from overwriting the
		// list for a newer date range.
		if(mSubsciption != null) mSubsciption.unsubscribe();
		addTomSubscriptions(
				mSubsciption =NetWork.json("v3/4040/android", mParams).subscribe(new CusSubsciber<String>() {

					@Override
					public void onNext(String s) {
						CouselorCustomBean json2Bean = FastJsonUtils.json2Bean(s, CouselorCustomBean.class);
						if (json2Bean != null) {
							int total = json2Bean.getTotal();
							// customerCount decides the delete path and is passed on to the
							// transfer screen, so it follows the server total rather than the
							// intent extra.
							customerCount = total;
							tvCustomerCount.setText(String.valueOf(total));
							List<BuyerBean> buyers = json2Bean.getBuyers();
							// The list is replaced, not appended, so each response shows only the
							// buyers for the current filter.
							mDatas.clear();
							mDatas.addAll(buyers);
							mAdapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// super.onError runs for every failure; only a MsgException's message is
						// also shown to the user.
						if (e instanceof MsgException) ToastUtils.show(e.getMessage());
					}
				})
		);
	}

	@Override
	public void doBusiness() {

	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshCustomerCount(RefreshCoustomerCount count){
		// Refetches without date filters, whatever dates the two text fields currently show.
		reqeustInfo("","");
	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
			case R.id.news_info_return:
				onBackPressed();
				break;
			case R.id.all_start:
				isSelectedStartTime = true;
				showTimePicker();
				break;
			case R.id.all_end:
				isSelectedStartTime = false;
				showTimePicker();
				break;
			case R.id.tv_transfer:
				Intent intent2 = new Intent(this, TransferCustomActivity.class);
				intent2.putExtra("checked_id",checkedHouseID);
				intent2.putExtra("couselor_id",couselorID);
				intent2.putExtra("couselor_name",couselorName);
				intent2.putExtra("couselor_favion",couselorFavion);
				intent2.putExtra("customer_count",customerCount);
				startActivity(intent2);
				break;
			case R.id.tv_delete:
				// A counselor with buyers is not removed directly: with a count of 3 the transfer
				// prompt opens, with 0 the delete confirmation does; a missing count extra (-1)
				// also leads to the confirmation until the first response arrives.
				if (customerCount > 0) {
					showTransferDialog();
				} else {
					showDeleteDialog();
				}
				break;

		}
	}

	private void showTransferDialog() {
		RoundDialog dailog = getDailog();
		if (dailog != null) {
			dailog.show();
		}
	}

	// Built once; the confirm button's listener reads the fields at click time, so the transfer
	// screen gets the count from the latest response, not the one current when the dialog was
	// built.
	private RoundDialog getDailog() {
		if (mTransferDialog == null) {
			View view = View.inflate(this, R.layout.dialog_transfer, null);
			TextView title = (TextView) view.findViewById(R.id.tv_title);
			TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
			TextView sure = (TextView) view.findViewById(R.id.tv_sure);
			sure.setText("转移客户");
			title.setText("该置业顾问还有客户信息存在\n需要转移客户才可移除");

			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mTransferDialog != null) {
						mTransferDialog.dismiss();
					}
				}
			});
			sure.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mTransferDialog != null) {
						mTransferDialog.dismiss();
					}
					Intent intent2 = new Intent(EditCouselorActivity.this, TransferCustomActivity.class);
					intent2.putExtra("checked_id",checkedHouseID);
					intent2.putExtra("couselor_id",couselorID);
					intent2.putExtra("couselor_name",couselorName);
					intent2.putExtra("couselor_favion",couselorFavion);
					intent2.putExtra("customer_count",customerCount);
					startActivity(intent2);
				}
			});
			mTransferDialog = new RoundDialog(this, view, 490 / 2, 260 / 2);
			// Outside taps do not close this dialog, so it ends only through its two buttons.
			mTransferDialog.setCanceledOnTouchOutside(false);
		}
		return mTransferDialog;
	}

	private void showDeleteDialog() {
		RoundDialog deleteDiaog = getDeleteDiaog();
		// The isShowing check stops a second tap from showing the same dialog again.
		if (deleteDiaog != null && !deleteDiaog.isShowing()) {
			deleteDiaog.show();
		}
	}

	private RoundDialog getDeleteDiaog() {
		if (mDialog == null) {
			View view = View.inflate(this, R.layout.dialog_submit, null);
			TextView title = (TextView) view.findViewById(R.id.tv_title);
			title.setText("确定移除该顾问?");
			view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mDialog != null) {
						mDialog.dismiss();
					}
				}
			});
			view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mDialog != null) {
						mDialog.dismiss();
					}
					deleteCouselor();
				}
			});
			mDialog = new RoundDialog(this, view, 490 / 2, 260 / 2);
		}
		return mDialog;
	}

	private void deleteCouselor() {
		mParams.clear();
		mParams.put("house_id", checkedHouseID);
		mParams.put("counselor_id", couselorID);
		if (subscribe != null) subscribe.unsubscribe();
		addTomSubscriptions(
				subscribe = NetWork.json("v3/4041/android", mParams).subscribe(new CusSubsciber<String>() {

					@Override
					public void onNext(String s) {
						ToastUtils.show("已成功移除顾问");
						// Other screens learn of the removal through this event, which carries the
						// house id; the activity then closes itself.
						EventBus.getDefault().post(new DeleteCouselorBean(checkedHouseID));
						finish();
					}

					@Override
					public void onError(Throwable e) {
						ToastUtils.show("移除失败");
					}
				}));

	}

	@Override
	public void setListener() {
		// The activity itself is the click listener for the five views that widgetClick switches
		// on.
		allStart.setOnClickListener(this);
		allEnd.setOnClickListener(this);
		newsInfoReturn.setOnClickListener(this);
		tvTransfer.setOnClickListener(this);
		tvDelete.setOnClickListener(this);
	}

	private void showTimePicker() {
		TimePickerView builder = getTimePicker();
		if (builder != null)
			builder.show();
	}

	// Built once and reused; both date fields share this one picker, told apart by
	// isSelectedStartTime.
	private TimePickerView getTimePicker() {
		if (mPickerView == null) {
			// 时间选择器
			TimePickerView.Builder builder = new TimePickerView.Builder(EditCouselorActivity.this, new TimePickerView.OnTimeSelectListener() {
				@Override
				public void onTimeSelect(Date date, View v) {
					String time = DateUtil.date2Str(date, "yyyy-MM-dd");
					if (isSelectedStartTime) {
						tvStartTime.setText(time);
					} else {
						tvEndTime.setText(time);
					}
					// Both fields are sent on each pick, so choosing an end date keeps any start
					// date already picked and vice versa.
					reqeustInfo(tvStartTime.getText().toString().trim(),tvEndTime.getText().toString().trim());
				}
			});
			// This changes the default time zone of the whole process, not just of the picker, to
			// GMT+08:00.
			SimpleTimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
			builder.setLabel("", "", "", "时", "分", "秒");
			builder.setType(type);
			builder.setCancelColor(getResources().getColor(R.color.gray));
			builder.setSubmitColor(getResources().getColor(R.color.green_main));
			mPickerView = new TimePickerView(builder);
		}
		return mPickerView;
	}
}
