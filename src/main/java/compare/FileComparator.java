/*
 * Orders files for Arrays.sort. Mode 3 sorts by last-modified time, oldest first, so the newest
 * file ends up last; any other mode sorts by name.
 */
package compare;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator<File> {
    public final int mode;

    public FileComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(File first, File second) {
        switch (mode) {
            case 3:
                return Long.compare(first.lastModified(), second.lastModified());
            default:
                return first.getName().compareTo(second.getName());
        }
    }
}
