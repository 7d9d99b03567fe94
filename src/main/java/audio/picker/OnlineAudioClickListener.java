/*
 * Handles a tap on a row of the online audio list. An item already downloaded goes straight back
 * to the EstablishAudioActivity as its path and name, and the activity finishes. Otherwise, with a
 * network, the adapter downloads the item; without one, an alert says there is no connection.
 */
package audio.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import model.MusicItem;

import com.valnolio.establishaudiofile.EstablishAudioActivity;

public final class OnlineAudioClickListener implements View.OnClickListener {

    public final int kind;
    public final OnlineAudioAdapter adapter;
    public final int position;

    public OnlineAudioClickListener(OnlineAudioAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    // Both the row cell and the button act the same way.
    @Override
    public void onClick(final View view) {
    	FragmentActivity activity = adapter.activity;
		MusicItem item = (MusicItem) adapter.items.get(position);
		Boolean downloaded = item.downloaded;
		String name = item.name;
		String path = item.path;
		
    	if (downloaded) {

			Intent resultIntent = new Intent();
			resultIntent.putExtra("audiopath", ""+path);
			resultIntent.putExtra("audioname", ""+name);
			((EstablishAudioActivity) activity).setResult(Activity.RESULT_OK, resultIntent);
			((EstablishAudioActivity) activity).finish();
    		
    	} else {
			if (adapter.isNetworkAvailable()) {
				// The screen is not finished here: the item's url is passed as the adapter's
				// externalPath, and the path and name are only stored on the adapter for a later
				// step to return.
				adapter.startDownload(item.url, path, name);
			} else {
				AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
				alertDialog.setTitle("No Internet Connection");
				alertDialog.setMessage("You don't have internet connection.");
				// Action 0 makes the OK button do nothing more, and the AlertDialog still closes
				// on the button press as usual.
				alertDialog.setButton("OK", new DialogButtonListener(0));
				alertDialog.show();
			}
    	}
    }
}
