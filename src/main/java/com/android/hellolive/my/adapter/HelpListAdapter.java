/*
 * Shows help articles grouped by type. Each outer row has a type name and a nested vertical
 * RecyclerView holding that group's articles. Each holder owns its article list slist and creates
 * a HelpListItemAdapter over it on the first bind. Later binds refill slist in place and notify
 * that adapter, so the nested list follows whichever group is bound now. Row taps report the outer
 * position to the OnClick set through setOnClick.
 */
package com.android.hellolive.my.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.my.bean.GetArticleListBean;
import com.android.hellolive.my.bean.GetArticleListTwoBean;
import com.android.hellolive.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class HelpListAdapter extends RecyclerView.Adapter<HelpListAdapter.MyViewHolder> implements View.OnClickListener {
    Context context;
    List<GetArticleListTwoBean> list;
    private LayoutInflater mInflater;

    public HelpListAdapter(Context context, List<GetArticleListTwoBean> lists) {
        this.context = context;
        this.list = lists;
        mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.adapter_help_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        GetArticleListTwoBean bean = list.get(i);
        if (bean != null) {
            holder.tv_name.setText(bean.TypeName);
            // Example: a holder first bound to a group of 3 articles builds its adapter and list
            // setup. Rebound to a group of 5, it clears slist, adds the 5 and calls
            // notifyDataSetChanged on the existing adapter.
            if (bean.mlist != null && bean.mlist.size() > 0) {
                holder.slist.clear();
                holder.slist.addAll(bean.mlist);
                Log.d("ASd_se", holder.slist.size() + "sdds");
                if (holder.adapter == null) {
                    Log.d("ASd_se", "66666666666");
                    // HelpListItemAdapter keeps this same slist object as its list, which is why
                    // later binds change slist in place instead of replacing it.
                    holder.adapter = new HelpListItemAdapter(context, holder.slist);
                    LinearLayoutManager layoutManager_rl = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                    holder.recyclerview.setLayoutManager(layoutManager_rl);
                    //设置Item增加、移除动画
                    holder.recyclerview.setItemAnimator(new DefaultItemAnimator());
                    // The layout manager, animator and divider are set only here, once per holder.
                    // addItemDecoration adds to the existing decorations, so calling it on every
                    // bind would stack another divider each time.
                    holder.recyclerview.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 10, context.getResources().getColor(R.color.white)));
                    holder.recyclerview.setAdapter(holder.adapter);
                } else {
                    holder.adapter.notifyDataSetChanged();
                }
            } else {
                // A recycled holder must not keep the previous group's articles.
                holder.slist.clear();
                if (holder.adapter != null) {
                    holder.adapter.notifyDataSetChanged();
                }
            }
        }

        holder.itemView.setTag(i);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        RecyclerView recyclerview;
        /**
         * Owned by this holder and shared with its nested adapter.
         */
        ArrayList<GetArticleListBean.ResultBean> slist;
        HelpListItemAdapter adapter;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            slist = new ArrayList<>();
        }

    }

    public interface OnClick {
        void onClick(View view, int postion);
    }

    @Override
    public void onClick(View view) {
        if (onClick != null) {
            // The tag holds the position from the row's most recent bind.
            onClick.onClick(view, (Integer) view.getTag());
        }
    }

    public OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }
}
