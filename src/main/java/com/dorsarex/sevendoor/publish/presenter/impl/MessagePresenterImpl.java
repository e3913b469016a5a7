/*
 * Presenter for the messaging and contacts screens. It issues requests through its own
 * BrokerReqManager, switches the host screen between loading, empty, error and content states via
 * ActivityAssistMethods, and reports results to MessageCallback. The two paged lists, greetings
 * and the block list, share one scheme: a non-refresh call shows the loading view, page 1 either
 * shows the empty view or replaces the list, later pages append, and every outcome ends with
 * callback.onBack(). Unblocking is gated by a confirmation popup, while the other actions send
 * their request at once and report only success.
 */
package com.dorsarex.sevendoor.publish.presenter.impl;

import android.view.View;

import com.dorsarex.sevendoor.chitchat.redpacket.RedpackageDetail;
import com.dorsarex.sevendoor.messagefriend.BlackListEntity;
import com.dorsarex.sevendoor.messagefriend.HelloEntity;
import com.dorsarex.sevendoor.messagefriend.NearbyBrokerEntity;
import com.dorsarex.sevendoor.messagefriend.NearbyVerifyParam;
import com.dorsarex.sevendoor.myself.pop.SimpleHintPop;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.callback.MessageCallback;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.presenter.MessagePresenter;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;
import com.dorsarex.sevendoor.publish.util.To;

import java.util.List;

public class MessagePresenterImpl implements MessagePresenter {
	
	private ActivityAssistMethods methods;
	private MessageCallback callback;
	private BrokerReqManager brokerReqManager;
	
	public MessagePresenterImpl(ActivityAssistMethods methods, MessageCallback callback) {
		super();
		this.methods = methods;
		this.callback = callback;
		this.brokerReqManager = new BrokerReqManager();
	}

	@Override
	public void loadNearbyBrokerList() {
		brokerReqManager.nearbyBrokerList(new JudgeStatusObserver<List<NearbyBrokerEntity>>() {
			
			@Override
			public void onResponse( ResponseEntity<List<NearbyBrokerEntity>> holder) {
				// An empty first result shows the empty view, and the callback receives nothing.
				if(CommonUtil.isEmpty(holder.getData())) {
					methods.showEmpty();
				} else {
					methods.restore();
					callback.nearbyBrokerList(holder.getData());
				}
			}
			
			@Override
			public void onFailure( ResponseEntity<List<NearbyBrokerEntity>> holder) {
				// A non-success response shows the general error view. Transport errors fall to
				// the base JudgeStatusObserver handling because onError is not overridden here.
				methods.showError();
			}
		});
	}

	@Override
	public void redpackageDetail(String redPackageId) {
		brokerReqManager.redpackageDetail(redPackageId, new JudgeStatusObserver<RedpackageDetail>() {

			@Override
			public void onResponse( ResponseEntity<RedpackageDetail> holder) {
				// Only a success reaches the callback; failures are ignored.
				callback.getRedPackageDetail(holder.getData());
			}

			@Override
			public void onFailure( ResponseEntity<RedpackageDetail> holder) {

			}
		});
	}

	@Override
	public void hello(boolean refresh, final int page) {


		// Example: hello(false, 1) shows the loading view before the request, while hello(true, 1)
		// sends the request without it.
		if (!refresh) {
			methods.showLoading();
		}
		brokerReqManager.hello(page, new JudgeStatusObserver<List<HelloEntity>>() {
			@Override
			public void onResponse( ResponseEntity<List<HelloEntity>> holder) {

				methods.restore();
				callback.onBack();
				// page is final so the anonymous observer can read it. With page 1 and no data the
				// empty view is shown, whereas page 3 with an empty list still calls
				// addMoreRefundList after restore().
				if (page == 1) {
					if (CommonUtil.isEmpty(holder.getData())) {
						methods.showEmpty();
					} else {
						callback.refreshRefundList(holder.getData());

					}
				} else {

					callback.addMoreRefundList(holder.getData());

				}
			}
			@Override
			public void onError(Throwable e) {
				methods.showNetworkError();
				To.toast("网络加载失败，请检查网络连接后重试");
				callback.onBack();
			}

			@Override
			public void onFailure( ResponseEntity<List<HelloEntity>> holder) {

				// A non-success response is routed through this observer's own onError, so it gets
				// the same error view, toast and onBack call. onError does not read its argument,
				// so null is passed.
				onError(null);
			}
		});

	}

