package store;

import com.valnolio.reshufflepic.object.ImageSelect;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The photos picked for a slideshow, shared by the picker, the reshuffle grid and the frame
 * tasks: the photos in slideshow order, their paths in the same order, and path groups by key.
 */
public final class ReshuffleData {
    public static final ArrayList<ImageSelect> images = new ArrayList<>();
    public static final ArrayList<String> imagePaths = new ArrayList<>();
    public static final HashMap<Integer, ArrayList<String>> selectionMap = new HashMap<>();
}
