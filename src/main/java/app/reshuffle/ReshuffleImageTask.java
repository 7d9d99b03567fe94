/*
 * Runs one step of turning a list of picked images into video frames, with mode choosing the step
 * and the activity holding the shared state: bitmap, selectedIndex, columnCount and pendingCount.
 * Mode 0 resolves the selected image's path, then decodes and fits the image onto a frame-sized
 * bitmap; mode 1 writes that bitmap as a numbered JPEG; mode 2 advances the index and progress;
 * any other mode removes pending entries from the image lists. onResult chains the steps by
 * starting the activity's next task, and after the last image it hands the collected frame paths
 * to VideoGenerateActivity.
 */
package app.reshuffle;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.google.android.gms.internal.ads.ValueUpdateRunnable;
import com.google.android.gms.internal.measurement.BitmapUtils;
import com.google.android.gms.internal.measurement.UriUtils;
import com.google.android.gms.internal.measurement.AppUtils;
import com.makevideo.imageeditor.utils.UiThreadUtil;
import com.valnolio.makevideo.VideoGenerateActivity;
import com.valnolio.reshufflepic.ReshuffleActivity;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.taskscheduler.BackgroundTask;
import com.valnolio.videoeditor.taskscheduler.TaskRunner;

import store.ReshuffleData;
import app.tasks.TaskHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

public final class ReshuffleImageTask extends BackgroundTask {

    public final int mode;
    public final ReshuffleActivity activity;

