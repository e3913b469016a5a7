package com.dorsarex.sevendoor.commonality.base;

import java.util.List;

/**
 * Documents of a building.
 */
public class FloorDocumentEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String file_extension;

        public String getTitle() {
            return title;
        }

        public String getFile_extension() {
            return file_extension;
        }
    }
}
