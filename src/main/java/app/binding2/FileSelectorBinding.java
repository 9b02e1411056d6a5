/*
 * Gives typed access to a file picker layout for view binding; the caller supplies both views, and
 * nothing is looked up.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hz.android.fileselector.FileSelectorView;

/**
 * The root LinearLayout holds one FileSelectorView. getRoot() returns that root.
 */
public final class FileSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FileSelectorView fileSelector;

  /**
   * The constructor only stores its arguments and does not check that fileSelector actually sits
   * inside rootLayout.
   */
  public FileSelectorBinding(@NonNull LinearLayout rootLayout,
      @NonNull FileSelectorView fileSelector) {
    this.rootLayout = rootLayout;
    this.fileSelector = fileSelector;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
