/*
 * Stores a logged-in user's profile under preference keys and in a local database row, then reads
 * those keys to decide whether the user may go on with an action. saveUser writes the
 * decorator_status, finance_status and status keys that getCurrentUserStatus and
 * getOtherUserStatus choose between by the application-wide CURRENT_IDENTITY. checkAndShowDialog
 * chains these reads in a fixed order: the login check, then the other identities, then the
 * current identity. At the first blocking state it shows a popup or screen and returns false.
 */
package com.dorsarex.sevendoor.utilpakage.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorsarex.sevendoor.LoginActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.myself.pop.IdentifySwitchPop;
import com.dorsarex.sevendoor.popupwindow.PopWindowLogin;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

public class UserUtils {

    /**
     * Preferences are written before the database step, so a DbException still leaves every key
     * stored; the exception is only printed. The level is turned into a string by concatenation,
     * e.g. a level of 3 is saved as "3".
     */
    public static void saveUser(Context context, BrokerEntity user) {
        PreferencesUtils.putString(context, "broker_uid", user.getData().getBroker_uid());
        PreferencesUtils.putString(context, "decorator_status", user.getData().getDecorator_status());
        PreferencesUtils.putString(context, "finance_status", user.getData().getFinance_status());
        PreferencesUtils.putString(context, "status", user.getData().getStatus());
        PreferencesUtils.putString(context, "bind_status", user.getData().getBind_status());
        PreferencesUtils.putString(context, "is_counselor", user.getData().getIs_counselor());
        PreferencesUtils.putString(context, "name", user.getData().getName());
        PreferencesUtils.putString(context, "identity_card", user.getData().getIdentity_card());
        PreferencesUtils.putString(context, "phone", user.getData().getPhone());
        PreferencesUtils.putString(context, "stage_name", user.getData().getStage_name());//昵称
        PreferencesUtils.putString(context, "is_show_ad_message", user.getData().getIs_show_ad_message());
        PreferencesUtils.putString(context, "is_show_ad_dec", user.getData().getIs_show_ad_dec());
        PreferencesUtils.putBoolean(context, "is_show_small", user.getData().isIs_show_small());
        PreferencesUtils.putString(context, "is_broker_v_status", user.getData().getIs_broker_v_status());

        UserInfo2 userInfo2 = new UserInfo2();
        DbUtils dbUtils = DbUtils.create(context);
        try {

            userInfo2.setNick(user.getData().getStage_name());
            userInfo2.setPhone(user.getData().getPhone());
            userInfo2.setPortrait(user.getData().getFavicon());
            userInfo2.setLevel(user.getData().getLevel()+"");
            userInfo2.setFlag("1");
            dbUtils.saveOrUpdate(userInfo2);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param context 当前activity
     * @param view    代表PopupWindow所依赖的组件,根据该组件来确定PopupWindow弹出的位置
     * @return 是否允许继续自己的操作
     */
    public static boolean checkAndShowDialog(Activity context, View view) {
        // Without a stored app_id the user is sent to LoginActivity and nothing else is checked.
        if (TextUtil.isEmpty(PreferencesUtils.getString(context, "app_id"))) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        //先检查其他身份是否在审核中或已审核通过
        String otherIden = getOtherUserStatus(context);
        // 这里是判断是否已经在其他的身份审核
        if ("audited".equals(otherIden)) {
            // An audited other identity shows the switch popup only while
            // AppConstant.IS_STETAS_SHOW is false, and then sets that flag, so repeat calls return
            // false silently until something resets it. A pending one shows the popup on every
            // call.
            IdentifySwitchPop mIdentifySwitchPop = new IdentifySwitchPop(context);
            if (!AppConstant.IS_STETAS_SHOW) {
                AppConstant.IS_STETAS_SHOW = true;
                mIdentifySwitchPop.show();
            }
            return false;
        } else if ("pending".equals(otherIden)) {
            IdentifySwitchPop mIdentifySwitchPop = new IdentifySwitchPop(context);
            mIdentifySwitchPop.show();
            return false;
        }
        // Reached only when no other identity is audited or pending. For example, current identity
        // finance with status "noaudit" and decorator_status "pending" never gets here.
        String userStatus = UserUtils.getCurrentUserStatus(context);
        // A status that is not yet applied or was rejected shows a prompt to get certified, with
        // wording chosen by CURRENT_IDENTITY, and returns false.
        if ("noaudit".equals(userStatus) || "audit_failer".equals(userStatus)) {
            PopWindowLogin popWindowLogin = new PopWindowLogin(context, context.getWindow(), view);
            popWindowLogin.showPopupWindow();
            if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE) {
                popWindowLogin.setContent("七扇门是中国第一家房地产独立经纪人生态平台，" +
                        "马上认证为装修顾问，平台专业经纪人为你推荐优质客户！", true, "取消", "前往", "");
            } else if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
                popWindowLogin.setContent("七扇门是中国第一家房地产经纪人生态平台，" +
                        "马上认证为金融顾问，平台专业经纪人为你推荐优质客户！", true, "取消", "前往", "");
            } else {

                // For any identity other than decorate and finance, a non-empty is_show_ad_message
                // switches the prompt to the stored is_show_ad_dec text. Clearing the key right
                // after makes that text appear once, until saveUser stores a non-empty value
                // again.
                if (!TextUtil.isEmpty(PreferencesUtils.getString(context, "is_show_ad_message").toString())) {
                    popWindowLogin.setContent(PreferencesUtils.getString(context, "is_show_ad_dec"), true, "我再想想", "立即认证", "");
                    PreferencesUtils.putString(context, "is_show_ad_message", "");
                } else {
                    popWindowLogin.setContent("七扇门是中国第一家房地产独立经纪\n人生态平台，" +
                            "马上认证为独立经纪\n人，用简单的方式去赚钱吧！", true, "取消", "前往", "");
                }

            }

            return false;
        } else {
            //显示正在审核


            if ("pending".equals(userStatus)) {
                // A pending review blocks with a popup that only offers an acknowledgement.
                PopWindowLogin popWindowLogin = new PopWindowLogin(context, context.getWindow(), view);
                popWindowLogin.showPopupWindow();
                popWindowLogin.setContent("您的资料已提交成功，我们将在24\n小时内审核完毕，请耐心等待！", false, "知道了", "", "");
                return false;
            } else {
                // Any other status, audited included, lets the call return true. For APP_BROKER
                // with a non-empty is_show_ad_message the ad popup is shown once, since the key is
                // then cleared, while the caller still proceeds.
                if (!TextUtil.isEmpty(PreferencesUtils.getString(context, "is_show_ad_message").toString()) && MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_BROKER) {
                    PopWindowLogin popWindowLogin = new PopWindowLogin(context, context.getWindow(), view);
                    popWindowLogin.showPopupWindow();
                    popWindowLogin.setContent(PreferencesUtils.getString(context, "is_show_ad_dec"), true, "我再想想", "立即查看", "msg");
                    PreferencesUtils.putString(context, "is_show_ad_message", "");
                }
            }
        }
        return true;
    }

