/*
 * Plain holder for one project choice in the advert editor, with getters and setters and no
 * checks.
 */
package com.dorsarex.sevendoor.home.bean;

/**
 * 广告编辑器里可选的名下楼盘/项目: 名称, 类型, 对象 id (type_id), is_master 为自己管理的项目.
 */
public class EditorUndorBean {
    private String name;
    private String type;
    /**
     * 0 when unset, so 0 cannot be told apart from a missing id.
     */
    private int type_id;
    /**
     * False by default, so a record without the flag counts as not master.
     */
    private boolean is_master;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public boolean isIs_master() {
        return is_master;
    }

    public void setIs_master(boolean is_master) {
        this.is_master = is_master;
    }
}
