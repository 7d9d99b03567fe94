/*
 * Builds one shared AppCache on first use, with double-checked locking. The first caller creates
 * it, marks it ready and gives it a DialogViewHolder built with 1 and holding an empty list and
 * map.
 */
package app.album;

import app.dialog.DialogViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class AppCache {
	public static volatile AppCache instance;

	public static AppCache getInstance() {
		if (instance == null) {
			synchronized (AppCache.class) {
				if (instance == null) {
					AppCache temp = new AppCache();
					temp.ready = true;
					DialogViewHolder holder = new DialogViewHolder(1);
					holder.albumItems = new ArrayList<>();
					holder.itemMap = new LinkedHashMap<>();
					temp.store = holder;
					instance = temp;
				}
			}
		}
		return instance;
	}
	
	public volatile boolean ready;
	
	public DialogViewHolder store;
}
