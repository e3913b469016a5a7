package com.dorsarex.sevendoor.commonality.base;

import com.dorsarex.sevendoor.publish.entity.param.ActiveParam;

/**
 * An activity's details: data is the activity as the publish screen edits it.
 */
public class ActInfoEntity {
    private String msg;
    private DataEntity data;

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends ActiveParam {
    }
}
