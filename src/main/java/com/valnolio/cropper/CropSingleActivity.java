/*
 * Crops one photo for a reel slot. In: the bundle CROP_IMAGE_EXTRA_BUNDLE holding the photo's Uri
 * (CROP_IMAGE_EXTRA_SOURCE) and the slot's aspect ratio (CROP_IMAGE_EXTRA_ASPECT_RATIO, "9","16").
 * Done writes the crop as a JPEG file in the cache folder and returns RESULT_OK with
 * CROP_IMAGE_EXTRA_RESULT, whose uri is that file.
 */
package com.valnolio.cropper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valnolio.videoeditor.R;

import java.io.File;

import crop.CropResultBase;
import crop.OnCropImageCompleteListener;

/**
 * Crops one photo for a reel slot and answers with the saved crop as its result; it registers
 * itself as the crop view's listener to get that result.
 */
public final class CropSingleActivity extends AppCompatActivity implements OnCropImageCompleteListener {
    public CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_single);
        // The caller must supply both the bundle and the source uri.
        Bundle extras = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = extras.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        String[] ratio = extras.getStringArray("CROP_IMAGE_EXTRA_ASPECT_RATIO");
        cropView = findViewById(R.id.cropImageView);
        cropView.setGuidelines(CropImageView.Guidelines.ON);
        // The ratio comes as two number strings, width first; both parts are set before the ratio
        // is fixed, so the first window already uses them. Without a ratio the window covers the
        // whole image.
        if (ratio != null) {
            cropView.overlayView.setAspectRatioX(Integer.parseInt(ratio[0].trim()));
            cropView.overlayView.setAspectRatioY(Integer.parseInt(ratio[1].trim()));
            cropView.setFixedAspectRatio(true);
        }
        cropView.setOnCropImageCompleteListener(this);
        cropView.setImageUriAsync(source);
        findViewById(R.id.btn_crop_done).setOnClickListener(v -> {
            // Done does nothing until an image has loaded and a window exists; the time in ms in
            // the file name gives each crop its own file in the cache folder.
            if (cropView.getCropRect() != null) {
                File out = new File(getCacheDir(), "reel_crop_" + System.currentTimeMillis() + ".jpg");
                cropView.saveCroppedImageAsync(Uri.fromFile(out));
            }
        });
    }

    @Override
    public void onCropImageComplete(CropResultBase result) {
        // On failure the activity stays open, so Done can be pressed again.
        if (result.error != null) {
            Toast.makeText(this, "Crop failed", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        // The base result is copied into CropImageActivityResult, which writes itself into a
        // Parcel, so it can travel in the Intent.
        data.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImageActivityResult(result.originalUri, result.uri, result.error,
                result.cropPoints, result.cropRect, result.wholeImageRect, result.rotation, result.sampleSize));
        setResult(RESULT_OK, data);
        finish();
    }
}
