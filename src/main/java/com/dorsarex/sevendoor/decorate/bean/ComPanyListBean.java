package com.dorsarex.sevendoor.decorate.bean;

/**
 * One company row of the check-box list: its name, the user's identity in it, and whether it is checked.
 */
public class ComPanyListBean {

    private String company_name;
    private String identify;
    private boolean selected;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
