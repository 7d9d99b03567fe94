package com.valnolio.videoeditor.easyphotos.models.album.entity;

import java.util.ArrayList;

/** A named group of photos, newest first. */
public final class AlbumItem {
    public final String name;
    public final ArrayList<Photo> photos = new ArrayList<>();

    public AlbumItem(String name) {
        this.name = name;
    }
}
