/*
 * Shows the audio files found on the device. Creating the view starts an AsyncLoadTask in mode 0,
 * which fills items in the background and then sets the list adapter on listView.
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

import java.util.ArrayList;

public class OfflineFragment extends Fragment {
    public ArrayList items;
    public ListView listView;
    public FrameLayout adPlaceholder;

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragemrnt_offline, container, false);
        this.adPlaceholder = view.findViewById(R.id.fl_adplaceholder);
        this.listView = view.findViewById(R.id.listview);
        // The list must exist before the task starts, because its background loop adds to it
        // directly. A new view also starts from an empty list.
        this.items = new ArrayList();
        new AsyncLoadTask(this).execute(new Void[0]);
        return view;
    }
}
