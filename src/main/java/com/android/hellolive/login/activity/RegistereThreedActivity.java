/*
 * Final registration step. It takes the platform list passed in the intent under "mlist", keeps
 * the checked entries, and shows them in a list where tapping a row asks for the user's account on
 * that platform. The next button stops while any shown row lacks an account; otherwise it turns
 * the account and platform-type pairs into JSON and hands them to the presenter. Success opens
 * MainActivity and closes this screen, while Fail only shows a toast.
 */
package com.android.hellolive.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.hellolive.MainActivity;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.RegistereThreeCallBack;
import com.android.hellolive.login.adapter.RegistereThreeListAdapter;
import com.android.hellolive.login.bean.GetPlatformListBean;
import com.android.hellolive.login.bean.JsonBean;
import com.android.hellolive.prsenter.RegistereThreePrsenter;
import com.android.hellolive.utils.RecycleViewDivider;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.base.dialog.InputDialog;

import java.util.ArrayList;
import java.util.List;

public class RegistereThreedActivity extends BaseActivity<RegistereThreeCallBack, RegistereThreePrsenter> implements RegistereThreeCallBack {
    TextView tvTitle;
    TextView tvBs;
    Button btNext;
    RecyclerView recyclerview;
    /**
     * Platform entries from the intent, filtered in place in intView and shared with the adapter,
     * so edits made here show in the list after notifyDataSetChanged.
     */
    List<GetPlatformListBean.ResultBean> list;
    RegistereThreeListAdapter adapter;

    @Override
    public RegistereThreePrsenter initPresenter() {
        return new RegistereThreePrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_indentitythree;
    }

    @Override
    protected void intView() {
        Animation animationOne = AnimationUtils.loadAnimation(this, R.anim.in_anim_py_z);
        tvTitle.startAnimation(animationOne);
        Animation animationTwo = AnimationUtils.loadAnimation(this, R.anim.in_anim_alpha);
        tvBs.startAnimation(animationTwo);
        // Cast is unchecked, so a wrong element type would only surface when entries are read
        // below.
        list = (List<GetPlatformListBean.ResultBean>) getIntent().getSerializableExtra("mlist");
        // keep only the platforms the user selected
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).ischeck) {
                list.remove(i);
                // Stepping back after a removal keeps the element that shifted into slot i from
                // being skipped. For [a unchecked, b unchecked, c checked], a is removed and i
                // returns to 0, then b is removed the same way, and c stays.
                i--;
            }

        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // Adds a white divider of size 30 between rows, using the project's RecycleViewDivider.
        recyclerview.addItemDecoration(new RecycleViewDivider(RegistereThreedActivity.this, LinearLayoutManager.HORIZONTAL, 30, getResources().getColor(R.color.white)));
        adapter = new RegistereThreeListAdapter(this, list);
        recyclerview.setAdapter(adapter);
        // Must run after the adapter is created, since it registers the row click handler on it.
        initevent();
    }

    private void initevent() {
        adapter.setOnClick(new RegistereThreeListAdapter.OnClick() {
            @Override
            public void onClick(View view, int pos) {
                // Dialog starts empty each time, even when the row already has an account entered.
                new InputDialog.Builder(RegistereThreedActivity.this)
                        .setTitle("请输入您所在媒体平台的账号")
                        .setContent("")
                        .setHint("请输入您所在媒体平台的账号")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                // pos is the tapped row's index in the same list the adapter
                                // shows, and the whole list is refreshed rather than one row.
                                list.get(pos).setAccount_no(content);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                // Payload is built in list order. The first row with an empty account stops the
                // submit with a toast, so no partial list is sent. An empty list sends an empty
                // JSON array.
                List<JsonBean> platformlist = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.isEmpty(list.get(i).getAccount_no())) {
                        showToast("请输入您所在媒体平台的账号");
                        return;
                    }
                    JsonBean jsonBean = new JsonBean();
                    jsonBean.account_no = list.get(i).getAccount_no();
                    jsonBean.platform_type = list.get(i).getPlatform_type();
                    platformlist.add(jsonBean);

                }
                // All entries go to the presenter as one JSON array string built from the JsonBean
                // objects.
                Gson gson = new Gson();

                presenter.SavePlatformAccounts(gson.toJson(platformlist));
                break;
        }
    }

    @Override
    public void Success(String msg) {
        showToast(msg);
        // Opens the main screen, and finish removes this step from the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void Fail(String msg) {
        showToast(msg);
    }

    @Override
    public void doNext(long number) {

    }
}
