/*
 * Holds the values of a recommendation request in snake_case fields: customer name, sex and
 * mobile, province, city and area ids, address, price, proportion, visit time and type, counselor
 * and house type. The constructor fills fifteen of them at once, and broker_location is set
 * separately through its accessor.
 */
package com.dorsarex.sevendoor.home.tuijian;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;

public class TuijianResParams extends BaseHttpParam {

  private String address;
  private int area_id;
  private int city_id;
  private String customer_name;
  private int decoration_company;
  private int is_show_phone;
  /**
   * Boxed, so unlike the other numeric fields it can hold null.
   */
  private Long mobile;
  private String proportion;
  private int province_id;
  private int sex;
  private String totalprice;
  /**
   * Kept as a long, while the ids and flags around it are ints.
   */
  private long visit_time;
  private int visit_type;
  private int counselor_id;
  private String house_type;
  /**
   * Not a constructor argument, so it stays null until setBroker_location is called.
   */
  private String broker_location;

  public String getBroker_location() {
    return broker_location;
  }

  public void setBroker_location(String broker_location) {
    this.broker_location = broker_location;
  }

  /**
   * Copies each argument into the field of the same name without checks, so null strings or a null
   * mobile are kept as given.
   */
  public TuijianResParams(
      String address,
      int area_id,
      int city_id,
      String customer_name,
      int decoration_company,
      int is_show_phone,
      Long mobile,
      String proportion,
      int province_id,
      int sex,
      String totalprice,
      long visit_time,
      int visit_type,
      int counselor_id,
      String house_type
  ) {
    this.address = address;
    this.area_id = area_id;
    this.city_id = city_id;
    this.customer_name = customer_name;
    this.decoration_company = decoration_company;
    this.is_show_phone = is_show_phone;
    this.mobile = mobile;
    this.proportion = proportion;
    this.province_id = province_id;
    this.sex = sex;
    this.totalprice = totalprice;
    this.visit_time = visit_time;
    this.visit_type = visit_type;
    this.counselor_id = counselor_id;
    this.house_type = house_type;
  }
}
