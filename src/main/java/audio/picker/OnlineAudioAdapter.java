/*
 * Backs the online audio list and starts downloads. A downloaded item shows a play icon and hides
 * its size; any other shows a download icon and its size from sizes at the same index. The row
 * cell and the button both get an OnlineAudioClickListener, which calls isNetworkAvailable and
 * startDownload. startDownload stores the source address, the local target and the picked path and
 * name, then runs an AsyncLoadTask with this adapter as owner; MediaScanListener later reads
 * pickedPath and pickedName back through that owner.
 */
package audio.picker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.audio.ui.AsyncLoadTask;
import app.threading.StoragePaths;

import model.MusicItem;

import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.R;

import java.io.File;
import java.util.ArrayList;

public final class OnlineAudioAdapter extends BaseAdapter {
	public FragmentActivity activity;
	public ArrayList items;
	/**
	 * Runs parallel to items: sizes[pos] labels row pos, so it needs at least as many entries as
	 * items while rows not yet downloaded are shown.
	 */
	public String[] sizes;

	public String downloadUrl;
	public String localPath;
	public String pickedPath;
	public String pickedName;

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int item) {
		return items.get(item);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent) {
		// A new row is inflated on every call, and the passed view is never reused.
		View positionView = ((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.row_audio_online, null);

		RelativeLayout cellLayout = positionView.findViewById(R.id.rlGridCell);
		Button downloadButton = positionView.findViewById(R.id.ivBtnDownload);
		TextView displaynameView = positionView.findViewById(R.id.tvDisplayName);
		TextView sizeView = positionView.findViewById(R.id.tvsize);
		MusicItem item = (MusicItem) items.get(pos);

		displaynameView.setText(item.name);
		if (item.downloaded) {
			sizeView.setVisibility(View.GONE);
			downloadButton.setBackgroundResource(R.drawable.ic_row_audioplay);
			downloadButton.setText(R.string.music_use);
		}
		else {
			sizeView.setVisibility(View.VISIBLE);
	        downloadButton.setBackgroundResource(R.drawable.ic_audio_download);
	        sizeView.setText("size : " + sizes[pos]);
		}

		downloadButton.setOnClickListener(new OnlineAudioClickListener(OnlineAudioAdapter.this, pos, 0));
		cellLayout.setOnClickListener(new OnlineAudioClickListener(OnlineAudioAdapter.this, pos, 1));
		return positionView;
	}
	
	public boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	    // A missing connectivity service counts as no network, and a network still connecting
	    // counts as available.
	    NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
	    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
	
	public void startDownload(String externalPath, String path, String name) {

		// The address is the fixed base returned by enterbuildnumber with externalPath appended.
		downloadUrl = DashboardManager
				.enterbuildnumber("8XVnIDEwLCAyM8EyIC0gQ30udmVydGVyLlRvU3RyaW5nK111aXRD")
				+ externalPath;
		localPath = android.support.v4.media.StringConcat.appendAndBuild(
				new StringBuilder().append(StoragePaths.getMusicDir(activity)), File.separator,
				externalPath);
		pickedPath = path;
		pickedName = name;

		new AsyncLoadTask(this, 1).execute(new String[]{downloadUrl});
	}
}
