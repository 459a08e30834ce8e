/*
 * Robolectric test of the followed stores list from the My tab's "关注" tile. It covers row text,
 * paging, opening a store, the follow icon's callback and a failed refresh.
 */
package com.android.hellolive.my;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.my.adapter.MyAttentionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FollowsTest {
    @Test
    public void followedStoresOpenTheStore() {
        Activity follows = MyTabTest.tile(MyTabTest.open(), "关注");
        String names = MyTabTest.rows(follows, R.id.tv_name);
        int row = Arrays.asList(names.split("\n")).indexOf("鹿鸣服饰旗舰店");
        RecyclerView list = follows.findViewById(R.id.recyclerview);
        // The row must exist, and its tv_me line must report 3 products before the fan count.
        assertTrue(names, row >= 0 && MyTabTest.text(list.getChildAt(row), R.id.tv_me).startsWith("商品：3  粉丝："));
        MyTabTest.pagingKeepsRows(follows, R.id.tv_name);
        assertEquals("ShopHomeActivity store_id=88", MyTabTest.opens(follows, list.getChildAt(row)));
        int[] gz = {-1};
        ((MyAttentionAdapter) list.getAdapter()).setOnClick(new MyAttentionAdapter.OnClick() {
            public void onClick(View view, int position) {
            }

            public void gz(View view, int position) {
                gz[0] = position;
            }
        });
        MyTabTest.tap(list.getChildAt(row).findViewById(R.id.image)); // the row's follow icon
        // The icon in that row must report the row's own position to gz.
        assertEquals(row, gz[0]);
        MyTabTest.failedRefreshLeavesNoStaleRows(follows, "Search/GetStoreList");
    }
}
