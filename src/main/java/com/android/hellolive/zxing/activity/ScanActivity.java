/*
 * A screen that reads QR codes from the live camera or from a picture chosen in the album, then
 * offers to approve a web login. Camera results and decoded album pictures both arrive in
 * onScanQRCodeSuccess. There, a confirmation dialog leads to presenter.PcLogin with the user id
 * and a signature built from the code. onStart opens the camera and starts detection, onStop
 * closes it, and onDestroy releases the scanner view. The presenter reports back through
 * SCSuccess, which shows a toast and closes the screen, or through Fail, which only shows a toast.
 */
package com.android.hellolive.zxing.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.android.hellolive.AppContent;
import com.android.hellolive.R;
import com.android.hellolive.base.BaseActivity;
import com.android.hellolive.callback.SMCallBack;
import com.android.hellolive.prsenter.ScanPrsenter;
import com.android.hellolive.utils.Commons;
import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

import java.util.ArrayList;

public class ScanActivity extends BaseActivity<SMCallBack, ScanPrsenter> implements SMCallBack, QRCodeView.Delegate {

    /**
     * Request code used when the photo picker is launched.
     */
    private static final int REQUEST_CAMERA_CODE = 11;
    ZXingView mZXingView;
    TextView tvXc;
    private ImageCaptureManager captureManager;
    /**
     * Created empty on first use and passed to the picker as the preselected paths.
     */
    private ArrayList<String> imagePaths = null;
    /**
     * Holds the paths the picker returns and is cleared before each result is copied in.
     */
    private ArrayList<String> imagePath = new ArrayList<>();

    @Override
    public ScanPrsenter initPresenter() {
        return new ScanPrsenter();
    }

    @Override
    protected void intView() {
        mZXingView.setDelegate(this);
    }

    @Override
    public void onScanQRCodeSuccess(final String result) {
        Log.d("Asd_re1", result);
        vibrate();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("是否授权网页登陆");
        // The confirm label sits on the dialog's negative button, and that button is the one that
        // sends the login request.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The signature is the MD5 of a fixed salt joined to the value of the "sign"
                // parameter read from the scanned text.
                String sign = Commons.getMD5Code("YOUR_SIGN_SALT" + Commons.getValueByName(result, "sign"));
                Log.d("Asd_re4", "http://www.shop.example/Order.html-member_id-" + AppContent.userInfo.id);
                presenter.PcLogin(AppContent.userInfo.id + "", sign);
                dialog.dismiss();
            }
        });

        //指定取消按钮
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //点击取消按钮，销毁对话框
                dialog.dismiss();
            }
        });
        builder.create().show();


    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms to signal a successful scan.
        vibrator.vibrate(200);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The darkness hint is appended to the tip only once, however often darkness is reported.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts the tip at the hint's position, which removes the hint and anything after
                // it.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.d("asd", "打开相机出错");
    }


    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别


    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_scan;
    }

    /**
     * Intentionally empty; this screen does nothing on this presenter callback.
     */
    @Override
    public void doNext(long number) {

    }

    /**
     * Bound by ScanActivity_ViewBinding to clicks on the album text; the picker opens only after
     * storage and camera permissions are granted.
     */
    public void onViewClicked() {
        PermissionsUtil.requestPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        if (imagePaths == null) {
                            imagePaths = new ArrayList<>();
                        }
                        PhotoPickerIntent intent = new PhotoPickerIntent(ScanActivity.this);
                        // Multi-select mode is capped at one picture, so the result list holds at
                        // most one path.
                        intent.setSelectModel(SelectModel.MULTI);
                        intent.setShowCarema(true); // 是否显示拍照
                        intent.setMaxTotal(1); // 最多选择照片数量
                        intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                        startActivityForResult(intent, REQUEST_CAMERA_CODE);

                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        Toast.makeText(ScanActivity.this, "拒绝权限将无法打开相机", Toast.LENGTH_LONG).show();
                    }
                },
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For request code 321, the same permission request and picker launch are repeated.
        if (requestCode == 321) {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permission) {
                            if (imagePaths == null) {
                                imagePaths = new ArrayList<>();
                            }
                            PhotoPickerIntent intent = new PhotoPickerIntent(ScanActivity.this);
                            intent.setSelectModel(SelectModel.MULTI);
                            intent.setShowCarema(true); // 是否显示拍照
                            intent.setMaxTotal(1); // 最多选择照片数量
                            intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                            startActivityForResult(intent, REQUEST_CAMERA_CODE);
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permission) {
                            Toast.makeText(ScanActivity.this, "拒绝权限将无法打开相机", Toast.LENGTH_LONG).show();
                        }
                    },
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, false, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Detection is restarted after returning from the picker, whether or not a picture was
        // chosen.
        mZXingView.startSpotAndShowRect();
        // When the picker is cancelled, nothing is decoded.
        if (resultCode == RESULT_OK) {
            imagePath.clear();
            imagePath.addAll(data.getStringArrayListExtra("select_result"));
            // Only the first returned path is decoded; the decoded result is delivered to
            // onScanQRCodeSuccess.
            String picturePath = imagePath.get(0);
            mZXingView.decodeQRCode(picturePath);
        }
    }


    @Override
    public void SCSuccess(String msg) {
        showToast(msg);
        // The screen closes once the login succeeds.
        finish();
    }

    @Override
    public void Fail(String msg) {
        showToast(msg);
    }
}
