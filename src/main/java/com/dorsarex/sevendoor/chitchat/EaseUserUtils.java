package com.dorsarex.sevendoor.chitchat;

import android.content.Context;
import android.content.Intent;

import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.hyphenate.easeui.domain.EaseUser;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.List;

/**
 * Chat user helpers of the app: who a chat name is, and opening a chat with a broker.
 */
public class EaseUserUtils {

    /** The chat user with this name (see DemoHelper.getUserInfo); its text is the nick. */
    public static EaseUser getUserInfo(String username) {
        return DemoHelper.getInstance().getUserInfo(username);
    }

    /**
     * Stores the broker's nick, avatar and level for their phone number (when none is stored
     * yet), so the chat shows them, and opens the chat with that phone number.
     */
    public static void saveToChatActivity(Context context, String mobile, String nick, String favicon, String level) {
        try {
            DbUtils dbUtils = DbUtils.create(context);
            List<UserInfo2> infos = dbUtils.findAll(Selector.from(UserInfo2.class).where("phone", "=", mobile));
            if (infos == null || infos.size() <= 0) {
                UserInfo2 info = new UserInfo2();
                info.setPhone(mobile);
                info.setNick(nick);
                info.setPortrait(favicon);
                info.setLevel(level);
                info.setFlag("1");
                dbUtils.save(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userid", mobile);
        context.startActivity(intent);
    }
}
