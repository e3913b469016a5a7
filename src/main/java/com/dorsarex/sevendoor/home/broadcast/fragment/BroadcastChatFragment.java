/*
 * Shows the "broadcast" voice conversation and lets the user record voice broadcasts and replies.
 * The fragment binds BroadcastService without auto-creating it, and the bound Operator plays
 * messages and reports progress through playListener; that listener drives the bubble animations
 * and the bottom bar that shows the current speaker. A recording goes through sendVoiceMessage,
 * which saves the file path and location into mParam. Then sendSuccess uploads the file to OSS,
 * uploadVoiceCallback posts mParam to the presenter, and callback.sendSuc writes the server's
 * broadcast_id and tips onto mLastMessage. calculateTitle recounts the four filter buckets after
 * each change, and the ban state from the server or from incoming messages enables or disables
 * recording.
 */
package com.dorsarex.sevendoor.home.broadcast.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.EaseChatFragment;
import com.dorsarex.sevendoor.chitchat.entity.BroadcastMessage;
import com.dorsarex.sevendoor.chitchat.redpacket.ChatRowRemoveAck;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.FileUtil;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.popupwindow.PopupUtils;
import com.dorsarex.sevendoor.home.broadcast.BroadcastService;
import com.dorsarex.sevendoor.home.broadcast.activity.BroadcastMenuActivity;
import com.dorsarex.sevendoor.home.broadcast.activity.BroadcastSetActivity;
import com.dorsarex.sevendoor.home.broadcast.activity.SelectMessagePop;
import com.dorsarex.sevendoor.home.broadcast.entity.BroadcastParam;
import com.dorsarex.sevendoor.home.broadcast.entity.BroadcastProhibitEntity;
import com.dorsarex.sevendoor.home.broadcast.entity.RevocationParam;
import com.dorsarex.sevendoor.home.broadcast.entity.VoiceMessageEntity;
import com.dorsarex.sevendoor.home.broadcast.entity.VoiceMessageParam;
import com.dorsarex.sevendoor.home.broadcast.presenter.BroadcastCallback;
import com.dorsarex.sevendoor.home.broadcast.presenter.BroadcastPresenter;
import com.dorsarex.sevendoor.home.broadcast.presenter.impl.BroadcastCallbackImpl;
import com.dorsarex.sevendoor.home.broadcast.presenter.impl.BroadcastPresenterImpl;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.oss.Config;
import com.dorsarex.sevendoor.myself.oss.OssService;
import com.dorsarex.sevendoor.publish.entity.ResponseEntity;
import com.dorsarex.sevendoor.publish.permission.PermissionGroup;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.circleimageview.CircleImageView;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.VoiceMenu;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowBroadcastVoice;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.chatrow.PlayListener;
import com.hyphenate.exceptions.HyphenateException;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 广播消息
 */
