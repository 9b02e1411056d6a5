/*
 * Paints a circle filled with the given colour as the view's background and raises it with an
 * elevation scaled by screen density. It forwards its own animation start and end to an optional
 * listener. A colour change repaints the oval's paint instead of replacing the background.
 */
package app.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import i0.q_2;
import i0.u_2;

import java.util.WeakHashMap;

/**
 * <p>下拉刷新进度条 - 圆圈
 */
public class ProgressCircle extends ImageView {

    /**
     * Optional and null-checked before each use; it receives the view's current animation, which
     * may be null.
     */
    public Animation.AnimationListener animationListener;

    /**
     * 圆圈 -> 半径
     */
    public int circleRadius;

    public ProgressCircle(Context context, int circleColor) {
        super(context);

        /// 获取屏幕密度
        final float SCREEN_DENSITY = getContext().getResources().getDisplayMetrics().density;

        // Scales 3.5 dp to pixels and truncates the result, e.g. density 2.0 gives 7 and density
        // 1.5 gives 5.
        this.circleRadius = (int) (3.5f * SCREEN_DENSITY);

        /// 创建形状的可画对象
        ShapeDrawable shape = new ShapeDrawable(new OvalShape());

        WeakHashMap<View, u_2> viewAnimators = q_2.a;

        /// 设置阴影
        setElevation(4f * SCREEN_DENSITY);

        /// 设置背景
        shape.getPaint().setColor(circleColor);
        // setBackgroundColor relies on this background staying a ShapeDrawable.
        setBackground(shape);
    }

    /**
     * 动画 -> 结束回调
     */
    @Override
    public void onAnimationEnd() {
        // The superclass runs first, then the listener is told, using the same hook the view
        // itself uses.
        super.onAnimationEnd();

        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    /**
     * 动画 -> 开始回调
     */
    @Override
    public void onAnimationStart() {
        super.onAnimationStart();

        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    /**
     * onMeasure 方法
     *
     * @param widthMeasureSpec Width 宽度
     * @param heightMeasureSpec Height 高度
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 更新圆的颜色
     *
     * @param color 色值
     */
    @Override
    public void setBackgroundColor(int color) {
        // Only the oval's paint colour is changed, and the superclass is not called. If the
        // background has been replaced with something other than a ShapeDrawable, the call has no
        // effect.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

}
