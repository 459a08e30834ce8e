/*
 * Turns product entries from a list owned by the caller into RecyclerView rows and passes row taps
 * to one listener. The adapter keeps a reference to the caller's list, so the caller changes that
 * list and then notifies the adapter. onCreateViewHolder makes the adapter the click listener of
 * each new row. onBindViewHolder fills the row and stores its position in the row's tag. onClick
 * reads that tag back and forwards it with the view. Taps that come before setOnClick is called do
 * nothing.
 */
package com.android.hellolive.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.Home.bean.HomeListBean;
import com.android.hellolive.R;
import com.android.hellolive.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * The caller's own list object, read directly by getItemCount and onBindViewHolder, so it must
     * not be null.
     */
    ArrayList<HomeListBean.ResultBean> list;
    Context context;
    private LayoutInflater mInflater;
    /**
     * Gets row taps. It may stay null, and taps are then ignored.
     */
    public OnClick onClick;

    /**
     * Reports a tapped row. The position is the one the row held when it was last bound.
     */
    public interface OnClick {
        void onClick(View view, int position);
    }

    public HomeListAdapter(Context context, ArrayList<HomeListBean.ResultBean> list) {
        this.context = context;
        this.list = list;
        // Built once from the constructor's context and reused for every new row.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = null;

        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the item layout's layout params apply.
        viewHolder = new MyViewHolder(mInflater.inflate(R.layout.adapter_home_item, parent, false));
        // All rows share one listener. A row is told apart later by the tag set during binding.
        viewHolder.itemView.setOnClickListener(this);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HomeListBean.ResultBean resultBean = list.get(position);
        if (resultBean != null) {

            // Null or empty text hides the commission label. For example, "12.5" is shown as
            // "佣金:12.5".
            if (resultBean.getRebatePriceStr() != null && !resultBean.getRebatePriceStr().equals("")) {
                holder.tv_yj.setVisibility(View.VISIBLE);
                holder.tv_yj.setText("佣金:" + resultBean.getRebatePriceStr());
            } else {
                holder.tv_yj.setVisibility(View.GONE);
            }

            // Only a non-empty URL is loaded. The logo shows while loading, again if the load
            // fails, and in place of a missing URL.
            if (resultBean.getImgUrl() != null && !resultBean.getImgUrl().equals("")) {
                Glide.with(context)
                        .load(resultBean.getImgUrl())
                        .placeholder(R.mipmap.app_logo)
                        .error(R.mipmap.app_logo)
                        .transform(new GlideRoundTransform(context.getApplicationContext(), 5))
                        .dontAnimate()
                        .into(holder.imageView);
            } else {
                // Clearing cancels any load still pending on a recycled row, so a late image from
                // an earlier item cannot replace the logo.
                Glide.with(context).clear(holder.imageView);
                holder.imageView.setImageResource(R.mipmap.app_logo);
            }
            // Any non-zero isHot value shows the hot badge.
            if (resultBean.getIsHot() == 0) {
                holder.tv_rm.setVisibility(View.GONE);
            } else {
                holder.tv_rm.setVisibility(View.VISIBLE);
            }
            // Adding "" turns the number into its decimal text, so 37 becomes "37".
            holder.tv_ck_num.setText(resultBean.getViewCount() + "");
            holder.tv_xz_num.setText(resultBean.getDownCount() + "");

            // A null name resets the text, so a recycled row does not keep the previous item's
            // name.
            if (resultBean.getName() != null) {
                holder.tv_name.setText(resultBean.getName());
            } else {
                holder.tv_name.setText("");
            }
            // Uses the same downCount as tv_xz_num above. A count of 37 gives "已出售37件".
            holder.tv_cs_num.setText("已出售" + resultBean.getDownCount() + "件");
            holder.tv_money.setText("￥" + resultBean.getSalePrice());

        }

        // Set on every bind, even for a null entry, so onClick always finds an Integer tag on a
        // bound row.
        holder.itemView.setTag(position);

    }


    @Override
    public void onClick(View v) {
        if (onClick != null) {
            // The cast unboxes the Integer position that onBindViewHolder stored.
            onClick.onClick(v, (int) v.getTag());
        }
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Looks up the row's child views once, when the row is created, so binding does not repeat
     * findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        RelativeLayout relativeLayout;
        TextView tv_name, tv_yj, tv_rm, tv_ck_num, tv_xz_num, tv_cs_num, tv_money;


        public MyViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_yj = itemView.findViewById(R.id.tv_yj);
            tv_rm = itemView.findViewById(R.id.tv_rm);
            tv_ck_num = itemView.findViewById(R.id.tv_ck_num);
            tv_xz_num = itemView.findViewById(R.id.tv_xz_num);
            tv_cs_num = itemView.findViewById(R.id.tv_cs_num);
            tv_money = itemView.findViewById(R.id.tv_money);

            relativeLayout = itemView.findViewById(R.id.re);


        }
    }

}
