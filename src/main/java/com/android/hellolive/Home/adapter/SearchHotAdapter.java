/*
 * Shows hot search terms as text rows and passes the tapped row's position to one listener. The
 * bound position is stored in each row's tag, and onClick reads it back.
 */
package com.android.hellolive.Home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.Home.bean.SearchHotBean;
import com.android.hellolive.R;

import java.util.List;

public class SearchHotAdapter extends RecyclerView.Adapter<SearchHotAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Any List implementation works. It is held by reference and read directly.
     */
    List<SearchHotBean.ResultBean> list;
    Context context;
    private LayoutInflater mInflater;
    public OnClick onClick;

    public interface OnClick {
        void onClick(View view, int position);
    }

    public SearchHotAdapter(Context context, List<SearchHotBean.ResultBean> list) {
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
        MyViewHolder viewHolder = null;

        viewHolder = new MyViewHolder(mInflater.inflate(R.layout.adapter_search_recen, parent, false));
        // Every row shares this adapter as its click listener.
        viewHolder.itemView.setOnClickListener(this);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SearchHotBean.ResultBean bean = list.get(position);
        if (bean != null) {
            // TextUtils.isEmpty covers both null and "". Either one leaves the row's existing
            // text.
            if (!TextUtils.isEmpty(bean.getValue())){
                holder.tv_name.setText(bean.getValue());
            }
        }
        // Set on every bind, so onClick can always unbox the position.
        holder.itemView.setTag(position);
    }


    @Override
    public void onClick(View v) {
        if (onClick != null) {
            // The tag is the Integer position written in onBindViewHolder.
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
