/*
 * Robolectric tests with native graphics for the slideshow input path. Photos are picked in
 * PuzzleSelectorActivity, arranged in ReshuffleActivity, optionally cropped in CropImageActivity,
 * and handed to the editor as a "paths" string-list extra of frame files. Each test starts from a
 * provider with three single-colour Camera photos preloaded into AppCache. The static
 * ReshuffleData lists carry picks from one screen to the next, so they are cleared after every
 * test to keep picks from leaking into the next one. Frames are checked by file name, pixel size
 * and the dominant colour at chosen points, so order and rotation are proven by image content.
 */
package com.valnolio.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnolio.cropper.CropImageActivity;
import com.valnolio.reshufflepic.ReshuffleActivity;
import com.valnolio.reshufflepic.object.ImageSelect;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.easyphotos.ui.PuzzleSelectorActivity;
import com.valnolio.videoeditor.mymovie.MediaStoreTestProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import app.album.AppCache;
import future.utils.DismissTask;
import store.ReshuffleData;
import touch.ReshuffleTouchCallback;

/** The slideshow input: pick photos, reorder and delete them, turn them (or crops) into frames. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideshowInputTest {
    /**
     * Each colour has a single full channel, which is what colourAt tells apart.
     */
    private static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF;
    /**
     * Compared with the class name in the started intent's component.
     */
    private static final String EDITOR = "com.valnolio.makevideo.VideoGenerateActivity";

    /**
     * Kept as a field so the reorder test can restart the same stopped picker after the grid sends
     * the user back.
     */
    private ActivityController<PuzzleSelectorActivity> picker;

    @Before
    public void mediaWithThreePhotos() throws Exception {
        MediaStoreTestProvider store = Robolectric.setupContentProvider(MediaStoreTestProvider.class, MediaStore.AUTHORITY);
        // Red is 40x30 (landscape), green is 30x40 (portrait) and blue is 40x40 (square), all in
        // the Camera folder.
        store.addImage(photo("red.png", 40, 30, RED, RED), "Camera", 3);
        store.addImage(photo("green.png", 30, 40, GREEN, GREEN), "Camera", 2);
        store.addImage(photo("blue.png", 40, 40, BLUE, BLUE), "Camera", 1);
        // The preload runs before any activity is built, so the picker grid already lists the
        // three photos.
        new DismissTask(AppCache.getInstance(), RuntimeEnvironment.getApplication(), 4, false).run();
    }

    @After
    public void clearPicks() {
        // These static lists outlive the activities, so they are emptied after each test.
        ReshuffleData.images.clear();
        ReshuffleData.imagePaths.clear();
        ReshuffleData.selectionMap.clear();
    }

    /** A w x h PNG, left half one colour and right half the other. */
    private static File photo(String name, int w, int h, int left, int right) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The split is at w / 2 with integer division. For w = 30, columns 0 to 14 get left and
        // columns 15 to 29 get right.
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                bitmap.setPixel(x, y, x < w / 2 ? left : right);
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private static void layOut(RecyclerView list) {
        // Robolectric does not lay out views on its own. A fixed 320 by 1000 pass creates the view
        // holders that findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 1000);
    }

    /** Clicks the list's item at position, or the view with that id inside it. */
    private static void click(RecyclerView list, int position, int id) {
        layOut(list);
        // The holder lookup fails if the position has no bound view after the layout pass.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dominant colour of a frame's pixel: RED, GREEN or BLUE. */
    private static int colourAt(String path, int x, int y) {
        int c = BitmapFactory.decodeFile(path).getPixel(x, y);
        int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
        // Ties go to the later branch. For example, (200, 100, 100) gives RED, (100, 200, 200)
        // gives BLUE, and a pure grey gives BLUE.
        return r > g && r > b ? RED : g > b ? GREEN : BLUE;
    }

    /** Picks the grid's photos at the given places, in that order: the intent that opens the reshuffle grid. */
    private Intent pick(int... places) throws Exception {
        // setup drives the picker through create, start, resume and visible before the grid is
        // read.
        picker = Robolectric.buildActivity(PuzzleSelectorActivity.class).setup();
        RecyclerView grid = picker.get().findViewById(R.id.rv_puzzle_photos);
        for (int place : places) {
            click(grid, place, 0);
        }
        // The counter reads "<n> selected" once all the places have been clicked.
        assertEquals(places.length + " selected", ((TextView) picker.get().findViewById(R.id.tv_puzzle_count)).getText().toString());
        picker.get().findViewById(R.id.btn_puzzle_done).performClick();
        // The next screen may be started after background work, so the test polls instead of
        // reading the intent at once.
        await(() -> shadowOf(picker.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(picker.get()).getNextStartedActivity();
        assertEquals(ReshuffleActivity.class.getName(), next.getComponent().getClassName());
        // The picker is paused and stopped but not destroyed, so the reorder test can restart it
        // later.
        picker.pause().stop();
        return next;
    }

    @Test
    public void pickedPhotosBecomeFramesInTheirOrderAndOpenTheEditor() throws Exception {
        // The hint shows on first use; its OK (pressed before the looping hint is drawn) hides it for good.
        ActivityController<ReshuffleActivity> screen = Robolectric.buildActivity(ReshuffleActivity.class, pick(2, 0, 1)).create();
        ReshuffleActivity grid = screen.get();
        // Only create has run so far, and the hint shows because no "showcase" value is stored
        // yet.
        assertEquals(View.VISIBLE, grid.findViewById(R.id.hint_root).getVisibility());
        grid.findViewById(R.id.ivBtnOk).performClick();
        assertEquals(View.GONE, grid.findViewById(R.id.hint_root).getVisibility());
        // OK stores 0 under "showcase". The other tests store 0 themselves, and then hint_root is
        // not in the layout at all.
        assertEquals(0, DashboardManager.preferences.getInt("showcase", 1));
        // The remaining lifecycle steps run only after the hint has been dismissed.
        screen.start().resume().visible();
        assertEquals("(3)", grid.picCountText.getText().toString());
        assertEquals(3, grid.recyclerView.getAdapter().getItemCount());

        grid.findViewById(R.id.ivBtnNext).performClick();
        await(() -> shadowOf(grid).peekNextStartedActivity() != null);
        Intent editor = shadowOf(grid).getNextStartedActivity();
        assertEquals(EDITOR, editor.getComponent().getClassName());
        ArrayList<String> frames = editor.getStringArrayListExtra("paths");
        assertEquals(3, frames.size());
        // Places 2, 0 and 1 hold the blue, red and green photos, so the frames keep the order in
        // which they were picked.
        int[] expected = {BLUE, RED, GREEN};
        for (int i = 0; i < 3; i++) {
            assertTrue(frames.get(i).endsWith("frame_0000" + (i + 1) + ".jpg"));
            assertTrue(new File(frames.get(i)).isFile());
            // The point (160, 160) lies well inside each frame, away from any edge.
            assertEquals(expected[i], colourAt(frames.get(i), 160, 160));
        }
        // The progress dialog has closed by the time the editor is started.
        assertTrue(!grid.dialog.isShowing());
    }

    @Test
    public void reorderAndDeleteChangeTheSlideshowAndThePicksFollow() throws Exception {
        // A stored 0 skips the hint, so hint_root is never inflated.
        DashboardManager.preferences.edit().putInt("showcase", 0).commit();
        // The all-images album lists the photos as red, green, blue, the same order as grid places
        // 0, 1 and 2.
        String red = AppCache.getInstance().store.albumItems.get(0).photos.get(0).path;
        String green = AppCache.getInstance().store.albumItems.get(0).photos.get(1).path;
        String blue = AppCache.getInstance().store.albumItems.get(0).photos.get(2).path;
        ReshuffleActivity grid = Robolectric.buildActivity(ReshuffleActivity.class, pick(0, 1, 2)).setup().get();
        assertEquals(null, grid.findViewById(R.id.hint_root));
        RecyclerView list = grid.recyclerView;
        layOut(list);

        // Dragging the first photo onto the last moves it to the end.
        new ReshuffleTouchCallback(grid.adapter).onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        // Moving index 0 to 2 removes red and appends it: [red, green, blue] becomes [green, blue,
        // red] in the adapter and in both ReshuffleData lists.
        assertEquals(Arrays.asList(green, blue, red), ReshuffleData.imagePaths);
        assertEquals(red, ReshuffleData.images.get(2).path);
        assertEquals(red, grid.adapter.items.get(2).path);

        // Deleting the middle photo asks first, then leaves two.
        click(list, 1, R.id.iv_reshuffle_delete);
        // The delete icon only opens a confirmation dialog; the positive button performs the
        // delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The count label changes once the removal has gone through, so the test waits for "(2)".
        await(() -> "(2)".equals(grid.picCountText.getText().toString()));
        // Removing index 1 of [green, blue, red] drops blue and leaves [green, red].
        assertEquals(Arrays.asList(green, red), ReshuffleData.imagePaths);
        assertEquals(2, grid.adapter.getItemCount());

        // Add photo goes back to the picker, whose picks are now the grid's, in its order.
        grid.findViewById(R.id.ivBtnAddPhoto).performClick();
        // Add photo closes the grid instead of starting a new picker.
        assertTrue(grid.isFinishing());
        // The stopped picker from pick() comes back to the foreground and must show the grid's
        // picks in the grid's order.
        picker.restart().start().resume();
        assertEquals(Arrays.asList(green, red), Arrays.asList(picker.get().selectedPhotos.get(0).path, picker.get().selectedPhotos.get(1).path));
        assertEquals("2 selected", ((TextView) picker.get().findViewById(R.id.tv_puzzle_count)).getText().toString());
    }

    @Test
    public void doneWithNothingPickedStaysOnThePicker() throws Exception {
        PuzzleSelectorActivity activity = Robolectric.buildActivity(PuzzleSelectorActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_puzzle_photos);
        // Clicking place 0 twice selects it and then deselects it, so nothing is picked.
        click(grid, 0, 0);
        click(grid, 0, 0);
        activity.findViewById(R.id.btn_puzzle_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Done with no picks shows a toast, starts nothing and leaves ReshuffleData empty.
        assertEquals("Select photos first", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(ReshuffleData.images.isEmpty());
    }

    @Test
    public void cropOnTheGridTurnsEachPickIntoAPortraitFrameForTheEditor() throws Exception {
        // The green photo gets a blue right half, so turning it shows in its frame.
        photo("green.png", 30, 40, GREEN, BLUE);
        // green.png is rewritten after the preload in the setup method, so reading that path now
        // gives the two-colour version.
        DashboardManager.preferences.edit().putInt("showcase", 0).commit();
        ReshuffleActivity grid = Robolectric.buildActivity(ReshuffleActivity.class, pick(1, 2, 0)).setup().get();
        grid.findViewById(R.id.ivBtnCrop).performClick();
        // Crop starts CropImageActivity right away, with no background wait before the intent
        // exists.
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), intent.getComponent().getClassName());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        for (int i = 0; i < 3; i++) {
            Uri uri = ReshuffleData.images.get(i).uri;
            // Each pick loads in turn, in grid order, and the title shows its 1-based index out of
            // 3.
            await(() -> uri.equals(crop.cropView.getImageUri()));
            await(() -> crop.galleryTitle.getText().toString().equals("Photo Crop (" + (crop.currentIndex + 1) + "/3)"));
            if (i == 0) {
                crop.findViewById(R.id.imgbtn_rotate_right).performClick();
                // Only the first pick, the green photo, is turned once to the right.
                assertEquals(90, crop.cropView.getRotatedDegrees());
            }
            // Done moves to the next pick; after the third one, the frames are written and the
            // editor is started.
            crop.findViewById(R.id.imgbtn_done).performClick();
        }
        await(() -> shadowOf(crop).peekNextStartedActivity() != null);

        Intent editor = shadowOf(crop).getNextStartedActivity();
        assertEquals(EDITOR, editor.getComponent().getClassName());
        ArrayList<String> frames = editor.getStringArrayListExtra("paths");
        assertEquals(3, frames.size());
        for (int i = 0; i < 3; i++) {
            // Frames go into the crop screen's cacheDirPath and are numbered from 1 in five
            // digits, for example frame_00001.jpg.
            assertEquals(new File(crop.cacheDirPath, "frame_0000" + (i + 1) + ".jpg").getPath(), frames.get(i));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(frames.get(i), options);
            // Every frame is 1080 by 1920 whatever the source shape: 30x40, 40x40 or 40x30.
            assertEquals(1080, options.outWidth);
            assertEquals(1920, options.outHeight);
        }
        // Turned right, the green photo's left (green) half is on top.
        assertEquals(GREEN, colourAt(frames.get(0), 540, 400));
        // Once turned, the green photo's right half (blue) sits at the bottom of the frame.
        assertEquals(BLUE, colourAt(frames.get(0), 540, 1500));
        // Picks 1, 2 and 0 are green, blue and red, so the second frame is blue and the third is
        // red.
        assertEquals(BLUE, colourAt(frames.get(1), 540, 960));
        assertEquals(RED, colourAt(frames.get(2), 540, 960));
        // The crop screen closes itself after handing the frames to the editor.
        assertTrue(crop.isFinishing());
    }
}
