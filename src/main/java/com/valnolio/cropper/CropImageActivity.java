/*
 * Runs a crop screen that locks the crop box to a 9:16 portrait ratio for a list of picked images
 * passed in the launching Intent. onCreate empties the temp directory and the shared
 * DashboardManager cache, then starts a ProgressUpdater and an ImageLoadTask for the first image
 * on the shared background executor. The CropImageView reports back through the two listener
 * callbacks, which are attached only between onStart and onStop. A finished crop is resolved to a
 * file path and handed to another ImageLoadTask, while a failed load ends the screen with result
 * code 204.
 */
package com.valnolio.cropper;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.ValueUpdateRunnable;
import com.valnolio.reshufflepic.object.ImageSelect;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.R;

import tasks.ImageLoadTask;

import app.threading.BackgroundExecutor;
import app.threading.StoragePaths;

import app.helpers.CleanApplication;

import picker.CropIntentUtils;

import java.io.File;
import java.util.ArrayList;

import crop.ActionClickListener;
import crop.CropResultBase;
import crop.OnCropImageCompleteListener;
import crop.OnSetImageUriCompleteListener;

public class CropImageActivity extends AppCompatActivity
        implements OnSetImageUriCompleteListener, OnCropImageCompleteListener {
    /**
     * Position in imageList of the image being cropped; onCreate sets it to 0 and loads that
     * entry.
     */
    public int currentIndex;
    public CropImageOptions cropOptions;
    public Bundle savedInstanceState;
    public TextView galleryTitle;
    public CropImageView cropView;
    /**
     * Raw list from the "mylist" extra; entries are cast to ImageSelect when read.
     */
    public ArrayList imageList;
    /**
     * Absolute path of the temp directory that onCreate empties on startup.
     */
    public String cacheDirPath;
    public Bitmap previewBitmap;
    /**
     * Image picked in onActivityResult, kept so it can still be loaded after the storage
     * permission prompt is answered.
     */
    public Uri sourceUri;
    public int frameIndex;

    public CropImageActivity() {
        super();
        currentIndex = 0;
        previewBitmap = null;
        frameIndex = 1;
    }

    /** Draws the bitmap scaled and centered into a new bitmap of the given size. */
    public static Bitmap fitBitmap(Bitmap bitmap, int destWidth, int destHeight) {
        Bitmap fitted = Bitmap.createBitmap(destWidth, destHeight, Bitmap.Config.ARGB_8888);
        float srcWidth = bitmap.getWidth();
        float srcHeight = bitmap.getHeight();
        float scaleX = destWidth / srcWidth;
        float scaleY = destHeight / srcHeight;
        // Width-fit is tried first, centring the leftover height; e.g. 200x100 into 400x400 gives
        // scaleX 2, scaled height 200 and yTranslation 100.
        float yTranslation = (destHeight - (srcHeight * scaleX)) / 2.0f;
        float xTranslation = 0.0f;

        // A negative offset means width-fit would overflow the height, so it switches to
        // height-fit and centres horizontally; e.g. 100x400 into 400x400: scaleX 4 gives height
        // 1600 and yTranslation -600, so the scale becomes 1 and xTranslation (400-100)/2 = 150.
        if (yTranslation < 0.0f) {
            xTranslation = (destWidth - (srcWidth * scaleY)) / 2.0f;
            yTranslation = 0.0f;
            scaleX = scaleY;
        }
        float f2;
        // Square sources are drawn without the matrix, centred in the target.
        if (srcWidth == srcHeight) {

            Log.v("ifcondition", "ifcondition");
            // Squares wider than the target first shrink to destWidth minus 100; e.g. 1000x1000
            // into a 720x1280 target becomes 620x620, drawn at (50, (1280-620)/2 = 330).
            if (srcWidth > destWidth) {
                f2 = destWidth - 100;
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) f2, (int) f2, false);
                srcWidth = f2;
            }

            f2 = (int) (destWidth - srcWidth) / 2;
            Matrix m = new Matrix();
            m.postTranslate(2.0f, 2.0f);
            Log.d("translation", "xTranslation :" + xTranslation + " yTranslation :" + yTranslation);
            m.preScale(scaleX, scaleX);
            Canvas canvas = new Canvas(fitted);
            canvas.drawBitmap(bitmap, f2, (int) (destHeight - srcWidth) / 2, null);
        } else {

            Matrix m = new Matrix();
            m.postTranslate(xTranslation, yTranslation);
            Log.d("translation", "xTranslation :" + xTranslation + " yTranslation :" + yTranslation);
            // preScale puts the scale before the translation, so the bitmap is scaled first and
            // then shifted into its centred spot.
            m.preScale(scaleX, scaleX);
            Canvas canvas = new Canvas(fitted);
            Paint p = new Paint();
            // Filtering smooths the pixels resampled by the scale.
            p.setFilterBitmap(true);
            canvas.drawBitmap(bitmap, m, p);
        }
        return fitted;
    }

    @Override
    public final void onSetImageUriComplete(Exception error) {
        // On success, any initial crop rectangle and rotation from the options are applied;
        // rotations below 0 are skipped.
        if (error == null) {
            android.graphics.Rect initialCropRect = this.cropOptions.initialCropRect;
            if (initialCropRect != null) {
                this.cropView.setCropRect(initialCropRect);
            }
            int initialRotation = this.cropOptions.initialRotation;
            if (initialRotation > -1) {
                this.cropView.setRotatedDegrees(initialRotation);
            }
        } else {
            Log.e("==error==", "==" + error);
            Log.e("==error==", "==204");
            Log.e("==error==", "==" + this.buildResultIntent(null, error, 1));
            // On failure the error goes back in the result Intent under code 204 and the screen
            // closes.
            this.setResult(204, this.buildResultIntent(null, error, 1));
            this.finish();
        }
    }

    @Override
    public final void onCropImageComplete(CropResultBase result) {
        Log.e("===Running ===", "" + result.uri);
        Uri uri = result.uri;
        String filePath = "";
        // The cropped URI becomes a file path: with no cursor the URI's own path is used,
        // otherwise the MediaStore DATA column of the first row.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            filePath = uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            filePath = cursor.getString(idx);
            cursor.close();
        }
        // The path and URI are processed by an ImageLoadTask on the background executor; a failure
        // to start it is swallowed.
        try {
            ImageLoadTask worker = new ImageLoadTask(this, filePath, uri);
            BackgroundExecutor.executor.execute(worker);
        } catch (Exception e) {
        }
    }

    /**
     * Copies the launching Intent's extras and adds, under CROP_IMAGE_EXTRA_RESULT, the crop
     * view's current image URI, crop points, rectangles and rotation; the result always carries a
     * null output URI and a sample size of 1.
     */
    public final Intent buildResultIntent(Uri uri, Exception error, int sampleSize) {
        Uri originalUri = this.cropView.getImageUri();
        float[] cropPoints = this.cropView.getCropPoints();
        android.graphics.Rect cropRect = this.cropView.getCropRect();
        int rotation = this.cropView.getRotatedDegrees();
        android.graphics.Rect wholeImageRect = this.cropView.getWholeImageRect();
        CropImageActivityResult result = new CropImageActivityResult(
                originalUri, null, error, cropPoints, cropRect, wholeImageRect, rotation, 1
        );
        Intent intent = new Intent();
        intent.putExtras(this.getIntent());
        intent.putExtra("CROP_IMAGE_EXTRA_RESULT", result);
        return intent;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 200 returns a picked image; result 0 (cancelled) finishes the screen with result
        // 0.
        if (requestCode == 200) {
            if (resultCode == RESULT_CANCELED) {
                this.setResult(RESULT_CANCELED);
                this.finish();
            }
            // For RESULT_OK (-1) the URI is stored before asking for storage permission under
            // request 201, so onRequestPermissionsResult can load it later.
            if (resultCode == RESULT_OK) {
                Uri pickedUri = CropIntentUtils.getPickedImageUri(this, data);
                this.sourceUri = pickedUri;
                if (CropIntentUtils.needsReadPermission(this, pickedUri)) {
                    String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                    this.requestPermissions(permissions, 201);
                } else {
                    this.cropView.setImageUriAsync(this.sourceUri);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.crop_image_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The temp directory is emptied if present or created if not, and is checked and cleared
        // again below; either way cacheDirPath ends up naming an empty temp directory.
        File cacheDir = new File(StoragePaths.getTempDir(this));
        if (cacheDir.exists()) {
            CleanApplication.deleteFolder(cacheDir);
        } else cacheDir.mkdirs();
        cacheDirPath = cacheDir.getAbsolutePath();
        // Makes sure the folder at StoragePaths.videoStoryDirectory exists.
        File mediaPhotoFile = new File(StoragePaths.videoStoryDirectory);
        if (!mediaPhotoFile.exists()) {
            mediaPhotoFile.mkdirs();
        }
        File file = new File(StoragePaths.getTempDir(this));
        if (!file.exists()) {
            file.mkdirs();
        }
        CleanApplication.deleteFolder(file);
        cacheDirPath = file.getAbsolutePath();
        // Empties the shared DashboardManager.cachedItems so this session starts without earlier
        // entries.
        if (DashboardManager.cachedItems.size() > 0) {
            DashboardManager.cachedItems.clear();
        }
        String tag = "crop photo";

        String message = "==";
        Log.e(tag, message);
        cropView = findViewById(R.id.cropImageView);
        // The extra has to be present: without it, the size() call below throws outside any catch.
        imageList = (ArrayList) getIntent().getSerializableExtra("mylist");

        this.savedInstanceState = savedInstanceState;
        this.cropOptions = new CropImageOptions();
        tag = "Size Of Photos";
        message = "==";
        int photoCount = imageList.size();
        Log.e(tag, message + photoCount);
        cropOptions.applyDefaults();
        cropView.setGuidelines(CropImageView.Guidelines.ON);
        // The 9:16 ratio is set on the overlay and then locked with setFixedAspectRatio;
        // guidelines stay on.
        CropOverlayView overlayView = this.cropView.overlayView;
        overlayView.setAspectRatioX(9);
        overlayView.setAspectRatioY(16);
        cropView.setFixedAspectRatio(true);

        Log.e("URI", "==" + this.sourceUri);
        Log.e("mOptions", "==" + cropOptions);
        currentIndex = 0;
        if (DashboardManager.cachedItems.size() > 0) {
            DashboardManager.cachedItems.clear();
        }
        try {
            // An empty list finishes the activity but execution continues; the index check below
            // keeps it from reading an item.
            if (imageList.size() == 0) {
                this.finish();
            }
            this.galleryTitle = findViewById(R.id.gallery_title);
            try {
                // Progress reporting runs on the background executor for the current index; a
                // failure to start it is ignored.
                ValueUpdateRunnable progressUpdater = new ValueUpdateRunnable(this, currentIndex, 11);

                BackgroundExecutor.executor.execute(progressUpdater);
            } catch (Exception e) {
            }
            if (currentIndex < imageList.size()) {
                Uri uri = ((ImageSelect) imageList.get(currentIndex)).uri;
                // Loads the image at currentIndex off the main thread, passing along the saved
                // state.
                ImageLoadTask worker = new ImageLoadTask(this, savedInstanceState, uri, 16, false);

                BackgroundExecutor.executor.execute(worker);
            }
        } catch (Exception ignored) {
        }
        this.findViewById(R.id.lnr_left).setOnClickListener(new ActionClickListener(this, 1));
        this.findViewById(R.id.imgbtn_rotate_left).setOnClickListener(new ActionClickListener(this, 2));
        this.findViewById(R.id.lnr_right).setOnClickListener(new ActionClickListener(this, 3));
        this.findViewById(R.id.imgbtn_rotate_right).setOnClickListener(new ActionClickListener(this, 4));
        this.findViewById(R.id.lnr_vertical).setOnClickListener(new ActionClickListener(this, 5));
        this.findViewById(R.id.imgbtn_flip_vertical).setOnClickListener(new ActionClickListener(this, 6));
        this.findViewById(R.id.lnr_horizental).setOnClickListener(new ActionClickListener(this, 7));
        this.findViewById(R.id.imgbtn_flip_horizental).setOnClickListener(new ActionClickListener(this, 8));
        this.findViewById(R.id.imgbtn_done).setOnClickListener(new ActionClickListener(this, 9));
        this.findViewById(R.id.gallery_closeBtn).setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 201 answers the prompt from onActivityResult: a first result of 0
        // (PERMISSION_GRANTED) loads the stored sourceUri, while a denial or an empty result from
        // a cancelled prompt shows a toast and finishes with result 0.
        if (requestCode == 201) {
            Uri uri = this.sourceUri;
            if (uri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.cropView.setImageUriAsync(uri);
            } else {
                Toast.makeText(this, R.string.crop_image_activity_no_permissions, Toast.LENGTH_LONG).show();
                this.setResult(RESULT_CANCELED);
                this.finish();
            }
        }

        // Request 2011 clears temporary files through CropIntentUtils.
        if (requestCode == 2011) {
            CropIntentUtils.clearTemporaryFiles(this);
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Listeners are attached here and removed in onStop, so the view's load and crop callbacks
        // only reach a started activity.
        this.cropView.setOnSetImageUriCompleteListener(this);
        this.cropView.setOnCropImageCompleteListener(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Null listeners undo the onStart registration, so the view keeps no listener reference to
        // a stopped activity.
        this.cropView.setOnSetImageUriCompleteListener(null);
        this.cropView.setOnCropImageCompleteListener(null);
    }
}
