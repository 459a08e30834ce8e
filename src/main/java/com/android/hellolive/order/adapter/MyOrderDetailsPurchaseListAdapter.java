/*
 * Shows the stores of an order's details. Each row shows the store name and a nested vertical list
 * of that store's goods, drawn by MyOrderDetailsPurchaseAdapter. Each holder owns a goods list
 * (slist). After the holder's first bind with goods, it also owns a nested adapter that shares
 * that list by reference, so later binds only clear, refill and notify. Row clicks come to the
 * adapter itself, which reads the position tag and dispatches by view id to the OnClick callback.
 */
package com.android.hellolive.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.my.bean.MyOrderDetailsPurchaseBean;
import com.android.hellolive.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetailsPurchaseListAdapter extends RecyclerView.Adapter<MyOrderDetailsPurchaseListAdapter.MyViewHolder>
        implements View.OnClickListener{
    Context context;
    /**
     * Store groups, held by reference; getItemCount reads the list's size on each call.
     */
    List<MyOrderDetailsPurchaseBean.ResultBean.GoodListBean> list;
    private LayoutInflater mInflater;

    public MyOrderDetailsPurchaseListAdapter(Context context, List<MyOrderDetailsPurchaseBean.ResultBean.GoodListBean> list) {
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
        View view = mInflater.inflate(R.layout.adapter_orderdetailspurchase_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
        MyOrderDetailsPurchaseBean.ResultBean.GoodListBean resultBean = list.get(position);
        if (resultBean != null) {
           // A null store name leaves the previous text on a recycled row.
           if (resultBean.getStore_name() != null) {
                viewHolder.tv_name.setText(resultBean.getStore_name());
            }
            if (resultBean.getGoods() != null&&resultBean.getGoods().size()>0) {
                // Clearing before addAll drops the goods left from the store this holder showed
                // last. The nested adapter reads this same list object, so it sees the new
                // contents.
                viewHolder.slist.clear();
                viewHolder.slist.addAll(resultBean.getGoods());
                // The nested adapter, layout manager, animator and divider are set up only on a
                // holder's first bind, so recycled holders don't stack extra dividers; later binds
                // notify the nested adapter of the refilled list.
                if (viewHolder.adapter == null) {
                    viewHolder.adapter = new MyOrderDetailsPurchaseAdapter(context, viewHolder.slist);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                    viewHolder.recyclerview.setLayoutManager(layoutManager);
                viewHolder.recyclerview.setItemAnimator(new DefaultItemAnimator());
                viewHolder.recyclerview.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 10, context.getResources().getColor(R.color.white)));
                viewHolder.recyclerview.setAdapter(viewHolder.adapter);
                } else {
                    viewHolder.adapter.notifyDataSetChanged();
                }
            } else if (viewHolder.adapter != null) {
                viewHolder.slist.clear();
                viewHolder.adapter.notifyDataSetChanged();
            }

        }
        // Tagged on every bind so onClick can unbox the current position.
        viewHolder.itemView.setTag(position);

    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private RecyclerView recyclerview;
        private TextView tv_product_money;
        private TextView tv_yf_money;
        private TextView tv_sfk_money;
        /**
         * Null until the holder is first bound to a store with goods.
         */
        MyOrderDetailsPurchaseAdapter adapter;
        /**
         * Owned by the holder and handed to the nested adapter, so clear and addAll here change
         * what that adapter shows.
         */
        ArrayList<MyOrderDetailsPurchaseBean.ResultBean.GoodListBean.GoodsBean> slist = new ArrayList<>();
        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            recyclerview = view.findViewById(R.id.recyclerview);
            tv_product_money = view.findViewById(R.id.tv_product_money);
            tv_yf_money = view.findViewById(R.id.tv_yf_money);
            tv_sfk_money = view.findViewById(R.id.tv_sfk_money);
        }
    }
    public interface OnClick{
        public void pay(View v, int index);
        public void shop(View v, int index,int position);
        public void onClick(View v, int index);
    }
    public MyOrderDetailsPurchaseListAdapter.OnClick onClick;

    @Override
    public void onClick(View v) {
        if (onClick != null) {
            // A view with id tv_pay is routed to pay; every other clicked view, including the row,
            // is routed to onClick.
            switch (v.getId()) {
                case R.id.tv_pay:
                    onClick.pay(v, (Integer) v.getTag());
                    break;
                default:
                    onClick.onClick(v, (Integer) v.getTag());
                    break;
            }
        }
    }
    /**
     * Replaces any earlier callback; passing null makes onClick ignore all clicks.
     */
    public void setOnClick(MyOrderDetailsPurchaseListAdapter.OnClick onClick) {
        this.onClick = onClick;
    }

}
