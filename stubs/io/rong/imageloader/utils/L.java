// Stand-in for the log helper bundled with the RongCloud IM kit, as AppContent uses it (error-level messages).
package io.rong.imageloader.utils;

import android.util.Log;

public final class L {
    private L() {
    }

    public static void e(String message) {
        Log.e("L", message);
    }
}
