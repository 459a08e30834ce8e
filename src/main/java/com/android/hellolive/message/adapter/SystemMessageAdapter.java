/*
 * Adapter that shows push message rows. Each row's name text comes from the "title" key of the
 * JSON extra, and the message and time come from the content and createtime values. Every row
 * shares one click listener, the adapter itself. It reads the position stored in the row's tag and
 * forwards it to the optional OnClick callback. The list is held by reference, so the owner
 * changes it and then calls notifyDataSetChanged.
 */
package com.android.hellolive.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.message.bean.PushMessageListBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.MyViewHolder> implements View.OnClickListener{
    Context context;
    List<PushMessageListBean.ResultBean> list;
    private LayoutInflater mInflater;
    public SystemMessageAdapter(Context context,List<PushMessageListBean.ResultBean> list){
        this.context = context;
        // Stored as given, not copied.
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_pushlist_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // All rows share this adapter as listener; the row is told apart by its tag, set in
        // onBindViewHolder.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PushMessageListBean.ResultBean resultBean = list.get(position);
        if(resultBean != null){
            // When extra is empty, or the JSON fails to parse (the stack trace is printed),
            // tv_name is not set for this row.
            if(!TextUtils.isEmpty(resultBean.getExtra())){
                try {
                    JSONObject json = new JSONObject(resultBean.getExtra());
                    // optString yields an empty string when "title" is absent.
                    holder.tv_name.setText(json.optString("title"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Empty content leaves tv_message untouched.
            if(!TextUtils.isEmpty(resultBean.getContent())){
                holder.tv_message.setText(resultBean.getContent());
            }
            // Unlike the other two fields, the time is always set, even when null.
            holder.tv_time.setText(resultBean.getCreatetime());
        }
        // The Integer tag is what onClick unboxes as the row position.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // Without a registered callback, clicks are ignored.
        if(onClick != null){
            onClick.onClick(v,(int)v.getTag());
        }
    }

    /**
     * Public, so it can be assigned directly as well as through setOnClick.
     */
    public  OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick{
        void onClick(View view,int position);
    }

    /**
     * Caches the three text views found once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        TextView tv_message;
        TextView tv_time;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_message = itemView.findViewById(R.id.tv_message);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
