/*
 * Shows each GetTypeNumBean.ResultBean as a name and a count. The count is red for the code
 * "stock_pending" and black for any other code. Taps reach the OnClick set through setOnClick as
 * the position stored in the row's tag.
 */
package com.android.hellolive.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.my.bean.GetTypeNumBean;

import java.util.List;

public class GetTypeNumAdapter extends RecyclerView.Adapter<GetTypeNumAdapter.MyViewHolder> implements View.OnClickListener{
    Context context;
    List<GetTypeNumBean.ResultBean> list;
    private LayoutInflater mInflater;

    public GetTypeNumAdapter(Context context, List<GetTypeNumBean.ResultBean> lists ) {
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
        View view = mInflater.inflate(R.layout.adapter_gettype_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        GetTypeNumBean.ResultBean bean = list.get(i);
        // A null bean leaves the row's views unchanged; only the position tag is updated.
        if (bean != null) {
            if (bean.getTypeName() != null) {
                holder.tv_name.setText(bean.getTypeName());
            }

            // The count is turned into a string by concatenation before it is passed to setText.
            holder.tv_num.setText("" + bean.getCount());
            // Both branches set a color, so a recycled row that was red turns black again when it
            // is bound to another code.
            if (bean.getCode().equals("stock_pending")){
                holder.tv_num.setTextColor(context.getResources().getColor(R.color.red));
            }else {
                holder.tv_num.setTextColor(context.getResources().getColor(R.color.black));
            }

        }

        holder.itemView.setTag(i);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * These initializers run after super(itemView) returns, so itemView is already set when
         * the lookups happen.
         */
        private TextView tv_name = itemView.findViewById(R.id.tv_name);
        private TextView tv_num=itemView.findViewById(R.id.tv_num);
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
