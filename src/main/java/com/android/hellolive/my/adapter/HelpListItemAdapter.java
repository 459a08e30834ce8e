/*
 * Lists the article titles of one help group and opens HelpDetailsActivity with the tapped
 * article's ArticleID. Tapping the title text starts the activity through a listener set in
 * onBindViewHolder. The adapter-wide onClick that is registered on each row has an empty body.
 */
package com.android.hellolive.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.my.activity.HelpDetailsActivity;
import com.android.hellolive.my.bean.GetArticleListBean;

import java.util.List;

public class HelpListItemAdapter extends RecyclerView.Adapter<HelpListItemAdapter.MyViewHolder> implements View.OnClickListener {
    Context context;
    List<GetArticleListBean.ResultBean> list;
    private LayoutInflater mInflater;

    public HelpListItemAdapter(Context context, List<GetArticleListBean.ResultBean> lists) {
        this.context = context;
        this.list = lists;
        mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // When created by HelpListAdapter, this list is the holder's slist, so its size changes
        // when that adapter refills it and notifies.
        return list.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.adapter_help_item_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        GetArticleListBean.ResultBean bean = list.get(i);
        if (bean != null) {
            holder.tv_name.setText(bean.Title);
            Log.d("ASd_ws",bean.Title);
        }
        // A new listener replaces the old one at every bind, so a recycled row opens the article
        // it shows now rather than the one it first held.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HelpDetailsActivity.class);
                // ArticleID is read at tap time, from the bean captured when the row was bound.
                intent.putExtra("ArticleID", bean.ArticleID);
                context.startActivity(intent);
            }
        });
        holder.itemView.setTag(i);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }

    }

    public interface OnClick {
        void onClick(View view, int postion);
    }

    // 条目点击由 tv_name 的监听处理，这里不向外回调
    @Override
    public void onClick(View view) {
    }

    public OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }
}
