/*
 * Shows payment options, each with a title, a rounded image and a check marker, and passes row
 * taps to one listener. The marker follows each entry's ischeck flag. To change the selection, the
 * caller updates the flags in the shared list and notifies the adapter. A row's tag holds its
 * bound position, and onClick forwards that position to the listener.
 */
package com.android.hellolive.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.Home.bean.PayListBean;
import com.android.hellolive.R;
import com.android.hellolive.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PayListAdapter extends RecyclerView.Adapter<PayListAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * The caller's list, held by reference. Changes to it appear only after the adapter is
     * notified.
     */
    ArrayList<PayListBean.ResultBean.PaymentListBean> list;
    Context context;
    private LayoutInflater mInflater;
    /**
     * May stay null, and taps are then ignored.
     */
    public PayListAdapter.OnClick onClick;

    public interface OnClick {
        void onClick(View view, int position);
    }

    public PayListAdapter(Context context, ArrayList<PayListBean.ResultBean.PaymentListBean> list) {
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

        viewHolder = new MyViewHolder(mInflater.inflate(R.layout.adapter_paylist_itemm, parent, false));
        // One listener serves every row. The tapped row is found through its tag.
        viewHolder.itemView.setOnClickListener(this);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PayListBean.ResultBean.PaymentListBean resultBean = list.get(position);
        if (resultBean != null) {
            // A null title leaves the text the row already had.
            if (resultBean.getTitle() != null) {
                holder.tv_name.setText(resultBean.getTitle());
            }
            // Only a null URL skips the load. The app logo shows while loading and again if the
            // load fails.
            if (resultBean.getImg_url() != null) {
                Glide.with(context)
                        .load(resultBean.getImg_url())
                        .placeholder(R.mipmap.app_logo)
                        .error(R.mipmap.app_logo)
                        .transform(new GlideRoundTransform(context.getApplicationContext(), 5))
                        .dontAnimate()
                        .into(holder.imageView);
            }
            // ischeck is read as a field. True shows the marker, and false sets it to GONE so it
            // takes no space.
            if (resultBean.ischeck){
                holder.checkBox.setVisibility(View.VISIBLE);
            }else {
                holder.checkBox.setVisibility(View.GONE);
            }
        }

        // Written on every bind, so onClick can always unbox the tag.
        holder.itemView.setTag(position);

    }


    @Override
    public void onClick(View v) {
        if (onClick != null) {
            onClick.onClick(v, (int) v.getTag());
        }
    }

    public void setOnClick(PayListAdapter.OnClick onClick) {
        this.onClick = onClick;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * checkBox is an ImageView. The adapter changes only its visibility.
         */
        ImageView imageView,checkBox;
        TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image);
            tv_name = itemView.findViewById(R.id.tv_name);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

}
