/*
 * Shows a list of shipment orders: each row has the order number, creation time, receiver, phone,
 * address and a nested vertical list of that order's products, drawn by
 * MyOrderShipListItemAdapter. The hosting MyOrderShipActivity supplies the data list and a status
 * value, and a status of 1 shows the pay button on every row. Taps on the row, the pay button and
 * the copy button all come to this adapter. It reads the row position from the tapped view's tag
 * and passes it to the one OnClick listener. Product taps inside the nested list are passed on as
 * shop, with both the row and the product position.
 */
package com.android.hellolive.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.order.activity.MyOrderShipActivity;
import com.android.hellolive.order.bean.MyOrderShipBean;
import com.android.hellolive.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is held as context because onBindViewHolder reads its status and resources. The
 * list is stored as given, so changes the caller makes show only after a notify call.
 */
public class MyOrderShipListAdapter extends RecyclerView.Adapter<MyOrderShipListAdapter.MyViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;
    MyOrderShipActivity context;
    List<MyOrderShipBean.ResultBean.DataBean> list;

    public MyOrderShipListAdapter(MyOrderShipActivity context, List<MyOrderShipBean.ResultBean.DataBean> list) {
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
        // Inflating with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it, because RecyclerView attaches the view itself.
        View view = mInflater.inflate(R.layout.adapter_ordership_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        // The adapter is the single listener for the row, pay and copy views, so onClick tells
        // them apart by view id and takes the row position from the tag set during binding.
        holder.itemView.setOnClickListener(this);
        holder.tv_pay.setOnClickListener(this);
        holder.tv_copy.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        MyOrderShipBean.ResultBean.DataBean data = list.get(position);
        if (data != null) {
            if (data.getOutNO() != null) {
                holder.tv_order_num.setText("发货单：" + data.getOutNO());
            }
            if (data.getCreateTime() != null) {
                holder.tv_time.setText("创建时间" + data.getCreateTime());
            }
            if (data.getReceiver() != null) {
                holder.tv_name.setText(data.getReceiver());
            }
            if (data.getPhone() != null) {
                holder.tv_phone.setText(data.getPhone());
            }
            if (data.getAddress() != null) {
                holder.tv_addres.setText(data.getAddress());
            }
            // Pay visibility follows the activity's status, not the row: with status 1 every row
            // shows the button and tags it with its position, and with any other value every row
            // hides it.
            if (context.getStatus()==1){
                holder.tv_pay.setVisibility(View.VISIBLE);
                holder.tv_pay.setTag(position);
            }else {
                holder.tv_pay.setVisibility(View.GONE);
            }

            if (data.getProducts() != null) {
                if (data.getProducts().size()>0){
                    // slist is the same list object the holder's inner adapter was built with, so
                    // replacing its contents here changes what that adapter shows.
                    holder.slist.clear();
                    holder.slist.addAll(data.getProducts());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    holder.recyclerView.setLayoutManager(layoutManager);
                    holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // recycled holders already carry the divider
                    if (holder.recyclerView.getItemDecorationCount() == 0) {
                        holder.recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 10, context.getResources().getColor(R.color.white)));
                    }
                    // Setting the adapter again on each bind makes the inner list lay itself out
                    // anew from slist, which is why this branch makes no notify call.
                    holder.recyclerView.setAdapter(holder.myOrderShipListItemAdapter);
                }
            }
            // A row without products still clears slist and notifies the inner adapter, so a
            // recycled holder does not keep showing the previous row's products.
            if (data.getProducts() == null || data.getProducts().size() == 0) {
                holder.slist.clear();
                holder.myOrderShipListItemAdapter.notifyDataSetChanged();
            }
        }
        // The listener is replaced on every bind so that it captures this row's position. For
        // example, a tap on the second product of row 3 reports shop(view, 3, 1).
        holder.myOrderShipListItemAdapter.setOnClick(
                new MyOrderShipListItemAdapter.OnClick() {
                    @Override
                    public void onClick(View view, int pos) {
                        onClick.shop(view,position,pos);
                    }
                }
        );
        // Tags are reset on every bind so that a recycled holder reports its current position, not
        // the one it was first bound at.
        holder.tv_copy.setTag(position);
        holder.itemView.setTag(position);
    }


    @Override
    public void onClick(View view) {
        // Clicks are dropped until setOnClick has been called.
        if (onClick != null) {
            switch (view.getId()) {
                case R.id.tv_pay:
                    onClick.pay(view, (int) view.getTag());
                    break;
                case R.id.tv_copy:
                    onClick.copy(view, (int) view.getTag());
                    break;
                // Any other click comes from itemView, whose id matches neither button, and is
                // reported as a row click.
                default:
                    onClick.onClick(view, (int) view.getTag());
                    break;
            }
        }
    }

    /**
     * Each holder owns its own product list and inner adapter. Both are created once with the
     * holder and reused on every rebind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_order_num;//发货单
        private RecyclerView recyclerView;
        private TextView tv_time;
        private TextView tv_pay;
        private TextView tv_name;
        private TextView tv_phone;
        private TextView tv_addres;
        private TextView tv_copy;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_order_num = itemView.findViewById(R.id.tv_order_num);
            recyclerView = itemView.findViewById(R.id.recyclerview);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_pay = itemView.findViewById(R.id.tv_pay);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_addres = itemView.findViewById(R.id.tv_addres);
            tv_copy = itemView.findViewById(R.id.tv_copy);
        }
        ArrayList<MyOrderShipBean.ResultBean.DataBean.ProductsBean> slist=new ArrayList<>();
        MyOrderShipListItemAdapter  myOrderShipListItemAdapter =new MyOrderShipListItemAdapter(context,slist);

    }

    /**
     * Callbacks for a row tap, a product tap inside a row (row position, then product position),
     * the pay button and the copy button. Each row position is the value stored in the tapped
     * view's tag.
     */
    public interface OnClick {
        void onClick(View view, int pos);

        void shop(View view, int pos,int item);

        void pay(View view, int pos);

        void copy(View view, int pos);
    }

    public MyOrderShipListAdapter.OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }


}
