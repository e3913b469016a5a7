/*
 * Static helpers that turn fixed English keys from the data into Chinese display labels and back.
 * getWuYeleixing and getWuYeTostr are mirror mappings over the same property-type keys, and each
 * returns null for any input it does not know. settext writes a label for feature, furnishing and
 * benefit codes straight into a TextView. All three compare exact, case-sensitive strings and call
 * methods on the argument, so a null key throws NullPointerException.
 */
package com.dorsarex.sevendoor.findnew.uiutile;

import android.widget.TextView;

public class InfoUtil
{

    /**
     * 物业类型
     *
     * @param text
     * @return
     */
    public static String getWuYeleixing(String text)
    {
        // Starts null, so an unknown key returns null and callers must handle that.
        String type = null;
        // Branches are tested in order and the first match wins.
        if (text.equals("house"))
        {
            type = "住宅";
        }
        else if (text.equals("foreign-style-house"))
        {
            type = "洋房";
        }
        else if (text.equals("business"))
        {
            type = "商业";
        }
        else if (text.equals("villa"))
        {
            type = "别墅";
        }
        else if (text.equals("offices"))
        {
            type = "写字楼";
        }
        else if (text.equals("shop"))
        {
            type = "商铺";
        }
        else if (text.equals("apartment"))
        {
            type = "公寓";
        }
        else if (text.equals("synthesize"))
        {
            type = "综合楼";
        }
        else if (text.equals("enterprise"))
        {
            type = "企业独栋";
        }
        else if (text.equals("affordable"))
        {
            type = "经济适用房";
        }
        else if (text.equals("business"))
        {
            type = "商业";
        }
        else if (text.equals("two-limit-house"))
        {
            type = "两限房";
        }
        else if (text.equals("commodity-house"))
        {
            type = "自住型商品房";
        }
        return type;
    }

    /**
     * 物业类型 转str
     *
     * @param text
     * @return
     */
    public static String getWuYeTostr(String text)
    {
        // Inverse of getWuYeleixing: every key it handles comes back unchanged after a round trip,
        // for example "villa" to its label and back to "villa".
        String type = null;
        if (text.equals("住宅"))
        {
            type = "house";
        }
        else if (text.equals("洋房"))
        {
            type = "foreign-style-house";
        }
        else if (text.equals("商业"))
        {
            type = "business";
        }
        else if (text.equals("别墅"))
        {
            type = "villa";
        }
        else if (text.equals("写字楼"))
        {
            type = "offices";
        }
        else if (text.equals("商铺"))
        {
            type = "shop";
        }
        else if (text.equals("公寓"))
        {
            type = "apartment";
        }
        else if (text.equals("综合楼"))
        {
            type = "synthesize";
        }
        else if (text.equals("企业独栋"))
        {
            type = "enterprise";
        }
        else if (text.equals("经济适用房"))
        {
            type = "affordable";
        }
        else if (text.equals("商业"))
        {
            type = "business";
        }
        else if (text.equals("两限房"))
        {
            type = "two-limit-house";
        }
        else if (text.equals("自住型商品房"))
        {
            type = "commodity-house";
        }
        return type;
    }

    /**
     * A key with no case leaves the TextView's current text unchanged, since the switch has no
     * default.
     */
    public static void settext(TextView tV, String str) {
        switch (str) {
            case "free-see-house":
                tV.setText("随时看房");
                break;
            case "low-total-price":
                tV.setText("低总价");
                break;
            case "low-payment":
                tV.setText("低首付");
                break;
            case "subway":
                tV.setText("近地铁");
                break;
            case "exists-carport":
                tV.setText("带车位");
                break;
            case "full-five-year":
                tV.setText("满五年");
                break;
            case "full-two-year":
                tV.setText("满两年");
                break;
            case "exists-house-book":
                tV.setText("有房本");
                break;

            // These keys use underscores where the ones above use hyphens, so each must arrive in
            // exactly this form.
            case "washing_machine":
                tV.setText("洗衣机");
                break;
            case "tv":
                tV.setText("电视");
                break;
            case "air_conditioning":
                tV.setText("空调");
                break;
            case "water_heater":
                tV.setText("热水器");
                break;
            case "net":
                tV.setText("宽带");
                break;
            case "ice_box":
                tV.setText("冰箱");
                break;
            case "bed":
                tV.setText("床");
                break;
            case "gallery":
                tV.setText("阳台");
                break;
            case "make_eat":
                tV.setText("可做饭");
                break;
            case "single_toilet":
                tV.setText("独立卫生间");
                break;
            // The numeric codes are matched as plain strings, like the word keys.
            case "1":
                tV.setText("五险一金");
                break;
            case "2":
                tV.setText("提供住宿");
                break;
            case "3":
                tV.setText("高佣金");
                break;
            case "4":
                tV.setText("晋升空间");
                break;
        }

    }
}
