/*
 * Shows a bottom-anchored, full-width dialog with an amount label, a vertical list of payment
 * options and one button. onCreate runs init, which sets the layout and window attributes, fills
 * the label with money and binds paylist through a PayListAdapter. Item clicks and the button
 * click are both forwarded to the single OnClick listener, whose field is read only when a click
 * happens.
 */
package com.android.hellolive.progressdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hellolive.Home.adapter.PayListAdapter;
import com.android.hellolive.Home.bean.PayListBean;
import com.android.hellolive.R;
import com.android.hellolive.utils.RecycleViewDivider;

import java.util.ArrayList;

public class PayListDialog extends Dialog {
    String money;
    ArrayList<PayListBean.ResultBean.PaymentListBean> paylist;
    PayListAdapter payListAdapter;
    public OnClick onClick;
    /**
     * Leaves money and paylist null, so when the dialog is built this way the label and the
     * adapter are given null values.
     */
    public PayListDialog(Context context) {
        super(context);

    }

    /**
     * themeResId is handed to Dialog as its theme resource id.
     */
    public PayListDialog(Context context, int themeResId, String money, ArrayList<PayListBean.ResultBean.PaymentListBean> paylist) {
        super(context, themeResId);
        this.money = money;
        this.paylist = paylist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
    }

    private void init(Context context) {
        setContentView(R.layout.dialog_paylist);
        Window window = getWindow();
        // Edits the window attributes after the layout is set: full width, wrap-content height,
        // bottom gravity, opaque alpha and a y offset of -200 from that edge.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1.0f;
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.y = -200;
        attributes.x = 0;
        window.setAttributes(attributes);
        TextView tv_money=findViewById(R.id.tv_money);
        RecyclerView recyclerview=findViewById(R.id.recyclerview);
        Button bu_bt=findViewById(R.id.bt_bt);
        recyclerview.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new RecycleViewDivider(context,LinearLayoutManager.HORIZONTAL,20,context.getResources().getColor(R.color.white)));

        tv_money.setText(money);

        // The adapter is created only once, so a repeated init reuses the first adapter and the
        // list it was built with.
        if (payListAdapter==null){
            payListAdapter = new PayListAdapter(context, paylist);
        }
        recyclerview.setAdapter(payListAdapter);
        // Passes the adapter along with the view and position, so the listener works on the same
        // adapter the list shows. Nothing happens if no listener is set.
        payListAdapter.setOnClick(new PayListAdapter.OnClick() {
            @Override
            public void onClick(View view, int position) {
                if (onClick != null) {
                    onClick.onClick(view,position,payListAdapter);
                }
            }
        });
        bu_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.bt();
                }
            }
        });


    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Can be called before or after show, because both click handlers read the field at click
     * time.
     */
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onClick(View view, int postion, PayListAdapter payListAdapter);
        void bt();
    }
}
