/*
 * Looks up chat users by name through a profile provider taken once from EaseUI, and writes their
 * avatar, nickname, VIP badge and level badge into Android views. Each view setter starts at
 * getUserInfo, which yields null when the provider or the user is missing, and then picks a
 * fallback: a bundled drawable, the plain username or a hidden view. Glide loads avatars
 * asynchronously, either from a bundled resource or from the avatar string itself. Level numbers 1
 * to 77 map one to one onto drawables level1 to level77, both in setUserRank and in selectRank,
 * and isEmpty decides whether a level string counts as set.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.circleimageview.CircleImageView;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * All members are static and the only shared state is the provider reference, so the methods can
 * be called in any order once the class has loaded.
 */
public class EaseUserUtils {
    
    /**
     * Set once by the static initializer below; getUserInfo checks it for null on every call
     * instead of failing.
     */
    static EaseUI.EaseUserProfileProvider userProvider;
    
    static {
        // Runs when the class is first loaded, so EaseUI.getInstance() is called at that moment
        // and the provider reference it returns is kept; this field is not re-read on later calls.
        userProvider = EaseUI.getInstance().getUserProfileProvider();
    }
    
    /**
     * get EaseUser according username
     * @param username
     * @return
     */
    public static EaseUser getUserInfo(String username){
        // With no provider every lookup yields null, which each caller below handles the same way
        // as an unknown user.
        if(userProvider != null)
            return userProvider.getUser(username);
        
        return null;
    }

