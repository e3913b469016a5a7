/*
 * Carries an account amount as a double and a flag for whether a charge button should be shown,
 * with plain accessors and no validation.
 */
package com.dorsarex.sevendoor.decorate.bean;

public class MyMoneyEntity {

    private double account;
    private boolean show_charge_button;

    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public boolean isShow_charge_button() {
        return show_charge_button;
    }

    public void setShow_charge_button(boolean show_charge_button) {
        this.show_charge_button = show_charge_button;
    }
}
