/*
 * Wraps android.widget.Toast behind a private constructor, so makeText is the only way to get one,
 * and show hands the call to the wrapped toast.
 */
package com.norlavo.etoast2;

import android.content.Context;

/**
 * Shows a short text as an Android toast.
 */
public class Toast {
    private final android.widget.Toast toast;

    private Toast(android.widget.Toast toast) {
        this.toast = toast;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return new Toast(android.widget.Toast.makeText(context, text, duration));
    }

    public void show() {
        toast.show();
    }
}
