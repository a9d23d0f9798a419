/* Stand-in for the utility library's ToastUtils: shows an android.widget.Toast on the main thread,
   replacing the one shown before. */
package com.blankj.utilcode.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public final class ToastUtils {

    private static Toast current;

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /** Shows the given layout as a short toast and returns the inflated view. */
    public static View showCustomShort(int layoutId) {
        Context context = AppContextHolder.getApp();
        final View view = LayoutInflater.from(context).inflate(layoutId, null);
        AppContextHolder.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = new Toast(AppContextHolder.getApp());
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                replace(toast);
            }
        });
        return view;
    }

    private static void show(final CharSequence text, final int duration) {
        final CharSequence shown = text == null ? "null" : text;
        AppContextHolder.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                replace(Toast.makeText(AppContextHolder.getApp(), shown, duration));
            }
        });
    }

    private static void replace(Toast toast) {
        if (current != null) {
            current.cancel();
        }
        current = toast;
        toast.show();
    }
}
