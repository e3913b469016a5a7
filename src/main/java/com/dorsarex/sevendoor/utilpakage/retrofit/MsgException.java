/*
 * Unchecked exception that CusTransformer uses to carry the server's msg text when a response
 * reports an error or a non-success status.
 */
package com.dorsarex.sevendoor.utilpakage.retrofit;

/**
 * 非正常的异常
 *
 */
public class MsgException extends RuntimeException {
    public MsgException() {
    }

    public MsgException(String message) {
        super(message);
    }

    public MsgException(String message, Throwable cause) {
        super(message, cause);
    }

    public MsgException(Throwable cause) {
        super(cause);
    }
}
