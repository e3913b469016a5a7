/*
 * Holds a list of CounselorsBean entries and a separate int total; total is not derived from the
 * list size, so the two agree only if the setter calls keep them so.
 */
package com.dorsarex.sevendoor.myself.workteam;

import java.io.Serializable;
import java.util.List;

public class ProjectConsultant implements Serializable {

    private List<CounselorsBean> counselors;
    private int total;

    public List<CounselorsBean> getCounselors() {
        return counselors;
    }

    public void setCounselors(List<CounselorsBean> counselors) {
        this.counselors = counselors;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
