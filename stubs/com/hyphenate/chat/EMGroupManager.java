/* Stand-in for the instant-messaging client SDK (com.hyphenate.chat): the groups known on this
 * device. There is no chat server: fetching a group "from the server" gives the local record (made
 * on first use), named after the circle whose chat it is, as the stand-in API server's
 * /control/group names it when the system property sevendoor.host names the server (else, or when
 * no circle has the group, after its id); joining adds the current user to its members. */
package com.hyphenate.chat;

import android.util.Log;

import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;

import java.io.IOException;
import java.net.URLEncoder;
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
        g.setGroupName(nameOf(groupId));
        return g;
    }

    /** The name of the circle whose chat group this is, as the API server answers it, or the id. */
    private static String nameOf(String groupId) {
        String host = System.getProperty("sevendoor.host");
        if (host == null) return groupId;
        try {
            String name = EMClient.control(host, "group?id=" + URLEncoder.encode(groupId, "UTF-8")).getString("data");
            return name.length() == 0 ? groupId : name;
        } catch (IOException | JSONException e) {
            Log.w("EMGroupManager", "no name of " + groupId + ": " + e);
            return groupId;
        }
    }

    public void joinGroup(String groupId) throws HyphenateException {
        getGroupFromServer(groupId).addMember(EMClient.getInstance().getCurrentUser());
    }
}
