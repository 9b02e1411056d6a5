// Something that hands out the view it holds (MultiTypeHolder's view kind).
package ui;

import android.view.View;

public interface ViewProvider {
    View getView();
}
