package com.dorsarex.sevendoor.publish.entity;

/**
 * One province, city, district or street in the address picker, or a city of the metro picker (city_id, city_name).
 */
public class AddressEntity {
    private int id;
    private String name;
    private int city_id;
    private String city_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
