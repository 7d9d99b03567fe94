/*
 * Returns a chosen local audio item to the calling screen: on click it puts the item's path and
 * name into a result Intent under "audiopath" and "audioname", sets RESULT_OK on the adapter's
 * activity and finishes it, so that activity must be an EstablishAudioActivity.
 */
package audio.picker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import audio.model.AudioItem;

import com.valnolio.establishaudiofile.EstablishAudioActivity;

public final class AudioSelectListener implements View.OnClickListener {

    public final int kind;
    public final AudioListAdapter adapter;
    public final int position;

    /**
     * The position is fixed when the listener is made, so getView creates a new listener each time
     * it binds a row.
     */
    public AudioSelectListener(AudioListAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    // Both the row cell and the button return the selected audio the same way.
    @Override
    public void onClick(View view) { 
            Intent resultIntent = new Intent();
            resultIntent.putExtra("audiopath", ((AudioItem) adapter.items.get(position)).path);
            resultIntent.putExtra("audioname", ((AudioItem) adapter.items.get(position)).name);
            ((EstablishAudioActivity) adapter.activity).setResult(Activity.RESULT_OK, resultIntent);
            ((EstablishAudioActivity) adapter.activity).finish();
    }
}
