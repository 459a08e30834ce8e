/*
 * Sets up the process at startup: stores a static application context, initialises push, badge, IM
 * and crash reporting, then installs an IM receive listener and an activity lifecycle counter. The
 * counter drives the static isrun flag. The listener posts a status-bar notification only while
 * isrun is false, that is, while no activity is started. Every received message also refreshes the
 * launcher badge from the IM total unread count. Both notification helpers post with id 1, so a
 * newer notification replaces the previous one.
 */
package com.android.hellolive;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.android.hellolive.login.bean.UserInFo;
import com.android.hellolive.utils.DesktopCornerUtil;
import com.android.hellolive.utils.SPUtilsT;
import com.google.gson.Gson;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;

import io.rong.imageloader.utils.L;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AppContent extends Application {
    /**
     * True while at least one activity is started. It starts true, so a message that arrives
     * before the first activity has started and stopped posts no notification.
     */
    public static boolean isrun = true;
    int mCount;

    /**
     * Application context stored first in onCreate. The listener, sendMsg,
     * createNotificationChannel and getAppName all go through it, so none of them may run earlier.
     */
    public static Context context;
    /**
     * Written by the receive listener and kept between messages. type, keyid and title are only
     * logged, while nmsg becomes the body of the next non-system notification. A parse failure
     * leaves the previous values in place.
     */
    String type, keyid, title, nmsg;

    public static UserInFo userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        userInfo = new UserInFo();
        MobSDK.submitPolicyGrantResult(true, null);

        PushConfig config = new PushConfig.Builder().build();
        RongPushClient.setPushConfig(config);

        // Initialised with the package and launch activity before any callback can call
        // setBadgeNumber.
        DesktopCornerUtil.init("com.android.hellolive", "com.android.hellolive.login.activity.FistActivity", this);
        RongIM.init(this, "YOUR_RONG_APP_KEY");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                // The message is round-tripped through Gson into JSON and read by key, so the
                // content, extra and inner content keys follow Gson's naming of the message
                // fields. A missing key throws JSONException, which is only printed.
                String jsonString = new Gson().toJson(message);
                Log.d("ASd_swe", jsonString);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(jsonString);
                    jsonObject = jsonObject.getJSONObject("content");
                    // System messages carry a second JSON document as a string in extra. For
                    // example, an extra of {"type":"1","keyid":"9","title":"t"} sets type 1, keyid
                    // 9 and title t.
                    if (message.getTargetId().equals("_system_")) {
                        String extra = jsonObject.getString("extra");
                        JSONObject extraobj = new JSONObject(extra);
                        type = extraobj.getString("type");
                        keyid = extraobj.getString("keyid");
                        title = extraobj.getString("title");
                        Log.d("ASd_swe", type + "==" + keyid + "==" + title);
                    } else {
                        nmsg = jsonObject.getString("content");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs asynchronously and apart from the notification below; a failed lookup sets
                // the badge to 0.
                RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {

                        Log.d("Asd_s", integer + "==");
                        if (integer != null) {
                            DesktopCornerUtil.setBadgeNumber(integer);

                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        DesktopCornerUtil.setBadgeNumber(0);

                    }
                });
                // On unless either preference is stored as exactly false; an unset one reads as
                // empty and counts as on. For example, tz_order unset with tz_system true is on,
                // while tz_system false is off.
                boolean ison = !SPUtilsT.get(AppContent.context, "tz_order", "").equals("false") && !SPUtilsT.get(AppContent.context, "tz_system", "").equals("false");
                if (ison) {
                    Log.d("ASd_swe", "!111111111");
                    if (!isrun) {
                        if (message.getTargetId().equals("_system_")) {
                            // Channels exist from Android 8.0. Recreating the notify channel on
                            // each message is allowed and leaves the importance of an existing
                            // channel unchanged.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                createNotificationChannel("notify", "重要通知", NotificationManager.IMPORTANCE_HIGH);
                            }
                            // 发通知 逻辑处理
                            sendMsg("有一条系统消息");
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                createNotificationChannel("notify", "重要通知", NotificationManager.IMPORTANCE_HIGH);
                            }
                            // 发通知 逻辑处理
                            sendMsg(nmsg);
                        }
                    }
                }
                return false;
            }
        });

        mCount = 0;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // A newly started activity is reported before the previous one stops, so moving
                // between screens goes 1, 2, 1 and never hits 0. For example: open A (1,
                // foreground), open B (2), A stops (1), Home pressed so B stops (0, background).
                mCount++;
                //如果mCount==1,说明是从后台到前台
                if (mCount == 1) {
                    L.e("从后台到前台");
                    isrun = true;

                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                mCount--;
                //如果mCount==0,说明是前台到后台
                if (mCount == 0) {
                    L.e("从前台到后台");
                    isrun = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    // 解决App字体大小恒定
    @Override
    public Resources getResources() {
        // Runs on every call, so a font scale changed later is reset the next time resources are
        // fetched. For example, a system scale of 1.3 is rewritten to 1 in place before the
        // resources are returned.
        Resources resources = super.getResources();
        if (resources != null) {
            if (resources.getConfiguration().fontScale != 1) {//非默认值
                Configuration configuration = resources.getConfiguration();
                configuration.fontScale = 1; //设置默认
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    /**
     * Posts on the chat channel. On Android 8.0 and later it first checks that channel and, if the
     * user has set it to none, opens its settings screen and shows a toast; the notification is
     * still posted afterwards either way.
     */
    public void sendChatMsg(String title, String str) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8.0
            NotificationChannel notificationChannel = manager.getNotificationChannel("chat");
            //如果用户选择了不再接受通知
            if (notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationChannel.getId());
                // Started from the application context, so it needs a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                Toast.makeText(this, "请手动将通知打开", Toast.LENGTH_SHORT).show();
            }
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "chat")
                .setContentTitle(title)//设置通知标题
                .setContentText(str)//设置通知内容
                .setWhen(System.currentTimeMillis())//设置通知时间
                .setSmallIcon(R.mipmap.app_logo)//设置小图标
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo))//设置大图标
                .setAutoCancel(true); //点击通知后自动取消
        Notification build = notification.build();
        manager.notify(1, build);//显示在状态栏
    }

    /**
     * Loads the string behind the label resource id from the package info. Any exception, such as
     * a label given without a resource id, is printed and the result is null.
     */
    public String getAppName() {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts on the notify channel with sound; tapping it opens MainActivity and dismisses it. On
     * Android 8.0 and later the channel must already exist, which the receive listener ensures
     * just before calling.
     */
    public void sendMsg(String str) {
        NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "notify")
                .setContentTitle("O-talk")//设置通知标题
                .setContentText(str)//设置通知内容
                .setWhen(System.currentTimeMillis())//设置通知时间
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSmallIcon(R.mipmap.app_logo)//设置小图标
                .setColor(Color.parseColor("#F2C239"))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo))//设置大图标
                .setAutoCancel(true); //点击通知后自动取消
        Log.d("ASD_se", "333333333333333333333");
        Intent mainIntent = new Intent(context, MainActivity.class);
        PendingIntent in = PendingIntent.getActivity(context, 0, mainIntent, 0);
        notification.setContentIntent(in);
        Notification build = notification.build();
        manager.notify(1, build);//显示在状态栏
    }

    /**
     * Uses the Android 8.0 channel API without a version check, so callers guard it with SDK_INT
     * >= O as the listener does.
     */
    public void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }
}
