/*
 * Shows stock entries in a RecyclerView, one row per StockBean.ResultBean with store, image,
 * product, price, attributes, stock count, time and product number. Two settings shape a row: the
 * owning StockActivity's getType, read at bind time, picks the stock-count label, and this
 * adapter's own type field decides whether the fh and th buttons show. The row and both buttons
 * share this adapter as click listener; onClick routes by view id to fh, th or onClick, each with
 * the position stored as the view's tag in onBindViewHolder.
 */
package com.android.hellolive.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.my.activity.StockActivity;
import com.android.hellolive.my.bean.StockBean;
import com.android.hellolive.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.List;

public class StockListAdapter extends RecyclerView.Adapter<StockListAdapter.MyViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;
    /**
     * The context is typed as StockActivity so onBindViewHolder can read its getType.
     */
    StockActivity context;
    List<StockBean.ResultBean> list;

    public StockListAdapter(StockActivity context, List<StockBean.ResultBean> list) {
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
        void fh(View view, int position);
        void th(View view, int position);
    }

    public OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.adapter_stock_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // Each button gets its own listener, so a tap on a button goes to it rather than to the
        // row; the id switch in onClick tells the three apart.
        holder.itemView.setOnClickListener(this);
        holder.tv_fh.setOnClickListener(this);
        holder.tv_th.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StockBean.ResultBean bean = list.get(position);
        if (bean != null) {
            if (bean.getStoreName() != null) {
                holder.tv_shop_name.setText(bean.getStoreName());
            }
            if (bean.getImgUrl() != null) {
                // The image is loaded only when a URL is present; the app logo shows while loading
                // and if loading fails.
                Glide.with(context).load(bean.getImgUrl()).placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo).transform(new GlideRoundTransform(context.getApplicationContext(), 5)).dontAnimate().into(holder.image);
            }
            if (bean.getProductName() != null) {
                holder.tv_product_name.setText(bean.getProductName());
            }
            if (bean.getPrice() != null) {
                // Concatenating with an empty string turns the price into text for setText.
                holder.tv_product_money.setText("" + bean.getPrice());

            }
            if (bean.getProductAttr() != null) {
                holder.tv_product_attr.setText(bean.getProductAttr());

            }
            if (bean.getStockNum() != null) {
                // With getType 0 the count is shown with a remaining-stock label, and with any
                // other value with a shipped-stock label.
                if(context.getType()==0){
                    holder.tv_stock.setText("剩余库存："+bean.getStockNum());
                }else{
                    holder.tv_stock.setText("已出库存："+bean.getStockNum());
                }
            }
            if (bean.getInTime() != null) {
                holder.tv_time.setText("入库时间" + bean.getInTime());
                }
            if (bean.getProduct_sku() != null) {
                holder.tv_bh.setText("产品编号："+bean.getProduct_sku());
            }
            // Only type 0 shows the two buttons. The field starts at 0, so they show until setType
            // is called with another value; rows already bound change only after they are bound
            // again.
            if(type == 0){
                holder.tv_fh.setVisibility(View.VISIBLE);
                holder.tv_th.setVisibility(View.VISIBLE);
            }else{
                holder.tv_fh.setVisibility(View.GONE);
                holder.tv_th.setVisibility(View.GONE);
            }
        }


        holder.itemView.setTag(position);
        // Both buttons get the same position tag as the row, because onClick reads the position
        // from whichever view was tapped.
        holder.tv_fh.setTag(position);
        holder.tv_th.setTag(position);
    }

    @Override
    public void onClick(View view) {
        if (onClick != null) {

            // The switch uses the view id: tv_fh goes to fh, tv_th goes to th, and any other id,
            // which here is the row itself, goes to onClick.
            switch (view.getId()) {
                case R.id.tv_fh:
                    onClick.fh(view, (int) view.getTag());
                    break;
                case R.id.tv_th:
                    onClick.th(view, (int) view.getTag());
                    break;
                default:
                    onClick.onClick(view, (int) view.getTag());
                    break;
            }

        }

    }

    /**
     * Controls the visibility of the fh and th buttons in onBindViewHolder; it is separate from
     * the activity's getType.
     */
    int type;
    public void setType(int type){
        this.type = type;
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_shop_name;
        private ImageView image;
        private TextView tv_product_name;
        private TextView tv_product_money;
        private TextView tv_product_attr;
        private TextView tv_stock;
        private TextView tv_product_num;
        private TextView tv_time;
        private TextView tv_fh;
        private TextView tv_th;
        private TextView tv_bh;

        public MyViewHolder(View view) {
            super(view);
            tv_shop_name = view.findViewById(R.id.tv_shop_name);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            tv_product_money = view.findViewById(R.id.tv_product_money);
            tv_product_attr = view.findViewById(R.id.tv_product_attr);
            tv_product_num = view.findViewById(R.id.tv_product_num);
            tv_stock = view.findViewById(R.id.tv_stock);
            tv_time = view.findViewById(R.id.tv_time);
            tv_fh = view.findViewById(R.id.tv_fh);
            tv_th = view.findViewById(R.id.tv_th);
            tv_bh = view.findViewById(R.id.tv_bh);
            image = view.findViewById(R.id.image);
        }
    }
}
