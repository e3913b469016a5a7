/*
 * Translates the Chinese filter labels shown to the user into the codes a request sends. Each
 * static method switches on one label set (property type, area, renovation, orientation, total
 * price, layout, payment, lease, rent, unit price) and returns the matching code. In every string
 * method the label "不限" becomes "all", and any unmatched label falls through to an empty string.
 * Range labels become "low-high" strings of bare numbers with the unit dropped. getHouseType
 * returns an int instead, 0 when nothing matches; the methods share no state and can be called in
 * any order.
 */
package com.dorsarex.sevendoor.onedoor.utils;

import android.text.TextUtils;

public class InviteZhiBoType {
    /**
     * 物业类型
     */
    public static String getWuYe(String value) {
        // Starts empty, so a label outside the cases below yields "" rather than a code. A null
        // value throws NullPointerException at the switch, because a Java string switch calls
        // hashCode on it; the string methods here do no null check.
        String wy_type = "";
        // Matching is exact, so "写字楼" yields "offices", but the same label with a trailing space
        // yields "".
        switch (value) {
            case "不限":
                wy_type = "all";
                break;
            case "综合楼":
                wy_type = "synthesize";
                break;
            case  "公寓":
                wy_type = "apartment";
                break;
            case  "别墅":
                wy_type = "villa";
                break;
            case   "商业":
                wy_type = "business";
                break;
            case  "商铺":
                wy_type = "shop";
                break;
            case "企业独栋":
                wy_type = "enterprise";
                break;
            case "写字楼":
                wy_type = "offices";
                break;
            case "住宅":
                wy_type = "house";
                break;
            case "经济适用房":
                wy_type = "affordable";
                break;
        }
        return wy_type;
    }

    /**
     * 建筑面积
     */
    public static String getBuildArea(String value) {
        // Area labels are in ㎡, and the code keeps only the numbers, so "90-110㎡" becomes
        // "90-110".
        String build_area = "";
        switch (value) {
            // The open lower end is written as 0 in the first slot, so "50㎡以下" becomes "0-50".
            case "50㎡以下":
                build_area = "0-50";
                break;
            case  "50-70㎡":
                build_area = "50-70";
                break;
            case "70-90㎡":
                build_area = "70-90";
                break;
            case "90-110㎡":
                build_area = "90-110";
                break;
            case  "110-130㎡":
                build_area = "110-130";
                break;
            case "130-150㎡":
                build_area = "130-150";
                break;
            case "150-200㎡":
                build_area = "150-200";
                break;
            // The open upper end also uses 0, but in the second slot: "200㎡以上" becomes "200-0". A
            // reader of these strings must tell the two cases apart by position.
            case  "200㎡以上":
                build_area = "200-0";
                break;
            case  "不限":
                build_area = "all";
                break;
        }
        return build_area;
    }

    /**
     * 装修
     */
    public static String getZhuangXiu(String value) {
        // Renovation grade: three finishing levels plus "不限", each mapped to an English code; any
        // other label gives "".
        String renovation = "";
        switch (value) {
            case "不限":
                renovation = "all";
                break;
            case  "精装":
                renovation = "hardcover";
                break;
            case  "简装":
                renovation = "paperback";
                break;
            case "毛坯":
                renovation = "rough";
                break;
        }
        return renovation;
    }

    /**
     * 朝向
     */
    public static String getChaoXiang(String value) {
        // Unlike most methods here, orientation labels are returned unchanged, so the Chinese text
        // itself is sent. Only "不限" is rewritten, to "all".
        String orient = "";
        switch (value) {
            case "不限":
                orient = "all";
                break;
            case  "朝东":
                orient = "朝东";
                break;
            case   "朝南":
                orient = "朝南";
                break;
            case  "朝西":
                orient = "朝西";
                break;
            case  "朝北":
                orient = "朝北";
                break;
            case   "南北":
                orient = "南北";
                break;
        }
        return orient;
    }

