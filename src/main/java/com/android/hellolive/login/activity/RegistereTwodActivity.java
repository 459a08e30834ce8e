/*
 * Shows a vertical list of platforms fetched by the presenter, lets the user tick them, and opens
 * RegistereThreedActivity only when at least one is ticked. intView sets up the title animations
 * and the RecyclerView, and gives the adapter the same list object the activity holds. It then
 * asks the presenter for platforms, and Success refills that shared list in place so the adapter
 * sees the new rows. The next button reads the ischeck flags that the adapter's checkboxes write
 * onto the beans, and then passes the whole list on.
 */
package com.android.hellolive.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.RegistereTwoCallBack;
import com.android.hellolive.login.adapter.RegistereTwoListAdapter;
import com.android.hellolive.login.bean.GetPlatformListBean;
import com.android.hellolive.prsenter.RegistereTwoPrsenter;
import com.android.hellolive.utils.RecycleViewDivider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RegistereTwodActivity extends BaseActivity<RegistereTwoCallBack, RegistereTwoPrsenter> implements RegistereTwoCallBack {

    @BindView(R.id.finsh_xx)
    ImageView finshXx;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bs)
    TextView tvBs;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.re)
    RelativeLayout re;


    /**
     * Shared by reference with the adapter. After intView it is only cleared and refilled, never
     * reassigned, so the adapter and this activity always see the same beans.
     */
    List<GetPlatformListBean.ResultBean> list;
    RegistereTwoListAdapter adapter;

    @Override
    protected int getResLayout() {
        return R.layout.activity_indentitytwo;
    }

    @Override
    public RegistereTwoPrsenter initPresenter() {
        return new RegistereTwoPrsenter();
    }

    @Override
    protected void intView() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.in_anim_py_z);
        tvTitle.startAnimation(animation);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.in_anim_alpha);
        tvBs.startAnimation(animation2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new RecycleViewDivider(this, RecyclerView.HORIZONTAL, 30, getResources().getColor(R.color.white)));
        list = new ArrayList<>();
        adapter = new RegistereTwoListAdapter(this, list);
        recyclerview.setAdapter(adapter);
        // The answer comes back through Success or Fail below.
        presenter.GetPlatformList();
        intevent();
    }

    private void intevent() {
        adapter.setOnClick(new RegistereTwoListAdapter.OnClick() {
            @Override
            public void onClick(View v, int position) {
            }
        });

    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public void Success(List<GetPlatformListBean.ResultBean> mlist) {
        // A null or empty result still clears the list, so platforms from an earlier load are not
        // left on screen.
        if (mlist != null && mlist.size() > 0) {
            list.clear();
            list.addAll(mlist);
            adapter.notifyDataSetChanged();
        } else {
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void Fail(String message) {
        // Only a toast is shown; the list keeps whatever it held before.
        showToast(message);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * tv_bs is routed here too but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.tv_bs, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                boolean ischeck = false;
                // Stops at the first ticked bean. For example, with three platforms where only the
                // second is ticked, the loop ends at i = 1 with ischeck true.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).ischeck) {
                        ischeck = true;
                        break;
                    }
                }
                if (ischeck) {
                    Intent intent = new Intent(this, RegistereThreedActivity.class);
                    // The cast works because list is the ArrayList created in intView. Every bean
                    // is sent, unticked ones included, each carrying its ischeck flag.
                    intent.putExtra("mlist", (Serializable) list);
                    startActivity(intent);
                } else {
                    // Also reached when the list is empty, since the loop then never runs.
                    showToast("请选择平台");
                }
                break;
        }
    }
}
