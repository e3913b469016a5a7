/*
 * Runs the chat screen of one conversation. The arguments are read into fields before the base
 * class's own handling runs. initView finds the views and wires the input bar, and setUpView,
 * which relies on those views, sets the title, opens the conversation from the local store and
 * fills the message list. Typed text, stickers, voice, camera or gallery pictures, files, resends
 * and forwards all end in sendMessage, which lets the helper add attributes, sets the chat type
 * and refreshes the list when the send completes. Between onResume and onStop the fragment listens
 * for incoming messages and reacts only to those of its own conversation.
 */
package com.dorsarex.sevendoor.chitchat;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsarex.sevendoor.R;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.ui.ClearMsgPopupWindow;
import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.VoiceMenu;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen of one conversation (arguments: "userid", "chatType" 1 single / 2 group /
 * 3 room, and optionally "circle_id", "ismaster", "groupname", "forward_msg_id"): the title bar,
 * the messages, and the input bar that sends text, stickers, voice, pictures, videos and files.
 * The conversation "broadcast" gets the hold-to-speak bar (VoiceMenu); the red packet assistant
 * "redasist" gets a bar of red packet entries instead of the input. What happens on taps is asked
 * of the EaseChatFragmentHelper; new messages of this conversation refresh the list.
 */
public class EaseChatFragment extends EaseBaseFragment implements EMMessageListener {
    /**
     * Request codes that onActivityResult uses to tell a camera shot from a gallery pick; the
     * camera code only counts when cameraFile was set beforehand by selectPicFromCamera.
     */
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;

    /**
     * Ids handed to registerExtendMenuItem and matched in MyItemClickListener; ITEM_VIDEO and
     * ITEM_RED_PACKET have no built-in case there, so only the helper can give them an action.
     */
    protected static final int ITEM_TAKE_PICTURE = 1;
    protected static final int ITEM_PICTURE = 2;
    private static final int ITEM_VIDEO = 11;
    private static final int ITEM_RED_PACKET = 16;

    /** The red packet assistant's conversation, which shows the red packet entries. */
    private static final String RED_ASSISTANT = "redasist";

    /**
     * The fragment arguments, or an empty Bundle when none were given, so the reads below never
     * start from null; setUpView removes "forward_msg_id" from this same object once it has
     * forwarded.
     */
    protected Bundle fragmentArgs;
    /**
     * Decides the title path, which panel items appear and the chat type set on outgoing messages;
     * any value other than 1 takes the group title path in setUpView.
     */
    protected int chatType;
    /**
     * The conversation id; it is also compared with the special ids "broadcast", "admin" and
     * RED_ASSISTANT to change the input bar and the panel.
     */
    protected String toChatUsername;
    protected int circle_id;
    protected int ismaster;
    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EaseVoiceRecorderView voiceRecorderView;
    protected EMConversation conversation;
    protected InputMethodManager inputManager;
    protected ClipboardManager clipboard;
    protected ListView listView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected FrameLayout topContainerFl;
    protected FrameLayout middleContainerFl;
    protected FrameLayout bottomContainerFl;
    protected LinearLayout redPacketBar;
    /**
     * The file the camera app is told to write to; it is kept so that onActivityResult can send it
     * once the camera returns RESULT_OK.
     */
    protected File cameraFile;
    /**
     * How many messages one fetch brings: on opening, the in-memory list is topped up to this
     * size, and each pull-down loads this many older ones.
     */
    protected int pagesize = 20;
    /** The message whose menu (long press) or packet was opened last. */
    protected EMMessage contextMenuMessage;
    /**
     * May be null, and every call on it is guarded. onMessageListInit asks it only once for the
     * row provider, so it must be set before setUpView runs for custom rows to appear.
     */
    protected EaseChatFragmentHelper chatFragmentHelper;
    /**
     * Created in initView before registerExtendMenuItem hands it to every panel item.
     */
    protected MyItemClickListener extendMenuItemClickListener;

    /** What the screen that shows the chat decides. */
    public interface EaseChatFragmentHelper {
        /** Adds the screen's attributes to a message about to be sent. */
        default void onSetMessageAttributes(EMMessage message) {
        }

        /** The title bar's right button of a group chat was tapped. */
        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** True when the tap was handled and the row should do nothing more. */
        boolean onMessageBubbleClick(EMMessage message);

        /**
         * Called after contextMenuMessage has been set to this message.
         */
        void onMessageBubbleLongClick(EMMessage message);

