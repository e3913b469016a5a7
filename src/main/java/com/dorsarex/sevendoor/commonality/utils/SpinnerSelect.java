/*
 * Converts between the Chinese labels shown in spinners and the codes exchanged with the server.
 * Property types have three matching forms: a Chinese label, a spinner index from 0 to 8 and an
 * English key. floor_type goes from label to key, property_type from index to key, and
 * property_typename from key back to label. The remaining methods turn numeric codes for customer
 * status, education and job title into labels. Unmatched input returns null or an empty string
 * rather than throwing, but the String-based lookups throw NullPointerException on null.
 */
package com.dorsarex.sevendoor.commonality.utils;

public class SpinnerSelect {

    private static SpinnerSelect instance;

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists.
     * The second check inside the lock stops two racing threads from each creating one.
     */
    public static SpinnerSelect getInstance() {
        if (instance == null){
            synchronized (SpinnerSelect.class){
                if (instance == null){
                    instance = new SpinnerSelect();
                }
            }
        }
        return instance;
    }

    //楼盘类型向上提交时传给他它们的标识
    public String floor_type(String floor_type) {
        // Unknown labels return null. For example, "写字楼" gives "offices".
        String type = null;
        switch (floor_type) {
            case "住宅":
                type = "house";
                break;
            case "商业":
                type = "business";
                break;
            case "别墅":
                type = "villa";
                break;
            case "写字楼":
                type = "offices";
                break;
            case "商铺":
                type = "shop";
                break;
            case "公寓":
                type = "apartment";
                break;
            case "综合楼":
                type = "synthesize";
                break;
            case "企业独栋":
                type = "enterprise";
                break;
            case "经济适用房":
                type = "affordable";
                break;
        }
        return type;
    }

    //楼盘类型向上提交时传给他它们的标识
    public String property_type(int property_type) {
        // Unlike the other lookups, an index outside 0 to 8 yields an empty string, not null. For
        // example, 3 gives "offices", the same key floor_type returns for "写字楼".
        String type = "";
        switch (property_type) {
            case 0:
                type = "house";
                break;
            case 1:
                type = "business";
                break;
            case 2:
                type = "villa";
                break;
            case 3:
                type = "offices";
                break;
            case 4:
                type = "shop";
                break;
            case 5:
                type = "apartment";
                break;
            case 6:
                type = "synthesize";
                break;
            case 7:
                type = "enterprise";
                break;
            case 8:
                type = "affordable";
                break;
        }
        return type;
    }

    /**
     * Inverse of floor_type for the nine keys, so property_typename(floor_type(label)) returns
     * label for each listed label. An unknown key returns null.
     */
    public String property_typename(String type) {
        String name = null;
        switch (type) {
            case "house":
                name = "住宅";
                break;
            case "business":
                name = "商业";
                break;
            case "villa":
                name = "别墅";
                break;
            case "offices":
                name = "写字楼";
                break;
            case "shop":
                name = "商铺";
                break;
            case "apartment":
                name = "公寓";
                break;
            case "synthesize":
                name = "综合楼";
                break;
            case "enterprise":
                name = "企业独栋";
                break;
            case "affordable":
                name = "经济适用房";
                break;
        }
        return name;
    }
    //楼盘客户状态
  public String loupankehu(int status){
      // Codes -6 to 7 each have a label, and the order of the cases does not matter. Any other
      // code returns null, so a caller that displays the result directly may show null.
      String msg = null;
      switch (status) {
          case -2:
              msg = "无效号码";
              break;
          case -1:
              msg = "未接通";
              break;
          case 0:
              msg = "未处理";
              break;
          case 1:
              msg = "跟进中";
              break;
          case 2:
              msg = "有意向未到访";
              break;
          case 3:
              msg = "报备";
              break;
          case 4:
              msg = "已到访";
              break;
          case 5:
              msg = "签约中";
              break;
          case 6:
              msg = "排卡";
              break;
          case 7:
              msg = "已签约";
              break;
          case -3:
              msg = "项目下线";
              break;
          case -4:
              msg = "无意向";
              break;
          case -5:
              msg = "开发商客户";
              break;
          case -6:
              msg = "\u631e\u5b9a";
              break;
      }
       return msg;
  }
    //学历
    public String xueli(int xueli){
        // Codes 0 to 4 map to education levels; any other value returns null.
        String msg = null;
        switch (xueli) {
            case 0:
                msg = "大专";
                break;
            case 1:
                msg = "本科";
                break;
            case 2:
                msg = "研究生";
                break;
            case 3:
                msg = "博士";
                break;
            case 4:
                msg = "其它";
                break;
        }
        return msg;
    }
    //职位
    public String zhiwei(int zhiwei){
        // Codes 0 to 13 map to job titles, with 13 as the catch-all "其它". Any other value returns
        // null.
        String msg = null;
        switch (zhiwei) {
            case 0:
                msg = "营销总监";
                break;
            case 1:
                msg = "销售总监";
                break;
            case 2:
                msg = "项目经理";
                break;
            case 3:
                msg = "销售经理";
                break;
            case 4:
                msg = "销售主管";
                break;
            case 5:
                msg = "置业顾问";
                break;
            case 6:
                msg = "客户经理";
                break;
            case 7:
                msg = "销售代理";
                break;
            case 8:
                msg = "渠道经理";
                break;
            case 9:
                msg = "渠道专员";
                break;
            case 10:
                msg = "策划总监";
                break;
            case 11:
                msg = "策划经理";
                break;
            case 12:
                msg = "销售秘书";
                break;
            case 13:
                msg = "其它";
                break;
        }
        return msg;
    }
}
