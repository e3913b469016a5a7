package com.dorsarex.sevendoor.findnew.entity;

/**
 * A money-making task read from its JSON: the task type and the project it belongs to.
 */
public class TakeMoneyEntity {
    private String type;
    private String project_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }
}
