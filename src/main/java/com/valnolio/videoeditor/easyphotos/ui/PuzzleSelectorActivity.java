/*
 * The slideshow's photo picker: the albums of the media preload (AppCache) in a list that the
 * title opens, the chosen album's photos in a grid, where a tap picks or drops a photo and picked
 * photos show their place in the slideshow. Done hands the picked photos to ActivityTask mode 0,
 * which fills ReshuffleData and opens ReshuffleActivity. Coming back from there (add photo, close),
 * the picks follow what the reshuffle grid still holds, in its order.
 */
package com.valnolio.videoeditor.easyphotos.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.inputmethod.MultiDispatchCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.easyphotos.models.album.entity.AlbumItem;
import com.valnolio.videoeditor.easyphotos.models.album.entity.Photo;
import com.valnolio.videoeditor.taskscheduler.TaskRunner;

import java.util.ArrayList;

import ads.tasks.ActivityTask;
import app.album.AppCache;
import consent.ConsentManager;
import gallery.AlbumAdapter;
import gallery.AlbumSelectListener;
import gallery.PhotoAdapter;
import gallery.PhotoClickListener;
import store.ReshuffleData;

/**
 * The adapters receive this activity as their click target, which routes grid taps to onPhotoClick
 * and album taps to onAlbumSelected.
 */
public class PuzzleSelectorActivity extends AppCompatActivity implements PhotoClickListener, AlbumSelectListener {
    /** Read by the consent callback (MultiDispatchCallback kind 22) only. */
    public static int requestCode;

    /**
     * Picks are kept in tap order, which sets each photo's place. The same list instance is given
     * to the adapter, so it sees every change after a notify.
     */
    public final ArrayList<Photo> selectedPhotos = new ArrayList<>();
    /**
     * This is the grid's backing list. It is refilled in place because the adapter holds this
     * exact instance.
     */
    public final ArrayList<Photo> photos = new ArrayList<>();
    public ArrayList<AlbumItem> albums;
    public ConsentManager consentManager;
    public PhotoAdapter photoAdapter;
    public RecyclerView albumList;
    public TextView albumTitle;
    public TextView countText;
    /**
     * Set by done and read once by onRestart, so only a return from the reshuffle flow filters the
     * picks.
     */
    public boolean reshuffling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_selector);
        albums = new ArrayList<>(AppCache.getInstance().store.albumItems);
        // With no albums the screen closes before any view is set up, and the return keeps the
        // album lookups below from running.
        if (albums.isEmpty()) {
            finish();
            return;
        }
        albumTitle = findViewById(R.id.tv_puzzle_album);
        albumTitle.setText(albums.get(0).name);
        // Tapping the title shows or hides the album list.
        albumTitle.setOnClickListener(v -> albumList.setVisibility(albumList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        countText = findViewById(R.id.tv_puzzle_count);
        findViewById(R.id.btn_puzzle_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_puzzle_done).setOnClickListener(v -> done());

        albumList = findViewById(R.id.rv_puzzle_albums);
        albumList.setLayoutManager(new LinearLayoutManager(this));
        albumList.setAdapter(new AlbumAdapter(this, albums, this));

        photos.addAll(albums.get(0).photos);
        photoAdapter = new PhotoAdapter(this, photos, this);
        photoAdapter.selected = selectedPhotos;
        RecyclerView photoGrid = findViewById(R.id.rv_puzzle_photos);
        photoGrid.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.photos_columns_easy_photos)));
        photoGrid.setAdapter(photoAdapter);
        showCount();

        try {
            consentManager = new ConsentManager(this);
            consentManager.setCallback(new MultiDispatchCallback(this, 22));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPhotoClick(int position) {
        Photo photo = photos.get(position);
        // Photo does not override equals, so remove matches the same object. A photo already
        // picked is dropped, otherwise it is added; tapping A, B, then A again leaves [B].
        if (!selectedPhotos.remove(photo)) {
            selectedPhotos.add(photo);
        }
        // Every cell is redrawn because dropping one pick shifts the places of the others;
        // dropping A from [A, B] makes B first.
        photoAdapter.notifyDataSetChanged();
        showCount();
    }

    @Override
    public void onAlbumSelected(int position) {
        // Picks are left alone here, so picks from several albums can be combined.
        photos.clear();
        photos.addAll(albums.get(position).photos);
        photoAdapter.notifyDataSetChanged();
        albumTitle.setText(albums.get(position).name);
        albumList.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The null check covers an early close in onCreate, before albumList was assigned.
        if (albumList != null && albumList.getVisibility() == View.VISIBLE) {
            albumList.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A restart for any other reason, such as returning from another app, keeps the picks
        // unchanged.
        if (!reshuffling) return;
        reshuffling = false;
        ArrayList<Photo> kept = new ArrayList<>();
        // The outer loop walks the reshuffle paths, so the kept picks follow that grid's order,
        // and picks it no longer holds are dropped. Picks [A, B, C] with paths [C, A] become [C,
        // A].
        for (String path : ReshuffleData.imagePaths) {
            for (Photo photo : selectedPhotos) {
                if (photo.path.equals(path)) {
                    kept.add(photo);
                    break;
                }
            }
        }
        selectedPhotos.clear();
        selectedPhotos.addAll(kept);
        photoAdapter.notifyDataSetChanged();
        showCount();
    }

    private void done() {
        if (selectedPhotos.isEmpty()) {
            Toast.makeText(this, R.string.puzzle_select_photos, Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag is set before the task starts, so it is already true when the activity
        // restarts.
        reshuffling = true;
        TaskRunner.execute(new ActivityTask(this, 0));
    }

    private void showCount() {
        countText.setText(getString(R.string.puzzle_selected_count, selectedPhotos.size()));
    }
}
