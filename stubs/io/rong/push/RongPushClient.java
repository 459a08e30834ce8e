// Stand-in for the RongCloud push client: keeps the push settings the app gives; messages reach this device only
// through the stand-in IM client, so there is nothing else to set up.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig pushConfig;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }
}
