/*
 * Implements an RxJava Consumer whose behaviour is chosen by an integer type fixed at
 * construction, so one class can serve as the callback for many unrelated subscriptions. The
 * target is cast to whatever that type expects. Type 0 treats the emitted value as a download
 * error for the StoryMakerActivity owned by a Dispatcher. Type 1 turns a MediaStore audio cursor
 * into AudioItem rows for LocalAudioFragment. Every other type hands an emitted list to the
 * matching tab fragment by posting a CategoryListRunnable to its RecyclerView. Type and target must agree,
 * otherwise the casts in accept throw ClassCastException.
 */
package app.handlers;

import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import audio.LocalAudioFragment;
import app.client.Dispatcher;
import app.tabs.BeatsFragment;
import app.tabs.BirthdayFragment;
import app.tabs.BlueFragment;
import app.tabs.ChildrenFragment;
import app.tabs.DynamicFragment;
import app.tabs.EpicFragment;
import app.tabs.FestivalFragment;
import app.tabs.GeneralFragment;
import app.tabs.HappyFragment;
import app.tabs.LoveFragment;
import app.tabs.SoftFragment;
import app.tabs.TravelFragment;
import app.tabs.VlogFragment;

import com.valnolio.music.local.offline.AudioItem;
import com.valnolio.videoeditor.storymaker.StoryMakerActivity;

import future.utils.CategoryListRunnable;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class ResultConsumer implements Consumer {

    /**
     * Branch selector for accept: 0 and 1 are special cases, 2 through 13 map to specific tab
     * fragments, and any other value falls to the VlogFragment branch.
     */
    public final int type;
    /**
     * Receiver of the result; its runtime class must match the class cast for type, or accept
     * throws.
     */
    public final Object target;

    public ResultConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object data) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                Dispatcher dispatcher = (Dispatcher) obj;
                Throwable error = (Throwable) data;
                StoryMakerActivity activity = (StoryMakerActivity) dispatcher.target;
                Toast.makeText(activity, "Retry Download !", Toast.LENGTH_LONG).show();
                Dialog dialog = activity.dialog;
                // The dialog is dismissed only if it is still showing and the activity's decor
                // view still holds a window token, so dismissal is skipped once the window is no
                // longer attached, where dismiss could throw.
                if (dialog != null && dialog.isShowing()) {
                    Window window = activity.getWindow();
                    if (window != null && window.getDecorView().getWindowToken() != null) {
                        activity.dialog.dismiss();
                    }
                }
                Log.e("Error", "Error downloading file: " + error.getMessage());
                return;
            case 1:
                LocalAudioFragment audioFragment = (LocalAudioFragment) obj;
                Cursor cursor = (Cursor) data;
                Log.e("===", "==" + cursor.getCount());
                // A non-empty result shows the content view and hides the empty view.
                if (cursor.getCount() > 0) {
                    audioFragment.contentView.setVisibility(View.VISIBLE);
                    audioFragment.emptyView.setVisibility(View.GONE);
                    // The cursor is walked from the last row backwards, so items are added in
                    // reverse cursor order; the loop ends when moveToPrevious returns false after
                    // the first row.
                    cursor.moveToLast();
                    do {
                        String title = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        Uri contentUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("_id"))));
                        // The _data column, a file path, is stored in the path field.
                        String artist = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                        // Converts milliseconds to minutes:seconds, each taken modulo 60; e.g.
                        // 125000 ms gives 2 and 5, so "02:05", and 3725000 ms (62 min 5 s) also
                        // shows "02:05" because the minutes wrap.
                        String dur = String.format("%02d:%02d", Long.valueOf((duration / 60000) % 60), Long.valueOf((duration / 1000) % 60));
                        AudioItem audioItem = new AudioItem();
                        audioItem.title = title;
                        audioItem.path = artist;
                        // The formatted duration text goes into durationText, while the numeric duration
                        // field is set to 0.
                        audioItem.durationText = dur;
                        audioItem.duration = 0;
                        // Rows are appended to the fragment's existing list, so repeated
                        // deliveries add to it rather than replace it.
                        audioFragment.audioItems.add(audioItem);
                    } while (cursor.moveToPrevious());
                    cursor.close();
                    // The refresh is posted to the RecyclerView so it runs on the UI thread after
                    // the loop has filled audioItems.
                    audioFragment.recyclerView.post(new androidx.constraintlayout.helper.widget.UiRefreshRunnable(audioFragment, 17));
                    return;
                }
                cursor.close();
                Log.e("No Data Found", "No Data Found");
                audioFragment.contentView.setVisibility(View.GONE);
                audioFragment.emptyView.setVisibility(View.VISIBLE);
                return;
            case 2:
                BeatsFragment beats = (BeatsFragment) obj;
                List beatsItems = (List) data;
                // Each tab case passes type minus one as the TaskRunnable's first argument: type 2
                // gives 1, type 13 gives 12, and the default branch uses 13.
                beats.recyclerView.post(new CategoryListRunnable(1, beats, beatsItems));
                return;
            case 3:
                BirthdayFragment birthday = (BirthdayFragment) obj;
                List birthdayItems = (List) data;
                birthday.recyclerView.post(new CategoryListRunnable(2, birthday, birthdayItems));
                return;
            case 4:
                BlueFragment blue = (BlueFragment) obj;
                List blueItems = (List) data;
                blue.recyclerView.post(new CategoryListRunnable(3, blue, blueItems));
                return;
            case 5:
                ChildrenFragment children = (ChildrenFragment) obj;
                List childrenItems = (List) data;
                children.recyclerView.post(new CategoryListRunnable(4, children, childrenItems));
                return;
            case 6:
                DynamicFragment dynamic = (DynamicFragment) obj;
                List dynamicItems = (List) data;
                dynamic.recyclerView.post(new CategoryListRunnable(5, dynamic, dynamicItems));
                return;
            case 7:
                EpicFragment epic = (EpicFragment) obj;
                List epicItems = (List) data;
                epic.recyclerView.post(new CategoryListRunnable(6, epic, epicItems));
                return;
            case 8:
                FestivalFragment festival = (FestivalFragment) obj;
                List festivalItems = (List) data;
                festival.recyclerView.post(new CategoryListRunnable(7, festival, festivalItems));
                return;
            case 9:
                GeneralFragment general = (GeneralFragment) obj;
                List generalItems = (List) data;
                general.recyclerView.post(new CategoryListRunnable(8, general, generalItems));
                return;
            case 10:
                HappyFragment happy = (HappyFragment) obj;
                List happyItems = (List) data;
                happy.recyclerView.post(new CategoryListRunnable(9, happy, happyItems));
                return;
            case 11:
                LoveFragment love = (LoveFragment) obj;
                List loveItems = (List) data;
                love.recyclerView.post(new CategoryListRunnable(10, love, loveItems));
                return;
            case 12:
                SoftFragment soft = (SoftFragment) obj;
                List softItems = (List) data;
                soft.recyclerView.post(new CategoryListRunnable(11, soft, softItems));
                return;
            case 13:
                TravelFragment travel = (TravelFragment) obj;
                List travelItems = (List) data;
                travel.recyclerView.post(new CategoryListRunnable(12, travel, travelItems));
                return;
            default:
                // Any type outside 0 to 13 lands here, so the target must then be a VlogFragment or
                // this cast throws.
                VlogFragment vlog = (VlogFragment) obj;
                List vlogItems = (List) data;
                vlog.recyclerView.post(new CategoryListRunnable(13, vlog, vlogItems));
                return;
        }
    }
}
