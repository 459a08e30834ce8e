/*
 * Runs a product search screen with three grids: locally stored recent terms, hot terms requested
 * through SearchPrsenter, and search results. intView loads the recent terms from SPUtilsT under
 * the key "zjlist", builds the three adapters, asks the presenter for hot terms and then wires
 * listeners through initevent. A search starts from the keyboard action or from a tap on a recent
 * or hot term, and each path calls presenter.product. Answers come back through the SearchCallBack
 * methods: SearSuccess stores the typed term at the head of the history and fills the result grid,
 * while SearHotSuccess fills the hot grid. Tapping a result opens ProductActivity and closes this
 * screen.
 */
package com.android.hellolive.Home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.hellolive.Home.adapter.SearchHotAdapter;
import com.android.hellolive.Home.adapter.SearchListAdapter;
import com.android.hellolive.Home.adapter.SearchRecentAdapter;
import com.android.hellolive.Home.bean.HomeListBean;
import com.android.hellolive.Home.bean.SearchHotBean;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.SearchCallBack;
import com.android.hellolive.prsenter.SearchPrsenter;
import com.android.hellolive.utils.SPUtilsT;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

//搜索
public class SearchActivity extends BaseActivity<SearchCallBack, SearchPrsenter>implements SearchCallBack {

    /**
     * These view fields are filled by SearchActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate.
     */
    RecyclerView recyclerviewZj;
    RecyclerView recyclerviewHot;
    EditText edSearch;
    ImageView imScanning;
    RecyclerView recyclerview;
    LinearLayout liZj;
    LinearLayout liHot;
    /**
     * mzjlist is the list shown by SearchRecentAdapter and is a separate copy of zjlist, the
     * stored history. SearSuccess adds to and saves zjlist only.
     */
    List<String> mzjlist;
    List<String> zjlist;
    /**
     * These lists are handed to their adapters by reference, so updates change their contents in
     * place with clear and addAll, followed by notifyDataSetChanged, instead of assigning new
     * lists.
     */
    ArrayList<HomeListBean.ResultBean> list;
    ArrayList<SearchHotBean.ResultBean> hotlist;
    SearchRecentAdapter searchRecentAdapter;
    SearchHotAdapter searchHotAdapter;
    SearchListAdapter searchListAdapter;
    @Override
    protected int getResLayout() {
        return R.layout.activity_search;
    }

    @Override
    public SearchPrsenter initPresenter() {
        return new SearchPrsenter();
    }

    @Override
    protected void intView() {
        //最近的
        zjlist = SPUtilsT.getDataList(this, "zjlist");
         mzjlist = new ArrayList<>();
        hotlist=new ArrayList<>();
        // SPUtilsT may return null here. Both null and an empty list leave the recent section
        // hidden.
        if(zjlist != null)
        {
            if(zjlist.size() > 0)
            {
                mzjlist.addAll(zjlist);
                liZj.setVisibility(View.VISIBLE);
            }
            else
            {
                liZj.setVisibility(View.GONE);
            }
        }
        else
        {
            liZj.setVisibility(View.GONE);
        }

        // Recent and hot terms are laid out three per row, results two per row.
        GridLayoutManager recentManager = new GridLayoutManager(this, 3);
        recentManager.setOrientation(RecyclerView.VERTICAL);
        recyclerviewZj.setLayoutManager(recentManager);
        searchRecentAdapter = new SearchRecentAdapter(this,mzjlist);
        recyclerviewZj.setAdapter(searchRecentAdapter);
        //热搜
        GridLayoutManager hotManager = new GridLayoutManager(this, 3);
        hotManager.setOrientation(RecyclerView.VERTICAL);
        recyclerviewHot.setLayoutManager(hotManager);
        searchHotAdapter = new SearchHotAdapter(this,hotlist);
        recyclerviewHot.setAdapter(searchHotAdapter);
        // The answer is handled in SearHotSuccess, which shows the hot section only for a
        // non-empty list.
        presenter.SearchHot();
        //商品列表
        GridLayoutManager listManager = new GridLayoutManager(this, 2);
        listManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(listManager);
        list = new ArrayList<>();
        searchListAdapter = new SearchListAdapter(this,list);
        recyclerview.setAdapter(searchListAdapter);
        // Must run after all three adapters are created, because it registers click listeners on
        // them.
        initevent();
    }

