/*
 * Receives the outcome of a download started by CategoryClickListener: mode 0 is the success
 * consumer and any other mode the error consumer. Both reach the progress dialog through the
 * owner's CategoryAdapter. They dismiss it only when it is showing and the adapter's activity
 * window still has a token, which avoids dismissing into a window that is already gone.
 */
package music.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.functions.Consumer;

public final class DownloadResultConsumer implements Consumer {
    public final int mode;

    public final CategoryClickListener owner;

    public DownloadResultConsumer(CategoryClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void accept(Object result) {
        switch (mode) {
            case 0:
                String strResult = (String) result;
                RecyclerView.ViewHolder holder = owner.holder;
                Log.e("result", "Download completed: " + strResult);
                CategoryViewHolder holder1 = (CategoryViewHolder) holder;
                // Rebinding the row lets onBindViewHolder find the new file and swap the download
                // button for the size text.
                holder1.adapter.notifyItemChanged(holder1.getBindingAdapterPosition());
                CategoryAdapter adapter = holder1.adapter;
                Dialog dialog = adapter.progressDialog;

                if (dialog != null && dialog.isShowing()) {

                    Context context = adapter.context;

                    // The cast to Activity holds because CategoryAdapter is constructed with a
                    // FragmentActivity as its context.
                    if (((Activity) context).getWindow() != null && ((Activity) context).getWindow().getDecorView().getWindowToken() != null) {
                        adapter.progressDialog.dismiss();
                    }
                }
                break;
            default:
                Throwable throwable = (Throwable) result;
                RecyclerView.ViewHolder holder2 = this.owner.holder;
                // The error path only shows a "Retry" toast and closes the dialog; nothing here
                // restarts the download.
                Toast.makeText(holder2.itemView.getContext(), "Retry", Toast.LENGTH_LONG).show();
                CategoryViewHolder holder3 = (CategoryViewHolder) holder2;
                CategoryAdapter adapter2 = holder3.adapter;
                Dialog dialog2 = adapter2.progressDialog;

                if (dialog2 != null && dialog2.isShowing()) {

                    Context context = adapter2.context;

                    if (((Activity) context).getWindow() != null && ((Activity) context).getWindow().getDecorView().getWindowToken() != null) {
                        adapter2.progressDialog.dismiss();

                    }
                }

                Log.e("Error", "Error downloading file: " + throwable.getMessage());
                break;
        }
    }
}
