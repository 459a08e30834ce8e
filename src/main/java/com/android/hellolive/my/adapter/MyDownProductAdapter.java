/*
 * Shows exported products in a RecyclerView, one row per DownProductBean.ResultBean with an image,
 * a name and an export time. onCreateViewHolder inflates each row and makes this adapter the row's
 * click listener. onBindViewHolder fills the row and stores its position as the view tag, which
 * onClick reads back so the OnClick callback learns which item was tapped. The adapter keeps the
 * caller's list by reference, so changes to that list show after a notify call.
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
import com.android.hellolive.my.bean.DownProductBean;
import com.android.hellolive.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MyDownProductAdapter extends RecyclerView.Adapter<MyDownProductAdapter.MyViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;
    Context context;
    ArrayList<DownProductBean.ResultBean> list;

    public MyDownProductAdapter(Context context, ArrayList<DownProductBean.ResultBean> list) {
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

    /**
     * Receives row taps; while it is null, taps are ignored. It is set through setOnClick.
     */
    public OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.adapter_mydownproduct, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        // One adapter instance listens to every row; rows are told apart by the position tag set
        // in onBindViewHolder.
        holder.itemView.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DownProductBean.ResultBean bean = list.get(position);
        if (bean != null) {
            // The app logo shows while the image loads and if loading fails; dontAnimate turns off
            // Glide's fade, so a recycled row switches image at once.
            Glide.with(context).load(bean.getProductImg()).placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo).transform(new GlideRoundTransform(context.getApplicationContext(), 5)).dontAnimate().into(holder.image);

            if (bean.getProductName() != null) {
                holder.tv_name.setText(bean.getProductName());
            }
            if (bean.getShowTime() != null) {
                // The export time is shown after a fixed label.
                holder.tv_time.setText("导出时间：" + bean.getShowTime());
            }

        }
        // The tag is set for every row, even one whose bean is null, so the cast in onClick always
        // finds an Integer.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        if (onClick != null) {
            // Here view is always a row's itemView, because nothing else gets this listener.
            onClick.onClick(view, (int) view.getTag());
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView tv_name;
        private TextView tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
