/*
 * Robolectric tests of the download records screen opened from the My tab's "下载记录" tile. Rows are
 * read as each row's text followed by a newline.
 */
package com.android.hellolive.my;

import android.app.Activity;

import com.android.hellolive.MainActivity;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.login.LoginTest;
import com.android.hellolive.login.SplashTest;
import com.android.hellolive.login.activity.RegistereOnedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    @Test
    public void recordsNewestFirstAndByDateRange() {
        Activity downloads = MyTabTest.tile(MyTabTest.open(), "下载记录");
        assertEquals("保湿修护面霜\n夏季纯棉T恤\n", MyTabTest.rows(downloads, R.id.tv_name));
        // Newest first: 2024-01-06 15:30 comes before 2024-01-05 12:00.
        assertEquals("导出时间：2024-01-06 15:30\n导出时间：2024-01-05 12:00\n", MyTabTest.rows(downloads, R.id.tv_time));
        MyTabTest.pagingKeepsRows(downloads, R.id.tv_name);
        // Both date dialogs, the one opened from im_time and then the latest one, get 2024-1-6, so
        // only records of that day remain.
        ProfileTest.pickDate(ProfileTest.dialog(downloads.findViewById(R.id.im_time)), 2024, 1, 6);
        ProfileTest.pickDate(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2024, 1, 6);
        StandIn.run(1500);
        assertEquals("保湿修护面霜\n", MyTabTest.rows(downloads, R.id.tv_name));
        MyTabTest.failedRefreshLeavesNoStaleRows(downloads, "Search/GetDownProductRecord");
    }

    @Test
    public void anotherAccountSeesOnlyItsOwnRecords() {
        // A fresh account from sign-up; after it finishes, the app is launched again and its My
        // tab is opened.
        RegistereOnedActivity one = LoginTest.signUpByWechat(); // a new account: no records of its own
        LoginTest.tap(one, R.id.li_dr);
        SplashTest.awaitScreen(one);
        Activity downloads = MyTabTest.tile(MyTabTest.open((MainActivity) SplashTest.awaitNext(SplashTest.launch())), "下载记录");
        // An empty string means no rows at all, so the first account's records are not shown.
        assertEquals("", MyTabTest.rows(downloads, R.id.tv_name));
    }
}
