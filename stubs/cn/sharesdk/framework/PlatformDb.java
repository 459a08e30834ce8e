// Stand-in for the ShareSDK record of a signed-in platform account (user id, access token, name, icon, gender).
package cn.sharesdk.framework;

public class PlatformDb {
    private final String userId, token, userName, userIcon, userGender;

    public PlatformDb(String userId, String token, String userName, String userIcon, String userGender) {
        this.userId = userId;
        this.token = token;
        this.userName = userName;
        this.userIcon = userIcon;
        this.userGender = userGender;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserGender() {
        return userGender;
    }
}
