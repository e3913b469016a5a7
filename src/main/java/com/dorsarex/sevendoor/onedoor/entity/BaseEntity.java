/*
 * Common response envelope: error flag, message, status, extra payload and code.
 */
package com.dorsarex.sevendoor.onedoor.entity;

public class BaseEntity {
    public boolean error;
    public String msg;
    public String status;
    public Object extra;
    public String code;
}
