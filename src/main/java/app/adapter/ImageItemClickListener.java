/*
 * Click handler created for each image row; it passes the row position to the adapter's photo
 * selection handler.
 */
package app.adapter;

import android.view.View;

public final class ImageItemClickListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final int mode;
    public final int position;

    public ImageItemClickListener(ImageListAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // All three modes, used for the image, the card and the close button, behave alike: each
        // selects the photo at the bound position.
        switch (this.mode) {
            case 0:
                this.adapter.selectionHandler.selectPhoto(this.position);
                return;
            case 1:
                this.adapter.selectionHandler.selectPhoto(this.position);
                return;
            default:
                this.adapter.selectionHandler.selectPhoto(this.position);
                return;
        }
    }
}
