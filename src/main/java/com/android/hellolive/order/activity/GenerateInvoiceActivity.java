/*
 * Lets the user build a shipment and submit it through the presenter. A shipment is a list of
 * stock items with quantities, a recipient name and phone, and a province/city/county address
 * picked in a three-level dialog. Glist holds the chosen items and is shared by the on-screen item
 * adapter and the stock picker dialog, which appends to it. The presenter answers through the
 * callback methods: StockSuccess fills mlist and opens or refreshes the stock dialog,
 * AddresListSuccess fills list and opens the address dialog, and Success closes the screen.
 * Submitting needs at least one item, then name, phone, all three address levels and a detail
 * address, checked in that order.
 */
package com.android.hellolive.order.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.GenerateInvoiceCB;
import com.android.hellolive.my.adapter.DialogAddessAdapter;
import com.android.hellolive.my.bean.AddresCityBean;
import com.android.hellolive.my.bean.AddresListBean;
import com.android.hellolive.my.bean.StockBean;
import com.android.hellolive.order.adapter.GeneratelnvoiceAdapter;
import com.android.hellolive.order.adapter.StockListDialogAdapter;
import com.android.hellolive.prsenter.GenerateInvoicePrsenter;
import com.android.hellolive.utils.RecycleViewDivider;
import com.android.hellolive.utils.WrapContentLinearLayoutManagerS;
import com.hjq.base.BaseDialog;
import com.hjq.base.dialog.InputNumDialog;

import java.util.ArrayList;
import java.util.List;

public class GenerateInvoiceActivity extends BaseActivity<GenerateInvoiceCB, GenerateInvoicePrsenter> implements GenerateInvoiceCB {


    TextView tvTj;
    EditText edName;
    EditText edPhone;
    TextView tvAddres;
    EditText edAddresDetails;
    RecyclerView recyclerview;
    TextView tvAdd;
    /**
     * Region tree from the presenter: each entry is a province with a city list, and each city has
     * a county list. AddresListSuccess replaces it, and dzdialog and its click handlers read it.
     */
    private List<AddresListBean.ResultBean> list;
    private Dialog mDialog;


    GeneratelnvoiceAdapter generatelnvoiceAdapter;
    /**
     * Items to ship, where each entry's choosenum is its quantity. The stock dialog adds an entry
     * only when no entry with the same getID() is already present.
     */
    ArrayList<StockBean.ResultBean> Glist;
    StockBean.ResultBean mbean;

    /**
     * Names of the selected address levels. dzdialog resets them to "" on every opening, and
     * picking a higher level clears the lower ones, so a stale city or county can't survive a new
     * province.
     */
    String province;
    String city;
    String county;
    /**
     * Index into list of the chosen province; the city click handler uses it to find that city's
     * counties.
     */
    int provincepo;
    int citypo;
    private DialogAddessAdapter dialogAddessAdapter1;
    private DialogAddessAdapter dialogAddessAdapter2;
    private DialogAddessAdapter dialogAddessAdapter3;

    @Override
    public GenerateInvoicePrsenter initPresenter() {
        return new GenerateInvoicePrsenter();
    }

    @Override
    public void doNext(long num) {
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_generateinvoice;
    }

    /**
     * Creates all three lists before anything can call back into them, so a presenter callback
     * never sees a null list.
     */
    @Override
    protected void intView() {
        list = new ArrayList<>();
        mlist = new ArrayList<>();
        Glist = new ArrayList<>();


        // When the screen is opened with extras, the "bean" extra becomes the first item to ship.
        if (getIntent().getExtras() != null) {
            mbean = (StockBean.ResultBean) getIntent().getExtras().get("bean");
            Glist.add(mbean);
        }

        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new RecycleViewDivider(
                context, RecyclerView.HORIZONTAL, 10, context.getResources().getColor(R.color.viewbackage)));


        generatelnvoiceAdapter = new GeneratelnvoiceAdapter(this, Glist);
        recyclerview.setAdapter(generatelnvoiceAdapter);


