package com.dorsarex.sevendoor.publish.util;

import com.dorsarex.sevendoor.publish.entity.ResponseEntity;

import rx.Observer;

/**
 * Splits the server envelope: status 100000 without error goes to onResponse, anything else to
 * onFailure. Errors are only printed unless a caller overrides onError.
 */
public abstract class JudgeStatusObserver<T> implements Observer<ResponseEntity<T>> {
    public static final int SUCCESS_CODE = 100000;

    public abstract void onResponse(ResponseEntity<T> entity);

    public abstract void onFailure(ResponseEntity<T> entity);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(ResponseEntity<T> entity) {
        if (String.valueOf(SUCCESS_CODE).equals(entity.getStatus()) && !entity.isError()) {
            onResponse(entity);
            return;
        }
        onFailure(entity);
    }
}
