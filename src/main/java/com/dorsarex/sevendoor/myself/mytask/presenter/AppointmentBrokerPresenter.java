/*
 * Declares the presenter contract for broker appointment lists: paged loading of two list kinds,
 * starting a call on an invitation, changing an invitation's status with reinvite content or a
 * reason, and deleting one.
 */
package com.dorsarex.sevendoor.myself.mytask.presenter;

public interface AppointmentBrokerPresenter {
    /**
     * Values for the type argument of the list-loading methods; the implementation passes that
     * argument through to its requests unchanged.
     */
    public static final String TYPE_NO_INTENTION = "no_intention";
    public static final String TYPE_REINVITIN = "reinvition";
    public static final String TYPE_INVALID = "invalid";
    public static final String TYPE_NO_REAL_ESTATE = "no_real_estate";
    public static final String TYPE_INTENTION = "intention";

    void waitAppointment(boolean isRefresh, int page, String post_status, String type);

    void appointmentByCode(boolean isRefresh, int page, String from, String post_status, String type);

    void brokerCallWaitAppointment(String invitation_id, String invitation_status);

    void brokerCallAppointmentByCode(String invitation_id);

    void modifyBrokerAppointment(String invitation_id, String invitation_status, String reinvition_content, String no_reinvition_reason);

    void modifyBrokerAppointmentByCode(String invitation_id, String invitation_status, String reinvition_content, String no_reinvition_reason);

    void delAppointmentBroker(String invitation_id, String name, String detail);

    void brokerCallAppointmentBy(String invitation_id, String invitation_status);
}
