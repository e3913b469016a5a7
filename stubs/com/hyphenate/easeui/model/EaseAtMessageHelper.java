/* Stand-in for the instant-messaging UI kit (com.hyphenate.easeui): remembers the groups where a
 * received message mentions ("@") the current user: by the "em_at_list" attribute (a JSON array of
 * user names, or "ALL") or by "@name" in the text. */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.json.JSONArray;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EaseAtMessageHelper {
    public static final String AT_LIST = "em_at_list";
    private static EaseAtMessageHelper instance;
    private final Set<String> atMeGroups = new LinkedHashSet<String>();

    public static synchronized EaseAtMessageHelper get() {
        if (instance == null) {
            instance = new EaseAtMessageHelper();
        }
        return instance;
    }

    public synchronized boolean hasAtMeMsg(String groupId) {
        return atMeGroups.contains(groupId);
    }

    public synchronized void removeAtMeGroup(String groupId) {
        atMeGroups.remove(groupId);
    }

    public boolean isAtMeMsg(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        if (message.getChatType() != EMMessage.ChatType.GroupChat || me.length() == 0 || me.equals(message.getFrom())) {
            return false;
        }
        String list = message.getStringAttribute(AT_LIST, null);
        if (list != null) {
            if ("ALL".equalsIgnoreCase(list)) {
                return true;
            }
            try {
                JSONArray arr = new JSONArray(list);
                for (int i = 0; i < arr.length(); i++) {
                    if (me.equals(arr.optString(i))) {
                        return true;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return message.getBody() instanceof EMTextMessageBody
                && String.valueOf(((EMTextMessageBody) message.getBody()).getMessage()).contains("@" + me);
    }

    /** Looks through newly received messages and remembers the groups that mention the user. */
    public synchronized void parseMessages(List<EMMessage> messages) {
        for (EMMessage m : messages) {
            if (isAtMeMsg(m)) {
                atMeGroups.add(m.getTo());
            }
        }
    }
}
