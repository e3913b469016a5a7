/*
 * Runs tasks either on the Android main thread, through a handler bound to the main looper, or on
 * one shared background worker thread.
 */
package com.hyphenate.easeui.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

	private static Handler sHander = new Handler(Looper.getMainLooper());
	/**
	 * A single worker thread runs submitted tasks one at a time, in submission order.
	 */
	private static ExecutorService sExecutor = Executors.newSingleThreadExecutor();

	//运行在主线程
	public static void runOnMainThread(Runnable runnable) {
		sHander.post(runnable);
	}

	//运行在子线程
	public static void runOnSubThread(Runnable runnable) {
		sExecutor.execute(runnable);
	}
}