        /** An item of the "more" panel was tapped; true when handled. */
        boolean onExtendMenuItemClick(int itemId, View view);

        /** The rows of the app's own message kinds (null for none). */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views inside this layout are looked up later in initView through getView.
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // With no arguments the defaults apply: chatType 1, circle_id and ismaster 0, and a null
        // userid.
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt("chatType", 1);
        toChatUsername = fragmentArgs.getString("userid");
        circle_id = fragmentArgs.getInt("circle_id", 0);
        ismaster = fragmentArgs.getInt("ismaster", 0);
        // The fields are filled before the super call, so any work the base class starts from it
        // already sees them.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        View root = getView();
        titleBar = (EaseTitleBar) root.findViewById(R.id.title_bar);
        messageList = (EaseChatMessageList) root.findViewById(R.id.message_list);
        inputMenu = (EaseChatInputMenu) root.findViewById(R.id.input_menu);
        voiceRecorderView = (EaseVoiceRecorderView) root.findViewById(R.id.voice_recorder);
        topContainerFl = (FrameLayout) root.findViewById(R.id.top_container_fl);
        middleContainerFl = (FrameLayout) root.findViewById(R.id.middle_container_fl);
        bottomContainerFl = (FrameLayout) root.findViewById(R.id.bottom_container_fl);
        redPacketBar = (LinearLayout) root.findViewById(R.id.red_packet_bar);
        listView = messageList.getListView();
        swipeRefreshLayout = messageList.getSwipeRefreshLayout();
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        extendMenuItemClickListener = new MyItemClickListener();
        DemoHelper.getInstance();

        // The "broadcast" conversation swaps the primary input bar for the hold-to-speak
        // VoiceMenu; the panel items below are registered either way.
        if ("broadcast".equals(toChatUsername)) {
            inputMenu.setCustomPrimaryMenu(new VoiceMenu(getActivity()));
        }
        registerExtendMenuItem();
        // An empty list is passed, so no sticker groups are supplied from here.
        inputMenu.init(new ArrayList<EaseEmojiconGroupEntity>());
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // Checks run in order: the override hook first, then the microphone permission.
                // Without the permission, false is returned and the touch is not consumed, so the
                // user has to press again after granting it.
                if (isInterruptPressToSpeak()) {
                    return interruptOnPressToSpeakBtnTouch(v, event);
                }
                if (voicePermission()) {
                    return false;
                }
                // From here the recorder view handles the whole gesture and calls back with the
                // file path and the length, which become a voice message; an interrupted recording
                // sends nothing.
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        sendVoiceMessage(voiceFilePath, voiceTimeLength);
                    }

