package com.dorsarex.sevendoor.commonality.base;

/**
 * SMS code answer (getCode): data carries the code and whether the phone was invited.
 */
public class YanzhengEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String verify_code;
        private boolean is_invited;

        public String getVerify_code() {
            return verify_code;
        }

        public boolean isIs_invited() {
            return is_invited;
        }
    }
}
