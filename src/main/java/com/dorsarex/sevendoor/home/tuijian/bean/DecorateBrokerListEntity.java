package com.dorsarex.sevendoor.home.tuijian.bean;

public class DecorateBrokerListEntity {
    public static class DataBean {
    }
}
