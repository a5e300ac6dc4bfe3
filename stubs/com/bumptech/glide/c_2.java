// Stand-in for two static helpers a shrinker merged under one name: Tasks.call and
// AppUpdateManagerFactory.create.
package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class c_2 {
    /** Runs callable on executor; no task is kept. */
    public static void g(Callable<?> callable, Executor executor) {
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** The in-app update manager. */
    public static n6.e_2 i(Context context) {
        return new n6.e_2();
    }
}
