package com.dorsarex.sevendoor.chitchat.redpacket.base;

import java.util.List;

/**
 * The years that have red packets, e.g. "2026".
 */
public class ChooseYearsEntity extends RedPacketBaseEntity {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