    /**
     * 总价
     */
    public static String getZongJia(String value) {
        // Total price labels are in units of 万, and the bounds are copied without the unit. For
        // example, "300-400万" becomes "300-400", and "800万以上" becomes "800-0", with 0 for the open
        // top.
        String property = "";
        switch (value) {
            case "200万以下":
                property = "0-200";
                break;
            case "200-300万":
                property = "200-300";
                break;
            case "300-400万":
                property = "300-400";
                break;
            case "400-500万":
                property = "400-500";
                break;
            case "500-800万":
                property = "500-800";
                break;
            case "800万以上":
                property = "800-0";
                break;
            case  "不限":
                property = "all";
                break;
        }
        return property;
    }

    /**
     * 户型
     */
    public static String getHuXing(String value) {
        // As with orientation, layout labels pass through as the Chinese room count, and only "不限"
        // becomes "all".
        String layout = "";
        switch (value) {
            case "不限":
                layout = "all";
                break;
            case  "二室":
                layout = "二室";
                break;
            case "三室":
                layout = "三室";
                break;
            case "四室":
                layout = "四室";
                break;
            case   "五室以上":
                layout = "五室以上";
                break;
            case    "一室":
                layout = "一室";
                break;
        }
        return layout;
    }
    /**
     * 付款方式
     */
    public static String getPayWay(String value) {
        // Payment period maps to one of four English codes (month, season, half, year) or to
        // "all".
        String payment = "";
        switch (value) {
            case "半年付":
                payment = "half";
                break;
            case "季付":
                payment = "season";
                break;
            case  "年付":
                payment = "year";
                break;
            case  "月付":
                payment = "month";
                break;
            case  "不限":
                payment = "all";
                break;
        }
        return payment;
    }

    /**
     * 租赁方式
     */
    public static String getRentWay(String value) {
        // Lease type maps to shared ("joint"), whole ("entire") or "all".
        String rent_type = "";
        switch (value) {
            case "合租":
                rent_type = "joint";
                break;
            case "整租":
                rent_type = "entire";
                break;
            case  "不限":
                rent_type = "all";
                break;
        }
        return rent_type;
    }

    /**
     * 租金
     */
    public static String getZuJin(String value) {
        // Monthly rent labels lose their "元/月" suffix. The lowest label, "2000元/月", gets 0 as its
        // lower bound and becomes "0-2000".
        String price = "";
        switch (value) {
            case "2000元/月":
                price = "0-2000";
                break;
            case "3000-4000元/月":
                price = "3000-4000";
                break;
            case   "4000-5000元/月":
                price = "4000-5000";
                break;
            case  "5000-6000元/月":
                price = "5000-6000";
                break;
            case  "6000-7000元/月":
                price = "6000-7000";
                break;
            case  "7000-8000元/月":
                price = "7000-8000";
                break;
            case  "不限":
                price = "all";
                break;
        }
        return price;
    }

    /**
     * 均价
     */
    public static String getJunPrice(String value) {
        // Unit price labels in 万/㎡ keep just the numbers, so "4-5万/㎡" becomes "4-5" and "10万以上/㎡"
        // becomes "10-0".
        String price = "";
        switch (value) {
            case "2-3万/㎡":
                price = "2-3";
                break;
            case   "3-4万/㎡":
                price = "3-4";
                break;
            case  "4-5万/㎡":
                price = "4-5";
                break;
            case  "5-6万/㎡":
                price = "5-6";
                break;
            case  "6-7万/㎡":
                price = "6-7";
                break;
            case    "7-8万/㎡":
                price = "7-8";
                break;
            case    "10万以上/㎡":
                price = "10-0";
                break;
            case     "不限":
                price = "all";
                break;
        }
        return price;
    }


    /**
     * 房源分类 1新房 2二手房 3租房
     */
    public static  int getHouseType(String value) {
        // Starts at 0, which is what callers get for an empty or null label and for any label not
        // listed below.
        int house_type  = 0;
        // TextUtils.isEmpty covers both null and "", so the switch below never sees null, unlike
        // the string methods above.
        if (TextUtils.isEmpty(value)) {
            return house_type;
        }
        // For example, "二手房" yields 2, while " 新房" with a leading space matches nothing and yields
        // 0.
        switch (value) {
            case     "新房"://新房
                house_type = 1;
                break;
            case      "二手房":
                house_type = 2;
                break;
            case     "租房":
                house_type = 3;
                break;
        }
        return house_type;
    }
}
