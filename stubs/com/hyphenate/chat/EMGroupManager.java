/* Stand-in for the instant-messaging client SDK (com.hyphenate.chat): the groups known on this
 * device. There is no chat server: fetching a group "from the server" gives the local record (made
 * on first use), and joining adds the current user to its members. */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMGroupManager {
    private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();

    EMGroupManager() {
    }

    /** The group with this id, or null when this device does not know it yet. */
    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    public synchronized EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        if (groupId == null || groupId.length() == 0) {
            throw new HyphenateException(600, "group id is empty");
        }
        EMGroup g = groups.get(groupId);
        if (g == null) {
            g = new EMGroup(groupId);
            groups.put(groupId, g);
        }
        return g;
    }

    public void joinGroup(String groupId) throws HyphenateException {
        getGroupFromServer(groupId).addMember(EMClient.getInstance().getCurrentUser());
    }
}
