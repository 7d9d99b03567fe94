/*
 * The music picker's local tab: the device's audio files, read from the media store off the main
 * thread and shown by ResultConsumer type 1 (or "No Audio Found").
 */
package audio;

import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnolio.music.local.offline.AudioItem;
import com.valnolio.videoeditor.R;

import java.util.ArrayList;

import app.handlers.ResultConsumer;
import errors.ErrorLogger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LocalAudioFragment extends Fragment {
    /**
     * Emptied in onViewCreated, so a rebuilt view starts from an empty list instead of appending
     * to the one from the last view.
     */
    public final ArrayList<AudioItem> audioItems = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public View contentView;
    public View emptyView;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_local_audio, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view.findViewById(R.id.local_content);
        emptyView = view.findViewById(R.id.local_empty);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        audioItems.clear();
        // The projection limits the cursor to these four columns: id, display name, file path and
        // duration.
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        // The query runs on the io pool and its cursor, ordered by DATE_ADDED ascending (oldest
        // first), goes to ResultConsumer kind 1 on the main thread. A null cursor, or a null
        // getActivity() once the fragment has been detached, ends as an error sent to ErrorLogger
        // kind 0.
        disposables.add(Observable.fromCallable(() -> getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        columns, null, null, MediaStore.Audio.Media.DATE_ADDED))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this, 1), new ErrorLogger(0)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing disposes a query still running so its cursor is never delivered to a destroyed
        // view; the container stays reusable for the next view.
        disposables.clear();
    }
}
