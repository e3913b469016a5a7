/* Stand-in for xUtils (com.lidroid.xutils.exception): thrown by the DbUtils stand-in when SQLite
 * or the entity mapping fails. */
package com.lidroid.xutils.exception;

public class DbException extends Exception {
    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
