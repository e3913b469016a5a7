/*
 * Pairs a source broker id with a target broker id as ints, each behind a plain getter and setter.
 */
package com.dorsarex.sevendoor.decorate.bean;

public class TransferBean {

    /**
     * Both ids default to 0 when never set.
     */
    private int source_broker;
    private int target_broker;

    public int getSource_broker() {
        return source_broker;
    }

    public void setSource_broker(int source_broker) {
        this.source_broker = source_broker;
    }

    public int getTarget_broker() {
        return target_broker;
    }

    public void setTarget_broker(int target_broker) {
        this.target_broker = target_broker;
    }
}
