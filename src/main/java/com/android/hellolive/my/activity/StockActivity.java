/*
 * Shows the stock list with two tabs, items in stock (type 0) and items already shipped out (type
 * 1), and lets the user start an invoice or a return for any row. Every load goes through
 * presenter.Stock with the current tab and the trimmed search text, and the presenter replies
 * through Success or Fail. The list instance mlist is shared with StockListAdapter, so results are
 * copied into it in place and the adapter is told to redraw. A return is confirmed in two dialogs
 * and sent with presenter.BackStock; BackStockSuccess then switches back to the in-stock tab and
 * reloads.
 */
package com.android.hellolive.my.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.StockCallBack;
import com.android.hellolive.my.adapter.StockListAdapter;
import com.android.hellolive.my.bean.StockBean;
import com.android.hellolive.order.activity.GenerateInvoiceActivity;
import com.android.hellolive.prsenter.StockPrsenter;
import com.android.hellolive.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

//库存管理
public class StockActivity extends BaseActivity<StockCallBack, StockPrsenter> implements StockCallBack {

    /**
     * ButterKnife.bind in onCreate assigns these four views through StockActivity_ViewBinding.
     */
    TextView tvZk;
    TextView tvYck;
    EditText edSearch;
    RecyclerView recyclerview;

    /**
     * Created once in intView and handed to the adapter; it is only ever cleared and refilled,
     * never replaced, so the adapter keeps seeing the same list.
     */
    ArrayList<StockBean.ResultBean> mlist;
    StockListAdapter stockListAdapter;

    /**
     * Sent with every load request and passed to the adapter with setType each time it changes.
     */
    int type = 0;//0在库；1已出库
    /**
     * Created on the first return request and reused afterwards; only its content view is replaced
     * each time.
     */
    Dialog mStockDialog;

    @Override
    protected int getResLayout() {
        return R.layout.activity_stock;
    }

    @Override
    public StockPrsenter initPresenter() {
        return new StockPrsenter();
    }

    @Override
    protected void intView() {
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 1, context.getResources().getColor(R.color.ef)));
        mlist = new ArrayList<StockBean.ResultBean>();
        stockListAdapter = new StockListAdapter(StockActivity.this, mlist);
        recyclerview.setAdapter(stockListAdapter);

        // Initial load uses the default tab 0 and whatever text the search box holds at this
        // point.
        presenter.Stock(type, edSearch.getText().toString().trim());

        stockListAdapter.setOnClick(new StockListAdapter.OnClick() {
            @Override
            public void onClick(View view, int position) {

            }

            //跳转至发票界面
            @Override
            public void fh(View view, int position) {
                // Passes the tapped row's bean to the invoice screen under the extra key "bean".
                Intent intent = new Intent(StockActivity.this, GenerateInvoiceActivity.class);
                intent.putExtra("bean", mlist.get(position));
                startActivity(intent);
            }

            @Override
            public void th(View view, int position) {
                thdialog(mlist.get(position));
            }
        });
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public void Success(List<StockBean.ResultBean> list) {
        // A null or empty result also clears the list, so a search with no matches shows an empty
        // list instead of the previous rows.
        if (list != null && list.size() > 0) {
            mlist.clear();
            mlist.addAll(list);
            stockListAdapter.notifyDataSetChanged();
        } else {
            mlist.clear();
            stockListAdapter.notifyDataSetChanged();
        }
    }

    //退货成功
    @Override
    public void BackStockSuccess(String info) {
        // Resets the tab to in stock and reloads; the tab button styles set in onViewClicked are
        // not touched here.
        type = 0;
        stockListAdapter.setType(type);
        presenter.Stock(type, edSearch.getText().toString().trim());
    }

    @Override
    public void Fail(String msg) {
        showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Restyles the two tab buttons so the tapped one is dark, stores the new type, tells the
     * adapter and reloads with the current search text; the search box is read only when a load
     * like this is requested.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zk:
                tvZk.setBackgroundResource(R.drawable.tv_hei_20_shape);
                tvZk.setTextColor(getResources().getColor(R.color.white));
                tvYck.setBackgroundResource(R.drawable.tv_bai_bai_20_shape);
                tvYck.setTextColor(getResources().getColor(R.color.black));
                type = 0;
                stockListAdapter.setType(type);
                presenter.Stock(type, edSearch.getText().toString().trim());
                break;
            case R.id.tv_yck:
                tvYck.setBackgroundResource(R.drawable.tv_hei_20_shape);
                tvYck.setTextColor(getResources().getColor(R.color.white));
                tvZk.setBackgroundResource(R.drawable.tv_bai_bai_20_shape);
                tvZk.setTextColor(getResources().getColor(R.color.black));
                type = 1;
                stockListAdapter.setType(type);
                presenter.Stock(type, edSearch.getText().toString().trim());

                break;
        }
    }

    public int getType() {
        return type;
    }


    //退货弹出框
    private void thdialog(StockBean.ResultBean sbean) {
        if (mStockDialog == null) {
            mStockDialog = new Dialog(this, R.style.time_dialog);
        }
        // The layout is inflated fresh on every call, so the views and listeners below always
        // belong to the row passed in.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_th, null);
        mStockDialog.setContentView(view);
        // Back press and outside touch do not close the dialog; only the close icon or a confirmed
        // return dismisses it.
        mStockDialog.setCancelable(false);

        Window window = mStockDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        // Bottom gravity with full width makes the dialog a sheet along the bottom edge; y moves
        // it relative to that edge.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.y = -200;
        lp.x = 0;
        window.setAttributes(lp);

        EditText ed_num = mStockDialog.findViewById(R.id.ed_num);
        TextView tv_stocknum = mStockDialog.findViewById(R.id.tv_stocknum);
        TextView tv_th = mStockDialog.findViewById(R.id.tv_th);
        Button bt_bt = mStockDialog.findViewById(R.id.bt_bt);
        ImageView image_xx = mStockDialog.findViewById(R.id.image_xx);

        image_xx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStockDialog.dismiss();
            }
        });

        // When the stock number is null the hint text keeps its layout value.
        if (sbean.getStockNum() != null) {
            tv_stocknum.setText("当前商品剩余库存" + sbean.getStockNum() + ",");
        }

        // Fills the quantity box with the whole remaining stock, as a shortcut for returning
        // everything.
        tv_th.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sbean.getStockNum() != null) {
                    ed_num.setText(sbean.getStockNum() + "");
                }
            }
        });

        bt_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String num = ed_num.getText().toString().trim();
                // Only an empty box is rejected here; the text is sent on as typed.
                if (num.equals("")) {
                    showToast("请输入退货数量");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(StockActivity.this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("确认退货数量：" + num);
                    // The button labelled 确定 is the negative button and carries the confirm
                    // action, while 取消 is the positive one and only closes the prompt.
                    builder.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // The request is the item ID and the quantity joined by an
                                    // underscore, so ID 12 with quantity "3" sends "12_3"; both
                                    // the prompt and the return dialog close at once.
                                    presenter.BackStock(sbean.getID() + "_" + num);
                                    mStockDialog.dismiss();
                                    dialog.dismiss();
                                }
                            });
                    builder.setPositiveButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            }
        });

        mStockDialog.show();
    }
}
