/*
 * Banner pages, one drawable each. kind tells the screen it serves (0 the guide, 1 the home screen);
 * both show the drawable as it is.
 */
package adapters;

import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;

import data.holder.IntegerHolder;

public final class BannerImageAdapter extends com.youth.banner.adapter.BannerImageAdapter<IntegerHolder> {
    public final int kind;

    public BannerImageAdapter(ArrayList<IntegerHolder> items, int kind) {
        super(items);
        this.kind = kind;
    }

    @Override
    public void onBindView(BannerImageHolder holder, IntegerHolder data, int position, int size) {
        holder.imageView.setImageResource(data.value);
    }
}
