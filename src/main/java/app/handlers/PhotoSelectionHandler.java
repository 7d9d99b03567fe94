/*
 * Handles a tap on an image. When ActivityChecker.isBusy is false, it stores the index in the
 * static selectedIndex shared across activity instances. It then refreshes and reattaches the
 * adapter and scrolls to that item. While busy, the tap is ignored.
 */
package app.handlers;

import com.valnolio.videoeditor.storymaker.ReelPhotoActivity;

import util.ActivityChecker;

public final class PhotoSelectionHandler {
    public final ReelPhotoActivity activity;

    public PhotoSelectionHandler(ReelPhotoActivity activity) {
        this.activity = activity;
    }
    public final void selectPhoto(int index) {
        if (!ActivityChecker.isBusy()) {
            ReelPhotoActivity.selectedIndex = index;
            activity.imageAdapter.notifyDataSetChanged();
            activity.imageRecycler.setAdapter(activity.imageAdapter);
            activity.imageRecycler.getLayoutManager().scrollToPosition(ReelPhotoActivity.selectedIndex);
        }
    }
}
