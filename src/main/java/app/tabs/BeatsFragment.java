/*
 * Displays one category tab as a vertical list. onViewCreated finds the RecyclerView in the shared
 * tab_general layout and gives it a LinearLayoutManager and a divider. It builds a CategoryAdapter
 * tied to this fragment and empties items. It then starts an RxJava load whose callable runs on
 * the io scheduler and whose result reaches ResultConsumer(this, 2) on the main thread.
 * onDestroyView disposes that subscription through disposables.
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

public class BeatsFragment extends Fragment {
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    /**
     * Lives on the fragment, so it outlives a destroyed view; onViewCreated clears it before each
     * new load so stale entries are not kept.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Holds the load's Disposable so onDestroyView can cancel it with one call.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.tab_general, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (disposables != null && !disposables.isDisposed()) {
            // Cancels a load still in progress, so neither ResultConsumer nor ErrorLogger is
            // called once the view is gone.
            disposables.clear();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CategoryAdapter(getActivity(), getChildFragmentManager(), this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity());
        recyclerView.addItemDecoration(dividerItemDecoration);

        if (items.size() != 0) {
            items.clear();
        }

        // Load the category in the background and deliver the result on the main thread.
        Disposable disposable = Observable
                .fromCallable(new MusicCategoryLoader(this, 6))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this, 2),
                        new ErrorLogger(1));

        // Registering here is what lets onDestroyView cancel this load.
        disposables.add(disposable);
    }
}
