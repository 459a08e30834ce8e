/*
 * Logs text at info level when the static isDebug switch is on, cutting text over 4000 characters
 * into pieces so logcat keeps all of it.
 */
package com.android.hellolive.net;

import android.util.Log;

public class L {

    private L() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
    *   是否显示Http请求的日志打印
    */
    public static boolean isDebug = true;

    private static final String TAG = "rpz";

    public static void i(String info) {
        if (isDebug) {
            //由于logcat一次性打印的字数有限，如果要打印的日志太长则分段打印
            if (info.length() > 4000){
                // Example: 9000 characters print as 0–4000, 4000–8000 and 8000–9000 under tag
                // rpzi, while 4000 or fewer print whole under rpz.
                for (int i = 0; i < info.length(); i += 4000) {
                    if (i + 4000 < info.length()) {
                        Log.i(TAG + "i", info.substring(i, i + 4000));
                    } else {
                        Log.i(TAG + "i", info.substring(i, info.length()));
                    }
                }
            }else{
                Log.i(TAG, info);
            }
        }
    }
}