    /**
     * 设置头像
     * @param context
     * @param username
     * @param imageView
     */
    public static void setUserAvatar(Context context, String username, CircleImageView imageView){
        // A null user sends control to the else branch, which still shows a drawable rather than
        // leaving the view empty.
        EaseUser user = getUserInfo(username);
        String avatar = null;
        // Only users with a non-null avatar string enter the try, and any exception thrown inside
        // it, including one from Glide or from a null username, falls through to the catch, which
        // loads the raw avatar string.
        if (user!=null && user.getAvatar()!=null){
            try {
                // The names "circle" and "redasist" are matched before the avatar is inspected, so
                // these two accounts show their bundled drawables whatever their avatar string
                // holds.
                if (user.getUsername().equals("circle")){
                    Glide.with(context).load(R.drawable.quan).into(imageView);
                }else if (user.getUsername().equals("redasist")){
                    Glide.with(context).load(R.drawable.redasist).into(imageView);
                }else{
                    // parseInt acts as the branch test: a purely numeric avatar such as "123"
                    // parses and is then loaded as a string by loadHeadImageView with its
                    // placeholder, while a non-numeric one such as "a.jpg" throws
                    // NumberFormatException and is loaded by the catch instead.
                    int avatarResId = Integer.parseInt(user.getAvatar());
                    loadHeadImageView(context,user.getAvatar(),imageView);
                }

            } catch (Exception e) {
                //use default avatar
                avatar = user.getAvatar();
                // Path for non-numeric avatars: Glide loads the avatar string itself and shows the
                // default avatar drawable as its placeholder while the request runs.
                Glide.with(context).load(avatar).placeholder(R.drawable.ease_default_avatar).into(imageView);
            }
        }else {
            // Reached when the user is unknown or has no avatar; the null check guards
            // getUsername, and the same two special names still get their bundled drawables.
            if (user != null && user.getUsername().equals("circle")){
                Glide.with(context).load(R.drawable.quan).into(imageView);
            }else if (user != null && user.getUsername().equals("redasist")){
                Glide.with(context).load(R.drawable.redasist).into(imageView);
            }else{
                // Every other case, including an unknown user or a missing provider, shows the
                // default avatar drawable.
                Glide.with(context).load(R.drawable.ease_default_avatar).into(imageView);
            }
        }
    }
    /**
     * Shared loader for avatar strings. dontAnimate turns off Glide's transition so the image
     * appears without animation, and the placeholder drawable is shown while the request is in
     * progress.
     */
    public static void loadHeadImageView(Context context, String UrlStringOrUrl, ImageView view) {
        Glide.with(context)
                .load(UrlStringOrUrl)
                .dontAnimate()
                .placeholder(R.drawable.my_morentouxiang_icon)
                .into(view);
    }
    /**
     * set user's nickname
     * 设置姓名
     */
    public static void setUserNick(String username,TextView textView){
        // A null view makes the call a no-op, and the user lookup is skipped.
        if(textView != null){
            EaseUser user = getUserInfo(username);
            // Falls back to the raw username when the user is unknown or has no nickname. An empty
            // nickname is not null, so it is shown as it is.
            if(user != null && user.getNickname() != null){
                textView.setText(user.getNickname());
            }else{
                textView.setText(username);
            }
        }
    }
    /**
     * Only the visibility of the given ImageView changes, and its image is left as it is.
     */
    public static void setVipInfo(String username,ImageView textView){
        if (textView != null){
            EaseUser user = getUserInfo(username);
            // The badge shows only when the user is found and isIs_broker_v returns true. A
            // missing provider or user sets it to GONE, which also frees its layout space.
            if (user !=null && user.isIs_broker_v()){
                textView.setVisibility(View.VISIBLE);
            }else {
                textView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 只返回姓名
     * 设置姓名
     */
    public static String setUserNick(String username){
        // Unlike the TextView overload, this has no username fallback. It may return null, and it
        // returns null when getUserInfo finds no user.
        EaseUser user = getUserInfo(username);
        return user != null ? user.getNickname() : null;
    }
    /**
     * Returns true for null, "", any casing of "null", and strings made only of spaces, tabs,
     * carriage returns and line feeds.
     */
    public static boolean isEmpty(String data){
        if(data == null || "".equals(data)||"null".equalsIgnoreCase(data)){
            return true;
        }
        // All plain spaces are removed before the second "null" check, so " nu ll " becomes "null"
        // and counts as empty.
        data = data.replace(" ", "");
        if(data == null || "".equals(data)||"null".equalsIgnoreCase(data)){
            return true;
        }else{
            char[] str = data.toCharArray();
            // After space removal the only characters left to skip are tabs, carriage returns and
            // line feeds. The first other character returns false, so a tab followed by "5"
            // returns false at the '5', while a tab followed by a newline runs to the end and
            // returns true.
            for (char c : str) {
                if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * 设置等级
     * @param username
     * @param tv
     */
    public static void setUserRank(String username,ImageView tv){
        // A null view makes the call a no-op.
        if (tv != null){
            EaseUser user = getUserInfo(username);
            // isEmpty filters out null, blank and "null" levels, which hide the badge in the else
            // branch.
            if (user != null && !isEmpty(user.getLevel())){
                // The view is made visible before the switch. A level outside 1–77 matches no case
                // and the view is hidden.
                tv.setVisibility(View.VISIBLE);
                // The level string must hold a plain integer. Integer.valueOf("12") picks level12,
                // while a value that passes isEmpty but is not an integer, such as "1a" or " 5"
                // with its leading space, throws NumberFormatException out of this method.
                switch (Integer.valueOf(user.getLevel())){
                    // Case n sets drawable leveln for n from 1 to 77. The same table appears in
                    // selectRank below and in RankUtils, so the three stay in step only if they
                    // are edited together.
                    case 1:tv.setImageResource(R.drawable.level1);break;
                    case 2:tv.setImageResource(R.drawable.level2);break;
                    case 3:tv.setImageResource(R.drawable.level3);break;
                    case 4:tv.setImageResource(R.drawable.level4);break;
                    case 5:tv.setImageResource(R.drawable.level5);break;
                    case 6:tv.setImageResource(R.drawable.level6);break;
                    case 7:tv.setImageResource(R.drawable.level7);break;
                    case 8:tv.setImageResource(R.drawable.level8);break;
                    case 9:tv.setImageResource(R.drawable.level9);break;
                    case 10:tv.setImageResource(R.drawable.level10);break;
                    case 11:tv.setImageResource(R.drawable.level11);break;
                    case 12:tv.setImageResource(R.drawable.level12);break;
                    case 13:tv.setImageResource(R.drawable.level13);break;
                    case 14:tv.setImageResource(R.drawable.level14);break;
                    case 15:tv.setImageResource(R.drawable.level15);break;
                    case 16:tv.setImageResource(R.drawable.level16);break;
                    case 17:tv.setImageResource(R.drawable.level17);break;
                    case 18:tv.setImageResource(R.drawable.level18);break;
                    case 19:tv.setImageResource(R.drawable.level19);break;
                    case 20:tv.setImageResource(R.drawable.level20);break;
                    case 21:tv.setImageResource(R.drawable.level21);break;
                    case 22:tv.setImageResource(R.drawable.level22);break;
                    case 23:tv.setImageResource(R.drawable.level23);break;
                    case 24:tv.setImageResource(R.drawable.level24);break;
                    case 25:tv.setImageResource(R.drawable.level25);break;
                    case 26:tv.setImageResource(R.drawable.level26);break;
                    case 27:tv.setImageResource(R.drawable.level27);break;
                    case 28:tv.setImageResource(R.drawable.level28);break;
                    case 29:tv.setImageResource(R.drawable.level29);break;
                    case 30:tv.setImageResource(R.drawable.level30);break;
                    case 31:tv.setImageResource(R.drawable.level31);break;
                    case 32:tv.setImageResource(R.drawable.level32);break;
                    case 33:tv.setImageResource(R.drawable.level33);break;
                    case 34:tv.setImageResource(R.drawable.level34);break;
                    case 35:tv.setImageResource(R.drawable.level35);break;
                    case 36:tv.setImageResource(R.drawable.level36);break;
                    case 37:tv.setImageResource(R.drawable.level37);break;
                    case 38:tv.setImageResource(R.drawable.level38);break;
                    case 39:tv.setImageResource(R.drawable.level39);break;
                    case 40:tv.setImageResource(R.drawable.level40);break;
                    case 41:tv.setImageResource(R.drawable.level41);break;
                    case 42:tv.setImageResource(R.drawable.level42);break;
                    case 43:tv.setImageResource(R.drawable.level43);break;
                    case 44:tv.setImageResource(R.drawable.level44);break;
                    case 45:tv.setImageResource(R.drawable.level45);break;
                    case 46:tv.setImageResource(R.drawable.level46);break;
                    case 47:tv.setImageResource(R.drawable.level47);break;
                    case 48:tv.setImageResource(R.drawable.level48);break;
                    case 49:tv.setImageResource(R.drawable.level49);break;
                    case 50:tv.setImageResource(R.drawable.level50);break;
                    case 51:tv.setImageResource(R.drawable.level51);break;
                    case 52:tv.setImageResource(R.drawable.level52);break;
                    case 53:tv.setImageResource(R.drawable.level53);break;
                    case 54:tv.setImageResource(R.drawable.level54);break;
                    case 55:tv.setImageResource(R.drawable.level55);break;
                    case 56:tv.setImageResource(R.drawable.level56);break;
                    case 57:tv.setImageResource(R.drawable.level57);break;
                    case 58:tv.setImageResource(R.drawable.level58);break;
                    case 59:tv.setImageResource(R.drawable.level59);break;
                    case 60:tv.setImageResource(R.drawable.level60);break;
                    case 61:tv.setImageResource(R.drawable.level61);break;
                    case 62:tv.setImageResource(R.drawable.level62);break;
                    case 63:tv.setImageResource(R.drawable.level63);break;
                    case 64:tv.setImageResource(R.drawable.level64);break;
                    case 65:tv.setImageResource(R.drawable.level65);break;
                    case 66:tv.setImageResource(R.drawable.level66);break;
                    case 67:tv.setImageResource(R.drawable.level67);break;
                    case 68:tv.setImageResource(R.drawable.level68);break;
                    case 69:tv.setImageResource(R.drawable.level69);break;
                    case 70:tv.setImageResource(R.drawable.level70);break;
                    case 71:tv.setImageResource(R.drawable.level71);break;
                    case 72:tv.setImageResource(R.drawable.level72);break;
                    case 73:tv.setImageResource(R.drawable.level73);break;
                    case 74:tv.setImageResource(R.drawable.level74);break;
                    case 75:tv.setImageResource(R.drawable.level75);break;
                    case 76:tv.setImageResource(R.drawable.level76);break;
                    case 77:tv.setImageResource(R.drawable.level77);break;
                    default:tv.setVisibility(View.GONE);break;
                }
            }else {
                // Reached for an unknown user, a missing provider or an empty level.
                tv.setVisibility(View.GONE);
            }
        }

    }
    /**
     * 根据数值显示星星
     * @param rank
     * @param tv
     */
    public static void selectRank(int rank,ImageView tv){
        // There is no default case and no visibility change, unlike setUserRank. A rank outside 1
        // to 77, such as 0 or 78, leaves the view's current image untouched and never calls into
        // the view, so a null view throws only for ranks 1 to 77.
        switch (rank){
            case 1:tv.setImageResource(R.drawable.level1);break;
            case 2:tv.setImageResource(R.drawable.level2);break;
            case 3:tv.setImageResource(R.drawable.level3);break;
            case 4:tv.setImageResource(R.drawable.level4);break;
            case 5:tv.setImageResource(R.drawable.level5);break;
            case 6:tv.setImageResource(R.drawable.level6);break;
            case 7:tv.setImageResource(R.drawable.level7);break;
            case 8:tv.setImageResource(R.drawable.level8);break;
            case 9:tv.setImageResource(R.drawable.level9);break;
            case 10:tv.setImageResource(R.drawable.level10);break;
            case 11:tv.setImageResource(R.drawable.level11);break;
            case 12:tv.setImageResource(R.drawable.level12);break;
            case 13:tv.setImageResource(R.drawable.level13);break;
            case 14:tv.setImageResource(R.drawable.level14);break;
            case 15:tv.setImageResource(R.drawable.level15);break;
            case 16:tv.setImageResource(R.drawable.level16);break;
            case 17:tv.setImageResource(R.drawable.level17);break;
            case 18:tv.setImageResource(R.drawable.level18);break;
            case 19:tv.setImageResource(R.drawable.level19);break;
            case 20:tv.setImageResource(R.drawable.level20);break;
            case 21:tv.setImageResource(R.drawable.level21);break;
            case 22:tv.setImageResource(R.drawable.level22);break;
            case 23:tv.setImageResource(R.drawable.level23);break;
            case 24:tv.setImageResource(R.drawable.level24);break;
            case 25:tv.setImageResource(R.drawable.level25);break;
            case 26:tv.setImageResource(R.drawable.level26);break;
            case 27:tv.setImageResource(R.drawable.level27);break;
            case 28:tv.setImageResource(R.drawable.level28);break;
            case 29:tv.setImageResource(R.drawable.level29);break;
            case 30:tv.setImageResource(R.drawable.level30);break;
            case 31:tv.setImageResource(R.drawable.level31);break;
            case 32:tv.setImageResource(R.drawable.level32);break;
            case 33:tv.setImageResource(R.drawable.level33);break;
            case 34:tv.setImageResource(R.drawable.level34);break;
            case 35:tv.setImageResource(R.drawable.level35);break;
            case 36:tv.setImageResource(R.drawable.level36);break;
            case 37:tv.setImageResource(R.drawable.level37);break;
            case 38:tv.setImageResource(R.drawable.level38);break;
            case 39:tv.setImageResource(R.drawable.level39);break;
            case 40:tv.setImageResource(R.drawable.level40);break;
            case 41:tv.setImageResource(R.drawable.level41);break;
            case 42:tv.setImageResource(R.drawable.level42);break;
            case 43:tv.setImageResource(R.drawable.level43);break;
            case 44:tv.setImageResource(R.drawable.level44);break;
            case 45:tv.setImageResource(R.drawable.level45);break;
            case 46:tv.setImageResource(R.drawable.level46);break;
            case 47:tv.setImageResource(R.drawable.level47);break;
            case 48:tv.setImageResource(R.drawable.level48);break;
            case 49:tv.setImageResource(R.drawable.level49);break;
            case 50:tv.setImageResource(R.drawable.level50);break;
            case 51:tv.setImageResource(R.drawable.level51);break;
            case 52:tv.setImageResource(R.drawable.level52);break;
            case 53:tv.setImageResource(R.drawable.level53);break;
            case 54:tv.setImageResource(R.drawable.level54);break;
            case 55:tv.setImageResource(R.drawable.level55);break;
            case 56:tv.setImageResource(R.drawable.level56);break;
            case 57:tv.setImageResource(R.drawable.level57);break;
            case 58:tv.setImageResource(R.drawable.level58);break;
            case 59:tv.setImageResource(R.drawable.level59);break;
            case 60:tv.setImageResource(R.drawable.level60);break;
            case 61:tv.setImageResource(R.drawable.level61);break;
            case 62:tv.setImageResource(R.drawable.level62);break;
            case 63:tv.setImageResource(R.drawable.level63);break;
            case 64:tv.setImageResource(R.drawable.level64);break;
            case 65:tv.setImageResource(R.drawable.level65);break;
            case 66:tv.setImageResource(R.drawable.level66);break;
            case 67:tv.setImageResource(R.drawable.level67);break;
            case 68:tv.setImageResource(R.drawable.level68);break;
            case 69:tv.setImageResource(R.drawable.level69);break;
            case 70:tv.setImageResource(R.drawable.level70);break;
            case 71:tv.setImageResource(R.drawable.level71);break;
            case 72:tv.setImageResource(R.drawable.level72);break;
            case 73:tv.setImageResource(R.drawable.level73);break;
            case 74:tv.setImageResource(R.drawable.level74);break;
            case 75:tv.setImageResource(R.drawable.level75);break;
            case 76:tv.setImageResource(R.drawable.level76);break;
            // Highest rank that has a drawable. This table matches RankUtils.selectRank case for
            // case.
            case 77:tv.setImageResource(R.drawable.level77);break;
        }
    }
}
