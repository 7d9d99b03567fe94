/*
 * Builds one shared AppCache on first use, with double-checked locking. The first caller creates
 * it, marks it ready and gives it an AlbumStore built with 1 and holding an empty list and
 * map.
 */
package app.album;

import app.dialog.AlbumStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class AppCache {
	public static volatile AppCache instance;

	public static AppCache getInstance() {
		if (instance == null) {
			synchronized (AppCache.class) {
				if (instance == null) {
					AppCache cache = new AppCache();
					cache.ready = true;
					AlbumStore store = new AlbumStore(1);
					store.albumItems = new ArrayList<>();
					store.albumsByFolder = new LinkedHashMap<>();
					cache.store = store;
					instance = cache;
				}
			}
		}
		return instance;
	}
	
	public volatile boolean ready;
	
	public AlbumStore store;
}
