/*
 * Shows the values of one product attribute as selectable chips and passes chip taps to one
 * listener. The adapter stores no selection of its own. Each entry's ischeck flag picks a red
 * background with white text, or a grey background with black text. Whoever handles a tap sets the
 * flags in the shared list and calls notifyDataSetChanged to redraw. ProductDialogAdapter creates
 * one of these per attribute row and replaces its listener on each bind.
 */
package com.android.hellolive.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.Home.bean.ProductBean;
import com.android.hellolive.R;

import java.util.ArrayList;

public class ProductDialogItemAdapter extends RecyclerView.Adapter<ProductDialogItemAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Held by reference. ProductDialogAdapter clears and refills this same list object.
     */
    ArrayList<ProductBean.ResultBean.AttrInfoBean.AttrsBean.ItemsBean> list;
    Context context;
    private LayoutInflater mInflater;
    /**
     * Replaced by the outer adapter each time the row is bound. If null, taps are ignored.
     */
    public ProductDialogItemAdapter.OnClick onClick;

    public interface OnClick {
        void onClick(View view, int position);
    }

    public ProductDialogItemAdapter(Context context, ArrayList<ProductBean.ResultBean.AttrInfoBean.AttrsBean.ItemsBean> list) {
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

        viewHolder = new MyViewHolder(mInflater.inflate(R.layout.adapter_pproductdialogitem_item, parent, false));
        viewHolder.itemView.setOnClickListener(this);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ProductBean.ResultBean.AttrInfoBean.AttrsBean.ItemsBean resultBean = list.get(position);
        if (resultBean != null) {
            holder.tv_product_name.setText(resultBean.getVal());
            // Both branches set the background and the text color, so a recycled chip never keeps
            // the other state's look.
            if (resultBean.ischeck){
                holder.tv_product_name.setBackgroundResource(R.drawable.tv_red_5_shape);
                // Resources.getColor(int) reads the color resource without applying a theme.
                holder.tv_product_name.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                holder.tv_product_name.setBackgroundResource(R.drawable.tv_hui_hui_5_shape);
                holder.tv_product_name.setTextColor(context.getResources().getColor(R.color.black));
            }
        }

        // Written on every bind, so onClick always gets this chip's current position.
        holder.itemView.setTag(position);

    }


    @Override
    public void onClick(View v) {
        if (onClick != null) {
            // Passes the position within this attribute's values. The outer adapter adds the
            // attribute's own position.
            onClick.onClick(v, (int) v.getTag());
        }
    }

    public void setOnClick(ProductDialogItemAdapter.OnClick onClick) {
        this.onClick = onClick;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_product_name;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
        }
    }

}
