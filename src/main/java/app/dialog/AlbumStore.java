package app.dialog;

import com.valnolio.videoeditor.easyphotos.models.album.entity.AlbumItem;

import app.provider.ProviderRef;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The album store held by AppCache: every album in display order and the folder albums by name.
 */
public final class AlbumStore implements ProviderRef {
    public final int kind;
    public ArrayList<AlbumItem> albumItems;
    public LinkedHashMap<String, AlbumItem> albumsByFolder;

    public AlbumStore(int kind) {
        this.kind = kind;
    }

    /** The datatransport factory roles the minifier merged into this class (PackageInfoProvider). */
    public AlbumStore(int kind, Object first, Object second) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
