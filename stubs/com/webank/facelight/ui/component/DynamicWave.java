// Stand-in for the face-verification SDK's verify wave: a rising fill (p of the way from the init
// height to the end height); a(delay, callback) calls back after the delay.
package com.webank.facelight.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.animation.WaveProgressTimer;

public class DynamicWave extends View {
    /** Told when the wave's wait is over. */
    public interface b_2 {
        void a();
    }

    public float p;
    public WaveProgressTimer q;
    public float initHeight;
    public float endHeight;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DynamicWave(Context context) {
        this(context, null);
    }

    public DynamicWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x66409EFF);
    }

    public void setInitHeight(float height) {
        initHeight = height;
    }

    public void setEndHeight(float height) {
        endHeight = height;
    }

    public void setProgress(float progress) {
        p = progress;
        invalidate();
    }

    public void a(int delayMillis, final b_2 callback) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.a();
            }
        }, delayMillis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getHeight() - initHeight - endHeight * p;
        canvas.drawRect(0, top, getWidth(), getHeight(), paint);
    }
}
