/*
 * Shows a list of shops, each row with a logo, name, time, a count, a follow button and a nested
 * vertical list of that shop's products. Row and follow-button clicks go through this adapter's
 * own onClick, which reads the position tag and forwards to the OnClick callback. Product clicks
 * from the inner FindListShopProductAdapter are relayed up as shop(view, shopPos, productPos).
 * Each holder owns a product list and its inner adapter. The adapter is built on the first bind
 * that has products, and later binds refill that same list.
 */
package com.android.hellolive.find.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.find.bean.GetStoreListBean;
import com.android.hellolive.utils.Commons;
import com.android.hellolive.utils.GlideRoundTransform;
import com.android.hellolive.utils.RecycleViewDivider;
import com.android.hellolive.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener itself so one listener instance serves every row and follow
 * button, telling them apart by view id.
 */
public class FindListShopAdapter extends RecyclerView.Adapter<FindListShopAdapter.MyViewHolder> implements View.OnClickListener {
    Context context;
    ArrayList<GetStoreListBean.ResultBean> list;
    private LayoutInflater mInflater;

    /**
     * The list is kept by reference, not copied, so getItemCount and onBindViewHolder read the
     * caller's current contents; the caller must notify after changing it.
     */
    public FindListShopAdapter(Context context, ArrayList<GetStoreListBean.ResultBean> list) {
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
        View view = mInflater.inflate(R.layout.adapter_find_listshop_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        //监听点击事件
        viewHolder.itemView.setOnClickListener(this);
        // Listeners are attached once per holder here, not on each bind; the position they report
        // comes from the tag that onBindViewHolder rewrites.
        viewHolder.tv_shop_gz.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GetStoreListBean.ResultBean resultBean = list.get(position);
        if (resultBean != null) {
            // The logo uses app_logo as placeholder and error image, a rounded-corner transform
            // with 5 as its argument, and no load animation.
            Glide.with(context)
                    .load(resultBean.getStore_logo())
                    .placeholder(R.mipmap.app_logo)
                    .error(R.mipmap.app_logo)
                    .transform(new GlideRoundTransform(context.getApplicationContext(), 5))
                    .dontAnimate()
                    .into(holder.im_tx);
            // When the name is empty, the view is emptied so a reused row drops the earlier name.
            if (!TextUtils.isEmpty(resultBean.getStore_name())) {
                holder.tv_shop_name.setText(resultBean.getStore_name());
            } else {
                holder.tv_shop_name.setText("");
            }
            // add_time is concatenated with an empty string to turn it into the String that
            // Commons.stampToDatetwo takes.
            holder.tv_shop_time.setText(Commons.stampToDatetwo(resultBean.getAdd_time() + ""));
            // This count is set to 0 on every bind, whatever the bean holds.
            holder.tv_shop_xz.setText("0");
            // is_follow 0 gets the red shape, white text and the first label; any other value, not
            // only 1, gets tv_bai_hui_20_shape, the fb3 colour and the second label.
            if (resultBean.getIs_follow() == 0) {
                holder.tv_shop_gz.setBackgroundResource(R.drawable.tv_red_20_shape);
                holder.tv_shop_gz.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_shop_gz.setText("关注");
            } else {
                holder.tv_shop_gz.setBackgroundResource(R.drawable.tv_bai_hui_20_shape);
                holder.tv_shop_gz.setTextColor(context.getResources().getColor(R.color.fb3));
                holder.tv_shop_gz.setText("已关注");
            }

            // With no products, the holder's product list is emptied so a reused row drops the
            // earlier shop's products.
            if (resultBean.getProducts() != null && resultBean.getProducts().size() > 0) {
                Log.d("ASd_se", "111111111");
                // The same list object that the inner adapter holds is cleared and refilled, so
                // the adapter sees the new products without being rebuilt; a reused one is notified.
                holder.productlist.clear();
                holder.productlist.addAll(resultBean.getProducts());
                Log.d("ASd_se", holder.productlist.size() + "sss");
                if (holder.findListShopProductAdapter == null) {
                    holder.findListShopProductAdapter = new FindListShopProductAdapter(context, holder.productlist);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    // Layout manager, animator and divider are set only in this first-build
                    // branch; adding the divider on every bind would stack one more decoration per
                    // rebind.
                    holder.recyclerView.setLayoutManager(layoutManager);
                    holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // 添加分割线
                    holder.recyclerView.addItemDecoration(new RecycleViewDivider(
                            context, LinearLayoutManager.HORIZONTAL, 10, context.getResources().getColor(R.color.viewbackage)));
                    holder.recyclerView.setAdapter(holder.findListShopProductAdapter);
                    Log.d("ASd_se", "22222");
                } else {
                    holder.findListShopProductAdapter.notifyDataSetChanged();
                }
            } else {
                holder.productlist.clear();
                if (holder.findListShopProductAdapter != null) holder.findListShopProductAdapter.notifyDataSetChanged();
            }


        }

        // The relay is replaced on every bind so its captured position matches the shop now shown;
        // a holder rebound from shop 2 to shop 7 then reports shop(view, 7, productPos). A holder
        // that has never bound a shop with products has no inner adapter and gets no relay.
        if (holder.findListShopProductAdapter != null) {
            holder.findListShopProductAdapter.setOnClick(new FindListShopProductAdapter.OnClick() {
                @Override
                public void onClick(View view, int pos) {
                    onClick.shop(view,position,pos);
                }
            });
        }
        // Positions are stored as tags because the shared onClick has no other way to learn a
        // view's row; they are rewritten each bind since a recycled holder moves to a new
        // position.
        holder.itemView.setTag(position);
        holder.tv_shop_gz.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no callback is set. Any view but the follow button, which here
        // means the row itself, goes to onClick; the follow button goes to gz.
        if (onClick != null) {
            if (v.getId() != R.id.tv_shop_gz) {
                onClick.onClick(v, (int) v.getTag());
            } else {
                onClick.gz(v, (int) v.getTag());
            }
        }
    }

    public OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Host hook: onClick for a shop row, gz for its follow button, and shop for a product inside a
     * shop row, carrying both positions.
     */
    public interface OnClick {
        void onClick(View v, int pos);
        void shop(View v, int pos,int productPos);
        void gz(View v, int pos);

    }

    /**
     * Each holder keeps its product list and inner adapter across recycling, so the inner adapter
     * is built once and reused.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView im_tx;
        TextView tv_shop_name;
        TextView tv_shop_time;
        TextView tv_shop_xz;
        TextView tv_shop_gz;
        RecyclerView recyclerView;
        ArrayList<GetStoreListBean.ResultBean.ProductsBean> productlist;
        FindListShopProductAdapter findListShopProductAdapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            im_tx = itemView.findViewById(R.id.im_tx);
            tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
            tv_shop_time = itemView.findViewById(R.id.tv_shop_time);
            tv_shop_xz = itemView.findViewById(R.id.tv_shop_xz);
            tv_shop_gz = itemView.findViewById(R.id.tv_shop_gz);
            recyclerView = itemView.findViewById(R.id.recyclerview);
            productlist = new ArrayList<>();
        }

    }
}
