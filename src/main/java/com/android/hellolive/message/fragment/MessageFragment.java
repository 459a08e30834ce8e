/*
 * Builds the message tab's conversation list in code: a RecyclerView added to container shows
 * every IM conversation except the system one. Each time the tab becomes visible,
 * loadConversations reads the conversations from the IM client, joins their target ids with commas
 * and asks MessagePrsenter for the users' details. Success stores these in users and refreshes the
 * IM user cache and the list. The adapter reads conversations and users, the two shared
 * collections, so rows show target ids until the details arrive. Clearing unread state covers
 * every conversation and also resets the main screen count and the launcher badge.
 */
package com.android.hellolive.message.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.MainActivity;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseFragment;
import com.android.hellolive.callback.MessageCallBack;
import com.android.hellolive.message.SystemMessageActivity;
import com.android.hellolive.message.bean.GetChatUserListBean;
import com.android.hellolive.prsenter.MessagePrsenter;
import com.android.hellolive.utils.DesktopCornerUtil;
import com.android.hellolive.utils.RecycleViewDivider;
import com.android.hellolive.view.CircleImageView;
import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Message tab: entries for system and order notices, and the IM conversations in container, named
 * and pictured from Chat/GetChatUserList. im_delete marks every conversation read.
 */
public class MessageFragment extends BaseFragment<MessageCallBack, MessagePrsenter> implements MessageCallBack {

    ImageView imDelete;
    TextView tvXt;
    TextView tvOrder;
    TextView tvDynamic;
    /**
     * Must be set before intView runs, because the list view is added to it there.
     */
    FrameLayout container;
    /**
     * Refilled by the IM callback and read by the adapter. Being final, the adapter keeps reading
     * the same list object.
     */
    final List<Conversation> conversations = new ArrayList<>();
    /** Chat users by rongcloud id, filled by Success. */
    final Map<String, GetChatUserListBean.ResultBean> users = new HashMap<>();
    /**
     * Created in intView. loadConversations and Success both call notifyDataSetChanged on it, so
     * they rely on intView having run first.
     */
    ConversationAdapter adapter;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public MessagePrsenter initPresenter() {
        return new MessagePrsenter();
    }

