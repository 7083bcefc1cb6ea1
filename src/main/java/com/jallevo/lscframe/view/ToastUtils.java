/*
 * Shows short toasts from any thread. The toast is always built with the application context
 * rather than the context passed in.
 */
package com.jallevo.lscframe.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Short toasts. Callers may be on a network callback thread, so the toast is posted to the main
 * looper.
 */
public final class ToastUtils {

    /**
     * Bound to the main looper when the class loads. Runnables posted from other threads run
     * there.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(final Context context, final String text) {
        final Context appContext = context.getApplicationContext();
        // On the main thread the toast is shown at once. From any other thread it is posted and
        // shown later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void show(Context context, @StringRes int textRes) {
        // The string is resolved on the calling thread, then handed to the text overload.
        show(context, context.getString(textRes));
    }
}
