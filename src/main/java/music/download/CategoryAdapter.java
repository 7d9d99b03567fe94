/*
 * Binds a list of CatItem entries to category rows, deciding per row whether the track is already
 * stored locally. The local path is the folder from ContextUtils.getFolderPath for the item's
 * author, plus '/', plus its link. That same path is handed to the click listeners, so the
 * existence checks at bind time and click time agree. The adapter also holds state shared with
 * CategoryClickListener and DownloadResultConsumer: one progress dialog with its bar and label,
 * and a CompositeDisposable of running downloads.
 */
package music.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valnolio.music.online.categories.CatActionListener;
import com.valnolio.music.online.categories.CatItem;
import com.valnolio.videoeditor.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;

import util.ContextUtils;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final FragmentManager fragmentManager;
    public ProgressBar progressBar;
    public TextView percentageText;
    public Dialog progressDialog;
    /**
     * Raw list; every element must be a CatItem or the cast in onBindViewHolder throws.
     */
    public ArrayList items = new ArrayList();
    public final Context context;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final LifecycleOwner lifecycleOwner;

    public CategoryAdapter(FragmentActivity context, FragmentManager fragmentManager, LifecycleOwner lifecycleOwner) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;

    }

    public final void setItems(ArrayList items) {
        this.items = items;
        // Rebinds every row, so the downloaded state is re-evaluated for the whole list.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder holder1 = (CategoryViewHolder) holder;

        CatItem data = (CatItem) items.get(position);

        View view = holder1.downloadButton;
        String path = ContextUtils.getFolderPath((Activity) holder1.adapter.context, data.author) + "/" + data.link;
        holder1.nameView.setText("" + data.title);

        TextView textView = holder1.sizeView;
        // The size text shows the item's thumbnail field; the empty-string concatenation turns a
        // null field into "null".
        textView.setText("" + data.thumbnail);
        // A stored file hides the download button and shows the size text, otherwise the reverse,
        // so exactly one of the two is visible.
        if (new File(path).exists()) {
            view.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        }
        // Fresh listeners on every bind carry this position's path and item; the row uses action 0
        // and the download button action 1.
        holder1.itemView.setOnClickListener(new CategoryClickListener(holder1, path, data, 0));
        view.setOnClickListener(new CategoryClickListener(holder1, path, data, 1));

        holder1.infoButton.setOnClickListener(new CatActionListener(1, holder1, data));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_categories_display, parent, false));
    }
}
