/*
 * A data holder with no logic: a top-level total plus a list of per-status rows, each row holding
 * its own status code, display name and count. Every count is held as a String, so summing or
 * comparing needs parsing first, and nothing checks that the row totals add up to the top-level
 * total.
 */
package com.dorsarex.sevendoor.finance.bean;

import java.util.List;

/**
 * Customer counts of an adviser or a manager: the total and the count of each status.
 */
public class FManagetDetailEntity {

    private String total;
    /**
     * details stays null until setDetails is called, and getDetails hands back the stored
     * reference, so a caller's changes to that list show here.
     */
    private List<DetailsBean> details;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public static class DetailsBean {
        private String status;
        /**
         * status is the code and status_name the text to show; total in this row counts only
         * customers of this one status.
         */
        private String status_name;
        private String total;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

    }

}
