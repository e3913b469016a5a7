/*
 * Holds two ints, job_id and vitae_id, with plain getters and setters; both are primitives, so
 * each appears as 0 in the JSON until set.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * 提交简历的参数
 */

public class HandInResume extends BaseHttpParam {


    /**
     * job_id : 职位id
     * vitae_id : 简历id
     */

    private int job_id;
    private int vitae_id;

    public int getJob_id() {
        return job_id;
    }

    public void setJob_id(int job_id) {
        this.job_id = job_id;
    }

    public int getVitae_id() {
        return vitae_id;
    }

    public void setVitae_id(int vitae_id) {
        this.vitae_id = vitae_id;
    }
}
