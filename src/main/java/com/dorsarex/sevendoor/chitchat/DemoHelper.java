package com.dorsarex.sevendoor.chitchat;

import android.content.Context;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat side of the app: the chat settings, the robot accounts, and the names and avatars of
 * chat users. A user's name, avatar and level come from the UserInfo2 row stored for their phone
 * number when a chat with them was opened; the kit's rows ask for them through this helper.
 */
public class DemoHelper {
    private static DemoHelper instance;
    private final Context appContext;
    private DemoModel demoModel;
    private final Map<String, RobotUser> robotList = new HashMap<>();

    private DemoHelper(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper(MyApplication.context);
        }
        return instance;
    }

    public synchronized DemoModel getModel() {
        if (demoModel == null) {
            demoModel = new DemoModel(appContext);
        }
        return demoModel;
    }

    /** The robot accounts by user name (none unless the app adds one). */
    public Map<String, RobotUser> getRobotList() {
        return robotList;
    }

    /**
     * The user with this chat name: nick, avatar and level from the stored UserInfo2 row for the
     * phone number, or just the name when none is stored. Never null.
     */
    public EaseUser getUserInfo(String username) {
        EaseUser user = new EaseUser(username);
        user.setNickname(username);
        if (username == null) {
            return user;
        }
        try {
            List<UserInfo2> infos = DbUtils.create(appContext).findAll(Selector.from(UserInfo2.class).where("phone", "=", username));
            if (infos != null && infos.size() > 0) {
                UserInfo2 info = infos.get(infos.size() - 1);
                if (info.getNick() != null && info.getNick().length() > 0) {
                    user.setNickname(info.getNick());
                }
                user.setAvatar(info.getPortrait());
                user.setLevel(info.getLevel());
                user.setIs_broker_v(info.isIs_broker_v());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    /** Signs out of chat; the callback hears when it is done. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }
}
