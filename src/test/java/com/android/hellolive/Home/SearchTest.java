/*
 * Drives the search screen end to end against the backend that StandIn starts. open() signs in,
 * taps the home search field, starts the SearchActivity that was asked for and waits for the
 * hot-word list. type() submits a term the way the keyboard would. The first test covers hot
 * words, matching, the recent-terms list kept in the "zjlist" preference, the no-match case and
 * opening a result. The second test seeds that preference before opening, so the recent section
 * shows chips.
 */
package com.android.hellolive.Home;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.Home.activity.ProductActivity;
import com.android.hellolive.Home.activity.SearchActivity;
import com.android.hellolive.Home.fragment.HomeFragment;
import com.android.hellolive.MainActivity;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.utils.SPUtilsT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J11: hot words, keyword search with the recent list, chips, no match, opening a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static SearchActivity open() {
        MainActivity main = StandIn.launchSignedIn();
        Ui.tap(Ui.fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_search));
        SearchActivity search = (SearchActivity) StandIn.next(main);
        // The hot words arrive in a server reply, so the screen is ready only once that reply has
        // filled the list.
        Ui.until(() -> Ui.count(search.findViewById(R.id.recyclerview_hot)) > 0);
        return search;
    }

    private static void type(SearchActivity search, String word) {
        EditText ed = search.findViewById(R.id.ed_search);
        ed.setText(word);
        // Fires the editor action the screen listens for rather than a button click; the 300 ms
        // run lets the request go out and its reply arrive.
        ed.onEditorAction(4);
        StandIn.run(300);
    }

    @Test
    public void keywordSearchListsMatchesKeepsRecentTermsAndOpensTheProduct() {
        SearchActivity search = open();
        RecyclerView hot = search.findViewById(R.id.recyclerview_hot), results = search.findViewById(R.id.recyclerview);
        // No recent terms are stored yet, so the recent section starts hidden while the hot
        // section shows.
        assertEquals(View.GONE, search.findViewById(R.id.li_zj).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.li_hot).getVisibility());
        assertEquals("T恤", Ui.text(Ui.row(hot, 0), R.id.tv_name));
        assertEquals(4, Ui.count(hot));

        type(search, "面霜");
        Ui.until(() -> Ui.count(results) == 1);
        assertEquals("保湿修护面霜", Ui.text(Ui.row(results, 0), R.id.tv_name));
        assertEquals(View.GONE, search.findViewById(R.id.li_hot).getVisibility());
        type(search, "口红");
        type(search, "牛仔");
        // Repeating a term moves it to the front rather than adding it again: after 面霜, 口红, 牛仔 and
        // 面霜, the stored list is newest first and holds 面霜 once.
        type(search, "面霜");
        Ui.until(() -> "保湿修护面霜".equals(Ui.text(Ui.row(results, 0), R.id.tv_name)));
        assertEquals(Arrays.asList("面霜", "牛仔", "口红"), SPUtilsT.getDataList(search, "zjlist"));

        // A term with no match still empties the results and is still saved at the front of the
        // recent list.
        type(search, "不存在的商品");
        Ui.toast("没有该商品");
        assertEquals(0, Ui.count(results));
        assertEquals("不存在的商品", SPUtilsT.getDataList(search, "zjlist").get(0));

        // Lower-case input still finds one product; opening it passes that product's pid and
        // finishes the search screen.
        type(search, "t恤");
        Ui.until(() -> Ui.count(results) == 1);
        Ui.tap(Ui.row(results, 0));
        Activity product = StandIn.next(search);
        assertEquals(ProductActivity.class, product.getClass());
        assertEquals("101", product.getIntent().getStringExtra("pid"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void recentAndHotChipsSearch() {
        // Stored before open() so that the screen reads two recent terms when it starts.
        SPUtilsT.setDataList(RuntimeEnvironment.getApplication(), "zjlist", Arrays.asList("坚果", "口红"));
        SearchActivity search = open();
        RecyclerView recent = search.findViewById(R.id.recyclerview_zj), hot = search.findViewById(R.id.recyclerview_hot),
                results = search.findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, search.findViewById(R.id.li_zj).getVisibility());
        assertEquals("坚果", Ui.text(Ui.row(recent, 0), R.id.tv_name));
        Ui.tap(Ui.row(recent, 0));
        Ui.until(() -> Ui.count(results) == 1 && "手工坚果礼盒".equals(Ui.text(Ui.row(results, 0), R.id.tv_name)));
        // Picking a chip runs its search and hides the recent section, just as typing does.
        assertEquals(View.GONE, search.findViewById(R.id.li_zj).getVisibility());
        // Hot chips search too: the chip at index 2 brings its product to the first row.
        Ui.tap(Ui.row(hot, 2));
        Ui.until(() -> "高腰阔腿牛仔裤".equals(Ui.text(Ui.row(results, 0), R.id.tv_name)));
    }
}