    /**
     * Maps CURRENT_IDENTITY to its own status key: decorate to decorator_status, finance to
     * finance_status, and every other identity to status.
     */
    public static String getCurrentUserStatus(Context context) {
        String userStatus;
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE) {
            userStatus = PreferencesUtils.getString(context, "decorator_status");
        } else if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            userStatus = PreferencesUtils.getString(context, "finance_status");
        } else {
            userStatus = PreferencesUtils.getString(context, "status");
        }
        return userStatus;
    }

    /**
     * Returns the first status among the other two identities that is "audited" or "pending", or
     * else an empty string. The check order decides ties. For decorate, status is checked before
     * finance_status, so status "pending" with finance_status "audited" yields "pending", which
     * checkAndShowDialog treats differently from "audited".
     */
    public static String getOtherUserStatus(Context context) {
        String userStatus;

        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE) {
            if (PreferencesUtils.getString(context, "status").equals("audited") ||
                    PreferencesUtils.getString(context, "status").equals("pending")) {
                userStatus = PreferencesUtils.getString(context, "status");
            } else if (PreferencesUtils.getString(context, "finance_status").equals("audited") ||
                    PreferencesUtils.getString(context, "finance_status").equals("pending")) {
                userStatus = PreferencesUtils.getString(context, "finance_status");
            } else {
                userStatus = "";
            }
        } else if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            if (PreferencesUtils.getString(context, "status").equals("audited") ||
                    PreferencesUtils.getString(context, "status").equals("pending")) {
                userStatus = PreferencesUtils.getString(context, "status");
            } else if (PreferencesUtils.getString(context, "decorator_status").equals("audited") ||
                    PreferencesUtils.getString(context, "decorator_status").equals("pending")) {
                userStatus = PreferencesUtils.getString(context, "decorator_status");
            } else {
                userStatus = "";
            }
        } else {
            // Any identity other than decorate and finance is handled here, and it checks
            // decorator_status before finance_status.
            if (PreferencesUtils.getString(context, "decorator_status").equals("audited") ||
                    PreferencesUtils.getString(context, "decorator_status").equals("pending")) {
                userStatus = PreferencesUtils.getString(context, "decorator_status");
            } else if (PreferencesUtils.getString(context, "finance_status").equals("audited") ||
                    PreferencesUtils.getString(context, "finance_status").equals("pending")) {
                userStatus = PreferencesUtils.getString(context, "finance_status");
            } else {
                userStatus = "";
            }
        }
        return userStatus;
    }
}
