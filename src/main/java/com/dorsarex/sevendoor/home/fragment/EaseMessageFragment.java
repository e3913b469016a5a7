/*
 * Shows the home conversation list on top of a base conversation-list fragment and routes each tap
 * by conversation id. Fixed notice ids ("friend", "circle", "comment", "greet", "client",
 * "entrust", "small_msg") are marked read and open their own screens. Other one-to-one ids open
 * ChatActivity, and group taps first post to a web endpoint for the member list before opening the
 * group chat. The fragment also builds second-line text for red-packet messages, shows or hides a
 * network error row from connection callbacks, and offers a long-press menu that deletes a
 * conversation. All of this works through the inherited conversationListView and
 * errorItemContainer fields.
 */
package com.dorsarex.sevendoor.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.EaseConversationList;
import com.dorsarex.sevendoor.chitchat.EaseConversationListFragment;
import com.dorsarex.sevendoor.chitchat.EaseUserUtils;
import com.dorsarex.sevendoor.chitchat.InviteMessgeDao;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.chitchat.domain.EaseEMConversation;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.group.activity.GroupSystemActivity;
import com.dorsarex.sevendoor.group.bean.GroupMemberEntity;
import com.dorsarex.sevendoor.group.bean.GroupMemberParams;
import com.dorsarex.sevendoor.home.activity.TakeMoneyActivity;
import com.dorsarex.sevendoor.messagefriend.CommentsListActivity;
import com.dorsarex.sevendoor.messagefriend.HelloActivity;
import com.dorsarex.sevendoor.messagefriend.NewFriendActivity;
import com.dorsarex.sevendoor.onedoor.CallOneDoorActivity;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.NetWorkUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页消息列表
 */
public class EaseMessageFragment extends EaseConversationListFragment {
    /**
     * Error row added to the inherited errorItemContainer in initView; the connection callbacks
     * show or hide it by changing the container's visibility.
     */
    private View errorView;
    /**
     * Progress dialog for the group-member request; httpGroupMemberData creates a new one on every
     * call, and its network callbacks dismiss it.
     */
    MProgressDialog mMProgressDialog;

