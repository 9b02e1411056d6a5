/*
 * Draws a filled arrow pointing down, scaled to the bounds, with the shared paint from
 * PaintDrawable; the path is rebuilt only when the bounds size changes and is reused otherwise.
 */
package app.ui.refresh;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

public class ArrowDrawable extends PaintDrawable {
    public Path path;
    public int lastWidth = 0;
    public int lastHeight = 0;

    public ArrowDrawable() {
        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // lastWidth and lastHeight start at 0, so the first draw with nonzero bounds builds the
        // path.
        if (lastWidth != width || lastHeight != height) {
            // Shaft width is 30/225 of the width: width 225 gives 30, so groovePy is about 21.2
            // and grooveDpy about 42.4, the offsets of the 45 degree head edges.
            int grooveWidth = (30 * width) / 225;
            float groovePy = (float) (grooveWidth * Math.sin(Math.PI / 4));
            float grooveDpy = (float) (grooveWidth / Math.sin(Math.PI / 4));

            path.reset();
            path.moveTo(width / 2, height);
            path.lineTo(0, height / 2);
            path.lineTo(groovePy, height / 2 - groovePy);
            path.lineTo(width / 2 - grooveWidth / 2, height - grooveDpy - grooveWidth / 2);
            path.lineTo(width / 2 - grooveWidth / 2, 0);
            path.lineTo(width / 2 + grooveWidth / 2, 0);
            path.lineTo(width / 2 + grooveWidth / 2, height - grooveDpy - grooveWidth / 2);
            path.lineTo(width - groovePy, height / 2 - groovePy);
            path.lineTo(width, height / 2);
            path.close();

            lastWidth = width;
            lastHeight = height;
        }

        canvas.drawPath(path, paint);
    }
}
