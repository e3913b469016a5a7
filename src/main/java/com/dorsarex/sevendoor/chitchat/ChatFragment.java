/*
 * Chat screen built on the chat SDK's base chat fragment, adding the app's own message kinds, red
 * packets, recall handling and navigation from message taps. Incoming messages arrive through
 * onMessageReceived and onCmdMessageReceived, which refresh the list, raise notifications, and
 * turn recall or member-exit commands into local placeholder messages. CustomChatRowProvider maps
 * each text message's extension attributes to a row type number and a row view. Taps on a bubble
 * are routed by those same attributes to detail screens, to server lookups (red packet status,
 * circle membership, broker profile) or to an external app. Results from pickers, the context menu
 * and the red packet screen come back through onActivityResult, keyed by the REQUEST_CODE
 * constants, and EventBus registration follows the view's lifetime.
 */
package com.dorsarex.sevendoor.chitchat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.chatrow.ChatRowDraftAck;
import com.dorsarex.sevendoor.chitchat.chatrow.ChatRowGroupAddMemberAck;
import com.dorsarex.sevendoor.chitchat.chatrow.ChatRowGroupChangeAck;
import com.dorsarex.sevendoor.chitchat.chatrow.ChatRowInvite;
import com.dorsarex.sevendoor.chitchat.chatrow.ChatRowNews;
import com.dorsarex.sevendoor.chitchat.chatrow.ChatrowNearByRed;
import com.dorsarex.sevendoor.chitchat.chatrow.ChatrowOneSystem;
import com.dorsarex.sevendoor.chitchat.chatrow.ChatrowShare;
import com.dorsarex.sevendoor.chitchat.chatrow.ChatrowSystem;
import com.dorsarex.sevendoor.chitchat.chatrow.ChatrowSystemAdvert;
import com.dorsarex.sevendoor.chitchat.chatrow.ChatrowZhuangXiu;
import com.dorsarex.sevendoor.chitchat.chatrow.CompanyStatus;
import com.dorsarex.sevendoor.chitchat.chatrow.TitleAndDes;
import com.dorsarex.sevendoor.chitchat.domain.EmojiconExampleGroupData;
import com.dorsarex.sevendoor.chitchat.domain.EmojiconExampleXiaoqiGroupData;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.chitchat.redpacket.ChatRedOverPacket;
import com.dorsarex.sevendoor.chitchat.redpacket.ChatRowQuitAck;
import com.dorsarex.sevendoor.chitchat.redpacket.ChatRowRedPacket;
import com.dorsarex.sevendoor.chitchat.redpacket.ChatRowRedPacketAck;
import com.dorsarex.sevendoor.chitchat.redpacket.ChatRowRemoveAck;
import com.dorsarex.sevendoor.chitchat.redpacket.CheckLuckyActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.LookCompanyRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.LookMyRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.LookOtherRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.LookOutRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.MyHelpH5Activity;
import com.dorsarex.sevendoor.chitchat.redpacket.MyPlayH5Activity;
import com.dorsarex.sevendoor.chitchat.redpacket.RedPacketUtil;
import com.dorsarex.sevendoor.chitchat.redpacket.RedpackageDetail;
import com.dorsarex.sevendoor.chitchat.redpacket.SingleOwerSendActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.CompanyRedEntity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.GroupNoReviceEntity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SingeOwerNotReviceEntity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SingeOwerOutDataEntity;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SingeOwerSendParams;
import com.dorsarex.sevendoor.chitchat.redpacket.base.SingeOwerYiReviceEntity;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.PopNearbyRedPacket;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.PopNearbyRedPacketPastDue;
import com.dorsarex.sevendoor.chitchat.ui.VideoCallActivity;
import com.dorsarex.sevendoor.chitchat.ui.VoiceCallActivity;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.HXBrokerParams;
import com.dorsarex.sevendoor.commonality.base.HuanxinbrokerEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.decorate.activity.HomeDetailsActivity;
import com.dorsarex.sevendoor.finance.home.FClientDetailsActivity;
import com.dorsarex.sevendoor.findnew.activity.ActivityBaomingListActivity;
import com.dorsarex.sevendoor.findnew.activity.FindClientInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindNewActivityInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindNewTalentInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindRecruitInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindTwoHouseInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindnewTenemrntInfoActivity;
import com.dorsarex.sevendoor.findnew.activity.OneDoorCustomerActivity;
import com.dorsarex.sevendoor.group.activity.GroupActInfoActivity;
import com.dorsarex.sevendoor.group.activity.GroupInfoOtherActivity;
import com.dorsarex.sevendoor.group.activity.GroupRemindActivity;
import com.dorsarex.sevendoor.group.activity.MyGroupInfoActivity;
import com.dorsarex.sevendoor.home.ShareAwardsActivity;
import com.dorsarex.sevendoor.home.advert.activity.AdvertHomeActivity;
import com.dorsarex.sevendoor.home.quanzi.QuanziInFoNoParams;
import com.dorsarex.sevendoor.home.tuijian.ZhuangxiuDetailsInfoActivity;
import com.dorsarex.sevendoor.houses.activity.FloorPanParameterActivity;
import com.dorsarex.sevendoor.houses.activity.IntentionBrokerActivity;
import com.dorsarex.sevendoor.houses.activity.IntentionClientActivity;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.activity.Certifi_CompanyActivity;
import com.dorsarex.sevendoor.myself.activity.Certifi_VipActivity;
import com.dorsarex.sevendoor.myself.activity.HeadPhotosActivity;
import com.dorsarex.sevendoor.myself.activity.SeeCustomerDetailActivity;
import com.dorsarex.sevendoor.myself.mine.KeHuActivity;
import com.dorsarex.sevendoor.myself.mytask.TaskActivity;
import com.dorsarex.sevendoor.myself.mytask.activity.ClientDetailedActivity;
import com.dorsarex.sevendoor.publish.callback.impl.MessageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.MessagePresenterImpl;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.wheadline.activity.DetailedActivity;
import com.dorsarex.sevendoor.wheadline.util.JudgeIsDeleteUtils;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.PathUtil;
import com.lidroid.xutils.DbUtils;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * chat fragment, use {@link EaseChatFragment}
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper,EMMessageListener{
    
    /**
     * Extend-menu item ids, compared only in onExtendMenuItemClick. Request codes are compared
     * only in onActivityResult, so the two sets can reuse numbers such as 11 and 12 without
     * clashing.
     */
    private static final int ITEM_VIDEO = 11;
    private static final int ITEM_FILE = 12;
    private static final int ITEM_RED_PACKET = 16;
    /**
     * Request code passed when onEnterToChatDetails opens the group detail screen. The request
     * codes 11 to 17 used for startActivityForResult are all distinct, and onActivityResult
     * depends on that to tell one screen's result from another.
     */
    private static final int REQUEST_CODE_GROUP_DETAIL = 13;
    private static final int ITEM_VOICE_CALL = 13;
    private static final int ITEM_VIDEO_CALL = 14;
    
    /**
     * Request codes for the video picker and the file picker; both results are read only in the
     * RESULT_OK branch of onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_VIDEO = 11;
    private static final int REQUEST_CODE_SELECT_FILE = 12;
    int type;
    /**
     * Set to true in setUpView only for a single chat whose peer id is a key in the robot list;
     * onSetMessageAttributes then tags each outgoing message with it.
     */
    private boolean isRobot;
    private JudgeIsDeleteUtils openDetailed;
    /**
     * Blocking dialog shown by onAvatarClick and by taps on shared-group messages; it is dismissed
     * only in the HTTP onResponse callbacks of httpBroker and httpgroupInfo.
     */
    private ProgressDialog pd;
    /**
     * Request code for ContextMenuActivity; the result code it returns picks copy, delete, forward
     * or recall in onActivityResult.
     */
    private static final int REQUEST_CODE_CONTEXT_MENU = 14;
    /**
     * Request code for the member picker that opens when '@' is typed in a group chat; the chosen
     * username comes back in the "username" extra.
     */
    private static final int REQUEST_CODE_SELECT_AT_USER = 15;
    /**
     * Request code for the red packet sending screen; its result is accepted both with RESULT_OK
     * and with the custom result code 16.
     */
    private static final int REQUEST_CODE_SEND_MONEY = 16;
    /* 跳转抢红包回调*/
    private static final int REQUEST_CODE_ANSWER = 17;
    /**
     * Local database handle, created again inside httpBroker each time a broker lookup succeeds.
     */
    DbUtils dbUtils;
    TextView delete;
    /**
     * Parsed red packet replies. The status lookups overwrite these fields on every reply, and
     * mSingeOwerOutDataEntity is shared by the single-chat and group lookups.
     */
    SingeOwerNotReviceEntity mSingeOwerNotReviceEntity;
    SingeOwerYiReviceEntity mSingeOwerYiReviceEntity;
    SingeOwerOutDataEntity mSingeOwerOutDataEntity;
    /**
     * Created in setUpView. The three red packet lookups show it before sending the request and
     * dismiss it in both onError and onResponse, so it never outlives a request.
     */
    MProgressDialog mMProgressDialog;
    PopupWindow poploction;
    /**
     * Last broker profile parsed by httpBroker; its data supplies the avatar, nickname, level and
     * broker_uid used there.
     */
    HuanxinbrokerEntity mHuanxinbrokerEntity;
    /**
     * Row type numbers returned by CustomChatRowProvider.getCustomChatRowType. Each must be
     * distinct and no greater than the 53 reported by getCustomChatRowTypeCount. Most come in a
     * received/sent pair, and the provider chooses between the two by the message's direct()
     * value.
     */
    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 1;
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 2;
    /**
     * 视频通话
     */
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 3;
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;

    /**
     * 自定义的消息类型
     */
    private static final int MESSAGE_TYPE_RECV_MONEY = 5; // 收到的红包
    /**
     * The red packet, receipt, recall, quit, system, share, news and find pairs below all follow
     * the same received/sent split. The odd number is the received form and the even number the
     * sent form, except for find, where 19 is received and 20 is sent.
     */
    private static final int MESSAGE_TYPE_SEND_MONEY = 6; // 发出的红包
    private static final int MESSAGE_TYPE_SEND_LUCKY = 7; // 发出的红包回执
    private static final int MESSAGE_TYPE_RECV_LUCKY = 8; // 接收到的红包回执
    private static final int MESSAGE_TYPE_SEND_CHEHUI = 9; // 发出的撤回
    private static final int MESSAGE_TYPE_RECV_CHEHUI = 10; // 收到的撤回
    private static final int MESSAGE_TYPE_SEND_QUIT = 11; // 发出的退出
    private static final int MESSAGE_TYPE_RECV_QUIT = 12; // 收到的退出
    private static final int MESSAGE_TYPE_SEND_SYSTEM = 13; // 发出的系统消息
    private static final int MESSAGE_TYPE_RECV_SYSTEM = 14; // 收到的系统消息
    private static final int MESSAGE_TYPE_SEND_SHARE = 15; // 发出的分享群
    private static final int MESSAGE_TYPE_RECV_SHARE = 16; // 收到的分享群
    private static final int MESSAGE_TYPE_SEND_NEWS = 17; // 发出的新头条
    private static final int MESSAGE_TYPE_RECV_NEWS = 18; // 收到的新头条
    private static final int MESSAGE_TYPE_RECV_FIND = 19; // 收到的找房源
    private static final int MESSAGE_TYPE_SEND_FIND = 20; // 发出的找房源
    private static final int MESSAGE_TYPE_RECV_SPECIAL = 21;
    private static final int MESSAGE_TYPE_SEND_SPECIAL = 22;
    private static final int MESSAGE_TYPE_RECV_SPECIAL_CIRCLE = 23; // 收到的圈子操作
    private static final int MESSAGE_TYPE_SEND_SPECIAL_CIRCLE = 24; // 发出的圈子操作
    private static final int MESSAGE_TYPE_RECV_SPECIAL_CIRCLE_CHANGE = 25; // 收到的圈主修改
    private static final int MESSAGE_TYPE_SEND_SPECIAL_CIRCLE_CHANGE = 26; // 发出的圈主修改
    private static final int MESSAGE_TYPE_RECV_DRAFT= 27;
    private static final int MESSAGE_TYPE_SEND_DRAFT= 28;
    private static final int MESSAGE_TYPE_RECV_COMPANY_INVITE=29;
    private static final int MESSAGE_TYPE_SEND_COMPANY_INVITE=30;
    private static final int MESSAGE_TYPE_RECV_COMPANY_AUDIT=31;
    private static final int MESSAGE_TYPE_SEND_COMPANY_AUDIT=32;
    private static final int MESSAGE_TYPE_RECV_TITLE_AND_DES=33;
    private static final int MESSAGE_TYPE_SEND_TITLE_AND_DES=34;

    /**
     * The advert, invite, review, confirm, stream and author pairs continue the numbering. The
     * nearby red packet pair uses 50 and 51, placed out of sequence, so the highest value is 53
     * (MESSAGE_TYPE_SEND_OVERDUE).
     */
    private static final int MESSAGE_TYPE_RECV_ADVERT=35;
    private static final int MESSAGE_TYPE_SEND_ADVERT=36;
    private static final int MESSAGE_TYPE_RECV_INVITE=37;
    private static final int MESSAGE_TYPE_SEND_INVITE=38;
    private static final int MESSAGE_TYPE_RECV_NEWARRED=50;
    private static final int MESSAGE_TYPE_SEND_NEWARRED=51;
    private static final int MESSAGE_TYPE_RECV_REVIEW=39;
    private static final int MESSAGE_TYPE_SEND_REVIEW=40;
    private static final int MESSAGE_TYPE_RECV_CONFIRM=41;
    private static final int MESSAGE_TYPE_SEND_CONFIRM=42;
    private static final int MESSAGE_TYPE_RECV_STREAM=43;
    private static final int MESSAGE_TYPE_SEND_STREAM=44;
    private static final int MESSAGE_TYPE_RECV_AUTHOR=45;
    private static final int MESSAGE_TYPE_SEND_AUTHOR=46;
    /**
     * A single type for both directions, because getCustomChatRowType returns it without looking
     * at direct().
     */
    private static final int MESSAGE_TYPE_RECALL = 47; // 撤回消息的type
    private static final int MESSAGE_TYPE_RECV_FINANCE_COMPANY_INVITE=48;
    private static final int MESSAGE_TYPE_SEND_FINANCE_COMPANY_INVITE=49;
    private static final int MESSAGE_TYPE_RECV_OVERDUE=52;
    private static final int MESSAGE_TYPE_SEND_OVERDUE=53;
    /**
     * Result codes that ContextMenuActivity reports back under REQUEST_CODE_CONTEXT_MENU.
     * onActivityResult also treats the literal result code 4 as recall.
     */
    public static final int RESULT_CODE_COPY = 1;
    public static final int RESULT_CODE_DELETE = 2;
    public static final int RESULT_CODE_FORWARD = 3;
    EMMessage message;
    /**
     * Registers on the greenrobot default bus and unregisters in onDestroyView, so the subscriber
     * methods below only run while the view exists. greenrobot EventBus throws if the same
     * subscriber is registered twice, so these two calls must stay paired.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);         //注册eventbus
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);       //取消注册eventbus
        super.onDestroyView();
    }

    /**
     * Receives any Bitmap posted to the default bus, on the main thread, and redraws the list so
     * rows can show the image. The null check covers a post that arrives while messageList is
     * still null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBitmaoDownload(Bitmap bitmap){ //收到图片后刷新
        if (messageList!=null){
            messageList.refresh();
        }
    }

    /**
     * Receives any List<EMMessage> posted to the default bus, including the batch
     * onMessageReceived posts, and scrolls to the newest row only when the list is non-empty. The
     * parameter shadows the messageList field, which is why the field is reached through this.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listenMessage(List<EMMessage> messageList) {

        if (this.messageList!=null){
            if (messageList.size() > 0) {
                this.messageList.refreshSelectLast();
            }
        }

    }

    View view;

    /**
     * The progress dialog, the helper listener and the robot flag are set before
     * super.setUpView(), so the helper is already registered during that call. The title bar,
     * emoji menu and group setup come after it.
     */
    @Override
    protected void setUpView() {
        mMProgressDialog = new MProgressDialog(getActivity(), true);
        setChatFragmentListener(this);
        // Here chatType 1 is the single-chat case. The robot list may be null, and only an id
        // present as a key marks the chat as a robot chat.
        if (chatType == 1) {
            Map<String, RobotUser> robotMap = DemoHelper.getInstance().getRobotList();
            if(robotMap!=null && robotMap.containsKey(toChatUsername)){
                isRobot = true;
            }
        }
        super.setUpView();


        // Back button. The first branch removes the activity from the application's list, posts a
        // finish event on the org.simple EventBus (a separate bus from the greenrobot one
        // registered in onCreateView), and starts MainActivity before finishing. The other branch
        // only finishes the activity.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("goMessageList".equals(type)) {
                    MyApplication.removeActivity(getActivity());
                    org.simple.eventbus.EventBus.getDefault().post("finishCreatGroup", "finishCreatGroup");
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    getActivity().finish();
                }
            }
        });


        ((EaseEmojiconMenu)inputMenu.getEmojiconMenu()).addEmojiconGroup(EmojiconExampleXiaoqiGroupData.getData());
        ((EaseEmojiconMenu)inputMenu.getEmojiconMenu()).addEmojiconGroup(EmojiconExampleGroupData.getData());

        // Group chat setup: a watcher on the input text launches the member picker, and the group
        // is fetched from the server when it is not known locally.
        if (chatType == 2) {
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The picker opens only when exactly one character was inserted and that
                    // character is '@'. Typing "@" triggers it, but pasting "a@" (count 2) or
                    // deleting text (count 0) does not.
                    if (count == 1 && "@".equals(String.valueOf(s.charAt(start)))) {
                        startActivityForResult(new Intent(getActivity(), GroupRemindActivity.class).putExtra("easemob_groupid", toChatUsername), REQUEST_CODE_SELECT_AT_USER);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // getGroup returns null for a group that is not cached. A cached group reporting zero
            // members is also refetched. The server fetch runs on a new thread that nothing waits
            // for, and a HyphenateException there is only printed.
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            if (group == null || group.getMemberCount() <= 0) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EMClient.getInstance().groupManager().getGroupFromServer(toChatUsername);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
        // The "admin" conversation hides the right side of the title bar. INVISIBLE keeps the
        // space that view takes in the layout.
        if (TextUtils.equals(toChatUsername, "admin")) {
            titleBar.getRightLayout().setVisibility(View.INVISIBLE);
        }

    }
    
    /**
     * Adds nothing beyond the base class's extend-menu items.
     */
    @Override
    protected void registerExtendMenuItem(){
        super.registerExtendMenuItem();
    }


    /**
     * Works in two independent passes. The first handles the context-menu result for
     * REQUEST_CODE_CONTEXT_MENU. The second is a switch on requestCode, run only for RESULT_OK or
     * the custom result code 16. The context-menu request has no case in the second switch, so no
     * result is handled twice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONTEXT_MENU) {
            switch (resultCode) {
                // Copy casts contextMenuMessage's body to EMTextMessageBody, so it expects a text
                // message.
                case RESULT_CODE_COPY: // 复制消息
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage()));
                    break;
                // Delete removes the message from the local conversation only, then redraws the
                // list.
                case RESULT_CODE_DELETE: // 删除消息
                    conversation.removeMessage(contextMenuMessage.getMsgId());
                    messageList.refresh();
                    break;
                // For a file message, the forward id is added only when a local path exists. A
                // missing file shows a toast asking the user to download it first, but the forward
                // screen still opens.
                case RESULT_CODE_FORWARD:
                    Intent intent = new Intent(getActivity(), ForwardMessageActivity.class);
                    if(contextMenuMessage.getType() == EMMessage.Type.FILE) {//是文件
                        String filePath = ((EMFileMessageBody) contextMenuMessage.getBody()).getLocalUrl();
                        if (filePath != null) {
                            File file = new File(filePath);
                            if (!file.exists()) {
                                Toast.makeText(getActivity(), "请先点击下载文件", Toast.LENGTH_LONG).show();
                            }
                            intent.putExtra("forward_msg_id", contextMenuMessage.getMsgId());
                        }
                    }else{
                        intent.putExtra("forward_msg_id", contextMenuMessage.getMsgId());
                    }
                    startActivity(intent);
                break;
                // Recall. A local text message flagged message_recall takes the original's place,
                // so CustomChatRowProvider draws it with ChatRowRemoveAck. recallMessage runs
                // before saveMessage, so when the recall throws, no placeholder is saved and the
                // exception text is toasted on the UI thread.
                case 4://撤回
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The message is created with a blank body, and addBody then gives
                                // it the msg_recall_by_self string.
                                EMMessage message = EMMessage.createTxtSendMessage(" ", contextMenuMessage.getTo());
                                EMTextMessageBody txtBody = new EMTextMessageBody(getResources().getString(R.string.msg_recall_by_self));
                                message.addBody(txtBody);
                                // Both the server time and the local time copy the original's
                                // timestamp, so the placeholder sorts where the recalled message
                                // was.
                                message.setMsgTime(contextMenuMessage.getMsgTime());
                                message.setLocalTime(contextMenuMessage.getMsgTime());
                                message.setAttribute("message_recall", true);
                                // Marked SUCCESS because the placeholder is only saved locally and
                                // never sent.
                                message.setStatus(EMMessage.Status.SUCCESS);
                                EMClient.getInstance().chatManager().recallMessage(contextMenuMessage);
                                EMClient.getInstance().chatManager().saveMessage(message);
                                messageList.refresh();
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }).start();
                    // This runs on the calling thread as soon as the worker thread starts, without
                    // waiting for the recall result.
                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                    break;

                default:
                    break;
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Reads the duration and path from the picker's "dur" and "path" extras. It writes
                // a JPEG thumbnail at quality 100 to a new file in the image directory, named
                // "thvideo" plus the current time in milliseconds, then sends the video with that
                // thumbnail. Any exception, including a thumbnail that could not be created, is
                // printed and nothing is sent.
                case REQUEST_CODE_SELECT_VIDEO: // 发送选中的视频
                    if (data != null) {
                        int duration = data.getIntExtra("dur", 0);
                        String videoPath = data.getStringExtra("path");
                        File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                        try {
                            FileOutputStream fos = new FileOutputStream(file);
                            try {
                                Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                                ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            } finally {
                                // Closing in finally releases the stream even when compress
                                // throws, before the outer catch sees the exception.
                                fos.close();
                            }
                            sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // A null Intent or a null Uri skips sending; otherwise sendFileByUri takes the
                // picked Uri.
                case REQUEST_CODE_SELECT_FILE: // 发送选中的文件
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            sendFileByUri(uri);
                        }
                    }
                    break;

                // Adds the member chosen in GroupRemindActivity to the input box.
                case REQUEST_CODE_SELECT_AT_USER:
                    if (data != null) {
                        String username = data.getStringExtra("username");
                        inputAtUsername(username, false);
                    }
                    break;
                // Builds the red packet message from the sending screen's result data, addressed
                // to this conversation, and sends it.
                case REQUEST_CODE_SEND_MONEY:
                    if (data!=null){
                        sendMessage(RedPacketUtil.createRPMessage(getActivity(), data, toChatUsername));
                    }
                    break;
                // After the grab screen returns, a red-packet message has its status queried
                // again: through the single-chat lookup when chatType is 1, and through the group
                // lookup otherwise. The new status then decides what opens next. A message without
                // is_redpacket is ignored.
                case REQUEST_CODE_ANSWER://跳转抢红包回调
                    if (contextMenuMessage.getBooleanAttribute("is_redpacket",false)) {
                        if (chatType==1){
                            singeOtherSendInfoHttp(contextMenuMessage.getStringAttribute("s_red_packet_id",null),contextMenuMessage);
                        }else{
                            groupOtherSendInfoHttp(contextMenuMessage.getStringAttribute("s_red_packet_id",null),contextMenuMessage);
                        }
                    }
                    break;
            }
        } else if (resultCode == 16) {
            switch (requestCode) {
                case REQUEST_CODE_SEND_MONEY:
                    if (data!= null) {
                        sendMessage(RedPacketUtil.createRPMessage(getActivity(), data, toChatUsername));
                    }
                    break;
                case REQUEST_CODE_ANSWER://跳转抢红包回调
                    if (contextMenuMessage.getBooleanAttribute("is_redpacket",false)) {
                        if (chatType==1){
                            singeOtherSendInfoHttp(contextMenuMessage.getStringAttribute("s_red_packet_id",null),contextMenuMessage);
                        }else{
                            groupOtherSendInfoHttp(contextMenuMessage.getStringAttribute("s_red_packet_id",null),contextMenuMessage);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Besides tagging robot chats, this handles a fragment opened with a "title" argument. In that
     * case the message also gets title, desc and image and is passed to sendMessage from here.
     * getArguments() must be non-null when this runs.
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {
        if(isRobot){
            //设置消息extension
            message.setAttribute("em_robot_message", isRobot);
        }
        //通过arguments传入的参数
        String title = getArguments().getString("title");
        String desc = getArguments().getString("desc");
        String img = getArguments().getString("image");
        if(title!=null){
            message.setAttribute("title", title);
            message.setAttribute("desc", desc);
            message.setAttribute("image", img);
            sendMessage(message);
        }
    }

    /**
     * Each call returns a new CustomChatRowProvider; the provider keeps no state of its own.
     */
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {        
        return new CustomChatRowProvider();
    }

    /**
     * Only group chats (chatType 2) open details. The group id is passed as groupId along with
     * circle_id.
     */
    @Override
    public void onEnterToChatDetails() {
        if (chatType == 2) {
            startActivityForResult(new Intent(getActivity(), MyGroupInfoActivity.class)
                    .putExtra("groupId", toChatUsername).putExtra("group", "group").putExtra("circle_id", circle_id), REQUEST_CODE_GROUP_DETAIL);
        }
    }

    /**
     * The tapped username is sent to httpBroker as a mobile number. The dialog is cancelable and
     * only a server response dismisses it, so after a network error it stays until the user
     * cancels it.
     */
    @Override
    public void onAvatarClick(String username) {
        pd=ProgressDialog.show(getContext(),null,"请稍候...");
        pd.setCancelable(true);
        httpBroker(username);
    }

    /**
     * Long press on an avatar inserts that user's name into the input box.
     */
    @Override
    public void onAvatarLongClick(String username) {
        //头像长按时
        inputAtUsername(username);
    }

    /**
     * Red packets are handled first and are the only case that returns true. Every other path ends
     * at return false. The remaining routing depends on the sender ("admin" or "task") and then on
     * the sd_chat_type, type and system_type attributes. In each chain, the first matching branch
     * wins.
     */
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        Log.d("onMessageBubbleClick:",message.ext().toString()+"");
        if (message.getBooleanAttribute("is_redpacket",false)){
            //红包被点击
            if (chatType==1&&message.getFrom().equals(EMClient.getInstance().getCurrentUser())){      //自己发的
                Intent mIntent=new Intent(getActivity(),SingleOwerSendActivity.class);
                mIntent.putExtra("message",message);
                startActivity(mIntent);
            }else if (chatType==1){   //别人发的
                if (!message.getStringAttribute("s_type",null).equals("system")){     //非官方红包
                    singeOtherSendInfoHttp(message.getStringAttribute("s_red_packet_id",null),message);
                }else{     //官方红包
                    CompanyRedInfoHttp(message.getStringAttribute("s_red_packet_id",null),message);
                }
            }else{ //群红包
                groupOtherSendInfoHttp(message.getStringAttribute("s_red_packet_id",null),message);
            }
            return true;
        }else {
            // Messages from "admin" are dispatched on sd_chat_type. Inside the system kind, each
            // branch calls equals on the system_type value, so those messages are expected to
            // carry system_type.
            if (message.getFrom().equals("admin")) {
                //针对admin这个消息的点击处理
                if ("sd_chat_type_system".equals(message.getStringAttribute("sd_chat_type", null))) {
                    if (message.getStringAttribute("system_type", null).equals("business_card_verify_no_pass")) {//名片不通过
                        Intent mIntent = new Intent(getActivity(), Certifi_CompanyActivity.class);
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("news")) {
                        Intent mIntent = new Intent(getActivity(), FloorPanParameterActivity.class);
                        // Because s is the empty string, the condition reduces to url being empty.
                        // In that case the raw value in the ext map is turned into text; for
                        // example, an Integer 42 becomes "42".
                        String url = message.getStringAttribute("system_id", null);
                        String s = "";
                        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(s)) {
                            Map<String, Object> map = message.ext();
                            if (map != null) {
                                Object obj_url = map.get("system_id");
                                if (obj_url != null) {
                                    url = obj_url + "";
                                }
                            }
                        }
                        mIntent.putExtra("info_url", url);
                        mIntent.putExtra("type", "SystemMessageFragmen");
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("house")) {
                        //公盘
                        Intent mIntent = new Intent(getActivity(), PanXiangqingInfo.class);
                        String url = message.getStringAttribute("system_id", null);
                        // The same fallback is used by the branches that follow. When system_id
                        // reads as empty, the raw ext value is concatenated with "", so 42 gives
                        // "42" and a missing key gives "null". Spaces are then stripped, turning
                        // "12 3" into "123".
                        if (TextUtils.isEmpty(url)) {
                            url = message.ext().get("system_id") + "";
                        }
                        mIntent.putExtra("id", url.replace(" ", ""));
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("friend")) {             //人脉模版
                        Intent mIntent = new Intent(getContext(), BrokerDetialActivity.class);
                        String url = message.getStringAttribute("system_id", null);
                        if (TextUtils.isEmpty(url)) {
                            url = message.ext().get("system_id") + "";
                        }
                        mIntent.putExtra("broker_uid", url.replace(" ", ""));
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("activity")) {          //活动
                        // Activity ids go through deleteText, which opens the detail screen only
                        // after the server query succeeds.
                        String url = message.getStringAttribute("system_id", null);
                        if (TextUtils.isEmpty(url)) {
                            url = message.ext().get("system_id") + "";
                        }
                        // 先查询详情
                        deleteText(url);
                    } else if (message.getStringAttribute("system_type", null).equals("publish_activity_apply")) { //发布活动报名
                        Intent mIntent = new Intent(getActivity(), ActivityBaomingListActivity.class);
                        String url = message.getStringAttribute("system_id", null);
                        if (TextUtils.isEmpty(url)) {
                            url = message.ext().get("system_id") + "";
                        }
                        mIntent.putExtra("id", url);
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("activity_apply")) {            //活动报名成功
                        Intent mIntent = new Intent(getActivity(), FindNewActivityInfoDataActivity.class);
                        String url = message.getStringAttribute("system_id", null);
                        if (TextUtils.isEmpty(url)) {
                            url = message.ext().get("system_id") + "";
                        }
                        mIntent.putExtra("id", url);
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("buyer")) {
                        // Opens client detail with obj_type "buyer". Task messages further down
                        // use the same screen and extras.
                        Intent mIntent = new Intent(getActivity(), ClientDetailedActivity.class);
                        String url = message.getStringAttribute("system_id", null);
                        if (TextUtils.isEmpty(url)) {
                            url = message.ext().get("system_id") + "";
                        }
                        mIntent.putExtra("obj_type", "buyer");
                        mIntent.putExtra("buyer_uid", url);
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("finance_customer")) {
                        Intent mIntent = new Intent(getActivity(), FClientDetailsActivity.class);
                        String url = message.getStringAttribute("system_id", null);
                        if (TextUtils.isEmpty(url)) {
                            url = message.ext().get("system_id") + "";
                        }
                        mIntent.putExtra("uid", url);
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("broker_buyer")) {
                        Intent mIntent = new Intent(getActivity(), KeHuActivity.class);
                        String url = message.getStringAttribute("system_id", null);
                        if (TextUtils.isEmpty(url)) {
                            url = message.ext().get("system_id") + "";
                        }
                        mIntent.putExtra("uid", url);
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("decoration_buyer")) {
                        // Decoration buyers open the home details screen, with the id stripped of
                        // spaces and passed as uid.
                        Intent mIntent = new Intent(getActivity(), HomeDetailsActivity.class);
                        mIntent.putExtra("obj_type", "decoration_buyer");
                        String url = message.getStringAttribute("system_id", null);
                        if (TextUtils.isEmpty(url)) {
                            url = message.ext().get("system_id") + "";
                        }
                        mIntent.putExtra("uid", url.replace(" ", ""));
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("building_share_detail")) {          //分享
                        // The share-detail and map kinds all open ShareAwardsActivity with
                        // obj_type "message". share_content is "floor" for building and map_house,
                        // and "fit" for deco and map_deco. The map kinds also pass mapType and the
                        // map_id attribute.
                        Intent mIntent = new Intent(getActivity(), ShareAwardsActivity.class);
                        mIntent.putExtra("share_content", "floor");
                        mIntent.putExtra("obj_type", "message");
                        String url = message.getStringAttribute("system_id", null);
                        if (TextUtils.isEmpty(url)) {
                            url = message.ext().get("system_id") + "";
                        }
                        mIntent.putExtra("share_id", url.replace(" ", ""));
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("deco_share_detail")) {          //分享
                        Intent mIntent = new Intent(getActivity(), ShareAwardsActivity.class);
                        mIntent.putExtra("share_content", "fit");
                        mIntent.putExtra("obj_type", "message");
                        String url = message.getStringAttribute("system_id", null);
                        if (TextUtils.isEmpty(url)) {
                            url = message.ext().get("system_id") + "";
                        }
                        mIntent.putExtra("share_id", url.replace(" ", ""));
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("map_house")) {
                        Intent mIntent = new Intent(getActivity(), ShareAwardsActivity.class);
                        mIntent.putExtra("share_content", "floor");
                        mIntent.putExtra("obj_type", "message");
                        mIntent.putExtra("mapType", "map_house");
                        String mapid = message.getStringAttribute("map_id", null);
                        mIntent.putExtra("map_id", mapid);
                        String url = message.getStringAttribute("system_id", null);
                        if (TextUtils.isEmpty(url)) {
                            url = message.ext().get("system_id") + "";
                        }
                        mIntent.putExtra("share_id", url.replace(" ", ""));
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("map_deco")) {
                        Intent mIntent = new Intent(getActivity(), ShareAwardsActivity.class);
                        mIntent.putExtra("share_content", "fit");
                        mIntent.putExtra("obj_type", "message");
                        mIntent.putExtra("mapType", "map_deco");
                        String mapid = message.getStringAttribute("map_id", null);
                        mIntent.putExtra("map_id", mapid);
                        String url = message.getStringAttribute("system_id", null);
                        if (TextUtils.isEmpty(url)) {
                            url = message.ext().get("system_id") + "";
                        }
                        mIntent.putExtra("share_id", url.replace(" ", ""));
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("business_card_verify_pass") || message.getStringAttribute("system_type", null).equals("finance_broker_pass")) {
                        Intent mIntent = new Intent(getActivity(), FloorPanParameterActivity.class);
                        String url = message.getStringAttribute("system_id", null);
                        if (TextUtils.isEmpty(url)) {
                            url = message.ext().get("system_id") + "";
                        }
                        mIntent.putExtra("info_url", url);
                        mIntent.putExtra("type", "SystemMessageFragmen");
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("release_circle_activity")) {             //发布圈子活动
                        // Both ids are stripped of spaces and parsed with Integer.valueOf, so they
                        // must be numeric; "abc" would throw NumberFormatException.
                        Intent mIntent = new Intent(getActivity(), GroupActInfoActivity.class);
                        String url = message.getStringAttribute("system_id", null);
                        String circle_id = message.getStringAttribute("circles_id", null);
                        if (TextUtils.isEmpty(url)) {
                            url = message.ext().get("system_id") + "";
                        }
                        if (TextUtils.isEmpty(circle_id)) {
                            circle_id = message.ext().get("circles_id") + "";
                        }
                        mIntent.putExtra("activity_id", Integer.valueOf(url.replace(" ", "")));
                        mIntent.putExtra("circle_id", Integer.valueOf(circle_id.replace(" ", "")));
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("workbench")) {
                        // workbench opens the task screen without any id.
                        Intent mIntent = new Intent(getActivity(), TaskActivity.class);
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("decoration_detail")) {
                        // decoration_detail and noaudit both parse system_id as an Integer;
                        // noaudit also sets is_my_publish to true.
                        Intent mIntent = new Intent(getActivity(), ZhuangxiuDetailsInfoActivity.class);
                        mIntent.putExtra("commpy_id", Integer.valueOf(message.getStringAttribute("system_id", null)));
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("note_tracking_record_remind")) {             //跟进记录提醒
                        // These kinds pass system_id through unchanged, with no fallback to the
                        // raw ext map.
                        Intent mIntent = new Intent(getActivity(), SeeCustomerDetailActivity.class);
                        mIntent.putExtra("id", message.getStringAttribute("system_id", null));
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("job_apply")) {             //人才招聘信息
                        Intent mIntent = new Intent(getActivity(), FindRecruitInfoDataActivity.class);
                        mIntent.putExtra("id", message.getStringAttribute("system_id", null));
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("join_circle")) {             //加入圈子
                        Intent mIntent = new Intent(getActivity(), GroupInfoOtherActivity.class);
                        mIntent.putExtra("easemob_groupid", message.getStringAttribute("system_id", null));
                        startActivity(mIntent);
                    } else if (message.getStringAttribute("system_type", null).equals("noaudit")) {
                        Intent mIntent = new Intent(getActivity(), ZhuangxiuDetailsInfoActivity.class);
                        mIntent.putExtra("commpy_id", Integer.valueOf(message.getStringAttribute("system_id", null)));
                        mIntent.putExtra("is_my_publish", true);
                        startActivity(mIntent);
                    }  else if (message.getStringAttribute("system_type", null).equals("client")) {             //发布客源
                        Intent mIntent = new Intent(getContext(), FindClientInfoDataActivity.class);
                        mIntent.putExtra("id", message.getStringAttribute("system_id", null));
                        startActivity(mIntent);
                    }  else if (message.getStringAttribute("system_type", null).equals("onedoor_client")) {
                        Intent mIntent = new Intent(getContext(), OneDoorCustomerActivity.class);
                        mIntent.putExtra("ID", message.getStringAttribute("system_id", null));
                        startActivity(mIntent);
                    }   else if (message.getStringAttribute("system_type", null).equals("activity")) {             //发布找活动
                        if (!TextUtils.isEmpty(message.getStringAttribute("system_id", null))) {
                            Intent mIntent = new Intent(getContext(), FindNewActivityInfoDataActivity.class);
                            mIntent.putExtra("id", message.getStringAttribute("system_id", null));
                            startActivity(mIntent);
                        }
                    }  else if (message.getStringAttribute("system_type", null).equals("recruit")) {             //发布找人才
                        if (!TextUtils.isEmpty(message.getStringAttribute("system_id", null))) {
                            Intent mIntent = new Intent(getContext(), FindRecruitInfoDataActivity.class);
                            mIntent.putExtra("id", message.getStringAttribute("system_id", null));
                            startActivity(mIntent);
                        }
                    }  else if (message.getStringAttribute("system_type", null).equals("talent")) {             //发布人才
                        if (!TextUtils.isEmpty(message.getStringAttribute("system_id", null))) {
                            Intent mIntent = new Intent(getContext(), FindNewTalentInfoDataActivity.class);
                            mIntent.putExtra("id", message.getStringAttribute("system_id", null));
                            startActivity(mIntent);
                        }
                    }  else if (message.getStringAttribute("system_type", null).equals("twohouse")) {             //二手房
                        // The twohouse and tenement screens receive a type extra of "1" and "2".
                        // Tenement parses its id as an Integer, while twohouse passes it as a
                        // String.
                        if (!TextUtils.isEmpty(message.getStringAttribute("system_id", null))) {
                            Intent mIntent = new Intent(getContext(), FindTwoHouseInfoDataActivity.class);
                            mIntent.putExtra("id", message.getStringAttribute("system_id", null));
                            mIntent.putExtra("type", "1");
                            startActivity(mIntent);
                        }
                    }  else if (message.getStringAttribute("system_type", null).equals("tenement")) {             //租房
                        if (!TextUtils.isEmpty(message.getStringAttribute("system_id", null))) {
                            Intent mIntent = new Intent(getContext(), FindnewTenemrntInfoActivity.class);
                            mIntent.putExtra("id", Integer.valueOf(message.getStringAttribute("system_id", null)));
                            mIntent.putExtra("type", "2");
                            startActivity(mIntent);
                        }
                    }   else if (message.getStringAttribute("system_type", null).equals("apartment")) {             //公盘
                        if (!TextUtils.isEmpty(message.getStringAttribute("system_id", null))) {
                            Intent mIntent = new Intent(getContext(), PanXiangqingInfo.class);
                            mIntent.putExtra("id", message.getStringAttribute("system_id", null));
                            startActivity(mIntent);
                        }
                    }  else if (message.getStringAttribute("system_type", null).equals("text_and_image")) {          // 图文消息
                        if (!TextUtils.isEmpty(message.getStringAttribute("system_id", null))) {
                            Intent intent = new Intent(getContext(), HeadPhotosActivity.class);
                            intent.putExtra("title", "消息详情");
                            intent.putExtra("imageshow", message.getStringAttribute("system_id", null));
                            startActivity(intent);
                        }
                    } else if (message.getStringAttribute("system_type", null).equals("broker_v_msg")) {          // 大V认证
                        // 认证信息
                        if (PreferencesUtils.getString(getActivity(), "is_broker_v_status").equals("audited")) {
                            ToastMessage.showToast("您已经通过认证成为大V啦");
                        } else if (PreferencesUtils.getString(getActivity(), "is_broker_v_status").equals("pending")) {
                            ToastMessage.showToast("您提交的审核正在审核中");
                        } else {
                            Intent mIntent = new Intent(getActivity(), Certifi_VipActivity.class);
                            startActivity(mIntent);
                        }

                    } else if (message.getStringAttribute("system_type", null).equals("intention")) {          // 合作邀约
                        // The intention attribute chooses between the broker screen and the client
                        // screen. Both receive house_id (prefixed with "", so a missing id becomes
                        // "null"), is_master and tabIdx. Any other intention value does nothing.
                        if ("intention_broker".equals(message.getStringAttribute("intention", null))) {
                            Intent mIntent = new Intent(getActivity(), IntentionBrokerActivity.class);
                            mIntent.putExtra("house_id", "" + message.getStringAttribute("system_id", null));
                            mIntent.putExtra("is_master", message.getStringAttribute("is_master", null));
                            mIntent.putExtra("tabIdx", message.getStringAttribute("tabIdx", null));
                            startActivity(mIntent);
                        } else if ("intention_client".equals(message.getStringAttribute("intention", null))) {
                            Intent mIntent = new Intent(getActivity(), IntentionClientActivity.class);
                            mIntent.putExtra("house_id", "" + message.getStringAttribute("system_id", null));
                            mIntent.putExtra("is_master", message.getStringAttribute("is_master", null));
                            mIntent.putExtra("tabIdx", message.getStringAttribute("tabIdx", null));
                            startActivity(mIntent);
                        }
                    }
                } else if ("sd_chat_type_task".equals(message.getStringAttribute("sd_chat_type", null))) {
                    if (message.getStringAttribute("system_type", null).equals("buyer")) {             //点击分发消息
                        Intent mIntent = new Intent(getActivity(), ClientDetailedActivity.class);
                        String url = message.getStringAttribute("system_id", null);
                        if (TextUtils.isEmpty(url)) {
                            url = message.ext().get("system_id") + "";
                        }
                        mIntent.putExtra("obj_type", "buyer");
                        mIntent.putExtra("buyer_uid", url);
                        startActivity(mIntent);
                    }

                } else if ("sd_chat_type_advert".equals(message.getStringAttribute("sd_chat_type", null))) {     // 广告推送
                    // Advert messages open the advert home screen whatever their content.
                    ReadyGo.readyGo(getActivity(), AdvertHomeActivity.class);

                } else if ("sd_chat_type_invitation".equals(message.getStringAttribute("sd_chat_type", null))) {     // 公盘咨询
                    // The server call with house_id and counselor_uid (default "0") must succeed
                    // before the house screen opens. The response text is not read, and a failure
                    // shows the error message instead.
                    Map<String, Object> accountMap1 = new HashMap<String, Object>();
                    accountMap1.clear();
                    accountMap1.put("house_id", message.getStringAttribute("house_id", null));
                    accountMap1.put("counselor_uid", message.getStringAttribute("counselor_uid", "0"));
                    NetWork.json("v3/3613/android", accountMap1)
                            .subscribe(new CusSubsciber<String>() {

                                @Override
                                public void onNext(String extras) {
                                    Intent intent1 = new Intent(getContext(), PanXiangqingInfo.class);
                                    intent1.putExtra("id", message.getStringAttribute("house_id", null));
                                    intent1.putExtra("counselor_uid", message.getStringAttribute("counselor_uid", "0"));
                                    startActivity(intent1);

                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    ToastUtils.show(String.valueOf(e.getMessage()));
                                }
                            });
                } else if ("sd_chat_type_finance_msg".equals(message.getStringAttribute("sd_chat_type", null))) {     // 金融顾问，不做处理

                } else if ("sd_chat_type_review".equals(message.getStringAttribute("sd_chat_type", null))) {     // 审核
                    // Review, confirm, stream and authorization messages all go to gotoOne, which
                    // launches the external app or its store page.
                    gotoOne();

                } else if ("sd_chat_type_confirm".equals(message.getStringAttribute("sd_chat_type", null))) {
                    gotoOne();

                } else if ("sd_chat_type_stream".equals(message.getStringAttribute("sd_chat_type", null))) {
                    gotoOne();

                } else if ("sd_chat_type_authorization".equals(message.getStringAttribute("sd_chat_type", null))) {     // 授权
                    gotoOne();

                } else if ("sd_chat_type_nearby_phone".equals(message.getStringAttribute("sd_chat_type", null))) {     // 号码抢红包
                    // Status lookup and the popup for these messages are in getNearByBrokerRed.
                    getNearByBrokerRed(message);

                }

            } else if (message.getFrom().equals("task")) {     //点击分发消息
                // For task messages, if the body's text contains a fixed keyword, the finance
                // client screen opens using the system_id fallback. Any other task opens client
                // detail with system_id as it is.
                if ("sd_chat_type_task".equals(message.getStringAttribute("sd_chat_type", null))) {
                    if (message.getBody().toString().contains("金融顾问")) {
                        Intent mIntent = new Intent(getActivity(), FClientDetailsActivity.class);
                        String url = message.getStringAttribute("system_id", null);
                        if (TextUtils.isEmpty(url)) {
                            url = message.ext().get("system_id") + "";
                        }
                        mIntent.putExtra("uid", url);
                        startActivity(mIntent);
                    } else {
                        Intent mIntent = new Intent(getActivity(), ClientDetailedActivity.class);
                        String url = message.getStringAttribute("system_id", null);
                        mIntent.putExtra("buyer_uid", url);
                        startActivity(mIntent);
                    }
                }
            } else if ("share".equals(message.getStringAttribute("type", null))) {  //分享消息
                pd = ProgressDialog.show(getContext(), null, "请稍候...");
                pd.setCancelable(true);
                httpgroupInfo(Integer.valueOf(message.getStringAttribute("group_id", null)), message);
            } else if ("share_new".equals(message.getStringAttribute("type", null))) {//圈子新闻,流转

                // findnewtype picks the detail screen and new_id supplies the id. tenement parses
                // new_id as an Integer. An unknown or missing type falls through to the headline
                // detail, which reads new_id as an int with 0 as the default.
                String newsType = message.getStringAttribute("findnewtype", null);

                if ("client".equals(newsType)) {             //发布客源
                    Intent mIntent = new Intent(getContext(), FindClientInfoDataActivity.class);
                    mIntent.putExtra("id", message.getStringAttribute("new_id", null));
                    startActivity(mIntent);
                } else if ("onedoor_client".equals(newsType)) {
                    Intent mIntent = new Intent(getContext(), OneDoorCustomerActivity.class);
                    mIntent.putExtra("ID", message.getStringAttribute("new_id", null));
                    startActivity(mIntent);
                } else if ("activity".equals(newsType)) {             //发布找活动
                    Intent mIntent = new Intent(getContext(), FindNewActivityInfoDataActivity.class);
                    mIntent.putExtra("id", message.getStringAttribute("new_id", null));
                    startActivity(mIntent);
                } else if ("recruit".equals(newsType)) {             //发布找人才
                    Intent mIntent = new Intent(getContext(), FindRecruitInfoDataActivity.class);
                    mIntent.putExtra("id", message.getStringAttribute("new_id", null));
                    startActivity(mIntent);
                } else if ("talent".equals(newsType)) {             //发布人才
                    Intent mIntent = new Intent(getContext(), FindNewTalentInfoDataActivity.class);
                    mIntent.putExtra("id", message.getStringAttribute("new_id", null));
                    startActivity(mIntent);
                } else if ("twohouse".equals(newsType)) {             //二手房
                    Intent mIntent = new Intent(getContext(), FindTwoHouseInfoDataActivity.class);
                    mIntent.putExtra("id", message.getStringAttribute("new_id", null));
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                } else if ("tenement".equals(newsType)) {             //租房
                    Intent mIntent = new Intent(getContext(), FindnewTenemrntInfoActivity.class);
                    mIntent.putExtra("id", Integer.valueOf(message.getStringAttribute("new_id", null)));
                    mIntent.putExtra("type", "2");
                    startActivity(mIntent);
                } else if ("apartment".equals(newsType)) {             //公盘
                    Intent mIntent = new Intent(getContext(), PanXiangqingInfo.class);
                    mIntent.putExtra("id", message.getStringAttribute("new_id", null));
                    startActivity(mIntent);
                } else {
                    if (openDetailed == null) {
                        openDetailed = new JudgeIsDeleteUtils(getActivity());
                    }
                    Intent mIntent = new Intent(getActivity(), DetailedActivity.class);
                    mIntent.putExtra("headline_id", message.getIntAttribute("new_id", 0));
                    startActivity(mIntent);
                }
            } else if ("activity_apply".equals(message.getStringAttribute("system_type", null))) {

                Bundle bundle = new Bundle();
                bundle.putString("id", message.getStringAttribute("system_id", null));
                ReadyGo.readyGo(getContext(), FindNewActivityInfoDataActivity.class, bundle);
            }
        }

        // Every path that is not a red packet ends here, so the click is reported as not consumed.
        return false;
    }

    /**
     * Queries the activity by id at its endpoint and opens FindNewActivityInfoDataActivity only
     * from onNext. On error it toasts the message and nothing opens. The response body is not
     * read.
     */
    public void deleteText( final String id) {

        Map<String, Object> accountMap1 = new HashMap<>();
        accountMap1.clear();
        accountMap1.put("activity_id", id);
        NetWork.json("v3/3196/android", accountMap1).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                Intent mIntent = new Intent(getActivity(), FindNewActivityInfoDataActivity.class);
                mIntent.putExtra("id", id + "");
                startActivity(mIntent);
            }

            @Override
            public void onError(Throwable e) {
                To.toast(e.getMessage());
            }
        });
    }
    /**
     * Posts the batch on the default bus first, which reaches listenMessage and any other
     * subscriber. It then handles each message by conversation id: group and chat room messages
     * use the recipient id, and single chats use the sender id.
     */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        //接收到新消息
        EventBus.getDefault().post(messages);

        for (EMMessage message : messages) {
            String username = null;
            if(message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom){
                username = message.getTo();
            } else {
                username = message.getFrom();
            }
            // 如果是当前会话的消息，刷新聊天页面
            if (username.equals(toChatUsername)) {
                if (!username.equals("broadcast")) {
                    messageList.refreshSelectLast();
                }
            } else {
                //如果消息不是和当前聊天id的消息
                if(message.getChatType().equals(EMMessage.ChatType.Chat)){
                    if (!PreferencesUtils.getBoolean(getActivity(), message.getTo(), false)) {
                        EaseUI.getInstance().getNotifier().onNewMesg(messages);
                    }
                }else{
                    if (!PreferencesUtils.getBoolean(getActivity(), message.getTo(), false)) {
                        EaseUI.getInstance().getNotifier().onNewMesg(messages);
                    }
                }
            }
        }
        // The base class's handling runs after the local steps above.
        super.onMessageReceived(messages);
    }

    /**
     * Command messages are dispatched on their action, and unknown actions are skipped. The list
     * is refreshed once more after the loop, whatever arrived.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
            final String action = cmdMsgBody.action();
            // The receipt for a grabbed red packet is handed to RedPacketUtil.
            if (action.equals("refresh_group_money_action")) {  //红包被领取的回执
                RedPacketUtil.receiveRedPacketAckMessage(message);
            } else if (action.equals("REVOKE_FLAG")) {
                // The original is looked up by msgId in this conversation. It is replaced only
                // when it exists and was sent by the same user who sent the command; otherwise the
                // command is skipped. The placeholder keeps the original id and msgTime (0 when
                // the attribute is absent) and carries "chehui", which the row provider maps to
                // the recall row.
                String msgid = message.getStringAttribute("msgId", "");
                long time = message.getLongAttribute("msgTime", 0);
                EMMessage originalMsg = conversation.getMessage(msgid, false);
                if (originalMsg == null || originalMsg.getFrom() == null
                        || !originalMsg.getFrom().equals(message.getFrom())) {
                    continue;
                }
                conversation.removeMessage(msgid);
                EMMessage mainMsg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                mainMsg.setChatType(message.getChatType());
                mainMsg.addBody(new EMTextMessageBody(String.format("%1$s撤回了一条消息", EaseUserUtils.getUserInfo(message.getFrom()))));
                mainMsg.setAttribute("chehui", true);
                mainMsg.setMsgId(msgid);
                mainMsg.setMsgTime(time);
                mainMsg.setStatus(EMMessage.Status.SUCCESS);
                mainMsg.setTo(message.getTo());
                conversation.insertMessage(mainMsg);
                messageList.refresh();
            } else if (action.equals("REMOVE_EMGROUP_ACTION")) {
                // Member removal and member exit both save a local group text built from
                // membername (empty when absent). The text is flagged em_exit_group_chatmessage,
                // which maps to ChatRowQuitAck. saveMessage stores it without sending it.
                String info = message.getStringAttribute("membername", "");
                String tmp = String.format("%1$s已被移出圈子", info);
                EMMessage tmpMessage = EMMessage.createTxtSendMessage(tmp, message.getTo());
                tmpMessage.setChatType(EMMessage.ChatType.GroupChat);
                tmpMessage.setAttribute("em_exit_group_chatmessage", true);
                EMClient.getInstance().chatManager().saveMessage(tmpMessage);
                messageList.refresh();
            } else if (action.equals("EXIT_EMGROUP_ACTION")) {
                String info = message.getStringAttribute("membername", "");
                String tmp = String.format("%1$s已退出圈子", info);
                EMMessage tmpMessage = EMMessage.createTxtSendMessage(tmp, message.getTo());
                tmpMessage.setChatType(EMMessage.ChatType.GroupChat);
                tmpMessage.setAttribute("em_exit_group_chatmessage", true);
                EMClient.getInstance().chatManager().saveMessage(tmpMessage);
                messageList.refresh();
            }
        }
        messageList.refresh();
        super.onCmdMessageReceived(messages);
    }


    /**
     * Opens the context menu with the message and a chat-room flag (true when chatType is 3). The
     * user's choice comes back under REQUEST_CODE_CONTEXT_MENU.
     */
    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        //消息框长按点击事件
        startActivityForResult(new Intent(getActivity(), ContextMenuActivity.class).putExtra("message", message)
                .putExtra("ischatroom", chatType == 3), REQUEST_CODE_CONTEXT_MENU);
    }

    /**
     * A red packet tap also stores PrimaryMenuPoint = true in the "dian" preferences, which
     * onResume reads to show the red point. Unknown ids do nothing, and the method always returns
     * false.
     */
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        switch (itemId) {
            case ITEM_VIDEO:
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), REQUEST_CODE_SELECT_VIDEO);
                break;
            case ITEM_FILE:
                selectFileFromLocal();
                break;
            case ITEM_RED_PACKET:
                SharedPreferences preferences = getActivity().getSharedPreferences("dian", Context.MODE_PRIVATE);
                // commit() writes the flag synchronously before the sending screen starts.
                preferences.edit().putBoolean("PrimaryMenuPoint", true).commit();
                RedPacketUtil.startRedPacketActivityForResult(this, chatType, toChatUsername, REQUEST_CODE_SEND_MONEY);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * select file
     */
    protected void selectFileFromLocal() {
        // Below API 19, any openable file type can be chosen. From API 19 on, the picker is
        // limited to external images. The Uri comes back under REQUEST_CODE_SELECT_FILE and goes
        // to sendFileByUri.
        Intent intent = null;
        if (Build.VERSION.SDK_INT < 19) { //4.4以下版本
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }
    
    /**
     * make a voice call
     */
    protected void startVoiceCall() {
		// Without a server connection only a toast appears. Otherwise the call screen opens as an
		// outgoing call (isComingCall false) and the extend menu closes. startVideoCall follows
		// the same steps with the video screen.
		if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_LONG).show();
		} else {
            startActivity(new Intent(getActivity(), VoiceCallActivity.class).putExtra("username", toChatUsername).putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
		}    
    }
    
    /**
     * make a video call
     */
    protected void startVideoCall() {
        if(!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_LONG).show();
        } else {
            startActivity(new Intent(getActivity(), VideoCallActivity.class).putExtra("username", toChatUsername).putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * Delivery and read receipts are ignored here.
     */
    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    /**
     * getConversation's third argument creates the conversation when it is missing, and all its
     * messages are marked read. Example: with pagesize 20, 5 messages in memory and 100 stored, 15
     * older messages are loaded starting from the first in-memory id. With nothing in memory,
     * msgId stays null.
     */
    @Override
    protected void onConversationInit(){
        // 获取当前conversation对象
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        // 把此会话的未读数置为0
        conversation.markAllMessagesAsRead();
        // 已加载的消息数少于pagesize时，从数据库再加载一些
        final List<EMMessage> msgs = conversation.getAllMessages();
        int msgCount = msgs != null ? msgs.size() : 0;
        // Nothing is loaded once memory already holds a full page or every stored message.
        if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
            String msgId = null;
            if (msgs != null && msgs.size() > 0) {
                msgId = msgs.get(0).getMsgId();
            }
            conversation.loadMoreMsgFromDB(msgId, pagesize - msgCount);
        }
        
    }

    /**
     * 根据圈子id获取圈子信息
     */
    public void httpgroupInfo(int circleId, EMMessage message) {

        // Posts the circle id with the saved app_id as a bearer token. When data is "0",
        // GroupInfoOtherActivity opens; any other value opens MyGroupInfoActivity, with circle_id
        // parsed from group_id (default "0"). Status 600001 logs the user out, and other statuses
        // toast msg. onError is empty, so the dialog from the share tap stays until the user
        // cancels it.
        QuanziInFoNoParams params = new QuanziInFoNoParams();
        params.setCircles_id(circleId);
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3322/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }
                    @Override
                    public void onResponse(String response) {
                        pd.dismiss();
                        try {
                            JSONObject ob = new JSONObject(response);
                            if (ob.getString("status").equals("100000")) {
                                if(ob.get("data").toString().equals("0")){   //未加入
                                    Intent lightIntent = new Intent(getActivity(),GroupInfoOtherActivity.class);
                                    lightIntent.putExtra("id", message.getStringAttribute("group_id",null));
                                    getActivity().startActivity(lightIntent);
                                }else{
                                    Intent lightIntent = new Intent(getActivity(),MyGroupInfoActivity.class);
                                    lightIntent.putExtra("id", message.getStringAttribute("group_id",null));
                                    lightIntent.putExtra("circle_id", Integer.valueOf(message.getStringAttribute("group_id","0")));
                                    getActivity().startActivity(lightIntent);
                                }
                            } else if (ob.getString("status").equals("600001")){
                                MyApplication.loginOut();
                            } else {
                                //报错！！
                                Toast.makeText(getActivity(), ob.getString("msg").toString(), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    /**
     * 根据手机号获取经纪人信息
     * @param mobile
     */
    private void httpBroker(String mobile) {
        // On status 100000, the profile's avatar, nickname and level are saved as a UserInfo2 row,
        // then broker detail opens by broker_uid. Status 600001 logs the user out. On error, only
        // UnknownHostException produces a toast.
        HXBrokerParams params = new HXBrokerParams();
        params.setMobile(mobile);
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3222/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getContext(), "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (e instanceof UnknownHostException) {
                            ToastMessage.showToast(getActivity(),"网络异常");
                        }
                    }
                    @Override
                    public void onResponse(String response) {
                        pd.dismiss();
                        try {
                            JSONObject ob = new JSONObject(response);
                            if (ob.getString("status").equals("100000")) {
                                dbUtils = DbUtils.create(getActivity());
                                mHuanxinbrokerEntity = new Gson().fromJson(response, HuanxinbrokerEntity.class);
                                UserInfo2 userInfo2 = new UserInfo2();
                                userInfo2.setPortrait(mHuanxinbrokerEntity.getData().getFavicon());
                                userInfo2.setNick(mHuanxinbrokerEntity.getData().getStage_name());
                                userInfo2.setLevel(mHuanxinbrokerEntity.getData().getLevel());
                                dbUtils.save(userInfo2);
                                Intent lightIntent = new Intent(getContext(), BrokerDetialActivity.class);
                                lightIntent.putExtra("broker_uid", mHuanxinbrokerEntity.getData().getBroker_uid());
                                startActivity(lightIntent);
                            } else if (ob.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     *  单聊红包详情
     */
    public void singeOtherSendInfoHttp(final String bonus_id, final EMMessage message){
        // red_status "1" opens the grab dialog, "3" opens it in the expired state and "2" opens
        // the detail page; any other value does nothing. The progress dialog is dismissed when a
        // response or an error arrives.
        mMProgressDialog.show();
        final SingeOwerSendParams singepar=new SingeOwerSendParams();
        singepar.setBonus_id(bonus_id);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3337/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context,"app_id"))
                .addParams("data", singepar.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        mMProgressDialog.dismiss();
                        ToastUtils.show("网络异常");
                    }
                    @Override
                    public void onResponse(String response) {
                        mMProgressDialog.dismiss();
                        try {
                            JSONObject ob = new JSONObject(response);
                            if (ob.getString("status").equals("100000")) {
                                // data is first read as a string so an empty payload is skipped,
                                // then read as an object. A missing key throws JSONException,
                                // which the catch only prints.
                                if (ob.getString("data")!=null&&!ob.getString("data").equals("")){
                                    String Status = ob.getJSONObject("data").getString("red_status");
                                    // Status 2 passes the bonus id and the message to
                                    // LookOtherRedActivity.
                                    if(Status.equals("2")){
                                        final Intent lightIntent = new Intent(getActivity(), LookOtherRedActivity.class);
                                        lightIntent.putExtra("bonus_id",singepar.getBonus_id());
                                        lightIntent.putExtra("message",message);
                                        startActivity(lightIntent);
                                    }else if(Status.equals("1")){ //可抢红包
                                        // Statuses 1 and 3 parse the reply into different entity
                                        // classes, but hand the same sender name, avatar and leave
                                        // message to openRedPacket, together with messageList and
                                        // the status string.
                                        mSingeOwerNotReviceEntity = new Gson().fromJson(response, SingeOwerNotReviceEntity.class);
                                        RedPacketUtil.openRedPacket(getActivity(),chatType,message,toChatUsername,messageList,Status
                                                ,mSingeOwerNotReviceEntity.getData().getBonus_info().getBroker_name()
                                                ,mSingeOwerNotReviceEntity.getData().getBonus_info().getFavicon()
                                                ,mSingeOwerNotReviceEntity.getData().getBonus_info().getLeave_msg());
                                    }else if(Status.equals("3")){ //红包已过期
                                        mSingeOwerOutDataEntity = new Gson().fromJson(response, SingeOwerOutDataEntity.class);
                                        RedPacketUtil.openRedPacket(getActivity(),chatType,message,toChatUsername,messageList,Status
                                                ,mSingeOwerOutDataEntity.getData().getBonus_info().getBroker_name()
                                                ,mSingeOwerOutDataEntity.getData().getBonus_info().getFavicon()
                                                ,mSingeOwerOutDataEntity.getData().getBonus_info().getLeave_msg());
                                    }
                                }
                            } else if (ob.getString("status").equals("600001")){
                                MyApplication.loginOut();
                            } else {
                                //报错！！
                                Toast.makeText(getActivity(), ob.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    /**
     *  群聊红包详情
     */
    public void groupOtherSendInfoHttp(final String bonus_id,final EMMessage message){
        // Same flow as the single-chat lookup, with its own endpoint. Status 2 opens
        // CheckLuckyActivity with an empty looklucky extra. Statuses 1 and 5 parse as
        // GroupNoReviceEntity, status 3 as SingeOwerOutDataEntity, and any other status opens
        // nothing.
        mMProgressDialog.show();
        final SingeOwerSendParams singepar=new SingeOwerSendParams();
        singepar.setBonus_id(bonus_id);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3339/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context,"app_id"))
                .addParams("data", singepar.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        mMProgressDialog.dismiss();
                        ToastUtils.show("网络异常");
                    }

                    @Override
                    public void onResponse(String response) {
                        mMProgressDialog.dismiss();
                        try {
                            JSONObject ob = new JSONObject(response);
                            if (ob.getString("status").equals("100000")) {
                                if (ob.getString("data")!=null&&!ob.getString("data").equals("")){
                                    String Status = ob.getJSONObject("data").getString("red_status");
                                    if(Status.equals("2")){
                                        final Intent lightIntent = new Intent(getActivity(), CheckLuckyActivity.class);
                                        lightIntent.putExtra("bonus_id",bonus_id);
                                        lightIntent.putExtra("message",message);
                                        lightIntent.putExtra("looklucky", "");
                                        startActivity(lightIntent);
                                    }else if(Status.equals("1")){ //有可抢
                                        GroupNoReviceEntity mGroupNoReviceEntity = new Gson().fromJson(response,GroupNoReviceEntity.class);
                                        RedPacketUtil.openRedPacket(getActivity(),chatType,message,toChatUsername,messageList,Status
                                                ,mGroupNoReviceEntity.getData().getBonus_info().getBroker_name()
                                                ,mGroupNoReviceEntity.getData().getBonus_info().getFavicon()
                                                ,mGroupNoReviceEntity.getData().getBonus_info().getLeave_msg());
                                    }else if(Status.equals("3")){ //已过期
                                        mSingeOwerOutDataEntity = new Gson().fromJson(response, SingeOwerOutDataEntity.class);
                                        RedPacketUtil.openRedPacket(getActivity(),chatType,message,toChatUsername,messageList,Status
                                                ,mSingeOwerOutDataEntity.getData().getBonus_info().getBroker_name()
                                                ,mSingeOwerOutDataEntity.getData().getBonus_info().getFavicon()
                                                ,mSingeOwerOutDataEntity.getData().getBonus_info().getLeave_msg());
                                    }else if(Status.equals("5")){
                                        GroupNoReviceEntity mGroupNoReviceEntity = new Gson().fromJson(response,GroupNoReviceEntity.class);
                                        RedPacketUtil.openRedPacket(getActivity(),chatType,message,toChatUsername,messageList,Status
                                                ,mGroupNoReviceEntity.getData().getBonus_info().getBroker_name()
                                                ,mGroupNoReviceEntity.getData().getBonus_info().getFavicon()
                                                ,mGroupNoReviceEntity.getData().getBonus_info().getLeave_msg());
                                    }
                                }
                            } else if (ob.getString("status").equals("600001")){
                                MyApplication.loginOut();
                            } else {
                                //报错！！
                                Toast.makeText(getActivity(), ob.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    /**
     * 官方红包详情
     */
    public void CompanyRedInfoHttp(final String bonus_id,final EMMessage message){
        // Only status 1 opens the grab dialog, and it uses the third-party title and image in
        // place of the broker's name and avatar. Every other status, including unknown ones, opens
        // LookCompanyRedActivity with the bonus id and the message.
        mMProgressDialog.show();
        final SingeOwerSendParams singepar=new SingeOwerSendParams();
        singepar.setBonus_id(bonus_id);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3340/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.context,"app_id"))
                .addParams("data", singepar.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        mMProgressDialog.dismiss();
                        ToastUtils.show("网络异常");
                    }
                    @Override
                    public void onResponse(String response) {
                        mMProgressDialog.dismiss();
                        try {
                            JSONObject ob = new JSONObject(response);
                            if (ob.getString("status").equals("100000")) {
                                if (ob.getString("data")!=null&&!ob.getString("data").equals("")){
                                    String status = ob.getJSONObject("data").getString("red_status");
                                    if (status.equals("1")){ //可抢红包
                                        CompanyRedEntity mCompanyRedEntity = new Gson().fromJson(response,CompanyRedEntity.class);
                                        RedPacketUtil.openRedPacket(getActivity(),chatType,message,toChatUsername,messageList,status
                                                ,mCompanyRedEntity.getData().getBonus_info().getThird_title()
                                                ,mCompanyRedEntity.getData().getBonus_info().getThird_img()
                                                ,mCompanyRedEntity.getData().getBonus_info().getLeave_msg());
                                    }else{
                                        final Intent lightIntent = new Intent(getActivity(),LookCompanyRedActivity.class);
                                        lightIntent.putExtra("bonus_id",singepar.getBonus_id());
                                        lightIntent.putExtra("message",message);
                                        startActivity(lightIntent);
                                    }

                                }
                            } else if (ob.getString("status").equals("600001")){
                                MyApplication.loginOut();
                            } else {
                                //报错！！
                                Toast.makeText(getActivity(), ob.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                });
    }




    /**
     * 看号码抢红包
     */
    public void getNearByBrokerRed(final EMMessage message) {
        // The status lookup goes through MessagePresenterImpl with a null first argument, and the
        // callback chooses by red_status. Status 3 shows the expired popup with broker_uid and a
        // fixed "leavemsg". Status 1 shows the grab popup. Status 2 opens detail with is_nearby
        // true. Any other status does nothing. These messages are keyed by bonus_id rather than
        // s_red_packet_id.
        new MessagePresenterImpl(null,new MessageCallbackImpl(){
            @Override
            public void getRedPackageDetail(final RedpackageDetail redpackageDetail) {
                super.getRedPackageDetail(redpackageDetail);
                if ("3".equals(redpackageDetail.getRed_status())) {
                    new PopNearbyRedPacketPastDue(getActivity(), redpackageDetail.getBroker_name(), redpackageDetail.getFavicon(),
                            message.getStringAttribute("broker_uid",""),"leavemsg") {
                        @Override
                        public void addFriendSuc() {

                        }


                    }.showPopupWindow();

                } else if ("1".equals(redpackageDetail.getRed_status())) {
                    new PopNearbyRedPacket(getActivity(), redpackageDetail.getBroker_name(), redpackageDetail.getFavicon(),
                            message.getStringAttribute("bonus_id","")) {
                        @Override
                        public void addFriendSuc() {

                        }


                    }.showPopupWindow();

                } else if ("2".equals(redpackageDetail.getRed_status())) {
                    Intent mIntent = new Intent(getActivity(), LookOtherRedActivity.class);
                    mIntent.putExtra("bonus_id", message.getStringAttribute("bonus_id",""));
                    mIntent.putExtra("is_nearby", true);
                    getActivity().startActivity(mIntent);

                }
            }
        }).redpackageDetail(message.getStringAttribute("bonus_id",""));


    }


    /**
     * The red point is restored for every chat except chat rooms (chatType 3) and the "admin" and
     * "redasist" ids. It reads the preference set when the red packet item is tapped. showAction
     * receives the base class's ismaster value on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (chatType!=3&&!toChatUsername.equals("admin")&&!toChatUsername.equals("redasist")){
            SharedPreferences preferences = getActivity().getSharedPreferences("dian", Context.MODE_PRIVATE);
            boolean PrimaryMenuPoint = preferences.getBoolean("PrimaryMenuPoint",false);
            showRedPoint(preferences.getBoolean("PrimaryMenuPoint",false));
        }
        showAction(ismaster);

    }

    /**
     * Each of these menu hooks runs the base method first and then opens its own screen. The help
     * pages differ only in their type extra: "1" for common mistakes and "intro" for the
     * introduction.
     */
    @Override
    protected void showMyOutRed() {
        super.showMyOutRed();
        Intent mIntent = new Intent(getActivity(), LookOutRedActivity.class);
        startActivity(mIntent);
    }

    @Override
    protected void showMyRecivedRed() {
        super.showMyRecivedRed();
        Intent mIntent = new Intent(getActivity(), LookMyRedActivity.class);
        startActivity(mIntent);
    }

    @Override
    protected void showCommonMistake() {
        super.showCommonMistake();
        Intent mIntent = new Intent(getActivity(), MyHelpH5Activity.class);
        mIntent.putExtra("type","1");
        startActivity(mIntent);
    }

    @Override
    protected void showIntroduce() {
        super.showIntroduce();
        Intent mIntent = new Intent(getActivity(), MyPlayH5Activity.class);
        mIntent.putExtra("type","intro");
        startActivity(mIntent);
    }

    /**
     * Customer contact opens another chat screen with a fixed user id.
     */
    @Override
    protected void showContactUs() {
        super.showContactUs();
        Intent mIntent = new Intent(getActivity(), ChatActivity.class);
        mIntent.putExtra("userid","19900000000");   //联系客服
        startActivity(mIntent);
    }

    /**
     * Pass-through overrides that only delegate to the base class.
     */
    @Override
    protected void showRedPoint(boolean point) {
        super.showRedPoint(point);
    }

    @Override
    protected void showAction(int ismaster) {
        super.showAction(ismaster);
    }

    /**
     * Calls Utils.count with the message_redenvelope key, then checks the id length. Ids of 11 or
     * more characters, such as an 11-digit number, may send a packet; shorter ids such as "admin"
     * (5 characters) only get a toast.
     */
    @Override
    protected void showSendRedPacket() {
        Utils.count(getContext(), "message_redenvelope");
        if (toChatUsername.length() >= 11) {
            RedPacketUtil.startRedPacketActivityForResult(this, chatType, toChatUsername, REQUEST_CODE_SEND_MONEY);
        } else {
            ToastUtils.show("当前用户不支持发红包");
        }
    }

    /**
     * 如果有app就打开app
     * 如果没有App就打开市场
     * 看是否安装启动app
     */
    public void gotoOne() {
        // Uses a fixed package name. If that app is installed, its launch intent starts it.
        // Otherwise a market details Uri is opened, and when no handler exists the
        // ActivityNotFoundException produces a toast.
        PackageManager packageManager = getActivity().getPackageManager();
        String appPackageName = "com.sevendoor.adoor.thefirstdoor";
        if (ReadGoUtil.isHaveApp(getActivity(), appPackageName)) {
            startActivity(packageManager.getLaunchIntentForPackage(appPackageName));
        } else {
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException anf) {
                To.toast("前往失败");
                anf.printStackTrace();
            }
        }
    }

    /**
     * 自定义消息展示样式
     *
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        /**
         * The two if-chains in this provider must agree: adding a message kind needs a type pair
         * no greater than the count below, plus a matching row branch. Non-text messages get type
         * 0 and a null row. The count 53 equals the highest type constant,
         * MESSAGE_TYPE_SEND_OVERDUE, so every type returned falls within 1 to 53.
         */
        @Override
        public int getCustomChatRowTypeCount() {
            //聊天消息展示类型
            return 53;
        }

        /**
         * Order matters because the first matching attribute wins; for example, a message carrying
         * both chehui and is_redpacket gets the recall type. Circle and circle-change messages
         * without special_message leave the chain and get 0, as do text messages that match
         * nothing.
         */
        @Override
        public int getCustomChatRowType(EMMessage message) {
            if(message.getType() == EMMessage.Type.TXT){
                //语音通话类型
                if(message.getBooleanAttribute("is_voice_call", false)){
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE_CALL : MESSAGE_TYPE_SENT_VOICE_CALL;
                }else if(message.getBooleanAttribute("is_video_call", false)){
                    //视频通话
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO_CALL : MESSAGE_TYPE_SENT_VIDEO_CALL;
                }else if (message.getBooleanAttribute("chehui",false)){
//                    撤回
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_CHEHUI : MESSAGE_TYPE_SEND_CHEHUI;
                } else if (message.getBooleanAttribute("em_exit_group_chatmessage",false)){
//                    退群请求类型
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_QUIT : MESSAGE_TYPE_SEND_QUIT;
                } else if (message.getBooleanAttribute("message_recall",false)){
//                    自己撤回的消息
                    return MESSAGE_TYPE_RECALL;
                }else if ("sd_chat_type_system".equals(message.getStringAttribute("sd_chat_type",null))){
//                    模版消息
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_SYSTEM : MESSAGE_TYPE_SEND_SYSTEM;
                }else if ("sd_chat_type_task".equals(message.getStringAttribute("sd_chat_type",null))){
                    // The task kind reuses the system type pair, so it shares the ChatrowSystem
                    // row below.
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_SYSTEM : MESSAGE_TYPE_SEND_SYSTEM;
                }else if("share".equals(message.getStringAttribute("type",null))){
//                    分享群
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_SHARE : MESSAGE_TYPE_SEND_SHARE;
                } else if (message.getBooleanAttribute("is_redpacket",false)){
//                    红包
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_MONEY : MESSAGE_TYPE_SEND_MONEY;
                } else if (message.getBooleanAttribute("is_overdue",false)){
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_OVERDUE : MESSAGE_TYPE_SEND_OVERDUE;
                } else if ("share_new".equals(message.getStringAttribute("type",null))){
//                    新头条
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_NEWS : MESSAGE_TYPE_SEND_NEWS;
                } else if ("share_find".equals(message.getStringAttribute("type",null))){
//                    找房源
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_FIND : MESSAGE_TYPE_SEND_FIND;
                } else if (message.getBooleanAttribute("special_chatmessage",false)){
//                    特殊
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_SPECIAL : MESSAGE_TYPE_SEND_SPECIAL;
                } else if ("sd_chat_type_circle_message".equals(message.getStringAttribute("sd_chat_type",null))){
                    if (message.getBooleanAttribute("special_message",false)){
                        return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_SPECIAL_CIRCLE : MESSAGE_TYPE_SEND_SPECIAL_CIRCLE;
                    }
                } else if ("sd_chat_type_circle_change_mg".equals(message.getStringAttribute("sd_chat_type",null))){
                    if (message.getBooleanAttribute("special_message",false)){
                        return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_SPECIAL_CIRCLE_CHANGE : MESSAGE_TYPE_SEND_SPECIAL_CIRCLE_CHANGE;
                    }
                }else if ("draft".equals(message.getStringAttribute("type",""))) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_DRAFT : MESSAGE_TYPE_SEND_DRAFT;
                }else if ("sd_chat_type_dec_news_msg".equals(message.getStringAttribute("sd_chat_type",""))) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_COMPANY_INVITE : MESSAGE_TYPE_SEND_COMPANY_INVITE;
                }else if ("sd_chat_type_finance_news_msg".equals(message.getStringAttribute("sd_chat_type",""))) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_FINANCE_COMPANY_INVITE : MESSAGE_TYPE_SEND_FINANCE_COMPANY_INVITE;
                }else if ("audit_result".equals(message.getStringAttribute("sd_chat_type",""))) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_COMPANY_AUDIT : MESSAGE_TYPE_SEND_COMPANY_AUDIT;
                }else if ("sd_chat_type_msg".equals(message.getStringAttribute("sd_chat_type",""))) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TITLE_AND_DES : MESSAGE_TYPE_SEND_TITLE_AND_DES;
                }else if ("sd_chat_type_advert".equals(message.getStringAttribute("sd_chat_type",""))) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_ADVERT : MESSAGE_TYPE_SEND_ADVERT;
                }else if ("sd_chat_type_invitation".equals(message.getStringAttribute("sd_chat_type",""))) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_INVITE : MESSAGE_TYPE_SEND_INVITE;
                }else if ("sd_chat_type_review".equals(message.getStringAttribute("sd_chat_type",""))) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_REVIEW : MESSAGE_TYPE_SEND_REVIEW;
                }else if ("sd_chat_type_confirm".equals(message.getStringAttribute("sd_chat_type",""))) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_CONFIRM : MESSAGE_TYPE_SEND_CONFIRM;
                }else if ("sd_chat_type_stream".equals(message.getStringAttribute("sd_chat_type",""))) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_STREAM : MESSAGE_TYPE_SEND_STREAM;
                }else if ("sd_chat_type_authorization".equals(message.getStringAttribute("sd_chat_type",""))) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_AUTHOR : MESSAGE_TYPE_SEND_AUTHOR;
                }else if ("sd_chat_type_nearby_phone".equals(message.getStringAttribute("sd_chat_type",""))) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_NEWARRED : MESSAGE_TYPE_SEND_NEWARRED;
                }else if (message.getBooleanAttribute("sd_red_type",false)) {
                    // sd_red_type is checked last, so it applies only to messages that match no
                    // earlier attribute.
                    return message.direct() == EMMessage.Direct.RECEIVE ?  MESSAGE_TYPE_RECV_LUCKY:MESSAGE_TYPE_SEND_LUCKY;
                } 
            }        
            return 0;
        }

        /**
         * Chooses the row view from the same attributes, in its own order, checking message_recall
         * and is_redpacket before chehui. It returns null for non-text messages and for text
         * messages that match nothing, including circle messages without special_message.
         */
        @Override
        public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if(message.getType() == EMMessage.Type.TXT){
                // 语音通话 或 视频通话
                if(message.getBooleanAttribute("is_voice_call", false) || message.getBooleanAttribute("is_video_call", false))
                    return new ChatRowVoiceCall(getActivity(), message, position, adapter);
//                    撤回
                else if(message.getBooleanAttribute("message_recall", false))
                    return new ChatRowRemoveAck(getActivity(), message, position, adapter);
//                  抢红包
                else if(message.getBooleanAttribute("is_redpacket", false))
                    return new ChatRowRedPacket(getActivity(), message, position, adapter);
                else if(message.getBooleanAttribute("is_overdue", false))
                    return new ChatRedOverPacket(getActivity(), message, position, adapter);
//                自定义
                else if (message.getBooleanAttribute("chehui",false))
                    return new ChatRowRemoveAck(getActivity(), message, position, adapter);
                else if (message.getBooleanAttribute("em_exit_group_chatmessage",false))
                    return new ChatRowQuitAck(getActivity(), message, position, adapter);
                else if ("sd_chat_type_system".equals(message.getStringAttribute("sd_chat_type",null)))
                    return new ChatrowSystem(getActivity(), message, position, adapter);
                else if ("sd_chat_type_task".equals(message.getStringAttribute("sd_chat_type",null)))
                    return new ChatrowSystem(getActivity(), message, position, adapter);
                else if ("sd_chat_type_advert".equals(message.getStringAttribute("sd_chat_type",null)))
                    return new ChatrowSystemAdvert(getActivity(), message, position, adapter);
                else if ("share".equals(message.getStringAttribute("type",null)))
                    return new ChatrowShare(getActivity(), message, position, adapter);
                else if ("share_new".equals(message.getStringAttribute("type",null)))
                    return new ChatRowNews(getActivity(), message, position, adapter);
                else if ("share_find".equals(message.getStringAttribute("type",null)))
                    return new ChatRowNews(getActivity(), message, position, adapter);
                else if (message.getBooleanAttribute("special_chatmessage",false)){
                    // special_chatmessage reuses the recall row view, even though its type number
                    // is the special pair.
                    return new ChatRowRemoveAck(getActivity(), message, position, adapter);
                }else if ("sd_chat_type_circle_message".equals(message.getStringAttribute("sd_chat_type",null))){
                    if (message.getBooleanAttribute("special_message",false)){
                        return new ChatRowGroupAddMemberAck(getActivity(), message, position, adapter);
                    }
                }else if ("sd_chat_type_circle_change_mg".equals(message.getStringAttribute("sd_chat_type",null))){
                    if (message.getBooleanAttribute("special_message",false)){
                        return new ChatRowGroupChangeAck(getActivity(), message, position, adapter);
                    }
                }else if ("draft".equals(message.getStringAttribute("type",""))) {
                    return new ChatRowDraftAck(getActivity(), message, position, adapter);
                }else if ("sd_chat_type_dec_news_msg".equals(message.getStringAttribute("sd_chat_type",null))){
                    // The decoration and finance news kinds share one row class.
                    return new ChatrowZhuangXiu(getActivity(), message, position, adapter);
                }else if ("sd_chat_type_finance_news_msg".equals(message.getStringAttribute("sd_chat_type",null))){
                    return new ChatrowZhuangXiu(getActivity(), message, position, adapter);
                }else if ("audit_result".equals(message.getStringAttribute("sd_chat_type",null))){
                    // object_type 0, or absent, shows the agreed label; any other value shows the
                    // refused label.
                    if (message.getIntAttribute("object_type",0)==0){
                        return new CompanyStatus(getActivity(), message, position, adapter,"已同意");
                    }else {
                        return new CompanyStatus(getActivity(), message, position, adapter,"已拒绝");
                    }
                }else if ("sd_chat_type_msg".equals(message.getStringAttribute("sd_chat_type",null))){
                    return new TitleAndDes(getActivity(), message, position, adapter);
                }else if ("sd_chat_type_invitation".equals(message.getStringAttribute("sd_chat_type",null))){
                    return new ChatRowInvite(getActivity(), message, position, adapter);
                }else if ("sd_chat_type_review".equals(message.getStringAttribute("sd_chat_type",null))){
                    // Review, confirm, stream and authorization all use ChatrowOneSystem, matching
                    // the single gotoOne handler on tap.
                    return new ChatrowOneSystem(getActivity(), message, position, adapter);
                }else if ("sd_chat_type_confirm".equals(message.getStringAttribute("sd_chat_type",null))){
                    return new ChatrowOneSystem(getActivity(), message, position, adapter);
                }else if ("sd_chat_type_stream".equals(message.getStringAttribute("sd_chat_type",null))){
                    return new ChatrowOneSystem(getActivity(), message, position, adapter);
                }else if ("sd_chat_type_authorization".equals(message.getStringAttribute("sd_chat_type",null))){
                    return new ChatrowOneSystem(getActivity(), message, position, adapter);
                }else if ("sd_chat_type_nearby_phone".equals(message.getStringAttribute("sd_chat_type",null))){
                    return new ChatrowNearByRed(getActivity(), message, position, adapter);
                }else if (message.getBooleanAttribute("sd_red_type",false)) {
                    return new ChatRowRedPacketAck(getActivity(), message, position, adapter); 
                }
            }
            return null;
        }
        
    }

}
