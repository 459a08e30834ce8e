/*
 * Renders one shop's products as rows, each with a price, a name and a horizontal strip of images
 * driven by a nested FindListShopProductImageAdapter. The list it holds is the one its parent
 * holder refills, so it shows new products once notified. Row clicks come back through onClick,
 * which reads the position tag and forwards to OnClick. FindListShopAdapter sets that hook to pass
 * product clicks up together with the shop position.
 */
package com.android.hellolive.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.find.bean.GetStoreListBean;

import java.util.ArrayList;

public class FindListShopProductAdapter extends RecyclerView.Adapter<FindListShopProductAdapter.MyViewHolder> implements View.OnClickListener {
    Context context;
    ArrayList<GetStoreListBean.ResultBean.ProductsBean> list;
    private LayoutInflater mInflater;

    public FindListShopProductAdapter(Context context, ArrayList<GetStoreListBean.ResultBean.ProductsBean> list) {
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
        View view = mInflater.inflate(R.layout.adapter_find_listshopproduct_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        //监听点击事件
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GetStoreListBean.ResultBean.ProductsBean productsBean = list.get(position);
        if (productsBean != null) {
            // When the price or name is null, the view is emptied so a reused row drops the earlier text.
            if(productsBean.getShowPrice()!=null)
            holder.tv_product_money.setText(productsBean.getShowPrice());
            else holder.tv_product_money.setText("");
            if(productsBean.getProductName()!=null)
            holder.tv_product_name.setText("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000"+productsBean.getProductName());
            else holder.tv_product_name.setText("");
            if(productsBean.getImages()!=null&&productsBean.getImages().size()>0){
                // The holder's own list is cleared and refilled so the image adapter already
                // holding it sees the new images; a reused one is notified.
                holder.slist.clear();
                holder.slist.addAll(productsBean.getImages());
                // The layout manager is set only when the image adapter is first built; its
                // horizontal orientation makes the images scroll sideways.
                if(holder.findListShopProductImageAdapter==null){
                    holder.findListShopProductImageAdapter=new FindListShopProductImageAdapter(context,holder.slist);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    //设置RecyclerView 布局
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.recyclerview.setLayoutManager(layoutManager);
                    holder.recyclerview.setAdapter(holder.findListShopProductImageAdapter);
                }else{
                    holder.findListShopProductImageAdapter.notifyDataSetChanged();
                }
            }else{
                // No images: a reused row drops the earlier product's images.
                holder.slist.clear();
                if(holder.findListShopProductImageAdapter!=null) holder.findListShopProductImageAdapter.notifyDataSetChanged();
            }

        }
        // The tag holds the position so the shared onClick can report it; it is reset on each bind
        // for recycled rows.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (onClick != null) {
            // The tag is cast without a null check, which relies on onBindViewHolder having tagged
            // the view before it is shown and clickable.
            onClick.onClick(v, (int) v.getTag());
        }
    }

    public OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onClick(View v, int pos);
    }

    /**
     * Each holder keeps its own image path list and image adapter, so recycled rows reuse both
     * rather than building new ones.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_product_ny;
        TextView tv_product_money;
        TextView tv_product_name;
        RecyclerView recyclerview;
        ArrayList<String> slist;
        FindListShopProductImageAdapter findListShopProductImageAdapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_product_ny = itemView.findViewById(R.id.tv_product_ny);
            tv_product_money = itemView.findViewById(R.id.tv_product_money);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            slist = new ArrayList<>();
        }

    }
}
