/*
 * Renders the user's saved addresses as cards. Each card shows a name, a phone number, a full
 * address built from province, city, county and street, and a default marker. The card whose bean
 * has ischeck set gets a highlighted look. Row taps reach the OnClick set through setOnClick as
 * the position stored in the row's tag, and the caller decides which bean has ischeck set.
 */
package com.android.hellolive.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.my.bean.MyAddresListBean;

import java.util.List;

public class MyAddresListAdapter extends RecyclerView.Adapter<MyAddresListAdapter.MyViewHolder> implements View.OnClickListener{
    Context context;
    List<MyAddresListBean.ResultBean> list;
    private LayoutInflater mInflater;

    public MyAddresListAdapter(Context context, List<MyAddresListBean.ResultBean> lists ) {
        this.context=context;
        this.list = lists;
        mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.adapter_addreslist_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        MyAddresListBean.ResultBean bean = list.get(i);
        if (bean != null) {
            // Each text is set only when its value is not null.
            if (bean.getReal_name() != null) {
                holder.tv_name.setText(bean.getReal_name());
            }
            if (bean.getTelphone() != null) {
                holder.tv_phone.setText(bean.getTelphone());
            }
            if (bean.getProvinceid_name() != null) {
                // The four parts are joined with no separator, so "A", "B", "C" and "D" give
                // "ABCD".
                holder.tv_addres.setText(bean.getProvinceid_name()+bean.getCity_name()+bean.getCounty_name()+bean.getAddress());
            }
            // "1" shows the marker and any other non-null value, such as "0", hides it; a null
            // value leaves the marker's visibility unchanged.
            if (bean.getIs_default() != null) {
                if (bean.getIs_default().equals("1")){
                    holder.imageView.setVisibility(View.VISIBLE);
                }else {
                    holder.imageView.setVisibility(View.GONE);
                }
            }
            // Both branches set the background and all three text colors, so a recycled card never
            // keeps the selected look of another address.
            if (bean.ischeck){
                holder.relativeLayout.setBackgroundResource(R.color.colorText);
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_phone.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_addres.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                holder.relativeLayout.setBackgroundResource(R.color.white);
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.black));
                holder.tv_phone.setTextColor(context.getResources().getColor(R.color.black));
                holder.tv_addres.setTextColor(context.getResources().getColor(R.color.black));
            }
        }

        holder.itemView.setTag(i);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * These initializers run after super(itemView) returns, so itemView is set when they
         * execute.
         */
        private TextView tv_name = itemView.findViewById(R.id.tv_name);
        private TextView tv_phone = itemView.findViewById(R.id.tv_phone);
        private TextView tv_addres = itemView.findViewById(R.id.tv_addres);
        private ImageView imageView = itemView.findViewById(R.id.image);
        private RelativeLayout relativeLayout = itemView.findViewById(R.id.re);
        public MyViewHolder(@NonNull View itemView ) {
            super(itemView);
        }

    }

    public interface OnClick {
        void onClick(View view, int postion);
    }

    @Override
    public void onClick(View view) {
        // When no OnClick is set, taps are dropped.
        if (onClick != null) {
                onClick.onClick(view,  (Integer) view.getTag());

        }
    }
    public OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }


}
