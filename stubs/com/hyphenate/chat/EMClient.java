/* Stand-in for the instant-messaging client SDK (com.hyphenate.chat): the entry point. There is no
 * chat server here: login just names the current user on this device (connected from then on until
 * logout, which the connection listeners hear); the chat and group managers keep everything on this
 * device. */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.util.PathUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static EMClient instance;
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private String currentUser;
    private String pushToken;

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    public void init(Context context, EMOptions options) {
        PathUtil.getInstance().initDirs(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.length() == 0) {
            if (callback != null) {
                callback.onError(101, "invalid user name");
            }
            return;
        }
        currentUser = username;
        for (EMConnectionListener l : connectionListeners) {
            l.onConnected();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    /** The logged-in user's name, or "" before login. */
    public String getCurrentUser() {
        return currentUser == null ? "" : currentUser;
    }

    public int logout(boolean unbindToken) {
        boolean was = currentUser != null;
        currentUser = null;
        if (unbindToken) {
            pushToken = null;
        }
        if (was) {
            for (EMConnectionListener l : connectionListeners) {
                l.onDisconnected(0);
            }
        }
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** Keeps the push token (there is no chat server to hand it to). */
    public void sendHMSPushTokenToServer(String token) {
        this.pushToken = token;
    }
}