    @Override
    protected void initView() {
        super.initView();
        // Inflated with no parent, so it joins the layout only through the addView call below.
        errorView = View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        errorItemContainer.addView(errorView);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // Needed for long-presses on list rows to reach onCreateContextMenu and
        // onContextItemSelected below.
        registerForContextMenu(conversationListView);
        // 点击进行聊天
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The conversation id is used as the username; for a group it is the group id,
                // which httpGroupMemberData later sends as easemob_groupid.
                final EaseEMConversation conversation = conversationListView.getItem(position);
                String username = conversation.getEMConversation().conversationId();
                Utils.writeLog("conversationListView", username + "---时间" + Utils.getTime() + "---读取条数:" + conversation.getEMConversation().getUnreadMsgCount());
                if (username.equals(EMClient.getInstance().getCurrentUser()))
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_LONG).show();
                else {
                    // 进入群聊
                    if (conversation.getEMConversation().isGroup()) {
                        // Taps on chat-room conversations do nothing.
                        if (conversation.getEMConversation().getType() == EMConversation.EMConversationType.ChatRoom) {
                        } else {
                            // The group is looked up in the client's local group manager; if it is
                            // missing or has an empty name, a toast is shown and no member request
                            // is made.
                            EMGroup group = EMClient.getInstance().groupManager().getGroup(username);
                            if (group != null && !TextUtils.isEmpty(group.getGroupName())) {
                                httpGroupMemberData(conversation);
                            } else {
                                To.toast("这个圈子不存在");
                            }


                        }
                    } else {
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        // The ids checked below are fixed notice conversations, each with its own
                        // screen; the intent built above is used only by the final else branch.
                        if (username.equals("friend")) {
                            Intent intent1 = new Intent(getContext(), NewFriendActivity.class);
                            // Each notice branch marks its whole conversation read here, because
                            // none of these screens is given an unread count.
                            EMClient.getInstance().chatManager().getConversation(username).markAllMessagesAsRead();
                            startActivity(intent1);
                        } else if (username.equals("circle")) {
                            Intent intent1 = new Intent(getActivity(), GroupSystemActivity.class);
                            EMClient.getInstance().chatManager().getConversation(username).markAllMessagesAsRead();
                            startActivity(intent1);
                        } else if (TextUtils.equals(username, "comment")) { //评论列表
                            EMClient.getInstance().chatManager().getConversation(username).markAllMessagesAsRead();
                            Intent intent1 = new Intent(getContext(), CommentsListActivity.class);
                            intent1.putExtra("user_name", username);
                            startActivity(intent1);
                        } else if (username.equals("greet")) {  //打招呼
                            Intent intent1 = new Intent(getContext(), HelloActivity.class);
                            EMClient.getInstance().chatManager().getConversation(username).markAllMessagesAsRead();
                            startActivity(intent1);


                        } else if (username.equals("client")) {  //我的客户
                            // "client" and "entrust" both open CallOneDoorActivity and differ only
                            // in the type extra; source is "seven" in both.
                            Intent intent1 = new Intent(getContext(), CallOneDoorActivity.class);
                            EMClient.getInstance().chatManager().getConversation(username).markAllMessagesAsRead();
                            intent1.putExtra("type", "client");
                            intent1.putExtra("source", "seven");
                            startActivity(intent1);

                        } else if (username.equals("entrust")) {   //我的委托/代看
                            Intent intent1 = new Intent(getContext(), CallOneDoorActivity.class);
                            EMClient.getInstance().chatManager().getConversation(username).markAllMessagesAsRead();
                            intent1.putExtra("type", "entrust");
                            intent1.putExtra("source", "seven");
                            startActivity(intent1);

                        } else if (username.equals("small_msg")) {   //小金库
                            Intent intent1 = new Intent(getContext(), TakeMoneyActivity.class);
                            EMClient.getInstance().chatManager().getConversation(username).markAllMessagesAsRead();
                            startActivity(intent1);

                        } else {
                            // An ordinary chat passes the peer id and the unread count, read
                            // before the chat screen opens.
                            intent.putExtra("userid", username);
                            // 读取条数
                            intent.putExtra("unreadCount", conversation.getEMConversation().getUnreadMsgCount());
                            startActivity(intent);

                        }
                    }
                }
            }
        });

        // The helper produces each row's secondary text from that conversation's last message.
        conversationListView.setConversationListHelper(new EaseConversationList.EaseConversationListHelper() {
            @Override
            public String onSetItemSecondaryText(EMMessage lastMessage) {
                // 设置item的message
                if (lastMessage.getBooleanAttribute("sd_red_type", false)) {
                    // Red-packet messages carry the sd_red_type flag, and their text is built from
                    // the money_sender and money_receiver attributes. Example: an outgoing message
                    // whose sender equals its receiver gives money_msg_take_money followed by
                    // "红包". A received message formats money_msg_someone_take_money with the
                    // receiver's user info and then appends "红包".
                    String packet_msg = "红包";
                    String sender = lastMessage.getStringAttribute("money_sender", null);
                    String receiver = lastMessage.getStringAttribute("money_receiver", null);
                    if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                        String msg = String.format(getResources().getString(R.string.money_msg_someone_take_money), EaseUserUtils.getUserInfo(receiver));
                        return msg + packet_msg;
                    } else {
                        if (sender.equals(receiver)) {
                            packet_msg = getResources().getString(R.string.money_msg_take_money);
                        } else {
                            String msg = String.format(getResources().getString(R.string.money_msg_take_someone_money), EaseUserUtils.getUserInfo(sender));
                            packet_msg = msg;
                        }
                        return packet_msg + "红包";
                    }
                } else {
                    // Every message without the red-packet flag returns null, whether or not it
                    // carries the chehui flag.
                    if (lastMessage.getBooleanAttribute("chehui", false)) {
                        return null;
                    }
                }
                return null;
            }
        });
        // The base setup runs again here, after the click listener and the helper have been
        // installed.
        super.setUpView();
    }

    @Override
    protected void onConnectionConnected() {
        // When the connection returns, the error row is hidden and the list is reloaded.
        errorItemContainer.setVisibility(View.GONE);
        refresh();
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // 判断是否有网络，且列表为空
        if (!NetWorkUtils.isConnectedByState(MyApplication.context) && CommonUtil.isEmpty(loadConversationList())) {
            errorItemContainer.setVisibility(View.VISIBLE);
        } else {
            errorItemContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        // Every row gets the same delete menu from em_delete_message.
        getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // In the Hyphenate SDK this flag decides whether deleteConversation also removes the
        // stored messages. delete_message sets it to true, while delete_conversation, or any other
        // item, leaves it false.
        boolean deleteMessage = false;
        if (item.getItemId() == R.id.delete_message) {
            deleteMessage = true;

        } else if (item.getItemId() == R.id.delete_conversation) {
            deleteMessage = false;

        }
        // The row position comes from AdapterContextMenuInfo, which the list view supplies because
        // it was registered for context menus.
        EaseEMConversation tobeDeleteCons = conversationListView.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
        if (tobeDeleteCons == null) {
            return true;
        }
        // A failure in either deletion is printed and ignored, and the list is still refreshed
        // afterwards.
        try {
            // 删除此会话
            EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.getEMConversation().conversationId(), deleteMessage);
            // Removes the invite records stored under the same conversation id.
            InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
            inviteMessgeDao.deleteMessage(tobeDeleteCons.getEMConversation().conversationId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        refresh();


        return true;
    }

    public void httpGroupMemberData(final EaseEMConversation conversation) {
        // A new dialog replaces the field on each call, and the callbacks below dismiss it.
        mMProgressDialog = new MProgressDialog(getActivity(), true);
        mMProgressDialog.show();   //显示进度对话框
        GroupMemberParams groupMessageParams = new GroupMemberParams();
        // The group id is sent as a string inside the serialized params object.
        groupMessageParams.setEasemob_groupid(conversation.getEMConversation().conversationId() + "");
        // POSTs to the server path with a bearer token taken from the stored "app_id" preference;
        // the params object goes in the "data" field.
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3408/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", groupMessageParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        mMProgressDialog.dismiss();
                        ToastMessage.showToast(getActivity(), "网络异常");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonData = new JSONObject(response);
                            String status = jsonData.getString("status");
                            // Only status "100000" counts as success; any other status dismisses
                            // the dialog and shows the failure toast.
                            if (status.equals("100000")) {
                                // The full response is parsed into GroupMemberEntity, and the size
                                // of its data list becomes total_member_count.
                                GroupMemberEntity groupMessageEntity = new Gson().fromJson(response, GroupMemberEntity.class);
                                mMProgressDialog.dismiss();
                                // The fragment may have been detached by the time the response
                                // arrives; the dialog is already dismissed, so the method returns
                                // without saving or navigating.
                                if (getActivity() == null) {
                                    return;
                                }
                                // Stores the group id and the raw response under the keys
                                // easemob_groupid and mGroupMemberEntity before the chat opens.
                                PreferencesUtils.putString(getActivity(), "easemob_groupid", conversation.getEMConversation().conversationId() + "");
                                PreferencesUtils.putString(getActivity(), "mGroupMemberEntity", response);

                                Intent intent = new Intent(getActivity(), ChatActivity.class);
                                // chatType 2 is set only on this group path; the one-to-one path
                                // sets no chatType.
                                intent.putExtra("chatType", 2);
                                intent.putExtra("userid", conversation.getEMConversation().conversationId());
                                intent.putExtra("unreadCount", conversation.getEMConversation().getUnreadMsgCount());
                                intent.putExtra("total_member_count", groupMessageEntity.getData().size());
                                intent.putExtra("groupname", "" + conversation.getUsername());
                                startActivity(intent);

                            } else {
                                mMProgressDialog.dismiss();
                                To.toast("获取圈子成员失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mMProgressDialog.dismiss();
                            To.toast("获取圈子成员失败");
                        }


                    }
                });
    }

}
