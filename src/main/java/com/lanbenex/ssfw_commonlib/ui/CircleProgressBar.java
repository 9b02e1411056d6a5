/*
 * Draws a square ring progress indicator: a plain background circle, a gradient arc whose sweep
 * follows the progress, and the percentage as centered text. The constructor reads the two colors
 * and the ring width from the circleProgressBar XML attributes, falling back to light gray, blue
 * and 6dp. onMeasure forces a square, and onDraw takes center and radius from that width and then
 * draws the ring before the text. setProgress turns a percent into the clamped progress field and
 * invalidates. setProgressAnimated instead starts a ValueAnimator whose updates go to
 * ProgressAnimatorUpdateListener, which is given this view.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.lanbenex.ssfw_commonlib.R;

/**
 * 圆环进度条
 */
public class CircleProgressBar extends View {

    /**
     * One paint draws both the background circle and the arc, so drawProgressRing resets its
     * shader and shadow on every pass.
     */
    private Paint progressPaint;
    private Paint textPaint;
    private int firstColor;
    private int secondColor;
    private int circleWidth;
    /**
     * Recomputed from progress on each draw. Only the last value is kept.
     */
    private float sweepAngle;
    /**
     * Gradient colors for the progress arc. setColorArray replaces them.
     */
    private int[] colorArray = {Color.parseColor("#B53D2E"),
            Color.parseColor("#D56457")};
    /**
     * Because this is 100, the percent-to-progress formulas leave the value unchanged. For
     * example, percent 37 gives 100 * 37 / 100 = 37.
     */
    private int maxProgress = 100;//最大进度
    //当前进度，百分比
    int progress = 0;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.circleProgressBar, defStyleAttr, 0);

        firstColor = Color.LTGRAY;
        secondColor = Color.BLUE;
        // Converts 6dp to pixels. A density of 2.0 gives 12px.
        circleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics());
        // Only attributes present in the XML are visited, so an absent one keeps the fallback
        // set above.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.circleProgressBar_firstColor) {//背景颜色
                firstColor = a.getColor(attr, Color.LTGRAY);
            } else if (attr == R.styleable.circleProgressBar_secondColor) {//进度条颜色
                secondColor = a.getColor(attr, Color.BLUE);
            } else if (attr == R.styleable.circleProgressBar_circleWidth) {//进度条圆环宽度默认6dp
                circleWidth = a.getDimensionPixelSize(attr, (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                                getResources().getDisplayMetrics()));
            }
        }
        // The TypedArray must be released once read. After this point only the copied fields are
        // used.
        a.recycle();

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);//消除锯齿
        progressPaint.setDither(true);
        // The stroke is centered on the drawn circle. onDraw shrinks the radius by half this width
        // so the ring stays inside the view.
        progressPaint.setStrokeWidth(circleWidth);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);//消除锯齿
        textPaint.setDither(true);
    }

    /**
     * 画进度环（分别画背景环和进度环）
     *
     * @param cansvas
     * @param center   中心
     * @param radius   半径
     */
    private void drawProgressRing(Canvas cansvas, int center, int radius) {
        //第一步，画整个圆，做为进度条的背景颜色
        progressPaint.setShader(null);
        // These clear the gradient and shadow left by the previous arc draw. Without them the
        // background circle would be painted with the arc's shader and red shadow.
        progressPaint.clearShadowLayer();
        progressPaint.setColor(firstColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        cansvas.drawCircle(center, center, radius, progressPaint);
        //第二步，画跟进度相关的 圆弧
        RectF oval = new RectF(center - radius, center - radius, center + radius,
                center + radius);// 用于定义的圆弧的形状和大小的界限
        //线性渐变
        LinearGradient gradient = new LinearGradient(circleWidth, circleWidth,
                getMeasuredWidth() - circleWidth, getMeasuredHeight() - circleWidth,
                colorArray, null, Shader.TileMode.MIRROR);
        progressPaint.setShader(gradient);
        //设置阴影
        progressPaint.setShadowLayer(10f, 10f, 10f, Color.RED);
        progressPaint.setColor(secondColor); // 设置进度颜色
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // Maps progress onto degrees. Progress 25 gives 25 * 360 / 100 = 90 degrees, a quarter
        // ring.
        sweepAngle = progress * 360f / maxProgress * 1.0f;
        // Starting at -90 degrees puts the arc's start at 12 o'clock, and a positive sweep runs
        // clockwise.
        cansvas.drawArc(oval, -90, sweepAngle, false, progressPaint); // 根据进度画圆弧

    }

    private void drawPercentText(Canvas cansvas, int center, int radius) {
        //上边的0.0%,并计算0.0%在屏幕上的坐标然后加到canvans上
        float percent = progress * 100.0f / maxProgress * 1.0f;
        String percentText = String.format("%.1f", percent) + "%";
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(40);
        textPaint.setStrokeWidth(0);
        Rect bounds = new Rect();
        textPaint.getTextBounds(percentText, 0, percentText.length(), bounds);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        int baseline = fontMetrics.bottom;
        // Chooses a baseline that centers the font's top-to-bottom box on the view center. With
        // top -38, bottom 10 and center 100, this gives 24 + 90 = 114, so the text spans 76 to
        // 124.
        int y = (baseline - fontMetrics.top) / 2 + (center - baseline);
        cansvas.drawText(percentText, center, y, textPaint);
    }


    /**
     * @param percent
     * @param isAnimated 是否 动画显示
     */
    public void setProgressAnimated(int percent, boolean isAnimated) {
        // Uses the same scaling and 0..100 clamp as setProgress, so the animation target matches
        // what a direct call would store.
        int realProgress = (maxProgress * percent / 100);
        if (realProgress < 0) {
            realProgress = 0;
        }
        if (realProgress > 100) {
            realProgress = 100;
        }
        if (isAnimated) {
            // Each call animates from 0, not from the current progress. OvershootInterpolator
            // makes intermediate values pass realProgress briefly before settling on it.
            ValueAnimator animator = ValueAnimator.ofInt(0, realProgress);
            animator.addUpdateListener(new ProgressAnimatorUpdateListener(this));
            animator.setInterpolator(new OvershootInterpolator());
            animator.setDuration(1000);
            animator.start();
        } else {
            setProgress(percent);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Width equals height after onMeasure. A 200px view with a 12px ring gives center 100 and
        // radius 94.
        int center = getWidth() / 2;
        int radius = center - circleWidth / 2;
        drawProgressRing(canvas, center, radius); // 绘制进度
        drawPercentText(canvas, center, radius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec modes are ignored and both sides take the smaller size. A 300x200 spec measures
        // as 200x200.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(Math.min(widthSize, heightSize), Math.min(
                widthSize, heightSize));
    }

    public void setCircleWidth(int circleWidth) {
        // The argument is in dp, unlike the pixel value stored in the field.
        this.circleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, circleWidth, getResources().getDisplayMetrics());
        progressPaint.setStrokeWidth(this.circleWidth);
        invalidate();
    }

    public void setColorArray(int[] colorArray) {
        // Stores the caller's array reference and the next draw builds its gradient from it.
        this.colorArray = colorArray;
        invalidate();
    }

    public void setFirstColor(int firstColor) {
        this.firstColor = firstColor;
        progressPaint.setColor(this.firstColor);
        invalidate();
    }

    public void setProgress(int percent) {
        // Out-of-range input is clamped. -5 becomes 0 and 150 becomes 100.
        progress = maxProgress * percent / 100;
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        invalidate();
    }

    public void setSecondColor(int secondColor) {
        this.secondColor = secondColor;
        progressPaint.setColor(this.secondColor);
        invalidate();
    }
}
