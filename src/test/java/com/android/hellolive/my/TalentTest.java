/*
 * Robolectric test of the talent screen, reached by the tv_rz entry of the My tab. The header must
 * repeat the nickname and sign cached in AppContent.userInfo. The list must hold only the two
 * platforms the test account has bound, in that order.
 */
package com.android.hellolive.my;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.AppContent;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.my.activity.TalentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.android.hellolive.my.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TalentTest {
    /** J47: the cached profile in the header; only the bound platforms (is_check 1) are listed. */
    @Test
    public void headerAndBoundPlatforms() {
        Activity talent = StandIn.fromMyTab(StandIn.launchSignedIn(), R.id.tv_rz);
        assertEquals(TalentActivity.class, talent.getClass());
        assertEquals(AppContent.userInfo.nickname, text(talent.findViewById(R.id.tv_name)));
        assertEquals(AppContent.userInfo.sign, text(talent.findViewById(R.id.tv_info)));
        RecyclerView rows = talent.findViewById(R.id.recyclerview);
        // Waits up to 5000 ms for the first row, then allows more time so that a late second row
        // is counted too.
        assertTrue(StandIn.until(() -> rows.getChildCount() > 0, 5000));
        StandIn.run(300);
        // the data file's account has bound 抖音 and 快手 of the four platforms
        assertEquals(2, rows.getChildCount());
        assertEquals("抖音", text(rows.getChildAt(0).findViewById(R.id.tv_title)));
        assertEquals("快手", text(rows.getChildAt(1).findViewById(R.id.tv_title)));
    }
}
