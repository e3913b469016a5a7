/*
 * Turns a broker's decorator status and identity codes into display labels, and reports login
 * state from one stored preference.
 */
package com.dorsarex.sevendoor.decorate.util;

import android.content.Context;

import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;

public class IdentityUtils {


    /**
     * Maps the four known status codes to labels and returns an empty string for any other code; a
     * null status throws NullPointerException because equals is called on it.
     */
    public static String getIdentity(BrokerEntity.DataEntity dataEntity) {
        if (dataEntity.getDecorator_status().equals("noaudit")) {
            return "未认证";
        } else if (dataEntity.getDecorator_status().equals("pending")) {
            return "认证中";
        } else if (dataEntity.getDecorator_status().equals("audited")) {
            return "已认证";
        } else if (dataEntity.getDecorator_status().equals("audit_failer")) {
            return "认证未通过";
        }
        return "";
    }

    /**
     * Follows the same pattern for the identity code, with three known codes; any other code gives
     * an empty string.
     */
    public static String getIden(BrokerEntity.DataEntity dataEntity) {
        if (dataEntity.getDecorator_identity().equals("noidentity")) {
            return "没有身份";
        } else if (dataEntity.getDecorator_identity().equals("counselor")) {
            return "装修顾问";
        } else if (dataEntity.getDecorator_identity().equals("boss")) {
            return "装修老板";
        }
        return "";
    }

    /**
     * Reports logged in whenever the stored broker_uid preference is not empty according to
     * TextUtil.isEmpty.
     */
    public static boolean getLogin(Context ctx) {
        String token = PreferencesUtils.getString(ctx, "broker_uid");

        if (TextUtil.isEmpty(token))
            return false;
        return true;
    }
}
