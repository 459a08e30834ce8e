package com.android.hellolive;

/**
 * Robolectric creates this in place of AppContent in the tests and the start (its "Test" + application class
 * convention): it points the app's settings at the stand-in backend before AppContent starts.
 */
public class TestAppContent extends AppContent {
    @Override
    public void onCreate() {
        StandIn.point();
        super.onCreate();
    }
}
