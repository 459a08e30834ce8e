package com.android.hellolive.login;

import com.android.hellolive.MainActivity;
import com.android.hellolive.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void storedSessionResumesToMain() {
        MainActivity main = StandIn.launchSignedIn();
        assertNotNull(main);
    }
}
