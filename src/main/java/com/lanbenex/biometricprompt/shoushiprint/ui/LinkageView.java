/*
 * One dot in the gesture preview: a filled circle whose colour comes from state, repainted
 * whenever setState runs.
 */
package com.lanbenex.biometricprompt.shoushiprint.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** One small dot of the gesture preview: grey, or blue once its point is part of the gesture. */
public class LinkageView extends View {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_SELECTED = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = STATE_NORMAL;

    public LinkageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getState() {
        return state;
    }

    /**
     * Any int is kept, but only STATE_SELECTED draws blue; every other value draws grey.
     */
    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public void reset() {
        setState(STATE_NORMAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(state == STATE_SELECTED ? Color.rgb(0, 133, 207) : Color.LTGRAY);
        // The radius is a third of the smaller side, so a 30x45 view gets a 10 px dot centred at
        // (15, 22.5).
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
    }
}
