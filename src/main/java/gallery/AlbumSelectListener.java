package gallery;

/** Told which row of an AlbumAdapter list was chosen. */
public interface AlbumSelectListener {
    void onAlbumSelected(int position);
}
