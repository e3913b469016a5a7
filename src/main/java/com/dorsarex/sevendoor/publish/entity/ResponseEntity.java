package com.dorsarex.sevendoor.publish.entity;

/**
 * The server envelope {status, msg, error, data}; Gson fills it with data bound to T.
 */
public class ResponseEntity<T> {
    private String status;
    private String msg;
    private boolean error;
    private T data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
