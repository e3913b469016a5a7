/*
 * Collects what a new circle event needs: circle id, topic, intro, ids of images, begin and end
 * times, address, and province, city and area ids. It has getters and setters only, with no
 * checks. The int ids read 0 when never set.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;
import java.util.List;

/**
 * A new circle event.
 */
public class CreateActParams extends BaseHttpParam {
    /**
     * circle_id reads 0 if never set, which the class does not reject.
     */
    private int circle_id;
    private String topic;
    private String intro;
    /**
     * img_ids holds ids and not images; the list reference is stored as given, with no copy made
     * here.
     */
    private List<Integer> img_ids;
    /**
     * Begin and end are plain strings; nothing here checks their format or that the end comes
     * after the begin.
     */
    private String begin_time;
    private String end_time;
    private String address;
    /**
     * The place ids are ints here, while the find tab's ClientParams holds its place ids as
     * Strings.
     */
    private int pro_id;
    private int city_id;
    private int area_id;

    public int getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<Integer> getImg_ids() {
        return img_ids;
    }

    public void setImg_ids(List<Integer> img_ids) {
        this.img_ids = img_ids;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPro_id() {
        return pro_id;
    }

    public void setPro_id(int pro_id) {
        this.pro_id = pro_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }
}
