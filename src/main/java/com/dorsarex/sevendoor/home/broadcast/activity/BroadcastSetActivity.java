/*
 * Settings screen for one conversation, whose id arrives in the "id" extra. Its clear button opens
 * a confirmation dialog. On confirm, the code removes the conversation from the chat SDK and
 * empties any conversation the SDK still returns for that id. It then posts the id on EventBus
 * under EVENT_CLEAR and finishes with RESULT_OK, so both subscribers and the calling activity
 * learn of the clear.
 */
package com.dorsarex.sevendoor.home.broadcast.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.popupwindow.DeleteHintDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import org.simple.eventbus.EventBus;

public class BroadcastSetActivity extends TitleActivity {

    public static final String EVENT_CLEAR = "clear_all_message";
    public static final String EXTRA_ID = "id";
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_broadcast_set, "设置");

        // This is null if the caller sent no "id" extra, and the delete calls below then receive
        // null.
        mId = getIntent().getStringExtra(EXTRA_ID);
        findViewById(R.id.clear_fsv).setOnClickListener(onClickListener);
    }

    /**
     * The listener is a field, so it exists before onCreate registers it on the clear button.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.clear_fsv:
                    DeleteHintDialog mHintDialog = new DeleteHintDialog(getContext()) {
                        @Override
                        public void okViewClick() {
                            // Passing true asks the SDK to delete the stored messages along with
                            // the conversation.
                            EMClient.getInstance().chatManager().deleteConversation(mId, true);
                            // If the manager still returns a conversation for this id after
                            // deletion, its in-memory messages are cleared as well.
                            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mId);
                            if (conversation != null) {
                                conversation.clearAllMessages();
                            }
                            // Subscribers registered for the "clear_all_message" tag receive the
                            // conversation id.
                            EventBus.getDefault().post(mId, EVENT_CLEAR);
                            // The result is set before finish so that the caller receives
                            // RESULT_OK in onActivityResult.
                            BroadcastSetActivity.this.setResult(Activity.RESULT_OK);
                            BroadcastSetActivity.this.finish();
                        }
                    };
                    mHintDialog.setContent("确定清除广播记录？");
                    mHintDialog.show();
                    break;
            }
        }
    };
}
