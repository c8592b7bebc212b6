/*
 * Lists the device's images, newest first, in a three-column grid built in code, and returns the
 * chosen file paths to the caller. Each tap toggles a path in the selection and sets the result at
 * once, so leaving with back returns the current selection. In single mode the first tap also
 * finishes. An optional "params" map may supply the screen title.
 */
package com.belvabex.mpweex.mis;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Picks images from the device's media store. With "select_count_mode" 0 (single) a tap returns
 * the path at once as the one-element "select_result" list.
 */
public class MultiImageSelectorActivity extends AppCompatActivity {
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;

    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // params is used only when it is a Map; its "title", when not empty, replaces the screen
        // title.
        Object params = getIntent().getSerializableExtra("params");
        if (params instanceof Map) {
            String title = new JSONObject((Map) params).getString("title");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }
        // A missing mode extra counts as single mode.
        final int mode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_SINGLE);
        final ArrayList<String> images = queryImages();
        // Each cell is a third of the screen width, e.g. 360 px on a screen 1080 px wide.
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setColumnWidth(size);
        final int cell = size;
        // Resource id 0 is never inflated because getView builds its views itself.
        grid.setAdapter(new ArrayAdapter<String>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled ImageView is reused, and Glide replaces any earlier load into that
                // view.
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                view.setLayoutParams(new GridView.LayoutParams(cell, cell));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(MultiImageSelectorActivity.this).load(new File(getItem(position))).into(view);
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                // A second tap on a path removes it, so no path is ever listed twice.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else {
                    selected.add(path);
                }
                Intent data = new Intent();
                // A copy is sent so later taps do not change an intent already set as the result.
                data.putStringArrayListExtra(EXTRA_RESULT, new ArrayList<>(selected));
                setResult(Activity.RESULT_OK, data);
                if (mode == MODE_SINGLE) {
                    finish();
                }
            }
        });
        setContentView(grid);
    }

    private ArrayList<String> queryImages() {
        ArrayList<String> paths = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            // The null check covers a provider that returns no cursor. Rows with an empty path, or
            // whose file is no longer on disk, are left out.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    paths.add(path);
                }
            }
        } catch (SecurityException e) {
            // no storage permission: an empty grid
        } finally {
            // The cursor is closed in every case, including after a SecurityException.
            if (cursor != null) {
                cursor.close();
            }
        }
        return paths;
    }
}
