/*
 * Shows the user's address list and doubles as an address picker when the starting intent carries
 * a non-empty StockID extra. In plain mode a row tap opens MyAddAddresActivity with that entry. In
 * picker mode a row tap marks it as the single selection and stores its add_id in AddID, and bt_ny
 * asks for confirmation before sending AddSample. Every onResume fetches the list again, and
 * Success refills mlist, the list the adapter draws from.
 */
package com.android.hellolive.my.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.MyAddresCallBack;
import com.android.hellolive.my.adapter.MyAddresListAdapter;
import com.android.hellolive.my.bean.MyAddresListBean;
import com.android.hellolive.prsenter.MyAddresPrsenter;
import com.android.hellolive.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MyAddresActivity extends BaseActivity<MyAddresCallBack, MyAddresPrsenter> implements MyAddresCallBack {
    RecyclerView recyclerview;
    Button btNext;
    Button btNy;
    /**
     * This exact instance is handed to myAddresListAdapter, so it is only changed in place (clear,
     * addAll) and followed by a notify call; assigning a new list would leave the adapter drawing
     * the old one.
     */
    List<MyAddresListBean.ResultBean> mlist;
    MyAddresListAdapter myAddresListAdapter;
    String StockID;
    /**
     * add_id of the selected row. Success sets it to the first entry and a picker-mode tap
     * replaces it; only the confirmation dialog reads it. It stays null until a non-empty list
     * arrives or a row is tapped.
     */
    String AddID;

    @Override
    protected int getResLayout() {
        return R.layout.activity_myaddreslist;
    }

    @Override
    public MyAddresPrsenter initPresenter() {
        return new MyAddresPrsenter();
    }

    @Override
    protected void intView() {
        StockID = getIntent().getStringExtra("StockID");
        Log.d("asd_as", StockID+"====");
        if(StockID!=null && !StockID.equals("")){
            btNy.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 10, context.getResources().getColor(R.color.ef)));
        mlist=new ArrayList<>();
        myAddresListAdapter=new MyAddresListAdapter(this,mlist);
        recyclerview.setAdapter(myAddresListAdapter);
        myAddresListAdapter.setOnClick(new MyAddresListAdapter.OnClick() {
            @Override
            public void onClick(View view, int position) {
                if(StockID==null || StockID.equals("")){
                    Intent intent=new Intent(MyAddresActivity.this,MyAddAddresActivity.class);
                    intent.putExtra("bean",mlist.get(position));
                    startActivity(intent);
                }else{
                    AddID=mlist.get(position).getAdd_id();
                    // Clearing every flag before setting the tapped one keeps exactly one row
                    // checked. For example, with three rows and row 0 preselected, tapping row 2
                    // leaves only row 2 checked and AddID set to its add_id.
                    for(int i=0;i<mlist.size();i++){
                        mlist.get(i).ischeck=false;
                    }

                    mlist.get(position).ischeck=true;
                    myAddresListAdapter.notifyDataSetChanged();
                }
            }


        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.AddressList();
    }

    @Override
    public void Success(List<MyAddresListBean.ResultBean> list) {
        // A non-empty result replaces the old rows and preselects index 0, so AddID already holds
        // a value for AddSample even if the user taps nothing. A null or empty result only empties
        // the list and leaves AddID unchanged.
        if(list!=null && list.size()>0){
            mlist.clear();
            mlist.addAll(list);
            mlist.get(0).ischeck=true;
            AddID=mlist.get(0).getAdd_id();
            myAddresListAdapter.notifyDataSetChanged();
        }else{
            mlist.clear();
            myAddresListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void Fail(String msg) {
        showToast(msg);
    }

    @Override
    public void AddSampleSuccess(String msg) {
        showToast(msg);
        finish();
    }

    @Override
    public void doNext(long value) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                Intent intent = new Intent(this, MyAddAddresActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_ny:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示");
                builder.setMessage("确认拿样");
                // The negative button sends AddSample with the current StockID and AddID, and the
                // positive button below only dismisses. The outcome arrives later in
                // AddSampleSuccess, which closes the screen, or in Fail.
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.AddSample(StockID,AddID);
                        dialogInterface.dismiss();
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
        }
    }
}
