/*
 * Long-press menu for a single chat message: it picks a menu layout from the message type and
 * attributes, hides items that do not apply, and reports the chosen action to the caller as a
 * result code before finishing. The message arrives as the Parcelable "message" extra and is kept
 * for the recall check. Recall is offered only for messages this user sent, outside chat rooms,
 * within two minutes of their timestamp; that rule is checked when the menu opens and again when
 * recall is tapped.
 */
package com.dorsarex.sevendoor.chitchat;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.dorsarex.sevendoor.R;
import com.hyphenate.chat.EMMessage;

/**
 * 长按消息的item栏
 */
public class ContextMenuActivity extends Activity {
    /**
     * The codes start at 1, so none collides with RESULT_CANCELED (0), which the caller receives
     * when the menu closes without a choice.
     */
    public static final int RESULT_CODE_COPY = 1;
    public static final int RESULT_CODE_DELETE = 2;
    public static final int RESULT_CODE_FORWARD = 3;

    public static final int RESULT_CODE_CHEHUI = 4;
    EMMessage message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be present, because every later step dereferences message.
        message = getIntent().getParcelableExtra("message");

        boolean ischatroom = getIntent().getBooleanExtra("ischatroom", false);
        // Message types without a case set no layout, so findViewById below returns null; the null
        // checks cover that case as well as layouts that lack an item.
        switch (message.getType()) {
            case TXT:
                // if is voice call, only show delete item
                if (message.getBooleanAttribute("is_video_call", false)
                        || message.getBooleanAttribute("is_voice_call", false)) {
                    // Video and voice call messages reuse the location menu layout, as file
                    // messages do below.
                    setContentView(R.layout.em_context_menu_for_location);
                } else if (message.getBooleanAttribute("em_is_big_expression", false)) {
                    // if it is big emoji message, only show delete and forward
                    setContentView(R.layout.em_context_menu_for_image);
                } else if (message.getBooleanAttribute("is_redpacket", false)) {
                    // if it is red packet message, only show delete
                    setContentView(R.layout.em_context_menu_for_redpacket);
                } else {
                    // normal text message
                    setContentView(R.layout.em_context_menu_for_text);
                }
                break;
            case LOCATION:
                setContentView(R.layout.em_context_menu_for_location);
                break;
            case IMAGE:
                setContentView(R.layout.em_context_menu_for_image);
                break;
            case VOICE:
                setContentView(R.layout.em_context_menu_for_voice);
                break;
            case VIDEO:
                setContentView(R.layout.em_context_menu_for_video);
                break;
            case FILE:
                setContentView(R.layout.em_context_menu_for_location);
                break;
        }
        // Chat-room messages lose the forward item.
        if(ischatroom){
            View sendView=findViewById(R.id.forward);
            if(sendView != null){
                sendView.setVisibility(View.GONE);
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        long msgTime = message.getMsgTime();

        // 仅自己发送的2分钟内的非聊天室消息可撤回
        if (message.direct() == EMMessage.Direct.RECEIVE || message.getChatType() == EMMessage.ChatType.ChatRoom ||currentTimeMillis < msgTime || currentTimeMillis - msgTime > 2 * 60 * 1000) {
            View sendView=findViewById(R.id.chehui);
            if(sendView != null){
                sendView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that no menu item consumes closes the menu without setting a result.
        finish();
        return true;
    }


    /**
     * The View parameter matches the click-handler signature and is never read.
     */
    public void copy(View view) {
        setResult(RESULT_CODE_COPY);
        finish();
    }

    public void delete(View view) {
        setResult(RESULT_CODE_DELETE);
        finish();
    }

    public void forward(View view) {
        setResult(RESULT_CODE_FORWARD);
        finish();
    }
    public void chehui(View view) {
        long now = System.currentTimeMillis();
        long msgTime = message.getMsgTime();
        // Checked again because time passes while the menu is open; a message that has crossed the
        // two-minute mark shows a toast and the menu stays open.
        if (message.direct() == EMMessage.Direct.RECEIVE || message.getChatType() == EMMessage.ChatType.ChatRoom ||now < msgTime || now - msgTime > 2 * 60 * 1000) {
            Toast.makeText(ContextMenuActivity.this, "超过2分钟的消息不能被撤回", Toast.LENGTH_LONG).show();
        } else {
            setResult(RESULT_CODE_CHEHUI);
            finish();
        }

    }
}
