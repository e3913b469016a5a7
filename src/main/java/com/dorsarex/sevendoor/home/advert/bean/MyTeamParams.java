/*
 * Four string request parameters: invitation_type, batch_id, counselor_uid and house_id. Each is
 * marked @Expose, so a Gson instance set to require that annotation includes all of them.
 */
package com.dorsarex.sevendoor.home.advert.bean;

import com.google.gson.annotations.Expose;

public class MyTeamParams {
    /**
     * Every field is a String, including ids that InvitationDetailBean stores as ints, so numeric
     * ids must be set here as text. Unset fields stay null.
     */
    @Expose
    private String invitation_type;

    public String getInvitation_type() {
        return invitation_type;
    }

    public void setInvitation_type(String invitation_type) {
        this.invitation_type = invitation_type;
    }

    @Expose
    private String batch_id;
    @Expose
    private String counselor_uid;
    @Expose
    private String house_id;

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getCounselor_uid() {
        return counselor_uid;
    }

    public void setCounselor_uid(String counselor_uid) {
        this.counselor_uid = counselor_uid;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }
}
