/* Stand-in for RxPermissions on RxJava 1 (com.tbruyelle.rxpermissions.RxPermissions): answers each
 * permission from Context.checkSelfPermission and Activity.shouldShowRequestPermissionRationale. */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;

/**
 * Never shows the system dialog: a permission not yet granted comes back as denied, unlike
 * RxPermissions, which asks the user first.
 */
public class RxPermissions {

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits one Permission per name, in order, when subscribed. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                List<Permission> answers = new ArrayList<>();
                for (String name : permissions) {
                    boolean granted = isGranted(name);
                    boolean rationale = !granted && mActivity.shouldShowRequestPermissionRationale(name);
                    answers.add(new Permission(name, granted, rationale));
                }
                return Observable.from(answers);
            }
        });
    }
}
