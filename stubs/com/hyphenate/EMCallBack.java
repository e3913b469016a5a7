/* Stand-in for the instant-messaging client SDK (com.hyphenate): the callback an operation reports to. */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
