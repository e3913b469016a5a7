/*
 * Turns a broker's finance-audit status and decorator identity codes into Chinese display labels,
 * and reports whether a user is logged in by checking for a stored broker uid in preferences.
 */
package com.dorsarex.sevendoor.finance.util;

import android.content.Context;

import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;

public class FinanceIdentityUtils {

    /**
     * Compares finance_status against four fixed codes and returns an empty string for any other
     * value. The field must be non-null, since equals is called on it directly.
     */
    public static String getIdentity(BrokerEntity.DataEntity brokerEntity) {
        if(brokerEntity.getFinance_status().equals("noaudit")) {
            return "未认证";
        } else if(brokerEntity.getFinance_status().equals("pending")) {
            return "认证中";
        } else if(brokerEntity.getFinance_status().equals("audited")) {
            return "已认证";
        } else if(brokerEntity.getFinance_status().equals("audit_failer")) {
            return "认证未通过";
        } else {
            return "";
        }
    }

    /**
     * Maps decorator_identity in the same way, using three codes, with an empty string as the
     * fallback and the same non-null requirement.
     */
    public static String getIden(BrokerEntity.DataEntity brokerEntity) {
        if(brokerEntity.getDecorator_identity().equals("noidentity")) {
            return "没有身份";
        } else if(brokerEntity.getDecorator_identity().equals("counselor")) {
            return "装修顾问";
        } else if(brokerEntity.getDecorator_identity().equals("boss")) {
            return "装修老板";
        } else {
            return "";
        }
    }

    /**
     * Treats the user as logged in exactly when the "broker_uid" preference holds a non-empty
     * string.
     */
    public static boolean getLogin(Context context) {
        return !TextUtil.isEmpty(PreferencesUtils.getString(context, "broker_uid"));
    }
}
