/*
 * Lets the user add a new address, or edit, delete or make default an existing one passed in as
 * the "bean" extra. intView picks the mode and asks the presenter for the region tree, which
 * arrives in AddresListSuccess and fills list. onViewClicked checks the input and sends save,
 * delete and default requests through the presenter, whose Success callback closes the screen. The
 * region picker in dzdialog drills down through three cascading lists built from list. It writes
 * the chosen ids and names into shared fields that the save branch later reads.
 */
package com.android.hellolive.my.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.android.hellolive.callback.AddAddresCallBack;
import com.android.hellolive.my.adapter.DialogAddessAdapter;
import com.android.hellolive.my.bean.AddresCityBean;
import com.android.hellolive.my.bean.AddresListBean;
import com.android.hellolive.my.bean.MyAddresListBean;
import com.android.hellolive.prsenter.AddAddresPrsenter;
import com.android.hellolive.utils.RecycleViewDivider;
import com.android.hellolive.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的--》添加修改收获地址
 */
public class MyAddAddresActivity extends BaseActivity<AddAddresCallBack, AddAddresPrsenter> implements AddAddresCallBack {
    TextView tvTitle;
    EditText edName;
    EditText edPone;
    TextView tvAddres;
    EditText edAddresDetails;
    Button btNext;
    Button btDelet;
    Button btMr;
    /**
     * Current region choice as ids and display names. The ids are what save sends, and each is
     * reset to empty when the picker opens or when a higher level is chosen.
     */
    String provinceid, cityid, countyid, province, city, county;
    /**
     * Positions of the chosen province in list and of the chosen city in its city list; the city
     * tap handler uses provincepo to find the county list.
     */
    int provincepo,citypo;

    /**
     * Address being edited, or null when adding. Whether it is set decides the mode and the id
     * sent with save, delete and default.
     */
    MyAddresListBean.ResultBean mbean;
    private Dialog mDialog;
    /**
     * Backing lists of the three picker columns (province, city, county). They are cleared and
     * refilled in place because each adapter is created once around these same list objects.
     */
    private ArrayList<AddresCityBean> list1, list2, list3;
    /**
     * Region tree from the presenter. It stays empty until AddresListSuccess delivers data, and
     * the picker will not open while it is empty.
     */
    private List<AddresListBean.ResultBean> list;

    private DialogAddessAdapter dialogAddessAdapter1;
    private DialogAddessAdapter dialogAddessAdapter2;
    private DialogAddessAdapter dialogAddessAdapter3;

    @Override
    public AddAddresPrsenter initPresenter() {
        return new AddAddresPrsenter();
    }

    @Override
    public void doNext(long number) {
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_addaddres;
    }

