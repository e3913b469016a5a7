package com.dorsarex.sevendoor.houses.activity;

/**
 * Whether recommending a customer to this building pays a red packet, and its share info.
 */
public class CustomerRedPackageEntity {
    public static final String HAVE_RED_PACKAGE = "1";
    private String has_packet;
    private CustomerRedPackageInfoEntity info;

    public String getHas_packet() {
        return has_packet;
    }

    public void setHas_packet(String has_packet) {
        this.has_packet = has_packet;
    }

    public CustomerRedPackageInfoEntity getInfo() {
        return info;
    }

    public void setInfo(CustomerRedPackageInfoEntity info) {
        this.info = info;
    }
}
