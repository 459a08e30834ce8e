// Stand-in for the BGA QR scanner view (cn.bingoogolapple.qrcode.core): there is no camera behind it, so
// startCamera reports onScanQRCodeOpenCameraError and only the scan box is shown; images are decoded by subclasses.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected boolean mSpotAble;
    private final ScanBoxView scanBoxView;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        scanBoxView = new ScanBoxView(context, tipText(context, attrs));
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The layout's qrcv_qrCodeTipText, if given, else a default tip. */
    private static String tipText(Context context, AttributeSet attrs) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (!"qrcv_qrCodeTipText".equals(attrs.getAttributeName(i))) continue;
            int id = attrs.getAttributeResourceValue(i, 0);
            return id != 0 ? context.getString(id) : attrs.getAttributeValue(i);
        }
        return "对准二维码，即可自动扫描";
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** Would open the back camera's preview; this device part is absent, so the delegate hears the open error. */
    public void startCamera() {
        if (mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
    }

    public void startSpotAndShowRect() {
        mSpotAble = true;
        scanBoxView.setVisibility(VISIBLE);
    }

    /** Ends the preview and hides the scan box. */
    public void stopCamera() {
        mSpotAble = false;
        scanBoxView.setVisibility(GONE);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
