/*
 * Lists local audio items, one name per row. The row cell and the download button both get an
 * AudioSelectListener for that row's position, so tapping either returns the item to the caller. A
 * row is inflated only once, and its AudioRowHolder rides in the view's tag for later reuse. The
 * activity, items and inflater fields must be set before the list is shown.
 */
package audio.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.FragmentActivity;

import audio.model.AudioItem;

import com.valnolio.videoeditor.R;

import java.util.ArrayList;

public final class AudioListAdapter extends BaseAdapter {
    public FragmentActivity activity;
    public ArrayList items;
    public LayoutInflater inflater;
  
    @Override
    public int getCount() {
        return items.size();
    }
    
    @Override
    public Object getItem(int item) {
        items.get(item);
        return null;
    }
 
    @Override
    public long getItemId(int id) {
        return id;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	final AudioRowHolder holder;
		if (convertView == null) {
			holder = new AudioRowHolder();
			convertView = inflater.inflate(R.layout.row_audio_list, null);
			holder.nameView = convertView.findViewById(R.id.tvDisplayName);
			holder.cellLayout = convertView.findViewById(R.id.rlGridCell);
			holder.downloadButton = convertView.findViewById(R.id.ivBtnDownload);
			convertView.setTag(holder);
    	} else
		  holder = (AudioRowHolder) convertView.getTag();
		    	
        // Name and listeners are set on every call, because a reused view still shows and listens
        // for the position it last held.
        holder.nameView.setText(((AudioItem) items.get(position)).name);
		holder.cellLayout.setOnClickListener(new AudioSelectListener(this, position, 0));
		holder.downloadButton.setOnClickListener(new AudioSelectListener(this, position, 1));
        return convertView;
    }
}