    @Override
    protected void intView() {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.viewbackage)));
        adapter = new ConversationAdapter();
        recyclerView.setAdapter(adapter);
        // The list fills the container in both directions.
        container.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the tab is hidden behind another one; this check keeps a hidden
        // tab from fetching.
        if (!isHidden()) {
            loadConversations();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not trigger onResume, so this path reloads as well.
        if (!hidden) {
            loadConversations();
        }
    }

    /**
     * Reads the IM conversations, then asks the server for the names and avatars of their ids.
     */
    void loadConversations() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                // The list is cleared and refilled in place rather than replaced, so the adapter's
                // reference stays valid.
                conversations.clear();
                for (Conversation conversation : list) {
                    // "_system_" carries the system notices (see AppContent), shown under tv_xt.
                    if (!"_system_".equals(conversation.getTargetId())) {
                        conversations.add(conversation);
                    }
                }
                // The rows are redrawn at once with target ids as names, and Success redraws them
                // again when the details arrive.
                adapter.notifyDataSetChanged();
                StringBuilder ids = new StringBuilder();
                for (Conversation conversation : conversations) {
                    // Example: targets a, b and c give "a,b,c". The comma is added only once the
                    // builder already holds an id.
                    ids.append(ids.length() > 0 ? "," : "").append(conversation.getTargetId());
                }
                // With no conversations, no request is made, and users keeps whatever it held
                // before.
                if (ids.length() > 0) {
                    presenter.GetChatUserList(ids.toString());
                }
            }

            // A failed read leaves conversations and the list as they were.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Override
    public void Success(List<GetChatUserListBean.ResultBean> result) {
        // A null result is ignored, and existing entries in users stay.
        if (result == null) {
            return;
        }
        for (GetChatUserListBean.ResultBean user : result) {
            // An entry without an id cannot be matched to any conversation, so it is skipped.
            if (user == null || TextUtils.isEmpty(user.getRongcloud_id())) {
                continue;
            }
            // A later reply for the same id overwrites the earlier entry. Entries are never
            // removed, so users can hold ids that are no longer in conversations.
            users.put(user.getRongcloud_id(), user);
            // An empty head_img gives a null portrait instead of an empty Uri.
            Uri portrait = TextUtils.isEmpty(user.getHead_img()) ? null : Uri.parse(user.getHead_img());
            // Pushes the name and avatar into the IM kit's user cache as well, not only into
            // users.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(user.getRongcloud_id(), user.getName(), portrait));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void Fail(String msg) {
        showToast(msg);
    }

    @Override
    public void doNext(long number) {

    }

    /**
     * tv_xt and tv_order open the system / order notices; tv_dynamic has no action.
     */
    public void onViewClicked(View view) {
        // Views whose id matches no case do nothing.
        switch (view.getId()) {
            case R.id.im_delete:
                clearUnread();
                break;
            case R.id.tv_xt:
                // The type extra tells SystemMessageActivity which notices to list; "system" and
                // "order" are the two values sent from here.
                startActivity(new Intent(getActivity(), SystemMessageActivity.class).putExtra("type", "system"));
                break;
            case R.id.tv_order:
                startActivity(new Intent(getActivity(), SystemMessageActivity.class).putExtra("type", "order"));
                break;
        }
    }

    /**
     * The badge and the main screen count are reset right after the list request is sent, without
     * waiting for its callback, so a failed clear still leaves them at zero.
     */
    private void clearUnread() {
        // One shared no-op callback serves every per-conversation clear, and none of their results
        // are checked.
        final RongIMClient.ResultCallback<Boolean> ignore = new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean found) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        };
        // Reads the full list again, including the system conversation that the displayed list
        // leaves out, so its unread state is cleared too.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                for (Conversation conversation : list) {
                    RongIMClient.getInstance().clearMessagesUnreadStatus(conversation.getConversationType(), conversation.getTargetId(), ignore);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // Only MainActivity holds the count to decrement; under any other host this step is
        // skipped.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).deltnum();
        }
        DesktopCornerUtil.setBadgeNumber(0);
    }

    /**
     * Reads the fragment's conversations and users directly instead of keeping its own copy, so
     * each change to them must be followed by notifyDataSetChanged.
     */
    class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.Holder> {

        @Override
        public int getItemCount() {
            return conversations.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are built in code rather than inflated; Holder lays out the row it is given.
            return new Holder(new LinearLayout(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final Conversation conversation = conversations.get(position);
            // user stays null before Success runs, or when the server returned no entry for this
            // id.
            final GetChatUserListBean.ResultBean user = users.get(conversation.getTargetId());
            // Example: target u1 with no entry, or with an entry whose name is empty, shows u1.
            final String name = user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : conversation.getTargetId();
            holder.name.setText(name);
            // A null or failing load shows the app logo, and dontAnimate skips the transition.
            Glide.with(holder.avatar).load(user != null ? user.getHead_img() : null)
                    .placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo).dontAnimate().into(holder.avatar);
            // The listener is replaced on each bind, so a recycled row opens the conversation it
            // currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name shown in the row is passed as the conversation title.
                    RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(), conversation.getTargetId(), name, null);
                }
            });
        }

        class Holder extends RecyclerView.ViewHolder {
            CircleImageView avatar;
            TextView name;

            Holder(LinearLayout row) {
                super(row);
                // 12 dp of padding around the row, also used as the gap between the avatar and the
                // name.
                int pad = dp(12);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                avatar = new CircleImageView(row.getContext());
                row.addView(avatar, new LinearLayout.LayoutParams(dp(45), dp(45)));
                name = new TextView(row.getContext());
                name.setTextSize(15);
                name.setPadding(pad, 0, pad, 0);
                // Width 0 with weight 1 lets the name take all the width left after the avatar.
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    /**
     * Converts dp to pixels with rounding. Example: at density 2.0, dp(45) gives 90 and dp(12)
     * gives 24; at density 1.5, dp(45) gives 67.5, which rounds to 68.
     */
    int dp(int dp) {
        return Math.round(getResources().getDisplayMetrics().density * dp);
    }
}
