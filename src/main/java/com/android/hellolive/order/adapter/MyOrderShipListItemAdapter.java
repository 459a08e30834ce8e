/*
 * Shows the products of one shipment order: image, name, unit price, attribute and quantity, with
 * the settlement amount left blank. The outer shipment adapter creates one instance for each row
 * holder, built over a list it later clears and refills, so what this adapter shows follows that
 * list. A tap on a product row passes the product's position to the OnClick listener, which the
 * outer adapter sets again each time it binds a row.
 */
package com.android.hellolive.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.order.bean.MyOrderShipBean;
import com.android.hellolive.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MyOrderShipListItemAdapter extends RecyclerView.Adapter<MyOrderShipListItemAdapter.MyViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;
    Context context;
    ArrayList<MyOrderShipBean.ResultBean.DataBean.ProductsBean> list;

    /**
     * The list is stored as given, not copied, and the outer adapter relies on this when it
     * refills it.
     */
    public MyOrderShipListItemAdapter(Context context, ArrayList<MyOrderShipBean.ResultBean.DataBean.ProductsBean> list) {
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
        View view = mInflater.inflate(R.layout.adapter_ordership_lit_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        holder.itemView.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        MyOrderShipBean.ResultBean.DataBean.ProductsBean data = list.get(position);
        if (data != null) {
            // Glide shows the app logo while the image loads and if loading fails, and rounds the
            // image with a radius of 5. dontAnimate sets the image without a transition.
            Glide.with(context)
                    .load(data.getImgUrl())
                    .placeholder(R.mipmap.app_logo)
                    .error(R.mipmap.app_logo)
                    .transform(new GlideRoundTransform(context.getApplicationContext(), 5))
                    .dontAnimate()
                    .into(holder.image);

            if (data.getName() != null) {
                holder.tv_name.setText(data.getName());
            }
            if (data.getPrice() != null) {
                // The price gets a yen-sign prefix and the quantity an X prefix. A price of 20 and
                // a buy count of 2 show as ￥20 and X2.
                holder.tv_money.setText("￥" + data.getPrice());
            }
            if (data.getProductAttr() != null) {
                holder.tv_attr.setText(data.getProductAttr());
            }
            if (data.getBuyCount() != null) {
                holder.tv_product_num.setText("X" + data.getBuyCount());
            }
            // The settlement amount is cleared on every bind, whatever the product data holds.
            holder.tv_jsmoney.setText("");
        }


        // The tag carries the position to onClick, which unboxes it. It is set again on every bind
        // so that a recycled view reports its current position.
        holder.itemView.setTag(position);
    }


    @Override
    public void onClick(View view) {
        // Taps are dropped until a listener is set.
        if (onClick != null) {
            onClick.onClick(view, (int) view.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;//商品图片
        private TextView tv_name;
        private TextView tv_money;//商品单价
        private TextView tv_attr;
        private TextView tv_product_num;//商品数量
        private TextView tv_jsmoney;//结算金额

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_attr = itemView.findViewById(R.id.tv_attr);
            tv_product_num = itemView.findViewById(R.id.tv_product_num);
            tv_jsmoney = itemView.findViewById(R.id.tv_jsmoney);
        }
    }

    public interface OnClick {
        void onClick(View view, int pos);
    }

    public MyOrderShipListItemAdapter.OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }


}
