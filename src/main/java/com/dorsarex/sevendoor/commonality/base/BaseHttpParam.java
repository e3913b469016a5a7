/*
 * Gives every request parameter class Serializable and a toString that renders the object as JSON.
 */
package com.dorsarex.sevendoor.commonality.base;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * @Description Http 请求参数基类
 */
public abstract class BaseHttpParam implements Serializable {
    @Override
    public String toString() {
        // A fresh Gson is made on each call; toJson(this) uses the runtime class, so the
        // subclass's fields appear, and null fields are omitted.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
