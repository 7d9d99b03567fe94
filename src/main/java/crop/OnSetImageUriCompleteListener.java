package crop;

/** Told when a CropImageView has loaded its image, with the error if it could not. */
public interface OnSetImageUriCompleteListener {
    void onSetImageUriComplete(Exception error);
}
