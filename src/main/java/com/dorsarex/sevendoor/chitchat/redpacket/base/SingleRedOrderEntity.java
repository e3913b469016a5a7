/*
 * Wraps the order answer. The shared status fields come from RedPacketBaseEntity, and data holds
 * the new order's id.
 */
package com.dorsarex.sevendoor.chitchat.redpacket.base;

import java.io.Serializable;

/**
 * The order made for paying a red packet.
 */
public class SingleRedOrderEntity extends RedPacketBaseEntity {
    /**
     * Stays null until setData is called, so check getData() for null before reading the id.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable like the outer class, so the whole answer can be written out together.
     */
    public static class DataBean implements Serializable {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
