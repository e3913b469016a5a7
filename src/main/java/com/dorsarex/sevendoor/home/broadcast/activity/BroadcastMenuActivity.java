/*
 * Shows an action menu for one chat message passed in the intent extra "message" and returns the
 * chosen action to the caller as a result code. onCreate hides the report and recall entries based
 * on the message's direction, type, "tips" attribute, chat type and age. A click finishes the
 * activity with the matching code. chehui repeats the age check at click time, because the menu
 * can stay open past the two-minute window.
 */
package com.dorsarex.sevendoor.home.broadcast.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.dorsarex.sevendoor.R;
import com.hyphenate.chat.EMMessage;

public class BroadcastMenuActivity extends Activity {
    public static final int RESULT_CODE_DELETE = 2;
    public static final int RESULT_CODE_REPORT = 3;
    public static final int RESULT_CODE_CHEHUI = 4;
    EMMessage message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broadcast_menu);
        // The caller must supply an EMMessage under "message", because the next lines read it
        // without a null check.
        message = getIntent().getParcelableExtra("message");
        long l = System.currentTimeMillis();
        long msgTime = message.getMsgTime();
        // Every message except a received voice message loses the report entry. Recall then
        // depends on a non-empty "tips" attribute. A received voice message keeps report, but the
        // check below hides its recall entry.
        if (!(message.direct() == EMMessage.Direct.RECEIVE && message.getType().ordinal() == EMMessage.Type.VOICE.ordinal())) {
            //只有收到的语音消息能举报
            findViewById(R.id.report).setVisibility(View.GONE);
            String tipss = message.getStringAttribute("tips", "");
            if (TextUtils.isEmpty(tipss)) {
                //没有小tips 不能撤回
                findViewById(R.id.chehui).setVisibility(View.GONE);
            } else {
                findViewById(R.id.chehui).setVisibility(View.VISIBLE);
            }


        }
        // Recall is allowed only for own, non-chat-room messages sent at most 120000 ms ago. For
        // example, a message 90000 ms old keeps the entry, and one 150000 ms old loses it, as does
        // one whose time is ahead of the local clock.
        if (message.direct() == EMMessage.Direct.RECEIVE //收到的消息
                || message.getChatType() == EMMessage.ChatType.ChatRoom//聊天室消息
                || l < msgTime//本地时间早于消息时间
                || l - msgTime > 2 * 60 * 1000//只能撤回两分钟内的消息
        ) {
            //不能撤回
            findViewById(R.id.chehui).setVisibility(View.GONE);
        }

    }

    /**
     * A touch that no child view consumes closes the menu with no result set, so the caller sees
     * the default canceled result.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    public void delete(View view) {
        setResult(RESULT_CODE_DELETE);
        finish();
    }

    public void report(View view) {
        setResult(RESULT_CODE_REPORT);
        finish();
    }

    /**
     * The window is checked again because time passes while the menu is open. If any condition
     * fails, a toast is shown and the menu stays open with no result set.
     */
    public void chehui(View view) {
        long l = System.currentTimeMillis();
        long msgTime = message.getMsgTime();
        if (message.direct() == EMMessage.Direct.RECEIVE //收到的消息
                || message.getChatType() == EMMessage.ChatType.ChatRoom//聊天室消息
                || l < msgTime//本地时间早于消息时间
                || l - msgTime > 2 * 60 * 1000//只能撤回两分钟内的消息
        ) {
            //不能撤回
            Toast.makeText(this, "超过2分钟的消息不能被撤回", Toast.LENGTH_LONG).show();
            return;
        }
        setResult(RESULT_CODE_CHEHUI);
        finish();
    }
}
