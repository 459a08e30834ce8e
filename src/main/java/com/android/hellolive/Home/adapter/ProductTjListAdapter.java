/*
 * Shows products, each as a rounded image with a sold count and a price, and passes row taps by
 * position to one listener. The adapter keeps a reference to the caller's list, so new data needs
 * a notify call from the caller. Each row gets the adapter as its click listener when created and
 * gets its position as a tag when bound. onClick turns that tag back into the position it reports.
 */
package com.android.hellolive.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.Home.bean.ProductBean;
import com.android.hellolive.R;
import com.android.hellolive.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ProductTjListAdapter extends RecyclerView.Adapter<ProductTjListAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * The caller's list, held by reference.
     */
    ArrayList<ProductBean.ResultBean.ProductsBean> list;
    Context context;
    private LayoutInflater mInflater;
    /**
     * May stay null, and taps are then ignored.
     */
    public OnClick onClick;

    public interface OnClick {
        void onClick(View view, int position);
    }

    public ProductTjListAdapter(Context context, ArrayList<ProductBean.ResultBean.ProductsBean> list) {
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

        viewHolder = new MyViewHolder(mInflater.inflate(R.layout.adapter_product_tjitem, parent, false));
        // One shared listener serves every row. The row is identified by its tag.
        viewHolder.itemView.setOnClickListener(this);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ProductBean.ResultBean.ProductsBean resultBean = list.get(position);
        if (resultBean != null) {
            // A null or empty URL skips the Glide call. Otherwise the logo shows while loading and
            // if the load fails.
            if (resultBean.getImgUrl() != null && !resultBean.getImgUrl().equals("")) {
                Glide.with(context)
                        .load(resultBean.getImgUrl())
                        .placeholder(R.mipmap.app_logo)
                        .error(R.mipmap.app_logo)
                        .transform(new GlideRoundTransform(context.getApplicationContext(), 5))
                        .dontAnimate()
                        .into(holder.imageView);
            }
            // A buyCount of 8 gives "已出售8件".
            holder.tv_num.setText("已出售"+resultBean.getBuyCount()+"件");
            // The price is added as whatever text its value gives, so a price of 19.9 shows as
            // "￥19.9".
            holder.tv_money.setText("￥"+resultBean.getSalePrice());
        }
        // Set on every bind, even for a null entry, so onClick can always unbox it.
        holder.itemView.setTag(position);

    }


    @Override
    public void onClick(View v) {
        if (onClick != null) {
            onClick.onClick(v, (int) v.getTag());
        }
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView tv_money,tv_num;

        public MyViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }

}
