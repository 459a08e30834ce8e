// Stand-in for a ShareSDK platform: a named sign-in/share target that reports its result to a PlatformActionListener.
package cn.sharesdk.framework;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    protected PlatformActionListener listener;
    protected PlatformDb db;

    public abstract String getName();

    public abstract boolean isClientValid();

    /** Signs in (if needed) and reports the user's info through the listener with ACTION_USER_INFOR. */
    public abstract void showUser(String account);

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Forgets the signed-in account, so the next showUser signs in again. */
    public void removeAccount(boolean removeCookie) {
        db = null;
    }

    /** Whether to sign in on the web instead of the platform's app; the stand-in has only the app path. */
    public void SSOSetting(boolean disableSSO) {
    }
}
