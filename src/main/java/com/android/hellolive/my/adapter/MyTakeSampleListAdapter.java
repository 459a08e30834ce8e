/*
 * Lists submitted samples in a RecyclerView, one row per TakeSampleBean.ResultBean with image,
 * name, review status, time and, for failed reviews, a reason. onCreateViewHolder inflates the row
 * and sets this adapter as its click listener. onBindViewHolder maps the numeric status to a label
 * and stores the position as the row tag. onClick reads that tag back and passes it to the OnClick
 * callback. The list is the caller's own, held by reference, so its size drives getItemCount
 * directly.
 */
package com.android.hellolive.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.my.bean.TakeSampleBean;
import com.android.hellolive.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyTakeSampleListAdapter extends RecyclerView.Adapter<MyTakeSampleListAdapter.MyViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;
    Context context;
    List<TakeSampleBean.ResultBean> list;

    public MyTakeSampleListAdapter(Context context, List<TakeSampleBean.ResultBean> list) {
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
    }

    public OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.adapter_takesample_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        // A single listener serves all rows; the tag set in onBindViewHolder tells them apart.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TakeSampleBean.ResultBean bean = list.get(position);
        if (bean != null) {

            // The app logo stands in while loading and on error; dontAnimate skips the fade so
            // recycled rows do not flash the previous image.
            Glide.with(context).load(bean.getImgUrl()).placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo).transform(new GlideRoundTransform(context.getApplicationContext(), 5)).dontAnimate().into(holder.image);
            if (bean.getName() != null) {
                // The name is indented by five full-width spaces placed before it.
                holder.tv_name.setText("　　　　　"+bean.getName());
            }
            // Status 0, 1 and 2 each pick one of three fixed labels; any other value leaves the
            // label text as it was.
            if(bean.getStatus()==0){
                holder.tv_staue.setText("审核中");
            }else if(bean.getStatus()==1){
                holder.tv_staue.setText("审核成功");
            }else if(bean.getStatus()==2){
                holder.tv_staue.setText("审核失败");
            }
            if (bean.getShowTime() != null) {
                holder.tv_time.setText( bean.getShowTime());
            }
            // Only status 2 shows the reason line, e.g. status 2 with a stored message shows it
            // after the label; every other status hides it with GONE, which also clears it from a
            // recycled row that last showed a failure.
            if(bean.getStatus()==2){
                holder.tv_msg.setVisibility(View.VISIBLE);
                holder.tv_msg.setText("失败原因："+bean.getAuditMsg());
            }else{
                holder.tv_msg.setVisibility(View.GONE);
            }
        }
        // The position tag is written on every bind so onClick can always cast it to int.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        if (onClick != null) {
            // The position comes from the tag set at the last bind of this row.
            onClick.onClick(view, (int) view.getTag());
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_staue;
        private TextView tv_msg;
        private TextView tv_time;
        private ImageView image;

        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_staue = view.findViewById(R.id.tv_staue);
            tv_msg = view.findViewById(R.id.tv_msg);
            tv_time = view.findViewById(R.id.tv_time);
            image = view.findViewById(R.id.image);
        }
    }
}
