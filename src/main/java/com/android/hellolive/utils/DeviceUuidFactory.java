package com.android.hellolive.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A device id derived from ANDROID_ID, or a random one where that is missing or the known shared
 * value. The caller stores it, so it stays the same across launches.
 */
public class DeviceUuidFactory {

    private final UUID uuid;

    public DeviceUuidFactory(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
            uuid = UUID.randomUUID();
        } else {
            uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
        }
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
