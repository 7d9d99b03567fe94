package com.valnolio.videoeditor.mymovie;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The device's media store for tests and the start command: an images, an audio and a video table,
 * each read at content://media/external/<table>/media and a row at .../media/<id>, and empty
 * thumbnail tables; deleting a row deletes its file and opening a row opens its file, as the
 * platform does.
 */
public class MediaStoreTestProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "audio", "video"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER,"
                    + " duration INTEGER, date_added INTEGER, datetaken INTEGER, relative_path TEXT,"
                    + " bucket_display_name TEXT, album TEXT, album_id INTEGER)");
        }
        db.execSQL("CREATE TABLE images_thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, kind INTEGER, image_id INTEGER)");
        db.execSQL("CREATE TABLE video_thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, kind INTEGER, video_id INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.getPathSegments().size() > 3) {
            selection = "_id=?";
            args = new String[]{uri.getLastPathSegment()};
        }
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    /** The table of a uri: images, audio or video, or their thumbnails (left empty: none are made). */
    private static String table(Uri uri) {
        String table = uri.getPathSegments().get(1);
        return uri.getPathSegments().get(2).equals("media") ? table : table + "_" + uri.getPathSegments().get(2);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String[] id = {uri.getLastPathSegment()};
        try (Cursor cursor = db.query("video", new String[]{"_data"}, "_id=?", id, null, null, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        return db.delete("video", "_id=?", id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "video/mp4";
    }

    /** Adds a photo of the album, added at the given time in seconds (the app lists the newest first). */
    public Uri addImage(File file, String album, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("bucket_display_name", album);
        values.put("date_added", dateAdded);
        return insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public int count() {
        try (Cursor cursor = db.query("video", null, null, null, null, null, null)) {
            return cursor.getCount();
        }
    }
}
