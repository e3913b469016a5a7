/*
 * Collects a new circle: name, description, join style as text, members as strings, image as an
 * int id, tag ids as ints, and an int show flag. It has getters and setters only.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.commonality.base.BaseHttpParam;
import java.util.List;

/**
 * A new circle: name, description, join style, members, image, tags and whether it is shown.
 */
public class CreateGroupParams extends BaseHttpParam {
    private String group_name;
    private String group_desc;
    private String group_style;
    private List<String> group_members;
    /**
     * group_image is an int id and reads 0 when never set.
     */
    private int group_image;
    /**
     * Nothing here caps the number of tags; the three-tag limit lives only in
     * CreateGroupTagAdapter's selection.
     */
    private List<Integer> group_tag;
    /**
     * is_show is an int and not a boolean, and reads 0 when never set.
     */
    private int is_show;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_desc() {
        return group_desc;
    }

    public void setGroup_desc(String group_desc) {
        this.group_desc = group_desc;
    }

    public String getGroup_style() {
        return group_style;
    }

    public void setGroup_style(String group_style) {
        this.group_style = group_style;
    }

    public List<String> getGroup_members() {
        return group_members;
    }

    public void setGroup_members(List<String> group_members) {
        this.group_members = group_members;
    }

    public int getGroup_image() {
        return group_image;
    }

    public void setGroup_image(int group_image) {
        this.group_image = group_image;
    }

    public List<Integer> getGroup_tag() {
        return group_tag;
    }

    public void setGroup_tag(List<Integer> group_tag) {
        this.group_tag = group_tag;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }
}
