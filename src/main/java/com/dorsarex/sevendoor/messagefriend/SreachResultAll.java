/*
 * A container whose only field is a list of SreachResult entries, exposed through a getter and a
 * setter.
 */
package com.dorsarex.sevendoor.messagefriend;

import java.util.List;

@SuppressWarnings("unused")
public class SreachResultAll {


    private List<SreachResult> list;

    public List<SreachResult> getList() {
        return list;
    }

    public void setList(List<SreachResult> list) {
        this.list = list;
    }
}
