/* Stand-in for the instant-messaging UI kit (com.hyphenate.easeui): keeps, per message id, the users
 * who have read a group "ding" message on this device; delete() forgets a message. */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class EaseDingMessageHelper {
    private static EaseDingMessageHelper instance;
    private final Map<String, Set<String>> readers = new LinkedHashMap<String, Set<String>>();

    public static synchronized EaseDingMessageHelper get() {
        if (instance == null) {
            instance = new EaseDingMessageHelper();
        }
        return instance;
    }

    public synchronized void delete(EMMessage message) {
        if (message != null) {
            readers.remove(message.getMsgId());
        }
    }
}
