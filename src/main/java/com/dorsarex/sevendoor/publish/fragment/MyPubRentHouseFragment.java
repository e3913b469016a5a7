/*
 * Shows the rental listings published by the user whose id comes in the "id" argument, loading
 * them in pages through MyPublishPresenter into an XListView. If that id is the signed-in user's,
 * it uses MyRentHouseListAdapter, a publish button on the empty view and an "is_my_publish" flag
 * on opened details; otherwise it uses FindTenementListAdapter and a text message. The callback
 * field receives results, either replacing the adapter data or appending a further page. EventBus
 * like and favourite events patch one item in place, while add and modify events reload from page
 * 1. initViewsAndEvents must run first, since it creates the presenter, list and adapter.
 */
package com.dorsarex.sevendoor.publish.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.activity.FindnewTenemrntInfoActivity;
import com.dorsarex.sevendoor.findnew.adapter.FindTenementListAdapter;
import com.dorsarex.sevendoor.publish.activity.PublishRentHouseActivity;
import com.dorsarex.sevendoor.publish.adapter.MyRentHouseListAdapter;
import com.dorsarex.sevendoor.publish.adapter.base.CommonListAdapter;
import com.dorsarex.sevendoor.publish.callback.MyPublishCallback;
import com.dorsarex.sevendoor.publish.callback.impl.MyPublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.RentHouseEntity;
import com.dorsarex.sevendoor.publish.fragment.base.RefreshFragment;
import com.dorsarex.sevendoor.publish.presenter.MyPublishPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.MyPublishPresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.view.XListView;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 文件描述：我发布的租房
 */
public class MyPubRentHouseFragment extends RefreshFragment {

	/**
	 * Typed as the base adapter so either adapter class fits; the handlers below edit the list
	 * from getDatas() directly and then call notifyDataSetChanged.
	 */
	private CommonListAdapter<RentHouseEntity> mAdapter;
	private XListView mXListView;
	/**
	 * Number of the last page shown: refresh() sets it to 1, and it rises only when a later page
	 * arrives with items.
	 */
	private int page = 1;

	private MyPublishPresenter mPresenter;