    private void initevent() {
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The send action or an Enter key event starts a search. event is null for editor
                // actions, so it is checked first. Returning true consumes the action.
                if(actionId==EditorInfo.IME_ACTION_SEND||(event!=null&&event.getKeyCode()== KeyEvent.KEYCODE_ENTER)){

                    // The query is sent as typed, even when it is empty. SearSuccess only records
                    // non-empty text in the history.
                    presenter.product(edSearch.getText().toString());
                    hideKeyboard(edSearch);
                    return true;
                }
                return false;
            }
        });
        searchRecentAdapter.setOnClick(new SearchRecentAdapter.OnClick() {
            @Override
            public void onClick(View view, int position) {
                // Filling the box before searching matters, because SearSuccess reads edSearch to
                // decide what to store in the history.
                edSearch.setText(mzjlist.get(position));
                presenter.product(mzjlist.get(position));
            }
        });
        searchHotAdapter.setOnClick(new SearchHotAdapter.OnClick() {
            @Override
            public void onClick(View view, int position) {
                // Works like the recent-term tap, using the hot item's value as both the box text
                // and the query.
                edSearch.setText(hotlist.get(position).getValue());
                presenter.product(hotlist.get(position).getValue());
            }
        });
        searchListAdapter.setOnClick(new SearchListAdapter.OnClick() {
            @Override
            public void onClick(View view, int position) {
                Intent intent=new Intent(SearchActivity.this, ProductActivity.class);
                // The product id is passed as a string extra under "pid", so an ID of 42 becomes
                // "42". finish then closes the search screen once the product screen has been
                // started.
                intent.putExtra("pid",""+list.get(position).getID());
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs SearchActivity_ViewBinding, which fills the view fields and sends the scanning
        // icon's clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Click target for the scanning icon set up in SearchActivity_ViewBinding. It selects by
        // view id.
        switch (view.getId()) {
            case R.id.im_scanning:
                break;

        }
    }
    /**
     * 去除list中的重复元素
     */
    public  List removeDuplicate(List list) {
        // LinkedHashSet keeps the first occurrence of each item, in order. With the newest term at
        // index 0, a repeated search moves that term to the front: [c, a, b, c] becomes [c, a, b].
        // The same list object is cleared, refilled and returned.
        HashSet h = new LinkedHashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }
    @Override
    public void Fail(String msg) {
        // Shows the presenter's failure message as a toast.
        showToast(msg);
    }

    @Override
    public void Success(String msg) {

    }

    @Override
    public void SearSuccess(ArrayList<HomeListBean.ResultBean> list) {
        // History is written before the results are checked, so a term is stored even when it
        // finds nothing.
        if(!TextUtils.isEmpty(edSearch.getText().toString()))
        {
            zjlist.add(0,edSearch.getText().toString());
            // Persists the deduplicated list under the same key that intView reads.
            SPUtilsT.setDataList(this,"zjlist",removeDuplicate(zjlist));
        }
        // A non-empty result hides both suggestion sections, so the result grid becomes the main
        // content.
        if(list!=null&&list.size()>0){
            liHot.setVisibility(View.GONE);
            liZj.setVisibility(View.GONE);
            this.list.clear();
            this.list.addAll(list);
            searchListAdapter.notifyDataSetChanged();
        }else{
            // On null or empty results the previous results are cleared, so stale items are not
            // shown next to the toast.
            this.list.clear();
            searchListAdapter.notifyDataSetChanged();
           showToast("没有该商品");
        }
    }

    @Override
    public void SearHotSuccess(ArrayList<SearchHotBean.ResultBean> hotlist) {
        // A null or empty hot list hides the section instead of showing an empty grid.
        if(hotlist!=null&&hotlist.size()>0){
            liHot.setVisibility(View.VISIBLE);
            // Filled in place because searchHotAdapter and the hot click listener both read this
            // same list object.
            this.hotlist.clear();
            this.hotlist.addAll(hotlist);
            searchHotAdapter.notifyDataSetChanged();
        }else{
            liHot.setVisibility(View.GONE);
        }
    }

    @Override
    public void doNext(long number) {

    }
}
