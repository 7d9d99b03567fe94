/*
 * One category tab of the music picker, like BeatsFragment, for its own raw list.
 */
package app.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnolio.videoeditor.R;

import androidx.webkit.internal.MusicCategoryLoader;
import app.handlers.ResultConsumer;
import errors.ErrorLogger;
import music.download.CategoryAdapter;
import music.download.DividerItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class VlogFragment extends Fragment {
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    /**
     * Lives in the fragment rather than the view, so it survives when the view is destroyed and
     * rebuilt; that is why onViewCreated empties it before each new load.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Holds the load subscription so onDestroyView can drop it; clear() disposes the members but
     * leaves the container usable for the next onViewCreated.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.tab_general, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (disposables != null && !disposables.isDisposed()) {
            // Disposing here stops a load still in flight from delivering its result to a view
            // that no longer exists.
            disposables.clear();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built with the child fragment manager and this fragment but is not set on
        // the list here.
        adapter = new CategoryAdapter(getActivity(), getChildFragmentManager(), this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity());
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Without this, a view recreated from the back stack would add the new load's rows after
        // the old ones.
        if (items.size() != 0) {
            items.clear();
        }

        // The loader's call runs on the io pool; its result goes to ResultConsumer kind 14 on the
        // main thread, and any exception thrown by the call goes to ErrorLogger kind 1 instead.
        Disposable disposable = Observable
                .fromCallable(new MusicCategoryLoader(this, 18))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this, 14),
                        new ErrorLogger(1));

        disposables.add(disposable);
    }
}
