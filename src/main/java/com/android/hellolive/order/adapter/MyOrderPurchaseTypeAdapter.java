/*
 * Shows order status options as selectable text items, styled by each bean's check flag. The
 * adapter is the click listener for every item. It reports the tapped position, read from the tag
 * set at bind time, through OnClickListener. Selection state lives only in the beans, so a changed
 * check flag shows only once the item is rebound.
 */
package com.android.hellolive.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.my.bean.GetOrderStatusBean;

import java.util.List;

public class MyOrderPurchaseTypeAdapter extends RecyclerView.Adapter<MyOrderPurchaseTypeAdapter.JiaoYiSuoViewHolder> implements View.OnClickListener {
    /**
     * Null until setOnClickListener is called; clicks are ignored while it is null.
     */
    private OnClickListener OnClickListener;
    private Context context;
    private List<GetOrderStatusBean.ResultBean> arrayList;

    @Override
    public void onClick(View v) {
        if (OnClickListener != null) {
            OnClickListener.OnClickListener(v, (Integer) v.getTag());
        }
    }

    public void setOnClickListener(MyOrderPurchaseTypeAdapter.OnClickListener OnClickListener) {
        this.OnClickListener = OnClickListener;
    }

    public interface OnClickListener {
        void OnClickListener(View v, int position);
    }

    public MyOrderPurchaseTypeAdapter(Context context, List<GetOrderStatusBean.ResultBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public JiaoYiSuoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A LayoutInflater is fetched from the context on each holder creation rather than cached.
        View view = LayoutInflater.from(context).inflate(R.layout.fpop_shoptype, parent, false);

        JiaoYiSuoViewHolder viewHolder = new JiaoYiSuoViewHolder(view);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyOrderPurchaseTypeAdapter.JiaoYiSuoViewHolder holder, int position) {
        GetOrderStatusBean.ResultBean bean = arrayList.get(position);

        // A null bean leaves the name unchanged, but the check test that follows reads the bean,
        // so list entries must not be null.
        if (bean != null) {
            holder.tv_name.setText(bean.getStatusName());
        }
        // Checked items get the tv_hei_20_shape background with white text; all others get
        // tv_bai_bai_20_shape with black text. Both branches set both properties, so a recycled
        // view never keeps the other state's styling.
        if (bean.check) {
            holder.tv_name.setBackgroundResource(R.drawable.tv_hei_20_shape);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
        }
        else {
            holder.tv_name.setBackgroundResource(R.drawable.tv_bai_bai_20_shape);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.black));
        }
        // This tag is the position that onClick passes to the callback.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class JiaoYiSuoViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        public JiaoYiSuoViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
