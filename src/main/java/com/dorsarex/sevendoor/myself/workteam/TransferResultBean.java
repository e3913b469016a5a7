/*
 * Empty event type, posted on the EventBus as a signal with no data.
 */
package com.dorsarex.sevendoor.myself.workteam;

public class TransferResultBean {

}
