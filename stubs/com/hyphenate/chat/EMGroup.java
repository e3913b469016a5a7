/* Stand-in for the instant-messaging client SDK (com.hyphenate.chat): a chat group known on this
 * device: its name and members. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    private String groupName;
    private final List<String> members = new ArrayList<String>();

    EMGroup(String groupId) {
        this.groupName = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    synchronized void addMember(String user) {
        if (user != null && !members.contains(user)) {
            members.add(user);
        }
    }

    public synchronized int getMemberCount() {
        return members.size();
    }
}
