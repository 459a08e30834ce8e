/*
 * Shows each platform bean as a row with its account number and logo. It reads from a list the
 * caller owns, holding the caller's instance rather than a copy. The adapter itself is the click
 * listener on every row view. It reads the row's position from the tag set in onBindViewHolder and
 * forwards it to the OnClick callback, if one is set.
 */
package com.android.hellolive.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.login.bean.GetPlatformListBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class RegistereThreeListAdapter extends RecyclerView.Adapter<RegistereThreeListAdapter.MyViewHolder> implements View.OnClickListener {
    /**
     * The caller's own list; changes made there show up after a notify call on this adapter.
     */
    List<GetPlatformListBean.ResultBean> list;
    Context context;
    private LayoutInflater mInflater;
    public RegistereThreeListAdapter.OnClick onClick;


    public RegistereThreeListAdapter(Context context, List<GetPlatformListBean.ResultBean> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RegistereThreeListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_registerethree, parent, false);
        RegistereThreeListAdapter.MyViewHolder holder = new RegistereThreeListAdapter.MyViewHolder(view);
        // Set once per created view, not per bind, so the listener cannot capture a position and
        // relies on the view's tag instead.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RegistereThreeListAdapter.MyViewHolder holder, int position) {
        GetPlatformListBean.ResultBean bean = list.get(position);
        if (bean != null) {
            // A null or empty account number sets blank text, so a recycled row does not keep the
            // previous bean's text.
            if (bean.getAccount_no() != null && !bean.getAccount_no().equals("")) {
                holder.tv_name.setText(bean.getAccount_no());
            } else {
                holder.tv_name.setText("");
            }

            // With no logo URL the image is hidden. Otherwise Glide loads it, showing app_logo
            // while loading and if the load fails.
            if (bean.getLogo() != null && !bean.getLogo().equals("")) {
                holder.imageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getLogo()).placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo).dontAnimate().into(holder.imageView);
            } else {
                holder.imageView.setVisibility(View.GONE);
            }
        }

        // Set even when the bean is null, so every bound row answers clicks with the position it
        // had when it was bound.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        if (onClick != null) {
            // Clicks that come before setOnClick is called are dropped.
            onClick.onClick(view, (Integer) view.getTag());
        }
    }

    public void setOnClick(RegistereThreeListAdapter.OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onClick(View v, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView imageView;
        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            imageView = view.findViewById(R.id.image);
        }
    }


}
