package com.android.hellolive.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The app's single toast path. A null context (detached fragment) or an empty message shows
 * nothing.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
