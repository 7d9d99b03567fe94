/*
 * One row of the local tab: the file's name and its use button.
 */
package audio;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnolio.videoeditor.R;

public final class AudioViewHolder extends RecyclerView.ViewHolder {
    public final LocalAudioAdapter adapter;
    public final TextView nameView;
    public final View downloadButton;

    public AudioViewHolder(LocalAudioAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        nameView = view.findViewById(R.id.name);
        downloadButton = view.findViewById(R.id.ivBtn_Download);
    }
}
