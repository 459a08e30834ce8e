/*
 * Lists platforms in a RecyclerView, one row per GetPlatformListBean.ResultBean with a name and an
 * optional logo. onCreateViewHolder inflates a row and registers this adapter as its click
 * listener. onBindViewHolder fills the row and tags it with its position. onClick passes that
 * position to the OnClick callback.
 */
package com.android.hellolive.my.adapter;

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

public class TalentListAdapter extends RecyclerView.Adapter<TalentListAdapter.MyViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;
    Context context;
    List<GetPlatformListBean.ResultBean> list;

    public TalentListAdapter(Context context, List<GetPlatformListBean.ResultBean> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnClick {
        void onClick(View view, int position);
    }

    public OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.adapter_talen_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        // One listener serves every row; the tag written in onBindViewHolder names the tapped row.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GetPlatformListBean.ResultBean talenBean = list.get(position);
        if (talenBean != null) {
            if (talenBean.getPlatform_name() != null) {
                holder.tv_name.setText(talenBean.getPlatform_name());
            }
            // A null or empty logo hides the image with GONE, so the row takes no image space; any
            // other value shows it. Both branches set visibility, so a recycled row does not keep
            // the last row's state.
            if (talenBean.getLogo() != null && !talenBean.getLogo().equals("")) {
                holder.imageView.setVisibility(View.VISIBLE);
                // The app logo shows while loading and on error; no corner transform is applied
                // here.
                Glide.with(context).load(talenBean.getLogo()).placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo).dontAnimate().into(holder.imageView);
            }else{
                holder.imageView.setVisibility(View.GONE);
            }
        }

        // The tag is set on every bind, even for a null bean, so the cast in onClick always finds
        // an Integer.
        holder.itemView.setTag(position);

    }

    @Override
    public void onClick(View view) {
        if (onClick != null) {
            onClick.onClick(view, (int) view.getTag());
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            // The name field is bound to the tv_title view of the row layout.
            tv_name = view.findViewById(R.id.tv_title);
            imageView = view.findViewById(R.id.image);
        }
    }
}
