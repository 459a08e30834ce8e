/*
 * Shows the signed-in user's avatar, nickname and signature above a list of platforms the user has
 * checked. The header comes from AppContent.userInfo when it is set, and the list is loaded
 * through presenter.GetPlatformList, with results arriving in Success or Fail. Success filters the
 * returned entries into the list instance shared with TalentListAdapter and asks the adapter to
 * redraw.
 */
package com.android.hellolive.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.hellolive.AppContent;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.TalentCallBack;
import com.android.hellolive.login.bean.GetPlatformListBean;
import com.android.hellolive.login.bean.UserInFo;
import com.android.hellolive.my.adapter.TalentListAdapter;
import com.android.hellolive.prsenter.TalentPrsenter;
import com.android.hellolive.utils.RecycleViewDivider;
import com.android.hellolive.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

//人才
public class TalentActivity extends BaseActivity<TalentCallBack, TalentPrsenter> implements TalentCallBack {

    CircleImageView imageAvatar;
    TextView tvName;
    TextView tvInfo;
    LinearLayout liUser;
    RecyclerView recyclerview;

    /**
     * Copied from AppContent.userInfo in intView; it stays null when no user is set there.
     */
    public UserInFo userInfo;
    TalentListAdapter adapter;
    /**
     * Shared with the adapter, so it is cleared and refilled in place instead of being replaced.
     */
    List<GetPlatformListBean.ResultBean> list;

    @Override
    protected int getResLayout() {
        return R.layout.activity_talent;
    }

    @Override
    public TalentPrsenter initPresenter() {
        return new TalentPrsenter();
    }

    @Override
    protected void intView() {
        // With no signed-in user the whole header is skipped and the views keep their layout
        // values.
        if (AppContent.userInfo != null) {
            userInfo = AppContent.userInfo;

            // The app logo stands in while the avatar loads and also if loading fails; dontAnimate
            // turns off Glide's fade so the image appears at once.
            Glide.with(TalentActivity.this).load(userInfo.head_log)
                    .placeholder(R.mipmap.app_logo)
                    .error(R.mipmap.app_logo)
                    .dontAnimate()
                    .into(imageAvatar);
            // Null nickname or signature leaves the text from the layout in place.
            if (userInfo.nickname != null) {
                tvName.setText(userInfo.nickname);
            }
            if (userInfo.sign != null) {
                tvInfo.setText(userInfo.sign);
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // A 30-unit white divider between rows spaces the items apart rather than drawing a
        // visible line.
        recyclerview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 30, getResources().getColor(R.color.white)));
        list = new ArrayList<GetPlatformListBean.ResultBean>();
        adapter = new TalentListAdapter(this, list);
        recyclerview.setAdapter(adapter);
        presenter.GetPlatformList();

    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public void Success(List<GetPlatformListBean.ResultBean> beanlist) {
        if (beanlist != null && beanlist.size() > 0) {
            list.clear();
            for (int i = 0; i < beanlist.size(); i++) {
                // Only entries whose is_check value is 1 are shown; for example, 5 returned
                // entries of which 2 have is_check 1 leave 2 rows.
                if (beanlist.get(i).getIs_check() == 1) {
                    list.add(beanlist.get(i));
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // A null or empty reply also empties the list, so stale rows do not remain.
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void Fail(String msg) {
        showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Receives taps on the name and info texts from TalentActivity_ViewBinding; both cases
     * currently do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                break;
            case R.id.tv_info:
                break;
        }
    }

}