    @Override
    protected void intView() {
        // Edit mode is chosen only if the extras carry a "bean" entry; without extras mbean stays
        // null and the screen adds a new address.
        if (getIntent().getExtras() != null) {
            mbean = (MyAddresListBean.ResultBean) getIntent().getExtras().get("bean");
        }
        list = new ArrayList<>();
        // Region data is requested on every entry in both modes, and the picker cannot open until
        // it arrives.
        presenter.RegionList();
        if (mbean != null) {
            tvTitle.setText("编辑地址");
            edName.setText(mbean.getReal_name());
            edPone.setText(mbean.getTelphone());
            tvAddres.setText(mbean.getProvinceid_name() + mbean.getCity_name() + mbean.getCounty_name());
            edAddresDetails.setText(mbean.getAddress());
            // Ids are turned into strings for the presenter. The name fields province, city and
            // county are not filled here, so they stay null until the picker is used.
            provinceid = mbean.getProvinceid() + "";
            cityid = mbean.getCity() + "";
            countyid = mbean.getCounty() + "";
            btMr.setVisibility(View.VISIBLE);
            btDelet.setVisibility(View.VISIBLE);
            btNext.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("添加地址");
            // Delete and default act on an existing address id, so they are hidden when adding.
            btMr.setVisibility(View.GONE);
            btDelet.setVisibility(View.GONE);
            btNext.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void Success(String msg) {
        // Any presenter request that reports success through this callback shows its message and
        // ends the activity.
        showToast(msg);
        finish();
    }

    @Override
    public void AddresListSuccess(List<AddresListBean.ResultBean> list) {
        // A null or empty reply leaves the previous list untouched. Contents are copied into the
        // existing list object rather than replacing it.
        if (list != null && list.size() > 0) {
            this.list.clear();
            this.list.addAll(list);
        }
    }

    @Override
    public void Fail(String msg) {
        showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the view fields and routes the four clickable views
        // to onViewClicked.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_delet://删除
                AlertDialog.Builder sc = new AlertDialog.Builder(this);
                sc.setTitle("温馨提示");
                sc.setMessage("是否删除该地址");
                // Confirm is wired to the negative button slot and cancel to the positive one, so
                // their on-screen positions follow the platform's placement of those slots.
                sc.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // mbean is set here, because the delete button is only visible in edit
                        // mode.
                        presenter.DelAddress(mbean.getAdd_id());
                        dialogInterface.dismiss();
                    }
                });
                sc.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog alertDialogsc = sc.create();
                alertDialogsc.show();
                break;
            case R.id.bt_mr://默认
                AlertDialog.Builder mr = new AlertDialog.Builder(this);
                mr.setTitle("温馨提示");
                mr.setMessage("是否设置默认地址");
                mr.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Like delete, this relies on mbean being set, since the button is shown
                        // only when editing.
                        presenter.DefaultAddress(mbean.getAdd_id());
                        dialogInterface.dismiss();
                    }
                });
                mr.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog alertDialogmr = mr.create();
                alertDialogmr.show();
                break;
            case R.id.bt_next://保存
                String name = edName.getText().toString().trim();
                String phone = edPone.getText().toString().trim();
                String details = edAddresDetails.getText().toString().trim();
                // Checks run in order and only the first failure is shown. Only the province id is
                // required; the city and county ids go to the presenter as they stand. Example:
                // opening the picker and closing it without choosing clears provinceid, so save
                // then shows the select-region message even in edit mode.
                if (name.equals("")) {
                    showToast("请输入收货人姓名");
                } else if (phone.equals("")) {
                    showToast("请输入收货人电话");
                } else if (provinceid == null || provinceid.equals("")) {
                    showToast("请选择省市县");
                } else if (details.equals("")) {
                    showToast("请输入详细地址");
                } else {
                    // An empty id means a new address and the existing id means an update, both
                    // through the same presenter call.
                    if (mbean == null) {
                        presenter.EditAddress(name, phone, provinceid, cityid, countyid, details, "");
                    } else {
                        presenter.EditAddress(name, phone, provinceid, cityid, countyid, details, mbean.getAdd_id());
                    }
                }
                break;
            case R.id.tv_addres://选择地址
                // The picker opens only after region data has arrived.
                if (list != null && list.size()>0){
                    dzdialog();
                }
                break;
        }
    }

    /**
     * Builds and shows the bottom region picker. Opening it discards the current choice and clears
     * the address text, so the user must pick again from province down.
     */
    private void dzdialog() {
        provinceid="";
        province="";
        cityid="";
        city="";
        countyid="";
        county="";

        provincepo=0;
        citypo=0;
        tvAddres.setText("");
        // The Dialog object is created once and reused, but its layout is inflated anew on each
        // opening. The views, dividers and listeners below are therefore set up fresh every time.
        if (mDialog == null) {
            //实例化
            mDialog = new Dialog(this, R.style.time_dialog);

        }
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_address, null);
        //将布局设置给Dialog
        mDialog.setContentView(inflate);
        //获取窗口对象及参数对象
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置对话框大小
        lp.alpha = 1f;
        // Anchored to the bottom of the screen, full width, with its height fitted to the content.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = -200;
        lp.x = 0;

        dialogWindow.setAttributes(lp);
        ImageView ivDialogAddressCloser = mDialog.findViewById(R.id.iv_dialog_address_closer);
        TextView tvDialogAddressTitle = mDialog.findViewById(R.id.tv_dialog_address_title);
        RecyclerView rvDialogAddressList1 = mDialog.findViewById(R.id.rv_dialog_address_list1);
        RecyclerView rvDialogAddressList2 = mDialog.findViewById(R.id.rv_dialog_address_list2);
        RecyclerView rvDialogAddressList3 = mDialog.findViewById(R.id.rv_dialog_address_list3);
        //初始化声明数据
        rvDialogAddressList1.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        rvDialogAddressList1.setItemAnimator(new DefaultItemAnimator());
        rvDialogAddressList1.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.ef)));

        rvDialogAddressList2.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        rvDialogAddressList2.setItemAnimator(new DefaultItemAnimator());
        rvDialogAddressList2.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.ef)));

        rvDialogAddressList3.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        rvDialogAddressList3.setItemAnimator(new DefaultItemAnimator());
        rvDialogAddressList3.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.ef)));

        // The province column is rebuilt from list each time. The city and county columns start
        // empty until a choice above them is made.
        if (list1 == null) {
            list1 = new ArrayList<>();
        } else {
            list1.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            AddresCityBean addresCityBean = new AddresCityBean();
            addresCityBean.id = list.get(i).id;
            addresCityBean.name = list.get(i).name;
            list1.add(addresCityBean);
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
        // Adapters are created once around list1, list2 and list3 and reattached to each newly
        // inflated RecyclerView. The lists are refreshed in place, then all three adapters are
        // notified.
        if (dialogAddessAdapter1 == null) {
            dialogAddessAdapter1 = new DialogAddessAdapter(this, list1);
        }
        rvDialogAddressList1.setAdapter(dialogAddessAdapter1);
        if (dialogAddessAdapter2 == null) {
            dialogAddessAdapter2 = new DialogAddessAdapter(this, list2);
        }
        rvDialogAddressList2.setAdapter(dialogAddessAdapter2);
        if (dialogAddessAdapter3 == null) {
            dialogAddessAdapter3 = new DialogAddessAdapter(this, list3);
        }
        rvDialogAddressList3.setAdapter(dialogAddessAdapter3);
        dialogAddessAdapter1.notifyDataSetChanged();
        dialogAddessAdapter2.notifyDataSetChanged();
        dialogAddessAdapter3.notifyDataSetChanged();

        // Listeners are set again on each opening so that they write to this opening's title view.
        dialogAddessAdapter1.setOnClickListener(new DialogAddessAdapter.OnClickListener() {
            @Override
            public void OnClickListener(View view, int pos) {
                // Picking a province clears any earlier city and county and loads that province's
                // cities into list2. For example, tapping position 2 fills list2 from
                // list.get(2).city and empties the county column.
                provinceid = "" + list1.get(pos).id;
                province = list1.get(pos).name;

                cityid="";
                city="";
                countyid="";
                county="";
                provincepo=0;
                citypo=0;

                provincepo=pos;
                // Title and address text join the three names with spaces, so an empty city and
                // county leave trailing spaces.
                tvDialogAddressTitle.setText(province+" "+city+" "+county);
                tvAddres.setText(province+" "+city+" "+county);
                list2.clear();
                list3.clear();
                for (int i = 0; i < list.get(pos).city.size(); i++) {
                    AddresCityBean bean = new AddresCityBean();
                    bean.id =list.get(pos).city.get(i).id;
                    bean.name = list.get(pos).city.get(i).name;
                    list2.add(bean);
                }
                dialogAddessAdapter2.notifyDataSetChanged();
                dialogAddessAdapter3.notifyDataSetChanged();
            }
        });
        dialogAddessAdapter2.setOnClickListener(new DialogAddessAdapter.OnClickListener() {
            @Override
            public void OnClickListener(View view, int pos) {
                cityid = "" + list2.get(pos).id;
                city = list2.get(pos).name;
                countyid="";
                county="";
                tvDialogAddressTitle.setText(province+" "+city+" "+county);
                tvAddres.setText(province+" "+city+" "+county);
                citypo=pos;
                list3.clear();
                // provincepo from the province tap locates the county list: tapping city 0 after
                // province 2 reads list.get(2).city.get(0).county.
                for (int i = 0; i < list.get(provincepo).city.get(pos).county.size(); i++) {
                    AddresCityBean bean = new AddresCityBean();
                    bean.id =list.get(provincepo).city.get(pos).county.get(i).id;
                    bean.name =list.get(provincepo).city.get(pos).county.get(i).name;
                    list3.add(bean);
                }
                dialogAddessAdapter3.notifyDataSetChanged();
            }
        });
        dialogAddessAdapter3.setOnClickListener(new DialogAddessAdapter.OnClickListener() {
            @Override
            public void OnClickListener(View view, int pos) {
                countyid = "" + list3.get(pos).id;
                county = list3.get(pos).name;
                tvDialogAddressTitle.setText(province+" "+city+" "+county);
                tvAddres.setText(province+" "+city+" "+county);

                // Choosing a county completes the selection and closes the picker.
                mDialog.dismiss();
            }
        });
        ivDialogAddressCloser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing early keeps whatever partial choice was made. With no province picked,
                // provinceid stays empty and save is refused.
                mDialog.dismiss();
            }
        });

        mDialog.show();

    }

}
