// Stand-in for the ShareSDK WeChat platform: its client counts as installed, and signing in completes at once with a
// local WeChat identity made on this device (kept in SharedPreferences, so every sign-in gives the same account).
package cn.sharesdk.wechat.friends;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.UUID;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isClientValid() {
        return true;
    }

    @Override
    public void showUser(String account) {
        if (listener == null) return;
        if (!MobSDK.isPolicyGranted()) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException("privacy policy not granted"));
            return;
        }
        SharedPreferences prefs = MobSDK.getContext().getSharedPreferences("standin_wechat", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("id", id).apply();
        }
        db = new PlatformDb("o" + id, "t" + id, "微信用户" + id.substring(0, 4), "", "0");
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", db.getUserId());
        user.put("unionid", "u" + id);
        user.put("nickname", db.getUserName());
        user.put("headimgurl", db.getUserIcon());
        user.put("sex", db.getUserGender());
        listener.onComplete(this, ACTION_USER_INFOR, user);
    }
}
