package com.dorsarex.sevendoor.home.tuijian.bean;

public class DecorateEntity {
    public static class DataBean {
        public static class ListBean {
            public static class DecCompanyUserInfoBean {
                public static class BrokerBean {
                }
            }
        }
    }
}
