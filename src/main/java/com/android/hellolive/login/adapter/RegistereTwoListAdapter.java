/*
 * Shows each platform as a row with its name, logo and checkbox, and writes the box's state
 * straight into the bean's ischeck flag. Because the list is the caller's own instance, the caller
 * can read the selections from its list without asking the adapter. Row clicks reach this adapter
 * as listener, which reads the position from the view tag and forwards it to an optional OnClick
 * callback.
 */
package com.android.hellolive.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.login.bean.GetPlatformListBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class RegistereTwoListAdapter extends RecyclerView.Adapter<RegistereTwoListAdapter.MyViewHolder> implements View.OnClickListener {
    List<GetPlatformListBean.ResultBean> list;
    Context context;
    private LayoutInflater mInflater;
    public RegistereTwoListAdapter.OnClick onClick;


    /**
     * The list is stored as given, not copied, so ischeck changes land on the caller's beans.
     */
    public RegistereTwoListAdapter(Context context, List<GetPlatformListBean.ResultBean> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RegistereTwoListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_registeretwo, parent, false);
        RegistereTwoListAdapter.MyViewHolder holder = new RegistereTwoListAdapter.MyViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RegistereTwoListAdapter.MyViewHolder holder, int position) {
        final GetPlatformListBean.ResultBean bean = list.get(position);
        if (bean != null) {
            // Only null is blanked; an empty name is set as it is, unlike the logo check below.
            if (bean.getPlatform_name() != null) {
                holder.tv_name.setText(bean.getPlatform_name());
            } else {
                holder.tv_name.setText("");
            }

            if (bean.getLogo() != null && !bean.getLogo().equals("")) {
                holder.imageView.setVisibility(View.VISIBLE);
                // dontAnimate makes Glide show the image without its fade-in, which keeps recycled
                // rows from flickering.
                Glide.with(context).load(bean.getLogo()).placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo).dontAnimate().into(holder.imageView);
            } else {
                holder.imageView.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind, so a recycled holder writes only to the bean
            // now at this position, captured as final. The box then shows that bean's ischeck.
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        bean.ischeck = true;
                    } else {
                        bean.ischeck = false;
                    }
                }
            });
            // This runs after the new listener is set, so it fires only into this bean and with
            // that bean's own value, leaving ischeck unchanged. Run before, it would fire the old
            // listener and overwrite the flag of the bean this holder showed last.
            holder.checkbox.setChecked(bean.ischeck);


        }

        // The row's adapter position at bind time, read back in onClick; it goes stale if rows
        // move without being rebound.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        if (onClick != null) {
            // Unboxing is safe here because every bind sets an Integer tag before a row can be
            // clicked.
            onClick.onClick(view, (Integer) view.getTag());
        }
    }

    public void setOnClick(RegistereTwoListAdapter.OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onClick(View v, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView imageView;
        CheckBox checkbox;

        public MyViewHolder(View view) {
            super(view);
            // The name TextView uses the tv_title id in this row layout.
            tv_name = view.findViewById(R.id.tv_title);
            imageView = view.findViewById(R.id.image);
            checkbox = view.findViewById(R.id.checkbox);
        }
    }


}
