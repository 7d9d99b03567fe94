/*
 * Hands a loaded category list to its tab (ids 1-13: Beats, Birthday, Blue, Children, Dynamic,
 * Epic, Festival, General, Happy, Love, Soft, Travel, Vlog): the tab's items take the list, and
 * the tab's adapter shows them in its RecyclerView.
 */
package future.utils;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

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
import music.download.CategoryAdapter;

public final class CategoryListRunnable implements Runnable {
    /**
     * Picks which tab class the fragment is cast to in run.
     */
    public final int id;
    /**
     * Must be an instance of the tab class that id names, or the cast in run throws
     * ClassCastException.
     */
    public final Object fragment;
    /**
     * Raw list of loaded entries, added to the tab's items rather than replacing them.
     */
    public final List list;

    public CategoryListRunnable(int id, Object fragment, List list) {
        this.id = id;
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        Object f = fragment;
        // Id 13 and any id outside 1-12 fall to the default, so id 0 or 14 also casts the fragment
        // to VlogFragment.
        switch (id) {
            case 1: show(((BeatsFragment) f).recyclerView, ((BeatsFragment) f).adapter, ((BeatsFragment) f).items); break;
            case 2: show(((BirthdayFragment) f).recyclerView, ((BirthdayFragment) f).adapter, ((BirthdayFragment) f).items); break;
            case 3: show(((BlueFragment) f).recyclerView, ((BlueFragment) f).adapter, ((BlueFragment) f).items); break;
            case 4: show(((ChildrenFragment) f).recyclerView, ((ChildrenFragment) f).adapter, ((ChildrenFragment) f).items); break;
            case 5: show(((DynamicFragment) f).recyclerView, ((DynamicFragment) f).adapter, ((DynamicFragment) f).items); break;
            case 6: show(((EpicFragment) f).recyclerView, ((EpicFragment) f).adapter, ((EpicFragment) f).items); break;
            case 7: show(((FestivalFragment) f).recyclerView, ((FestivalFragment) f).adapter, ((FestivalFragment) f).items); break;
            case 8: show(((GeneralFragment) f).recyclerView, ((GeneralFragment) f).adapter, ((GeneralFragment) f).items); break;
            case 9: show(((HappyFragment) f).recyclerView, ((HappyFragment) f).adapter, ((HappyFragment) f).items); break;
            case 10: show(((LoveFragment) f).recyclerView, ((LoveFragment) f).adapter, ((LoveFragment) f).items); break;
            case 11: show(((SoftFragment) f).recyclerView, ((SoftFragment) f).adapter, ((SoftFragment) f).items); break;
            case 12: show(((TravelFragment) f).recyclerView, ((TravelFragment) f).adapter, ((TravelFragment) f).items); break;
            default: show(((VlogFragment) f).recyclerView, ((VlogFragment) f).adapter, ((VlogFragment) f).items); break;
        }
    }

    /**
     * Each case passes the same three fields of its own tab, so one helper serves all thirteen
     * tabs.
     */
    private void show(RecyclerView recyclerView, CategoryAdapter adapter, ArrayList items) {
        // Appends, so running again for the same tab adds the list a second time; an empty list
        // leaves items unchanged but still rebinds the adapter.
        items.addAll(list);
        // The adapter is given the tab's whole items list, old entries included, not just the new
        // list.
        adapter.setItems(items);
        // setAdapter comes after setItems, so the RecyclerView's first layout already has the new
        // entries; as with any view change, this must run on the main thread.
        recyclerView.setAdapter(adapter);
    }
}
