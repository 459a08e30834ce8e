/*
 * Lists AddresCityBean names in a RecyclerView and reports taps as positions. Each bound row
 * stores its position as its view tag. The adapter's single onClick reads that tag back and
 * forwards it to the listener set through setOnClickListener.
 */
package com.android.hellolive.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.R;
import com.android.hellolive.my.bean.AddresCityBean;

import java.util.ArrayList;

public class DialogAddessAdapter extends RecyclerView.Adapter<DialogAddessAdapter.ViewHolder> implements View.OnClickListener {
    private OnClickListener OnClickListener;
    private Context context;
    private ArrayList<AddresCityBean> arrayList;

    public DialogAddessAdapter(Context context, ArrayList<AddresCityBean> arrayList){
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_menu, parent,false);
        ViewHolder holder = new ViewHolder(view);
        // One listener, the adapter itself, serves every row; rows are told apart only by their
        // tags.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddresCityBean bean=arrayList.get(position);
        holder.tv_name.setText(bean.name);
        // Rebinding a recycled row overwrites its tag, so a click reports the position last bound
        // to that row, for example 3 for the fourth item.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    //item的点击事件接口
    public interface OnClickListener{
        public void OnClickListener(View view, int position);
    }
    //自定义函数实现点击事件的传递
    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (OnClickListener != null) {
            OnClickListener.OnClickListener(v, (Integer) v.getTag());
        }
    }

    public void setOnClickListener(OnClickListener OnClickListener) {
        this.OnClickListener = OnClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name =  itemView.findViewById(R.id.tv_dialog_menu_name);
        }
    }
}
