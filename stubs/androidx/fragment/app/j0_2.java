package androidx.fragment.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The start screen's view binding (activity_welcome), which the code names under this shrunken
 * name: its root and background picture.
 */
public final class j0_2 implements ViewBinding {

    public final RelativeLayout rootView;
    public final ImageView bg;
    public final RelativeLayout layout;

    public j0_2(RelativeLayout rootView, ImageView bg, RelativeLayout layout) {
        this.rootView = rootView;
        this.bg = bg;
        this.layout = layout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
