/*
 * Shows wallet transactions in a RecyclerView, one row per MyWalletDetailsBean.ResultBean with
 * type name, signed amount, time and balance. onCreateViewHolder inflates a row and registers this
 * adapter as its click listener. onBindViewHolder fills the texts, colours the amount by its
 * operator and tags the row with its position. onClick turns a tap into a call to OnClick.onClick
 * with that position.
 */
package com.android.hellolive.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.my.bean.MyWalletDetailsBean;

import java.util.List;

public class MyWalletDetailsListAdapter extends RecyclerView.Adapter<MyWalletDetailsListAdapter.MyViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;
    Context context;
    List<MyWalletDetailsBean.ResultBean> list;

    public MyWalletDetailsListAdapter(Context context, List<MyWalletDetailsBean.ResultBean> list) {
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

        void pay(View view, int position);

        void shop(View view, int type, int position);
    }

    /**
     * Callback for taps on rows; when it is null, taps do nothing.
     */
    public MyWalletDetailsListAdapter.OnClick onClick;

    public void setOnClick(MyWalletDetailsListAdapter.OnClick onClick) {
        this.onClick = onClick;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyWalletDetailsListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.adapter_mywalletdetails, parent, false);
        MyWalletDetailsListAdapter.MyViewHolder holder = new MyWalletDetailsListAdapter.MyViewHolder(view);

        // All rows share this adapter as listener; the position tag identifies the tapped row.
        holder.itemView.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyWalletDetailsListAdapter.MyViewHolder holder, int position) {
        MyWalletDetailsBean.ResultBean bean = list.get(position);
        if (bean != null) {
            if (bean.getTypeName() != null) {
                holder.tv_name.setText(bean.getTypeName());
            }
            if (bean.getAmount() != null) {

                // The operator is put before the amount, e.g. operator "-" with amount "12.50"
                // shows "-12.50". A missing operator shows the bare amount.
                holder.tv_money.setText((bean.getOperator() != null ? bean.getOperator() : "") + bean.getAmount());
                // Only the exact operator "-" gives black; "+" or a null operator gives red, e.g.
                // "+5.00" is red and "-12.50" black. Colour is set on both branches so a recycled
                // row never keeps the previous row's colour.
                if ("-".equals(bean.getOperator())) {
                    holder.tv_money.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    holder.tv_money.setTextColor(context.getResources().getColor(R.color.red));
                }

            }
            if (bean.getCreateTime() != null) {
                holder.tv_time.setText(bean.getCreateTime());
            }
            if (bean.getRealBalance() != null) {
                // The balance appears after a fixed label and a space.
                holder.tv_allmoney.setText("余额 " + bean.getRealBalance());
            }
        }
        // The tag is set even when the bean is null, so every bound row carries a position for
        // onClick.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        if (onClick != null) {
            // Only the onClick method of the callback is reached from here, with the position read
            // from the row tag.
            onClick.onClick(view, (int) view.getTag());
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_money;
        private TextView tv_time;
        private TextView tv_allmoney;

        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_money = view.findViewById(R.id.tv_money);
            tv_time = view.findViewById(R.id.tv_time);
            tv_allmoney = view.findViewById(R.id.tv_allmoney);
        }
    }
}