                    @Override
                    public void onInterrupt() {
                    }
                });
            }
        });
        // The red packet assistant hides the whole input bar and shows the entry bar instead; the
        // input listener set above stays attached but cannot be reached.
        if (RED_ASSISTANT.equals(toChatUsername)) {
            inputMenu.setVisibility(View.GONE);
            redPacketBar.setVisibility(View.VISIBLE);
            bindRedPacketBar();
        }
    }

    @Override
    protected void setUpView() {
        // A single chat titles itself with the nickname from DemoHelper, and its right button
        // clears the history. A group or room uses the "groupname" argument, then the SDK's group
        // name, then the bare id; for example, with no argument and no cached group, the id itself
        // becomes the title.
        if (chatType == 1) {
            titleBar.setTitle(DemoHelper.getInstance().getUserInfo(toChatUsername).getNickname());
            titleBar.setRightLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyHistory();
                }
            });
        } else {
            String name = fragmentArgs.getString("groupname");
            if (TextUtils.isEmpty(name)) {
                EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
                name = group != null ? group.getGroupName() : toChatUsername;
            }
            titleBar.setTitle(name);
            titleBar.setRightLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onEnterToChatDetails();
                    }
                }
            });
        }
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The conversation is opened, marked read and topped up before the message list is set up.
        onConversationInit();
        onMessageListInit();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOlderMessages();
            }
        });
        // The message is forwarded only once: the key is removed from the shared arguments, so if
        // setUpView runs again on the same bundle, no second copy is sent.
        String forwardMsgId = fragmentArgs.getString("forward_msg_id");
        if (forwardMsgId != null) {
            fragmentArgs.remove("forward_msg_id");
            forwardMessage(forwardMsgId);
        }
    }

    /** Registers the items of the "more" panel: camera, pictures, video, and the red packet. */
    protected void registerExtendMenuItem() {
        // The three media items always appear. The red packet item is added only for single or
        // group chats that are neither "admin" nor the assistant; for example, a room (chatType 3)
        // gets just the three.
        inputMenu.registerExtendMenuItem("拍照", R.drawable.ease_chat_takepic_selector, ITEM_TAKE_PICTURE, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem("图片", R.drawable.ease_chat_image_selector, ITEM_PICTURE, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem("视频", R.drawable.ease_chat_video_selector, ITEM_VIDEO, extendMenuItemClickListener);
        if ((chatType == 1 || chatType == 2) && !"admin".equals(toChatUsername) && !RED_ASSISTANT.equals(toChatUsername)) {
            inputMenu.registerExtendMenuItem("红包", R.drawable.ease_chat_red_packet_selector, ITEM_RED_PACKET, extendMenuItemClickListener);
        }
    }

    /** Opens the conversation and marks it read. */
    protected void onConversationInit() {
        // The final true asks the SDK to create the conversation when none exists yet, so the
        // calls below have a conversation to work on.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
        List<EMMessage> msgs = conversation.getAllMessages();
        int msgCount = msgs != null ? msgs.size() : 0;
        // Loads more only when the store holds more than memory and memory holds less than one
        // page. For example, with 5 messages in memory, 100 stored and pagesize 20, it loads 15
        // older than the first one in memory. With nothing in memory, null is passed as the
        // starting id.
        if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
            String msgId = null;
            if (msgs != null && msgs.size() > 0) {
                msgId = msgs.get(0).getMsgId();
            }
            conversation.loadMoreMsgFromDB(msgId, pagesize - msgCount);
        }
    }

    protected void onMessageListInit() {
        // The helper's row provider is read only here; changing the helper later does not change
        // the rows.
        messageList.init(toChatUsername, chatType, chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                // Kept before the helper is asked, so the helper and later handlers can use it; a
                // false result leaves the row to its default action.
                contextMenuMessage = message;
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public boolean onResendClick(EMMessage message) {
                // A tap on the resend mark is always reported as handled.
                resendMessage(message);
                return true;
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                contextMenuMessage = message;
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(username);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }
        });
        // Any touch on the list closes the keyboard and the "more" panel; returning false lets the
        // list still scroll and take clicks.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                inputMenu.hideExtendMenuContainer();
                return false;
            }
        });
    }

    /**
     * Loads pagesize messages older than the first one in memory. If 20 arrive, the list seeks to
     * position 19, the newest of the loaded ones, just above where the old top was. The spinner is
     * stopped even when nothing more was found.
     */
    private void loadOlderMessages() {
        List<EMMessage> all = conversation.getAllMessages();
        String firstId = all.isEmpty() ? null : all.get(0).getMsgId();
        List<EMMessage> older = conversation.loadMoreMsgFromDB(firstId, pagesize);
        if (older != null && older.size() > 0) {
            messageList.refreshSeekTo(older.size() - 1);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Must be called before setUpView for the row provider to take effect; the other callbacks
     * read the field each time.
     */
    public void setChatFragmentListener(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public void onResume() {
        // messageList is null until initView has run, hence the check; the listener is registered
        // on every resume.
        super.onResume();
        // back from another screen (a paid red packet, a forward): show what was sent meanwhile
        if (messageList != null) {
            messageList.refresh();
        }
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After this no incoming messages reach this fragment until the next onResume.
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    // ---- incoming ----

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // A single-chat message belongs here when its sender is this chat's id; a group or room
        // message belongs here when its recipient is. If any of the batch matches, the
        // conversation is marked read and the list scrolls to the end; batches of other chats are
        // ignored.
        boolean mine = false;
        for (EMMessage message : messages) {
            String username = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
            if (TextUtils.equals(username, toChatUsername)) {
                mine = true;
            }
        }
        if (mine && conversation != null) {
            conversation.markAllMessagesAsRead();
            messageList.refreshSelectLast();
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        // Any recall refreshes the list, even when it comes from another conversation.
        messageList.refresh();
    }

    // ---- extend menu ----

    /** Handles the camera and picture items; the helper decides the others. */
    protected class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
        @Override
        public void onClick(int itemId, View view) {
            // The helper is asked first; when it returns true, the built-in camera and picture
            // actions are skipped.
            if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
                return;
            }
            switch (itemId) {
                case ITEM_TAKE_PICTURE:
                    selectPicFromCamera();
                    break;
                case ITEM_PICTURE:
                    selectPicFromLocal();
                    break;
                default:
                    break;
            }
        }
    }

    protected void selectPicFromCamera() {
        // The name is the current user id followed by the current time in milliseconds and ".jpg",
        // put in the SDK's image directory; the parent directories are created first so the camera
        // can write there.
        cameraFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        try {
            // With no app able to take the picture, startActivityForResult throws, which is
            // reported in a toast instead.
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            startActivityForResult(intent, REQUEST_CODE_LOCAL);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "无法打开相册", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results send nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            // The camera result is sent only if the file was actually written.
            if (cameraFile != null && cameraFile.exists()) {
                sendImageMessage(cameraFile.getAbsolutePath());
            }
        } else if (requestCode == REQUEST_CODE_LOCAL) {
            // A gallery pick is sent only when its uri resolves to a file path through pathOf.
            if (data != null && data.getData() != null) {
                String path = pathOf(data.getData());
                if (path != null) {
                    sendImageMessage(path);
                }
            }
        }
    }

    // ---- red packet hooks ----

    private void bindRedPacketBar() {
        // Five equal entries. Index 0 to 3 map to their own hooks, and the last index goes to
        // showContactUs through the default branch; `which` is a final copy of i, so each listener
        // keeps its own index.
        String[] names = {"我收到的红包", "我发出的红包", "常见问题", "玩法介绍", "联系客服"};
        for (int i = 0; i < names.length; i++) {
            TextView item = new TextView(getActivity());
            item.setText(names[i]);
            item.setGravity(android.view.Gravity.CENTER);
            item.setPadding(4, 24, 4, 24);
            final int which = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (which) {
                        case 0:
                            showMyRecivedRed();
                            break;
                        case 1:
                            showMyOutRed();
                            break;
                        case 2:
                            showCommonMistake();
                            break;
                        case 3:
                            showIntroduce();
                            break;
                        default:
                            showContactUs();
                            break;
                    }
                }
            });
            // Width 0 with weight 1 gives each entry an equal share of the bar's width.
            redPacketBar.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** The red packet assistant's "sent" entry. */
    protected void showMyOutRed() {
    }

    /** The red packet assistant's "received" entry. */
    protected void showMyRecivedRed() {
    }

    /** The red packet assistant's "common questions" entry. */
    protected void showCommonMistake() {
    }

    /** The red packet assistant's "how it works" entry. */
    protected void showIntroduce() {
    }

    /** The red packet assistant's "contact us" entry. */
    protected void showContactUs() {
    }

    /** Whether the red packet entry was seen already (point false = not yet). */
    protected void showRedPoint(boolean point) {
    }

    /** The user's role in the chat (ismaster: 1 = the group's owner). */
    protected void showAction(int ismaster) {
    }

    /** Opens the screen that sends a red packet into this chat. */
    protected void showSendRedPacket() {
    }

    // ---- voice ----

    /** True when the hold-to-speak touches go to interruptOnPressToSpeakBtnTouch instead. */
    protected boolean isInterruptPressToSpeak() {
        // False by default, so presses go through the permission check and the recorder view.
        return false;
    }

    protected boolean interruptOnPressToSpeakBtnTouch(View v, MotionEvent event) {
        // Used as the touch result only when isInterruptPressToSpeak returns true.
        return false;
    }

    /**
     * True while recording is not allowed yet: the microphone permission is then asked for, and
     * the touch is not taken.
     */
    protected boolean voicePermission() {
        // When the permission is missing, the system request is started and true is returned at
        // once, without waiting for the user's answer.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return true;
        }
        return false;
    }

    // ---- sending ----

    protected void sendTextMessage(String content) {
        // Null or empty text is dropped without sending.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendBigExpressionMessage(String name, String identityCode) {
        // A sticker travels as the text "[name]" plus two attributes that mark it and carry its
        // code; for example, a sticker named "smile" is sent as "[smile]".
        EMMessage message = EMMessage.createTxtSendMessage("[" + name + "]", toChatUsername);
        message.setAttribute("em_is_big_expression", true);
        message.setAttribute("em_expression_id", identityCode);
        sendMessage(message);
    }

    protected void sendVoiceMessage(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        // Goes through sendMessage like every other kind, so the helper's attributes and the chat
        // type apply.
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    protected void sendFileByUri(Uri uri) {
        // A missing path or a path that no longer exists on disk ends in a toast, and nothing is
        // sent.
        String filePath = pathOf(uri);
        if (filePath == null || !new File(filePath).exists()) {
            Toast.makeText(getActivity(), "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        sendMessage(EMMessage.createFileSendMessage(filePath, toChatUsername));
    }

    /** Sends a message into this chat, after the helper added its attributes. */
    protected void sendMessage(final EMMessage message) {
        // A null message is ignored.
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            // The helper adds its attributes before the chat type is set. A type of 1 keeps the
            // message as created; 2 and 3 turn it into a group or room message.
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        // On success the sendSuccess hook runs, then the list is redrawn; on error only the list
        // is redrawn, so the row can show its failed state. Progress is ignored.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                sendSuccess(message);
                if (messageList != null) {
                    messageList.refresh();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (messageList != null) {
                    messageList.refresh();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // The list scrolls to the new message at once, without waiting for the callback.
        messageList.refreshSelectLast();
    }

    /** A message of this chat was sent. */
    public void sendSuccess(EMMessage message) {
    }

    public void resendMessage(EMMessage message) {
        // Setting the status back to CREATE before sending again means that sendMessage re-applies
        // the helper's attributes and the chat type and sets a new status callback.
        message.setStatus(EMMessage.Status.CREATE);
        sendMessage(message);
    }

    /** Sends a copy of the message with this id into this chat. */
    protected void forwardMessage(String forwardMsgId) {
        // An id the SDK cannot find forwards nothing.
        EMMessage forward = EMClient.getInstance().chatManager().getMessage(forwardMsgId);
        if (forward == null) {
            return;
        }
        // The copy keeps the type and body of the original. Boolean, Integer and Long attributes
        // keep their type, any other non-null value is stored as its toString, and null values are
        // dropped. The recipient is this chat, and sendMessage sets the chat type.
        EMMessage copy = EMMessage.createSendMessage(forward.getType());
        copy.addBody(forward.getBody());
        for (java.util.Map.Entry<String, Object> e : forward.ext().entrySet()) {
            Object v = e.getValue();
            if (v instanceof Boolean) {
                copy.setAttribute(e.getKey(), (Boolean) v);
            } else if (v instanceof Integer) {
                copy.setAttribute(e.getKey(), (Integer) v);
            } else if (v instanceof Long) {
                copy.setAttribute(e.getKey(), (Long) v);
            } else if (v != null) {
                copy.setAttribute(e.getKey(), v.toString());
            }
        }
        copy.setTo(toChatUsername);
        sendMessage(copy);
    }

    // ---- "@" ----

    /** Puts "@nick " into the input of a group chat. */
    protected void inputAtUsername(String username, boolean autoAddAtSymbol) {
        // Stops unless this is a group chat and the name is not the current user's own; for
        // example, a single chat (chatType 1) returns at once.
        if (EMClient.getInstance().getCurrentUser() != null && EMClient.getInstance().getCurrentUser().equals(username) || chatType != 2) {
            return;
        }
        String nick = DemoHelper.getInstance().getUserInfo(username).getNickname();
        // With autoAddAtSymbol set, "@Nick " is inserted; otherwise only "Nick ".
        inputMenu.insertText(autoAddAtSymbol ? "@" + nick + " " : nick + " ");
    }

    protected void inputAtUsername(String username) {
        // The overload adds the "@" sign.
        inputAtUsername(username, true);
    }

    // ---- misc ----

    /** Asks, then deletes every message of this chat. */
    protected void emptyHistory() {
        // A one-element array lets the click listener reach the popup that the same statement is
        // creating.
        final ClearMsgPopupWindow[] pop = new ClearMsgPopupWindow[1];
        pop[0] = new ClearMsgPopupWindow(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The conversation is fetched again here rather than taken from the field, and its
                // messages are cleared before the list redraws and the popup closes.
                EMConversation c = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
                c.clearAllMessages();
                messageList.refresh();
                pop[0].dismiss();
            }
        });
        pop[0].showAtLocation(getView(), android.view.Gravity.BOTTOM, 0, 0);
    }

    protected void hideKeyboard() {
        // The keyboard is hidden only while the fragment is attached and some view holds focus.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** Handles the back key: closes the open panel first. */
    public boolean onBackPressed() {
        // True only when the input menu had something open to close; false lets the caller handle
        // the back key.
        return inputMenu != null && inputMenu.onBackPressed();
    }

    /**
     * A "file" uri gives its path directly. Any other uri is queried for the DATA column and the
     * first row is returned. The result is null when there is no row, no cursor or the query
     * throws, and the cursor is always closed.
     */
    private String pathOf(Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