	@Override
	public void blackList(boolean refresh, final int page) {
		if (!refresh) {
			methods.showLoading();
		}
		brokerReqManager.blackList(page, new JudgeStatusObserver<List<BlackListEntity>>() {
			@Override
			public void onResponse( ResponseEntity<List<BlackListEntity>> holder) {
				methods.restore();
				callback.onBack();
				// Uses the same paging rule as hello: page 1 replaces the list or shows the empty
				// view, and later pages append.
				if (page == 1) {
					if (CommonUtil.isEmpty(holder.getData())) {
						methods.showEmpty();
					} else {
						callback.refreshBlackList(holder.getData());
					}
				} else {

					callback.addMoreBlackList(holder.getData());

				}
			}
			@Override
			public void onError(Throwable e) {
				methods.showNetworkError();
				To.toast("网络加载失败，请检查网络连接后重试");
				callback.onBack();
			}

			@Override
			public void onFailure( ResponseEntity<List<BlackListEntity>> holder) {

				onError(null);
			}
		});
	}

	@Override
	public void addToBlackList(final String broker_uid) {
		// broker_uid is final so the observer can pass it back, which lets the callback identify
		// the blocked user.
		brokerReqManager.addToBlackList(broker_uid, new JudgeStatusObserver<Object>() {
			@Override
			public void onResponse( ResponseEntity<Object> holder) {
				callback.addBlackSuc(broker_uid);
			}
			@Override
			public void onFailure( ResponseEntity<Object> holder) {
			
			}
		});
	}

	@Override
	public void deleteFromBlackList(final String broker_uid) {
		// The request is sent only from okOnClick, and cancelling just closes the popup. Both
		// buttons dismiss the popup first.
		SimpleHintPop popPhoto = new SimpleHintPop(methods.getContext()) {

			@Override
			public void giveUpOnClick(View v) {
				dismiss();
			}

			@Override
			public void okOnClick(View v) {
				dismiss();
				brokerReqManager.deleteFromBlackList(broker_uid, new JudgeStatusObserver<Object>() {
					@Override
					public void onResponse( ResponseEntity<Object> holder) {
						callback.delBlackSuc(broker_uid);
					}
					@Override
					public void onFailure( ResponseEntity<Object> holder) {

					}
				});
			}
		};
		popPhoto.setContentText("确定取消屏蔽此用户吗？").setCancelText("取消").setOkText("确定").show();
	}

	@Override
	public void sayHello(NearbyVerifyParam param) {
		// On success the callback is notified with no payload; a failure is silent.
		brokerReqManager.sayHello(param, new JudgeStatusObserver<Object>() {
			@Override
			public void onResponse( ResponseEntity<Object> holder) {
				callback.sayHelloSuc();
			}
			@Override
			public void onFailure( ResponseEntity<Object> holder) {
		
			}
		});
	}

	@Override
	public void delHello(final String broker_uid) {
		brokerReqManager.delHello(broker_uid, new JudgeStatusObserver<Object>() {
			@Override
			public void onResponse( ResponseEntity<Object> holder) {
				// The uid is echoed back so the view knows which greeting was removed.
				callback.delHelloSuc(broker_uid);
			}
			@Override
			public void onFailure( ResponseEntity<Object> holder) {
				
			}
		});
	}

	@Override
	public void updateLocation(String latitude, String longitude) {
		// Like the other one-shot actions here, a failed update gives no feedback.
		brokerReqManager.updateLocation(latitude, longitude, new JudgeStatusObserver<Object>() {
			@Override
			public void onResponse( ResponseEntity<Object> holder) {
				callback.updateLocSuc();
			}
			@Override
			public void onFailure( ResponseEntity<Object> holder) {
			
			}
		});
				
	}

}
