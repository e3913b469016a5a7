/*
 * Chat screen that hosts a ChatFragment, copying the launch intent's extras (chat id, chat type,
 * group and circle details, forwarding data) into the fragment's arguments. It listens on two
 * event buses: the greenrobot bus for ChatFinishEvent, and the simple EventBus for the
 * "finishCreatGroup" and "finishSingleChat" tags, each of which closes the screen. When the "type"
 * extra is "goMessageList", leaving the chat broadcasts "finishCreatGroup" and opens MainActivity.
 * A new intent for a different user replaces this screen instead of reusing it.
 */
package com.dorsarex.sevendoor.chitchat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.StartActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.group.GroupActivity;
import com.dorsarex.sevendoor.group.bean.GroupDataEntity;
import com.hyphenate.EMMessageListener;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.simple.eventbus.Subscriber;

/**
 * 聊天页面
 */
public class ChatActivity extends ChatBaseActivity {
    /**
     * Boolean intent extra that shows the "more" button; if it is absent the button is hidden.
     */
    public static final String EXTRA_IS_SHOW_MORE = "is_show_more";
    String toChatUsername;
    ChatFragment chatFragment;
    EMMessageListener msgListener;
    int unreadCount;
    private ImageView imageView;
    /**
     * Read from the intent in onCreate and checked again in onDestroy and finishChat to decide
     * whether to return to MainActivity.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the activity is being recreated, such as after a permission was
        // changed by hand; the app is relaunched from StartActivity in a cleared new task, though
        // the rest of onCreate still runs.
        if (savedInstanceState != null ) {
            Toast.makeText(this,"权限手动变更,APP需要重新启动",Toast.LENGTH_LONG).show();
            Intent mainIntent = new Intent(this, StartActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
        }
        setContentView(R.layout.ecmain_activity);
        StatusBarUtil.setTransparentForImageView(this, null);
        // Registered on both buses here and unregistered on both in onDestroy; the two calls must
        // stay paired.
        EventBus.getDefault().register(this);
        org.simple.eventbus.EventBus.getDefault().register(this);
            //聊天Id
        toChatUsername = getIntent().getStringExtra("userid");
        unreadCount = getIntent().getIntExtra("unreadCount", 0);
        //转发
        String forward_msg_id = getIntent().getStringExtra("forward_msg_id");
        String title = getIntent().getStringExtra("title");
        String desc = getIntent().getStringExtra("desc");
        String image = getIntent().getStringExtra("image");
        //单聊Type
         type = getIntent().getStringExtra("type");
        //群聊群人数
        int total_member_count=getIntent().getIntExtra("total_member_count", 0);
        // 圈子id
        int circle_id=getIntent().getIntExtra("circle_id",0);
        String groupname=getIntent().getStringExtra("groupname");
        // 是否圈主
        int ismaster=getIntent().getIntExtra("ismaster",0);
        boolean isNotification = getIntent().getBooleanExtra("isNotification",true);
        GroupDataEntity.DataBean.ActivityInfoBean activityInfoBean = (GroupDataEntity.DataBean.ActivityInfoBean) getIntent().getSerializableExtra("activity_info");
        chatFragment = new ChatFragment();

        Bundle bundle = new Bundle();



        bundle.putInt("circle_id",circle_id);
        //获奖消息
        bundle.putSerializable("activity_info", activityInfoBean);
        bundle.putInt("ismaster",ismaster);
        //聊天类型 单聊/群聊
        bundle.putInt("chatType",getIntent().getIntExtra("chatType", 1));
        // 聊天id
        bundle.putString("userid",toChatUsername);
        bundle.putInt("total_member_count",total_member_count);
        bundle.putBoolean("isNotification",isNotification);
        bundle.putString("groupname",groupname);
        bundle.putString("type", type);
        bundle.putInt("unreadCount",unreadCount);


        if (forward_msg_id != null) {
            //转发消息Id
            bundle.putString("forward_msg_id", forward_msg_id);
        }
        // group_name, group_desc and image are passed only when a title was given; desc and image
        // can still be null.
        if (title != null) {
            bundle.putString("group_name", title);
            bundle.putString("group_desc", desc);
            bundle.putString("image", image);
        }
        chatFragment.setArguments(bundle);
        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again would stack a second ChatFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        }
        showmore();
    }

    /*
       更多
     */
    private void showmore() {
        ImageView more_quanzi = (ImageView) findViewById(R.id.more_quanzi);



        if (getIntent().getBooleanExtra(EXTRA_IS_SHOW_MORE,false)) {
            more_quanzi.setVisibility(View.VISIBLE);
        } else {
            more_quanzi.setVisibility(View.GONE);
        }

        more_quanzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tagged click through Utils.count before opening GroupActivity.
                Utils.count(ChatActivity.this,"hotpush_circlemorecircle");
                Intent intent = new Intent(ChatActivity.this, GroupActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 保证只有一个聊天页面
        String username = intent.getStringExtra("userid");
        // The new intent is never stored with setIntent, so getIntent keeps returning the original
        // extras; toChatUsername must be non-null here, which requires the launch intent to carry
        // "userid".
        if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            // A different chat partner closes this screen and starts a fresh one with the new
            // intent, so only one chat screen stays open.
            finish();
            startActivity(intent);
        }

    }

    /**
     * Runs on the main thread for any ChatFinishEvent posted to the default greenrobot bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatFinishEvent(ChatFinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        // Clears the stored group id so it does not outlive this chat.
        PreferencesUtils.putString(this, "easemob_groupid", "");
        super.onDestroy();
        // This instance is already unregistered, so the "finishCreatGroup" post closes only other
        // registered listeners before MainActivity opens.
        if("goMessageList".equals(type)){
            MyApplication.removeActivity(this);
            org.simple.eventbus.EventBus.getDefault().post("finishCreatGroup","finishCreatGroup");
            Intent intent=new Intent( ChatActivity.this,MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Private overload of finish that the simple EventBus finds through its tag; callers never
     * invoke it directly.
     */
    @Subscriber(tag = "finishCreatGroup")
    private void finish(String msg) {
        finish();
    }

    @Subscriber(tag = "finishSingleChat")
    private void finishChat(String msg) {
        // Takes the same return-to-main path as onDestroy for "goMessageList" chats before
        // closing.
        if("goMessageList".equals(type)){
            org.simple.eventbus.EventBus.getDefault().post("finishCreatGroup","finishCreatGroup");
            Intent intent=new Intent( ChatActivity.this,MainActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
