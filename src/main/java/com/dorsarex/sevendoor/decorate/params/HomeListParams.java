/*
 * Bundles one list request's tab type, page number, search text and filters. Each setter stores
 * the value as given, and filters never set stay null.
 */
package com.dorsarex.sevendoor.decorate.params;

/**
 * Request of a customer list page (homelist) with its tab type, filters and search text.
 */
public class HomeListParams {

    private String type;
    /**
     * The only int field, so it defaults to 0 when never set; the class neither steps nor bounds
     * it.
     */
    private int page;
    private String search;
    /**
     * customer_status through search_time are all Strings, so filters such as totalprice and area
     * are passed as text, not numbers.
     */
    private String customer_status;
    private String totalprice;
    private String area;
    private String house_type;
    private String search_time;
    /**
     * A String here, while EmployeeListEntity keeps broker_uid as an int, so passing one from
     * there needs a conversion.
     */
    private String broker_uid;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getCustomer_status() {
        return customer_status;
    }

    public void setCustomer_status(String customer_status) {
        this.customer_status = customer_status;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getSearch_time() {
        return search_time;
    }

    public void setSearch_time(String search_time) {
        this.search_time = search_time;
    }

    public String getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }

}
