package gallery;

/** Told which cell of a PhotoAdapter grid was tapped. */
public interface PhotoClickListener {
    void onPhotoClick(int position);
}
