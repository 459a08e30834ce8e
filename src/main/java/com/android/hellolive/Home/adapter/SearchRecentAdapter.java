/*
 * Shows each string of the given list as one row's text and passes row taps to a listener set with
 * setOnClick. The adapter itself is the click listener of every row view. onBindViewHolder stores
 * the row's position as the view tag, and onClick reads that tag back as the position it reports.
 */
package com.android.hellolive.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;

import java.util.List;

/**
 * One row per recent search term; taps report the row position through OnClick.
 */
public class SearchRecentAdapter extends RecyclerView.Adapter<SearchRecentAdapter.MyViewHolder> implements View.OnClickListener {

    List<String> list;
    Context context;
    private LayoutInflater mInflater;
    public OnClick onClick;

    public interface OnClick {
        void onClick(View view, int position);
    }

    public SearchRecentAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(R.layout.adapter_search_recen, parent, false));
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position));
        // The tag is rewritten on every bind, so a recycled row reports the position it shows now
        // rather than the one it was created for.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while no listener has been set.
        if (onClick != null) {
            onClick.onClick(v, (int) v.getTag());
        }
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

}
