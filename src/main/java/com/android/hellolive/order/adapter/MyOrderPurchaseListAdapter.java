/*
 * Shows the list of purchase orders. Each row shows the order number with its status, the creation
 * date, a pay button that is visible only for unpaid orders, and a nested list of the order's
 * goods drawn by MyOrderPurchaseListProductAdapter. Each holder creates its nested adapter at
 * construction over its own slist, and every bind refills that list. Row and pay clicks come back
 * through this adapter via position tags. Product clicks are rewired on each bind to report both
 * the order position and the product index through shop.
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
import com.android.hellolive.my.bean.OrderPurchaseBean;
import com.android.hellolive.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MyOrderPurchaseListAdapter extends RecyclerView.Adapter<MyOrderPurchaseListAdapter.MyViewHolder>
        implements View.OnClickListener{
    Context context;
    /**
     * Orders, held by reference; getItemCount reads the list's size on each call.
     */
    List<OrderPurchaseBean.ResultBean> list;
    private LayoutInflater mInflater;

    public MyOrderPurchaseListAdapter(Context context, List<OrderPurchaseBean.ResultBean> list) {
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
        View view = mInflater.inflate(R.layout.adapter_orderpurchase_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        viewHolder.itemView.setOnClickListener(this);
        // The pay button gets the same listener as the row, and onClick tells the two apart by
        // view id.
        viewHolder.tv_pay.setOnClickListener(this);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
        OrderPurchaseBean.ResultBean resultBean = list.get(position);
        if (resultBean != null) {
            // The order number and status follow a fixed label, joined by a hyphen. The date
            // follows its own label with no separator.
            viewHolder.tv_order_num.setText("采购单："+  resultBean.getMerger_sn() + "-" +resultBean.getOrders_status_show());
            viewHolder.tv_time.setText("采购日期" + resultBean.getCreate_time());
            // equals is called on the status value, so the status must not be null. Only the exact
            // string "unpaid" shows the pay button; any other status hides it with GONE, so it
            // takes no space.
            if (resultBean.getOrders_status().equals("unpaid")) {
                viewHolder.tv_pay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_pay.setVisibility(View.GONE);
            }
            if (resultBean.getGoods_list() != null&&resultBean.getGoods_list().size()>0) {
                viewHolder.slist.clear();
                viewHolder.slist.addAll(resultBean.getGoods_list());
                // The layout manager and animator are replaced on every bind. setAdapter then
                // reattaches the nested adapter, which makes it rebuild its rows from slist after
                // the addAll above.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                viewHolder.recyclerView.setLayoutManager(layoutManager);
                viewHolder.recyclerView.setItemAnimator(new DefaultItemAnimator());
                // Holders are rebound on scroll; add the divider only once
                if (viewHolder.recyclerView.getItemDecorationCount() == 0) {
                    viewHolder.recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 10, context.getResources().getColor(R.color.white)));
                }
                viewHolder.recyclerView.setAdapter(viewHolder.myOrderPurchaseListProductAdapter);
            } else {
                // Missing or empty goods clear the list left from the previous order and notify
                // the nested adapter, so its rows disappear.
                viewHolder.slist.clear();
                viewHolder.myOrderPurchaseListProductAdapter.notifyDataSetChanged();
            }
        }
        // A new callback is installed on each bind so it captures this bind's position. For
        // example, tapping the product at index 2 in order row 5 calls shop(v, 5, 2). Because this
        // callback calls onClick.shop directly, setOnClick must have been called before any
        // product is tapped.
        viewHolder.myOrderPurchaseListProductAdapter.setOnClick(new MyOrderPurchaseListProductAdapter.OnClick() {
            @Override
            public void onClick(View v, int index) {
                onClick.shop(v,position,index);
            }
        });
        // Tags give onClick the current position for both the pay button and the row.
        viewHolder.tv_pay.setTag(position);
        viewHolder.itemView.setTag(position);

    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_order_num;
        private RecyclerView recyclerView;
        private TextView tv_time;
        private TextView tv_pay;
        /**
         * Each holder owns its goods list and its product adapter. The adapter is built in a field
         * initializer that reads context from the enclosing adapter, and the enclosing constructor
         * has set that before any holder exists.
         */
        ArrayList<OrderPurchaseBean.ResultBean.GoodsListBean> slist = new ArrayList<>();
        MyOrderPurchaseListProductAdapter myOrderPurchaseListProductAdapter = new MyOrderPurchaseListProductAdapter(context, slist);
        public MyViewHolder(View view) {
            super(view);
            tv_order_num = view.findViewById(R.id.tv_order_num);
            recyclerView = view.findViewById(R.id.recyclerview);
            tv_time = view.findViewById(R.id.tv_time);
            tv_pay = view.findViewById(R.id.tv_pay);
        }
    }
    public interface OnClick{
        public void pay(View v, int index);
        public void shop(View v, int index,int position);
        public void onClick(View v, int index);
    }
    public OnClick onClick;
    @Override
    public void onClick(View v) {
        if (onClick != null) {
            switch (v.getId()) {
                // tv_pay clicks go to pay; the row and any other view go to onClick.
                case R.id.tv_pay:
                    onClick.pay(v, (Integer) v.getTag());
                    break;
                default:
                    onClick.onClick(v, (Integer) v.getTag());
                    break;
            }
        }
    }
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

}
