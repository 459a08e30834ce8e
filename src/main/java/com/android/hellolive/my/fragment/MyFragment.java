/*
 * Shows the user's profile page: name, signature and avatar at the top, a four-column grid filled
 * from GetTypeNum results, and fixed links to orders, wallet, stock, help, settings and customer
 * service. MyFragment_ViewBinding fills the view fields, and intView then sets up the grid and its
 * listeners. Whenever the page becomes visible or is pulled to refresh, it asks the presenter for
 * the user info and the grid data. Results come back through LSuccess, GetTypeNumSuccess and Fail.
 * The grid list is shared by reference with GetTypeNumAdapter, and a tap on a grid item is routed
 * by its code string to the matching screen.
 */
package com.android.hellolive.my.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.AppContent;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseFragment;
import com.android.hellolive.callback.MyCallBack;
import com.android.hellolive.login.bean.UserInFo;
import com.android.hellolive.my.activity.HelpActivity;
import com.android.hellolive.my.activity.MyAttentionActivity;
import com.android.hellolive.my.activity.MyDownProductActivity;
import com.android.hellolive.my.activity.MyFavoritesActivity;
import com.android.hellolive.my.activity.MySettingActivity;
import com.android.hellolive.my.activity.MyTakeSampleActivity;
import com.android.hellolive.my.activity.MyWalletActivity;
import com.android.hellolive.my.activity.StockActivity;
import com.android.hellolive.my.activity.TalentActivity;
import com.android.hellolive.my.activity.UserInFoActivity;
import com.android.hellolive.my.adapter.GetTypeNumAdapter;
import com.android.hellolive.my.bean.CustomerServiceBean;
import com.android.hellolive.my.bean.GetTypeNumBean;
import com.android.hellolive.order.activity.MyOrderPurchaseActivity;
import com.android.hellolive.order.activity.MyOrderShipActivity;
import com.android.hellolive.prsenter.MyPrsenter;
import com.android.hellolive.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment<MyCallBack, MyPrsenter> implements MyCallBack {

    /**
     * Set by MyFragment_ViewBinding from the layout ids and cleared to null by its unbind; they
     * are package-private so that class, in the same package, can assign them directly.
     */
    TextView tvName;
    TextView tvInfo;
    CircleImageView imageAvatar;
    TextView tvSc;
    TextView tvGz;
    TextView tvDhlj;
    TextView tvNy;
    TextView tvDcldd;
    TextView tvTdzdd;
    TextView tvWjsdd;
    TextView tvYwc;
    TextView tvCg;
    TextView tvFh;
    TextView tvQb;
    TextView tvKc;
    TextView tvZb;
    TextView tvRz;
    TextView tvBz;
    TextView tvKf;
    TextView tvSetting;
    SmartRefreshLayout smartfreshlayout;
    LinearLayout liTitle;
    LinearLayout liUser;
    LinearLayout liSc;
    LinearLayout liGz;
    LinearLayout liDhlj;
    LinearLayout liNy;
    LinearLayout liTdzdd;
    LinearLayout liWjsdd;
    LinearLayout liYwc;
    LinearLayout liDcldd;
    RecyclerView recyclerview;
    /**
     * The same list object is handed to getTypeNumAdapter in intView, so GetTypeNumSuccess updates
     * it in place; assigning a new list here would leave the adapter showing the old one.
     */
    List<GetTypeNumBean.ResultBean> list;
    GetTypeNumAdapter getTypeNumAdapter;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_my;
    }


    /**
     * Runs when the fragment is shown or hidden without being recreated; on each show it replays
     * the title slide-in and requests the grid data and user info again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.in_anim_py_x);
            // Keeps liTitle at the animation's end position instead of letting it jump back when
            // the animation finishes.
            animation.setFillAfter(true);
            liTitle.startAnimation(animation);
            presenter.GetTypeNum();
            presenter.GetUserInFo();
        }
    }

    /**
     * Repeats the same refresh on every resume, so returning from any screen opened here reloads
     * the header and the grid.
     */
    @Override
    public void onResume() {
        super.onResume();
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.in_anim_py_x);
        animation.setFillAfter(true);
        liTitle.startAnimation(animation);
        presenter.GetUserInFo();
        presenter.GetTypeNum();
    }


    /**
     * Runs once the view fields are bound, and the order matters: list must exist before the
     * adapter wraps it, and initevent sets a click listener on getTypeNumAdapter, which would
     * still be null if initevent ran earlier.
     */
    @Override
    protected void intView() {
        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Four items per row, scrolling vertically; for example, 6 entries fill one row of 4 and a
        // second row of 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(gridLayoutManager);
        list = new ArrayList<>();
        getTypeNumAdapter = new GetTypeNumAdapter(getActivity(), list);
        recyclerview.setAdapter(getTypeNumAdapter);
        presenter.GetTypeNum();

        initevent();
    }

    private void initevent() {
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.GetUserInFo();
                presenter.GetTypeNum();
            }
        });
        getTypeNumAdapter.setOnClick(new GetTypeNumAdapter.OnClick() {
            @Override
            public void onClick(View view, int position) {
                if (list.get(position).getCode().equals("collect")) {
                    startActivity(new Intent(getActivity(), MyFavoritesActivity.class));
                } else if (list.get(position).getCode().equals("follow")) {
                    startActivity(new Intent(getActivity(), MyAttentionActivity.class));
                } else if (list.get(position).getCode().equals("download")) {
                    startActivity(new Intent(getActivity(), MyDownProductActivity.class));
                } else if (list.get(position).getCode().equals("sample")) {
                    startActivity(new Intent(getActivity(), MyTakeSampleActivity.class));
                } else if (list.get(position).getCode().equals("stock_pending")) {
                    // The three stock codes share MyOrderShipActivity and differ only in the type
                    // extra passed to it.
                    Intent intent = new Intent(getActivity(), MyOrderShipActivity.class);
                    intent.putExtra("type", "stock_pending");
                    startActivity(intent);
                } else if (list.get(position).getCode().equals("stock_process")) {
                    Intent intent = new Intent(getActivity(), MyOrderShipActivity.class);
                    intent.putExtra("type", "stock_process");
                    startActivity(intent);
                } else if (list.get(position).getCode().equals("stock_complete")) {
                    Intent intent = new Intent(getActivity(), MyOrderShipActivity.class);
                    intent.putExtra("type", "stock_complete");
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Creates the presenter behind the presenter field; its results come back through the
     * MyCallBack methods this fragment implements.
     */
    @Override
    public MyPrsenter initPresenter() {
        return new MyPrsenter();
    }

    @Override
    public void doNext(long num) {

    }

    /**
     * Error outcome of a request: stops the pull-to-refresh spinner and shows msg as a toast.
     */
    @Override
    public void Fail(String msg) {
        smartfreshlayout.finishRefresh();
        smartfreshlayout.setNoMoreData(false);//恢复上拉状态
        showToast(msg);
    }

    /**
     * Stores the received user in AppContent.userInfo, where other code can read it. It then loads
     * head_log into the avatar, with app_logo as both the placeholder and the error image.
     */
    @Override
    public void LSuccess(UserInFo userInfo) {
        smartfreshlayout.finishRefresh();
        smartfreshlayout.setNoMoreData(false);//恢复上拉状态
        if (userInfo != null) {
            AppContent.userInfo = userInfo;
            Glide.with(getActivity()).load(userInfo.head_log).placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo).dontAnimate().into(imageAvatar);
        }
        // Each text is set only when its value is non-null, so a missing nickname or sign leaves
        // the previous text in place.
        if (userInfo != null && userInfo.nickname != null) {
            tvName.setText(userInfo.nickname);
        }
        if (userInfo != null && userInfo.sign != null) {
            tvInfo.setText(userInfo.sign);
        }
    }

    /**
     * A null or empty result leaves the current grid untouched. Otherwise the shared list's
     * contents are replaced wholesale; for example, a result of 8 items gives two full rows.
     */
    @Override
    public void GetTypeNumSuccess(List<GetTypeNumBean.ResultBean> result) {
        if (result != null && result.size() > 0) {
            list.clear();
            list.addAll(result);
            getTypeNumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reached after presenter.CustomerService(), which tv_zb or tv_kf triggers. With a non-empty
     * rongcloud_id it caches that contact's name and portrait with RongIM, then opens a private
     * chat titled with the name; otherwise it only shows a toast.
     */
    @Override
    public void CustomerServiceSuccess(CustomerServiceBean.ResultBean result) {
        if (result != null && !TextUtils.isEmpty(result.getRongcloud_id())) {
            // An empty head_img gives a null portrait Uri rather than parsing an empty string.
            if (TextUtils.isEmpty(result.getHead_img())) {
                UserInfo userInfo = new UserInfo(result.getRongcloud_id(), result.getName(), null);
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            } else {
                UserInfo userInfo = new UserInfo(result.getRongcloud_id(), result.getName(), Uri.parse(result.getHead_img()));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }
            Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
            String targetId = result.getRongcloud_id();
            String title = result.getName();
            RongIM.getInstance().startConversation(getActivity(), conversationType, targetId, title, null);
        } else {
            showToast("暂无客服");
        }
    }

    /**
     * Click handler for the views wired in MyFragment_ViewBinding, which forwards each debounced
     * click here; ids with no case fall out of the switch with no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cg:
                startActivity(new Intent(getActivity(), MyOrderPurchaseActivity.class));
                break;
            case R.id.tv_fh:
                // Unlike the grid's stock entries, this opens MyOrderShipActivity with no type
                // extra.
                startActivity(new Intent(getActivity(), MyOrderShipActivity.class));
                break;
            case R.id.tv_qb:
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.tv_kc:
                startActivity(new Intent(getActivity(), StockActivity.class));
                break;
            // tv_zb and tv_kf both request the customer-service contact; the answer arrives in
            // CustomerServiceSuccess.
            case R.id.tv_zb:
                presenter.CustomerService();

                break;
            case R.id.tv_rz:
                startActivity(new Intent(getActivity(), TalentActivity.class));
                break;
            case R.id.tv_bz:
                startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
            case R.id.tv_kf:
                presenter.CustomerService();
                break;
            case R.id.tv_setting:
                startActivity(new Intent(getActivity(), MySettingActivity.class));
                break;
            case R.id.li_sc:
                startActivity(new Intent(getActivity(), MyFavoritesActivity.class));
                break;
            case R.id.li_user:
                startActivity(new Intent(getActivity(), UserInFoActivity.class));
                break;
            case R.id.li_ny:
                startActivity(new Intent(getActivity(), MyTakeSampleActivity.class));
                break;
        }
    }

}
