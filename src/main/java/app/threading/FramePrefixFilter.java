/*
 * Accepts file names that begin with d or D and ignores the directory.
 */
package app.threading;

import java.io.File;
import java.io.FilenameFilter;

public final class FramePrefixFilter implements FilenameFilter {

    @Override
    public final boolean accept(File dir, String name) {
        return name.toLowerCase().startsWith("d");
    }
}
