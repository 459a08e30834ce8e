/*
 * Shows one product's detail page and runs the sample, purchase and payment flows from it,
 * starting from the product id in the launching intent. intView sets up the video player, the
 * three-column recommendation grid and the description WebView, then asks the presenter for the
 * detail. The presenter answers through the ProductCallBack methods: Success fills the page and
 * keeps the result in mbean, which most click handlers and both dialogs read. The attribute dialog
 * turns the user's picks into a key string and matches it against the product's stock variants; a
 * match sets productbean, which the confirm dialog prices against mnum. Confirming calls CheckOut,
 * whose callback fetches payment methods, shows the pay-list dialog and creates a pre-order; for
 * method code "1" the Alipay SDK runs on a worker thread and its result returns through mHandler.
 */
package com.android.hellolive.Home.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alipay.sdk.app.PayTask;
import com.android.hellolive.Home.adapter.PayListAdapter;
import com.android.hellolive.Home.adapter.ProductDialogAdapter;
import com.android.hellolive.Home.adapter.ProductDialogItemAdapter;
import com.android.hellolive.Home.adapter.ProductTjListAdapter;
import com.android.hellolive.Home.bean.ArticleBean;
import com.android.hellolive.Home.bean.PayListBean;
import com.android.hellolive.Home.bean.PayOrderBean;
import com.android.hellolive.Home.bean.ProductBean;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.ProductCallBack;
import com.android.hellolive.my.activity.MyAddresActivity;
import com.android.hellolive.order.activity.MyOrderPurchaseActivity;
import com.android.hellolive.progressdialog.PayListDialog;
import com.android.hellolive.prsenter.ProductPrsenter;
import com.android.hellolive.utils.Commons;
import com.android.hellolive.utils.GlideImageLoader;
import com.android.hellolive.utils.GlideRoundTransform;
import com.android.hellolive.utils.PayResult;
import com.android.hellolive.utils.RecycleViewDivider;
import com.android.hellolive.view.AlbumsVideoView;
import com.android.hellolive.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.hjq.base.BaseDialog;
import com.hjq.base.dialog.InputNumDialog;
import com.mob.MobSDK;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zzhoujay.richtext.RichText;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class ProductActivity extends BaseActivity<ProductCallBack, ProductPrsenter> implements ProductCallBack , OnBannerListener{

    /**
     * ButterKnife fills the bound views in onCreate. videoview and banner share one slot, and the
     * code keeps only one of the two visible at a time.
     */
    @BindView(R.id.videoview)
    AlbumsVideoView videoview;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_image)
    TextView tvImage;
    /**
     * rlNy and rlCg open the attribute dialog in sample mode ("NY") and purchase mode ("CG").
     */
    @BindView(R.id.rl_ny)
    RelativeLayout rlNy;
    @BindView(R.id.rl_cg)
    RelativeLayout rlCg;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    /**
     * Each price label has a details label beside it; tapping a details label asks the presenter
     * for an explanatory article (ids 3, 4 and 5).
     */
    @BindView(R.id.tv_qd_money)
    TextView tvQdMoney;
    @BindView(R.id.tv_qd_money_details)
    TextView tvQdMoneyDetails;
    @BindView(R.id.tv_yj_money)
    TextView tvYjMoney;
    @BindView(R.id.tv_yj_money_details)
    TextView tvYjMoneyDetails;
    @BindView(R.id.tv_ls_money)
    TextView tvLsMoney;
    @BindView(R.id.tv_ls_money_details)
    TextView tvLsMoneyDetails;
    /**
     * Filled from the product info's view, download and sale counts, in that order.
     */
    @BindView(R.id.tv_30ll)
    TextView tv30Ll;
    @BindView(R.id.tv_30dc)
    TextView tv30Dc;
    @BindView(R.id.tv_30sc)
    TextView tv30Sc;
    @BindView(R.id.tv_wl)
    TextView tvWl;
    @BindView(R.id.tv_wl_money)
    TextView tvWlMoney;
    /**
     * Receives the product's getSeling HTML unchanged, with a null base URL.
     */
    @BindView(R.id.web_view_md)
    WebView webViewmd;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_shop_dm)
    TextView tvShopDm;
    @BindView(R.id.tv_shop_jxnum)
    TextView tvShopJxnum;
    @BindView(R.id.tv_shop_wsnum)
    TextView tvShopWsnum;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.im_shop_tx)
    CircleImageView imShopTx;
    @BindView(R.id.tv_fz)
    TextView tvFz;
    @BindView(R.id.tv_dc)
    TextView tvDc;
    /**
     * Shows the product remark, which Success wraps in a small HTML page first; its settings are
     * fixed once in intView.
     */
    @BindView(R.id.webviewdt)
    WebView webviewdt;
    /**
     * Recommendation grid, backed by tjlist.
     */
    @BindView(R.id.recyclerview_tj)
    RecyclerView recyclerviewTj;
    /**
     * Success scrolls this near the top after every detail load, so a reloaded product starts at
     * its header.
     */
    @BindView(R.id.nestedScrollView)
    NestedScrollView scrollView;
    /**
     * Its background image shows the favourite state and is switched both by Success and by
     * FollowUsSuccess.
     */
    @BindView(R.id.im_sc)
    ImageView imSc;
    @BindView(R.id.im_lb)
    ImageView imLb;
    @BindView(R.id.im_dc_wh)
    ImageView imDcWh;
    @BindView(R.id.im_shop_chat)
    ImageView imShopChat;
    @BindView(R.id.im_fz_wh)
    ImageView imFzWh;
    @BindView(R.id.li_shop)
    LinearLayout liShop;
    @BindView(R.id.li_bot)
    LinearLayout liBot;

    /**
     * Supplies the presenter that this activity calls as presenter; its results come back through
     * the ProductCallBack methods below.
     */
    @Override
    public ProductPrsenter initPresenter() {
        return new ProductPrsenter();
    }

    /**
     * Attached to videoview in intView to give it play and pause controls.
     */
    MediaController mediaController;//实现视频播放，暂停等功能
    /**
     * Set only when a loaded product has a video link; the video tab shows a toast while it is
     * empty.
     */
    String VideoLink;
    /**
     * Current product id. It is replaced when a recommendation is tapped and is sent with the
     * favourite toggle.
     */
    String pid;
    ProductTjListAdapter productTjListAdapter;
    /**
     * The adapter holds this same list, so it is only ever changed in place with clear and addAll,
     * followed by notifyDataSetChanged.
     */
    ArrayList<ProductBean.ResultBean.ProductsBean> tjlist;
    @Override
    protected void intView() {
        pid=getIntent().getStringExtra("pid");
        //实现视频播放，暂停等功能
        mediaController = new MediaController(this);
        videoview.setMediaController(mediaController);
        videoview.requestFocus();//获取焦点
        //推荐适配器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        //设置layoutManager
        recyclerviewTj.setLayoutManager(layoutManager);
        tjlist = new ArrayList<>();
        productTjListAdapter = new ProductTjListAdapter(this, tjlist);
        recyclerviewTj.setAdapter(productTjListAdapter);
        // With a missing or empty id no request is sent and the page keeps its empty layout.
        if (!TextUtils.isEmpty(pid)){
            presenter.detail(pid);
        }

        // A tapped recommendation is loaded into this same activity rather than a new one: pid is
        // replaced and Success redraws every section for the new product.
        productTjListAdapter.setOnClick(new ProductTjListAdapter.OnClick() {
            @Override
            public void onClick(View view, int position) {
                // Guards against a tap arriving while the list is empty, for example right after
                // Success cleared it.
                if (tjlist != null && tjlist.size() > 0) {
                    if (TextUtils.isEmpty("" + tjlist.get(position).getID())) {
                        return;
                    }
                    pid = "" + tjlist.get(position).getID();
                    presenter.detail(pid);
                }
            }
        });

        // The detail WebView runs without JavaScript and without its own cache, reports the system
        // HTTP user agent and lays content out in a single column.
        WebSettings settings=webviewdt.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭 WebView 自带的缓存机制
        settings.setUserAgentString(System.getProperty("http.agent"));//修改User-Agent
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAppCacheEnabled(true);
    }

    /**
     * Last detail result, null until the first Success. Handlers test it before reading store or
     * product data.
     */
    ProductBean.ResultBean mbean;
    @Override
    public void Success(ProductBean.ResultBean bean) {
        if (bean!=null){
            mbean=bean;
            // Drops any variant chosen for the previous product, so its stock id cannot be ordered
            // against the new one.
            productbean=null;
            if (bean.getProductInfo()!=null){
                // With a video link the player takes the slot and starts at once; without one the
                // image banner is shown instead.
                if (!TextUtils.isEmpty(bean.getProductInfo().getVideoLink())){
                    VideoLink=bean.getProductInfo().getVideoLink();
                    Uri uri=Uri.parse(VideoLink);
                    videoview.setVideoURI(uri);//视频来源
                    videoview.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.GONE);
                    videoview.start();
                }else {
                    videoview.setVisibility(View.GONE);
                    banner.setVisibility(View.VISIBLE);
                }

                // The banner is configured only when images exist; with none it is left as it was
                // set before.
                if (bean.getImgs()!=null&&bean.getImgs().size()>0){
                    //设置图片加载器
                    banner.setImageLoader(new GlideImageLoader());
                    //设置图片集合
                    banner.setImages(bean.getImgs());
                    //设置时间间隔
                    banner.setDelayTime(3000);
                    //设置轮播样式
                    banner.setBannerStyle(2);
                    //设置监听事件
                    banner.setOnBannerListener(this);
                    // 设置指示器位置（当banner模式中有指示器时）
                    banner.setIndicatorGravity(7);
                    //banner设置方法全部调用完毕时最后调用
                    banner.start();
                }
                // Each of these fields is set only when present, so a product without, say, a
                // retail price keeps the previous product's text in that label.
                if (bean.getProductInfo().getName()!=null){
                    tvProductName.setText(bean.getProductInfo().getName());
                }
                if (!TextUtils.isEmpty(bean.getProductInfo().getSalePriceStr())){
                    tvQdMoney.setText(bean.getProductInfo().getSalePriceStr());
                }
                if (!TextUtils.isEmpty(bean.getProductInfo().getRebatePriceStr())){
                    tvYjMoney.setText(bean.getProductInfo().getRebatePriceStr());
                }
                if (!TextUtils.isEmpty(bean.getProductInfo().getActualPriceStr())){
                    tvLsMoney.setText(bean.getProductInfo().getActualPriceStr());
                }
                if (bean.getProductInfo().getViewCount()!=null){
                    tv30Ll.setText(""+bean.getProductInfo().getViewCount());
                }
                if (bean.getProductInfo().getDownCount()!=null){
                    tv30Dc.setText(""+bean.getProductInfo().getDownCount());
                }
                if (bean.getProductInfo().getSaleCount()!=null){
                    tv30Sc.setText(""+bean.getProductInfo().getSaleCount());
                }
                if (bean.getProductInfo().getStore_address()!=null){
                    tvWl.setText(bean.getProductInfo().getStore_address());
                }
                if (bean.getProductInfo().getShowStorageFee()!=null){
                    tvWlMoney.setText(bean.getProductInfo().getShowStorageFee());
                }

                if (bean.getProductInfo().getSeling()!=null){
                    webViewmd.getSettings().setDefaultTextEncodingName("utf-8");
                    webViewmd.loadDataWithBaseURL(null, bean.getProductInfo().getSeling(), "text/html", "UTF-8", null);
                }
                if (bean.getProductInfo().getRemark()!=null){
                    // Wraps the remark in a minimal HTML page whose style forces every image to
                    // the full width with proportional height, so large images fit the column
                    // instead of overflowing it.
                    String cssStyle="<html><header><style type=\"text/css\"> img {width:100%;height:auto;}</style></header>"+bean.getProductInfo().getRemark()+"</body></html>";
                    webviewdt.getSettings().setDefaultTextEncodingName("utf-8");
                    webviewdt.loadDataWithBaseURL(null, cssStyle, "text/html", "UTF-8", null);
                }
            }

            // Store card: logo with rounded corners, name, code line and two counts.
            if (bean.getStoreInfo()!=null){
                if (bean.getStoreInfo().getStoreLogo()!=null){
                    Glide.with(this).load(bean.getStoreInfo().getStoreLogo()).placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo)
                            .transform(new GlideRoundTransform(context.getApplicationContext(), 5))
                            .dontAnimate().into(imShopTx);
                }
                if (bean.getStoreInfo().getStoreName()!=null){
                    tvShopName.setText(bean.getStoreInfo().getStoreName());
                }
                // The label prefix is always written, so a store without a code shows the prefix
                // alone rather than the previous store's code.
                if (bean.getStoreInfo().getUsCode()!=null){
                    tvShopDm.setText("组织机构代码:"+bean.getStoreInfo().getUsCode());
                }else {
                    tvShopDm.setText("组织机构代码:");
                }
                // String concatenation lets these numeric counts be set as text.
                tvShopJxnum.setText(""+bean.getStoreInfo().getProductNum());
                tvShopWsnum.setText(""+bean.getStoreInfo().getInternetCelebrity());
            }

            //推荐列表
            if (bean.getProducts()!=null&&bean.getProducts().size()>0){
                tjlist.clear();
                tjlist.addAll(bean.getProducts());
                productTjListAdapter.notifyDataSetChanged();
            }else {
                tjlist.clear();
                productTjListAdapter.notifyDataSetChanged();
            }


            //收藏
            if (bean.getProductInfo()!=null&&bean.getProductInfo().getCollect()!=null){
                if (bean.getProductInfo().getCollect()==0){
                    imSc.setBackgroundResource(R.mipmap.ic_pd_sc);
                }else {
                    imSc.setBackgroundResource(R.mipmap.ic_pd_sc_h);
                }
            }
        }
        // Runs even when bean is null, scrolling to y = 20 and taking focus so the page opens at
        // its top.
        scrollView.smoothScrollTo(0,20);
        scrollView.setFocusable(true);
    }

    @Override
    public void AddSampleSuccess(String message) {
        showToast(message);
    }

    @Override
    public void Fail(String message) {
        showToast(message);
    }

    @Override
    public void FollowUsSuccess(String isFollow) {
        if (isFollow.equals("true")){
            showToast("已收藏");
            imSc.setBackgroundResource(R.mipmap.ic_pd_sc_h);
        }else {
            showToast("取消收藏");
            imSc.setBackgroundResource(R.mipmap.ic_pd_sc);
        }
    }

    @Override
    public void ArticleBeanSuccess(ArticleBean.ResultBean bean) {
        if (bean!=null&&bean.getContent()!=null){
            showdialog(bean.getTitle(),bean.getContent());
        }
    }

    @Override
    public void CheckOutSuccess(String Message,String OrderNO,String TotalAmount) {
        showToast(Message);
        if (paylist==null){
            paylist=new ArrayList<>();
        }
        presenter.GetThirdPayMethod(OrderNO,TotalAmount);
    }

    /**
     * Shared with PayListDialog, which shows it. Each entry's ischeck flag marks the selected
     * method.
     */
    ArrayList<PayListBean.ResultBean.PaymentListBean> paylist;

    @Override
    public void PayListSuccess(List<PayListBean.ResultBean.PaymentListBean> paymentList,String OrderNO,String TotalAmount) {
        if (paymentList!=null&&paymentList.size()>0){
            paylist.clear();
            paylist.addAll(paymentList);
            getpaydialog(OrderNO,TotalAmount);
        }
    }

    /**
     * Code of the payment method picked in the pay dialog, read by PayOrderSuccess to choose a
     * payment path.
     */
    String pay_method;

    @Override
    public void PayOrderSuccess(PayOrderBean.ResultBean bean) {
        if (bean!=null){
            if (pay_method.equals("1")){
                // payV2 blocks until the user finishes in the payment app, so it runs on a new
                // thread. Its result map is posted to mHandler because views may only be touched
                // on the main thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(ProductActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(bean.getData(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    /**
     * The what value that tags messages carrying a payment result; the handler ignores every other
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created while the activity is being built on the main thread, so it binds to that thread's
     * looper and handleMessage can start activities and show toasts.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw result map from payV2 to read its status and result fields.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Intent intent= new Intent(ProductActivity.this, MyOrderPurchaseActivity.class);
                        intent.putExtra("OrderStatus", "paid");
                        startActivity(intent);
                    } else {
                        // 标记订单状态为未支付
                        showToast("已取消支付");
                        Intent intent= new Intent(ProductActivity.this, MyOrderPurchaseActivity.class);
                        intent.putExtra("OrderStatus", "unpaid");
                        startActivity(intent);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    PayListDialog payListDialog;

    /**
     * Shows the payment-method picker for one order; the confirm button then creates the
     * pre-order.
     */
    private void getpaydialog(String OrderNO,String TotalAmount){
        if (payListDialog==null || !payListDialog.isShowing()){
            // Built again for each order, so it shows that order's amount; while one is open it is
            // reused, and later updates reach it through paylist itself.
            payListDialog=new PayListDialog(this, R.style.time_dialog,TotalAmount,paylist);
        }
        // The listener is replaced on every call, so its bt callback always uses this call's order
        // number even when the dialog object is reused.
        payListDialog.setOnClick(new PayListDialog.OnClick() {
            @Override
            public void onClick(View view, int position, PayListAdapter adapter) {
                // Single choice: every flag is cleared, the tapped one set and the list redrawn;
                // the method code is remembered for PayOrderSuccess.
                for (int i=0;i<paylist.size();i++){
                    paylist.get(i).ischeck=false;
                }
                paylist.get(position).ischeck=true;
                adapter.notifyDataSetChanged();
                pay_method=paylist.get(position).getCode();
            }

            @Override
            public void bt() {
                // Without a chosen method the dialog stays open.
                if (TextUtils.isEmpty(pay_method)){
                    showToast("请选择支付方式");
                    return;
                }
                // Requests the pre-order for this order in CNY with the chosen method; the reply
                // arrives in PayOrderSuccess. The dialog closes whatever the reply turns out to
                // be.
                presenter.CreatePreOrder(OrderNO,"CNY","","0",pay_method,"");
                payListDialog.dismiss();
            }
        });
        // Calling this again while the dialog is open only refreshes its listener instead of
        // stacking a second dialog.
        if (!payListDialog.isShowing()){
            payListDialog.show();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_product_details;
    }

    @Override
    public void OnBannerClick(int position) {
    }

    @Override
    public void doNext(long number) {
    }

    /**
     * Selection key built from checked items as attrKey->itemKey, with a trailing comma per
     * attribute. For example, keys 1/5 and 2/7 give "1->5,2->7,", which matches a variant whose
     * attr is "1->5,2->7". AttrName holds the readable attrVal-itemVal lines shown as the
     * selection.
     */
    String Attr="";
    String AttrName="";
    /**
     * Each dialog object is reused across openings, but its content view is inflated again each
     * time, so views and listeners start fresh.
     */
    Dialog mDialog, tisDialog, confirmDialog;
    /**
     * The stock variant that matches the current full selection; null means nothing can be
     * ordered, and both confirm buttons check for it.
     */
    ProductBean.ResultBean.AttrInfoBean.ProductAttrInfoBean productbean;
    /**
     * Whether the last selection found a matching variant.
     */
    boolean isexist=false;
    /**
     * Quantity shared by the attribute and confirm dialogs, reset to 1 each time the attribute
     * dialog opens and never allowed below 1 by the buttons.
     */
    int mnum=1;

    @OnClick({R.id.tv_qd_money_details, R.id.tv_yj_money_details, R.id.tv_ls_money_details, R.id.tv_shop_name, R.id.li_shop, R.id.tv_fz, R.id.tv_dc, R.id.im_fz_wh, R.id.im_dc_wh, R.id.tv_image, R.id.tv_video, R.id.rl_cg
           , R.id.rl_ny, R.id.im_lb, R.id.im_sc, R.id.im_shop_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three price-info labels and the two help icons below each request a numbered
            // article; ArticleBeanSuccess shows the result.
            case R.id.tv_qd_money_details://"签订价格"
                presenter.Article("3");
                break;
            case R.id.tv_yj_money_details://"一级分销商返利价格"
                presenter.Article("4");
                break;
            case R.id.tv_ls_money_details://"消费者建议零售价"
                presenter.Article("5");
                break;
            case R.id.tv_shop_name://店铺名称
            case R.id.li_shop://店铺
                // Opening the store needs a loaded store id, which is passed to ShopHomeActivity
                // as a string extra.
                if (mbean==null||mbean.getStoreInfo()==null||mbean.getStoreInfo().getStoreID()==null){
                    return;
                }
                Intent intent=new Intent(this,ShopHomeActivity.class);
                intent.putExtra("store_id",""+mbean.getStoreInfo().getStoreID());
                startActivity(intent);
                break;
            case R.id.im_fz_wh:
                presenter.Article("2");
                break;
            case R.id.im_dc_wh:
                presenter.Article("1");
                break;
            case R.id.tv_fz:
                // Copies the product's link to the clipboard through copyStr; an empty link only
                // shows a toast.
                if (mbean==null||TextUtils.isEmpty(mbean.getProductInfo().getTaoBaoUrl())) {
                    showToast("该商品暂无带货链接");
                    return;
                }
                copyStr(mbean.getProductInfo().getTaoBaoUrl());
                showToast("已复制链接");
                break;
            case R.id.tv_dc:
                // Copies the product's data download URL; the user is told to open it in a
                // browser.
                if (mbean==null||TextUtils.isEmpty(mbean.getProductInfo().getDownUrl())) {
                    showToast("该商品暂无商品数据");
                    return;
                }
                copyStr(mbean.getProductInfo().getDownUrl());
                showToast("已复制链接,请通过浏览器下载数据文件");
                break;
            case R.id.im_shop_chat:
                if (mbean==null||mbean.getStoreInfo()==null){
                    return;
                }
                //设置当前聊天用户的信息，在联系人单聊列表中需要展示用户头像，用户名称。所以用户信息提供者需要通过 getUserInfo(String id) 方法向融云服务器请求并设置用户信息。
                if (TextUtils.isEmpty(mbean.getStoreInfo().getStoreLogo())) {
                    UserInfo ui =new UserInfo(mbean.getStoreInfo().getRongcloud_id(),mbean.getStoreInfo().getStoreName(),null);
                    RongIM.getInstance().refreshUserInfoCache(ui);
                } else {
                    UserInfo ui =new UserInfo(mbean.getStoreInfo().getRongcloud_id(),mbean.getStoreInfo().getStoreName(), Uri.parse(mbean.getStoreInfo().getStoreLogo()));
                    RongIM.getInstance().refreshUserInfoCache(ui);
                }
                // Opens a private conversation with the store's chat id, titled with the store
                // name.
                RongIM.getInstance().startConversation(context,Conversation.ConversationType.PRIVATE,mbean.getStoreInfo().getRongcloud_id(),mbean.getStoreInfo().getStoreName(), null);
                break;
            case R.id.im_sc:
                // Sends the favourite toggle for the current pid; the new state comes back in
                // FollowUsSuccess.
                presenter.FollowUs(2,"",pid );
                break;
            case R.id.im_lb://分享
                if (mbean==null){
                    return;
                }
                // Sharing goes ahead only after both storage permissions are granted; a denial
                // shows a long toast and nothing is shared.
                PermissionsUtil.requestPermission(this, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permission) {
                                showShare();
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permission) {
                                Toast.makeText(ProductActivity.this, "拒绝权限将无法正常分享", Toast.LENGTH_LONG).show();
                            }
                        },
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        false,
                        null);
                break;
            case R.id.tv_image:
                // Switches the slot to the image banner; the video is hidden, not stopped.
                videoview.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_video:
                // Without a video link the slot stays on the banner.
                if (TextUtils.isEmpty(VideoLink)){
                    showToast("暂无视屏");
                    return;
                }
                videoview.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                videoview.start();
                break;
            case R.id.rl_cg://采购
                // Both buttons open the same attribute dialog; the type decides the button text,
                // the quantity controls and what confirm does.
                ProductDialog("CG");
                break;
            case R.id.rl_ny://拿样
                ProductDialog("NY");
                break;
        }
    }

    /**
     * Builds a one-key share with the app name as title, the product name as text and the first
     * product image when there is one. Its callbacks only log the outcome. It is reached only
     * after mbean was checked.
     */
    private void showShare() {
        final OnekeyShare oks = new OnekeyShare();
        oks.setTitle(Commons.getAppName(this));
        oks.setText(tvProductName.getText().toString().trim());
        if (mbean.getImgs()!=null&&mbean.getImgs().size()>0){
            oks.setImageUrl( mbean.getImgs().get(0));
        }
        oks.setUrl("https://share.example");
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ASd_a", "分享成功==》 " + hashMap.toString());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ASd_a", "分享失败==》 " + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ASd_a", "分享取消==》 ");
            }
        });
        oks.show(MobSDK.getContext());
    }

    //商品选择页面
    private void ProductDialog(String type) {
        // Nothing to pick from until the detail has loaded.
        if (mbean==null){
            return;
        }
        mnum=1;
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.time_dialog);
        }
        // A fresh view per opening means the lookups and listeners below always refer to this
        // opening's widgets.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_product, null);
        mDialog.setContentView(contentView);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 1.0f;
        // Docked at the bottom at full width with its own height; the y offset of -200 moves it
        // relative to that bottom gravity.
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.y = -200;
        wl.x = 0;
        window.setAttributes(wl);

        ImageView dg_im = mDialog.findViewById(R.id.im_dg_im);
        TextView tv_money = mDialog.findViewById(R.id.tv_money);
        TextView tv_kc = mDialog.findViewById(R.id.tv_kc);
        TextView tv_choose = mDialog.findViewById(R.id.tv_choose);
        TextView tv_choose_title = mDialog.findViewById(R.id.tv_choose_title);
        RecyclerView recyclerview = mDialog.findViewById(R.id.recyclerview);
        TextView tv_jian = mDialog.findViewById(R.id.tv_jian);
        TextView tv_num = mDialog.findViewById(R.id.tv_num);
        TextView tv_jia = mDialog.findViewById(R.id.tv_jia);
        Button bt_bt = mDialog.findViewById(R.id.bt_bt);

        // Product-level stock and price are shown until a selection matches a variant.
        tv_kc.setText("库存"+mbean.getProductInfo().getStockNum()+"件");
        tv_money.setText(mbean.getProductInfo().getSalePriceStr());
        // Sample mode disables and greys the quantity controls, so a sample request always keeps
        // the quantity reset to 1 above.
        if (type.equals("NY")){
            bt_bt.setText("免费拿样");
            tv_jia.setEnabled(false);
            tv_jian.setEnabled(false);
            tv_num.setEnabled(false);
            tv_jia.setTextColor(getResources().getColor(R.color.fb3));
            tv_jian.setTextColor(getResources().getColor(R.color.fb3));
        }else {
            bt_bt.setText("立即采购");
            tv_jia.setEnabled(true);
            tv_jian.setEnabled(true);
            tv_num.setEnabled(true);
            tv_jia.setTextColor(getResources().getColor(R.color.black));
            tv_jian.setTextColor(getResources().getColor(R.color.black));
        }

        //适配器
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.white)));
        // Holds the same item objects as mbean, so checked flags set in one opening are still set
        // when the dialog opens again.
        List<ProductBean.ResultBean.AttrInfoBean.AttrsBean> dlist=new ArrayList<>();
        if (mbean.getAttrInfo()!=null){
            if (mbean.getAttrInfo().getAttrs()!=null&&mbean.getAttrInfo().getAttrs().size()>0){
                dlist.clear();
                dlist.addAll(mbean.getAttrInfo().getAttrs());
                ProductDialogAdapter adapter=new ProductDialogAdapter(this,dlist);
                recyclerview.setAdapter(adapter);


                // A product with exactly one attribute holding exactly one item is selected
                // automatically and run through the same matching a tap would use, so it can be
                // confirmed without tapping.
                if (dlist.size()==1&&dlist.get(0).getItems()!=null&&dlist.get(0).getItems().size()==1){
                    Log.d("Asd_sw",12+"");
                    for (int i=0;i<dlist.get(0).getItems().size();i++){
                        dlist.get(0).getItems().get(i).ischeck=false;
                    }
                    dlist.get(0).getItems().get(0).ischeck=true;
                    //Key 》 Val
                    Attr="";
                    AttrName="";
                    isexist=false;
                    productbean=null;
                    // Walks attributes in list order and appends each checked item, so the key's
                    // order follows the attribute order from the server.
                    for (int i=0;i<dlist.size();i++){
                        for (int j=0;j<dlist.get(i).getItems().size();j++){
                            if (dlist.get(i).getItems().get(j).ischeck){
                                if (Attr.equals("")){
                                    Attr=dlist.get(i).getKey()+"->"+dlist.get(i).getItems().get(j).getKey()+",";
                                    AttrName=dlist.get(i).getVal()+"-"+dlist.get(i).getItems().get(j).getVal()+"\n";
                                }else {
                                    Attr=Attr+dlist.get(i).getKey()+"->"+dlist.get(i).getItems().get(j).getKey()+",";
                                    AttrName=AttrName+dlist.get(i).getVal()+"-"+dlist.get(i).getItems().get(j).getVal()+"\n";
                                }
                            }
                        }
                    }
                    // Counts the commas, one per attribute with a checked item. Matching is tried
                    // only when every attribute has a pick: with two attributes and only the first
                    // picked, the count is 1 and productbean stays null.
                    int sum = 0;
                    for (int i = 0; i < Attr.length(); i++){
                        if (Attr.charAt(i) == ','){
                            sum++;
                        }
                    }
                    // Variant attr strings have no trailing comma, so one is appended before
                    // comparing. The first exact match wins and updates the image, price, stock
                    // and selection text.
                    if (mbean.getAttrInfo().getAttrs().size()==sum){
                        for (int i=0;i<mbean.getAttrInfo().getProductAttrInfo().size();i++){
                            Log.d("ASd_sde1se1",Attr+"=="+mbean.getAttrInfo().getProductAttrInfo().get(i).getAttr());
                            if (Attr.equals(mbean.getAttrInfo().getProductAttrInfo().get(i).getAttr()+",")){
                                productbean=mbean.getAttrInfo().getProductAttrInfo().get(i);
                                isexist=true;
                                Glide.with(this).load(mbean.getAttrInfo().getProductAttrInfo().get(i).getImgUrl()).placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo).transform(new GlideRoundTransform(context.getApplicationContext(), 5)).dontAnimate().into(dg_im);
                                tv_money.setText("￥"+mbean.getAttrInfo().getProductAttrInfo().get(i).getSalePrice());
                                tv_kc.setText("库存"+mbean.getAttrInfo().getProductAttrInfo().get(i).getStockNum()+"件");
                                tv_choose_title.setText("已选择:");
                                tv_choose.setText(AttrName);
                                break;
                            }
                        }
                        // When no variant matches, the item is unchecked again and the user is
                        // told there is no stock.
                        if (!isexist){
                            dlist.get(0).getItems().get(0).ischeck=false;
                            showToast("暂无库存");
                        }
                    }
                }


                // Row taps do nothing; sx handles an item tap, where position is the attribute row
                // and ItemPosition the item within it.
                adapter.setOnClick(new ProductDialogAdapter.OnClick() {
                    @Override
                    public void onClick(View view, int position) {
                    }

                    @Override
                    public void sx(View view, int position, int ItemPosition, ProductDialogItemAdapter adapter) {
                        // Single choice within one attribute: that row's flags are cleared and the
                        // tapped item set, while other rows keep their picks.
                        for (int i=0;i<dlist.get(position).getItems().size();i++){
                            dlist.get(position).getItems().get(i).ischeck=false;
                        }
                        dlist.get(position).getItems().get(ItemPosition).ischeck=true;

                        //Key 》 Val
                        Attr="";
                        AttrName="";
                        isexist=false;
                        // Only a full match below sets it again, so confirm never orders an
                        // earlier pick.
                        productbean=null;
                        // Rebuilds the key from every row's checked item, exactly as in the
                        // automatic pick above.
                        for (int i=0;i<dlist.size();i++){
                            for (int j=0;j<dlist.get(i).getItems().size();j++){
                                if (dlist.get(i).getItems().get(j).ischeck){
                                    if (Attr.equals("")){
                                        Attr=dlist.get(i).getKey()+"->"+dlist.get(i).getItems().get(j).getKey()+",";
                                        AttrName=dlist.get(i).getVal()+"-"+dlist.get(i).getItems().get(j).getVal()+"\n";
                                    }else {
                                        Attr=Attr+dlist.get(i).getKey()+"->"+dlist.get(i).getItems().get(j).getKey()+",";
                                        AttrName=AttrName+dlist.get(i).getVal()+"-"+dlist.get(i).getItems().get(j).getVal()+"\n";
                                    }
                                }
                            }
                        }
                        Log.d("ASd_sde1se",Attr+"=="+AttrName);
                        int sum = 0;
                        for (int i = 0; i < Attr.length(); i++){
                            if (Attr.charAt(i) == ','){
                                sum++;
                            }
                        }
                        // Matches only once every attribute has a pick; a partial selection leaves
                        // productbean null, so confirm asks for attributes.
                        if (mbean.getAttrInfo().getAttrs().size()==sum){
                            for (int i=0;i<mbean.getAttrInfo().getProductAttrInfo().size();i++){
                                Log.d("ASd_sde1se1",Attr+"=="+mbean.getAttrInfo().getProductAttrInfo().get(i).getAttr());
                                if (Attr.equals(mbean.getAttrInfo().getProductAttrInfo().get(i).getAttr()+",")){
                                    productbean=mbean.getAttrInfo().getProductAttrInfo().get(i);
                                    isexist=true;
                                    Glide.with(ProductActivity.this).load(mbean.getAttrInfo().getProductAttrInfo().get(i).getImgUrl()).placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo).transform(new GlideRoundTransform(context.getApplicationContext(), 5)).dontAnimate().into(dg_im);
                                    tv_money.setText("￥"+mbean.getAttrInfo().getProductAttrInfo().get(i).getSalePrice());
                                    tv_kc.setText("库存"+mbean.getAttrInfo().getProductAttrInfo().get(i).getStockNum()+"件");
                                    tv_choose_title.setText("已选择:");
                                    tv_choose.setText(AttrName);
                                    break;
                                }
                            }
                            // Only the tapped item is unchecked, so the other rows keep their
                            // picks and the user can try another item in this row.
                            if (!isexist){
                                dlist.get(position).getItems().get(ItemPosition).ischeck=false;
                                showToast("暂无库存");
                            }
                        }

                        // Redraws the tapped row's item list so the check marks follow the flags.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }

        //增加数量
        tv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Increases the quantity by one and shows it.
                mnum++;
                tv_num.setText(""+mnum);
            }
        });
        //减少数量
        tv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The decrease stops at 1.
                if (mnum>=2){
                    mnum--;
                }else {
                    mnum=1;
                }
                tv_num.setText(""+mnum);
            }
        });
        //输入数量数量
        tv_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed quantity entry. With auto-dismiss off, the input dialog stays open until a
                // valid number is confirmed or the user cancels.
                new InputNumDialog.Builder(ProductActivity.this)
                        // 标题可以不用填写
                        .setTitle("购买数量")
                        // 内容必须要填写
                        .setContent(mnum+"")
                        // 提示必须要填写
                        .setHint("请输入购买数量")
                        // 确定按钮文本
                        .setConfirm("确定")
                        // 设置 null 表示不显示取消按钮
                        .setCancel("取消")
                        // 设置点击按钮后不关闭对话框
                        .setAutoDismiss(false)
                        .setListener(new InputNumDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                // Empty input is refused and the dialog stays open.
                                if (TextUtils.isEmpty(content)){
                                    showToast("请输入购买数量");
                                    return;
                                }
                                try {
                                    // Values of 0 or below are refused. Text that does not parse
                                    // as an int, including values beyond int range such as
                                    // 99999999999, lands in the catch and is reported as too
                                    // large.
                                    if (Integer.parseInt(content)<=0){
                                        showToast("最小购买量为1");
                                        return;
                                    }
                                } catch (NumberFormatException e) {
                                    showToast("购买数量过大");
                                    return;
                                }
                                // Parsed a second time; the value is known to be valid here.
                                mnum=Integer.parseInt(content);
                                tv_num.setText(""+mnum);
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        //确认
        bt_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a fully matched variant neither mode can continue.
                if (productbean == null) {
                    showToast("请选择产品属性");
                    return;
                }
                // A sample goes straight to the address screen with the variant's stock id and
                // closes this dialog; no quantity is sent.
                if (type.equals("NY")) {
                    Intent intent = new Intent(ProductActivity.this, MyAddresActivity.class);
                    intent.putExtra("StockID", productbean.getStockID()+ "");
                    startActivity(intent);
                    mDialog.dismiss();
                    return;
                }
                // A purchase opens the confirm dialog on top; this dialog stays open behind it.
                Product_Confirm_Dialog();
            }
        });
        mDialog.show();
    }

    //确认页面
    private void Product_Confirm_Dialog() {
        if (confirmDialog == null) {
            confirmDialog = new Dialog(this, R.style.time_dialog);
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_product_confirm, null);
        confirmDialog.setContentView(contentView);
        Window window = confirmDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 1.0f;
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.y = -200;
        wl.x = 0;
        window.setAttributes(wl);


        ImageView image = confirmDialog.findViewById(R.id.image);
        TextView tv_money = confirmDialog.findViewById(R.id.tv_money);
        TextView tv_name = confirmDialog.findViewById(R.id.tv_name);
        TextView tv_sx = confirmDialog.findViewById(R.id.tv_sx);
        TextView tv_jian = confirmDialog.findViewById(R.id.tv_jian);
        TextView tv_num = confirmDialog.findViewById(R.id.tv_num);
        TextView tv_jia = confirmDialog.findViewById(R.id.tv_jia);
        TextView tv_product_money = confirmDialog.findViewById(R.id.tv_product_money);
        TextView tv_product_money_details = confirmDialog.findViewById(R.id.tv_product_money_details);
        TextView tv_cc_money = confirmDialog.findViewById(R.id.tv_cc_money);
        TextView tv_cc_money_details = confirmDialog.findViewById(R.id.tv_cc_money_details);
        TextView tv_allmoney = confirmDialog.findViewById(R.id.tv_allmoney);
        TextView tv_message = confirmDialog.findViewById(R.id.tv_message);
        Button bt_bt = confirmDialog.findViewById(R.id.bt_bt);

        tv_name.setText(tvProductName.getText().toString().trim());
        // Its only caller in this class checks productbean first, so this branch always runs in
        // that path.
        if (productbean!=null){
            Glide.with(this).load(productbean.getImgUrl()).placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo).transform(new GlideRoundTransform(context.getApplicationContext(), 5)).dontAnimate().into(image);
            tv_money.setText("￥"+productbean.getSalePrice()+"X"+mnum);
            tv_sx.setText(AttrName);
            tv_num.setText(""+mnum);
            // Goods subtotal: quantity times the variant's sale price.
            tv_product_money.setText("￥"+ new BigDecimal(mnum+"").multiply(new BigDecimal(productbean.getSalePrice()+"")).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            tv_product_money_details.setText("￥"+productbean.getSalePrice()+"X"+mnum);
            // Storage subtotal: quantity times the product's storage fee.
            tv_cc_money.setText("￥"+new BigDecimal(mnum+"").multiply(new BigDecimal(mbean.getProductInfo().getStorage_fee()+"")).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            tv_cc_money_details.setText("￥"+mbean.getProductInfo().getStorage_fee()+"X"+mnum);
            // The total is computed from the unrounded products and rounded once at the end.
            tv_allmoney.setText("￥"+new BigDecimal(mnum+"").multiply(new BigDecimal(productbean.getSalePrice()+"" )).add(new BigDecimal(mnum+"").multiply(new BigDecimal(mbean.getProductInfo().getStorage_fee()+""))).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
        }
        //设置富文本
        tv_message.setText(Html.fromHtml("系统默认一件代发模式：确认采购后库存划分为您的私有库存，当有需要发货的订单时通过<b><tt>我的-发货单</tt></b> 或 <b><tt>我的-库存</tt></b> 上传发货单完成发货"));

        //增加数量
        tv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each quantity change recomputes all six price labels with the same formulas used
                // when the dialog opened.
                mnum++;
                tv_num.setText(""+mnum);
                tv_money.setText("￥"+productbean.getSalePrice()+"X"+mnum);
                tv_product_money.setText("￥"+ new BigDecimal(mnum+"").multiply(new BigDecimal(productbean.getSalePrice()+"")).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                tv_product_money_details.setText("￥"+productbean.getSalePrice()+"X"+mnum);
                tv_cc_money.setText("￥"+new BigDecimal(mnum+"").multiply(new BigDecimal(mbean.getProductInfo().getStorage_fee()+"")).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                tv_cc_money_details.setText("￥"+mbean.getProductInfo().getStorage_fee()+"X"+mnum);
                tv_allmoney.setText("￥"+new BigDecimal(mnum+"").multiply(new BigDecimal(productbean.getSalePrice()+"" )).add(new BigDecimal(mnum+"").multiply(new BigDecimal(mbean.getProductInfo().getStorage_fee()+""))).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            }
        });
        //减少数量
        tv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The decrease stops at 1, and the labels are repriced even when the value did not
                // change.
                if (mnum>=2){
                    mnum--;
                }else {
                    mnum=1;
                }
                tv_num.setText(""+mnum);
                tv_money.setText("￥"+productbean.getSalePrice()+"X"+mnum);
                tv_product_money.setText("￥"+ new BigDecimal(mnum+"").multiply(new BigDecimal(productbean.getSalePrice()+"")).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                tv_product_money_details.setText("￥"+productbean.getSalePrice()+"X"+mnum);
                tv_cc_money.setText("￥"+new BigDecimal(mnum+"").multiply(new BigDecimal(mbean.getProductInfo().getStorage_fee()+"")).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                tv_cc_money_details.setText("￥"+mbean.getProductInfo().getStorage_fee()+"X"+mnum);
                tv_allmoney.setText("￥"+new BigDecimal(mnum+"").multiply(new BigDecimal(productbean.getSalePrice()+"" )).add(new BigDecimal(mnum+"").multiply(new BigDecimal(mbean.getProductInfo().getStorage_fee()+""))).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            }
        });
        //输入数量数量
        tv_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputNumDialog.Builder(ProductActivity.this)
                        // 标题可以不用填写
                        .setTitle("购买数量")
                        // 内容必须要填写
                        .setContent(mnum+"")
                        // 提示必须要填写
                        .setHint("请输入购买数量")
                        // 确定按钮文本
                        .setConfirm("确定")
                        // 设置 null 表示不显示取消按钮
                        .setCancel("取消")
                        // 设置点击按钮后不关闭对话框
                        .setAutoDismiss(false)
                        .setListener(new InputNumDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                // Validation is the same as in the attribute dialog; a valid value
                                // also reprices every label.
                                if (TextUtils.isEmpty(content)){
                                    showToast("请输入购买数量");
                                    return;
                                }
                                try {
                                    if (Integer.parseInt(content)<=0){
                                        showToast("最小购买量为1");
                                        return;
                                    }
                                } catch (NumberFormatException e) {
                                    showToast("购买数量过大");
                                    return;
                                }
                                // Parsed again after validation, then the whole breakdown is
                                // repriced for the new quantity.
                                mnum=Integer.parseInt(content);
                                tv_num.setText(""+mnum);
                                tv_money.setText("￥"+productbean.getSalePrice()+"X"+mnum);
                                tv_product_money.setText("￥"+ new BigDecimal(mnum+"").multiply(new BigDecimal(productbean.getSalePrice()+"")).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                                tv_product_money_details.setText("￥"+productbean.getSalePrice()+"X"+mnum);
                                tv_cc_money.setText("￥"+new BigDecimal(mnum+"").multiply(new BigDecimal(mbean.getProductInfo().getStorage_fee()+"")).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                                tv_cc_money_details.setText("￥"+mbean.getProductInfo().getStorage_fee()+"X"+mnum);
                                tv_allmoney.setText("￥"+new BigDecimal(mnum+"").multiply(new BigDecimal(productbean.getSalePrice()+"" )).add(new BigDecimal(mnum+"").multiply(new BigDecimal(mbean.getProductInfo().getStorage_fee()+""))).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        //确认
        bt_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the stock id, the quantity as displayed and the total label text, which
                // begins with the "￥" sign. The reply arrives in CheckOutSuccess, and this dialog
                // is left open.
                presenter.CheckOut(productbean.getStockID()+"",tv_num.getText().toString().trim(),tv_allmoney.getText().toString().trim());
            }
        });
        confirmDialog.show();
    }

    /**
     * Shows an article in the reusable tip dialog: the layout is set again on each call, the title
     * goes into tv_title and the content is rendered as rich text into text.
     */
    private void showdialog(String title, String content) {
        if (tisDialog == null) {
            tisDialog = new Dialog(this, R.style.time_dialog);
        }
        tisDialog.setContentView(R.layout.dialog_product_tis);
        TextView tv_title = tisDialog.findViewById(R.id.tv_title);
        WebView webview = tisDialog.findViewById(R.id.webview);
        TextView text = tisDialog.findViewById(R.id.text);
        Button bt_bt = tisDialog.findViewById(R.id.bt_bt);

        tv_title.setText(title);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        RichText.from(content)
                .into(text);
        bt_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tisDialog.dismiss();
            }
        });
        tisDialog.show();
    }
}
