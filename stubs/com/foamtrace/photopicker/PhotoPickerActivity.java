// Stand-in for the photo picker's screen: a grid of the device's images (MediaStore and the Pictures/DCIM folders),
// chosen up to the maximum, or a new camera picture; returns the paths as the ArrayList<String> extra "select_result".
package com.foamtrace.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_MULTI = "multi", EXTRA_CAMERA = "camera", EXTRA_MAX = "max_total",
            EXTRA_SELECTED = "selected", EXTRA_RESULT = "select_result";
    private static final int REQUEST_CAMERA = 1;
    private final List<String> images = new ArrayList<>();
    private ArrayList<String> selected;
    private ImageCaptureManager captureManager;
    private boolean multi;
    private int max;
    private TextView title;
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        multi = intent.getBooleanExtra(EXTRA_MULTI, false);
        max = multi ? Math.max(1, intent.getIntExtra(EXTRA_MAX, 9)) : 1;
        ArrayList<String> given = intent.getStringArrayListExtra(EXTRA_SELECTED);
        selected = given == null ? new ArrayList<>() : new ArrayList<>(given);
        captureManager = new ImageCaptureManager(this);
        images.addAll(findImages());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.WHITE);
        title = new TextView(this);
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (intent.getBooleanExtra(EXTRA_CAMERA, false)) {
            Button camera = new Button(this);
            camera.setText("拍照");
            camera.setOnClickListener(v -> takePicture());
            bar.addView(camera);
        }
        done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> finishWith(selected));
        bar.addView(done);
        root.addView(bar);

        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView == null ? new ImageView(PhotoPickerActivity.this) : (ImageView) convertView;
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                boolean chosen = selected.contains(images.get(position));
                image.setPadding(chosen ? pad / 2 : 0, chosen ? pad / 2 : 0, chosen ? pad / 2 : 0, chosen ? pad / 2 : 0);
                image.setBackgroundColor(chosen ? Color.rgb(0x33, 0x99, 0xFF) : Color.TRANSPARENT);
                Glide.with(PhotoPickerActivity.this).load(new File(images.get(position))).centerCrop().into(image);
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> toggle(images.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        refresh();
    }

    private void toggle(String path) {
        if (selected.remove(path)) {
            refresh();
            return;
        }
        if (max == 1) selected.clear();
        if (selected.size() >= max) {
            Toast.makeText(this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        selected.add(path);
        refresh();
    }

    private void refresh() {
        title.setText("选择图片 " + selected.size() + "/" + max);
        done.setEnabled(!selected.isEmpty());
        adapter.notifyDataSetChanged();
    }

    private void takePicture() {
        Intent capture = captureManager.takePictureIntent();
        if (capture == null) Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        else startActivityForResult(capture, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = requestCode == REQUEST_CAMERA && resultCode == RESULT_OK ? captureManager.savePicture(data) : null;
        if (path == null) return;
        ArrayList<String> result = new ArrayList<>();
        result.add(path);
        finishWith(result);
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }

    private List<String> findImages() {
        Set<String> paths = new LinkedHashSet<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getString(0) != null && new File(cursor.getString(0)).isFile()) paths.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            // No media provider or no storage permission: the folders below are still read.
        }
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), paths);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), paths);
        return new ArrayList<>(paths);
    }

    private static void collect(File dir, Set<String> paths) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.getName().startsWith(".")) continue;
            if (file.isDirectory()) collect(file, paths);
            else if (file.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|gif|bmp|webp)")) paths.add(file.getAbsolutePath());
        }
    }
}