public class BroadcastChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    // 广播最后以一条消息
    private EMMessage mLastMessage;

    // 语音输入菜单
    private VoiceMenu mVoiceMenu;
    /**
     * Created only when the EXTRA_IS_SHOW_FLOAT_BUTTON argument is true and stays null otherwise,
     * which is why disableSpeak and enableSpeak check it for null.
     */
    private View mFloatBtn;

    /**
     * Built in setUpView with the callback below, so every server result (send, location update,
     * ban state) comes back through that callback.
     */
    private BroadcastPresenter mPresenter;

    // 语音录制的文件路径
    private String mLocalFilePath;

    /**
     * Holds the pending upload's data. It is created in sendVoiceMessage, gets the IM ids in
     * sendSuccess and the OSS key and path in uploadVoiceCallback. Each new recording replaces it,
     * so the steps must run in that order for one message.
     */
    private VoiceMessageParam mParam;
    /**
     * Built by initOSS in setUpView; sendSuccess depends on it being set before any message can be
     * sent.
     */
    private OssService ossService;

    // 是否是按下语音按钮
    private boolean mPressSpeak;
    // 需要自动播放
    private boolean mNeedAutoPlay;
    // 当前回复的广播消息
    private String mReplyMessageId;
    /**
     * Set from the first space-separated token of the replied message's "tips" attribute when a
     * reply recording completes.
     */
    private String mReplyMessageName;
    // 需要刷新list
    private boolean mNeedRefresh;

    // 当前广播用户组显示
    private View mBottomView;
    /**
     * The head image, name, location and play button make up the bottom bar, which
     * setCurrentPlayMessageUI and noBroadcast fill.
     */
    private CircleImageView mHeadImg;
    private TextView mNameTv, mLocationTv;
    private ImageView mPlayImg;

    // 随服务器连接的控制器，用于控制service
    private BroadcastService.Operator mOperator;

    /**
     * Target of the press zoom-in and zoom-out animations that btnZoom plays. It is looked up from
     * the fragment's root view, so setUpView must run after the view exists.
     */
    private ImageView mAnimImg;
    /**
     * Only the animation started last by showAnimation is kept, and stopAnimation stops that one
     * whichever bubble it is called for.
     */
    private AnimationDrawable voiceAnimation;

    /**
     * Static, so it is shared by every instance. The first service connection made while
     * isActivityMessage is false posts "stop" on the "isStopMessage" tag once, then clears the
     * flag.
     */
    public static boolean isStopMessage = true;


    /**
     * Fragments need a public no-argument constructor so the framework can re-create them;
     * arguments come through getArguments().
     */
    public BroadcastChatFragment() {
    }

    /**
     * The service is bound with flags 0, so Android does not create it. This connection is
     * delivered only once the service is running by other means, and until then mOperator stays
     * null.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast straight to BroadcastService.Operator. From here on, the null
            // checks on mOperator elsewhere pass.
            mOperator = (BroadcastService.Operator) service;

            mOperator.registerPlayListener(playListener);
            mOperator.init();

            // When isActivityMessage is set, the current message is refreshed and the newest
            // received voice message, which may be null, is posted on the "BroadMessage" EventBus
            // tag.
            if (isActivityMessage) {
                updateCurrentPlay();
                EMMessage message = getLastVoiceMessage();
                EventBus.getDefault().post(message, "BroadMessage");
            } else if (isStopMessage) {
                isStopMessage = false;
                EventBus.getDefault().post("stop", "isStopMessage");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Callbacks from the service about playback, used to sync the bubble animation, the unread dot
     * and the bottom bar.
     */
    PlayListener playListener = new PlayListener() {
        @Override
        public void start(EMMessage message) {
            // Playback that starts while the user holds the record button is closed at once.
            // mNeedAutoPlay makes needAutoPlay resume it when the recording ends or is cancelled.
            if (mPressSpeak) {
                mOperator.close();
                mNeedAutoPlay = true;
            } else {
                setCurrentPlayMessageUI(message);
                if (MainActivity.isStop) {
                    mPlayImg.setImageResource(R.mipmap.homepage_icon_play);
                } else {
                    mPlayImg.setImageResource(R.mipmap.homepage_icon_pause);
                }

                // Only sent messages not yet marked listened are reported as read. If the message
                // lacks an int "broadcast_id", getIntAttribute throws, so both the read report and
                // the recount are skipped.
                if (!message.isListened() && message.direct() == EMMessage.Direct.SEND) {
                    BroadcastParam mParam = getBroadcastParam();
                    try {
                        mParam.setBroadcast_id(message.getIntAttribute("broadcast_id"));
                        mPresenter.readVoiceMessage(mParam);
                        calculateTitle();
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }


                // A result of -1 means the message is not among the adapter's items, for example
                // under a filter that hides it, so no bubble is animated.
                int position = getEmmPosition(message);
                if (position == -1) {
                    return;
                }
                // Received messages lose their unread dot when playback starts; sent messages have
                // none to hide.
                View view = CommonUtil.getViewByPosition(position, messageList.getListView());
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    view.findViewById(R.id.iv_unread_voice).setVisibility(View.GONE);
                }
                ImageView imageView = view.findViewById(R.id.iv_voice);
                showAnimation(imageView, message);
            }
        }

        // Resets the finished message's bubble to its still voice icon when that bubble is among
        // the adapter's items.
        @Override
        public void end(EMMessage message) {
            int position = getEmmPosition(message);
            if (position == -1) {
                return;
            }
            View view = CommonUtil.getViewByPosition(position, messageList.getListView());
            ImageView imageView = view.findViewById(R.id.iv_voice);
            stopAnimation(imageView, message);
        }

        // The play button follows MainActivity.isStop, the shared flag that the play button and
        // bubble clicks toggle.
        @Override
        public void stop() {
            if (MainActivity.isStop) {
                mPlayImg.setImageResource(R.mipmap.homepage_icon_play);
            } else {
                mPlayImg.setImageResource(R.mipmap.homepage_icon_pause);
            }
        }

        // The service passes null when there is nothing to play, which switches the bottom bar to
        // the "no broadcast" state.
        @Override
        public void needUpdate(EMMessage message) {
            if (message == null) {
                noBroadcast();
            } else {
                setCurrentPlayMessageUI(message);
            }
        }
    };

    /**
     * 语音气泡交互
     */
    EaseChatRowBroadcastVoice.OnBubbleClick onBubbleClick = new EaseChatRowBroadcastVoice. OnBubbleClick() {
        // Clicking a bubble plays it through the service and shows the pause icon. Without a bound
        // operator nothing plays, and the flag and icon are set to stopped.
        @Override
        public void onClick(EMMessage message, Activity activity) {
            if (mOperator != null) {
                MainActivity.isStop = false;
                mPlayImg.setImageResource(R.mipmap.homepage_icon_pause);
                mOperator.play(message, activity);

            } else {
                MainActivity.isStop = true;
                mPlayImg.setImageResource(R.mipmap.homepage_icon_play);
            }
        }

        // Press-and-hold on a bubble records a reply to that message. The return value tells the
        // bubble whether the gesture was consumed.
        @Override
        public boolean replyOnTouch(View v, MotionEvent event, final EMMessage message) {
            //权限判断
            if (voicePermission()){
                // A true result from voicePermission(), or a ban, leaves the touch unconsumed, and
                // no recording starts.
                return  false;
            }
            if (isBanned) {
                return false;
            }

            // 按住录音
            if (event.getAction() == MotionEvent.ACTION_DOWN && BroadcastService.isPlaying()) {
                // Pressing down while the service is playing stops playback and flags it to resume
                // after the recording.
                mNeedAutoPlay = true;
                mOperator.close();
            }
            // On ACTION_DOWN the list is told not to intercept, so a drift of the finger does not
            // turn into a scroll. MOVE leaves that setting alone, and UP or CANCEL gives
            // interception back.
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                if (event.getAction() != MotionEvent.ACTION_MOVE) {
                    messageList.getListView().requestDisallowInterceptTouchEvent(false);
                }
            } else {
                messageList.getListView().requestDisallowInterceptTouchEvent(true);
            }

            // Set on every event of the gesture, including UP; needMessage clears it once the
            // recorder reports completion or interruption.
            mPressSpeak = true;


            return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {

                @Override
                public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                    try {
                        // The reply target is read before sending, because uploadVoiceCallback
                        // attaches mReplyMessageId later. If either attribute is missing, the
                        // exception is caught and the fields keep their earlier values.
                        mReplyMessageId = message.getStringAttribute("broadcast_id");
                        mReplyMessageName = message.getStringAttribute("tips").split(" ")[0];
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }

                    // The message is sent first, then paused playback resumes, then any refresh
                    // deferred during recording runs.
                    sendVoiceMessage(voiceFilePath, voiceTimeLength);
                    needAutoPlay();
                    needMessage();
                }

                //取消录音，重新开启播放
                @Override
                public void onInterrupt() {
                    needAutoPlay();
                    needMessage();
                }

                // Clears the recording flag and applies the list refresh that onMessageReceived
                // put off while the user was recording.
                private void needMessage() {
                    mPressSpeak = false;

                    if (mNeedRefresh) {
                        mNeedRefresh = false;
                        messageList.refresh();
                        mAllMessages();
                    }
                }
            });
        }
    };

    private View view;
    /**
     * Request code for the settings screen. A RESULT_OK answer to it triggers a recount and resets
     * the bottom bar in onActivityResult.
     */
    private final int REQUEST_CLEAR_MESSAGE = 311;

    /**
     * Static flag read in onServiceConnected to choose between posting the latest voice message
     * and posting the one-time "stop" event.
     */
    public static boolean isActivityMessage;
    // 消息记录总数
    private int mAll, mUnread, mReplyToMe, mMySend;
    /**
     * Labels in the filter popup; calculateTitle writes each one with its count.
     */
    private TextView mAllTv, mUnreadTv, mReplyToMeTv, mMySendTv;
    /**
     * These codes serve both as row types in CustomChatRowProvider and as the filter codes passed
     * to messageList.setMessageType. In both uses, 0 stands for the default: all messages, or the
     * default row.
     */
    private static final int MESSAGE_TYPE_SENT_BROADCAST = 1;
    private static final int MESSAGE_TYPE_RECV_BROADCAST = 2;
    private static final int MESSAGE_TYPE_SEND_CHEHUI = 3;
    private static final int MESSAGE_TYPE_RECV_CHEHUI = 4;

    private SelectMessagePop mMessagePop;
    /**
     * Checked in setUpView and again in every onStart. While it is false, pressing the record
     * button asks for location permission instead of recording.
     */
    private boolean locServiceEnable;
    /**
     * Set by getProhibitSpeak from the server or by a received TXT message whose "category" is
     * "banned"; bubble replies refuse to record while it is true.
     */
    private  boolean  isBanned ;

    /**
     * Passed to the voice recorder as its maximum recording length.
     */
    private final int MAX_LENGTH = 17;

    /**
     * Sets up the title bar by identity, OSS, the location banner, the bottom bar and the filter
     * popup. Then it starts the location update, counts the messages, binds the service, and
     * applies the title and float-button arguments.
     */
    @Override
    protected void setUpView() {
        setChatFragmentListener(this);
        super.setUpView();

        // Created before broadcastUpdateLocation and any send, since both go through it.
        mPresenter = new BroadcastPresenterImpl(callback);

        titleBar.setDrawablePadding(UiUtils.dp2px(12));
        // Brokers get one pair of settings and drop-down icons and every other identity gets
        // another; the title text is the same for both.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_BROKER) {
            titleBar.setRightImageResource(R.mipmap.chat_set);
            titleBar.setTitleImageRes(R.mipmap.select_down);
        } else {
            titleBar.setRightImageResource(R.mipmap.chat_set_dec);
            titleBar.setTitleImageRes(R.mipmap.pull_down);
        }
        titleBar.setTitle("全部广播", false);

        messageList.setSupportSelect(true);

        mVoiceMenu = (VoiceMenu) inputMenu.getPrimaryMenu();

        // Must be ready before a message can be sent, because sendSuccess uploads through it.
        ossService = initOSS("http://oss-cn-beijing.aliyuncs.com", "media-bucket");
        voiceRecorderView.setMaxLength(MAX_LENGTH);

        // With location off, a 25dp banner is added to the top container; its button opens the
        // system location settings.
        locServiceEnable = isLocServiceEnable(getContext());
        if (!locServiceEnable) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(25));
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_open_location, null);
            topContainerFl.addView(view, layoutParams);
            view.findViewById(R.id.go_setting_tv).setOnClickListener(onClickListener);
        }

        mBottomView = LayoutInflater.from(getContext()).inflate(R.layout.item_broadcast_bottom, null);
        bottomContainerFl.addView(mBottomView);

        mHeadImg = mBottomView.findViewById(R.id.head_img);
        mNameTv = mBottomView.findViewById(R.id.name_tv);
        mLocationTv = (TextView) mBottomView.findViewById(R.id.location_tv);
        mPlayImg = (ImageView) mBottomView.findViewById(R.id.play_img);
        mAnimImg = getView().findViewById(R.id.anim_img);

        mVoiceMenu.setBackgroundColor(Color.WHITE);

        mPlayImg.setOnClickListener(onClickListener);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "broadcast");
                ReadyGo.readyGoForResult(getActivity(), BroadcastSetActivity.class, REQUEST_CLEAR_MESSAGE, bundle);
            }
        });

        // 消息列表筛选
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_select_message, null);
        mAllTv = popView.findViewById(R.id.all_tv);
        mUnreadTv = popView.findViewById(R.id.unread_tv);
        mReplyToMeTv = popView.findViewById(R.id.reply_to_me_tv);
        mMySendTv = popView.findViewById(R.id.my_send_tv);

        mAllTv.setOnClickListener(onClickListener);
        mUnreadTv.setOnClickListener(onClickListener);
        mReplyToMeTv.setOnClickListener(onClickListener);
        mMySendTv.setOnClickListener(onClickListener);
        // The filter popup is 150dp wide and anchored to the title bar; a tap on the title shows
        // it.
        mMessagePop = new SelectMessagePop(popView, titleBar, UiUtils.dp2px(150), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mMessagePop.setBackgroundDrawable(new ColorDrawable());
        mMessagePop.update();
        titleBar.setTitleOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMessagePop.showAtLocation();
            }
        });

        // Sends the stored location to the server. Its success callback then asks for the ban
        // state and, if the arguments ask for it, a welcome message.
        mPresenter.broadcastUpdateLocation(getBroadcastParam());

        // 刷新未读广播数
        calculateTitle();

        // 连接服务
        getActivity().bindService(new Intent(getContext(), BroadcastService.class), connection, 0);

        //判断是否显示标题栏
        if (getArguments().getBoolean(EXTRA_IS_SHOW_TITLE, true)) {
            // getArguments() must not be null here; the title is shown unless the argument turns
            // it off.
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }

        //悬浮按钮
        if (getArguments().getBoolean(EXTRA_IS_SHOW_FLOAT_BUTTON, false)) {
            // In float-button mode a 70dp button sits 80dp above the bottom-right corner. The
            // voice menu and bottom bar are hidden, and touches on the button go to
            // interruptOnPressToSpeakBtnTouch.
            mFloatBtn = LayoutInflater.from(getActivity()).inflate(R.layout.broadcast_float_button, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    UiUtils.dp2px(70), UiUtils.dp2px(70));
            params.bottomMargin = UiUtils.dp2px(80);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            middleContainerFl.addView(mFloatBtn, params);

            mVoiceMenu.setVisibility(View.GONE);
            bottomContainerFl.setVisibility(View.GONE);

            mFloatBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return interruptOnPressToSpeakBtnTouch(v, event);
                }
            });

            // Non-broker users, whose title bar may be hidden in this mode, get a 50dp settings
            // icon in the top-right corner that opens the same settings screen.
            if (MyApplication.getInstance().CURRENT_IDENTITY != AppConstant.APP_BROKER) {
                ImageView setImg = new ImageView(getActivity());
                setImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setImg.setImageResource(R.mipmap.chat_set_dec);

                RelativeLayout.LayoutParams setParams = new RelativeLayout.LayoutParams(
                        UiUtils.dp2px(50), UiUtils.dp2px(50));
                setParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                setParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                setImg.setLayoutParams(setParams);

                middleContainerFl.addView(setImg, setParams);

                setImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "broadcast");
                        ReadyGo.readyGoForResult(getActivity(), BroadcastSetActivity.class, REQUEST_CLEAR_MESSAGE, bundle);
                    }
                });
            }

        }

        //是否显示messageList
        mAllMessages();
    }

    /**
     * 是否显示messageList(当messageist没有数据时候隐藏 messageList)
     */
    public void mAllMessages() {
        // The count includes recall notices, so a conversation holding only recall notices still
        // shows the list.
        int messageCount = conversation.getAllMessages().size();
        if (messageCount > 0) {
            messageList.setVisibility(View.VISIBLE);
        } else {
            messageList.setVisibility(View.GONE);
        }
    }

    /**
     * Lets other views feed touches into the same press-to-speak handling; the consumed result is
     * ignored.
     */
    public void setOnTouch(View v, MotionEvent event) {
        interruptOnPressToSpeakBtnTouch(v, event);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.play_img:
                    // Toggles the shared stop flag and closes or resumes playback. Without a bound
                    // operator only the flag changes.
                    if (MainActivity.isStop == false) {
                        MainActivity.isStop = true;
                        if (mOperator != null)
                            mOperator.close();
                    } else {
                        MainActivity.isStop = false;
                        if (mOperator != null)
                            mOperator.playCurrent();
                    }
                    break;
                // Each filter entry closes the popup, switches the list filter and retitles the
                // bar with that filter's count.
                case R.id.all_tv:
                    mMessagePop.dismiss();
                    messageList.setMessageType(0);
                    setTitle();
                    break;
                case R.id.unread_tv:
                    mMessagePop.dismiss();
                    messageList.setMessageType(MESSAGE_TYPE_SENT_BROADCAST);
                    setTitle();
                    break;
                case R.id.reply_to_me_tv:
                    mMessagePop.dismiss();
                    messageList.setMessageType(MESSAGE_TYPE_RECV_BROADCAST);
                    setTitle();
                    break;
                case R.id.my_send_tv:
                    mMessagePop.dismiss();
                    messageList.setMessageType(MESSAGE_TYPE_SEND_CHEHUI);
                    setTitle();
                    break;
                case R.id.go_setting_tv:
                    // Opens the system location settings; onStart checks the location state again
                    // when the user comes back.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * 根据当前的界面筛选框，计算未读，回复，和自己发送的条数
     */
    private void calculateTitle() {
        // Counts come from the "broadcast" conversation fetched from the chat manager, not from
        // the fragment's conversation field. One message can fall into several buckets. For
        // example, a sent voice message with is_at true adds one each to mReplyToMe, mMySend and
        // mAll. Only recall notices (chehui) are left out of mAll.
        mMySend = 0;
        mReplyToMe = 0;
        mUnread = 0;
        mAll = 0;
        EMConversation broadcast = EMClient.getInstance().chatManager().getConversation("broadcast");
        if (broadcast != null) {
            List<EMMessage> list = broadcast.getAllMessages();
            if (list != null) {
                for (int index = 0; index < list.size(); index++) {
                    if (!list.get(index).isListened() && list.get(index).direct() == EMMessage.Direct.RECEIVE && list.get(index).getType() == EMMessage.Type.VOICE) {
                        mUnread++;
                    }
                    if (list.get(index).getBooleanAttribute("is_at", false)) {
                        mReplyToMe++;
                    }
                    if (list.get(index).direct() == EMMessage.Direct.SEND) {
                        mMySend++;
                    }
                    if (!list.get(index).getBooleanAttribute("chehui", false)) {
                        mAll++;
                    }
                }
            }
        }
        mAllTv.setText("全部广播  " + mAll);
        mUnreadTv.setText("未读广播  " + mUnread);
        mReplyToMeTv.setText("回复我的广播  " + mReplyToMe);
        mMySendTv.setText("我发出的广播  " + mMySend);
        setTitle();
    }

    /**
     * Shows the count that matches the current filter; a filter code other than 0 to 3 leaves the
     * title unchanged.
     */
    private void setTitle() {
        switch (messageList.getMessageType()) {
            case 0:
                titleBar.setTitle("全部广播  " + mAll, "");
                break;
            case MESSAGE_TYPE_SENT_BROADCAST:
                titleBar.setTitle("未读广播  " + mUnread, "");
                break;
            case MESSAGE_TYPE_RECV_BROADCAST:
                titleBar.setTitle("回复我的广播  " + mReplyToMe, "");
                break;
            case MESSAGE_TYPE_SEND_CHEHUI:
                titleBar.setTitle("我发出的广播  " + mMySend, "");
                break;
        }
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    /**
     * Handles REVOKE_FLAG command messages. The "data" JSON is read as a BroadcastMessage, the
     * first local message with the same int broadcast_id (a missing attribute reads as -1) is
     * removed, and the list is refreshed. The loop stops at that first match.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            String action = ((EMCmdMessageBody) message.getBody()).action();
            if ("REVOKE_FLAG".equals(action)) {
                List<EMMessage> allMessages = conversation.getAllMessages();
                JSONObject jsonObject = null;
                try {
                    jsonObject = message.getJSONObjectAttribute("data");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                String s = jsonObject.toString();
                BroadcastMessage bm = new Gson().fromJson(s, BroadcastMessage.class);
                String name = "";
                if (!TextUtils.isEmpty(bm.getTips())) {
                    // The sender's name is the first space-separated token of tips; empty tips
                    // give an empty name in the notice.
                    name = bm.getTips().split(" ")[0];
                }
                for (int i = 0; i < allMessages.size(); i++) {
                    if (allMessages.get(i).getIntAttribute("broadcast_id", -1) == bm.getBroadcast_id()) {
                        conversation.removeMessage(allMessages.get(i).getMsgId());
                        // When the revoked item is not a broadcast, a received recall notice takes
                        // its place. It reuses the removed message's id and time, so it sorts into
                        // the same spot.
                        if (!bm.isBroadcast()) {
                            EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                            msg.setChatType(message.getChatType());
                            msg.addBody(new EMTextMessageBody(String.format("%1$s撤回了一条消息", name)));
                            msg.setAttribute("chehui", true);
                            msg.setMsgId(allMessages.get(i).getMsgId());
                            msg.setMsgTime(allMessages.get(i).getMsgTime());
                            msg.setStatus(EMMessage.Status.SUCCESS);
                            msg.setTo(message.getTo());
                            conversation.insertMessage(msg);
                        }

                        messageList.refresh();
                        mAllMessages();
                        break;
                    }
                }
            }
        }
    }

    /**
     * For the open conversation the list is refreshed, and while the user is recording the refresh
     * is put off through mNeedRefresh. Messages for other conversations raise a notification
     * unless the boolean preference keyed by the recipient id is true.
     */
    @Override
    public void onMessageReceived(final List<EMMessage> messages) {

        for (EMMessage message : messages) {
            String username = null;
            // group message
            if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                username = message.getTo();
            } else {
                // single chat message
                username = message.getFrom();
            }

            // if the message is for current conversation
            if (username.equals(toChatUsername)) {

                if (mPressSpeak) {
                    mNeedRefresh = true;

                } else {
                    // The list scrolls to the end only when the user is already near it. With 40
                    // messages and the last visible position at 37, 40 - 37 = 3 < 5 scrolls to the
                    // end. With position 20, 20 >= 5 refreshes in place.
                    int lastVisiblePosition = listView.getLastVisiblePosition();
                    int lastVisibleItemsAgo = conversation.getAllMessages().size() - lastVisiblePosition;
                    if (lastVisibleItemsAgo < 5){
                        messageList.refreshSelectLast();
                    } else {
                        messageList.refresh();
                    }
                    mAllMessages();
                }

            } else {
                // if the message is for another conversation,show notification
                String CHATTO = null;
                if (message.getChatType().equals(EMMessage.ChatType.Chat)) {
                    CHATTO = message.getTo();
                    if (!PreferencesUtils.getBoolean(getActivity(), CHATTO, false))
                        EaseUI.getInstance().getNotifier().onNewMesg(messages);
                } else {
                    CHATTO = message.getTo();
                    if (!PreferencesUtils.getBoolean(getActivity(), CHATTO, false))
                        EaseUI.getInstance().getNotifier().onNewMesg(messages);
                }

            }
        }

        // Ban toggles and the recount change views, so they run on the UI thread after the loop.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (EMMessage message : messages) {
                    if (message.getType() == EMMessage.Type.TXT) {
                        String category = message.getStringAttribute("category", "");
                        // A TXT message whose "category" is "banned" carries the new ban state in
                        // its "banned" attribute, which defaults to false, so a missing value
                        // lifts the ban.
                        if ("banned".equals(category)) {
                            isBanned = message.getBooleanAttribute("banned", false);
                            if (isBanned) {
                                disableSpeak();
                            } else {
                                enableSpeak();
                            }
                        }
                    }
                }
                calculateTitle();
            }
        });
    }


    /**
     * The username is passed as "broker_uid" to the broker detail screen.
     */
    @Override
    public void onAvatarClick(String username) {
        Intent intent = new Intent(getContext(), BrokerDetialActivity.class);
        intent.putExtra("broker_uid", username);
        startActivity(intent);
    }

    @Override
    public void onAvatarLongClick(String username) {
    }

    /**
     * Long-pressing a bubble opens the message menu. Its result code is handled in
     * onActivityResult: 2 deletes, 3 reports and 4 recalls.
     */
    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("message", message);
        ReadyGo.readyGoForResult(getActivity(), BroadcastMenuActivity.class, 0, bundle);
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new CustomChatRowProvider();
    }


    /**
     * 重写按下录音
     */
    @Override
    protected boolean interruptOnPressToSpeakBtnTouch(View v, MotionEvent event) {

        // With location services off, the permission request runs instead of a recording and the
        // touch is not consumed.
        if (!locServiceEnable) {
            hasLocationPermission();

            return false;
        }
        // Pressing down plays the zoom-out animation, and both the completion and interruption
        // paths play zoom-in.
        mPressSpeak = true;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            btnZoom(R.drawable.broadcast_btn_zoom_out);
        }
        // As with bubble replies, current playback is stopped and flagged to resume when the
        // recording ends.
        if (event.getAction() == MotionEvent.ACTION_DOWN && BroadcastService.isPlaying()) {
            mNeedAutoPlay = true;
            mOperator.close();
        }
        return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {

            @Override
            public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                // The recording flag is cleared and playback resumed before the send, and the
                // button animation is reset.
                mPressSpeak = false;
                needAutoPlay();
                btnZoom(R.drawable.broadcast_btn_zoom_in);
                sendVoiceMessage(voiceFilePath, voiceTimeLength);
            }

            @Override
            public void onInterrupt() {
                mPressSpeak = false;
                needAutoPlay();
                btnZoom(R.drawable.broadcast_btn_zoom_in);
            }
        });
    }

    /**
     * The resource must be an AnimationDrawable, or the cast fails; it is started as soon as it is
     * set on mAnimImg.
     */
    private void btnZoom(int res) {
        AnimationDrawable resources = (AnimationDrawable) getResources().getDrawable(res);
        mAnimImg.setImageDrawable(resources);
        resources.start();
    }

    /**
     * The resume is one-shot. The flag is set only next to mOperator.close(), so mOperator is
     * non-null whenever this plays.
     */
    private void needAutoPlay() {
        if (mNeedAutoPlay) {
            mOperator.playCurrent();
            mNeedAutoPlay = false;
        }
    }

    /**
     * 更新当前播放的广播
     */
    public void updateCurrentPlay() {
        // Does nothing while the service is playing or unbound. With unheard received voice
        // messages it calls playLastSevenMessage; otherwise the newest received voice message
        // becomes current, or the placeholder is shown.
        if (BroadcastService.isPlaying() || mOperator == null) return;

        if (hasListenedVoice()) {
            playLastSevenMessage();
        } else {
            final EMMessage emMessage = getLastVoiceMessage();
            if (emMessage != null) {
                mOperator.setCurrentMessage(emMessage);
                setCurrentPlayMessageUI(emMessage);
            } else {
                noBroadcast();
            }
        }

    }

    /**
     * 查找未读消息中倒数第七条，找到后关闭当前播放
     */
    private void playLastSevenMessage() {
        // 从后往前查找未听过的语音消息，最多数到第七条
        int countOfNoListener = 0;
        // Scans from the newest message back. The position is the seventh unheard received voice
        // message from the end, or the oldest one if there are fewer. With unheard messages at
        // indices 10, 14 and 20, it settles on 10.
        List<EMMessage> messages = conversation.getAllMessages();
        int position = -1;
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).direct() == EMMessage.Direct.RECEIVE
                    && messages.get(i).getType() == EMMessage.Type.VOICE
                    && !messages.get(i).isListened()) {
                countOfNoListener++;
                if (countOfNoListener == 7) {
                    position = i;
                    break;
                }
                position = i;
            }
        }
        // From updateCurrentPlay, hasListenedVoice has already found at least one unheard message,
        // so on that path position is set and playback is closed.
        if (position != -1) {
            mOperator.close();
        }
    }

    /**
     * 是否有未听过的语音消息
     */
    private boolean hasListenedVoice() {
        // Returns true when any received voice message has not been listened to, and false when
        // the conversation or its list is null.
        if (conversation == null) return false;

        List<EMMessage> messages = conversation.getAllMessages();
        if (messages == null) return false;

        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).direct() == EMMessage.Direct.RECEIVE
                    && messages.get(i).getType() == EMMessage.Type.VOICE && !messages.get(i).isListened()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取最后一条接收的语音消息
     */
    private EMMessage getLastVoiceMessage() {
        // Returns the newest received voice message whether heard or not, or null when there is
        // none.
        if (conversation == null) return null;

        List<EMMessage> messages = conversation.getAllMessages();
        if (messages == null) return null;

        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).direct() == EMMessage.Direct.RECEIVE && messages.get(i).getType() == EMMessage.Type.VOICE) {
                return messages.get(i);
            }
        }
        return null;
    }

    /**
     * Placeholder state for the bottom bar: location hidden, "no readable broadcast" text, no
     * avatar and the play icon.
     */
    private void noBroadcast() {
        mLocationTv.setVisibility(View.GONE);
        mNameTv.setText("当前无可读广播");
        mHeadImg.setImageBitmap(null);
        mPlayImg.setImageResource(R.mipmap.homepage_icon_play);
    }

    /**
     * The location text comes from splitting tips on spaces. A sent message shows the user's own
     * avatar and stage name, with tokens 0 to 2 joined together when there are more than two
     * tokens, or else token 0. A received message uses token 0 as the name and tokens 1 and 2, or
     * just 1, or nothing, as the location.
     */
    private void setCurrentPlayMessageUI(EMMessage message) {
        mLocationTv.setVisibility(View.VISIBLE);
        String location = message.getStringAttribute("tips", "");
        String[] split = location.split(" ");
        if (message.direct() == EMMessage.Direct.SEND) {
            EaseUserUtils.setUserAvatar(getContext(), EMClient.getInstance().getCurrentUser(), mHeadImg);
            mNameTv.setText(MyApplication.getInstance().getCurrentUser().getData().getStage_name());
            if (split.length > 2) {
                mLocationTv.setText(split[0] + split[1] + split[2]);
            } else {
                mLocationTv.setText(split[0]);
            }

        } else {
            String faviconUrl = message.getStringAttribute("favicon", "");

            GlideUtils.loadImageView(getContext(), faviconUrl, mHeadImg, R.drawable.ease_default_avatar);
            EaseUserUtils.setUserNick(split[0], mNameTv);
            if (split.length > 2) {
                mLocationTv.setText(split[1] + split[2]);
            } else if (split.length > 1) {
                mLocationTv.setText(split[1]);
            } else {
                mLocationTv.setText("");
            }
        }
        if (MainActivity.isStop) {
            mPlayImg.setImageResource(R.mipmap.homepage_icon_play);
        } else {
            mPlayImg.setImageResource(R.mipmap.homepage_icon_pause);
        }

    }

    /**
     * 获取当前消息在队列中的索引
     */
    private int getEmmPosition(EMMessage message) {
        // Uses the adapter's item count as the bound and matches by message id, returning the
        // first matching index or -1.
        int count = messageList.getListView().getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            if (message.getMsgId().equals(messageList.getItem(i).getMsgId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The resource set on the image must load as an AnimationDrawable; it is kept in
     * voiceAnimation so the end callback can stop it.
     */
    private void showAnimation(ImageView imageView, EMMessage message) {
        if (imageView != null) {
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                imageView.setImageResource(R.anim.voice_from_icon);
            } else {
                imageView.setImageResource(R.anim.voice_to_icon);
            }
            voiceAnimation = (AnimationDrawable) imageView.getDrawable();
            voiceAnimation.start();
        }
    }

    /**
     * Stops the last started animation and puts back the still icon for the message's direction.
     */
    private void stopAnimation(ImageView imageView, EMMessage message) {
        if (imageView != null) {
            if (voiceAnimation != null) {
                voiceAnimation.stop();
            }
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                imageView.setImageResource(R.drawable.ease_chatfrom_voice_playing);
            } else {
                imageView.setImageResource(R.drawable.ease_chatto_voice_playing);
            }
        }
    }

    /**
     * Builds a request from the city, area, latitude and longitude strings saved in preferences;
     * the read, delete and location calls all share it.
     */
    private BroadcastParam getBroadcastParam() {
        BroadcastParam param = new BroadcastParam();
        param.setCity(PreferencesUtils.getString(getContext(), "home_city_gps"));
        param.setArea(PreferencesUtils.getString(getContext(), "home_area_gps"));
        param.setLat(PreferencesUtils.getString(getContext(), "latitude"));
        param.setLng(PreferencesUtils.getString(getContext(), "longitude"));
        return param;
    }

    /**
     * 定位权限
     */
    public void hasLocationPermission() {
        // Request code 7 ties this request to locationSuc, which the permission library calls when
        // the request is granted.
        PermissionGen.with(getActivity())
                .addRequestCode(7)
                .permissions(PermissionGroup.LOCATIONINFO)
                .request();
    }

    /**
     * 判断是否开启定位服务
     *
     * @return true 表示开启
     */
    public boolean isLocServiceEnable(Context paramContext) {
        // Returns true when either the GPS or the network provider is enabled.
        android.location.LocationManager locationManager
                = (android.location.LocationManager) paramContext
                .getSystemService(Context.LOCATION_SERVICE);
        // gps定位
        boolean isGpsEnabled = locationManager
                .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        // 网络定位
        boolean isNetWorkEnabled = locationManager
                .isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        if (isGpsEnabled || isNetWorkEnabled) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes every view in the top container, including the location banner, once permission is
     * granted.
     */
    @PermissionSuccess(requestCode = 7)
    public void locationSuc() {
        topContainerFl.removeAllViews();
    }

    /**
     * 发送广播消息，记录位置
     */
    @Override
    protected void sendVoiceMessage(String filePath, int length) {
        // The base class sends the IM message. The path and location are then kept for
        // sendSuccess, which needs both.
        super.sendVoiceMessage(filePath, length);
        mLocalFilePath = filePath;
        mParam = new VoiceMessageParam();
        mParam.setLength(String.valueOf(length));
        mParam.setCity(PreferencesUtils.getString(getContext(), "home_city_gps"));
        mParam.setArea(PreferencesUtils.getString(getContext(), "home_area_gps"));
        mParam.setLat(PreferencesUtils.getString(getContext(), "latitude"));
        mParam.setLng(PreferencesUtils.getString(getContext(), "longitude"));

    }

    /**
     * 当消息发送成功，上传文件到oss上
     */
    @Override
    public void sendSuccess(EMMessage message) {
        // Needs the mLocalFilePath and mParam set by sendVoiceMessage. It keeps the sent message
        // for sendSuc, copies the IM id, secret and remote URL into mParam, and uploads the file
        // under its own name. uploadVoiceCallback carries on from there.
        super.sendSuccess(message);
        mLastMessage = message;
        String fileName = FileUtil.getFileName(mLocalFilePath);
        EMVoiceMessageBody messageBody = (EMVoiceMessageBody) message.getBody();

        mParam.setIm_message_id(message.getMsgId());
        mParam.setIm_resource_id(messageBody.getSecret());
        mParam.setIm_resource_path(messageBody.getRemoteUrl());
        mParam.setFilename(fileName);

        ossService.asyncPutImage(fileName, mLocalFilePath);

    }

    /**
     * 上传成功之后，记录到自己的服务器
     */
    OSSCompletedCallback<PutObjectRequest, PutObjectResult> uploadVoiceCallback = new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            // The object key becomes the resource id and its URL the resource path. The reply
            // target is attached only when one is set and is cleared right after, so the next
            // recording is not sent as a reply.
            String resourcePath = ossService.getUrlByObjectKey(request.getObjectKey());
            mParam.setResource_id(request.getObjectKey());
            mParam.setResource_path(resourcePath);
            if (!TextUtils.isEmpty(mReplyMessageId)) {
                mParam.setAt(mReplyMessageId);
            }
            mPresenter.sendVoiceMessage(mParam);
            mReplyMessageId = null;
        }

        @Override
        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            // Nothing is recorded on the server, so the user is told; the SDK answers off the
            // main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    To.toast("发送失败");
                }
            });
        }
    };

    /**
     * 此可信福服务器将访问凭证发给移动应用，移动应用拿到访问凭证后，就可以去访问oss
     */
    OSSCredentialProvider credetialProvider = new OSSFederationCredentialProvider() {
        // Fetches temporary OSS credentials from the STS server, using the stored "app_id" as a
        // bearer token. It reads four JSON fields into the token, and any failure is caught and
        // gives null.
        @Override
        public OSSFederationToken getFederationToken() {
            try {
                URL stsUrl = new URL(Config.STSSERVER);
                HttpURLConnection conn = (HttpURLConnection) stsUrl.openConnection();
                conn.setRequestProperty("Authorization", "Bearer " + PreferencesUtils.getString(getContext(), "app_id"));
                InputStream input = conn.getInputStream();
                String jsonText = IOUtils.readStreamAsString(input, "utf-8");

                JSONObject jsonObject = new JSONObject(jsonText);
                String ak = jsonObject.getString("AccessKeyId");
                String sk = jsonObject.getString("AccessKeySecret");
                String token = jsonObject.getString("SecurityToken");
                String expiration = jsonObject.getString("Expiration");
                return new OSSFederationToken(ak, sk, token, expiration);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };

    /**
     * Uses 15-second connection and socket timeouts, at most 5 concurrent requests and 2 retries.
     * The client signs with credetialProvider and is wrapped with the bucket and
     * uploadVoiceCallback.
     */
    public OssService initOSS(String endpoint, String bucket) {
        new OSSAuthCredentialsProvider(Config.STSSERVER);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        OSSClient client = new OSSClient(getContext().getApplicationContext(), endpoint, credetialProvider, conf);
        OSSLog.enableLog();

        return new OssService(client, bucket, uploadVoiceCallback);
    }

    /**
     * 禁止说话
     */
    private void disableSpeak() {
        // Turns off the voice menu and, when present, the float button; enableSpeak below turns
        // the same views back on.
        mVoiceMenu.setEnabled(false);
        if (mFloatBtn != null) {
            mFloatBtn.setEnabled(false);
        }
    }
    /**
     * 恢复说话
     */
    private void enableSpeak() {
        mVoiceMenu.setEnabled(true);
        if (mFloatBtn != null) {
            mFloatBtn.setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch reads the result code whatever the request code. The menu returns 4 to
        // recall, 2 to delete and 3 to report contextMenuMessage.
        switch (resultCode) {
            case 4: {
                // 撤回操作
                conversation.removeMessage(contextMenuMessage.getMsgId());
                // The recall swaps in a sent text notice with the original id and time, so it
                // takes the same place. The chat type is group when chatType is 2 and single chat
                // otherwise.
                EMMessage message = EMMessage.createTxtSendMessage("你撤回了一条消息", toChatUsername);
                message.setChatType(contextMenuMessage.getChatType());
                if (chatType == 2)
                    message.setChatType(EMMessage.ChatType.GroupChat);
                else
                    message.setChatType(EMMessage.ChatType.Chat);
                message.setAttribute("chehui", true);
                message.setMsgId(contextMenuMessage.getMsgId());
                message.setMsgTime(contextMenuMessage.getMsgTime());
                conversation.insertMessage(message);

                messageList.refresh();
                mAllMessages();
                RevocationParam params = null;
                try {
                    params = new RevocationParam();
                    params.setCity(PreferencesUtils.getString(getContext(), "home_city_gps"));
                    params.setArea(PreferencesUtils.getString(getContext(), "home_area_gps"));
                    params.setLat(PreferencesUtils.getString(getContext(), "latitude"));
                    params.setLng(PreferencesUtils.getString(getContext(), "longitude"));
                    params.setMsgTime(contextMenuMessage.getMsgTime());
                    // The local recall has already happened. If the message has no int
                    // broadcast_id, the exception is caught and the server revocation is not sent.
                    params.setBroadcast_id(contextMenuMessage.getIntAttribute("broadcast_id"));
                    mPresenter.revocation(params, contextMenuMessage);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                // 删除操作
                conversation.removeMessage(contextMenuMessage.getMsgId());
                messageList.refresh();
                mAllMessages();
                try {
                    // Deletion is local first, then reported to the server with the stored
                    // location and the message's broadcast_id, then recounted.
                    BroadcastParam mParam = getBroadcastParam();
                    mParam.setBroadcast_id(contextMenuMessage.getIntAttribute("broadcast_id"));
                    mPresenter.delVoiceMessage(mParam, contextMenuMessage);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                calculateTitle();
                break;
            }
            case 3: {
                // 举报操作
                PopupUtils.showJuBao(getActivity(), mNameTv, "9", contextMenuMessage.getIntAttribute("broadcast_id", 0));
                break;
            }
        }

        // A cleared history from the settings screen means recounting and resetting the bottom bar
        // to its placeholder.
        if (requestCode == REQUEST_CLEAR_MESSAGE && resultCode == Activity.RESULT_OK) {
            calculateTitle();
            noBroadcast();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when a connection was delivered, which mOperator marks. Always unbinds.
        if (mOperator != null) {
            mOperator.unregisterPlayListener(playListener);
        }
        getActivity().unbindService(connection);
    }

    /**
     * 回调函数
     */
    BroadcastCallback callback = new BroadcastCallbackImpl() {

        // Copies the server's broadcast_id and tips onto the sent message and saves it, so later
        // recall, delete and reply lookups can read them; then it recounts and scrolls to the end.
        @Override
        public void sendSuc(VoiceMessageEntity entity) {
            super.sendSuc(entity);
            mLastMessage.setAttribute("broadcast_id", entity.getBroadcast_id());
            mLastMessage.setAttribute("tips", entity.getTips());
            EMClient.getInstance().chatManager().updateMessage(mLastMessage);
            // 刷新未读消息条数
            calculateTitle();
            messageList.refreshSelectLast();
            mAllMessages();
        }

        // Location update success starts the ban check and, when the "is_say_hello" argument is
        // true, the welcome request.
        @Override
        public void updateLoactionSuc(ResponseEntity<Object> entity) {
            super.updateLoactionSuc(entity);
            mPresenter.prohibitSpeak(getBroadcastParam());
            if (getArguments().getBoolean("is_say_hello", false)) {
                mPresenter.broadcastWelcome(getBroadcastParam());
            }
        }

        // The server's ban state replaces isBanned and enables or disables the recording controls
        // to match.
        @Override
        public void getProhibitSpeak(BroadcastProhibitEntity entity) {
            super.getProhibitSpeak(entity);
            isBanned = entity.isBanned();
            if (entity.isBanned()) {
                disableSpeak();
            } else {
                enableSpeak();
            }
        }
    };

    /**
     * Argument keys read in setUpView; the title defaults to shown and the float button to hidden.
     */
    public static final String EXTRA_IS_SHOW_TITLE = "is_show_title";
    public static final String EXTRA_IS_SHOW_FLOAT_BUTTON = "is_show_button";

    @Override
    public void onStart() {
        // Location can change while the user is away, so each start checks it again. It then
        // toggles the existing banner, or inflates it when location is off and no banner exists
        // yet.
        super.onStart();
        locServiceEnable = isLocServiceEnable(getContext());
        if (view != null) {
            if (locServiceEnable) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (!locServiceEnable) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(25));
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_open_location, null);
                topContainerFl.addView(view, layoutParams);
                view.findViewById(R.id.go_setting_tv).setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * On the "clear_all_message" EventBus tag only the list's visibility is re-evaluated.
     */
    @Subscriber(tag = "clear_all_message")
    private void clear(String msg) {
        mAllMessages();
    }


    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    protected boolean isInterruptPressToSpeak() {
        return true;
    }

    /**
     * Declares four custom row types. Recall notices map to 4 when received and 3 when sent, voice
     * messages from "broadcast" map to 2 when received and 1 when sent, and everything else maps
     * to 0.
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            return 4;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            if (message.getType() == EMMessage.Type.TXT) {
                final boolean chehui = message.getBooleanAttribute("chehui", false);
                // 撤回提示消息
                if (chehui) {
                    if (message.direct() == EMMessage.Direct.RECEIVE) {
                        // 2.1 接收的消息
                        return MESSAGE_TYPE_RECV_CHEHUI;
                    } else {
                        // 2.2 发送的消息
                        return MESSAGE_TYPE_SEND_CHEHUI;
                    }
                }
            } else if (message.getType() == EMMessage.Type.VOICE) {
                if ("broadcast".equals(message.getFrom())) {
                    if (message.direct() == EMMessage.Direct.RECEIVE) {
                        // 2.1 接收的消息
                        return MESSAGE_TYPE_RECV_BROADCAST;
                    } else {
                        // 2.2 发送的消息
                        return MESSAGE_TYPE_SENT_BROADCAST;
                    }
                }
            }
            return 0;
        }

        @Override
        public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            // Any voice message gets the broadcast voice row wired to onBubbleClick, and a recall
            // notice gets the recall row. A null return applies to any other message.
            if (message.getType() == EMMessage.Type.TXT) {
                final boolean chehui = message.getBooleanAttribute("chehui", false);
                // 撤回提示消息
                if (chehui) {
                    return new ChatRowRemoveAck(getActivity(), message, position, adapter);
                }
            } else if (message.getType() == EMMessage.Type.VOICE) {
                return new EaseChatRowBroadcastVoice(getActivity(), message, position, adapter, onBubbleClick);
            }
            return null;
        }
    }
}
