/*
 * A Serializable triple of value text, an int key and an int index, with three constructors.
 */
package com.dorsarex.sevendoor.myself.bean;

import java.io.Serializable;

public class ConditionEntity implements Serializable {

    private int key;
    private int index;
    private String value;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ConditionEntity() {
    }

    public ConditionEntity(String value, int key) {
        this.value = value;
        this.key = key;
    }

    /**
     * Chains to the two-argument form, then sets index: ("a", 2, 5) gives key 2 and index 5, while
     * the two-argument form leaves index 0.
     */
    public ConditionEntity(String value, int key, int index) {
        this(value, key);
        this.index = index;
    }

}
