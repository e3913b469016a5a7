package com.dorsarex.sevendoor.publish.view;

/**
 * Binding setters for the form views (attribute fsvValue of FieldSelectView).
 */
public class DatabindingAttrsMethods {
    public static void setFsv(FieldSelectView view, String value) {
        view.setValueText(value);
    }
}
