/*
 * Pairs a File with a boolean flag that stays false unless the two-argument constructor sets it.
 */
package file;

import java.io.File;

public class FileEntry {
    public File file;
    public boolean flag = false;

    public FileEntry(File p) {
        this.file = p;
    }

    public FileEntry(File p, boolean f) {
        flag = f;
        this.file = p;
    }
}
