// Stand-in for the face-verification SDK's head border: a circle outline (paint d) on a backdrop
// (paint e) around the head area b(context).
package com.webank.facelight.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class HeadBorderView extends View {
    public final Paint d = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint e = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HeadBorderView(Context context) {
        this(context, null);
    }

    public HeadBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        d.setStyle(Paint.Style.STROKE);
        d.setStrokeWidth(6);
        d.setColor(0xFFFFFFFF);
        e.setColor(0xFFFFFFFF);
    }

    /** The head area on screen: a square of 60% of the screen width, its top at 20% of the height. */
    public static Rect b(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int side = metrics.widthPixels * 3 / 5;
        int left = (metrics.widthPixels - side) / 2;
        int top = metrics.heightPixels / 5;
        return new Rect(left, top, left + side, top + side);
    }

    /** Sets the border's colour. */
    public void c(int color) {
        d.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = b(getContext());
        canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), rect.width() / 2f, d);
    }
}
