/*
 * Shows a horizontal strip of product images from a list of path strings, loading each through
 * Glide into a rounded image view. The list is the one the parent product holder refills, so it
 * reflects updates after notifyDataSetChanged. Item clicks read the position tag and go to the
 * optional OnClick callback.
 */
package com.android.hellolive.find.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FindListShopProductImageAdapter extends RecyclerView.Adapter<FindListShopProductImageAdapter.MyViewHolder> implements View.OnClickListener {
    Context context;
    ArrayList<String> list;
    private LayoutInflater mInflater;

    public FindListShopProductImageAdapter(Context context, ArrayList<String> list) {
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
        View view = mInflater.inflate(R.layout.adapter_find_listshopproductimage_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        //监听点击事件
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String path=list.get(position);
        Log.d("ASd_se", "7777777777777");
        // Each image uses app_logo as placeholder and error image, a rounded-corner transform with
        // 5 as its argument, and no load animation.
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.app_logo)
                .error(R.mipmap.app_logo)
                .transform(new GlideRoundTransform(context.getApplicationContext(), 5))
                .dontAnimate()
                .into(holder.imageView);
        // The tag is rewritten on every bind so a recycled view reports its current position.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a callback is set.
        if (onClick != null) {
            onClick.onClick(v, (int) v.getTag());
        }
    }

    public OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onClick(View v, int pos);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }

    }
}
