/*
 * A generic listener for a request. Success receives the result, and failure receives the OSS
 * client-side and service-side exceptions.
 */
package com.dorsarex.sevendoor.myself.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface Callback<Request, Result> {
    public void onSuccess(Request request, Result result);
    public void onFailure(Request request, ClientException clientException, ServiceException serviceException);
}
