/*
 * Shows a list of StockBean.ResultBean items. Each row has an image, a name, attributes, a stock
 * count and a chosen quantity, plus delete, plus, minus and quantity controls. The adapter itself
 * listens to clicks on every row and on those four controls. onCreateViewHolder registers it once
 * per holder, onBindViewHolder stores the row position as each view's tag, and onClick reads that
 * tag back and dispatches by view id to the matching OnClick method. Clicks are dropped until
 * setOnClick supplies a callback.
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
import com.android.hellolive.my.bean.StockBean;
import com.android.hellolive.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.List;

public class GeneratelnvoiceAdapter extends RecyclerView.Adapter<GeneratelnvoiceAdapter.MyViewHolder>
        implements View.OnClickListener  {
    Context context;
    /**
     * The list is held by reference. getItemCount reads its size directly, so the caller's edits
     * to it show only after a notify call.
     */
    List<StockBean.ResultBean> list;
    private LayoutInflater mInflater;

    public GeneratelnvoiceAdapter(Context context, List<StockBean.ResultBean> list) {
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
        View view = mInflater.inflate(R.layout.adapter_generatelnvoice_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        // Listeners are attached here rather than in onBindViewHolder, so each holder registers
        // them only once. The position they report comes from the tags set on every bind.
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.tv_delet.setOnClickListener(this);
        viewHolder.tv_jia.setOnClickListener(this);
        viewHolder.tv_jian.setOnClickListener(this);
        viewHolder.tv_num.setOnClickListener(this);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
        StockBean.ResultBean resultBean = list.get(position);
        if (resultBean != null) {
            if (resultBean.getImgUrl() != null) {
                // Uses the app logo as both placeholder and error image, rounds the corners with a
                // transform of 5, and skips the crossfade with dontAnimate so recycled rows swap
                // images without a fade.
                Glide.with(context).load(resultBean.getImgUrl()).placeholder(R.mipmap.app_logo) .error(R.mipmap.app_logo).transform(new GlideRoundTransform(context.getApplicationContext(), 5)).dontAnimate().into(viewHolder.image);

            } else {
                // Cancelling any pending Glide request for this ImageView first keeps a load
                // started for the holder's previous item from landing after the logo is set.
                Glide.with(context).clear(viewHolder.image);
                viewHolder.image.setImageResource(R.mipmap.app_logo);
            }
            if (resultBean.getProductName() != null) {
                viewHolder.tv_product_name.setText(resultBean.getProductName());
            } else {
                // Each text field is reset to empty when its value is null, so a recycled row
                // never keeps the previous item's text.
                viewHolder.tv_product_name.setText("");
            }
            if (resultBean.getProductAttr() != null) {
                viewHolder.tv_product_attr.setText(resultBean.getProductAttr());
            } else {
                viewHolder.tv_product_attr.setText("");
            }
            if (resultBean.getStockNum() != null) {
                // The stock value is turned into text by concatenation with an empty string.
                viewHolder.tv_stock.setText(""+resultBean.getStockNum());
            } else {
                viewHolder.tv_stock.setText("");
            }

            // choosenum is read directly as a field and rendered by concatenation; for example, 3
            // shows as "3".
            viewHolder.tv_num.setText(""+resultBean.choosenum);

        }
        // Tags are written on every bind, even when the bean is null, because onClick unboxes the
        // tag as an Integer and needs this holder's current position.
        viewHolder.itemView.setTag(position);
        viewHolder.tv_delet.setTag(position);
        viewHolder.tv_jia.setTag(position);
        viewHolder.tv_jian.setTag(position);
        viewHolder.tv_num.setTag(position);

    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView tv_product_name;
        private TextView tv_product_attr;
        private TextView tv_stock;
        private TextView tv_delet;
        private TextView tv_jian;
        private TextView tv_num;
        private TextView tv_jia;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            tv_product_attr = view.findViewById(R.id.tv_product_attr);
            tv_stock = view.findViewById(R.id.tv_stock);
            tv_delet = view.findViewById(R.id.tv_delet);
            tv_jian = view.findViewById(R.id.tv_jian);
            tv_num = view.findViewById(R.id.tv_num);
            tv_jia = view.findViewById(R.id.tv_jia);
        }
    }


    public interface OnClick {

        void jian(View view, int position);

        void delet(View view, int position);
        void jia(View view, int position);
        void num(View view, int position);
        void onClick(View view, int position);
    }

    public OnClick onClick;

    @Override
    public void onClick(View v) {
        // With no callback registered, every click is ignored.
        if (onClick != null) {
            // The delete, minus, plus and quantity views each go to their own method; the row
            // itself, or any other id, falls through to onClick.
            switch (v.getId()) {
                case R.id.tv_delet:
                    onClick.delet(v, (Integer) v.getTag());
                    break;
                case R.id.tv_jian:
                    onClick.jian(v, (Integer) v.getTag());
                    break;
                case R.id.tv_jia:
                    onClick.jia(v, (Integer) v.getTag());
                    break;
                case R.id.tv_num:
                    onClick.num(v, (Integer) v.getTag());
                    break;
                default:
                    onClick.onClick(v, (Integer) v.getTag());
                    break;
            }
        }
    }
    /**
     * Replaces any earlier callback, since only one listener is held.
     */
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }
}
