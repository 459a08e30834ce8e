/*
 * Shows product tags as selectable chips, one per ProductTagBean.ResultBean. Each chip's look
 * comes from the bean's ischehck flag: when set, the chip gets tv_hei_20_shape with white text;
 * when clear, the background is removed and the text is black. Taps report the position through
 * OnClick. The adapter itself never changes ischehck, so the host must update the flags and notify
 * to move the selection.
 */
package com.android.hellolive.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.find.bean.ProductTagBean;

import java.util.ArrayList;

public class FindTypeAdapter extends RecyclerView.Adapter<FindTypeAdapter.MyViewHolder> implements View.OnClickListener {
    Context context;
    ArrayList<ProductTagBean.ResultBean> list;
    private LayoutInflater mInflater;

    /**
     * The list is kept by reference; selection state lives in its beans, not in the adapter.
     */
    public FindTypeAdapter(Context context, ArrayList<ProductTagBean.ResultBean> list) {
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
        View view = mInflater.inflate(R.layout.adapter_findtype_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        //监听点击事件
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ProductTagBean.ResultBean resultBean = list.get(position);
        if (resultBean != null) {
            // When the name is null, the chip is emptied so a reused chip drops the earlier name.
            if(resultBean.getName()!=null)
                holder.tv_name.setText(resultBean.getName());
            else
                holder.tv_name.setText("");
            if(resultBean.ischehck){
                //选中
               holder.tv_name.setBackgroundResource(R.drawable.tv_hei_20_shape);
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            }else{
                //没选中
                holder.tv_name.setBackgroundResource(0);
                // Both background (resource 0 removes it) and text colour are reset because a
                // recycled chip may still carry the selected look.
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
        // The tag carries the position for the shared onClick and is rewritten on each bind for
        // recycled chips.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (onClick != null) {
            onClick.onClick(v, (int) v.getTag());
        }
    }

    public OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Host hook: pos is the adapter position of the tapped chip.
     */
    public interface OnClick {
        void onClick(View v, int pos);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);

        }

    }
}
