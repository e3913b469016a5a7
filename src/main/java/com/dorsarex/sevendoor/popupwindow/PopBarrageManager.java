/*
 * Queues barrage messages on a shared stack and shows them through PopBarrage, at most three at a
 * time. A message whose showing count starts at 0 is pushed back five minutes after its first
 * display, so it is shown twice in all.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class PopBarrageManager {

    private PopBarrageManager() {
    }

    public static Stack<BarrageContentEntity> contents = new Stack<>();

    /**
     * Starts at 1, so the check below allows three barrages at once: 1 to 2, 2 to 3, 3 to 4, and
     * then 4 stops. PopBarrage decrements it when one finishes.
     */
    public static volatile int CURRENT_COUNT = 1;


    private static PopBarrageManager mInstance;

    public static PopBarrageManager getInstance() {
        if (mInstance == null) {
            synchronized (PopBarrageManager.class) {
                if (mInstance == null) {
                    mInstance = new PopBarrageManager();
                }
            }
        }

        return mInstance;
    }

    private Handler mDelivery = new Handler(Looper.getMainLooper());

    public void showPopBarrage(final Context context) {
        if (contents.size() > 0) {
            if (CURRENT_COUNT > 3) {
                return;
            }
            CURRENT_COUNT++;
            // Stack order means the most recently pushed message is shown first.
            final BarrageContentEntity temp = contents.pop();
            PopBarrage popBarrage = new PopBarrage(context, temp.getContent());
            popBarrage.showPopupWindow();
            int severalTime = temp.getSeveralTime();
            severalTime++;
            temp.setSeveralTime(severalTime);
            // Only a message whose count is now 1 is queued again, after 300 × 1000 ms, that is
            // five minutes, on the main thread.
            if (severalTime < 2) {
                final WeakReference<Context> contextRef = new WeakReference<>(context);
                mDelivery.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The message goes back on the stack even if the context is gone, so a
                        // later call can still show it.
                        contents.push(temp);
                        Context ctx = contextRef.get();
                        if (ctx == null || (ctx instanceof Activity && ((Activity) ctx).isFinishing())) {
                            return;
                        }
                        showPopBarrage(ctx);
                    }
                }, 300 * 1000);
            }
            // Recurses to drain the stack until it is empty or the cap is reached.
            showPopBarrage(context);
        }

    }
}
