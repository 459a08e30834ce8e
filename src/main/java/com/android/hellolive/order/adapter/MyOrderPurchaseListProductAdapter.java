/*
 * Shows the goods of one purchase order as rows with an image, name, unit price, attributes,
 * quantity and a computed line total. MyOrderPurchaseListAdapter owns the list passed in and
 * refills it in place, so this adapter shows whatever that list holds when it next lays out. Row
 * clicks are forwarded with the row's position through OnClick. The outer adapter uses that index
 * to report the product position alongside its own order position.
 */
package com.android.hellolive.order.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.my.bean.OrderPurchaseBean;
import com.android.hellolive.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MyOrderPurchaseListProductAdapter extends RecyclerView.Adapter<MyOrderPurchaseListProductAdapter.MyViewHolder>
        implements View.OnClickListener{
    Context context;
    /**
     * This is the same ArrayList object the owning holder clears and refills; it is stored by
     * reference.
     */
    ArrayList<OrderPurchaseBean.ResultBean.GoodsListBean> list;
    private LayoutInflater mInflater;

    public MyOrderPurchaseListProductAdapter(Context context, ArrayList<OrderPurchaseBean.ResultBean.GoodsListBean> list) {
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
        View view = mInflater.inflate(R.layout.adapter_orderpurchase_product_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
        OrderPurchaseBean.ResultBean.GoodsListBean resultBean = list.get(position);
        if (resultBean != null) {
            // The app logo is used only as the error image, and the corners are rounded with a
            // transform of 5.
            Glide.with(context).load(resultBean.getImage()).error(R.mipmap.app_logo).transform(new GlideRoundTransform(context.getApplicationContext(), 5)).into(viewHolder.image);
            if (resultBean.getName() != null) {
                viewHolder.tv_name.setText(resultBean.getName());
            }if (resultBean.getPrice_strformat() != null) {
                // The formatted price is prefixed with a fixed character.
                viewHolder.tv_money.setText("\uffe5"+resultBean.getPrice_strformat());
            }
            if (resultBean.getProduct_attr_show() != null) {
                viewHolder.tv_attr.setText(resultBean.getProduct_attr_show());
            }
            if (resultBean.getQty() != null) {
                // Logs the quantity and order id under the tag ASD_se each time a row with a
                // quantity is bound.
                Log.d("ASD_se",resultBean.getQty()+"=="+resultBean.getOrder_id());
                viewHolder.tv_product_num.setText("X"+resultBean.getQty());
            }
            if (resultBean.getQty() != null&&resultBean.getPrice() != null) {

                // Both factors pass through doubles, so the product uses their exact binary values
                // before rounding half-up to two places. For example, price 19.99 with quantity 2
                // gives 39.98.
                BigDecimal danjia = new BigDecimal(resultBean.getPrice().doubleValue());
                BigDecimal shuliang = new BigDecimal(resultBean.getQty().doubleValue());
                viewHolder.tv_allmoney.setText("采购额："+resultBean.getCurrency()+" " +danjia.multiply(shuliang).setScale(2, BigDecimal.ROUND_HALF_UP).toString());

            }

        }
        // Tagged on every bind so a click reports the row's current index.
        viewHolder.itemView.setTag(position);

    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView tv_name;
        private TextView tv_money;
        private TextView tv_attr;
        private TextView tv_product_num;
        private TextView tv_allmoney;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            tv_name = view.findViewById(R.id.tv_name);
            tv_money = view.findViewById(R.id.tv_money);
            tv_attr = view.findViewById(R.id.tv_attr);
            tv_product_num = view.findViewById(R.id.tv_product_num);
            tv_allmoney = view.findViewById(R.id.tv_allmoney);
        }
    }
    public interface OnClick{
        public void onClick(View v, int index);
    }
    public OnClick onClick;
    @Override
    public void onClick(View v) {
        // Clicks are ignored until setOnClick has been called.
        if (onClick != null) {
            onClick.onClick(v,(Integer)v.getTag());
        }
    }
    public void setOnClick(MyOrderPurchaseListProductAdapter.OnClick onClick) {
        this.onClick = onClick;
    }
}
