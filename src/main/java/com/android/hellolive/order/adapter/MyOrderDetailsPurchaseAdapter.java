/*
 * Shows the goods of one store on the order details screen. Each row shows an image, name,
 * formatted price, attributes, quantity as "X" plus the count, and a line total computed from
 * price times quantity. Row clicks go through the adapter itself, which reads the position tag set
 * at bind time and forwards it to a callback. That callback is typed as
 * MyOrderPurchaseListProductAdapter.OnClick; the OnClick interface declared at the bottom of this
 * class is not the type setOnClick accepts.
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
import com.android.hellolive.my.bean.MyOrderDetailsPurchaseBean;
import com.android.hellolive.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.List;

public class MyOrderDetailsPurchaseAdapter extends RecyclerView.Adapter<MyOrderDetailsPurchaseAdapter.MyViewHolder>
        implements View.OnClickListener{
    Context context;
    /**
     * This is the caller's list, held by reference. MyOrderDetailsPurchaseListAdapter clears and
     * refills it in place, then calls notifyDataSetChanged.
     */
    List<MyOrderDetailsPurchaseBean.ResultBean.GoodListBean.GoodsBean> list;
    private LayoutInflater mInflater;

    public MyOrderDetailsPurchaseAdapter(Context context, List<MyOrderDetailsPurchaseBean.ResultBean.GoodListBean.GoodsBean> list) {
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
        MyOrderDetailsPurchaseBean.ResultBean.GoodListBean.GoodsBean resultBean = list.get(position);
        if (resultBean != null) {
            // Each bind starts a new load into the same ImageView, which replaces the holder's
            // previous request.
            Glide.with(context).load(resultBean.getImage()).placeholder(R.mipmap.app_logo) .error(R.mipmap.app_logo).transform(new GlideRoundTransform(context.getApplicationContext(), 5)).dontAnimate().into(viewHolder.image);
            // Text fields are set only when their value is non-null, so a null value leaves
            // whatever the recycled holder showed before.
            if (resultBean.getName() != null) {
                viewHolder.tv_name.setText(resultBean.getName());
            }if (resultBean.getPrice_strformat() != null) {
                viewHolder.tv_money.setText(resultBean.getPrice_strformat());
            }
            if (resultBean.getProduct_attr_show() != null) {
                viewHolder.tv_attr.setText(resultBean.getProduct_attr_show());
            }
            if (resultBean.getQty() != null) {
                // The quantity is shown with an X prefix; for example, 2 displays as X2.
                viewHolder.tv_product_num.setText("X"+resultBean.getQty());
            }
            if (resultBean.getQty() != null&&resultBean.getPrice() != null) {

                // new BigDecimal(double) keeps the exact binary value of the price, and the
                // product is rounded half-up to two places. Price 12.5 with quantity 3 gives
                // 37.50; price 0.1 with quantity 3 gives 0.30.
                BigDecimal danjia = new BigDecimal(resultBean.getPrice().doubleValue());
                BigDecimal shuliang = new BigDecimal(resultBean.getQty().intValue());
                // The total follows a fixed label and the item's currency, with a space before the
                // amount.
                viewHolder.tv_allmoney.setText("采购额："+resultBean.getCurrency()+" " +danjia.multiply(shuliang).setScale(2, BigDecimal.ROUND_HALF_UP).toString());

            }

        }
        // Set on every bind so onClick reports the row's current position.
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
    public MyOrderPurchaseListProductAdapter.OnClick onClick;
    @Override
    public void onClick(View v) {
        // Clicks are dropped until setOnClick has been called.
        if (onClick != null) {
            onClick.onClick(v,(Integer)v.getTag());
        }
    }
    public void setOnClick(MyOrderPurchaseListProductAdapter.OnClick onClick) {
        this.onClick = onClick;
    }
    public interface OnClick{
        public void onClick(View v, int index);
    }
}
