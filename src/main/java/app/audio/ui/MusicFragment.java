/*
 * Shows the built-in theme tracks. Each time its view is created it replaces the shared static
 * item list and starts a MusicLoaderTask in mode 0, which checks each file on a background thread
 * and then sets the list adapter. That task reads the name and file arrays by index, so their
 * order and length define the list.
 */
package app.audio.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.valnolio.videoeditor.R;

import model.MusicItem;

import java.util.ArrayList;

public class MusicFragment extends Fragment {
    /**
     * The name at index i belongs to the file at musicFiles[i]; some names keep a trailing space
     * and are shown as they stand.
     */
    public static final String[] musicNames = new String[]{
            "Bright Music",
            "Dance Music",
            "Christmas Music ",
            "Happy Birthday To You Music",
            "Christmas Instrumental Music",
            "Atlanta Music",
            "Romantic Music",
            "Disco Music",
            "Amazing Music",
            "Dark Music",
            "Calm Music ",
            "Guitar Music",
            "Drama Music ",
            "Fast Music",
            "Funky Music",
            "Happy Music ",
            "Inspirational Music",
            "Wish Music ",
            "Joy Music",
            "Cue Music",
            "Pool Music",
            "Peace Music",
            "Sleepy Music",
    };
    /**
     * Twenty-three entries, matching musicNames. MusicLoaderTask loops over exactly 23 indices, so
     * both arrays must keep that length.
     */
    public static final String[] musicFiles = new String[]{
            "theme_music_1.mp3",
            "theme_music_2.mp3",
            "theme_music_3.mp3",
            "theme_music_4.mp3",
            "theme_music_5.mp3",
            "theme_music_6.mp3",
            "theme_music_7.mp3",
            "theme_music_8.mp3",
            "theme_music_9.mp3",
            "theme_music_10.mp3",
            "theme_music_11.mp3",
            "theme_music_12.mp3",
            "theme_music_13.mp3",
            "theme_music_14.mp3",
            "theme_music_15.mp3",
            "theme_music_16.mp3",
            "theme_music_17.mp3",
            "theme_music_18.mp3",
            "theme_music_19.mp3",
            "theme_music_20.mp3",
            "theme_music_21.mp3",
            "theme_music_22.mp3",
            "theme_music_23.mp3",
    };

    /**
     * Overwritten by the loader for each track.
     */
    public static String currentPath = null;
    /**
     * Static, so every instance and the loader share one list; onCreateView replaces it before the
     * task starts.
     */
    public static ArrayList<MusicItem> items;
    public FrameLayout adContainer;
    public ListView listView;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_online, container, false);
        this.listView = view.findViewById(R.id.listview);
        this.adContainer = view.findViewById(R.id.fl_adplaceholder);
        items = new ArrayList<>();
        items.clear();
        MusicLoaderTask task = new MusicLoaderTask(this, 0);
        task.execute(new Void[0]);
        return view;
    }

}
