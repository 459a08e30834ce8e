/*
 * Shows a badge count as a single notification. init stores the launcher component and the
 * application context in static fields, and setBadgeNumber does nothing until init has run. Each
 * call cancels or posts under one fixed id, so a new count replaces the last one. On Android O and
 * later, the low-importance channel that allows badges is created before posting.
 */
package com.android.hellolive.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.android.hellolive.R;

/**
 * Launcher badge through a notification's number: a count above 0 posts (or updates) a quiet
 * notification carrying it, 0 or null removes it. Safe to call from any thread.
 */
public class DesktopCornerUtil {

    private static final String CHANNEL_ID = "badge";
    /**
     * The same id is used for cancel and notify, and it also serves as the PendingIntent request
     * code.
     */
    private static final int NOTIFY_ID = 2;
    private static String packageName;
    private static String launcherClassName;
    private static Context context;

    public static void init(String packageName, String launcherClassName, Context context) {
        DesktopCornerUtil.packageName = packageName;
        DesktopCornerUtil.launcherClassName = launcherClassName;
        // Only the application context is kept, so the static field never holds an Activity.
        DesktopCornerUtil.context = context.getApplicationContext();
    }

    public static void setBadgeNumber(Integer count) {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (count == null || count <= 0) {
            manager.cancel(NOTIFY_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "未读消息", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(true);
            // This runs on every call; creating a channel with an existing id does not make a
            // second channel.
            manager.createNotificationChannel(channel);
        }
        Intent intent = new Intent().setClassName(packageName, launcherClassName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE is added only from M, where it exists. FLAG_UPDATE_CURRENT lets the fixed
        // request code refresh the stored intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(Commons.getAppName(context))
                .setContentText("您有" + count + "条未读消息")
                .setNumber(count)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setContentIntent(PendingIntent.getActivity(context, NOTIFY_ID, intent, flags))
                .setAutoCancel(true);
        manager.notify(NOTIFY_ID, builder.build());
    }
}
