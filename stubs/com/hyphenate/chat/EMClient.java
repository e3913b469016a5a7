/* Stand-in for the instant-messaging client SDK (com.hyphenate.chat): the entry point. There is no
 * chat server here: login just names the current user on this device (connected from then on until
 * logout, which the connection listeners hear); the chat and group managers keep everything on this
 * device, the chat manager each user's conversations apart. At login the messages the app's server
 * kept for the user while he was away (a company's invitation) are received: the stand-in API
 * server's /control/messages hands them over, when the system property sevendoor.host names it. */
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.util.PathUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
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
        chatManager.switchUser(username);
        for (EMConnectionListener l : connectionListeners) {
            l.onConnected();
        }
        if (callback != null) {
            callback.onSuccess();
        }
        receiveKept(username);
    }

    /** Fetches the messages the app's server kept for the user (on a worker thread) and receives
     * them on the main thread, while he is still the one logged in. */
    private void receiveKept(final String username) {
        final String host = System.getProperty("sevendoor.host");
        if (host == null) return;
        Thread fetch = new Thread(new Runnable() {
            @Override
            public void run() {
                final List<EMMessage> kept = new ArrayList<EMMessage>();
                try {
                    JSONArray data = control(host, "messages?user=" + username).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject one = data.getJSONObject(i), ext = one.getJSONObject("ext");
                        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                        m.addBody(new EMTextMessageBody(one.getString("text")));
                        m.setFrom(one.getString("from"));
                        for (Iterator<String> keys = ext.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            m.setAttribute(key, ext.getString(key));
                        }
                        kept.add(m);
                    }
                } catch (IOException | JSONException e) {
                    Log.w("EMClient", "no kept messages: " + e);
                }
                if (kept.isEmpty()) return;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (username.equals(currentUser)) chatManager.receiveMessages(kept);
                    }
                });
            }
        }, "em-login");
        fetch.setDaemon(true);
        fetch.start();
    }

    /** The stand-in API server's answer (its envelope) at /control/ plus pathAndQuery. */
    static JSONObject control(String host, String pathAndQuery) throws IOException, JSONException {
        InputStream in = new URL(host.replace("/api/", "/control/" + pathAndQuery)).openStream();
        try {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } finally {
            in.close();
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
        chatManager.switchUser("");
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
