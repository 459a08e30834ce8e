/*
 * Lists product attributes. Each row shows the attribute's name above a horizontal inner list of
 * its values, and both row taps and value taps are reported. Each view holder owns an inner
 * ProductDialogItemAdapter and its backing list. A bind refills that list, then either creates the
 * inner adapter on first use or notifies the existing one. A value tap goes to OnClick.sx with the
 * attribute position, the value position and the inner adapter, so the caller can change the
 * selection flags and refresh just that inner list.
 */
package com.android.hellolive.Home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.Home.bean.ProductBean;
import com.android.hellolive.R;

import java.util.ArrayList;
import java.util.List;

public class ProductDialogAdapter extends RecyclerView.Adapter<ProductDialogAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * The caller's attributes, held by reference.
     */
    List<ProductBean.ResultBean.AttrInfoBean.AttrsBean> list;
    Context context;
    private LayoutInflater mInflater;
    public ProductDialogAdapter.OnClick onClick;


    public interface OnClick {
        void onClick(View view, int position);
        /**
         * Gets the attribute's position, the position of the tapped value inside it, and the inner
         * adapter that shows those values.
         */
        void sx(View view,int position,int sxpos,ProductDialogItemAdapter productDialogItemAdapter);
    }

    public ProductDialogAdapter(Context context, List<ProductBean.ResultBean.AttrInfoBean.AttrsBean> list) {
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

        viewHolder = new MyViewHolder(mInflater.inflate(R.layout.adapter_pproductdialog_item, parent, false));
        viewHolder.itemView.setOnClickListener(this);

        return viewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_product_name;
        ProductDialogItemAdapter productDialogItemAdapter;
        RecyclerView recyclerview;
        /**
         * The backing list of the inner adapter. The holder keeps this same object for its whole
         * life.
         */
        ArrayList<ProductBean.ResultBean.AttrInfoBean.AttrsBean.ItemsBean> slist;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            slist = new ArrayList<>();

        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ProductBean.ResultBean.AttrInfoBean.AttrsBean bean = list.get(position);
        if (bean != null) {
            holder.tv_product_name.setText(bean.getVal());
            // A null item list and an empty one both take the branch below.
            if (bean.getItems() != null && bean.getItems().size() > 0){
                Log.d("ASd_se", "5555555555");
                // Cleared and refilled in place rather than replaced. The inner adapter made on an
                // earlier bind then still sees the current items once notified below.
                holder.slist.clear();
                holder.slist.addAll(bean.getItems());
                Log.d("ASd_se", holder.slist.size() + "sdds");

                // The inner adapter and its layout manager are created once per holder. Later
                // binds of the same holder only notify.
                if (holder.productDialogItemAdapter == null){
                    Log.d("ASd_se", "66666666666");
                    holder.productDialogItemAdapter = new ProductDialogItemAdapter(context,holder.slist);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    // Values are laid out left to right in a single row.
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.recyclerview.setLayoutManager(linearLayoutManager);
                    holder.recyclerview.setAdapter(holder.productDialogItemAdapter);
                } else {
                    holder.productDialogItemAdapter.notifyDataSetChanged();
                }

            } else if (holder.productDialogItemAdapter != null) {
                // An attribute with no values empties a holder that earlier showed another
                // attribute's values.
                holder.slist.clear();
                holder.productDialogItemAdapter.notifyDataSetChanged();
            }

        }

        // The item adapter only exists once an attribute with items has been bound
        if (holder.productDialogItemAdapter != null) {
            // The listener is replaced on every bind, so it carries the position of the attribute
            // now bound. For example, if a holder is rebound from attribute 0 to attribute 2,
            // tapping value 1 calls sx(view, 2, 1, adapter).
            holder.productDialogItemAdapter.setOnClick(new ProductDialogItemAdapter.OnClick() {
                @Override
                public void onClick(View view, int itemPosition) {
                    // setOnClick must have been called before any value is tapped, because onClick
                    // is used here without a null check.
                    onClick.sx(view,position,itemPosition,holder.productDialogItemAdapter);
                }
            });
        }

        // Stores the position that onClick unboxes for a tap on the row itself.
        holder.itemView.setTag(position);

    }


    @Override
    public void onClick(View v) {
        if (onClick != null) {
            // The tag is the Integer position written during binding.
            onClick.onClick(v, (int) v.getTag());
        }
    }

    public void setOnClick(ProductDialogAdapter.OnClick onClick) {
        this.onClick = onClick;
    }
}
