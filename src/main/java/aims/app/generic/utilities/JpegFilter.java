package aims.app.generic.utilities;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the JPEG files of a directory (.jpg or .jpeg, any case).
 */
public class JpegFilter implements FilenameFilter {
    public boolean accept(File dir, String name) {
        String n = name.toLowerCase();
        return n.endsWith(".jpg") || n.endsWith(".jpeg");
    }
}
