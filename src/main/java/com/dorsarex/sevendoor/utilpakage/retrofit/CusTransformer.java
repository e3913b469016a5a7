/*
 * Unwraps the server's JSON envelope for each response string in a stream. Each string is parsed
 * for status, msg and error. A true error flag or any status other than the success code becomes a
 * MsgException carrying msg, and success emits only the data field as a string. Missing keys or
 * malformed text give a RuntimeException that includes the raw response.
 */
package com.dorsarex.sevendoor.utilpakage.retrofit;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class CusTransformer implements Observable.Transformer<String, String> {

    private static final String STATUS = "status";
    private static final String MSG = "msg";
    private static final String ERROR = "error";
    /**
     * Only this status lets the data field through; the logout code below clears the session
     * first, and any other value fails.
     */
    private static final int SUCESS_CODE = 100000;
    private static final int OUTLOGIN_CODE = 600001;
    private static final String DATA = "data";

    @Override
    public Observable<String> call(Observable<String> listObservable) {

        return listObservable
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String resultJson) {
                        try {
                            JSONObject jsonObject = new JSONObject(resultJson);
                            // All three getters throw JSONException when their key is absent, so
                            // status, msg and error are required even on success.
                            int status = jsonObject.getInt(STATUS);
                            String msg = jsonObject.getString(MSG);
                            boolean error = jsonObject.getBoolean(ERROR);
                            // Checked before status, so a response with the success status but
                            // error true still fails.
                            if (error) {
                                return Observable.error(new MsgException(msg));
                            }
                            switch (status) {
                                case SUCESS_CODE:
                                    break;
                                // Logged out: the stored session values are blanked and the main
                                // screen is told to log in, then the stream fails with the server
                                // msg.
                                case OUTLOGIN_CODE:
                                    PreferencesUtils.putString(MyApplication.context, "app_id", "");
                                    PreferencesUtils.putString(MyApplication.context, "phone", "");
                                    PreferencesUtils.putString(MyApplication.context,"broker_uid","");
                                    PreferencesUtils.putString(MyApplication.context,"status","");
                                    PreferencesUtils.putString(MyApplication.context,"decorator_status","");
                                    PreferencesUtils.putString(MyApplication.context,"broker_name","");
                                    EventBus.getDefault().post("","mainActivity");//出现600001后马上去主页面登录
                                    return Observable.error(new MsgException(msg));
                                // Any unlisted status, for example 100001, fails with the server's
                                // msg and emits no data.
                                default:
                                    return Observable.error(new MsgException(msg));
                            }
                            // Reached only for the success code; an absent data key also falls
                            // into the catch below.
                            String data = jsonObject.getString(DATA);
                            return Observable.just(data);
                        } catch (JSONException e) {
                            // Parse failures are reported as a plain RuntimeException, not a
                            // MsgException, and carry the whole response text.
                            return Observable.error(new RuntimeException("json is wrong: " + resultJson));
                        }
                    }
                });
    }
}
