package binding;

import androidx.viewbinding.ViewBinding;

/**
 * The holders' name for a view binding: a root view and the views found in it.
 */
public interface LayoutBinding extends ViewBinding {
}
