// Stand-in for the MobSDK core: records the user's answer to the privacy policy (the sign-in and share stand-ins
// refuse to work before it is granted) and gives the application context.
package com.mob;

import android.app.ActivityThread;
import android.content.Context;

public class MobSDK {
    private static volatile boolean policyGranted;

    /** The app passes no callback (null); the answer takes effect at once. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
