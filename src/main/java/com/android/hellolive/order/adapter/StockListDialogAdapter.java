/*
 * Lists stock records. Each row shows the store name, product image, product name, price,
 * attribute, remaining stock and stock-in time. This adapter handles both a row tap and a tap on
 * the tv_fh view: it reads the row position from the tapped view's tag and passes it to OnClick as
 * onClick or fh. The data list is held as given, so a caller that changes it must notify the
 * adapter before the rows reflect it.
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

public class StockListDialogAdapter extends RecyclerView.Adapter<StockListDialogAdapter.MyViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;
    Context context;
    List<StockBean.ResultBean> list;

    /**
     * The LayoutInflater is fetched once from the context and reused for every row.
     */
    public StockListDialogAdapter(Context context, List<StockBean.ResultBean> list) {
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
        // Inflating with attachToRoot false takes the parent's layout params and leaves attaching
        // the view to RecyclerView.
        View view = mInflater.inflate(R.layout.adapter_stockdialog_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The adapter is the one listener for both the row and tv_fh, and onClick separates them
        // by view id.
        holder.itemView.setOnClickListener(this);
        holder.tv_fh.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        StockBean.ResultBean data = list.get(position);
        if (data != null) {
            if (data.getStoreName() != null) {
                holder.tv_shop_name.setText(data.getStoreName());
            }
            // The image is requested only when a URL is present; without one the logo is shown. The
            // logo also serves as placeholder and error image.
            if (data.getImgUrl() != null) {
                Glide.with(context)
                        .load(data.getImgUrl())
                        .placeholder(R.mipmap.app_logo)
                        .error(R.mipmap.app_logo)
                        .transform(new GlideRoundTransform(context.getApplicationContext(), 5))
                        .dontAnimate()
                        .into(holder.image);
            } else {
                // Clearing the Glide request first cancels any load still pending for this
                // recycled view's old URL, so that load cannot finish later and replace the logo.
                Glide.with(context).clear(holder.image);
                holder.image.setImageResource(R.mipmap.app_logo);
            }

            if (data.getProductName() != null) {
                holder.tv_product_name.setText(data.getProductName());
            }
            if (data.getPrice() != null) {
                // Appending an empty string turns the price into text in its default string form
                // with no currency sign, so a price of 20 shows as 20.
                holder.tv_product_money.setText(data.getPrice() + "");
            }
            if (data.getProductAttr() != null) {
                holder.tv_product_attr.setText(data.getProductAttr());
            }
            if (data.getStockNum() != null) {
                // The remaining-stock label is a prefix plus the raw count, and a stock of 5 shows
                // the prefix followed by 5.
                holder.tv_stock.setText("剩余库存：" + data.getStockNum());
            }
            if (data.getInTime() != null) {
                holder.tv_time.setText("入库时间" + data.getInTime());
            }

        }

        // Both tags are reset on every bind so that taps on a recycled row report its current
        // position.
        holder.itemView.setTag(position);
        holder.tv_fh.setTag(position);
    }


    @Override
    public void onClick(View view) {
        // Taps are dropped until setOnClick has been called.
        if (onClick != null) {
            switch (view.getId()) {
                case R.id.tv_fh:
                    onClick.fh(view, (int) view.getTag());
                    break;

                // Any view other than tv_fh that reaches here is the row itself, so the tap is
                // reported as onClick.
                default:
                    onClick.onClick(view, (int) view.getTag());
                    break;
            }
        }
    }

    /**
     * The holder looks up its views once, when it is created, and binding reuses those references.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_shop_name;
        private ImageView image;
        private TextView tv_product_name;
        private TextView tv_product_money;
        private TextView tv_product_attr;
        private TextView tv_product_num;
        private TextView tv_stock;
        private TextView tv_time;
        private TextView tv_fh;
        private TextView tv_th;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
            image = itemView.findViewById(R.id.image);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_product_money = itemView.findViewById(R.id.tv_product_money);
            tv_product_attr = itemView.findViewById(R.id.tv_product_attr);
            tv_product_num = itemView.findViewById(R.id.tv_product_num);
            tv_stock = itemView.findViewById(R.id.tv_stock);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_fh = itemView.findViewById(R.id.tv_fh);
            tv_th = itemView.findViewById(R.id.tv_th);
        }
    }

    /**
     * onClick reports a row tap and fh a tap on tv_fh. In both, pos is the adapter position read
     * from the tapped view's tag.
     */
    public interface OnClick {
        void onClick(View view, int pos);

        void fh(View view, int pos);

    }

    public StockListDialogAdapter.OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }


}
