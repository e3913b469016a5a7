/*
 * Unsubscribes only when the subscription exists and is still active; null or finished
 * subscriptions are ignored.
 */
package com.dorsarex.sevendoor.utilpakage.retrofit;

import rx.Subscription;

public class RxUtils {

    public static void unSubscibe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
