/*
 * Part of the AppLovin MAX stand-in: the "no fill" error (code 204) that every load answers with,
 * posted later on the main looper.
 */
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public final class NoFillError implements MaxError {
    @Override
    public int getCode() {
        return 204;
    }

    @Override
    public String getMessage() {
        return "No Fill";
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
