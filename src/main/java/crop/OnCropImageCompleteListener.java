package crop;

/** Told when a CropImageView has saved its cropped image. */
public interface OnCropImageCompleteListener {
    void onCropImageComplete(CropResultBase result);
}
