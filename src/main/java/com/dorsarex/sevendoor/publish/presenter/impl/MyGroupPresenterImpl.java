/*
 * Presenter for a group chat's settings screen. It loads group details, toggles do-not-disturb and
 * pinning, and handles dissolving or leaving a group. Five of its methods send one request through
 * its own BrokerReqManager and, on a success response, call a matching MyGroupCallback method.
 * httpGroupInfo passes the data, and the others carry no payload. Their onFailure hooks are empty,
 * and onError is left to the base JudgeStatusObserver handling.
 */
package com.dorsarex.sevendoor.publish.presenter.impl;

import com.dorsarex.sevendoor.group.bean.GroupChangeDescParams;
import com.dorsarex.sevendoor.group.bean.GroupDelParams;
import com.dorsarex.sevendoor.group.bean.GroupIsNotifyParams;
import com.dorsarex.sevendoor.group.bean.MyGroupInfoEntity;
import com.dorsarex.sevendoor.publish.activity.base.ActivityAssistMethods;
import com.dorsarex.sevendoor.publish.callback.MyGroupCallback;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.presenter.MyGroupPresenter;
import com.dorsarex.sevendoor.publish.util.BrokerReqManager;
import com.dorsarex.sevendoor.publish.util.JudgeStatusObserver;

/**
 * 群组详情
 */
public class MyGroupPresenterImpl implements MyGroupPresenter {

	public static final String FINISH_SINGLE_CHAT = "finishSingleChat";
	public static final String FINISH_CREATE_GROUP = "finishCreatGroup";

	private ActivityAssistMethods methods;
	private MyGroupCallback callback;
	private BrokerReqManager brokerReqManager;

	public MyGroupPresenterImpl(ActivityAssistMethods methods, MyGroupCallback callback) {
		super();
		this.methods = methods;
		this.callback = callback;
		this.brokerReqManager = new BrokerReqManager();
	}

	/**
	 * 获取群组信息详情
	 */
	@Override
	public void httpGroupInfo(String groupId, String roomId) {
		// Both ids go to the request as given. The resulting MyGroupInfoEntity is the only data
		// this presenter passes to its callback.
		brokerReqManager.getMyGroupInfo(groupId, roomId, new JudgeStatusObserver<MyGroupInfoEntity>() {
			@Override
			public void onResponse( ResponseEntity<MyGroupInfoEntity> holder) {
				callback.getMyGroupInfo(holder.getData());
			}

			@Override
			public void onFailure( ResponseEntity<MyGroupInfoEntity> holder) {

			}
		});
	}

	/**
	 * 群组消息免打扰
	 */
	@Override
	public void httpIsNotify(GroupIsNotifyParams groupIsNotifyParams) {
		// getIsNotify carries no payload, so the requested setting is not echoed back to the view.
		brokerReqManager.getMyGroupIsNotify(groupIsNotifyParams, new JudgeStatusObserver<Object>() {
			@Override
			public void onResponse( ResponseEntity<Object> holder) {
				callback.getIsNotify();
			}

			@Override
			public void onFailure( ResponseEntity<Object> holder) {

			}
		});
	}

	/**
	 * 聊天置顶
	 * @param groupId : 群聊Id
	 * @param isTop : 是否置顶（是-true，否-false
	 */
	@Override
	public void httpIsTop(int groupId, boolean isTop) {
		// groupId arrives here as an int, unlike the String id that httpGroupInfo takes.
		brokerReqManager.getMyGroupIsTop(groupId, isTop, new JudgeStatusObserver<Object>() {
			@Override
			public void onResponse( ResponseEntity<Object> holder) {
				callback.getIsTop();
			}

			@Override
			public void onFailure( ResponseEntity<Object> holder) {

			}
		});
	}

	/**
	 * 群主解散群
	 */
	@Override
	public void httpDelGroup(GroupDelParams groupDelParams) {
		// The view is told only on success, through getDelGroup, so a failed dissolve leaves the
		// screen unchanged.
		brokerReqManager.getMyGroupDelGroup(groupDelParams, new JudgeStatusObserver<Object>() {
			@Override
			public void onResponse( ResponseEntity<Object> holder) {
				callback.getDelGroup();
			}

			@Override
			public void onFailure( ResponseEntity<Object> holder) {

			}
		});
	}

	/**
	 * 群成员移除自己
	 */
	@Override
	public void httpLogotGroup(GroupDelParams groupDelParams) {
		// Takes the same GroupDelParams as httpDelGroup but calls getMyGroupLogotGroup and reports
		// through getLogotGroup.
		brokerReqManager.getMyGroupLogotGroup(groupDelParams, new JudgeStatusObserver<Object>() {
			@Override
			public void onResponse( ResponseEntity<Object> holder) {
				callback.getLogotGroup();
			}

			@Override
			public void onFailure( ResponseEntity<Object> holder) {

			}
		});
	}

	/**
	 * 群主修改群描述
	 */
	@Override
	public void httpChangeDesc(GroupChangeDescParams groupChangeDescParams) {

	}


}
