// Stand-in for the ShareSDK one-click share panel: show() shares what it was given at once (no panel) and completes
// the callback with it; the last share is kept for tests (lastShare()).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

import com.mob.MobSDK;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {
    private static volatile HashMap<String, Object> lastShare;
    private final HashMap<String, Object> params = new HashMap<>();
    private PlatformActionListener callback;

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageData(Bitmap imageData) {
        params.put("imageData", imageData);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (!MobSDK.isPolicyGranted()) {
            if (callback != null) callback.onError(platform, Platform.ACTION_SHARE, new IllegalStateException("privacy policy not granted"));
            return;
        }
        lastShare = new HashMap<>(params);
        if (callback != null) callback.onComplete(platform, Platform.ACTION_SHARE, new HashMap<>(params));
    }

    /** What the last completed share carried (title, text, imageData or imageUrl, url), or null. */
    public static HashMap<String, Object> lastShare() {
        return lastShare;
    }
}
