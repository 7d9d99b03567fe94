package com.valnolio.videoeditor.easyphotos.models.album.entity;

import android.net.Uri;

/** One image on the device: its file path and its media store Uri. */
public final class Photo {
    public final String path;
    public final Uri uri;

    public Photo(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }
}
