/*
 * Grid of the theme frames the editor can lay over the video. A tap or long press on a theme whose
 * picture is already under .Themes returns its file name and editor position ("foldername",
 * "pos"); otherwise the picture is downloaded from the content server (AsyncLoadTask mode 3) and
 * the grid drops the item's download marker.
 */
package com.valnolio.data.theme;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.R;

import java.io.File;
import java.util.ArrayList;

import app.audio.ui.AsyncLoadTask;
import app.theme.GridSpacingDecoration;
import app.theme.ItemLongPressListener;
import app.threading.StoragePaths;
import common.ActivityRef;
import themes.OfficeThemeItem;

public class OfficeThemeActivity extends AppCompatActivity {
    // Path of the item last chosen or downloaded, written by the grid listener.
    public static String folderPath;
    public final ArrayList<OfficeThemeItem> itemList = new ArrayList<>();
    public InterstitialAd interstitialAd;
    public OfficeThemeAdapter adapter;
    public String downloadPath;
    public String themePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_theme);
        // The editor's themes: themeN.png sits at N - 1 in the editor's list.
        for (int i = 2; i <= 55; i++) {
            itemList.add(new OfficeThemeItem("theme" + i + ".png", i - 1));
        }
        adapter = new OfficeThemeAdapter(itemList);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        GridSpacingDecoration decoration = new GridSpacingDecoration();
        decoration.spanCount = 3;
        decoration.spacing = getResources().getDimensionPixelSize(R.dimen.grid_spacing);
        decoration.includeEdge = true;
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        ItemLongPressListener pressListener = new ItemLongPressListener(recyclerView, new ActivityRef(this), 1);
        GestureDetector gestureDetector = new GestureDetector(this, pressListener);
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // A completed tap takes the same path as a long press.
                if (gestureDetector.onTouchEvent(e)) {
                    pressListener.onLongPress(e);
                }
                return false;
            }
        });
    }

    public void startDownload(String name) {
        new File(StoragePaths.getThemesDirPath(this)).mkdirs();
        downloadPath = StoragePaths.getThemesDirPath(this) + name;
        themePath = downloadPath;
        new AsyncLoadTask(this, 3).execute(new String[]{DashboardManager.buildthemeJNI("8XVnIDEwLCAyM8EyIC0gQ30udmVydGVyLlRvU3RyaW5nK111aXRD") + name});
    }
}
