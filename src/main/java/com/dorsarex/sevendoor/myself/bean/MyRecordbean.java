/*
 * Serializable list reply whose data field holds DataBean rows; each row keeps job name, creation
 * time, company, project, area, salar and id as strings.
 */
package com.dorsarex.sevendoor.myself.bean;

import java.io.Serializable;
import java.util.List;

public class MyRecordbean implements Serializable {

    /**
     * Null until set; an empty list and null are different states here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All seven fields are strings, null until set, with no parsing or checks.
     */
    public static class DataBean implements Serializable {
        private String job_name;
        /**
         * Kept as text; not parsed as a date here.
         */
        private String created_at;
        private String company;
        private String project;
        private String area;
        /**
         * Held as text, so any numeric use needs parsing by the caller.
         */
        private String salar;
        /**
         * A string id, unlike the int ids in GetTextBean and GetVideoBean.
         */
        private String id;

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getSalar() {
            return salar;
        }

        public void setSalar(String salar) {
            this.salar = salar;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }

}
