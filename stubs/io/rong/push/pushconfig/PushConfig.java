// Stand-in for the RongCloud push settings; the app builds the default one, and no vendor push channel exists here.
package io.rong.push.pushconfig;

public class PushConfig {
    private PushConfig() {
    }

    public static class Builder {
        public PushConfig build() {
            return new PushConfig();
        }
    }
}
