package app.dialog;

import com.valnolio.videoeditor.easyphotos.models.album.entity.AlbumItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The album store held by AppCache: every album in display order and the folder albums by name.
 */
public final class DialogViewHolder {
    public final int kind;
    public ArrayList<AlbumItem> albumItems;
    public LinkedHashMap<String, AlbumItem> itemMap;

    public DialogViewHolder(int kind) {
        this.kind = kind;
    }
}
