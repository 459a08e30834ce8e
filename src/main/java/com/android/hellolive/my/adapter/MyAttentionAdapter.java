/*
 * Lists followed stores with a logo, a name, and product and fan counts. Each row has two tap
 * targets: the whole row and the image view. Both are handled by the adapter's onClick, which
 * tells them apart by view id and forwards the stored position to either onClick or gz of the
 * OnClick set through setOnClick.
 */
package com.android.hellolive.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.find.bean.GetStoreListBean;
import com.android.hellolive.utils.GlideRoundTransform;
import com.android.hellolive.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MyAttentionAdapter extends RecyclerView.Adapter<MyAttentionAdapter.MyViewHolder> implements View.OnClickListener {
    Context context;
    ArrayList<GetStoreListBean.ResultBean> list;
    private LayoutInflater mInflater;

    public MyAttentionAdapter(Context context, ArrayList<GetStoreListBean.ResultBean> lists) {
        this.context = context;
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
        View view = mInflater.inflate(R.layout.adapter_attention_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        viewHolder.itemView.setOnClickListener(this);
        // Both views get the adapter as their listener, and both carry the position tag, so
        // onClick can read the position from either one.
        viewHolder.image.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        GetStoreListBean.ResultBean bean = list.get(i);
        if (bean != null) {
            // Glide shows app_logo while the logo loads and again if loading fails, and it rounds
            // the corners with a radius argument of 5.
            Glide.with(context).load(bean.getStore_logo())
                    .placeholder(R.mipmap.app_logo)//图片加载出来前，显示的图片
                    .error(R.mipmap.app_logo) //图片加载失败后，显示的图片
                    .transform(new GlideRoundTransform(context.getApplicationContext(), 5))//圆角
                    .dontAnimate()//避免闪烁
                    .into(holder.im_tx);//显示图片的ImageView
            if (!TextUtils.isEmpty(bean.getStore_name())) {
                holder.tv_name.setText(bean.getStore_name());
            }
            if (bean.getProduct_num() != null) {
                // For 12 products and 30 fans the line reads "商品：12  粉丝：30".
                holder.tv_me.setText("商品：" + bean.getProduct_num() + "  粉丝：" + bean.getFans_num());
            }
        }

        holder.itemView.setTag(i);
        // The image needs its own tag, because a tap on it reaches onClick with the image view
        // rather than the row.
        holder.image.setTag(i);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView im_tx;
        TextView tv_name;
        TextView tv_me;
        ImageView image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            im_tx = itemView.findViewById(R.id.image_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_me = itemView.findViewById(R.id.tv_me);
            image = itemView.findViewById(R.id.image);
        }

    }

    public interface OnClick {
        void onClick(View view, int postion);

        void gz(View view, int postion);
    }

    @Override
    public void onClick(View view) {
        if (onClick != null) {
            // A tap on the view with id image goes to gz; a tap anywhere else in the row goes to
            // onClick with the same position.
            if (view.getId() != R.id.image) {
                onClick.onClick(view, (Integer) view.getTag());
            } else {
                onClick.gz(view, (Integer) view.getTag());
            }

        }
    }

    public OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }
}
