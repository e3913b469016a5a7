/*
 * A settings screen for one one-to-one chat whose peer username and entry-point tag arrive as
 * Intent extras. onCreate restores two switches from stored booleans keyed by that username, and
 * each row tap flips its switch and writes the opposite value back. Clearing messages goes through
 * a lazily built confirm dialog whose action depends on the entry-point tag: it deletes the
 * conversation and may also call the server or purge invite messages. A report dialog sends the
 * chosen type and text to the server, and an EventBus event tagged "finishSingleChat" closes the
 * screen.
 */
package com.dorsarex.sevendoor.chitchat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.domain.InviteMessage;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.ReportParams;
import com.dorsarex.sevendoor.commonality.utils.LogUtils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.popupwindow.IMReportDialog;
import com.dorsarex.sevendoor.group.activity.CreatGroupAddMemberActivity;
import com.dorsarex.sevendoor.messagefriend.RoundDialog;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.wheadline.bean.AuditBean;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.ui.ClearMsgPopupWindow;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SingLeChatInfoActivity extends TitleActivity {
    private Map<String, TopUser> topMap = new HashMap<>();
    RelativeLayout rl_switch_top;
    RelativeLayout rl_switch_excuse;
    EaseSwitchButton switch_top;
    EaseSwitchButton switch_excuse;
    TextView clear_msg;
    private ProgressDialog pd;
    TextView text_jubao;
    /**
     * 单聊对方username
     */
    String toChatUsername;
    /**
     * Opened on the "itTop" file in onCreate and used only for switch_top, with the peer username
     * as the key.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    //判断的字段 （入口）
    String msgsetting;
    /**
     * Created on first use by getClearMessgaeDialog and reused afterwards, so its button listeners
     * are attached only once.
     */
    private RoundDialog mClearMessageDialog;
    ClearMsgPopupWindow mSelectPicPopupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.single_chat_info_layout, "聊天信息");
        // Registration has to happen before any "finishSingleChat" event can reach this screen;
        // onDestroy removes it.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        rl_switch_top = findViewById(R.id.rl_switch_top);
        rl_switch_excuse = findViewById(R.id.rl_switch_excuse);
        switch_top = findViewById(R.id.switch_top);
        switch_excuse = findViewById(R.id.switch_excuse);
        clear_msg = findViewById(R.id.clear_msg);
        text_jubao = findViewById(R.id.text_jubao);
        // The same username is the preference key for both switches, the conversation id passed to
        // deleteConversation and the object type of a report.
        toChatUsername = getIntent().getStringExtra("toChatUsername");

        // Compared against three exact strings when messages are cleared; any other value deletes
        // nothing.
        msgsetting = getIntent().getStringExtra("msgsetting");
        sharedPreferences = getSharedPreferences("itTop", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // The stored flag is inverted on screen: true shows the switch closed, and the false
        // default makes a first visit show it open.
        if (PreferencesUtils.getBoolean(this, toChatUsername, false)) {
            switch_excuse.closeSwitch();
        } else {
            switch_excuse.openSwitch();
        }

        // Same inverted mapping for switch_top, read from the "itTop" file.
        if (sharedPreferences.getBoolean(toChatUsername, false)) {

            switch_top.closeSwitch();
        } else {

            switch_top.openSwitch();
        }
        initListener();
    }

    /**
     * 监听事件
     */
    public void initListener() {
        //创建讨论组
        findViewById(R.id.iv_creat_circe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SingLeChatInfoActivity.this, CreatGroupAddMemberActivity.class);
                // The peer is passed under "userPhone" together with the marker "goMessageList"
                // for the group-creation screen.
                intent.putExtra("userPhone", toChatUsername);
                intent.putExtra("type", "goMessageList");
                startActivity(intent);
            }
        });
        rl_switch_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value written is the inverse of the new switch state, which keeps it in line
                // with the reading done in onCreate. commit() writes synchronously before the
                // handler returns.
                if (switch_top.isSwitchOpen()) {
                    switch_top.closeSwitch();
                    editor.putBoolean(toChatUsername, true).commit();
                } else {
                    switch_top.openSwitch();
                    editor.putBoolean(toChatUsername, false).commit();
                }
            }
        });

        rl_switch_excuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switch_excuse.isSwitchOpen()) {
                    switch_excuse.closeSwitch();
                    PreferencesUtils.putBoolean(SingLeChatInfoActivity.this, toChatUsername, true);
                } else {
                    switch_excuse.openSwitch();
                    PreferencesUtils.putBoolean(SingLeChatInfoActivity.this, toChatUsername, false);
                }
                // Posted after every toggle in either direction, so subscribers to "messageNo" are
                // told of each change.
                EventBus.getDefault().post(new AuditBean(false), "messageNo");
            }
        });
        clear_msg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showClearMessageDialog();
            }
        });
        //举报
        text_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMReportDialog mDialog = new IMReportDialog(SingLeChatInfoActivity.this, "") {
                    @Override
                    public void okBtnClick(View view, String content, String content2) {
                        // Only a selected report type closes the dialog and sends the report (the
                        // peer's IM name as its object). An empty type keeps the dialog open and
                        // prompts for a choice.
                        if (!TextUtils.isEmpty(content)) {
                            dismiss();
                            submitReport(SingLeChatInfoActivity.this, content, toChatUsername, content2, 0);
                        } else {
                            Toast.makeText(SingLeChatInfoActivity.this, "请选择举报类型", Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                mDialog.widthScale(0.74f);
                mDialog.show();
            }
        });
    }

    private void showClearMessageDialog() {
        RoundDialog dialog = getClearMessgaeDialog();
        // Prevents a second show() call while the dialog is already on screen.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private RoundDialog getClearMessgaeDialog() {
        if (mClearMessageDialog == null) {
            View contentView = View.inflate(this, R.layout.dialog_clear_message, null);
            mClearMessageDialog = new RoundDialog(this, contentView, 245, 114);
            contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeClearMessgaeDialog();
                }
            });
            contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each recognised entry point deletes the local conversation with the peer.
                    // "FriendYZListActivity" also makes the server call in http(), and
                    // "NewFriendsMsgActivity" also empties the invite-message store.
                    if (msgsetting.equals("SingLeChatInfoActivity")) {
                        EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
                    } else if (msgsetting.equals("FriendYZListActivity")) {
                        EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
                        http();
                    } else if (msgsetting.equals("NewFriendsMsgActivity")) {
                        EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
                        //好友消息列表;
                        InviteMessgeDao dao = new InviteMessgeDao(SingLeChatInfoActivity.this);
                        List<InviteMessage> messagesList = dao.getMessagesList();
                        // Deletes by each stored message's sender, so every invite message in the
                        // list is removed and not only the peer's.
                        for (int i = 0; i < messagesList.size(); i++) {
                            dao.deleteMessage(messagesList.get(i).getFrom());
                        }
                    }
                    // Runs whether or not a branch matched, so the confirm button always closes
                    // the dialog.
                    closeClearMessgaeDialog();
                }
            });
        }
        return mClearMessageDialog;
    }

    private void closeClearMessgaeDialog() {
        if (mClearMessageDialog != null && mClearMessageDialog.isShowing()) {
            mClearMessageDialog.dismiss();
        }
    }

    public void http() {
        // The dialog is dismissed in onResponse and onError. Making it cancelable lets the user
        // close it while the request is pending.
        pd = ProgressDialog.show(this, null, "请稍候...");
        pd.setCancelable(true);
        // The request has no body parameters; the only thing it sends is the bearer token read
        // from the "app_id" preference.
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3333/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(SingLeChatInfoActivity.this, "app_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        pd.dismiss();
                        Toast.makeText(SingLeChatInfoActivity.this, "清除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        pd.dismiss();
                        try {
                            JSONObject json = new JSONObject(response);
                            // Status "600001" logs the user out. Any other status, including
                            // "100000", does nothing further, and JSON errors are only printed.
                            if (json.getString("status").equals("100000")) {

                            } else if (json.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            mSelectPicPopupWindow.dismiss();
            if (v.getId() == R.id.item_popupwindows_Photo) {
                if (msgsetting.equals("SingLeChatInfoActivity")) {
                    EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
                } else if (msgsetting.equals("FriendYZListActivity")) {
                    EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
                    http();
                } else if (msgsetting.equals("NewFriendsMsgActivity")) {
                    EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
                    //好友消息列表;
                    InviteMessgeDao dao = new InviteMessgeDao(SingLeChatInfoActivity.this);
                    List<InviteMessage> messagesList = dao.getMessagesList();
                    for (int i = 0; i < messagesList.size(); i++) {
                        dao.deleteMessage(messagesList.get(i).getFrom());
                    }
                }
            }
        }
    };

    /**
     * 隐藏输入法
     */

    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy().
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Overloads finish with a String parameter so EventBus can deliver the event; the posted value
     * is ignored and the call goes to Activity.finish().
     */
    @Subscriber(tag = "finishSingleChat")
    private void finish(String result) {
        finish();
    }

    /**
     * @param context      上下文
     * @param type         举报类型
     * @param objectType   举报对象类型
     * @param content      举报理由
     * @param objectIdGrup 被举报对象id
     */
    private static void submitReport(final Context context, final String type, String objectType,
                                     final String content, final int objectIdGrup) {
        // The one caller in this class passes the report type, the peer username as object type,
        // the free text as note and 0 as object id.
        final ReportParams reportParams = new ReportParams();
        reportParams.setNote(content);
        reportParams.setObject_id(objectIdGrup);
        reportParams.setObject_type(objectType);
        reportParams.setType(type);
        // The whole ReportParams is serialised through its toString() into one "data" form field,
        // and the same string is logged when the response arrives.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3107/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_id"))
                .addParams("data", reportParams.toString()).build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        // A network failure is only printed, so the user sees no toast in that
                        // case.
                        System.out.println(e);
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.i("aaa", "===3107=============================" + reportParams.toString());
                        try {
                            JSONObject json = new JSONObject(response);
                            // "100000" shows a success toast and "600001" logs out. Every other
                            // status shows a failure toast, while a body that is not JSON gives no
                            // feedback.
                            if (json.getString("status").equals("100000")) {
                                Toast.makeText(context, "举报成功", Toast.LENGTH_SHORT).show();
                            } else if (json.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                Toast.makeText(context, "举报失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
