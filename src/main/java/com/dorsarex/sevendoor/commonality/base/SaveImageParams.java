package com.dorsarex.sevendoor.commonality.base;

public class SaveImageParams extends BaseHttpParam {
    private int headimage_id;

    public int getHeadimage_id() {
        return headimage_id;
    }

    public void setHeadimage_id(int headimage_id) {
        this.headimage_id = headimage_id;
    }
}
