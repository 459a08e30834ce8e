/*
 * Loads the image named by the intent in loadSquare, holds the centre-cropped bitmap in square for
 * onClick to save, and ends at once with RESULT_CANCELED when loading fails. loadSquare reads the
 * stream twice: first for the bounds only, then again with a power-of-two sample size, before
 * cutting out the square.
 */
package com.android.hellolive.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.android.hellolive.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the centre square of the image given as the intent data. 确定 writes it as a JPEG to the
 * app's cache dir and returns RESULT_OK with its file Uri as data; 取消 or back returns
 * RESULT_CANCELED.
 */
public class ClipImageActivity extends Activity implements View.OnClickListener {

    /** Images are decoded down to no less than this many px on the shorter side. */
    private static final int MAX_SIDE = 1024;
    /**
     * Set once in onCreate and non-null whenever the buttons work, since a null result finishes
     * the activity before any listener is set.
     */
    private Bitmap square;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        square = loadSquare(getIntent().getData());
        if (square == null) {
            ToastUtils.showToast(this, "图片读取失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_clip)).setImageBitmap(square);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    private Bitmap loadSquare(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This pass only fills outWidth and outHeight; the stream is closed and reopened below
            // because this pass has consumed it.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int side = Math.min(options.outWidth, options.outHeight);
            // A non-image or unreadable source leaves the bounds at -1 or 0, which ends the load
            // here.
            if (side <= 0) {
                return null;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Doubles the sample size while the halved side stays at least MAX_SIDE. For a 4000 px
            // short side, 4000/2 = 2000 ≥ 1024 gives 2, then 4000/4 = 1000 < 1024 stops, so the
            // image decodes at about 2000 px.
            while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap full;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                full = BitmapFactory.decodeStream(in, null, options);
            }
            if (full == null) {
                return null;
            }
            int squareSide = Math.min(full.getWidth(), full.getHeight());
            // The offsets centre the square: a 2000×3000 bitmap gives side 2000 and a top offset
            // of (3000-2000)/2 = 500.
            return Bitmap.createBitmap(full, (full.getWidth() - squareSide) / 2, (full.getHeight() - squareSide) / 2, squareSide, squareSide);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
            File out = new File(dir, "clip_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                square.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (IOException e) {
                ToastUtils.showToast(this, "图片保存失败");
                // Returning before finish keeps the screen open, so the user can tap again or
                // cancel.
                return;
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