    public ReshuffleImageTask(ReshuffleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void onCancelled() {
        switch (mode) {
            case 0:
                activity.finish();

                break;
            case 1:
                activity.finish();
                break;
            case 2:
                activity.finish();
                break;
            default:
                Log.e("Error ", "= cancel");
                break;

        }
    }

    @Override
    public void onError(Throwable e) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                activity.finish();
                break;
            default:
                Log.e("Error ", "=" + e.getMessage());
                break;

        }
    }

    @Override
    public Object doInBackground() {

        switch (mode) {
            case 0:
                // The previous frame's bitmap is recycled first to free its pixel memory before
                // the next decode.
                if (activity.bitmap != null)
                    activity.bitmap.recycle();
                activity.bitmap = null;
                final int position;
                String path = null;
                // A positive size is used as an index into ReshuffleData.selectionMap, and that group's
                // first path is taken; an empty group there makes next() throw.
                if (ReshuffleData.images.get(activity.selectedIndex).size > 0) {
                    position = ReshuffleData.images.get(activity.selectedIndex).size;
                    path = ReshuffleData.selectionMap.get(position).iterator().next();
                } else {
                    path = ReshuffleData.images.get(activity.selectedIndex).path;
                }
                String filePath = null;
                if (path.startsWith("content://")) {
                    final Uri uri = Uri.parse(path);
                    if (DocumentsContract.isDocumentUri(activity, uri)) {
                        if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                            final String docId = DocumentsContract.getDocumentId(uri);
                            // A document id such as primary:DCIM/a.jpg splits into type primary
                            // and relative path DCIM/a.jpg, which is appended to external storage;
                            // other volume types leave filePath null.
                            final String[] split = docId.split(":");
                            final String type = split[0];
                            if ("primary".equalsIgnoreCase(type)) {
                                filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                            }
                        } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                            // DownloadsProvider
                            final String id = DocumentsContract.getDocumentId(uri);
                            // The downloads document id is parsed as a long, so a non-numeric id
                            // throws NumberFormatException.
                            final Uri contentUri = ContentUris.withAppendedId(
                                    Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                            filePath = UriUtils.getDataColumn(activity, contentUri, null, null);
                        } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                            // MediaProvider
                            final String docId = DocumentsContract.getDocumentId(uri);
                            final String[] split = docId.split(":");
                            final String type = split[0];
                            Uri mediaUri = null;

                            // An id such as image:42 picks the image collection and queries _id=?
                            // with 42; an unknown type leaves mediaUri null.
                            if ("image".equals(type)) {
                                mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            } else if ("video".equals(type)) {
                                mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            } else if ("audio".equals(type)) {
                                mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            }
                            final String selection = "_id=?";
                            final String[] selectionArgs = new String[]{split[1]};
                            filePath = UriUtils.getDataColumn(activity, mediaUri, selection, selectionArgs);
                        }
                    } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                        if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                            // For this authority, the last path segment is taken as the path
                            // itself.
                            filePath = uri.getLastPathSegment();
                        } else {
                            filePath = UriUtils.getDataColumn(activity, uri, null, null);
                        }
                    } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                        filePath = uri.getPath();
                    }

                } else {
                    filePath = path.replace("file://", "");
                }
                Log.e("path", activity.selectedIndex + "=" + filePath);
                Log.e("VIDEO_WIDTH", "=" + activity.displayWidth);

                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
                // returns null, so this pass reads the size without allocating pixels.
                options.inJustDecodeBounds = true;
                activity.bitmap = BitmapFactory.decodeFile(filePath, options);

                // The sample size comes from those bounds and the target width and height, and it
                // takes effect in the second decode once inJustDecodeBounds is cleared.
                options.inSampleSize = BitmapUtils.calculateInSampleSize(options, activity.displayWidth, activity.displayWidthCache);
                // Decode bitmap with inSampleSize set

                options.inJustDecodeBounds = false;
                activity.bitmap = BitmapFactory.decodeFile(filePath, options);
                File file = new File(filePath);
                activity.bitmap = BitmapUtils.rotateByExif(activity.bitmap, file);
                Canvas canvas;
                Paint paint;
                canvas = new Canvas();
                paint = new Paint();
                int imageWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                int imageHeight = Resources.getSystem().getDisplayMetrics().widthPixels;
                Rect imageRect;
                imageRect = new Rect(0, 0, imageWidth, imageHeight);

                // The center crop at the target size becomes the background of the frame.
                Bitmap centerCrop = TaskHelpers.centerCropBitmap(activity.bitmap, activity.displayWidth, activity.displayWidthCache);

                Bitmap decoded = activity.bitmap;
                Bitmap frame;
                // A mutable copy is needed because a Canvas can only draw into a mutable bitmap.
                frame = centerCrop.copy(centerCrop.getConfig(), true);
                AppUtils.blur(frame);
                Canvas frameCanvas;
                frameCanvas = new Canvas(frame);

                Paint framePaint;
                framePaint = new Paint();

                Rect frameRect;
                frameRect = new Rect(0, 0, activity.displayWidth, activity.displayWidthCache);

                // specifying width and height of bitmap image
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // A transparent ARGB_8888 frame of the target size receives the fitted image, so
                // uncovered areas stay see-through when it is laid over the crop.
                Bitmap fittedBitmap = Bitmap.createBitmap(activity.displayWidth, activity.displayWidthCache, config);

                float originalWidth = decoded.getWidth(), originalHeight = decoded.getHeight();
                Log.e("originalWidth", "==" + originalWidth);
                Log.e("originalHeight", "===" + originalHeight);
                Canvas fittedCanvas = new Canvas(fittedBitmap);
                // The image is fitted inside the frame: width-fit first, and if the scaled height
                // overflows, height-fit with horizontal centering. Example: a 1000x500 image in a
                // 1080x1920 frame gives scale 1.08 and yTranslation (1920-540)/2 = 690; a 500x1000
                // image in a 1080x1080 frame gives -540, so scale becomes 1.08 and xTranslation
                // (1080-540)/2 = 270.
                float scale = activity.displayWidth / originalWidth;
                float xTranslation = 0.0f, yTranslation = (activity.displayWidthCache - originalHeight * scale) / 2.0f;
                float scaleWidth = ((float) activity.displayWidth) / originalWidth,
                        scaleHeight = ((float) activity.displayWidthCache) / originalHeight;
                if (yTranslation < 0) {
                    yTranslation = 0;
                    xTranslation = (activity.displayWidth - originalWidth * scaleHeight) / 2.0f;
                    scale = scaleHeight;

                } else {
                    xTranslation = 0.0f;
                    scale = scaleWidth;
                }
                // Square images are scaled straight to displayWidth by displayWidth and drawn at
                // the origin, without the computed offsets.
                if (originalWidth == originalHeight) {
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(decoded, activity.displayWidth, activity.displayWidth, false);
                    Matrix matrix = new Matrix();
                    matrix.postTranslate(2, 2);
                    Log.d("translation", "xTranslation :" + xTranslation + " yTranslation :" + yTranslation);
                    matrix.preScale(scale, scale);
                    fittedCanvas.drawBitmap(scaledBitmap, 0, 0, null);
                } else {
                    Matrix matrix = new Matrix();
                    // Calling preScale after postTranslate makes the matrix scale each point first
                    // and then shift it by the centering offsets.
                    matrix.postTranslate(xTranslation, yTranslation);
                    Log.d("translation", "xTranslation :" + xTranslation + " yTranslation :" + yTranslation);
                    matrix.preScale(scale, scale);
                    Paint filterPaint = new Paint();
                    // Bitmap filtering smooths the scaled image.
                    filterPaint.setFilterBitmap(true);
                    fittedCanvas.drawBitmap(decoded, matrix, filterPaint);
                }

                // Drawing the fitted frame over the crop copy leaves the crop visible around the
                // fitted image.
                frameCanvas.drawBitmap(fittedBitmap, 0, 0, framePaint);
                framePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

                // The composed frame is the bitmap that mode 1 saves.
                activity.bitmap = frame;
                return true;

            case 1:
                Log.e("Task :-", "saveimage");

                // columnCount 7 gives frame_00007.jpg; the counter is advanced before writing, so
                // a failed write still uses up its number.
                final String fileName = "frame_" + String.format(Locale.US, "%05d", activity.columnCount) + ".jpg";
                File outputFile = new File(activity.savePath, fileName);
                activity.columnCount++;
                try (FileOutputStream out = new FileOutputStream(outputFile)) {
                    // Saved as JPEG at quality 100; the path is then added to
                    // DashboardManager.cachedItems, the list later passed to
                    // VideoGenerateActivity.
                    activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    DashboardManager.cachedItems.add(outputFile.getAbsolutePath());
                    Log.e("saved path", "=" + outputFile.getAbsolutePath());
                    // The bitmap is recycled only after a successful save.
                    if (activity.bitmap != null) {
                        activity.bitmap.recycle();
                        activity.bitmap = null;
                    }
                } catch (final Exception e) {
                    // A save error fails the step, so onError ends the chain (and the screen)
                    // instead of building the video without this frame.
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
                return true;
            case 2:
                // Progress is taken before the increment, using integer division: selectedIndex 3
                // of pendingCount 10 gives 30, while a pendingCount of 0 throws
                // ArithmeticException.
                int progress = activity.selectedIndex * 100 / activity.pendingCount;
                UiThreadUtil.post(new ValueUpdateRunnable(this, progress, 10));
                activity.selectedIndex++;
                // Becomes true once the last image has been handled, which tells onResult to stop
                // looping.
                boolean isFinished = activity.selectedIndex >= activity.pendingCount;
                return isFinished;
            default:
                // activity.pendingTasks is removed from both lists, and the step always returns
                // true, so onResult refreshes the count.
                ReshuffleData.imagePaths.remove(activity.pendingTasks);
                ReshuffleData.images.remove(activity.pendingTasks);
                return true;
        }
    }


    @Override
    public void onResult(Object result) {

        switch (mode) {
            case 0:
                final boolean done = (boolean) result;
                if (done) {
                    // A true result starts activity.copyTask as the next step of the chain; false
                    // finishes the activity.
                    TaskRunner.execute(activity.copyTask);
                } else {
                    activity.finish();
                }
                break;
            case 1:

                if ((boolean) result) {
                    // Starts activity.saveTask after the save step reports true.
                    TaskRunner.execute(activity.saveTask);

                }
                break;
            case 2:
                final boolean finished = (boolean) result;
                if (finished) {
                    // The counters are reset so the next run starts again at index 0 and
                    // frame_00001.jpg.
                    activity.selectedIndex = 0;
                    activity.columnCount = 1;
                    if (activity.dialog.isShowing()) {
                        Context context = ((ContextWrapper) activity.dialog.getContext()).getBaseContext();

                        // The dialog is dismissed only when its owning Activity is not finishing,
                        // so no dismiss lands on a window being torn down; a dialog whose base
                        // context is not an Activity is dismissed directly.
                        if (context instanceof Activity) {
                            if (!((Activity) context).isFinishing()) {


                                activity.dialog.dismiss();

                            }
                        } else {

                            activity.dialog.dismiss();

                        }
                    }


                    // Pending pathHelper callbacks are removed from mainHandler before leaving for
                    // the video screen.
                    activity.mainHandler.removeCallbacks(activity.pathHelper);
                    VideoGenerateActivity.start(activity, DashboardManager.cachedItems);
                } else {
                    // More images remain, so activity.resizeTask is started again to continue the
                    // loop.
                    TaskRunner.execute(activity.resizeTask);
                }
                break;
            default:
                if ((boolean) result) {
                    int photoCount = ReshuffleData.images.size();
                    // Shows the remaining image count in parentheses, for example (4).
                    activity.picCountText.setText("(" + photoCount + ")");
                }


        }


    }
}
