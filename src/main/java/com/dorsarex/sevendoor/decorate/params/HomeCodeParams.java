package com.dorsarex.sevendoor.decorate.params;

/**
 * Request of the customer counts (numbercode): the viewer type and the company.
 */
public class HomeCodeParams {

    private String type;
    private String comany_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getComany_id() {
        return comany_id;
    }

    public void setComany_id(String comany_id) {
        this.comany_id = comany_id;
    }

}
