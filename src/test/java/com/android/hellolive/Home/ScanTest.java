package com.android.hellolive.Home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.android.hellolive.Home.fragment.HomeFragment;
import com.android.hellolive.MainActivity;
import com.android.hellolive.R;
import com.android.hellolive.StandIn;
import com.android.hellolive.net.HttpMethodPcLogin;
import com.android.hellolive.zxing.activity.ScanActivity;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: an album image's QR code authorises the web login with the sign the app computes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy decoder may lose the QR code while other threads decode
public class ScanTest {

    /** A PNG holding text as a QR code. */
    private static String qrImage(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        File f = File.createTempFile("scan", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** True once Glide has threads and none of them runs: the home grid's pictures decode there, and a decoder
     *  working beside them may lose the QR code. */
    private static boolean glideQuiet() {
        boolean started = false;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!t.getName().startsWith("glide-")) continue;
            if (t.getState() == Thread.State.RUNNABLE) return false;
            started = true;
        }
        return started;
    }

    /** Picks the image from the album and confirms the authorisation dialog. */
    private static void scan(ScanActivity scan, String path) {
        Ui.tap(scan.findViewById(R.id.tv_xc));
        ShadowActivity.IntentForResult picker = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(1, picker.intent.getIntExtra(PhotoPickerActivity.EXTRA_MAX, 0));
        shadowOf(scan).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT, new ArrayList<>(List.of(path))));
        StandIn.run(200);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertEquals("是否授权网页登陆", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    @Test
    public void albumQrCodeAuthorisesWebLoginOnce() throws Exception {
        MainActivity main = StandIn.launchSignedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.until(ScanTest::glideQuiet);
        Ui.tap(Ui.fragment(main, HomeFragment.class).getView().findViewById(R.id.im_scanning));
        ScanActivity scan = (ScanActivity) StandIn.next(main);
        String qr = qrImage(StandIn.SERVER.pcLoginQr());

        scan(scan, qr);
        Ui.toast("授权成功");
        assertTrue(scan.isFinishing());

        // The page's code is good for one login only: the server's msg is shown and the scanner stays.
        scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan(scan, qr);
        Ui.toast("二维码已失效，请刷新后重试");
        assertFalse(scan.isFinishing());
    }

    /** The Gson-backed PC client hands the route's JSON answer over as text, as the String-typed route declares. */
    @Test
    public void gsonClientAnswersPcLoginAsText() {
        StandIn.run(0);
        Object[] got = {null};
        HttpMethodPcLogin.getInstance().PcLogin(new Subscriber<String>() {
            @Override public void onNext(String s) { got[0] = s; }
            @Override public void onError(Throwable e) { got[0] = e; }
            @Override public void onCompleted() { }
        }, Map.of("member_id", StandIn.USER_ID, "sign", "0"));
        assertTrue(StandIn.until(() -> got[0] != null, 10000));
        assertEquals("{\"code\":1,\"msg\":\"二维码已失效，请刷新后重试\"}", String.valueOf(got[0]));
    }
}
