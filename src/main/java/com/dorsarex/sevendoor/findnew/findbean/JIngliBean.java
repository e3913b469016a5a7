/*
 * Holds one work-experience entry as an int id and four strings, with getters and setters only;
 * nothing ties job_start to job_end.
 */
package com.dorsarex.sevendoor.findnew.findbean;

/**
 * One work experience of a resume: company, start and end, and what was done.
 */
public class JIngliBean {
    private int id;
    private String company_name;
    /**
     * Start and end are strings, so ordering entries or working out a period needs parsing them
     * first; a null or empty job_end is kept as it is.
     */
    private String job_start;
    private String job_end;
    private String job_note;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getJob_start() {
        return job_start;
    }

    public void setJob_start(String job_start) {
        this.job_start = job_start;
    }

    public String getJob_end() {
        return job_end;
    }

    public void setJob_end(String job_end) {
        this.job_end = job_end;
    }

    public String getJob_note() {
        return job_note;
    }

    public void setJob_note(String job_note) {
        this.job_note = job_note;
    }
}
