/*
 * Collects candidate result points reported during decoding into the viewfinder's list k and keeps
 * that list bounded.
 */
package scan;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.yzq.zxinglibrary.view.ViewfinderView;

import java.util.List;

public final class ViewfinderResultCallback implements ResultPointCallback {

    public final ViewfinderView viewfinder;

    public ViewfinderResultCallback(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        List<ResultPoint> points = viewfinder.k;
        // Locks the list itself, so other code touching k must hold the same monitor to see a
        // consistent list.
        synchronized (points) {
            points.add(point);
            int size = points.size();
            // Trimming starts past 20 points and keeps the newest 10: at 21 points the first 11
            // are removed.
            if (size > 20) {
                // trim it
                points.subList(0, size - 10).clear();
            }
        }
    }
}