        // Must run after the adapter is created above, because it registers the click callbacks on
        // that adapter.
        initevent();
    }

    private void initevent() {


        generatelnvoiceAdapter.setOnClick(new GeneratelnvoiceAdapter.OnClick() {
            @Override
            public void delet(View v, int pos) {
                Glist.remove(pos);
                generatelnvoiceAdapter.notifyItemRemoved(pos);
            }

            @Override
            public void onClick(View v, int position) {

            }

            @Override
            public void jia(View v, int pos) {
                // Quantity has no upper bound here; only the input dialog limits it, through int
                // parsing.
                Glist.get(pos).choosenum++;

                generatelnvoiceAdapter.notifyDataSetChanged();
            }

            @Override
            public void jian(View v, int pos) {
                // Keeps the quantity at least 1: tapping minus at 1 does nothing, and tapping it
                // at 3 gives 2.
                if (Glist.get(pos).choosenum > 1) {
                    Glist.get(pos).choosenum--;
                    generatelnvoiceAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void num(View v, int pos) {

                // Opens an input dialog prefilled with the row's current quantity, so the user
                // edits rather than retypes it.
                new InputNumDialog.Builder(GenerateInvoiceActivity.this)
                        .setTitle("购买数量")
                        .setContent(Glist.get(pos).choosenum + "")
                        .setHint("请输入购买数量")
                        // 确定按钮文本
                        .setConfirm("确定")
                        // 设置取消按钮文本
                        .setCancel("取消")
                        //  设置点击按钮后不关闭对话框
                        .setAutoDismiss(false)
                        .setListener(new InputNumDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                // With auto-dismiss off, the dialog stays open on empty,
                                // non-positive or too large input so the user can correct it.
                                // Only a valid number or cancel closes it.
                                if (TextUtils.isEmpty(content)) {
                                    showToast("请输入购买数量");
                                    return;
                                } else {
                                    // parseInt throws for text that is not an int, including
                                    // values beyond the int range: "3000000000" lands in the catch
                                    // and shows the too-large toast, while "0" or "-2" shows the
                                    // minimum-of-1 toast.
                                    try {
                                        if (Integer.parseInt(content) <= 0) {
                                            showToast("最小购买量为1");
                                        } else {
                                            Glist.get(pos).choosenum = Integer.parseInt(content);
                                            generatelnvoiceAdapter.notifyDataSetChanged();
                                            dialog.dismiss();
                                        }
                                    } catch (NumberFormatException e) {
                                        showToast("购买数量过大");
                                    }
                                }

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                                dialog.dismiss();
                            }
                        }).show();


            }
        });


    }


    /**
     * Submission succeeded: shows the presenter's message and closes the screen.
     */
    @Override
    public void Success(String msg) {
        showToast(msg);
        finish();

    }

    @Override
    public void Fail(String msg) {
        showToast(msg);

    }

    /**
     * Replaces the region tree and opens the picker. A null or empty result shows a toast and
     * leaves the previous tree and the address fields as they were.
     */
    @Override
    public void AddresListSuccess(List<AddresListBean.ResultBean> resultBeans) {
        if (resultBeans != null && resultBeans.size() > 0) {

            list.clear();

            list.addAll(resultBeans);

            dzdialog();

        } else {
            showToast("暂无地址");
        }

    }

    /**
     * 库存列表
     */
    ArrayList<StockBean.ResultBean> mlist;

    /**
     * The first non-empty result builds and shows the stock dialog. Later results, such as a
     * search typed in that dialog, arrive while mStockDialog is set and only refresh its adapter.
     * An empty result shows a toast and keeps the previous mlist contents.
     */
    @Override
    public void StockSuccess(List<StockBean.ResultBean> resultBeans) {
        if (resultBeans != null && resultBeans.size() > 0) {
            mlist.clear();
            mlist.addAll(resultBeans);
            if (mStockDialog == null) {

                Stockdialog();

            } else {

                stockListAdapter.notifyDataSetChanged();

            }

        } else {
            showToast("暂无库存");
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the bound view fields and routes clicks on the submit, address and add views to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Handles the three views wired in the view binding: submit, address picker and add-item.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tj:
                String name = edName.getText().toString().trim();
                String phone = edPhone.getText().toString().trim();
                StringBuilder str = new StringBuilder();
                // 拼接为 商品id_数量, 的列表
                if (Glist != null && Glist.size() > 0) {


                    for (int i = 0; i < Glist.size(); i++) {
                        // Each item adds "id_quantity,", so items with IDs 5 (quantity 2) and 9
                        // (quantity 1) give "5_2,9_1," with a trailing comma.
                        str.append(Glist.get(i).getID()+"_"+Glist.get(i).choosenum + ",");
                    }


                } else {
                    showToast("请选择发货商品");
                    return;


                }
                Log.d("ASd-ss", str.toString());
                // Only the first missing field is reported, and nothing is sent until all pass.
                if (name.equals("")) {
                    showToast("请填写收货人姓名");
                } else if (phone.equals("")) {
                    showToast("请填写手机号码");
                } else if (TextUtils.isEmpty(province)) {
                    showToast("请选择省");
                } else if (TextUtils.isEmpty(city)) {
                    showToast("请选择城市");
                } else if (TextUtils.isEmpty(county)) {
                    showToast("请选择区县");
                } else if (edAddresDetails.getText().toString().trim().equals("")) {
                    showToast("请填写详细地址");
                } else {

                    // The argument after county is always passed as an empty string; the detail
                    // address is trimmed before sending.
                    presenter.OutStock(str.toString(), name, phone, province, city, county, "", edAddresDetails.getText().toString().trim());

                }
                break;
            case R.id.tv_addres:
                // Only requests the region list; the dialog opens later, in AddresListSuccess.
                presenter.RegionList();

                break;
            case R.id.tv_add:
                // Requests stock page 0 with no search text; the picker opens in StockSuccess.
                presenter.Stock(0, "");

                break;
        }


    }


    /**
     * Flat rows for the dialog's three columns: provinces, cities of the chosen province, and
     * counties of the chosen city. The adapters keep references to these lists, so they are
     * cleared and refilled, never replaced.
     */
    private ArrayList<AddresCityBean> list1;
    private ArrayList<AddresCityBean> list2;
    private ArrayList<AddresCityBean> list3;

    /**
     * 地址dialog
     */
    private void dzdialog() {
        // Every opening starts a fresh selection and blanks the shown address, so the user must
        // pick all three levels again.
        province = "";
        city = "";
        county = "";
        provincepo = 0;
        citypo = 0;
        tvAddres.setText("");


        // The Dialog object is reused across openings, but its content view is inflated again each
        // time, so the RecyclerViews below are new.
        if (mDialog == null) {

            mDialog = new Dialog(this, R.style.time_dialog);

        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_address, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        // Anchors the dialog to the bottom of the screen at full width and content height.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.y = -200;
        lp.x = 0;
        window.setAttributes(lp);

        ImageView closeView = mDialog.findViewById(R.id.iv_dialog_address_closer);
        TextView tv_dialog_address_title = mDialog.findViewById(R.id.tv_dialog_address_title);
        RecyclerView list1View = mDialog.findViewById(R.id.rv_dialog_address_list1);
        RecyclerView list2View = mDialog.findViewById(R.id.rv_dialog_address_list2);
        RecyclerView list3View = mDialog.findViewById(R.id.rv_dialog_address_list3);

        list1View.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        list1View.setItemAnimator(new DefaultItemAnimator());
        list1View.addItemDecoration(new RecycleViewDivider(this, RecyclerView.HORIZONTAL, 1, getResources().getColor(R.color.ef)));
        list2View.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        list2View.setItemAnimator(new DefaultItemAnimator());
        list2View.addItemDecoration(new RecycleViewDivider(this, RecyclerView.HORIZONTAL, 1, getResources().getColor(R.color.ef)));
        list3View.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        list3View.setItemAnimator(new DefaultItemAnimator());
        list3View.addItemDecoration(new RecycleViewDivider(this, RecyclerView.HORIZONTAL, 1, getResources().getColor(R.color.ef)));


        // Rebuilds the province column from the latest region tree, copying only id and name.
        if (list1 == null) {
            list1 = new ArrayList<>();
        } else {
            list1.clear();
        }
        for (int i = 0; i < list.size(); i++) {

            AddresCityBean bean = new AddresCityBean();
            bean.id = list.get(i).id;
            bean.name = list.get(i).name;

            list1.add(bean);
        }

        if (list2 == null) {
            list2 = new ArrayList<>();
        } else {
            list2.clear();
        }

        if (list3 == null) {
            list3 = new ArrayList<>();
        } else {
            list3.clear();
        }
        // Adapters are created once and stay bound to list1..list3; each new RecyclerView gets the
        // same adapter.
        if (dialogAddessAdapter1 == null) {
            dialogAddessAdapter1 = new DialogAddessAdapter(this, list1);

        }
        list1View.setAdapter(dialogAddessAdapter1);
        if (dialogAddessAdapter2 == null) {
            dialogAddessAdapter2 = new DialogAddessAdapter(this, list2);

        }
        list2View.setAdapter(dialogAddessAdapter2);
        if (dialogAddessAdapter3 == null) {
            dialogAddessAdapter3 = new DialogAddessAdapter(this, list3);

        }
        list3View.setAdapter(dialogAddessAdapter3);
        dialogAddessAdapter1.notifyDataSetChanged();
        dialogAddessAdapter2.notifyDataSetChanged();
        dialogAddessAdapter3.notifyDataSetChanged();


        // Picking a province clears city, county and both lower columns, then fills the city
        // column. Example: tapping row 2 sets provincepo to 2 and loads list.get(2).city into
        // list2.
        dialogAddessAdapter1.setOnClickListener(new DialogAddessAdapter.OnClickListener() {
            @Override
            public void OnClickListener(View view, int poss) {

                province = list1.get(poss).name;
                city = "";
                county = "";
                citypo = 0;
                provincepo = poss;

                tv_dialog_address_title.setText(province+" "+city+" "+county);
                tvAddres.setText(province+" "+city+" "+county);

                list2.clear();
                list3.clear();

                for (int i = 0; i < list.get(poss).city.size(); i++) {

                    AddresCityBean bean = new AddresCityBean();
                    bean.id = list.get(poss).city.get(i).id;
                    bean.name = list.get(poss).city.get(i).name;

                    list2.add(bean);
                }
                dialogAddessAdapter2.notifyDataSetChanged();


                // Refreshes the county column because list3 was just cleared.
                dialogAddessAdapter3.notifyDataSetChanged();

            }
        });
        // Picking a city clears the county and fills the county column from the province stored in
        // provincepo.
        dialogAddessAdapter2.setOnClickListener(new DialogAddessAdapter.OnClickListener() {
            @Override
            public void OnClickListener(View view, int poss) {

                city = list2.get(poss).name;
                county = "";
                tv_dialog_address_title.setText(province+" "+city+" "+county);
                tvAddres.setText(province+" "+city+" "+county);
                citypo = poss;
                list3.clear();

                for (int i = 0; i < list.get(provincepo).city.get(poss).county.size(); i++) {

                    AddresCityBean bean = new AddresCityBean();
                    bean.id = list.get(provincepo).city.get(poss).county.get(i).id;
                    bean.name = list.get(provincepo).city.get(poss).county.get(i).name;

                    list3.add(bean);
                }
                dialogAddessAdapter3.notifyDataSetChanged();
            }
        });
        // Picking a county completes the address and closes the dialog.
        dialogAddessAdapter3.setOnClickListener(new DialogAddessAdapter.OnClickListener() {
            @Override
            public void OnClickListener(View view, int poss) {
                county = list3.get(poss).name;
                tv_dialog_address_title.setText(province+" "+city+" "+county);
                tvAddres.setText(province+" "+city+" "+county);
                mDialog.dismiss();
            }
        });


        // Closing early keeps any partial selection; submission then stops at the first missing
        // level.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });


        mDialog.show();
    }


    /**
     * Non-null while the stock picker is open. StockSuccess relies on this to choose between
     * building the dialog and refreshing it.
     */
    private Dialog mStockDialog;

    /**
     * Set while the stock picker is open and bound to mlist; the close button clears it.
     */
    StockListDialogAdapter stockListAdapter;

    /**
     * 库存dialog
     */
    private void Stockdialog() {


        if (mStockDialog == null) {

            mStockDialog = new Dialog(this, R.style.time_dialog);

        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_stock, null);
        mStockDialog.setContentView(view);
        // The dialog can't be dismissed by back or an outside tap, so the close button, which also
        // resets mStockDialog and stockListAdapter, is the only way out.
        mStockDialog.setCancelable(false);
        Window window = mStockDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.y = -200;
        lp.x = 0;
        window.setAttributes(lp);

        ImageView closeView = mStockDialog.findViewById(R.id.image_xx);
        EditText edSearch = mStockDialog.findViewById(R.id.ed_search);
        RecyclerView stockListView = mStockDialog.findViewById(R.id.recyclerview);

        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        stockListView.setLayoutManager(manager);
        stockListView.setItemAnimator(new DefaultItemAnimator());
        stockListView.addItemDecoration(new RecycleViewDivider(
                context, RecyclerView.HORIZONTAL, 10, context.getResources().getColor(R.color.viewbackage)));

        stockListAdapter = new StockListDialogAdapter(this, mlist);
        stockListView.setAdapter(stockListAdapter);

        // Adds the tapped stock item to Glist unless an item with the same getID() is already
        // there. A duplicate tap leaves the existing quantity unchanged, and the same toast
        // appears in both cases.
        stockListAdapter.setOnClick(new StockListDialogAdapter.OnClick() {
            @Override
            public void fh(View view, int pos) {
                if (Glist.size() != 0) {
                    boolean alreadyAdded = false;
                    for (int i = 0; i < Glist.size(); i++) {
                        if (Glist.get(i).getID().equals(mlist.get(pos).getID())) {
                            alreadyAdded = true;
                            break;
                        }

                    }
                    if (!alreadyAdded) {
                        Glist.add(mlist.get(pos));
                    }

                } else {
                    Glist.add(mlist.get(pos));
                }


                generatelnvoiceAdapter.notifyDataSetChanged();
                showToast("添加成功");
            }

            @Override
            public void onClick(View view, int position) {

            }
        });

        // Runs a search on the keyboard's send action or an Enter key. Its results reach
        // StockSuccess while the dialog is still open, so they refresh the list in place.
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    presenter.Stock(0, edSearch.getText().toString());
                    hideKeyboard(edSearch);
                    return true;
                }
                return false;
            }
        });

        // Clears the dialog and adapter references after dismissing, so the next stock result
        // builds a fresh dialog.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStockDialog.dismiss();
                mStockDialog = null;
                stockListAdapter = null;
            }
        });

        mStockDialog.show();
    }
}
