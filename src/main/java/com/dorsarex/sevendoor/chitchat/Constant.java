/*
 * Shared string keys and numeric values for the chat package. It extends EaseConstant, so the
 * library's own keys are also reachable through this class.
 */
package com.dorsarex.sevendoor.chitchat;

import com.hyphenate.easeui.EaseConstant;

public class Constant extends EaseConstant{

	public static final String ACCOUNT_REMOVED = "account_removed";
	public static final String ACCOUNT_CONFLICT = "conflict";
	public static final String HOUSE_NAME = "house_name";
	public static final String LAT_LNG = "lat_lng";
	public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
	public static final String MESSAGE_TYPE_RECALL = "message_recall";
	public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
	public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
	/**
	 * Twenty minutes in milliseconds: 20 × 60 × 1000 = 1,200,000. Unlike the other values, it is
	 * not final.
	 */
	public static long TWENTY_MINUTE= 20 * 60 * 1000;
    public static final float ZOOM_500_M=15.074501f;
    public static final String CHAT_ROBOT = "item_robots";
    public static final String CHAT_ROOM = "item_chatroom";
	public static final String PROJECT = "project";
	public static final String GROUP_USERNAME = "item_groups";
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
	
	/**屏幕的宽度*/
	public static final int STANDARD_WIDTH  = 375;
	/**屏幕的高度*/
	public static final int STANDARD_HEIGHT = 667;

}
