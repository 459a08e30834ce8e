/*
 * Shows a searchable, paged list of help articles grouped by article type. intView builds the list
 * and its refresh layout, requests page 1, and wires pull-to-refresh, load-more and search-submit
 * handlers. Each handler sets page and keyword, then calls presenter.GetArticleList. Results come
 * back through Success, which merges the articles into the shared list of groups and refreshes the
 * adapter, while Fail undoes a load-more page step. The page, keyword and list fields are the
 * state shared between these handlers and callbacks.
 */
package com.android.hellolive.my.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.HelpCallBack;
import com.android.hellolive.my.adapter.HelpListAdapter;
import com.android.hellolive.my.bean.GetArticleListBean;
import com.android.hellolive.my.bean.GetArticleListTwoBean;
import com.android.hellolive.prsenter.HelpPrsenter;
import com.android.hellolive.utils.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own HelpCallBack, so the presenter reports results straight back to Success and Fail
 * here.
 */
public class HelpActivity extends BaseActivity<HelpCallBack, HelpPrsenter> implements HelpCallBack {

    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Built once in intView over the list field, so later changes reach the screen only through
     * notifyDataSetChanged.
     */
    HelpListAdapter helpListAdapter;
    /**
     * Page number sent with every request; starts at 1, grows on load-more and goes back to 1 on
     * refresh or search.
     */
    int page = 1;
    /**
     * Search text sent with every request; it changes only when a search is submitted, so refresh
     * and load-more repeat the last search.
     */
    String keyword = "";
    /**
     * Groups, one per TypeID, each holding its articles; the instance is mutated in place, never
     * replaced.
     */
    List<GetArticleListTwoBean> list;

    @Override
    protected int getResLayout() {
        return R.layout.activity_help;
    }

    @Override
    public HelpPrsenter initPresenter() {
        return new HelpPrsenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void intView() {
        refreshlayout.setRefreshHeader(new ClassicsHeader(this));
        refreshlayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 10, context.getResources().getColor(R.color.backage)));
        list = new ArrayList<>();
        helpListAdapter = new HelpListAdapter(this, list);
        recyclerview.setAdapter(helpListAdapter);
        // First load: page 1 with the initial keyword.
        presenter.GetArticleList(page, keyword);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts over: page 1 and an empty list, so Success regroups from scratch
                // instead of appending to old groups.
                page = 1;
                list.clear();
                helpListAdapter.notifyDataSetChanged();
                presenter.GetArticleList(page, keyword);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page; Success appends its articles into the existing
                // groups, and Fail steps the page back.
                page++;
                presenter.GetArticleList(page, keyword);
            }
        });
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on the send action or an Enter key event. The keyword is read only here,
                // not as the user types.
                if ((actionId == EditorInfo.IME_ACTION_SEND) || ((event != null) && (KeyEvent.KEYCODE_ENTER
                        == event.getKeyCode()))) {
                    Log.d("ASd-s", "11111");
                    // Resets paging and the list in the same way as refresh, but with the new
                    // search text as the keyword.
                    keyword = edSearch.getText().toString();
                    page = 1;
                    list.clear();
                    helpListAdapter.notifyDataSetChanged();
                    presenter.GetArticleList(page, keyword);
                    hideKeyboard(edSearch);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void Success(List<GetArticleListBean.ResultBean> articles) {
        // Both indicators are stopped because the same callback serves refresh, load-more and
        // search.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        // A null or empty result skips grouping but still notifies the adapter below.
        if (articles != null && articles.size() > 0) {
            // Group the articles by their TypeID
            boolean isExit = false;
            // Index in list of the group matched for the current article.
            int exitPositon = 0;
            for (int i = 0; i < articles.size(); i++) {
                if (list.size() > 0) {
                    isExit = false;
                    // Linear scan; the first group with an equal TypeID wins. Example: with groups
                    // [A, B], an article of type B sets exitPositon to 1.
                    for (int k = 0; k < list.size(); k++) {
                        if (articles.get(i).TypeID.equals(list.get(k).TypeID)) {
                            isExit = true;
                            exitPositon = k;
                            break;
                        } else {
                            isExit = false;
                        }
                    }
                    if (isExit == true) {
                        list.get(exitPositon).mlist.add(articles.get(i));
                    } else {
                        GetArticleListTwoBean typeBean = new GetArticleListTwoBean();
                        typeBean.TypeID = articles.get(i).TypeID;
                        typeBean.TypeName = articles.get(i).TypeName;
                        typeBean.mlist = new ArrayList<>();
                        typeBean.mlist.add(articles.get(i));
                        list.add(typeBean);
                    }
                } else {
                    // Reached only for the first article of a call made on an empty list, because
                    // list is non-empty from then on; that is why get(0) here is the same article
                    // as get(i).
                    GetArticleListTwoBean getArticleListTwoBean = new GetArticleListTwoBean();
                    getArticleListTwoBean.TypeID = articles.get(0).TypeID;
                    getArticleListTwoBean.TypeName = articles.get(0).TypeName;
                    getArticleListTwoBean.mlist = new ArrayList<>();
                    getArticleListTwoBean.mlist.add(articles.get(0));
                    list.add(getArticleListTwoBean);
                }
            }
        }
        // One notify after all merges, since a group's article list can grow without any group
        // being added.
        helpListAdapter.notifyDataSetChanged();
    }

    @Override
    public void Fail(String msg) {
        // Reverses the load-more increment so the next load-more requests the same page again;
        // page 1 is never decremented.
        if (page > 1) page--;
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        refreshlayout.setNoMoreData(false);
        showToast(msg);
    }

    @Override
    public void doNext(long number) {

    }
}
