/* Stand-in for the UI kit (com.hyphenate.easeui): lets a chat screen supply its own rows. Types are
 * numbered from 1; 0 (or a null row) leaves the message to the kit's own rows. */
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

public interface EaseCustomChatRowProvider {
    int getCustomChatRowTypeCount();

    int getCustomChatRowType(EMMessage message);

    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
