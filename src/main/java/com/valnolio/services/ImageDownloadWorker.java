/*
 * WorkManager worker that downloads the URL given under the input key "imageUrl" to a fixed file
 * in the app's internal files directory, then hands that file to a media scan and reports its
 * path. doWork runs the whole path in one try block, so any exception from connecting, reading or
 * writing becomes Result.failure(), as does a missing URL. The output file name is constant, so
 * each run overwrites the previous download. On success the saved path is returned under the
 * output key "imagePath".
 */
package com.valnolio.services;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import scanner.MediaScanClient;
import scanner.ScanListener;

public class ImageDownloadWorker extends Worker {
    public final Context context;

    public ImageDownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public final Result doWork() {
        // 1️⃣ Get input data (image URL)
        Data inputData = getInputData();
        String imageUrl = inputData.getString("imageUrl");

        // getString returns null when the key is absent, which ends the work before any file is
        // touched.
        if (imageUrl == null) {
            return Result.failure(); // ❌ No URL provided
        }

        try {
            Log.e("DOWNLOAD URL","="+imageUrl);
            // 2️⃣ Download the image
            File outputFile = new File(context.getFilesDir(), "ImageDownload_.mp3");
            URL url = new URL(imageUrl);
            // This first connection only supplies the content length; the bytes below are read
            // through a separate url.openStream() request.
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            int contentLength = connection.getContentLength();
            // Stream the response into the file
            try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                 OutputStream output = new FileOutputStream(outputFile)) {
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // The percentage is total*100/contentLength, e.g. 512 of 2048 bytes logs 25;
                    // an unknown length of -1 gives negative values, and a length of 0 throws
                    // ArithmeticException, which the outer catch turns into failure.
                    Log.e("", "=" + (int) (total * 100 / contentLength));
                    output.write(data, 0, count);
                }
                output.flush();
            }

            Log.e("ImageDownloadWorker", "Image downloaded and saved: " + outputFile);

            // 5️⃣ Success response
            Data outputData = new Data.Builder()
                    .putString("imagePath", outputFile.getPath())
                    .build();

            ScanListener listener = new ScanListener();
            MediaScanClient scanner = new MediaScanClient();
            scanner.path=outputFile.getPath();
            scanner.mimeType="";
            scanner.listener = listener;
            scanner.connection = new MediaScannerConnection(context, scanner);
            // MediaScannerConnection.connect() returns at once and the scan continues through the
            // MediaScanClient callbacks, so the work reports success without waiting for the scan.
            scanner.connection.connect();

            return Result.success(outputData);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ImageDownloadWorker", "Error downloading image: " + e.getMessage());
            return Result.failure(); // ❌ Failure
        }
    }
}
