/*
 * Defines the shape of one document, a title and a file extension, as the nested DataBean. The
 * outer class has no fields of its own.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * Documents of a building.
 */
public class FloorDocumentEntity {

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