	/**
	 * Owner of the listed items; it is compared with the signed-in user's id to choose owner or
	 * visitor behaviour.
	 */
	private String mUid;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_my_pub_building, null);
	}

	@Override
	protected void initViewsAndEvents() {

		// Pairs with the unregister in onDestroy, so the @Subscriber methods get events only
		// between the two.
		EventBus.getDefault().register(this);
		mUid = getArguments().getString("id");
		// The callback field is already set here, because field initializers run when the fragment
		// is constructed.
		mPresenter = new MyPublishPresenterImpl(this, callback);

		mXListView = (XListView) findViewById(R.id.fd_two_listview);
		if (mUid.equals(MyApplication.getInstance().getUserId())) {
			mAdapter = new MyRentHouseListAdapter(this, null);
		} else {
			mAdapter = new FindTenementListAdapter(getActivity(), null);

		}

		mXListView.setPullRefreshEnable(true);
		mXListView.setPullLoadEnable(true);
		mXListView.setAdapter(mAdapter);
		mXListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				refresh(true);
			}

			@Override
			public void onLoadMore() {
				// The next page is requested; the page number advances once it has loaded.
				// refresh() sets it back to 1.
				mPresenter.loadMyRentHouse(true, page + 1, "publish", mUid);
			}
		});

		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent intent=new Intent(getContext(), FindnewTenemrntInfoActivity.class);
				// The list position is one past the data index, so tapping position 1 opens item
				// 0.
				intent.putExtra("id",mAdapter.getItem(position-1).getId());
				intent.putExtra("type", 2+"");
				if (mUid.equals(MyApplication.getInstance().getUserId())) {
				intent.putExtra("is_my_publish", true);
				}
				startActivity(intent);
			}
		});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 接收租房的发布或修改结果
     */
	@Subscriber(tag = "MyPublishPresenterImpl_rent_house_modify")
	private void modifyEvent(String what) {
		refresh(false);
	}

	@Subscriber(tag = "MyPublishPresenterImpl_rent_house_add")
	private void addEvent(String what) {
		refresh(false);
	}

	/**
	 * 点赞
     */
	@Subscriber(tag = "tow_tenement_like")
	private void zan(String what) {
		// what carries the listing id as decimal text, and Integer.parseInt throws on anything
		// else; the loop stops at the first matching id and changes nothing if none matches.
		for(int i=0;i<mAdapter.getDatas().size();i++){

			if (mAdapter.getDatas().get(i).getId() == Integer.parseInt(what)) {

				mAdapter.getDatas().get(i).setIs_like(1);
				mAdapter.getDatas().get(i).setLike_count(mAdapter.getDatas().get(i).getLike_count()+1);
				mAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	/**
	 * 取消点赞
     */
	@Subscriber(tag = "tow_tenement_del_like")
	private void delZan(String what) {
		for(int i=0;i<mAdapter.getDatas().size();i++){

			if (mAdapter.getDatas().get(i).getId() == Integer.parseInt(what)) {

				mAdapter.getDatas().get(i).setIs_like(0);
				// Undoes zan by clearing the flag and lowering the count by one, so 5 likes become
				// 4.
				mAdapter.getDatas().get(i).setLike_count(mAdapter.getDatas().get(i).getLike_count()-1);
				mAdapter.notifyDataSetChanged();
				break;
			}
		}

	}

	/**
	 * 收藏
     */
	@Subscriber(tag = "tenement_favor")
	private void favor(String what) {
		for(int i=0;i<mAdapter.getDatas().size();i++){

			if (mAdapter.getDatas().get(i).getId() == Integer.parseInt(what)) {

				mAdapter.getDatas().get(i).setIs_favorite(1);
				mAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	/**
	 * 取消收藏
	 * */
		@Subscriber(tag = "tenement_del_favor")
		private void delFavor(String what) {
			for (int i = 0; i < mAdapter.getDatas().size(); i++) {

				if (mAdapter.getDatas().get(i).getId() == Integer.parseInt(what)) {

					mAdapter.getDatas().get(i).setIs_favorite(0);
					mAdapter.notifyDataSetChanged();
					break;
				}
			}
     }

	/* ------------------------- 数据请求回调 ------------------------- */

	MyPublishCallback callback = new MyPublishCallbackImpl() {

		@Override
		public void refreshRentHouseList(List<RentHouseEntity> list) {
			super.refreshRentHouseList(list);
			// Hands the new list to updateData, unlike addMoreRentHouseList, which appends to the
			// existing list.
			mAdapter.updateData(list);
		}

		@Override
		public void addMoreRentHouseList(List<RentHouseEntity> list) {
			super.addMoreRentHouseList(list);
			// An empty page ends paging: load-more stays off until refresh() turns it back on.
			if (CommonUtil.isEmpty(list)) {
				To.toast("没有更多了");
				mXListView.setPullLoadEnable(false);
			} else {
				// page rises only here, so after a failed load-more the same page number is
				// requested again.
				page++;
				mAdapter.getDatas().addAll(list);
				mAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onBack() {
			super.onBack();
			// Both indicators are stopped, since this callback does not know whether a pull
			// refresh or a load-more was running.
			mXListView.stopRefresh();
			mXListView.stopLoadMore();
			mXListView.setRefreshTime("刚刚");
		}
	};

	@Override
	protected void onFirstUserVisible() {
		super.onFirstUserVisible();
		refresh(false);
	}

	@Override
	protected void refresh(boolean pullToClear) {
		page = 1;
		mXListView.setPullLoadEnable(true);
		// pullToClear is true only from the pull gesture; events, first display and retry pass
		// false.
		mPresenter.loadMyRentHouse(pullToClear, page, "publish", mUid);
	}

	@Override
	public void showEmpty() {
		if (mUid.equals(MyApplication.getInstance().getUserId())) {
			super.showEmpty(R.layout.my_publish_empty,
					"少侠还没有发布过租房信息哦！", null);
			// The button is looked up only after super.showEmpty has been handed the
			// my_publish_empty layout.
			findViewById(R.id.publish_btn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ReadyGo.readyGo(getContext(), PublishRentHouseActivity.class);
				}
			});
		}else {
			showEmpty("少侠还没有发布过租房信息哦！");
		}
	}

	@Override
	public void showNetworkError() {
		showNetworkError(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refresh(false);
			}
		});
	}
}
