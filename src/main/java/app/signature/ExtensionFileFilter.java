/*
 * File filter that keeps every directory and any file whose absolute path ends with one of the
 * given strings.
 */
package app.signature;

import java.io.File;
import java.io.FileFilter;
import java.util.Iterator;
import java.util.List;

public final class ExtensionFileFilter implements FileFilter {

  public final List extensions;

  public ExtensionFileFilter(List extensions) {
    this.extensions = extensions;
  }

  // accepts directories and files whose path ends with one of the extensions
  @Override
  public final boolean accept(File file) {
    List
      extensions =
      this.extensions;

    if (file.isDirectory()) {
      return true;
    }
    Iterator iterator = extensions.iterator();
    while (iterator.hasNext()) {
      String extension = (String) iterator.next();
      // A plain case-sensitive suffix test: ".jpg" accepts a.jpg but not a.JPG.
      if (file.getAbsolutePath().endsWith(extension)) {
        return true;
      }
    }
    return false;
  }
}
